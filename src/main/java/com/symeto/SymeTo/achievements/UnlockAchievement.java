/*
 * An achievement tied to one character, shown with a RankView of that character: it takes its
 * title and threshold from a TrackedCondition and asks that condition for progress against the
 * save manager on every call.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.achievement.view.RankView;
import com.symeto.GameScreen;

public final class UnlockAchievement extends Achievement
{
    private final GameScreen game;
    private final TrackedCondition source;

    public UnlockAchievement(GameScreen game, CharacterDef character, TrackedCondition source)
    {
        this.game = game;
        this.source = source;
        String title = source.getTitle(game);
        this.setup(character.key, title, new RankView(game, character), source.getThreshold());
    }

    @Override
    public final int getProgress()
    {
        return this.source.getProgress(this.game.saveManager);
    }
}
