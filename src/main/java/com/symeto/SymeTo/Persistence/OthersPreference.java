package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.Utils.TextFormatter;

/**
 * One-off flags in the "Others" preferences: whether the first run (the tutorial) is done, which
 * popups were already shown, and the last version whose update routines ran
 * ("last-checked-version"). It also keeps what the menus have still to show as new: characters
 * unlocked since ("new-unlocked-characters"), and levels that were unlocked, first cleared or
 * cleared on a harder difficulty ("levels-to-reveal", "titles-to-reveal", "labels-to-reveal").
 */
public final class OthersPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Others");
  /** preferences under the name the review prompt reads it by. */
  public final Preferences prefs = preferences;

  /** One-off flags of these preferences, read by key; a missing flag reads as the default. */
  public final class Flags
  {
    public final boolean get(String paramString, boolean paramBoolean)
    {
      return OthersPreference.this.preferences.getBoolean(paramString, paramBoolean);
    }
  }

  private final Flags flags = new Flags();

  /**
   * Sets the flag of a cleared level (its description): the tips and popups tied to the level's
   * events (stageRegistry.get of the event) read it through the flags below. The tips set theirs
   * ("showed-" and the event) as their popups show.
   */
  public final void setFlag(String paramString)
  {
    this.preferences.putBoolean(paramString, true);
    this.preferences.flush();
  }

  /** The flags the tutorial's stored-flag conditions read. */
  public final Flags storedFlags()
  {
    return this.flags;
  }

  /** The flags the tutorial's tip events read. */
  public final Flags preferenceFlags()
  {
    return this.flags;
  }
  
  OthersPreference() {}
  
  /**
   * True until completeFirstRun has been called.
   */
  public final boolean isFirstRun()
  {
    return !this.preferences.getBoolean("completed-first-run", false);
  }
  
  public final void completeFirstRun()
  {
    this.preferences.putBoolean("completed-first-run", true);
    this.preferences.flush();
  }
  
  private com.badlogic.gdx.utils.a_2<String> getList(String paramString)
  {
    return TextFormatter.parseStrings(this.preferences.getString(paramString, ""));
  }
  
  /**
   * Appends the keys to the stored list, each once.
   */
  private void addToList(String paramString, com.badlogic.gdx.utils.a_2<String> paramArray)
  {
    com.badlogic.gdx.utils.a_2<String> localArray = getList(paramString);
    for (int i = 0; i < paramArray.b; i++) {
      if (!localArray.a(paramArray.a(i), false)) {
        localArray.a(paramArray.a(i));
      }
    }
    this.preferences.putString(paramString, TextFormatter.joinStrings(localArray));
    this.preferences.flush();
  }
  
  public final com.badlogic.gdx.utils.a_2<String> getNewUnlockedCharacters()
  {
    return getList("new-unlocked-characters");
  }
  
  public final com.badlogic.gdx.utils.a_2<String> levelsToReveal()
  {
    return getList("levels-to-reveal");
  }
  
  public final com.badlogic.gdx.utils.a_2<String> titlesToReveal()
  {
    return getList("titles-to-reveal");
  }
  
  public final com.badlogic.gdx.utils.a_2<String> labelsToReveal()
  {
    return getList("labels-to-reveal");
  }
  
  /**
   * Levels that became playable: the level select reveals them whole.
   */
  public final void notifyUnlocked(com.badlogic.gdx.utils.a_2<String> paramArray)
  {
    addToList("levels-to-reveal", paramArray);
  }
  
  /**
   * Levels cleared for the first time: their titles are revealed.
   */
  public final void notifyCompleted(com.badlogic.gdx.utils.a_2<String> paramArray)
  {
    addToList("titles-to-reveal", paramArray);
  }
  
  /**
   * Levels cleared on a new difficulty: their difficulty labels are revealed.
   */
  public final void notifyChanged(com.badlogic.gdx.utils.a_2<String> paramArray)
  {
    addToList("labels-to-reveal", paramArray);
  }
  
  /** True while the level is in "levels-to-reveal", i.e. still shown as new. */
  public final boolean isNew(String paramString)
  {
    return levelsToReveal().a(paramString, false);
  }
  
  /** isNew under the name the boss rush tab checks its badges by. */
  public final boolean contains(String paramString)
  {
    return isNew(paramString);
  }
  
  private com.badlogic.gdx.utils.a_2<String> history = new com.badlogic.gdx.utils.a_2<String>();
  
  /** Reads the levels to reveal into the history. */
  public final void load()
  {
    this.history = levelsToReveal();
  }
  
  /** Writes the flags out, so the history read by load is the stored one. */
  public final void update()
  {
    this.preferences.flush();
  }
  
  /** The levels read by the last load. */
  public final com.badlogic.gdx.utils.a_2<String> getHistory()
  {
    return this.history;
  }
  
  /** Records a milestone reached once, e.g. that a replay was viewed ("milestone-" + its name). */
  public final void unlock(com.symeto.SymeTo.progress.Milestone paramMilestone)
  {
    this.preferences.putBoolean("milestone-" + paramMilestone.name(), true);
    this.preferences.flush();
  }
  
  public final void markProportionPopupShown()
  {
    this.preferences.putBoolean("showed-screen-proportion-popup", true);
    this.preferences.flush();
  }

  /** Busy while the first run (the tutorial) has not been completed. */
  public final boolean isBusy()
  {
    return isFirstRun();
  }
}
