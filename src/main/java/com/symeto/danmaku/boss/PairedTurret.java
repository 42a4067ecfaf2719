/*
 * Builds a summoned turret entity that carries two pooled bullet sprites and a glow effect. The
 * sprites are an outline ring sized to the beam range and a spinning spark of fixed size, and all
 * three follow the turret through actions on it. It fades in over 20 frames, and its hit radius
 * grows with the beam range. Its callback spawns a small TimedShot at the turret's own position.
 * dismiss stops collisions and shrinks both sprites to nothing over 30 frames.
 */
package com.symeto.danmaku.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

public final class PairedTurret extends ScalableEntity {

    /**
     * Both sprites are kept as fields so that dismiss can shrink them after construction.
     */
    private Bullet leftTurret;
    private Bullet rightTurret;

    public PairedTurret(GameScreen game, GameStage stage, CharacterDef character, PlayerShip parent, final float beamRange) {
        super(game, stage);
        setSpawnFrames(20);
        setDespawnFrames(20);
        setHealth(50.0f, 15);
        // For example, a beam range of 80 gives a radius of 50.
        setHitRadius(beamRange / 2.0f + 10.0f);
        this.leftTurret = game.gameOverMenu.obtainBullet(game, stage);
        this.leftTurret.followsParent = true;
        this.leftTurret.setTexture(textures.rings.outline);
        this.leftTurret.setOffset(0.0f, 0.0f);
        // Only this ring scales with beamRange; the spark below always grows to 50.
        this.leftTurret.addAction(spawnRegistry.transform.scaleTo(this.leftTurret, beamRange, beamRange, 10, Interpolation.a));
        this.leftTurret.setColor(Colors.violet);
        this.leftTurret.layer = GameConstants.LAYER_DEFAULT;
        this.leftTurret.setParent(this);
        this.leftTurret.spawnEffects();
        this.addAction(spawnRegistry.lifecycle.follow(this.leftTurret));
        this.rightTurret = game.gameOverMenu.obtainBullet(game, stage);
        this.rightTurret.followsParent = true;
        this.rightTurret.setTexture(textures.orbs.spark);
        this.rightTurret.setOffset(0.0f, 0.0f);
        this.rightTurret.addAction(spawnRegistry.transform.scaleTo(this.rightTurret, 50.0f, 50.0f, 10, Interpolation.a));
        this.rightTurret.addAction(spawnRegistry.motion.spin(this.rightTurret, 6.0f, 0));
        this.rightTurret.layer = GameConstants.LAYER_DEFAULT;
        this.rightTurret.setColor(Colors.white);
        this.rightTurret.setAlpha(0.8f);
        this.rightTurret.setParent(this);
        this.rightTurret.spawnEffects();
        this.addAction(spawnRegistry.lifecycle.follow(this.rightTurret));
        EffectActor effect = game.titleMenu.createEffect(game, stage, game.loader.effects.glow);
        effect.tintEnabled = true;
        effect.setParent(this);
        // The cast requires this turret to be a BulletGroup at runtime; otherwise it throws
        // ClassCastException.
        effect.setGroup((BulletGroup) this);
        addAction(spawnRegistry.lifecycle.follow(effect));
        final PairedTurret self = this;
        addCallback(new Callbacks.DualArgCallback() {
            @Override
            public final void onEvent(PatternEnemy enemy, ManagedEntity target) {
                int mode = TimedShot.Mode.NORMAL;
                int level = TimedShot.Level.SMALL;
                com.badlogic.gdx.graphics.Color tint = Colors.PastelColors.orchidPink;
                TimedShot shot = new TimedShot(game, stage, 0, mode, level, null);
                // Spawns at the turret's position, while the boss's orb callback spawns at the
                // position of the entity that was hit.
                stage.add(self.spawnRegistry.lifecycle.spawnAt(shot, self.position, null, null));
            }
        });
    }

    @Override
    public final void dismiss() {
        // Collision goes off first, so the turret takes no hits while it shrinks. The 30-frame
        // wait matches the 30-frame shrink of both sprites.
        this.collidable = false;
        this.rightTurret.addAction(spawnRegistry.transform.scaleTo(this.rightTurret, 0.0f, 0.0f, 30, Interpolation.a));
        this.leftTurret.addAction(spawnRegistry.transform.scaleTo(this.leftTurret, 0.0f, 0.0f, 30, Interpolation.a));
        this.waitFrames(30);
    }

    /** Frames the turret's leaving takes; kept for the removal (dismiss shrinks the rings itself). */
    private int despawnFrames;

    /** The turret fades in from nothing over frames once it is spawned. */
    private void setSpawnFrames(int frames) {
        // Alpha has to be zeroed before the tween is queued, or the fade would start from the
        // current alpha.
        setAlpha(0.0f);
        addAction(spawnRegistry.tweens.alphaTo(this, 1.0f, frames, Interpolation.a));
    }

    private void setDespawnFrames(int frames) {
        this.despawnFrames = frames;
    }

    /** The hit listener: runs on each hit the turret makes (addAction with the callback). */
    private void addCallback(Callbacks.DualArgCallback callback) {
        addAction(callback);
    }
}
