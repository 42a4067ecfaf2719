/*
 * Loads every stored setting from the "Settings" libGDX Preferences into a state object when
 * built, using the stored value or a fixed default, and keeps those objects and the preferences in
 * step afterwards. Each setter follows the same path: it clamps the value where a range applies,
 * puts it into the preferences, updates the matching state object, records an int form in
 * pendingValues and calls scheduleFlush. scheduleFlush restarts two timer tasks. As a result, the
 * preferences reach storage one second after the last change in a burst, and pendingValues is
 * emptied ten seconds after it. Several public fields are second names for the same state objects.
 */
package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Timer;
import com.symeto.GameConstants;
import com.symeto.SymeTo.save.SaveSlot;
import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.ObservableState;

import java.util.HashMap;
import java.util.Iterator;

public class SettingsManager
  extends Settings
{
  /**
   * Every setter writes here first, but put calls only stage the change; it reaches storage on the
   * next flush, either the timed one or the one in resetToDefaults.
   */
  private final Preferences preferences;
  public final FloatState soundVolume;
  public final FloatState musicVolume;
  /**
   * setProportionMovement keeps this within 0.5 to 2; a stored value is loaded without that check.
   */
  public final FloatState proportionMovement;
  /**
   * Holds a SpecialActivation object, while the preferences keep its integer code.
   */
  public final ObservableState specialActivation;
  /**
   * setTapSensitivity keeps this within 50 to 300, and 300 is both its default and its top.
   */
  public final IntState tapSensitivity;
  public final BooleanState goBackButtonPause;
  public final BooleanState screenShake;
  public final BooleanState showDamage;
  public final BooleanState showDeadParts;
  public final BooleanState showCoins;
  public final BooleanState showHealthBar;
  public final BooleanState bossPositionIndicator;
  public final BooleanState forceGameStageWidth;
  public final BooleanState invertUI;
  public final FloatState backgroundLight;
  public final FloatState allyDanmakuOpacity;
  public final BooleanState shareAppUsageData;
  /**
   * Private and stored as the language's integer code; callers go through getGameLanguage and
   * setGameLanguage, which convert with Language.fromCode and getCode.
   */
  private final IntState gameLanguage;
  /**
   * Writes the preferences to storage; scheduleFlush runs it one second after the latest change.
   */
  private final Timer.Task flushRunnable;
  /**
   * Runs ten seconds after the latest change and ends by emptying pendingValues.
   */
  private final Timer.Task pendingFlushRunnable;
  /**
   * Holds one int per preference name from the latest change. Floats go in as percent (0.5 becomes
   * 50), booleans as 1 or 0, enums as their code, and tapSensitivity as itself. A second change to
   * the same name replaces the first.
   */
  private final HashMap<String, Integer> pendingValues = new HashMap();
  public SaveSlot gameRef;
  /** soundVolume and musicVolume under the names the asset loader hands them to the sounds and music by. */
  public final FloatState archive;
  public final FloatState stats;
  /** showDeadParts under the name the gated effects read it by; showCoins under the bonus items' name. */
  public final BooleanState enabled;
  public final BooleanState showEffects;
  /** Speed factor of the effects and scale factor of the scalable entities; not stored, 1 by default. */
  public final FloatState timeScale = new FloatState(1.0F);
  public final FloatState scale = new FloatState(1.0F);
  /** Whether the player may pan the camera by dragging; not stored, on by default. */
  public final BooleanState panLock = new BooleanState(true);
  /** Whether the value meters centre their counters; not stored, off by default. */
  public final BooleanState counterCentered = new BooleanState(false);
  /** The "Others" flags, set by PersistenceManager; isNew reads the levels still to reveal there. */
  OthersPreference others;
  
  /**
   * Package-private, so instances come from within this package. The two tasks are built before
   * the preferences are opened, which works because they only touch the preferences when they run.
   */
  SettingsManager()
  {
    this.flushRunnable = new Timer.Task()
    {
      @Override
      public final void run()
      {
        new StringBuilder().append(SettingsManager.class.getSimpleName()).append(": Flushing Preferences...");
        SettingsManager.this.preferences.flush();
      }
    };
    this.pendingFlushRunnable = new Timer.Task()
    {
      @Override
      public final void run()
      {
        // Pending values are read but not forwarded anywhere, then dropped.
        Iterator localIterator = SettingsManager.this.pendingValues.keySet().iterator();
        while (localIterator.hasNext())
        {
          String str = (String)localIterator.next();
          SaveSlot localSaveSlot = SettingsManager.this.gameRef;
          ((Integer)SettingsManager.this.pendingValues.get(str)).intValue();
        }
        // Emptying after the loop rather than inside it keeps the key iterator valid.
        SettingsManager.this.pendingValues.clear();
      }
    };
    // Every stored setting below is read from these preferences, so they must be opened before any
    // field is loaded.
    this.preferences = com.badlogic.gdx.i.a.getPreferences("Settings");
    // Writes version 0 and flushes on every construction, replacing whatever version was stored.
    this.preferences.putInteger("version", 0);
    this.preferences.flush();
    // Missing keys take the defaults given here, which are the same values resetToDefaults
    // applies; both volumes start at full, 1.
    this.soundVolume = new FloatState(this.preferences.getFloat("soundVolume", 1.0F));
    this.musicVolume = new FloatState(this.preferences.getFloat("musicVolume", 1.0F));
    this.proportionMovement = new FloatState(this.preferences.getFloat("proportionMovement", 1.0F));
    // The stored integer code is mapped back through SpecialActivation.fromCode; with no stored
    // code, the default's own code is used.
    this.specialActivation = new ObservableState(SpecialActivation.fromCode(this.preferences.getInteger("specialActivation", GameConstants.DEFAULT_SPECIAL_ACTIVATION.getCode())));
    this.tapSensitivity = new IntState(this.preferences.getInteger("tapSensitivity", 300));
    this.goBackButtonPause = new BooleanState(this.preferences.getBoolean("goBackButtonPause", true));
    this.screenShake = new BooleanState(this.preferences.getBoolean("screenShake", true));
    this.showDamage = new BooleanState(this.preferences.getBoolean("showDamage", true));
    this.showDeadParts = new BooleanState(this.preferences.getBoolean("showDeadParts", true));
    this.showCoins = new BooleanState(this.preferences.getBoolean("showCoins", true));
    this.showHealthBar = new BooleanState(this.preferences.getBoolean("showHealthBar", true));
    this.bossPositionIndicator = new BooleanState(this.preferences.getBoolean("bossPositionIndicator", true));
    this.forceGameStageWidth = new BooleanState(this.preferences.getBoolean("forceGameStageWidth", true));
    // invertUI is the only stored boolean here that defaults to false.
    this.invertUI = new BooleanState(this.preferences.getBoolean("invertUI", false));
    this.backgroundLight = new FloatState(this.preferences.getFloat("backgroundLight", 1.0F));
    this.allyDanmakuOpacity = new FloatState(this.preferences.getFloat("allyDanmakuOpacity", 1.0F));
    this.shareAppUsageData = new BooleanState(this.preferences.getBoolean("shareAppUsageData", true));
    this.gameLanguage = new IntState(this.preferences.getInteger("gameLanguage", GameConstants.DEFAULT_LANGUAGE.getCode()));
    // These are reference copies, so archive and soundVolume are one object and setSoundVolume
    // also changes what archive holds; the same goes for stats, enabled and showEffects.
    this.archive = this.soundVolume;
    this.stats = this.musicVolume;
    this.enabled = this.showDeadParts;
    this.showEffects = this.showCoins;
  }
  
  /** The game language as it is now, handed to the localization when it is built. */
  public final Language snapshot()
  {
    return getGameLanguage();
  }
  
  /** True while the level is still to be revealed as new in the level select. */
  public final boolean isNew(String paramString)
  {
    // Until others is set, this answers false for every level instead of failing on null.
    return this.others != null && this.others.isNew(paramString);
  }
  
  private void putPendingValue(String paramString, int paramInt)
  {
    this.pendingValues.put(paramString, Integer.valueOf(paramInt));
  }
  
  // Restarts both timers so that repeated changes are flushed once.
  private void scheduleFlush()
  {
    // Either branch schedules the task again for one second from now, and the cancel clears the
    // earlier timing first. For example, changes at 0.0 s and 0.6 s lead to a single flush at 1.6
    // s.
    if (this.flushRunnable.isScheduled())
    {
      this.flushRunnable.cancel();
      Timer.schedule(this.flushRunnable, 1.0F);
    }
    else
    {
      Timer.schedule(this.flushRunnable, 1.0F);
    }
    // The pending task restarts the same way with a ten-second delay, so with changes at 0 s and 4
    // s, pendingValues is emptied once, at 14 s.
    if (this.pendingFlushRunnable.isScheduled())
    {
      this.pendingFlushRunnable.cancel();
      Timer.schedule(this.pendingFlushRunnable, 10.0F);
      return;
    }
    Timer.schedule(this.pendingFlushRunnable, 10.0F);
  }
  
  /**
   * Unlike the volume setters, this takes the value unclamped; 0.25 is recorded in pendingValues
   * as 25.
   */
  public final void setAllyDanmakuOpacity(float paramFloat)
  {
    this.preferences.putFloat("allyDanmakuOpacity", paramFloat);
    this.allyDanmakuOpacity.setValue(paramFloat);
    putPendingValue("allyDanmakuOpacity", (int)(paramFloat * 100.0F));
    scheduleFlush();
  }
  
  /**
   * Also unclamped; the percent form truncates, so 0.257 is recorded as 25.
   */
  public final void setBackgroundLight(float paramFloat)
  {
    this.preferences.putFloat("backgroundLight", paramFloat);
    this.backgroundLight.setValue(paramFloat);
    putPendingValue("backgroundLight", (int)(paramFloat * 100.0F));
    scheduleFlush();
  }
  
  public final void setBossPositionIndicator(boolean paramBoolean)
  {
    this.preferences.putBoolean("bossPositionIndicator", paramBoolean);
    this.bossPositionIndicator.setEnabled(paramBoolean);
    putPendingValue("bossPositionIndicator", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setForceGameStageWidth(boolean paramBoolean)
  {
    this.preferences.putBoolean("forceGameStageWidth", paramBoolean);
    this.forceGameStageWidth.setEnabled(paramBoolean);
    putPendingValue("forceGameStageWidth", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  /**
   * Stores and records the language's code, not the Language object; a null language throws at
   * getCode before anything is written.
   */
  public final void setGameLanguage(Language paramLanguage)
  {
    this.preferences.putInteger("gameLanguage", paramLanguage.getCode());
    this.gameLanguage.setValue(paramLanguage.getCode());
    putPendingValue("gameLanguage", paramLanguage.getCode());
    scheduleFlush();
  }
  
  public final Language getGameLanguage()
  {
    // Rebuilt from the stored code on every call.
    return Language.fromCode(this.gameLanguage.value);
  }
  
  public final void setGoBackButtonPause(boolean paramBoolean)
  {
    this.preferences.putBoolean("goBackButtonPause", paramBoolean);
    this.goBackButtonPause.setEnabled(paramBoolean);
    putPendingValue("goBackButtonPause", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setInvertUI(boolean paramBoolean)
  {
    this.preferences.putBoolean("invertUI", paramBoolean);
    this.invertUI.setEnabled(paramBoolean);
    putPendingValue("invertUI", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  /**
   * Clamps into 0 to 1 before anything is written: 1.4 becomes 1 (recorded as 100) and -0.2
   * becomes 0. A NaN argument fails both comparisons and passes through unchanged.
   */
  public final void setMusicVolume(float paramFloat)
  {
    float f = paramFloat;
    if (paramFloat > 1.0F) {
      f = 1.0F;
    }
    paramFloat = f;
    if (f < 0.0F) {
      paramFloat = 0.0F;
    }
    this.preferences.putFloat("musicVolume", paramFloat);
    this.musicVolume.setValue(paramFloat);
    putPendingValue("musicVolume", (int)(100.0F * paramFloat));
    scheduleFlush();
  }
  
  /**
   * Clamps into 0.5 to 2: 3.0 is stored as 2 and recorded as 200, and 0.2 is stored as 0.5 and
   * recorded as 50.
   */
  public final void setProportionMovement(float paramFloat)
  {
    float f = paramFloat;
    if (paramFloat > 2.0F) {
      f = 2.0F;
    }
    paramFloat = f;
    if (f < 0.5F) {
      paramFloat = 0.5F;
    }
    this.preferences.putFloat("proportionMovement", paramFloat);
    this.proportionMovement.setValue(paramFloat);
    putPendingValue("proportionMovement", (int)(100.0F * paramFloat));
    scheduleFlush();
  }
  
  public final void setScreenShake(boolean paramBoolean)
  {
    this.preferences.putBoolean("screenShake", paramBoolean);
    this.screenShake.setEnabled(paramBoolean);
    putPendingValue("screenShake", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setShareAppUsageData(boolean paramBoolean)
  {
    this.preferences.putBoolean("shareAppUsageData", paramBoolean);
    this.shareAppUsageData.setEnabled(paramBoolean);
    putPendingValue("shareAppUsageData", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setShowCoins(boolean paramBoolean)
  {
    this.preferences.putBoolean("showCoins", paramBoolean);
    this.showCoins.setEnabled(paramBoolean);
    putPendingValue("showCoins", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setShowDamage(boolean paramBoolean)
  {
    this.preferences.putBoolean("showDamage", paramBoolean);
    this.showDamage.setEnabled(paramBoolean);
    putPendingValue("showDamage", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setShowDeadParts(boolean paramBoolean)
  {
    this.preferences.putBoolean("showDeadParts", paramBoolean);
    this.showDeadParts.setEnabled(paramBoolean);
    putPendingValue("showDeadParts", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  public final void setShowHealthBar(boolean paramBoolean)
  {
    this.preferences.putBoolean("showHealthBar", paramBoolean);
    this.showHealthBar.setEnabled(paramBoolean);
    putPendingValue("showHealthBar", paramBoolean ? 1 : 0);
    scheduleFlush();
  }
  
  /**
   * Uses the same 0 to 1 clamp as setMusicVolume; 0.8 is stored as is and recorded as 80.
   */
  public final void setSoundVolume(float paramFloat)
  {
    float f = paramFloat;
    if (paramFloat > 1.0F) {
      f = 1.0F;
    }
    paramFloat = f;
    if (f < 0.0F) {
      paramFloat = 0.0F;
    }
    this.preferences.putFloat("soundVolume", paramFloat);
    this.soundVolume.setValue(paramFloat);
    putPendingValue("soundVolume", (int)(100.0F * paramFloat));
    scheduleFlush();
  }
  
  /**
   * The state gets the SpecialActivation object itself, while the preferences and pendingValues
   * get its code.
   */
  public final void setSpecialActivation(SpecialActivation paramSpecialActivation)
  {
    this.preferences.putInteger("specialActivation", paramSpecialActivation.getCode());
    this.specialActivation.setState(paramSpecialActivation);
    putPendingValue("specialActivation", paramSpecialActivation.getCode());
    scheduleFlush();
  }
  
  /**
   * Clamps into 50 to 300, so 20 becomes 50 and 500 becomes 300; the int is recorded unchanged.
   */
  public final void setTapSensitivity(int paramInt)
  {
    int i = paramInt;
    if (paramInt > 300) {
      i = 300;
    }
    paramInt = i;
    if (i < 50) {
      paramInt = 50;
    }
    this.preferences.putInteger("tapSensitivity", paramInt);
    this.tapSensitivity.setValue(paramInt);
    putPendingValue("tapSensitivity", paramInt);
    scheduleFlush();
  }
  
  /**
   * Applies the same defaults the constructor falls back on through the ordinary setters. Each
   * state object is updated, pendingValues is refilled, and every call restarts both timers.
   */
  public final void resetToDefaults()
  {
    setSoundVolume(1.0F);
    setMusicVolume(1.0F);
    setProportionMovement(1.0F);
    setSpecialActivation(GameConstants.DEFAULT_SPECIAL_ACTIVATION);
    setTapSensitivity(300);
    setScreenShake(true);
    setShowDamage(true);
    setShowDeadParts(true);
    setShowCoins(true);
    setShowHealthBar(true);
    setBossPositionIndicator(true);
    setForceGameStageWidth(true);
    setInvertUI(false);
    setBackgroundLight(1.0F);
    setAllyDanmakuOpacity(1.0F);
    setShareAppUsageData(true);
    setGameLanguage(GameConstants.DEFAULT_LANGUAGE);
    // Writes to storage at once instead of waiting a second; the flush scheduled by the last
    // setter still runs afterwards.
    this.preferences.flush();
  }
}
