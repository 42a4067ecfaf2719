package com.symeto.SymeTo.bullet;

/**
 * An actor whose alpha and scale the tween factories can drive; stage/boss/BossSpellAttack hands
 * itself to fadeTo and alphaTo under this type. The tinted actors are the ones that qualify.
 */
public interface Tweenable {
}
