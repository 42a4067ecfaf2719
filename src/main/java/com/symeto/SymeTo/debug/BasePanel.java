package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameConstants;

public abstract class BasePanel extends GameStage {
  public final CharacterFactory settings;
  // The stage's spec factory (paths) under the name spellcards.ShooterStage gives it; set in onStart.
  public com.symeto.SymeTo.l.effects.EffectFactory sourceFactory;

  public BasePanel(CharacterFactory settings) {
    super();
    this.settings = settings;
  }

  public abstract void buildExtra();

  @Override
  public final void addCreator(GameAssets assets) {
    assets.stageData.load(settings.primary);
    assets.stageData.load(settings.secondary);
  }

  @Override
  protected final void onStart() {
    // Both stage data entries were loaded in loadAssets, so they can be resolved here before any
    // init step runs.
    var primary = resolve(settings.primary);
    var secondary = resolve(settings.secondary);
    sourceFactory = paths;

    initState();
    initLayers();
    initInput();
    initInterface();

    spriteFactory.spawner.begin(this, primary);

    // Extras are built only after the spawner has begun with the primary data, and only when
    // neither noExtras nor skipExtra is set.
    if (! GameConstants.noExtras && ! skipExtra) {
      buildExtra();
    }

    spriteFactory.spawner.spawn(this,
        settings.createCharacter(game, this),
        secondary);

    spriteFactory.spawner.end(this);
    finishSetup();
  }

  /** Set by a stage that takes no extras: buildExtra is then skipped. */
  public boolean skipExtra;

  /**
   * Steps a stage may take before its script is laid out, in this order; by default a stage takes
   * none of them.
   */
  protected void initState() {
  }

  protected void initLayers() {
  }

  protected void initInput() {
  }

  protected void initInterface() {
  }

  /** The step a stage may take once its script is laid out; none by default. */
  protected void finishSetup() {
  }

  /**
   * Lays out the stage's script around its boss: begin opens the script and starts the first
   * track, spawn brings the boss in on the second track once the waves before it have run, end
   * closes the script.
   */
  public static final class ScriptSpawner {
    /** Frames a track takes to fade in. */
    public static final int FADE_FRAMES = 60;

    private static void playTrack(final GameStage stage, final com.symeto.SymeTo.Utils.MusicVolume track) {
      stage.addEvent(new com.symeto.SymeTo.timeline.EventSpawner() {
        @Override
        public com.symeto.SymeTo.timeline.TimelineEvent createEvent() {
          return stage.game.physicsWorld.waitFactory.obtainShot(stage.game, track, FADE_FRAMES,
              com.badlogic.gdx.math.Interpolation.a, stage);
        }
      });
    }

    public void begin(GameStage stage, com.symeto.SymeTo.Utils.MusicVolume track) {
      stage.beginScript();
      playTrack(stage, track);
    }

    public void spawn(final GameStage stage, final com.symeto.SymeTo.bullet.Bullet2 boss,
        com.symeto.SymeTo.Utils.MusicVolume track) {
      playTrack(stage, track);
      stage.addEvent(new com.symeto.SymeTo.timeline.EventSpawner() {
        @Override
        public com.symeto.SymeTo.timeline.TimelineEvent createEvent() {
          return stage.game.physicsWorld.trailFactory.wrap(boss);
        }
      });
    }

    public void end(GameStage stage) {
      stage.endScript();
    }
  }

  /** The script's spawner, under the name the stages' onStart reaches it by. */
  public static final class Spawners {
    public final ScriptSpawner spawner = new ScriptSpawner();
  }

  public final Spawners spriteFactory = new Spawners();
}
