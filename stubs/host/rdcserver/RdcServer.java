/*
 * Replacement for the app's remote database server (that server can't be had): an HTTP server on
 * 127.0.0.1 over an in-memory H2 database of its own (schema.sql, seed.sql). It takes the serialized
 * request of dbrequestmanager, runs for each command the one SQL statement that commands.properties
 * maps its name to (parameters bound in order) and answers with a serialized main._dbresult: the rows
 * of a query, or for a batch (one transaction) each command's update count. Any error is answered with
 * status 500 and its text. Run it on its own with a port argument (see the README).
 */
package rdcserver;

import anywheresoftware.b4a.RecordSerializer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talrovio.simulacroexamenpe.main;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class RdcServer {
	private final Connection db;
	private final Properties commands = new Properties();
	private final HttpServer http;

	/** Starts a server with a new database on the port (0: a free one). */
	public RdcServer(int port) throws Exception {
		db = new org.h2.Driver().connect("jdbc:h2:mem:rdc-" + UUID.randomUUID(), new Properties());
		try (Statement s = db.createStatement()) {
			s.execute("RUNSCRIPT FROM 'classpath:/rdcserver/schema.sql' CHARSET 'UTF-8'");
			s.execute("RUNSCRIPT FROM 'classpath:/rdcserver/seed.sql' CHARSET 'UTF-8'");
		}
		try (InputStreamReader in = new InputStreamReader(RdcServer.class.getResourceAsStream("commands.properties"), StandardCharsets.UTF_8)) {
			commands.load(in);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/rdc", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The address to give the app (system property rdc.url). */
	public String url() {
		return "http://127.0.0.1:" + port() + "/rdc";
	}

	public void stop() throws SQLException {
		http.stop(0);
		db.close();
	}

	/** Runs an insert, update or delete on the database; returns its count. */
	public synchronized int execute(String sql, Object... args) throws SQLException {
		try (PreparedStatement s = prepare(sql, args)) {
			return s.executeUpdate();
		}
	}

	/** Runs a select on the database; returns its rows, with the values as the app gets them. */
	public synchronized List<Object[]> select(String sql, Object... args) throws SQLException {
		return query(sql, args, 0).Rows.getObject().stream().map(r -> (Object[]) r).toList();
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] answer;
		try {
			Map<?, ?> request = (Map<?, ?>) RecordSerializer.fromBytes(exchange.getRequestBody().readAllBytes());
			answer = RecordSerializer.toBytes(answer(request.get("method"), (Object[]) request.get("commands"), (Integer) request.get("limit")));
		} catch (Exception e) {
			status = 500;
			answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private synchronized main._dbresult answer(Object method, Object[] cmds, int limit) throws SQLException {
		if ("query".equals(method)) {
			main._dbcommand c = (main._dbcommand) cmds[0];
			return query(sql(c.Name), c.Parameters, limit);
		}
		if (!"batch".equals(method))
			throw new IllegalArgumentException("Unknown method: " + method);
		main._dbresult result = newResult();
		result.Columns.Put("AffectedRows", 0);
		db.setAutoCommit(false);
		try {
			for (Object o : cmds) {
				main._dbcommand c = (main._dbcommand) o;
				try (PreparedStatement s = prepare(sql(c.Name), c.Parameters)) {
					result.Rows.Add(new Object[] {s.executeUpdate()});
				}
			}
			db.commit();
		} catch (SQLException e) {
			db.rollback();
			throw e;
		} finally {
			db.setAutoCommit(true);
		}
		return result;
	}

	private String sql(String name) {
		String sql = commands.getProperty(name);
		if (sql == null)
			throw new IllegalArgumentException("Unknown command: " + name);
		return sql;
	}

	private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
		PreparedStatement s = db.prepareStatement(sql);
		for (int i = 0; args != null && i < args.length; i++)
			s.setObject(i + 1, args[i]);
		return s;
	}

	private main._dbresult query(String sql, Object[] args, int limit) throws SQLException {
		main._dbresult result = newResult();
		try (PreparedStatement s = prepare(sql, args)) {
			s.setMaxRows(limit);
			ResultSet rs = s.executeQuery();
			int n = rs.getMetaData().getColumnCount();
			for (int i = 0; i < n; i++)
				result.Columns.Put(rs.getMetaData().getColumnLabel(i + 1), i);
			while (rs.next()) {
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++)
					row[i] = value(rs.getObject(i + 1));
				result.Rows.Add(row);
			}
		}
		return result;
	}

	private static main._dbresult newResult() {
		main._dbresult result = new main._dbresult();
		result.Initialize();
		result.Tag = null;
		return result;
	}

	/** A column value as the app reads it: decimals as Double, dates and times as text. */
	private static Object value(Object v) {
		if (v instanceof BigDecimal)
			return ((BigDecimal) v).doubleValue();
		if (v instanceof java.util.Date || v instanceof TemporalAccessor)
			return v.toString();
		return v;
	}

	public static void main(String[] args) throws Exception {
		RdcServer server = new RdcServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Remote database server replacement at " + server.url());
	}
}
