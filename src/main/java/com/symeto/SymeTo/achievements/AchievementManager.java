/*
 * Holds the game's achievements; add hands each one straight to the list with no null or duplicate
 * check.
 */
package com.symeto.SymeTo.achievements;

import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;

public final class AchievementManager
{
    public final GameScreen game;
    public final a_2<Achievement> achievements = new a_2<>();

    public AchievementManager(GameScreen game)
    {
        this.game = game;
    }

    public final void add(Achievement achievement)
    {
        this.achievements.a(achievement);
    }
}
