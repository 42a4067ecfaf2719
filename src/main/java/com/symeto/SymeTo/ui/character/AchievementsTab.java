/*
 * Builds a page with one ResultsPanel per achievement passed in, stacked in a LayoutTable inside a
 * scroll pane. The stored "achievements" preference string is parsed into names and checked
 * against every achievement the AchievementManager holds. An unlocked achievement missing from
 * those names gets a RewardPopupTransition queued on the PageStack when its condition is a
 * CoinReward. Unlocked panes with no queued transition are kept apart from the rest and placed
 * after them. build writes a value read from the root's stage into the one-element array that
 * getVertices returns.
 */
package com.symeto.SymeTo.ui.character;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.achievements.Achievement;
import com.symeto.SymeTo.achievements.AchievementManager;
import com.symeto.SymeTo.achievements.reward.CoinReward;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.transition.RewardPopupTransition;
import com.symeto.SymeTo.ui.ResultsPanel;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class AchievementsTab extends ScreenPage {
    public final ScrollPane scrollPane;
    public final LayoutTable buttonRow;

    /**
     * Single element, written by build and returned by getVertices as the same array, so anyone
     * holding the reference sees later writes.
     */
    private float[] vertices = new float[1];

    public AchievementsTab(GameScreen game,
                           a_2<Achievement> _achievements,
                           PageStack touchActionDispatcher) {
        super();

        theme = game.loader.themes.achievements;
        h.a_2 descStyle = new h.a_2(game.loader.fonts.title, Palette.title);
        LayoutTable title = new LayoutTable(game);
        title.c(new h(game.loader.lang.bundle.a("achievements-title"), descStyle));
        title.e(0);

        this.contentRoot = title;
        this.title = "";
        applyTitle();

        background = game.loader.styles.backgrounds.achievements;
        padding = game.loader.styles.paddings.achievements;

        AchievementManager main = game.achievementSystem;

        // unlocked achievements that are not in the stored "achievements" list yet
        a_2<Achievement> unlocked = new a_2<>();
        a_2<String> seen;
        String seenString = main.game.saveManager.achievementPreference.preferences.getString("achievements", "");
        // An absent key yields the default empty string, which skips parsing and starts with no
        // stored names.
        if (seenString.equals("")) {
            seen = new a_2<>();
        } else {
            seen = TextFormatter.parseStrings(seenString);
        }

        Iterator<Achievement> it = main.achievements.j();
        while (it.hasNext()) {
            Achievement current = it.next();
            // Qualifies only when isUnlocked holds and the lookup of the name in seen comes back
            // false.
            if(!seen.a(current.name, false) && current.isUnlocked()) {
                unlocked.a(current);
            }
        }

        a_2<ResultsPanel> orderedPanes = new a_2<>();
        a_2<ResultsPanel> unlockedPanes = new a_2<>();

        for (Iterator<Achievement> achievementIt = _achievements.j(); achievementIt.hasNext(); ) {
            Achievement current = achievementIt.next();
            ResultsPanel currentAchievementPane = new ResultsPanel(game, current);

            // Keeps a pane that got a queued reward transition out of unlockedPanes, even though
            // its achievement is unlocked, so it stays among the leading panes.
            boolean actionRegistered = false;
            if (unlocked.a(current, true) && current.condition instanceof CoinReward) {
                // The shadows and the icon start fully transparent, with the icon doubled in scale
                // about (60, 25), and the pane is handed to the queued transition.
                currentAchievementPane.shadowBottom.setColor(0, 0, 0, 0);
                currentAchievementPane.shadowTop.setColor(0, 0, 0, 0);
                currentAchievementPane.icon.setColor(1, 1, 1, 0);
                currentAchievementPane.icon.setOrigin(60f, 25f);
                currentAchievementPane.icon.setScale(2);

                CoinReward achievement = (CoinReward) current.condition;
                touchActionDispatcher.enqueue(new RewardPopupTransition(
                        game,
                        touchActionDispatcher,
                        this,
                        currentAchievementPane,
                        achievement,
                        current
                ));
                actionRegistered = true;
            }
            if (current.isUnlocked() && !actionRegistered) {
                unlockedPanes.a(currentAchievementPane);
                continue;
            }

            orderedPanes.a(currentAchievementPane);
        }
        // already unlocked panes go last
        orderedPanes.a(unlockedPanes);
        this.buttonRow = new LayoutTable(game);
        Iterator<ResultsPanel> ait = orderedPanes.j();
        // Counted before the loop so the last pane can be told apart and given 55 instead of 35.
        // With a single pane the first branch wins, so that pane gets 35 and 35.
        int _count = orderedPanes.b;
        int i = 0;

        while(ait.hasNext()) {
            ResultsPanel pane = ait.next();
            if(i == 0) {
                this.buttonRow.c(pane).h(35).f(35).a(GameConstants.contentWidth, 100);
            }
            else if (i == _count - 1) {
                this.buttonRow.c(pane).h(55).a(GameConstants.contentWidth, 100);
            }
            else {
                this.buttonRow.c(pane).h(35).a(GameConstants.contentWidth, 100);
            }
            this.buttonRow.o();
            ++i;
        }

        this.scrollPane = new ScrollPane(buttonRow, game.loader.styles.scrollPanes.standard);
        // These match the 55 and 35 used for the last and first rows above.
        scrollPane.endPadding = 55;
        scrollPane.startPadding = 35;
        scrollPane.l();
        scrollPane.b(true);
        scrollPane.m();
        scrollPane.a(game.loader.audio.sounds.scroll);
        add(this.scrollPane);

        // Each pane is also added to the page itself, in the same order as the rows.
        Iterator<ResultsPanel> l_It = orderedPanes.j();
        ResultsPanel l_pane;
        while(l_It.hasNext()) {
            l_pane = l_It.next();
            add(l_pane);
        }
    }

    @Override
    public void build() {
        vertices[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices() {
        return vertices;
    }

    @Override
    public void onExit() {
        // Leaving the page applies GameConstants.scrollReset to the scroll pane.
        this.scrollPane.i();
        this.scrollPane.b(GameConstants.scrollReset);
    }
}
