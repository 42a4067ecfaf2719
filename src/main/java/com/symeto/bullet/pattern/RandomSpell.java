/*
 * Sets up a scatter spell card. fire configures the enemy, then repeats onUntilPuffs, which spawns
 * thirty puffs one frame apart. Each puff fires spreadLines shots in random directions; each shot
 * brakes and waits, then gains a following laser through onCollideTask, turns and recolours to
 * secondary. The puff's Cycler is shared across all of its calls, so later puffs wait less before
 * turning. A defeat callback freezes the stage and queues bonus and spawn actions.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.Rotation;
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
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * Random bullet effects - shots scatter in random directions, then turn
 * and attach lasers.
 */
public final class RandomSpell 
extends PatternEnemy
{
    /**
     * Set together with spellId in fire to the default spell id; not read elsewhere in this class.
     */
    private int initialSpellId;

    RandomSpell(GameScreen game, GameStage stage)
    {
        super(game, stage);
    }            
    
    
    /**
     * primary tints the shots at launch and both lasers; secondary is only the colour and glow
     * each shot fades to while turning.
     */
    public final void fire(final ColorScheme primary,
                              final ColorScheme secondary)
    {            
        endLoopRepeat(SpawnTables.RANDOM_TYPE);                      
        
        Circle cir = game.shapes.factory.createFor(this);
        cir.radius = 15.0f;
        pattern = cir;
        
        clearPattern();
        
        setSprite(resources.sprites.enemies.scatter);
        setSpeed(3.4499998f);         
        offsetY = 20.0f;
        spellId = this.initialSpellId = GameConstants.DEFAULT_SPELL_ID;    
        
        advanceSpiralFrames();
        
        homing = true;
        
        setSequenceSpeed();
        addDirection(primary.glow);
        
        addPattern(Colors.white, Interpolation.f);
        
        swapScreenLists();  
        
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.speed = 13.0f;        
        params.color = primary.glow;
        params.layer = GameConstants.LAYER_FRONT;
        
        // Shots per puff by difficulty, from 2 on the first level to 15 on the fifth; with 30
        // puffs per run that is 60 to 450 shots.
        final int spreadLines = stage.byDifficulty(2, 6, 8, 10, 15).intValue();
                
        final RandomSpell self = this;
        
        // Runs inside each shot's own sequence, so parent is that shot and the laser is attached
        // to it.
        final PooledTask onCollideTask = new PooledTask()
        {
            @Override
            public final void dispatch(Bullet2 parent)
            {
                // Add a laser that follows the shot -->
                accept(self.game.effects.trails.lasers.attach(
                        self.game, 
                        self.stage, 
                        parent, 
                        primary.glow,
                        self.game.screen.assets.sounds.laser));                        
            }                                               
        };
        
        final PooledItem puff = new PooledItem()
        {
            // A field of the anonymous item, so its index carries over from one puff to the next
            // instead of restarting on each init.
            private Cycler counter = new Cycler(30); 
            
            @Override
            public final void init()
            {
                // Fire a few bullets in random directions ->                    
                for (int i = 0; i < spreadLines; ++i)
                {
                    final float rotDegs = self.game.random.nextFloat(0.0f, 360.0f);                                
                    // Starting speed between 10 and 16; changeSpeed brings it to 0.1 over 30
                    // frames, so shots nearly stop close to the enemy.
                    final float distance = self.game.random.nextFloat(0.0f, 6.0f) + 10.0f;
                    final float angularSpeed = self.game.random.nextFloat(2.0f, 15.0f);
                    final float igniteTime = self.game.random.nextFloat(2.0f, 5.0f);                    
                    // Turn target near 90 degrees, offset by a random amount from nextInt(-10,
                    // 10).
                    final Rotation rot = 
                            AngleCache.getAngle(self.game.random.nextInt(-10, 10) + 90);
                        
                    final AimedShot shot = 
                            self.game.spriteFactory.create(self.game, self.stage).accept(params);
                    shot.setPosition(self.position);
                    shot.setRotationFromDegrees(rotDegs);
                    shot.addAction(self.actions.motions.changeSpeed(shot, distance, 0.1f, AngleCache.EASE_OUT, 30, Interpolation.a));
                    shot.beginSequence();                
                    
                    // Later puffs wait less, plus a random delay
                    shot.waitFrames(30);                    
                    // With counter.index at 12, this second wait is 18 frames plus nextInt(0, 10),
                    // after the fixed 30.
                    shot.waitFrames(30 - counter.index + self.game.random.nextInt(0, 10));
                    
                    // Queued after both waits, so the following laser starts at that point in the
                    // sequence, just before the turn.
                    shot.addAction(self.sequences.spawns.buildAndReset(shot, onCollideTask));
                    
                    // angularSpeed (between 2 and 15) and igniteTime (between 2 and 5) are drawn
                    // separately for each shot.
                    shot.addAction(self.sequences.motions.turn(shot, angularSpeed, igniteTime, rot, 20, Interpolation.a));
                    shot.addAction(self.sequences.colors.fadeTo(shot, secondary.glow, 30, Interpolation.a));
                    shot.addAction(self.sequences.glows.fadeTo(shot, secondary.glow, 30, Interpolation.a));
                    
                    shot.endSequence();                    
                    
                    accept(shot);
                    
                    // Add an offscreen laser for the bullet as it goes --
                    accept(self.game.effects.trails.lasers.attachOffscreen(
                            self.game, 
                            self.stage, 
                            shot,
                            primary.glow,
                            self.game.screen.assets.sounds.shot));
                }                            
               
                // Advanced once per puff after all of its shots, so every shot in one puff shares
                // the same wait base.
                counter.advance();
            }    
        };

        // Thirty puffs, one per frame
        final Runnable onUntilPuffs = new Runnable()
        {               
            @Override
            public final void run()
            {
                // Each run opens with a flash of the enemy before any puffs are queued.
                self.addAction(self.sequences.colors.flash(self));
                
                for (int i = 0; i < 30; ++i) 
                {               
                    self.addAction(self.sequences.spawns.buildAndReset(puff));
                    self.waitFrames(1);
                }
            }
        };
        
        setRotationFromDegrees(270.0f);
                
        beginSequence();
        disposeCurrentScreen();
        
        // Wrapping onUntilPuffs in repeat is what re-queues the thirty puffs; nothing else in this
        // class triggers them.
        addAction(sequences.motions.repeat(this, onUntilPuffs));

        addAction(sequences.colors.pulse((TransformActor) this));
        
        runOnReset();
        
        endSequence();            
        
        enableShadow();
        
        // Two glow shots are scheduled, at 200 and at 300.
        scheduleGlowShot(primary.glow, 200.0f);
        
        scheduleGlowShot(primary.glow, 300.0f);
        
        setCardStyle(resources.cards.scatter);
        
        resetTimer(stage.spellDuration);
        
        // Same defeat handling as the other spell cards in this package: two freeze frames,
        // unsuspend, defeat sound, then bonus and spawn actions on the stage.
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
