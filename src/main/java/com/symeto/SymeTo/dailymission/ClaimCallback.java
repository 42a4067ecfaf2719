/*
 * Hide listener used by both retry paths. Once the popup has hidden, it asks the PlayScreen held
 * in the popup field to show the claim again with the BooleanState and PageStack first handed to
 * buildPopup, so the player gets another try.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;

final class ClaimCallback extends Action {
   private DailyMissionTab2 tab;
   private PlayScreen popup;
   private BooleanState claimArg;
   private PageStack rewardArg;

   ClaimCallback(DailyMissionTab2 tab, PlayScreen popupactor, BooleanState booleanstate, PageStack pagestack) {
      this.tab = tab;
      this.popup = popupactor;
      this.claimArg = booleanstate;
      this.rewardArg = pagestack;
   }

   @Override
   public final void execute() {
      this.popup.showClaim(this.claimArg, this.rewardArg);
   }
}
