/*
 * For a pattern enemy and an entity, this callback queues the emitter's spawnShake (2.0f, 3) on
 * the stats stage and plays the spawn sound at drawCharacterInfo.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.GameScreen;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public final class SpawnAction extends Callbacks.DualArgCallback {
    public GameScreen settings;
    public GameStage stats;
    public ActionFactory2 emitter;

    @Override
    public final void onEvent(PatternEnemy enemy, ManagedEntity entity) {
        GameStage gameStage = this.stats;
        gameStage.addEvent(this.emitter.motionFactory.spawnShake(gameStage, 2.0f, 3));
        this.settings.loader.sprites.items.spawnSound.playAt(this.stats.drawCharacterInfo);
    }

    @Override
    public final void onReset() {
        super.onReset();
        // Clearing drops the pooled references, so settings, stats and emitter must be assigned
        // again before the next onEvent.
        this.settings = null;
        this.stats = null;
        this.emitter = null;
    }
}
