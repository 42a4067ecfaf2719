package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

/**
 * A button whose setChecked only records a highlight flag, which draw reads while the stage is a
 * selected SelectableButton.
 */
public class HighlightButton extends ToggleButton2 implements Toggleable {
  public float scale = 0.1f;
  private boolean selected = false;
  private boolean highlighted = false;
  public SoundPlayer toggleHandler;
  public Action callback;
  /** A second callback, set by the replay pause menu; run after callback on each click. */
  public Action onAction;
  public enum ClickMode {
    ANIMATED, INSTANT
  }
  public HighlightButton(GameScreen context, ClickMode clickMode, SoundPlayer toggleHandler) {
    super(context);
    setMode(clickMode);
    this.toggleHandler = toggleHandler;
  }
  public HighlightButton(GameScreen context,
          ClickMode clickMode, SoundPlayer toggleHandler,
          com.badlogic.gdx.h.a.b.a_2.a_3 skin) {
    super(context, skin);
    setMode(clickMode);
    this.toggleHandler = toggleHandler;
  }
  /**
   * The click mode as the release build's int: ANIMATED is 1, INSTANT 2 (the enum's ordinal + 1).
   */
  public HighlightButton(GameScreen context, int clickMode, SoundPlayer toggleHandler) {
    this(context, ClickMode.values()[clickMode - 1], toggleHandler);
  }
  public HighlightButton(GameScreen context, int clickMode, SoundPlayer toggleHandler,
          com.badlogic.gdx.h.a.b.a_2.a_3 skin) {
    this(context, ClickMode.values()[clickMode - 1], toggleHandler, skin);
  }
  /** Sets the button's style (the caller's name for setStyle). */
  public final void setMode(com.badlogic.gdx.h.a.b.a_2.a_3 style) {
    setStyle(style);
  }
  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
    var stage = getStage();
    // Only a SelectableButton stage with selected set counts. Then parentAlpha is ignored:
    // unhighlighted buttons draw at alpha 0 and highlighted ones at 1.
    boolean disabled = stage instanceof SelectableButton select && select.selected;
    if (disabled) {
      if (!highlighted) {
        super.draw(batch, 0.0f);
      } else {
        super.draw(batch, 1f);
      }
    } else {
      super.draw(batch, parentAlpha);
    }
  }
  @Override
  public final void setChecked(boolean check) {
    highlighted = check;
  }
  /**
   * Each constructor calls this once, so every button gets exactly one click listener.
   */
  private void setMode(final ClickMode mode) {
    Runnable onComplete = new Runnable() {
      @Override
      public void run() {
        // animating is cleared before the callback runs. A null callback just ends the click.
        animating = false;
        if(callback != null) {
          callback.run2();
        }
        if (onAction != null) {
          onAction.run2();
        }
      }
    };
    addListener(new com.badlogic.gdx.h.a.c.e() {
      @Override
      public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
        // The origin is recomputed on each click so it follows the button's current size.
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        animating = true;
        switch (mode) {
          case ANIMATED -> {
            // scale is reset on every click, so the third values are always 0.03, 0.06 and 0.01.
            // The first pairs sum to zero (0.1 − 0.15 + 0.05).
            scale = 0.1f;
            addAction(
              com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.c(0.1f, 0.1f, scale * 0.3f, com.badlogic.gdx.math.Interpolation.f),
                com.badlogic.gdx.h.a.a.a_2.c(-0.15f, -0.15f, scale * 0.6f, com.badlogic.gdx.math.Interpolation.e),
                com.badlogic.gdx.h.a.a.a_2.c(0.05f, 0.05f, scale * 0.1f, com.badlogic.gdx.math.Interpolation.f),
                com.badlogic.gdx.h.a.a.a_2.a(onComplete)
              )
            );
          }
          case INSTANT -> addAction(
            com.badlogic.gdx.h.a.a.a_2.a(onComplete)
          );
        }
        // The sound plays on every click in both modes. A null handler means silence.
        if (toggleHandler != null) {
          toggleHandler.playIfReady(true);
        }
      }
    });
  }
  public final void buildLayout(GameScreen context, com.badlogic.gdx.h.a.b.z drawable) {
    LayoutTable table = new LayoutTable(context);
    table.a((com.badlogic.gdx.h.a.c.g) null);
    c(table).n();
    table.c(drawable).i();
  }
  /**
   * Undoes init, but only while selected. clearActions also drops any click animation still
   * running.
   */
  public final void resolveDrawable() {
    if (selected) {
      setScale(1f, 1f);
      setColor(Colors.white);
      selected = false;
      animating = false;
      clearActions();
    }
  }
  public final void init() {
    // The guard stops repeated calls from stacking more endless pulses.
    if(!selected) {
      selected = true;
      animating = true;
      setOrigin(getWidth() / 2f, getHeight() / 2f);
      // Pulse the button endlessly while it is selected
      addAction(com.badlogic.gdx.h.a.a.a_2.b(
        com.badlogic.gdx.h.a.a.a_2.a(
          com.badlogic.gdx.h.a.a.a_2.c(0.05f, 0.05f, 0.25f, com.badlogic.gdx.math.Interpolation.d),
          com.badlogic.gdx.h.a.a.a_2.c(-0.05f, -0.05f, 0.25f, com.badlogic.gdx.math.Interpolation.d)
        )
      ));
    }
  }
  /** Set while a click or the selection pulse is animating the button. */
  public boolean animating;
  /** Set by owners on a button that is shown but no longer takes clicks. */
  public boolean locked;
  /** Set by the result windows once the replay this button saves has been saved. */
  public boolean saved;
  /** Kept true by its owners whenever the button is untouchable, false otherwise. */
  public boolean q;

  /** Makes the button ready to be shown: resting look, no click animation left, scale reset. */
  public final void prepare() {
    clearActions();
    setScale(1f, 1f);
    animating = false;
    resetState();
  }
  /** Puts the button back to its resting look; buttons with states of their own override it. */
  public void resetState() {
  }

  /** Shows the button highlighted (see setChecked). */
  public final void setHighlighted(boolean highlight) {
    setChecked(highlight);
  }

  /** Removes the button's content, so that a new label can be added in its place. */
  public final void clearContent(boolean unfocus) {
    a(unfocus);
  }

  /** Clears the button's content before the owner shows a busy or done state in it. */
  public final void setBusy(boolean unfocus) {
    a(unfocus);
  }
}
