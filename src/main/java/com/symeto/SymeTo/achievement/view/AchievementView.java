package com.symeto.SymeTo.achievement.view;

import com.badlogic.gdx.h.a.b_2;

public abstract class AchievementView
{
    public abstract b_2 buildHeader();

    public abstract b_2 buildDetail();
}
