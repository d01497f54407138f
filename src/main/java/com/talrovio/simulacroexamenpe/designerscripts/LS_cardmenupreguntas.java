/*
 * Places panel1 so its center sits at half the given width; no other view is moved.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_cardmenupreguntas {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        // Example: width 720 and a 300-wide panel give left 360 - 150 = 210.
        notes.get("panel1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("panel1").vw.getWidth()) / 2));
    }
}
