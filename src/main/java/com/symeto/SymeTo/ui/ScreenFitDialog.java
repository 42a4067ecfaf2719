/*
 * Dialog with two toggles for the forceGameStageWidth setting, one for on and one for off, each
 * inside a box with a localized image. The toggles themselves take no touch; a tap reaches the
 * box's capture listener, which toggles both when that box's toggle is unchecked, so the pair
 * swaps. Each toggle's onEnabled writes its value to the saved settings and calls game.resize so
 * the change applies at once. Both boxes are added to newActionList so they can be reached like
 * the dialog's own actors.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.GameScreen;

public final class ScreenFitDialog extends MessageDialog {
   private final com.symeto.SymeTo.ui.ToggleWidget fitOnButton;
   private final LayoutTable onBox;
   private final com.badlogic.gdx.h.a.b.e onImage;
   private final com.symeto.SymeTo.ui.ToggleWidget fitOffButton;
   private final LayoutTable offBox;
   private final com.badlogic.gdx.h.a.b.e offImage;
   /** The dialog's button (MessageDialog.button), which closes it, under the caller's name. */
   public final HighlightButton closeButton = this.button;

   public ScreenFitDialog(final GameScreen game) {
      super(game, game.loader.textures.dialogs.screenFitBackground);
      final com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.title, com.badlogic.gdx.graphics.Color.a);
      final com.badlogic.gdx.h.a.b.h messageLabel = new com.badlogic.gdx.h.a.b.h(game.loader.localization.strings.get("popup-change-screen-fit-title"), titleStyle);
      final LayoutTable description = GameUtils.buildText(game, game.loader.localization.strings.get("popup-change-screen-fit"), game.loader.localization.strings.get("break-line"), new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.body, com.badlogic.gdx.graphics.Color.a));
      final SoundPlayer clickPlayer = game.loader.audio.sounds.click;
      // Read once here to pick the starting states of both toggles.
      final BooleanState scaleLinear = game.saveManager.settings.forceGameStageWidth;
      // Starts from the saved value, and fitOffButton starts from its negation, so the pair begins
      // with opposite values.
      this.fitOnButton = new com.symeto.SymeTo.ui.ToggleWidget(game, game.loader.textures.buttons.toggle, clickPlayer, scaleLinear.test());
      this.fitOnButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      final ScreenFitDialog self = this;
      // Reads fitOffButton when it fires, not now, which is why it can be built before that field
      // is set.
      final com.badlogic.gdx.h.a.c.e captureListener = new com.badlogic.gdx.h.a.c.e() {
         @Override
         public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
            // Tapping the box of the choice already checked leaves the pair as it is.
            if(!self.fitOnButton.checked) {
               self.fitOnButton.toggle(true);
               self.fitOffButton.toggle(true);
            }

         }
      };
      this.fitOnButton.onEnabled = new Runnable() {
         @Override
         public final void run() {
            game.saveManager.settings.setForceGameStageWidth(true);
            // Calls game.resize with the values from com.badlogic.gdx.i.b so the new setting is
            // applied straight away.
            game.resize(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
         }
      };
      this.fitOffButton = new com.symeto.SymeTo.ui.ToggleWidget(game, game.loader.textures.buttons.toggle, clickPlayer, !scaleLinear.test());
      this.fitOffButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      final com.badlogic.gdx.h.a.c.e captureListener2 = new com.badlogic.gdx.h.a.c.e() {
         @Override
         public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
            if(!self.fitOffButton.checked) {
               self.fitOffButton.toggle(true);
               self.fitOnButton.toggle(true);
            }

         }
      };
      this.fitOffButton.onEnabled = new Runnable() {
         @Override
         public final void run() {
            game.saveManager.settings.setForceGameStageWidth(false);
            game.resize(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
         }
      };
      this.onBox = new LayoutTable(game);
      this.onBox.setTouchable(com.badlogic.gdx.h.a.i.enabled);
      // Capture listeners on the boxes see a tap before the box's children do, so a tap on the
      // image or the toggle counts too.
      this.onBox.addCaptureListener(captureListener);
      com.badlogic.gdx.graphics.g2d.o onRegion;
      // Japanese uses its own image; the same check picks the off image below.
      if(GameUtils.isJapanese(game.loader.localization)) {
         onRegion = game.loader.textures.screenFit.fitOnJapanese;
      } else {
         onRegion = game.loader.textures.screenFit.fitOn;
      }

      this.onImage = new com.badlogic.gdx.h.a.b.e(onRegion);
      // With the image and the toggle untouchable, a tap anywhere in the box hits the box itself.
      this.onImage.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      this.onImage.a(com.badlogic.gdx.utils.ah.d);
      this.onBox.c(this.onImage);
      this.onBox.o();
      this.onBox.c(this.fitOnButton).f(20.0F);
      this.offBox = new LayoutTable(game);
      this.offBox.setTouchable(com.badlogic.gdx.h.a.i.enabled);
      this.offBox.addCaptureListener(captureListener2);
      com.badlogic.gdx.graphics.g2d.o offRegion;
      if(GameUtils.isJapanese(game.loader.localization)) {
         offRegion = game.loader.textures.screenFit.fitOffJapanese;
      } else {
         offRegion = game.loader.textures.screenFit.fitOff;
      }

      this.offImage = new com.badlogic.gdx.h.a.b.e(offRegion);
      this.offImage.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      this.offImage.a(com.badlogic.gdx.utils.ah.d);
      this.offBox.c(this.offImage);
      this.offBox.o();
      this.offBox.c(this.fitOffButton).f(20.0F);
      final LayoutTable buttons = new LayoutTable(game);
      buttons.m().q();
      buttons.c(this.onBox).i(50.0F).r().f(30.0F);
      buttons.m().q();
      buttons.c(this.offBox).g(50.0F).r().f(30.0F);
      buttons.m().q();
      final LayoutTable content = new LayoutTable(game);
      content.c(messageLabel).r().i();
      content.o();
      content.c(buttons).r().f();
      content.o();
      content.c(description).d(30.0F);
      this.addContent(content);
   }

   @Override
   public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> newActionList() {
      // Appends the two boxes after the base list, so onBox comes before offBox.
      final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> dialogActions = super.newActionList();
      dialogActions.a(this.onBox);
      dialogActions.a(this.offBox);
      return dialogActions;
   }
}
