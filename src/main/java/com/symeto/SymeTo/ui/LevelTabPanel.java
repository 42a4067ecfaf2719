/*
 * Builds a row with a quest tab button, a boss-rush tab button and a menu toggle that opens a
 * mission options overlay. The constructor uses showBossRush to make one tab button live, disables
 * the other, and gives the live one the white label style. Touching either tab moves the page
 * stage's indicator. The toggle refreshes the options menu, dims the stage and shows the menu as
 * an overlay; the menu's refresh button clears the dim and hides it. Nothing in the panel calls
 * updateStatus itself, so callers must run it to sync the toggle with the coin shop's readiness.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.settings.BossRushTab;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class LevelTabPanel extends LayoutTable {
    /**
     * Menu toggle whose icon is statusLabel; updateStatus switches its skin between ready and
     * idle.
     */
    private final HighlightButton toggleButton;
    private final AnimatedSprite statusLabel;
    private final MissionTabPanel optionsMenu;
    private GameScreen game;

    public LevelTabPanel(GameScreen game, final PageBase page, boolean showBossRush, BossRushTab bossRushTab, PageStack tabStack) {
        super(game);
        this.game = game;
        com.badlogic.gdx.h.a.b.h.a_2 activeStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.tab, Colors.white);
        com.badlogic.gdx.h.a.b.h.a_2 inactiveStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.tab, Colors.lightGray);
        
        this.optionsMenu = new MissionTabPanel(game, page, tabStack);
        this.optionsMenu.addRefreshListener(this);
        
        final LevelTabPanel panel = this;
        // Closing from the refresh button undoes what the toggle listener did: it clears the dim
        // and hides the menu over the same 0.25 s used to show it.
        this.optionsMenu.refreshButton.callback = new Action() {
            @Override
            public final void execute() {
                page.stage.clearDim();
                panel.optionsMenu.hide(0.25F);
            }
        };
        // Filled once here so the menu has tabs before it is first opened; the toggle listener
        // refreshes again before every show.
        this.optionsMenu.refreshTabs();

        HighlightButton bossRushButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.select, game.loader.skin.buttons.bossRush);
        final HighlightButton questButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.select, game.loader.skin.buttons.quest);
        questButton.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                // The indicator goes to the button's scale plus the shared tab offset, the same
                // formula the boss-rush listener uses.
                page.stage.setIndicator(questButton.scale + GameConstants.tabOffset);
            }
        });
        bossRushButton.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                page.stage.setIndicator(bossRushButton.scale + GameConstants.tabOffset);
            }
        });

        com.badlogic.gdx.h.a.b.h bossRushLabel;
        com.badlogic.gdx.h.a.b.h questLabel;
        // Only one tab is live: its button gets a callback, while the other stays disabled,
        // untouchable and without a callback.
        if (showBossRush) {
            questButton.disabled = true;
            questButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
            bossRushButton.callback = new Action() {
                @Override
                public final void execute() {
                    page.stage.openTab(bossRushTab);
                }
            };
        } else {
            bossRushButton.disabled = true;
            bossRushButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
            questButton.callback = new Action() {
                @Override
                public final void execute() {
                    page.stage.openQuests();
                }
            };
            // The boss rush label takes the first style, so swap them when quests are shown
            com.badlogic.gdx.h.a.b.h.a_2 swap = inactiveStyle;
            inactiveStyle = activeStyle;
            activeStyle = swap;
        }
        // With showBossRush the boss-rush label is white and the quest label light gray; the swap
        // above reverses this.
        bossRushLabel = new com.badlogic.gdx.h.a.b.h(game.loader.language.bundle.a("levelTab-boss-rush-button"), activeStyle);
        questLabel = new com.badlogic.gdx.h.a.b.h(game.loader.language.bundle.a("levelTab-quest-button"), inactiveStyle);
        bossRushButton.c(bossRushLabel);
        questButton.c(questLabel);
        this.statusLabel = new AnimatedSprite(game.loader.skin.animations.menuIcon, 2);
        this.statusLabel.a(com.badlogic.gdx.utils.ah.d);
        this.toggleButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.sounds.menu.confirm, game.loader.skin.buttons.menuReady);
        this.toggleButton.c(this.statusLabel).b(50.0F).f(-20.0F);
        final PageBase togglePage = page;
        // Each press rebuilds the menu's tabs before showing it, then dims the stage to 0.8 before
        // adding and showing the overlay.
        this.toggleButton.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                panel.optionsMenu.refreshTabs();
                togglePage.stage.dim(0.8F);
                togglePage.stage.addOverlay(panel.optionsMenu);
                panel.optionsMenu.show(0.25F, true);
            }
        });
        // Both tab cells get the same argument, half the viewport width less 60; the toggle's cell
        // gets 70.
        c(questButton).n().d(25.0F).b(GameConstants.viewportWidth / 2.0F + -25.0F - 35.0F);
        c(bossRushButton).n().d(25.0F).b(GameConstants.viewportWidth / 2.0F + -25.0F - 35.0F);
        c(this.toggleButton).d(25.0F).b(70.0F);
    }

    /**
     * Both branches restart the icon at frame 0. When the shop is ready, the icon animates with
     * the first preset color and the ready skin. Otherwise it stays paused on frame 0 with the
     * second preset color and the idle skin.
     */
    public final void updateStatus() {
        if (this.game.coinShop.isReady()) {
            this.statusLabel.frameIndex = 0;
            this.statusLabel.paused = false;
            this.statusLabel.setColor(com.badlogic.gdx.graphics.Color.a);
            this.toggleButton.setMode(this.game.loader.skin.buttons.menuReady);
        } else {
            this.statusLabel.frameIndex = 0;
            this.statusLabel.paused = true;
            this.statusLabel.setColor(com.badlogic.gdx.graphics.Color.b);
            this.toggleButton.setMode(this.game.loader.skin.buttons.menuIdle);
        }
    }
}
