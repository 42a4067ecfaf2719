/*
 * Abstract callback whose onChange is handed a BulletGroup by its caller.
 */
package com.symeto.SymeTo.events;

import com.symeto.SymeTo.bullet.group.BulletGroup;

public abstract class ChangeListener
{
	public abstract void onChange(BulletGroup newGroup);
}
