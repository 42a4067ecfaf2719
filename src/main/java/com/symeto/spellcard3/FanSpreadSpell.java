/*
 * setColor sets up the caster's hitbox, sprite and layer, then builds an aimed-shot task and one
 * FanSpreadVolley, and queues count volleys 20 frames apart through a loop that it hands to the
 * ring fire call. Each volley's burst calls aimTask, which spawns a shot that waits 60 frames,
 * aims at the player and carries a 0.2 acceleration toward a random angle. count is 1 on the first
 * three difficulty slots, 3 on the fourth and 5 on the fifth. The end callback unsuspends the
 * caster, plays music, and queues a shake and the caster's despawn.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.ScaledBurstEffect;

// A fan of lasers, each step released as its own volley.
// The number of steps grows with the difficulty.

final class FanSpreadSpell extends PatternEnemy {

    private int color;

    FanSpreadSpell(GameScreen screen, GameStage stage){super(screen,stage);}

    public final void setColor(final ColorScheme pattern)
    {
        setStage(SpawnTables.FAN_SPREAD);
        Circle circle = this.game.gameStateLoader.clock.createCircle(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.setSprite(this.assets.textures.enemies.fanCaster);
        this.setSpeedScale(3.0F);
        this.speedScale = 20.0F;
        this.color = GameConstants.ENEMY_LAYER;
        layer = color;
        this.homing = true;
        this.fireSpreadSmall();
        this.fireWhiteRing();
        this.setColorRgba(Colors.NEUTRAL, Interpolation.f);
        this.fireDualLasers();

        final ScaledBurstEffect.Settings settings = new ScaledBurstEffect.Settings();
        // Count-8, glow-tinted burst settings, shared by every volley.
        settings.count=8; settings.tint = pattern.glow; settings.lifetime = GameConstants.LASER_LAYER; settings.angle = 5F;
        final AimedShot.AimedParams aimed = new AimedShot.AimedParams();
        aimed.speed = 8.0F; aimed.color = pattern.glow; aimed.layer = GameConstants.SHOT_LAYER;
        // The same count sizes the volley's Cycler and bounds the loop below, so the loop makes as
        // many inits as the Cycler has slots.
        final int count = (Integer) this.stage.pickByDifficulty(1, 1, 1, 3, 5);
        final FanSpreadSpell self = this;
        final UpdateTask aimTask = new UpdateTask() {
            @Override
            public void update(TransformActor actor) {
                AimedShot aimedShot = self.game.charSelect.obtain(self.game, self.stage).create(aimed);
                aimedShot.setPosition(actor.position);
                aimedShot.beginSequence();
                aimedShot.waitFrames(60);
                aimedShot.addAction(self.spriteFactory.commands.aimAtPlayer(aimedShot));
                aimedShot.endSequence();
                // The acceleration is added after endSequence, with a fresh random angle from 0 to
                // 360 for each shot, so shots spread in different directions.
                aimedShot.addAction(self.spawnRegistry.motion.accelerate(aimedShot, 0.2F, AngleCache.getAngle(self.game.random.range(0, 360))));
                spawn((Bullet) aimedShot);
            }
        };

        // One volley object is reused by every loop step, and its Cycler index carries the fan
        // position from one init to the next.
        final PooledItem volley=new FanSpreadVolley(this,count,settings,aimTask,pattern);

        final Runnable loop = new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<count;i++){
                    self.addAction(self.spriteFactory.tasks.wrap(volley));
                    self.waitFrames(20); }
            }
        };

        this.setDirection(270.0F);
        this.beginSequence();
        this.disposeCurrentScreen();
        // loop is not run here; the ring call receives it as its last argument, so the volleys
        // depend on that call invoking it.
        this.patternLibrary.rings.fire(this, this.stage, true, 1, AngleCache.FIXED, true, this.game.loader.spellEffects.circle, pattern, null, loop);
        this.runOnReset();
        this.endSequence();
        this.pauseFrame();
        this.addEffectAt(pattern.glow, 200.0F);
        this.setSuspended(this.assets.enabled.activated);
        this.setPhase(this.stage.phase);
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemy) {
                self.stage.flagged = 2;
                self.setSuspended(false);
                self.game.loader.bulletSystem.audio.bgm.play(self.stage.soundVolume);
                // Same end handling as the other spells, with a shake of 10F and 10.
                self.stage.addAction(self.spawnRegistry.screen.shake(self.stage,10F,10));
                self.stage.addAction(self.spawnRegistry.hooks.despawn(self));
            }
        });
    }
}
