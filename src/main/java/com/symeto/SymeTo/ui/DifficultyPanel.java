/*
 * Shows a difficulty badge as three stacked layers: a row that can hold a level icon, the
 * difficulty label image and an animated preview. The preview advances its frame counter once per
 * 60 Hz tick, using the panel's timer to collect elapsed time. After the last frame it holds for
 * two seconds and then restarts. setDifficulty swaps the label's style, and setColor tints the
 * label and the preview together.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public final class DifficultyPanel extends LayoutTable {
  public DrawableImage difficultyIcon;
  private final com.badlogic.gdx.h.a.c.n difficultyLabel;
  public DrawableImage animatedPreview;
  public float height;
  public float width;
  private LayoutTable row;
  private com.badlogic.gdx.h.a.c.n levelIcon;
  private DrawableImage levelCell;
  private GameScreen context;
  /**
   * The preview reaches this through owner; it adds each delta here and spends the total in 1/60 s
   * ticks.
   */
  float timer = 0;
  private DifficultyPanel(GameScreen context, boolean spin, byte i) {
    super(context);
    this.context = context;
    difficultyLabel = new com.badlogic.gdx.h.a.c.n(context.loader.theme.difficultyStyles.normal);
    width = context.loader.theme.difficultyStyles.normal.D;
    height = context.loader.theme.difficultyStyles.normal.C;
    difficultyIcon = new DrawableImage(difficultyLabel);
    row = new LayoutTable(context);
    var firstFrame = new com.badlogic.gdx.h.a.c.n(context.loader.theme.difficultyStyles.frames.a(0.0F));
    animatedPreview = new DrawableImage(firstFrame) {
      private final com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames;
      private final int frameCount;
      private DifficultyPanel owner;
      private boolean animating;
      private boolean started;
      private com.badlogic.gdx.h.a.c.n frameImage;
      private int pauseFrames, frame;
      private int steps;
      {
        this.owner = DifficultyPanel.this;
        // With spin false no frame ever advances, though the timer is still drained.
        this.animating = spin;
        this.started = false;
        this.frameImage = firstFrame;
        this.pauseFrames = 0;
        this.frame = 0;
        this.frames = context.loader.theme.difficultyStyles.frames;
        this.frameCount = (int) frames.c;
        this.steps = 30;
      }
      @Override
      public final void act(float delta) {
        owner.timer += delta;
        // Advance at a fixed 60 Hz step
        if (owner.timer >= 1f / 60f) {
          if (animating) {
            if (pauseFrames > 0) {
              pauseFrames--;
            } else {
              // frame/steps runs 0, 1/30 … 1. At frame 15 it is 0.5, so next is Interpolation.d's
              // value at 0.5, placed between 0 and frameCount.
              float next = com.badlogic.gdx.math.Interpolation.d.apply(0.0F, frameCount, (float) frame / steps);
              frameImage.a(frames.a(next));
              if (frame >= steps) {
                // After the tick for frame 30, the preview holds for 120 ticks, which is two
                // seconds at 60 Hz.
                pauseFrames = 60 * 2;
                frame = 0;
              } else {
                frame++;
              }
            }
            super.act(delta);
          }
          owner.timer -= 1f / 60f;
        }
      }
    };
    var stack = new com.badlogic.gdx.h.a.b.p();
    stack.a(row);
    stack.a(difficultyIcon);
    stack.a(animatedPreview);
    c(stack).n();
  }
  public DifficultyPanel(GameScreen context, boolean spin) {
    this(context, spin, (byte) 0);
  }
  public final void setDifficulty(com.symeto.SymeTo.debug.GameStage.Difficulty difficulty) {
    // Any level not listed here leaves the label as it was.
    switch (difficulty) {
      case EASY -> difficultyLabel.a(context.loader.theme.difficultyStyles.easy);
      case NORMAL -> difficultyLabel.a(context.loader.theme.difficultyStyles.normal);
      case HARD -> difficultyLabel.a(context.loader.theme.difficultyStyles.hard);
      case EASIEST -> difficultyLabel.a(context.loader.theme.difficultyStyles.easiest);
      case LUNATIC -> difficultyLabel.a(context.loader.theme.difficultyStyles.lunatic);
      default -> {
      }
    }
  }
  /** Lays the panel out again, as after setDifficulty changed its label. */
  public final void rebuild() {
    c_();
  }
  /**
   * Each call builds a new image and passes it to row, replacing the levelIcon and levelCell
   * references.
   */
  public final void addLevelIcon() {
    levelIcon = new com.badlogic.gdx.h.a.c.n(context.loader.theme.difficultyStyles.levelImage);
    levelCell = new DrawableImage(levelIcon);
    row.c(levelCell).n().f(3f).h(-3f);
  }
  @Override
  public final void setColor(com.badlogic.gdx.graphics.Color color) {
    difficultyIcon.setColor(color);
    animatedPreview.setColor(color);
  }
}
