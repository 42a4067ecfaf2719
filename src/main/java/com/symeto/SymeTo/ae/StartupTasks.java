package com.symeto.SymeTo.ae;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Version;
import com.symeto.GameScreen;

public final class StartupTasks
{
   public final GameScreen game;

   public final a_2<BaseTask> tasks;

   public final Version lastCheckedVersion;

   public StartupTasks(GameScreen game)
   {
      this.game = game;
      tasks = new a_2<>();
      game.stageMap.select("real");
      String temp = game.saveManager.others.preferences.getString("last-checked-version", "");
      // A missing preference yields the empty default, which maps to version 0.0 instead of being
      // parsed.
      lastCheckedVersion = temp.equals("") ? new Version(0, 0) : new Version(temp);
      tasks.a(new EraseGameInfoTask(game, new Version(0, 2)));
   }
}
