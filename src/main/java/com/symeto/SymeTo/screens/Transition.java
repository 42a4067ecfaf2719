package com.symeto.SymeTo.screens;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.h.a.i;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

/** Plays transition animations on a stage. */
public abstract class Transition extends StageBase {
  private h stage = null;
  /** Duration of the transition; 0 means the animation's default is used. */
  private float duration = 0;

  // Transition constants
  private final float initialDelay = 0.5F;
  private final int tileSize = 50;
  private final float endDelay = 0.5F;
  private float staggerDuration = 3F;

  /**
   * These are the values playOut and playIn switch on; any other int matches no case, so nothing
   * plays and the callback never runs.
   */
  public static final class Kind {
    protected Kind() {}

    public static final int FADE = 1;
    public static final int ZOOM = 2;
    public static final int SCATTER = 3;
  }

  Transition() {}

  private GameScreen game;
  private o region;

  public Transition(GameScreen game) {
    super(game);
    this.game = game;
    this.region = game.loader.host.display.region;
  }

  final void setRegion(o region) {
    this.region = region;
  }

  /** The region the transitions cover the stage with; the menu's shade is drawn with it too. */
  protected final o getRegion() {
    return region;
  }

  protected final void setStage(h stage) {
    this.stage = stage;
  }

  /**
   * Sets .25, which matches the fade and zoom fallback, but scatter then also uses .25 instead of
   * its own fallback of staggerDuration / 2 = 1.5.
   */
  public final void resetDuration() {
    duration = .25F;
  }

  public final void startTransition(int kind, final Runnable r) {
    switch (kind) {
      case Kind.FADE:
        {
          // Thrown before anything is built or added, so setStage has to be called before any
          // animation.
          if (stage == null)
            throw new Error("Need to set a transition stage before calling the animation!");
          com.badlogic.gdx.h.a.b.e e = new com.badlogic.gdx.h.a.b.e(region);
          e.setTouchable(i.disabled);
          e.toFront();
          // A duration of 0 means unset, so the fade falls back to .25.
          float dur = duration == 0 ? .25F : duration;
          e.setFillParent(true);
          if (r == null) e.addAction(a_2.a(dur, com.badlogic.gdx.math.Interpolation.d));
          else e.addAction(a_2.a(a_2.a(dur, com.badlogic.gdx.math.Interpolation.d), a_2.a(r)));
          stage.a(e);
          break;
        }
      case Kind.ZOOM:
        zoomOut(r);
        break;
      case Kind.SCATTER:
        scatterOut(r);
        break;
    }
  }

  public final void transitionTo(int kind, final Runnable r) {
    switch (kind) {
      case Kind.FADE:
        fadeToColor(r);
        break;
      case Kind.ZOOM:
        zoomIn(r);
        break;
      case Kind.SCATTER:
        scatterIn(r);
        break;
    }
  }

  /**
   * Plays the out animation with no completion callback.
   */
  public final void playOut(int kind) {
    startTransition(kind, null);
  }

  private void fadeToColor(final Runnable r) {
    if (stage == null)
      throw new Error("Need to set a transition stage before calling the animation!");
    com.badlogic.gdx.h.a.b.e e = new com.badlogic.gdx.h.a.b.e(region);
    e.setTouchable(i.disabled);
    e.toFront();
    e.setColor(Colors.clearWhite);
    float dur = duration == 0 ? .25F : duration;
    e.setFillParent(true);
    if (r == null) e.addAction(a_2.b(dur, com.badlogic.gdx.math.Interpolation.d));
    else e.addAction(a_2.a(a_2.b(dur, com.badlogic.gdx.math.Interpolation.d), a_2.a(r)));
    stage.a(e);
  }

