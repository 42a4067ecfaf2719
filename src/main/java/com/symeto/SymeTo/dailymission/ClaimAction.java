/*
 * Handles the popup's plain claim button. It records the mission key as claimed, credits the
 * undoubled reward and clears the double-claim callbacks. It then closes the popup and leaves
 * ClaimFinishAction to rebuild the mission panel once the popup has hidden.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

final class ClaimAction extends Action {
   /**
    * Kept package-visible because ClaimFinishAction reads panel and screen from this object when
    * the popup's hide listener fires.
    */
   final PlayScreen screen;
   final MissionTabPanel panel;
   private PopupActor popup;
   private DailyMissionTab2 tab;

   ClaimAction(DailyMissionTab2 tab, PopupActor popupactor, MissionTabPanel missiontabpanel, PlayScreen dataswitchpanel) {
      this.tab = tab;
      this.popup = popupactor;
      this.panel = missiontabpanel;
      this.screen = dataswitchpanel;
   }

   @Override
   public final void execute() {
      this.tab.game.coinShop.markClaimed(this.tab.key);
      // Credits tab.stage coins once, e.g. 50000 for a stage of 50000, half of what the double
      // path pays.
      this.tab.game.saveManager.wallet.addCoins(this.tab.stage);
      // Clear all pending result callbacks
      this.tab.game.loader.music.stop();
      this.tab.game.replayRecorder.setOnClaim(null);
      this.tab.game.replayRecorder.setOnClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleClaim(null);
      this.tab.game.replayRecorder.setOnDoubleClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleRetry(null);
      this.tab.game.replayRecorder.setOnDone(null);
      // Installed before zoomOut is called, so this is the listener in place when the closing
      // popup reports that it has hidden.
      this.popup.hideListener = new ClaimFinishAction(this);
      this.popup.zoomOut(0.25F);
   }
}
