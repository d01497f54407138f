/*
 * Centers panel1 horizontally in the given width as its only positioning step; scaleAll is not
 * called here.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_cardmenulicencias {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        // If notes has no panel1 key, get returns null and the .vw access throws a
        // NullPointerException.
        notes.get("panel1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("panel1").vw.getWidth()) / 2));
    }
}
