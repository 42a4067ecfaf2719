package com.symeto;

import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.ColorScheme;

/**
 * Build switches and defaults shared across the game.
 */
public final class GameConstants {
	/** True for a release build; any other build requests test ads. */
	public static final boolean release = true;

	/** Language used until the player picks one. */
	public static final Language DEFAULT_LANGUAGE = Language.DEFAULT;

	/** Special activation used until the player picks one. */
	public static final SpecialActivation DEFAULT_SPECIAL_ACTIVATION = SpecialActivation.SPECIAL_ACTIVATION_SINGLE_TAP;

	/** Width of the virtual screen, set by GameScreen from the screen proportions. */
	public static float virtualWidth;
	/** The backend the game runs on, set by GameScreen at start. */
	public static com.badlogic.gdx.Application.ApplicationType applicationType;

	public static final boolean englishEnabled = true;
	public static final boolean japaneseEnabled = true;
	public static final boolean portugueseEnabled = true;
	/** Records frame rate and render-call samples each frame when set. */
	public static final boolean profilingEnabled = false;
	public static final boolean controllersEnabled = true;
	public static final boolean servicesEnabled = true;
	public static final boolean adsEnabled = true;
	public static final boolean adsTestMode = !release;
	public static final boolean introEnabled = true;
	public static final boolean realStagesOnly = false;
	/** Shows the tutorial menu even after the first run. */
	public static final boolean forceTutorial = false;
	/** Opens every level and character regardless of the save data. */
	public static final boolean unlockAll = false;
	/** Lets every character use all upgrades without buying them. */
	public static final boolean unlockAllUpgrades = false;
	/** Debug checks of the unlock registry. */
	public static final boolean debugEnabled = false;

	// ---- Debug switches, toggled at run time by DebugKeyInput, DebugStage and the settings tab.
	// All start off in the release build.
	public static boolean debugGame = false;
	public static boolean debugInfo = false;
	/** Debug UI switch; DebugStage toggles it under this spelling, DebugKeyInput as debugUi. */
	public static boolean debugUi = false;
	public static boolean debugUI = false;
	public static boolean overDamage = false;
	public static boolean underDamage = false;
	public static boolean invincible = false;
	public static boolean boss = false;
	/** Game speed factor; DebugKeyInput resets it to 1. */
	public static float speed = 1.0f;
	public static int difficulty = 0;
	/** Free tuning values for trying out numbers while testing. */
	public static float floatTuning = 0.0f;
	public static int intTuning = 0;
	public static int intTuning1 = 0;
	public static int intTuning2 = 0;
	public static int intTuning3 = 0;
	public static int intTuning4 = 0;
	public static int intTuning5 = 0;
	public static int intTuning6 = 0;
	/** Flags written by the settings tab's test toggles. */
	public static boolean optionB = false;
	public static boolean optionC = false;
	public static boolean optionE = false;
	public static boolean optionI = false;
	public static boolean optionJ = false;
	public static boolean optionK = false;
	public static boolean optionL = false;
	public static boolean optionX = false;

