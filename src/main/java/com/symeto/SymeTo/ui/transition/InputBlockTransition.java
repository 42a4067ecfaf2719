package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.Toggleable;

import java.util.Iterator;

/**
 * Checks the given toggles and zooms the screen with touch blocked. It then restores the zoom,
 * unchecks them, runs onFinish and pops.
 */
public final class InputBlockTransition extends StackedTransition {

    public InputBlockTransition(PageStack owner, Runnable onFinish, Array<Actor> actors) {
        super(owner, null);

        this.onFinish = onFinish;
        this.actors = actors;
    }

    @Override
    public final void play(boolean forward, PlayScreen screen) {
        // Stored before super.play, because super.play can call performAction at once and that
        // reads screen.
        this.screen = screen;
        super.play(forward, screen);
    }

    PlayScreen screen;
    Runnable onFinish;

    @Override
    final void performAction() {
        for (Iterator it = actors.j(); it.hasNext();) {
            Actor actor = (Actor) it.next();
            // Actors that are not Toggleable are skipped here and when unchecking.
            if (actor instanceof Toggleable)
                ((Toggleable) actor).setChecked(true);
        }
        screen.drawOverlay = true;

        // block touch input while the zoom animation runs
        screen.pauseDepth++;
        if (screen.pauseDepth == 1)
            screen.inputRoot.setTouchable(Touchable.disabled);
        screen.zoomRoot.zoomTo(0.8f, 0.2f);
        screen.zoomRoot.addAction(Actions.a(0.5f, Actions.run(new Runnable() {
            @Override
            public final void run() {
                screen.pauseDepth--;
                if (screen.pauseDepth == 0) {
                    // Touch is restored as childrenOnly, whatever it was before.
                    screen.inputRoot.setTouchable(Touchable.childrenOnly);
                }

                screen.zoomRoot.restore(new Runnable() {
                    @Override
                    public final void run() {
                        screen.drawOverlay = false;
                        for (Iterator it = actors.j(); it.hasNext();) {
                            Actor actor = (Actor) it.next();
                            if (actor instanceof Toggleable)
                                ((Toggleable) actor).setChecked(false);
                        }

                        // onFinish is optional and always runs before the pop.
                        if (onFinish != null)
                            onFinish.run();

                        owner.pop();
                    }
                });
            }
        })));
    }
    final Array<Actor> actors;
}
