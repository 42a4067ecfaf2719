/*
 * A tutorial marker for an enemy bullet: a pointer image above a localized label on a background,
 * positioned every frame relative to the enemy's world position minus the camera position. The
 * constructor computes origin, a point on the pointer converted into this table's coordinates.
 * That point serves as the scale pivot and as the horizontal offset during positioning. On the
 * first act the marker is set to scale 0 and its actions are queued. Those actions lead to
 * closeIndicator, which in turn sets the shared BooleanState to enabled.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.af.a.PannableCamera;

public final class TutorialEnemyIndicator extends LayoutTable {
    /**
     * Ensures the opening actions are queued once, on the first act.
     */
    private boolean initialized = false;
    /**
     * Built from half the pointer's width and its full height, then converted into this table's
     * coordinates. act reuses it every frame.
     */
    private com.badlogic.gdx.math.Vector2 origin;
    private PannableCamera state;
    private Bullet2 game;
    private com.badlogic.gdx.h.a.h target;
    /**
     * Shared flag set enabled once the closing actions reach it.
     */
    BooleanState bounds;

    public TutorialEnemyIndicator(GameScreen g, BooleanState wrapState, PannableCamera cam, com.badlogic.gdx.h.a.h area, Bullet2 enemy) {
        super(g);
        this.bounds = wrapState;
        this.state = cam;
        this.target = area;
        this.game = enemy;
        com.badlogic.gdx.graphics.g2d.o bulletRegion = g.loader.textures.tutorial.enemyMarker;
        com.badlogic.gdx.h.a.b.e bulletImage = new com.badlogic.gdx.h.a.b.e(bulletRegion);
        bulletImage.setColor(1.0F, 0.3F, 0.3F, 1.0F);
        com.badlogic.gdx.h.a.b.h.a_2 labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(g.loader.fonts.indicator, Colors.darkRed);
        com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(g.loader.localization.bundle.a("tutorial-enemyIndicator"), labelStyle);
        LayoutTable wrapper = new LayoutTable(g);
        wrapper.a(g.loader.textures.tutorial.labelBackground);
        wrapper.c(label);
        com.badlogic.gdx.graphics.g2d.o arrowRegion = g.loader.textures.tutorial.pointer;
        com.badlogic.gdx.h.a.b.e arrowImage = new com.badlogic.gdx.h.a.b.e(arrowRegion);
        c(arrowImage).a((arrowImage.a.e() * PopupWidget.scale), (arrowImage.a.f() * PopupWidget.scale)).h(PopupWidget.scale * -6.0F).r();
        o();
        c(wrapper).c(wrapper.getPrefHeight() - 20.0F);
        wrapper.toBack();
        j();
        this.origin = new com.badlogic.gdx.math.Vector2();
        this.origin.a(arrowImage.getWidth() / 2.0F, arrowImage.getHeight());
        // Converted once in place; later code only reads the stored result.
        arrowImage.localToAscendantCoordinates(this, this.origin);
        this.setOrigin(this.origin.a, this.origin.b);
    }

    @Override
    public final void act(float d) {
        if (!this.initialized) {
            this.initialized = true;
            // The pivot is set again before scaling starts, so the scale happens about the pointer
            // point.
            this.setOrigin(this.origin.a, this.origin.b);
            // Scaling a table needs transform enabled; otherwise setScale has no visible effect.
            this.transformEnabled = true;
            this.setScale(0.0F);
            final TutorialEnemyIndicator self = this;
            // shrinks the indicator away, then reports it as done
            Runnable closeIndicator = new Runnable() {
                @Override
                public final void run() {
                    self.transformEnabled = true;
                    self.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                        com.badlogic.gdx.h.a.a.a_2.b(0.0F, 0.0F, 0.1F, com.badlogic.gdx.math.Interpolation.e),
                        com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                            @Override
                            public final void run() {
                                // Setting the flag is one step inside the action list, so it
                                // happens only after the step before it ends.
                                bounds.setEnabled(true);
                            }
                        }),
                        com.badlogic.gdx.h.a.a.a_2.b()));
                }
            };
            this.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.b(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.f),
                com.badlogic.gdx.h.a.a.a_2.a(1.5F, com.badlogic.gdx.h.a.a.a_2.a(closeIndicator))));
        }

        // super.act runs the queued actions before the position is recomputed below.
        super.act(d);
        // keep the indicator above the enemy's on-screen position
        com.badlogic.gdx.math.Vector2 pos = this.game.worldPosition;
        com.badlogic.gdx.utils.c.d regionBounds = (com.badlogic.gdx.utils.c.d) this.target.b;
        float width = regionBounds.b;
        float height = regionBounds.c;
        com.badlogic.gdx.math.u camPos = this.state.position;
        // Example: enemy at (300, 500), area b 200 and c 100, camera at (100, 200), origin x 20,
        // preferred height 60. x = 300 + 100 - 100 - 20 = 280. y = 500 + 50 - 200 - 60 - 40 = 250.
        this.setPosition(pos.a + (width / 2.0F) - camPos.a - this.origin.a, pos.b + (height / 2.0F) - camPos.b - this.getPrefHeight() - 40.0F);
    }
}
