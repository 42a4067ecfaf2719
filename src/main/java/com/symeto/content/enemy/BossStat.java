package com.symeto.content.enemy;

/** Keys of the per-stage values a boss reads through stage.stat: each phase's health and time, and the defeat reward. */
public enum BossStat {
	PHASE_ONE_HEALTH, PHASE_ONE_TIME, PHASE_TWO_HEALTH, PHASE_TWO_TIME, PHASE_THREE_HEALTH, PHASE_THREE_TIME, DEFEAT_REWARD
}
