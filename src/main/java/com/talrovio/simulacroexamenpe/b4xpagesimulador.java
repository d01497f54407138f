/*
 * Runs a timed multiple-choice practice exam. When the page first appears, it queries the main
 * page's SQLite database for the chosen category and license, draws 40 random rows and shows them
 * one at a time in a BBCode view with four embedded radio buttons. Each answer click scores the
 * checked options, adds a map for each wrong answer to the main page's result list and moves on.
 * After the last question, or when the countdown runs out, the score and time are recorded; the
 * exam is saved only when config state is 1, and the error-list page is requested. Calls to the
 * main page's loadstate, resultlist, examscore and elapsedtime and the config state byte
 * coordinate this page with the others.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

/**
 * B4A page class; implementing SubDelegator lets the runtime route named events either through
 * callSub or through the reflected method table in htSubs.
 */
public class b4xpagesimulador extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by every instance; the first instance fills it in innerInitialize
     * and later instances pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageroot = null;
    public B4XViewWrapper.XUI _xui = null;
    public csdatosusuarios _userdata = null;
    public adshelper _adshelper = null;
    public AdViewWrapper _bannerad = null;
    public AdViewWrapper _bannerad2 = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public String _adunitidinterstitial = "";
    public cstiempo _timeformatter = null;
    public csapisresfull2 _apiclient = null;
    public bctextengine _textengine = null;
    /**
     * Rows of _rowsearchresultdata for the running exam, in the order drawn by
     * _pickrandomquestions; _currentquestionindex indexes into it.
     */
    public List _questionlist = null;
    /**
     * License type name without dashes, used for the title, the random ranges and the timer
     * length.
     */
    public String _category = "";
    /**
     * Set to 40 in class_globals; the last question is index _questioncount-1 in the answer click.
     */
    public int _questioncount = 0;
    public int _currentquestionindex = 0;
    public Timer _timer1 = null;
    /**
     * Start value for the countdown counter (4000) unless the category is ND.
     */
    public int _questiontimems = 0;
    public animatedcounter _animatedcounter1 = null;
    /**
     * Seconds part of the countdown; it goes negative for one tick to signal a wrap, see
     * ResumableSub_Countdown.
     */
    public int _secondsleft = 0;
    /**
     * Hundreds part of the countdown; the counter shows _msremaining plus _secondsleft.
     */
    public int _msremaining = 0;
    public ButtonWrapper _btnresexam = null;
    public ButtonWrapper _btnterminar = null;
    public LabelWrapper _lbldospuntostimer = null;
    public LabelWrapper _lblnunpreguntaexam = null;
    public LabelWrapper _lblrespuestacorrectaexam = null;
    public LabelWrapper _lbltituloactionbar = null;
    public bbcodeview _paneltipoa = null;
    public PanelWrapper _paneltitulo = null;
    public PanelWrapper _pnlcontadortiempo = null;
    public ColorDrawable _whiteoverlay = null;
    public LabelWrapper _lbltema = null;
    public LabelWrapper _lblpregunta = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiores1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiores2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiores3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiores4 = null;
    public LabelWrapper _separator1 = null;
    public LabelWrapper _separator2 = null;
    public LabelWrapper _separator3 = null;
    /**
     * Option texts of the shown question, refreshed by _showquestion and copied into wrong-answer
     * records.
     */
    public String _answer1 = "";
    public String _answer2 = "";
    public String _answer3 = "";
    public String _answer4 = "";
    /**
     * File name for the BBCode image tag; holds noimagen.png when the row's image is not among the
     * assets.
     */
    public String _imagepath = "";
    /**
     * Correct answers so far; reset to 0 when an exam starts, ends or is abandoned.
     */
    public int _correctcount = 0;
    /**
     * Image name saved with wrong answers; empty when the row's image file is missing.
     */
    public String _currentimage = "";
    /**
     * Record filled on a saved exam and handed to _userdata._adddatosexamen.
     */
    public b4xmainpage._datosexamen _examdata = null;
    /**
     * Job reused for each connection test in the lost-connection dialog; it is re-initialized
     * before and released after each attempt.
     */
    public httpjob _connectionjob = null;
    public httpjob _job = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public ccconfiguracion _config = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;
    public b4xpages _pages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA only once per instance, then runs class_globals so every field gets its start
     * value before _initialize goes on.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagesimulador");
            // Only the first instance pays for loading the method table by reflection; htSubs is
            // static.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called directly by reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.talrovio.simulacroexamenpe.b4xpagesimulador.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Starts the resumable sub; it returns at its first wait and the rest runs when the awaited
     * events arrive.
     */
    public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
    /**
     * Loads the question set only when the main page's loadstate is 0. _b4xpage_created, the
     * Terminar button and the Salir path reset it to 0, and this sub sets it to 1 at the end, so a
     * page that simply reappears keeps its current exam.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(com.talrovio.simulacroexamenpe.b4xpagesimulador parent) {
            this.parent = parent;
        }
        com.talrovio.simulacroexamenpe.b4xpagesimulador parent;
        anywheresoftware.b4a.objects.collections.List _resultlp = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Any loadstate other than 0 skips straight to the end state, leaving the questions and timer as
// they are.
if (b4xpages._mainpage(ba)._loadstate==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Dashes are removed so names match those tested in _pickrandomquestions, e.g. "A-IIB" becomes
// "AIIB".
parent._category = parent._stripdashes(b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre);
// Waits for the complete event of _selectsqlquery; result[0] is the list of rows built from the
// query.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._selectsqlquery(b4xpages._mainpage(ba)._tmenulicencias.fkCat,b4xpages._mainpage(ba)._tmenulicencias.pkLic));
this.state = 5;
return;
case 5:
this.state = 4;
_resultlp = (anywheresoftware.b4a.objects.collections.List) result[0];
// Must run before _setcategory, which shows index 0 of this list and starts the timer.
parent._questionlist = parent._pickrandomquestions(_resultlp,parent._questioncount);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("empecemos"));
// The half-second pause lets the progress dialog be drawn before the first question is built.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 6;
return;
case 6:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("65636105","Lista 40: "+BA.NumberToString(parent._questionlist.getSize()),0);
parent._setcategory(parent._category);
// Marks the exam as loaded so later appearances don't draw a new question set.
b4xpages._mainpage(ba)._loadstate = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
    }
/**
 * Pausing the ads while the page is in the background.
 */
