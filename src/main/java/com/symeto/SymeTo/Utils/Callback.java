/*
 * Single-method hook that is handed an Upgrade when run.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.direction.Upgrade;

public interface Callback {
	void run(Upgrade us);
}