	// ---- Debug and trace flags, all off in the release build.
	public static final boolean DEBUG = false;
	public static final boolean debug = DEBUG;
	public static final boolean debugMode = DEBUG;
	public static final boolean debugDamage = false;
	public static final boolean instantKill = false;
	public static final boolean debugInvulnerable = false;
	public static final boolean debugSequences = false;
	public static final boolean showHitboxes = false;
	public static final boolean showDebug = false;
	public static final boolean showExtraPanel = false;
	public static final boolean DEBUG_MENU = false;
	public static final boolean DEBUG_CHECKS = false;
	public static final boolean LOG_WARNINGS = false;
	public static final boolean traceEnabled = false;
	public static final boolean logEnabled = false;
	public static final boolean poolTrace = false;
	public static final boolean poolTraceStart = false;
	public static final boolean poolTraceEnd = false;
	public static final boolean FLAG = false;
	public static final boolean effectFlag = false;
	public static final boolean popupFlag = false;
	public static final boolean darkMode = false;
	/** Shortcuts for testing: skip intros, waves, stages and dialogue, or go straight to a boss. */
	public static final boolean QUICK_START = false;
	public static final boolean skipIntro = false;
	public static final boolean SKIP_INTRO = skipIntro;
	public static final boolean skipWaves = false;
	public static final boolean SKIP_STAGE = false;
	public static final boolean SKIP_DIALOGUE = false;
	public static final boolean BOSS_ONLY = false;
	public static final boolean FAST_CHARACTER_SELECT = false;
	/** Turns the stage intro effects off for testing. */
	public static final boolean effectsDisabled = false;
	/** Skips the stages' extra parts (buildExtra) for testing. */
	public static final boolean noExtras = false;
	/** Test build switch, the opposite of release. */
	public static final boolean testMode = !release;
	public static final boolean RELEASE = release;
	public static final boolean UNIVERSAL_RELEASE = release;
	/** Replays keep the score up to date. */
	public static final boolean TRACK_SCORE = true;
	/** The replay screen draws its pause panel's debug outlines (a debug switch). */
	public static final boolean DIM_PAUSED_UI = DEBUG;
	/** Same switches under the spellings some callers use. */
	public static final boolean UNLOCK_ALL = unlockAll;
	public static final boolean controllerSupport = controllersEnabled;

	// ---- Menu layout. The menus size their content by the virtual width that GameScreen works
	// out at start, so these widths read it when used; scroll positions and click delays add 0.
	public static float cellPad, tableAlign, contentWidth, CONTENT_WIDTH, CONTENT_SIZE, menuBarHeight, itemWidth, GAP,
			viewportWidth, VIEWPORT_WIDTH, WIDTH, GAME_WIDTH, baseWidth;
	public static final float scrollReset = 0.0f;
	public static final float SCROLL_OFFSET = scrollReset;
	public static final float INITIAL_SCROLL = scrollReset;
	public static final float SCROLL_AMOUNT = scrollReset;
	public static final float scrollMode = scrollReset;
	public static final float fadeDuration = scrollReset;
	public static final float baseOffset = scrollReset;
	/** Added to a button's click-animation length before the page reacts. */
	public static final float transitionTime = 0.0f;
	public static final float FADE_TIME = transitionTime;
	public static final float tabOffset = transitionTime;
	public static final float clickOffset = transitionTime;
	public static final float OPTION_OFFSET = transitionTime;
	public static final float SCALE_STEP = transitionTime;
	public static final float BUTTON_SUFFIX = transitionTime;
	/** Alignment of the shop rows (libGDX Align.center). */
	public static final int CELL_ALIGN = 1;
	/** The special activation the settings reset puts the selector back to. */
	public static final SpecialActivation defaultSelection = DEFAULT_SPECIAL_ACTIVATION;

