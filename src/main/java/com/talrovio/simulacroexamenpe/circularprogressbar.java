/*
 * Draws a circular progress ring with a centered label on a canvas placed over a square base view.
 * _designercreateview reads colors, stroke width and duration from the designer properties and
 * then draws once. _base_resize recomputes the geometry and redraws. Changes of value go through
 * _animateto, which runs a resumable loop. The loop eases the shown value with a quartic curve,
 * redraws about every 10 ms, and ends with an exact draw of the target.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class circularprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares it. It is filled only by the first instance that is
	 * initialized.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _eventname = "";
	public Object _eventtarget = null;
	public B4XCanvas _canvas = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _label = null;
	public float _centerx = 0f;
	public float _centery = 0f;
	public float _radius = 0f;
	public float _strokewidth = 0f;
	public int _colorfull = 0;
	public int _colorempty = 0;
	public B4XViewWrapper _base = null;
	/**
	 * This is the target of the latest animation, set at its start, not the value shown on screen
	 * while the animation runs.
	 */
	public float _currentvalue = 0f;
	/**
	 * Milliseconds added per 100 units of change, on top of a fixed 1000 ms base.
	 */
	public int _duration = 0;
	public dateutils _dateutils = null;
	public main _main = null;
	public ccconfiguracion _ccconfiguracion = null;
	public firebasemessaging _firebasemessaging = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	// Creates the class BA once, caches the subs table and runs Class_Globals
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.circularprogressbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", circularprogressbar.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
public void  _animateto(float _newvalue) throws Exception{
// The resumable sub runs synchronously until its first Sleep, then continues on timer callbacks.
new ResumableSub_AnimateValueTo(this, _newvalue).resume(ba, null);
}
public String  _base_resize(double _width,double _height) throws Exception{
// The base is kept square, so the ring and its label are laid out in the smaller side.
_width = Common.Min(_width,_height);
_height = _width;
_centerx = (float) (_width/(double)2);
_centery = (float) (_height/(double)2);
// The radius is 10dip inside half the side, which leaves room for the stroke.
_radius = (float) (_centerx-Common.DipToCurrent((int) (10)));
_base.SetLayoutAnimated((int) (0),_base.getLeft(),_base.getTop(),(int) (Common.Min(_width,_height)),(int) (Common.Min(_width,_height)));
_canvas.Resize((float) (_width),(float) (_height));
// A 40dip-tall label is centered vertically across the full width.
_label.SetLayoutAnimated((int) (0),(int) (0),(int) (_centery-Common.DipToCurrent((int) (20))),(int) (_width),Common.DipToCurrent((int) (40)));
_drawprogress(_currentvalue);
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_eventtarget = new Object();
_canvas = new B4XCanvas();
_xui = new B4XViewWrapper.XUI();
_label = new B4XViewWrapper();
_centerx = 0f;
_centery = 0f;
_radius = 0f;
_strokewidth = 0f;
_colorfull = 0;
_colorempty = 0;
_base = new B4XViewWrapper();
_currentvalue = 0f;
_duration = 0;
return "";
}
public String  _designercreateview(Object _base1,LabelWrapper _lbl,Map _props) throws Exception{
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base1);
// keep the view square
_base.SetLayoutAnimated((int) (0),_base.getLeft(),_base.getTop(),(int) (Common.Min(_base.getWidth(),_base.getHeight())),(int) (Common.Min(_base.getWidth(),_base.getHeight())));
_colorfull = _xui.PaintOrColorToColor(_props.Get((Object)("ColorFull")));
_colorempty = _xui.PaintOrColorToColor(_props.Get((Object)("ColorEmpty")));
// The designer gives the stroke width in dip, and it is converted to pixels here.
_strokewidth = (float) (Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("StrokeWidth"))))));
_duration = (int) (BA.ObjectToNumber(_props.Get((Object)("Duration"))));
_label = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_centerx = (float) (_base.getWidth()/(double)2);
_centery = (float) (_base.getHeight()/(double)2);
_radius = (float) (_centerx-Common.DipToCurrent((int) (10)));
_canvas.Initialize(_base);
_label.SetTextAlignment("CENTER","CENTER");
_base.AddView((View)(_label.getObject()),(int) (0),(int) (_centery-Common.DipToCurrent((int) (20))),_base.getWidth(),Common.DipToCurrent((int) (40)));
_canvas.Initialize(_base);
_drawprogress(_currentvalue);
return "";
}
public String  _drawprogress(float _value) throws Exception{
B4XCanvas.B4XPath _p = null;
float _length = 0f;
// Each frame clears the whole canvas, then draws the empty ring as the background track.
_canvas.ClearRect(_canvas.getTargetRect());
_canvas.DrawCircle(_centerx,_centery,_radius,_colorempty,Common.False,_strokewidth);
// The label shows the value that is passed in, which during an animation is the eased value and
// not the target.
_label.setText(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("1.0", _value)));
// sweep angle of the filled arc in degrees
_length = (float) ((_value/(double)100)*360);
if (_value<100) { 
_p = new B4XCanvas.B4XPath();
// The wedge starts at -90 degrees, which is the top. Its radius goes past the stroke by 1dip, so
// clipping to it shows only the swept part of the full-color circle.
_p.InitializeArc(_centerx,_centery,_radius+_strokewidth+Common.DipToCurrent((int) (1)),(float) (-90),_length);
_canvas.ClipPath(_p);
_canvas.DrawCircle(_centerx,_centery,(float) (_radius-Common.DipToCurrent((int) (0))),_colorfull,Common.False,(float) (_strokewidth+Common.DipToCurrent((int) (1))));
_canvas.RemoveClip();
 }else {
_canvas.DrawCircle(_centerx,_centery,(float) (_radius-Common.DipToCurrent((int) (0))),_colorfull,Common.False,(float) (_strokewidth+Common.DipToCurrent((int) (1))));
 };
