/*
 * Sets the scale rate to 0.3 and scales all views in notes; no view is positioned individually.
 */
package com.talrovio.simulacroexamenpe.designerscripts;

public class LS_pclvseekbar {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map<String, Object> props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> notes,
            int width, int height, float scale) throws Exception {
        // Set before scaleAll in every layout here, so the scaling step runs with this rate.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(notes);
    }
}
