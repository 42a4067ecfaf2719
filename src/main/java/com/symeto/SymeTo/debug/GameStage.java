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

    public static Difficulty fromLevel(int level) {
      return values()[level];
    }
  }

  public GameScreen game;
  public Difficulty difficulty;
  public boolean replay;
  /** Size of the play field the stage lays its script out on. */
  public ViewportSize stageSize;
  /** Viewport the stage is drawn through. */
  public CameraViewport viewport;
  /** The characters the player plays, in order. */
  public com.badlogic.gdx.utils.a_2<CharacterDef> characters;
  /** Told when the stage finishes; null while nobody listens. */
  public ValueListener finishListener;

  /** Volume the stage's sound effects play at. */
  public float sfxVolume = 1f;
  /** While false, the stage's character sounds and info are skipped. */
  public boolean drawCharacterInfo = true;
  /** Seconds the stage's entrances take to start; a stage sets it in onPrepare. */
  public float delay;
  public boolean ready;
  public int unusedCounter;

  /** Seconds one stage frame lasts; the screen runs updateStage once per this much time. */
  public float frameDelta = 1f / 60f;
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
  /** Set in onPrepare by scripts whose wave list ends with endLoop. */
  public boolean looping;
  /** Colour the stage's background is cleared to; null keeps the screen's own. */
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
    this.characters = characters;
    this.difficulty = difficulty;
    this.stageSize = stageSize;
    this.finishListener = finishListener;
    this.replay = replay;
    spawnPoints = new SpawnPoints(stageSize);
    points = spawnPoints;
    spawnTables = spawnPoints;
    spots = spawnPoints;
    formations = spawnPoints;
    tables = spawnPoints;
    spawnManager = spawnPoints;
    positions = new PositionCalculator(stageSize);
    grid = positions;
    gridLayout = positions;
    vectors = positions;
    bounds = new RectGenerator(new Vector2(0f, 0f), stageSize.height, stageSize.width);
    screen = game;
    paths = new com.symeto.SymeTo.l.effects.EffectFactory(game.waveSystem.options);
    patternFactory = paths;
    moves = paths;
    renderer = paths;
    effectFactory = paths;
    movements = paths;
    shapes = paths;
    behaviors = paths;
    entryFactory = paths;
    nextWave();
    onPrepare();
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

  /** The effect queue shown over the stage; null while none is shown. */
  public EffectQueue effectQueue;

  /** Shows target's effects over the stage, in place of any shown before. */
  public void showEffect(EffectQueue target) {
    this.effectQueue = target;
  }

  public final Difficulty getDifficulty() {
    return difficulty;
  }

  public final float getFrameDelta() {
    return frameDelta;
  }

  public final boolean isFrozen() {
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

  /** Runs event from the next update on, outside any sequence. */
  public final void addAction(TimelineEvent event) {
    events.add(event);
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

  public final void setShotSound(NamedAlpha track, int turns) {
    setSpell(track, turns);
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

  /** As endScript, but the sequence starts over from its first frame once it reaches this one. */
  public final void endLoop() {
    currentSequence.setLoop(sequenceLength);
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
  public com.symeto.SymeTo.l.effects.EffectFactory behaviors;
  public com.symeto.SymeTo.l.effects.EffectFactory entryFactory;
}
