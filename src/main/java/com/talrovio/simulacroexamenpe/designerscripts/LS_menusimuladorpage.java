/*
 * Scales all views, then puts label1 at mid-height, centered, and fills the space below it in the
 * lower half with the list clvmsplicencias, leaving a 10 scaled-unit gap at the bottom; the back
 * button gets a fixed scaled top.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_menusimuladorpage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
        notes.get("label1").vw.setTop((int) (0d + height * 50 / 100.0));
        notes.get("label1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("label1").vw.getWidth()) / 2));
        notes.get("clvmsplicencias").vw.setHeight((int) (0d + (height * 50 / 100.0) - (notes.get("label1").vw.getHeight() + 10d * scale)));
        // Reads label1's top and height, so the label must be positioned first.
        notes.get("clvmsplicencias").vw.setTop((int) (0d + notes.get("label1").vw.getTop() + notes.get("label1").vw.getHeight()));
        notes.get("clvmsplicencias").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("clvmsplicencias").vw.getWidth()) / 2));
        notes.get("btnmspatras").vw.setTop((int) (0d + 256d * scale));
    }
}
