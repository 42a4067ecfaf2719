/*
 * Wraps a single counter label in a table that pops up to 1.2 scale each time the counter
 * increments, with an action added to settle it again.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.GameScreen;

public final class PulseButton extends LayoutTable {
    public CounterLabel button;
    /** button under the name the tutorial drives it by; set with it. */
    public CounterLabel counter;

    public PulseButton(GameScreen game) {
        super(game);
        com.badlogic.gdx.h.a.b.h.a_2 labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.textures.counterIcon, Palette.counterText);
        add(button = new CounterLabel(labelStyle, 9, game.clock, game)).height(35).expandX().pack();
        counter = button;
        expandable = true;
        // Read once at construction: with the inverted UI, the scale origin moves to the right
        // edge so the pop grows away from that edge, and it is always centred vertically.
        final boolean rightAnchored = game.saveManager.settings.invertUI.enabled;
        final PulseButton self = this;
        // Pops the counter up briefly each time it increments
        button.onIncrement = new Runnable() { public void run() {
            // Clearing first restarts the pop if the previous one is still running.
            self.clearActions();
            self.setOriginY(self.getHeight() / 2);
            if(rightAnchored) self.setOriginX(self.getWidth());
            self.setScale(1.2f, 1.2f);
            self.addAction(com.badlogic.gdx.h.a.a.a_2.c(-0.2f, -0.2f, 0.2f, com.badlogic.gdx.math.Interpolation.e));
        }};
    }
}
