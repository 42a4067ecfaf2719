/*
 * Base type whose subclasses receive a com.badlogic.gdx.controllers.b_2 value through onInput.
 */
package com.symeto.SymeTo.Utils;

public abstract class InputHandler {
	public abstract void onInput(com.badlogic.gdx.controllers.b_2 input);
}
