/*
 * Callback set as onDoubleClaim by DoubleClaimAction, and the one in that flow that pays out. It
 * marks the mission key claimed, adds twice the stage value, stops the music and nulls the six
 * callbacks. It then closes the popup with an inline listener that refreshes, shows and fades in
 * the panel.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

final class DoubleRetryRunnable implements Runnable {
   final MissionTabPanel panel;
   final PlayScreen screen;
   private PopupActor popup;
   private DailyMissionTab2 tab;

   DoubleRetryRunnable(DailyMissionTab2 tab, PopupActor popupactor, MissionTabPanel missiontabpanel, PlayScreen dataswitchpanel) {
      this.tab = tab;
      this.popup = popupactor;
      this.panel = missiontabpanel;
      this.screen = dataswitchpanel;
   }

   @Override
   public final void run() {
      this.tab.game.coinShop.markClaimed(this.tab.key);
      // stage << 1 doubles the reward, so a stage of 120000 credits 240000 coins.
      this.tab.game.saveManager.wallet.addCoins(this.tab.stage << 1);
      this.tab.game.loader.music.stop();
      this.tab.game.replayRecorder.setOnClaim(null);
      this.tab.game.replayRecorder.setOnClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleClaim(null);
      this.tab.game.replayRecorder.setOnDoubleClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleRetry(null);
      this.tab.game.replayRecorder.setOnDone(null);

      // Copying this and the popup into locals lets the anonymous listener reach panel and screen
      // after run has returned.
      DoubleRetryRunnable self = this;
      PopupActor popup = this.popup;
      popup.hideListener = new Action() {
         @Override
         public final void execute() {
            self.panel.refreshListeners();
            self.panel.refreshTabs();
            self.screen.showPanel(self.panel);
            self.panel.fadeIn(0.25F, true);
         }
      };
      this.popup.zoomOut(0.25F);
   }
}