_canvas.Invalidate();
return "";
}
public float  _getcurrentvalue() throws Exception{
return _currentvalue;
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
_eventtarget = _callback;
return "";
}
public String  _setcurrentvalue(float _value) throws Exception{
// Setting the value always animates toward it rather than jumping.
_animateto(_value);
return "";
}
/**
 * t is elapsed ms, b the start, c the change and d the duration. At t=0 it gives b. At t=d/2, t
 * becomes 1 and the second branch gives b+c/2. At t=d it gives b+c.
 */
public float  _easeinoutquart(float _t,float _b,float _c,int _d) throws Exception{
_t = (float) (_t/(double)(_d/(double)2));
if (_t<1) { 
return (float) (_c/(double)2*_t*_t*_t*_t+_b);};
_t = (float) (_t-2);
return (float) (-_c/(double)2*(_t*_t*_t*_t-2)+_b);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded, and every sub name is reported as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Animates from the current value to the new one; stops early when another call changes the target value
public static class ResumableSub_AnimateValueTo extends BA.ResumableSub {
public ResumableSub_AnimateValueTo(circularprogressbar parent,float _newvalue) {
this.parent = parent;
this._newvalue = _newvalue;
}
circularprogressbar parent;
float _newvalue;
int _duration = 0;
long _n = 0L;
float _start = 0f;
float _tempvalue = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_n = DateTime.getNow();
// For example, going from 0 to 50 with _duration 2000 takes 50/100*2000+1000 = 2000 ms.
_duration = (int) (Common.Abs(parent._currentvalue-_newvalue)/(double)100*parent._duration+1000);
_start = parent._currentvalue;
// The target is stored at once, so a later call can overwrite it. This loop detects that overwrite
// at state 4.
parent._currentvalue = _newvalue;
_tempvalue = (float) (0);
break;
case 1:
this.state = 10;
// While time remains, the loop goes to state 3 to draw a frame. Otherwise it goes to state 10 to
// finish.
if (DateTime.getNow()<_n+_duration) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_tempvalue = (float) (parent._easeinoutquart(DateTime.getNow()-_n,_start,_newvalue-_start,_duration));
parent._drawprogress(_tempvalue);
// Sleep gives control back. Execution resumes at state 11 about 10 ms later.
Common.Sleep(ba,this,(int) (10));
this.state = 11;
return;
case 11:
this.state = 4;
break;

case 4:
this.state = 9;
// If another call has changed the parent's target, state 6 returns without a final draw and leaves
// drawing to the newer animation.
if (_newvalue!=parent._currentvalue) {
this.state = 6;
}
break;

case 6:
this.state = 9;
return;

case 9:
this.state = 1;
break;

case 10:
this.state = -1;
// The last eased frame can fall short of the target, so the exact value is drawn here.
parent._drawprogress(parent._currentvalue);
break;
            }
        }
    }
}
}
