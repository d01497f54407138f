/*
 * Centers panel1 horizontally in the given width and does nothing else; unlike the page layouts it
 * does not call scaleAll.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_cardmenuitems {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        // The half width uses integer division, so a 401-wide panel subtracts 200.
        notes.get("panel1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("panel1").vw.getWidth()) / 2));
    }
}
