package com.symeto.SymeTo.achievement.view;

import com.badlogic.gdx.h.a.b_2;

public abstract class AchievementView
{
    public abstract b_2 buildHeader();

    public abstract b_2 buildDetail();

    /** What the achievement list shows in the check box of an unlocked achievement: its detail. */
    public final b_2 checkedBox()
    {
        return buildDetail();
    }

    /** What the achievement list shows in the check box of a locked achievement: its header. */
    public final b_2 uncheckedBox()
    {
        return buildHeader();
    }
}
