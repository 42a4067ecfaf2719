package com.symeto.SymeTo.achievement.conditions;

import com.symeto.SymeTo.achievement.view.AchievementView;

/**
 * An achievement's view whose first showing after the unlock is animated in the achievement list
 * (AchievementUnlockAction).
 */
public abstract class AnimatedUnlockCondition extends AchievementView
{
}
