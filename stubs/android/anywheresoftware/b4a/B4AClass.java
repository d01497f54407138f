/*
 * Replacement for the BASIC runtime's base of class modules (outside code that can't be had).
 */
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getActivityBA() {
			return ba;
		}
	}
}
