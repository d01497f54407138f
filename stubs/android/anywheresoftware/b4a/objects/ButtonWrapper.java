/*
 * Replacement for the BASIC runtime's button wrapper (outside code that can't be had).
 */
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
