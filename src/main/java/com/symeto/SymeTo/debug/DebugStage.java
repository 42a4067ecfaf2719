/*
 * Draws a debug overlay on top of a game scene. It has a show/hide button for a row of buttons
 * that flip debug flags, zoom the camera and go back to the menu, plus a table of frames per
 * second, the scene's render and update counts and the renderer's flush count. The constructor
 * lays the widgets into two PrioritizedActor instances that share one StretchViewport over the
 * given camera. Each frame, a(float) refreshes the four value labels and then draws both actors.
 * The button row's visibility and the zoom level are static, so each new DebugStage starts as the
 * last one was left.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.g;
import com.badlogic.gdx.r;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.graphics.viewport.StretchViewport;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class DebugStage implements r {
  private GameScreen game;
  private l bundle;

  private m renderer;

  private GameStage scene;
  private CameraViewport camera;
  private StretchViewport viewport;
  PrioritizedActor stage;
  private com.badlogic.gdx.h.a.h overlay;

  private h fpsValue;
  private h renderCountValue;
  private h updateCountValue;
  private h flushCountValue;

  /**
   * Static, so a new debug stage shows or hides the button row as the previous one last did.
   */
  private static boolean debugVisible;
  /**
   * Kept between -5 and 20 by the zoom buttons. 0 means zoom 1, and the value outlives any single
   * instance.
   */
  private static int zoomLevel = 0;

  public DebugStage(GameScreen game, CameraViewport camera, GameStage scene) {
    this.game = game;
    var loader = game.loader;
    bundle = loader.strings.bundle;
    renderer = game.renderer;

    this.scene = scene;
    this.camera = camera;

    // Reapplies the stored level to the new camera before the viewport is built on it, so zoom
    // carries over when the scene is replaced.
    applyZoom(zoomLevel);

    viewport = new StretchViewport(camera);

    // Both actors share the viewport and renderer. stage holds the buttons and is updated and
    // drawn each frame, while overlay holds the stats and is only drawn.
    stage = new PrioritizedActor(viewport, renderer, 2);
    overlay = new PrioritizedActor(viewport, renderer, 2);

    var buttonLayout = new LayoutTable(this.game);
    buttonLayout.e = true;
    buttonLayout.r = 10;

    var showHideButton = new DebugButton(
        this.game,
        bundle.a("debugStage-showHideButtonLabel"));

    buttonLayout.c(showHideButton)
        .a(50)
        .g(10)
        .f(10);

    stage.a(buttonLayout);

    var debugButtons = new LayoutTable(this.game);
    debugButtons.r = 10;
    // The row is nested in buttonLayout after the show/hide button, so that button stays in place
    // whatever the row's visibility.
    debugButtons.setVisible(debugVisible);
    buttonLayout.c(debugButtons);

    var debugGameButton = new DebugButton(
        game,
        bundle.a("debugStage-toggleDebugGameButtonLabel"));

    debugButtons.c(debugGameButton)
        .a(50)
        .g(10)
        .f(10);

    var debugUIButton = new DebugButton(
        game,
        bundle.a("debugStage-toggleDebugUIButtonLabel"));

    debugButtons.c(debugUIButton)
        .a(50)
        .g(10)
        .f(10);

    var zoomOutButton = new DebugButton(game, bundle.a("debugStage-zoomOutButtonLabel"));

    debugButtons.c(zoomOutButton)
        .a(50)
        .g(10)
        .f(10);

    var zoomInButton = new DebugButton(game, bundle.a("debugStage-zoomInButtonLabel"));

    debugButtons.c(zoomInButton)
        .a(50)
        .g(10)
        .f(10);

    var toMenuButton = new DebugButton(game, bundle.a("debugStage-goToMenuButtonLabel"));

    debugButtons.c(toMenuButton)
        .a(50)
        .g(10)
        .f(10);

    // Lets the anonymous listeners below reach this instance, since inside them `this` is the
    // listener.
    var debugStage = this;

    showHideButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        // The widget is set from the flag before the flag flips, so the two stay in step. For
        // example, a hidden row (false) gets setVisible(true) and the flag becomes true.
        debugButtons.setVisible(! debugVisible);
        debugVisible = ! debugVisible;
        return true;
      }
    });

    debugUIButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        // Flips the global flag. The button keeps no state of its own, so its label does not
        // change.
        GameConstants.debugUI = ! GameConstants.debugUI;
        return true;
      }
    });

    debugGameButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        GameConstants.debugGame = ! GameConstants.debugGame;

        return true;
      }
    });

    zoomOutButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        // Zooming out raises the level by one up to 20, which is zoom 1 + 20 * 0.1 = 3.0. Clicks
        // past that are ignored.
        if (zoomLevel < 20) {
          zoomLevel += 1;
          debugStage.applyZoom(zoomLevel);
        }
        return true;
      }
    });

    zoomInButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        // Zooming in lowers the level down to -5, which is zoom 1 - 5 * 0.1 = 0.5, the smallest
        // value reachable.
        if (zoomLevel > - 5) {
          zoomLevel -= 1;
          debugStage.applyZoom(zoomLevel);
        }
        return true;
      }
    });

    toMenuButton.addListener(new g() {
      @Override
      public boolean a(
          f event,
          float x,
          float y,
          int pointer,
          int button) {
        // Goes through the captured debugStage to reach the game, since no GameScreen reference is
        // in scope as a field of the listener.
        debugStage.game.startStage(false, false);
        return true;
      }
    });

    // One style, the stats font in white, is shared by all eight stat labels.
    h.a_2 fpsLabelStyle = new h.a_2(
        this.game.loader.fonts.statsFont,
        Palette.white);

    var fpsLabel = new h(
        bundle.a("debugStage-fpsLabel"),
        fpsLabelStyle);

    // Value labels start empty and get their text at the start of each a(float).
    fpsValue = new h("", fpsLabelStyle);

    var renderCountLabel = new h(
        bundle.a("debugStage-renderCountLabel"),
        fpsLabelStyle);

    renderCountValue = new h("", fpsLabelStyle);

    var updateCountLabel = new h(
        bundle.a("debugStage-updateCountLabel"),
        fpsLabelStyle);

    updateCountValue = new h("", fpsLabelStyle);

    var flushCountLabel = new h(
        bundle.a("debugStage-spriteBatchFlushesLabel"),
        fpsLabelStyle);

    flushCountValue = new h("", fpsLabelStyle);

    var statsLayout = new LayoutTable(this.game);
    statsLayout.c(80);
    statsLayout.d(10);
    statsLayout.r = 10;
    statsLayout.e = true;

    overlay.a(statsLayout);

    statsLayout.c(fpsLabel).k();
    statsLayout.c(fpsValue).k();

    statsLayout.o();

    statsLayout.c(renderCountLabel).k();
    statsLayout.c(renderCountValue).k();

    statsLayout.o();

    statsLayout.c(updateCountLabel).k();
    statsLayout.c(updateCountValue).k();

    statsLayout.o();

    statsLayout.c(flushCountLabel).k();
    statsLayout.c(flushCountValue).k();
  }

  /**
   * A LayoutTable holding one text label, whose background is swapped among three images as
   * pointer events arrive.
   */
  final class DebugButton extends LayoutTable {
    private DebugStage owner;

    private boolean expanded = false;
    n normalImage;
    n hoverImage;
    n pressedImage;

    DebugButton(GameScreen game, String label) {
      super(game);
      owner = DebugStage.this;

      h.a_2 labelStyle = new h.a_2(
          game.loader.fonts.buttonFont,
          Palette.white);

      h labelWidget = new h(label, labelStyle);

      c(labelWidget);

      // Each of the three images is built from its own one-by-one k filled with Palette.lightGray.
      var normalMap = new k(1, 1, k.c.RGBA8888);
      normalMap.a(Palette.lightGray);
      normalMap.a();
      normalImage = new n(
          new o(new com.badlogic.gdx.graphics.m(normalMap)));

      var hoverMap = new k(1, 1, k.c.RGBA8888);
      hoverMap.a(Palette.lightGray);
      hoverMap.a();
      hoverImage = new n(
          new o(new com.badlogic.gdx.graphics.m(hoverMap)));

      var pressedMap = new k(1, 1, k.c.RGBA8888);
      pressedMap.a(Palette.lightGray);
      pressedMap.a();
      pressedImage = new n(
          new o(new com.badlogic.gdx.graphics.m(pressedMap)));

      // Buttons start with the normal image until a pointer event swaps it.
      a(normalImage);

      // Without this the table would not receive the pointer events its listener reacts to.
      setTouchable(com.badlogic.gdx.h.a.i.enabled);

      var debugButton = this;

      addListener(new g() {
        // Pointer of the last touch-down, so that the hover image is not shown for it.
        private int pointer = 0;

        @Override
        public boolean a(
            f event,
            float x,
            float y,
            int pointer,
            int button) {
          // Remembers which pointer pressed so the enter callback can tell it apart from others.
          this.pointer = pointer;
          debugButton.a(debugButton.pressedImage);
          return true;
        }

        @Override
        public void exit(
            f event, float x, float y,
            int pointer,
            b_2 toActor) {

          // Leaving always restores the normal image, even while the press is still held.
          debugButton.a(debugButton.normalImage);
        }

        @Override
        public void a(
            f event,
            float x,
            float y,
            int pointer,
            b_2 fromActor) {

          // The field starts at 0, so pointer 0 never brings up the hover image, even before any
          // touch-down.
          if (this.pointer != pointer) {
            debugButton.a(debugButton.hoverImage);
          }
        }
      });

    }

  }

  /**
   * Maps a level to a camera zoom in steps of 0.1. Level 3 gives 1.3, and level -5 gives 0.5. The
   * parameter shadows the static field of the same name.
   */
  private void applyZoom(int zoomLevel) {
    var zoom = 1 + zoomLevel * 0.1f;
    camera.camera.m = zoom;
  }

  /**
   * These lifecycle callbacks have nothing to do for the overlay.
   */
  @Override
  public void a() {}

  @Override
  public void b() {}

  @Override
  public void c() {}

  @Override
  public void d() {}

  /**
   * Runs once per frame.
   */
  @Override
  public void a(float delta) {
    // Values are read before drawing so the numbers shown belong to this frame.
    fpsValue.setText(Integer.toString(com.badlogic.gdx.i.b.h()));
    renderCountValue.setText(Integer.toString(scene.renderFrames));
    updateCountValue.setText(Integer.toString(scene.updateFrames));
    flushCountValue.setText(Integer.toString(game.renderer.b));

    // The viewport is applied and its camera's f handed to the renderer before drawing, so both
    // actors draw in the debug viewport rather than the scene's.
    viewport.apply(false);
    renderer.a(viewport.camera.f);

    // Only stage is advanced by delta. overlay holds plain labels and is just drawn, after stage
    // so it lies on top.
    stage.a(delta);
    stage.a();
    overlay.a();
  }

  @Override
  public void a(int width, int height) {
    viewport.update(width, height, true);
  }

  @Override
  public void e() {
    stage.dispose();
  }

}
