/*
 * Runs a boss fight: onPrepare places the boss at the origin, onStart builds the defeat listener
 * and holds the first character frozen at the ship start, and setShotFactory brings in the player
 * ship from a CharacterDef. setShotFactory attaches the listener that onStart creates, so it
 * relies on onStart having run. setSpellActive(true) queues the attack waves through
 * scheduleWaves. Their pool factories add every attack they create to bulletList and stop creating
 * once spellActive is cleared. The stored shotFactory and facingLeft let the listener rebuild a
 * ship each time the active one is defeated during the spell.
 */
package com.symeto.stage.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;

public final class BossStage extends GameStage
{
   /**
    * Set by setShotFactory; the defeat listener reuses it to build each replacement ship.
    */
   CharacterDef shotFactory;
   public Bullet2 boss;
   public EffectQueue stageTarget;
   private EnemyBase.Callback shipSwapListener;
   /**
    * Assigned in scheduleWaves from closeSchedule.
    */
   private FrameScheduler shotScheduler;
   //! While set, the shot waves keep spawning and lost ships are replaced.
   public boolean spellActive = false;
   /**
    * Read only in onPrepare, where it becomes frameDelta.
    */
   public float speedScale = 0.5F;
   /**
    * Passed to createExperience for the first ship and for every replacement, so all of them share
    * one facing.
    */
   public boolean facingLeft = false;
   /**
    * Each attack created by the three pool factories in scheduleWaves is added here.
    */
   public TimedSet bulletList = new TimedSet();
   //! Told of each ship that setShotFactory brings in or that replaces a lost one.
   public com.symeto.SymeTo.callback.ItemListener playerListener;

  @Override
  public final void onPrepare()
  {
    frameDelta = speedScale;
    setBackdrop(Colors.BlueGrays.slateLight);
    (boss = game.scoreBoard.createBoss(game, this)).setPosition(0.0F, 0.0F);
    addTask(actions.show.of(boss));

    int styleKind = StyledBullet.ColorKind.BLUE;

    //prepare HUD
     unusedCounter = 3;
     ready = true;
     delay = 0.4F;
     previousSpell = game.content.settings.hudPrimary;
     setHudEffect(game.content.settings.hudSecondary, 35);
  }

  @Override public final void onStart()
  {
		     // Built here rather than in onPrepare; setShotFactory attaches this same instance to
		     // the ship it creates.
		     shipSwapListener = new EnemyBase.Callback()
		     {
		        @Override public final void onDefeated(final EnemyBase actor)
		        {
		           //replace the active ship with a fresh one while the waves are running
		           if (actor == activeCharacter && spellActive)
		           {
		              // The new ship registers this same callback, so its own defeat triggers the
		              // next swap; tickHitStop(false) and resume run before activateCharacter
		              // hands it control.
		              final PlayerShip expNew = shotFactory.createExperience(game, BossStage.this, facingLeft);
		              characters.a(expNew);
		              expNew.dragTracker = viewport;
		              expNew.addListener(this);
		              tickHitStop(false);
		              resume();
		              activateCharacter(expNew);
		              if (playerListener != null) playerListener.onItem(expNew);
		           }
		        }
		     };

		    // The character at index 0 waits at the ship start with input off and frozen until
		    // setShotFactory brings in a ship.
		    setActiveIndex(0);
		    activeCharacter.addListener(shipSwapListener);
		    activeCharacter.placeAt(spawnManager.shipStart);
		    activeCharacter.setInputEnabled(false);
		    activeCharacter.frozen = true;
  }
  
  @Override
  public final void showEffect(EffectQueue target)
  {
	  // Recorded before delegating, so stageTarget matches what the superclass is showing.
	  stageTarget = target;
	  super.showEffect(target);
  }

  /** The menu's panel theme shown behind the fight (openMainMenu's demo.setBackdrop). */
  public final void setBackdrop(EffectQueue theme)
  {
	  showEffect(theme);
  }

