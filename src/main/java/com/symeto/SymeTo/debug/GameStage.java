package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.PositionCalculator;
import com.symeto.SymeTo.anchors.SpawnPoints;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.callback.ValueListener;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.bullet.pattern.PatternEmitter;
import com.symeto.SymeTo.timeline.EventGroup;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.GameScreen;

/**
 * A scripted stage, run one frame at a time. A subclass names its assets in addCreator, sets the
 * scene up in onPrepare and lays out its script in onStart: spawners are placed on the open
 * sequence at the current frame, and waitFrames moves that frame on. Each updateStage then lets
 * every sequence fire the events that are due and updates the running events once.
 */
public abstract class GameStage {

  public enum Difficulty {
    EASIEST, EASY, NORMAL, HARD, LUNATIC;

    public final int getLevel() {
      return ordinal();
    }

    public final int level() {
      return ordinal();
    }

    /** The difficulty's name in the game's language, under the key "difficulty-" + its name. */
    public final String getName(GameScreen game) {
      return game.loader.localization.bundle.a("difficulty-" + name().toLowerCase(java.util.Locale.ROOT));
    }

    /** The difficulty's name in the game's language, as getName gives it. */
    public final String getDisplayName(GameScreen game) {
      return getName(game);
    }

    /** getName under the name the result panel calls. */
    public final String getLocalizedName(GameScreen game) {
      return getName(game);
    }

    /**
     * The result's score multiplier: half a point per level above the easiest (0, 0.5, 1, 1.5, 2),
     * which the result window counts up in tenths from 10.
     */
    public final float getMultiplier() {
      return ordinal() * 0.5f;
    }

    /** The difficulty's colour in the menus and texts: green, sky blue, yellow, red, magenta. */
    public final com.badlogic.gdx.graphics.Color getColor() {
      switch (this) {
        case EASIEST: return com.symeto.SymeTo.anchors.Colors.lightGreen;
        case EASY: return com.symeto.SymeTo.anchors.Colors.skyBlue;
        case NORMAL: return com.symeto.SymeTo.anchors.Colors.yellow;
        case HARD: return com.symeto.SymeTo.anchors.Colors.red;
        default: return com.symeto.SymeTo.anchors.Colors.magenta;
      }
    }

    /** getColor under the name the unlock conditions call. */
    public final com.badlogic.gdx.graphics.Color getLabel() {
      return getColor();
    }

    public static Difficulty fromLevel(int level) {
      return values()[level];
    }
  }

  public GameScreen game;
  public Difficulty difficulty;
  /** True where no player steers the stage (a replay or the title demo); SpiralStage skips its intro then. */
  public boolean replayMode;
  /** The spell card last started on the stage (ActionFactory3's spell start sets it). */
  public com.symeto.spellcard2.SpellCardAttack replay;
  /** Size of the play field the stage lays its script out on. */
  public ViewportSize stageSize;
  /** Viewport the stage is drawn through. */
  public CameraViewport viewport;
  /** The ships the player plays, in order; advanceCharacter builds them from characterDataList. */
  public com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.enemy.attack.PlayerShip> characters =
      new com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.enemy.attack.PlayerShip>();
  /** Told when the stage finishes; null while nobody listens. */
  public ValueListener finishListener;

  /**
   * Handed to the stage's sounds' play(boolean): they play only while it is true (as
   * drawCharacterInfo, which init copies into it after onPrepare).
   */
  public boolean sfxVolume = true;
  /** While false, the stage's character sounds and info are skipped. */
  public boolean drawCharacterInfo = true;
  /** Seconds the stage's entrances take to start; a stage sets it in onPrepare. */
  public float delay;
  public boolean ready;
  public int unusedCounter;

  /**
   * The stage's speed, as the stages set it (1: a world frame each 1/60 s of play; the slow-motion
   * tweens lower it). The screen runs updateStage once per getFrameDelta seconds.
   */
  public float frameDelta = 1f;
  /**
   * Hit-stop: while above 0, the screen counts these frames down instead of updating the stage.
   * An enemy's defeat sets it to hold the stage still for a moment.
   */
  public int freezeFrames;
  /** Stage frames run since onStart. */
  public int updateFrames;
  public boolean paused;

  /** The wave being built; nextWave starts a fresh one. */
  public PatternEmitter wave;
  /** The same wave as {@link #wave}, under the name some scripts use. */
  public PatternEmitter emitter;
  /** The same wave as {@link #wave}, under the names other scripts use; nextWave keeps them in step. */
  public PatternEmitter sceneFactory;
  public PatternEmitter spawnPlan;
  public PatternEmitter script;
  public PatternEmitter sequenceBuilder;
  public PatternEmitter pattern;

  /**
   * Named spawn points around the play field (off its edges), built from stageSize in init. The
   * scripts reach the same points under several names.
   */
  public SpawnPoints spawnPoints;
  public SpawnPoints points;
  public SpawnPoints spawnTables;
  public SpawnPoints spots;
  public SpawnPoints formations;
  public SpawnPoints tables;
  public SpawnPoints spawnManager;
  /** The spawn points under the name the enemies take their preset points by (boss7's SpellStage too). */
  public SpawnPoints presets;
  /** The spell cards' name for the same points (spellcard3/BossStage). */
  public SpawnPoints anchors;
  /** Turns percent offsets (-50..50 on each axis) into field positions; built in init. */
  public PositionCalculator positions;
  public PositionCalculator grid;
  public PositionCalculator gridLayout;
  public PositionCalculator vectors;
  /** The play field, centred on the origin, sized as stageSize. */
  public RectGenerator bounds;

  /**
   * Track played before the boss's own (null for none), as a stage sets it in onPrepare; bosses
   * show it before their spell.
   */
  public NamedAlpha previousSpell;
  /** The boss's track and its turns, set together in onPrepare by setSpell or its aliases. */
  public NamedAlpha currentSpell;
  public int spellTurns;
  /** The flag of onPrepare (ready) under the name the directed shooters' stage sets it by. */
  public boolean looping;
  /** Colour the stage's background is cleared to; it starts as the field's own (clearColor). */
  public com.badlogic.gdx.graphics.Color backgroundColor;

  /** Events running now; each is updated once per frame until it detaches. */
  protected final EventGroup events = new EventGroup();
  /** Every sequence ended so far, each asked once per frame for the events that are due. */
  protected final com.badlogic.gdx.utils.a_2<FrameScheduler> sequences =
      new com.badlogic.gdx.utils.a_2<FrameScheduler>();

  private FrameScheduler currentSequence;
  /** Frame of the open sequence at which the next spawner is placed; it starts at 1. */
  private int sequenceLength;
  /** Sequences left open by beginNestedSequence, with their frames, innermost last. */
  private final java.util.ArrayList<FrameScheduler> openSequences = new java.util.ArrayList<FrameScheduler>();
  private final java.util.ArrayList<Integer> openLengths = new java.util.ArrayList<Integer>();

  public GameStage() {
  }

  /** The game's stage-script steps (phases, scenes, sequence, ...), as the stages' onStart reach them. */
  public com.symeto.SymeTo.systems.spawning.SpawnSystem spriteFactory, sprites;

  /** The script's action makers (bullet motions, commands, spawns, spells); set in init. */
  public StageContent content, baseContent;

  /** The game's action factory, under the names the stages' scripts reach it by; set in init. */
  public com.symeto.SymeTo.actions.ActionFactory2 actions, tasks, stageActions, stageData;

  /** The box the script's dialogue lines are shown in (content.commands.showDialog); set in init. */
  public com.symeto.SymeTo.dialog.Dialog dialogBox;

  /** The play screen, which shows the tutorial's tips on dialogBox (intro ... outro); set by the play screen. */
  public com.symeto.SymeTo.debug.GameScreen quitHandler;

  /** The script waits here until target is removed from the stage. */
  public final void waitFor(final com.symeto.SymeTo.bullet.Bullet2 target) {
    waitUntil(new TimelineEvent.Predicate() {
      @Override
      public boolean test() {
        return target.isRemoved();
      }
    });
  }

  /** Queues the assets this stage needs; called before the stage is loaded. */
  public abstract void addCreator(GameAssets assets);

  /** Sets music, background and flags; runs before onStart. */
  public abstract void onPrepare();

  /** Builds the stage's script. */
  protected abstract void onStart();

  /**
   * Joins the stage to the game and runs onPrepare and onStart, so that the script stands before
   * the first updateStage. finishListener, which may be null, is told when the stage ends; replay
   * is true where no player steers the stage (a replay or the title demo).
   */
  public void init(GameScreen game, CameraViewport viewport,
      com.badlogic.gdx.utils.a_2<CharacterDef> characters, Difficulty difficulty,
      ViewportSize stageSize, ValueListener finishListener, boolean replay) {
    this.game = game;
    this.viewport = viewport;
    this.characterDataList = characters;
    this.difficulty = difficulty;
    this.stageSize = stageSize;
    this.finishListener = finishListener;
    this.replayMode = replay;
    spawnPoints = new SpawnPoints(stageSize);
    points = spawnPoints;
    spawnTables = spawnPoints;
    spots = spawnPoints;
    formations = spawnPoints;
    tables = spawnPoints;
    spawnManager = spawnPoints;
    presets = spawnPoints;
    anchors = spawnPoints;
    positions = new PositionCalculator(stageSize);
    grid = positions;
    gridLayout = positions;
    vectors = positions;
    randomizer = positions;
    timing = captions = positions;
    size = stageSize;
    texts = positions;
    spells = positions;
    bounds = new RectGenerator(new Vector2(0f, 0f), stageSize.height, stageSize.width);
    viewport.setBounds(stageSize);
    areas = new Areas(stageSize);
    outline = areas;
    body = new Body(areas);
    spriteSet = areas;
    arena = areas;
    playfield = areas;
    playArea = areas;
    field = areas;
    area = areas;
    center = areas.center;
    defaultFocus = areas.center;
    layout = positions;
    screen = game;
    spriteFactory = sprites = game.spawnSystem;
    effects = spriteFactory;
    events.steps = spriteFactory.phases;
    spawnManager.sequence = spriteFactory.phases;
    spawnManager.spawner = spriteFactory.spawner;
    content = baseContent = new StageContent(game);
    actions = tasks = stageActions = stageData = game.physicsWorld;
    // The tips and dialogs take a viewport of their own, of the field's size with its camera on its
    // middle, where the enemy indicator places itself; the field's camera stands on the field's centre.
    dialogBox = new com.symeto.SymeTo.dialog.Dialog(game,
        new com.symeto.SymeTo.graphics.viewport.ScaledViewport(game.saveManager.settings).setBounds(stageSize), game.batch);
    paths = new com.symeto.SymeTo.l.effects.EffectFactory(game.waveSystem.options);
    patternFactory = paths;
    moves = paths;
    renderer = paths;
    effectFactory = paths;
    movements = paths;
    shapes = paths;
    behaviors = game.physicsWorld;
    entryFactory = paths;
    spawnHooks = paths;
    builder = paths;
    assets = game;
    random = game.random;
    // The effects the player characters leave where they die (bindKey, attach, attachSprite,
    // setScene with onUpdate false): the stage's is the player explosion; DummyCreator's own the
    // dummy-summon burst.
    hud = bossHud = marker = pauseKey = bossBackdrop = spellBackground = game.loader.effects.soundI;
    game.inputHandler.keys.special = game.loader.effects.clipU;
    // The stage's scrolling map: the default one until the stage's set-up names its own; a map
    // transition scrolls the next one in over a field's height.
    mapBackground = new com.symeto.SymeTo.background.DanmakuItem(game, game.batch, stageSize);
    mapTransition.config.mapHeight = bounds.height;
    showEffect(game.content.backgrounds.defaultLayer);
    nextWave();
    onPrepare();
    takeSetupAliases();
    volume = drawCharacterInfo;
    sfxVolume = drawCharacterInfo;
    soundVolume = drawCharacterInfo;
    effectVolume = drawCharacterInfo;
    soundSource = drawCharacterInfo;
    soundPosition = drawCharacterInfo;
    sfxChannel = drawCharacterInfo;
    audioSource = drawCharacterInfo;
    source = drawCharacterInfo;
    soundPan = drawCharacterInfo;
    anchor = drawCharacterInfo;
    origin = drawCharacterInfo;
    trackId = drawCharacterInfo;
    spellHandle = drawCharacterInfo;
    score = drawCharacterInfo;
    explosionStyle = drawCharacterInfo;
    explosionVolume = drawCharacterInfo;
    bgm = drawCharacterInfo;
    killScore = unusedCounter;
    spawnFlag = unusedCounter;
    themeColor = unusedCounter;
    spellBonus = unusedCounter;
    bonus = unusedCounter;
    enemyGroup = unusedCounter;
    enemyLayer = unusedCounter;
    opacity = unusedCounter;
    subsystem = unusedCounter;
    layer = unusedCounter;
    lives = unusedCounter;
    bonusCount = unusedCounter;
    scoreValue = unusedCounter;
    speedFactor = unusedCounter;
    spellDuration = unusedCounter;
    spawnRate = unusedCounter;
    spellCount = unusedCounter;
    onStart();
  }

