/*
 * Builds an enemy attack in fire(): it sets up the caster's hitbox, sprite and layer, then queues
 * a loop that releases three volleys 120 frames apart. Each volley, if the caster is inside the
 * stage area, launches a burst along the angle returned by sceneFactory.aimAngle, and that burst
 * leaves an aimed shot every 20 frames through pooledTask. On HARD, extra bursts built from
 * pattern4 weave from side to side and drop shots through pooledTask2. The callback registered
 * last unsuspends the caster, plays music, and queues a stage shake and the caster's despawn.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.ScaledBurstEffect;

// Lasers aimed at the player that drop aimed shots; on HARD, extra lasers weave sideways
// alongside them.

final class CrossSpiralSpell extends PatternEnemy {

    /**
     * Set once in fire() to the enemy layer constant and then copied into layer.
     */
    private int color;

    CrossSpiralSpell(GameScreen screen, GameStage stage){super(screen,stage);}

    public final void fire(final ColorScheme pattern, final ColorScheme pattern4)
    {
        setStage(SpawnTables.CROSS_SPIRAL);
        // A hitbox circle of radius 15 is created by the clock and installed as this enemy's
        // pattern before clearPattern runs.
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

        final ScaledBurstEffect.Settings settings2 = new ScaledBurstEffect.Settings();
        // Main laser settings: count 10 and pattern's glow tint, while the side-laser settings
        // below use count 8 and pattern4's base tint.
        settings2.count=10; settings2.tint = pattern.glow; settings2.lifetime = GameConstants.LASER_LAYER; settings2.angle = 0F;
        final ScaledBurstEffect.Settings settings3 = new ScaledBurstEffect.Settings();
        settings3.count=8; settings3.tint = pattern4.base; settings3.lifetime = GameConstants.ALT_LASER_LAYER; settings3.angle = 0F;

        // Shots from the main laser move at speed 8 on SHOT_LAYER; side-laser shots use speed 6,
        // and their layer is rewritten for each shot in pooledTask2.
        final AimedShot.AimedParams aimed2 = new AimedShot.AimedParams();
        aimed2.speed = 8F; aimed2.color = pattern.glow; aimed2.layer = GameConstants.SHOT_LAYER;
        final AimedShot.AimedParams aimed3 = new AimedShot.AimedParams();
        aimed3.speed = 6F; aimed3.color = pattern4.base; aimed3.layer = GameConstants.SHOT_LAYER;

        // The anonymous classes below need the enemy itself, because this inside them refers to
        // the anonymous instance.
        final CrossSpiralSpell self = this;
        final PooledTask pooledTask = new PooledTask() {
            @Override
            public void dispatch(Bullet2 bullet) {
                // Each call makes a new shot at the dropping bullet's position; the shot waits 30
                // frames inside its sequence and then aims at the player.
                AimedShot aimedShot = self.game.charSelect.obtain(self.game, self.stage).create(aimed2);
                aimedShot.setPosition(bullet.position);
                aimedShot.beginSequence();
                aimedShot.waitFrames(30);
                aimedShot.addAction(self.spriteFactory.commands.aimAtPlayer(aimedShot));
                aimedShot.endSequence();
                spawn(aimedShot);
            }
        };
        final PooledTask pooledTask2 = new PooledTask() {
            @Override
            public void dispatch(Bullet2 bullet) {
                // aimed3 is shared by every side laser, so its layer is set just before each
                // create; a shot thus takes whichever layer its laser holds at that moment,
                // SHOT_LAYER or ALT_LASER_LAYER as the weave flips it.
                aimed3.layer = bullet.layer;
                AimedShot aimedShot = self.game.charSelect.obtain(self.game,self.stage).create(aimed3);
                aimedShot.setPosition(bullet.position);
                aimedShot.beginSequence();
                aimedShot.waitFrames(30);
                aimedShot.addAction(self.spriteFactory.commands.aimAtPlayer(aimedShot));
                aimedShot.endSequence();
                spawn(aimedShot);
            }
        };
        final PooledItem pooledItem = new PooledItem() {
            @Override
            public void init() {
                // When the caster is outside the stage area the whole volley is skipped, including
                // the HARD side lasers and the flash.
                if(!self.stage.spriteSet.area.contains(self.position))
                {
                    return;
                }
                // Computed once per volley, so the main laser and every side laser start along the
                // same direction.
                float f = self.game.sceneFactory.aimAngle(self);

                ScaledBurstEffect burst = self.game.pauseMenu.obtain(self.game, self.stage).create(settings2);
                burst.setPosition(self.position);
                burst.setDirection(f);
                // Only the fifth difficulty slot differs: there the speed stays at 10; otherwise
                // it goes from 10 to 4 over 40 frames, keeping the current angle.
                int endSpeed = self.stage.pickByDifficulty(4, 4, 4, 4, 10);
                burst.addAction(self.spawnRegistry.motion.changeSpeed(burst, 10F, endSpeed, AngleCache.CURRENT, 40, Interpolation.a));
                // Every 20 frames the laser runs pooledTask, leaving an aimed shot where it is.
                burst.addAction(self.spawnRegistry.motion.repeatEvery(burst, pooledTask, 20f));
                self.fireRing();
                spawn(burst);

                if(self.stage.isDifficulty(GameStage.Difficulty.HARD)){

                    // Two side lasers, or four on the fifth difficulty slot; either way count - 1
                    // is at least 1, so the division below never divides by zero.
                    int count = self.stage.pickByDifficulty(2,2,2,2,4);

                    for(int index=0; index<count; index++){
                        // The fraction runs from 0 for the first side laser to 1 for the last,
                        // spanning the 7 to 4 range of Interpolation.a; with count 4 the middle
                        // two take 1/3 and 2/3.
                        float interpValue = Interpolation.a.apply(7f,4f,index/((float)(count-1)));
                        // alternate the weaving side per laser
                        int dir = (index % 2 == 0) ? -1 : 1;
                        // burst is reassigned here, so after the loop it refers to the last side
                        // laser; the flash below follows that laser on HARD and the main laser
                        // otherwise.
                        burst = self.game.pauseMenu.obtain(self.game,self.stage).create(settings3);
                        burst.setPosition(self.position);
                        burst.setDirection(f);
                        burst.addAction(self.spawnRegistry.motion.changeSpeed(burst,interpValue,4f,AngleCache.CURRENT,40,Interpolation.a));
                        burst.addAction(self.spawnRegistry.motion.repeatEvery(burst, pooledTask2,20f));
                        // The repeated block turns by swing, -swing, -swing and swing, each over
                        // 20 frames and followed by a 20-frame wait, so one cycle lasts 80 frames
                        // of waits and its turn amounts sum to zero; with dir -1 they are -30,
                        // +30, +30, -30.
                        burst.beginRepeat();
                        float swing = dir * 30;
                        burst.addAction(self.spriteFactory.commands.turn(burst,swing,0f,20, Interpolation.f));
                        burst.waitFrames(20);
                        // The layer is SHOT_LAYER from the second swing until the last one and
                        // ALT_LASER_LAYER from then on; pooledTask2 copies whichever is current
                        // into its shots.
                        burst.addAction(self.spriteFactory.commands.setLayer(burst,GameConstants.SHOT_LAYER));
                        float swingBack = dir * -30;
                        burst.addAction(self.spriteFactory.commands.turn(burst,swingBack,0f,20, Interpolation.e));
                        burst.waitFrames(20);
                        burst.addAction(self.spriteFactory.commands.turn(burst,swingBack,0f,20, Interpolation.f));
                        burst.waitFrames(20);
                        burst.addAction(self.spriteFactory.commands.setLayer(burst,GameConstants.ALT_LASER_LAYER));
                        burst.addAction(self.spriteFactory.commands.turn(burst,swing,0f,20, Interpolation.e));
                        burst.waitFrames(20);
                        burst.endRepeat();
                        spawn(burst);
                    }
                }
                // Sits outside the loop, so it spawns once for each volley that passed the area
                // check, not once per side laser.
                spawn(self.game.titleMenu.effects.smallFlash.spawn(self.game, self.stage, burst, pattern.glow, self.game.loader.bulletSystem.audio.spawnSound));
            }
        };
        final Runnable loop = new Runnable() {
            @Override
            public void run() {
                // Three volleys, each followed by a 120-frame wait, added to the caster when the
                // run command fires inside the sequence.
                for(int i=0;i<3;i++){
                    self.addAction(self.spriteFactory.tasks.wrap(pooledItem));
                    self.waitFrames(120); }
            }
        };

        // The loop is wrapped in a run command instead of being called here, so its actions are
        // added when that command executes, not while the sequence is being built.
        this.setDirection(270.0F);
        this.beginSequence();
        this.disposeCurrentScreen();
        this.addAction(spriteFactory.commands.run(this,loop));
        this.runOnReset();
        this.endSequence();
        this.pauseFrame();
        this.addEffectAt(pattern.glow, 200.0F);
        this.setSuspended(this.assets.enabled.activated);
        this.setPhase(this.stage.phase);
        // On the event the stage flag is set to 2, the caster leaves suspension, music plays at
        // the stage volume, and the stage queues a shake with 5F and 10 and the caster's despawn.
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemy) {
                self.stage.flagged = 2;
                self.setSuspended(false);
                self.game.loader.bulletSystem.audio.bgm.play(self.stage.soundVolume);
                self.stage.addAction(self.spawnRegistry.screen.shake(self.stage,5F,10));
                self.stage.addAction(self.spawnRegistry.hooks.despawn(self));
            }
        });
    }
}
