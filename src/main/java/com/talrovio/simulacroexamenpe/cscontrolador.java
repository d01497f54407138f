/*
 * Loads the licence-type menu from the t_licencias table. _initialize builds the runtime context
 * and creates a connecttodb, which opens the main page's database. _obtenermenu starts a resumable
 * routine that awaits _selectsqlquerytipolicencias with a fixed SELECT. That routine runs the
 * query asynchronously on the main page's _sqlite object, turns each row into a
 * b4xmainpage._typemenulicencias through _createtipolicencia, and returns the list. Both public
 * routines return a ResumableSubWrapper, so callers wait for its complete event to receive the
 * list.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cscontrolador extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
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
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.cscontrolador");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", com.talrovio.simulacroexamenpe.cscontrolador.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

/**
 * Two states: state 0 awaits the query routine, and state 1 passes its list on unchanged.
 */
public static class ResumableSub_ObtenerMenu extends BA.ResumableSub {
public ResumableSub_ObtenerMenu(com.talrovio.simulacroexamenpe.cscontrolador parent) {
this.parent = parent;
}
com.talrovio.simulacroexamenpe.cscontrolador parent;
anywheresoftware.b4a.objects.collections.List _resultqlic = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);
                return;
            case 0:
this.state = -1;
// The awaited wrapper completes with the query's List in result[0].
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent._selectsqlquerytipolicencias("SELECT Pk_Lic_Id,Fk_Pk_Cat_Id,lic_TipoNombre FROM t_licencias;")));
this.state = 1;
return;
case 1:
this.state = -1;
_resultqlic = (anywheresoftware.b4a.objects.collections.List) result[0];
parent.__c.ReturnFromResumableSub(this,_resultqlic);
return;
            }
        }

}
}
/**
 * The list is created before the query runs, so every path through this routine returns a non-null
 * list.
 */
public static class ResumableSub_SelectSQLQueryTipoLicencias extends BA.ResumableSub {
public ResumableSub_SelectSQLQueryTipoLicencias(com.talrovio.simulacroexamenpe.cscontrolador parent,String _query) {
this.parent = parent;
this._query = _query;
}
com.talrovio.simulacroexamenpe.cscontrolador parent;
anywheresoftware.b4a.objects.collections.List _list1 = null;
boolean _success = false;
SQL.ResultSetWrapper _rs = null;
String _query;
Object _senderfilter = null;

// Runs the query asynchronously and maps each row to a licence menu entry.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);
                return;
            case 0:
this.state = 1;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
// The "SQL" prefix raises SQL_QueryComplete; the returned sender object is the WaitFor filter, so
// only this query's event resumes the routine. The parameter list is null because the query has no
// placeholders.
_senderfilter = parent._b4xpages._mainpage(parent.getActivityBA())._sqlite.ExecQueryAsync(ba,"SQL",_query,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) parent.__c.Null));
parent.__c.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 11;
return;
case 11:
this.state = 1;
// The event delivers the success flag in result[0] and the result set in result[1].
_success = (Boolean) result[0];
_rs = (SQL.ResultSetWrapper) result[1];
if (true) break;

case 1:
this.state = 10;
// On failure the last exception is logged and the empty list is still returned, so callers cannot
// tell an error from an empty table.
if (_success) { 
this.state = 3;
}else {
this.state = 9;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// States 4 and 6 form the row loop; when NextRow returns false, state 7 closes the cursor.
if (_rs.NextRow()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
// The column names here must match those in the SELECT passed by _obtenermenu.
_list1.Add((Object)(parent._createtipolicencia(_rs.GetInt("Pk_Lic_Id"),_rs.GetInt("Fk_Pk_Cat_Id"),_rs.GetString("lic_TipoNombre"))));
 if (true) break;

case 7:
this.state = 10;
_rs.Close();
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("617629196",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
 if (true) break;

case 10:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_list1);
return;
}
}

}
}
public String  _class_globals() throws Exception{
return "";
}
public void  _complete(anywheresoftware.b4a.objects.collections.List _resultlist) throws Exception{
}
public void  _sql_querycomplete(boolean _success,SQL.ResultSetWrapper _rs) throws Exception{
}
/**
 * Example: the row (3, 1, "A") gives pkLic 3, fkCat 1 and TipoLicNombre "A".
 */
public b4xmainpage._typemenulicencias  _createtipolicencia(int _plic,int _fkcat,String _tiponombre) throws Exception{
b4xmainpage._typemenulicencias _tipolic = null;
_tipolic = new b4xmainpage._typemenulicencias();
_tipolic.Initialize();
_tipolic.pkLic /*int*/  = _plic;
_tipolic.fkCat /*int*/  = _fkcat;
_tipolic.TipoLicNombre /*String*/  = _tiponombre;
return _tipolic;
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
// Each call creates a new connecttodb that is not kept. Its initialization reopens the database on
// the main page, synchronously if the file already exists in internal storage.
new com.talrovio.simulacroexamenpe.connecttodb()._initialize(this.ba);
return "";
}
/**
 * resume runs synchronously until the first WaitFor, so the wrapper is returned while the query is
 * still pending.
 */
public Common.ResumableSubWrapper  _obtenermenu() throws Exception{
ResumableSub_ObtenerMenu rsub = new ResumableSub_ObtenerMenu(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _selectsqlquerytipolicencias(String _query) throws Exception{
ResumableSub_SelectSQLQueryTipoLicencias rsub = new ResumableSub_SelectSQLQueryTipoLicencias(this,_query);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
