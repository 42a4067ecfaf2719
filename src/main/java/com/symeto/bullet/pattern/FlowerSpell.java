/*
 * Sets up a flower-patterned spell card on this enemy. fire configures the collision circle,
 * sprite and speed, builds the bullet templates and anonymous pooled spawners, queues them through
 * a ring preset, and registers a defeat callback. Control runs from presets.rings.start into
 * onUntilOuterRings, which queues centerShot and, on LUNATIC, hairpinVolley. Each hairpin shot
 * drifts until it comes within 50 units of the player, then swells, shrinks and hands off to
 * burstTask. burstTask scatters five bullets that each fire ringPattern. All spawners share the
 * local params objects and the self reference, so all of them are declared before the sequence
 * that triggers them is queued.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.trigger.TriggerMode;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.bullet.pattern.EnemyPatterns.RingSpellPattern;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.ShotBullet;

/**
 * The rose-pattern spell card. 
 */
final class FlowerSpell extends PatternEnemy
{      
    /**
     * Set alongside spellId in fire to GameConstants.DEFAULT_SPELL_ID; nothing else in this class
     * reads or writes it.
     */
    private int initialSpellId;

    /**
     * Package-private, so instances are created from within com.symeto.bullet.pattern; all card
     * setup happens later in fire.
     */
    FlowerSpell(GameScreen game, GameStage stage)
    {                
        super(game, stage);
    }
    

