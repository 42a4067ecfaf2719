/*
 * Scrolls a level-select tab's scroll pane until a level tab button is in view. When the pane
 * reports alignment, it makes the button's right widget visible, attaches it to the overlay frame
 * and has the backdrop track it. It then fades the backdrop layer in with a LevelTab.Opener for
 * the button and screen. The owning page stack is popped only after the button's onTabClosed
 * callback fires, so the transition stays on the stack while the tab is open.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.h.a.a.a_2;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.ScrollPane;

public final class ButtonAnchorTransition extends StackedTransition {
    public ButtonAnchorTransition(PageStack owner, LevelSelectTab actor, LevelTab button) {
        super(owner, actor);

        this.screenActor = actor;
        this.buttonActor = button;
    }

    @Override
    final void performAction() {
        ScrollPane scrollPane = screenActor.scrollPane;
        Vector2 p = new Vector2(0, 0);
        // The button's local origin is converted into tabRow's coordinates, which scrollTo uses
        // together with the button's width and height.
        buttonActor.localToAscendantCoordinates(screenActor.tabRow, p);
        scrollPane.scrollTo(p.a, p.b, buttonActor.getWidth(), buttonActor.getHeight());

        // once the button is scrolled into view, open its tab and finish when it closes
        scrollPane.onAligned = new Runnable() {
            @Override
            public final void run() {
                buttonActor.addAction(a_2.a(new Runnable() {
                @Override
                public final void run() {
                // onTabClosed is assigned before the opener is handed to fadeIn, so the close
                // callback is in place before the tab can open.
                buttonActor.onTabClosed = new Runnable() {
                @Override
                public final void run() {
                    buttonActor.addAction(a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        owner.pop();
                    }
                    }));
                }
                };
                buttonActor.rightWidget.setVisible(true);
                screenActor.overlayFrame.attach(buttonActor.rightWidget);
                // The right widget is attached and tracked before the backdrop layer is activated
                // and faded in, so the opener starts with the widget already placed.
                screenActor.backdrop.track(buttonActor.rightWidget);
                screenActor.backdropLayer.active = true;
                screenActor.backdropLayer.fadeIn(new LevelTab.Opener(buttonActor, screenActor));
                }
                }));
            }
        };
    }
    final LevelSelectTab screenActor;
    final LevelTab buttonActor;
}