  public final void initialize(GameScreen game, CameraViewport viewport,
      com.badlogic.gdx.utils.a_2<CharacterDef> characters, Difficulty difficulty,
      ViewportSize stageSize, ValueListener finishListener, boolean replay) {
    init(game, viewport, characters, difficulty, stageSize, finishListener, replay);
  }

  public final void setFinishListener(ValueListener listener) {
    this.finishListener = listener;
  }

  /** The map (and its layers' fades) the stage's background shows; null while none is shown. */
  public EffectQueue effectQueue;
  /** The stage's background, which drawStage draws under the objects; built in init. */
  public com.symeto.SymeTo.background.DanmakuItem mapBackground;

  /** Shows target's map as the stage's background at once, in place of any shown before. */
  public void showEffect(EffectQueue target) {
    this.effectQueue = target;
    mapBackground.show(target);
  }

  public final Difficulty getDifficulty() {
    return difficulty;
  }

  /** Seconds one stage frame lasts at the stage's speed. */
  public final float getFrameDelta() {
    return 1f / 60f / frameDelta;
  }

  public final boolean isFrozen() {
    takeFreezeAliases();
    return freezeFrames > 0;
  }

  public final void decrementFreezeFrames() {
    freezeFrames--;
  }

  /**
   * One stage frame: every sequence fires the events due on it, then all running events are
   * updated once.
   */
  public void updateStage() {
    if (paused) {
      return;
    }
    updateFrames++;
    frameCount = updateFrames;
    for (int i = 0; i < sequences.b; i++) {
      FrameScheduler sequence = sequences.a(i);
      if (!sequence.running) {
        com.badlogic.gdx.utils.a_2<TimelineEvent> due = sequence.collectEvents();
        if (due != null) {
          for (int j = 0; j < due.b; j++) {
            events.add(due.a(j));
          }
        }
      }
    }
    events.flush();
    stepBackground();
    stepObjects();
    // the dialogs and tips on the stage run in its time
    dialogBox.a(1f / 60f);
  }

  /** Set while a map transition's map scrolls in over the background's map. */
  private boolean mapScrolling;

  /**
   * The background's part of a frame: a map transition's map comes in a map height above the
   * field, over the map shown; both scroll on by scrollSpeed, and once the new one has come the
   * whole way the old one goes.
   */
  private void stepBackground() {
    com.symeto.SymeTo.map.MapTransition transition = mapTransition;
    if (transition.transitioning && !mapScrolling) {
      mapScrolling = true;
      effectQueue = transition.currentEffect;
      mapBackground.layerB = mapBackground.layerA;
      mapBackground.createLayer(transition.currentEffect, transition.offset);
    }
    mapBackground.speed = scrollSpeed;
    mapBackground.update();
    if (mapScrolling && (transition.remaining -= scrollSpeed) <= 0f) {
      mapScrolling = false;
      transition.transitioning = false;
      transition.phase = com.symeto.SymeTo.map.MapTransition.Phase.IDLE;
      mapBackground.layerB = null;
    }
  }

  /**
   * The objects' part of a frame: the pooled objects that nothing holds any more go back to their
   * pools and the pools' delayed frees move on a frame, the queued objects join (and the removed
   * ones leave) the object manager, each object on the field runs its due sequence events and its
   * channels and moves, the special bullets tick, and the shots are tested against what they can hit.
   */
  private void stepObjects() {
    game.poolRegistry.releaseReferenced();
    game.gameStateLoader.advanceBuckets();
    objectManager.updateBullets();
    // Every object on the field, layer by layer, as it stands before this frame's steps.
    java.util.ArrayList<com.symeto.SymeTo.bullet.Bullet2> live = new java.util.ArrayList<com.symeto.SymeTo.bullet.Bullet2>();
    for (int i = 0; i < objectManager.activeBuckets.m.b; i++) {
      com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.bullet.Bullet2> layer = objectManager.activeBuckets.c(objectManager.activeBuckets.m.a(i));
      for (int j = 0; j < layer.b; j++) {
        live.add(layer.a(j));
      }
    }
    for (com.symeto.SymeTo.bullet.Bullet2 object : live) {
      if (object.removed) {
        continue;
      }
      firingShip = object instanceof com.symeto.SymeTo.enemy.attack.PlayerShip ? (com.symeto.SymeTo.enemy.attack.PlayerShip) object : null;
      object.dispatchEvents(true);
      object.resumeFirstChannel();
      object.updateTargetLine();
    }
    firingShip = null;
    objectManager.updateSpecialBullets();
    checkHits();
    checkTouches(live);
    for (com.symeto.SymeTo.bullet.Bullet2 object : live) {
      if (!object.removed) {
        firingShip = object instanceof com.symeto.SymeTo.enemy.attack.PlayerShip ? (com.symeto.SymeTo.enemy.attack.PlayerShip) object : null;
        object.resumeSecondChannel();
      }
    }
    firingShip = null;
    cullObjects(live);
    objectManager.updateBullets();
  }

  /** How far past the field's edge a shot with no cull area of its own is taken off. */
  private static final float SHOT_MARGIN = 200f;

  /**
   * Takes off the field what has left it: an object with a cull area (setCullArea; the manager's
   * despawnQueue) once past one of the edges its mode names (1 left, 2 right, 4 bottom, 8 top),
   * and a shot (the enemies' or the player's) with none once SHOT_MARGIN past any edge of the
   * field (bounds); so is a ring or burst effect (BulletKind.EFFECT: the spells' orbs and rings),
   * which is in neither shot list.
   */
  private void cullObjects(java.util.List<com.symeto.SymeTo.bullet.Bullet2> live) {
    com.symeto.SymeTo.bullet.BulletManager objects = objectManager;
    for (int i = 0; i < objects.despawnQueue.b; i++) {
      com.symeto.SymeTo.bullet.Bullet2 object = objects.despawnQueue.a(i);
      com.badlogic.gdx.math.Vector2 at = object.worldPosition;
      int mode = object.cullMode;
      if (object.cullOffscreen && !object.removed && ((mode & 1) != 0 && at.a < object.cullLeft
          || (mode & 2) != 0 && at.a > object.cullRight || (mode & 4) != 0 && at.b < object.cullBottom
          || (mode & 8) != 0 && at.b > object.cullTop)) {
        spawner2.remove(object);
      }
    }
    float right = bounds.width / 2f + SHOT_MARGIN;
    float top = bounds.height / 2f + SHOT_MARGIN;
    cullShots(objects.typedBullets, right, top);
    cullShots(objects.specialBullets, right, top);
    for (com.symeto.SymeTo.bullet.Bullet2 object : live) {
      if (object instanceof com.symeto.SymeTo.bullet.entity.ManagedEntity
          && ((com.symeto.SymeTo.bullet.entity.ManagedEntity) object).spawnTick == com.symeto.SymeTo.types.BulletKind.EFFECT
          && !object.despawnable && !object.removed && (Math.abs(object.worldPosition.a) > right || Math.abs(object.worldPosition.b) > top)) {
        spawner2.remove(object);
      }
    }
  }

  private void cullShots(com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.bullet.entity.ManagedEntity> shots, float right, float top) {
    for (int i = 0; i < shots.b; i++) {
      com.symeto.SymeTo.bullet.entity.ManagedEntity shot = shots.a(i);
      com.badlogic.gdx.math.Vector2 at = shot.worldPosition;
      if (!shot.despawnable && !shot.removed && (Math.abs(at.a) > right || Math.abs(at.b) > top)) {
        spawner2.remove(shot);
      }
    }
  }

  /** The ship whose steps run at the moment: the shots its steps put on the field are its shots. */
  private com.symeto.SymeTo.enemy.attack.PlayerShip firingShip;

  /**
   * Enemy shots (the manager's typed bullets) against the hitboxes of the ships in play (a ship
   * frozen while it comes in from the ship start or leaves is not hit), and the player's shots
   * (its special bullets) against the enemies' hitboxes; the shot tells its listeners of each hit.
   * An enemy shot that passes near a ship's graze circle (its pattern) is grazed (PlayerShip.graze).
   */
  private void checkHits() {
    com.symeto.SymeTo.bullet.BulletManager objects = objectManager;
    for (int i = 0; i < objects.typedBullets.b; i++) {
      com.symeto.SymeTo.bullet.entity.ManagedEntity shot = objects.typedBullets.a(i);
      for (int j = 0; j < objects.ringBullets.b; j++) {
        com.symeto.SymeTo.enemy.attack.PlayerShip ship = objects.ringBullets.a(j);
        com.symeto.SymeTo.shape.Shape hitbox = ship.getOverlay() != null ? ship.getOverlay() : ship.getPattern();
        if (!ship.dead && !ship.frozen && shot.canHit(ship, hitbox)) {
          shot.setStage(ship);
        }
        if (!ship.dead && shot.graze(ship.getPattern())) {
          ship.graze();
        }
      }
    }
    for (int i = 0; i < objects.specialBullets.b; i++) {
      com.symeto.SymeTo.bullet.entity.ManagedEntity shot = objects.specialBullets.a(i);
      for (int j = 0; j < objects.lineBullets.b; j++) {
        com.symeto.SymeTo.enemy.attack.PatternEnemy enemy = objects.lineBullets.a(j);
        if (!enemy.dead && shot.canHit(enemy, enemy.getPattern())) {
          shot.unregisterStage(enemy);
        }
      }
    }
  }

