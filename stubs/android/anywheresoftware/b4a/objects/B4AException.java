/*
 * Replacement for the BASIC runtime's exception wrapper (outside code that can't be had).
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
