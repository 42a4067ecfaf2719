package com.symeto.boss.pattern6;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/** One of the shots a minion scatters; its speed, heading and spin are set by the script. */
final class ScatterShot extends Bullet2 {
    ScatterShot(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
