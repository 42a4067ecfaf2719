/*
 * Balloon popup built by setup as the content balloon and an arrow image on two rows. When top is
 * set the arrow row goes under the content; otherwise it goes above it. The padding pushes the
 * arrow in from the left or right side. setup must run before showPopup, because it builds the
 * layout, packs it and sets the scaling origin at the arrow's corner. Both the timed close in
 * showPopup and the stage touch from addDismissListener start the same close sequence, and the
 * closing flag lets only the first one run.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.c_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;

/** Balloon popup with an arrow image. It scales in when shown and scales
 * out and removes itself on a touch or five seconds later, then sets its
 * state. The arrow's tip is used as the scaling origin.
 */
public final class PopupWidget extends LayoutTable
{
    // Scale of the arrow image
    public static float scale = 0.5f;
    // Origin for scaling, at the arrow's tip
    public com.badlogic.gdx.math.Vector2 origin;
    private LayoutTable content;
    /**
     * Holds the arrow image, not text.
     */
    private com.badlogic.gdx.h.a.b.e mainLabel;
    /**
     * Hint image under the balloon; it repeats its up-and-down action and gets one extra action
     * from each pulse call.
     */
    private com.badlogic.gdx.h.a.b.e sparkle;
    // Set once the popup is gone
    BooleanState onShown;
    /**
     * Shared by the touch listener and the timed close, so only one of them runs the close
     * sequence.
     */
    private boolean closing;

    public PopupWidget(GameScreen game, BooleanState onShown)
    {
        super(game);
        this.onShown = onShown;
        closing = false;
    }

    /**
     * Call once per popup; the given content is wrapped in a new table with the balloon background
     * and a sparkle row beneath it.
     */
    public void setup(GameScreen game, LayoutTable content, boolean left, boolean top, int padding)
    {
        this.content = new LayoutTable(game);
        this.content.background(game.loader.tutorial.balloon.background);
        this.content.add(content);

        com.badlogic.gdx.graphics.g2d.o drawable;
        // The two flags choose one of four arrow images; left false with top true picks
        // arrowTopRight.
        if(left && top)
        {
            drawable = game.loader.tutorial.balloon.arrowTopLeft;
        }
        else if(!left && top)
        {
            drawable = game.loader.tutorial.balloon.arrowTopRight;
        }
        else if(left)
        {
            drawable = game.loader.tutorial.balloon.arrowBottomLeft;
        }
        else
        {
            drawable = game.loader.tutorial.balloon.arrowBottomRight;
        }

        mainLabel = new com.badlogic.gdx.h.a.b.e(drawable);
        sparkle = new com.badlogic.gdx.h.a.b.e(game.loader.tutorial.balloon.hint);
        sparkle.a(com.badlogic.gdx.utils.ah.d);
        sparkle.getColor().M = 0.0f;
        // Bob up and down forever
        sparkle.addAction(
                com.badlogic.gdx.h.a.a.a_2.b(
                        com.badlogic.gdx.h.a.a.a_2.a(
                                com.badlogic.gdx.h.a.a.a_2.a(0.0f, -5.0f, 0.30f, com.badlogic.gdx.math.Interpolation.e),
                                com.badlogic.gdx.h.a.a.a_2.a(0.0f, 5.0f, 0.30f, com.badlogic.gdx.math.Interpolation.f)
                        )));
        // The sparkle gets its own row with zero height and a bottom pad of -33, so it adds no
        // height to the balloon.
        this.content.row();
        this.content.add(sparkle)
                .size(25.0f, 0.0f)
                .expandX()
                .padBottom(-33.0f);

        Cell cell;
        if(top)
        {
            add(this.content);
            row();
            // The arrow cell is mainLabel.a's e() and f() times scale, and the top pad of scale
            // times -6 (-3 at the 0.5 default) pulls it onto the balloon.
            cell = add(mainLabel).size(mainLabel.a.e() * scale,
                    mainLabel.a.f() * scale)
                    .padTop(scale * -6.0f).expandX();
        }
        else
        {
            cell = add(mainLabel).size(mainLabel.a.e() * scale,
                    mainLabel.a.f() * scale)
                    .padBottom(scale * -6.0f).expandX();
            row();
            add(this.content);
        }

        // content is moved behind the arrow within this table, and the sparkle is moved to the
        // front within content.
        this.content.toBack();
        this.sparkle.toFront();

        if(left)
        {
            // padding moves the arrow in from the side chosen by left.
            cell.left().padLeft(padding);
        }
        else
        {
            cell.right().padRight(padding);
        }

        // pack has to come before the origin is worked out, because the conversion below depends
        // on the arrow's laid-out position.
        pack();
        origin = new com.badlogic.gdx.math.Vector2();
        // The origin is a corner of the scaled arrow. Top arrows use y 0 and bottom arrows use
        // their scaled preferred height. Left arrows use x 0 and right arrows use their scaled
        // preferred width.
        if(left && top)
        {
            origin.a(0.0f, 0.0f);
        }
        else if(!left && top)
        {
            origin.a(mainLabel.getPrefWidth() * scale,0.0f);
        }
        else if(left)
        {
            origin.a(0.0f, mainLabel.getPrefHeight() * scale);
        }
        else
        {
            origin.a(mainLabel.getPrefWidth() * scale,mainLabel.getPrefHeight() * scale);
        }

        // Converts that corner from the arrow's space into this popup's space, so setOrigin makes
        // the whole popup scale around it.
        mainLabel.localToAscendantCoordinates(this, origin);
        setOrigin(origin.a, origin.b);
    }

