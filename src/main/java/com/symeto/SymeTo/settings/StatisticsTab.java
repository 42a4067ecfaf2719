package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

/** Menu page holding the title label for the statistic tab
 *  and a scroll pane with a LayoutTable containing the statistics.
 */
public final class StatisticsTab extends MenuPage {
	/**
	 * This is a single-slot array, so the reference returned by getStageHeight stays the same
	 * while updateStageHeight overwrites slot 0 in place.
	 */
	private final float[] stageHeight = new float[1];
	private final ScrollPane scrollPane;
	private GameScreen game;
	/** Table holding all statistics. */
	private LayoutTable statsTable;

	/** Constructor
	 *  @param game		Instance of the game the tab belongs to.  */
	public StatisticsTab(final GameScreen game) {
		// Every value below is read once here. The labels keep these numbers until a new
		// StatisticsTab is built, because onShow does not rebuild them.
		super(game);
		this.game = game;

		// Create all widgets
		LayoutTable titleTable = new LayoutTable(game);
		h.a_2 titleStyle = new h.a_2(game.loader.fonts.titleFont, Colors.white);
		h.a_2 valueStyle = new h.a_2(game.loader.fonts.statFont, Colors.white);
		titleTable.c(new h(game.loader.localization.bundle.a("statisticTab-title"), titleStyle));
		// Position actors
		titleTable.e(0.0F);
		
		// Add all widgets
		contentRoot = titleTable;
		
		// Create statistics table
		statsTable = new LayoutTable(game);
		// Add statistics for the count of enemies killed
		/** String for the statistic value */
		String value = Integer.toString(game.saveManager.statistics.getKilledEnemies());
		statsTable.a(game.loader.styles.tables.panel.background);
		statsTable.f(30.0F);
		statsTable.d(30.0F);
		statsTable.c(20.0F);
		statsTable.e(20.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-killedEnemies"), valueStyle)).q().k().h(10.0F);
		// The bosses row below formats with this same countEnemiesSuffix key, so rewording it
		// changes both rows.
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countEnemiesSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the count of bosses killed
		value = Integer.toString(game.saveManager.statistics.getKilledBosses());
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-killedBosses"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countEnemiesSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total count of collected coins
		value = Integer.toString(game.saveManager.wallet.preferences.getInteger("total-coin", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-collectedCoins"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(value, valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total count of magic points used
		value = Integer.toString(game.saveManager.statistics.preferences.getInteger("used-magic-points", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-magicPointsUsed"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(value, valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the cleared stage count per difficulty
		value = Integer.toString(game.saveManager.statistics.getClearedStages(GameStage.Difficulty.EASIEST));
		// Cleared stages are split over two strings: EASIEST, EASY and NORMAL go here, and HARD
		// and LUNATIC go in secondCountstring. Each piece gets the count, the localized difficulty
		// name and the difficulty color as text. Pieces are joined by single spaces.
		String countstring = game.loader.localization.bundle.a("statisticTab-difficultyCountSuffix",
				value, GameStage.Difficulty.EASIEST.getName(game), GameStage.Difficulty.EASIEST.getColor().toString());
		value = Integer.toString(game.saveManager.statistics.getClearedStages(GameStage.Difficulty.EASY));
		countstring += " "+game.loader.localization.bundle.a("statisticTab-difficultyCountSuffix",
				value, GameStage.Difficulty.EASY.getName(game), GameStage.Difficulty.EASY.getColor().toString());
		value = Integer.toString(game.saveManager.statistics.getClearedStages(GameStage.Difficulty.NORMAL));
		countstring += " "+game.loader.localization.bundle.a("statisticTab-difficultyCountSuffix",
				value, GameStage.Difficulty.NORMAL.getName(game), GameStage.Difficulty.NORMAL.getColor().toString());
		value = Integer.toString(game.saveManager.statistics.getClearedStages(GameStage.Difficulty.HARD));
		// Unlike countstring, this string starts with a leading space.
		String secondCountstring = " "+game.loader.localization.bundle.a("statisticTab-difficultyCountSuffix",
				value, GameStage.Difficulty.HARD.getName(game), GameStage.Difficulty.HARD.getColor().toString());
		value = Integer.toString(game.saveManager.statistics.getClearedStages(GameStage.Difficulty.LUNATIC));
		secondCountstring += " "+game.loader.localization.bundle.a("statisticTab-difficultyCountSuffix",
				value, GameStage.Difficulty.LUNATIC.getName(game), GameStage.Difficulty.LUNATIC.getColor().toString());
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-stagesCleared"), valueStyle)).q().k().h(10.0F);
		// These two rows use TypingLabel rather than Label, and they are the only rows that pass
		// color text. skipToTheEnd shows the whole text at once instead of typing it out.
		TypingLabel statsLabel = new TypingLabel(countstring, valueStyle); // Animates text
		statsLabel.skipToTheEnd();
		statsTable.c(statsLabel).q().m().h(10.0F);
		statsTable.o();
		// No caption label is added for the second cleared-stages row.
		statsTable.m().q().k().h(10.0F);
		statsLabel = new TypingLabel(secondCountstring, valueStyle); // Animates text
		statsLabel.skipToTheEnd();
		statsTable.c(statsLabel).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total count of stages the player failed
		value = Integer.toString(game.saveManager.statistics.preferences.getInteger("failed-stages", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-stagesFailed"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total damage dealt
		value = Integer.toString(game.saveManager.statistics.getDealtDamage()*5);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-damageDealt"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(value, valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total count of how many times Special Attacks were used
		value = Integer.toString(game.saveManager.statistics.preferences.getInteger("used-special-attack", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-specialUsed"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total count of players killed
		value = Integer.toString(game.saveManager.statistics.preferences.getInteger("players-killed", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-playersKilled"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countPeopleSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total amount of times the player used the boss practice mode
		value = Integer.toString(game.saveManager.statistics.preferences.getInteger("boss-practice-times", 0));
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-bossPractice"), valueStyle)).q().k().h(10.0F);
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-countSuffix", value), valueStyle)).q().m().h(10.0F);
		statsTable.o();
		// Add statistics for the total game score
		value = Integer.toString(game.saveManager.highScores.getTotal());
		statsTable.c(new h(game.loader.localization.bundle.a("statisticTab-totalScore"), valueStyle)).q().k().h(5.0F);
		statsTable.c(new h(value, valueStyle)).q().m().h(5.0F);
		
		// Create table for the scroll pane holding the statistics table
		LayoutTable scrollContentTable = new LayoutTable(game);
		// An empty LayoutTable takes the first slot, so statsTable is added after it.
		scrollContentTable.c(new LayoutTable(game)).b(GameConstants.tableAlign).c(140.0F).j().r().f();
		scrollContentTable.o();
		scrollContentTable.c(statsTable).b(GameConstants.tableAlign).j().q();
		
		// Create scroll pane, add to table
		scrollPane = new ScrollPane(scrollContentTable, game.loader.styles.scrollPanes.defaultStyle);
		scrollPane.E = 55.0F;
		scrollPane.D = 35.0F;
		scrollPane.l();
		scrollPane.b(true);
		scrollPane.m();
		scrollPane.a(game.loader.sounds.menu.scroll);
		setContent(scrollPane);
		addElement((com.badlogic.gdx.h.a.b_2) scrollContentTable);
	}

	@Override
	public final void updateStageHeight() {
		// The root must be on a stage when this is called. Each call changes the value that
		// callers already hold through getStageHeight.
		stageHeight[0] = getRoot().getStage().b.c;
	}

	@Override
	public final float[] getStageHeight() {
		return stageHeight;
	}

	@Override
	public final void onShow() {
		// The scroll mode is reapplied on every show.
		scrollPane.b(GameConstants.scrollMode);
	}

	@Override
	public final void onHide() {
		// Do nothing
	}

}
