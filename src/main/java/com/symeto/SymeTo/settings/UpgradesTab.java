package com.symeto.SymeTo.settings;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.UpgradeItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

/** Upgrades menu listing the upgrade items in a scroll pane.
 */
public final class UpgradesTab extends MenuPage {
	/** List of all upgrade items in the shop. */
	public final com.badlogic.gdx.utils.a_2<UpgradeItem> items;
	/** Table containing all the upgrade items. */
	public final LayoutTable itemTable;
	/** Scroll pane that covers the {@link #itemTable}; reset when returning to the tab. */
	private final ScrollPane scrollPane;
	/** Table containing the scroll pane. */
	private final LayoutTable scrollContent;
	/** Instance of the game the tab is part of */
	public final GameScreen game;
	/** Buffer for the stage size. */
	private float[] stageHeight = new float[1];

	/** Constructor
	 *  @param game		Instance of the game the tab belongs to.  */
	public UpgradesTab(final GameScreen game) {
		super(game);
		this.game = game;
		// Initialize list
		items = new com.badlogic.gdx.utils.a_2<UpgradeItem>();
		
		// Create all widgets
		LayoutTable titleTable = new LayoutTable(game);
		h.a_2 labelStyle = new h.a_2(game.loader.fonts.titleFont, Colors.white);
		titleTable.c(new h(game.loader.localization.bundle.a("upgradesTab-title"), labelStyle));
		// Position actors
		titleTable.e(0.0F);

		// Add all widgets
		contentRoot = titleTable;
		
		// Create item table
		LayoutTable headerTable = new LayoutTable(game);
		itemTable = new LayoutTable(game);
		itemTable.r = 2;
		scrollPane = new ScrollPane(itemTable, game.loader.styles.scrollPanes.defaultStyle);
		scrollPane.E = 55.0F;
		scrollPane.l();
		scrollPane.b(true);
		scrollPane.m();
		scrollPane.a(game.loader.sounds.menu.scroll);
		scrollContent = new LayoutTable(game); // Create table for expand alignment
		scrollContent.c(scrollPane).n();
		
		LayoutTable upgradeTable = new LayoutTable(game);
		upgradeTable.c(headerTable).b(GameConstants.tableAlign).c(140.0F).r().f();
		upgradeTable.o();
		upgradeTable.c(scrollContent).n();
		setContent(upgradeTable);
	}
	
	/** Runs the upgrade handler of every upgrade item. */
	public final void updateItems() {
		// Handlers are applied in list order, each with this tab's game and its own item. An empty
		// list does nothing.
		Iterator iterator = items.j();
		while (iterator.hasNext()) {
			UpgradeItem item = (UpgradeItem) iterator.next();
			item.upgrade.handler.apply(game, item);
		}
	}
	
	@Override
	public final void updateStageHeight() {
		// Each call overwrites slot 0, which callers see through the array returned by
		// getStageHeight.
		stageHeight[0] = getRoot().getStage().b.c;
	}
	@Override
	public final float[] getStageHeight() {
		return stageHeight;
	}
	@Override
	public final void onShow() {
		// This runs on every show and covers itemTable, every item and its root, then the scroll
		// pane, so its cost grows with the number of items.
		itemTable.c_();
		itemTable.b_();
		Iterator iterator = items.j();
		while (iterator.hasNext()) {
			UpgradeItem item = (UpgradeItem) iterator.next();
			item.c_();
			item.b_();
			item.root.c_();
			item.root.b_();
			item.c_();
			item.b_();
			item.root.c_();
			item.root.b_();
		}
		itemTable.c_();
		itemTable.b_();
		scrollPane.c_();
		scrollPane.b_();
		scrollPane.a(0.0F);
		scrollPane.i();
		scrollPane.G = true;
		// The scroll mode is reapplied on each show, as in the other tabs.
		scrollPane.b(GameConstants.scrollMode);
	}

}
