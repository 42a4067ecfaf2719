package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Products bought in the store, kept in the "InAppPurchase" preferences as one boolean per product
 * id.
 */
public final class InAppPurchasePreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("InAppPurchase");
  
  InAppPurchasePreference() {}
  
  public final boolean isPurchased(String paramString)
  {
    return this.preferences.getBoolean(paramString, false);
  }
  
  /** isPurchased under the name the item panel asks it by. */
  public final boolean has(String paramString)
  {
    return isPurchased(paramString);
  }
  
  public final void markOwned(String paramString)
  {
    this.preferences.putBoolean(paramString, true);
    this.preferences.flush();
  }
  
  /**
   * Whether the ads were erased by a purchase. That purchase also gives the extra life that a
   * rewarded ad gives otherwise.
   */
  public final boolean test()
  {
    return isPurchased("others.erase_ads");
  }
}
