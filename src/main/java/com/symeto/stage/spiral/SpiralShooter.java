/*
 * Builds an enemy with no moves or shots of its own. launch sets health from a spawn table, a hit
 * circle, the caller's atlas, scale and layer. It then records a script that only makes the enemy
 * vulnerable between beginScript and endScript, and sets a death callback like the aimed enemies'
 * one. SpiralBossAttack calls launch before positioning and spawning a shooter.
 */
package com.symeto.stage.spiral;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;

final class SpiralShooter extends PatternEnemy {
    private int spriteId;

    SpiralShooter(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    public final void launch(ColorScheme colorScheme, AtlasHolder atlas) {
        // Health comes from SpawnTables.SPIRAL_SHOOTER rather than a fixed value like the aimed
        // enemies' 250 or 400.
        setHealthTable(SpawnTables.SPIRAL_SHOOTER);
        Circle partition = this.screen.shapes.circles.obtain(this);
        partition.radius = 15.0f;
        this.pattern = partition;
        clearPattern();
        setAtlas(atlas);
        setScale(3.0f);
        this.hitRadius = 20.0f;
        this.layer = this.spriteId = GameConstants.ENEMY_LAYER;
        applyLayer();
        // countsHits is set here, where the aimed enemies set solid instead.
        this.countsHits = true;
        beginIntro();
        setTint(Colors.white, Interpolation.f);
        beginScript();
        makeVulnerable();
        beginExit();
        endScript();
        setDeathGlow(colorScheme.glow, 200.0f);
        setDeathSound(this.res.sounds.enemyDeath);
        setTier(this.stage.unusedCounter);
        // spiralShooter plays the role of self: inside the callback, this would be the anonymous
        // object.
        final SpiralShooter spiralShooter = this;
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemyBase) {
                spiralShooter.stage.clearFlag = 2;
                spiralShooter.setActive(false);
                spiralShooter.screen.content.sound.sfx.defeat.play(spiralShooter.stage.sfxChannel);
                spiralShooter.stage.addAction(spiralShooter.motions.camera.shake(spiralShooter.stage, 10.0f, 10));
                spiralShooter.stage.addAction(spiralShooter.motions.debris.burst(spiralShooter));
            }
        });
    }
}