  private void zoomIn(final Runnable r) {
    if (stage == null)
      throw new Error("Need to set a transition stage before calling the animation!");
    LayoutTable t = new LayoutTable(game);
    t.clip = true;
    com.badlogic.gdx.utils.c.d c = (com.badlogic.gdx.utils.c.d) stage.b;
    final float width = c.c, height = c.b;
    // The two extra tiles plus the inclusive loop bounds give cols + 1 columns, so the grid
    // overshoots the stage. For example, width 800 gives cols 18 and 19 columns, which is 950
    // wide.
    final int cols = (int) (width / tileSize) + 2;
    final int rows = (int) (height / tileSize) + 2;
    float dur = duration == 0 ? .25F : duration;
    for (int i = 0; i <= cols; i++) {
      for (int j = 0; j <= rows; j++) {
        // aplay a transition effect
        com.badlogic.gdx.h.a.b.e d = new com.badlogic.gdx.h.a.b.e(region);
        t.add(d).width(tileSize).height(tileSize);
        d.setScale(0F, 0F);
        // The origin is the centre of each 50 by 50 cell, so scaling is anchored on the tile's
        // middle.
        d.setOrigin(tileSize / 2F, tileSize / 2F);
        if (i == 0 && j == rows && r != null) {
          // The delay (cols - i + j) / (rows + cols) * dur runs from 0 at i = cols, j = 0 up to
          // the full dur at i = 0, j = rows, so the callback tile starts last. With cols 18, rows
          // 14 and dur .25, tile i = 9, j = 7 waits 16 / 32 * .25 = .125.
          d.addAction(a_2.a(a_2.a(((float) (cols - i + j)) / (rows + cols) * dur), a_2.c(1.1F, 1.1F, .1F, com.badlogic.gdx.math.Interpolation.d), a_2.a(r)));
        } else {
          d.addAction(a_2.a(a_2.a(((float) (cols - i + j)) / (rows + cols) * dur), a_2.c(1.1F, 1.1F, .1F, com.badlogic.gdx.math.Interpolation.d)));
        }
      }
      t.row();
    }
    stage.a(t);
  }

  private void zoomOut(final Runnable r) {
    if (stage == null)
      throw new Error("Need to set a transition stage before calling the animation!");
    LayoutTable t = new LayoutTable(game);
    t.clip = true;
    com.badlogic.gdx.utils.c.d c = (com.badlogic.gdx.utils.c.d) stage.b;

    final float width = c.c, height = c.b;
    final int cols = (int) (width / tileSize) + 2;
    final int rows = (int) (height / tileSize) + 2;
    float dur = duration == 0 ? .25F : duration;

    for (int i = 0; i <= cols; i++) {
      for (int j = 0; j <= rows; j++) {
        // aplay a transition effect
        com.badlogic.gdx.h.a.b.e d = new com.badlogic.gdx.h.a.b.e(region);
        t.add(d).width(tileSize).height(tileSize);
        d.setScale(1.1F, 1.1F);
        d.setOrigin(tileSize / 2F, tileSize / 2F);
        // This uses the same delay rule as zoomIn, so the callback is attached to the tile with
        // the full dur delay.
        if (i == 0 && j == rows && r != null) {
          d.addAction(a_2.a(a_2.a(((float) (cols - i + j)) / (rows + cols) * dur),
              a_2.c( -1.1F,  -1.1F, .1F, com.badlogic.gdx.math.Interpolation.d),
              a_2.a(r),
              a_2.b()));
        } else {
          d.addAction(a_2.a(a_2.a(((float) (cols - i + j)) / (rows + cols) * dur),
              a_2.c( -1.1F,  -1.1F, .1F, com.badlogic.gdx.math.Interpolation.d),
              a_2.b()));
        }
      }
      t.row();
    }
    stage.a(t);
  }

