/*
 * Replacement for the BASIC runtime's SQL library (outside code that can't be had), over
 * android.database.sqlite.
 */
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	protected SQLiteDatabase db;

	/**
	 * Runs the query with its arguments bound to the ?s in order (a list holding no list means none),
	 * then raises <prefix>_querycomplete(success, result set) on ba, sent by the returned object.
	 */
	public Object ExecQueryAsync(final BA ba, String eventPrefix, String query, List args) {
		final Object sender = new Object();
		final String event = eventPrefix.toLowerCase() + "_querycomplete";
		String[] sargs = null;
		if (args != null && args.IsInitialized()) {
			sargs = new String[args.getSize()];
			for (int i = 0; i < sargs.length; i++)
				sargs[i] = BA.ObjectToString(args.Get(i));
		}
		boolean ok;
		final ResultSetWrapper rs = new ResultSetWrapper();
		try {
			Cursor c = db.rawQuery(query, sargs);
			c.getCount();
			rs.setObject(c);
			ok = true;
		} catch (RuntimeException e) {
			Common.setLastException(e);
			ok = false;
		}
		final boolean success = ok;
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, event, success, rs);
			}
		}, 0);
		return sender;
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
