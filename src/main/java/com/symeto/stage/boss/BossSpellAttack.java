/*
 * Builds a boss spell bullet that fades in, spawns pairs of burst bullets on a repeating timer,
 * fades out and then removes itself. The constructor queues three timelines: a loop that runs a
 * pooled spawner, a fade sequence, and a removal sequence timed by the same wait. Each burst is an
 * inner-class bullet parented to the spell that grows and fades for 60 delay units and then
 * removes itself.
 */
package com.symeto.stage.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Tweenable;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public class BossSpellAttack extends Bullet {

  public BossSpellAttack(final GameScreen screen, final GameStage stage, final int timeWaitDuration, final Color color) {
    super(screen, stage);

    setSprite(textures.boss.spell);
    setColor(color);
    drawLayer = GameConstants.SPELL_LAYER;
    advance(1.f);
    // Starts invisible; the fade sequence below raises alpha to 0.3.
    setAlpha(0.f);

    // Each run spawns a burst attached to this spell.
    final BossSpellAttack self = this;
    // init builds a new burst on every run, so this one pooled item yields a fresh child each time
    // it runs.
    final PooledItem burst = new PooledItem() {
      @Override
      public final void init() {
        final BossBurstAttack c = self.new BossBurstAttack(screen, stage, color, Interpolation.k_2);
        c.setParent(self);
        spawn(c);
      }
    };

    // Each pass waits 10, spawns, waits 15, spawns, waits 20: two bursts per 45 delay units.
    beginLoop();

    delay(10);
    addAction(actions.lifecycle.run(burst));
    delay(15);
    addAction(actions.lifecycle.run(burst));
    delay(20);

    endLoop();

    beginSequence();

    // With timeWaitDuration 300 the spell fades in over 15 units, holds for 240, then fades out
    // over 60.
    addAction(actions.tweens.fadeTo((Tweenable) this, 0.3f, 15, (Interpolation) Interpolation.e));
    delay(timeWaitDuration - 60);
    addAction(actions.tweens.fadeTo((Tweenable) this, 0.0f, 60, (Interpolation) Interpolation.e));

    endSequence();

    fork();

    beginSequence();

    // Removal counts its wait from the same start as the fade sequence, not after it.
    delay(timeWaitDuration);

    addAction(actions.lifecycle.remove(this));

    endSequence();
  }

  final class BossBurstAttack extends Bullet implements Tweenable {

    private BossSpellAttack owner;

    BossBurstAttack(final GameScreen screen, final GameStage stage, final Color color, final Interpolation angle) {
      super(screen, stage);
      owner = BossSpellAttack.this;

      setSprite(textures.boss.burst);
      setColor(color);
      drawLayer = GameConstants.SPELL_LAYER;
      setAlpha(0.8f);
      advance(1.f);

      // The size is read after advance(1) and then reset with advance(0), so the scale tween below
      // targets the advanced size; height and width are passed to scaleTo in that order.
      final float nextWidth = getWidth();
      final float nextHeight = getHeight();
      advance(0.0f);

      addAction(effects.transforms.alphaTo((Tweenable) this, 0.0f, 60, angle));
      addAction(effects.transforms.scaleTo(this, nextHeight, nextWidth, 60, angle));

      beginSequence();
      delay(60);
      addAction(actions.lifecycle.remove(this));
      endSequence();
    }
  }

  @Override
  public final void onVanish() {
    // Fades to zero over 20 units, then waits the same 20.
    addAction(actions.tweens.fadeTo((Tweenable) this, 0.0f, 20, (Interpolation) Interpolation.e));
    delay(20);
  }

  /**
   * Marks where the removal sequence below branches off from the fade sequence above: each
   * sequence already runs on its own clock, so nothing more is needed here.
   */
  private void fork() {
  }
}
