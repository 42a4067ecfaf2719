/*
 * Runnable that calls the owning FinaleStage's quitHandler.outro with the flag the stage then
 * waits on.
 */
package com.symeto.stage.finale;

import com.symeto.SymeTo.Utils.BooleanState;

final class ClearFieldTask implements Runnable
{
   private FinaleStage owner;
   private BooleanState fieldPanel;
   
   ClearFieldTask(FinaleStage owner, BooleanState fieldPanel)
   {
      this.owner = owner;
      this.fieldPanel = fieldPanel;
   }
   
   @Override
   public final void run() {
      owner.quitHandler.outro(fieldPanel);
   }
}
