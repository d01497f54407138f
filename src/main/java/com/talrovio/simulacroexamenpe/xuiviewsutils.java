/*
 * Holds static view helpers built on XUI. It builds B4XView labels and image views, pads a
 * CustomListView with a filler panel, and sets alpha, bitmap, text and haptic feedback on a
 * wrapped view. _process_globals resets the _initialized flag. _initialize sets it once and does
 * nothing on later calls, and _performhaptic calls it before acting. Alpha and haptic feedback are
 * applied by calling Android View methods reflectively through JavaObject.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static boolean _initialized = false;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public dateutils _dateutils = null;
public com.talrovio.simulacroexamenpe.main _main = null;
public com.talrovio.simulacroexamenpe.ccconfiguracion _ccconfiguracion = null;
public com.talrovio.simulacroexamenpe.firebasemessaging _firebasemessaging = null;
public com.talrovio.simulacroexamenpe.starter _starter = null;
public com.talrovio.simulacroexamenpe.b4xpages _b4xpages = null;
public com.talrovio.simulacroexamenpe.b4xcollections _b4xcollections = null;
public com.talrovio.simulacroexamenpe.httputils2service _httputils2service = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _addbottomfiller(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
// An empty list has no last item to measure, so nothing is added.
if (_clv._getsize()==0) { 
if (true) return "";};
// Only the last item's offset and panel height are needed to find the unused space beneath the
// list content.
customlistview._clvitem _clvi = _clv._getrawlistitem((int) (_clv._getsize()-1));
// Fill the empty space below the last item
if (_clvi.Offset+_clvi.Panel.getHeight()<_clv._asview().getHeight()) { 
// Uses the process-level BA when the caller's BA has one, so the panel is created in the process
// context.
anywheresoftware.b4a.objects.B4XViewWrapper _stub = B4XViewWrapper.XUI.CreatePanel((_ba.processBA!= null)?_ba.processBA:_ba,"stub");
_stub.setColor(_color);
// Example: list view height 800, last item offset 500, panel height 200, and 3 dip at density 1 →
// h = 800 − 500 − 200 − 3 = 97.
int _h = (int) (_clv._asview().getHeight()-_clvi.Offset-_clvi.Panel.getHeight()-xuiviewsutils.mostCurrent.__c.DipToCurrent((int) (3)));
if (B4XViewWrapper.XUI.getIsB4J()) { 
// On B4J the filler is made 5 pixels taller than on Android.
_h = (int) (_h+5);};
_stub.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_stub,"");
// Removes one divider's height from the scroll content, so the filler's divider adds no extra
// scroll.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
public static b4ximageview _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_iv = new b4ximageview();
_iv._initialize(_ba,Common.Null,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel((_ba.processBA!= null)?_ba.processBA:_ba,"");
// Gives the image view a 100×100 dip base panel before designer creation, so it starts with a real
// size.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),xuiviewsutils.mostCurrent.__c.DipToCurrent((int) (100)),xuiviewsutils.mostCurrent.__c.DipToCurrent((int) (100)));
// Passes the designer properties in code: not round, FIT resize, light gray background and zero
// corner radius. The label argument is a wrapper around null.
_iv._designercreateview((Object)(_p.getObject()),(anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Null))),xuiviewsutils.mostCurrent.__c.createMap(new Object[] {(Object)("Round"),(Object)(false),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),xuiviewsutils.mostCurrent.__c.Colors.LightGray,(Object)("CornersRadius"),(Object)(0)}));
return _iv;
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
// Rewraps the native label as a B4XViewWrapper so callers get the cross-platform view API.
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject()));
}
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Repeated calls return at once, so it is cheap to call from every helper.
if (_initialized) { 
return "";
 };
_initialized = true;
return "";
}
public static String  _performhaptic(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v1) throws Exception{
_initialize(_ba);
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v1.getObject())).RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v1,float _transparency) throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v1.getObject())).RunMethod("setAlpha",new Object[]{(Object)(_transparency)});
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v1,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v1.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The cast requires _v1 to wrap an ImageView; FILL gravity then stretches the bitmap over the
// whole view.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v1.getObject()));
_iv.setGravity(xuiviewsutils.mostCurrent.__c.Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v1,Object _text) throws Exception{
// ObjectToCharSequence lets any object, not only strings, be shown as the view's text.
_v1.setText(_ba.ObjectToCharSequence(_text));
return "";
}
}