public String  _b4xpage_background() throws Exception{
_adshelper._pauseads();
return "";
}
/**
 * Loads the layout and the ads, then builds the labels, separators and radio buttons that the
 * BBCode text in _setquestionhtml embeds by name. Each key put into the view map must match a
 * [View=...] tag there, or the view won't be placed.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageroot = _root1;
_pageroot.LoadLayout("SimuladorPage",ba);
_loadads();
// The text engine must exist before it is handed to the BBCode view.
_textengine._initialize(ba,_root1);
_paneltipoa._settextengine(_textengine);
// Each view's event name equals the key it is registered under below.
_lbltema.Initialize(ba,"lblTemaDeExam1");
_lbltema.setText(BA.ObjectToCharSequence(""));
// A zero-duration SetLayoutAnimated only sets the size: a 10 dip tall label.
_lbltema.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lblpregunta.Initialize(ba,"lblPreguntaDeExam1");
_lblpregunta.setText(BA.ObjectToCharSequence(""));
_lblpregunta.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_radiores1.Initialize(ba,"rbtnRes1");
_radiores1.setText(BA.ObjectToCharSequence(""));
// Each radio button is a 35 by 35 dip square at 5,5, sized to sit inline before its answer text.
_radiores1.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_radiores2.Initialize(ba,"rbtnRes2");
_radiores2.setText(BA.ObjectToCharSequence(""));
_radiores2.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_radiores3.Initialize(ba,"rbtnRes3");
_radiores3.setText(BA.ObjectToCharSequence(""));
_radiores3.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_radiores4.Initialize(ba,"rbtnRes4");
_radiores4.setText(BA.ObjectToCharSequence(""));
_radiores4.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_separator1.Initialize(ba,"btnSeparate1");
_separator1.setText(BA.ObjectToCharSequence(" "));
// Separators are 96% of the screen width and 1 dip tall, drawn as thin lines between the answers.
_separator1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_separator2.Initialize(ba,"btnSeparate2");
_separator2.setText(BA.ObjectToCharSequence(" "));
_separator2.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_separator3.Initialize(ba,"btnSeparate3");
_separator3.setText(BA.ObjectToCharSequence(" "));
_separator3.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_paneltipoa._getviews().Put((Object)("lblTemaDeExam1"),(Object)(_lbltema.getObject()));
_paneltipoa._getviews().Put((Object)("lblPreguntaDeExam1"),(Object)(_lblpregunta.getObject()));
_paneltipoa._getviews().Put((Object)("btnSeparate1"),(Object)(_separator1.getObject()));
_paneltipoa._getviews().Put((Object)("btnSeparate2"),(Object)(_separator2.getObject()));
_paneltipoa._getviews().Put((Object)("btnSeparate3"),(Object)(_separator3.getObject()));
_paneltipoa._getviews().Put((Object)("rbtnRes1"),(Object)(_radiores1.getObject()));
_paneltipoa._getviews().Put((Object)("rbtnRes2"),(Object)(_radiores2.getObject()));
_paneltipoa._getviews().Put((Object)("rbtnRes3"),(Object)(_radiores3.getObject()));
_paneltipoa._getviews().Put((Object)("rbtnRes4"),(Object)(_radiores4.getObject()));
// White at alpha 200 with corner radius 360.
_whiteoverlay.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (360));
// Alpha 8 leaves the separator lines almost transparent.
_separator1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (8),(int) (248),(int) (248),(int) (255)));
_separator2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (8),(int) (248),(int) (248),(int) (255)));
_separator3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (8),(int) (248),(int) (248),(int) (255)));
// Resetting loadstate makes the next Appear load a fresh question set.
b4xpages._mainpage(ba)._loadstate = 0;
// Transparent backgrounds let the radio buttons blend into the BBCode view.
_radiores1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_radiores2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_radiores3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_radiores4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Only logs.
 */
public String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67077889","BannerAd_AdClosed",0);
return "";
}
public String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67143425","BannerAd_AdOpened",0);
return "";
}
/**
 * Codes parsed as 0 or 2 start the main page's connection check. Codes 1 or 3 set config state 1, the
 * same as a received banner.
 */
public String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67012353","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
// _parseerrorcode is called again for each test; any parsed code other than 0 to 3 only produces
// the log line.
if (_config._parseerrorcode(ba,_errorcode)==0) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (_config._parseerrorcode(ba,_errorcode)==1) { 
_config._setstate(ba,(byte) (1));
 };
if (_config._parseerrorcode(ba,_errorcode)==2) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (_config._parseerrorcode(ba,_errorcode)==3) { 
_config._setstate(ba,(byte) (1));
 };
return "";
}
/**
 * A received banner counts as a working connection; state 1 is what lets a finished exam be saved.
 */
public String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("66946817","BannerAd_ReceiveAd",0);
_config._setstate(ba,(byte) (1));
return "";
}
/**
 * Starts the answer-handling state machine; it returns at its first wait.
 */
public void  _btnresexam_click() throws Exception{
ResumableSub_btnResExam_Click rsub = new ResumableSub_btnResExam_Click(this);
rsub.resume(ba, null);
}
/**
 * Two branches share one shape: before the last question, checked options are scored and the next
 * question is shown, with an interstitial check at index 20 and a lost-connection dialog while
 * config state is 0. On the last question, the exam is scored, saved when state is 1, and the page
 * state is reset.
 */
