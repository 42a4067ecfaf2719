package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.dialog.DialogPortrait;

/**
 * Holds a single {@link DialogPortrait}.
 */
public final class DataHolder {
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public com.symeto.SymeTo.dialog.DialogPortrait portrait;

	/**
	 * Stays null until assigned, because this class sets nothing itself.
	 */
	public DialogPortrait jsonData;
}
