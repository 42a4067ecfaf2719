/*
 * Phase one's pattern. run casts a 9 by 5 grid of spell cards that alternate between two shot
 * styles, each style tied to one of two fresh BooleanStates. After a pause it starts a charge-up
 * whose runnable enables both states. Every cast uses a SpreadShotAttack that bursts one to three
 * random-heading child shots from each spell bullet it updates. The grid steps come from the
 * shared params' startX and startY.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class RadialPatternTask implements Runnable
{
  final BossStage owner;
  private SpellCardEffects.SpellParams params;
  private AimedShot.AimedParams firstParams;
  private AimedShot.AimedParams secondParams;
  final GameStage stage;
  final GameScreen screen;

  RadialPatternTask(final BossStage owner, final SpellCardEffects.SpellParams params, final AimedShot.AimedParams firstParams, final AimedShot.AimedParams secondParams, final GameStage stage, final GameScreen screen)
  {
    this.owner = owner;
    this.params = params;
    this.firstParams = firstParams;
    this.secondParams = secondParams;
    this.stage = stage;
    this.screen = screen;
  }

  @Override
  public final void run()
  {
    // Fresh states on each run, so a later run's charge-up enables only its own grid's states.
    final BooleanState booleanState2 = new BooleanState(false);
    final BooleanState booleanState = new BooleanState(false);
    // b flips after every cast. Because 5 columns is an odd count, each row starts on the opposite
    // style from the row above, which gives a checkerboard.
    boolean b = true;

    // 9 rows by 5 columns, alternating the two shot styles
    for (int i = 0; i < 9; ++i)
    {
      for (int j = 0; j < 5; ++j)
      {
        final SpellCardEffects.SpellParams spellParams = new SpellCardEffects.SpellParams(this.params);
        // Column position: with W = 600 and startX = W/5 = 120, j = 0 gives -300 + 60 = -240 and j
        // = 4 gives 240, so the columns sit symmetrically about 0.
        spellParams.width = -this.stage.bounds.width / 2.0f + this.stage.bounds.width / 10.0f + j * this.params.startX;
        // Row position: with H = 900 and startY = H/9 = 100, i = 0 gives 450 - 50 = 400 and i = 8
        // gives -400.
        spellParams.height = this.stage.bounds.height / 2.0f - this.stage.bounds.height / 18.0f - i * this.params.startY;
        spellParams.spacing = b ? 0.1f : 0.15f;
        spellParams.extraEffect = (b ? booleanState2 : booleanState);
        final SpreadShotAttack spreadShotAttack = new SpreadShotAttack(b ? this.firstParams : this.secondParams);
        this.owner.patterns.spellCards.cast(this.owner, this.stage, spellParams, spreadShotAttack);
        // The owner sleeps 3 after each of the 45 casts, then 250 more before the charge-up
        // starts, so the charge cannot begin until the whole grid has been cast.
        this.owner.sleep(3);
        b = !b;
      }
    }

    this.owner.sleep(250);
    final Runnable runnable = new Runnable(){

      public final void run()
      {
        booleanState2.setEnabled(true);
        booleanState.setEnabled(true);
      }
    };
    // This charge goes through patterns.spellCards rather than telegraphs.chargeUp, with count 2
    // and the gate-enabling runnable as its last argument.
    this.owner.patterns.spellCards.charge(this.owner, this.stage, true, 2, AngleCache.ANGLE_270, true, this.screen.loader.sounds.charge, this.owner.bulletColorK, this.screen.loader.textures.effects.ringLarge, runnable);
  }

  /**
   * Keeps the outer task in radial and the shot style it was built with; a new instance is created
   * for every grid cast.
   */
  final class SpreadShotAttack extends SpellCardEffects.SpellTask
  {
    private RadialPatternTask radial;
    private AimedShot.AimedParams aimed;

    SpreadShotAttack(final AimedShot.AimedParams aimedParams)
    {
      this.radial = RadialPatternTask.this;
      this.aimed = aimedParams;
    }

    @Override
    public final void update(final Bullet2 bullet, final IntState intState, final RectGenerator rectGenerator)
    {
      // pickRandom chooses among 1, 2 and 3, so each update spawns between one and three child
      // shots.
      final int intValue = this.radial.stage.pickRandom(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)).intValue();

      for (int index = 0; index < intValue; ++index)
      {
        final AimedShot aimedShot = new AimedShot(this.radial.screen, this.radial.stage).addAction(this.aimed);
        aimedShot.setParent(bullet);
        // Each child is parented to the updating bullet and gets its own random heading from 0 to
        // 360.
        final Rotation angle = AngleCache.getAngle(this.radial.screen.inputHandler.randomInt(0, 360));
        aimedShot.setBehavior(this.radial.owner.motions.factory.accelerate(aimedShot, 0.0f, 2.0f, angle, 30, Interpolation.a, intState, rectGenerator));
        this.addShot(aimedShot);

        // Only the first child gets a spark glow, so each update adds one glow however many shots
        // it makes.
        if (index == 0)
        {
          this.addEffect(this.radial.screen.titleMenu.overlays.glows
              .attach(this.radial.screen, this.radial.stage, aimedShot, this.aimed.color, this.radial.screen.loader.textures.effects.spark));
        }
      }
    }
  }

}