	// ---- Draw layers, back to front. BulletManager keeps one render group per layer in this
	// order; the other names are the same layers under the names their callers give them.
	public static final int LAYER_BACKGROUND = 0;
	public static final int LAYER_ENEMIES = 1;
	public static final int LAYER_BULLETS = 2;
	public static final int LAYER_PLAYER = 3;
	public static final int LAYER_EFFECTS = 4;
	public static final int LAYER_FOREGROUND = 5;
	/** Behind the enemies. */
	public static final int LAYER_BACK = LAYER_BACKGROUND, layerBack = LAYER_BACKGROUND, LAYER_BEHIND = LAYER_BACKGROUND,
			LAYER_LOW = LAYER_BACKGROUND, layerLow = LAYER_BACKGROUND, layerUnder = LAYER_BACKGROUND,
			layerBossHidden = LAYER_BACKGROUND, DEPTH_FAR = LAYER_BACKGROUND, LAYER_BASE = LAYER_BACKGROUND,
			BULLET_LAYER_BACK = LAYER_BACKGROUND, LAYER_BULLETS_BACK = LAYER_BACKGROUND,
			LAYER_BULLETS_BELOW = LAYER_BACKGROUND, LAYER_BULLETS_BOTTOM = LAYER_BACKGROUND,
			LAYER_SHOT_BACK = LAYER_BACKGROUND, LOW_BULLET_LAYER = LAYER_BACKGROUND, GRID_LAYER = LAYER_BACKGROUND;
	/** The enemies, bosses and their helpers. */
	public static final int ENEMY_LAYER = LAYER_ENEMIES, LAYER_ENEMY = LAYER_ENEMIES, enemyLayer = LAYER_ENEMIES,
			LAYER_BOSS = LAYER_ENEMIES, BOSS_LAYER = LAYER_ENEMIES, bossLayer = LAYER_ENEMIES, layerBoss = LAYER_ENEMIES,
			LAYER_CHARACTER = LAYER_ENEMIES, SHIP_LAYER = LAYER_ENEMIES, CASTER_LAYER = LAYER_ENEMIES,
			FAIRY_LAYER = LAYER_ENEMIES, LAYER_SUMMON = LAYER_ENEMIES, LAYER_SHOOTERS = LAYER_ENEMIES,
			bossEntranceLayer = LAYER_ENEMIES, ringBossLayer = LAYER_ENEMIES, spiralBossLayer = LAYER_ENEMIES,
			SPELL_LAYER = LAYER_ENEMIES, SWEEP_LAYER = LAYER_ENEMIES, LAYER_MAIN = LAYER_ENEMIES,
			LAYER_BARRAGE = LAYER_ENEMIES, bulletLayer = LAYER_ENEMIES, viewportX = LAYER_ENEMIES,
			DEPTH_MID = LAYER_ENEMIES;
	/** The enemy bullets. */
	public static final int BULLET_LAYER = LAYER_BULLETS, SHOT_LAYER = LAYER_BULLETS, LAYER_SHOT = LAYER_BULLETS,
			shotLayer = LAYER_BULLETS, LAYER_BULLET = LAYER_BULLETS, defaultLayer = LAYER_BULLETS,
			LAYER_DEFAULT = LAYER_BULLETS, DEFAULT_LAYER = LAYER_BULLETS, LAYER = LAYER_BULLETS, layer = LAYER_BULLETS,
			AIMED_LAYER = LAYER_BULLETS, aimedShotLayer = LAYER_BULLETS, AIMED_BULLET = LAYER_BULLETS,
			LAYER_MID = LAYER_BULLETS, layerMid = LAYER_BULLETS, MIDDLE_LAYER = LAYER_BULLETS,
			BULLET_LAYER_MIDDLE = LAYER_BULLETS, STREAM_LAYER = LAYER_BULLETS, SPIRAL_LAYER = LAYER_BULLETS,
			BURST_LAYER = LAYER_BULLETS, ENEMY_BULLET_LAYER = LAYER_BULLETS, STAGE_BULLET_LAYER = LAYER_BULLETS,
			LASER_LAYER = LAYER_BULLETS, LAYER_LASER = LAYER_BULLETS, ALT_LASER_LAYER = LAYER_BULLETS,
			speedShotLayer = LAYER_BULLETS, SPEED_SHOT_LAYER = LAYER_BULLETS, SMALL_SHOT_LAYER = LAYER_BULLETS,
			SWEEP_SHOT_LAYER = LAYER_BULLETS, basicShotLayer = LAYER_BULLETS, smallLayer = LAYER_BULLETS,
			largeLayer = LAYER_BULLETS, secondaryLayer = LAYER_BULLETS, ringBulletLayer = LAYER_BULLETS,
			glowBulletLayer = LAYER_BULLETS, RING_BULLET = LAYER_BULLETS, RING_LAYER = LAYER_BULLETS,
			LAYER_RING = LAYER_BULLETS, LAYER_PAIRED_RING = LAYER_BULLETS, LAYER_SPREAD = LAYER_BULLETS,
			SPREAD_LAYER = LAYER_BULLETS, LAYER_WAVE = LAYER_BULLETS, WAVE_LAYER = LAYER_BULLETS,
			LAYER_CHAIN = LAYER_BULLETS, CHAIN_LAYER = LAYER_BULLETS, LAYER_PETAL = LAYER_BULLETS,
			LAYER_MARKER = LAYER_BULLETS, LAYER_HIT = LAYER_BULLETS, LAYER_EMITTER = LAYER_BULLETS,
			LAYER_PRIMARY = LAYER_BULLETS, LAYER_SECONDARY = LAYER_BULLETS, LAYER_TERTIARY = LAYER_BULLETS,
			FOLLOWER_LAYER = LAYER_BULLETS, followerLayer = LAYER_BULLETS, FADE_LAYER = LAYER_BULLETS,
			FADING_LAYER = LAYER_BULLETS, CHARGE_LAYER = LAYER_BULLETS, DEBRIS_LAYER = LAYER_BULLETS,
			SHAPE_LAYER = LAYER_BULLETS, SPRITE_LAYER = LAYER_BULLETS, SPAWN_LINE_LAYER = LAYER_BULLETS,
			playerOrbLayer = LAYER_BULLETS, ARC_SHOT_TYPE = LAYER_BULLETS, COLUMN_SHOT_TYPE = LAYER_BULLETS,
			ROUND_SHOT_TYPE = LAYER_BULLETS, FOLLOWER_ORDER = LAYER_BULLETS, DEFAULT_ORDER = LAYER_BULLETS,
			SORT_ORDER_CHAIN = LAYER_BULLETS, BULLET_LIFETIME = LAYER_BULLETS;
	/** Bullets drawn over the other bullets. */
	public static final int LAYER_BULLETS_FRONT = LAYER_BULLETS + 1, LAYER_FRONT = LAYER_BULLETS_FRONT,
			layerFront = LAYER_BULLETS_FRONT, frontLayer = LAYER_BULLETS_FRONT, LAYER_TOP = LAYER_BULLETS_FRONT,
			layerTop = LAYER_BULLETS_FRONT, TOP_LAYER = LAYER_BULLETS_FRONT, layerHigh = LAYER_BULLETS_FRONT,
			BULLET_LAYER_TOP = LAYER_BULLETS_FRONT, BULLET_LAYER_FRONT = LAYER_BULLETS_FRONT,
			LAYER_BULLETS_TOP = LAYER_BULLETS_FRONT, LAYER_SHOT_FRONT = LAYER_BULLETS_FRONT,
			DEPTH_NEAR = LAYER_BULLETS_FRONT;
	/** Effects: glows, sparks, flashes, trails and particles. */
	public static final int EFFECT_LAYER = LAYER_EFFECTS, LAYER_EFFECT = LAYER_EFFECTS, effectLayer = LAYER_EFFECTS,
			LAYER_GLOW = LAYER_EFFECTS, glowLayer = LAYER_EFFECTS, PARTICLE_LAYER = LAYER_EFFECTS,
			SPARK_LAYER = LAYER_EFFECTS, FLASH_LAYER = LAYER_EFFECTS, LAYER_FLASH = LAYER_EFFECTS,
			TRAIL_LAYER = LAYER_EFFECTS, LAYER_TRAIL = LAYER_EFFECTS, BULLET_EFFECT_LAYER = LAYER_EFFECTS,
			ATTACHED_EFFECT_LAYER = LAYER_EFFECTS, PLAIN_EFFECT_LAYER = LAYER_EFFECTS, mpEffectLayer = LAYER_EFFECTS,
			specialEffectLayer = LAYER_EFFECTS, AURA_LAYER = LAYER_EFFECTS;
	/** Popups and warnings over everything else. */
	public static final int popupLayer = LAYER_FOREGROUND, smallDamageLayer = LAYER_FOREGROUND,
			mediumDamageLayer = LAYER_FOREGROUND, largeDamageLayer = LAYER_FOREGROUND, hitCountLayer = LAYER_FOREGROUND,
			burstLayer = LAYER_FOREGROUND, indicatorLayer = LAYER_FOREGROUND, WARNING_LAYER = LAYER_FOREGROUND;

