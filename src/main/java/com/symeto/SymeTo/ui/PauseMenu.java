/*
 * Popup pause menu with four HighlightButtons stacked as settings, try again and return to menu,
 * then a separator image and resume. Each button is given the popup's touchGuard listener. The
 * buttons are public so the owner can attach their actions. refreshCost puts the try-again button
 * into a locked state that shows the localized cost message around a diamond icon. The cost row is
 * built on the first call only, and later calls just refresh its texts; nothing in this class
 * unlocks the button again.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;

public final class PauseMenu extends PopupActor {
  private final GameScreen context;
  public HighlightButton tryAgainButton;
  public HighlightButton settingsButton;
  public HighlightButton returnMenuButton;
  public HighlightButton resumeButton;
  private final com.badlogic.gdx.h.a.b.h tryAgainLabel;
  private final com.badlogic.gdx.h.a.b.h costBeforeLabel;
  private final com.badlogic.gdx.h.a.b.h costAfterLabel;
  private final com.badlogic.gdx.h.a.b.h settingsLabel;
  private final com.badlogic.gdx.h.a.b.h returnMenuLabel;
  private final com.badlogic.gdx.h.a.b.h resumeLabel;
  /**
   * buttonStyle and lockedStyle share the button font and differ only in color; refreshCost moves
   * tryAgainLabel from the first to the second.
   */
  private final com.badlogic.gdx.h.a.b.h.a_2 buttonStyle;
  private final com.badlogic.gdx.h.a.b.h.a_2 lockedStyle;
  private final com.badlogic.gdx.h.a.b.h.a_2 iconStyle;
  /**
   * Kept so refreshCost can reach the try-again cell after layout.
   */
  private Cell<HighlightButton> tryAgainCell;
  /**
   * Guards the one-time build of the cost row.
   */
  private boolean built;
  public PauseMenu(GameScreen context) {
    super(context);
    this.built = false;
    this.context = context;
    var bundle = context.loader.localization.bundle;

    buttonStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.buttonFont,
            com.badlogic.gdx.graphics.Color.a);
    lockedStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.buttonFont,
            com.badlogic.gdx.graphics.Color.c);
    iconStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.iconFont,
            new com.badlogic.gdx.graphics.Color(ColorScheme.COST_TEXT.outline));
    iconStyle.b.b(com.badlogic.gdx.graphics.Color.c);

    var self = new LayoutTable(context);
    tryAgainButton = new HighlightButton(context,
            HighlightButton.ClickMode.ANIMATED,
            context.loader.audio.bank.highlightSound,
            context.loader.theme.highlights.windowStyle);
    tryAgainLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("window-tryFromTheBeginning"), buttonStyle);
    // Both cost labels start empty, and refreshCost fills them on every call.
    costAfterLabel = new com.badlogic.gdx.h.a.b.h("", iconStyle);
    costBeforeLabel = new com.badlogic.gdx.h.a.b.h("", iconStyle);
    tryAgainButton.c(tryAgainLabel);
    settingsButton = new HighlightButton(context,
            HighlightButton.ClickMode.ANIMATED,
            context.loader.audio.bank.highlightSound,
            context.loader.theme.highlights.windowStyle);
    settingsLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("window-settings"), buttonStyle);
    settingsButton.c(settingsLabel);
    returnMenuButton = new HighlightButton(context,
            HighlightButton.ClickMode.ANIMATED,
            context.loader.audio.bank.highlightSound,
            context.loader.theme.highlights.windowStyle
    );
    returnMenuLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("window-returnToMenu"), buttonStyle);
    returnMenuButton.c(returnMenuLabel);
    resumeButton = new HighlightButton(context,
            HighlightButton.ClickMode.ANIMATED,
            context.loader.audio.bank.highlightSound,
            context.loader.theme.highlights.dialogStyle
    );
    resumeLabel = new com.badlogic.gdx.h.a.b.h(bundle.a("window-returnToGame"), buttonStyle);
    resumeButton.c(resumeLabel);

    self.c(settingsButton).c(65f).b(350f).d(30f);
    self.o();
    // The try-again cell is built with 65f; refreshCost later passes 90f to it.
    tryAgainCell = self.c(tryAgainButton).c(65f).b(350f).d(30f);
    self.o();
    self.c(returnMenuButton).c(65f).b(350f).d(30f);
    self.o();
    self.c(new com.badlogic.gdx.h.a.b.e(context.loader.theme.icons.separatorIcon)).r().f().c(8f);
    self.o();
    self.c(resumeButton).c(70f).b(350f).d(30f);
    c(self).n();

    returnMenuButton.addListener(touchGuard);
    resumeButton.addListener(touchGuard);
    settingsButton.addListener(touchGuard);
    tryAgainButton.addListener(touchGuard);
  }
  public final void refreshCost() {
    var costBefore = context.loader.localization.bundle.a("window-cantTryFromTheBeginningDueToCostBeforeIcon");
    var costAfter = context.loader.localization.bundle.a("window-cantTryFromTheBeginningDueToCostAfterIcon");
    if(!built) {
      built = true;
      var diamond = new LayoutTable(context);
      var icon = new DiamondIcon(context, 10f);
      icon.resetTint();
      // An empty before or after text gets no label at all, so an empty costBefore leaves the icon
      // first in the row. Which labels exist is fixed by the strings seen on the first call.
      if(!"".equals(costBefore)) {
        diamond.c(costBeforeLabel).i(10f);
      }
      diamond.c(icon);
      if(!"".equals(costAfter)) {
        diamond.c(costAfterLabel).g(10f);
      }
      tryAgainButton.o();
      tryAgainButton.c(diamond);
    }
    tryAgainCell.c(90f);
    // Marks the button disabled and untouchable, so it stays shown but takes no touches, while its
    // label switches to the locked color.
    tryAgainButton.disabled = true;
    tryAgainButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    tryAgainLabel.setStyle(lockedStyle);
    // The texts are set on every call, so a changed localization is picked up as long as its label
    // was added on the first call.
    costBeforeLabel.setText(costBefore);
    costAfterLabel.setText(costAfter);
  }
}
