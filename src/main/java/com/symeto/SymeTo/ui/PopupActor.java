/*
 * Base popup that starts untouchable and shows or hides itself through methods that each clear
 * pending actions and run one action sequence ending in a runnable; most also reset scale and
 * color first. Show methods (activate, popIn, zoomIn and their aliases) end by calling
 * showListener and, unless told otherwise, making the popup touchable. Hide methods (popOut,
 * zoomOut, fadeOut and their aliases) end by calling hideListener. Both listeners are read when
 * the final runnable fires, not when the animation starts, so they can be set or replaced while it
 * runs.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.GameScreen;

// 弹出窗口基类
public class PopupActor extends LayoutTable {
    /**
     * Called at the end of every show animation; when it is null, nothing is called.
     */
    public Action showListener;
    /**
     * Called at the end of every hide animation; null is allowed.
     */
    public Action hideListener;
    /**
     * When its a callback fires, the popup stops taking touch until a show animation turns touch
     * back on.
     */
    public com.badlogic.gdx.h.a.g touchGuard;
    /** Set by the owner while the popup's own show or hide animation is running. */
    public boolean active;

    public PopupActor(GameScreen app) {
        super(app);
        // Starts untouchable, so taps are ignored until a show animation finishes.
        setTouchable(com.badlogic.gdx.h.a.i.disabled);
        PopupActor self = this;
        touchGuard = new com.badlogic.gdx.h.a.c.e() {
            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                self.setTouchable(com.badlogic.gdx.h.a.i.disabled);
            }
        };
    }

    @Override
    public void act(float delta) {
        // Re-set each frame before the actions run, so scale animations use this origin even if
        // the size has changed since the last frame.
        setOrigin(1);
        super.act(delta);
    }

    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> newActionList() {
        // Forwards to getNavigableActors, which subclasses override; ScreenFitDialog instead
        // overrides this method and appends to the base list.
        return getNavigableActors();
    }

    /** The popup's actors a controller can move between; subclasses list theirs under this name. */
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> getNavigableActors() {
        // Returns a new list on each call, so callers such as ScreenFitDialog can append their own
        // actors.
        return new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2>();
    }

    // 激活弹窗
    public final void activate() {
        // Dropping pending actions first stops an earlier show or hide from calling its listener
        // after this one.
        clearActions();
        PopupActor self = this;
        // No animation here: the sequence holds only the runnable, so the listener runs on the
        // popup's next act and touch is always enabled.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            private boolean enableTouch = true;

            @Override
            public final void run() {
                if (self.showListener != null) {
                    self.showListener.run2();
                }
                if (this.enableTouch) {
                    self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                }
            }
        })));
    }

    public final void popIn() {
        b = true;
        // Scale is reset in case an interrupted zoom left it partway.
        setScale(1, 1);
        setColor(Colors.clearWhite);
        clearActions();
        PopupActor self = this;
        // Fixed at 0.25 seconds; popIn(float, boolean) is the variant with a chosen time and
        // optional touch.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.b(0.25f, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            private boolean enableTouch = true;

            @Override
            public final void run() {
                if (self.showListener != null) {
                    self.showListener.run2();
                }
                if (this.enableTouch) {
                    self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                }
            }
        })));
    }

    /** popIn over the given seconds; touch is switched on at the end only when enableTouch is set. */
    public final void popIn(float duration, final boolean enableTouch) {
        b = true;
        setScale(1, 1);
        setColor(Colors.clearWhite);
        clearActions();
        final PopupActor self = this;
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.b(duration, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                if (self.showListener != null) {
                    self.showListener.run2();
                }
                // With enableTouch false, touchability is left as it was.
                if (enableTouch) {
                    self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                }
            }
        })));
    }

    /** popOut over the given seconds. */
    public final void popOut(float duration) {
        b = true;
        setScale(1, 1);
        setColor(Colors.white);
        clearActions();
        final PopupActor self = this;
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(duration, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                if (self.hideListener != null) {
                    self.hideListener.run2();
                }
            }
        })));
    }

    public final void popOut() {
        b = true;
        setScale(1, 1);
        setColor(Colors.white);
        clearActions();
        PopupActor self = this;

        // Fixed at 0.25 seconds; popOut(float) takes a chosen time.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(0.25f, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                if (self.hideListener != null) {
                    self.hideListener.run2();
                }
            }
        })));
    }

    // 放大
    public final void zoomIn(float duration, final boolean enableTouch) {
        b = true;
        // Starts at scale 0 and clearWhite; the parallel step moves the color to white while
        // c(1,1) runs, mirroring zoomOut's start at scale 1 with c(-1,-1).
        setScale(0, 0);
        setColor(Colors.clearWhite);
        clearActions();
        final PopupActor self = this;

        addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.b(
                        com.badlogic.gdx.h.a.a.a_2.a(Colors.white, duration, com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.c(1, 1, duration, com.badlogic.gdx.math.Interpolation.d)),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        if (self.showListener != null) {
                            self.showListener.run2();
                        }
                        if (enableTouch) {
                            self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                        }
                    }
                })));
    }

    // 缩小
    public final void zoomOut(float duration) {
        b = true;
        setScale(1, 1);
        clearActions();
        final PopupActor self = this;

        // Scale is set to 1 but the color is left as it is, so the fade to clearWhite begins from
        // the current color.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.b(
                        com.badlogic.gdx.h.a.a.a_2.a(Colors.clearWhite, duration, com.badlogic.gdx.math.Interpolation.d),
                        com.badlogic.gdx.h.a.a.a_2.c(-1, -1, duration, com.badlogic.gdx.math.Interpolation.d)),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        if (self.hideListener != null) {
                            self.hideListener.run2();
                        }
                    }
                })));
    }

    /** Shows the popup by zoomIn; the names below are the ones its callers use. */
    public final void show(float duration, boolean enableTouch) {
        zoomIn(duration, enableTouch);
    }

    public final void open(float duration, boolean enableTouch) {
        zoomIn(duration, enableTouch);
    }

    public final void animate(float duration, boolean enableTouch) {
        zoomIn(duration, enableTouch);
    }

    public final void fadeIn(float duration, boolean enableTouch) {
        zoomIn(duration, enableTouch);
    }

    /** Shows the popup by popIn. */
    public final void show() {
        popIn();
    }

    /** show under the name the result panel is opened by once the coin offer ends. */
    public final void open() {
        popIn();
    }

    /**
     * Closes the popup by popOut: the name its owners' callbacks close it by once it is done
     * (the replay slots, the coin offer), in place of the table's own reset.
     */
    @Override
    public void reset() {
        popOut();
    }

    /** Hides the popup by zoomOut. */
    public final void hide(float duration) {
        zoomOut(duration);
    }

    public final void animate(float duration) {
        zoomOut(duration);
    }

    /** Fades the popup out over duration, at its scale, then runs the hide listener. */
    public final void fadeOut(float duration) {
        b = true;
        setScale(1, 1);
        clearActions();
        final PopupActor self = this;
        // Unlike popOut, no setColor comes first, so the fade starts from whatever color the popup
        // has now.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(duration, com.badlogic.gdx.math.Interpolation.d),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                if (self.hideListener != null) {
                    self.hideListener.run2();
                }
            }
        })));
    }

    /** Plays the popup's sound effect once, as the popup is built to be shown. */
    public final void playSfx(com.symeto.SymeTo.Utils.SoundPlayer sound) {
        if (sound != null) {
            // A null sound is skipped, so popups built without one can still call this.
            sound.playIfReady(true);
        }
    }
}
