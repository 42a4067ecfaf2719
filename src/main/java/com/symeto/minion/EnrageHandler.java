/*
 * When the boss's time runs out, this attaches the boss to the boss panel's anchor and swaps each
 * fairy for an enraged shooter. Each fairy is flagged active, hidden with alpha 0, and made a
 * child of a new FairyShooter. The shooter spawns at the fairy's position along with a flash
 * effect, and every shooter gets the boss's upgrade flag.
 */
package com.symeto.minion;

import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameScreen;

final class EnrageHandler extends Handler {

    EnrageHandler(BossEnemy o, GameStage m,
        GameScreen d, TimedSet children, boolean eUp) {
        owner = o;
        stage = m;
        screen = d;
        this.children = children;
        this.eUp = eUp;
    }

    private BossEnemy owner;
    private GameStage stage;
    private GameScreen screen;
    private TimedSet children;
    private boolean eUp;

    @Override
    public final void run() {
        BossEnemy o = owner;
        o.addAction(o.actions.hud.attach(stage,
            screen.session.overlay.bossPanel.anchor));
        // Hide each fairy and spawn its enraged form in its place.
        for (Bullet2 raw : children) {
            HomingFairy r = (HomingFairy) raw;
            // Setting active stops the aimed-shot action from firing from this fairy and keeps the
            // clear condition false while the flag stays set.
            r.active = true;
            r.setAlpha(0.0F);
            r.enragedForm = new FairyShooter(r.screen, r.stage, r.config, r.owner, eUp);
            r.enragedForm.setPosition(r.position);
            // The hidden fairy becomes a child of its replacement, which is kept on the fairy's
            // enragedForm field.
            r.enragedForm.addChild(r);
            r.addAction(r.actions.common.spawn(r.enragedForm));
            EffectActor effect = r.screen.factories.effects.flashes.create(r.screen, r.stage, r.enragedForm,
                com.badlogic.gdx.graphics.Color.a, null);
            r.addAction(r.actions.common.spawn(effect));
        }
    }

}
