/*
 * Runs after the single-claim popup hides: refreshes the mission panel's listeners and tabs, shows
 * the panel on the screen and fades it in over 0.25.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.action.Action;

final class ClaimFinishAction extends Action {
   private ClaimAction action;

   ClaimFinishAction(ClaimAction action) {
      this.action = action;
   }

   @Override
   public final void execute() {
      this.action.panel.refreshListeners();
      this.action.panel.refreshTabs();
      this.action.screen.showPanel(this.action.panel);
      this.action.panel.fadeIn(0.25F, true);
   }
}
