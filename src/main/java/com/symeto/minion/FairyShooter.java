/*
 * Creates a fairy enemy that faces its target, shows one child sprite and moves along its heading.
 * The upgraded flag picks the stronger region and adds a long drift after the first move. On death
 * it leaves a pickup worth 150 at its position.
 */
package com.symeto.minion;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.assets.EnemyRegions;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.entity.Sprite;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.combat.projectile.core.Pickup;

public final class FairyShooter extends EnemyBase {

    public FairyShooter(final GameScreen screen, final GameStage stage, final CharacterDef ship, final PlayerShip parent, boolean upgraded) {
        super(screen, stage);

        faceTarget();

        setExplosion(100f, 15);
        setHitRadius(20f);

        // The child sprite is made with new rather than taken from the sprite pool, and it carries
        // all of the fairy's visuals.
        Sprite bullet = new Sprite(screen, stage);
        EnemyRegions.Fairy fa = assets.enemies.fairy;
        bullet.setRegion(upgraded?fa.strong:fa.normal);

        bullet.setScale(3f);
        bullet.layer = GameConstants.LAYER_ENEMIES;
        // A random offset between 0 and 60 keeps fairies created together from animating in step.
        bullet.animOffset = screen.random.between(0, 60);
        bullet.animSpeed = 15f;
        // The glow is added only when stage effects are enabled.
        if (stage.effectsEnabled) bullet.setGlow(Color.m, 40f);
        bullet.setParent(this);
        bullet.register();
        addAction(actions.entities.add(bullet));

        // In sequence: accelerate from 20 to 15 along the heading over 30. Then, only when
        // upgraded, drift with 200 and 3 over 400.
        beginSequence();
        addAction(timeline.paths.accelerate(this, 20f, 15f, AngleCache.HEADING, 30, Interpolation.a));
        if (upgraded)
            addAction(timeline.paths.drift(this, 200f, 3f, null, 400));
        endSequence();

        final FairyShooter self = this;
        addDeathListener(new Callback() {
            @Override public void onEvent(EnemyBase enemy) {
                // Drops a score pickup where the fairy died
                Color dropColor = Palette.Drops.FAIRY;
                // Spawned through the stage, so the pickup stays after the fairy is gone.
                stage.addAction(self.actions.entities.spawnAt(
                    new Pickup(
                        screen, stage,
                        150,
                        Pickup.Kind.SCORE,
                        Pickup.Mode.DEFAULT,
                        null
                    ),
                    self.position,
                    null, null
                ));
            }});
    }
}
