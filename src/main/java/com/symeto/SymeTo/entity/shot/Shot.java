/*
 * Sets up one glowing aimed projectile. Its speed, size and glow all come from the shared
 * shotInterval value, and setOrbitAngle copies an external angle onto its rotation.
 */
package com.symeto.SymeTo.entity.shot;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

public final class Shot extends AimedShot {
  public static int shotCount = 40;
  public static int shotInterval = 10;

  public Shot(GameScreen game, GameStage stage) {
    super(game, stage);

    // The params object only gathers speed, color and layer here. The setters below copy each
    // value onto the shot, and the object itself is not kept.
    final AimedShot.AimedParams p = new AimedShot.AimedParams();
    p.speed = shotInterval;
    p.color = com.badlogic.gdx.graphics.Color.h;
    p.layer = GameConstants.glowBulletLayer;

    this.setCount(1);
    this.lifespan = 5;
    this.setSpeed(p.speed);
    this.state = GameConstants.shotState;
    this.setShader(renderModes.blend.primary);
    this.setColor(p.color);
    this.setSecondaryShader(renderModes.blend.secondary);
    // Size follows speed. With shotInterval at 10 the shot is 20 by 20, so changing that static
    // value resizes every Shot built afterwards.
    this.setSize(p.speed * 2.0F, p.speed * 2.0F);
    this.layer = p.layer;
    this.setGlow(p.color, p.speed);
  }

  /** Turns the orbiter to angle's value now, round the hub it hangs on (the caller steps angle on for the next). */
  public final void setOrbitAngle(com.symeto.SymeTo.Utils.FloatState angle) {
    this.setRotation(angle.value);
  }
}
