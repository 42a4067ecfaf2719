/*
 * Seeds the save with the teleporter owned and 2999 coins, then buys its upgrades from the
 * character panel's upgrades page through each item's buy button and confirm dialog. Levels and
 * coins are checked after each step. The test then reads the "Upgrade" preferences straight from
 * disk to see the levels were written. Last, it starts the first "real" stage with the teleporter
 * alone and checks that the ship has upgrade 0 and that exactly one MirroredLaser is in play. The
 * helpers all work on the live menu: openUpgrades expects the card tap to switch currentStage, and
 * buy compares the newest ConfirmDialog before and after its tap.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.findLast;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.UpgradesTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.UpgradeItem;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.boss4.MirroredLaser;

import java.io.File;

import org.junit.Test;

/** Teleporter's upgrades bought on the main menu's character panel, then seen in a stage. */
public class UpgradePurchaseTest {
	@Test
	public void boughtUpgradesStaySavedAndChangeTheTeleporterInPlay() throws Exception {
		HeadlessGame run = new HeadlessGame();
		// The directory takes the last part of user.home: a home of /home/player gives
		// ".prefs/player/", which is later handed to HeadlessPreferences to read the save back.
		String prefs = ".prefs/" + new File(System.getProperty("user.home")).getName() + "/";
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		// a player who bought the teleporter and has 2999 coins
		run.game.saveManager.upgrades.preferences.putInteger("teleporter-coin-buy", 1);
		// 2999 is one coin short of the 3000 single-level price, yet enough for the 1000 turret
		// level.
		run.game.saveManager.wallet.addCoins(2999);

		CharacterTab panel = (CharacterTab) menu.getPage(CharacterTab.class);
		menu.selectStage(menu.panels.b(panel, true));
		frames(run, 30);
		UpgradesTab page = openUpgrades(run, menu, panel);
		assertEquals(4, page.items.b);
		UpgradeItem afterimage = item(page, "teleporter-0");
		UpgradeItem turrets = item(page, "teleporter-3");

		// the single-level upgrade costs 3000: its button takes no tap
		tap(run, menu, afterimage.buyButton);
		// The refused tap leaves both the level at 0 and the wallet at 2999.
		assertEquals(0, run.game.saveManager.upgrades.getLevel("teleporter-0"));
		assertEquals(2999, run.game.saveManager.wallet.getCoins());

		// the first turret level costs 1000
		buy(run, menu, turrets);
		assertEquals(1, run.game.saveManager.upgrades.getLevel("teleporter-3"));
		// 2999 - 1000 = 1999 once the first turret level is confirmed.
		assertEquals(1999, run.game.saveManager.wallet.getCoins());

		// more coins earned; the page opened again offers the single-level upgrade
		run.game.saveManager.wallet.addCoins(1001);
		tap(run, menu, MenuInput.button(run, (com.badlogic.gdx.h.a.e) page.getRoot(), HighlightButton.class, "subPage-goBack"));
		assertSame(panel, menu.currentStage);
		// page now refers to the reopened tab, so the item is looked up again from it rather than
		// from the first page.
		page = openUpgrades(run, menu, panel);
		// 1999 + 1001 = 3000, exactly the price, so this buy goes through and leaves the wallet at
		// 0.
		buy(run, menu, item(page, "teleporter-0"));
		assertEquals(1, run.game.saveManager.upgrades.getLevel("teleporter-0"));
		assertEquals(0, run.game.saveManager.wallet.getCoins());

		// what a new start reads from the save
		HeadlessPreferences saved = new HeadlessPreferences("Upgrade", prefs);
		// With a default of 0, a key missing from the file fails the check, so each assert proves
		// a level of 1 was stored.
		assertEquals(1, saved.getInteger("teleporter-0", 0));
		assertEquals(1, saved.getInteger("teleporter-3", 0));

		// in a stage the teleporter has the upgrade and one mirrored turret
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList loadout = new CharacterList(run.game.stageManager);
		loadout.addByKey("teleporter");
		run.game.startStage(stage, loadout, Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		PlayerShip ship = play.gameWorld.activeCharacter;
		assertTrue(ship.hasUpgrade(0));
		assertEquals(1, ship.getUpgradeLevel(3));
		// The test waits up to 120 frames for a first turret, then 10 more, so a second one
		// spawned by then would raise the count above 1.
		assertTrue(run.runUntil(() -> turretCount(play) > 0, 120));
		frames(run, 10);
		assertEquals(1, turretCount(play));
	}

	/**
	 * The assert fails plainly if the card tap left some other page current, instead of failing on
	 * the cast.
	 */
	private static UpgradesTab openUpgrades(HeadlessGame run, PlayScreen menu, CharacterTab panel) {
		tap(run, menu, panel.characterButtons.get("teleporter"));
		assertTrue(menu.currentStage instanceof UpgradesTab);
		return (UpgradesTab) menu.currentStage;
	}

	/**
	 * Items are matched on the upgrade's tooltip field against keys such as "teleporter-3"; a key
	 * with no match throws an AssertionError naming it.
	 */
	private static UpgradeItem item(UpgradesTab page, String key) {
		for (UpgradeItem item : page.items) {
			if (item.upgrade.tooltip.equals(key)) return item;
		}
		throw new AssertionError(key);
	}

	/** Taps the item's buy button, then yes in the dialog that asks. */
	private static void buy(HeadlessGame run, PlayScreen menu, UpgradeItem item) {
		// The newest dialog before the tap is kept, so a dialog left from an earlier purchase is
		// not mistaken for the one this tap opens.
		ConfirmDialog before = findLast(menu, ConfirmDialog.class);
		tap(run, menu, item.buyButton);
		ConfirmDialog dialog = findLast(menu, ConfirmDialog.class);
		assertTrue(dialog != null && dialog != before);
		// After the confirm tap, the wait for pauseDepth to reach 0 means the caller's level and
		// coin checks run once the purchase has settled.
		tap(run, menu, dialog.firstChoice);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
	}

	/**
	 * The loop runs i up to activeBuckets.m.b and goes through what activeBuckets.c returns for
	 * activeBuckets.m.a(i), counting each MirroredLaser; 0 means none was found.
	 */
	private static int turretCount(com.symeto.SymeTo.debug.GameScreen play) {
		int count = 0;
		BulletManager objects = play.gameWorld.objectManager;
		for (int i = 0; i < objects.activeBuckets.m.b; i++) {
			for (Object object : objects.activeBuckets.c(objects.activeBuckets.m.a(i))) {
				if (object instanceof MirroredLaser) count++;
			}
		}
		return count;
	}
}
