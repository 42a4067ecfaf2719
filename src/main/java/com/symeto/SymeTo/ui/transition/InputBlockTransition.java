/*
 * Marks every Toggleable actor in the given collection as checked, turns on the screen overlay and
 * blocks touch input while the zoom root zooms. It then reverses these steps and pops the page
 * stack. pauseDepth is a counter on the screen. Touch is disabled only when this increment makes
 * it 1, and is set back to children-only only when the matching decrement returns it to 0, so
 * nested blockers keep input blocked until the last one ends. onFinish, when not null, runs after
 * the zoom is restored and before the pop.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.Toggleable;

import java.util.Iterator;

public final class InputBlockTransition extends StackedTransition {

    public InputBlockTransition(PageStack owner, Runnable onFinish, a_2<b_2> actors) {
        super(owner, null);

        this.onFinish = onFinish;
        this.actors = actors;
    }

    @Override
    public final void play(boolean forward, PlayScreen screen) {
        this.screen = screen;
        super.play(forward, screen);
    }

    PlayScreen screen;
    Runnable onFinish;

    @Override
    final void performAction() {
        // Actors that are not Toggleable are skipped here, and skipped again when the actors are
        // unchecked.
        for (Iterator it = actors.j(); it.hasNext();) {
            b_2 actor = (b_2) it.next();
            if (actor instanceof Toggleable)
                ((Toggleable) actor).setChecked(true);
        }
        screen.drawOverlay = true;

        // block touch input while the zoom animation runs
        screen.pauseDepth++;
        if (screen.pauseDepth == 1)
            screen.inputRoot.setTouchable(i.disabled);
        screen.zoomRoot.zoomTo(0.8f, 0.2f);
        screen.zoomRoot.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.5f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                // The counter is lowered before restore starts, so touch input can return while
                // the zoom is still being restored.
                screen.pauseDepth--;
                if (screen.pauseDepth == 0) {
                    screen.inputRoot.setTouchable(i.childrenOnly);
                }

                screen.zoomRoot.restore(new Runnable() {
                    @Override
                    public final void run() {
                        screen.drawOverlay = false;
                        for (Iterator it = actors.j(); it.hasNext();) {
                            b_2 actor = (b_2) it.next();
                            if (actor instanceof Toggleable)
                                ((Toggleable) actor).setChecked(false);
                        }

                        // onFinish runs after the overlay is off and the actors are unchecked, but
                        // before the transition leaves the page stack.
                        if (onFinish != null)
                            onFinish.run();

                        owner.pop();
                    }
                });
            }
        })));
    }
    final a_2<b_2> actors;
}
