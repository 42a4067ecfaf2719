package com.symeto.SymeTo.screen;

import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;

/**
 * Supplies a header table and a scrollable body.
 */
public interface PageSource
{
	/**
	 * Implementers supply the fixed header; the body comes separately from getBody.
	 */
	LayoutTable getHeader();
	ScrollPane getBody();
}