  /**
   * A ship that touches a layer with a touch shape (the bomb thrower's bomb coming back) runs the
   * layer's touch callbacks (BulletLayerBase.addAction(SingleArgCallback)) with that ship.
   */
  private void checkTouches(java.util.List<com.symeto.SymeTo.bullet.Bullet2> live) {
    for (com.symeto.SymeTo.bullet.Bullet2 object : live) {
      if (object.removed || !(object instanceof com.symeto.SymeTo.bullet.layer.BulletLayerBase)) {
        continue;
      }
      com.symeto.SymeTo.bullet.layer.BulletLayerBase layer = (com.symeto.SymeTo.bullet.layer.BulletLayerBase) object;
      if (layer.extra == null || layer.bulletList == null || layer.bulletList.size == 0) {
        continue;
      }
      for (int j = 0; j < objectManager.ringBullets.b; j++) {
        com.symeto.SymeTo.enemy.attack.PlayerShip ship = objectManager.ringBullets.a(j);
        com.symeto.SymeTo.shape.Shape hitbox = ship.getOverlay() != null ? ship.getOverlay() : ship.getPattern();
        if (ship.dead || hitbox == null || !layer.extra.collidesWith(hitbox)) {
          continue;
        }
        // A callback may change the list, so the entries are read as they stood.
        Object[] entries = new Object[layer.bulletList.size];
        for (int k = 0; k < entries.length; k++) {
          entries[k] = layer.bulletList.get(k);
        }
        for (Object entry : entries) {
          if (entry instanceof com.symeto.SymeTo.bullet.Callbacks.SingleArgCallback) {
            ((com.symeto.SymeTo.bullet.Callbacks.SingleArgCallback) entry).onEvent(ship);
          }
        }
      }
    }
  }

  public final void beginSequence() {
    if (currentSequence != null) {
      throw new Error("Cant create two sequences at the same time!");
    }
    currentSequence = new FrameScheduler(game);
    sequenceLength = 1;
  }

  public final FrameScheduler endSequence() {
    if (currentSequence == null) {
      throw new Error("Need to begin a sequence first!");
    }
    FrameScheduler sequence = currentSequence;
    sequences.a(sequence);
    currentSequence = null;
    return sequence;
  }

  /** The stage's own script, laid out in onStart. */
  public final void beginMainSequence() {
    beginSequence();
  }

  public final FrameScheduler endMainSequence() {
    return endSequence();
  }

  /**
   * Opens a sequence inside a running one, as a callback queued on the stage does: what it adds
   * belongs to a new sequence that starts on the next frame, and the outer one is taken up again
   * by endNestedSequence.
   */
  public final void beginNestedSequence() {
    openSequences.add(currentSequence);
    openLengths.add(sequenceLength);
    currentSequence = null;
    beginSequence();
  }

  public final void endNestedSequence() {
    endSequence();
    currentSequence = openSequences.remove(openSequences.size() - 1);
    sequenceLength = openLengths.remove(openLengths.size() - 1);
  }

  /** Places spawner on the open sequence at the current frame. */
  public final void addEvent(EventSpawner spawner) {
    if (currentSequence == null) {
      throw new Error("Need to begin a sequence first!");
    }
    currentSequence.addEvent(sequenceLength, spawner);
  }

  public final void addAction(EventSpawner spawner) {
    addEvent(spawner);
  }

  public final void addCreator(EventSpawner spawner) {
    addEvent(spawner);
  }

  /**
   * Inside an open sequence, event is placed on it at the current frame, as Bullet2.addAction
   * does (a stage's script queues its spawn and effect events this way); with none open, it runs
   * from the next update on.
   */
  public final void addAction(final TimelineEvent event) {
    if (currentSequence != null) {
      // kept by the sequence, as Bullet2.addAction keeps it
      event.context = null;
      addEvent(new EventSpawner() {
        @Override
        public TimelineEvent createEvent() {
          return event;
        }
      });
      return;
    }
    events.add(event);
  }

  /** addAction(TimelineEvent) under the names other scripts call it by. */
  public final void addEvent(TimelineEvent event) {
    addAction(event);
  }

  public final void addActor(TimelineEvent event) {
    addAction(event);
  }

  public final void addCondition(TimelineEvent event) {
    addAction(event);
  }

  /** Stops track's music (both of its parts). */
  public final void stopMusic(NamedAlpha track) {
    com.symeto.SymeTo.Utils.MusicVolume music = getTrack(track);
    if (music.musicA != null) {
      music.musicA.stop();
    }
    if (music.musicB != null) {
      music.musicB.stop();
    }
  }

  /** Moves the open sequence's current frame on by frames; 0 leaves it. */
  public final void waitFrames(int frames) {
    if (currentSequence == null) {
      throw new Error("Need to begin a sequence first!");
    }
    if (frames < 0) {
      throw new Error("Wait time should be greater or equal to zero!");
    }
    sequenceLength += frames;
  }

  /**
   * Places a check on a frame of its own, one after the current one; the sequence does not go on
   * until predicate holds.
   */
  public final void waitUntil(TimelineEvent.Predicate predicate) {
    waitFrames(1);
    currentSequence.addCheckEvent(sequenceLength, predicate);
    waitFrames(1);
  }

  /** Starts the next wave with a fresh emitter. */
  public void nextWave() {
    wave = new PatternEmitter(game, this, game.spawner);
    emitter = wave;
    sceneFactory = wave;
    spawnPlan = wave;
    script = wave;
    sequenceBuilder = wave;
    pattern = wave;
  }

  /** Picks the value given for the stage's difficulty, from easiest to lunatic. */
  public final Integer byDifficulty(int easiest, int easy, int normal, int hard, int lunatic) {
    switch (difficulty) {
      case EASIEST:
        return easiest;
      case EASY:
        return easy;
      case NORMAL:
        return normal;
      case HARD:
        return hard;
      default:
        return lunatic;
    }
  }

  public final Float byDifficulty(float easiest, float easy, float normal, float hard, float lunatic) {
    switch (difficulty) {
      case EASIEST:
        return easiest;
      case EASY:
        return easy;
      case NORMAL:
        return normal;
      case HARD:
        return hard;
      default:
        return lunatic;
    }
  }

