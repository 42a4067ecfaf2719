/*
 * Sets up a spiral spell card. computeAspectScale configures the enemy, then repeats onUntilPuffs,
 * which queues one volley of total fans three frames apart. The pooled task fires one fan per
 * call: it aims anew on the first fan of a volley and places each fan along an arc around that aim
 * with GameUtils.spreadPosition. Its Cycler is built with total, the same count each volley
 * queues, so fan placement and re-aiming stay in step with the volley. A defeat callback freezes
 * the stage and queues bonus and spawn actions.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * The spiral spell card. Aimed fans of shots are fired in volleys,
 * each volley sweeping across a 120 degree arc.
 */
public final class SpiralSpell extends PatternEnemy
{
    /**
     * Set with spellId to the default id; not read elsewhere in this class.
     */
    private int initialSpellId;

    SpiralSpell(GameScreen game, GameStage stage)
    {
        super(game, stage);
    }        
        
    
    /**
     * Performs the card's full setup; scheme colours the shots, the per-fan laser and the glow
     * shot.
     */
    public final void computeAspectScale(final ColorScheme scheme)
    {		
        endLoopRepeat(SpawnTables.SPIRAL_TYPE);                      
        Circle cir = game.shapes.factory.createFor(this);
        cir.radius = 15.0f;
        pattern = cir;
        
        clearPattern();
        
        setSprite(resources.sprites.enemies.spiral);
        setSpeed(3.0f);          
        offsetY = 20.0f;
        spellId = this.initialSpellId = GameConstants.DEFAULT_SPELL_ID;    
        
        advanceSpiralFrames();
        homing = true;
                
        fireSpreadSmall();
        
        advance();        
        addPattern(Colors.white, Interpolation.f);        
        
        swapScreenLists();
        
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.speed = 15.0f;        
        params.color = scheme.glow;
        params.layer = GameConstants.LAYER_FRONT;
        
        // Number of fans fired per volley -->
        final int total = stage.byDifficulty(3, 7, 9, 11, 11).intValue();
        
        // Number of shots in each fan -->        
        final int perLinePuff = stage.byDifficulty(1, 3, 5, 7, 8).intValue();
        
        final SpiralSpell self = this;
        
        // Each init fires one fan; on the second level a volley is 7 fans of 3 shots, 21 shots in
        // all.
        final PooledItem task = new PooledItem()
        {
            // Held across calls, so every fan of a volley spreads around the same aim.
            private float yaw;
            private final Cycler timer = new Cycler(total);
        
            @Override
            public final void init()
            {
                // Aim anew at the start of each volley
                if (timer.isFirst())
                {
                    // game.aim.angleTo(self) is read once per volley, and advanceCycle is called
                    // at that same point.
                    yaw = self.game.aim.angleTo(self);
                    self.advanceCycle();
                }
                // The fan's centre comes from its index among total fans, with 120 and the
                // volley's yaw as the third and fourth arguments.
                final float baseRotation = 
                        GameUtils.spreadPosition(
                                total,
                                timer.index,
                                120.0f,
                                yaw,
                                true,
                                Interpolation.a);
                                
                for (int i = 0; i < perLinePuff; ++i)
                {
                    // Shots inside a fan use the same helper, with perLinePuff as both the count
                    // and the third argument, centred on baseRotation; with one shot per fan on
                    // the first level, i is only 0.
                    final float rotRads = 
                            GameUtils.spreadPosition(
                            perLinePuff, 
                            i,
                            perLinePuff,
                            baseRotation,
                            true,
                            Interpolation.a);
                    
                    AimedShot shot = 
                            self.game.spriteFactory.create(self.game, self.stage).accept(params);
                    shot.setPosition(self.position);
                    shot.setRotationFromDegrees(rotRads);
                    // Each shot eases from 10 to 8 over 60 frames.
                    shot.addAction(self.actions.motions.changeSpeed(shot, 10.0f, 8.0f, AngleCache.EASE_OUT, 60, Interpolation.a));
                    
                    accept(shot);
                }
                
                // A laser is attached to the enemy itself for every fan, not to the shots.
                accept(self.game.effects.trails.lasers.attach(
                        self.game,
                        self.stage,
                        self,
                        scheme.glow,
                        self.game.screen.assets.sounds.shot));
                // Advanced after each fan, so the next call takes the next position on the arc.
                timer.advance();
            }                    
        };
        
        // Fires one volley, three frames between fans
        final Runnable onUntilPuffs = new Runnable()
        {
            @Override
            public final void run()
            {
                // With total at 9, a volley queues 9 spawns and 27 frames of waiting before repeat
                // runs it again.
                for (int i = 0; i < total; ++i) 
                {               
                    self.addAction(self.sequences.spawns.buildAndReset(task));
                    self.waitFrames(3);
                }
            }
        };
        
        // Default direction
        setRotationFromDegrees(270.0f);       
               
        beginSequence();
        disposeCurrentScreen();
                                                       
        addAction(sequences.motions.repeat(this, onUntilPuffs));
        
        addAction(sequences.colors.pulse((TransformActor) this));
        
        runOnReset();
        
        endSequence();            
                
        enableShadow();
          
        scheduleGlowShot(scheme.glow, 200.0f);
        
        setCardStyle(resources.cards.standard);            
        resetTimer(stage.spellDuration);
        
        // Same defeat handling as the other cards: two freeze frames, unsuspend, defeat sound,
        // then bonus and spawn actions on the stage.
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
