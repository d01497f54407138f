/*
 * Centers the logo on the screen, places the menu list in the lower half starting at mid-height,
 * sets label1 directly above the list, and sets panel2 at a fixed scaled top with its right edge
 * at 105% of the width.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_mainpage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
        notes.get("pnlmplogo").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("pnlmplogo").vw.getWidth()) / 2));
        notes.get("pnlmplogo").vw.setTop((int) (0d + height * 50 / 100.0 - (notes.get("pnlmplogo").vw.getHeight()) / 2));
        notes.get("clvmpmenu").vw.setHeight((int) (0d + height * 45 / 100.0));
        notes.get("clvmpmenu").vw.setTop((int) (0d + height * 50 / 100.0));
        notes.get("clvmpmenu").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("clvmpmenu").vw.getWidth()) / 2));
        // Runs after the list's top is set, so label1's bottom meets the list's top; e.g. a list
        // top of 960 and an 80-tall label give 880.
        notes.get("label1").vw.setTop((int) (0d + notes.get("clvmpmenu").vw.getTop() - notes.get("label1").vw.getHeight()));
        notes.get("panel2").vw.setLeft((int) (0d + width * 105 / 100.0 - (notes.get("panel2").vw.getWidth())));
        notes.get("panel2").vw.setTop((int) (0d + 128d * scale));
    }
}
