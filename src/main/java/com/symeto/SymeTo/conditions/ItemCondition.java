package com.symeto.SymeTo.conditions;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.unlock.UnlockCondition;

// Unlocked by the daily reward, the all-characters purchase or the character's own purchase
public final class ItemCondition extends UnlockCondition
{
	// Cross reference to the assigned reward character
	public final String characterKey;
	
	public ItemCondition(String character)
	{
		super(true);
		characterKey = character;
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		// The preference key is "daily-reward-" followed by characterKey. The same key also serves
		// as the purchase id, so both must match.
		return save.rewards.preferences.getBoolean("daily-reward-" + characterKey, false)
				|| save.inAppPurchase.isPurchased("others.all_characters") || save.inAppPurchase.isPurchased(characterKey);
	}

}
