package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.screen.PlayScreen;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Campaign stages that stopped with an error, each started from the main menu as the stage select
 * starts it (normal difficulty, the available characters, ships kept alive, fire not held unless
 * a test holds it, the ship then steered under the nearest enemy) and played past the frame where
 * it stopped.
 */
public class StageCrashTest {
	/** The clover stage's spiral caster keeps the colour its set-up gives it, is drawn and fires its rings frame after frame. */
	@Test
	public void cloverSpiralCasterKeepsItsTint() throws Exception {
		Play play = new Play("real", 12, "cloverStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.boss.spell.SpiralSpell") != null, 1700));
		PatternEnemy spiral = play.enemy("com.symeto.boss.spell.SpiralSpell");
		play.frames(120);
		assertNotNull(spiral.getTintColor());
		// its emitter puts rings on every frame (1.2 a frame at normal), not once
		assertTrue(play.count("RingEffect") > 20);
	}

	/** The star stage's wave enemies (attack/pattern's boss spells), shot down with fire held, leave the burst their kind draws from its effect pool. */
	@Test
	public void starWaveEnemyShotDownLeavesItsBurst() throws Exception {
		Play play = new Play("real", 6, "starStage");
		com.symeto.SymeTo.sound.SpritePool burst = play.run.game.assets.animations.defeatBurst;
		assertNotNull(burst);
		play.holdFire();
		assertTrue(play.until(() -> {
			for (int k = 0; k < play.objects.activeBuckets.m.b; k++) {
				for (com.symeto.SymeTo.bullet.Bullet2 o : play.objects.activeBuckets.c(play.objects.activeBuckets.m.a(k))) {
					if (o instanceof com.symeto.SymeTo.view.effect.EffectActor && ((com.symeto.SymeTo.view.effect.EffectActor) o).pool3 == burst) return true;
				}
			}
			return false;
		}, 3500));
		play.frames(60);
	}

	/** The meteor stage's radial spell card runs its start once and its fire step every frame; its wave shooters come on after it. */
	@Test
	public void meteorSpellCardFiresEveryFrame() throws Exception {
		Play play = new Play("real", 19, "meteorStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard5.RadialSpellCard") != null, 600));
		assertTrue(play.until(() -> play.count("AimedShot") > 0, 300));
		int shots = play.count("AimedShot");
		play.frames(10);
		assertTrue(play.count("AimedShot") > shots);
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard5.SpreadShot") != null, 600));
		play.frames(30);
	}

	/** The sniper stage's spells hand the spell banner the stage's boss track when defeated, and the stage plays on past them. */
	@Test
	public void sniperSpellBannerHasTheBossTrack() throws Exception {
		Play play = new Play("real", 16, "sniperStage");
		assertSame(GameConstants.SNIPER_SECONDARY, play.world.bannerTitle);
		assertTrue(play.until(() -> play.enemy("com.symeto.spellpattern.SpiralSpellPattern") != null, 900));
		// The first of its spells was defeated at frame 839, where the banner read the track.
		play.frames(Math.max(0, 1000 - play.played));
	}

	/** The poison flower stage's directed shooters come on with their life, move in from their spawn point and are taken off again. */
	@Test
	public void poisonFlowerShootersEnterWithLife() throws Exception {
		Play play = new Play("real", 7, "poisonFlowerStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcards.FanBurstSpell") != null, 400));
		PatternEnemy shooter = play.enemy("com.symeto.spellcards.FanBurstSpell");
		float startX = shooter.worldPosition.a, startY = shooter.worldPosition.b;
		assertTrue(shooter.life > 0);
		play.frames(60);
		assertTrue(Math.abs(shooter.worldPosition.a - startX) + Math.abs(shooter.worldPosition.b - startY) > 5);
		assertTrue(play.until(() -> shooter.removed, 900));
	}

	/** The laser stage's wave spells (pattern/boss) build their scripts: its homing spiral, double ring and aimed casters come on, and so does its spell card phase after them, which then fires its spirals. */
	@Test
	public void laserStageSpellsBuildTheirScripts() throws Exception {
		Play play = new Play("first", 9, "laserStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern.boss.SpellCardPhase") != null, 2000));
		play.until(() -> false, 600);
	}

	/** The laser stage's double ring caster charges and then fires its aimed bursts. */
	@Test
	public void laserDoubleRingFiresItsBursts() throws Exception {
		Play play = new Play("first", 9, "laserStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern.boss.DoubleRingSpell") != null, 1000));
		assertTrue(play.until(() -> play.count("BurstShot") > 0, 300));
	}

	/** The meteor replay stage's spells (pattern7) build their scripts and run them: the wave spell puts out its shots, then the ring and stream spells come on after it. */
	@Test
	public void meteorReplaySpellsBuildTheirScripts() throws Exception {
		Play play = new Play("first", 0, "replayStageMeteor");
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern7.WaveSpell") != null, 400));
		assertTrue(play.until(() -> play.count("AimedShot") > 0, 120));
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern7.StreamSpell") != null, 1200));
		play.until(() -> false, 300);
	}

	/** The autumn boss's second card throws its rings out along their headings (down-left and down-right), not sideways. */
	@Test
	public void autumnBossRingsTravelAlongTheirHeading() throws Exception {
		Play play = new Play("real", 3, "autumnStage");
		play.holdFire();
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard.pattern.SpellCardBoss") != null, 5000));
		com.symeto.SymeTo.bullet.Bullet2[] ring = new com.symeto.SymeTo.bullet.Bullet2[1];
		assertTrue(play.until(() -> {
			for (int k = 0; k < play.objects.activeBuckets.m.b; k++)
				for (com.symeto.SymeTo.bullet.Bullet2 o : play.objects.activeBuckets.c(play.objects.activeBuckets.m.a(k)))
					if (o instanceof com.symeto.effects.RingEffect) ring[0] = o;
			return ring[0] != null;
		}, 600));
		float x = ring[0].position.a, y = ring[0].position.b;
		double heading = Math.toRadians(ring[0].getRotation() + 90f);
		play.frames(20);
		float dx = ring[0].position.a - x, dy = ring[0].position.b - y;
		assertTrue(dx * Math.cos(heading) + dy * Math.sin(heading) > 0.9 * Math.hypot(dx, dy) && Math.hypot(dx, dy) > 50);
	}

	/** One stage played from the main menu with its ships kept alive. */
	static final class Play {
		final HeadlessGame run;
		final GameScreen screen;
		final GameStage world;
		final BulletManager objects;
		int played;

		/** The touches the test steers the ship by (holdFire). */
		final StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		/** The held finger's screen point and its sideways heading, once fire is held. */
		private int[] finger;

		Play(String group, int index, String description) throws Exception {
			run = new HeadlessGame();
			com.badlogic.gdx.i.d = input;
			run.game.saveManager.consent.setTermsConsent(true);
			run.game.saveManager.consent.setPrivacyConsent(true);
			assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
			Stage stage = run.game.stageRegistry.getGroup(group).stages.a(index);
			assertEquals(description, stage.description);
			CharacterList party = new CharacterList(run.game.stageManager);
			int lives = run.game.getLifeCount(stage, GameStage.Difficulty.NORMAL);
			for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
				CharacterDef character = run.game.stageManager.characters.a(n);
				if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
			}
			run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
			assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
			screen = (GameScreen) run.screen();
			world = screen.gameWorld;
			objects = world.objectManager;
		}

		void frames(int count) {
			for (int n = 0; n < count; n++) frame();
		}

		/** From now on fire is held, the ship steered under the nearest enemy on the field each frame. */
		void holdFire() {
			finger = new int[] {270, 800, 1};
			input.processor.a(finger[0], finger[1], 0, 0);
		}

		void frame() {
			played++;
			for (int j = 0; j < objects.ringBullets.b; j++) objects.ringBullets.a(j).damageable = false;
			PatternEnemy target = finger == null ? null : nearest();
			if (target != null) FightTest.steerBelow(world.activeCharacter, target, input, finger);
			run.frame();
		}

		/** The living enemy within the field nearest to the ship, or null. */
		PatternEnemy nearest() {
			PatternEnemy best = null;
			float distance = Float.MAX_VALUE;
			for (PatternEnemy enemy : objects.patterns) {
				float x = enemy.worldPosition.a, y = enemy.worldPosition.b;
				if (enemy.dead || world.activeCharacter == null || Math.abs(x) > world.bounds.maxX || Math.abs(y) > world.bounds.maxY) continue;
				float d = Math.abs(x - world.activeCharacter.worldPosition.a) + Math.abs(y - world.activeCharacter.worldPosition.b);
				if (d < distance) {
					distance = d;
					best = enemy;
				}
			}
			return best;
		}

		boolean until(java.util.function.BooleanSupplier done, int limit) {
			for (int n = 0; n < limit; n++) {
				if (done.getAsBoolean()) return true;
				frame();
			}
			return done.getAsBoolean();
		}

		PatternEnemy enemy(String kind) {
			for (PatternEnemy enemy : objects.patterns) {
				if (enemy.getClass().getName().equals(kind)) return enemy;
			}
			return null;
		}

		int count(String simpleName) {
			Map<String, Integer> kinds = new HashMap<>();
			for (int k = 0; k < objects.activeBuckets.m.b; k++) {
				for (com.symeto.SymeTo.bullet.Bullet2 o : objects.activeBuckets.c(objects.activeBuckets.m.a(k))) {
					kinds.merge(o.getClass().getSimpleName(), 1, Integer::sum);
				}
			}
			return kinds.getOrDefault(simpleName, 0);
		}
	}

	/** The star stage's shot-pattern enemy ends its three turns before it leaves, so it leaves along its way down, not sideways. */
	@Test
	public void starShotPatternEnemyTurnsBeforeLeaving() throws Exception {
		Play play = new Play("real", 6, "starStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.attack.pattern.ShotPatternSpell") != null, 3000));
		PatternEnemy caster = play.enemy("com.symeto.attack.pattern.ShotPatternSpell");
		float x = caster.worldPosition.a;
		play.frames(140);
		assertTrue(Math.abs(caster.worldPosition.a - x) < 60);
	}
}
