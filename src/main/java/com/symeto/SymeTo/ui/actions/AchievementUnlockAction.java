package com.symeto.SymeTo.ui.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.achievement.conditions.AnimatedUnlockCondition;
import com.symeto.SymeTo.achievements.Achievement;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.ResultsPanel;
import com.symeto.SymeTo.ui.character.AchievementsTab;
import com.symeto.SymeTo.ui.transition.ActionTransition;

/**
 * Shows a newly unlocked achievement in the list: scrolls to its pane, fades the shadows in to
 * their alpha and the icon in from twice its size, then stores the achievement's name among the
 * seen ones ("achievements") and advances the stack.
 */
public final class AchievementUnlockAction extends ActionTransition {
    private final GameScreen game;
    private final AchievementsTab tab;
    private final ResultsPanel pane;
    private final AnimatedUnlockCondition condition;
    private final Achievement achievement;

    public AchievementUnlockAction(GameScreen game, PageStack owner, AchievementsTab tab, ResultsPanel pane,
            AnimatedUnlockCondition condition, Achievement achievement) {
        super(owner, tab);
        this.game = game;
        this.tab = tab;
        this.pane = pane;
        this.condition = condition;
        this.achievement = achievement;
    }

    @Override
    protected void perform() {
        Vector2 v2 = new Vector2(0.0f, 0.0f);
        pane.localToAscendantCoordinates(tab.buttonRow, v2);
        tab.scrollPane.a(v2.a, v2.b, pane.getWidth(), pane.getHeight());
        tab.scrollPane.onScrollEnd = new Runnable() {
            @Override
            public final void run() {
                float alpha = pane.shadowAlpha;
                pane.shadowTop.addAction(com.badlogic.gdx.h.a.a.a_2.d(alpha, 0.3f, Interpolation.d));
                pane.shadowBottom.addAction(com.badlogic.gdx.h.a.a.a_2.d(alpha, 0.3f, Interpolation.d));
                pane.icon.addAction(com.badlogic.gdx.h.a.a.a_2.d(1.0f, 0.3f, Interpolation.d));
                pane.icon.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(-1.0f, -1.0f, 0.3f, Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                            @Override
                            public final void run() {
                                markSeen();
                                advance();
                            }
                        })));
            }
        };
    }

    private void markSeen() {
        com.badlogic.gdx.Preferences preferences = game.saveManager.achievementPreference.preferences;
        String stored = preferences.getString("achievements", "");
        a_2<String> seen = stored.equals("") ? new a_2<String>() : TextFormatter.parseStrings(stored);
        if (!seen.a(achievement.name, false)) {
            seen.a(achievement.name);
        }
        preferences.putString("achievements", TextFormatter.joinStrings(seen));
        preferences.flush();
    }
}
