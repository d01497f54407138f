/*
 * Keeps the user's exam progress and a few counters in the shared settings store that `starter`
 * owns. Each getter reloads the encrypted `UserData` record into `_userdata`. Each mutator reloads
 * the record, changes it and writes it back through `_saveuserdata`. `Archivo`, `Anuncios2Busq`
 * and `DatosExamen` are plain settings entries. The divisibility checks divide as doubles and look
 * for a decimal point in the formatted result.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class csdatosusuarios extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public b4xmainpage._test _userdata = null;
    public boolean _initialized = false;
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
     * Builds the `BA` once per instance and caches the sub table in the static `htSubs`, so later
     * instances reuse it. It then runs `_class_globals`, by reflection in shell mode or as an
     * event otherwise, to reset `_userdata` and `_initialized`.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.talrovio.simulacroexamenpe.csdatosusuarios");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", csdatosusuarios.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public int _calcpercentage(int _numintentostotal, int _numaciertosexamentotal) throws Exception {
        int _avancepercent = 0;
        // The percentage is hits over 40 per attempt. For example, 3 attempts with 90 hits gives
        // 9000 / 120.0 = 75. The cast truncates toward zero. With zero attempts the divisor is
        // 0.0, so the int cast turns the result into 0 or `Integer.MAX_VALUE`.
        _avancepercent = (int) ((_numaciertosexamentotal * 100) / (double) (40 * _numintentostotal));
        return _avancepercent;
    }

    public String _class_globals() throws Exception {
        _userdata = new b4xmainpage._test();
        _initialized = false;
        return "";
    }

    public boolean _issendable() throws Exception {
        _userdata = _getuserdata();
        String _respuesta = BA.NumberToString(_userdata.NumIntentosTotal / 1.0);
        Common.LogImpl("613041673", " Result Division: " + _respuesta, 0);
        // A whole-number result is formatted without a decimal point
        boolean _sendable = !_respuesta.contains(".");
        Common.LogImpl("613041682", "RESPUESTA Enviar Servidor= " + BA.ObjectToString(_sendable), 0);
        return _sendable;
    }

    public String _saveuserdata(com.talrovio.simulacroexamenpe.b4xmainpage._test _userdata) throws Exception {
        // This call and `_getuserdata` must use the same key and password, or the stored record
        // cannot be read back.
        starter._settings._putencrypted("UserData", _userdata, "<store-password>");
        return "";
    }

    public boolean _isarchivodivisibleby6() throws Exception {
        // A setting of 12 gives 2.0, which is formatted as "2", so the method returns true. A
        // setting of 13 gives 2.1666…, which contains a point, so it returns false.
        int _archivo = (int) (BA.ObjectToNumber(starter._settings._get("Archivo")));
        // Divisible when the quotient has no decimal part
        return !BA.NumberToString(_archivo / (double) 6).contains(".");
    }

    public boolean _isanuncios2busqdivisibleby3() throws Exception {
        int _anuncios = (int) (BA.ObjectToNumber(starter._settings._get("Anuncios2Busq")));
        // A setting of 9 gives 3.0, formatted "3", so the method returns true. A setting of 10
        // gives 3.333…, so it returns false.
        return !BA.NumberToString(_anuncios / (double) 3).contains(".");
    }

    public int _getnumdevidas() throws Exception {
        _userdata = _getuserdata();
        return _userdata.NumDeVidas;
    }

    public List _getdatosexamen() throws Exception {
        List _temp = new List();
        _temp.Initialize();
        // A stored "0" marks that no exam data exists yet. In that case the caller gets a
        // one-element list holding 0 rather than an empty list.
        if ("0".equals(BA.ObjectToString(starter._settings._get("DatosExamen")))) {
            _temp.Add((Object) (0));
        } else {
            // The stored value is a raw `java.util.List`. It is wrapped, then copied into `_temp`,
            // so changes to the returned list do not touch the settings entry.
            _temp.AddAll((List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (starter._settings._get("DatosExamen")))));
        }
        return _temp;
    }

    public String _addexamscore(int _numaciertos) throws Exception {
        int _atotal = 0;
        int _itotal = 0;
        int _deltas = 0;
        // Example: 30 hits, 1 attempt and 2 lives, plus a score of 25, become 55 hits, 2 attempts
        // and 1 life. The percentage becomes 5500 / 80.0 = 68.75, truncated to 68.
        _userdata = _getuserdata();
        _atotal = (int) (_userdata.NumAciertosExamenTotal + _numaciertos);
        _itotal = (int) (_userdata.NumIntentosTotal + 1);
        // Lives never drop below zero
        _deltas = _userdata.NumDeVidas > 0 ? _userdata.NumDeVidas - 1 : _userdata.NumDeVidas;
        _userdata.NumAciertosExamenTotal = _atotal;
        _userdata.NumIntentosTotal = _itotal;
        _userdata.NumDeVidas = _deltas;
        _userdata.AvancePorcentage = _calcpercentage(_itotal, _atotal);
        _saveuserdata(_userdata);
        return "";
    }

    public boolean _isattemptsmultipleof10() throws Exception {
        _userdata = _getuserdata();
        // A count of 20 gives 2.0, formatted "2", so the method returns true. A count of 25 gives
        // 2.5, so it returns false.
        return !BA.NumberToString(_userdata.NumIntentosTotal / (double) 10).contains(".");
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _initialized = true;
        return "";
    }

    public com.talrovio.simulacroexamenpe.b4xmainpage._test _getuserdata() throws Exception {
        // Returns whatever object the store decrypts, cast to `_test`. Callers then assign it to
        // `_userdata`.
        return (com.talrovio.simulacroexamenpe.b4xmainpage._test) (starter._settings._getencrypted("UserData", "<store-password>"));
    }

    public int _getnumintentostotal() throws Exception {
        _userdata = _getuserdata();
        return _userdata.NumIntentosTotal;
    }

    public int _getavancepercentage() throws Exception {
        _userdata = _getuserdata();
        return _userdata.AvancePorcentage;
    }

    public String _addarchivo(int _intv) throws Exception {
        // Read-add-write with no bound. A negative `_intv` lowers the counter.
        int _archivo = (int) (BA.ObjectToNumber(starter._settings._get("Archivo")));
        starter._settings._put("Archivo", _archivo + _intv);
        return "";
    }

    public String _addanuncios2busq(int _i) throws Exception {
        int _anuncios = (int) (BA.ObjectToNumber(starter._settings._get("Anuncios2Busq")));
        starter._settings._put("Anuncios2Busq", _anuncios + _i);
        return "";
    }

    public String _loselives(int _lives) throws Exception {
        _userdata = _getuserdata();
        // Subtracts directly, without the zero floor that `_addexamscore` applies.
        _userdata.NumDeVidas = (int) (_userdata.NumDeVidas - _lives);
        _saveuserdata(_userdata);
        return "";
    }

    public String _gainlives(int _lives) throws Exception {
        _userdata = _getuserdata();
        _userdata.NumDeVidas = (int) (_userdata.NumDeVidas + _lives);
        _saveuserdata(_userdata);
        return "";
    }

    public String _adddatosexamen(com.talrovio.simulacroexamenpe.b4xmainpage._datosexamen _k) throws Exception {
        List _datos_examen = null;
        _datos_examen = new List();
        _datos_examen.Initialize();
        if ("0".equals(BA.ObjectToString(starter._settings._get("DatosExamen")))) {
            _datos_examen.Add((Object) (_k));
        } else {
            // Copies the existing stored list before appending, so `_k` always ends up last.
            _datos_examen.AddAll((List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (starter._settings._get("DatosExamen")))));
            _datos_examen.Add((Object) (_k));
        }
        // Replaces the whole entry with the new list's underlying object, which also clears the
        // "0" marker.
        starter._settings._put("DatosExamen", _datos_examen.getObject());
        return "";
    }

    /**
     * Overwrites the totals instead of adding to them, recomputes the percentage, and leaves
     * `NumDeVidas` unchanged.
     */
    public String _setexamresults(int _numintentostotal, int _numaciertosexamentotal) throws Exception {
        _userdata = _getuserdata();
        _userdata.NumIntentosTotal = _numintentostotal;
        _userdata.NumAciertosExamenTotal = _numaciertosexamentotal;
        _userdata.AvancePorcentage = _calcpercentage(_numintentostotal, _numaciertosexamentotal);
        _saveuserdata(_userdata);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports that no sub is handled here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
