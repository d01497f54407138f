/*
 * Turns strings into other strings and back using two fixed character alphabets,
 * `_patron_encripta` and `_patron_busqueda`. Each character's replacement depends on the string's
 * length and on the character's position in it. Characters found in neither alphabet pass through
 * unchanged. The list and map helpers apply `_encrypt` or `_decrypt` to every element, or to the
 * values under four fixed keys. `_initialize` must run first, because it creates the alphabets and
 * initializes the result lists.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cskey extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _patron_busqueda = "";
    public String _patron_encripta = "";
    public List _decryptedlist = null;
    public List _encryptedlist = null;
    public List _cachedlist = null;
    public List _sparelist = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public ccconfiguracion _ccconfiguracion = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.talrovio.simulacroexamenpe.cskey");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cskey.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        // The two alphabets work as a pair. Any change to either one makes previously encrypted
        // text decode differently.
        _patron_busqueda = "{0AZ2e:NOEcwUGl6oSixq1kmyv5CPXarBzJWbFHspK8I4YdhuDnt73QRgMfLVjT9}";
        _patron_encripta = "O{8k1VgIZxAR3UsLD6XBzKyTCEadQfiHvSY:590JFeGMco2NWtw4P7npbhjlmqr}u";
        _decryptedlist = new List();
        _encryptedlist = new List();
        _cachedlist = new List();
        _sparelist = new List();
        return "";
    }

    public String _encrypt(String _data) throws Exception {
        int _endidx = 0;
        String _encrypted = "";
        int _i = 0;
        _endidx = (int) (_data.length() - 1);
        _encrypted = "";
        {
            final int step1 = 1;
            final int limit1 = _endidx;
            // Each character is encrypted with the full length and its own index, so the same
            // letter at two positions can map to different output. An empty string skips the loop
            // and returns "".
            for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int) (0 + _i + step1))) {
                _encrypted = _encrypted + _encryptchar(_data.substring(_i, (int) (_i + 1)), _data.length(), _i);
            }
        }
        return _encrypted;
    }

    // Shifts a character back along patron_Encripta and maps it into patron_Busqueda
    public String _encryptchar(String _s, int _sizeword, int _current) throws Exception {
        int _shift = 0;
        if (_patron_encripta.indexOf(_s) != -1) {
            _shift = 0;
            // Example: with alphabet index 10, length 5 and position 2, the offset is 3, which is
            // positive, so `_shift` is 3.
            if (_patron_encripta.indexOf(_s) - _sizeword - _current > 0) {
                _shift = (int) ((_patron_encripta.indexOf(_s) - _sizeword - _current) % _patron_encripta.length());
            } else {
                // A zero or negative offset stays negative under Java's `%`. For example, index 2,
                // length 5 and position 1 give -4, so `_shift` becomes `_patron_busqueda.length()`
                // - 4. The `%` on the next line keeps the result within the alphabet's range.
                _shift = (int) ((_patron_busqueda.length() + (_patron_encripta.indexOf(_s) - _sizeword - _current) % _patron_encripta.length()));
            }
            _shift = (int) (_shift % _patron_encripta.length());
            _s = _patron_busqueda.substring(_shift, (int) (_shift + 1));
        }
        return _s;
    }

    /**
     * Builds a new map holding only the four fixed keys, each with its value encrypted. Any other
     * keys in `_mymap` are not copied.
     */
    public Map _encryptmap(Map _mymap) throws Exception {
        String _myusername = "";
        String _myage = "";
        String _mygender = "";
        String _myaddress = "";
        Map _goodmap = null;
        _myusername = BA.ObjectToString(_mymap.Get((Object) ("sdgsdf=g021")));
        _myage = BA.ObjectToString(_mymap.Get((Object) ("sgs=dfgsd369")));
        _mygender = BA.ObjectToString(_mymap.Get((Object) ("sgsgsg8=96sdf")));
        _myaddress = BA.ObjectToString(_mymap.Get((Object) ("sdg=sdgsgas58s")));
        _goodmap = new Map();
        _goodmap.Initialize();
        _goodmap.Put((Object) ("sdgsdf=g021"), (Object) (_encrypt(_myusername)));
        _goodmap.Put((Object) ("sgs=dfgsd369"), (Object) (_encrypt(_myage)));
        _goodmap.Put((Object) ("sgsgsg8=96sdf"), (Object) (_encrypt(_mygender)));
        _goodmap.Put((Object) ("sdg=sdgsgas58s"), (Object) (_encrypt(_myaddress)));
        return _goodmap;
    }

    public List _encryptlist(List _mylist) throws Exception {
        int _i1 = 0;
        String _e1 = "";
        // The same `_encryptedlist` instance is cleared and refilled on every call. A list
        // returned earlier therefore changes on the next call.
        _encryptedlist.Clear();
        {
            final int step1 = 1;
            final int limit1 = (int) (_mylist.getSize() - 1);
            for (_i1 = (int) (0); (step1 > 0 && _i1 <= limit1) || (step1 < 0 && _i1 >= limit1); _i1 = ((int) (0 + _i1 + step1))) {
                _e1 = BA.ObjectToString(_mylist.Get(_i1));
                _e1 = _encrypt(_e1);
                // At step `_i1` the list already holds `_i1` items, so inserting at that index
                // appends the item.
                _encryptedlist.InsertAt(_i1, (Object) (_e1));
            }
        }
        return _encryptedlist;
    }

    public String _decrypt(String _data) throws Exception {
        int _endidx = 0;
        String _decrypted = "";
        int _i = 0;
        _endidx = (int) (_data.length() - 1);
        _decrypted = "";
        _i = 0;
        {
            final int step3 = 1;
            final int limit3 = _endidx;
            for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int) (0 + _i + step3))) {
                _decrypted = _decrypted + _decryptchar(_data.substring(_i, (int) (_i + 1)), _data.length(), _i);
            }
        }
        return _decrypted;
    }

    // Shifts a character forward along patron_Busqueda and maps it into patron_Encripta
    public String _decryptchar(String _s, int _sizeword, int _current) throws Exception {
        int _shift = 0;
        if (_patron_busqueda.indexOf(_s) != -1) {
            // Adds back the length and position that `_encryptchar` subtracts. For example,
            // `_patron_busqueda` index 3, length 5 and position 2 select `_patron_encripta` index
            // 10, provided that index is within the alphabet's length.
            _shift = (int) ((_patron_busqueda.indexOf(_s) + _sizeword + _current) % _patron_busqueda.length());
            _s = _patron_encripta.substring(_shift, (int) (_shift + 1));
        }
        return _s;
    }

    public List _decryptlist(List _mylist) throws Exception {
        int _i = 0;
        String _e = "";
        // Like `_encryptlist`, this returns the shared `_decryptedlist`, which each call clears.
        // An empty input yields an empty list.
        _decryptedlist.Clear();
        {
            final int step2 = 1;
            final int limit2 = (int) (_mylist.getSize() - 1);
            for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int) (0 + _i + step2))) {
                _e = BA.ObjectToString(_mylist.Get(_i));
                _e = _decrypt(_e);
                _decryptedlist.InsertAt(_i, (Object) (_e));
            }
        }
        return _decryptedlist;
    }

    /**
     * Mirrors `_encryptmap`, decrypting the values under the same four keys into a new map.
     */
    public Map _decryptmap(Map _mymap) throws Exception {
        String _myusername = "";
        String _myage = "";
        String _mygender = "";
        String _myaddress = "";
        Map _goodmap = null;
        _myusername = BA.ObjectToString(_mymap.Get((Object) ("sdgsdf=g021")));
        _myage = BA.ObjectToString(_mymap.Get((Object) ("sgs=dfgsd369")));
        _mygender = BA.ObjectToString(_mymap.Get((Object) ("sgsgsg8=96sdf")));
        _myaddress = BA.ObjectToString(_mymap.Get((Object) ("sdg=sdgsgas58s")));
        _goodmap = new Map();
        _goodmap.Initialize();
        _goodmap.Put((Object) ("sdgsdf=g021"), (Object) (_decrypt(_myusername)));
        _goodmap.Put((Object) ("sgs=dfgsd369"), (Object) (_decrypt(_myage)));
        _goodmap.Put((Object) ("sgsgsg8=96sdf"), (Object) (_decrypt(_mygender)));
        _goodmap.Put((Object) ("sdg=sdgsgas58s"), (Object) (_decrypt(_myaddress)));
        return _goodmap;
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        // The lists are only created in `_class_globals`, so these `Initialize` calls must follow
        // `innerInitialize`.
        _decryptedlist.Initialize();
        _encryptedlist.Initialize();
        _cachedlist.Initialize();
        _sparelist.Initialize();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports that no sub is handled here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
