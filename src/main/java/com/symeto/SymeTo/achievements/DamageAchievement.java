/*
 * An achievement whose progress is the dealt-damage statistic from the save manager. Both progress
 * and threshold are multiplied by five, so the unlock point matches the unscaled comparison.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.achievement.view.AchievementView;
import com.symeto.GameScreen;

public final class DamageAchievement extends Achievement
{
    private GameScreen game;

    // Threshold and progress are both scaled by five.
    public DamageAchievement(GameScreen game, String name, int threshold, AchievementView condition)
    {
        // The title and the stored threshold use the same scaled value, so threshold 200 shows and
        // stores 1000.
        super(name, game.loader.bundles.main.a("achievement-damage-amount", GameUtils.formatCount(game, threshold * 5)), condition, threshold * 5);
        this.game = game;
    }

    @Override
    public final int getProgress()
    {
        return this.game.saveManager.statistics.getDealtDamage() * 5;
    }
}
