/*
 * Scrolls the source page's body until a tab actor is in view. When the scroll pane reports that
 * it is aligned, the actor plays its entrance, and the owning page stack is popped once that
 * entrance finishes. StackedTransition.play switches to the source page before performAction runs.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.h.a.a.a_2;
import com.symeto.SymeTo.screen.PageBase;
import com.symeto.SymeTo.screen.PageSource;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.TabBase;

public final class ActorAnchorTransition extends StackedTransition {

    /**
     * fromScreen is cast to PageBase for the superclass, so the page source must also be a
     * PageBase or construction throws a ClassCastException.
     */
    public ActorAnchorTransition(PageStack owner, PageSource fromScreen, TabBase actor) {
        super(owner, (PageBase) fromScreen);

        this.target = fromScreen;
        this.actor = actor;
    }

    @Override
    final void performAction() {
        ScrollPane scrollPane = target.getBody();
        Vector2 p = new Vector2(0, 0);
        // p starts at the actor's local origin and is converted into coordinates relative to the
        // page header; scrollTo then uses it with the actor's size.
        actor.localToAscendantCoordinates(target.getHeader(), p);
        scrollPane.scrollTo(p.a, p.b, actor.getWidth(), actor.getHeight());

        // once the actor is scrolled into view, play its entrance and finish the transition
        scrollPane.onAligned = new Runnable() {
            @Override
            public final void run() {
                actor.addAction(a_2.a(new Runnable() {
                @Override
                public final void run() {
                // The finish callback is installed before playEntrance is called, so it is already
                // in place when the entrance completes.
                actor.setOnFinished(new Runnable() {
                @Override
                public final void run() {
                    actor.addAction(a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        owner.pop();
                    }
                    }));
                }
                });
                actor.playEntrance();
                }
                }));
            }
        };
    }

    private PageSource target;
    TabBase actor;
}
