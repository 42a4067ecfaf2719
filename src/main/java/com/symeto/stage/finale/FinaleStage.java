/*
 * Runs a scripted closing stage. addCreator queues the skin, onPrepare applies it along with
 * theme, backdrop and HUD, and onStart fades it in, so the three must run in that order. The
 * script runs a series of quitHandler steps, each given a BooleanState that the script waits on.
 * It then shows and fires three rounds of BurstSpell, launches one ScatterSpell, hands off to
 * ClearFieldTask and finishes the stage. Meanwhile a shared defeat listener rotates through
 * characterDataList whenever no next character remains.
 */
package com.symeto.stage.finale;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.effects.AimedShot;
import com.symeto.bullet2.StyledBullet;
import com.symeto.spell.burst.BurstSpell;
import com.symeto.spell.burst.ScatterSpell;
import com.symeto.spell.burst.ScatterSpell.ScatterLauncher;

import java.util.Iterator;

public final class FinaleStage extends GameStage
{
	/**
	 * Result of setStageSkin in onPrepare; onStart fades it in, so it must be set first.
	 */
	private MusicVolume stageData2;
	private NamedAlpha stageSkin = GameConstants.finaleSkin;
	/**
	 * Cycles through characterDataList; with three entries it goes 0, 1, 2, 0.
	 */
	int shooterIndex = 0;

	@Override
	 public final void addCreator(final GameAssets assets)
	{
	    // Queued here so the skin is loaded before onPrepare hands it to setStageSkin.
	    assets.queue.load(stageSkin);
	  }
	
