/*
 * Base for an achievement, holding a name, a display title, a view and a numeric threshold. The
 * no-argument constructor leaves all four unset until setup is called.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.achievement.view.AchievementView;

public abstract class Achievement
{
    public String name;
    public String title;
    public AchievementView condition;
    public int threshold;

    public abstract int getProgress();

    public Achievement(String name, String title, AchievementView condition, int threshold)
    {
        this.setup(name, title, condition, threshold);
    }

    public Achievement()
    {
    }

    public final void setup(String name, String title, AchievementView condition, int threshold)
    {
        this.name = name;
        this.title = title;
        this.condition = condition;
        this.threshold = threshold;
    }

    /**
     * Progress equal to the threshold already counts, so progress 500 against threshold 500 is
     * unlocked.
     */
    public final boolean isUnlocked()
    {
        return this.getProgress() >= this.threshold;
    }
}
