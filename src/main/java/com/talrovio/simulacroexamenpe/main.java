package com.talrovio.simulacroexamenpe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

/**
 * The launcher activity. It hosts the pages: the starter service runs first in a new process, then
 * the main page is shown once the activity has its size. Lifecycle, back key and permission answers
 * are handed to the pages.
 */
public class main extends Activity {
	private BA activityBA;

	/**
	 * Command sent to the remote database server: the name of a configured statement and its
	 * parameters.
	 */
	public static class _dbcommand {
		public boolean IsInitialized;
		public String Name;
		public Object[] Parameters;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Parameters = new Object[0];
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Answer of the remote database server: Columns maps each column name to its index in the rows,
	 * Rows holds one Object[] per row.
	 */
	public static class _dbresult {
		public boolean IsInitialized;
		public Object Tag;
		public Map Columns;
		public List Rows;

		public void Initialize() {
			IsInitialized = true;
			Tag = new Object();
			Columns = new Map();
			Columns.Initialize();
			Rows = new List();
			Rows.Initialize();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** Sets up the process globals of every module, once per process. */
	public static void initializeProcessGlobals() {
		try {
			main._process_globals();
			starter._process_globals();
			ccconfiguracion._process_globals();
			firebasemessaging._process_globals();
			b4xpages._process_globals();
			b4xcollections._process_globals();
			httputils2service._process_globals();
			xuiviewsutils._process_globals();
			dateutils._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final FrameLayout content = new FrameLayout(this);
		setContentView(content);
		activityBA = new BA(this, null, null, getPackageName(), "com.talrovio.simulacroexamenpe.main");
		if (starter.processBA == null)
			startService(new Intent(this, starter.class));
		content.post(new Runnable() {
			public void run() {
				if (starter.processBA == null) {
					content.postDelayed(this, 10);
					return;
				}
				try {
					b4xpages._start(activityBA, main.this, content);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		b4xpages._foreground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		b4xpages._background();
	}

	@Override
	public void onBackPressed() {
		b4xpages._backpressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++)
			b4xpages._permissionresult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
	}
}
