/*
 * Moves the level select tab's scroll pane to the level tab, then leaves the rest to the pane's
 * onScrollEnd, which its act runs once the visual scroll has stopped; only then do the labels fade
 * in, and the stack advances after the last one.
 */
package com.symeto.SymeTo.ui.actions;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.transition.ActionTransition;

/**
 * Reveals the labels of a level tab cleared on a new difficulty: scrolls to the tab, fades its
 * hidden labels in one after another (0.2 s apart, 0.3 s each), then advances the stack.
 */
public final class LabelsRevealAction extends ActionTransition {
    private final LevelSelectTab panel;
    private final LevelTab actor;

    public LabelsRevealAction(PageStack screen, LevelSelectTab panel, LevelTab actor) {
        super(screen, panel);
        this.panel = panel;
        this.actor = actor;
    }

    @Override
    protected void perform() {
        Vector2 v2 = new Vector2(0.0f, 0.0f);
        // The tab's lower-left corner, expressed in tabRow's coordinates.
        actor.localToAscendantCoordinates(panel.tabRow, v2);
        panel.scrollPane.a(v2.a, v2.b, actor.getWidth(), actor.getHeight());
        panel.scrollPane.onScrollEnd = new Runnable() {
            @Override
            public final void run() {
                float delay = 0.0f;
                for (int i = 0; i < actor.labels.b; i++) {
                    StyledLabel label = actor.labels.a(i);
                    label.setVisible(true);
                    // Visible but fully transparent, so the label does not flash before its
                    // delayed fade starts.
                    label.getColor().M = 0.0f;
                    label.addAction(com.badlogic.gdx.h.a.a.a_2.a(delay, com.badlogic.gdx.h.a.a.a_2.d(1.0f, 0.3f, null)));
                    delay += 0.2f;
                }
                // With three labels the fades start at 0, 0.2 and 0.4 s and the last ends at 0.7
                // s; delay is then 0.6, so advance runs at 0.9 s, or at 0.3 s with no labels.
                actor.addAction(com.badlogic.gdx.h.a.a.a_2.a(delay + 0.3f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        advance();
                    }
                })));
            }
        };
    }
}
