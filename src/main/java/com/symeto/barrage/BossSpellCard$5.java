package com.symeto.barrage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;

/**
 * Opening sequence run by the boss handler. It disables the shared condition state, blinks, and
 * then runs the three volleys in order.
 */
final class BossSpellCard$5 extends Handler {
    private BossSpellCard owner;
    private BooleanState shakeController;
    private PooledItem firstVolley;
    private PooledItem secondVolley;
    private PooledItem finalVolley;
    private GameStage stage;
    private GameScreen screen;

    BossSpellCard$5(BossSpellCard owner, BooleanState shakeController, PooledItem firstVolley, PooledItem secondVolley, GameStage stage, GameScreen screen, PooledItem finalVolley) {
        this.owner = owner;
        this.shakeController = shakeController;
        this.firstVolley = firstVolley;
        this.secondVolley = secondVolley;
        this.stage = stage;
        this.screen = screen;
        this.finalVolley = finalVolley;
    }

    @Override
    public void run() {
        // Turns off the state that the constructor's composite condition holds. It is restored
        // only as the last step of the sequence.
        shakeController.setEnabled(false);
        // This blink is added before beginSequence, so it is outside the sequence.
        owner.addAction(owner.actions.flash.blink(owner, Color.A, Interpolation.d, 20, 2));
        owner.beginSequence();
        owner.addAction(owner.timeline.tasks.run(firstVolley));
        owner.delay(20);
        owner.addAction(owner.timeline.tasks.run(secondVolley));
        // Resets the first blink before the second one starts.
        owner.addAction(owner.timeline.flash.reset(owner));
        // Together with the earlier delay(20), finalVolley comes 26 delay units after firstVolley.
        owner.delay(6);
        owner.addAction(owner.timeline.flash.blink(owner, Color.A, Interpolation.d, 20, 2));
        owner.addAction(owner.timeline.music.play(stage, screen.loader.audio.sfx.spell));
        owner.addAction(owner.timeline.tasks.run(finalVolley));
        owner.addAction(owner.timeline.toggles.restore(shakeController));
        owner.endSequence();
    }

}