	  @Override
	  public final void onPrepare()
	  {
	    frameDelta = 1.0F;
	    setStageTheme(game.content.tracks.finale);
	    setBackdrop(Colors.BlueGrays.slate);
	    stageData2 = setStageSkin(stageSkin);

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
		   resume();

		      final EnemyBase.Callback nextShipListener = new EnemyBase.Callback()
		      {
		         @Override public final void onDefeated(final EnemyBase actor)
		         {
		            //bring in the next character of the rotation
		            if (!hasNextCharacter())
		            {
		                  // Only when hasNextCharacter is false is a ship built from the current
		                  // index, which then advances modulo the list size.
		                  final PlayerShip ship = characterDataList.a(shooterIndex).createExperience(game, FinaleStage.this, false);
		                  shooterIndex = (shooterIndex + 1) % characterDataList.b;
		                  characters.a(ship);
		               // The new ship gets this same listener, so the rotation keeps going after
		               // it too.
		               ship.addListener(this);
		               replaceCharacter(ship);
		               attachCharacter(ship);
		               }
		         }
		      };

		      // Ships already present get the listener here; ships built later get it at creation.
		      final Iterator iterator = characters.iterator();
		      while (iterator.hasNext())
		      {
		         ((PlayerShip) iterator.next()).addListener(nextShipListener);
		      }

		    resetBoard();
		    resetHud();

		   final BurstSpell burstCenter = new BurstSpell(game, this);
		   final BurstSpell burstLeft = new BurstSpell(game, this);
		   final BurstSpell burstRight = new BurstSpell(game, this);
		   burstLeft.placeAt(spawnManager.left); 
		   burstRight.placeAt(spawnManager.right);
		   burstCenter.placeAt(spawnManager.center);
		   
		   final BurstSpell pairRight = new BurstSpell(game, this);
		   final BurstSpell pairLeft = new BurstSpell(game, this);
		   pairLeft.placeAt(spawnManager.innerLeft);
		   pairRight.placeAt(spawnManager.innerRight);
		   
		   final BurstSpell lastCenter = new BurstSpell(game, this);
		   final BurstSpell lastLeft = new BurstSpell(game, this);
		   final BurstSpell lastRight = new BurstSpell(game, this);
		   lastLeft.placeAt(spawnManager.left);
		   lastRight.placeAt(spawnManager.right);
		   lastCenter.placeAt(spawnManager.center);
		   
		   final ScatterSpell scatter1 = new ScatterSpell(game, this);
		   scatter1.placeAt(spawnManager.left);
		   
		   // Each flag starts false and is handed to exactly one step, so each waitForFlag holds
		   // until that step sets it.
		   final BooleanState flag1 = new BooleanState(false);
		   final BooleanState flag2 = new BooleanState(false);
		   final BooleanState flag3 = new BooleanState(false);
		   final BooleanState flag4 = new BooleanState(false);
		   final BooleanState flag5 = new BooleanState(false);
		   final BooleanState flag6 = new BooleanState(false);
		   final BooleanState flag7 = new BooleanState(false);
		   final BooleanState flag8 = new BooleanState(false);
		   final BooleanState flag9 = new BooleanState(false);
		   final BooleanState flag10 = new BooleanState(false);
		   final BooleanState flag11 = new BooleanState(false);
		   
		   // beginScript/endScript and beginSteps/endSteps bracket the script, with nextStep after
		   // each handler step.
		   beginScript();
		   beginSteps();
		   spriteFactory.fader.fadeIn(this, stageData2);
		   waitFrames(80);
		   
		   //each step runs on the handler and sets its flag once done
		   addTask(tasks.run.of(new Runnable(){public final void run(){quitHandler.intro(flag1);}}));
		   waitForFlag(flag1);
		   nextStep();

		   addTask(tasks.run.of(new Runnable(){public final void run(){quitHandler.basics(flag8);}}));
		   waitForFlag(flag8);
		   nextStep();

		   // Both handler calls start in one task, and the script waits on both flags before
		   // moving on.
		   addTask(tasks.run.of(new Runnable(){public final void run()
		   {
		      quitHandler.movement(flag2);
		      quitHandler.focus(flag4);
		   }}));
		   waitForFlag(flag2);
		   waitForFlag(flag4);
		   nextStep();

		   addTask(tasks.run.of(new Runnable(){public final void run()
		   {
		      quitHandler.shooting(flag3);
		      quitHandler.dodging(flag6);
		   }}));
		   waitForFlag(flag3);
		   waitForFlag(flag6);
		   nextStep();

		   addTask(tasks.run.of(new Runnable(){public final void run(){quitHandler.grazing(flag5);}}));
		   waitForFlag(flag5);
		   nextStep();

		   addTask(tasks.run.of(new Runnable(){public final void run(){quitHandler.bombing(flag7);}}));
		   waitForFlag(flag7);
		   nextStep();
		   nextStep();

		   addTask(tasks.run.of(new Runnable(){public final void run(){quitHandler.scoring(flag9);}}));
		   waitForFlag(flag9);
		   nextStep();

		   // The left burst appears 30 frames before the right and center ones, then the stage
		   // scrolls to 0 over 40 frames.
		   addTask(tasks.appear.of(burstLeft));
		   waitFrames(30);
		   addTask(tasks.appear.of(burstRight));
		   addTask(tasks.appear.of(burstCenter));
		   waitFrames(70);
		   addTask(tasks.stage.scroll(this, 0.0F, 40, Interpolation.d));
		   waitFrames(40);

		   addTask(tasks.run.of(new Runnable(){public final void run()
		   {
		      // The three first-round bursts are passed to the targets step together with flag10.
		      com.badlogic.gdx.utils.a_2<Bullet2> targets = new com.badlogic.gdx.utils.a_2<>();
		      targets.a(burstCenter);
		      targets.a(burstLeft);
		      targets.a(burstRight);
		      quitHandler.targets(flag10, targets);
		   }}));
		   waitForFlag(flag10);
		   nextStep();

		   waitFrames(30);
		   addTask(tasks.stage.scroll(this, 3.0F, 30, Interpolation.d));
		   waitFrames(30);

		   // All three are activated at once but fire left, center, right, 15 frames apart,
		   // followed by a 130-frame gap.
		   addTask(tasks.activate.of(burstCenter));
		   addTask(tasks.activate.of(burstLeft));
		   addTask(tasks.activate.of(burstRight));
		   addTask(burstLeft.fire());
		   waitFrames(15);
		   addTask(burstCenter.fire());
		   waitFrames(15);
		   addTask(burstRight.fire());
		   waitFrames(130);

		   // The inner pair appear, activate and fire together.
		   addTask(tasks.appear.of(pairLeft));
		   addTask(tasks.appear.of(pairRight));
		   addTask(tasks.activate.of(pairLeft));
		   addTask(tasks.activate.of(pairRight));
		   addTask(pairLeft.fire());
		   addTask(pairRight.fire());
		   waitFrames(130);

		   addTask(tasks.appear.of(lastRight));
		   addTask(tasks.appear.of(lastLeft));
		   addTask(tasks.appear.of(lastCenter));
		   addTask(tasks.activate.of(lastRight));
		   addTask(tasks.activate.of(lastLeft));
		   addTask(tasks.activate.of(lastCenter));
		   addTask(lastRight.fire());
		   addTask(lastLeft.fire());
		   addTask(lastCenter.fire());
		   waitFrames(200);

		   addTask(tasks.appear.of(scatter1));
		   addTask(tasks.activate.of(scatter1));
		   // Shots from the scatter launcher use speed 10, light green and scatterStyle; the
		   // launcher is queued on scatter1's own task set.
		   AimedShot.AimedParams params = new AimedShot.AimedParams();
		   params.speed = 10.0F;
		   params.color = Colors.lightGreen;
		   params.style = GameConstants.scatterStyle;
		   addTask(scatter1.tasks.run.of(new ScatterLauncher(scatter1, params)));
		   clearAttacks();
		   waitFrames(100);

		   // ClearFieldTask runs quitHandler.outro with flag11, and steps end only after that flag
		   // is set.
		   addTask(tasks.run.of(new ClearFieldTask(this, flag11)));
		   waitForFlag(flag11);
		   endSteps();
		   // A 60-frame pause after the last step, then the stage finishes.
		   waitFrames(60);
		   addTask(tasks.stage.finish(this));
		   endScript();
	  }
}
