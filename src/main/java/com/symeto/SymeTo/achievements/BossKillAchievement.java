/*
 * An achievement counted by the bosses killed so far: getProgress reads the save's statistics on
 * every call, and its text is the localized boss-kill string filled with the threshold as
 * formatted by GameUtils.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.achievement.view.AchievementView;
import com.symeto.GameScreen;

public final class BossKillAchievement extends Achievement
{
    private GameScreen game;

    public BossKillAchievement(GameScreen game, String name, int threshold, AchievementView condition)
    {
        super(name, game.loader.bundles.main.a("achievement-boss-killed", GameUtils.formatCount(game, threshold)), condition, threshold);
        this.game = game;
    }

    @Override
    public final int getProgress()
    {
        return this.game.saveManager.statistics.getKilledBosses();
    }
}
