/*
 * Replacement for the BASIC runtime's plain view wrapper (outside code that can't be had).
 */
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
