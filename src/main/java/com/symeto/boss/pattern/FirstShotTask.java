/*
 * Task dispatched with a parent Bullet2: it builds a small reverse-mode TimedShot and adds it to
 * the stage as an event placed at the parent's world position. AimedRingTask holds the instance,
 * and AimedRingHit passes it to the bullet builder for a struck enemy.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

final class FirstShotTask extends PooledTask {

    private BossSpellSequence boss;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef def;

    FirstShotTask(BossSpellSequence boss, GameScreen screen, GameStage stage, CharacterDef def) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.def = def;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        Color tint = Colors.PastelColors.apricot;
        TimedShot shot = new TimedShot(screen, stage, 0, TimedShot.Mode.REVERSE, TimedShot.Level.SMALL, null);
        stage.addEvent(boss.spawnBuilders.bulletBuilder.build(shot, parent.worldPosition, null, null));
    }
}
