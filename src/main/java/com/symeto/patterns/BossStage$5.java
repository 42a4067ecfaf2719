/*
 * Each call spawns waveCount rings of 50 aimed shots from the owner's origin, first flipping the
 * shared flag and switching off every state yielded by the bullets collection. Each shot moves
 * outward, then after a wait accelerates toward one heading shared by its wave. A second sequence
 * on the same shot waits for its wave's condition, then fades tint and glow to colorA or colorB,
 * picked by the flag. One ring emitter is spawned after all the waves.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

import java.util.Iterator;

final class BossStage$5 extends PooledItem {

  private BossStage owner;
  private BooleanState flag;
  private a_2 bullets;
  private GameScreen context;
  private AimedParams bulletType;
  private ColorScheme colorSource;
  private ColorScheme colorA;
  private ColorScheme colorB;
  private int waveCount;
  private GameStage sprites;

  BossStage$5(BossStage owner, BooleanState flag, a_2 bullets,
      GameScreen context, AimedParams bulletType, ColorScheme colorSource, ColorScheme colorA,
      ColorScheme colorB, int waveCount, GameStage sprites) {
    this.owner = owner;
    this.flag = flag;
    this.bullets = bullets;
    this.context = context;
    this.bulletType = bulletType;
    this.colorSource = colorSource;
    this.colorA = colorA;
    this.colorB = colorB;
    this.waveCount = waveCount;
    this.sprites = sprites;
  }

  @Override
  public final void init() {
    // The flag flips on every call, so successive calls alternate between colorA and colorB below.
    flag.setEnabled(!flag.enabled);

    // Each element yielded is cast to BooleanState and disabled before any new shot is spawned.
    Iterator iterator = bullets.j();
    while (iterator.hasNext()) {
      ((BooleanState) iterator.next()).setEnabled(false);
    }

    // angle is not reset between waves. 50 steps of 7.2 degrees add 360, so every wave starts at
    // 270 modulo 360.
    float angle = 270.0f;
    // The heading is drawn once per call and grows by 5 per wave. A draw of 90 gives headings 90,
    // 95 and 100 for three waves.
    int baseAngle = context.inputHandler.nextInt(60, 120);
    // bulletType itself is changed here, so every shot applied from it in this call gets
    // colorSource's glow.
    bulletType.color = colorSource.glow;
    // This reads the flag after the toggle above.
    Color color = (flag.enabled ? colorA : colorB).glow;
    for (int wave = 0; wave < waveCount; wave++) {
      for (int index = 0; index < 50; index++) {
        AimedShot shot = context.charSelect.obtain(context, sprites)
            .apply(bulletType);
        shot.setPosition(owner.origin);
        shot.setAngle(angle);

        // Outer waves start later and travel farther. Wave 0 gets distance 80 and delay 30, and
        // wave 2 gets distance 240 and delay 50.
        int delay = (wave * 10) + 30;
        shot.addAction(owner.shots.paths.moveOut(shot, 0.0f, (wave + 1) * 80, delay, Interpolation.f));
        shot.beginSequence();
        // The acceleration waits delay + 150 + 5*wave frames: 180 for wave 0 and 200 for wave 1.
        shot.waitFrames(delay + 150 + (wave * 5));
        shot.addAction(owner.actions.steering.accelerate(shot, 0.0F, 2.0f, AngleCache.getAngle(baseAngle), 300, Interpolation.a));
        shot.endSequence();
        shot.beginSequence();
        // This second sequence is independent of the first. It blocks on the condition fetched for
        // this wave index, then fades both tint and glow over 10 frames.
        shot.waitUntil((Condition) bullets.a(wave));
        shot.addAction(owner.actions.tint.fadeTo(shot, color, 10, Interpolation.f));
        shot.addAction(owner.actions.glow.fadeTo(shot, color, 10, Interpolation.f));
        shot.endSequence();
        spawn(shot);

        angle = angle + 7.2f;
      }
      baseAngle = baseAngle + 5;
    }
    // Only one emitter is spawned per call, after all waves.
    spawn(context.titleMenu.emitters.ring.create(context, sprites, owner, ColorScheme.PALETTE_T.glow, context.loader.sounds.enemy.shoot));
  }
}