  public final boolean byDifficulty(boolean easiest, boolean easy, boolean normal, boolean hard, boolean lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  /** As byDifficulty, for values of any type (boxed numbers, colors, patterns). */
  public final <T> T pickByDifficulty(T easiest, T easy, T normal, T hard, T lunatic) {
    switch (difficulty) {
      case EASIEST:
        return easiest;
      case EASY:
        return easy;
      case NORMAL:
        return normal;
      case HARD:
        return hard;
      default:
        return lunatic;
    }
  }

  public final boolean isDifficulty(Difficulty level) {
    return difficulty == level;
  }

  public final boolean isReady() {
    return ready;
  }

  public final float getDelay() {
    return delay;
  }

  public final NamedAlpha getPreviousSpell() {
    return previousSpell;
  }

  public final NamedAlpha getCurrentSpell() {
    return currentSpell;
  }

  public final int getSpellTurns() {
    return spellTurns;
  }

  /** Sets the boss's track and its turns; the scripts call it under the names below. */
  public final void setSpell(NamedAlpha track, int turns) {
    currentSpell = track;
    spellTurns = turns;
  }

  public final void setEffect(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  /** Where in the spell's track play starts and whether it loops, as playMusic gave them. */
  public float musicPosition;
  public boolean musicLoop;

  /** Starts the spell's track (setSpell) with its turns, from position, looping or not. */
  public final void playMusic(NamedAlpha track, float position, int turns, boolean loop) {
    setSpell(track, turns);
    musicPosition = position;
    musicLoop = loop;
  }

  public final void setShotSound(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  /**
   * The spell's sound cues, for the stages that give sounds (SoundPlayer) where others give tracks:
   * the cue before the spell (BasePanel's previousSpell) and the spell's own, with its turns.
   */
  public com.symeto.SymeTo.Utils.SoundPlayer previousSound, spellSound;

  public final void setSpell(com.symeto.SymeTo.Utils.SoundPlayer sound, int turns) {
    spellSound = sound;
    spellTurns = turns;
  }

  public final void setShotSound(com.symeto.SymeTo.Utils.SoundPlayer sound, int turns) {
    setSpell(sound, turns);
  }

  public final void setTitle(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void playCue(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void setCue(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void startSpellCard(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void setHudEffect(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void playSound(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void playEffect(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public final void setBackgroundColor(com.badlogic.gdx.graphics.Color color) {
    backgroundColor = color;
  }

  /** waitFrames under the names other scripts use. */
  public final void delay(int frames) {
    waitFrames(frames);
  }

  public final void pause(int frames) {
    waitFrames(frames);
  }

  public final void delayFrames(int frames) {
    waitFrames(frames);
  }

  /** Wave lists open now, outermost first; the outermost may have opened the sequence itself. */
  private int scriptDepth;
  private boolean scriptSequence;

  /**
   * Opens a script's wave list with a fresh wave. A script run on its own opens its sequence
   * here; one laid out inside a sequence already open (as BasePanel's spawner opens it) adds to
   * that one. Lists may nest (a stage's script holding a list of steps).
   */
  public final void beginScript() {
    if (scriptDepth == 0 && currentSequence == null) {
      beginSequence();
      scriptSequence = true;
    }
    scriptDepth++;
    nextWave();
  }

  /** Closes the last wave, and, with the outermost list, the sequence if beginScript opened it. */
  public final void endScript() {
    nextWave();
    if (scriptDepth > 0) {
      scriptDepth--;
    }
    if (scriptDepth == 0 && scriptSequence) {
      scriptSequence = false;
      endSequence();
    }
  }

  /**
   * endScript under the name the directed shooters' stage (and pattern3's LevelScript, as
   * endSequenceLoop) closes its last wave by, where the other stages say finishSection or
   * finishStage: the script goes on to the stage's boss.
   */
  public final void endLoop() {
    endScript();
  }

  public final void endSequenceLoop() {
    endLoop();
  }

  public final void beginWaves() {
    beginScript();
  }

  public final void startWaves() {
    beginScript();
  }

  public final void startWave() {
    beginScript();
  }

  public final void startScript() {
    beginScript();
  }

  public final void beginSteps() {
    beginScript();
  }

  public final void beginSegment() {
    beginScript();
  }

  public final void beginSection() {
    beginScript();
  }

  public final void startSection() {
    beginScript();
  }

  public final void beginPhase() {
    beginScript();
  }

  public final void beginStage() {
    beginScript();
  }

  public final void startStage() {
    beginScript();
  }

  public final void beginPattern() {
    beginScript();
  }

  public final void beginSchedule() {
    beginScript();
  }

  public final void clearStage() {
    beginScript();
  }

  public final void resetSpawns() {
    beginScript();
  }

  /** nextWave under the names other scripts use: the wave just laid out ends, a fresh one starts. */
  public final void endSection() {
    nextWave();
  }

  public final void nextSection() {
    nextWave();
  }

  public final void endSegment() {
    nextWave();
  }

  public final void nextStep() {
    nextWave();
  }

  public final void endPhase() {
    nextWave();
  }

  public final void advancePhase() {
    nextWave();
  }

  public final void endWave() {
    nextWave();
  }

  public final void pushWave() {
    nextWave();
  }

  /** Opens a wave list in some scripts and moves to the next wave in others; both start a fresh wave. */
  public final void startSequence() {
    if (scriptDepth == 0) {
      beginScript();
    } else {
      nextWave();
    }
  }

  public final void endWaves() {
    endScript();
  }

  public final void finishWaves() {
    endScript();
  }

  public final void finishScript() {
    endScript();
  }

  public final void endSteps() {
    endScript();
  }

  public final void finishSection() {
    endScript();
  }

  public final void finishSequence() {
    endScript();
  }

  public final void finishStage() {
    endScript();
  }

  public final void finish() {
    endScript();
  }

  public final void endStage() {
    endScript();
  }

  public final void endPattern() {
    endScript();
  }

  public final void endSchedule() {
    endScript();
  }

  /** The game, under the name some scripts use; set in init. */
  public GameScreen screen;

  /**
   * Makes the entry and exit specs that waves take (wave.addEntry, setExit, ...), built on the
   * game's wave sequences in init. The scripts reach it under these names.
   */
  public com.symeto.SymeTo.l.effects.EffectFactory paths;
  public com.symeto.SymeTo.l.effects.EffectFactory patternFactory;
  public com.symeto.SymeTo.l.effects.EffectFactory moves;
  public com.symeto.SymeTo.l.effects.EffectFactory renderer;
  public com.symeto.SymeTo.l.effects.EffectFactory effectFactory;
  public com.symeto.SymeTo.l.effects.EffectFactory movements;
  public com.symeto.SymeTo.l.effects.EffectFactory shapes;
  public com.symeto.SymeTo.actions.ActionFactory2 behaviors;
  public com.symeto.SymeTo.l.effects.EffectFactory entryFactory;
  public com.symeto.SymeTo.l.effects.EffectFactory spawnHooks;
  public com.symeto.SymeTo.l.effects.EffectFactory builder;
  /** The game, under the name boss9's stage reads it by; set in init. */
  public GameScreen assets;

  /**
   * The stage's live objects (bullets, enemies, ships) by depth and kind. Enemies on the field are
   * its lineBullets, so an empty list means the wave is cleared.
   */
  public final com.symeto.SymeTo.bullet.BulletManager objectManager =
      new com.symeto.SymeTo.bullet.BulletManager();
  /** Puts a bullet made outside the script on the field, as the stage's spawner. */
  public final ObjectSpawner spawner2 = new ObjectSpawner();

  public final class ObjectSpawner {
    public void add(com.symeto.SymeTo.bullet.Bullet2 bullet) {
      if (firingShip != null && bullet instanceof com.symeto.SymeTo.bullet.entity.ManagedEntity) {
        firingShip.armShot((com.symeto.SymeTo.bullet.entity.ManagedEntity) bullet);
      }
      objectManager.queueAdd(bullet);
    }

    /** Takes the object off the field at the next update. */
    public void remove(com.symeto.SymeTo.bullet.Bullet2 bullet) {
      objectManager.queueUpdate(bullet);
    }
  }

  /** True while no enemy of the stage is on the field. */
  public final boolean isCleared() {
    return objectManager.hasNoLineBullets();
  }

  /** Holds the open sequence until every enemy on the field is gone. */
  public final void waitForClear() {
    waitUntil(new TimelineEvent.Predicate() {
      @Override
      public boolean test() {
        return isCleared();
      }
    });
  }

  public final void waitClear() {
    waitForClear();
  }

  public final void waitWave() {
    waitForClear();
  }

  public final void waitForAll() {
    waitForClear();
  }

  /** Holds the open sequence until flag is set. */
  public final void waitForFlag(final com.symeto.SymeTo.Utils.BooleanState flag) {
    waitUntil(new TimelineEvent.Predicate() {
      @Override
      public boolean test() {
        return flag.test();
      }
    });
  }

  public final void waitTicks(int frames) {
    waitFrames(frames);
  }

  public final void sleep(int frames) {
    waitFrames(frames);
  }

  /**
   * freezeFrames under the names some content sets it by (a beaten spell sets 2): isFrozen takes
   * what was set into freezeFrames and clears them.
   */
  public int phase, state, mode, bonusState, clearState, phaseState, bossPhase, status, clearFlag,
      stageMode, loopCount, flagged;

  private void takeFreezeAliases() {
    int frames = Math.max(Math.max(Math.max(phase, state), Math.max(mode, bonusState)),
        Math.max(Math.max(clearState, phaseState), bossPhase));
    frames = Math.max(frames, Math.max(Math.max(status, clearFlag), Math.max(stageMode,
        Math.max(loopCount, flagged))));
    if (frames > freezeFrames) {
      freezeFrames = frames;
    }
    phase = state = mode = bonusState = clearState = phaseState = bossPhase = 0;
    status = clearFlag = stageMode = loopCount = flagged = 0;
  }

  /** Runs event from the next update on, as addAction(TimelineEvent). */
  public final void add(TimelineEvent event) {
    addAction(event);
  }

  public final void addTask(TimelineEvent event) {
    addAction(event);
  }

  public final void schedule(TimelineEvent event) {
    addAction(event);
  }

  /** Factor on the alpha of what the stage draws (tints, effects); 1 draws as is. */
  public float replaySpeed = 1f;
  /** Factor a tween on the stage moves (ActionFactory3); 1 until one runs. */
  public float timeScale = 1f;
  /**
   * unusedCounter (set in onPrepare) under the names the content hands its enemies as they are
   * set up; init copies it after onPrepare.
   */
  public int spellBonus, enemyGroup, enemyLayer, opacity, subsystem, layer, lives, bonusCount,
      scoreValue, speedFactor, spellDuration, spawnRate, spellCount, killScore, spawnFlag,
      themeColor;
  /** The bonus the pattern enemies copy (setBonus); a stage's count set in onPrepare (as unusedCounter). */
  public int bonus;
  /**
   * drawCharacterInfo under the names the content hands its sounds' play(boolean) (a sound plays
   * only while it is true); init copies it after onPrepare.
   */
  public boolean volume = true, soundVolume = true, effectVolume = true, soundSource = true,
      soundPosition = true, sfxChannel = true, audioSource = true, soundPan = true, anchor = true,
      origin = true, trackId = true, spellHandle = true, score = true;
  /** As the flags above: the flag the defeat sounds are triggered with. */
  public boolean source = true;

  /** The character definitions the stage was started with, in order (given to init). */
  public com.badlogic.gdx.utils.a_2<CharacterDef> characterDataList;
  /** Index in characters of the ship the player steers now; -1 before advanceCharacter. */
  public int characterIndex = -1;
  /** The ship the player steers now, under the names the content reads it by. */
  public com.symeto.SymeTo.enemy.attack.PlayerShip activeCharacter;
  public com.symeto.SymeTo.enemy.attack.PlayerShip activePlayer;
  public com.symeto.SymeTo.enemy.attack.PlayerShip player;
  public com.symeto.SymeTo.enemy.attack.PlayerShip playerLayer;
  public com.symeto.SymeTo.enemy.attack.PlayerShip spellCardLayer;

  public final com.symeto.SymeTo.enemy.attack.PlayerShip getPlayer() {
    return activeCharacter;
  }

  public final boolean hasNextCharacter() {
    return characterIndex + 1 < characters.b;
  }

  /**
   * Moves play on to the next character: the first call builds one ship per character definition
   * (in order), each later call hands over to the next ship.
   */
  public final void advanceCharacter() {
    buildCharacters();
    if (hasNextCharacter()) {
      characterIndex++;
      updateCharacters();
      // The ship taking over play goes on the field, brought into play, and comes in as the menu's
      // demo brings one in: from the ship start below the field up to its entry point over 60
      // frames, free of the field's edges (frozen) until it is there.
      com.symeto.SymeTo.enemy.attack.PlayerShip ship = activeCharacter;
      spawner2.add(ship);
      ship.enableShooting();
      ship.placeAt(spawnManager.shipStart);
      ship.frozen = true;
      ship.addAction(actions.move.to(ship, com.symeto.SymeTo.anchors.PositionOffsets.shipEntry, 60,
          com.badlogic.gdx.math.Interpolation.d));
      ship.beginSequence();
      ship.delayFrames(60);
      ship.addAction(tasks.ship.toggle(ship, false));
      ship.endSequence();
      return;
    }
    updateCharacters();
  }

  /** Each ship, once defeated, hands play to the next one; after the last, the stage finishes. */
  public final void initCharacterCallbacks() {
    for (int i = 0; i < characters.b; i++) {
      characters.a(i).addDeathCallback(new com.symeto.SymeTo.enemy.attack.EnemyBase.Callback() {
        @Override
        public void onDeath(com.symeto.SymeTo.enemy.attack.EnemyBase ship) {
          if (ship != activeCharacter) {
            return;
          }
          if (hasNextCharacter()) {
            advanceCharacter();
          } else if (finishListener != null) {
            finishListener.onValue(GameStage.this);
          }
        }
      });
    }
  }

  /** Points activeCharacter and its other names at the ship at characterIndex. */
  public final void updateCharacters() {
    activeCharacter = characterIndex >= 0 && characterIndex < characters.b ? characters.a(characterIndex) : null;
    activePlayer = activeCharacter;
    player = activeCharacter;
    playerLayer = activeCharacter;
    spellCardLayer = activeCharacter;
    target = activeCharacter;
    if (areas != null) {
      areas.player = activeCharacter;
    }
  }

  /**
   * Runnables a stage (or its parts) hands to its script: runPreRunnables runs the first list
   * between waves, runPostRunnables the second after the last wave, runIdleRunnables the third;
   * each runs them on the open sequence's current frame.
   */
  public final com.badlogic.gdx.utils.a_2<Runnable> preRunnables = new com.badlogic.gdx.utils.a_2<Runnable>();
  public final com.badlogic.gdx.utils.a_2<Runnable> postRunnables = new com.badlogic.gdx.utils.a_2<Runnable>();
  public final com.badlogic.gdx.utils.a_2<Runnable> idleRunnables = new com.badlogic.gdx.utils.a_2<Runnable>();

  public final void runPreRunnables() {
    runOnSequence(preRunnables);
  }

  public final void runPostRunnables() {
    runOnSequence(postRunnables);
  }

  public final void runIdleRunnables() {
    runOnSequence(idleRunnables);
  }

  private void runOnSequence(com.badlogic.gdx.utils.a_2<Runnable> list) {
    final java.util.ArrayList<Runnable> due = new java.util.ArrayList<Runnable>();
    for (int i = 0; i < list.b; i++) {
      due.add(list.a(i));
    }
    addEvent(new EventSpawner() {
      @Override
      public TimelineEvent createEvent() {
        return new TimelineEvent() {
          @Override
          public void update() {
            for (Runnable runnable : due) {
              runnable.run();
            }
            detach();
          }
        };
      }
    });
  }

  /** Picks the value given for the stage's difficulty, from easiest to lunatic. */
  public final Integer pick(int easiest, int easy, int normal, int hard, int lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final Float pick(float easiest, float easy, float normal, float hard, float lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final boolean pick(boolean easiest, boolean easy, boolean normal, boolean hard, boolean lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  /** The entry of values (easiest first, five of them) for the stage's difficulty. */
  public final <T> T pick(T[] values) {
    return values[difficulty.ordinal()];
  }

  public final <T> T selectValue(T[] values) {
    return pick(values);
  }

  /** pick under the name boss9's enemy reads its spawn tables by. */
  public final <T> T valueFor(T[] values) {
    return pick(values);
  }

  public final int pickRandom(int easiest, int easy, int normal, int hard, int lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final float pickRandom(float easiest, float easy, float normal, float hard, float lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final int select(int easiest, int easy, int normal, int hard, int lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final float select(float easiest, float easy, float normal, float hard, float lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final int selectByDifficulty(int easiest, int easy, int normal, int hard, int lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final int choose(int easiest, int easy, int normal, int hard, int lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  public final float choose(float easiest, float easy, float normal, float hard, float lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  /** getDifficulty with five values: the one for the stage's difficulty, boxed. */
  public final <T> T getDifficulty(T easiest, T easy, T normal, T hard, T lunatic) {
    return pickByDifficulty(easiest, easy, normal, hard, lunatic);
  }

  /**
   * Three-value picks: low for easiest and easy, mid for normal, high for hard and lunatic.
   */
  public final <T> T pickByTier(T low, T mid, T high) {
    switch (difficulty) {
      case EASIEST:
      case EASY:
        return low;
      case NORMAL:
        return mid;
      default:
        return high;
    }
  }

  public final int selectByDifficulty(int low, int mid, int high) {
    return pickByTier(low, mid, high);
  }

  public final boolean selectByDifficulty(boolean low, boolean mid, boolean high) {
    return pickByTier(low, mid, high);
  }

  public final boolean byRank(boolean low, boolean mid, boolean high) {
    return pickByTier(low, mid, high);
  }

  public final Integer pickInt(Integer low, Integer mid, Integer high) {
    return pickByTier(low, mid, high);
  }

  public final Float pickFloat(float low, float mid, float high) {
    return pickByTier(low, mid, high);
  }

  public final Boolean pickBoolean(Boolean low, Boolean mid, Boolean high) {
    return pickByTier(low, mid, high);
  }

  /** byDifficulty with three values: low for easiest and easy, mid for normal, high above. */
  public final Integer byDifficulty(int low, int mid, int high) {
    return pickByTier(low, mid, high);
  }

  public final Float byDifficulty(float low, float mid, float high) {
    return pickByTier(low, mid, high);
  }

  public final Boolean byDifficulty(boolean low, boolean mid, boolean high) {
    return pickByTier(low, mid, high);
  }

  public final Integer pickRandom(Integer low, Integer mid, Integer high) {
    return pickByTier(low, mid, high);
  }

  public final boolean is(Difficulty level) {
    return difficulty == level;
  }

  public final boolean isAtLeast(Difficulty level) {
    return difficulty.ordinal() >= level.ordinal();
  }

  public final boolean atLeast(Difficulty level) {
    return isAtLeast(level);
  }

  /**
   * Regions and spots of the play field, built from stageSize in init on the field's anchors
   * (ScreenLayout, PositionCalculator). The content reaches them under several names.
   */
  public Areas areas;
  public Areas spriteSet;
  public Areas arena;
  public Areas playfield;
  public Areas playArea;
  public Areas field;
  public Areas area;
  /** The field's areas under the name the outline spells walk the field's edge (outline.path) by. */
  public Areas outline;
  /** Percent positions on the field (PositionCalculator), under the name some content uses. */
  public PositionCalculator layout;

  /** The play field, as getBounds. */
  public final RectGenerator getBounds() {
    return bounds;
  }

  public static final class Areas {
    private final com.symeto.SymeTo.anchors.ScreenLayout layout;
    /** The whole play field, centred on the origin. */
    public final RectGenerator bounds, area, arena, playArea, screenBounds;
    /** The field shrunk by 100 on each axis. */
    public final RectGenerator inner;
    /** The field grown by 200 on each axis: what lies outside it is gone for good. */
    public final RectGenerator spawnBounds;
    /** The upper half of the field, where enemies come in. */
    public final RectGenerator upper, top, spawnArea;
    /** The upper half less 200 on each axis, where a boss wanders. */
    public final RectGenerator wanderArea;
    /** Extent of the field on x and y (as bounds.width and bounds.height). */
    public final float width, height;
    /** The field's centre. */
    public final Vector2 center, effectCenter, sprite;
    /** Where a boss stands by default: centred, a quarter of the field up. */
    public final Vector2 home, bossHome, bossPosition, moveTarget, anchor;
    /** The field's left half less 100 on each axis, where a boss waits at the side. */
    public final RectGenerator side;
    /** The ship the player flies now (the stage's activeCharacter). */
    public com.symeto.SymeTo.enemy.attack.PlayerShip player;
    /** The length of the field's edge. */
    public final float perimeter;
    /** The field's edge (bounds), as the outline spells walk it (GameUtils.pointOnPath). */
    public final RectGenerator path;
    /** The field, under the name the sprites' checks test positions against. */
    public final RectGenerator sprites;
    /** The area a boss flashes about in (wanderArea). */
    public final RectGenerator flashSprite;

    public Areas(ViewportSize size) {
      layout = new com.symeto.SymeTo.anchors.ScreenLayout(size);
      bounds = layout.screenRect;
      area = bounds;
      arena = bounds;
      playArea = bounds;
      screenBounds = bounds;
      inner = new RectGenerator(new Vector2(0f, 0f), size.height - 100, size.width - 100);
      spawnBounds = layout.outerRect;
      upper = new RectGenerator(new Vector2(0f, size.width / 4f), size.height, size.width / 2f);
      top = upper;
      spawnArea = upper;
      wanderArea = layout.topHalfInset200;
      width = bounds.width;
      height = bounds.height;
      center = new Vector2(0f, 0f);
      effectCenter = center;
      sprite = center;
      home = new PositionCalculator(size).toPosition(0, 25);
      bossHome = home;
      bossPosition = home;
      moveTarget = home;
      anchor = home;
      perimeter = 2f * (bounds.width + bounds.height);
      path = bounds;
      side = new RectGenerator(new Vector2(-size.height / 4f, 0f), size.height / 2f - 100, size.width - 100);
      sprites = bounds;
      flashSprite = wanderArea;
    }

    /** A band left to right margins, at size below the field's top (ScreenLayout.topLeftSquare). */
    public RectGenerator create(float left, float right, float size) {
      return layout.topLeftSquare(left, right, size);
    }

    public RectGenerator create(float left, float right, float bottom, float top) {
      return region(left, right, bottom, top);
    }

    public RectGenerator rect(float left, float right, float size) {
      return create(left, right, size);
    }

    public RectGenerator inset(float left, float right, float size) {
      return create(left, right, size);
    }

    /** The field less the four margins (ScreenLayout.bottomLeftRect). */
    public RectGenerator region(float left, float right, float bottom, float top) {
      return layout.bottomLeftRect(left, right, bottom, top);
    }

    public RectGenerator area(float left, float right, float bottom, float top) {
      return region(left, right, bottom, top);
    }

    public RectGenerator inset(float left, float right, float bottom, float top) {
      return region(left, right, bottom, top);
    }

    public RectGenerator rectBetween(float left, float right, float bottom, float top) {
      return region(left, right, bottom, top);
    }

    /** The field's lower bar, offset from its bottom (ScreenLayout.bottomBar). */
    public RectGenerator rectangle(float offset) {
      return layout.bottomBar(offset);
    }
  }

  /**
   * The music track for track (queued in addCreator, so loaded by now), from the game's music
   * manager; the same track object for the same file.
   */
  public final com.symeto.SymeTo.Utils.MusicVolume getTrack(NamedAlpha track) {
    return game.loader.music.getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume spawnSprite(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume attachSound(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume loadSprite(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume load(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume createBatch(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume createTrack(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume loadMusic(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume addBar(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume prepare(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume resolve(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume openMusic(NamedAlpha track) {
    return getTrack(track);
  }

  public final com.symeto.SymeTo.Utils.MusicVolume loadTrack(NamedAlpha track) {
    return getTrack(track);
  }

  /** As waitForClear, but the sequence goes on after frames at most. */
  public final void waitUntilClear(final int frames) {
    waitUntil(new TimelineEvent.Predicate() {
      private int waited;

      @Override
      public boolean test() {
        return isCleared() || ++waited >= frames;
      }
    });
  }

  /** Holds the stage still (the app is paused): updateStage does nothing until resume. */
  public void pause() {
    paused = true;
  }

  /** Lets the stage run again after pause. */
  public void resume() {
    paused = false;
  }

  /**
   * While shakeEnabled, an object activated on the stage waits one frame per 35 units it lies
   * from (shakeX, shakeY) before it starts (Bullet2.activate), so a wave spreads out from there.
   */
  public boolean shakeEnabled;
  public float shakeX, shakeY;

  public final void setShake(boolean enabled, float x, float y) {
    shakeEnabled = enabled;
    shakeX = x;
    shakeY = y;
  }

  /** Points the player earned on this stage (the coins the result pays out). */
  public int coins;
  /** Damage and hits the player's shots dealt, and the bonus items' total, on this stage. */
  public int playerDamage, playerHits, bonusTotal;

  public final void addPoints(int amount) {
    coins += amount;
  }

  /** Colour laid over the stage's enemies as they appear (with tintAlpha); null for none. */
  public com.badlogic.gdx.graphics.Color tint;
  public float tintAlpha = 1f;

  /**
   * The tint the stage's background is drawn in, white showing the map in its own colours; a
   * stage's backgroundColor, where set, is taken into it as it draws. The stage's colour steps
   * (tint, dim, undim, restore, flashes) move it through setColorRgba.
   */
  public final com.badlogic.gdx.graphics.Color clearColor = new com.badlogic.gdx.graphics.Color(1f, 1f, 1f, 1f);
  {
    backgroundColor = clearColor;
  }
  /** Frames drawn by drawObjects so far (shown by the debug menu next to updateFrames). */
  public int renderFrames;
  /** The offscreen targets drawn into over the stage (the pause overlay's blur pushes on it). */
  public final com.symeto.SymeTo.Utils.FrameBufferStack bufferStack = new com.symeto.SymeTo.Utils.FrameBufferStack();
  /** Set while hide holds a stage that was running; show lets it run again. */
  private boolean hiddenPause;

  /** Sets the clear colour (and backgroundColor, which then is the same colour). */
  public final void setColorRgba(float r, float g, float b, float a) {
    clearColor.a(r, g, b, a);
    backgroundColor = clearColor;
  }

  /**
   * Points the camera at the play field (its follow offset plus any pan a shake adds), applies the
   * stage's viewport and hands its projection to the game's batch.
   */
  public void setupCamera() {
    if (viewport.camera != null) {
      viewport.camera.clampOffset(stageSize);
    }
    viewport.a(false);
    game.batch.a(viewport.a.f);
  }

  /**
   * Draws the stage's background: its map, tinted by the clear colour. With clear, the viewport's
   * screen area is cleared first, as the screens draw straight onto the window; without, what lies
   * beneath is kept (an offscreen target its owner has cleared already).
   */
  public void drawStage(boolean clear) {
    if (backgroundColor != null && backgroundColor != clearColor) {
      clearColor.a(backgroundColor);
    }
    if (clear) {
      com.badlogic.gdx.i.g.glEnable(com.badlogic.gdx.graphics.GL20.GL_SCISSOR_TEST);
      com.badlogic.gdx.graphics.glutils.h.glScissor(viewport.d, viewport.e, viewport.f, viewport.g);
      com.badlogic.gdx.i.g.a(0f, 0f, 0f, 1f);
      com.badlogic.gdx.i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
      com.badlogic.gdx.i.g.glDisable(com.badlogic.gdx.graphics.GL20.GL_SCISSOR_TEST);
    }
    mapBackground.tint.a(clearColor);
    mapBackground.draw(viewport.camera);
  }

  /**
   * Draws the stage's objects with the game's batch, layer by layer from the lowest depth up: in
   * each layer first every object's back pass (shadows), then every object's front pass. A layer
   * that a render group of the object manager names is drawn through that group's shader.
   */
  public void drawObjects() {
    renderFrames++;
    com.symeto.SymeTo.bullet.BulletManager objects = objectManager;
    com.badlogic.gdx.graphics.g2d.m batch = game.batch;
    // The manager keeps its depth keys sorted as it files objects.
    com.badlogic.gdx.utils.a_2<Integer> depths = objects.activeBuckets.m;
    int drawn = 0;
    batch.a(com.badlogic.gdx.graphics.Color.a);
    batch.a();
    for (int i = 0; i < depths.b; i++) {
      Integer depth = depths.a(i);
      com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.bullet.Bullet2> layer = objects.activeBuckets.c(depth);
      batch.a(shaderFor(depth));
      for (int j = 0; j < layer.b; j++) {
        layer.a(j).renderBack(batch);
      }
      for (int j = 0; j < layer.b; j++) {
        layer.a(j).renderFront(batch);
      }
      drawn += layer.b;
    }
    batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
    batch.b();
    objects.drawCount = drawn;
    // the stage's dialogs and tips (dialogBox) over its objects
    dialogBox.a();
  }

  /** The shader of the first render group naming depth, else the object manager's own (or none). */
  private com.badlogic.gdx.graphics.glutils.ShaderProgram shaderFor(Integer depth) {
    for (int i = 0; i < objectManager.renderGroups.b; i++) {
      com.symeto.SymeTo.bullet.BulletManager.RenderGroup group = objectManager.renderGroups.a(i);
      if (group.keys != null && group.keys.a(depth, false)) {
        return group.shader;
      }
    }
    return objectManager.shader;
  }

  /** Fits the stage's viewport and its dialogs' to the new screen size; setupCamera puts the camera back on the field. */
  public void resize(int width, int height) {
    viewport.a(width, height, true);
    ((com.badlogic.gdx.utils.c.d) dialogBox.b).a(width, height, true);
  }

  /** The screen shows the stage: the viewport takes the stage's size, and a stage held by hide runs again. */
  public void show() {
    viewport.setBounds(stageSize);
    if (hiddenPause) {
      hiddenPause = false;
      paused = false;
    }
  }

  /** The screen stops showing the stage: a running stage is held until show. */
  public void hide() {
    if (!paused) {
      paused = true;
      hiddenPause = true;
    }
  }

  /** Releases the stage's objects (those on the field and those still queued) from the object manager. */
  public void dispose() {
    objectManager.flushPending();
  }

  /** Wave-list names of boss9's stage: initPanel opens the list, nextPhase moves on, endPhases closes it. */
  public final void initPanel() {
    beginScript();
  }

  public final void nextPhase() {
    nextWave();
  }

  public final void endPhases() {
    endScript();
  }

  /** pickByTier under the name boss9's stage uses. */
  public final <T> T currentDifficulty(T low, T mid, T high) {
    return pickByTier(low, mid, high);
  }

  /** Runs event (a camera shake, a removal) from the next update on, as addAction(TimelineEvent). */
  public final void runAction(TimelineEvent event) {
    addAction(event);
  }

  /** While set, the stage's enemies skip their updates (EnemyBase.update). */
  public boolean frozen;
  /** The game's random source, under the name the content reads it by; set in setup. */
  public com.symeto.SymeTo.Utils.RandomSource random;
  /** The ship the player steers now (activeCharacter), which aimed shots take as their target. */
  public com.symeto.SymeTo.enemy.attack.PlayerShip target;

  /**
   * Aim tier of a shot fired from to at target: one tier per 100 units between them, so a shot
   * from further away is aimed on a higher tier.
   */
  public static int getDistanceTier(com.symeto.SymeTo.marker.MarkerItem target,
      com.symeto.SymeTo.marker.MarkerItem from) {
    float dx = target.a - from.a;
    float dy = target.b - from.b;
    return (int) (Math.sqrt(dx * dx + dy * dy) / 100f);
  }

  /** What a pattern enemy does when its pattern is cleared (PatternEnemy.spread). */
  public boolean shakeOnHit;
  public int spreadCount;
  public Runnable flashEffect;
  /** True: flashEffect runs once; false: on every pattern clear. */
  public boolean flashInstant;

  /** The boss's track and its volume; null for none. */
  public NamedAlpha theme;
  public float themeVolume = 1f;
  /** Speed the background scrolls at (a spell card sets 4). */
  public float scrollSpeed;
  /** What a defeated boss drops: power items and this many point items. */
  public boolean dropsPower;
  public int pointDrops;
  /** The boss music of this stage. */
  public final com.symeto.SymeTo.stage.Stage.Music music = new com.symeto.SymeTo.stage.Stage.Music();

  /** Frames the running timer has counted; the auto-player's special fires at 500. */
  public int timer;
  /** Magic points and specials the player has used on this stage. */
  public int mpSpent, specialCount;
  /** Room kept free at the field's bottom and top that the ship may not enter. */
  public float bottomMargin, topMargin;

  /** While set, the stage's sequences run (the start and end actions switch it). */
  public boolean sequenceEnabled;
  /** Held while a boss's cut-in plays (its start hook sets it, its end hook clears it). */
  public boolean locked;

  public final void setLocked(boolean on) {
    locked = on;
  }

  /** Set once the stage has ended or started over: the score stands. */
  public boolean scoreLocked;
  /** Told as the stage ends (renderHooks), starts (updateHooks) and is announced (preUpdateHooks). */
  public final com.badlogic.gdx.utils.a_2<ValueListener> renderHooks = new com.badlogic.gdx.utils.a_2<ValueListener>();
  public final com.badlogic.gdx.utils.a_2<ValueListener> updateHooks = new com.badlogic.gdx.utils.a_2<ValueListener>();
  public final com.badlogic.gdx.utils.a_2<ValueListener> preUpdateHooks = new com.badlogic.gdx.utils.a_2<ValueListener>();
  /** Told of every pattern enemy announced on the stage. */
  public final com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.callback.EventListener> messageListeners =
      new com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.callback.EventListener>();
  /** Told of the warnings the stage raises, with their length in frames. */
  public final com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.callback.IntListener> pendingTriggers =
      new com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.callback.IntListener>();
  /** Runs after the stage ended or started, once; runLateHooks runs them. */
  public final com.badlogic.gdx.utils.a_2<Runnable> lateHooks = new com.badlogic.gdx.utils.a_2<Runnable>();

  public final void addMessageListener(com.symeto.SymeTo.callback.EventListener listener) {
    messageListeners.a(listener);
  }

  public final void runLateHooks() {
    for (int i = 0; i < lateHooks.b; i++) {
      lateHooks.a(i).run();
    }
  }

  /** Replay state of the spell card announced last: its version and idle frames. */
  public int lastReplayVersion, idleFrames;
  public boolean idleMarked;
  /** While set, shakes move the camera. */
  public boolean screenShakeEnabled = true;
  /** Pauses asked for by the content; above 0 the stage holds. */
  public int pauseCounter;
  /** While false, the stage's text actors are not drawn. */
  public boolean textEnabled = true;
  /** State a spell reaches (5 once its attack ends). */
  public int spellState;
  /** How the boss comes in: fading in, to entryPoint, with introText shown. */
  public boolean fadeInOnStart;
  public Vector2 entryPoint = new Vector2();
  public NamedAlpha introText;
  /** The boss's aura and halo colour. */
  public boolean aura;
  public com.badlogic.gdx.graphics.Color haloColor;
  public int trailLength;
  /** Whether the boss enters on screen, and at which x. */
  public boolean onScreenEntry;
  public float entryX;
  /** Timing cache the replay screen gives the stage. */
  public com.symeto.SymeTo.Utils.TimingCache utilHelper;
  /** Told of every ship the player loses. */
  public com.symeto.SymeTo.callback.ItemListener characterSpawner;
  /** The spell card on the field, null for none; its timer and whether it runs. */
  public com.symeto.boss.spell3.SpellCard activeSpellCard;
  public boolean timerRunning;
  public int timerFrames;
  /** State the boss has reached (4 once its phases end). */
  public int bossState;

  /** Percent positions on the field (positions), under the names the boss scripts take them by. */
  public PositionCalculator randomizer, texts, spells;

  /** Percent positions (positions) under the name the spell cards pick their title's place by. */
  public final class Titles {
    public Vector2 pick(int x, int y) {
      return positions.toPosition(x, y);
    }
  }

  public final Titles titles = new Titles();

  /** What a stage gives its boss: the effect shown as it is defeated; none unless a stage sets one. */
  public static final class Profile {
    public com.symeto.SymeTo.sound.SpritePool deathEffect;
  }

  public final Profile profile = new Profile();
  /** drawCharacterInfo under the name the small enemies' explosion sounds take (play(boolean)). */
  public boolean explosionStyle = true;

  /** Draw layers (GameConstants) under the names the content reads on the stage. */
  public static final class Layers {
    public final int background = com.symeto.GameConstants.LAYER_BACKGROUND;
    public final int enemies = com.symeto.GameConstants.LAYER_ENEMIES;
    public final int bullets = com.symeto.GameConstants.LAYER_BULLETS;
    public final int player = com.symeto.GameConstants.LAYER_PLAYER;
    public final int effects = com.symeto.GameConstants.LAYER_EFFECTS;
    public final int foreground = com.symeto.GameConstants.LAYER_FOREGROUND;
  }

  public final Layers layers = new Layers();

  /** The stage itself, under the name the damage popups' actions are run on. */
  public final GameStage overlayLayer = this;

  /** What the stage leaves to its bosses and patterns; null where a stage sets none. */
  public com.badlogic.gdx.graphics.Color hitEffect;
  public com.badlogic.gdx.graphics.g2d.o overlay, trail, backdrop;
  public com.symeto.SymeTo.common.ItemType bonusDrop, extraDrop;
  public int extraDropAmount;
  public NamedAlpha stageTheme;

  /** The field's centre (areas.center). */
  public Vector2 center = new Vector2(0f, 0f);

  /** The timing tables a stage hands its bosses (setProfile); null where a stage sets none. */
  public static final class Profiles {
    public com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings boss;
  }

  public final Profiles profiles = new Profiles();

  /** What the stage shows: whether a spell's timer is shown. */
  public static final class Settings {
    public boolean showTimer = true;
  }

  public final Settings settings = new Settings();

  /** Counts the HUD shows for this stage. */
  public static final class Stats {
    public int grazeCount;
  }

  public final Stats stats = new Stats();

  /** The replayed taps that move the stage's dialogue on; null while the player taps. */
  public static final class Dialogue {
    public com.symeto.SymeTo.Replay.ReplayInputReader inputReader;
  }

  public final Dialogue dialogue = new Dialogue();

  /**
   * What takes the taps while pauseCounter is above 0; the play screen sets its tap blocker here.
   */
  public WindowStack portraitView;

  /** Brings actor to the front of what the screen shows over the stage. */
  public final void attach(com.badlogic.gdx.h.a.b_2 actor) {
    if (actor != null) {
      actor.toFront();
    }
  }

  /**
   * The counterpart of the counter action: takes one off pauseCounter and, once none is left and
   * keep is false, lets the taps through again.
   */
  public final void tickHitStop(boolean keep) {
    pauseCounter--;
    if (pauseCounter <= 0 && !keep && portraitView != null) {
      portraitView.setActive(false);
    }
  }

  /** True while a hit-stop holds the stage (freezeFrames above 0): animations skip the tick. */
  public final boolean isSlowMotionTick() {
    return freezeFrames > 0;
  }

  /** Cross-fades the stage's background to target's map over index frames, eased by curve. */
  public final void showEffectAt(EffectQueue target, int index, com.badlogic.gdx.math.Interpolation curve) {
    if (index <= 0 || target == null || mapBackground.layerA == null) {
      showEffect(target);
      return;
    }
    this.effectQueue = target;
    mapBackground.start(target, index, curve);
  }

  /** Puts a spell card's object on the field. */
  public final void attachSpellCard(com.symeto.SymeTo.bullet.Bullet2 card) {
    spawner2.add(card);
  }

  /** Sets track as the boss's track (setSpell), as the spawn actions do. */
  public final void spawn(NamedAlpha track) {
    setSpell(track, 0);
  }

  public final void spawn(NamedAlpha track, Vector2 position, int frames, boolean flag) {
    setSpell(track, frames);
  }

  /** Marks track as shown, on no stage in particular. */
  public static void spawnGlobal(NamedAlpha track) {
    track.visible = true;
  }

  /** Frames a warning the stage raises stays up (3 s). */
  public static final int WARNING_FRAMES = 180;

  /** Raises the spell's warning banner: every listener of pendingTriggers is told its length. */
  public final void showSpellBanner() {
    for (int i = 0; i < pendingTriggers.b; i++) {
      pendingTriggers.a(i).onSelect(WARNING_FRAMES);
    }
  }

  /** Shows or hides the boss's character info (drawCharacterInfo). */
  public final void showBossCutin(boolean shown) {
    drawCharacterInfo = shown;
  }

  /** Lays tint over the stage's enemies as they appear; null for none. */
  public final void showCutin(com.badlogic.gdx.graphics.Color tint) {
    this.tint = tint;
  }

  /** flash under the name the colour-flash action calls. */
  public final void spawnMessage(float alpha, int times, int frames, float scale, int count,
      com.badlogic.gdx.graphics.Color color) {
    flash(alpha, times, frames, scale, count, color);
  }

  /**
   * Flashes the play field in color (at alpha) and lets the clear colour fade back to what it was
   * over frames frames.
   */
  public final void flash(float alpha, int times, int frames, float scale, int count,
      com.badlogic.gdx.graphics.Color color) {
    com.badlogic.gdx.graphics.Color back = new com.badlogic.gdx.graphics.Color(clearColor);
    setColorRgba(color.J, color.K, color.L, alpha);
    addAction(game.physicsWorld.motionFactory.spawnColorFade(this, back, Math.max(1, frames),
        com.badlogic.gdx.math.Interpolation.a));
  }

  /**
   * A boss's health on this stage's difficulty: half on the easiest, a quarter more per level
   * (getMultiplier), so normal keeps it as it is.
   */
  public final Integer scaleHealth(Integer health) {
    return Integer.valueOf(Math.round(health.intValue() * (0.5f + difficulty.getMultiplier() * 0.5f)));
  }

  /** The tiled-map background's transition (TiledMapTransitionAction). */
  public final com.symeto.SymeTo.map.MapTransition mapTransition = new com.symeto.SymeTo.map.MapTransition();

  /** showEffect under the name the scripted stages call. */
  public final void setEffect(EffectQueue target) {
    showEffect(target);
  }

  /** The value for this stage's difficulty from a row of five (easiest to lunatic, ValueKey). */
  public final Integer value(Integer[] row) {
    return row[difficulty.ordinal()];
  }

  public final Integer lookup(Integer[] row) {
    return value(row);
  }

  /** value under the name the spell patterns read their phase numbers by. */
  public final Integer stat(Integer[] row) {
    return value(row);
  }

  /** A boss's phase health, phase time or defeat reward on this stage (the ValueKey rows). */
  public final int stat(com.symeto.content.enemy.BossStat key) {
    switch (key) {
      case PHASE_ONE_HEALTH: return value(com.symeto.content.stages.ValueKey.SPELL_ONE_HEALTH).intValue();
      case PHASE_ONE_TIME: return value(com.symeto.content.stages.ValueKey.SPELL_ONE_TIME).intValue();
      case PHASE_TWO_HEALTH: return value(com.symeto.content.stages.ValueKey.SPELL_TWO_HEALTH).intValue();
      case PHASE_TWO_TIME: return value(com.symeto.content.stages.ValueKey.SPELL_TWO_TIME).intValue();
      case PHASE_THREE_HEALTH: return value(com.symeto.content.stages.ValueKey.SPELL_THREE_HEALTH).intValue();
      case PHASE_THREE_TIME: return value(com.symeto.content.stages.ValueKey.SPELL_THREE_TIME).intValue();
      default: return value(com.symeto.content.stages.ValueKey.DEFEAT_BONUS).intValue();
    }
  }

  /** addAction under the names the bosses queue their steps on the stage by. */
  public final void queue(TimelineEvent event) {
    addAction(event);
  }

  public final void addEffect(TimelineEvent event) {
    addAction(event);
  }

  /** drawCharacterInfo under the names the content hands its sounds' play(boolean). */
  public boolean explosionVolume = true, bgm = true;
  /** Percent positions on the field (positions), under the names the bosses take them by. */
  public PositionCalculator timing, captions;
  /** The field's size (stageSize). */
  public ViewportSize size;
  /** Where the camera rests: the field's centre. */
  public Vector2 defaultFocus;
  /** Stage frames run since onStart (updateFrames), under the name the patterns read. */
  public int frameCount;

  /**
   * What a stage leaves to its bosses, each set by the stage that wants it (in onPrepare): whether
   * a boss shows its aura, glow or colour overlay and in which colour, the overlays and effects it
   * wears and how strongly, the effects played at its sprite, its numbers and its banner.
   */
  public boolean flashOnStart, colorOverlay, effectsEnabled, visible, auraEnabled, glowEnabled, hasAura,
      bossAura;
  /** The tint the spells' shots take as they appear: white (none) until a stage sets one. */
  public com.badlogic.gdx.graphics.Color bulletColor = com.badlogic.gdx.graphics.Color.a, bossAuraColor;
  /** The entrance strengths the bosses read (alpha, pulse, hover, glow; the stages set 0.4). */
  public float alpha, pulseStrength, hoverAmount, enterDelay, bossGlowAlpha;
  public com.badlogic.gdx.graphics.g2d.o overlayEffect, secondaryEffect, effect, bossOverlay,
      orbitTexture;
  /** The intro track the pattern enemies open with (SpellCardAttack.playSpawnEffect). */
  public NamedAlpha introEffect;
  public float overlayStrength, secondaryEffectScale, effectStrength, bossAuraSize;
  public com.symeto.SymeTo.sound.SpritePool hud, bossHud, marker, pauseKey, background, bossBackdrop,
      spellBackground;
  public int level, dialogueSide, enemyBonus, bossLifeCount, bossBonus, effectLevel, overlayMode;
  public NamedAlpha bannerTitle, bannerText;

  /** Slow motion, and how many times slower the stage then runs. */
  public boolean slowMotion;
  public int slowFactor = 1, slowMotionFactor;

  public final void setSlowMotion(boolean on) {
    slowMotion = on;
  }

  /** Whether a spell runs and whether the alert is up, with its level. */
  public boolean spellActive, alert;
  public int alertLevel;

  public void setSpellActive(boolean active) {
    spellActive = active;
  }

  public final void setAlert(boolean on) {
    alert = on;
  }

  /** States the bosses set on the stage: the game state, pause mode and impact they reached, and the time limit. */
  public int gameState, pauseMode, impactLevel, timeLimit;

  /**
   * The set-up steps of onPrepare under the names the stages call them by. Each stage sets, in
   * this order, its speed, its music, its background effect and colour, a count, a flag, the entrance
   * delay (0.4), a cue and the spell's track with its turns; the names below go to the same fields
   * (takeSetupAliases copies the flag, delay, speed, count and cue after onPrepare).
   */
  public float speedScale, itemChance, fogAlpha, sharedFloat, spawnDelay, introDelay;
  public boolean spawnItems, loop, scrolling, slaver, repeating, skipStage, introSkipped, dialogueSkipped;
  public int sharedField, enemyCount, rank, sceneId, overlayTurns;
  public com.symeto.SymeTo.Utils.SoundPlayer warningSound, shotSound;
  public com.badlogic.gdx.graphics.g2d.o backgroundTexture;
  public NamedAlpha accent;

  private void takeSetupAliases() {
    if (speedScale != 0f) frameDelta = speedScale;
    if (frameSpeed != 0f) frameDelta = frameSpeed;
    if (stageTheme == null) stageTheme = musicId;
    ready |= spawnItems | loop | scrolling | slaver | repeating | looping;
    float entrance = Math.max(Math.max(Math.max(itemChance, fogAlpha), Math.max(sharedFloat, spawnDelay)), introDelay);
    if (delay == 0f) delay = entrance;
    if (previousSpell == null) previousSpell = accent;
    if (unusedCounter == 0) unusedCounter = Math.max(Math.max(Math.max(sharedField, enemyCount), rank), bonus);
  }

  /** The stage's music track (stageTheme). */
  public void setMusic(NamedAlpha track) {
    stageTheme = track;
  }

  public void setStageTheme(NamedAlpha track) {
    setMusic(track);
  }

  /** load under the name the finale takes its skin track's handle by. */
  public final com.symeto.SymeTo.Utils.MusicVolume setStageSkin(NamedAlpha track) {
    return load(track);
  }

  /** The background effects (showEffect). */
  public void setScene(EffectQueue scene) {
    showEffect(scene);
  }

  public void setBackground(EffectQueue background) {
    showEffect(background);
  }

  public void addLayer(EffectQueue background) {
    showEffect(background);
  }

  /** The background scene by its number (Effect.Scene). */
  public void setScene(int scene) {
    sceneId = scene;
  }

  /** The background colour (setBackgroundColor). */
  public void setBackdrop(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void setBackgroundTint(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void setTheme(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void setColor(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void setBackground(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void addLayer(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  public void setTint(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  /** The background image. */
  public void setSprite(com.badlogic.gdx.graphics.g2d.o region) {
    backgroundTexture = region;
  }

  /** An image drawn over the background (overlayEffect) for turns. */
  public void addOverlay(com.badlogic.gdx.graphics.g2d.o texture, int turns) {
    overlayEffect = texture;
    overlayTurns = turns;
  }

  public void setBackground(com.badlogic.gdx.graphics.g2d.o texture, int turns) {
    addOverlay(texture, turns);
  }

  /** The spell's track or sound with its turns (setSpell). */
  public void setBackground(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  public void scheduleSound(com.symeto.SymeTo.Utils.SoundPlayer sound, int turns) {
    setSpell(sound, turns);
  }

  /**
   * The start steps of onStart under the names these stages give them: the ship is brought in, its
   * callbacks set and the ships brought up to date, then the main sequence opens; end closes it.
   */
  public void resetState() {
    advanceCharacter();
  }

  public void showTitle() {
    initCharacterCallbacks();
  }

  public void startMusic() {
    updateCharacters();
  }

  public void waitReady() {
    beginMainSequence();
  }

  public void prepareOnStart() {
    advanceCharacter();
  }

  public void initWorld() {
    initCharacterCallbacks();
  }

  public void initPlayer() {
    updateCharacters();
  }

  public void initHud() {
    beginMainSequence();
  }

  public void clearBullets() {
    advanceCharacter();
  }

  public void clearEnemies() {
    initCharacterCallbacks();
  }

  public void clearItems() {
    updateCharacters();
  }

  public void end() {
    endMainSequence();
  }

  public void finishOnStart() {
    endMainSequence();
  }

  /** The section the stage lays out when its dialogue is not skipped (startSection ... finishSequence). */
  public void openDialogue() {
    startSection();
  }

  public void playDialogue() {
    endSection();
  }

  public void closeDialogue() {
    finishSequence();
  }

  /**
   * What a stage leaves to the bosses, bullets and patterns on it; null or 0 where a stage sets
   * none: the boss's decoration sprite and cut-in portrait, the bullets' trail image and their
   * two palette colours, the collision group of the player's shots, the frames a spell's orbit
   * lasts, the drops an enemy leaves by default and the boss's life bar on the HUD.
   */
  public com.symeto.SymeTo.sound.SpritePool decoration, cutinSprite;
  public com.badlogic.gdx.graphics.g2d.o trailStyle;
  public com.badlogic.gdx.graphics.Color palette, paletteAlt;
  public int playerShots, spellTimer;
  public com.symeto.SymeTo.common.ItemType defaultDrops;
  public com.badlogic.gdx.h.a.b_2 bossBar;

  /** Regions of the field the boss scripts scatter their shots over. */
  public static final class Body {
    /** The field shrunk by 100 on each axis (Areas.inner). */
    public final RectGenerator center;

    Body(Areas areas) {
      center = areas.inner;
    }
  }

  public Body body;

  /**
   * The set-up a stage makes in onPrepare under the names PracticeStage and ShotSpell use: speed
   * (frameSpeed), lives, bombs shown, fade, music (musicId; takeSetupAliases makes it the stage's
   * track when none is set), finished; and the enemy-like settings ShotSpell gives its stage.
   */
  public float frameSpeed, fadeLevel, radius, alphaScale;
  public int startLives;
  public boolean showBombs, finished, fadeOut;
  public NamedAlpha musicId;
  public com.symeto.SymeTo.common.ItemType dropsItems;
  public com.symeto.SymeTo.movement.Mover mover;
  /** Drops and their chance in percent (addDrop). */
  public final com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.common.ItemType> drops =
      new com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.common.ItemType>();
  public final com.badlogic.gdx.utils.a_2<Integer> dropChances = new com.badlogic.gdx.utils.a_2<Integer>();

  public final void apply(com.symeto.SymeTo.movement.Mover movement) {
    mover = movement;
  }

  public final void addDrop(com.symeto.SymeTo.common.ItemType item, int chance) {
    drops.a(item);
    dropChances.a(Integer.valueOf(chance));
  }

  /** The spell's track with its turns (setSpell). */
  public void setBgm(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  /** The background effects (showEffect). */
  public void setTheme(EffectQueue theme) {
    showEffect(theme);
  }

  public void showBackground(EffectQueue background) {
    showEffect(background);
  }

  public void addCreator(EffectQueue background) {
    showEffect(background);
  }

  /** The clear colour, and the backdrop colour drawn into it (setBackgroundColor). */
  public void setClearColor(com.badlogic.gdx.graphics.Color color) {
    clearColor.a(color);
  }

  public void setBackdropColor(com.badlogic.gdx.graphics.Color color) {
    setBackgroundColor(color);
  }

  /** The stage's spawn scripts under the name PracticeStage attaches its emitters by. */
  public com.symeto.SymeTo.systems.spawning.SpawnSystem effects;

  /** The finale's ship rotation: the ship given takes over play and is put on the field. */
  public final void replaceCharacter(com.symeto.SymeTo.enemy.attack.PlayerShip ship) {
    int index = characters.b(ship, true);
    if (index < 0) {
      characters.a(ship);
      index = characters.b - 1;
    }
    characterIndex = index;
    updateCharacters();
  }

  public final void attachCharacter(com.symeto.SymeTo.enemy.attack.PlayerShip ship) {
    spawner2.add(ship);
  }

  /** The finale's start steps and waits under its names. */
  public void resetBoard() {
    advanceCharacter();
  }

  /** The finale's last start step, as updateCharacters in the other stages' (its script opens by beginScript). */
  public void resetHud() {
    updateCharacters();
  }

  public void clearAttacks() {
    waitForClear();
  }

  /** The boss rush's step before each card: the script waits until the field is clear of enemies. */
  public void clearField() {
    waitForClear();
  }

  public void cleanup() {
    endMainSequence();
  }
  /** The batch the tinted actors' sprites register with while they are shown (TintedActor.applyTint). */
  public final com.symeto.SymeTo.sprite.DanmakuBatch tintLayer = new com.symeto.SymeTo.sprite.DanmakuBatch();

  /** Runs the action on the stage (addEvent), as TimedShot's hide does with its shake. */
  public final void apply(TimelineEvent event) {
    addEvent(event);
  }

  /** byDifficulty with four values: the first for easiest and easy, then normal, hard and lunatic. */
  public final Integer byDifficulty(int easy, int normal, int hard, int lunatic) {
    return byDifficulty(easy, easy, normal, hard, lunatic);
  }

  public final Float byDifficulty(float easy, float normal, float hard, float lunatic) {
    return byDifficulty(easy, easy, normal, hard, lunatic);
  }

  /** select with three values, as byDifficulty(low, mid, high). */
  public final Integer select(int low, int mid, int high) {
    return byDifficulty(low, mid, high);
  }
  /**
   * Set by the play screen before the stage starts for a boss practice: the stage skips its
   * regular waves and only its boss is played.
   */
  public boolean bossPractice;

  /** The input the play screen hands the game while the world is in play; ResetTask gives it back. */
  public com.badlogic.gdx.n actorGroup;

  /** Enemies killed on this stage, counted by EnemyKillCallback. */
  public int killCounter;

  public final boolean byDifficulty(boolean easy, boolean normal, boolean hard, boolean lunatic) {
    return byDifficulty(easy, easy, normal, hard, lunatic);
  }

  /** The background image (setSprite), under the name boss/attack2's ScriptedStage sets it by. */
  public void setBackground(com.badlogic.gdx.graphics.g2d.o region) {
    setSprite(region);
  }

  /**
   * ScriptedStage's onPrepare names for the count and the entrance delay (unusedCounter and
   * delay in the other stages); takeSetupAliases does not read them yet.
   */
  public int duration;
  public float intensity;

  /** The spell's sound with its turns (setSpell), under the name ScriptedStage gives it. */
  public void addLayer(com.symeto.SymeTo.Utils.SoundPlayer sound, int turns) {
    setSpell(sound, turns);
  }

  /** The spell's track with its turns (setSpell), under the name the directed shooters' stage sets it by. */
  public final void setTrack(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  /** Shows the boss's character info (showBossCutin(true)). */
  public final void showBanner() {
    showBossCutin(true);
  }

  /** The count the directed shooters' stage sets in onPrepare and its shooters aim by (setEnemyType). */
  public int tier;

  /** The drop counter the pattern5 shooters pass (as speedFactor; like it, left at unusedCounter's 0). */
  public int lifeBar;

  /** Makes the ship at index in characters the one the player steers (activeCharacter and its other names). */
  /** The party's ships, built once from the characters the stage was started with. */
  private void buildCharacters() {
    if (characters.b == 0 && characterDataList != null) {
      for (int i = 0; i < characterDataList.b; i++) {
        characters.a(characterDataList.a(i).createExperience(game, this, false));
      }
    }
  }

  /**
   * Makes ship index of the party the one in play (BossStage's first ship) and puts it on the
   * field, as advanceCharacter does; the ships are built first.
   */
  public final void setActiveIndex(int index) {
    buildCharacters();
    characterIndex = index;
    updateCharacters();
    spawner2.add(activeCharacter);
  }

  /** Makes ship, already in characters, the one the player steers, brought into play. */
  public final void activateCharacter(com.symeto.SymeTo.enemy.attack.PlayerShip ship) {
    setActiveIndex(characters.b(ship, true));
    ship.enableShooting();
  }

  /** endSchedule, returning the schedule it closes (null where beginSchedule opened none). */
  public final FrameScheduler closeSchedule() {
    FrameScheduler schedule = scriptSequence ? currentSequence : null;
    endSchedule();
    return schedule;
  }

  /** The spell's track with its turns (setSpell), under the name boss9's stage sets it by. */
  public final void setOverlay(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }


  // ---- spellcard4's DirectedLaserStage's set-up steps (onPrepare) and what its cards read.
  /** The music step with the track alone (setMusic). */
  public final void playMusic(NamedAlpha track) {
    setMusic(track);
  }
  /** Whether the stage's background scrolls (DirectedLaserStage turns it off). */
  public void setScrolling(boolean on) {
    scrolling = on;
  }
  /** The lives a stage hands its spell cards (RingBurstSpell's setLives); DirectedLaserStage sets 3. */
  public int lifeCount;
  /** The flag DirectedLaserStage sets after the count. */
  public boolean autoScroll;

  /** As spellHandle: the flag the boss's defeat stops the loop sound with (sfx.loops.stop(stage.loopHandle)). */
  public boolean loopHandle = true;


  // ---- spellcard.pattern.SpellCardSequence's set-up steps (onPrepare): the count, flag and entrance
  // delay it sets before its cue, and its spell's track as a sound with its turns.
  public int warningCount;
  public boolean warningEnabled;
  public float warningVolume;
  /** The spell's sound and its turns (setSpell). */
  public final void setLoopSound(com.symeto.SymeTo.Utils.SoundPlayer sound, int turns) {
    setSpell(sound, turns);
  }


  // ---- What spellcard.pattern.SpellCardBoss reads off its stage.
  /** The cut-in track played before the fight and its turns; null (none) unless a stage sets it. */
  public NamedAlpha cutscene;
  public int cutsceneTarget;
  /** The boss music (music), under the name SpellCardBoss reads it by. */
  public final com.symeto.SymeTo.stage.Stage.Music audio = music;


  // ---- spellcard3's BossStage's steps.
  /** The stage's second colour (spellcard3's BossStage sets it after its background colour); kept here. */
  public com.badlogic.gdx.graphics.Color glowColor;
  public void setGlowColor(com.badlogic.gdx.graphics.Color color) {
    glowColor = color;
  }
  /** A fresh wave at the start of the script (nextWave). */
  public final void poseCard() {
    nextWave();
  }
  /** The script waits until the field is clear or frames have passed (waitUntilClear). */
  public final void waitOrTimeout(int frames) {
    waitUntilClear(frames);
  }

  /** Set by a stage whose boss fades in to white as it enters (boss9's boss); none sets it yet. */
  public boolean fadeIntro;

  /** The background image (setSprite), under the name pattern5's PatternBoss sets it by. */
  public void setTextura(com.badlogic.gdx.graphics.g2d.o region) {
    setSprite(region);
  }

  /** The spell's track with its turns (setSpell), under the name pattern5's PatternBoss sets it by. */
  public void setMusic(NamedAlpha track, int turns) {
    setSpell(track, turns);
  }

  /** The accuracy a stage hands its enemies (pattern5's SpreadShooter passes it to setAccuracy). */
  public int accuracyLevel;
}