    /**
     * Each call stacks one more action on the sparkle, on top of the action that repeats from
     * setup.
     */
    public void pulse()
    {
        sparkle.addAction(com.badlogic.gdx.h.a.a.a_2.d(1.0f, 0.1f, com.badlogic.gdx.math.Interpolation.d));
    }

    // Dismisses the popup on the next touch on the stage
    public void addDismissListener(final com.badlogic.gdx.h.a.h stage)
    {
        final PopupWidget popup = this;
        // The listener is on the stage, so a touch anywhere counts, not only a touch on the popup.
        stage.a(new com.badlogic.gdx.h.a.g()
        {
            @Override
            public boolean a(c_2 event) {
                event.b();
                super.a(event);
                return true;
            }

            @Override
            public boolean a(com.badlogic.gdx.h.a.f event,
                             float x, float y, int pointer, int button)
            {
                // The listener removes itself on the first touch, even when the popup is already
                // closing, so it never fires twice.
                stage.b(this);
                if(!popup.closing)
                {
                    popup.closing = true;
                    popup.b = true;

                    // The same steps as the timed close in showPopup, so both paths finish by
                    // setting onShown through ShowRunnable.
                    popup.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                            com.badlogic.gdx.h.a.a.a_2.b(1.1f, 1.1f, 0.3f, com.badlogic.gdx.math.Interpolation.d),
                            com.badlogic.gdx.h.a.a.a_2.b(0.0f, 0.0f, 0.1f, com.badlogic.gdx.math.Interpolation.e),
                            com.badlogic.gdx.h.a.a.a_2.a(new ShowRunnable(popup)),
                            com.badlogic.gdx.h.a.a.a_2.b()));
                }

                return super.a(event, x, y, pointer, button);
            }
        });
    }

    /**
     * The scale is set to 0 first, so the opening steps grow the popup around the origin from
     * setup.
     */
    public void showPopup()
    {
        b = true;

        final PopupWidget popup = this;
        setScale(0.0f, 0.0f);
        // After the two opening steps, a 5-second delay runs the timed close; if a touch came
        // first, closing is already true and the timed close does nothing.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.b(1.1f, 1.1f, 0.3f, com.badlogic.gdx.math.Interpolation.f),
                com.badlogic.gdx.h.a.a.a_2.b(1.0f, 1.0f, 0.2f, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(5.0f,
                        com.badlogic.gdx.h.a.a.a_2.a(new Runnable()
                        {
                            @Override
                            public void run() {
                                if(!popup.closing)
                                {
                                    popup.closing = true;
                                    popup.b = true;

                                    popup.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                                            com.badlogic.gdx.h.a.a.a_2.b(1.1f, 1.1f, 0.3f, com.badlogic.gdx.math.Interpolation.d),
                                            com.badlogic.gdx.h.a.a.a_2.b(0.0f, 0.0f, 0.1f, com.badlogic.gdx.math.Interpolation.e),
                                            com.badlogic.gdx.h.a.a.a_2.a(new ShowRunnable(popup)),
                                            com.badlogic.gdx.h.a.a.a_2.b()));
                                }
                            }
                        })
                )
        ));
    }
}
