package com.symeto.shots.enemy.bullets.spiral.aimed;

/** The settings of an aimed laser, as the aim scripts hand them on (see LaserPattern.Config). */
public class AimParams {
}
