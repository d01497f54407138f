/*
 * Puts label1 at mid-height and centers it, sizes the list clvmpplicencias to fill what remains of
 * the lower half under it, and sets label2 just above label1. Unlike similar pages it does not
 * call scaleAll.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_menupreguntaspage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        notes.get("label1").vw.setTop((int) (0d + height * 50 / 100.0));
        notes.get("label1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("label1").vw.getWidth()) / 2));
        // Example: height 1600, a 100-tall label and scale 2 give 800 - (100 + 20) = 680; with the
        // list's top at 900 its bottom ends 20 units above the screen bottom.
        notes.get("clvmpplicencias").vw.setHeight((int) (0d + (height * 50 / 100.0) - (notes.get("label1").vw.getHeight() + 10d * scale)));
        notes.get("clvmpplicencias").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("clvmpplicencias").vw.getWidth()) / 2));
        notes.get("clvmpplicencias").vw.setTop((int) (0d + notes.get("label1").vw.getTop() + notes.get("label1").vw.getHeight()));
        notes.get("label2").vw.setTop((int) (0d + notes.get("label1").vw.getTop() - notes.get("label2").vw.getHeight()));
        notes.get("btnmppatras").vw.setTop((int) (0d + 255d * scale));
    }
}
