/*
 * An achievement counting stage clears on one difficulty or any harder one, summed from the save's
 * statistics preferences; its text names the difficulty in that difficulty's colour.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.Persistence.StatisticsManager;
import com.symeto.SymeTo.achievement.view.AchievementView;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.GameScreen;

public final class StageClearAchievement extends Achievement
{
    private GameScreen game;
    private final Difficulty difficulty;

    public StageClearAchievement(GameScreen game, String name, int threshold, Difficulty difficulty, AchievementView condition)
    {
        // Unlike the kill and score achievements, the threshold goes into the text unformatted,
        // followed by the difficulty's localized name and its colour as a string.
        super(name, game.loader.bundles.main.a("achievement-cleared-difficulty", threshold, difficulty.getLocalizedName(game), difficulty.getColor().toString()), condition, threshold);
        this.game = game;
        this.difficulty = difficulty;
    }

    @Override
    public final int getProgress()
    {
        StatisticsManager statistics = this.game.saveManager.statistics;
        int cleared = 0;
        // Counts stages cleared on this difficulty and on every harder one.
        switch(this.difficulty)
        {
        // The cases fall through with no break: for NORMAL with 2 normal, 1 hard and 0 lunatic
        // clears the sum is 3, while EASY adds its own clears on top of all three.
        case EASY:
            cleared += statistics.preferences.getInteger("cleared-stages-easy", 0);
        case NORMAL:
            cleared += statistics.preferences.getInteger("cleared-stages-normal", 0);
        case HARD:
            cleared += statistics.preferences.getInteger("cleared-stages-hard", 0);
        case LUNATIC:
            cleared += statistics.preferences.getInteger("cleared-stages-lunatic", 0);
            break;
        default:
            return 0;
        }

        return cleared;
    }
}
