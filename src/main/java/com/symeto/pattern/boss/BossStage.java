/*
 * Scripts one boss stage as a timed run of enemy spell waves, then hands off to BossStage2.
 * addCreator queues the two bullet-color alphas for loading. onPrepare sets the music and
 * background, spawns the two sprites from those alphas and starts the opening spell card. onStart
 * runs the waves, each an anonymous PooledItem whose execute builds one spell, places it and bumps
 * its own count; onStart schedules that item several times with waitFrames gaps, so count drives
 * the variation between copies. Unless GameConstants.SKIP_STAGE or skipStage is set, every wave
 * runs before the handoff and cleanup.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.geometry.RectGenerator;

public final class BossStage extends GameStage
{
	private NamedAlpha leftBulletColor = GameConstants.DEFAULT_ALPHA;

	private NamedAlpha rightBulletColor = GameConstants.DEFAULT_ALPHA;

	private MusicVolume leftBulletPattern;

	private MusicVolume rightBulletPattern;

	@Override
	public final void addCreator(final GameAssets assets)
	{
		// The same two alpha fields are passed to spawnSprite in onPrepare; nothing shown
		// reassigns them from GameConstants.DEFAULT_ALPHA.
		assets.loader.queue(rightBulletColor);
		assets.loader.queue(leftBulletColor);
	}

	@Override
	public final void onPrepare()
	{
		frameDelta = 1;

		setMusic(game.content.music.stageTheme);

		setBackgroundColor(Colors.BlueGrays.slateMid);

		// leftBulletPattern is started with the main sequence in onStart, while rightBulletPattern
		// is kept for the scene that launches BossStage2.
		leftBulletPattern = spawnSprite(leftBulletColor);
		rightBulletPattern = spawnSprite(rightBulletColor);

		final int colorKind = com.symeto.bullet2.StyledBullet.ColorKind.WHITE;

		// SpellCardPhase passes stage.unusedCounter to setLevel, so this 4 becomes the level of
		// the spell-card enemy spawned in the homing wave.
		unusedCounter = 4;

		ready = true;
		introDelay = 0.4f;

		previousSpell = game.content.spellCards.intro;
		startSpellCard(game.content.spellCards.main, 35);
	}

	@Override
	public final void onStart()
	{
		advanceCharacter();

		initCharacterCallbacks();
		updateCharacters();

		// Being final locals is what lets every anonymous wave item below read these three
		// schemes.
		final ColorScheme primary = ColorScheme.PALETTE_B;
		final ColorScheme secondary = ColorScheme.PALETTE_E;
		final ColorScheme third = ColorScheme.PALETTE_J;

		beginMainSequence();

		spriteFactory.scenes.start(this, leftBulletPattern);

		if (!GameConstants.SKIP_STAGE && !skipStage)
		{
			//出現位置を順番に使い回す
			final CyclicList<Vector2> positions = new CyclicList<>();
			// Each point is added twice in a row, so as next() walks the list, consecutive rings
			// share a spawn point in pairs: four rings use entryPoint, entryPoint, altEntryPoint,
			// altEntryPoint.
			positions.add(spawnManager.entryPoint);
			positions.add(spawnManager.entryPoint);
			positions.add(spawnManager.altEntryPoint);
			positions.add(spawnManager.altEntryPoint);

			// Inside the anonymous items "this" means the PooledItem, so self is how they reach
			// the stage and its game.
			final BossStage self = this;
			final PooledItem ring = new PooledItem()
			{
				private int count = 0;

				@Override
				public final void execute()
				{
					final HomingSpiralSpell s = new HomingSpiralSpell(self.game, self);
					s.setPosition(positions.next());
					// count alternates the scheme: rings with count 0 and 2 get secondary, 1 and 3
					// get primary.
					s.setColors(count % 2 == 1 ? primary : secondary);
					// this.add attaches the spell to the pooled item, not to the stage.
					this.add(s);
					count++;
				}
			};

			for (int i = 0; i < 4; i++)
			{
				schedule(content.single.create(ring));
				waitFrames(80);
			}

			waitFrames(200);

			final PooledItem doubleRing = new PooledItem()
			{
				private int count = 0;

				@Override
				public final void execute()
				{
					final DoubleRingSpell s = new DoubleRingSpell(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 0f, 350f, 70, 80, Interpolation.f));
					s.setExitMove(stageData.moves.create(s, -350f, 70, 30, Interpolation.e));

					s.setColors(primary, secondary, third);
					s.setPosition(spawnManager.targetPoint);
					this.add(s);
					count++;
				}
			};

			// The bound i <= 0 runs the body exactly once, so a single double ring spawns at
			// targetPoint.
			for (int i = 0; i <= 0; i++)
			{
				schedule(content.single.create(doubleRing));
			}

			final PooledItem aimRing = new PooledItem()
			{
				private int count = 0;
				// The seed is drawn once when the item is built, so the noise offsets change from
				// run to run but follow count within one run.
				private final int seed = self.game.random.between(0, 1000000);

				@Override
				public final void execute()
				{
					// The value named speed is added to edgePoint.a below, giving an x within 50
					// of that point; angle lands between 265 and 270 degrees.
					final float speed = GameUtils.noise(-50f, 50f, count, seed);
					final float angle = self.game.random.between(-5f, 0f) + 270f;
					final PlayerAimedSpell s = new PlayerAimedSpell(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 5f, 5f, angle, 30, 30, 100));
					s.placeAt(speed + spawnManager.edgePoint.a, spawnManager.topPoint.b);
					s.setColors(secondary);
					add(s);
					count++;
				}
			};

			// Twenty aimed spells, one every 10 frames, so this wave spans about 200 frames.
			for (int i = 0; i < 20; i++)
			{
				schedule(content.single.create(aimRing));
				waitFrames(10);
			}

			waitFrames(100);

			final PooledItem burst = new PooledItem()
			{
				private int count = 0;
				// target is one vector reused across calls; interpolate writes into it before
				// setPosition receives it.
				private Vector2 target = new Vector2();

				@Override
				public final void execute()
				{
					final DoubleRingSpell s = new DoubleRingSpell(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 10f, 2.5f, 180f, 20, 50, 100));
					s.setExitMove((Runnable) null);
					s.setColors(primary, secondary, third);

					GameUtils.interpolate(3, count, spawnManager.centerPoint, spawnManager.centerPoint, Interpolation.a, target);

					s.setPosition(target);
					add(s);
					count++;
				}
			};

			for (int i = 0; i < 3; i++)
			{
				schedule(content.single.create(burst));
				waitFrames(100);
			}

			waitFrames(100);

			final PooledItem doubleRing2 = new PooledItem()
			{
				private int count = 0;

				@Override
				public final void execute()
				{
					final DoubleRingSpell s = new DoubleRingSpell(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 0f, 350f, 70, 100, Interpolation.f));
					s.setExitMove(stageData.moves.create(s, -350f, 70, 30, Interpolation.e));

					s.setColors(primary, secondary, third);
					s.setPosition(spawnManager.altTargetPoint);
					add(s);
					count++;
				}
			};

			for (int i = 0; i <= 0; i++)
			{
				schedule(content.single.create(doubleRing2));
			}

			final PooledItem aimRing2 = new PooledItem()
			{
				private int count = 0;
				private final int seed = self.game.random.between(0, 1000000);

				@Override
				public final void execute()
				{
					final float speed = GameUtils.noise(-50f, 50f, count, seed);
					// Mirror of aimRing: the x offset is taken from altEdgePoint, the angle lies
					// between 270 and 275 degrees, and it has its own seed.
					final float angle = self.game.random.between(0f, 5f) + 270f;
					final PlayerAimedSpell s = new PlayerAimedSpell(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 5f, 5f, angle, 30, 30, 100));
					s.placeAt(speed + spawnManager.altEdgePoint.a, spawnManager.topPoint.b);
					s.setColors(secondary);
					add(s);
					count++;
				}
			};

			for (int i = 0; i < 20; i++)
			{
				schedule(content.single.create(aimRing2));
				waitFrames(10);
			}

			waitFrames(100);

			final PooledItem homing = new PooledItem()
			{
				private int count = 0;
				private Vector2 target = new Vector2();

				@Override
				public final void execute()
				{
					final SpellCardPhase s = new SpellCardPhase(self.game, self);
					s.setEntryMove(stageData.moves.create(s, 0f, 300f, 60, 70, Interpolation.f));
					s.setExitMove(stageData.moves.create(s, 30, true, 100));
					// fire sets life, sprite and the bullet script; it runs after both moves are
					// added and before setPosition.
					s.fire(primary, secondary);

					GameUtils.interpolate(1, count, spawnManager.altEdgePoint, spawnManager.edgePoint, Interpolation.a, target);

					s.setPosition(target);
					add(s);
					count++;
				}
			};

			for (int i = 0; i <= 0; i++)
			{
				schedule(content.single.create(homing));
			}

			waitUntilClear(300);

			waitFrames(100);

			final RectGenerator rect = areas.create(50f, 50f, 0f, 0f);

			final ColorScheme capturedPrimary = primary;
			final PooledItem scatter = new PooledItem()
			{
				private int count = 0;
				private final int seed = self.game.random.between(0, 1000000);
				private final Vector2 target = new Vector2();

				@Override
				public final void execute()
				{
					//範囲内の位置を選び、高さだけ上端に揃える
					GameUtils.pointIn(rect, target, count, seed);

					target.b = spawnManager.topPoint.b;

					final RandomScatterSpell s = new RandomScatterSpell(self.game, self);
					s.setPosition(target);
					s.setEntryMove(stageData.moves.create(s, 40, Interpolation.e, 20));
					s.setColors(capturedPrimary);
					add(s);
					count++;
				}
			};

			// Twelve scatter spells at 20-frame gaps, about 240 frames of spawning.
			for (int i = 0; i < 12; i++)
			{
				schedule(content.single.create(scatter));
				waitFrames(20);
			}

			waitUntilClear(250);
		}

		// Reached whether or not the waves ran: the skip flags jump straight here, starting
		// BossStage2 with the right-hand sprite, then finishing this scene and cleaning up.
		spriteFactory.scenes.start(this, new BossStage2(game, this), rightBulletPattern);

		spriteFactory.scenes.finish(this);

		this.cleanup();
	}
}