	// ---- Bullet sprites, by shape.
	public static final int SMALL_BULLET = 0;
	public static final int MEDIUM_BULLET = 1;
	public static final int LARGE_BULLET = 2;
	public static final int ROUND_BULLET = 3;
	public static final int ORB_BULLET = 4;
	public static final int RICE_BULLET = 5;
	public static final int STAR_BULLET = 6;
	public static final int LASER_BULLET = 7;
	public static final int NEEDLE_BULLET = 8;
	public static final int BUBBLE_BULLET = 9;
	public static final int DROP_BULLET = 10;
	public static final int SHARD_BULLET = 11;
	public static final int RING_BULLET_SPRITE = 12;
	public static final int FLASH_SPRITE = 13;
	/** The same sprites under the names their callers give them. */
	public static final int BULLET_SPRITE_SMALL = SMALL_BULLET, bulletSprite = SMALL_BULLET, SPRITE_DEFAULT = SMALL_BULLET,
			DEFAULT_TYPE = SMALL_BULLET, BULLET_TYPE = SMALL_BULLET, SPRITE_AIMED = SMALL_BULLET, KIND_PELLET = SMALL_BULLET,
			BULLET_SPRITE_MAIN = MEDIUM_BULLET, KIND_BALL = MEDIUM_BULLET,
			BULLET_LARGE = LARGE_BULLET, BOSS_SPRITE = LARGE_BULLET,
			BULLET_ROUND = ROUND_BULLET, SPRITE_BURST = ROUND_BULLET,
			KIND_ORB = ORB_BULLET, orbSprite = ORB_BULLET, ORB_SPRITE = ORB_BULLET, SMALL_ORB_SPRITE = ORB_BULLET,
			BULLET_GLOW = ORB_BULLET, ENEMY_SPRITE = ORB_BULLET, PLAYER_SPRITE = ORB_BULLET,
			KIND_RICE = RICE_BULLET, BULLET_POINTED = RICE_BULLET, KIND_STAR = STAR_BULLET,
			WIDE_LASER_SPRITE = LASER_BULLET, THIN_LASER_SPRITE = LASER_BULLET, BEAM_SPRITE = LASER_BULLET,
			KIND_BUBBLE = BUBBLE_BULLET, SPRITE_bubble = BUBBLE_BULLET, KIND_DROP = DROP_BULLET,
			KIND_SHARD = SHARD_BULLET, SPRITE_RING = RING_BULLET_SPRITE, RING_TYPE = RING_BULLET_SPRITE,
			RING_BURST_TYPE = RING_BULLET_SPRITE, SPRITE_flash = FLASH_SPRITE, HIT_EFFECT = FLASH_SPRITE,
			TARGET_EFFECT = FLASH_SPRITE;
	/** Decorative pieces that do not hit, the boss itself, and the roles of chained shots. */
	public static final int KIND_DECOR = 14, KIND_BOSS = 15, PAIR_SHOT = 16, ORBIT_SHOT = 17, FOLLOWER = 18;

