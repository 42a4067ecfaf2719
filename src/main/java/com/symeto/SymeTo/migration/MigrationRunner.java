package com.symeto.SymeTo.migration;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Version;
import com.symeto.GameScreen;

public final class MigrationRunner
{
   public final GameScreen game;

   public final a_2<MigrationRoutine> routines;

   public final Version lastRunVersion;

   public MigrationRunner(GameScreen game)
   {
      this.game = game;
      routines = new a_2<>();
      game.stageMap.select("real");
      String temp = game.saveManager.others.preferences.getString("last-checked-version", "");
      // A missing preference yields the empty default, which maps to version 0.0 instead of being
      // parsed.
      lastRunVersion = temp.equals("") ? new Version(0, 0) : new Version(temp);
      routines.a(new EraseGameInfoTask(game, new Version(0, 2)));
   }
}
