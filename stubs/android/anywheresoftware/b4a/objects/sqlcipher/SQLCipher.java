/*
 * Stand-in for the encrypted-database library (outside code that can't be had): it opens a plain
 * SQLite file with android.database.sqlite; the password is not used.
 */
package anywheresoftware.b4a.objects.sqlcipher;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.sql.SQL;

public class SQLCipher extends SQL {
	public void Initialize(String dir, String fileName, boolean createIfNeeded, String password, String unused) {
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READWRITE);
	}
}
