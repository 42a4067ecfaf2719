package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.Utils.BooleanState;

/**
 * The player's answers on the consent screen, in the "Consent" preferences. Nothing is accepted
 * until the player agrees.
 */
public final class ConsentPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Consent");
  public final BooleanState terms;
  public final BooleanState privacy;
  public final BooleanState personalizedAds;
  /** terms under the name the ad wrapper reads it by: without the terms consent no ad is forwarded. */
  public final BooleanState locked;
  
  ConsentPreference()
  {
    this.terms = new BooleanState(this.preferences.getBoolean("terms-consent", false));
    this.privacy = new BooleanState(this.preferences.getBoolean("privacy-consent", false));
    this.personalizedAds = new BooleanState(this.preferences.getBoolean("data-consent", false));
    this.locked = this.terms;
  }
  
  public final void setTermsConsent(boolean paramBoolean)
  {
    this.preferences.putBoolean("terms-consent", paramBoolean);
    this.preferences.flush();
    this.terms.setEnabled(paramBoolean);
  }
  
  public final void setPrivacyConsent(boolean paramBoolean)
  {
    this.preferences.putBoolean("privacy-consent", paramBoolean);
    this.preferences.flush();
    this.privacy.setEnabled(paramBoolean);
  }
  
  public final void setDataConsent(boolean paramBoolean)
  {
    this.preferences.putBoolean("data-consent", paramBoolean);
    this.preferences.flush();
    this.personalizedAds.setEnabled(paramBoolean);
  }
}
