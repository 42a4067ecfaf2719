package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.ui.character.LevelSelectTab;

public final class LevelTab$1 implements Runnable {
   private LevelTab tab;
   private LevelSelectTab page;

   public LevelTab$1(LevelTab tab, LevelSelectTab page) {
      this.tab = tab;
      this.page = page;
   }

   /**
    * Hands the tab's widgets and labels to the page frames and restarts the three glows disabled.
    * onTabOpened runs last, after everything is attached.
    */
   @Override
   public final void run() {
      this.page.leftFrame.attach(this.tab.leftWidget);
      this.page.rightFrame.attach(this.tab.scoreWidget);
      this.page.glowGroup.attach(this.tab.labels);
      this.page.topFrame.a(this.tab.leftWidget);
      this.page.leftGlow.enabled = false;
      this.page.leftGlow.start();
      this.page.rightGlow.enabled = false;
      this.page.rightGlow.start();
      this.page.centerGlow.enabled = false;
      this.page.centerGlow.start();
      if (this.tab.onTabOpened != null) {
         this.tab.onTabOpened.run();
      }

   }
}
