package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.dialog.DialogPortrait;

/**
 * Holds a single {@link DialogPortrait}.
 */
public final class DataHolder {

	/**
	 * Stays null until assigned, because this class sets nothing itself.
	 */
	public DialogPortrait jsonData;
}
