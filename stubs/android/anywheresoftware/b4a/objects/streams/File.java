/*
 * Replacement for the BASIC runtime's file keywords (outside code that can't be had): the APK's
 * assets and the app's internal folder.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static boolean Exists(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return fileName.length() > 0 && Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/** One entry per line, in order. */
	public static List ReadList(String dir, String fileName) throws IOException {
		java.util.List<Object> lines = new ArrayList<Object>();
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8));
		try {
			for (String line; (line = r.readLine()) != null;)
				lines.add(line);
		} finally {
			r.close();
		}
		List l = new List();
		l.setObject(lines);
		return l;
	}

	/**
	 * Copies on another thread (into a temporary file that takes the target's name at the end, so the
	 * target never exists half-written), then raises complete(success) on ba, sent by the returned object.
	 */
	public static Object CopyAsync(final BA ba, final String dir, final String fileName, final String targetDir, final String targetName) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean ok;
				try {
					InputStream in = OpenInput(dir, fileName);
					java.io.File part = java.io.File.createTempFile(targetName, ".part", new java.io.File(targetDir));
					OutputStream out = new FileOutputStream(part);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
					in.close();
					out.close();
					ok = part.renameTo(new java.io.File(targetDir, targetName));
				} catch (IOException e) {
					anywheresoftware.b4a.keywords.Common.setLastException(e);
					ok = false;
				}
				final boolean success = ok;
				BA.post(new Runnable() {
					public void run() {
						ba.raiseEvent(sender, "complete", success);
					}
				}, 0);
			}
		}).start();
		return sender;
	}
}
