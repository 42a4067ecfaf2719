/*
 * Sets up a ring spell card. fire configures the collision circle, sprite, speed and offsets,
 * queues a single creation motion in its sequence, schedules two glow shots and registers a defeat
 * callback. On LUNATIC it registers a second callback that, when fired, spawns five slowly
 * accelerating shots from the enemy's position. Unlike the other cards here, it queues no
 * repeating pattern of its own.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

/**
 * The ring spell card. On LUNATIC difficulty a second callback
 * spawns a five-way burst of shots.
 */
public final class RingSpell extends PatternEnemy
{
    /**
     * Set with spellId to the default id in fire; nothing else here reads it.
     */
    private int initialSpellId;

    RingSpell(GameScreen game, GameStage stage)
    {
        super(game, stage);
    }                   
    
    
    /**
     * scheme supplies the glow shot colour; laser is read only by the LUNATIC callback, for its
     * shot colour.
     */
    final void fire(final ColorScheme scheme,
                              final ColorScheme laser)
    {			
        endLoopRepeat(SpawnTables.RING_TYPE);
                
        Circle cir = game.shapes.factory.createFor(this);
        cir.radius = 15.0f;
        pattern = cir;
        
        clearPattern();
        
        setSprite(resources.sprites.enemies.ring);        
        setSpeed(3.8999999f);
        // Offsets here are 35 vertically and 10 horizontally, while the other cards in this
        // package use a vertical offset of 20 and set no horizontal offset.
        offsetY = 35.0f;
        spellId = this.initialSpellId = GameConstants.DEFAULT_SPELL_ID;
        offsetX = 10.0f;
        homing = true;
        
        fireWhiteRing();
        advance();          
        addPattern(Colors.white, Interpolation.f);
        
        swapScreenLists();

        // This is the default direction
        setRotationFromDegrees(270.0f);
                
        beginSequence();        
               
        // The only motion queued in this sequence; there is no repeat wrapper as in the other
        // cards.
        addAction(sequences.motions.create(this));
                
        disposeCurrentScreen();     
        
        runOnReset();
        
        endSequence();            
        
        enableShadow();
          
        scheduleGlowShot(scheme.glow, 200.0f);        
        scheduleGlowShot(scheme.glow, 300.0f);
        
        setCardStyle(resources.cards.standard);            
        resetTimer(stage.spellDuration);
        
        final RingSpell self = this;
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
        
        //
        // On LUNATIC difficulty, we add another effect for an additional line pattern.
        //
        if (stage.isDifficulty(GameStage.Difficulty.LUNATIC))
        {
            // Registered only on LUNATIC, and after the defeat callback; params is rebuilt each
            // time this callback fires.
            addActionCallback(new EnemyBase.Callback()
            {
                @Override
                public final void onEvent(EnemyBase enemy)
                {
                    final AimedShot.AimedParams params = new AimedShot.AimedParams();
                    params.speed = 13.0f;
                    params.color = laser.glow;
                    params.layer = GameConstants.LAYER_FRONT;
                
                    PooledItem action = new PooledItem()
                    {                                   
                        @Override
                        public final void init()
                        {
                            // Five shots spaced 72 degrees apart
                            float rot = 270.0f;
                            // rot is never wrapped, so the headings are 270, 342, 414, 486 and 558
                            // degrees, the same directions as 270, 342, 54, 126 and 198.
                            for (int i = 0; i < 5; ++i)
                            {
                                final AimedShot shot = 
                                        self.game.spriteFactory.create(self.game, self.stage).accept(params);
                                shot.setPosition(self.position);
                                shot.setRotationFromDegrees(rot);
                                // Each shot starts at speed 0 and eases up to 3 over 180 frames.
                                shot.addAction(self.actions.motions.changeSpeed(shot, 0.0f, 3.0f, AngleCache.EASE_OUT, 180, Interpolation.a));
                                
                                accept(shot);
                                rot += 72.0f;
                            }
                        }                                    
                    };
                    // Queued on the stage rather than on the enemy.
                    self.stage.addAction(self.actions.spawns.buildAndReset(action));
                }
            });
        }
    }           
}
