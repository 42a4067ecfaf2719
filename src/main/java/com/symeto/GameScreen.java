package com.symeto;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.h.a.b.y;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.i;
import com.badlogic.gdx.r;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Persistence.OthersPreference;
import com.symeto.SymeTo.Persistence.UnlockStore;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.SequenceStageFactory;
import com.symeto.SymeTo.LevelController;
import com.symeto.SymeTo.UnlockManager;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.UpgradeTreeBuilder;
import com.symeto.SymeTo.Utils.CounterState;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.SineTableCache;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.Utils.ToggleSound;
import com.symeto.SymeTo.Utils.Version;
import com.symeto.SymeTo.Utils.effects.SweepAnimation;
import com.symeto.SymeTo.Utils.effects.AnimationGroup;
import com.symeto.SymeTo.achievements.AchievementManager;
import com.symeto.SymeTo.achievements.BossKillAchievement;
import com.symeto.SymeTo.achievements.DamageAchievement;
import com.symeto.SymeTo.achievements.KillAchievement;
import com.symeto.SymeTo.achievements.ScoreAchievement;
import com.symeto.SymeTo.achievements.StageClearAchievement;
import com.symeto.SymeTo.achievements.TrackedCondition;
import com.symeto.SymeTo.achievements.UnlockAchievement;
import com.symeto.SymeTo.achievements.reward.CoinReward;
import com.symeto.SymeTo.ads.AdManager;
import com.symeto.SymeTo.save.SaveSlot;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.assets.GameSession;
import com.symeto.SymeTo.assets.ServiceHub;
import com.symeto.SymeTo.assets.SpriteSet2;
import com.symeto.SymeTo.audio.AudioPlayer;
import com.symeto.SymeTo.audio.AudioState;
import com.symeto.SymeTo.shop.ProductRegistry;
import com.symeto.SymeTo.conditions.CoinPurchaseCondition;
import com.symeto.SymeTo.conditions.Condition;
import com.symeto.SymeTo.conditions.FreeCondition;
import com.symeto.SymeTo.conditions.ItemCondition;
import com.symeto.SymeTo.conditions.StageClearCondition;
import com.symeto.SymeTo.feedback.FeedbackManager;
import com.symeto.SymeTo.graphics.viewport.ScaledViewport;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.SymeTo.debug.ReplayScreen;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.af.a.ScrollingCamera;
import com.symeto.SymeTo.loading.LoadListener;
import com.symeto.SymeTo.migration.MigrationRoutine;
import com.symeto.SymeTo.migration.MigrationRunner;
import com.symeto.SymeTo.overlay.OverlayManager;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.render.pool.BulletPool;
import com.symeto.SymeTo.render.pool.GlowPool;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.render.pool.LabelPool;
import com.symeto.SymeTo.render.pool.PoolRegistry;
import com.symeto.SymeTo.render.pool.RingPool;
import com.symeto.SymeTo.render.pool.ShardPool;
import com.symeto.SymeTo.render.pool.SparkPool;
import com.symeto.SymeTo.render.pool.TrailPool;
import com.symeto.SymeTo.render.pool.factory.ArcFactory;
import com.symeto.SymeTo.render.pool.factory.CircleFactory;
import com.symeto.SymeTo.render.pool.factory.LaserFactory;
import com.symeto.SymeTo.render.pool.factory.OutlineFactory;
import com.symeto.SymeTo.render.pool.factory.SimpleTextFactory;
import com.symeto.SymeTo.render.pool.factory.StarFactory;
import com.symeto.SymeTo.render.pool.factory.TexturedLineFactory;
import com.symeto.SymeTo.render.scheduling.TaskScheduler;
import com.symeto.SymeTo.resources.ManagedResource;
import com.symeto.SymeTo.mission.DailyMissionManager;
import com.symeto.SymeTo.dailymission.DailyMissionTab;
import com.symeto.SymeTo.dailymission.DailyMissionTab2;
import com.symeto.SymeTo.screens.RewardStage;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.screens.ConsentScreen;
import com.symeto.SymeTo.screens.LoadingScreen;
import com.symeto.SymeTo.sequence.TaskSequence;
import com.symeto.SymeTo.sequence.task.FrameTask;
import com.symeto.SymeTo.settings.ClippedGroup;
import com.symeto.SymeTo.settings.DelayedHideRunnable;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.settings.RetryListener;
import com.symeto.SymeTo.settings.BossRushTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.character.AchievementsTab;
import com.symeto.SymeTo.ui.character.ShopScreen;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.SymeTo.ui.character.ReplayTab;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.transition.FocusShowTransition;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.systems.spawning.SpawnSystem;
import com.symeto.SymeTo.systems.waves.WaveSystem;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.tutorial.TutorialManager;
import com.symeto.SymeTo.tutorial.GrazeMpRecoverPopupFactory;
import com.symeto.SymeTo.tutorial.ThanksPopupFactory;
import com.symeto.SymeTo.tutorial.NearEnemyDefeatPopupFactory;
import com.symeto.SymeTo.tutorial.ScreenProportionPopupFactory;
import com.symeto.SymeTo.tutorial.MovementProportionPopupFactory;
import com.symeto.SymeTo.tutorial.CombinedPopupFactory;
import com.symeto.SymeTo.tutorial.ScreenFitPopupFactory;
import com.symeto.SymeTo.tutorial.ProportionPopupCondition;
import com.symeto.SymeTo.tutorial.ReviewPopupTrigger;
import com.symeto.SymeTo.tutorial.condition.StoredFlagCondition;
import com.symeto.SymeTo.tutorial.condition.ReviewPromptCondition;
import com.symeto.SymeTo.tutorial.events.TipEvent;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.types.StatisticEvent;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.DrawableImage;
import com.symeto.SymeTo.ui.ImageGroup;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.platform.PlatformBridge;
import com.symeto.stage.select.BossRushStages;
import com.symeto.stages.FirstStages;
import com.symeto.stages.RealStages;
import com.symeto.stage.select.TutorialStages;
import com.symeto.stages.play.title.TitleDemo;
import com.symeto.store.StoreCatalog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Root of the game. a() builds the shared services and startLoading() finishes setup once assets
 * are loaded. The open, start, show and play methods switch between the menu, stage, replay, ad,
 * loading and consent screens. Asset load failures are logged through the a(asset, error)
 * override.
 */
public class GameScreen extends h_2 implements com.badlogic.gdx.a.b_2 {

    /**
     * Tag for the asset-failure log message in a(asset, error).
     */
    private static final String TAG = "com.symeto.d";
    public StoreCatalog storeCatalog;
    public PoolRegistry poolRegistry;
    /** The pool registry under the name the debug reset key resets it by. */
    public PoolRegistry subsystems;
    public ImagePool titleMenu;
    public SparkPool sparkPool;
    public com.symeto.SymeTo.render.pool.factory.ArcFactory bulletPool;
    public TrailPool trailPool;
    public CircleFactory resultScreen;
    public OutlineFactory scoreBoard;
    public GlowPool glowPool;
    public StarFactory starFactory;
    public LaserFactory hudState;
    public SimpleTextFactory settingsMenu;
    public LabelPool labelPool;
    public TexturedLineFactory speedShots;
    public ArcFactory charSelect;
    public RingEffects ringPool;
    public ShardPool shardPool;
    public OverlayManager overlayManager;
    public Cell animator;
    public m batch;
    /**
     * Always either resourcesFront or resourcesBack, and resourcesToDispose is the other one.
     * swapResourceBuffers() flips them.
     */
    public com.badlogic.gdx.utils.a_2<ManagedResource> currentResources;
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> controllerListeners;
    public FeedbackManager feedbackManager;
    private TutorialManager tutorialTracker;
    private ProductRegistry bonusTracker;
    /**
     * Filled by retireCurrentScreen(). b() calls e() on each of these screens and then calls f()
     * on the list.
     */
    private com.badlogic.gdx.utils.a_2<r> retiredScreens;
    private com.badlogic.gdx.utils.a_2<Object> pendingObjects;
    private TaskScheduler scheduler;
    private TaskSequence transitionA;
    private TaskSequence transitionB;
    private com.badlogic.gdx.utils.a_2<ManagedResource> resourcesFront;
    private com.badlogic.gdx.utils.a_2<ManagedResource> resourcesBack;
    private com.badlogic.gdx.utils.a_2<ManagedResource> resourcesToDispose;
    private com.badlogic.gdx.utils.a_2<PoolGroup> poolGroups;
    /**
     * Filled by queueAnimations() and passed to every loading screen that showLoadingScreen()
     * builds.
     */
    private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>>> animationSets;
    /**
     * Time in milliseconds when the last ad was started. It is 0 until then, so the 60 second
     * cooldown already counts as elapsed at launch.
     */
    private long lastAdTime;
    public s shapeRenderer;
    public GameSession gameSession;
    public GameAssets loader;
    public CollisionChecker reflectionHelper;
    public RandomSource inputHandler;
    public ReflectionCalculator reflectionCalculator;
    public TextFormatter clock;
    public ActionFactory2 physicsWorld;
    public FactoryRegistry spawner;
    public SpawnSystem spawnSystem;
    public AchievementManager achievementManager;
    public DailyMissionManager coinShop;
    public WaveSystem waveSystem;
    public PersistenceManager saveManager;
    public StageRegistry stageRegistry;
    public UnlockManager unlockManager;
    public AudioState audioState;
    public com.symeto.SymeTo.sound.PoolRegistry gameStateLoader;
    public CounterState counterState;
    public AdManager adManager;
    public SineTableCache sineTableCache;
    public SaveSlot analyticsTracker;
    public AudioPlayer playerLoader;
    public UpgradeTreeBuilder upgradeTreeBuilder;
    /**
     * Set once the one-time registration in startLoading's onLoaded has completed. The consent
     * retry calls onLoaded again, and this flag stops that second call from rebuilding stages,
     * unlocks and achievements.
     */
    private boolean isCtrl = false;
    /**
     * Whether the last main menu was built in tutorial mode. openMainMenu reads the old value to
     * tell when the player has just left the tutorial.
     */
    private boolean isAlt = false;
    private long tickCount = 0L;
    /**
     * The boxed values below are the defaults that a() copies into animator.
     */
    private Float viewportWidth = 0.0F;
    public final Float none = 1.0F;
    private Integer zero = 0;
    public final Integer one = 1;
    public final Integer two = one;
    public final Integer four = 2;
    public final Integer eight = 4;
    public final Integer sixteen = 8;
    public final Integer bit5 = 16;
    private int taskCount = 0;
    private int pendingTasks = 0;
    /**
     * Number of dim() calls not yet matched by undim(). Only the first dim and the last undim
     * change the screen. resetTransitions() sets it back to 0.
     */
    private int nestingDepth = 0;
    /**
     * Set by initServices() so that analytics and ads are created only once.
     */
    public boolean isLoading = false;
    private int stageDepth = 0;
    public final PlatformBridge platform;
    /** The loader under the names the content reads it by; set with loader in a(). */
    public GameAssets assets;
    public GameAssets content;
    public GameAssets resources;
    /** The game's random source (inputHandler) under the name the content reads it by. */
    public RandomSource random;
    public RandomSource rng;
    /** The platform's rewarded-ad hooks, as the screens that offer a reward reach them. */
    public com.symeto.SymeTo.Utils.TaskQueue replayRecorder;
    /** The effect pool (titleMenu) under the names the content reads it by; set with titleMenu. */
    public ImagePool effects, fx, particles;
    /** The loader under the name the content reads its sound groups by; set with loader in a(). */
    public GameAssets audio;
    /** The AimedShot pool (charSelect) under the names the content reads it by; set with charSelect. */
    public ArcFactory bulletFactory, bullets, aimedShots;
    /** The pool registry (gameStateLoader) under the name the content reads its hitbox pool by. */
    public com.symeto.SymeTo.sound.PoolRegistry shapes;
    /** unlockManager and stageRegistry under the names the content reads them by; set with them. */
    public UnlockManager stageManager;
    public StageRegistry stageMap;
    /** The action factories (physicsWorld) under the name the bullets cache them by. */
    public ActionFactory2 stageRunner;
    /**
     * The action factories (physicsWorld) the bullets cache as their effectFactory; set with
     * physicsWorld, before any bullet is made. waveSystem under the name the bullets cache it by.
     */
    public ActionFactory2 bulletSystem;
    /** Makes the orb shots (OrbBullet) the orbit spells fire, each new for its stage. */
    public final OrbBullets orbBullets = new OrbBullets();

