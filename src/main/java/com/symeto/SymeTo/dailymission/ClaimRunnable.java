/*
 * Callback set as onClaim by DoubleClaimAction. It stops the request music, nulls the six
 * replayRecorder callbacks and closes the popup. Its inline hide listener then refreshes the panel
 * and fades it back in, the same steps as ClaimFinishAction. Unlike ClaimAction, it neither marks
 * the key claimed nor adds coins.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

final class ClaimRunnable implements Runnable {
   final MissionTabPanel panel;
   final PlayScreen screen;
   private PopupActor popup;
   private DailyMissionTab2 tab;

   ClaimRunnable(DailyMissionTab2 tab, PopupActor popupactor, MissionTabPanel missiontabpanel, PlayScreen dataswitchpanel) {
      this.tab = tab;
      this.popup = popupactor;
      this.panel = missiontabpanel;
      this.screen = dataswitchpanel;
   }

   @Override
   public final void run() {
      this.tab.game.loader.music.stop();
      this.tab.game.replayRecorder.setOnClaim(null);
      this.tab.game.replayRecorder.setOnClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleClaim(null);
      this.tab.game.replayRecorder.setOnDoubleClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleRetry(null);
      this.tab.game.replayRecorder.setOnDone(null);

      // Copying this and the popup into locals lets the anonymous listener reach panel and screen
      // after run has returned.
      ClaimRunnable self = this;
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
