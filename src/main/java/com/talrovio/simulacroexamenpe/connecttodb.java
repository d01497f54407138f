/*
 * Opens the app's SQLite database, held on the main page, as a side effect of initializing this
 * class. _initialize builds the runtime context, sets the database file name and password through
 * class_globals, then starts a resumable routine. That routine copies the bundled asset file into
 * internal storage if it is absent and then initializes the main page's _sqlite object with it.
 * When the file already exists, the open happens before _initialize returns; otherwise it happens
 * after the asynchronous copy completes.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class connecttodb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub lookup table is loaded by reflection from the first instance and then
	 * shared by every later instance.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _dbfilename = "";
	public String _db_password = "";
	public b4a.example.dateutils _dateutils = null;
	public com.talrovio.simulacroexamenpe.main _main = null;
	public com.talrovio.simulacroexamenpe.ccconfiguracion _ccconfiguracion = null;
	public com.talrovio.simulacroexamenpe.firebasemessaging _firebasemessaging = null;
	public com.talrovio.simulacroexamenpe.starter _starter = null;
	public com.talrovio.simulacroexamenpe.b4xpages _b4xpages = null;
	public com.talrovio.simulacroexamenpe.b4xcollections _b4xcollections = null;
	public com.talrovio.simulacroexamenpe.httputils2service _httputils2service = null;
	public com.talrovio.simulacroexamenpe.xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA _ba) throws Exception {
		// Only the first call creates the BA context, but class_globals below runs on every call
		// and resets the fields.
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.connecttodb");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", com.talrovio.simulacroexamenpe.connecttodb.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Runs as a state machine: each return suspends the routine, and the runtime calls resume
	 * again with the awaited result.
	 */
	public static class ResumableSub_InitializeDB extends BA.ResumableSub {
		public ResumableSub_InitializeDB(com.talrovio.simulacroexamenpe.connecttodb parent) {
			this.parent = parent;
		}
		com.talrovio.simulacroexamenpe.connecttodb parent;
		boolean _success = false;

		// Copies the bundled database into internal storage when missing, then opens it.
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
// Skips the copy and goes straight to opening when the file is already in internal storage.
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),parent._dbfilename))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The state is set to 5 after WaitFor so that the next resume, fired by the copy's complete event,
// handles the result.
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent.__c.File.CopyAsync(ba,parent.__c.File.getDirAssets(),parent._dbfilename,parent.__c.File.getDirInternal(),parent._dbfilename)));
this.state = 5;
return;
case 5:
this.state = 4;
// result[0] is the copy's success flag; it is only logged, and the flow goes on to open the file
// either way.
_success = (Boolean) result[0];
parent.__c.LogImpl("612320773","Database copied = "+parent.__c.SmartStringFormatter("",(Object)(_success)),0);
 if (true) break;

case 4:
this.state = -1;
// Opens the file on the main page's shared _sqlite object, so later queries that go through
// b4xpages._mainpage use this connection.
parent._b4xpages._mainpage(parent.getActivityBA())._sqlite.Initialize(parent.__c.File.getDirInternal(),parent._dbfilename,parent.__c.True,parent._db_password,"");
// Sleep(0) yields once to the message loop before the routine finishes in state 6.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 6;
return;
case 6:
this.state = -1;
 if (true) break;
                }
            }

		}
	}
	public void  _initializedb() throws Exception{
ResumableSub_InitializeDB rsub = new ResumableSub_InitializeDB(this);rsub.resume(ba, null);
	}
	public void  _complete(boolean _success) throws Exception{
}
/**
 * innerInitialize must run first because _initializedb reads ba and _dbfilename.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_initializedb();
return "";
}
public String  _class_globals() throws Exception{
_dbfilename = "bddGenralmtc2.db";
_db_password = "<DB_PASSWORD>";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
