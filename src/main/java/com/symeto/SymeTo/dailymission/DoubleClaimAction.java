/*
 * Handles the popup's double-claim button. It wires five replayRecorder callbacks to this popup,
 * panel, screen and state, then starts music and records the DOUBLE_DAILY_REWARD upgrade. In this
 * flow the doubled coins are credited by the runnable set for onDoubleClaim.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.direction.Upgrade;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

final class DoubleClaimAction extends Action {
   private PlayScreen screen;
   private PopupActor popup;
   private MissionTabPanel panel;
   private BooleanState claimArg;
   private PageStack pageStack;
   private DailyMissionTab2 tab;

   DoubleClaimAction(DailyMissionTab2 tab, PlayScreen dataswitchpanel, PopupActor popupactor, MissionTabPanel missiontabpanel, BooleanState booleanstate, PageStack pagestack) {
      this.tab = tab;
      this.screen = dataswitchpanel;
      this.popup = popupactor;
      this.panel = missiontabpanel;
      this.claimArg = booleanstate;
      this.pageStack = pagestack;
   }

   @Override
   public final void execute() {
      // Register the result callbacks before starting the double-reward request
      this.tab.game.replayRecorder.setOnClaim(new ClaimRunnable(this.tab, this.popup, this.panel, this.screen));
      // onClaim closes without paying and onClaimRetry reopens the claim via ClaimCallback;
      // onDoubleClaim pays stage << 1 coins, onDoubleRetry reopens the claim, and onDone repeats
      // the request start.
      this.tab.game.replayRecorder.setOnClaimRetry(new ClaimRetryRunnable(this.tab, this.screen, this.popup, this.claimArg, this.pageStack));
      this.tab.game.replayRecorder.setOnDoubleClaim(new DoubleRetryRunnable(this.tab, this.popup, this.panel, this.screen));
      this.tab.game.replayRecorder.setOnDoubleRetry(new DoubleClaimRetryRunnable(this.tab, this.screen, this.popup, this.claimArg, this.pageStack));
      this.tab.game.replayRecorder.setOnDone(new DoubleClaimRunnable(this.tab));
      // Music runs while the request is open; ClaimRunnable, ClaimRetryRunnable,
      // DoubleRetryRunnable and DoubleClaimRetryRunnable each stop it again.
      this.tab.game.loader.music.play();
      this.tab.game.replayRecorder.recordUpgrade(Upgrade.DOUBLE_DAILY_REWARD);
      // The saved pending counter is reset to 0 right after the upgrade is recorded.
      this.tab.game.saveManager.dailyData.pending = 0;
   }
}
