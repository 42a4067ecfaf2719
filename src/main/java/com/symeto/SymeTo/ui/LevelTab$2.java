package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.ui.character.LevelSelectTab;

public final class LevelTab$2 implements Runnable {
   private LevelTab tab;
   private LevelSelectTab page;

   public LevelTab$2(LevelTab tab, LevelSelectTab page) {
      this.tab = tab;
      this.page = page;
   }

   /**
    * Restarts backdropLayer and passes rightWidget to the backdrop and overlayFrame, then calls
    * onTabClosed.
    */
   @Override
   public final void run() {
      this.page.backdropLayer.enabled = false;
      this.page.backdropLayer.start();
      this.page.backdrop.attach(this.tab.rightWidget);
      this.page.overlayFrame.a(this.tab.rightWidget);
      if (this.tab.onTabClosed != null) {
         this.tab.onTabClosed.run();
      }

   }
}
