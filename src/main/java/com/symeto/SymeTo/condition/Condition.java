/*
 * Abstract test over saved data: subclasses decide isMet, and game holds a Stage.
 */
package com.symeto.SymeTo.condition;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;

public abstract class Condition
{
	public Stage game;

	public abstract boolean isMet(PersistenceManager data);
}