	// ---- Colour slots of the bullet palette, by rank.
	public static final int COLOR_PRIMARY = 0, COLOR_SECONDARY = 1, COLOR_TERTIARY = 2, COLOR_QUATERNARY = 3,
			COLOR_QUINARY = 4;
	/** The same slots under the names their callers give them. */
	public static final int colorPrimary = COLOR_PRIMARY, BOSS_COLOR = COLOR_PRIMARY, ENEMY_COLOR = COLOR_PRIMARY,
			TINT_COLOR = COLOR_PRIMARY, BULLET_COLOR = COLOR_PRIMARY, SHOT_COLOR = COLOR_PRIMARY,
			defaultColor = COLOR_PRIMARY, DEFAULT_COLOR = COLOR_PRIMARY, DEFAULT_COLOR2 = COLOR_SECONDARY;

	/** Outline colours of the aimed shots: the outline of the accent, secondary and tertiary schemes. */
	public static final com.badlogic.gdx.graphics.Color colorAccent = ColorScheme.ACCENT.outline,
			colorSecondary = ColorScheme.SECONDARY.outline, colorTertiary = ColorScheme.TERTIARY.outline;

	// ---- Styles, shapes, zones and render modes: the first (default) entry of each.
	public static final int SHOT_STYLE = 0, scatterStyle = SHOT_STYLE, LINK_STYLE = SHOT_STYLE,
			BOSS_BULLET_STYLE = SHOT_STYLE, BOSS_BULLET_SKIN = SHOT_STYLE, orbShape = 0, arrowShape = 1,
			ZONE_BOSS = 0, ZONE_LASER = 1, ZONE_GLOW = 2, ZONE_EFFECT = 2, ZONE_SPARK = 2, ZONE_BRIGHT = 3, ZONE_DIM = 4,
			effectMode = 0, strikerMode = effectMode, TRAIL_RENDER_MODE = effectMode, BLEND_SHOT = 0,
			BLEND_SWEEP = BLEND_SHOT, shotState = 0, EFFECT_O = 0, EFFECT_P = 1, PHASE_START = 0, PHASE_END = 1,
			PATH_ORBIT = 0, BOSS_DIRECTION = 0, defaultDeathEffect = 0, BULLET_SOUND = 0, firstCharacter = 0;

