/*
 * Lays out the simulator screen's views when the layout loads. After scaling every view, it sets
 * the title panel's height by screen size and orientation and stretches it across the top. It then
 * stacks the question label, the answer panel and the result button below it, each placed from the
 * measured position of the view above.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_simuladorpage {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // Screens over 6.5 get a 64-unit bar; smaller ones get 56 in portrait and 48 in landscape.
 if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5d) { 
views.get("paneltitulo").vw.setHeight((int)(64d * scale));
 }else {
if (String.valueOf(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()) ).equals("true")) { 
views.get("paneltitulo").vw.setHeight((int)(56d * scale));
 }else {
views.get("paneltitulo").vw.setHeight((int)(48d * scale));
 }};
views.get("paneltitulo").vw.setLeft((int)(0d * width));
views.get("paneltitulo").vw.setTop((int)(0d * height));
views.get("paneltitulo").vw.setWidth((int)(1d * width));
views.get("animatedcounter1").vw.setTop((int)(0d * scale));
views.get("animatedcounter1").vw.setLeft((int)(0d * scale));
views.get("lbldospuntostimer").vw.setTop((int)(0d * scale));
views.get("lbldospuntostimer").vw.setLeft((int)(0d * scale));
// This reads the title panel's final top and height, so the panel must be sized first.
views.get("lblnunpreguntaexam").vw.setTop((int)((views.get("paneltitulo").vw.getTop() + views.get("paneltitulo").vw.getHeight())));
views.get("paneltipoa").vw.setTop((int)((views.get("lblnunpreguntaexam").vw.getTop() + views.get("lblnunpreguntaexam").vw.getHeight()) + 10d * scale));
// The height fills the space left after the title, the label and a 50-unit margin; e.g. height
// 800, heights 56 and 40 at scale 1 give 654.
views.get("paneltipoa").vw.setHeight((int)(1d * height - ((views.get("lblnunpreguntaexam").vw.getHeight() + views.get("paneltitulo").vw.getHeight()) + 50d * scale)));
// This centres the panel horizontally using its current width.
views.get("paneltipoa").vw.setLeft((int)((0.5d * width) - (views.get("paneltipoa").vw.getWidth() / 2)));
views.get("btnresexam").vw.setTop((int)((views.get("paneltitulo").vw.getTop() + views.get("paneltitulo").vw.getHeight()) + 3d * scale));
// The right edge is placed at 1.08 of the screen width.
views.get("btnresexam").vw.setLeft((int)((1.08d * width) - (views.get("btnresexam").vw.getWidth())));
}
}
