/*
 * Panel that adds a track table, a gauge image table and the bar table, in that order, to one
 * non-touchable container, and plays a staggered entrance over its panels list. playEntrance
 * starts each panel 0.2 seconds after the previous one with two parallel action chains, one of
 * which plays a sound chosen by position, then schedules onFinish for when the last chain should
 * be done. setOnFinished must be called before playEntrance, since the runnable is captured when
 * the final action is built. hidePanels makes every panel invisible.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class IntroPanel extends TabBase implements com.badlogic.gdx.utils.h {
    public GameScreen app;
    public final LayoutTable bar;
    public com.badlogic.gdx.utils.a_2<StyledLabel> items;
    public PersistenceManager settings;
    public com.badlogic.gdx.utils.a_2<LayoutTable> panels;
    private Runnable onFinish;
    public Stage game;
    public DrawableImage stage;
    public LayoutTable titleLabel;
    public com.badlogic.gdx.h.a.b.e gauge;
    private final com.badlogic.gdx.h.a.b.e track;
    private com.badlogic.gdx.h.a.b.p layoutTable;

    /** The click mode as the enum (ANIMATED is 1, INSTANT 2). */
    public IntroPanel(GameScreen game, HighlightButton.ClickMode mode, SoundPlayer sounds) {
        this(game, mode.ordinal() + 1, sounds);
    }

    /** Shows the panel as the chosen one (highlighted), as when the boss rush advances to it. */
    public final void select() {
        setHighlighted(true);
    }

    public IntroPanel(GameScreen game, int index, SoundPlayer sounds) {
        super(game, index, sounds);
        app = game;
        settings = app.saveManager;

        items = new com.badlogic.gdx.utils.a_2<StyledLabel>();
        // Created empty here; playEntrance and hidePanels act on whatever panels it holds when
        // they are called.
        panels = new com.badlogic.gdx.utils.a_2<LayoutTable>();
        a(new com.badlogic.gdx.h.a.b.a_2.a_3());

        bar = new LayoutTable(app);
        track = new com.badlogic.gdx.h.a.b.e();
        track.a(com.badlogic.gdx.utils.ah.d);
        track.a(2);
        LayoutTable table = new LayoutTable(app);
        table.i(true);
        table.c(track).n();
        LayoutTable gaugeTable = new LayoutTable(app);
        gaugeTable.c(gauge = new com.badlogic.gdx.h.a.b.e(game.loader.textures.intro.gauge)).n().h(-1);
        layoutTable = new com.badlogic.gdx.h.a.b.p();
        layoutTable.a(table);
        layoutTable.a(gaugeTable);
        layoutTable.a(bar);
        c(layoutTable).n().c(128.0f);
        // Touch is switched off on the layered container, so neither it nor its children receive
        // touches.
        layoutTable.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    }

    public final void hidePanels() {
        Iterator<LayoutTable> iterator = panels.j();
        while (iterator.hasNext()) {
            iterator.next().setVisible(false);
        }
    }

    @Override
    public final void playEntrance() {
        Iterator<LayoutTable> iterator = panels.j();
        int index = 0;
        float delay = 0;
        while (iterator.hasNext()) {
            LayoutTable panel = iterator.next();
            // The delay grows by 0.2 seconds per panel after the first: with three panels they
            // start at 0, 0.2 and 0.4.
            if (index != 0) {
                delay += 0.2f;
            }

            panel.setOrigin(1);
            panel.getColor().M = 0;
            // Copied into a final local because index keeps changing and the runnable reads it
            // later.
            final int itemIndex = index;
            panel.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay),
                    com.badlogic.gdx.h.a.a.a_2.a(0, 90, 0.09f, com.badlogic.gdx.math.Interpolation.f),
                    com.badlogic.gdx.h.a.a.a_2.a(0, -90, 0.21000001f, com.badlogic.gdx.math.Interpolation.d),
                    com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                        @Override
                        public final void run() {
                            int i = itemIndex;
                            // Positions 0 to 3 get their own sound; position 4 and every later one
                            // all play panelSound5.
                            if (i == 0) {
                                app.loader.audio.sounds.panelSound1.play(true);
                                return;
                            } else if (i == 1) {
                                app.loader.audio.sounds.panelSound2.play(true);
                                return;
                            } else if (i == 2) {
                                app.loader.audio.sounds.panelSound3.play(true);
                                return;
                            } else if (i == 3) {
                                app.loader.audio.sounds.panelSound4.play(true);
                                return;
                            } else {
                                app.loader.audio.sounds.panelSound5.play(true);
                                return;
                            }
                        }
                    })));

            // Runs alongside the first chain and takes delay as the duration of its first step, so
            // its second part begins when this panel's turn comes; the c arguments, +3 then -3,
            // sum to zero.
            panel.addAction(
                    com.badlogic.gdx.h.a.a.a_2.a(
                            com.badlogic.gdx.h.a.a.a_2.c(3, 3, delay, com.badlogic.gdx.math.Interpolation.a),
                            com.badlogic.gdx.h.a.a.a_2.b(
                                    com.badlogic.gdx.h.a.a.a_2.a(true),
                                    com.badlogic.gdx.h.a.a.a_2.c(-3, -3, 0.3f, com.badlogic.gdx.math.Interpolation.d),
                                    com.badlogic.gdx.h.a.a.a_2.d(1.0f, 0.3f, com.badlogic.gdx.math.Interpolation.d))));
            index++;
        }

        // onFinish runs 0.4 seconds after the last panel's start: with three panels at 0.4 + 0.4 =
        // 0.8 seconds, with none at 0.4.
        addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(delay + 0.3f + 0.1f),
                com.badlogic.gdx.h.a.a.a_2.a(onFinish)));
    }

    @Override
    public final void setOnFinished(Runnable runnable) {
        onFinish = runnable;
    }

    public final void dispose() {

    }
}