	// ---- Frame counts (60 frames a second).
	public static final int FIRST_FRAME = 0, DEFAULT_START_FRAME = FIRST_FRAME, SHOT_START_FRAME = FIRST_FRAME,
			LASER_START_FRAME = FIRST_FRAME, aimedLaserStart = FIRST_FRAME, EXIT_FRAME = 60, SPAWN_DELAY = 60,
			SHOT_DELAY = 60, BASE_INTERVAL = 60, SPELL_FRAMES = 60 * 30;
	/** Bullet lifetimes in frames. */
	public static final int LIFETIME = 300, DEFAULT_LIFETIME = LIFETIME, RING_LIFETIME = LIFETIME,
			LIFETIME_SHORT = 120, LIFETIME_LONG = 600, LIFETIME_BURST = LIFETIME, LIFETIME_AIMED = LIFETIME,
			LIFETIME_RAY = LIFETIME, LIFETIME_RAY_RING = LIFETIME, FLOWER_RING_TYPE = LIFETIME,
			STAR_RING_TYPE = LIFETIME;

	// ---- Hit points, spell ids and levels.
	public static final int ZAKO_HIT_POINTS = 10, ENEMY_HEALTH = ZAKO_HIT_POINTS, ENEMY_LIFE = ZAKO_HIT_POINTS,
			BOSS_HIT_POINTS = 1000, BOSS_HEALTH = BOSS_HIT_POINTS, bossLife = BOSS_HIT_POINTS,
			DEFAULT_SPELL_ID = 0, SPELL_VALUE = DEFAULT_SPELL_ID, ENEMY_LEVEL = 0;

	// ---- Speeds, amplitudes and scales.
	public static final int INITIAL_SPEED = 1, bossSpeed = INITIAL_SPEED, SHOT_SPEED = INITIAL_SPEED,
			BOSS_BULLET_SPEED = INITIAL_SPEED;
	public static final float VELOCITY_FAMILIAR = 1.0f, VELOCITY_BEAM = VELOCITY_FAMILIAR,
			VELOCITY_SPARK = VELOCITY_FAMILIAR, baseScale = 1.0f, MAIN_AMPLITUDE = 1.0f, ACCENT_AMPLITUDE = MAIN_AMPLITUDE,
			TRAIL_AMPLITUDE = MAIN_AMPLITUDE;

	/** Event that completes the last stage. */
	public static final String FINAL_STAGE_EVENT = "event-completed_final_stage";

