package com.symeto.SymeTo.conditions;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.unlock.UnlockCondition;

// Condition to unlock a character by owning an item
public final class CoinPurchaseCondition extends UnlockCondition
{
	public final String itemId;
	public final int quantity;
	
	public CoinPurchaseCondition(String item, int quantityNeeded)
	{
		super(true);
		itemId = item;
		quantity = quantityNeeded;
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		// The all-characters purchase unlocks this on its own. Otherwise only whether itemId is
		// held counts.
		return save.inAppPurchase.isPurchased("others.all_characters") || save.upgrades.isPurchased(itemId);
	}

}
