/*
 * Shows the graze count in the HUD as a CounterLabel driven by the game clock, next to a localized
 * caption. Both share one label style tinted with honeydew. Whenever the counter reports an
 * increment, the whole viewer is reset to 1.3 scale and given a short action. When the inverted UI
 * setting is on, the scale pivots on the right edge.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;

public final class GrazeViewer extends LayoutTable {
    /**
     * Colour that each increment pulse writes into the shared label style.
     */
    private com.badlogic.gdx.graphics.Color labelColor = com.badlogic.gdx.graphics.Color.t;
    public CounterLabel grazeBar;
    public com.badlogic.gdx.graphics.Color barColor;
    public com.badlogic.gdx.h.a.b.h.a_2 labelStyle;
    /** grazeBar under the name the tutorial drives it by. */
    public CounterLabel counter;
    /** Where the viewer's indicator is eased toward, and the indicator whose position follows it. */
    public final com.badlogic.gdx.math.Vector2 targetPosition = new com.badlogic.gdx.math.Vector2();
    public final Indicator indicator = new Indicator();

    public static final class Indicator {
        public final com.badlogic.gdx.math.Vector2 position = new com.badlogic.gdx.math.Vector2();
    }

    public GrazeViewer(final GameScreen game) {
        super(game);
        this.barColor = Colors.honeydew;
        // Copying honeydew into a new Color lets the style's colour change without altering the
        // shared Colors constant.
        this.labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.hud, new com.badlogic.gdx.graphics.Color(this.barColor));
        this.grazeBar = new CounterLabel(this.labelStyle, 1, game.clock, game);
        this.counter = this.grazeBar;
        String text = game.loader.localization.bundle.a("inGame-grazeViewer");
        com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(text, this.labelStyle);
        this.c(this.grazeBar).c(35.0F).s().j();
        this.c(label).c(35.0F).s().j().g(10.0F);
        // Scaling a table only changes its drawing when transform is enabled, and the pulse
        // depends on it.
        this.transformEnabled = true;
        final boolean mirrored = game.saveManager.settings.invertUI.enabled;
        final GrazeViewer self = this;
        // pulse the viewer whenever the graze count goes up
        this.grazeBar.onIncrement = new Runnable() {
            @Override
            public final void run() {
                labelStyle.b.a(labelColor);
                // Clearing first restarts the pulse on rapid increments instead of stacking
                // several scale actions.
                clearActions();
                self.setOriginY(self.getHeight() / 2.0F);
                if (mirrored) {
                    self.setOriginX(self.getWidth());
                }

                // Each pulse starts from 1.3 on both axes. The origin set above decides which
                // point stays fixed, and the action added next uses -0.3 on both axes over 0.2.
                self.setScale(1.3F, 1.3F);
                self.addAction(com.badlogic.gdx.h.a.a.a_2.c(-0.3F, -0.3F, 0.2F, com.badlogic.gdx.math.Interpolation.e));
            }
        };
    }
}
