package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Replay.ReplayCodedInstance;

/**
 * The saved replays, in the "Replay" preferences: slot i is kept under the key "i" as a JSON
 * ReplayCodedInstance. replayEntries holds one decoded Replay per slot, in slot order; an empty
 * slot holds a Replay that is not saved.
 */
public final class ReplayPreference
  extends PreferenceBase
{
  public static final int SLOTS = 3;
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Replay");
  public final com.badlogic.gdx.utils.r json = new com.badlogic.gdx.utils.r();
  public final com.badlogic.gdx.utils.a_2<Replay> replayEntries = new com.badlogic.gdx.utils.a_2<Replay>();
  
  ReplayPreference()
  {
    for (int i = 0; i < SLOTS; i++)
    {
      String str = this.preferences.getString(String.valueOf(i), "");
      Replay localReplay;
      if (str.equals(""))
      {
        localReplay = new Replay();
        localReplay.index = i;
      }
      else
      {
        localReplay = new Replay((ReplayCodedInstance)this.json.fromJson(ReplayCodedInstance.class, str), i);
      }
      this.replayEntries.a(localReplay);
    }
  }
  
  public final void flush()
  {
    this.preferences.flush();
  }
}
