/*
 * Replacement for the key-value store library class (outside code that can't be had): a SQLite file
 * of serialized values; encrypted values are AES-GCM with a key made from the password.
 */
package com.talrovio.simulacroexamenpe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.RecordSerializer;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class keyvaluestore {
	private SQLiteDatabase db;

	public String _initialize(BA ba, String dir, String fileName) {
		db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	public String _put(String key, Object value) throws Exception {
		ContentValues cv = new ContentValues();
		cv.put("key", key);
		cv.put("value", RecordSerializer.toBytes(value));
		db.insertWithOnConflict("main", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		return "";
	}

	public Object _get(String key) throws Exception {
		Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key});
		try {
			return c.moveToFirst() ? RecordSerializer.fromBytes(c.getBlob(0)) : null;
		} finally {
			c.close();
		}
	}

	private boolean containsKey(String key) {
		Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] {key});
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/** Puts the value only when the key is absent. */
	public String _putdefault(String key, Object value) throws Exception {
		if (!containsKey(key))
			_put(key, value);
		return "";
	}

	public String _putdefaultencrypted(String key, Object value, String password) throws Exception {
		if (!containsKey(key))
			_putencrypted(key, value, password);
		return "";
	}

	/**
	 * This value layout is the stub's own: a 12-byte nonce, then the AES-GCM output under the
	 * first 16 bytes of the password's SHA-256. It is not the library's cipher format, so values
	 * encrypted by either one cannot be read by the other.
	 */
	public String _putencrypted(String key, Object value, String password) throws Exception {
		byte[] iv = new byte[12];
		new SecureRandom().nextBytes(iv);
		Cipher c = cipher(Cipher.ENCRYPT_MODE, password, iv);
		byte[] sealed = c.doFinal(RecordSerializer.toBytes(value));
		return _put(key, ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
	}

	public Object _getencrypted(String key, String password) throws Exception {
		byte[] data = (byte[]) _get(key);
		if (data == null)
			return null;
		Cipher c = cipher(Cipher.DECRYPT_MODE, password, java.util.Arrays.copyOf(data, 12));
		return RecordSerializer.fromBytes(c.doFinal(data, 12, data.length - 12));
	}

	private static Cipher cipher(int mode, String password, byte[] iv) throws Exception {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, iv));
		return c;
	}
}
