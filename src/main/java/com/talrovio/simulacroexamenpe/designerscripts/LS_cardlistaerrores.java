/*
 * Centers the card panel across the given width, then centers the image within the panel's own
 * width, so the image's left offset is measured inside the panel.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_cardlistaerrores {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        // Example: width 1080 and a 400-wide panel give left 540 - 200 = 340.
        notes.get("pnlcardview").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("pnlcardview").vw.getWidth()) / 2));
        notes.get("imageview1").vw.setLeft((int) (0d + notes.get("pnlcardview").vw.getWidth() * 50 / 100.0 - (notes.get("imageview1").vw.getWidth()) / 2));
    }
}