	// ---- Music tracks (file name, and whether an "_intro" part plays first; see MusicManager).
	// The asset names are not in the tree; these follow the stage names.
	public static final NamedAlpha primaryTrack = new NamedAlpha("music/menu.ogg", false);
	public static final NamedAlpha secondaryTrack = new NamedAlpha("music/menu-results.ogg", false);
	public static final NamedAlpha STAGE_THEME = new NamedAlpha("music/stage.ogg", false);
	public static final NamedAlpha BOSS_THEME = new NamedAlpha("music/boss.ogg", false);
	/** The default tracks under the names their callers give them. */
	public static final NamedAlpha DEFAULT_MUSIC = STAGE_THEME, defaultAlpha = STAGE_THEME, DEFAULT_ALPHA = STAGE_THEME,
			EMPTY_ALPHA = STAGE_THEME, EMPTY_SOUND = STAGE_THEME, TOP_ALPHA = STAGE_THEME, BOTTOM_ALPHA = BOSS_THEME,
			defaultSprite = STAGE_THEME, openingSpawnEffect = STAGE_THEME, openingHitEffect = BOSS_THEME,
			finaleSkin = BOSS_THEME, SPELL_SOUND = STAGE_THEME, SPELL_TEXTURE = BOSS_THEME, ORB_MATERIAL = STAGE_THEME,
			PELLET_MATERIAL = BOSS_THEME, pageTexture = STAGE_THEME, overlayTexture = BOSS_THEME,
			bossShotTexture = STAGE_THEME, bossHitTexture = BOSS_THEME;
	/** Each stage's theme (PRIMARY) and boss theme (SECONDARY), passed to its CharacterFactory. */
	public static final NamedAlpha AUTUMN_PRIMARY = new NamedAlpha("music/autumn.ogg", false);
	public static final NamedAlpha AUTUMN_SECONDARY = new NamedAlpha("music/autumn-boss.ogg", false);
	public static final NamedAlpha BIG_DANMAKU_PRIMARY = new NamedAlpha("music/big-danmaku.ogg", false);
	public static final NamedAlpha BIG_DANMAKU_SECONDARY = new NamedAlpha("music/big-danmaku-boss.ogg", false);
	public static final NamedAlpha CLOVER_PRIMARY = new NamedAlpha("music/clover.ogg", false);
	public static final NamedAlpha CLOVER_SECONDARY = new NamedAlpha("music/clover-boss.ogg", false);
	public static final NamedAlpha FIRE_ROCK_PRIMARY = new NamedAlpha("music/fire-rock.ogg", false);
	public static final NamedAlpha FIRE_ROCK_SECONDARY = new NamedAlpha("music/fire-rock-boss.ogg", false);
	public static final NamedAlpha FISH_PRIMARY = new NamedAlpha("music/fish.ogg", false);
	public static final NamedAlpha FISH_SECONDARY = new NamedAlpha("music/fish-boss.ogg", false);
	public static final NamedAlpha HAPPY_PRIMARY = new NamedAlpha("music/happy.ogg", false);
	public static final NamedAlpha HAPPY_SECONDARY = new NamedAlpha("music/happy-boss.ogg", false);
	public static final NamedAlpha HAPPY_EASY_PRIMARY = new NamedAlpha("music/happy-easy.ogg", false);
	public static final NamedAlpha HAPPY_EASY_SECONDARY = new NamedAlpha("music/happy-easy-boss.ogg", false);
	public static final NamedAlpha HAPPY_FOREST_PRIMARY = new NamedAlpha("music/happy-forest.ogg", false);
	public static final NamedAlpha HAPPY_FOREST_SECONDARY = new NamedAlpha("music/happy-forest-boss.ogg", false);
	public static final NamedAlpha HAPPY_SWAMP_PRIMARY = new NamedAlpha("music/happy-swamp.ogg", false);
	public static final NamedAlpha HAPPY_SWAMP_SECONDARY = new NamedAlpha("music/happy-swamp-boss.ogg", false);
	public static final NamedAlpha HARD_PRIMARY = new NamedAlpha("music/hard.ogg", false);
	public static final NamedAlpha HARD_SECONDARY = new NamedAlpha("music/hard-boss.ogg", false);
	public static final NamedAlpha ILLUSIONIST_PRIMARY = new NamedAlpha("music/illusionist.ogg", false);
	public static final NamedAlpha ILLUSIONIST_SECONDARY = new NamedAlpha("music/illusionist-boss.ogg", false);
	public static final NamedAlpha LIGHT_MANIPULATOR_PRIMARY = new NamedAlpha("music/light-manipulator.ogg", false);
	public static final NamedAlpha LIGHT_MANIPULATOR_SECONDARY = new NamedAlpha("music/light-manipulator-boss.ogg", false);
	public static final NamedAlpha METEOR_PRIMARY = new NamedAlpha("music/meteor.ogg", false);
	public static final NamedAlpha METEOR_SECONDARY = new NamedAlpha("music/meteor-boss.ogg", false);
	public static final NamedAlpha PINK_CYAN_PRIMARY = new NamedAlpha("music/pink-cyan.ogg", false);
	public static final NamedAlpha PINK_CYAN_SECONDARY = new NamedAlpha("music/pink-cyan-boss.ogg", false);
	public static final NamedAlpha PLANETARY_PRIMARY = new NamedAlpha("music/planetary.ogg", false);
	public static final NamedAlpha PLANETARY_SECONDARY = new NamedAlpha("music/planetary-boss.ogg", false);
	public static final NamedAlpha POISON_FLOWER_PRIMARY = new NamedAlpha("music/poison-flower.ogg", false);
	public static final NamedAlpha POISON_FLOWER_SECONDARY = new NamedAlpha("music/poison-flower-boss.ogg", false);
	public static final NamedAlpha SNAKE_PRIMARY = new NamedAlpha("music/snake.ogg", false);
	public static final NamedAlpha SNAKE_SECONDARY = new NamedAlpha("music/snake-boss.ogg", false);
	public static final NamedAlpha SNIPER_PRIMARY = new NamedAlpha("music/sniper.ogg", false);
	public static final NamedAlpha SNIPER_SECONDARY = new NamedAlpha("music/sniper-boss.ogg", false);
	public static final NamedAlpha STAR_PRIMARY = new NamedAlpha("music/star.ogg", false);
	public static final NamedAlpha STAR_SECONDARY = new NamedAlpha("music/star-boss.ogg", false);
	public static final NamedAlpha WINTER_PRIMARY = new NamedAlpha("music/winter.ogg", false);
	public static final NamedAlpha WINTER_SECONDARY = new NamedAlpha("music/winter-boss.ogg", false);
	/** Sprites of the trail heads, the boss and the timed enemies' shots. */
	public static final int trailSprite = LASER_BULLET, bossSprite = BOSS_SPRITE, SHOT_TEXTURE = SMALL_BULLET;
	/**
	 * Names single spells give: their own layer, a spawned minion's kind, the score of a spell's
	 * enemy (that of the mid-stage shooters), a boss's lives (as the other three-life bosses), the
	 * sprites of their shots and the animation a cast plays (the first).
	 */
	public static final int LAYER_SPELL = SPELL_LAYER, MINION = FOLLOWER, ENEMY_SCORE = 100, BOSS_LIVES = 3,
			RING_SPRITE = RING_BULLET_SPRITE, PELLET_SPRITE = KIND_PELLET, SPRAY_SPRITE = SMALL_BULLET,
			DOT_SPRITE = ROUND_BULLET, CAST_ANIMATION = 0;

	/**
	 * Copies virtualWidth into the menu widths above; GameScreen calls it once it has set
	 * virtualWidth.
	 */
	public static void applyVirtualWidth() {
		cellPad = tableAlign = contentWidth = CONTENT_WIDTH = CONTENT_SIZE = menuBarHeight = itemWidth = GAP = virtualWidth;
		viewportWidth = VIEWPORT_WIDTH = WIDTH = GAME_WIDTH = baseWidth = virtualWidth;
	}

	private GameConstants() {
	}


	/** The ring-burst mid-boss's starting health (spellcard.pattern.RingBurstPattern): a boss's. */
	public static final int midBossHealth = BOSS_HIT_POINTS;
}
