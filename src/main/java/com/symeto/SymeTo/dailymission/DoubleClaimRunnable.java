/*
 * onDone callback from DoubleClaimAction: plays the request music again, records
 * DOUBLE_DAILY_REWARD again and resets dailyData.pending to 0, the same three steps that action
 * ends with.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.direction.Upgrade;

final class DoubleClaimRunnable implements Runnable {
   private DailyMissionTab2 tab;

   DoubleClaimRunnable(DailyMissionTab2 tab) {
      this.tab = tab;
   }

   @Override
   public final void run() {
      this.tab.game.loader.music.play();
      this.tab.game.replayRecorder.recordUpgrade(Upgrade.DOUBLE_DAILY_REWARD);
      this.tab.game.saveManager.dailyData.pending = 0;
   }
}