  public final void showHud(EffectQueue target)
  {
	  // Records the target like showEffect, but shows it through showEffectAt over 12 with
	  // Interpolation.d instead of through the superclass showEffect.
	  stageTarget = target;
	  
	  float ta = GameConstants.baseScale;
	  
    showEffectAt(target, (int) Math.ceil(12.0), Interpolation.d);
  }
  
  public final void setSpellActive(boolean value)
  {
    spellActive = value;
    // Only true rebuilds the waves; after false the factories' spellActive check makes newObject
    // return null.
    if (value)
    {
       scheduleWaves();
       return;
    }
    shotScheduler.running = true;
  }

  //! Queues the shot waves; the factories stop producing once the spell is no longer active.
  private void scheduleWaves()
  {
		     // Each factory recolours an attack in reset and checks spellActive in newObject
		     // before building a new one.
		     PoolFactory shotFactory1 = new PoolFactory()
		     {
		        @Override public final void reset(final PatternEnemy actor, final int key)
		        {
		           ((AimedBurstAttack) actor).setColor(ColorScheme.BURST);
		        }

		        @Override public final PatternEnemy newObject()
		        {
		           if (!spellActive) return null;
		           final AimedBurstAttack role = new AimedBurstAttack(game, BossStage.this);
		           BossStage.this.bulletList.add(role);
		           return role;
		        }
		     };
		     PoolFactory shotFactory2 = new PoolFactory()
		     {
		        @Override public final void reset(final PatternEnemy actor, final int key)
		        {
		           ((AimedStreamAttack) actor).setColor(ColorScheme.STREAM);
		        }

		        @Override public final PatternEnemy newObject()
		        {
		           if (!spellActive) return null;
		           final AimedStreamAttack role = new AimedStreamAttack(game, BossStage.this);
		           BossStage.this.bulletList.add(role);
		           return role;
		        }
		     };
		     PoolFactory shotFactory3 = new PoolFactory()
		     {
		        @Override public final void reset(final PatternEnemy actor, final int key)
		        {
		           ((AimedSpreadAttack) actor).setColor(ColorScheme.SPREAD);
		        }

		        @Override public final PatternEnemy newObject()
		        {
		           if (!spellActive) return null;
		           final AimedSpreadAttack role = new AimedSpreadAttack(game, BossStage.this);
		           BossStage.this.bulletList.add(role);
		           return role;
		        }
		     };

		        // Calls between beginSchedule and closeSchedule are queued in order: a 30-frame
		        // wait, then four waves 50 frames apart (burst, stream, burst, spread), each with
		        // entry and exit set again before its spawn.
		        beginSchedule();
		        waitFrames(30);
		        
		        sceneFactory.setEntry(renderer.approach(25.0F, 0.0F, 270.0F, 30, 40));
		        sceneFactory.setExit(renderer.leave(5.0F, 270.0F, 60, 60, Interpolation.e));
		        sceneFactory.spawn(shotFactory1, 3, 50, 1, 0);
		        sceneFactory.setSpawnLine(spawnManager.waveStart, spawnManager.waveEnd);
		       
		        waitFrames(50);
		        
		        sceneFactory.setEntry(renderer.approach(15.0F, 2.0F, 270.0F, 45, 60));
		        sceneFactory.setExit(renderer.leave(5.0F, 270.0F, 60, 60, Interpolation.e));
		        sceneFactory.spawn(shotFactory2, 1, 0, 1, 0);
		        sceneFactory.setSpawnLine(spawnManager.waveStart, spawnManager.waveEnd);
		        
		        waitFrames(50);
		        
		        sceneFactory.setEntry(renderer.approach(25.0F, 0.0F, 270.0F, 30, 40));
		        sceneFactory.setExit(renderer.leave(5.0F, 270.0F, 60, 60, Interpolation.e));
		        sceneFactory.spawn(shotFactory1, 3, 50, 1, 0);
		        sceneFactory.setSpawnLine(spawnManager.waveStart, spawnManager.waveEnd);
		        
		        waitFrames(50);
		        
		        sceneFactory.setEntry(renderer.approach(15.0F, 2.0F, 270.0F, 45, 60));
		        sceneFactory.setExit(renderer.leave(5.0F, 270.0F, 60, 60, Interpolation.e));
		        sceneFactory.spawn(shotFactory3, 1, 0, 1, 0);
		        sceneFactory.setSpawnLine(spawnManager.waveStart, spawnManager.waveEnd);
		        
		        waitFrames(50);

       // Kept so setSpellActive can reach the closed schedule.
       shotScheduler = closeSchedule();
  }