    /** The plain bullets' pool under the name the boss scripts spawn their roots by. */
    public OutlineFactory objects;

    /** A pool of carrier groups, bound to the game and stage as they are taken (as OutlineFactory does). */
    public static final class BulletGroups extends com.symeto.SymeTo.sound.pool.ReferencedPool<com.symeto.SymeTo.enemy.BulletGroup> {
        private final GameScreen game;

        public BulletGroups(GameScreen game) {
            super(300, com.symeto.SymeTo.enemy.BulletGroup.class);
            this.game = game;
        }

        public final com.symeto.SymeTo.enemy.BulletGroup obtain(GameScreen context, com.symeto.SymeTo.debug.GameStage stage) {
            com.symeto.SymeTo.enemy.BulletGroup group = super.obtain3();
            group.bindGame(context);
            group.setStage(stage);
            return group;
        }

        @Override
        public final com.symeto.SymeTo.sound.Poolable newObject2() {
            return new com.symeto.SymeTo.enemy.BulletGroup(this, game);
        }
    }

    /** A pool of ring effects, bound to the game and stage as they are taken (as RingPool does for layers). */
    public static final class RingEffects extends com.symeto.SymeTo.sound.pool.ReferencedPool<com.symeto.effects.RingEffect> {
        private final GameScreen game;

        public RingEffects(GameScreen game) {
            super(300, com.symeto.effects.RingEffect.class);
            this.game = game;
        }

        public final com.symeto.effects.RingEffect obtain(GameScreen context, com.symeto.SymeTo.debug.GameStage stage) {
            com.symeto.effects.RingEffect ring = super.obtain3();
            ring.bindGame(context);
            ring.setStage(stage);
            return ring;
        }

        @Override
        public final com.symeto.SymeTo.sound.Poolable newObject2() {
            return new com.symeto.effects.RingEffect(this, game);
        }
    }

    public static final class OrbBullets {
        public com.symeto.objects.shots.bullets.OrbBullet obtain(GameScreen game, com.symeto.SymeTo.debug.GameStage stage) {
            return new com.symeto.objects.shots.bullets.OrbBullet(game, stage);
        }
    }

    /**
     * What the HUD of the running play holds, as the boss scripts reach it: the boss panel's
     * portrait (shown while the stage draws character info) and the point its bar hangs from.
     */
    public static final class Session {
        public static final class BossPanel {
            public final com.badlogic.gdx.h.a.b_2 portrait = new com.badlogic.gdx.h.a.b_2();
            public final com.badlogic.gdx.math.Vector2 anchor = new com.badlogic.gdx.math.Vector2();
        }

        public static final class Overlay {
            public final BossPanel bossPanel = new BossPanel();
        }

        public final Overlay overlay = new Overlay();
    }

    public final Session session = new Session();

    /**
     * Shared definitions the stages take their enemies' set-up from: the movement of a small body
     * (hovering) and the items they drop.
     */
    public static final class Registry {
        public static final class Bodies {
            public final com.symeto.SymeTo.movement.Mover small = com.symeto.SymeTo.defs.Behaviors.Movement.hover;
        }

        public static final class Items {
            public final com.symeto.SymeTo.common.ItemType power = com.symeto.SymeTo.common.ItemType.POWER;
            /** The point item. */
            public com.symeto.SymeTo.common.ItemType point = com.symeto.SymeTo.common.ItemType.POINT;
        }

        public final Bodies bodies = new Bodies();
        public final Items items = new Items();
    }

    public final Registry registry = new Registry();
    public WaveSystem playerSystem;
    /** The other pools and services under the names the content reads them by; each is set with its original. */
    public ImagePool effectFactory, spawners, visuals, effectPool, shotEffects;
    public GameAssets media;
    public ArcFactory shotFactory, shotPool, aimedFactory;
    public com.symeto.SymeTo.sound.PoolRegistry collision, physics, pools;
    public ReflectionCalculator targeting, aim, player, geometry, aiming;
    public LaserFactory lasers;
    public OutlineFactory anchors, emitters, emitterPool;
    public CircleFactory ringEffects;
    public SimpleTextFactory burstShots;
    public LineShots characterMenu;
    public m renderer;
    public PersistenceManager persistence;

    public GameScreen(PlatformBridge platform) {
        this.platform = platform;
        this.context = platform;
        this.replayRecorder = platform;
    }

    /**
     * One-time setup. SaveData is created before GameAssets and PhysicsWorld because both take
     * parts of it. RenderSystem, PhysicsWorld and SpatialIndex are all constructed before any of
     * their init() calls. startLoading() runs last, after every field its listener uses has been
     * set.
     */
    @Override
    public final void a() {
        (animator = new Cell<>(this)).d = y.b;
        animator.e = y.c;
        animator.f = y.d;
        animator.g = y.e;
        animator.h = y.f;
        animator.i_3 = y.g;
        animator.spaceTop = new y.a_2(0.0F);
        animator.spaceLeft = new y.a_2(0.0F);
        animator.spaceBottom = new y.a_2(0.0F);
        animator.spaceRight = new y.a_2(0.0F);
        animator.padTop = new y.a_2(0.0F);
        animator.o = new y.a_2(0.0F);
        animator.padBottom = new y.a_2(0.0F);
        animator.q = new y.a_2(0.0F);
        animator.r = viewportWidth;
        animator.fillY = viewportWidth;
        animator.t = two;
        animator.expandX = zero;
        animator.expandY = zero;
        animator.colspan = one;
        animator.uniformX = null;
        animator.uniformY = null;
        int width = i.b.b();
        float height = i.b.c();
        float widthF = width;
        // The virtual width depends on the screen proportions. When height/width is under 1.5, the
        // ratio width/height is capped at 0.75 and mapped linearly onto 0.85 to 0.90 of 640. A
        // 768x1024 screen (ratio 0.75) or a square one gives 576, and a ratio of 0.7 gives about
        // 574. At 1.5 and above, for example 1080x1920, the width is fixed at 544.
        if (height / widthF < 1.5F) {
            float ratio = widthF / height;
            GameConstants.virtualWidth = ((ratio > 0.75F ? 0.75F : ratio) / 0.75F * 0.05F + 0.85F) * 640.0F;
        } else {
            GameConstants.virtualWidth = 544.0F;
        }
        GameConstants.applyVirtualWidth();
        GameConstants.applicationType = i.a.getType();
        animationSets = new com.badlogic.gdx.utils.a_2<>();
        pendingObjects = new com.badlogic.gdx.utils.a_2<>();
        audioState = new AudioState();
        // catch the menu and back keys
        i.d.a(82, true);
        i.d.a(4, true);
        transitionA = new TaskSequence();
        transitionB = new TaskSequence();
        // Both lists start empty with the front one in use, so the first b() has nothing to
        // dispose.
        resourcesFront = new com.badlogic.gdx.utils.a_2<>();
        com.badlogic.gdx.utils.a_2<ManagedResource> back = resourcesBack = new com.badlogic.gdx.utils.a_2<>();
        currentResources = resourcesFront;
        resourcesToDispose = back;
        shapeRenderer = new s();
        batch = new m();
        renderer = batch;
        viewport = batch;
        inputHandler = new RandomSource();
        random = rng = inputHandler;
        ReflectionCalculator calculator = reflectionCalculator = new ReflectionCalculator();
        targeting = aim = player = geometry = aiming = reflectionCalculator;
        reflectionHelper = new CollisionChecker(calculator);
        clock = new TextFormatter();
        formatter = clock;
        counterState = new CounterState();
        sineTableCache = new SineTableCache();
        gameStateLoader = new com.symeto.SymeTo.sound.PoolRegistry(this);
        shapes = collision = physics = pools = gameStateLoader;
        collisions = gameStateLoader;
        this.world = systems = gameStateLoader;
        collisionChecker = reflectionHelper;
        playerTracker = aimer = sceneFactory = reflectionCalculator;
        spawnDelay = reflectionCalculator;
        active = shapeFactory = gameStateLoader;
        scoreKeeper = counterState;
        retiredScreens = new com.badlogic.gdx.utils.a_2<>();
        // Taken from the render system's context, so it exists only after RenderSystem has been
        // constructed.
        scheduler = gameStateLoader.context.getScheduler();
        (saveManager = new PersistenceManager()).gameEvent.record(StatisticEvent.STARTED_APP);
        persistence = saveManager;
        storage = saveManager;
        config = new Config(saveManager.settings);
        profile = saveManager;
        fontCache = new com.symeto.SymeTo.input.ControllerMapping(saveManager.controllerPrefs);
        controllerManager = fontCache;
        ActionFactory2 world = physicsWorld = new ActionFactory2(reflectionCalculator, inputHandler, this, gameStateLoader);
        stageRunner = bulletSystem = physicsWorld;
        spawner = new FactoryRegistry(world);
        poolGroups = new com.badlogic.gdx.utils.a_2<>();
        gameStateLoader.init();
        physicsWorld.init();
        spawner.init();
        GameSession session = gameSession = new GameSession();
        // GameAssets takes saveData and gameSession, so both must be created first.
        com.badlogic.gdx.graphics.m.a(this.loader = new GameAssets(saveManager, session));
        reflectionCalculator.ui = loader.sceneUi;
        this.assets = this.content = this.resources = this.loader;
        this.audio = this.media = this.loader;
        this.outerStyle = this.loader;
        this.screen = this.loader;
        this.loader.setErrorListener(this);
        GameAssets assets = this.loader;
        // The loading atlas and the strings are queued first. They are read back with
        // assets.a(...) only after assets.b().
        assets.load("images/LoadingUI.pack.atlas", TextureAtlas.class);
        ServiceHub i18n = assets.localization;
        boolean englishEnabled = GameConstants.englishEnabled;
        // English, Japanese and Portuguese load the strings with an explicit locale. Any other
        // language uses the plain c() call without one. Portuguese is built from the "pt" tag
        // because java.util.Locale has no constant for it.
        if (i18n.language == Language.ENGLISH) {
            i18n.assets.load("i18n/Strings", l.class, new com.badlogic.gdx.a.a.f.a_2(Locale.ENGLISH));
        } else {
            boolean japaneseEnabled = GameConstants.japaneseEnabled;
            if (i18n.language == Language.JAPANESE) {
                i18n.assets.load("i18n/Strings", l.class, new com.badlogic.gdx.a.a.f.a_2(Locale.JAPANESE));
            } else {
                boolean portugueseEnabled = GameConstants.portugueseEnabled;
                if (i18n.language == Language.PORTUGUESE) {
                    i18n.assets.load("i18n/Strings", l.class, new com.badlogic.gdx.a.a.f.a_2(new Locale("pt")));
                } else {
                    i18n.assets.load("i18n/Strings", l.class);
                }
            }
        }
        assets.finishLoading();
        TextureAtlas atlas = (TextureAtlas) assets.get("images/LoadingUI.pack.atlas");
        SpriteSet2 sprites = assets.loadingSprites;
        sprites.animation = new com.badlogic.gdx.graphics.g2d.a_2<>(60.0F, atlas.b("loading_character_1"),
                com.badlogic.gdx.graphics.g2d.a_2.a_3.e);
        sprites.progressBackground = new o(atlas.findRegion("progress-bar-background"));
        sprites.progressKnob = new o(atlas.findRegion("progress-bar-knob"));
        sprites.backgroundTile = new o(atlas.findRegion("screen-background-tile"));
        sprites.loadingTile = new o(atlas.findRegion("loading-tile"));
        // The loading screen reads the same sprites from the loading group.
        assets.loading.background = sprites.backgroundTile;
        assets.loading.bar = sprites.progressBackground;
        assets.loading.indicator = sprites.animation;
        assets.loading.panel = sprites.loadingTile;
        // The bundle is read here, after assets.b(). startLoading's listener takes the boss rush
        // titles from it.
        i18n.bundle = i18n.assets.get("i18n/Strings", l.class);
        this.upgradeTreeBuilder = new UpgradeTreeBuilder(this);
        menuHelper = upgradeCatalog = upgradeTreeBuilder;
        (playerLoader = new AudioPlayer(platform)).start();
        feedbackManager = new FeedbackManager(saveManager.others);
        // 2 is the position of stagePanel in the list that openMainMenu builds: bonus,
        // achievements, stage, options, character, credits.
        PlayScreen.startPanel = 2;
        startLoading();
    }

