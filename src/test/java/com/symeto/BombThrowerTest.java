package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.bossattack.BossSpells;
import com.symeto.bossattack.BurstPattern;
import com.symeto.bossattack.SpellBoss;
import com.symeto.shot.pattern.LaserShot;

import org.junit.Test;

/**
 * The bomb thrower, open once eight real stages are cleared on HARD, is picked for a stage on the
 * main menu; a tap throws its bomb, which fires its laser line and ring and comes back.
 */
public class BombThrowerTest {
	@Test
	public void theBombThrowersSpecialThrowsItsBomb() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		// the clears a player who won eight real stages on HARD has, as a won play records them
		// (eight HARD fights played here would take far too many frames)
		StageSet real = run.game.stageRegistry.getGroup("real");
		for (int n = 0; n < 8; n++) {
			run.game.saveManager.levelsCleared.setCleared(real.stages.a(n).description, Difficulty.HARD);
		}
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		// the first stage, the easiest difficulty, the bomb thrower alone in the party
		LevelSelectTab stages = (LevelSelectTab) menu.getPage(LevelSelectTab.class);
		tap(run, menu, stages.tabs.a(0));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		frames(run, 30);
		tap(run, menu, ((DifficultyTab) menu.currentStage).easiestButton);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 30);
		HotbarPanel bombThrower = null;
		for (int n = 0; n < party.characterList.items.b; n++) {
			HotbarPanel item = (HotbarPanel) party.characterList.items.a(n);
			if (item.source.key.equals("bombThrower")) bombThrower = item;
		}
		tap(run, menu, bombThrower);
		tap(run, menu, party.startButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 3000));
		GameStage world = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld;
		BulletManager objects = world.objectManager;
		PlayerShip ship = world.activeCharacter;
		assertTrue(ship instanceof BossSpells);
		// held fire: 60 frames in, its two options go out beside it
		ship.a(270, 700, 0, 0);
		for (int n = 0; n < 120; n++) run.frame();
		assertEquals(2, BossRush.count(objects, object -> object instanceof BurstPattern));
		// they sway by their offsets between the two sides, 70 either side of the ship
		for (int n = 0; n < 60; n++) {
			run.frame();
			assertEquals(0, BossRush.count(objects, object -> object instanceof BurstPattern && Math.abs(object.position.a) > 70.5f));
		}
		ship.b(270, 700, 0, 0);
		frames(run, 5);

		// a tap on the field throws the bomb from where the ship stands
		ship.a(270, 700, 0, 0);
		ship.b(270, 700, 0, 0);
		assertTrue(run.runUntil(() -> BossRush.count(objects, object -> object instanceof SpellBoss) == 1, 10));
		assertEquals(1, world.specialCount);
		// a second tap while it is out throws nothing, magic points or not
		ship.power = ship.specialCost;
		ship.a(270, 700, 0, 0);
		ship.b(270, 700, 0, 0);
		frames(run, 5);
		assertEquals(1, world.specialCount);

		// near the end of its life it fires its chained line (5) and its ring (24), on the spell layer
		// under the ship's shots, then comes back to the ship and is gone
		assertEquals(0, BossRush.count(objects, object -> object instanceof LaserShot && object.layer == GameConstants.SPELL_LAYER));
		assertTrue(run.runUntil(() -> BossRush.count(objects, object -> object instanceof LaserShot && object.layer == GameConstants.SPELL_LAYER) == 29, 300));
		assertTrue(run.runUntil(() -> BossRush.count(objects, object -> object instanceof SpellBoss) == 0, 300));
		// back at the ship, the next bomb can be thrown
		ship.power = ship.specialCost;
		ship.a(270, 700, 0, 0);
		ship.b(270, 700, 0, 0);
		assertTrue(run.runUntil(() -> world.specialCount == 2, 10));
	}
}
