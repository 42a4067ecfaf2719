/*
 * Defines a stage that loads two music tracks, plays the first, then runs a fixed timeline of
 * enemy waves built from pools of the three attack enemies. addCreator queues the two NamedAlpha
 * values with the loader, and onPrepare turns them into MusicVolume handles and sets the
 * background, clear colour, lives and delay. onStart readies the ship, builds one PoolFactory per
 * enemy type and feeds waves to sceneFactory with pauses between them. Each factory's reset calls
 * the enemy's computeAspectScale with a colour scheme, so an enemy taken from a pool is set up
 * afresh. The one-line methods at the end give GameStage steps the names that onStart and
 * onPrepare call.
 */
package com.symeto.spellpatterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;

public final class PatternStage extends GameStage {
  private MusicVolume musicA;
  private MusicVolume musicB;
  /**
   * The same final fields feed addCreator's queue calls and onPrepare's loadMusic calls, so each
   * track is loaded with the value it was queued under.
   */
  private final NamedAlpha primaryColor = GameConstants.STAGE_THEME;
  private final NamedAlpha secondaryColor = GameConstants.BOSS_THEME;

  @Override
  public void addCreator(GameAssets assets) {
    assets.loader.queue(secondaryColor);
    assets.loader.queue(primaryColor);
  }

  @Override
  public void onPrepare() {
    frameDelta = 1f;
    setBackground(game.content.backgrounds.firstStage);
    setClearColor(Colors.BlueGrays.slateLight);
    // Loads from the two values addCreator queued; onStart hands musicA to sprites.music.play at
    // stage start.
    musicA = loadMusic(primaryColor);
    musicB = loadMusic(secondaryColor);
    int bulletKind = StyledBullet.ColorKind.BLUE;
    lives = 3;
    ready = true;
    delay = 0.4f;
    previousSpell = game.content.cues.spellCard;
    playCue(game.content.cues.stageTitle, 35);
  }

