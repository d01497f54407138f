/*
 * Replacement for the loading-indicator library class (outside code that can't be had); the app only
 * creates one.
 */
package com.talrovio.simulacroexamenpe;

public class b4xloadingindicator {
}
