package com.symeto.stage.finale;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.ui.MessageWidget;
import com.symeto.SymeTo.ui.TutorialEnemyIndicator;

/**
 * The finale's tutorial steps. Each step types its localized tip ("tutorial-" and the step's name)
 * over the stage and sets its flag once the tip has faded; targets points an indicator at each
 * target instead, and the flag is set when they close.
 */
final class TutorialSteps
{
   private final FinaleStage stage;

   TutorialSteps(FinaleStage stage)
   {
      this.stage = stage;
   }

   private void show(String step, BooleanState done)
   {
      MessageWidget tip = new MessageWidget(stage.game, done, stage.game.loader.localization.bundle.a("tutorial-" + step));
      tip.buildLabel();
      tip.setFillParent(true);
      stage.dialogBox.a(tip);
   }

   final void intro(BooleanState done) { show("intro", done); }
   final void basics(BooleanState done) { show("basics", done); }
   final void movement(BooleanState done) { show("movement", done); }
   final void focus(BooleanState done) { show("focus", done); }
   final void shooting(BooleanState done) { show("shooting", done); }
   final void dodging(BooleanState done) { show("dodging", done); }
   final void grazing(BooleanState done) { show("grazing", done); }
   final void bombing(BooleanState done) { show("bombing", done); }
   final void scoring(BooleanState done) { show("scoring", done); }
   final void outro(BooleanState done) { show("outro", done); }

   final void targets(BooleanState done, com.badlogic.gdx.utils.a_2<Bullet2> targets)
   {
      for (int i = 0; i < targets.b; i++)
      {
         stage.dialogBox.a(new TutorialEnemyIndicator(stage.game, done, stage.viewport.camera, stage.dialogBox, targets.a(i)));
      }
   }
}
