/*
 * Migration routine, labelled with its version, that clears all persisted game data and then calls
 * updateAll on the unlock catalog.
 */
package com.symeto.SymeTo.migration;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.Version;
import com.symeto.store.StoreCatalog;
import com.symeto.GameScreen;

public final class EraseGameInfoTask extends MigrationRoutine
{
   private final PersistenceManager persistence;
   private final StoreCatalog characters;

   public EraseGameInfoTask(GameScreen game, Version version)
   {
      super(version, "Erasing all game info");
      persistence = game.saveManager;
      characters = game.unlocks;
   }

   @Override public final void run()
   {
      // Clearing comes first, so updateAll runs only after the saved data has been emptied.
      persistence.clearAll();
      characters.updateAll();
   }
}
