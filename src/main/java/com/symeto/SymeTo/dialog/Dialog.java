/*
 * Shows a paged conversation as a PrioritizedActor: each page puts a portrait image, a name label
 * and a self-typing text label into LayoutTables nested under root. Dialog$1 loads currentLines
 * and lineIndex and shows the first portrait and name. Each advance shows the current page and
 * steps pageIndex, and an advance after the last page, made in WAITING_INPUT, runs the closing
 * action, which clears the text and ends in CLOSED. A tap on the full-screen tap area sets
 * inputReceived.
 */
package com.symeto.SymeTo.dialog;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.g;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.Replay.ReplayInputReader;
import com.symeto.SymeTo.Replay.ReplayOutputBuffer;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;
import com.rafaskoberg.gdx.typinglabel.TypingAdapter;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

public final class Dialog extends PrioritizedActor {
  private int margin = 15;
  int dialogHeight = 200;

  private LayoutTable overlayTop;
  private LayoutTable overlayBottom;

  public enum State {
    OPENING(), MIN_FRAMES_WAITING_1(), TYPING(), MIN_FRAMES_WAITING_2(), WAITING_INPUT(), CLOSING(), CLOSED();
  }

  public float fadeDuration = 0.4f;

  /**
   * Starts CLOSED; advance moves it to MIN_FRAMES_WAITING_1 or CLOSING, the typing label's end
   * callback to MIN_FRAMES_WAITING_2, and the closing action back to CLOSED.
   */
  public State state;

  public ReplayOutputBuffer replayData;
  public ReplayInputReader replayIndex;

  public float unitDuration = 0.15f;
  /**
   * The 1-based page the next advance shows; it is incremented after each page, so it sits one
   * past lines.count once the last page is up.
   */
  public int pageIndex;
  public DialogLines lines;

  public LayoutTable tapArea;

  d viewport;
  public LayoutTable root;

  private LayoutTable bodyPanel;
  private LayoutTable portraitPanel;

  private LayoutTable arrowTop;
  private LayoutTable arrowBottom;

  public e portrait;
  public e portraitImage;
  private LayoutTable imageHolder;
  private LayoutTable textHolder;

  private p layout;

  LayoutTable bodyText;
  LayoutTable typingText;

  /**
   * Set to 10 on entering either MIN_FRAMES_WAITING state, by advance or by the typing label's
   * end.
   */
  public float waitTimer = 0f;

  /** The parts under the names the open action reads them by: the text box takes the style's
   * background, the panel folds open, and the input blocker is the tap area. */
  public LayoutTable textBox;
  public LayoutTable panel;
  public LayoutTable inputBlocker;
  /** Total time of the opening fold; the same default as unitDuration. */
  public float openDuration = unitDuration;
  /** The lines and the first page set by the open action; Dialog$1 takes them over as lines and pageIndex. */
  public DialogLines currentLines;
  public int lineIndex;

  public boolean inputReceived = false;

  public Dialog(GameScreen game, d viewport, m batch) {
    super(viewport, batch, 3);
    this.viewport = viewport;

    this.lines = null;

    this.state = State.CLOSED;
    this.pageIndex = 0;

    this.tapArea = new LayoutTable(game);
    this.tapArea.fullScreen = true;

    overlayTop = new LayoutTable(game);
    overlayTop.fullScreen = true;
    overlayTop.setTouchable(i.disabled);

    overlayBottom = new LayoutTable(game);
    overlayBottom.fullScreen = true;
    overlayBottom.setTouchable(i.disabled);

    a(tapArea);
    a(overlayTop);
    a(overlayBottom);

    this.root = new LayoutTable(game);
    bodyPanel = new LayoutTable(game);
    portraitPanel = new LayoutTable(game);
    arrowTop = new LayoutTable(game);
    arrowBottom = new LayoutTable(game);

    overlayBottom.c(root).r().f().s().l();
    overlayTop.c(arrowTop).b(400f).s().g().r().k();
    overlayTop.c(arrowBottom).b(400f).s().g().r().m();

    portraitImage = new e();
    imageHolder = new LayoutTable(game);
    textHolder = new LayoutTable(game);
    bodyText = new LayoutTable(game);
    typingText = new LayoutTable(game);
    portrait = new e();

    // The image cell is a square of dialogHeight less two margins: 200 - 2 * 15 = 170.
    bodyPanel.c(imageHolder).e(margin).c(dialogHeight - margin * 2).b(dialogHeight - margin * 2);
    bodyPanel.c(textHolder).e(margin).q().e();

    portraitPanel.c(portrait).q().m().l().e(margin);

    textHolder.c(bodyText).f().r();
    textHolder.o();

    textHolder.c(typingText).e().q();

    layout = new p();

    layout.a(portraitImage);

    layout.a(bodyPanel);
    layout.a(portraitPanel);

    root.c(layout).e().q();
    root.i(true);
    // root starts scaled to zero on both axes, so the dialog is not seen until an action scales
    // it.
    root.setScaleX(0f);
    root.setScaleY(0f);
    this.textBox = bodyPanel;
    this.panel = root;
    this.inputBlocker = tapArea;

    tapArea.addListener(new g() {
      @Override
      public final boolean a(f event, float x, float y, int pointer, int button) {
        inputReceived = true;
        return true;
      }
    });
  }