  //! Puts either the player layer or the boss on top.
  public final void setBossEffect(boolean render)
  {
	   // True raises playerLayer, false raises the boss.
	   if (render)
	    {
	       viewport.layers.bringToFront(playerLayer, stageSize);
	       return;
	    }
	   viewport.layers.bringToFront(boss, stageSize);
  }

  public final void fireBurst(final float len, Rotation rot)
  {
	  // The active ship is sent off first, then stopped, stripped of shooting, dropped to depth 2
	  // (setShotFactory used 20), toggled with true and deactivated.
	  shootFrom(activeCharacter, len, rot);
      activeCharacter.stop();
      activeCharacter.disableShooting();
      activeCharacter.setDepth(2);
      activeCharacter.addAction(tasks.ship.toggle(activeCharacter, true));
      activeCharacter.deactivate();
  }

  //! Puts the boss back where onPrepare placed it.
  public final void resetBoss(final Bullet2 target)
  {
	  target.setPosition(0.0F, 0.0F);
  }

  //! Sends the source off along the given rotation; without one, an enemy goes the way it is moving.
  public final void shootFrom(final Bullet2 source, final float len, Rotation rot)
  {
	  // A source that is not an EnemyBase gets neither a facing nor an angle and goes straight to
	  // the speed and move steps.
	  if (source instanceof EnemyBase)
	    {
	       if (rot == null)
	       {
	          // Worked example: velocity.a of 3 gives ANGLE_0 and faces RIGHT; 0 or -3 gives
	          // ANGLE_180 and faces LEFT.
	          if (source.velocity.a > 0.0F)
	             rot = AngleCache.ANGLE_0;
	          else
	             rot = AngleCache.ANGLE_180;

	          final Direction dir = source.velocity.a > 0.0F ? Direction.RIGHT : Direction.LEFT;
	          ((EnemyBase) source).setFacing(dir);
	       }
	       
	       else
	       ((EnemyBase) source).setAngle(rot.getDegrees());
	    }

	    source.setSpeed(120.0F, 15);
	    // Moves len along rot over 60 frames with Interpolation.a.
	    source.addAction(actions.move.byAngle(source, 0.0F, len, rot, 60, Interpolation.a));
  }

  public final void setShotFactory(final CharacterDef factory)
  {
	    // Stored before the ship is built so later replacements come from the same definition.
	    shotFactory = factory;
	    final PlayerShip expNew = factory.createExperience(game, this, facingLeft);
	    characters.a(expNew);
	    // The ship reads its touches on the demo's viewport, as a ship in play on the play's.
	    expNew.dragTracker = viewport;
	    expNew.addListener(shipSwapListener);

	    // True here; the defeat listener calls it with false when it swaps ships.
	    tickHitStop(true);

	    setActiveIndex(0);
	    
	    // Setup mirrors fireBurst in reverse: shooting on, depth 20, toggled with false, then
	    // activated, after a 60-frame move to shipEntry.
	    expNew.homingEnabled = true;
	    expNew.placeAt(spawnManager.shipStart);
	    expNew.getController().reset();
	    expNew.frozen = true;
	    expNew.addAction(actions.move.to(expNew, PositionOffsets.shipEntry, 60, Interpolation.d));
	    expNew.enableShooting();
	    expNew.setDepth(20);
	    expNew.addAction(tasks.ship.toggle(expNew, false));
	    expNew.activate();
	    if (playerListener != null) playerListener.onItem(expNew);

	    // The nested sequence waits 20 frames and then queues the stage intro; beginEntry starts
	    // right after it is queued.
	    beginNestedSequence();
	    waitFrames(20);
	    addTask(tasks.stage.intro(this));
	    endNestedSequence();
	    expNew.beginEntry(100, false, false);
  }

	@Override
	public final void addCreator(GameAssets assets) {
	}
}
