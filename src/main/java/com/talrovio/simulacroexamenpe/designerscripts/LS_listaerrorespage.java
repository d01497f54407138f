/*
 * Stretches a title bar and an information bar across the full width at the top, one under the
 * other, and fills the rest with the list clv2. Each top is read from the view above, so the title
 * bar must be placed before the info bar and the info bar before the list.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_listaerrorespage {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
        notes.get("pnllistafinbarraacciontitulo").vw.setTop((int) (0d + 0 * scale));
        notes.get("pnllistafinbarraacciontitulo").vw.setLeft((int) (0d + 0 * scale));
        notes.get("pnllistafinbarraacciontitulo").vw.setWidth((int) (0d + width * 100 / 100.0));
        notes.get("pnllistafinbarrainformacion").vw.setTop((int) (0d + notes.get("pnllistafinbarraacciontitulo").vw.getTop() + notes.get("pnllistafinbarraacciontitulo").vw.getHeight()));
        notes.get("pnllistafinbarrainformacion").vw.setLeft((int) (0d + width * 0 / 100.0));
        notes.get("pnllistafinbarrainformacion").vw.setWidth((int) (0d + width * 100 / 100.0));
        notes.get("clv2").vw.setTop((int) (0d + notes.get("pnllistafinbarrainformacion").vw.getTop() + notes.get("pnllistafinbarrainformacion").vw.getHeight()));
        notes.get("clv2").vw.setWidth((int) (0d + width * 100 / 100.0));
        notes.get("clv2").vw.setLeft((int) (0d + 0 * scale));
        // The list height is the screen height minus both bars and a 50 scaled-unit margin, e.g.
        // 1920 - 150 - 200 - 100 = 1470 at scale 2.
        notes.get("clv2").vw.setHeight((int) (0d + height * 100 / 100.0 - notes.get("pnllistafinbarraacciontitulo").vw.getHeight() - notes.get("pnllistafinbarrainformacion").vw.getHeight() - 50d * scale));
    }
}