public static class ResumableSub_btnResExam_Click extends BA.ResumableSub {
public ResumableSub_btnResExam_Click(com.talrovio.simulacroexamenpe.b4xpagesimulador parent) {
this.parent = parent;
}
com.talrovio.simulacroexamenpe.b4xpagesimulador parent;
/**
 * Wrong-answer record; Initialize is called before filling each record so every added entry gets
 * its own map.
 */
anywheresoftware.b4a.objects.collections.Map _maprespues = null;
/**
 * Button chosen in the lost-connection dialog, compared with POSITIVE and NEGATIVE.
 */
int _resultspc = 0;
httpjob _k = null;
byte _resultes = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_maprespues = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
this.state = 158;
// With 40 questions, indexes 0 to 38 take this branch and index 39 takes the last-question branch.
if ((parent._currentquestionindex<parent._questioncount-1)) { 
this.state = 3;
}else {
this.state = 88;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 46;
// With nothing checked, a toast is shown and _showquestion runs again on the same index, so the
// question stays unanswered.
if (parent._radiores1.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores2.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores3.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 45;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
// Each of the four options is checked separately, so every checked option is scored or recorded.
if (parent._radiores1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// The label holds the row's ResCorrect key, e.g. "res2", so the choice is right only when that key
// equals "res1" exactly.
if (parent._checkanswer("res1",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 14:
this.state = 15;
_maprespues.Initialize();
// A record holds the question number label text, topic, title, image name, the chosen answer text
// and the correct answer text.
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer1));
// Turns the stored key into its answer text for the record.
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 25;
if (parent._radiores2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (parent._checkanswer("res2",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 23:
this.state = 24;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer2));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 34;
if (parent._radiores3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if (parent._checkanswer("res3",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 32:
this.state = 33;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer3));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 43;
if (parent._radiores4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 42;
if (parent._checkanswer("res4",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 41:
this.state = 42;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer4));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 46;
// The index advances only after at least one option was checked.
parent._currentquestionindex = parent._currentquestionindex+1;
 if (true) break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Selecciona Al MENOS 1 RESPUESTA"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.LogImpl("66619232","pidiendo pregunta : "+BA.NumberToString((parent._currentquestionindex+1)),0);
// Renders the question at the current index and unchecks all options; without a checked option
// this redraws the same question.
parent._showquestion(parent._currentquestionindex);
 if (true) break;

case 47:
this.state = 60;
// After the 20th question is answered the index becomes 20, and an interstitial is considered
// once.
if (20 == parent._currentquestionindex) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 59;
// No interstitial when the user's attempt count is a multiple of 10.
if (parent._userdata._isattemptsmultipleof10()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 52;
}else {
this.state = 58;
}if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 56;
// Shown only if already loaded; LoadAd then prepares the next one either way.
if (parent._interstitialad.getReady()) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._interstitialad.Show(ba);
 if (true) break;

case 56:
this.state = 59;
parent._interstitialad.LoadAd(ba);
 if (true) break;

case 58:
this.state = 59;
 if (true) break;

case 59:
this.state = 60;
 if (true) break;

case 60:
this.state = 86;
// Config state 0 means the last connection check or ad load failed, so the loop below runs until
// the state changes or the user leaves.
if (parent._config._getstate(ba)==0) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
if (true) break;

case 63:
this.state = 85;
// Loop head: the end of each pass jumps back here, so the dialog repeats for as long as config
// state stays 0, the value the failed checks below set, until Salir leaves it.
if (parent._config._getstate(ba)==0) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
// A short pause before each dialog.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 159;
return;
case 159:
this.state = 66;
anywheresoftware.b4a.keywords.Common.LogImpl("66619253","conectando a internet...",0);
// Positive button retries, negative button leaves; the empty cancel text gives no third button,
// and the dialog is not cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Se perdi\u00f3 tu conexi\u00f3n a internet!"),BA.ObjectToCharSequence(":o"),"Intentar nuevamente","","Salir",anywheresoftware.b4a.keywords.Common.Application.getIcon(),ba,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 160;
return;
case 160:
this.state = 66;
// result[0] of msgbox_result is the DialogResponse value.
_resultspc = (Integer) result[0];
if (true) break;

case 66:
this.state = 81;
if (_resultspc == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
this.state = 80;
// A quick network check first; only with a network present is a real download tried.
if (parent._config._isconnected(ba)) { 
this.state = 71;
}else {
this.state = 79;
}if (true) break;

case 71:
this.state = 72;
anywheresoftware.b4a.keywords.Common.LogImpl("66619258","Metodo Verificar Conexi\u00f3n LLAMADO MENU ",0);
// Re-initialized on each attempt with an empty job name and this page as target, since it is
// released after every try.
parent._connectionjob._initialize(ba,"",parent);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Conectando..."));
parent._connectionjob._download("https://www.google.com/");
parent._connectionjob._getrequest().setTimeout((int) (5000));
// Waits for jobdone from this job only; the job object itself is checked below.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(parent._connectionjob));
this.state = 161;
return;
case 161:
this.state = 72;
_k = (httpjob) result[0];
if (true) break;

case 72:
this.state = 77;
// A successful download means the connection is back.
if (parent._connectionjob._success) { 
this.state = 74;
}else {
this.state = 76;
}if (true) break;

case 74:
this.state = 77;
anywheresoftware.b4a.keywords.Common.LogImpl("66619266","Verificar_Internet: SI ",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Conectado"),anywheresoftware.b4a.keywords.Common.False);
// State 1 ends the loop at its next head check.
parent._config._setstate(ba,(byte) (1));
 if (true) break;

case 76:
this.state = 77;
// State stays 0, so the dialog is shown again.
parent._config._setstate(ba,(byte) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("66619271","Verificar_Internet: NO ",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Verifique su conexi\u00f3n"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 77:
this.state = 80;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Releasing the job lets the next attempt initialize it again.
parent._connectionjob._release();
 if (true) break;

case 79:
this.state = 80;
// No network, so the dialog is shown again.
parent._config._setstate(ba,(byte) (0));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No tiene conexi\u00f3n a internet"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 84;
// Salir abandons the exam, resets its state and costs one life.
if (_resultspc == anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
anywheresoftware.b4a.keywords.Common.LogImpl("66619284",BA.NumberToString(b4xpages._mainpage(ba)._resultlist.getSize()),0);
// Clears the drawn questions and the wrong answers before the counters are reset.
parent._questionlist.Clear();
b4xpages._mainpage(ba)._resultlist.Clear();
// Stops the timer and stores the time as the main page's elapsedtime.
parent._recordelapsedtime();
parent._correctcount = (int) (0);
parent._currentquestionindex = (int) (0);
parent._currentimage = "";
parent._radiores1.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores2.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores3.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores4.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Abandoning costs one life.
parent._userdata._loselives((int) (1));
// State stays 0 so the next exam also starts from a failed connection state.
parent._config._setstate(ba,(byte) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Cerrando..."));
// The closing dialog stays up for three seconds, then one more second passes before leaving.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (3000));
this.state = 162;
return;
case 162:
this.state = 84;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 163;
return;
case 163:
// Salir leaves the loop, so the closed page asks no more.
this.state = 85;
// The next Appear will load a fresh question set.
b4xpages._mainpage(ba)._loadstate = 0;
b4xpages._vvv1(ba,b4xpages._mainpage(ba)._simulador);
 if (true) break;

case 84:
// Returns to the loop head, which tests config state again.
this.state = 63;
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 158;
 if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 157;
// On the last question the same check applies: without a choice a toast is shown and nothing is
// scored.
if (parent._radiores1.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores2.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores3.getChecked()==anywheresoftware.b4a.keywords.Common.True || parent._radiores4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 91;
}else {
this.state = 156;
}if (true) break;

case 91:
this.state = 92;
if (true) break;

case 92:
this.state = 101;
if (parent._radiores1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
this.state = 100;
if (parent._checkanswer("res1",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 97:
this.state = 100;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 99:
this.state = 100;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer1));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 100:
this.state = 101;
 if (true) break;

case 101:
this.state = 110;
if (parent._radiores2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
this.state = 109;
if (parent._checkanswer("res2",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
this.state = 109;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 108:
this.state = 109;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer2));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 109:
this.state = 110;
 if (true) break;

case 110:
this.state = 119;
if (parent._radiores3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 112;
}if (true) break;

case 112:
this.state = 113;
if (true) break;

case 113:
this.state = 118;
if (parent._checkanswer("res3",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 115;
}else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 117:
this.state = 118;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer3));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 118:
this.state = 119;
 if (true) break;

case 119:
this.state = 128;
if (parent._radiores4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
if (true) break;

case 122:
this.state = 127;
if (parent._checkanswer("res4",parent._lblrespuestacorrectaexam.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
this.state = 127;
parent._correctcount = parent._correctcount+1;
 if (true) break;

case 126:
this.state = 127;
_maprespues.Initialize();
_maprespues.Put((Object)("NumeroPreguntaLista20"),(Object)(parent._lblnunpreguntaexam.getText()));
_maprespues.Put((Object)("tema"),(Object)(parent._lbltema.getText()));
_maprespues.Put((Object)("title"),(Object)(parent._lblpregunta.getText()));
_maprespues.Put((Object)("imagen"),(Object)(parent._currentimage));
_maprespues.Put((Object)("ResUsuario"),(Object)(parent._answer4));
_maprespues.Put((Object)("ResCorrecta"),(Object)(parent._getanswerbykey(parent._lblrespuestacorrectaexam.getText())));
b4xpages._mainpage(ba)._resultlist.Add(_maprespues.getObject());
 if (true) break;

case 127:
this.state = 128;
 if (true) break;

case 128:
this.state = 129;
// Stops the timer before scoring so no tick can end the exam a second time.
parent._recordelapsedtime();
b4xpages._mainpage(ba)._examscore = parent._correctcount;
// The score is added to the user's history whether or not the exam is saved below.
parent._userdata._addexamscore(b4xpages._mainpage(ba)._examscore);
 if (true) break;

case 129:
this.state = 154;
// Only state 1 saves the exam. Either state opens the results page and resets the answers below.
if (parent._config._getstate(ba)==1) { 
this.state = 131;
}else {
this.state = 153;
}if (true) break;

case 131:
this.state = 132;
// The grading dialog cannot be cancelled by the user.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Calificando..."),anywheresoftware.b4a.keywords.Common.False);
parent._examdata.Initialize();
parent._examdata.tListRes = b4xpages._mainpage(ba)._resultlist;
parent._examdata.tNota = parent._correctcount;
parent._examdata.tTipoLicencia = parent._category;
parent._examdata.tTiempo = b4xpages._mainpage(ba)._elapsedtime;
// Date and time in DateTime's current formats, joined by two spaces.
parent._examdata.tFecha = DateTime.Date(DateTime.getNow())+"  "+DateTime.Time(DateTime.getNow());
// Stores the finished exam, including the wrong-answer list, in the user's data.
parent._userdata._adddatosexamen(parent._examdata);
if (true) break;

case 132:
this.state = 151;
// A stored Usuario other than "0" sends only when _issendable allows; the value "0" always sends.
if ("0".equals(BA.ObjectToString(starter._settings._get("Usuario")))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 134;
}else {
this.state = 146;
}if (true) break;

case 134:
this.state = 135;
if (true) break;

case 135:
this.state = 144;
if (parent._userdata._issendable()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 137;
}else {
this.state = 139;
}if (true) break;

case 137:
this.state = 144;
anywheresoftware.b4a.keywords.Common.LogImpl("66619430","Todavia No envio Al Servidor",0);
 if (true) break;

case 139:
this.state = 140;
anywheresoftware.b4a.keywords.Common.LogImpl("66619433","Enviando al Sevidor",0);
// Waits for the server call; its result byte is -1 on failure, which is only logged.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (parent._apiclient._insertenviarservidor((int) (1),b4xpages._mainpage(ba)._examscore)));
this.state = 164;
return;
case 164:
this.state = 140;
_resultes = (Byte) result[0];
if (true) break;

case 140:
this.state = 143;
if (_resultes==-1) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
anywheresoftware.b4a.keywords.Common.LogImpl("66619437","No se pudo hacer UPDATE",0);
 if (true) break;

case 143:
this.state = 144;
 if (true) break;

case 144:
this.state = 151;
 if (true) break;

case 146:
this.state = 147;
anywheresoftware.b4a.keywords.Common.LogImpl("66619443","Enviando al Sevidor",0);
// Same call as the branch above, without the _issendable check.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (parent._apiclient._insertenviarservidor((int) (1),b4xpages._mainpage(ba)._examscore)));
this.state = 165;
return;
case 165:
this.state = 147;
_resultes = (Byte) result[0];
if (true) break;

case 147:
this.state = 150;
if (_resultes==-1) { 
this.state = 149;
}if (true) break;

case 149:
this.state = 150;
anywheresoftware.b4a.keywords.Common.LogImpl("66619447","No se pudo hacer UPDATE",0);
 if (true) break;

case 150:
this.state = 151;
 if (true) break;

case 151:
this.state = 154;
// Keeps the grading dialog visible for two seconds before the results page is requested.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2000));
this.state = 166;
return;
case 166:
this.state = 154;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
b4xpages._vvvv2(ba,"Page ListaErrores");
b4xpages._vvv1(ba,b4xpages._mainpage(ba)._simulador);
 if (true) break;

case 153:
this.state = 154;
// The exam is not saved, but its results are shown and the page closes, as after a saved one.
b4xpages._vvvv2(ba,"Page ListaErrores");
b4xpages._vvv1(ba,b4xpages._mainpage(ba)._simulador);
 if (true) break;

case 154:
this.state = 157;
// Runs after either save branch, so the next exam starts with no questions, a zero score and no
// checked option.
parent._questionlist.Clear();
parent._correctcount = (int) (0);
parent._currentquestionindex = (int) (0);
parent._radiores1.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores2.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores3.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 156:
this.state = 157;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Selecciona Al MENOS 1 RESPUESTA"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 157:
this.state = 158;
 if (true) break;

case 158:
this.state = -1;
// Runs at the end of every click.
anywheresoftware.b4a.keywords.Common.LogImpl("66619501","Errores: "+BA.NumberToString(b4xpages._mainpage(ba)._resultlist.getSize()),0);
if (true) break;

            }
        }
    }
}
/**
 * Stops the countdown and marks the exam for reloading; the wrong-answer list is left as it is.
 */
public String  _btnterminar_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
b4xpages._mainpage(ba)._loadstate = 0;
b4xpages._vvv1(ba,b4xpages._mainpage(ba)._simulador);
return "";
}
/**
 * Case-sensitive exact comparison; _selectedres must not be null.
 */
public boolean  _checkanswer(String _selectedres,String _correctres) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("66684673","Son inguales- resU:"+_selectedres+" = "+_correctres,0);
if (_selectedres.equals(_correctres)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("66684675","Si",0);
return true;
 }
anywheresoftware.b4a.keywords.Common.LogImpl("66684678","NO",0);
return false;
}
/**
 * Gives every field its start value; runs from innerInitialize, so helper objects exist before
 * _initialize initializes them.
 */
public String  _class_globals() throws Exception{
_pageroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_userdata = new com.talrovio.simulacroexamenpe.csdatosusuarios();
_adshelper = new com.talrovio.simulacroexamenpe.adshelper();
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bannerad2 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_adunitidinterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
_timeformatter = new com.talrovio.simulacroexamenpe.cstiempo();
_apiclient = new com.talrovio.simulacroexamenpe.csapisresfull2();
_textengine = new com.talrovio.simulacroexamenpe.bctextengine();
_questionlist = new anywheresoftware.b4a.objects.collections.List();
_category = "";
// 40 questions: 20 from a lower and 20 from an upper index range, see _pickrandomquestions.
_questioncount = (int) (40);
_currentquestionindex = (int) (0);
_timer1 = new anywheresoftware.b4a.objects.Timer();
// 4000 shows as a 40-minute style counter; see ResumableSub_Countdown.
_questiontimems = (int) (4000);
_animatedcounter1 = new com.talrovio.simulacroexamenpe.animatedcounter();
_secondsleft = (int) (0);
_msremaining = (int) (0);
_btnresexam = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnterminar = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbldospuntostimer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnunpreguntaexam = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrespuestacorrectaexam = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltituloactionbar = new anywheresoftware.b4a.objects.LabelWrapper();
_paneltipoa = new com.talrovio.simulacroexamenpe.bbcodeview();
_paneltitulo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcontadortiempo = new anywheresoftware.b4a.objects.PanelWrapper();
_whiteoverlay = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lbltema = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpregunta = new anywheresoftware.b4a.objects.LabelWrapper();
_radiores1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiores2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiores3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiores4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_separator1 = new anywheresoftware.b4a.objects.LabelWrapper();
_separator2 = new anywheresoftware.b4a.objects.LabelWrapper();
_separator3 = new anywheresoftware.b4a.objects.LabelWrapper();
_answer1 = "";
_answer2 = "";
_answer3 = "";
_answer4 = "";
_imagepath = "";
_correctcount = (int) (0);
_currentimage = "";
_examdata = new com.talrovio.simulacroexamenpe.b4xmainpage._datosexamen();
_connectionjob = new com.talrovio.simulacroexamenpe.httpjob();
_job = new com.talrovio.simulacroexamenpe.httpjob();
return "";
}
/**
 * Linear scan comparing each element as a number; an empty list gives limit -1, so the loop is
 * skipped and false is returned.
 */
public boolean  _containsindex(anywheresoftware.b4a.objects.collections.List _list,int _indice) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if ((int) BA.ObjectToNumber(_list.Get(_i))==_indice) { 
return true;
 }
 }
};
return false;
}
/**
 * Packs one query row into a _rowsearchresultdata; Res1 to Res4 are the option texts and
 * ResCorrect is the key of the right one.
 */
public com.talrovio.simulacroexamenpe.b4xmainpage._rowsearchresultdata  _buildrowdata(int _intnumpreg,String _strtema,String _strtitulo,String _strimg,String _strrescorrect,String _strres1,String _strres2,String _strres3,String _strres4) throws Exception{
com.talrovio.simulacroexamenpe.b4xmainpage._rowsearchresultdata _row = null;
_row = new com.talrovio.simulacroexamenpe.b4xmainpage._rowsearchresultdata();
_row.Initialize();
_row.NumPreg = _intnumpreg;
_row.Tema = _strtema;
_row.Titulo = _strtitulo;
_row.img = _strimg;
_row.ResCorrect = _strrescorrect;
_row.Res1 = _strres1;
_row.Res2 = _strres2;
_row.Res3 = _strres3;
_row.Res4 = _strres4;
return _row;
}
/**
 * Maps "res1" to "res3" to their answer texts.
 */
public String  _getanswerbykey(String _key) throws Exception{
if (_key.equals("res1")) { 
return _answer1;
 }
if (_key.equals("res2")) { 
return _answer2;
 }
if (_key.equals("res3")) { 
return _answer3;
 }
// any other key falls back to the fourth answer
return _answer4;
}
/**
 * Removes every dash, e.g. "B-IIC" becomes "BIIC"; a null string throws.
 */
public String  _stripdashes(String _str) throws Exception{
return _str.replace("-","");
}
/**
 * Called by each timer tick with 1.
 */
public void  _countdown(int _sec) throws Exception{
ResumableSub_Countdown rsub = new ResumableSub_Countdown(this,_sec);
rsub.resume(ba, null);
}
/**
 * The counter shows _msremaining plus _secondsleft and moves like a minutes-seconds clock. With
 * 4000 and 0, the first tick shows 4000 and sets seconds to -1. The next tick wraps to 59 and
 * 3900, showing 3959, then 3958 down to 3900, then 3859. When both parts reach 0, the exam ends:
 * time and score are recorded, the exam is saved when state is 1, an interstitial may show, and
 * the state is reset.
 */
public static class ResumableSub_Countdown extends BA.ResumableSub {
public ResumableSub_Countdown(com.talrovio.simulacroexamenpe.b4xpagesimulador parent,int _sec) {
this.parent = parent;
this._sec = _sec;
}
com.talrovio.simulacroexamenpe.b4xpagesimulador parent;
int _sec;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 21;
// A negative _secondsleft means the previous tick passed 0, so this tick wraps.
if (parent._secondsleft>=0) { 
this.state = 3;
}else {
this.state = 20;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 18;
// Both parts at 0 means time is up.
if (parent._msremaining==0 && parent._secondsleft==0) { 
this.state = 6;
}else {
this.state = 17;
}if (true) break;

case 6:
this.state = 7;
parent._animatedcounter1._setvalue((int) (0));
// Stops the timer, so no further ticks arrive after the exam ends.
parent._recordelapsedtime();
b4xpages._mainpage(ba)._examscore = parent._correctcount;
parent._userdata._addexamscore(b4xpages._mainpage(ba)._examscore);
if (true) break;

case 7:
this.state = 12;
// As in the answer click, only state 1 saves the exam and requests the results page; otherwise the
// exam just resets.
if (parent._config._getstate(ba)==1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Calificando..."),anywheresoftware.b4a.keywords.Common.False);
parent._examdata.Initialize();
parent._examdata.tListRes = b4xpages._mainpage(ba)._resultlist;
parent._examdata.tNota = parent._correctcount;
parent._examdata.tTipoLicencia = parent._category;
parent._examdata.tTiempo = b4xpages._mainpage(ba)._elapsedtime;
parent._examdata.tFecha = DateTime.Date(DateTime.getNow())+"  "+DateTime.Time(DateTime.getNow());
parent._userdata._adddatosexamen(parent._examdata);
// Keeps the grading dialog visible for two seconds before the results page is requested.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2000));
this.state = 22;
return;
case 22:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
b4xpages._vvvv2(ba,"Page ListaErrores");
b4xpages._vvv1(ba,b4xpages._mainpage(ba)._simulador);
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 15;
// Shown only if loaded; LoadAd then prepares the next one.
if (parent._interstitialad.getReady()) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._interstitialad.Show(ba);
 if (true) break;

case 15:
this.state = 18;
parent._interstitialad.LoadAd(ba);
// Clears the questions and restores the generic title; the wrong-answer list stays for the results
// page.
parent._questionlist.Clear();
parent._lbltituloactionbar.setText(BA.ObjectToCharSequence("Simulacro del examen de conocimientos"));
parent._correctcount = (int) (0);
parent._currentquestionindex = (int) (0);
parent._radiores1.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores2.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores3.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._radiores4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 18;
// Still counting within the current hundred, e.g. 3900 plus 42 shows 3942.
parent._animatedcounter1._setvalue((int) (parent._msremaining+parent._secondsleft));
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
// Wrap: 59 seconds and one hundred less, e.g. 3900 becomes 3800 plus 59, showing 3859.
parent._secondsleft = (int) (59);
parent._msremaining = (int) (parent._msremaining-100);
parent._animatedcounter1._setvalue((int) (parent._msremaining+parent._secondsleft));
 if (true) break;

case 21:
this.state = -1;
// Runs on every tick, including the wrap and the final one, so the wrap tick leaves 58.
parent._secondsleft = (int) (parent._secondsleft-_sec);
if (true) break;

            }
        }
    }
}
/**
 * _index must be below the list size or Get throws. Unchecks the options, fills the labels, picks
 * the image, renders the BBCode and stores the correct key for scoring.
 */
public String  _showquestion(int _index) throws Exception{
com.talrovio.simulacroexamenpe.b4xmainpage._rowsearchresultdata _row = null;
_radiores1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiores2.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiores3.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiores4.setChecked(anywheresoftware.b4a.keywords.Common.False);
_row = (com.talrovio.simulacroexamenpe.b4xmainpage._rowsearchresultdata) (_questionlist.Get(_index));
// Shows e.g. "Pregunta 3/40" for index 2 of 40 rows.
_lblnunpreguntaexam.setText(BA.ObjectToCharSequence("   Pregunta "+BA.NumberToString(_index+1)+"/"+BA.NumberToString(_questionlist.getSize())));
_lbltema.setText(BA.ObjectToCharSequence("TEMA: "+_row.Tema));
_lblpregunta.setText(BA.ObjectToCharSequence(_row.Titulo));
// The image must be an asset file; otherwise the placeholder is shown and no image is saved with
// wrong answers.
if (File.Exists(File.getDirAssets(),_row.img)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("66094870","ruta: "+_row.img+" existe",0);
// Both fields take the row's file name.
_currentimage = _imagepath = _row.img;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("66094876","ruta: "+_row.img+"No existe",0);
_currentimage = "";
_imagepath = "noimagen.png";
 };
_answer1 = _row.Res1;
_answer2 = _row.Res2;
_answer3 = _row.Res3;
_answer4 = _row.Res4;
_setquestionhtml(_lbltema.getText(),_lblpregunta.getText(),_imagepath,_answer1,_answer2,_answer3,_answer4);
// This label's text is the key read by _checkanswer and _getanswerbykey in the answer click.
_lblrespuestacorrectaexam.setText(BA.ObjectToCharSequence(_row.ResCorrect));
anywheresoftware.b4a.keywords.Common.LogImpl("66094894","Respuesta Correcta: "+_lblrespuestacorrectaexam.getText()+"<----",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67340033","Closed",0);
return "";
}
public String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67405569","Opened",0);
return "";
}
/**
 * Failures are only logged; LoadAd is retried after each show or attempt elsewhere.
 */
public String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67274497","Failed: "+_errorcode,0);
return "";
}
public String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67208961","IAd received. Now wait for the right moment to show the ad.",0);
return "";
}
/**
 * innerInitialize runs first so the BA and the field objects exist. Then the helpers are
 * initialized. Re-initializing the main page's result list empties the wrong answers from any
 * earlier exam.
 */
public Object _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_adshelper._initialize(ba);
_userdata._initialize(ba);
_timeformatter._initialize(ba);
_apiclient._initialize(ba);
_questionlist.Initialize();
b4xpages._mainpage(ba)._resultlist.Initialize();
return this;
}
/**
 * Creates the banner and interstitial. Their event prefixes, BannerAd and iad, route ad events to
 * the matching subs here.
 */
public String  _loadads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _adconfig = null;
_adconfig = new anywheresoftware.b4a.objects.collections.Map();
// Map with native, width and height keys from the ads helper.
_adconfig = _adshelper._getadssize();
// The banner unit ID depends on whether the user data object is initialized.
if (_userdata._initialized) { 
_bannerad.Initialize2(ba,"BannerAd","YOUR_BANNER_AD_UNIT_ID",_adconfig.Get((Object)("native")));
 }else {
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_adconfig.Get((Object)("native")));
 };
// Placed at the bottom edge: its top is the full screen height minus the banner height.
_pageroot.AddView((View)(_bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(double)(BA.ObjectToNumber(_adconfig.Get((Object)("height"))))),(int)(BA.ObjectToNumber(_adconfig.Get((Object)("width")))),(int)(BA.ObjectToNumber(_adconfig.Get((Object)("height")))));
_bannerad.LoadAd();
if (_userdata._initialized) { 
_interstitialad.Initialize(ba,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
 }else {
_interstitialad.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 };
// Loaded now so it can be ready by the 20th question.
_interstitialad.LoadAd(ba);
return "";
}
/**
 * Logged only.
 */
public String  _openad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67536641","OpenAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _openad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67471105","OpenAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Draws 20 distinct indexes from a lower range and 20 from an upper range of the source, which the
 * query sorted by pg_NumPreg. Rnd excludes its upper bound. For AI the ranges are 1 to 99 and 101
 * to size-1. For the other A categories they are 1 to 199 and 201 to size-1, for BIIC 1 to 203 and
 * 205 to size-1, otherwise 1 to 103 and 105 to size-1. Each upper range needs at least 20 indexes,
 * e.g. 121 rows for AI, or the retry loop cannot finish.
 */
public anywheresoftware.b4a.objects.collections.List  _pickrandomquestions(anywheresoftware.b4a.objects.collections.List _source,int _count) throws Exception{
anywheresoftware.b4a.objects.collections.List _selected = null;
anywheresoftware.b4a.objects.collections.List _selectedindexes = null;
int _i = 0;
boolean _isunique = false;
int _randomindex = 0;
_selected = new anywheresoftware.b4a.objects.collections.List();
_selected.Initialize();
// indexes already taken, to avoid repeating a question
_selectedindexes = new anywheresoftware.b4a.objects.collections.List();
_selectedindexes.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("66225930","categoria: "+_category,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// The A family uses ranges split at 100 for AI and at 200 for the rest.
if ((_category.equals("AI") || _category.equals("AIIA") || _category.equals("AIIB") || _category.equals("AIIIA") || _category.equals("AIIIB") || _category.equals("AIIIC"))) { 
if (_category.equals("AI")) { 
{
final int step288 = 1;
final int limit288 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit288 ;_i = _i + step288 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
// Retries until it finds an index not drawn yet; with 20 draws from 99 values, repeats are rare.
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (100));
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
{
final int step302 = 1;
final int limit302 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit302 ;_i = _i + step302 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (101),_source.getSize());
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
 }else {
{
final int step316 = 1;
final int limit316 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit316 ;_i = _i + step316 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (200));
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
{
final int step330 = 1;
final int limit330 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit330 ;_i = _i + step330 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (201),_source.getSize());
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
 };
 }else if(_category.equals("BIIC")) { 
{
final int step352 = 1;
final int limit352 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit352 ;_i = _i + step352 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (204));
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
{
final int step366 = 1;
final int limit366 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit366 ;_i = _i + step366 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (205),_source.getSize());
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
 }else {
{
final int step380 = 1;
final int limit380 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit380 ;_i = _i + step380 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (104));
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
{
final int step394 = 1;
final int limit394 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit394 ;_i = _i + step394 ) {
_isunique = anywheresoftware.b4a.keywords.Common.False;
while (_isunique==anywheresoftware.b4a.keywords.Common.False) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (105),_source.getSize());
if (_containsindex(_selectedindexes,_randomindex)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedindexes.Add((Object)(_randomindex));
_selected.Add(_source.Get(_randomindex));
_isunique = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 }
};
 };
return _selected;
}
/**
 * Starts the query and returns its wrapper at once; callers wait for its complete event to get the
 * row list.
 */
public Common.ResumableSubWrapper  _selectsqlquery(int _fkcat,int _fklic) throws Exception{
ResumableSub_SelectSQLQuery rsub = new ResumableSub_SelectSQLQuery(this,_fkcat,_fklic);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs the query asynchronously and turns each row into a _rowsearchresultdata; on failure it logs
 * the last exception and returns an empty list.
 */
public static class ResumableSub_SelectSQLQuery extends BA.ResumableSub {
public ResumableSub_SelectSQLQuery(com.talrovio.simulacroexamenpe.b4xpagesimulador parent,int _fkcat,int _fklic) {
this.parent = parent;
this._fkcat = _fkcat;
this._fklic = _fklic;
}
com.talrovio.simulacroexamenpe.b4xpagesimulador parent;
int _fkcat;
int _fklic;
String _sqlquery = "";
anywheresoftware.b4a.objects.collections.List _listapreg = null;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// Merges the category's general questions with the license's own questions, sorted by question
// number; both tables need matching columns for the union of select *.
_sqlquery = "select * from(Select * from t_pg where Fk_Pk_Cat_Id = ? union all Select * from t_pe where Fk_Pk_Lic_Id = ?) As t order by pg_NumPreg;";
_listapreg = new anywheresoftware.b4a.objects.collections.List();
_listapreg.Initialize();
// The SQL prefix routes the result to sql_querycomplete; the returned sender filter limits the
// wait to this query.
_senderfilter = b4xpages._mainpage(ba)._sqlite.ExecQueryAsync(ba,"SQL",_sqlquery,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fkcat),(Object)(_fklic)}));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 11;
return;
case 11:
this.state = 1;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

case 1:
this.state = 10;
if (_success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// One pass per row; the state loops back here until NextRow returns false.
if (_rs.NextRow()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
_listapreg.Add((Object)(parent._buildrowdata(_rs.GetInt("pg_NumPreg"),_rs.GetString("pg_Tema"),_rs.GetString("pg_Titulo"),_rs.GetString("pg_Imagen"),_rs.GetString("pg_ResCorect"),_rs.GetString("pg_Res1"),_rs.GetString("pg_Res2"),_rs.GetString("pg_Res3"),_rs.GetString("pg_Res4"))));
 if (true) break;

case 7:
this.state = 10;
// The cursor is closed only after every row is read.
_rs.Close();
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("65898256",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = -1;
// The list becomes result[0] for the caller's wait on complete.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_listapreg);
return;
}
}
}
}
/**
 * Stops the timer, formats the counter's value at that moment and stores it as the main page's
 * elapsedtime. It then resets the counter parts so the next start begins from a known state.
 */
public String  _recordelapsedtime() throws Exception{
String _remainingtime = "";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_remainingtime = BA.NumberToString(_animatedcounter1._getvalue());
_secondsleft = (int) (0);
// The hundreds part returns to its start value, e.g. 4000.
_msremaining = _questiontimems;
_animatedcounter1._setvalue((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("66422537","Tiempo Restante: "+_remainingtime,0);
anywheresoftware.b4a.keywords.Common.LogImpl("66422538","Tiempo transcurrido: "+_timeformatter._formattime(_remainingtime),0);
b4xpages._mainpage(ba)._elapsedtime = _timeformatter._formattime(_remainingtime);
return "";
}
/**
 * Sets the title and the zeroed counters, shows the first question and starts the timer;
 * _questionlist must already be filled.
 */
public String  _setcategory(String _cat) throws Exception{
_lbltituloactionbar.setText(BA.ObjectToCharSequence(" Simulacro clase-categor\u00eda "+_cat));
_currentquestionindex = (int) (0);
_correctcount = (int) (0);
// Seconds must start at 0 so the first tick shows the full start value.
_secondsleft = (int) (0);
_showquestion((int) (0));
_starttimer();
return "";
}
/**
 * Builds the BBCode page: topic, title, a 200-wide centred image and four radio buttons with their
 * answers and separators. Each View tag names a view registered in _b4xpage_created.
 */
public String  _setquestionhtml(String _tema,String _titulo,String _img,String _res1,String _res2,String _res3,String _res4) throws Exception{
_paneltipoa._settext("\n"+
"\n"+
"[TextSize=13][b][color=#DB7900] [View=lblTemaDeExam1 Vertical=5/] "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tema))+" [/color][/b][/TextSize]\n"+
"[TextSize=15][b] [color=white][View=lblPreguntaDeExam1 Vertical=5/]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_titulo))+"[/color][/b][/TextSize]\n"+
"[Alignment=center][img FileName="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_img))+" width=200/][/Alignment]\n"+
"[View=rbtnRes1 Vertical=12/] [color=white]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_res1))+"[/color]\n"+
"[View=btnSeparate1/]\n"+
"[View=rbtnRes2 Vertical=12/] [color=white]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_res2))+"[/color]\n"+
"[View=btnSeparate2/]\n"+
"[View=rbtnRes3 Vertical=12/] [color=white]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_res3))+"[/color]\n"+
"[View=btnSeparate3/]\n"+
"[View=rbtnRes4 Vertical=12/] [color=white]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_res4))+"[/color]\n"+
"\n\n\n\n\n");
return "";
}
/**
 * ND gets 3000, shown like 30 minutes, and all others get _questiontimems. The timer is
 * re-initialized with a 1000 ms interval and the Timer1 prefix, which routes ticks to
 * _timer1_tick.
 */
public String  _starttimer() throws Exception{
if ((_category.equals("ND")==false)) { 
_animatedcounter1._setvalue(_questiontimems);
_msremaining = _questiontimems;
 }else {
_animatedcounter1._setvalue((int) (3000));
_msremaining = (int) (3000);
 };
_timer1.Initialize(ba,"Timer1",(long) (1000));
if (_timer1.getEnabled()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_secondsleft = (int) (0);
_msremaining = _questiontimems;
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * One second per tick.
 */
public String  _timer1_tick() throws Exception{
_countdown((int) (1));
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; other names return SubNotFound, so the BA looks them up
 * in its method table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stored so the called sub can read its sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
// Event targets for Wait For; the results are handled in the resumable subs.
public void  _complete(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
}
public void  _jobdone(com.talrovio.simulacroexamenpe.httpjob _job) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
public void  _sql_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultwrapper) throws Exception{
}
}
