/*
 * Holds one save slot's name, difficulty, selection state, label, and level and stage progress,
 * alongside the settings and attempt-preference stores it was built with.
 */
package com.symeto.SymeTo.save;

import com.symeto.SymeTo.Persistence.LevelsAttemptPreference;
import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.debug.GameStage;
import save.cache.data.SlotCache;

public final class SaveSlot
{
   public String name;
   public GameStage.Difficulty profile;
   public boolean selected;
   public String label;

   private boolean dirty = false;
   private SettingsManager store;
   private final LevelsAttemptPreference persistence;
   private SlotCache cache;

   public int level;
   public int stage;

   public SaveSlot(SettingsManager store, LevelsAttemptPreference persistence)
   {
      this.store = store;
      this.persistence = persistence;
      // No cache is attached at construction, and level and stage both start at zero.
      cache = null;

      level = 0;
      stage = 0;
   }
}
