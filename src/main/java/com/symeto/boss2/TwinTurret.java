/*
 * Creates an enemy with 70 health and a reward of 20. Its look comes from two pooled sprites, both
 * parented to it and set to follow it. baseOrbitDist sets both the disc's target size and the hit
 * radius, and the upgraded flag picks the spinning region and the disc colour. A death listener
 * spawns a bonus pickup through the stage, and die() turns off collision before shrinking both
 * sprites away.
 */
package com.symeto.boss2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.assets.TurretRegions;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.entity.Sprite;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.combat.projectile.core.Pickup;

/**
 * Turret summoned by SpellCardBoss: a spinning sprite plus a ring that grows to the
 * orbit size. Drops a pickup when destroyed.
 */
    public final class TwinTurret extends EnemyBase {

    /**
     * leftTurret is the spinning region sprite and rightTurret the growing disc. die() reads both
     * fields to shrink them.
     */
    private Sprite leftTurret;
    private Sprite rightTurret;

    public TwinTurret(final GameScreen screen, final GameStage stage, final CharacterDef character, final PlayerShip team, final float startAngle, final float baseOrbitDist, boolean upgraded){
        super(screen, stage);

        setHealth(70); setReward(20); setExplosion(50f, 15);
        // baseOrbitDist is a float, so 100 gives 100 / 2 + 10 = 60 with no integer rounding.
        setHitRadius(baseOrbitDist/2 + 10);

        leftTurret = screen.sprites.pool.obtain(screen, stage);
        leftTurret.followParent = true;
        TurretRegions r = assets.turret;
        leftTurret.setRegion(upgraded?r.heavy:r.light);
        leftTurret.centerOrigin();
        leftTurret.setRotation(startAngle);
        leftTurret.setSpin(45f);
        leftTurret.setScale(3.5f);
        leftTurret.layer = GameConstants.LAYER_BULLETS;
        leftTurret.additive = true;
        // Each sprite is parented, then registered, then added through an action, in that order.
        leftTurret.setParent(this);
        leftTurret.register();
        addAction(actions.entities.add(leftTurret));
        
        //right turret
        rightTurret = screen.sprites.pool.obtain(screen, stage);
        rightTurret.followParent = true;
        rightTurret.setRegion(assets.shapes.disc);
        // The disc starts at zero size, and the scaleTo tween takes it to baseOrbitDist on both
        // axes over 10.
        rightTurret.setSize(0f, 0f);
        rightTurret.addAction(actions.tweens.scaleTo(rightTurret, baseOrbitDist, baseOrbitDist, 10, Interpolation.a));
        rightTurret.setColor(upgraded ? 
            Palette.BULLET_STRONG : 
            Palette.BULLET_BASE
        );
        rightTurret.layer = GameConstants.LAYER_BULLETS_BELOW;
        rightTurret.setParent(this);
        rightTurret.register();
        addAction(actions.entities.add(rightTurret));
        
        final TwinTurret self = this;
        addDeathListener(new Callback() {
            @Override public void onEvent(EnemyBase enemy) {
                Color dropColor = Palette.Drops.TURRET;
                // The pickup carries a value of 0 and kind BONUS.
                Pickup drop = new Pickup(screen, stage,
                    0, Pickup.Kind.BONUS, Pickup.Mode.DEFAULT, null
                );
                // The pickup is spawned through the stage at the turret's position, so it does not
                // depend on the turret staying in play.
                stage.addAction(self.actions.entities.spawnAt(drop, self.position, null, null));
            }});

 
    }
    /**
     * Collision is switched off first, so the turret stops colliding while it shrinks. The delay
     * of 30 matches the length of both shrink tweens.
     */
    @Override public void die() {
        this.collidable = false;
        leftTurret.addAction(actions.tweens.scaleTo(leftTurret, 0f, 0f, 30, Interpolation.a));
        rightTurret.addAction(actions.tweens.scaleTo(rightTurret, 0f, 0f, 30, Interpolation.a));
        delay(30); 
    }
}
