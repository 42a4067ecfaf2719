/*
 * A staged transition for the level-select tab: it scrolls the tab row to one level tab and, once
 * the scroll ends, reveals that tab. The tab's widgets are moved into the panel's frames and three
 * glows start, and LevelTabRevealEnd is attached to the left glow. The owner advances only after
 * the tab invokes callback2.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.widget.LevelTabRevealEnd;
import com.symeto.SymeTo.ui.ScrollPane;

public final class PanelTouchAction extends StackedTransition {

    LevelSelectTab panel;
    LevelTab actor;

    public PanelTouchAction(PageStack screen, LevelSelectTab panel, LevelTab actor) {
        super(screen, panel);
        this.panel = panel;
        this.actor = actor;
    }

    @Override
    final void performAction() {
        ScrollPane scrollPane = panel.scrollPane;
        Vector2 v2 = new Vector2(0.0f, 0.0f);
        // The tab's local origin is converted into tabRow space and sent, together with the tab's
        // size, as the rectangle for the scroll pane to scroll to.
        actor.localToAscendantCoordinates(panel.tabRow, v2);
        scrollPane.a(v2.a, v2.b, actor.getWidth(), actor.getHeight());
        // Once scrolled to the tab, reveal it and hand its widgets to the panel's frames
        scrollPane.onScrollEnd = new Runnable() {
            @Override
            public final void run() {
                actor.addAction(com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        // Set before any reveal work below, so whichever later step invokes
                        // callback2 finds the advance already wired in.
                        actor.callback2 = new Runnable() {
                            @Override
                            public final void run() {
                                actor.addAction(com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        owner.advance();
                                    }
                                }));
                            }
                        };
                        actor.root.setRevealed(true);
                        actor.scoreGroup.setRevealed(true);
                        actor.setLevel(actor.levelData, panel);
                        // The badge fades in only for levels the progress data reports as new; it
                        // starts fully transparent and is brought up through the 1.0f action.
                        if (actor.persistence.progress.isNew(actor.levelData.id)) {
                            actor.newBadge.getColor().M = 0.0f;
                            actor.newBadge.addAction(com.badlogic.gdx.h.a.a.a_2.a(1.0f, com.badlogic.gdx.h.a.a.a_2.d(1.0f, 0.3f, null)));
                        }
                        actor.levelIcon.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.graphics.Color.a, 1.0f, null));
                        // leftWidget moves from the top frame to the left frame, while the score
                        // widget and labels join the right frame and glow group, so each widget
                        // has exactly one parent frame afterwards.
                        panel.topFrame.removeWidget(actor.leftWidget);
                        panel.leftFrame.addWidget(actor.leftWidget);
                        panel.rightFrame.addWidget(actor.scoreWidget);
                        panel.glowGroup.addWidget(actor.labels);
                        // All three glows play, but only leftGlow gets a completion handler, so
                        // the end of the reveal follows the left glow's timing.
                        panel.leftGlow.playing = true;
                        panel.rightGlow.playing = true;
                        panel.centerGlow.playing = true;
                        panel.leftGlow.setOnComplete(new LevelTabRevealEnd(actor, panel));
                    }
                }));
            }
        };
    }
}
