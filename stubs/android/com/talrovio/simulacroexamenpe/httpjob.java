/*
 * Replacement for the HTTP job library class (outside code that can't be had): the request runs on
 * another thread once the current event ends, then jobdone(job) is raised on the target, sent by the job.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public boolean _success = false;
	public String _errormessage = "";
	public Object _tag = null;
	private BA ba;
	private request req;
	private byte[] response;

	/** The request of a job; its timeout may be set until the job is sent. */
	public static class request {
		String url;
		byte[] body;
		int timeout = 30000;

		public void setTimeout(int timeoutMs) {
			timeout = timeoutMs;
		}
	}

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		return send(link, null);
	}

	public String _postbytes(String link, byte[] data) {
		return send(link, data);
	}

	public request _getrequest() {
		return req;
	}

	/** The answer's body, once jobdone has been raised with success. */
	public byte[] _getbytes() {
		return response;
	}

	public String _release() {
		response = null;
		return "";
	}

	private String send(String link, byte[] body) {
		req = new request();
		req.url = link;
		req.body = body;
		final request r = req;
		BA.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						execute(r);
					}
				}).start();
			}
		}, 0);
		return "";
	}

	private void execute(request r) {
		byte[] answer = null;
		String error = "";
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
			c.setConnectTimeout(r.timeout);
			c.setReadTimeout(r.timeout);
			if (r.body != null) {
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				OutputStream out = c.getOutputStream();
				out.write(r.body);
				out.close();
			}
			int code = c.getResponseCode();
			InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					bytes.write(buf, 0, n);
				in.close();
			}
			if (code < 400)
				answer = bytes.toByteArray();
			else
				error = new String(bytes.toByteArray(), "UTF-8");
		} catch (Exception e) {
			error = e.toString();
		}
		final byte[] result = answer;
		final String message = error;
		BA.post(new Runnable() {
			public void run() {
				_success = result != null;
				_errormessage = message;
				response = result;
				ba.raiseEvent(httpjob.this, "jobdone", httpjob.this);
			}
		}, 0);
	}
}