    /**
     * primary tints the aimed center shot, its laser and the ring shots in the volley; secondary
     * tints the hairpin shots, their glow trails and the flares, and both go to RingSpellPattern.
     */
    public final void fire(final ColorScheme primary,
                              final ColorScheme secondary)
    {            
        endLoopRepeat(SpawnTables.FLOWER_TYPE);                              
        
        // The collision shape is a 15-unit radius circle made for this enemy and stored as pattern
        // before clearPattern runs.
        Circle cir = game.shapes.factory.createFor(this);
        cir.radius = 15.0f;
        pattern = cir;
        
        clearPattern();
        
        setSprite(resources.sprites.enemies.spiral);        
        setSpeed(3.0f);         
        offsetY = 20.0f;
        // Both fields start at the default id, and initialSpellId keeps that starting value.
        spellId = this.initialSpellId = GameConstants.DEFAULT_SPELL_ID;    
        
        advanceSpiralFrames();
             
        homing = true;

        fireSpreadSmall();         
                
        advance();
        addPattern(Colors.white, Interpolation.f);
          
        swapScreenLists();        
        
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        // One of five values chosen by stage difficulty, e.g. 30 on the third level; in this class
        // params is only used by centerShot.
        params.speed = stage.byDifficulty(15, 20, 30, 40, 50).intValue();       
        params.color = primary.glow;               
        params.layer = GameConstants.LAYER_FRONT;

        // Template for the plain ring shots in hairpinVolley; count and angle stay zero, and each
        // shot's heading is set afterwards with setRotationFromDegrees.
        final RingEffect.Options dummyOpt = new RingEffect.Options();
        dummyOpt.size = 10.0f;
        dummyOpt.tint = primary.glow;               
        dummyOpt.lifetime = GameConstants.LAYER_FRONT;
        dummyOpt.count = 0;
        dummyOpt.angle = 0.0f;
        
        // The hairpin bullet used for lunatic difficulty -->
        final AimedShot.AimedParams hairpinParams = new AimedShot.AimedParams();        
        // Also feeds the swell size of a released hairpin shot: 15 * 2 + 10 gives a scale target
        // of 40.
        hairpinParams.speed = 15.0f;        
        hairpinParams.color = secondary.glow;        
        hairpinParams.layer = GameConstants.LAYER_BACK;
        
        // Built once and shared by every burst, so all burst bullets fire through this same
        // pattern instance.
        final RingSpellPattern ringPattern =
                new RingSpellPattern(
                        game,
                        stage,
                        secondary.glow,
                        primary.glow,
                        false);
        
        // The anonymous classes below reach the enemy through self, because inside them this
        // refers to the anonymous object; burstTask relies on that when it passes this to
        // ringPattern.fire.
        final FlowerSpell self = this;
        
        // Spawns five bullets and a flare where a hairpin shot bursts,
        // as long as that spot is inside the field.
        final PooledTask burstTask = new PooledTask()
        {
            @Override
            public final void dispatch(Bullet2 parent)
            {                          
                // A burst whose parent is outside the field bounds spawns nothing, not even the
                // flare.
                if (!self.stage.field.bounds.contains(parent.position))
                {
                    return;
                }
            
                // The five bullets start from a random heading and step 72 degrees each, e.g. 40,
                // 112, 184, 256 and 328.
                float rotDegs = self.game.random.nextFloat(0.0f, 360.0f);
                for (int i = 0; i < 5; ++i)
                {
                    Bullet2 bullet = 
                            self.game.bulletFactory.create(self.game, self.stage);
                    bullet.setPosition(parent.position);                                            
                    bullet.setRotationFromDegrees(rotDegs);                    
                    bullet.addAction(self.actions.motions.moveStraight(bullet));                                        
                    
                    // Passing this hands the burst task itself to the ring pattern along with the
                    // new bullet.
                    ringPattern.fire(bullet, this);                    
                    accept(bullet);
                    rotDegs += (360.0f / 5);
                }
                
                // The flare is created directly as a ShotBullet rather than through bulletFactory.
                // It grows to 80 and fades to 50, both over 30 frames.
                final ShotBullet flare =                        
                        new ShotBullet(self.game, self.stage, self.game.screen.textures.flare, secondary, 0.5f, true);
                flare.growTo(80.0f, 30, Interpolation.s);
                flare.setPosition(parent.position);
                flare.addAction(self.actions.motions.drift(flare, 5.0f, 0));
                flare.fadeTo(50, 30, Interpolation.a);
                accept(flare);
            }
        };
           
        
        // Fires two rings of 20 shots from the enemy. rotDegs steps 18 degrees, so each ring
        // covers 360 degrees, and the second ring starts one full turn after the first, on the
        // same headings. The k values 0, 5, 10 and 15 make four hairpin shots per ring; the other
        // 16 are RingEffect shots.
        final PooledItem hairpinVolley = new PooledItem()
        {       
            @Override
            public final void init()
            {
                float rotDegs = self.game.random.nextFloat(0.0f, 360.0f);
                for (int i = 0; i < 2; ++i)
                {                                                          
                    // Every fifth of the 20 shots is a hairpin shot, the rest are rings
                    for (int k = 0; k  < 20; ++k)
                    {                              
                        // Each shot draws its own target speed between 2.5 and 4.0, so both rings
                        // spread out unevenly.
                        final float speed = self.game.random.nextFloat(2.5f, 4.0f);
                        
                        if (k % 5 == 0)
                        {
                            final AimedShot sa = 
                                    self.game.spriteFactory.create(self.game, self.stage).accept(hairpinParams);
                            sa.setPosition(self.position);
                            sa.setRotationFromDegrees(rotDegs);                                                        
                            
                            // Set once the shot gets near the player; ends the speed change
                            final BooleanState released = new BooleanState(false);         
                            
                            sa.beginSequence();
                            // untilSet stops this speed change once released is set; the starting
                            // value is 7 for the first ring and 4 for the second (7 - i * 3).
                            sa.addAction(self.sequences.motions.untilSet(
                                    self.actions.motions.changeSpeed(sa, 7 - (i * 3), speed, AngleCache.EASE_OUT, 60, Interpolation.a),
                                    released));                                                                                       
                            
                            sa.waitFrames(60);        
                            // Queued after the 60-frame wait in the same sequence; the runnable
                            // fires when the shot comes within 50 units of the player by distance.
                            sa.addAction(self.sequences.motions.whenNear(
                                    sa, 
                                    self.stage.player, 
                                    TriggerMode.DISTANCE, 
                                    50.0f, 
                                    self.actions.motions.run(
                                    new Runnable()
                                    {
                                        @Override
                                        public final void run()
                                        {      
                                            // Setting released first ends the untilSet speed
                                            // change before the swell-and-burst sequence is
                                            // queued.
                                            released.setEnabled(true);
                                            sa.beginSequence();
                                            
                                            sa.addAction(self.sequences.colors.fadeTo(sa, secondary.glow, 30, Interpolation.f));
                                            sa.addAction(self.sequences.glows.fadeTo(sa, secondary.glow, 30, Interpolation.f));
                                            // Swells to 40 (hairpinParams.speed 15 * 2 + 10) over
                                            // 30 frames while its colour and glow fade to
                                            // secondary.glow.
                                            sa.addAction(self.sequences.scales.scaleTo(sa, hairpinParams.speed * 2.0f + 10.0f, 30, Interpolation.f));                                            
    
                                            sa.waitFrames(60);
                                            sa.addAction(self.sequences.scales.scaleTo(sa, 0.0f, 20, Interpolation.d));                                            
                                            sa.waitFrames(20);                            
                            
                                            // The burst is built while the shot still exists, so
                                            // burstTask can read its position; the one-frame wait
                                            // separates the spawn from the removal.
                                            sa.addAction(self.sequences.spawns.buildAndReset(sa, burstTask));
                                            sa.waitFrames(1);
                                            sa.addAction(self.sequences.motions.remove(sa));
                                            sa.endSequence();
                                        }                                        
                                    })));
                            sa.endSequence();
                            // Add the sublaser -->
                            accept(
                                    self.game.effects.trails.glows.attach(
                                    self.game, 
                                    self.stage, 
                                    sa,
                                    secondary.base));
                            accept(sa);
                        }
                        else
                        {                            
                            final RingEffect ss = 
                                    self.game.ringFactory.create(self.game, self.stage).accept(dummyOpt);        
                            ss.setPosition(self.position);
                            ss.setRotationFromDegrees(rotDegs);                                                        

                            // Ring shots get the same speed change as the hairpins but have no
                            // release flag, so nothing cuts their 60-frame change short.
                            ss.addAction(self.actions.motions.changeSpeed(ss, 7 - (i * 3), speed, AngleCache.EASE_OUT, 60, Interpolation.a));                                                                                       
                                            
                            accept(ss);                            
                        }
                        
                        // Shared by both branches, so hairpins and ring shots sit on the same
                        // 18-degree grid.
                        rotDegs += 18.0f;
                    }
                }                
            }
        };
        
        // Fires one shot along the angle returned by game.aim.angleTo(self), attaches a laser to
        // the enemy itself rather than to the shot, and then calls advanceCycle.
        final PooledItem centerShot = new PooledItem()
        {
            @Override
            public final void init()
            {                                                                                    
                final float degrees = self.game.aim.angleTo(self);
                                        
                final AimedShot center = 
                        self.game.spriteFactory.create(self.game, self.stage).accept(params);                        
                center.setPosition(self.position);
                center.setRotationFromDegrees(degrees);
                

                // Target speed chosen by difficulty, 4 on the first level up to 12 on the fifth;
                // the shot eases from 10 to it over 60 frames.
                final int speed = 
                        self.stage.byDifficulty(4, 5, 7, 8, 12).intValue();
                
                center.addAction(self.actions.motions.changeSpeed(center, 10.0f, speed, AngleCache.EASE_OUT, 60, Interpolation.a));                                

                accept(center);
                
                // Add a laser attached to the enemy...
                accept(self.game.effects.trails.lasers.attach(
                        self.game,
                        self.stage,
                        self,
                        primary.glow,
                        self.game.screen.assets.sounds.burst));                                        
                
                self.advanceCycle();
            }
        };
        
        // Given to presets.rings.start as its callback. On LUNATIC the hairpin volley is queued
        // before the center shot; on other levels only the center shot is queued.
        final Runnable onUntilOuterRings = new Runnable()
        {
            @Override
            public final void run()
            {
                if (self.stage.isDifficulty(GameStage.Difficulty.LUNATIC))
                {                
                    self.addAction(self.sequences.spawns.buildAndReset(hairpinVolley));                                                                                                                                                                            
                }


                self.addAction(self.sequences.spawns.buildAndReset(centerShot));                                                                      
            }
        };
        
        // Reset the direction
        setRotationFromDegrees(270.0f);              

        beginSequence();
        
        disposeCurrentScreen();                                             
        
        // The rings preset receives this enemy, the arguments true, 3, AngleCache.STEADY and
        // false, and the runnable above, which is the only path by which the spawners get queued.
        presets.rings.start(
                this, 
                true, 
                3, 
                AngleCache.STEADY,
                false,
                onUntilOuterRings);        
        
        addAction(sequences.colors.pulse((TransformActor) this));
        
        runOnReset();
        
        endSequence();                         
        
        enableShadow();                 
                           
        scheduleGlowShot(primary.glow, 200.0f);               
        
        setCardStyle(resources.cards.standard);                    
        resetTimer(stage.spellDuration);
        
        // When the callback fires, the stage freezes for 2 frames, the enemy is unsuspended, the
        // defeat sound plays at the stage's effect volume, and a bonus action and a spawn action
        // are queued on the stage.
        addActionCallback(new EnemyBase.Callback()
        {          
            @Override
            public final void onEvent(EnemyBase enemy)
            {       
                self.stage.freezeFrames = 2;
                self.setSuspended(false);

                self.game.screen.assets.sounds.defeat.play(self.stage.sfxVolume);                
                
                self.stage.addAction(self.actions.bonus.buildAndReset(self.stage, 10.0f, 10));
                self.stage.addAction(self.actions.spawns.buildAndReset(self));    
            }
        });      
    }             
}
