/*
 * Scales all views, then centers panel1 both horizontally and vertically in the given width and
 * height.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_newversionpage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
        notes.get("panel1").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("panel1").vw.getWidth()) / 2));
        // Example: height 1920 and a 600-tall panel give top 960 - 300 = 660; an odd panel height
        // drops half a pixel through integer division.
        notes.get("panel1").vw.setTop((int) (0d + height * 50 / 100.0 - (notes.get("panel1").vw.getHeight()) / 2));
    }
}