  public final boolean isComplete() {
    // With lineIndex 1 and count 2, pages 1 and 2 are shown, pageIndex reaches 3, and 3 > 2 makes
    // the next advance close the dialog.
    return pageIndex > lines.count;
  }

  public final void advance() {
    if (isComplete()) {
      // Closing is allowed only from WAITING_INPUT; an advance after the last page in any other
      // state throws an Error.
      if (state == State.WAITING_INPUT) {
        state = State.CLOSING;

        // Fold the dialog away, then clear its text and release the tap area
        root.addAction(a_2.a(
          a_2.a(new Runnable() {
            @Override
            public void run() {
              // Set at run time, so the centre uses viewport.b as it is when closing starts; the
              // three timed steps after this split unitDuration 30/40/30, or 0.045 + 0.06 + 0.045
              // s at the default 0.15, and their first arguments total -1, as do their second.
              root.setOriginY(dialogHeight / 2);
              root.setOriginX(viewport.b / 2f);
            }
          }),
          a_2.c(-0.99f, 0f, unitDuration * 0.3f, com.badlogic.gdx.math.Interpolation.d),
          a_2.c(0f, -1.0f, unitDuration * 0.4f, com.badlogic.gdx.math.Interpolation.d),
          a_2.c(-0.01f, 0f, unitDuration * 0.3f, com.badlogic.gdx.math.Interpolation.d),
          a_2.a(new Runnable() {
            @Override
            public void run() {
              typingText.clear();
              bodyText.clear();

              // CLOSED and a non-touchable tap area come only at the end of the sequence, after
              // the text is cleared.
              state = State.CLOSED;
              tapArea.setTouchable(i.disabled);
            }
          })));
      } else {
        throw new Error("Cannot close Dialog in " + this.state + " state!");
      }
    } else {
      // Dialog$1 has already shown the first portrait and name while opening, so only the typed
      // text is replaced.
      if (this.state == State.OPENING) {
        showTypingText();
      } else {
        showPortrait();
        showTypingText();
        showBodyText();
      }

      // The page is shown before the increment, so isComplete turns true only after the last page
      // has been shown.
      pageIndex++;

      state = State.MIN_FRAMES_WAITING_1;
      waitTimer = 10f;
    }
  }

  private void showTypingText() {
    // Reads the text for pageIndex before advance increments it; when the label finishes typing,
    // its end callback moves state to MIN_FRAMES_WAITING_2.
    TypingLabel label = new TypingLabel(lines.getText(pageIndex), lines.defaultPortrait.style);

    label.setTypingListener(new TypingAdapter() {
      @Override
      public void end() {
        state = State.MIN_FRAMES_WAITING_2;
        waitTimer = 10f;
      }
    });

    label.setWrap(true);
    label.setAlignment(10);

    typingText.clear();
    typingText.c(label).e().q();
  }

  final void showBodyText() {
    h label = new h(lines.getName(pageIndex), lines.defaultPortrait.style);

    label.setWrap(true);
    label.setAlignment(10);

    bodyText.clear();
    bodyText.c(label).f().r();
  }

  final void showPortrait() {
    e image = new e(lines.getImage(pageIndex));
    imageHolder.clear();
    imageHolder.c(image).e().q();
  }

  /** Lays the panels out again after the portrait and box backgrounds were replaced. */
  public final void relayout() {
    portrait.c_();
    bodyPanel.c_();
    root.c_();
  }

  public final void hide() {
    portrait.clearActions();
    portrait.setVisible(false);
  }

  public static final class Dialog$1 implements Runnable {
    private Dialog dialog;

    public Dialog$1(Dialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public final void run() {
      // The open action hands the lines over as currentLines and lineIndex.
      if (dialog.currentLines != null) {
        dialog.lines = dialog.currentLines;
        dialog.pageIndex = dialog.lineIndex;
      }
      dialog.root.setOriginY(dialog.dialogHeight / 2);
      dialog.root.setOriginX(dialog.viewport.b / 2f);

      dialog.showPortrait();
      dialog.showBodyText();
    }
  }

  public static final class Dialog$2 implements Runnable {
    private Dialog dialog;

    public Dialog$2(Dialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public final void run() {
      dialog.advance();
    }
  }
}