  // Shuffle the tile order and scale the tiles in
  private void scatterIn(final Runnable r) {
    if (stage == null)
      throw new Error("Need to set a transition stage before calling the animation!");
    LayoutTable t = new LayoutTable(game);
    t.clip = true;
    com.badlogic.gdx.utils.c.d c = (com.badlogic.gdx.utils.c.d) stage.b;
    final float width = c.c, height = c.b;
    final int cols = (int) (width / tileSize) + 2;
    final int rows = (int) (height / tileSize) + 2;
    // Scatter has its own fallback: staggerDuration / 2 = 1.5 instead of .25.
    float dur = duration == 0 ? staggerDuration / 2F : duration;
    // This equals the number of tiles in the grid. Because cols and rows are at least 2 for
    // non-negative sizes, count is at least 9 and count - 1 is never zero below.
    int count = (cols + 1) * (rows + 1);
    com.badlogic.gdx.utils.a_2<Integer> list = new com.badlogic.gdx.utils.a_2<Integer>();
    for (int i = 0; i < count; i++)list.a(Integer.valueOf(i));
    list.i();
    for (int i = 0; i <= cols; i++) {
      for (int j = 0; j <= rows; j++) {
        // aplay a transition effect
        com.badlogic.gdx.h.a.b.e d = new com.badlogic.gdx.h.a.b.e(region);
        t.add(d).width(tileSize).height(tileSize);
        d.setScale(0F, 0F);
        d.setOrigin(tileSize / 2F, tileSize / 2F);
        int n = list.b();
        // Run the callback on the tile with the longest delay
        if (n == count - 1 && r != null) {
          d.addAction(a_2.a(a_2.a(
            com.badlogic.gdx.math.Interpolation.e.apply(((float) n) / (count - 1)) * dur),
            a_2.c(1.1F, 1.1F, .1F, com.badlogic.gdx.math.Interpolation.d),
            a_2.a(r)));
        } else {
          d.addAction(a_2.a(a_2.a(
            com.badlogic.gdx.math.Interpolation.e.apply(((float) n) / (count - 1)) * dur),
            a_2.c(1.1F, 1.1F, .1F, com.badlogic.gdx.math.Interpolation.d)));
        }
      }
      t.row();
    }
    stage.a(t);
  }

  // Shuffle the tile order and scale the tiles out
  private void scatterOut(final Runnable r) {
    if (stage == null)
      throw new Error("Need to set a transition stage before calling the animation!");
    LayoutTable t = new LayoutTable(game);
    t.clip = true;
    com.badlogic.gdx.utils.c.d c = (com.badlogic.gdx.utils.c.d) stage.b;
    final float width = c.c, height = c.b;
    final int cols = (int) (width / tileSize) + 2;
    final int rows = (int) (height / tileSize) + 2;
    float dur = duration == 0 ? staggerDuration / 2F : duration;
    int count = (cols + 1) * (rows + 1);
    com.badlogic.gdx.utils.a_2<Integer> list = new com.badlogic.gdx.utils.a_2<Integer>();
    for (int i = 0; i < count; i++)list.a(Integer.valueOf(i));
    list.i();
    for (int i = 0; i <= cols; i++) {
      for (int j = 0; j <= rows; j++) {
        // aplay a transition effect
        com.badlogic.gdx.h.a.b.e d = new com.badlogic.gdx.h.a.b.e(region);
        t.add(d).width(tileSize).height(tileSize);
        d.setScale(1.1F, 1.1F);
        d.setOrigin(tileSize / 2F, tileSize / 2F);
        int n = list.b();
        // Run the callback on the tile with the longest delay
        if (n == count - 1 && r != null) {
          d.addAction(a_2.a(a_2.a(com.badlogic.gdx.math.Interpolation.e.apply(((float) n) / (count - 1)) * dur),
              a_2.c( -1.1F,  -1.1F, .1F, com.badlogic.gdx.math.Interpolation.d),
              a_2.a(r),
              a_2.b()));
        } else {
          d.addAction(a_2.a(a_2.a(com.badlogic.gdx.math.Interpolation.e.apply(((float) n) / (count - 1)) * dur),
              a_2.c( -1.1F,  -1.1F, .1F, com.badlogic.gdx.math.Interpolation.d),
              a_2.b()));
        }
      }
      t.row();
    }
    stage.a(t);
  }
}