    /**
     * Shows a loading screen. Its listener does the one-time registration, then runs update
     * routines and checks consent on every call. The second runnable, which calls loader.queueSounds(),
     * becomes the screen's onUpdate.
     */
    public final void startLoading() {
        showLoadingScreen(new LoadListener() {
            @Override
            public final void onLoaded() {
                // Skipped on the second and later calls, which come from the consent retry. If
                // anything below throws before isCtrl is set, the whole block runs again on the
                // next call.
                if (!isCtrl) {
                    // The render system is registered and the atlases resolved before PoolRegistry
                    // is built. The pool fields are then copied from the registry.
                    loader.registerRenderSystem(gameStateLoader);
                    // The death sound exists once registerRenderSystem has built the sound cues.
                    physicsWorld.sounds.enemyDeath = loader.sounds.enemyDeath;
                    spawnSystem = new SpawnSystem(GameScreen.this, physicsWorld, spawner);
                    waveSystem = new WaveSystem(spawnSystem, physicsWorld, spawner);
                    playerSystem = waveSystem;
                    loader.atlases.resolve();
                    poolRegistry = new PoolRegistry(GameScreen.this);
                    subsystems = poolRegistry;
                    titleMenu = poolRegistry.imagePool;
                    effects = fx = particles = effectFactory = spawners = visuals = effectPool = shotEffects = titleMenu;
                    effectSpawner = titleMenu;
                    cardFactory = titleMenu;
                    sparkPool = poolRegistry.sparkPool;
                    bulletPool = poolRegistry.arcFactory;
                    trailPool = poolRegistry.trailPool;
                    replayMenu = trailPool;
                    resultScreen = poolRegistry.circleFactory;
                    ringEffects = resultScreen;
                    rings = resultScreen;
                    scoreBoard = poolRegistry.outlineFactory;
                    anchors = emitters = emitterPool = scoreBoard;
                    markers = entities = entityFactory = scoreBoard;
                    carriers = pivots = scoreBoard;
                    glowPool = poolRegistry.glowPool;
                    starFactory = poolRegistry.starFactory;
                    hudState = poolRegistry.laserFactory;
                    lasers = hudState;
                    laserPool = hudState;
                    ringPool = new RingEffects(GameScreen.this);
                    configMenu = hitCountPool = poolRegistry.ringPool;
                    pauseMenu = starFactory;
                    chainBulletPool = ringShots = petalPool = ringBullets = resultScreen;
                    emitterFactory = familiarFactory = scoreBoard;
                    anchorPool = holders = scoreBoard;
                    gameOverMenu = sparkPool;
                    shardPool = poolRegistry.shardPool;
                    settingsMenu = poolRegistry.simpleTextFactory;
                    burstShots = settingsMenu;
                    labelPool = poolRegistry.labelPool;
                    optionsMenu = labelPool;
                    speedShots = poolRegistry.texturedLineFactory;
                    characterMenu = new LineShots(speedShots);
                    charSelect = poolRegistry.arcFactory;
                    bulletFactory = bullets = aimedShots = shotFactory = shotPool = aimedFactory = charSelect;
                    burstPool = spellSets = trailBulletPool = settingsMenu;
                    aimedShotPool = charSelect;
                    aimedPool = aimedBullets = charSelect;
                    // The pools under the names the content obtains its shots by.
                    spriteFactory = shots = shotBuilder = basicShots = arrowPool = charSelect;
                    ringFactory = orbPool = resultScreen;
                    sparkShots = orbitShots = burstFactory = settingsMenu;
                    shotPools = hudState;
                    groupPool = new BulletGroups(GameScreen.this);
                    objects = scoreBoard;
                    bulletSpawner = scoreBoard;
                    sprites = new com.symeto.SymeTo.entity.Sprites(GameScreen.this, gameStateLoader.enemyBulletPool);
                    reflectionCalculator.circleFactory = gameStateLoader.enemyBulletPool;
                    patterns = new Patterns(gameStateLoader.enemyBulletPool);
                    spellLibrary = titleMenu;
                    movers = new Movers(reflectionHelper);
                    factories = new Factories(titleMenu.effects, movers.hover);
                    poolRegistry.init();
                    overlayManager = new OverlayManager(GameScreen.this);
                    stageRegistry = new StageRegistry(GameScreen.this);
                    stageMap = stageRegistry;
                    // Assets are set before any group is registered.
                    stageRegistry.setAssets(loader);
                    stageRegistry.register("tutorial", new TutorialStages(stageRegistry, loader.localization));
                    stageRegistry.register("first", new FirstStages(stageRegistry, loader.localization));
                    stageRegistry.register("real", new RealStages(stageRegistry, loader.localization));
                    StageRegistry registry = stageRegistry;
                    GameAssets assets = loader;
                    l bundle = assets.localization.bundle;
                    // Boss rush entries are derived from the size of the "real" group, so "real"
                    // must be registered before this loop.
                    com.badlogic.gdx.utils.a_2 realStages = registry.game.stageRegistry.getGroup("real").stages;
                    int next;
                    // one boss rush entry for every three real stages
                    for (int index = 0; index < realStages.b / 3; index = next) {
                        Stage.Builder builder = new Stage.Builder();
                        Object[] args = new Object[2];
                        args[0] = index * 3 + 1;
                        next = index + 1;
                        args[1] = next * 3;
                        builder.label = bundle.a("boss-rush-title", args);
                        // Ids run "bossRush0", "bossRush1" and so on, in the same order as the
                        // index passed to the listener.
                        builder.title = "bossRush".concat(String.valueOf(index));
                        builder.actor = new com.badlogic.gdx.h.a.c.n(assets.stageIcons.bossRush.region);
                        Stage.Builder configured = builder.setWidth(5).setHeight(1);
                        configured.name = "";
                        configured.easiestSet = true;
                        configured.easySet = true;
                        configured.normalSet = true;
                        configured.hardSet = true;
                        configured.lunaticSet = true;
                        configured.tutorial = false;
                        configured.rendererFactory = new SequenceStageFactory(registry, index);
                        registry.register(configured);
                    }
                    // The "bossRush" group is registered after its entries have been added.
                    // openMainMenu reads it by that name.
                    stageRegistry.register("bossRush", new BossRushStages(stageRegistry, loader.localization));
                    tutorialTracker = new TutorialManager(GameScreen.this);
                    TutorialManager tips = tutorialTracker;
                    GrazeMpRecoverPopupFactory grazeTrigger = new GrazeMpRecoverPopupFactory(tips);
                    NearEnemyDefeatPopupFactory defeatTrigger = new NearEnemyDefeatPopupFactory(tips);
                    ScreenProportionPopupFactory screenTrigger = new ScreenProportionPopupFactory(tips);
                    MovementProportionPopupFactory movementTrigger = new MovementProportionPopupFactory(tips);
                    new CombinedPopupFactory(tips, screenTrigger, movementTrigger, defeatTrigger, grazeTrigger);
                    // Each tip trigger is wrapped by withChance with 0.8, except TutorialTask7,
                    // which uses 0.3. TutorialTask9 is registered without a wrapper.
                    tips.register(tips.withChance(grazeTrigger, 0.8F), new TipEvent(tips.game, "event-tips-graze-recover"));
                    tips.register(tips.withChance(defeatTrigger, 0.8F), new TipEvent(tips.game, "event-tips-defeat-multiplier"));
                    // The screen-proportion tip is registered only when isTallScreen() holds, that
                    // is, when height/width is above 1.7877778.
                    if (GameScreen.isTallScreen()) {
                        tips.register(tips.withChance(screenTrigger, 0.8F), new TipEvent(tips.game, "event-tips-screen-proportion"));
                    }
                    tips.register(tips.withChance(movementTrigger, 0.8F), new TipEvent(tips.game, "event-tips-movement-proportion"));
                    tips.register(tips.withChance(new ScreenFitPopupFactory(tips), 0.3F), new ProportionPopupCondition(tips, tips.game));
                    tips.register(new ReviewPopupTrigger(tips), new ReviewPromptCondition(tips.game));
                    tips.register(tips.withChance(new ThanksPopupFactory(tips), 0.8F),
                            new StoredFlagCondition(tips.game, "event-completed_all_levels"));
                    storeCatalog = new StoreCatalog(GameScreen.this);
                    unlocks = storeCatalog;
                    // The upgrade tree must be built from the catalog before the unlocks below
                    // pass it to register().
                    upgradeTreeBuilder.build(loader, storeCatalog);
                    unlockManager = new UnlockManager(GameScreen.this);
                    stageManager = unlockManager;
                    UnlockManager unlocks = unlockManager;
                    StoreCatalog catalog = storeCatalog;
                    UpgradeTreeBuilder tree = upgradeTreeBuilder;
                    // The three starting items need nothing beyond FreeCondition.
                    unlocks.register(catalog.initialItem, new FreeCondition(), tree);
                    unlocks.register(catalog.secondInitialItem, new FreeCondition(), tree);
                    unlocks.register(catalog.thirdInitialItem, new FreeCondition(), tree);
                    // Stage-clear unlocks are EASY 1, 3 and 5, NORMAL 5 and 8, and HARD 5 and 8,
                    // all counted in the "real" group.
                    unlocks.register(catalog.easyStage1Unlock,
                            new StageClearCondition(Difficulty.EASY, 1, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.easyStage3Unlock,
                            new StageClearCondition(Difficulty.EASY, 3, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.easyStage5Unlock,
                            new StageClearCondition(Difficulty.EASY, 5, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.normalStage5Unlock,
                            new StageClearCondition(Difficulty.NORMAL, 5, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.normalStage8Unlock,
                            new StageClearCondition(Difficulty.NORMAL, 8, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.hardStage5Unlock,
                            new StageClearCondition(Difficulty.HARD, 5, unlocks.game.stageRegistry.getGroup("real")), tree);
                    unlocks.register(catalog.hardStage8Unlock,
                            new StageClearCondition(Difficulty.HARD, 8, unlocks.game.stageRegistry.getGroup("real")), tree);
                    // Coin prices rise from 100000 to 1500000. The string is each purchase's key.
                    unlocks.register(catalog.teleporter, new CoinPurchaseCondition("teleporter-coin-buy", 100000), tree);
                    unlocks.register(catalog.purpleHero, new CoinPurchaseCondition("purple-hero-coin-buy", 300000), tree);
                    unlocks.register(catalog.lineShooter, new CoinPurchaseCondition("line-shooter-coin-buy", 600000), tree);
                    unlocks.register(catalog.thunderElf, new CoinPurchaseCondition("thunder-elf-coin-buy", 1000000), tree);
                    unlocks.register(catalog.soulTransformer, new CoinPurchaseCondition("soul-transformer-coin-buy", 1500000), tree);
                    // These characters are tied to an item id through ItemCondition instead of a
                    // coin price.
                    unlocks.register(catalog.ninja, new ItemCondition("character.ninja"), tree);
                    unlocks.register(catalog.sniperShooter, new ItemCondition("character.sniper_shooter"), tree);
                    unlocks.register(catalog.swordDancer, new ItemCondition("character.sword_dancer"), tree);
                    unlocks.register(catalog.sister, new ItemCondition("character.sister"), tree);
                    unlocks.register(catalog.flyer, new ItemCondition("character.flyer"), tree);
                    unlocks.register(catalog.fairyChan, new ItemCondition("character.fairy_chan"), tree);
                    unlocks.register(catalog.timeStopper, new ItemCondition("character.time_stopper"), tree);
                    unlocks.register(catalog.blackUsako, new ItemCondition("character.black_usako"), tree);
                    unlocks.register(catalog.timeFreezer, new ItemCondition("character.time_freezer"), tree);
                    unlocks.register(catalog.redDevil, new ItemCondition("character.red_devil"), tree);
                    achievementManager = new AchievementManager(GameScreen.this);
                    achievementSystem = achievementManager;
                    AchievementManager achievements = achievementManager;
                    // Runs after every unlock has been registered. Only unlockables whose
                    // condition is a TrackedCondition get an achievement.
                    for (CharacterDef unlockable : unlockManager.byKey.values()) {
                        com.symeto.SymeTo.unlock.UnlockCondition condition = unlockable.animationSet;
                        if (condition instanceof TrackedCondition) {
                            achievements.add(new UnlockAchievement(achievements.game, unlockable, (TrackedCondition) condition));
                        }
                    }
                    // Each entry takes an id, a threshold and then a coin reward. Damage tiers run
                    // from 10000 to 3000000 and pay 10000 to 300000 coins.
                    achievements.add(new DamageAchievement(achievements.game, "DamageAmountAchievement-10000", 10000,
                            new CoinReward(achievements.game, 10000)));
                    achievements.add(new DamageAchievement(achievements.game, "DamageAmountAchievement-100000", 100000,
                            new CoinReward(achievements.game, 30000)));
                    achievements.add(new DamageAchievement(achievements.game, "DamageAmountAchievement-500000", 500000,
                            new CoinReward(achievements.game, 60000)));
                    achievements.add(new DamageAchievement(achievements.game, "DamageAmountAchievement-1000000", 1000000,
                            new CoinReward(achievements.game, 100000)));
                    achievements.add(new DamageAchievement(achievements.game, "DamageAmountAchievement-3000000", 3000000,
                            new CoinReward(achievements.game, 300000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-100", 100,
                            new CoinReward(achievements.game, 10000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-500", 500,
                            new CoinReward(achievements.game, 30000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-1000", 1000,
                            new CoinReward(achievements.game, 60000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-3000", 3000,
                            new CoinReward(achievements.game, 100000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-5000", 5000,
                            new CoinReward(achievements.game, 300000)));
                    achievements.add(new KillAchievement(achievements.game, "EnemiesKilledAchievement-10000", 10000,
                            new CoinReward(achievements.game, 500000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-1", 1,
                            Difficulty.NORMAL, new CoinReward(achievements.game, 30000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-3", 3,
                            Difficulty.NORMAL, new CoinReward(achievements.game, 50000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-5", 5,
                            Difficulty.NORMAL, new CoinReward(achievements.game, 60000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-10", 10,
                            Difficulty.NORMAL, new CoinReward(achievements.game, 100000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-20", 20,
                            Difficulty.NORMAL, new CoinReward(achievements.game, 300000)));
                    // In this HARD series the id suffix is not always the count. "-0" needs 1
                    // clear, while "-2", "-4", "-6" and "-8" need 2, 4, 6 and 8.
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-0", 1,
                            Difficulty.HARD, new CoinReward(achievements.game, 30000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-2", 2,
                            Difficulty.HARD, new CoinReward(achievements.game, 50000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-4", 4,
                            Difficulty.HARD, new CoinReward(achievements.game, 60000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-6", 6,
                            Difficulty.HARD, new CoinReward(achievements.game, 100000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-8", 8,
                            Difficulty.HARD, new CoinReward(achievements.game, 300000)));
                    // LUNATIC clears pay the most: 300000 up to 1500000 coins for 1 to 5 clears.
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-lunatic-1", 1,
                            Difficulty.LUNATIC, new CoinReward(achievements.game, 300000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-lunatic-2", 2,
                            Difficulty.LUNATIC, new CoinReward(achievements.game, 500000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-lunatic-3", 3,
                            Difficulty.LUNATIC, new CoinReward(achievements.game, 600000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-lunatic-4", 4,
                            Difficulty.LUNATIC, new CoinReward(achievements.game, 1000000)));
                    achievements.add(new StageClearAchievement(achievements.game, "StageClearedDifficultyAchievement-lunatic-5", 5,
                            Difficulty.LUNATIC, new CoinReward(achievements.game, 1500000)));
                    achievements.add(new BossKillAchievement(achievements.game, "BossKilledAchievement-5", 5,
                            new CoinReward(achievements.game, 10000)));
                    achievements.add(new BossKillAchievement(achievements.game, "BossKilledAchievement-10", 10,
                            new CoinReward(achievements.game, 50000)));
                    achievements.add(new BossKillAchievement(achievements.game, "BossKilledAchievement-40", 40,
                            new CoinReward(achievements.game, 100000)));
                    achievements.add(new BossKillAchievement(achievements.game, "BossKilledAchievement-80", 80,
                            new CoinReward(achievements.game, 300000)));
                    // Score thresholds go up to 1000000000, which still fits in an int (maximum
                    // 2147483647).
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-1000000", 1000000,
                            new CoinReward(achievements.game, 10000)));
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-10000000", 10000000,
                            new CoinReward(achievements.game, 30000)));
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-50000000", 50000000,
                            new CoinReward(achievements.game, 60000)));
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-300000000", 300000000,
                            new CoinReward(achievements.game, 100000)));
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-500000000", 500000000,
                            new CoinReward(achievements.game, 300000)));
                    achievements.add(new ScoreAchievement(achievements.game, "TotalScoreAchievement-1000000000", 1000000000,
                            new CoinReward(achievements.game, 500000)));
                    coinShop = new DailyMissionManager(GameScreen.this);
                    DailyMissionManager ladder = coinShop;
                    // Ladder order matters: five gold steps, a character, five more gold steps,
                    // then a second character.
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-1", 30000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-2", 50000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-3", 80000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-4", 100000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-5", 130000));
                    ladder.missions.a(new DailyMissionTab(ladder.game, "character-1"));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-6", 150000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-7", 180000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-8", 200000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-9", 250000));
                    ladder.missions.a(new DailyMissionTab2(ladder.game, "gold-10", 300000));
                    ladder.missions.a(new DailyMissionTab(ladder.game, "character-2"));
                    // remaining is filled only after entries is complete.
                    ladder.unclaimedMissions.a(ladder.missions);
                    bonusTracker = new ProductRegistry(GameScreen.this);
                    isCtrl = true;
                    // Built last, once unlockManager holds every registration.
                    saveManager.unlockStore = new UnlockStore(unlockManager);
                }
                // Every routine whose version is strictly above lastRunVersion runs, comparing
                // major, then minor, then patch. With a last run of 1.3.2, routines 1.3.5 and
                // 1.4.0 run, while 1.3.2 and 1.2.9 do not.
                MigrationRunner runner = new MigrationRunner(GameScreen.this);
                new StringBuilder("Last update routine run version: ").append(runner.lastRunVersion.toString());
                Iterator iterator = runner.routines.j();
                while (iterator.hasNext()) {
                    MigrationRoutine routine = (MigrationRoutine) iterator.next();
                    Version lastRun = runner.lastRunVersion;
                    Version routineVersion = routine.version;
                    if (routineVersion.major > lastRun.major || routineVersion.major == lastRun.major
                            && (routineVersion.minor > lastRun.minor
                            || routineVersion.minor == lastRun.minor && routineVersion.patch > lastRun.patch)) {
                        new StringBuilder("Running update routine: ").append(routine.name).append(" (Routine Version ")
                                .append(routine.version.toString()).append(")");
                        routine.run();
                        continue;
                    }
                    new StringBuilder("Not running update routine: ").append(routine.name).append(" (Routine Version ")
                            .append(routine.version.toString()).append(")");
                }
                OthersPreference settings = runner.game.saveManager.others;
                Version current = new Version(1, 4);
                // Written only after all routines have run, so a routine that throws leaves the
                // stored value unchanged.
                settings.preferences.putString("last-checked-version", current.toString());
                settings.preferences.flush();
                boolean servicesEnabled = GameConstants.servicesEnabled;
                boolean adsEnabled = GameConstants.adsEnabled;
                boolean adsTestMode = GameConstants.adsTestMode;
                // Both terms and privacy must be accepted; the personalized-ads choice is not
                // required here. Services start before the first menu because openMainMenu uses
                // adManager.
                if (hasConsent()) {
                    initServices();
                    openMainMenu(true, false);
                    return;
                }
                // this is the anonymous LoadListener, so the retry reruns onLoaded. That rerun
                // skips the one-time block through isCtrl but repeats the update routines and the
                // consent check.
                LoadListener listener = this;
                Runnable retry = new Runnable() {
                    @Override
                    public final void run() {
                        listener.onLoaded();
                    }
                };
                showConsentScreen(retry);
            }
        }, new Runnable() {
            @Override
            public final void run() {
                loader.queueSounds();
            }
        });
    }

    /**
     * Builds and shows the main menu. showSplash adds the tap-to-start intro, and showAdFirst
     * forces an ad first unless ads are disabled. After the ad, the method reruns itself with
     * showAdFirst false. initServices() must have run first, since adManager is used below.
     */
    public final void openMainMenu(boolean showSplash, boolean showAdFirst) {
        // Refreshed first so that hasPending() below sees the current state.
        coinShop.advanceDailyMissionDay();
        // Read before isAlt is overwritten, to know whether the previous menu was the tutorial
        // one.
        boolean wasTutorial = this.isAlt;
        boolean tutorial;
        if (!saveManager.others.isFirstRun() && !GameConstants.forceTutorial) {
            tutorial = false;
        } else {
            tutorial = true;
        }
        this.isAlt = tutorial;
        // Order: retire the old screen, clear transitions, then swap, so the old screen's resource
        // list is disposed on the next b().
        retireCurrentScreen();
        resetTransitions();
        swapResourceBuffers();
        ScaledViewport control = new ScaledViewport(new ScrollingCamera(this), saveManager.settings);
        AnimationGroup shake = new AnimationGroup();
        CharacterList loadout = new CharacterList(unlockManager);
        // The title demo always uses "usako" on NORMAL.
        loadout.addByKey("usako");
        TitleDemo demo = new TitleDemo();
        demo.init(this, control, loadout.characters, Difficulty.NORMAL, new ViewportSize(), null, true);
        PageStack popups = new PageStack();
        com.badlogic.gdx.utils.a_2<ScreenPage> panels = new com.badlogic.gdx.utils.a_2<>();
        StageSet stages;
        if (tutorial) {
            stages = stageRegistry.getGroup("tutorial");
        } else {
            boolean realStagesOnly = GameConstants.realStagesOnly;
            stages = stageRegistry.getGroup("real");
        }
        DifficultyTab selectModel = new DifficultyTab(this, popups, tutorial);
        BossRushTab bossRush = new BossRushTab(this, stageRegistry.getGroup("bossRush").stages, popups, selectModel);
        LevelSelectTab stagePanel = new LevelSelectTab(this, stages.stages, popups, shake, bossRush, selectModel);
        // The intro popup is queued only for a regular menu shown without the splash.
        if (!tutorial && !showSplash) {
            LayoutTable.attachIntro(popups);
        }
        CharacterTab characterPanel = new CharacterTab(this, demo, popups);
        OthersTab optionsPanel = new OthersTab(this);
        AchievementsTab achievementsPanel = new AchievementsTab(this, achievementManager.achievements, popups);
        ReplayTab creditsPanel = new ReplayTab(this);
        ScreenPage bonusPanel = new ShopScreen(this, bonusTracker, popups);
        // The adding order gives each panel its position, with stagePanel at 2.
        panels.a(bonusPanel);
        panels.a(achievementsPanel);
        panels.a(stagePanel);
        panels.a(optionsPanel);
        panels.a(characterPanel);
        panels.a(creditsPanel);
        bonusPanel.highlighted = true;
        bonusPanel.widthRatio = 0.8F;
        achievementsPanel.widthRatio = 0.8F;
        bonusPanel.heightRatio = 0.13F;
        achievementsPanel.heightRatio = 0.13F;
        // The six height ratios add up to 0.985.
        stagePanel.heightRatio = 0.245F;
        optionsPanel.heightRatio = 0.16F;
        characterPanel.heightRatio = 0.16F;
        creditsPanel.heightRatio = 0.16F;
        LevelController director = null;
        // The tutorial director gets the stage panel plus references to the other panels. Outside
        // the tutorial it stays null.
        if (tutorial) {
            director = new LevelController(this, popups);
            director.attach(stagePanel);
            director.characterPanel = characterPanel;
            director.optionsPanel = optionsPanel;
            director.creditsPanel = creditsPanel;
            director.achievementsPanel = achievementsPanel;
        }
        demo.setBackdrop(panels.a(PlayScreen.defaultPanelIndex()).theme);
        // The reward popup appears only outside the tutorial, only when the splash is shown or the
        // tutorial was just left, and only if the ladder has something pending.
        if (!tutorial && (showSplash || wasTutorial) && coinShop.isReady()) {
            popups.push(new FocusShowTransition(this, popups, stagePanel.levelsView, bossRush.header));
        }
        PlayScreen scene = new PlayScreen(this, demo, control, panels, director, popups, shake);
        if (showSplash) {
            boolean introEnabled = GameConstants.introEnabled;
            scene.prepareIntro();
        }
        GameScreen game = this;
        // After the fade-in, either the splash is built or the menu is shown directly.
        scene.startTransition(Transition.Kind.FADE, new Runnable() {
            @Override
            public final void run() {
                if (showSplash) {
                    boolean introEnabled = GameConstants.introEnabled;
                    PlayScreen menu = scene;
                    menu.prepareSplash();
                    menu.splashActive = true;
                    com.badlogic.gdx.h.a.b.h.a_2 tapStyle = new com.badlogic.gdx.h.a.b.h.a_2(menu.game.loader.fonts.menuFont,
                            Colors.white);
                    com.badlogic.gdx.h.a.b.h.a_2 versionStyle = new com.badlogic.gdx.h.a.b.h.a_2(menu.game.loader.fonts.versionFont,
                            Colors.white);
                    com.badlogic.gdx.h.a.b.h tapLabel = new com.badlogic.gdx.h.a.b.h(menu.bundle.a("menu-tapToStart"), tapStyle);
                    com.badlogic.gdx.h.a.b.h versionLabel = new com.badlogic.gdx.h.a.b.h(menu.bundle.a("menu-version",
                            Integer.toString(1), Integer.toString(4), Integer.toString(0)), versionStyle);
                    // The action given to the logo below passes offsets of -10, +20 and -10 over
                    // 0.5, 1.0 and 0.5. These sum to zero over 2.0, so each cycle ends where it
                    // began.
                    DrawableImage logo = new DrawableImage(menu.game.loader.titleSprites.logo.region);
                    logo.setScaling(com.badlogic.gdx.utils.ah.d);
                    // endless bobbing of the logo
                    logo.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(0.0F,
                            -10.0F, 0.5F, com.badlogic.gdx.math.Interpolation.f),
                            com.badlogic.gdx.h.a.a.a_2.a(0.0F, 20.0F, 1.0F, com.badlogic.gdx.math.Interpolation.d),
                            com.badlogic.gdx.h.a.a.a_2.a(0.0F, -10.0F, 0.5F, com.badlogic.gdx.math.Interpolation.e))));
                    LayoutTable tapTable = new LayoutTable(menu.game);
                    tapTable.add(tapLabel).expand();
                    tapTable.setColor(Colors.clearWhite);
                    versionLabel.setColor(Colors.clearWhite);
                    RetryListener reveal = new RetryListener(menu, tapTable, versionLabel, logo);
                    SweepAnimation flash = new SweepAnimation(menu.game.loader.textures.flash,
                            menu.game.loader.sounds.flash, menu.effectLayer);
                    flash.start(60, 0.2F, false);
                    ImageGroup layers = new ImageGroup();
                    layers.configure(flash, menu.game.batch);
                    layers.add(logo);
                    flash.active = true;
                    flash.addListener(new DelayedHideRunnable(menu, tapTable, versionLabel, reveal));
                    // Layout from top to bottom: a growing spacer, the logo at width 500, another
                    // growing spacer, the tap label, a fixed 200 gap, and the version label at the
                    // bottom right with 20 right and 15 bottom padding.
                    LayoutTable root = new ClippedGroup(menu, menu.game, layers);
                    root.add().growY();
                    root.row();
                    root.add(logo).width(500.0F);
                    root.row();
                    root.add().growY();
                    root.row();
                    root.add(tapTable);
                    root.row();
                    root.add().height(200.0F);
                    root.row();
                    root.add(versionLabel).growX().alignBottom().alignRight().rightPadding(20.0F).bottomPadding(15.0F);
                    menu.uiStage.a(root);
                    return;
                }
                scene.showMenu();
            }
        });
        // An ad is due only outside the splash, after at least 4 plays since the last ad and more
        // than 60 seconds since it started.
        boolean adDue = !showSplash && saveManager.gameEvent.gameCount >= 4 && adCooldownElapsed();
        // Reads as (!showAdFirst && !adDue) || adsDisabled(). With ads disabled, the menu is
        // always shown directly.
        if (!showAdFirst && !adDue || adManager.isLocked()) {
            // Each menu shown this way counts as a play toward the 4-play ad threshold.
            saveManager.gameEvent.countPlay();
            scene.trackPlay = true;
            a(scene);
            saveManager.save();
            return;
        }
        // Stamped when the ad starts, so the 60 second cooldown runs from its start.
        lastAdTime = System.currentTimeMillis();
        showAd(new Runnable() {
            @Override
            public final void run() {
                // The play counter is reset only after the ad closes. The rerun with showAdFirst
                // false then finds a count of 0 and skips the ad.
                game.saveManager.gameEvent.gameCount = 0;
                game.openMainMenu(showSplash, false);
            }
        });
    }

    /**
     * Starts a stage, possibly after a loading screen and an ad. Each of those calls startStage
     * again with the same arguments. Plays are counted and the resource lists swapped only on the
     * final pass.
     */
    public final void startStage(Stage stage, CharacterList loadout, Difficulty difficulty, boolean practice, boolean skipAd) {
        // Read before completeFirstRun() runs below.
        boolean tutorial = saveManager.others.isFirstRun() || GameConstants.forceTutorial;
        retireCurrentScreen();
        resetTransitions();
        boolean adsEnabled = GameConstants.adsEnabled;
        boolean adsTestMode = GameConstants.adsTestMode;
        // The stage's resources are queued first. While loader.c() is below 1.0, a loading screen
        // is shown and its listener restarts this method.
        stage.character.createRenderer().addCreator(loader);
        if (loader.getProgress() < 1.0F) {
            GameScreen game = this;
            showLoadingScreen(new LoadListener() {
                @Override
                public final void onLoaded() {
                    game.startStage(stage, loadout, difficulty, practice, skipAd);
                }
            }, null);
            return;
        }
        // Tutorial stages and skipAd calls never show an ad. The retry after an ad passes the same
        // skipAd, but playsSinceAd is then 0, so the check fails and the stage starts.
        if (!skipAd && !stage.description.equals(StageRegistry.TUTORIAL_KEY)) {
            boolean adsTestModeCheck = GameConstants.adsTestMode;
            boolean adsEnabledCheck = GameConstants.adsEnabled;
            if (saveManager.gameEvent.gameCount >= 4 && adCooldownElapsed() && !adManager.isLocked()) {
                lastAdTime = System.currentTimeMillis();
                GameScreen game = this;
                showAd(new Runnable() {
                    @Override
                    public final void run() {
                        game.saveManager.gameEvent.gameCount = 0;
                        game.startStage(stage, loadout, difficulty, practice, skipAd);
                    }
                });
                return;
            }
        }
        saveManager.gameEvent.countPlay();
        // Reached only once loading and any ad are done, so retries never swap the resource lists
        // twice.
        counterState.reset();
        swapResourceBuffers();
        ScaledViewport control = new ScaledViewport(new ScrollingCamera(this), saveManager.settings);
        Transition screen = new com.symeto.SymeTo.debug.GameScreen(this, control, stage, loadout, difficulty, practice);
        // completeFirstRun() is called with registry updates open and unlock saves suspended. The
        // two are closed in the reverse order they were opened.
        if (tutorial) {
            stageRegistry.beginUpdate();
            unlockManager.suspendSaves();
            saveManager.others.completeFirstRun();
            unlockManager.resumeSaves();
            stageRegistry.endUpdate();
        }
        int crossfade = Transition.Kind.ZOOM;
        screen.startTransition(2, null);
        // The banner is hidden before the gameplay screen is handed to a(...).
        adManager.hideBanner();
        a(screen);
    }

    /**
     * Uses the same loading retry as startStage, but without the ad check or countPlay(). The
     * stage is looked up by replay.stageId with the flag true.
     */
    public final void playReplay(Replay replay) {
        retireCurrentScreen();
        resetTransitions();
        stageRegistry.getStage(replay.stageKey, true).character.createRenderer().addCreator(loader);
        if (loader.getProgress() < 1.0F) {
            GameScreen game = this;
            showLoadingScreen(new LoadListener() {
                @Override
                public final void onLoaded() {
                    game.playReplay(replay);
                }
            }, null);
            return;
        }
        counterState.reset();
        swapResourceBuffers();
        ScaledViewport control = new ScaledViewport(new ScrollingCamera(this), saveManager.settings);
        Transition screen = new ReplayScreen(this, control, replay);
        int crossfade = Transition.Kind.ZOOM;
        screen.startTransition(2, null);
        a(screen);
    }

    /**
     * onClosed is set before prepare() and the fade-in, and IdleInput is the control's fallback.
     */
    private void showAd(Runnable onClosed) {
        retireCurrentScreen();
        CameraViewport control = new ScaledViewport(new ScrollingCamera(this), saveManager.settings);
        control.setBounds(new ViewportSize());
        RewardStage screen = new RewardStage(this, batch, control, loader);
        screen.onClosed = onClosed;
        screen.prepare();
        int fadeIn = Transition.Kind.FADE;
        screen.startTransition(1, null);
        a(screen);
    }

    /**
     * onUpdate may be null, as startStage and playReplay pass it. animationSets is handed to every
     * loading screen.
     */
    private void showLoadingScreen(LoadListener listener, Runnable onUpdate) {
        retireCurrentScreen();
        LoadingScreen screen = new LoadingScreen(this, batch, loader, poolGroups, saveManager);
        screen.listener = listener;
        screen.onReady = onUpdate;
        screen.setAnimations(animationSets);
        a(screen);
    }

    // the current screen is disposed on the next render
    private void retireCurrentScreen() {
        // f() may return null, and that case is skipped.
        r current = f();
        if (current != null && !retiredScreens.a(current, true)) {
            retiredScreens.a(current);
        }
    }

    @Override
    public final void a(com.badlogic.gdx.a.a_2 asset, Throwable error) {
        i.a.error(TAG, "Couldn't load asset: " + asset.a, error);
    }

    /**
     * batch.b is zeroed before super.b() so it holds only what this call adds. Retired screens get
     * e() only after super.b() returns.
     */
    @Override
    public final void b() {
        batch.b = 0;
        scheduler.update();
        super.b();
        if (retiredScreens.b > 0) {
            Iterator iterator = retiredScreens.j();
            while (iterator.hasNext()) {
                ((r) iterator.next()).e();
            }
            retiredScreens.f();
        }
        // Retained resources are skipped but still dropped with the list. System.gc() runs once if
        // the list had any entry, even when all of them were retained.
        Iterator iterator = resourcesToDispose.j();
        int hadResources = 0;
        while (iterator.hasNext()) {
            ManagedResource resource = (ManagedResource) iterator.next();
            if (!resource.retained) {
                resource.release();
                resource.dispose();
            }
            hadResources = 1;
        }
        if (hadResources != 0) {
            System.gc();
        }
        resourcesToDispose.f();
        if (GameConstants.profilingEnabled) {
            // One sample pair is added per pending frame, all with the same fps and batch.b values
            // read now. pendingFrames is then zeroed.
            for (int frame = 0; frame < counterState.count; frame++) {
                int fps = i.b.h();
                counterState.keys.a(Integer.valueOf(fps));
                int renderCalls = batch.b;
                counterState.values.a(Integer.valueOf(renderCalls));
            }
            counterState.count = 0;
        }
    }

    @Override
    public final void e() {
        retireCurrentScreen();
        batch.dispose();
        shapeRenderer.dispose();
        loader.dispose();
        playerLoader.device.close();
    }

    @Override
    public final void a(int width, int height) {
        super.a(width, height);
    }

    @Override
    public final void c() {
        super.c();
    }

    @Override
    public final void d() {
        super.d();
    }

    public final GameAssets getLoader() {
        return loader;
    }

    public final RandomSource getRandomSource() {
        return inputHandler;
    }

    public final RandomSource getInputHandler() {
        return inputHandler;
    }

    public final com.symeto.SymeTo.sound.PoolRegistry getRenderSystem() {
        return gameStateLoader;
    }

    public final SineTableCache getSineTableCache() {
        return sineTableCache;
    }

    // grows from 0 at 16:9 up to 40 for wider aspect ratios
    public static float sideMargin(com.badlogic.gdx.utils.c.d viewport) {
        // 1.7777778 is 16/9 and 0.38888896 is 3.5/9, so the fraction reaches 1 at a ratio of
        // 19.5/9 (about 2.17). At 18/9 = 2.0 the fraction is about 0.571. The ratio is viewport.c
        // over viewport.b.
        float excess = (viewport.c / viewport.b - 1.7777778F) / 0.38888896F;
        if (excess < 0.0F) {
            excess = 0.0F;
        }
        float clamped = excess > 1.0F ? 1.0F : excess;
        return com.badlogic.gdx.math.Interpolation.a.apply(0.0F, 40.0F, clamped);
    }

    /**
     * Needs adManager, which exists only after initServices().
     */
    public final float bannerHeightRatio() {
        return adManager.bannerHeight() / i.b.e();
    }

    public static float screenScale() {
        return i.b.f() * i.b.a() / i.b.e();
    }

    /**
     * Returns 0 first, then 1, 2 and so on.
     */
    public final long nextTickId() {
        return tickCount++;
    }

    /** nextTickId under the name the bullets read their creation tick by. */
    public final long nextFrameId() {
        return nextTickId();
    }

    /** openMainMenu under the name the stage's leave, retry and quit callbacks use. */
    public final void startStage(boolean showSplash, boolean showAdFirst) {
        openMainMenu(showSplash, showAdFirst);
    }

    /** startStage under the name the continue and tutorial buttons use. */
    public final void startPlay(Stage stage, CharacterList loadout, Difficulty difficulty, boolean practice, boolean skipAd) {
        startStage(stage, loadout, difficulty, practice, skipAd);
    }

    /** setInputProcessor under the name the play screen uses when it takes input back. */
    public final void setScreenWithControllers(com.badlogic.gdx.n processor,
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> listeners) {
        setInputProcessor(processor, listeners);
    }

    /** setInputProcessor under the names the replay, consent and reward screens use. */
    public final void switchInput(com.badlogic.gdx.n processor,
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> listeners) {
        setInputProcessor(processor, listeners);
    }

    public final void setInput(com.badlogic.gdx.n processor) {
        setInputProcessor(processor);
    }

    public final void registerStage(com.badlogic.gdx.n processor) {
        setInputProcessor(processor);
    }

    /** playReplay under the name the replay tab and the replay's restart use. */
    public final void startReplay(Replay replay) {
        playReplay(replay);
    }

    /** fadeOut and undim under the names the pause, quit and resume paths use. */
    public final void fadeOutThen(int frames, com.badlogic.gdx.math.Interpolation interpolation, Runnable onDone) {
        fadeOut(frames, interpolation, onDone);
    }

    public final void endFade(com.badlogic.gdx.math.Interpolation interpolation) {
        undim(interpolation);
    }

    /** The listener's resize, a(width, height), under its library name for the settings that change the screen fit. */
    public final void resize(int width, int height) {
        a(width, height);
    }

    /**
     * activatePremium under the name the result window's extra-character step keeps its watched
     * reward by (saved at once), as the party page's reward does.
     */
    public final void saveProgress() {
        activatePremium();
    }

    public final void setInputProcessor(com.badlogic.gdx.n processor) {
        setInputProcessor(processor, null);
    }

    /**
     * With controllers enabled, g.b(...) is called for each previous listener before g.a(...) is
     * called for each new one. A null list is stored as an empty one, so the next call has nothing
     * to pass to g.b. With controllers disabled, controllerListeners is left as it is.
     */
    public final void setInputProcessor(com.badlogic.gdx.n processor,
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> listeners) {
        i.d.a(processor);
        if (GameConstants.controllersEnabled) {
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.controllers.d> previous = this.controllerListeners;
            if (previous != null) {
                Iterator iterator = previous.j();
                while (iterator.hasNext()) {
                    com.badlogic.gdx.controllers.g.b((com.badlogic.gdx.controllers.d) iterator.next());
                }
            }
            if (listeners != null) {
                Iterator iterator = listeners.j();
                while (iterator.hasNext()) {
                    com.badlogic.gdx.controllers.g.a((com.badlogic.gdx.controllers.d) iterator.next());
                }
            }
            if (listeners != null) {
                this.controllerListeners = new com.badlogic.gdx.utils.a_2<>(listeners);
                return;
            }
            this.controllerListeners = new com.badlogic.gdx.utils.a_2<>();
        }
    }

    /**
     * Collected animations are handed to the next loading screen.
     */
    public final void unregisterStage(CharacterDef unlockable) {
        animationSets.a(unlockable.sprites);
    }

    /**
     * Base lives, plus 1 for premium or the extra-life item (only 1 even with both), plus 1 for
     * each additional-life item, plus 1 for HARD or above and 1 more for LUNATIC or above. A base
     * of 5 on a difficulty at or above both, with premium and both items, gives 10.
     */
    public final int getLifeCount(Stage stage, Difficulty difficulty) {
        int lives = stage.width;
        if (saveManager.rewards.isActive() || saveManager.inAppPurchase.test()) {
            ++lives;
        }

        if (saveManager.inAppPurchase.isPurchased("others.additional_life_1")) {
            ++lives;
        }

        if (saveManager.inAppPurchase.isPurchased("others.additional_life_2")) {
            ++lives;
        }

        if (Difficulty.LUNATIC.level() <= difficulty.level()) {
            ++lives;
        }

        if (Difficulty.HARD.level() <= difficulty.level()) {
            ++lives;
        }

        return lives;
    }

    /**
     * Same as getLifeCount() without the premium or extra-life bonus. A base of 5 with both items
     * on such a difficulty gives 9.
     */
    public final int getLifeCountNoBonus(Stage stage, Difficulty difficulty) {
        int lives = stage.width;
        if (saveManager.inAppPurchase.isPurchased("others.additional_life_1")) {
            ++lives;
        }

        if (saveManager.inAppPurchase.isPurchased("others.additional_life_2")) {
            ++lives;
        }

        if (Difficulty.LUNATIC.level() <= difficulty.level()) {
            ++lives;
        }

        if (Difficulty.HARD.level() <= difficulty.level()) {
            ++lives;
        }

        return lives;
    }

    public final void activatePremium() {
        saveManager.rewards.activate();
    }

    /**
     * Uses the same c()/b() pair that a() stores as height and width. The threshold is just above
     * 16/9 (1.7777778), so an exact 16:9 screen is not tall, while 1080x2160 (2.0) is.
     */
    public static boolean isTallScreen() {
        return ((float) i.b.c() / (float) i.b.b()) > 1.7877778F;
    }

    /**
     * True when strictly more than 60000 ms have passed since lastAdTime. It holds from launch,
     * since lastAdTime starts at 0.
     */
    private boolean adCooldownElapsed() {
        return System.currentTimeMillis() - lastAdTime > 60000L;
    }

    // alternates the two resource lists; the one not in use is disposed on the next render
    private void swapResourceBuffers() {
        // After a flip, resourcesToDispose is the list that was current, and the next b() walks
        // and disposes it.
        com.badlogic.gdx.utils.a_2<ManagedResource> current = this.currentResources;
        com.badlogic.gdx.utils.a_2<ManagedResource> front = this.resourcesFront;
        if (current == front) {
            this.currentResources = resourcesBack;
            resourcesToDispose = front;
            return;
        }
        this.currentResources = front;
        resourcesToDispose = resourcesBack;
    }

    /**
     * Drops pending fades, dims and scheduled tasks and sets the dim nesting back to 0.
     * openMainMenu, startStage and playReplay call it before building their screen.
     */
    public final void resetTransitions() {
        loader.screenFade.reset();
        loader.particles.clear();
        scheduler.clear();
        transitionA.clear();
        transitionB.clear();
        nestingDepth = 0;
    }

    /**
     * Fades from the fade level at the first step down to 0 over frames steps, then clears the
     * fade and runs onDone. It shares transitionA with fadeIn, so either one cancels the other.
     * frames must be at least 1. With frames = 30, progress is 1/30 on the first step and exactly
     * 1.0 on step 30.
     */
    public final void fadeOut(int frames, com.badlogic.gdx.math.Interpolation interpolation, Runnable onDone) {
        if (transitionA.current() != null) {
            transitionA.cancel();
            transitionA.clear();
        }
        GameScreen game = this;
        transitionA.add(new FrameTask() {
            private int elapsed = 1;
            private float startValue = 1.0F;

            @Override
            public final void step() {
                // Read at the first step, not at the call, so a fade still in progress continues
                // from its current level.
                if (elapsed == 1) {
                    startValue = game.loader.screenFade.fadeLevel.value;
                }
                float progress = (float) elapsed / frames;
                float value = interpolation.apply(startValue, 0.0F, progress);
                game.loader.screenFade.setFade(value);
                if (elapsed == frames) {
                    finish();
                    // clearFade() comes before onDone, so a fadeIn started from onDone begins on a
                    // cleared fade.
                    game.loader.screenFade.clearFade();
                    Runnable runnable = onDone;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                elapsed++;
            }
        });
        scheduler.schedule(transitionA.current());
    }

    /**
     * Fades from 0 up to 1 over frames steps and plays the sound's primary or secondary clip once,
     * on the first step. Unlike fadeOut, it always starts from 0 and does not clear afterwards.
     */
    public final void fadeIn(ToggleSound sound, int frames, com.badlogic.gdx.math.Interpolation interpolation) {
        if (transitionA.current() != null) {
            transitionA.cancel();
            transitionA.clear();
        }
        GameScreen game = this;
        transitionA.add(new FrameTask() {
            private int elapsed = 1;

            @Override
            public final void step() {
                if (elapsed == 1) {
                    ToggleSound toggle = sound;
                    if (toggle.usePrimary) {
                        toggle.primary.play();
                    } else {
                        toggle.secondary.play();
                    }
                }
                float progress = (float) elapsed / frames;
                float value = interpolation.apply(0.0F, 1.0F, progress);
                game.loader.screenFade.setFade(value);
                if (elapsed == frames) {
                    finish();
                }
                elapsed++;
            }
        });
        scheduler.schedule(transitionA.current());
    }

    /**
     * fadeIn runs from fadeOut's onDone, so the whole transition takes outFrames + inFrames steps
     * with one interpolation.
     */
    public final void fadeOutIn(ToggleSound sound, int outFrames, int inFrames, com.badlogic.gdx.math.Interpolation interpolation) {
        GameScreen game = this;
        fadeOut(outFrames, interpolation, new Runnable() {
            @Override
            public final void run() {
                game.fadeIn(sound, inFrames, interpolation);
            }
        });
    }

    // nested calls only dim once; undim restores when the last caller is done
    public final void dim(int frames, com.badlogic.gdx.math.Interpolation interpolation) {
        // The first dim moves dimLevel from its current value toward 0.2 on transitionB.
        // transitionB is separate from transitionA, so dims and fades can overlap.
        if (nestingDepth == 0) {
            if (transitionB.current() != null) {
                transitionB.cancel();
                transitionB.clear();
            }
            GameScreen game = this;
            transitionB.add(new FrameTask() {
                private int elapsed = 1;
                private float startValue = 1.0F;

                @Override
                public final void step() {
                    if (elapsed == 1) {
                        startValue = game.loader.screenFade.dimLevel.value;
                    }
                    float progress = (float) elapsed / frames;
                    float value = interpolation.apply(startValue, 0.2F, progress);
                    game.loader.screenFade.setDim(value);
                    if (elapsed == frames) {
                        finish();
                    }
                    elapsed++;
                }
            });
            scheduler.schedule(transitionB.current());
        }
        nestingDepth++;
    }

    public final void undim(com.badlogic.gdx.math.Interpolation interpolation) {
        // Only the undim that brings the count back to 0 schedules FadeInTask, which takes 30
        // frames to return to 1.0.
        if (--nestingDepth == 0) {
            if (transitionB.current() != null) {
                transitionB.cancel();
                transitionB.clear();
            }
            transitionB.add(new FadeInTask(this, interpolation));
            scheduler.schedule(transitionB.current());
        }
    }

    /**
     * Analytics is created before the ad manager, and the personalized-ads choice is applied
     * before start().
     */
    private void initServices() {
        if (!isLoading) {
            isLoading = true;
            SaveSlot tracker = analyticsTracker = new SaveSlot(saveManager.settings, saveManager.installation);
            saveManager.settings.gameRef = tracker;
            (adManager = new AdManager(platform, saveManager)).setPersonalized(saveManager.consent.personalizedAds.enabled);
            adManager.start();
        }
    }

    /**
     * Personalized ads are not part of this check.
     */
    private boolean hasConsent() {
        return saveManager.consent.terms.enabled && saveManager.consent.privacy.enabled;
    }

    /**
     * Same shape as showAd: an idle fallback input, the callback set before prepare(), then a
     * fade-in.
     */
    private void showConsentScreen(Runnable onAccepted) {
        retireCurrentScreen();
        CameraViewport control = new ScaledViewport(new ScrollingCamera(this), saveManager.settings);
        control.setBounds(new ViewportSize());
        ConsentScreen screen = new ConsentScreen(this, batch, control, loader, saveManager);
        screen.onAgreed = onAccepted;
        screen.prepare();
        int fadeIn = Transition.Kind.FADE;
        screen.startTransition(1, null);
        a(screen);
    }

    /**
     * The rewarded ad of the party page was watched to its end: the saved reward, one more
     * character until a stage uses it.
     */
    public final void onRewardEarned() {
        activatePremium();
    }

    /**
     * The part of the screen's height that the top inset (a notch, the status bar) takes: the
     * HUD and the replay options compare it with the viewport's top gutter, the same part of the
     * height, and keep the rest clear.
     */
    public static float getScreenDensity() {
        return (float) com.badlogic.gdx.i.b.getSafeInsetTop() / com.badlogic.gdx.i.b.c();
    }

    /** The game's curves (Easing.standard), under the name the shots read them by. */
    public final com.symeto.SymeTo.Utils.Easing easing = new com.symeto.SymeTo.Utils.Easing();

    /**
     * The objects and pools above under the names other parts of the game read them by; each is
     * set where its object is made.
     */
    public com.symeto.SymeTo.sound.PoolRegistry world, systems;
    public CollisionChecker collisionChecker;
    public ReflectionCalculator playerTracker;
    public CounterState scoreKeeper;
    public PersistenceManager storage;
    public com.symeto.SymeTo.input.ControllerMapping fontCache, controllerManager;
    public UpgradeTreeBuilder menuHelper, upgradeCatalog;
    public m viewport;
    public LaserFactory laserPool;
    public CircleFactory rings;
    public OutlineFactory markers, entities, entityFactory;
    public TrailPool replayMenu;
    public LabelPool optionsMenu;
    public RingPool configMenu, hitCountPool;
    public ImagePool effectSpawner;
    public AchievementManager achievementSystem;
    /** The platform's services, as the review prompt reaches them. */
    public PlatformBridge context;
    /** The kind of each store product, by id (typeOf). */
    public final com.symeto.SymeTo.store.ProductCatalog musicPlayer = new com.symeto.SymeTo.store.ProductCatalog();
    /** Hands out the orbs the spell cards fire. */
    public final com.symeto.entities.bullets.kinds.Orb.Pool orbs = new com.symeto.entities.bullets.kinds.Orb.Pool();

    /** Every stage object made so far (Bullet2 registers itself as it is built). */
    public final java.util.ArrayList<com.symeto.SymeTo.bullet.Bullet2> screenStack =
            new java.util.ArrayList<com.symeto.SymeTo.bullet.Bullet2>();

    /** A fade in sampled values: from transparent to opaque. */
    public static final class ValueTable {
        public final float[] values = new float[] {0.0F, 1.0F};
    }

    public final ValueTable livesTracker = new ValueTable();

    /** The colour schemes the spell scripts draw their bubbles in. */
    public static final class Styles {
        public static final class Palette {
            public final com.symeto.SymeTo.anchors.ColorScheme PALETTE_F = com.symeto.SymeTo.anchors.ColorScheme.PALETTE_F;
            public final com.symeto.SymeTo.anchors.ColorScheme PALETTE_G = com.symeto.SymeTo.anchors.ColorScheme.PALETTE_G;
            /** The white of a boss's core. */
            public final com.symeto.SymeTo.anchors.ColorScheme core = com.symeto.SymeTo.anchors.ColorScheme.PALETTE_F;
        }

        public final Palette colors = new Palette();
    }

    public final Styles styles = new Styles();

    /**
     * The reset tab's erase step: the save data's progress is cleared (PersistenceManager.clearAll,
     * as EraseGameInfoTask erases it) before the tab saves and refreshes the characters.
     */
    public final void clearTransitions() {
        saveManager.clearAll();
    }

    /** Fades from 0 up to 1 over frames steps, as fadeIn with a sound, without one. */
    public final void fadeIn(int frames, com.badlogic.gdx.math.Interpolation interpolation) {
        if (transitionA.current() != null) {
            transitionA.cancel();
            transitionA.clear();
        }
        GameScreen game = this;
        transitionA.add(new FrameTask() {
            private int elapsed = 1;

            @Override
            public final void step() {
                float progress = (float) elapsed / frames;
                game.loader.screenFade.setFade(interpolation.apply(0.0F, 1.0F, progress));
                if (elapsed == frames) {
                    finish();
                }
                elapsed++;
            }
        });
        scheduler.schedule(transitionA.current());
    }

    /** The music track now playing, as playSfxFade and playSfxThen start them. */
    private com.symeto.SymeTo.Utils.MusicVolume playingTrack;

    /** Starts track and brings its volume up from 0 over frames steps. */
    public final void playSfxFade(com.symeto.SymeTo.Utils.MusicVolume track, int frames,
            com.badlogic.gdx.math.Interpolation interpolation) {
        playingTrack = track;
        track.setVolumeScale(0.0F).update(null, null);
        if (track.enabled) {
            track.musicA.play();
        } else {
            track.musicB.play();
        }
        scheduler.schedule(new FrameTask() {
            private int elapsed = 1;

            @Override
            public final void step() {
                track.setVolumeScale(interpolation.apply(0.0F, 1.0F, (float) elapsed / frames)).update(null, null);
                if (elapsed >= frames) {
                    finish();
                }
                elapsed++;
            }
        });
    }

    /** Brings the playing track down to silence over outFrames steps, then plays track as playSfxFade. */
    public final void playSfxThen(com.symeto.SymeTo.Utils.MusicVolume track, int outFrames, int inFrames,
            com.badlogic.gdx.math.Interpolation interpolation) {
        final com.symeto.SymeTo.Utils.MusicVolume previous = playingTrack;
        if (previous == null || previous == track) {
            playSfxFade(track, inFrames, interpolation);
            return;
        }
        GameScreen game = this;
        scheduler.schedule(new FrameTask() {
            private int elapsed = 1;

            @Override
            public final void step() {
                previous.setVolumeScale(interpolation.apply(1.0F, 0.0F, (float) elapsed / outFrames)).update(null, null);
                if (elapsed >= outFrames) {
                    finish();
                    if (previous.enabled) {
                        previous.musicA.stop();
                    }
                    previous.musicB.stop();
                    game.playSfxFade(track, inFrames, interpolation);
                }
                elapsed++;
            }
        });
    }

    /**
     * The side of the square message boxes over viewport: the smaller of its two extents, less
     * sideMargin on both sides.
     */
    public static float computeAspectScale(com.badlogic.gdx.utils.c.d viewport) {
        return Math.min(viewport.b, viewport.c) - 2.0F * sideMargin(viewport);
    }

    public ReflectionCalculator aimer, sceneFactory;
    public com.symeto.SymeTo.sound.PoolRegistry active, shapeFactory;
    public StarFactory pauseMenu;
    public CircleFactory chainBulletPool, ringShots;
    public ArcFactory aimedShotPool;
    public SimpleTextFactory trailBulletPool;
    public OutlineFactory anchorPool, holders;
    public SparkPool gameOverMenu;
    /** The game itself, as the content reaches it through a screen. */
    public final GameScreen game = this;

    /** The AimedShot pool (charSelect) under the names the boss9 and attack2 spells read it by. */
    public ArcFactory aimedPool, aimedBullets;

    /** The game's assets, under the name the spell effects read their sounds by. */
    public GameAssets outerStyle;

    /**
     * The game's assets as the bullet patterns read them (game.screen.assets.sounds, game.screen.textures).
     * It hides the library Game's protected screen field, which GameScreen itself never reads by name.
     */
    public GameAssets screen;

    /** The sampled curves (sineTableCache). */
    public final com.symeto.SymeTo.Utils.SineTableCache getCurves() {
        return sineTableCache;
    }

    /** The pools of the stage objects' parts (gameStateLoader), as the stages ask for them. */
    public final com.symeto.SymeTo.sound.PoolRegistry getGameSession() {
        return gameStateLoader;
    }

    /** The objects above under more of the names the content reads them by. */
    public StoreCatalog unlocks;
    public TextFormatter formatter;
    public CircleFactory petalPool, ringBullets;
    public SimpleTextFactory burstPool, spellSets;
    public ArcFactory spriteFactory, shots, shotBuilder, basicShots, arrowPool;
    public CircleFactory ringFactory, orbPool;
    public SimpleTextFactory sparkShots, orbitShots, burstFactory;
    public LaserFactory shotPools;
    /** The carrier groups (BulletGroup) other bullets are parented to. */
    public BulletGroups groupPool;
    /** The plain bullets' pool under the name the barrage spells spawn their children by. */
    public OutlineFactory bulletSpawner;
    /** The pool registry under the name the circle creators take their hit circles by (circles). */
    public com.symeto.SymeTo.sound.PoolRegistry collisions;
    /** The plain sprites' pool, and the hit circles' pool under its factory. */
    public com.symeto.SymeTo.entity.Sprites sprites;
    /** The enemies' patterns' pools: circle makes an enemy's hit circle. */
    /** The line-shot pool as the spell scripts read it (characterMenu): obtain hands out a default line shot. */
    public static final class LineShots {
        private final TexturedLineFactory lines;

        LineShots(TexturedLineFactory lines) {
            this.lines = lines;
        }

        public final com.symeto.effects.SpeedShot obtain(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage) {
            return lines.obtainDefault(screen, stage);
        }
    }

    public static final class Patterns {
        public final com.symeto.SymeTo.bullet2.EnemyBulletPool circle;

        Patterns(com.symeto.SymeTo.bullet2.EnemyBulletPool circle) {
            this.circle = circle;
        }
    }

    public Patterns patterns;
    /** The effect pool, under the names the enemies take their effects by. */
    public ImagePool spellLibrary;

    /**
     * Pool of the hit circles (Mover) an enemy takes as its pattern: create puts one on the enemy's
     * position and rotation, as the enemy hitbox pool does.
     */
    public static final class MoverPool extends com.symeto.SymeTo.sound.ObjectPool {
        private final CollisionChecker checker;

        MoverPool(CollisionChecker checker) {
            super(500);
            this.checker = checker;
        }

        public com.symeto.SymeTo.motion.Mover create(com.symeto.SymeTo.bullet.Bullet2 owner) {
            com.symeto.SymeTo.motion.Mover mover = (com.symeto.SymeTo.motion.Mover) super.obtain();
            mover.position = owner.worldPosition;
            mover.setHitbox(owner.worldRotation);
            return mover;
        }

        @Override
        protected com.symeto.SymeTo.sound.Poolable newObject2() {
            return new com.symeto.SymeTo.motion.Mover(this, checker);
        }
    }

    /** The enemies' movers (hover: the hovering enemies' hit circles). */
    public static final class Movers {
        public final MoverPool hover;

        Movers(CollisionChecker checker) {
            hover = new MoverPool(checker);
        }
    }

    public Movers movers;

    /** The factories an enemy takes its effects and its mover from. */
    public static final class Factories {
        public final com.symeto.SymeTo.effect.factory.EffectFactories effects;
        public final MoverPool movers;

        Factories(com.symeto.SymeTo.effect.factory.EffectFactories effects, MoverPool movers) {
            this.effects = effects;
            this.movers = movers;
        }
    }

    public Factories factories;
    /** The geometry helper, under the name the petal volleys take their heading by. */
    public ReflectionCalculator spawnDelay;

    /** Makes the minions a boss's spell card spawns around it. */
    public static final class Minions {
        /** A new minion on stage; sprites, the card's sprite pool, has no place on a minion yet. */
        public com.symeto.SymeTo.entities.minions.Minion create(GameScreen game, com.symeto.SymeTo.debug.GameStage stage,
                com.symeto.SymeTo.sound.SpritePool sprites) {
            return new com.symeto.SymeTo.entities.minions.Minion(game, stage);
        }
    }

    public final Minions minions = new Minions();

    /** The display options the renderers keep and read on each draw. */
    public static final class Config {
        public static final class Display {
            /** Whether the broken-off parts (the shard layers) are drawn: settings.showDeadParts. */
            public final com.symeto.SymeTo.Utils.BooleanState visible2;

            Display(com.symeto.SymeTo.Persistence.SettingsManager settings) {
                visible2 = settings.showDeadParts;
            }
        }

        public final Display display;

        Config(com.symeto.SymeTo.Persistence.SettingsManager settings) {
            display = new Display(settings);
        }
    }

    public Config config;
    /** The save data, under the name the shop reads the player's bought products by. */
    public PersistenceManager profile;
    public OutlineFactory emitterFactory, familiarFactory;
    /** The pool of the tinted actors' sprites (TintedActor.applyTint), each registered with a stage's tintLayer. */
    public final com.symeto.SymeTo.sprite.SpritePool tintSprites = new com.symeto.SymeTo.sprite.SpritePool(this);

    /** The shots RingPattern and SpiralPattern make under their own names (world.projectile.shots). */
    public final com.symeto.world.projectile.shots.AimedBullet.Factory aimedBulletFactory = new com.symeto.world.projectile.shots.AimedBullet.Factory();
    public final com.symeto.world.projectile.shots.BurstBullet.Factory burstBulletFactory = new com.symeto.world.projectile.shots.BurstBullet.Factory();
    public final com.symeto.world.projectile.shots.RingBullet.Factory ringBulletFactory = new com.symeto.world.projectile.shots.RingBullet.Factory();
    /** Makes the round shots (RoundBullet) pattern6's RingBurstSpell fires, each new for its stage. */
    public final com.symeto.objects.shots.bullets.RoundBullet.Factory roundBullets = new com.symeto.objects.shots.bullets.RoundBullet.Factory();
    /** The effect pools (titleMenu) under the name ShotPatternSpell takes its charge effect by. */
    public com.symeto.SymeTo.sound.pool.ImagePool cardFactory;
    /** The plain bullets' pool (scoreBoard) under the names boss9's TriSpreadPattern and BossSpellB take their invisible carriers and hubs by. */
    public OutlineFactory carriers, pivots;
}
