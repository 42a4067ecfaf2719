/*
 * Builds one tile of the daily mission grid for a single MissionTab. The tile has a content area
 * above a claim button. The content area holds a background, the mission's own actor, a day
 * caption and a rewardGroup that starts empty. MissionTabPanel builds every tile, then later fills
 * rewardGroup, shows or hides dayLabelHolder and swaps claimLabel's style, so those fields are
 * package-visible. Pressing the button either hands the claim straight to the mission, or zooms
 * the panel out and opens the mission's popup once that is done.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.mission.dailymission.MissionTab;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameScreen;

public final class DailyMissionTab extends LayoutTable {
    final GameScreen game;
    /**
     * The mission shown here; MissionTabPanel reads its key and isAutoClaim to lay out and refresh
     * the tile.
     */
    MissionTab mission;
    final HighlightButton claimButton;
    final com.badlogic.gdx.h.a.b.h claimLabel;
    /**
     * Alpha of the black overlay MissionTabPanel lays over the rewards of a claimed tile, 0.4
     * unless changed before refreshTabs runs.
     */
    float dimAlpha = 0.4F;
    final com.badlogic.gdx.h.a.b.p rewardGroup;
    private final com.badlogic.gdx.h.a.b.p contentGroup;
    final LayoutTable dayLabelHolder;
    /**
     * claimLabel uses normalStyle only while the mission is claimable and completedStyle in every
     * other state refreshTabs sets.
     */
    final com.badlogic.gdx.h.a.b.h.a_2 normalStyle;
    final com.badlogic.gdx.h.a.b.h.a_2 completedStyle;

    public DailyMissionTab(final GameScreen game, final MissionTab mission, final int index, final MissionTabPanel panel, final PlayScreen playScreen, final PageBase page, final PageStack pageStack, final BooleanState state) {
        super(game);
        this.game = game;
        this.mission = mission;
        contentGroup = new com.badlogic.gdx.h.a.b.p();
        rewardGroup = new com.badlogic.gdx.h.a.b.p();
        LayoutTable background = new LayoutTable(game);
        background.c(new com.badlogic.gdx.h.a.b.e(game.loader.skin.backgrounds.missionTab)).n().h(-1F);
        LayoutTable spacer = new LayoutTable(game);
        spacer.b(20F);
        spacer.c(mission.buildActor());
        com.badlogic.gdx.h.a.b.h.a_2 dayStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.dayLabel, Colors.white);
        // The caption is numbered from index+1, so the tab at position 0 in the mission list reads
        // as day 1.
        com.badlogic.gdx.h.a.b.h dayLabel = new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("dailyMissionTab-days", Integer.valueOf(index+1)), dayStyle);
        dayLabelHolder = new LayoutTable(game);
        dayLabelHolder.c(dayLabel).q().k().j().f(-24F).g(5F);
        contentGroup.a(background);
        contentGroup.a(spacer);
        contentGroup.a(dayLabelHolder);
        contentGroup.a(rewardGroup);
        normalStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a);
        completedStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.c);
        claimButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.audio.sounds.click, game.loader.skin.buttons.claim);
        pageStack.addListener(claimButton);

        final DailyMissionTab self = this;
        
        // On press, calls fadeOut with the button's scale. The target is the play screen when this
        // tab was opened from one, otherwise the page's stage, the same choice the popup uses
        // below.
        claimButton.addListener(new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                (playScreen == null ? page.stage : playScreen).fadeOut(self.claimButton.scale);
            }
        });
        
        // Missions whose canShow is true get a popup; all others are claimed at once through
        // onClaim, which receives the panel.
        claimButton.callback = new Action() {
            @Override
            public final void run() {
                if (mission.canShow()) {
                    // Opens the mission popup once the panel has zoomed out
                    panel.hideListener = new Action() {
                        @Override
                        public final void run() {
                            PlayScreen target;
                            if (playScreen != null) {
                                target = playScreen;
                            }
                            else {
                                target = page.stage;
                            }
                            PopupActor dialog = mission.buildPopup(target, panel, state, pageStack);
                            target.a(dialog);
                            dialog.zoomIn(0.25F, true);
                            // Only closable missions play the popup sound, and it plays when the
                            // dialog finishes showing, not when it is added.
                            if (mission.isClosable()) {
                                dialog.showListener = new Action() {
                                    @Override
                                    public final void run() {
                                        game.loader.audio.sounds.popup.play(true);
                                    }
                                };
                            }
                            // Clears itself so a later zoomOut of the same panel does not open
                            // this popup a second time.
                            panel.hideListener = null;
                        }
                    };
                    // hideListener is set before zoomOut starts, so it is already in place when
                    // the panel finishes hiding.
                    panel.zoomOut(0.25F);
                }
                else {
                    mission.onClaim(panel);
                }
            }
        };

        claimLabel = new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("dailyMissionTab-claim"), normalStyle);
        // The label ignores touches so presses land on claimButton underneath it.
        claimLabel.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        claimButton.c(claimLabel);
        LayoutTable layout = new LayoutTable(game);
        // Auto-claim missions get a 100 content cell and a button cell tied to contentGroup
        // through y.a(1F, contentGroup). Other missions get an 80 content cell and a button cell
        // with no such tie; MissionTabPanel also gives auto-claim tiles a full row.
        if (mission.isAutoClaim()) {
            layout.c(contentGroup).c(100F);
            layout.o();
            layout.c(claimButton).c(30F).o().f(10F).a(com.badlogic.gdx.h.a.b.y.a(1F, contentGroup));
        }
        else {
            layout.c(contentGroup).n().c(80F);
            layout.o();
            layout.c(claimButton).c(30F).o().f(10F);
        }
        c(layout).n();
    }
}