  @Override
  public void onStart() {
    // Inside the anonymous factories, this is the factory, so self passes the stage and its game
    // to the enemy constructors.
    final PatternStage self = this;
    // Runs advanceCharacter, initCharacterCallbacks, then updateCharacters, in that order, through
    // the helpers at the bottom of the class.
    resetState();
    clearEnemies();
    clearBullets();

    final ColorScheme standardScheme = ColorScheme.STANDARD;
    final ColorScheme alternateScheme = ColorScheme.ALTERNATE;
    final PoolFactory aimedBurstEnemyFactory = new PoolFactory() {
      @Override public PatternEnemy newObject() {
        return new AimedBurstAttack(self.game, self);
      }
      // Reruns the enemy's full setup with the standard scheme on each reuse; the cast holds
      // because this factory's newObject creates only AimedBurstAttack.
      @Override public void reset(PatternEnemy enemy, int index) {
        ((AimedBurstAttack) enemy).computeAspectScale(standardScheme);
      }
    };
    final PoolFactory circlePatternFactory = new PoolFactory() {
      @Override public PatternEnemy newObject() {
        return new SpiralRingAttack(self.game, self);
      }
      // The spiral enemies are the only ones given the alternate scheme, which supplies their glow
      // and ring tint.
      @Override public void reset(PatternEnemy enemy, int index) {
        ((SpiralRingAttack) enemy).computeAspectScale(alternateScheme);
      }
    };
    final PoolFactory aimedSpreadEnemyFactory = new PoolFactory() {
      @Override public PatternEnemy newObject() {
        return new AimedSpreadAttack(self.game, self);
      }
      @Override public void reset(PatternEnemy enemy, int index) {
        ((AimedSpreadAttack) enemy).computeAspectScale(standardScheme);
      }
    };

    beginStage();
    sprites.music.play(this, musicA);

    // Waves run only when DEBUG is off and finished is false, while the music stop and finishStage
    // below run either way, so the stage still closes when its waves are skipped.
    if (!GameConstants.DEBUG && !finished) {
      beginWaves();

      // The first wave draws from the burst pool with spawn arguments 10, 20, 1, 0, two entry
      // moves queued before the spawn, and a path of two points at y 580, x -200 and 200.
      CyclicList<Vector2> points = new CyclicList<Vector2>();
      points.add(new Vector2(-200f, 580f));
      points.add(new Vector2(200f, 580f));
      sceneFactory.description = "Shoot directed danmaku from top";
      sceneFactory.addMove(renderer.enter(10f, 5f, 280f, 60, 60));
      sceneFactory.addMove(renderer.enter(10f, 5f, 260f, 60, 60));
      sceneFactory.spawn(aimedBurstEnemyFactory, 10, 20, 1, 0);
      sceneFactory.setPath(points);
      pause(80);

      sceneFactory.description = "Circle creator from top";
      sceneFactory.addMove(renderer.glide(0f, 400f, 50, 50, Interpolation.f));
      sceneFactory.addExit(renderer.exit(-400f, 120, 300, Interpolation.e));
      // A spiral enemy spawns at (0, 580) with one glide move and one exit move queued for it.
      sceneFactory.spawn(circlePatternFactory, 1, 0, 1, 0);
      sceneFactory.setPosition(new Vector2(0f, 580f));
      pause(80);

      sceneFactory.description = "3";
      // Two groups of spread enemies: a staggered one at center shifted by (-70, +20), i.e. (130,
      // 600), then a plain one at center itself, (200, 580).
      final Vector2 center = new Vector2(200f, 580f);
      sceneFactory.addMove(renderer.enter(5f, 5f, 270f, 40, 40));
      sceneFactory.spawnStaggered(aimedSpreadEnemyFactory, 5, 20, 1, 0, 0);
      sceneFactory.setPosition(new Vector2(center.a - 70f, center.b + 20f));
      sceneFactory.addMove(renderer.enter(5f, 5f, 270f, 40, 40));
      sceneFactory.spawn(aimedSpreadEnemyFactory, 5, 20, 1, 0);
      sceneFactory.setPosition(center);
      pause(80);

      // A fresh list is built for each path instead of clearing the old one, so a list already
      // passed to setPath is never changed afterward.
      points = new CyclicList<Vector2>();
      points.add(new Vector2(-200f, 580f));
      points.add(new Vector2(200f, 580f));
      sceneFactory.description = "Shoot directed danmaku from top";
      sceneFactory.addMove(renderer.enter(10f, 5f, 280f, 60, 60));
      sceneFactory.addMove(renderer.enter(10f, 5f, 260f, 60, 60));
      sceneFactory.spawn(aimedBurstEnemyFactory, 10, 20, 1, 0);
      sceneFactory.setPath(points);
      pause(80);

      points = new CyclicList<Vector2>();
      points.add(new Vector2(-180f, 580f));
      points.add(new Vector2(180f, 580f));
      sceneFactory.description = "Circle creator from top";
      sceneFactory.addMove(renderer.glide(0f, 400f, 50, 50, Interpolation.f));
      sceneFactory.addExit(renderer.exit(-400f, 120, 300, Interpolation.e));
      // Spawn count argument 2 this time, on a path at x -180 and 180, followed by a longer pause
      // of 120.
      sceneFactory.spawn(circlePatternFactory, 2, 0, 1, 0);
      sceneFactory.setPath(points);
      pause(120);

      points = new CyclicList<Vector2>();
      points.add(new Vector2(0f, 580f));
      sceneFactory.description = "Shoot directed danmaku from top";
      sceneFactory.addMove(renderer.enter(10f, 5f, 280f, 60, 60));
      sceneFactory.addMove(renderer.enter(10f, 5f, 260f, 60, 60));
      sceneFactory.spawn(aimedBurstEnemyFactory, 10, 20, 1, 0);
      sceneFactory.setPath(points);
      // The last burst wave uses a one-point path at (0, 580) and the longest pause; with the
      // earlier pauses of 80, 80, 80, 80 and 120, the waves wait 800 in all before endWaves.
      pause(360);

      endWaves();
    }
    sprites.music.stop(this);
    finishStage();
  }

  // ---- this stage's names for GameStage's steps ----

  /** Whether the stage has been played through; its waves are then skipped. */
  public boolean finished;

  /** The background colour (setBackgroundColor). */
  public final void setClearColor(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  /** The ship is brought in (advanceCharacter). */
  public final void resetState() {
    advanceCharacter();
  }

  /** The ship's callbacks are set (initCharacterCallbacks). */
  public final void clearEnemies() {
    initCharacterCallbacks();
  }

  /** The ships are brought up to date (updateCharacters). */
  public final void clearBullets() {
    updateCharacters();
  }

  /** Shows the background effects (showEffect). */
  public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
    showEffect(background);
  }
}
