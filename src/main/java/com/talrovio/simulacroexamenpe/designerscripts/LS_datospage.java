/*
 * Scales all views, centers the percentages and info panels horizontally, and pins the info panel
 * at a fixed scaled top. The back button and the list are then placed from the info panel's
 * position, so its top must be set before they read it.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_datospage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
        notes.get("pnldatporcentajes").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("pnldatporcentajes").vw.getWidth()) / 2));
        notes.get("pnldatinfo").vw.setTop((int) (0d + 265d * scale));
        notes.get("pnldatinfo").vw.setLeft((int) (0d + width * 50 / 100.0 - (notes.get("pnldatinfo").vw.getWidth()) / 2));
        notes.get("btndpatras").vw.setTop((int) (0d + notes.get("pnldatinfo").vw.getTop() + 5d * scale));
        // Example: height 1920, an info panel 400 tall and scale 2 give 1920 - (400 + 500) = 1020.
        notes.get("clvdatdatos").vw.setHeight((int) (0d + height * 100 / 100.0 - (notes.get("pnldatinfo").vw.getHeight() + 250d * scale)));
        notes.get("clvdatdatos").vw.setTop((int) (0d + notes.get("pnldatinfo").vw.getTop() + notes.get("pnldatinfo").vw.getHeight()));
    }
}
