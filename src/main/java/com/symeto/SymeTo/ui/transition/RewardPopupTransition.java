/*
 * Plays the claim sequence for a coin reward in the achievements tab. It scrolls the tab's scroll
 * pane to the results panel, then runs an icon action that ends with a ResultsPanel$1 for that
 * panel. When the panel's onDismiss fires, it builds a message dialog with a title, the reward
 * badge over a spinning, pulsing shine, and a row comparing the current coin balance with the
 * balance after the reward. Confirming the dialog records the achievement as claimed in
 * preferences and adds the coins to the wallet. Hiding the dialog fades the panel shadows, ends
 * the screen fade, removes the confirm button from the page stack and pops the owner.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ah;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Persistence.AchievementPreference;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.achievements.Achievement;
import com.symeto.SymeTo.achievements.AchievementManager;
import com.symeto.SymeTo.achievements.reward.CoinReward;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.character.AchievementsTab;
import com.symeto.SymeTo.ui.ComparisonRow;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ResultsPanel;
import com.symeto.SymeTo.ui.ResultsPanel.ResultsPanel$1;
import com.symeto.SymeTo.ui.ScrollPane;

public final class RewardPopupTransition extends StackedTransition {

    public RewardPopupTransition(GameScreen game, PageStack owner,
            AchievementsTab panel,ResultsPanel rewardActor, CoinReward reward,
    final Achievement achievement) {
        // The tab is passed as the source page, so StackedTransition.play brings it forward before
        // performAction runs.
        super(owner, panel);

        this.game = game;
        this.pageStack = owner;
        this.panel = panel;
        this.rewardActor = rewardActor;
        this.reward = reward;
        this.achievement = achievement;
    }

    @Override
    final void performAction() {
        ScrollPane scrollPane = panel.scrollPane;
        Vector2 p = new Vector2(0, 0);
        // The results panel's local origin is converted into buttonRow coordinates, which scrollTo
        // uses with the panel's size to bring it into view.
        rewardActor.localToAscendantCoordinates(panel.buttonRow, p);
        scrollPane.scrollTo(p.a, p.b, rewardActor.getWidth(), rewardActor.getHeight());

        rewardActor.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.2f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                // onDismiss is assigned before the icon action below is added, so the dismiss
                // handler is already set when that action sequence runs.
                rewardActor.onDismiss = new Runnable() {
                    @Override
                    public final void run() {
                        rewardActor.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.3f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                            @Override
                            public final void run() {
                            // GameUtils.buildText builds the title from two bundle entries named
                            // by the keys below, using the body font and Colors.alphaButter.
                            LayoutTable titleTable = GameUtils.buildText(
                                    game,
                                    game.loader
                                            .strings
                                            .bundle
                                            .a("achievement-coin-reward-achieved-title"),
                                    game.loader
                                            .strings
                                            .bundle
                                            .a("break-line"),
                                    new h.a_2(
                                            game.loader.fonts.body,
                                            Colors.alphaButter));

                            // The badge image comes from reward.badge and gets a table of its own,
                            // separate from the shine.
                            e badgeImage = new e(
                                    reward.badge);
                            badgeImage.a(ah.e);

                            LayoutTable badgeTable = new LayoutTable(
                                    game);
                            badgeTable.c(badgeImage).c(80f);

                            // spinning, pulsing shine behind the badge
                            e shineImage = new e(
                                    game.loader.textures.rewards.shine);
                            // Scaling and rotation on the shine both turn around the origin set
                            // here.
                            shineImage.setOrigin(85f, 85f);

                            shineImage.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2
                                    .b(1.1f, 1.1f,
                                            1f,
                                            Interpolation.d),
                                    com.badlogic.gdx.h.a.a.a_2.b(
                                            1f,
                                            1f,
                                            1f,
                                            Interpolation.d))));
                            shineImage.addAction(com.badlogic.gdx.h.a.a.a_2
                                    .b(com.badlogic.gdx.h.a.a.a_2
                                            .c(
                                                    360f,
                                                    8f,
                                                    Interpolation.a)));

                            LayoutTable iconTable = new LayoutTable(
                                    game);
                            iconTable.c(shineImage)
                                    .a(170f, 170f)
                                    .f(10f);

                            // The left side shows the current wallet balance and the right side
                            // shows that balance plus reward.score; for example, 250 coins and a
                            // score of 50 give 250 against 300.
                            ComparisonRow row = new ComparisonRow(game, true, false, false, false, false);
                            int coins = game.saveManager.wallet.getCoins();
                            row.setLeftValues(coins, 1);
                            row.setRightValue(coins + reward.score);

                            // The shine table and the badge table go into the same group, shine
                            // table first.
                            p group = new p();
                            group.a(iconTable);
                            group.a(badgeTable);

                            LayoutTable content = new LayoutTable(game);
                            content.c(titleTable).s().g().d(30f);
                            content.o();
                            content.c(group).b(110f).c(120f).d(30f).h(20f);
                            content.o();
                            content.c(row)
                                    .h(20f);

                            final MessageDialog dialog = new MessageDialog(game, content);
                            // The dialog is shown on the tab's stage with the game paused
                            // beforehand; the confirm callback ends that pause.
                            PlayScreen screen = panel.stage;
                            screen.pauseGame(0.8f);
                            screen.showDialog(dialog);
                            dialog.show(0.25f, true);

                            // The confirm button stays pushed on the page stack while the dialog
                            // is up, and hideListener removes it with removeListener before the
                            // owner is popped.
                            pageStack.push(dialog.confirmButton);
                            dialog.confirmButton.callback = new Action() {
                                @Override
                                public final void run() {
                                    screen.endPause();
                                    dialog.hide(0.25f);

                                    // store the achievement as claimed
                                    AchievementManager manager = game.achievementManager;
                                    // Claimed achievements are kept as one string under the
                                    // achievements key, and TextFormatter.split and join convert
                                    // between that string and a list.
                                    AchievementPreference preference = manager.game.saveManager.achievementPreference;
                                    String name = achievement.name;
                                    String stored = preference.preferences.getString("achievements", "");
                                    a_2<String> achieved;
                                    // getString returns the given default when the key is absent,
                                    // and that case starts a fresh list instead of splitting.
                                    if (stored.equals("")) {
                                        achieved = new a_2<>();
                                    } else {
                                        achieved = TextFormatter.split(stored);
                                    }
                                    // The achievement's name is passed to achieved.a, then the
                                    // list is joined, written back under the same key and flushed
                                    // so the preference is persisted.
                                    achieved.a(new String[]{name});
                                    String joined = TextFormatter.join(achieved);
                                    preference.preferences.putString("achievements", joined);
                                    preference.preferences.flush();

                                    // Coins are added after the claim has been stored, using the
                                    // same reward.score that the comparison row displayed.
                                    game.saveManager.wallet.addCoins(reward.score);
                                }
                            };
                            // When the dialog shows, the reward sound plays and a game fade
                            // begins; hideListener later ends that fade with game.endFade.
                            dialog.showListener = new Action() {
                                @Override
                                public final void run() {
                                    game.loader.audio.sounds.reward
                                            .play(true);
                                    game.fadeIn(
                                            10, Interpolation.d);
                                }
                            };
                            dialog.hideListener = new Action() {
                                @Override
                                public final void run() {
                                    // Both shadow actors receive the same kind of action built
                                    // from rewardActor.shadowAlpha before the fade is ended.
                                    rewardActor.shadowTop.addAction(com.badlogic.gdx.h.a.a.a_2
                                            .a(com.badlogic.gdx.h.a.a.a_2.d(
                                                    rewardActor.shadowAlpha,
                                                    0.3f, Interpolation.d)));
                                    rewardActor.shadowBottom.addAction(com.badlogic.gdx.h.a.a.a_2
                                            .a(com.badlogic.gdx.h.a.a.a_2.d(
                                                    rewardActor.shadowAlpha,
                                                    0.3f, Interpolation.d)));
                                    game.endFade(Interpolation.d);

                                    pageStack.removeListener(dialog.confirmButton);
                                    // The pop comes last, after the confirm button is
                                    // unregistered, so the transition stays on the stack until the
                                    // dialog's hide listener runs.
                                    owner.pop();
                                }
                            };
                        }
                        })));
                    }
                };

                // The icon gets one combined action of two steps followed by a ResultsPanel$1
                // built for the panel.
                rewardActor.icon.addAction(com.badlogic.gdx.h.a.a.a_2
                        .a(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.d(
                                1f,
                                0.3f,
                                Interpolation.a),
                                com.badlogic.gdx.h.a.a.a_2.b(1f,
                                        1f,
                                        0.3f,
                                        Interpolation.m)),
                                com.badlogic.gdx.h.a.a.a_2
                                        .a(new ResultsPanel$1(
                                                rewardActor))));
            }
        })));
    }


    /**
     * game supplies the string bundle, fonts, textures, save manager, achievement manager and
     * audio used to build and resolve the dialog.
     */
    final GameScreen game;
    /**
     * pageStack is the same stack as owner, taken from the constructor; the dialog code pushes and
     * removes its confirm button through it.
     */
    final PageStack pageStack;
    final AchievementsTab panel;
    final ResultsPanel rewardActor;
    final CoinReward reward;
    /**
     * Its name is the value recorded in the achievements preference when the reward is claimed.
     */
    Achievement achievement;
}
