/*
 * A dialog with one DailyMissionTab for each mission in game2.coinShop, laid out in a grid inside
 * a scroll pane under a title with two animated icons. refreshTabs asks that store, for each
 * mission, whether it is claimed and how many days until it unlocks. It then sets the tile's
 * overlay, day caption, button and label style to match. Tiles call back into this panel to zoom
 * it out or hand it to their mission. LevelTabPanels registered with addRefreshListener get
 * updateStatus each time refreshRewards or refreshListeners runs.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.mission.dailymission.MissionTab;
import com.symeto.SymeTo.mission.DailyMissionManager;
import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class MissionTabPanel extends MessageDialog {
    private ScrollPane scrollView;
    private final com.badlogic.gdx.utils.a_2<DailyMissionTab> tabs;
    private final DailyMissionManager missionStore;
    private com.badlogic.gdx.utils.l bundle;
    private final com.badlogic.gdx.utils.a_2<LevelTabPanel> listeners;
    /** The dialog's button, under the name the level tab sets its close callback by. */
    public final HighlightButton refreshButton;

    public MissionTabPanel(GameScreen game, PageBase page, PageStack pageStack) {
        // No play screen and a null state, so tabs made this way open popups on the page's stage.
        this(game, null, page, pageStack, null);
    }

    public MissionTabPanel(final GameScreen game2, final PlayScreen playScreen, final PageBase base, final PageStack pageStack, final BooleanState state) {
        super(game2, game2.loader.skin.buttons.dialog);
        listeners = new com.badlogic.gdx.utils.a_2<>();
        refreshButton = button;
        bundle = game2.loader.localization.bundle;
        missionStore = game2.coinShop;
        com.badlogic.gdx.utils.a_2<MissionTab> missionTabs = missionStore.missions;
        tabs = new com.badlogic.gdx.utils.a_2<>();
        Iterator<MissionTab> missionTabIterator = missionTabs.j();
        // tabIndex follows the mission list order, which is what numbers each tile's day caption.
        int tabIndex = 0;
        while (missionTabIterator.hasNext()) {
            MissionTab missionTab = missionTabIterator.next();
            tabs.a(new DailyMissionTab(game2, missionTab, tabIndex, this, playScreen, base, pageStack, state));
            ++tabIndex;
        }
        LayoutTable primaryTableCell = new LayoutTable(game2);
        // Row width left for tiles after a 50 margin.
        float df = GameConstants.WIDTH - 50F;
        // Regular tabs are laid out five per row; auto-claim tabs take a full row
        int tabNumber = 0;
        for (int i = 0, length = tabs.b; i < length; ++i) {
            DailyMissionTab missionTab = tabs.a(i);
            if (missionTab.mission.isAutoClaim()) {
                // Breaking the row before and after, and resetting tabNumber, means regular tiles
                // after an auto-claim tile start a new row. Tiles R, R, A, R give three rows: R R,
                // then A, then R.
                primaryTableCell.o();
                primaryTableCell.c(missionTab).b(df).a(5).f(30F);
                primaryTableCell.o();
                tabNumber = 0;
            } else {
                // The row breaks before the sixth regular tile is added, not after the fifth, so a
                // full last row leaves no empty row behind it. Seven regular tiles give rows of 5
                // and 2.
                if (tabNumber == 5) {
                    primaryTableCell.o();
                    tabNumber = 0;
                }
                // Each regular tile takes a fifth of the row less 16. If WIDTH were 550, df is 500
                // and each tile is 84 wide.
                float f1 = df / 5F - 16F;
                ++tabNumber;
                primaryTableCell.c(missionTab).b(f1).d().c().f(30F);
            }
        }
        LayoutTable secondaryTableCell = new LayoutTable(game2);
        secondaryTableCell.c(primaryTableCell);
        this.scrollView = new ScrollPane(secondaryTableCell, game2.loader.skin.scrollPanes.standard);
        this.scrollView.E = 55F;
        this.scrollView.D = 45F;
        this.scrollView.l();
        this.scrollView.b(true);
        this.scrollView.m();
        this.scrollView.setScrollSound(game2.loader.audio.sounds.scroll);
        com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(game2.loader.fonts.title, ColorScheme.PALETTE_L.outline);
        com.badlogic.gdx.h.a.b.h title = new com.badlogic.gdx.h.a.b.h(game2.loader.localization.bundle.a("dailyMissionTab-title"), titleStyle);
        com.badlogic.gdx.h.a.b.e leftIcon = new com.badlogic.gdx.h.a.b.e(game2.loader.skin.icons.title);
        leftIcon.a(com.badlogic.gdx.utils.ah.d);
        com.badlogic.gdx.h.a.b.e rightIcon = new com.badlogic.gdx.h.a.b.e(game2.loader.skin.icons.title);
        leftIcon.a(com.badlogic.gdx.utils.ah.d);

        leftIcon.setOrigin(1);
        // The amounts −10, +20 and −10 add up to zero over 0.25 + 0.5 + 0.25 = 1 second. The right
        // icon below uses the mirrored +10, −20 and +10.
        leftIcon.addAction(com.badlogic.gdx.h.a.a.a_2.b(
            com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(-10F, 0.25F, com.badlogic.gdx.math.Interpolation.f),
                  com.badlogic.gdx.h.a.a.a_2.c(20F, 0.5F, com.badlogic.gdx.math.Interpolation.d),
                  com.badlogic.gdx.h.a.a.a_2.c(-10F, 0.25F, com.badlogic.gdx.math.Interpolation.e))));

        rightIcon.a(com.badlogic.gdx.utils.ah.d);
        rightIcon.setOrigin(1);
        rightIcon.addAction(com.badlogic.gdx.h.a.a.a_2.b(
            com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(10F, 0.25F, com.badlogic.gdx.math.Interpolation.f),
                  com.badlogic.gdx.h.a.a.a_2.c(-20F, 0.5F, com.badlogic.gdx.math.Interpolation.d),
                  com.badlogic.gdx.h.a.a.a_2.c(10F, 0.25F, com.badlogic.gdx.math.Interpolation.e))));

        LayoutTable bottomTable = new LayoutTable(game2);
        bottomTable.c(leftIcon).r().b(45F);
        bottomTable.c(title).r();
        bottomTable.c(rightIcon).r().b(45F);
        bottomTable.o();
        bottomTable.c(this.scrollView).o().a(3);

        setMessage(game2.loader.localization.bundle.a("dailyMissionTab-button"));
        addContent(bottomTable);

        // The dialog's own button is registered with pageStack the same way each tile registers
        // its claim button.
        pageStack.addListener(button);
    }

    public final void refreshRewards() {
        // Listeners are called in the order they were added.
        Iterator<LevelTabPanel> missionTabIterator = this.listeners.j();
        while (missionTabIterator.hasNext()) {
            missionTabIterator.next().updateStatus();
        }
    }

    /** refreshRewards under the mission tabs' name. */
    public final void refreshListeners() {
        refreshRewards();
    }

    public final void addRefreshListener(LevelTabPanel listenerTab) {
        // Nothing stops duplicates, so a panel added twice gets updateStatus twice per refresh.
        this.listeners.a(listenerTab);
    }

    /**
     * Each tile ends in one of four states. A claimed tile gets the dim overlay and claimed icon.
     * A tile 0 days from unlock is claimable. A tile 1 day away shows a pulsing "next" label. Any
     * other tile is locked. Every branch calls rewardGroup.a(true) before it adds anything.
     */
    public final void refreshTabs() {
        Iterator<DailyMissionTab> missionTabIterator = this.tabs.j();

        while (missionTabIterator.hasNext()) {
            DailyMissionTab missionTab = missionTabIterator.next();

            String missionKey = missionTab.mission.key;

            // The claimed check comes first, so a claimed mission never shows as claimable
            // whatever getDaysUntilUnlock returns.
            if (this.missionStore.isClaimed(missionKey)) {
                missionTab.rewardGroup.a(true);

                com.badlogic.gdx.h.a.b.e coinIcon = new com.badlogic.gdx.h.a.b.e(missionTab.game.loader.skin.icons.claimed);
                coinIcon.a(com.badlogic.gdx.utils.ah.d);

                com.badlogic.gdx.h.a.b.q iconContainer = new com.badlogic.gdx.h.a.b.q();
                iconContainer.c(coinIcon).a(50F);

                com.badlogic.gdx.h.a.b.e dimActor = new com.badlogic.gdx.h.a.b.e(missionTab.game.loader.textures.white);
                // Black at dimAlpha over the rewards, with the claimed icon added after it so the
                // icon sits on top.
                dimActor.setColor(0F, 0F, 0F, missionTab.dimAlpha);

                missionTab.rewardGroup.a(dimActor);
                missionTab.rewardGroup.a(iconContainer);

                missionTab.dayLabelHolder.setVisible(true);

                missionTab.claimButton.q = true;
                missionTab.claimButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);

                missionTab.claimLabel.setStyle(missionTab.completedStyle);
                continue;
            }

            int daysLeft = this.missionStore.getDaysUntilUnlock(missionKey);
            // The only branch that makes the button touchable and uses normalStyle.
            if (daysLeft == 0) {
                missionTab.rewardGroup.a(true);

                missionTab.dayLabelHolder.setVisible(true);

                missionTab.claimButton.q = false;
                missionTab.claimButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                missionTab.claimLabel.setStyle(missionTab.normalStyle);

                continue;
            }

            if (daysLeft == 1) {
                missionTab.rewardGroup.a(true);

                com.badlogic.gdx.h.a.b.h.a_2 labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(missionTab.game.loader.fonts.hint, com.badlogic.gdx.graphics.Color.t);

                com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(missionTab.game.loader.localization.bundle.a("dailyMissionTab-next"), labelStyle);

                LayoutTable labelCell = new LayoutTable(missionTab.game);
                labelCell.c(label);
                labelCell.b = true;

                // The origin is the centre of the label's preferred size, so the pulse grows and
                // shrinks about its middle; the +0.3 and −0.3 steps cancel each cycle.
                labelCell.setOrigin(labelCell.getPrefWidth() / 2F, labelCell.getPrefHeight() / 2F);

                // Pulses the "next" label
                labelCell.addAction(com.badlogic.gdx.h.a.a.a_2.b(
                    com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(0.3F, 0.3F, 0.2F, com.badlogic.gdx.math.Interpolation.d),
                          com.badlogic.gdx.h.a.a.a_2.c(-0.3F, -0.3F, 0.2F, com.badlogic.gdx.math.Interpolation.d))));

                LayoutTable resizedLabelCell = new LayoutTable(missionTab.game);
                resizedLabelCell.c(labelCell).q().j().k().f(-20F);

                LayoutTable resizedLabelCellHolder = new LayoutTable(missionTab.game);

                resizedLabelCellHolder.c(resizedLabelCell).q().k().j();

                missionTab.rewardGroup.a(resizedLabelCellHolder);

                // The day caption is hidden while the "next" label fills that spot.
                missionTab.dayLabelHolder.setVisible(false);

                missionTab.claimButton.q = true;
                missionTab.claimButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);

                missionTab.claimLabel.setStyle(missionTab.completedStyle);
            } else {
                missionTab.rewardGroup.a(true);

                missionTab.dayLabelHolder.setVisible(true);

                missionTab.claimButton.q = true;
                missionTab.claimButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);

                missionTab.claimLabel.setStyle(missionTab.completedStyle);
            }
        }
    }
}
