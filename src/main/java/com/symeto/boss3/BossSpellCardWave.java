/*
 * Base for an aura spell wave: subclasses fill in init and call spawnAura. spawnAura emits a
 * BossAura beside the boss, plays its unfold, and queues its fold and removal behind a wait on the
 * condition given here. Each aura is added to the shared TimedSet so BossSpellCard can fire extra
 * shots from it.
 */
package com.symeto.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

abstract class BossSpellCardWave extends PooledItem {
    private BossSpellCard boss;
    private GameScreen context;
    private GameStage owner;
    private CharacterDef bulletData;
    /**
     * The condition each aura waits on before folding; BossSpellCard passes notSpellGate.
     */
    private Condition shotTemplate;
    private TimedSet sink;

    BossSpellCardWave(BossSpellCard boss, GameScreen context, GameStage owner, CharacterDef bulletData,
            Condition shotTemplate, TimedSet sink) {
        super();
        this.boss = boss;
        this.context = context;
        this.owner = owner;
        this.bulletData = bulletData;
        this.shotTemplate = shotTemplate;
        this.sink = sink;
    }

    // Spawns an aura beside the boss that unfolds, stays while the condition holds, then folds away
    public final void spawnAura(float angle) {
        BossAura bullet = new BossAura(context, owner, bulletData, boss);
        bullet.initialize();
        bullet.makeIntangible();
        bullet.follow(boss);
        bullet.setOffset(angle, 0);
        bullet.setAlpha(0.5f);
        emit(bullet);
        // Full sizes are read after initialize and before setWidth(0), so the unfold resizes back
        // to the real size and not to 0.
        float y = bullet.getHeight();
        float x = bullet.getWidth();
        float x2 = bullet.getShadow().getWidth();
        float y2 = bullet.getShadow().getHeight();

        bullet.setWidth(0);
        bullet.getShadow().setWidth(0);
        bullet.addAction(boss.actionFactories.visual.resizeTo(bullet, x, y, 10, Interpolation.k_2));
        bullet.addAction(boss.actionFactories.visual.resizeTo(bullet.getShadow(), x2, y2, 10, Interpolation.k_2));
        // The unfold actions sit outside the sequence and start at once. The fold waits inside the
        // sequence until shotTemplate holds, then takes 10 plus pause(10) before the removal.
        bullet.beginSequence();
        bullet.setCondition(shotTemplate);
        bullet.addAction(boss.bulletFactories.visual.resizeTo(bullet, 0, y, 10, Interpolation.j));
        bullet.addAction(boss.bulletFactories.visual.resizeTo(bullet.getShadow(), 0, y2, 10, Interpolation.j));
        bullet.pause(10);
        bullet.addAction(boss.bulletFactories.lifecycle.remove(bullet));
        bullet.endSequence();
        sink.add(bullet);
    }
}
