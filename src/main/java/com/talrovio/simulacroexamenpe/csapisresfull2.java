/*
 * Wraps every remote database call the app makes and exposes each one as a resumable sub that
 * callers can wait on. Each public underscore method builds a named command with _createdbcommand
 * and sends it through a new dbrequestmanager aimed at _serverurl. The method starts a nested
 * ResumableSub state machine and returns its wrapper; the machine resumes on the jobdone event
 * and, for queries, on req_result. Results are written into starter._settings (PkRegId, idd, pku,
 * Token, regEstado and others), into _userdata, and into the app record kept encrypted through
 * _saveappdata and _getappdata. _initialize must run before any other call, and several subs chain
 * others: the insert subs re-run the existence checks, and the update subs first fetch the current
 * device data.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class csapisresfull2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Cache of sub methods shared by all instances: the first instance fills it through
	 * loadHtSubs, and every later BA is built with the same map.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Set in _class_globals; every request manager made by _createdbrequestmanager is bound to
	 * this value.
	 */
	public String _serverurl = "";
	/**
	 * Holds the app record last read from the encrypted store; each getter below replaces it with
	 * a fresh read before returning a field.
	 */
	public b4xmainpage._datapp _appdata = null;
	/**
	 * Created in _class_globals and initialized in _initialize; GetDatosUserNube writes the summed
	 * exam totals into it.
	 */
	public csdatosusuarios _userdata = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public ccconfiguracion _ccconfiguracion = null;
	public firebasemessaging _firebasemessaging = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA only on the first call, but runs the class globals on every call, so calling
	 * it again resets _serverurl, the date format, _appdata and _userdata. In shell mode
	 * _class_globals is invoked by reflection; otherwise it is raised as the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.csapisresfull2");
			// htSubs is null only for the first instance created, so the sub table is loaded once
			// per process.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", csapisresfull2.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Each getter rereads the store through _getappdata instead of trusting the cached _appdata,
	 * so a record saved by GetDatApp is seen on the next call.
	 */
	public int getEstado() throws Exception {
		_appdata = _getappdata();
		return _appdata.Estado;
	}

	public int getFechaLimite() throws Exception {
		_appdata = _getappdata();
		// FechaLimite is stored as text, parsed as a double, cut to a long and then to an int; for
		// example "45.9" gives 45.0, then 45L, then 45. Text that is not numeric throws
		// NumberFormatException.
		return (int) (long) Double.parseDouble(_appdata.FechaLimite);
	}

	public String getUrl() throws Exception {
		_appdata = _getappdata();
		return _appdata.Url;
	}

	public int getVersionCode() throws Exception {
		_appdata = _getappdata();
		return _appdata.VersionCode;
	}

	public int getUpdateEmer() throws Exception {
		_appdata = _getappdata();
		return _appdata.UpdateEmer;
	}

	/**
	 * Runs from innerInitialize. DateTime.setDateFormat changes the format used by the DateTime
	 * keyword for the whole app, not just for this class. The new _appdata is only a placeholder
	 * until a getter reads the stored record.
	 */
	public String _class_globals() throws Exception {
		_serverurl = "http://203.0.113.10:17175/rdc";
		DateTime.setDateFormat("yyyy-MM-dd");
		_appdata = new b4xmainpage._datapp();
		_userdata = new csdatosusuarios();
		return "";
	}

	/**
	 * When _args is null, Parameters keeps whatever Initialize gave it. Callers that have no
	 * parameters pass new Object[0] instead, as GetTopTenUsers does.
	 */
	public main._dbcommand _createdbcommand(String _name, Object[] _args) throws Exception {
		main._dbcommand _cmd = new main._dbcommand();
		_cmd.Initialize();
		_cmd.Name = _name;
		if (_args != null) {
			_cmd.Parameters = _args;
		}
		return _cmd;
	}

	/**
	 * Every call returns a new manager bound to this instance and _serverurl. Each resumable sub
	 * builds its own, so no two requests share manager state.
	 */
	public dbrequestmanager _createdbrequestmanager() throws Exception {
		dbrequestmanager _manager = new dbrequestmanager();
		_manager._initialize(ba, this, _serverurl);
		return _manager;
	}

	// App data is kept encrypted in the starter's key-value store.
	public String _saveappdata(b4xmainpage._datapp _appdatax) throws Exception {
		// The key "appdata" and the password must stay identical to those in _getappdata, or the
		// stored record cannot be read back.
		starter._settings._putencrypted("appdata", _appdatax, "kvs-password-placeholder");
		return "";
	}

	/**
	 * Every wrapper method follows this shape: resume(ba, null) runs the sub at once up to its
	 * first WaitFor, and the returned wrapper lets the caller Wait For the complete event that
	 * ReturnFromResumableSub raises with the sub's result.
	 */
	public Common.ResumableSubWrapper _checkexistdevice() throws Exception {
		ResumableSub_ExistDevice rsub = new ResumableSub_ExistDevice(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _checkexistregistro() throws Exception {
		ResumableSub_ExistRegistro rsub = new ResumableSub_ExistRegistro(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Passes the id into the sub's constructor so it survives across the resumes.
	 */
	public Common.ResumableSubWrapper _getciuid(int _cid) throws Exception {
		ResumableSub_GetCiuID rsub = new ResumableSub_GetCiuID(this, _cid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public int getControlVer() throws Exception {
		_appdata = _getappdata();
		return _appdata.ControlVer;
	}

	public Common.ResumableSubWrapper _getdatapp() throws Exception {
		ResumableSub_GetDatApp rsub = new ResumableSub_GetDatApp(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getdatosdevicenube() throws Exception {
		ResumableSub_GetDatosDeviceNube rsub = new ResumableSub_GetDatosDeviceNube(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getdatosusernube() throws Exception {
		ResumableSub_GetDatosUserNube rsub = new ResumableSub_GetDatosUserNube(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getexituserid(String _eucorr) throws Exception {
		ResumableSub_GetExitUserID rsub = new ResumableSub_GetExitUserID(this, _eucorr);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getidciu(String _ciuid) throws Exception {
		ResumableSub_GetIdCiu rsub = new ResumableSub_GetIdCiu(this, _ciuid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Only the email is sent to the server; the password is kept in the sub and compared on the
	 * device after the row arrives.
	 */
	public Common.ResumableSubWrapper _getlogin(String _gucorreo, String _gupass) throws Exception {
		ResumableSub_GetLogin rsub = new ResumableSub_GetLogin(this, _gucorreo, _gupass);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getpaisid(int _psid) throws Exception {
		ResumableSub_GetPaisID rsub = new ResumableSub_GetPaisID(this, _psid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getprovid(int _pid) throws Exception {
		ResumableSub_GetProvID rsub = new ResumableSub_GetProvID(this, _pid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _gettoptenusers() throws Exception {
		ResumableSub_GetTopTenUsers rsub = new ResumableSub_GetTopTenUsers(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getversionid(int _verapp, int _pkapp) throws Exception {
		ResumableSub_GetVersionId rsub = new ResumableSub_GetVersionId(this, _verapp, _pkapp);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * innerInitialize must run first, because _class_globals is what creates _userdata;
	 * _userdata._initialize then receives this class's BA.
	 */
	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		_userdata._initialize(this.ba);
		return "";
	}

	/**
	 * The two counts are added to the totals fetched from the server before the update is sent;
	 * see ResumableSub_InsertEnviarServidor.
	 */
	public Common.ResumableSubWrapper _insertenviarservidor(int _iesprac, int _iespuntost) throws Exception {
		ResumableSub_InsertEnviarServidor rsub = new ResumableSub_InsertEnviarServidor(this, _iesprac, _iespuntost);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _insertnewdevice() throws Exception {
		ResumableSub_insertNewDevice rsub = new ResumableSub_insertNewDevice(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _insertnewfbmtoken() throws Exception {
		ResumableSub_insertNewFbmToken rsub = new ResumableSub_insertNewFbmToken(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _insertnewregistro() throws Exception {
		ResumableSub_InsertNewRegistro rsub = new ResumableSub_InsertNewRegistro(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * The arguments are copied into the sub; the command later sends them in a different order,
	 * beginning with _nombres.
	 */
	public Common.ResumableSubWrapper _insertnewuser(String _correo, String _clave, String _nombres, int _ciudadid,
			String _fnacimiento) throws Exception {
		ResumableSub_InsertNewUser rsub = new ResumableSub_InsertNewUser(this, _correo, _clave, _nombres, _ciudadid,
				_fnacimiento);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Reads the record written by _saveappdata; the cast requires that the stored value under
	 * "appdata" be a b4xmainpage._datapp.
	 */
	public b4xmainpage._datapp _getappdata() throws Exception {
		return (b4xmainpage._datapp) starter._settings._getencrypted("appdata", "kvs-password-placeholder");
	}

	/**
	 * Looks up provinces for the country stored under AppPais by delegating to _getprovid.
	 */
	public Common.ResumableSubWrapper _fillprovinces() throws Exception {
		ResumableSub_LlenarProv rsub = new ResumableSub_LlenarProv(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _llenarubicacion() throws Exception {
		ResumableSub_LlenarUbicacion rsub = new ResumableSub_LlenarUbicacion(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Returns the stored ControlVer plus one; for example, a stored 4 gives 5. GetDatApp uses it
	 * so that each record it saves carries a value one above the previous one.
	 */
	public int _getnextcontrolver() throws Exception {
		_appdata = _getappdata();
		return _appdata.ControlVer + 1;
	}

	public Common.ResumableSubWrapper _updatedispest() throws Exception {
		ResumableSub_updateDispEst rsub = new ResumableSub_updateDispEst(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Records the sender and then reports SubNotFound for every name, so no sub of this class is
	 * reached through callSub.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Empty body; the subs that Wait For complete receive the result as result[0] in their resume
	 * method.
	 */
	public void _complete(String[] _resulties) throws Exception {}

	/**
	 * Empty body; finished jobs reach the waiting subs as result[0] in resume.
	 */
	public void _jobdone(httpjob _j) throws Exception {}

	/**
	 * Empty body; the decoded result reaches the waiting subs as result[0] in resume.
	 */
	public void _req_result(main._dbresult _res) throws Exception {}

	/**
	 * Looks up the current device on the server and returns a byte: 1 if a row with a non-empty
	 * first column came back, 0 if not, and -1 if the request failed. It picks the query by
	 * whether PkRegId is set, and on a hit it stores the returned id and token in
	 * starter._settings. group14, index14 and groupLen14 are the row-loop cursor, kept in fields
	 * so that the loop survives between resumes.
	 */
	public static class ResumableSub_ExistDevice extends BA.ResumableSub {
		BA.IterableList group14;
		int groupLen14;
		int index14;
		String _eddatos = "";
		String _toku = "";
		byte _edres = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_ExistDevice(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				// resume is entered again after each awaited event. The switch runs the case named
				// by state, each case sets the next state, and continue loops until a WaitFor or
				// the final return leaves the method.
				switch (this.state) {
					case -1:
						// Reached only if the sub is resumed after it has finished; it completes
						// again with null.
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_eddatos = "";
						_toku = "";
						_edres = 0;
						_req = parent._createdbrequestmanager();
						continue;
					case 1:
						this.state = 6;
						// A non-zero PkRegId selects the query keyed by registration id; zero
						// selects the one keyed by idpk and Sn.
						if (0.0 != BA.ObjectToNumber(starter._settings._get("PkRegId"))) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						_cmd = parent._createdbcommand("selectGeneral_GetExistDeviceWuser",
								new Object[]{starter._settings._get("PkRegId")});
						continue;
					case 5:
						this.state = 6;
						_cmd = parent._createdbcommand("selectGeneral_GetExistDevice",
								new Object[]{starter._settings._get("idpk"), starter._settings._get("Sn")});
						continue;
					case 6:
						this.state = 7;
						// WaitFor registers this sub for the jobdone event of the query job. The
						// state set just before is overwritten with 28 and resume returns; when
						// the job ends, case 28 stores the httpjob from result[0] and then moves
						// to 7. Every WaitFor in these subs follows this shape.
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 28;
						return;
					case 7:
						this.state = 27;
						if (_j._success) {
							this.state = 9;
						} else {
							this.state = 26;
						}
						continue;
					case 9:
						this.state = 10;
						// _handlejobasync decodes the job's response and signals req_result on
						// _req; case 29 receives the decoded dbresult.
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 29;
						return;
					case 10:
						this.state = 13;
						// Cases 30, 12 and 31 form a loop over the rows. Each row overwrites
						// _eddatos and _toku, so with several rows the last one wins, and with
						// none both stay "".
						group14 = _res.Rows;
						index14 = 0;
						groupLen14 = group14.getSize();
						this.state = 30;
						continue;
					case 12:
						this.state = 31;
						_eddatos = BA.ObjectToString(_row[0]);
						_toku = BA.ObjectToString(_row[1]);
						continue;
					case 13:
						this.state = 24;
						// The device counts as found only when the first column of the last row is
						// a non-empty string.
						if (_eddatos.length() > 0) {
							this.state = 15;
						} else {
							this.state = 23;
						}
						continue;
					case 15:
						this.state = 16;
						_edres = 1;
						continue;
					case 16:
						this.state = 21;
						// The same PkRegId test as in state 1 decides where the id goes: back into
						// PkRegId when a registration id is already set, otherwise into idd.
						if (0.0 != BA.ObjectToNumber(starter._settings._get("PkRegId"))) {
							this.state = 18;
						} else {
							this.state = 20;
						}
						continue;
					case 18:
						this.state = 21;
						starter._settings._put("PkRegId", _eddatos);
						continue;
					case 20:
						this.state = 21;
						starter._settings._put("idd", _eddatos);
						continue;
					case 21:
						this.state = 24;
						// The stored Token is what insertNewFbmToken later compares with
						// TokenNuev.
						starter._settings._put("Token", _toku);
						Common.LogImpl("616384041", "Ya Existe dispositivo", 0);
						continue;
					case 23:
						this.state = 24;
						_edres = 0;
						Common.LogImpl("616384044", "Registrando Nuevo dispositivo", 0);
						continue;
					case 24:
						this.state = 27;
						continue;
					case 26:
						this.state = 27;
						Common.LogImpl("616384049", "ERROR: " + _j._errormessage, 0);
						Common.LogImpl("616384051", "ERROR Revise conexion", Colors.Yellow);
						// -1 tells callers that the request failed; insertNewDevice and
						// insertNewFbmToken treat it as neither found nor absent.
						_edres = -1;
						continue;
					case 27:
						this.state = -1;
						// Both the success path and the failure path pass through here, so the job
						// is released exactly once whichever way the request ends.
						_j._release();
						Common.ReturnFromResumableSub(this, _edres);
						return;
					case 28:
						this.state = 7;
						_j = (httpjob) result[0];
						continue;
					case 29:
						this.state = 10;
						_res = (main._dbresult) result[0];
						continue;
					case 30:
						this.state = 13;
						if (index14 < groupLen14) {
							this.state = 12;
							_row = (Object[]) group14.Get(index14);
						}
						continue;
					case 31:
						this.state = 30;
						index14++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Checks whether a registration exists for the pair pku and idd and returns 1 (found), 0 (no
	 * row or an empty id) or -1 (request failed). As a side effect, each returned row writes its
	 * id into PkRegId and its state into regEstado.
	 */
	public static class ResumableSub_ExistRegistro extends BA.ResumableSub {
		BA.IterableList group10;
		int groupLen10;
		int index10;
		String _eddatos = "";
		byte _edres = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_ExistRegistro(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_eddatos = "";
						_edres = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetExistRegistro",
								new Object[]{starter._settings._get("pku"), starter._settings._get("idd")});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 16;
						return;
					case 1:
						this.state = 15;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 14;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 17;
						return;
					case 4:
						this.state = 7;
						group10 = _res.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						this.state = 18;
						continue;
					case 6:
						this.state = 19;
						Common.LogImpl("616973840", BA.ObjectToString(_row[0]), 0);
						_eddatos = BA.ObjectToString(_row[0]);
						// Written for every row, so after several rows the settings hold the last
						// row's values.
						starter._settings._put("PkRegId", _eddatos);
						starter._settings._put("regEstado", _row[1]);
						continue;
					case 7:
						this.state = 12;
						// The result depends on the first column of the last row; with zero rows
						// _eddatos stays "" and the sub returns 0.
						if (_eddatos.length() > 0) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						continue;
					case 9:
						this.state = 12;
						_edres = 1;
						Common.LogImpl("616973852", "Ya Existe Registro", 0);
						continue;
					case 11:
						this.state = 12;
						_edres = 0;
						Common.LogImpl("616973855", "Registro no existe", 0);
						continue;
					case 12:
						this.state = 15;
						continue;
					case 14:
						this.state = 15;
						Common.LogImpl("616973860", "ERROR: " + _j._errormessage, 0);
						_edres = -1;
						continue;
					case 15:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _edres);
						return;
					case 16:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 17:
						this.state = 4;
						_res = (main._dbresult) result[0];
						Common.LogImpl("616973837", BA.ObjectToString(_res.Columns), 0);
						continue;
					case 18:
						this.state = 7;
						if (index10 < groupLen10) {
							this.state = 6;
							_row = (Object[]) group10.Get(index10);
						}
						continue;
					case 19:
						this.state = 18;
						index10++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the rows for city id _cid and returns a List holding column 1 of each row, in row
	 * order. On failure the list is returned empty, so callers cannot tell an error from a query
	 * with no rows.
	 */
	public static class ResumableSub_GetCiuID extends BA.ResumableSub {
		BA.IterableList group10;
		int groupLen10;
		int index10;
		List _cdatoslist = null;
		String[] _cdatos = null;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		int _cid;

		public ResumableSub_GetCiuID(csapisresfull2 parent, int _cid) {
			this.parent = parent;
			this._cid = _cid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_cdatoslist = new List();
						_cdatoslist.Initialize();
						_cdatos = new String[0];
						Arrays.fill(_cdatos, "");
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetCiuId", new Object[]{_cid});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group10 = _res.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						// Only the second column is kept; the first column of each row is dropped.
						_cdatoslist.Add(_row[1]);
						continue;
					case 7:
						this.state = 10;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("616121882", "ERROR: " + _j._errormessage, 0);
						continue;
					case 10:
						this.state = -1;
						_j._release();
						// Reached on success and on failure alike; the list is whatever was
						// collected before this point.
						Common.ReturnFromResumableSub(this, _cdatoslist);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 13:
						this.state = 7;
						if (index10 < groupLen10) {
							this.state = 6;
							_row = (Object[]) group10.Get(index10);
						}
						continue;
					case 14:
						this.state = 13;
						index10++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the app record for idpk, copies the last row's columns into a _datapp, saves it
	 * encrypted, and returns 1; on failure it returns -1 and saves nothing.
	 */
	public static class ResumableSub_GetDatApp extends BA.ResumableSub {
		BA.IterableList group10;
		int groupLen10;
		int index10;
		b4xmainpage._datapp _datapps = null;
		byte _resgad = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_GetDatApp(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_datapps = new b4xmainpage._datapp();
						_resgad = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetDatApp",
								new Object[]{starter._settings._get("idpk")});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group10 = _res.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						// Initialize runs once per row, resetting the record, so only the last
						// row's values remain.
						_datapps.Initialize();
						_datapps.Name = BA.ObjectToString(_row[0]);
						// Columns map by position: 0 name, 1 version code, 2 version name, 3 limit
						// date text, 4 emergency flag, 5 url, 6 state.
						_datapps.VersionCode = (int) BA.ObjectToNumber(_row[1]);
						_datapps.VersionName = BA.ObjectToString(_row[2]);
						_datapps.FechaLimite = BA.ObjectToString(_row[3]);
						// The cast to byte keeps only the low 8 bits, so a value of 200 would be
						// stored as -56.
						_datapps.UpdateEmer = (byte) (int) BA.ObjectToNumber(_row[4]);
						_datapps.Url = BA.ObjectToString(_row[5]);
						_datapps.Estado = (byte) (int) BA.ObjectToNumber(_row[6]);
						// Reads the previously saved record before this one replaces it, which is
						// why ControlVer rises by one with each fetch that returns a row.
						_datapps.ControlVer = parent._getnextcontrolver();
						continue;
					case 7:
						this.state = 10;
						Common.LogImpl("615532061", "Datos Obtenidos app: " + BA.ObjectToString(_datapps), 0);
						// Also runs when the query returned zero rows; the saved record is then a
						// new _datapp that Initialize never touched, and the sub still returns 1.
						parent._saveappdata(_datapps);
						_resgad = 1;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("615532065", "ERROR: " + _j._errormessage, 0);
						_resgad = -1;
						continue;
					case 10:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _resgad);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						Common.LogImpl("615532047", BA.ObjectToString(_res.Columns), 0);
						continue;
					case 13:
						this.state = 7;
						if (index10 < groupLen10) {
							this.state = 6;
							_row = (Object[]) group10.Get(index10);
						}
						continue;
					case 14:
						this.state = 13;
						index10++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the device's stored attempts and points and returns a String array: {attempts,
	 * points} from the last row, an empty array when there were no rows, and {"-1"} when the
	 * request failed. Callers test length > 1 to tell real data from both other cases.
	 */
	public static class ResumableSub_GetDatosDeviceNube extends BA.ResumableSub {
		BA.IterableList group13;
		int groupLen13;
		int index13;
		String[] _eudatosdevicen = null;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_GetDatosDeviceNube(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_eudatosdevicen = new String[0];
						Arrays.fill(_eudatosdevicen, "");
						_req = parent._createdbrequestmanager();
						continue;
					case 1:
						this.state = 6;
						// A non-zero PkRegId selects the query keyed by registration id; otherwise
						// the device id stored in idd is used.
						if (0.0 != BA.ObjectToNumber(starter._settings._get("PkRegId"))) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						_cmd = parent._createdbcommand("selectGeneral_GetDatosDeviceNubeWuser",
								new Object[]{starter._settings._get("PkRegId")});
						continue;
					case 5:
						this.state = 6;
						_cmd = parent._createdbcommand("selectGeneral_GetDatosDeviceNube",
								new Object[]{starter._settings._get("idd")});
						continue;
					case 6:
						this.state = 7;
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 17;
						return;
					case 7:
						this.state = 16;
						if (_j._success) {
							this.state = 9;
						} else {
							this.state = 15;
						}
						continue;
					case 9:
						this.state = 10;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 18;
						return;
					case 10:
						this.state = 13;
						group13 = _res.Rows;
						index13 = 0;
						groupLen13 = group13.getSize();
						this.state = 19;
						continue;
					case 12:
						this.state = 20;
						Common.LogImpl("616842771", "Practica obt " + BA.ObjectToString(_row[0]), 0);
						Common.LogImpl("616842772", "Puntos T " + BA.ObjectToString(_row[1]), 0);
						// Each row replaces the array, so the last row's pair is what is returned.
						_eudatosdevicen = new String[]{BA.ObjectToString(_row[0]), BA.ObjectToString(_row[1])};
						continue;
					case 13:
						this.state = 16;
						// without rows the array stays empty
						if (_eudatosdevicen.length > 1) {
							Common.LogImpl("616842780",
									"Num Intentos Resivido: " + _eudatosdevicen[0] + " PuntosT :" + _eudatosdevicen[1], 0);
						}
						continue;
					case 15:
						this.state = 16;
						Common.LogImpl("616842790", "ERROR: " + _j._errormessage, 0);
						// A single element on purpose: a length of 1 makes the length > 1 test in
						// the callers fail.
						_eudatosdevicen = new String[]{BA.NumberToString(-1)};
						continue;
					case 16:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _eudatosdevicen);
						return;
					case 17:
						this.state = 7;
						_j = (httpjob) result[0];
						continue;
					case 18:
						this.state = 10;
						_res = (main._dbresult) result[0];
						Common.LogImpl("616842768", BA.ObjectToString(_res.Columns), 0);
						continue;
					case 19:
						this.state = 13;
						if (index13 < groupLen13) {
							this.state = 12;
							_row = (Object[]) group13.Get(index13);
						}
						continue;
					case 20:
						this.state = 19;
						index13++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the user's progress rows for PkRegId and sums columns 1 (attempts) and 2 (points)
	 * over all rows, while column 0 (token) and column 3 (user state) come from the last row. The
	 * totals go to _userdata._setexamresults and the token and state go to settings; the sub
	 * returns 1, or -1 when the request fails. For example, rows (a,2,30,1) and (b,3,45,0) give 5
	 * attempts, 75 points, Token b and regEstado 0.
	 */
	public static class ResumableSub_GetDatosUserNube extends BA.ResumableSub {
		BA.IterableList group13;
		int groupLen13;
		int index13;
		byte _nures = 0;
		String _tkenu = "";
		int _sumdatosintentos = 0;
		int _sumdatospuntost = 0;
		int _estuser = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_GetDatosUserNube(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_nures = 0;
						// Starts as "0", so a query with zero rows stores Token "0", regEstado 0
						// and totals of 0 and 0.
						_tkenu = BA.NumberToString(0);
						_sumdatosintentos = 0;
						_sumdatospuntost = 0;
						_estuser = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetAvanceU",
								new Object[]{starter._settings._get("PkRegId")});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group13 = _res.Rows;
						index13 = 0;
						groupLen13 = group13.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						Common.LogImpl("617104916", "Intento " + BA.ObjectToString(_row[0]), 0);
						Common.LogImpl("617104917", "Puntos " + BA.ObjectToString(_row[1]), 0);
						_tkenu = BA.ObjectToString(_row[0]);
						// Each sum is cut to an int after every addition, so a fractional part in
						// any row is dropped at that step.
						_sumdatosintentos = (int) (_sumdatosintentos + BA.ObjectToNumber(_row[1]));
						_sumdatospuntost = (int) (_sumdatospuntost + BA.ObjectToNumber(_row[2]));
						_estuser = (int) BA.ObjectToNumber(_row[3]);
						continue;
					case 7:
						this.state = 10;
						Common.LogImpl("617104926", "Num Intentos: " + BA.NumberToString(_sumdatosintentos)
								+ " PuntosT :" + BA.NumberToString(_sumdatospuntost), 0);
						// Runs on success even with no rows, so the totals in _userdata are reset
						// to 0 in that case.
						parent._userdata._setexamresults(_sumdatosintentos, _sumdatospuntost);
						starter._settings._put("Token", _tkenu);
						starter._settings._put("regEstado", _estuser);
						_nures = 1;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("617104939", "ERROR: " + _j._errormessage, 0);
						_nures = -1;
						continue;
					case 10:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _nures);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						Common.LogImpl("617104913", BA.ObjectToString(_res.Columns), 0);
						continue;
					case 13:
						this.state = 7;
						if (index13 < groupLen13) {
							this.state = 6;
							_row = (Object[]) group13.Get(index13);
						}
						continue;
					case 14:
						this.state = 13;
						index13++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Checks whether any user row exists for the email _eucorr: it returns 1 if at least one row
	 * came back, 0 if none, and -1 if the request failed. Only the length of _eudatos decides the
	 * result; its content is not returned.
	 */
	public static class ResumableSub_GetExitUserID extends BA.ResumableSub {
		BA.IterableList group9;
		int groupLen9;
		int index9;
		String[] _eudatos = null;
		byte _eures = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		String _eucorr;

		public ResumableSub_GetExitUserID(csapisresfull2 parent, String _eucorr) {
			this.parent = parent;
			this._eucorr = _eucorr;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_eudatos = new String[0];
						Arrays.fill(_eudatos, "");
						_eures = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetExitUserId", new Object[]{_eucorr});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 16;
						return;
					case 1:
						this.state = 15;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 14;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 17;
						return;
					case 4:
						this.state = 7;
						group9 = _res.Rows;
						index9 = 0;
						groupLen9 = group9.getSize();
						this.state = 18;
						continue;
					case 6:
						this.state = 19;
						_eudatos = new String[]{BA.ObjectToString(_row[0])};
						continue;
					case 7:
						this.state = 12;
						// _eudatos leaves its empty starting array only when at least one row was
						// read.
						if (_eudatos.length > 0) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						continue;
					case 9:
						this.state = 12;
						_eures = 1;
						continue;
					case 11:
						this.state = 12;
						_eures = 0;
						continue;
					case 12:
						this.state = 15;
						continue;
					case 14:
						this.state = 15;
						Common.LogImpl("616580638", "ERROR: " + _j._errormessage, 0);
						_eures = -1;
						continue;
					case 15:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _eures);
						return;
					case 16:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 17:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 18:
						this.state = 7;
						if (index9 < groupLen9) {
							this.state = 6;
							_row = (Object[]) group9.Get(index9);
						}
						continue;
					case 19:
						this.state = 18;
						index9++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Looks up the numeric id for the city key _ciuid and returns column 0 of the last row as an
	 * int. It returns 0 when there are no rows and -1 when the request fails, so 0 cannot be told
	 * apart from a real id of 0.
	 */
	public static class ResumableSub_GetIdCiu extends BA.ResumableSub {
		BA.IterableList group8;
		int groupLen8;
		int index8;
		int _vdatos = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		String _ciuid;

		public ResumableSub_GetIdCiu(csapisresfull2 parent, String _ciuid) {
			this.parent = parent;
			this._ciuid = _ciuid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_vdatos = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetIdCiu", new Object[]{_ciuid});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group8 = _res.Rows;
						index8 = 0;
						groupLen8 = group8.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						_vdatos = (int) BA.ObjectToNumber(_row[0]);
						continue;
					case 7:
						this.state = 10;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("616187416", "ERROR: " + _j._errormessage, 0);
						_vdatos = -1;
						continue;
					case 10:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _vdatos);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 13:
						this.state = 7;
						if (index8 < groupLen8) {
							this.state = 6;
							_row = (Object[]) group8.Get(index8);
						}
						continue;
					case 14:
						this.state = 13;
						index8++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the user row for _gucorreo and compares the password on the device. Column 2 holds
	 * the password and column 3 is a flag parsed as a number. Result: 1 when the passwords match
	 * and the flag is 1, 2 when the flag is 1 but the password differs, 0 when the flag is
	 * anything but 1, -2 when no row came back, and -1 when the request failed. On a result of 1,
	 * Usuario, UserName and pku are stored.
	 */
	public static class ResumableSub_GetLogin extends BA.ResumableSub {
		BA.IterableList group9;
		int groupLen9;
		int index9;
		byte _glresdatos = 0;
		String[] _gldatos = null;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		String _gucorreo;
		String _gupass;

		public ResumableSub_GetLogin(csapisresfull2 parent, String _gucorreo, String _gupass) {
			this.parent = parent;
			this._gucorreo = _gucorreo;
			this._gupass = _gupass;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_glresdatos = 0;
						_gldatos = new String[0];
						Arrays.fill(_gldatos, "");
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetLogin", new Object[]{_gucorreo});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 33;
						return;
					case 1:
						this.state = 32;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 31;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 34;
						return;
					case 4:
						this.state = 7;
						group9 = _res.Rows;
						index9 = 0;
						groupLen9 = group9.getSize();
						this.state = 35;
						continue;
					case 6:
						this.state = 36;
						// Each row replaces the four-element array, so the last row decides the
						// outcome; the array keeps its zero length only when there are no rows.
						_gldatos = new String[]{BA.ObjectToString(_row[0]), BA.ObjectToString(_row[1]),
								BA.ObjectToString(_row[2]), BA.ObjectToString(_row[3])};
						continue;
					case 7:
						this.state = 8;
						Common.LogImpl("616646164", "Nuemro Datos: " + BA.NumberToString(_gldatos.length), 0);
						continue;
					case 8:
						this.state = 29;
						if (_gldatos.length > 0) {
							this.state = 10;
						} else {
							this.state = 28;
						}
						continue;
					case 10:
						this.state = 11;
						continue;
					case 11:
						this.state = 26;
						// A flag read as 1.0 means the account is accepted; for example, "1" and
						// "1.0" both pass.
						if (_gupass.equals(_gldatos[2]) && 1.0 == Double.parseDouble(_gldatos[3])) {
							this.state = 13;
						} else {
							this.state = 15;
						}
						continue;
					case 13:
						this.state = 26;
						_glresdatos = 1;
						starter._settings._put("Usuario", _gucorreo);
						starter._settings._put("UserName", _gldatos[1]);
						// _row still refers to the last row of the loop, so pku gets the same id
						// as _gldatos[0], but as the raw column object rather than a string.
						starter._settings._put("pku", _row[0]);
						continue;
					case 15:
						this.state = 16;
						continue;
					case 16:
						this.state = 25;
						// Reached only when state 11 failed, so here a flag of 1 can only mean
						// that the password differed.
						if (1.0 == Double.parseDouble(_gldatos[3]) && !_gupass.equals(_gldatos[2])) {
							this.state = 18;
						} else {
							this.state = 20;
						}
						continue;
					case 18:
						this.state = 25;
						_glresdatos = 2;
						continue;
					case 20:
						this.state = 21;
						continue;
					case 21:
						this.state = 24;
						// A flag of 0 sets 0 explicitly; any other flag, such as 2, skips this and
						// leaves the starting value 0, so the result is the same.
						if (0.0 == Double.parseDouble(_gldatos[3])) {
							this.state = 23;
						}
						continue;
					case 23:
						this.state = 24;
						_glresdatos = 0;
						continue;
					case 24:
						this.state = 25;
						continue;
					case 25:
						this.state = 26;
						continue;
					case 26:
						this.state = 29;
						continue;
					case 28:
						this.state = 29;
						// usuario no existe
						_glresdatos = -2;
						continue;
					case 29:
						this.state = 32;
						continue;
					case 31:
						this.state = 32;
						Common.LogImpl("616646189", "ERROR: " + _j._errormessage, 0);
						// error de conexion
						_glresdatos = -1;
						continue;
					case 32:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _glresdatos);
						return;
					case 33:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 34:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 35:
						this.state = 7;
						if (index9 < groupLen9) {
							this.state = 6;
							_row = (Object[]) group9.Get(index9);
						}
						continue;
					case 36:
						this.state = 35;
						index9++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Looks up the country with id _psid and returns column 0 of the last row as a String. It
	 * returns "" when there are no rows and "-1" when the request fails.
	 */
	public static class ResumableSub_GetPaisID extends BA.ResumableSub {
		BA.IterableList group8;
		int groupLen8;
		int index8;
		String _vdatos = "";
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		int _psid;

		public ResumableSub_GetPaisID(csapisresfull2 parent, int _psid) {
			this.parent = parent;
			this._psid = _psid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_vdatos = "";
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetPaisId", new Object[]{_psid});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group8 = _res.Rows;
						index8 = 0;
						groupLen8 = group8.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						_vdatos = BA.ObjectToString(_row[0]);
						continue;
					case 7:
						this.state = 10;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("615990808", "ERROR: " + _j._errormessage, 0);
						// Produces the text "-1", which is the value LlenarUbicacion compares
						// against.
						_vdatos = BA.NumberToString(-1);
						continue;
					case 10:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _vdatos);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 13:
						this.state = 7;
						if (index8 < groupLen8) {
							this.state = 6;
							_row = (Object[]) group8.Get(index8);
						}
						continue;
					case 14:
						this.state = 13;
						index8++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the provinces for country _pid and returns a List holding one String array {column
	 * 0, column 1} per row, in row order. When the request fails, the list instead holds a single
	 * boxed -1, so callers must check an element's type before treating it as an array.
	 */
	public static class ResumableSub_GetProvID extends BA.ResumableSub {
		BA.IterableList group10;
		int groupLen10;
		int index10;
		List _pdatoslist = null;
		String[] _vdatosprov = null;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		int _pid;

		public ResumableSub_GetProvID(csapisresfull2 parent, int _pid) {
			this.parent = parent;
			this._pid = _pid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_pdatoslist = new List();
						_pdatoslist.Initialize();
						_vdatosprov = new String[0];
						Arrays.fill(_vdatosprov, "");
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetProvId", new Object[]{_pid});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 12;
						return;
					case 4:
						this.state = 7;
						group10 = _res.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						this.state = 13;
						continue;
					case 6:
						this.state = 14;
						Common.LogImpl("616056337", BA.ObjectToString(_row[0]), 0);
						Common.LogImpl("616056338", BA.ObjectToString(_row[1]), 0);
						// A new array is built for every row, so the list entries do not share
						// storage.
						_vdatosprov = new String[]{BA.ObjectToString(_row[0]), BA.ObjectToString(_row[1])};
						_pdatoslist.Add(_vdatosprov);
						continue;
					case 7:
						this.state = 10;
						continue;
					case 9:
						this.state = 10;
						Common.LogImpl("616056347", "ERROR: " + _j._errormessage, 0);
						_pdatoslist.Add(-1);
						continue;
					case 10:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _pdatoslist);
						return;
					case 11:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 12:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 13:
						this.state = 7;
						if (index10 < groupLen10) {
							this.state = 6;
							_row = (Object[]) group10.Get(index10);
						}
						continue;
					case 14:
						this.state = 13;
						index10++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Returns a List of column 0 from each row of the top-ten query. AppPais equal to 1 picks the
	 * first command, and any other value picks the second. When the request fails, the list holds
	 * a single -1 instead.
	 */
	public static class ResumableSub_GetTopTenUsers extends BA.ResumableSub {
		BA.IterableList group13;
		int groupLen13;
		int index13;
		List _pdatostoptenlist = null;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;

		public ResumableSub_GetTopTenUsers(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_pdatostoptenlist = new List();
						_pdatostoptenlist.Initialize();
						_req = parent._createdbrequestmanager();
						continue;
					case 1:
						this.state = 6;
						// Only the exact value 1 selects the first command; a missing or other
						// value selects the second.
						if (1.0 == BA.ObjectToNumber(starter._settings._get("AppPais"))) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						_cmd = parent._createdbcommand("selectSGANT1_GetTopTenUsers", new Object[0]);
						continue;
					case 5:
						this.state = 6;
						_cmd = parent._createdbcommand("selectSGMTC2_GetTopTenUsers", new Object[0]);
						continue;
					case 6:
						this.state = 7;
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 17;
						return;
					case 7:
						this.state = 16;
						if (_j._success) {
							this.state = 9;
						} else {
							this.state = 15;
						}
						continue;
					case 9:
						this.state = 10;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 18;
						return;
					case 10:
						this.state = 13;
						group13 = _res.Rows;
						index13 = 0;
						groupLen13 = group13.getSize();
						this.state = 19;
						continue;
					case 12:
						this.state = 20;
						_pdatostoptenlist.Add(_row[0]);
						continue;
					case 13:
						this.state = 16;
						continue;
					case 15:
						this.state = 16;
						Common.LogImpl("616908319", "ERROR OBTENER TOP TEN: " + _j._errormessage, 0);
						_pdatostoptenlist.Add(-1);
						continue;
					case 16:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _pdatostoptenlist);
						return;
					case 17:
						this.state = 7;
						_j = (httpjob) result[0];
						continue;
					case 18:
						this.state = 10;
						_res = (main._dbresult) result[0];
						continue;
					case 19:
						this.state = 13;
						if (index13 < groupLen13) {
							this.state = 12;
							_row = (Object[]) group13.Get(index13);
						}
						continue;
					case 20:
						this.state = 19;
						index13++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Asks the server for the version number of app _pkapp and compares it with _verapp. It
	 * returns 1 when the server's value is greater, 0 when it is not, and -1 when the request
	 * fails. For example, 12 against 10 gives 1, and 10 against 10 gives 0.
	 */
	public static class ResumableSub_GetVersionId extends BA.ResumableSub {
		BA.IterableList group9;
		int groupLen9;
		int index9;
		int _gvdatos = 0;
		byte _resgvdatos = 0;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		Object[] _row = null;
		csapisresfull2 parent;
		int _verapp;
		int _pkapp;

		public ResumableSub_GetVersionId(csapisresfull2 parent, int _verapp, int _pkapp) {
			this.parent = parent;
			this._verapp = _verapp;
			this._pkapp = _pkapp;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_gvdatos = 0;
						_resgvdatos = 0;
						_req = parent._createdbrequestmanager();
						_cmd = parent._createdbcommand("selectGeneral_GetVersionc", new Object[]{_pkapp});
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						this.state = 16;
						return;
					case 1:
						this.state = 15;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 14;
						}
						continue;
					case 3:
						this.state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						this.state = 17;
						return;
					case 4:
						this.state = 7;
						group9 = _res.Rows;
						index9 = 0;
						groupLen9 = group9.getSize();
						this.state = 18;
						continue;
					case 6:
						this.state = 19;
						_gvdatos = (int) BA.ObjectToNumber(_row[0]);
						continue;
					case 7:
						this.state = 12;
						// With zero rows _gvdatos stays 0, so the result is 0 unless _verapp is
						// negative.
						if (_gvdatos > _verapp) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						continue;
					case 9:
						this.state = 12;
						_resgvdatos = 1;
						continue;
					case 11:
						this.state = 12;
						_resgvdatos = 0;
						continue;
					case 12:
						this.state = 15;
						continue;
					case 14:
						this.state = 15;
						Common.LogImpl("615466519", "ERROR: " + _j._errormessage, 0);
						_resgvdatos = -1;
						continue;
					case 15:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _resgvdatos);
						return;
					case 16:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 17:
						this.state = 4;
						_res = (main._dbresult) result[0];
						continue;
					case 18:
						this.state = 7;
						if (index9 < groupLen9) {
							this.state = 6;
							_row = (Object[]) group9.Get(index9);
						}
						continue;
					case 19:
						this.state = 18;
						index9++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Adds a new practice count and score to the device's totals on the server. It first waits for
	 * _getdatosdevicenube to get the current totals, adds _iesprac and _iespuntost to them, and
	 * sends an update through a batch, keyed by PkRegId when set or by idd otherwise. It returns 1
	 * when the update succeeds and -1 otherwise, including when the fetch returned fewer than two
	 * values. For example, {"3","40"} with 1 and 15 sends 4.0 and 55.0.
	 */
	public static class ResumableSub_InsertEnviarServidor extends BA.ResumableSub {
		String[] _resulties = null;
		byte _vesdato = 0;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		csapisresfull2 parent;
		int _iesprac;
		int _iespuntost;

		public ResumableSub_InsertEnviarServidor(csapisresfull2 parent, int _iesprac, int _iespuntost) {
			this.parent = parent;
			this._iesprac = _iesprac;
			this._iespuntost = _iespuntost;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						// The complete event fires when the inner sub calls
						// ReturnFromResumableSub; its String[] result arrives as result[0] in case
						// 19.
						Common.WaitFor("complete", ba, this, parent._getdatosdevicenube());
						this.state = 19;
						return;
					case 1:
						this.state = 18;
						// Both the empty array (no device row) and {"-1"} (fetch failed) fail this
						// test and lead to state 17.
						if (_resulties.length > 1) {
							this.state = 3;
						} else {
							this.state = 17;
						}
						continue;
					case 3:
						this.state = 4;
						_vesdato = 0;
						continue;
					case 4:
						this.state = 9;
						if (0.0 != BA.ObjectToNumber(starter._settings._get("PkRegId"))) {
							this.state = 6;
						} else {
							this.state = 8;
						}
						continue;
					case 6:
						this.state = 9;
						Common.LogImpl("616777222", "env ser Registro: "
								+ BA.NumberToString(Double.parseDouble(_resulties[0]) + _iesprac) + " puntos: "
								+ BA.NumberToString(Double.parseDouble(_resulties[1]) + _iespuntost), 0);
						// The sums are doubles, because the fetched values are parsed with
						// Double.parseDouble before the counts are added.
						_cmd = parent._createdbcommand("UpdateGeneral_IntentoAvanceWuser",
								new Object[]{Double.parseDouble(_resulties[0]) + _iesprac,
										Double.parseDouble(_resulties[1]) + _iespuntost,
										starter._settings._get("PkRegId")});
						continue;
					case 8:
						this.state = 9;
						Common.LogImpl("616777225", "env ser dispositivo: "
								+ BA.NumberToString(Double.parseDouble(_resulties[0]) + _iesprac) + " puntos: "
								+ BA.NumberToString(Double.parseDouble(_resulties[1]) + _iespuntost), 0);
						_cmd = parent._createdbcommand("UpdateGeneral_IntentoAvance",
								new Object[]{Double.parseDouble(_resulties[0]) + _iesprac,
										Double.parseDouble(_resulties[1]) + _iespuntost,
										starter._settings._get("idd")});
						continue;
					case 9:
						this.state = 10;
						// executebatch returns the job itself, so this WaitFor waits on the job
						// rather than on a request manager; the batch holds this one command.
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 20;
						return;
					case 10:
						this.state = 15;
						if (_j._success) {
							this.state = 12;
						} else {
							this.state = 14;
						}
						continue;
					case 12:
						this.state = 15;
						Common.LogImpl("616777232", "UPDATE env serv successfully!", 0);
						_vesdato = 1;
						continue;
					case 14:
						this.state = 15;
						Common.LogImpl("616777235", "ERROR UPDATE: " + _j._errormessage, 0);
						_vesdato = -1;
						continue;
					case 15:
						this.state = 18;
						// Only the update branch created a job, so the release sits here and the
						// short-array branch in 17 skips it.
						_j._release();
						continue;
					case 17:
						this.state = 18;
						Common.LogImpl("616777241", "No se envio al Servidor", 0);
						_vesdato = -1;
						continue;
					case 18:
						this.state = -1;
						Common.ReturnFromResumableSub(this, _vesdato);
						return;
					case 19:
						this.state = 1;
						_resulties = (String[]) result[0];
						continue;
					case 20:
						this.state = 10;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Registers the device if it is not yet known. It runs _checkexistdevice first and inserts
	 * idpk and Sn only when that returns 0; after a successful insert it checks again, so that idd
	 * and Token are filled from the new row. It returns 1 after an insert, -1 when the insert
	 * fails, and 0 when the device already existed or the first check failed.
	 */
	public static class ResumableSub_insertNewDevice extends BA.ResumableSub {
		byte _inddato = 0;
		byte _resulted = 0;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		csapisresfull2 parent;

		public ResumableSub_insertNewDevice(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_inddato = 0;
						Common.WaitFor("complete", ba, this, parent._checkexistdevice());
						this.state = 11;
						return;
					case 1:
						this.state = 10;
						// Results of 1 (found) and -1 (check failed) both skip the insert and jump
						// straight to the return.
						if (_resulted == 0) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 4;
						_cmd = parent._createdbcommand("insertGeneral_SetNewDevice",
								new Object[]{starter._settings._get("idpk"), starter._settings._get("Sn")});
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 12;
						return;
					case 4:
						this.state = 9;
						if (_j._success) {
							this.state = 6;
						} else {
							this.state = 8;
						}
						continue;
					case 6:
						this.state = 9;
						Common.LogImpl("616449546", "Inserted New Device successfully!", 0);
						_inddato = 1;
						Common.WaitFor("complete", ba, this, parent._checkexistdevice());
						this.state = 13;
						return;
					case 8:
						this.state = 9;
						Common.LogImpl("616449550", "ERROR: " + _j._errormessage, 0);
						_inddato = -1;
						continue;
					case 9:
						this.state = 10;
						_j._release();
						continue;
					case 10:
						this.state = -1;
						Common.ReturnFromResumableSub(this, _inddato);
						return;
					case 11:
						this.state = 1;
						// The check returns a boxed byte, so the cast to Byte holds for each of
						// its outcomes.
						_resulted = (Byte) result[0];
						continue;
					case 12:
						this.state = 4;
						_j = (httpjob) result[0];
						continue;
					case 13:
						this.state = 9;
						// The second check's result is only recorded; the value returned is still
						// _inddato.
						_resulted = (Byte) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Pushes a changed push token to the server. If Token differs from TokenNuev and
	 * _checkexistdevice finds the device, it sends TokenNuev keyed by PkRegId, or by idpk and Sn,
	 * and then checks the device again. It returns 2 when the tokens were already equal, 1 after
	 * an update, -1 when the update fails, and 0 when the device check did not return 1.
	 */
	public static class ResumableSub_insertNewFbmToken extends BA.ResumableSub {
		byte _inddato = 0;
		byte _resulted = 0;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		csapisresfull2 parent;

		public ResumableSub_insertNewFbmToken(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_inddato = 0;
						continue;
					case 1:
						this.state = 22;
						// Compared with equals, so two tokens of the same text count as unchanged
						// and the server is not contacted.
						if (!starter._settings._get("Token").equals(starter._settings._get("TokenNuev"))) {
							this.state = 3;
						} else {
							this.state = 21;
						}
						continue;
					case 3:
						this.state = 4;
						Common.WaitFor("complete", ba, this, parent._checkexistdevice());
						this.state = 23;
						return;
					case 4:
						this.state = 19;
						// Only a found device (1) is updated; 0 or -1 leave _inddato at 0.
						if (_resulted == 1) {
							this.state = 6;
						}
						continue;
					case 6:
						this.state = 7;
						continue;
					case 7:
						this.state = 12;
						if (0.0 != BA.ObjectToNumber(starter._settings._get("PkRegId"))) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						continue;
					case 9:
						this.state = 12;
						_cmd = parent._createdbcommand("updateGeneral_SetNewTokenDeviceWuser",
								new Object[]{starter._settings._get("TokenNuev"), starter._settings._get("PkRegId")});
						continue;
					case 11:
						this.state = 12;
						_cmd = parent._createdbcommand("updateGeneral_SetNewTokenDevice",
								new Object[]{starter._settings._get("TokenNuev"), starter._settings._get("idpk"),
										starter._settings._get("Sn")});
						continue;
					case 12:
						this.state = 13;
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 24;
						return;
					case 13:
						this.state = 18;
						if (_j._success) {
							this.state = 15;
						} else {
							this.state = 17;
						}
						continue;
					case 15:
						this.state = 18;
						_inddato = 1;
						// The second check rereads the device row, so Token is overwritten with
						// the server's value; once the server holds TokenNuev, the next call finds
						// the two equal and returns 2.
						Common.WaitFor("complete", ba, this, parent._checkexistdevice());
						this.state = 25;
						return;
					case 17:
						this.state = 18;
						Common.LogImpl("616515093", "ERROR: " + _j._errormessage, 0);
						_inddato = -1;
						continue;
					case 18:
						this.state = 19;
						_j._release();
						continue;
					case 19:
						this.state = 22;
						continue;
					case 21:
						this.state = 22;
						_inddato = 2;
						continue;
					case 22:
						this.state = -1;
						Common.ReturnFromResumableSub(this, _inddato);
						return;
					case 23:
						this.state = 4;
						_resulted = (Byte) result[0];
						continue;
					case 24:
						this.state = 13;
						_j = (httpjob) result[0];
						continue;
					case 25:
						this.state = 18;
						_resulted = (Byte) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Creates a registration linking user pku to device idd. On success it waits for
	 * _checkexistregistro, which stores the new PkRegId and regEstado in settings. It returns 1 or
	 * -1, and the check's own result is kept only in _resulter.
	 */
	public static class ResumableSub_InsertNewRegistro extends BA.ResumableSub {
		byte _inr_dato = 0;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		byte _resulter = 0;
		csapisresfull2 parent;

		public ResumableSub_InsertNewRegistro(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_inr_dato = 0;
						_cmd = parent._createdbcommand("insertGeneral_NewRegistro",
								new Object[]{starter._settings._get("pku"), starter._settings._get("idd")});
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 7;
						return;
					// The switch dispatches on the state's value, so listing case 7 before case 1
					// does not change the order in which they run.
					case 7:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 1:
						this.state = 6;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						Common.LogImpl("617039367", "Inserted Registro Successfully!", 0);
						_inr_dato = 1;
						Common.WaitFor("complete", ba, this, parent._checkexistregistro());
						this.state = 8;
						return;
					case 8:
						this.state = 6;
						_resulter = (Byte) result[0];
						continue;
					case 5:
						this.state = 6;
						Common.LogImpl("617039371", "ERROR: " + _j._errormessage, 0);
						_inr_dato = -1;
						continue;
					case 6:
						this.state = -1;
						// On success this runs only after the registration check has finished, so
						// the job is released once that check is over.
						_j._release();
						Common.ReturnFromResumableSub(this, _inr_dato);
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Inserts a new user row through a one-command batch and returns 1 on success or -1 on
	 * failure. It does not read anything back, so settings are left as they were.
	 */
	public static class ResumableSub_InsertNewUser extends BA.ResumableSub {
		byte _udato = 0;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		csapisresfull2 parent;
		String _inucorreo;
		String _inuclave;
		String _inunombres;
		int _inuciudaid;
		String _inufnacimiento;

		public ResumableSub_InsertNewUser(csapisresfull2 parent, String _correo, String _clave, String _nombres,
				int _ciudadid, String _fnacimiento) {
			this.parent = parent;
			this._inucorreo = _correo;
			this._inuclave = _clave;
			this._inunombres = _nombres;
			this._inuciudaid = _ciudadid;
			this._inufnacimiento = _fnacimiento;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_udato = 0;
						_cmd = parent._createdbcommand("insertGeneral_NewUser",
								new Object[]{_inunombres, _inucorreo, _inuclave, _inufnacimiento, _inuciudaid});
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_j = (httpjob) result[0];
						continue;
					case 1:
						this.state = 6;
						if (_j._success) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						Common.LogImpl("616711687", "Inserted successfully!", 0);
						_udato = 1;
						continue;
					case 5:
						this.state = 6;
						Common.LogImpl("616711690", "ERROR: " + _j._errormessage, 0);
						_udato = -1;
						continue;
					case 6:
						this.state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, _udato);
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Reads AppPais, waits for _getprovid with that country id, and returns its List unchanged,
	 * including the single -1 entry it holds on failure.
	 */
	public static class ResumableSub_LlenarProv extends BA.ResumableSub {
		List _resultpv = null;
		csapisresfull2 parent;

		public ResumableSub_LlenarProv(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						// Overwritten with 1 before the return, so the resume after the awaited
						// sub finishes continues in case 1.
						this.state = -1;
						Common.WaitFor("complete", ba, this,
								parent._getprovid((int) BA.ObjectToNumber(starter._settings._get("AppPais"))));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_resultpv = (List) result[0];
						Common.ReturnFromResumableSub(this, _resultpv);
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Reads AppPais, waits for _getpaisid, logs the answer and returns it; "-1" is passed on as
	 * "-1". An empty answer, meaning no row, is also returned as it is.
	 */
	public static class ResumableSub_LlenarUbicacion extends BA.ResumableSub {
		String _resultp = "";
		csapisresfull2 parent;

		public ResumableSub_LlenarUbicacion(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						Common.WaitFor("complete", ba, this,
								parent._getpaisid((int) BA.ObjectToNumber(starter._settings._get("AppPais"))));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_resultp = (String) result[0];
						Common.LogImpl("616252931", "Resultado: " + _resultp, 0);
						continue;
					case 1:
						this.state = 6;
						// Both branches return the same text as _resultp; the comparison only
						// selects which return call is made.
						if (!_resultp.equals("-1")) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						Common.ReturnFromResumableSub(this, _resultp);
						return;
					case 5:
						// The state is set to 6 before returning, so a stray later resume would
						// reach -1 and complete again with null.
						this.state = 6;
						Common.ReturnFromResumableSub(this, "-1");
						return;
					case 6:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Sends a state change of 0 for device idd. It first waits for _getdatosdevicenube, and only
	 * when that returns two values does it run the update batch. It returns 1 on success and -1
	 * when the update fails or the fetch returned no usable data.
	 */
	public static class ResumableSub_updateDispEst extends BA.ResumableSub {
		byte _vesdato = 0;
		String[] _resulties = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		csapisresfull2 parent;

		public ResumableSub_updateDispEst(csapisresfull2 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_vesdato = 0;
						Common.WaitFor("complete", ba, this, parent._getdatosdevicenube());
						this.state = 13;
						return;
					case 1:
						this.state = 12;
						// The same test as in InsertEnviarServidor: an empty array and {"-1"} both
						// lead to state 11.
						if (_resulties.length > 1) {
							this.state = 3;
						} else {
							this.state = 11;
						}
						continue;
					case 3:
						this.state = 4;
						_cmd = parent._createdbcommand("insertGeneral_ChangeEstDip",
								new Object[]{0, starter._settings._get("idd")});
						_j = parent._createdbrequestmanager()._executebatch(Common.ArrayToList(new Object[]{_cmd}),
								Common.Null);
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 14;
						return;
					case 4:
						this.state = 9;
						if (_j._success) {
							this.state = 6;
						} else {
							this.state = 8;
						}
						continue;
					case 6:
						this.state = 9;
						Common.LogImpl("617170441", "UPDATE Estado  successfully!", 0);
						_vesdato = 1;
						continue;
					case 8:
						this.state = 9;
						Common.LogImpl("617170444", "ERROR UPDATE: " + _j._errormessage, 0);
						_vesdato = -1;
						continue;
					case 9:
						this.state = 12;
						// Reached only from the update branch, so the job that exists there is
						// released before the return.
						_j._release();
						continue;
					case 11:
						this.state = 12;
						Common.LogImpl("617170450", "No se envio al Servidor", 0);
						_vesdato = -1;
						continue;
					case 12:
						this.state = -1;
						Common.ReturnFromResumableSub(this, _vesdato);
						return;
					case 13:
						this.state = 1;
						_resulties = (String[]) result[0];
						continue;
					case 14:
						this.state = 4;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
