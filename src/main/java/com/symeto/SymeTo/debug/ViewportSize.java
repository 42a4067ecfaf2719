package com.symeto.SymeTo.debug;

public final class ViewportSize {
  public float width;
  public float height;
  public float diagonal;
  /**
   * The diagonal, under the name the bombs take it by: a point this far off along an axis lies
   * beyond the field wherever it starts.
   */
  public float offset;
  /** Width of the field all stages are laid out on (baseWidth). */
  public static final float WIDTH = 960f;

  public static float designWidth = 960;
  public static float designHeight = 540;
  private static float baseWidth = 960;
  private static float maxHeight = 720;

  public ViewportSize() {
    width = baseWidth;
    // Screens narrower than 16:9 get a taller viewport, capped at maxHeight.
    height = (float) com.badlogic.gdx.i.b.c() /
        (float) com.badlogic.gdx.i.b.b() <
        16f / 9f ? Math.min(Math.round(width *
            (float) com.badlogic.gdx.i.b.b() /
            (float) com.badlogic.gdx.i.b.c()), maxHeight) : 540f;

    // For the 960 by 540 design size this is about 1101.4.
    diagonal = (float) Math.sqrt(width * width + height * height);
    offset = diagonal;
  }

  public ViewportSize(float width, float height) {
    this.width = width;
    this.height = height;
    diagonal = (float) Math.sqrt(width * width + height * height);
    offset = diagonal;
  }

}
