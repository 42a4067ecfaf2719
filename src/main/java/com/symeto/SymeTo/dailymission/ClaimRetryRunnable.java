/*
 * Callback set as onClaimRetry by DoubleClaimAction. It stops the music started for the
 * double-reward request, nulls the six replayRecorder callbacks and closes the popup. Its
 * ClaimCallback hide listener then reopens the claim with the same state and page stack. No coins
 * are added on this path.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.PopupActor;

final class ClaimRetryRunnable implements Runnable {
   private PlayScreen screen;
   private BooleanState claimArg;
   private DailyMissionTab2 tab;
   private PopupActor popup;
   private PageStack pageStack;

   ClaimRetryRunnable(DailyMissionTab2 tab, PlayScreen dataswitchpanel, PopupActor popupactor, BooleanState booleanstate, PageStack pagestack) {
      this.tab = tab;
      this.screen = dataswitchpanel;
      this.popup = popupactor;
      this.claimArg = booleanstate;
      this.pageStack = pagestack;
   }

   @Override
   public final void run() {
      // Undoes the music.play that DoubleClaimAction issued when it started the request.
      this.tab.game.loader.music.stop();
      this.tab.game.replayRecorder.setOnClaim(null);
      this.tab.game.replayRecorder.setOnClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleClaim(null);
      this.tab.game.replayRecorder.setOnDoubleClaimRetry(null);
      this.tab.game.replayRecorder.setOnDoubleRetry(null);
      this.tab.game.replayRecorder.setOnDone(null);
      // The screen, state and stack are passed through so the reopened claim receives the same
      // arguments buildPopup was given.
      this.popup.hideListener = new ClaimCallback(this.tab, this.screen, this.claimArg, this.pageStack);
      this.popup.zoomOut(0.25F);
   }
}
