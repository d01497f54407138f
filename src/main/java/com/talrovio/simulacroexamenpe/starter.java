/*
 * Runs as the app's starter Android service: it builds the process-wide BA runtime once, then
 * opens the persistent key-value settings store that other code reaches through the static
 * _settings field. onCreate creates processBA only on the first instance in a process, runs main's
 * process-globals initializer by reflection, registers this class's subs and raises
 * service_create. Start requests pass through StarterHelper. If layouts are not ready, a queued
 * runnable raises service_create and then handleStart. handleStart raises service_start, and that
 * handler drops the automatic foreground state.
 */
package com.talrovio.simulacroexamenpe;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class starter extends Service{

	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // The original broadcast intent is attached only when present, so the started service
            // can tell a receiver launch from a plain start.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
        }

	}
    static starter mostCurrent;
	public static BA processBA;
    public static com.talrovio.simulacroexamenpe.keyvaluestore _settings;
public static int _defaultversion;
    private anywheresoftware.b4a.objects.ServiceHelper _service = null;
public Common __c = null;
public dateutils _dateutils = null;
public com.talrovio.simulacroexamenpe.main _main = null;
public com.talrovio.simulacroexamenpe.ccconfiguracion _ccconfiguracion = null;
public com.talrovio.simulacroexamenpe.firebasemessaging _firebasemessaging = null;
public com.talrovio.simulacroexamenpe.b4xpages _b4xpages = null;
public com.talrovio.simulacroexamenpe.b4xcollections _b4xcollections = null;
public com.talrovio.simulacroexamenpe.httputils2service _httputils2service = null;
public com.talrovio.simulacroexamenpe.xuiviewsutils _xuiviewsutils = null;
     public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;

        // processBA is static, so this block runs once per process; later instances of the service
        // reuse the same runtime and subs table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.talrovio.simulacroexamenpe", "com.talrovio.simulacroexamenpe.starter");
            if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
	        try {
                // Any reflection failure is rethrown unchecked, which aborts service creation
                // instead of running with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's underscore-prefixed methods so that raiseEvent and the htSubs
            // lookup in handleStart can find handlers such as service_create and service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        // Repointed on every create so events always target the live instance, even when processBA
        // already existed.
        processBA.service = this;
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.talrovio.simulacroexamenpe.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper reports no pending layout wait, the service stops itself right after
        // creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
            
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and startId
		// so both paths share one handler.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// Not ready yet: create and start once the layouts are available
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        // The hook runs on every start request, whether handleStart ran at once or was queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service by itself after killing the
		// process.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks the handler up by its lowercase event name; if no such sub was registered, the
    	// start event is silently skipped.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's own arity decides whether the start intent is wrapped and passed, so
    		// both one-argument and no-argument handlers work.
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
        BA.LogInfo("** Service (starter) Timeout **");
        // The timeout's startId is handed to the event inside a Map under the key StartId.
        Map params = new Map();
        params.Initialize();
        params.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", params);
	}
   @Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs; service_destroy is not raised from here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String _process_globals() throws Exception{
_settings = new com.talrovio.simulacroexamenpe.keyvaluestore();
_defaultversion = (int) (4);
return "";
}
public static String  _service_create() throws Exception{
// With _defaultversion at 4 the store file is userv4 in the internal directory. Both branches open
// that same file, and defaults are written only when it did not exist before.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userv"+BA.NumberToString(_defaultversion))) { 
_settings._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userv"+BA.NumberToString(_defaultversion));
 }else {
 // New store: write the default values
_settings._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userv"+BA.NumberToString(_defaultversion));
_settings._putdefault("Sesion",(Object)(0));
_settings._putdefault("Estado",(Object)(1));
_settings._putdefault("Internet",(Object)(0));
_settings._putdefault("Bloqueado",(Object)(0));
_settings._putdefault("Politicas",(Object)(0));
_settings._putdefault("idpk",(Object)(6));
_settings._putdefault("AppPais",(Object)(2));
_settings._putdefault("idd",(Object)(0));
_settings._putdefault("pku",(Object)(0));
_settings._putdefault("PkRegId",(Object)(0));
_settings._putdefault("regEstado",(Object)(1));
// appdata and UserData go through the encrypted default writer, each with its own password
// argument, unlike the plain entries around them.
_settings._putdefaultencrypted("appdata",(Object)(0),"kvs-password-placeholder");
_settings._putdefault("DebeAnuncio",(Object)(0));
_settings._putdefault("Archivo",(Object)(1));
_settings._putdefault("Anuncios2Busq",(Object)(1));
_settings._putdefaultencrypted("UserData",(Object)(0),"<store-password>");
_settings._putdefault("Usuario",(Object)(0));
_settings._putdefault("UserName",(Object)(0));
// Sn, Token and TokenNuev are seeded as strings while the other keys start as integers.
_settings._putdefault("Sn",(Object)("0"));
_settings._putdefault("Token",(Object)("ninguno"));
_settings._putdefault("TokenNuev",(Object)("0"));
_settings._putdefault("DatosExamen",(Object)(0));
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Uses the instance held in mostCurrent, so it depends on onCreate having set that field first.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every uncaught error without inspecting it.
return anywheresoftware.b4a.keywords.Common.True;
}
}
