/*
 * Turns a set of spawn settings into queued stage events that create enemies in rows. Callers
 * first configure counts and waits (configureImmediate, configureDelayed or any of their aliases),
 * then add hooks, a delay and alias suppliers, and then call one emit method. The emit builds a
 * PatternStep that snapshots the settings, emitPattern queues the spawn events with the waits
 * between them, and reset clears the per-pattern settings. reset leaves counts, waits, factory and
 * mode alone, so they carry over to the next emit, while hooks, label, suppliers and the delay of
 * 100 start afresh.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.FloatSupplier;
import com.symeto.SymeTo.Utils.suppliers.IntSupplier;
import com.symeto.SymeTo.Utils.suppliers.VectorSupplier;
import com.symeto.SymeTo.Utils.suppliers.ZeroVector;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.factory.CommandFactory;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.timeline.ActionSpec;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class PatternEmitter {
	private static int counter;
	/**
	 * Also read by the steps, which draw their random seeds from host.inputHandler.
	 */
	final GameScreen host;
	private final GameStage stage;
	private final FactoryRegistry bulletTypes;
	private final PatternHolder holder;
	/**
	 * Counts and waits (in frames, between bullets and between rows) are set by the configure
	 * methods and kept across emits; delay starts at 100 and reset puts it back to 100.
	 */
	private final IntState perRow;
	private final IntState gap;
	private final IntState rows;
	private final IntState rowGap;
	private final IntState delay;
	private final IntState extra;
	/**
	 * Hooks are taken in turn, one per enemy. reset replaces these lists rather than clearing
	 * them, so a step that is already built keeps its own lists.
	 */
	private CyclicList<ActionSpec> startHooks;
	private CyclicList<ActionSpec> endHooks;
	/**
	 * shape goes back to this supplier on every reset.
	 */
	private final VectorSupplier defaultShape;
	public VectorSupplier shape;
	public FloatSupplier pattern;
	public IntSupplier group;
	public String label;
	/**
	 * Chosen by the last configure call and not touched by reset.
	 */
	private boolean immediate;

	public PatternEmitter(GameScreen hostScreen, GameStage stageSink, FactoryRegistry factories) {
		this.host = hostScreen;
		// The spawn system's queue is taken once, at construction.
		this.queue = hostScreen.spawnSystem.queue;
		this.stage = stageSink;
		this.bulletTypes = factories;
		this.perRow = new IntState(0);
		this.gap = new IntState(0);
		this.rows = new IntState(0);
		this.rowGap = new IntState(0);
		this.delay = new IntState(100);
		this.extra = new IntState(0);
		this.holder = new PatternHolder();
		this.startHooks = new CyclicList<>();
		this.endHooks = new CyclicList<>();
		this.defaultShape = new ZeroVector();
		this.shape = defaultShape;
		this.pattern = null;
		this.group = null;
	}

	/**
	 * Queues the spawn events of one pattern on the stage: rows of bullets with waits
	 * between bullets and between rows. In immediate mode they are queued directly;
	 * otherwise a callback queues them after first waiting the extra frames.
	 */
	private void emitPattern(PooledItem item) {
		// The values are copied into locals so the anonymous Runnable can capture them; the
		// delayed body then uses the counts as they were at queue time, not any later values.
		int rowCount = this.rows.value;
		int perRowCount = this.perRow.value;
		int gapSize = this.gap.value;
		int rowGapSize = this.rowGap.value;
		int extraWait = this.extra.value;
		PatternEmitter self = this;

		this.stage.addEvent(this.bulletTypes.shockFactory.newCallback(new Runnable() {
			private String label = self.label;

			@Override
			public final void run() {
				if (this.label != null) {
					new StringBuilder("Enemy Creation: ").append(this.label);
				}
			}
		}));

		// Delayed mode queues nothing now except one callback command; the extra wait and all
		// spawn events are added to the stage only when that callback runs.
		if (!this.immediate) {
			GameStage sinkRef = this.stage;
			CommandFactory commands = this.bulletTypes.shockFactory;
			GameStage sinkCopy = this.stage;
			Runnable body = new Runnable() {
				@Override
				public final void run() {
					// The extra wait is skipped when it is 0 or negative.
					if (extraWait > 0) {
						self.stage.waitFrames(extraWait);
					}

					// Worked order with 3 per row, gap 4, 2 rows and row gap 10: spawn, wait 4,
					// spawn, wait 4, spawn, wait 10, then the same row again. That gives six
					// spawns and 26 frames of waits. No wait follows the last bullet of a row or
					// the last row.
					for (int row = 0; row < rowCount; ++row) {
						for (int col = 0; col < perRowCount; ++col) {
							// Every spawn event is built from the same item, so the item's cycler
							// and step counters are what set the enemies apart.
							self.stage.addEvent(self.bulletTypes.glowFactory.create(item));
							if (col != perRowCount - 1 && gapSize > 0) {
								self.stage.waitFrames(gapSize);
							}
						}

						// Unlike the gap between bullets, the row wait is added even when
						// rowGapSize is 0.
						if (row != rowCount - 1) {
							self.stage.waitFrames(rowGapSize);
						}
					}

				}
			};
			// The command comes from the callback pool, and each of its fields is set here before
			// it goes on the stage.
			CommandFactory.EventCommand command = commands.callbackPool.obtain();
			command.stage = sinkCopy;
			command.callback = body;
			command.world = commands.world;
			sinkRef.addEvent(command);
		} else {
			// Immediate mode runs the same loops right away, with no extra wait.
			for (int row = 0; row < rowCount; ++row) {
				for (int col = 0; col < perRowCount; ++col) {
					this.stage.addEvent(this.bulletTypes.glowFactory.create(item));
					if (col != perRowCount - 1 && gapSize > 0) {
						this.stage.waitFrames(gapSize);
					}
				}

				if (row != rowCount - 1) {
					this.stage.waitFrames(rowGapSize);
				}
			}
		}
	}

	/**
	 * Called at the end of every emit method. It clears only the per-pattern settings: perRow,
	 * gap, rows, rowGap, extra, immediate and holder.factory stay as they were, so a second emit
	 * without a new configure call repeats the same layout.
	 */
	private void reset() {
		this.shape = this.defaultShape;
		this.pattern = null;
		this.group = null;
		this.startHooks = new CyclicList<>();
		this.endHooks = new CyclicList<>();
		this.label = null;
		this.delay.setValue(100);
		this.clearAliases();
	}

	/**
	 * Hooks are appended, never replaced; applyHooks takes the next one for each enemy.
	 */
	public final void addStartHook(ActionSpec hook) {
		this.startHooks.add(hook);
	}

	public final void addEndHook(ActionSpec hook) {
		this.endHooks.add(hook);
	}

	/**
	 * Overwrites the delay that applyHooks gives each hook as its priority and style; reset
	 * restores 100.
	 */
	public final void setDelay(int frames) {
		this.delay.setValue(frames);
	}

	/**
	 * Every enemy uses this one position, plus the shape offset.
	 */
	public final void emitAt(Vector2 position) {
		this.emitPath(new CyclicList<>(position));
	}

	public final void emitPath(CyclicList<Vector2> positions) {
		// The step is built before emitPattern reads the counts, and the step's constructor
		// applies the alias settings first.
		this.emitPattern(new PatternStep(this) {
			@Override
			public final void init() {
				PatternEnemy enemy = this.factory.newObject();
				// If the factory gives no enemy, init stops before positions.next() and
				// cycler.advance(), so the next enemy gets this same index and position.
				if (enemy == null) return;

				this.applyHooks(enemy);
				this.factory.reset(enemy, this.cycler.index);
				this.drawAt(enemy, positions.next());
				this.accept(enemy);
				this.cycler.advance();
			}
		});
		// reset runs right after queueing. The step has already copied what it needs.
		this.reset();
	}

	/**
	 * Both ends are one-element lists, so every enemy is placed on the same line.
	 */
	public final void emitLine(Vector2 start, Vector2 end) {
		CyclicList<Vector2> startList = new CyclicList<>(start);
		CyclicList<Vector2> endList = new CyclicList<>(end);
		this.emitPattern(new PatternStep(this) {
			private Vector2 point = new Vector2();

			@Override
			public final void init() {
				PatternEnemy enemy = this.factory.newObject();
				if (enemy == null) return;

				this.applyHooks(enemy);
				this.factory.reset(enemy, this.cycler.index);
				// The row length and the enemy's cycler index decide where on the line it lands.
				// The result is written into the step's own scratch point, which drawAt uses at
				// once.
				GameUtils.scaleBetweenVectors(this.perRow, this.cycler.index,
					startList.next(), endList.next(), Interpolation.a, this.point);
				this.drawAt(enemy, this.point);
				this.accept(enemy);
				this.cycler.advance();
			}
		});
		this.reset();
	}

	public final void emitCurve(Vector2 start, Vector2 end) {
		CyclicList<Vector2> startList = new CyclicList<>(start);
		CyclicList<Vector2> endList = new CyclicList<>(end);
		this.emitPattern(new PatternStep(this) {
			private Vector2 point = new Vector2();
			// The seed is drawn once, when the step is built, so each emit gets its own random
			// sequence; step counts only the enemies actually placed.
			private final int seed = host.inputHandler.randomInt(0, 1000000);
			private int step = 0;

			@Override
			public final void init() {
				// Start and end are taken before the null check, so a missing enemy still moves
				// both lists on while step does not increase.
				Vector2 startPoint = startList.next();
				Vector2 endPoint = endList.next();
				float progress = GameUtils.seededLerp(0.0F, this.point.a(startPoint).b(endPoint).c(),
					this.step, this.seed);
				this.point.a(endPoint).b(startPoint).c(progress);

				PatternEnemy enemy = this.factory.newObject();
				if (enemy == null) return;

				this.applyHooks(enemy);
				this.factory.reset(enemy, this.cycler.index);
				// point holds a value relative to startPoint; adding startPoint back gives the
				// spawn position before the shape offset is added.
				this.drawOffset(enemy, this.point.a + startPoint.a, this.point.b + startPoint.b);
				this.accept(enemy);
				this.cycler.advance();
				++step;
			}
		});
		this.reset();
	}

	public final void emitCircle(RectGenerator rect) {
		CyclicList<RectGenerator> rects = new CyclicList<>(rect);
		this.emitPattern(new PatternStep(this) {
			private Vector2 point = new Vector2();
			private final int seed = host.inputHandler.randomInt(0, 1000000);
			private int step = 0;

			@Override
			public final void init() {
				// The rectangle list, point, seed and step work as in emitCurve; sampleInRect also
				// runs before the null check.
				GameUtils.sampleInRect(rects.next(), this.point, step, this.seed);

				PatternEnemy enemy = this.factory.newObject();
				if (enemy == null) return;

				this.applyHooks(enemy);
				this.factory.reset(enemy, this.cycler.index);
				this.drawAt(enemy, this.point);
				this.accept(enemy);
				this.cycler.advance();
				++step;
			}
		});
		this.reset();
	}

	/**
	 * Must be called before the emit. The step copies holder.factory and the counts when it is
	 * built, and holder.factory is null until one of the two configure methods sets it. extra is
	 * left as it was, since immediate mode never reads it.
	 */
	public final void configureImmediate(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		if (GameConstants.FLAG) {}
		this.holder.factory = factory;
		this.perRow.setValue(perRowCount);
		this.gap.setValue(gapSize);
		this.rows.setValue(rowCount);
		this.rowGap.setValue(rowGapSize);
		this.immediate = true;
	}

	/**
	 * Same as configureImmediate, plus extraWait, which the delayed body waits once before the
	 * first row.
	 */
	public final void configureDelayed(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		if (GameConstants.FLAG) {}
		this.holder.factory = factory;
		this.perRow.setValue(perRowCount);
		this.gap.setValue(gapSize);
		this.rows.setValue(rowCount);
		this.rowGap.setValue(rowGapSize);
		this.immediate = false;
		this.extra.setValue(extraWait);
	}

	// The settings below are the same settings as label, shape, pattern and group, under the
	// names some scripts use; the next emit takes whichever was set (see takeAliases).
	/** The wave's label. */
	public String description;
	public String name;
	public String waveName;
	public String title;
	/** Offset added to each spawn position, like shape. */
	public VectorSupplier offset;
	public VectorSupplier positionModifier;
	public VectorSupplier spread;
	public VectorSupplier spacing;
	public VectorSupplier positionProvider;
	/** A VectorSupplier (offset, like shape) in most scripts; StageScript sets a FloatSupplier (like pattern). */
	public Object spawnOffset;
	public VectorSupplier background;
	public VectorSupplier speedCurve;
	public VectorSupplier movement;
	/** PatternBoss's name for the offset; spawnOrigin is StageScript's. */
	public VectorSupplier sink;
	public VectorSupplier spawnOrigin;
	/** Value handed to each enemy's hooks, like pattern (for example a random tilt). */
	public FloatSupplier angleVariance;
	public FloatSupplier jitter;
	public FloatSupplier angleSpread;
	public FloatSupplier angleJitter;
	public FloatSupplier angle;
	public FloatSupplier angleCurve;
	/** Count set on each enemy before its end hook, like group. */
	public IntSupplier variant;

	/** Copies the alias settings that were set into label, shape, pattern and group. */
	private void takeAliases() {
		// The first non-null value wins: with description and title both set, the label is
		// description.
		String text = description != null ? description : name != null ? name : waveName != null ? waveName : title;
		if (text != null) this.label = text;
		// In the loop below the last non-null entry wins, so spawnOrigin beats sink and sink beats
		// offset. spawnOffset is applied first, so any of these overrides it.
		VectorSupplier[] vectors = {offset, positionModifier, spread, spacing, positionProvider, background,
			speedCurve, movement, sink, spawnOrigin};
		if (spawnOffset instanceof VectorSupplier) this.shape = (VectorSupplier) spawnOffset;
		if (spawnOffset instanceof FloatSupplier) this.pattern = (FloatSupplier) spawnOffset;
		for (VectorSupplier vector : vectors) {
			if (vector != null) this.shape = vector;
		}
		// Same rule for floats: angleCurve has the last word, and a FloatSupplier in spawnOffset
		// loses to any of these.
		FloatSupplier[] floats = {angleVariance, jitter, angleSpread, angleJitter, angle, angleCurve};
		for (FloatSupplier value : floats) {
			if (value != null) this.pattern = value;
		}
		// Settings left null keep whatever shape, pattern and group already held, which reset has
		// returned to their defaults.
		if (variant != null) this.group = variant;
	}

	/**
	 * Runs from reset, so an alias setting applies to one emit only.
	 */
	private void clearAliases() {
		description = name = waveName = title = null;
		offset = positionModifier = spread = spacing = positionProvider = null;
		background = speedCurve = movement = sink = spawnOrigin = null;
		angleVariance = jitter = angleSpread = angleJitter = angle = angleCurve = null;
		variant = null;
		spawnOffset = null;
	}

	// Start hooks (the enemy's entry) under the names scripts use.
	public final void addEntry(ActionSpec hook) { addStartHook(hook); }
	/**
	 * setEntry appends like addEntry; hooks added earlier stay in the list.
	 */
	public final void setEntry(ActionSpec hook) { addStartHook(hook); }
	public final void addEntryPath(ActionSpec hook) { addStartHook(hook); }
	public final void addMotion(ActionSpec hook) { addStartHook(hook); }
	public final void addEnterAction(ActionSpec hook) { addStartHook(hook); }
	/**
	 * This overload takes an ActionSpec and only adds a start hook; the private emitPattern that
	 * queues spawns takes a PooledItem.
	 */
	public final void emitPattern(ActionSpec hook) { addStartHook(hook); }
	public final void addMove(ActionSpec hook) { addStartHook(hook); }
	public final void addMovement(ActionSpec hook) { addStartHook(hook); }
	public final void setOrigin(ActionSpec hook) { addStartHook(hook); }
	public final void addSpawner(ActionSpec hook) { addStartHook(hook); }
	public final void addSpawn(ActionSpec hook) { addStartHook(hook); }

	// End hooks (the enemy's exit).
	public final void addExit(ActionSpec hook) { addEndHook(hook); }
	/**
	 * setExit appends like addExit and does not replace earlier end hooks.
	 */
	public final void setExit(ActionSpec hook) { addEndHook(hook); }
	public final void addExitPath(ActionSpec hook) { addEndHook(hook); }
	public final void addExitMotion(ActionSpec hook) { addEndHook(hook); }
	public final void addLeaveAction(ActionSpec hook) { addEndHook(hook); }
	public final void addPath(ActionSpec hook) { addEndHook(hook); }
	public final void addDirectional(ActionSpec hook) { addEndHook(hook); }
	public final void addTrajectory(ActionSpec hook) { addEndHook(hook); }
	public final void addAimer(ActionSpec hook) { addEndHook(hook); }

	/**
	 * Both overwrite the delay; addDelay does not add to the current value.
	 */
	public final void setSpawnDelay(int frames) { setDelay(frames); }
	public final void addDelay(int frames) { setDelay(frames); }

	// Five numbers: immediate mode; six: delayed mode with the extra wait last.
	public final void spawn(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	/**
	 * The five-number forms only configure; nothing is queued until an emit method is called.
	 */
	public final void setSpawner(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	/**
	 * addSpawner has three forms: an ActionSpec adds a start hook, five numbers set immediate mode
	 * and six numbers set delayed mode.
	 */
	public final void addSpawner(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	/**
	 * addSequence with numbers only configures, but its CyclicList form emits at once.
	 */
	public final void addSequence(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	public final void addPoolSpawn(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	public final void addPattern(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	public final void addSpawn(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize) {
		configureImmediate(factory, perRowCount, gapSize, rowCount, rowGapSize);
	}

	public final void spawn(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		// Every six-number form, here and below, sets delayed mode through configureDelayed.
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void spawnRepeated(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void spawnTimed(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void spawnDelayed(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void addSpawner(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void addSequence(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	public final void setDelayedSpawner(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	// One spawn position.
	public final void addSpawnPoint(Vector2 position) { emitAt(position); }
	/**
	 * Every single-position name, setSprite and setPosition included, emits at once and then
	 * resets, so it must be the last call for the pattern.
	 */
	public final void setSpawnPoint(Vector2 position) { emitAt(position); }
	public final void spawnAt(Vector2 position) { emitAt(position); }
	public final void setStartPosition(Vector2 position) { emitAt(position); }
	public final void setPosition(Vector2 position) { emitAt(position); }
	public final void setSprite(Vector2 position) { emitAt(position); }

	// Positions taken in turn, one per enemy.
	public final void setSpawnPoints(Vector2... positions) { emitPath(listOf(positions)); }
	/**
	 * The CyclicList forms pass the list on as given; the varargs forms first copy their points
	 * into a new list through listOf.
	 */
	public final void setSpawnPoints(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void addSpawnPoints(Vector2... positions) { emitPath(listOf(positions)); }
	public final void alternateStyles(Vector2... positions) { emitPath(listOf(positions)); }
	public final void addPositions(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setSprites(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setBulletSprites(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setPositionCycle(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void setSpawnPath(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void spawnAtEach(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void cycleStyles(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void setSpawnCycle(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void setStartPositions(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void addSequence(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void addTargets(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void addList(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void setSpawnPointList(CyclicList<Vector2> positions) { emitPath(positions); }
	public final void setPath(CyclicList<Vector2> positions) { emitPath(positions); }

	/**
	 * Keeps the points in argument order; a call with no arguments gives an empty list.
	 */
	private static CyclicList<Vector2> listOf(Vector2... positions) {
		CyclicList<Vector2> list = new CyclicList<>();
		for (Vector2 position : positions) list.add(position);
		return list;
	}

	// Enemies spaced evenly on the line from start to end.
	public final void setLine(Vector2 start, Vector2 end) { emitLine(start, end); }
	/**
	 * Each of these line names calls emitLine, so enemies are spread along the line by their
	 * cycler index.
	 */
	public final void setSpawnLine(Vector2 start, Vector2 end) { emitLine(start, end); }
	public final void spawnBetween(Vector2 start, Vector2 end) { emitLine(start, end); }
	public final void addAim(Vector2 start, Vector2 end) { emitLine(start, end); }
	/** addEntry with spawn positions instead of a hook: a path of points (emitPath) or one point (emitAt). */
	public final void addEntry(CyclicList<Vector2> positions) { emitPath(positions); }
	/**
	 * addEntry with one point emits at once; its ActionSpec form only adds a hook.
	 */
	public final void addEntry(Vector2 position) { emitAt(position); }
	public final void addTargets(Vector2 position) { emitAt(position); }
	public final void spawnAcross(Vector2 start, Vector2 end) { emitLine(start, end); }
	/**
	 * addMovement and addPath with two points emit a line; their ActionSpec forms only add hooks.
	 */
	public final void addMovement(Vector2 start, Vector2 end) { emitLine(start, end); }
	public final void addTargets(Vector2 start, Vector2 end) { emitLine(start, end); }
	public final void addPath(Vector2 start, Vector2 end) { emitLine(start, end); }

	/** Enemies at random points between start and end. */
	public final void setSpawnArea(Vector2 start, Vector2 end) { emitCurve(start, end); }
	/**
	 * Same as setSpawnArea: each call builds a curve step with its own seed.
	 */
	public final void setRandomRange(Vector2 start, Vector2 end) { emitCurve(start, end); }

	// SpellCardStage's and the other stages' names for the hooks, the counts and the positions.
	public final void setSource(ActionSpec hook) { addStartHook(hook); }
	/**
	 * setAimer adds an end hook, like addAimer; setSource adds a start hook.
	 */
	public final void setAimer(ActionSpec hook) { addEndHook(hook); }
	/**
	 * The six-number addPattern runs delayed; the five-number form above runs immediate.
	 */
	public final void addPattern(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}
	public final void spawnStaggered(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}
	/**
	 * setSkin, setSpacing and addAction all emit at one position and then reset.
	 */
	public final void setSkin(Vector2 position) { emitAt(position); }
	public final void setSpacing(Vector2 position) { emitAt(position); }
	public final void addAction(Vector2 position) { emitAt(position); }
	public final void setSkins(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setAimerSkins(Vector2... positions) { emitPath(listOf(positions)); }
	/** The two points taken in turn (ShooterStage: not spread on the line as spawnBetween does). */
	public final void spawnAlong(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setPositions(Vector2... positions) { emitPath(listOf(positions)); }
	public final void setCycle(CyclicList<Vector2> positions) { emitPath(positions); }

	/**
	 * Holds the settings as they stood when the emit built it, so the emitter can be set up for
	 * the next pattern while this one is still spawning.
	 */
	abstract class PatternStep extends PooledItem {
		final Cycler cycler;
		private int rowCount;
		final int perRow;
		private int delay;
		private int gap;
		private int rowGap;
		final PoolFactory factory;
		private VectorSupplier offset;
		private FloatSupplier pattern;
		private CyclicList<ActionSpec> startHooks;
		private CyclicList<ActionSpec> endHooks;
		private IntSupplier group;

		/**
		 * takeAliases must run first so that the copied shape, pattern and group include the alias
		 * settings. The counts are read from the enclosing emitter and the rest from emitter; in
		 * every emit method here both are the same object.
		 */
		public PatternStep(PatternEmitter emitter) {
			emitter.takeAliases();
			// The cycler is sized by perRow; its index is passed to each enemy's reset and, in
			// emitLine, decides where the enemy sits on the line.
			this.cycler = new Cycler(PatternEmitter.this.perRow.value);
			this.rowCount = PatternEmitter.this.rows.value;
			this.perRow = PatternEmitter.this.perRow.value;
			this.delay = PatternEmitter.this.delay.value;
			this.gap = PatternEmitter.this.gap.value;
			this.rowGap = PatternEmitter.this.rowGap.value;
			this.factory = PatternEmitter.this.holder.factory;
			this.offset = emitter.shape;
			this.pattern = emitter.pattern;
			// The lists themselves are kept, not copies. This works because reset gives the
			// emitter new lists instead of clearing these.
			this.startHooks = emitter.startHooks;
			this.endHooks = emitter.endHooks;
			this.group = emitter.group;
		}

		/**
		 * The spec object taken from a list is reused, with its fields overwritten for each enemy
		 * before createRunnable. The start hook's runnable goes to setOnEnd and the end hook's to
		 * setOnReset.
		 */
		public final void applyHooks(PatternEnemy enemy) {
			// A null or empty list means no hook of that kind is installed.
			if (this.startHooks != null && !this.startHooks.items.e()) {
				ActionSpec spec = this.startHooks.next();
				spec.pool = this.pattern;
				spec.layer = enemy;
				spec.priority = this.delay;
				spec.style = this.delay;
				enemy.setOnEnd(spec.createRunnable());
			}

			if (this.endHooks != null && !this.endHooks.items.e()) {
				ActionSpec spec = this.endHooks.next();
				spec.pool = this.pattern;
				spec.priority = this.delay;
				spec.style = this.delay;
				spec.layer = enemy;
				Runnable hook = spec.createRunnable();
				// group is copied into the step when it is built, so later emitter changes don't
				// affect it.
				if (this.group == null) {
					enemy.setOnReset(hook);
				} else {
					PatternStep self = this;
					// group.getValue() is called every time the reset callback runs, not when the
					// hook is built, so a changing supplier gives each run its own count.
					enemy.setOnReset(new Runnable() {
						@Override
						public final void run() {
							enemy.setCount(self.group.getValue());
							hook.run();
						}
					});
				}
			}
		}

		public final void drawAt(PatternEnemy enemy, Vector2 point) {
			this.drawOffset(enemy, point.a, point.b);
		}

		/**
		 * The shape supplier is asked for a vector for every enemy, so a varying supplier can move
		 * each one differently.
		 */
		public final void drawOffset(PatternEnemy enemy, float x, float y) {
			Vector2 vec = this.offset.getVector();
			enemy.setPosition(x + vec.a, y + vec.b);
		}

		final PatternEmitter outerEmitter() {
			return PatternEmitter.this;
		}
	}

	/**
	 * Holds the factory set by the configure methods; the private constructor leaves creation to
	 * code inside PatternEmitter.
	 */
	static final class PatternHolder {
		PoolFactory factory;

		private PatternHolder() {}
	}

	/** The stage script that the spell cards queue their steps on (the spawn system's queue). */
	public com.symeto.SymeTo.systems.spawning.StageScript queue;


	/** The six-number (delayed) form under the name spellcard.pattern.SpellCardSequence uses. */
	public final void setSpawner(PoolFactory factory, int perRowCount, int gapSize, int rowCount, int rowGapSize, int extraWait) {
		configureDelayed(factory, perRowCount, gapSize, rowCount, rowGapSize, extraWait);
	}

	/** emitCurve (a spread between two points) under the name pattern5's PatternBoss gives it. */
	public final void mixStyles(Vector2 start, Vector2 end) { emitCurve(start, end); }
	/** emitAt under the name pattern5's PatternBoss gives it. */
	public final void setStyle(Vector2 position) { emitAt(position); }
}
