/*
 * Loads the game's startup assets and hands them out, building on the platform's AssetManager. The
 * constructor registers loaders for tiled maps, particle effects, shaders, FreeType fonts and
 * .points files. It then builds the helper groups and points many alias fields at the same
 * objects. queueSounds only requests loads, spread over this manager and the helpers' own
 * managers. Once those loads have finished, registerRenderSystem reads each asset back by the same
 * path and fills the fonts, label styles, effect pools, sprite sets and map effect queues, ending
 * with ContentSets.load and shader compilation. The calls must come in that order: constructor,
 * queueSounds, finished loading, then registerRenderSystem.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.audio.c;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SplinePath;
import com.symeto.SymeTo.assets.loaders.ExportedPointsLoader;
import com.symeto.SymeTo.dialog.DialogPortrait;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameConstants;

/**
 * The asset manager also serves as the hub that stages, menus and spells read assets from. Its
 * fields fall into three kinds. Final ContentSets groups exist from construction but stay empty
 * until ContentSets.load or loadShots fills them. Non-final helper references are assigned in the
 * constructor. Alias fields point at one of those helpers under another name. Because an alias
 * holds an object reference, replacing a helper later would leave its aliases on the old object.
 */
public final class GameAssets extends AssetManager
	{
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public final ContentSets.AchievementSkin achievementSkin = new ContentSets.AchievementSkin();
	public final ContentSets.Animations animations = new ContentSets.Animations();
	public final ContentSets.Atlas atlas = new ContentSets.Atlas();
	public final ContentSets.Auras auras = new ContentSets.Auras();
	public final ContentSets.Backgrounds backgrounds = new ContentSets.Backgrounds();
	public final ContentSets.BossTextures bossTextures = new ContentSets.BossTextures();
	public final ContentSets.Bubbles bubbles = new ContentSets.Bubbles();
	public final ContentSets.Cache cache = new ContentSets.Cache();
	public final ContentSets.CharacterAssets characterAssets = new ContentSets.CharacterAssets();
	public final ContentSets.Charges charges = new ContentSets.Charges();
	public final ContentSets.ChargeFx chargeFx = new ContentSets.ChargeFx();
	public final ContentSets.Circles circles = new ContentSets.Circles();
	public final ContentSets.CreditIcons creditIcons = new ContentSets.CreditIcons();
	public final ContentSets.Cues cues = new ContentSets.Cues();
	public final ContentSets.CutIns cutIns = new ContentSets.CutIns();
	public final ContentSets.D d = new ContentSets.D();
	public final ContentSets.Data data = new ContentSets.Data();
	public final ContentSets.DeathEffects deathEffects = new ContentSets.DeathEffects();
	public final ContentSets.Diamond diamond = new ContentSets.Diamond();
	public final ContentSets.EffectTextures effectTextures = new ContentSets.EffectTextures();
	public final ContentSets.EffectPools effectPools = new ContentSets.EffectPools();
	public final ContentSets.Ellipses ellipses = new ContentSets.Ellipses();
	public final ContentSets.Endings endings = new ContentSets.Endings();
	public final ContentSets.EnemySpriteSet enemySprites = new ContentSets.EnemySpriteSet();
	public final ContentSets.Entries entries = new ContentSets.Entries();
	public final ContentSets.Followers followers = new ContentSets.Followers();
	public com.symeto.SymeTo.sound.SpritePool fxSprite;
	public final ContentSets.GlowSprites glowSprites = new ContentSets.GlowSprites();
	public final ContentSets.Hazards hazards = new ContentSets.Hazards();
	public final ContentSets.Host host = new ContentSets.Host();
	public final ContentSets.Icons icons = new ContentSets.Icons();
	public final ContentSets.Images images = new ContentSets.Images();
	public final ContentSets.Input input = new ContentSets.Input();
	public final ContentSets.LaserSprites laserSprites = new ContentSets.LaserSprites();
	public final ContentSets.Layout layout = new ContentSets.Layout();
	public final ContentSets.Loading loading = new ContentSets.Loading();
	public final ContentSets.Orb orb = new ContentSets.Orb();
	public final ContentSets.PanelBackgrounds panelBackgrounds = new ContentSets.PanelBackgrounds();
	public final ContentSets.Paths paths = new ContentSets.Paths();
	public final ContentSets.PointSets pointSets = new ContentSets.PointSets();
	public final ContentSets.PointsSource pointsSource = new ContentSets.PointsSource();
	public final ContentSets.Regions regions = new ContentSets.Regions();
	public final ContentSets.Scenes scenes = new ContentSets.Scenes();
	public SkinAtlas.ScrollbarStyles scrollPanes;
	public final ContentSets.Settings settings = new ContentSets.Settings();
	public final ContentSets.Shapes shapes = new ContentSets.Shapes();
	public boolean showCharacters;
	public final ContentSets.Slots slots = new ContentSets.Slots();
	public final ContentSets.Spell spell = new ContentSets.Spell();
	public final ContentSets.SpellNames spellNames = new ContentSets.SpellNames();
	public final ContentSets.SpellTextures spellTextures = new ContentSets.SpellTextures();
	public final ContentSets.Themes themes = new ContentSets.Themes();
	public final ContentSets.Tracks tracks = new ContentSets.Tracks();
	public final ContentSets.UnlockFlags unlockFlags = new ContentSets.UnlockFlags();
	public final ContentSets.Warning warning = new ContentSets.Warning();

	/** Groups the spells, stages and menus read under these names; see ContentSets. */
	public final ContentSets.BeamSprites beams = new ContentSets.BeamSprites();
	public final ContentSets.BulletAssets bulletAssets = new ContentSets.BulletAssets();
	public final ContentSets.BulletContext bulletContext = new ContentSets.BulletContext();
	public final ContentSets.BulletFrames bulletFrames = new ContentSets.BulletFrames();
	public final ContentSets.BulletSystem bulletSystem = new ContentSets.BulletSystem();
	public final ContentSets.BulletTypes bulletTypes = new ContentSets.BulletTypes();
	public final ContentSets.Cards cards = new ContentSets.Cards();
	public final ContentSets.Cells cells = new ContentSets.Cells();
	public final ContentSets.Common common = new ContentSets.Common();
	public final ContentSets.Config config = new ContentSets.Config();
	public final ContentSets.DeathArt deathArt = new ContentSets.DeathArt();
	public final ContentSets.EffectAssets effectAssets = new ContentSets.EffectAssets();
	/**
	 * This is the top-level EnemyRegions type rather than a ContentSets member, so it is built
	 * from its own class, though it is still created along with this object.
	 */
	public final EnemyRegions enemies = new EnemyRegions();
	public final ContentSets.EnemyArt enemyArt = new ContentSets.EnemyArt();
	public final ContentSets.Frames frames = new ContentSets.Frames();
	public final ContentSets.Palette palette = new ContentSets.Palette();
	public final ContentSets.Palettes palettes = new ContentSets.Palettes();
	public final ContentSets.PlayerSprites playerSprites = new ContentSets.PlayerSprites();
	public final ContentSets.Portraits portraits = new ContentSets.Portraits();
	public final ContentSets.ScrollStyles scrollStyles = new ContentSets.ScrollStyles();
	public final ContentSets.Sequences sequences = new ContentSets.Sequences();
	public final ContentSets.ShopAssets shopAssets = new ContentSets.ShopAssets();
	public final ContentSets.ShotTextures shotTextures = new ContentSets.ShotTextures();
	public final ContentSets.Shots shots = new ContentSets.Shots();
	public final ContentSets.SpellAssets spellAssets = new ContentSets.SpellAssets();
	public final ContentSets.SpellCards spellCards = new ContentSets.SpellCards();
	public final ContentSets.TrailFrames trailFrames = new ContentSets.TrailFrames();
	/**
	 * Like enemies, this uses a top-level region type rather than a ContentSets member, and it is
	 * created when this object is built.
	 */
	public final TurretRegions turret = new TurretRegions();
	public final ContentSets.Tutorial tutorial = new ContentSets.Tutorial();
	public final ContentSets.Enabled enabled = new ContentSets.Enabled();
	public final ContentSets.Hud hud = new ContentSets.Hud();
	public final ContentSets.Tables tables = new ContentSets.Tables();
	/** The asset groups themselves; readers reach them as `loader.assets.X`. */
	public final GameAssets assets = this;
	public FontLoader fonts;                           //fonts are loaded into slots here and assigned to the label styles
	/**
	 * registerRenderSystem sets this to true as its first step, before any asset is read back. It
	 * therefore reads true even if a later step in that method fails partway through.
	 */
	public boolean initialized = false;				

	/**
	 * Built in the constructor from a snapshot of saved progress. queueSounds calls its queue
	 * first, and registerRenderSystem calls its resolve first. Near the end of
	 * registerRenderSystem it is also handed the pooled particle effects as its textures.
	 */
	public ServiceHub localization;
	/** The string lookups under the names the screens read them by; each is localization. */
	public ServiceHub strings, text, language, locale, i18n, lang, bundle, bundles, messages, resources, skins, services;
	/**
	 * Holds the fonts the label styles draw with. Its numbered fields are all copied from font
	 * slots in registerRenderSystem, so they stay unset until that method has read the fonts, and
	 * ui.load and the dialog style must come after that copying.
	 */
	public SpriteSheet labelStyles;

	public Resources mapAssets;               //tmx maps


	public SoundManager sounds;                    //sound effects
	/** The sound group under the names the stages and spells read it by; each is sounds. */
	public SoundManager audio, sound, sfx, soundAssets;
	/** The in-game sounds under the name the bomb thrower reads them by (stageConfig.theme.ringSprite ...). */
	public final StageSounds stageConfig = new StageSounds();

	/**
	 * A one-field holder that lets the bomb thrower reach the in-game sound group as
	 * stageConfig.theme. The field stays null until registerRenderSystem has called loadSounds on
	 * that group, so reading it earlier gives null rather than an unloaded group.
	 */
	public static final class StageSounds {
		/** The in-game sound group (sounds.gameSounds). */
		public SoundManager.GameSounds theme;
	}
	/**
	 * Built with the saved stats. queueSounds preloads three tracks through it, and
	 * registerRenderSystem then obtains currentTrack and previousTrack from it by each track's id.
	 */
	public MusicManager music;
	/** The music group under the names the stages queue their tracks through; each is music. */
	public MusicManager stageData, alphas, queue, loader;
	/** The string lookups under the name the unlock conditions read them by; the same as localization. */
	public ServiceHub texts;
	/**
	 * queueSounds calls loadShaders to request the shader files. compileShaders runs only near the
	 * end of registerRenderSystem, and ContentSets.linkShaders runs right after it so that the
	 * groups receive compiled programs.
	 */
	public ShaderLoader shaders;
	public PointsLoader points;                    //.points files
	/**
	 * Created empty in the constructor. ui.load fills it late in registerRenderSystem, after the
	 * label styles and the localization are ready, and useFonts and useSounds follow it in that
	 * order.
	 */
	public SkinAtlas ui;
	/** The UI skin under the name the settings tabs read its drawables by; the same as ui. */
	public SkinAtlas drawables;
	/** The UI skin under the names the menus, tabs and popups read it by; each is ui. */
	public SkinAtlas skin, styles, theme;
	public SpriteSet bulletSprites;            //bullet sprites
	/**
	 * Filled in registerRenderSystem with five regions from the in-game atlas: two magic-point
	 * sprites and three potion sizes.
	 */
	public ImageSet itemSprites;
	public SpriteBank objectSprites;            //sprites for obstacles and objects
	/**
	 * Filled in registerRenderSystem with monster, human, animal and shadow groups built from the
	 * in-game atlas, and then with the sprites that loadNamed reads by name.
	 */
	public EnemySprites danmakuTextures;
	/** The enemy sprite set under the name gameplay code reads it by; the same as danmakuTextures. */
	public EnemySprites sprites;
	/** The enemy sprite set under the name the bomb thrower reads its two follower sprites by (playField.left, right). */
	public EnemySprites playField;
	/**
	 * Filled in registerRenderSystem with overlay regions drawn from three of the four in-game
	 * atlases, including footprints, explosion residues and shock waves.
	 */
	public OverlaySprites effectSprites;
	/**
	 * Holds the dialog portrait that registerRenderSystem builds from a label style font and the
	 * dialog-box region. It must therefore be filled only after the label sheet has its fonts.
	 */
	public DataHolder dialogs;
	/**
	 * Filled by loadAtlases with the UI, in-game and linear UI atlases, in that argument order.
	 */
	public HudSkin renderAssets;
	public EmoticonAssets emoticons;
	/**
	 * Loads its content from both the first and the second in-game atlas in registerRenderSystem.
	 */
	public MahoujinSet levels;
	/**
	 * Its own asset manager queues the test .points file, and registerRenderSystem reads that file
	 * back from the same manager to build the spline path held as its context.
	 */
	public ResourceHolder patterns;
	public MaskAssets masks;                     //mask textures
	/**
	 * queueSounds asks this helper to queue the replays. registerRenderSystem reads nothing back
	 * from it directly.
	 */
	public ReplayLoader screens;
	/**
	 * Its regions come from one load call with the in-game atlas in registerRenderSystem.
	 */
	public ItemSprites buttons;
	public SpriteSet2 loadingSprites;
	/**
	 * Queues every particle effect in queueSounds on its own asset manager, and holds the
	 * SpritePools that registerRenderSystem later builds over those same effect paths.
	 */
	public SoundBank effects;
	/** The pooled particle effects under the name the screens read them by; the same as effects. */
	public SoundBank particles;
	/**
	 * titleSprites and stageIcons are copied out of this group in the constructor, straight after
	 * it is built. They therefore hold whatever objects it had at that moment.
	 */
	public AtlasSet atlases;
	public AtlasSet.TitleSprites titleSprites;
	public AtlasSet.StageIcons stageIcons;
	public TextureSet textures;
	/** The laser regions the lasers draw their beam with; set by ContentSets.load. */
	public final ContentSets.LaserAtlas laserAtlas = new ContentSets.LaserAtlas();
	/** Groups the shots and boss patterns read; set by ContentSets.loadShots. */
	public final ContentSets.AssetRegions Regions = new ContentSets.AssetRegions();
	public final ContentSets.AssetSprites Sprites = new ContentSets.AssetSprites();
	public final ContentSets.Circle circle = new ContentSets.Circle();
	public final ContentSets.Shooters shooters = new ContentSets.Shooters();
	public final ContentSets.Orbs orbs = new ContentSets.Orbs();
	public final ContentSets.Rings rings = new ContentSets.Rings();
	public final ContentSets.Overlays overlays = new ContentSets.Overlays();
	public final ContentSets.Bullets bullets = new ContentSets.Bullets();
	public final ContentSets.Seals seals = new ContentSets.Seals();
	public final ContentSets.Area area = new ContentSets.Area();
	/** The HUD sounds the aiming helper hands on as its ui (core: ReflectionCalculator.ui = loader.sceneUi). */
	public final ContentSets.SceneUi sceneUi = new ContentSets.SceneUi();
	/** The effect a boss spell card leaves when it falls (read as resources.drops.power); set by ContentSets.load. */
	public final ContentSets.Drops drops = new ContentSets.Drops();
	/** The boss spell attack's body and its burst (read as textures.boss.X); set by ContentSets.load. */
	public final ContentSets.BossSpellRegions boss = new ContentSets.BossSpellRegions();
	/** The mark a spell card boss leaves when its card ends (read as textures.misc.marker); set by ContentSets.load. */
	public final ContentSets.Misc misc = new ContentSets.Misc();
	/** The shop's wait effect, begun while a purchase runs and ended when it closes; set by ContentSets.load. */
	public com.symeto.SymeTo.Utils.effects.Animation loadingScreen;
	/** Screen-wide fade and dim levels, driven by GameScreen's fade, dim and undim. */
	public final ScreenFade screenFade = new ScreenFade();

	/**
	 * Registers the loaders and builds every helper, but loads nothing yet. The persistence
	 * manager supplies the progress snapshot, the archive and the stats. The game session goes to
	 * the sound manager only.
	 */
	public GameAssets(PersistenceManager persistenceManager, GameSession gameSession) {
		// A single resolver instance is shared by every loader registered below, so maps, effects,
		// shaders, fonts and .points files all resolve their paths the same way.
		com.badlogic.gdx.a.a.a.a_2 resolver = new com.badlogic.gdx.a.a.a.a_2();
		// TiledMap assets get the loader built here. Each .tmx file queued in queueSounds through
		// mapAssets depends on this registration.
		setLoader(TiledMap.class, new com.badlogic.gdx.e.b.i(resolver));
		// Every .p file queued in queueSounds is read by this loader, together with the parameter
		// object given there.
		setLoader(ParticleEffect.class, new ParticleEffectLoader(resolver));
		setLoader(ShaderProgram.class, new ShaderProgramLoader(resolver));                         //shader
		setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));             //freetype font generators
		// BitmapFont loaders are chosen by file suffix. .ttf and .otf files are rendered through
		// FreeType at load time, while a .fnt font, such as the one read into fontSlotZ, falls
		// back to the manager's default BitmapFont loader.
		setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
		setLoader(BitmapFont.class, ".otf", new FreetypeFontLoader(resolver));
		// .points files load as ExportedPoints through the project's own loader. Both the points
		// helper and the patterns group read their files back as that type.
		setLoader(ExportedPoints.class, ".points", new ExportedPointsLoader(resolver));
		// Holds orbitMaps, through which queueSounds queues each map and registerRenderSystem
		// reads each one back, and the holder fields that receive the map effect queues.
		mapAssets = new Resources(this);
		// The localization group is given a snapshot of progress, while sounds and stageData receive the
		// archive and stats objects themselves.
		localization = new ServiceHub(this, persistenceManager.progress.snapshot());
		// A chained assignment, so all twelve names point at one localization object, and texts
		// further down makes thirteen. Reassigning any one of these names later would not move the
		// others.
		strings = text = language = locale = i18n = lang = bundle = bundles = messages = resources = skins = services = localization;
		// The font helper. queueSounds asks it to queue the font styles, and registerRenderSystem
		// reads every font slot back from its asset manager by file name.
		fonts = new FontLoader(this);
		labelStyles = new SpriteSheet();
		// The sound manager receives the archive and the game session, whereas localization
		// received only a progress snapshot. It owns the effect and UI sound paths and the
		// extension that queueSounds builds every sound file name from.
		sounds = new SoundManager(this, persistenceManager.progress.archive, gameSession);
		// These four names and library, set next, all refer to the one sound manager.
		audio = sound = sfx = soundAssets = sounds;
		// The library field is declared below the methods but is assigned here, so it is set as
		// soon as construction finishes.
		library = sounds;
		music = new MusicManager(this, persistenceManager.progress.stats);
		// All four names point at the music manager. The field called loader is therefore the
		// music manager itself, and it is a different thing from a caller's variable named loader
		// that holds this whole object, as in loader.assets.
		stageData = alphas = queue = loader = music;
		texts = localization;
		effectSprites = new OverlaySprites();
		// Particles, set next, is the same object, so the pools that registerRenderSystem builds
		// are visible under both names.
		effects = new SoundBank(this);
		particles = effects;
		atlases = new AtlasSet(this);
		// Copied only once. If the atlas group swapped its title sprites later, this field would
		// keep the first object.
		titleSprites = atlases.titleSprites;
		stageIcons = atlases.stageIcons;
		// queueSounds calls its queue, and registerRenderSystem calls resolve with the sound
		// manager and then resolveRegions with the first in-game atlas.
		textures = new TextureSet(this);
		shaders = new ShaderLoader(this);
		points = new PointsLoader(this);
		ui = new SkinAtlas();
		drawables = ui;
		// The field named theme here is the UI skin. It is a different object from
		// stageConfig.theme, which holds the in-game sound group.
		skin = styles = theme = ui;
		bulletSprites = new SpriteSet();
		// Built with this manager. Its own asset manager is the one that loads the test points.
		patterns = new ResourceHolder(this);
		objectSprites = new SpriteBank();
		itemSprites = new ImageSet();
		buttons = new ItemSprites();
		loadingSprites = new SpriteSet2();
		danmakuTextures = new EnemySprites();
		// gameplay code and the bomb thrower read this single enemy sprite set under three names.
		sprites = playField = danmakuTextures;
		dialogs = new DataHolder();
		renderAssets = new HudSkin();
		emoticons = new EmoticonAssets();
		levels = new MahoujinSet();
		// Built with this manager. queueSounds calls loadMasks, and registerRenderSystem reads
		// five noise and batsu images plus two more by path from the helper's manager.
		masks = new MaskAssets(this);
		screens = new ReplayLoader();
		}

	/**
	 * Queues every startup asset, not only sounds: localization and texture lists, sound cues and
	 * files, atlases, maps, fonts, particle effects, music tracks, shaders, points, masks and
	 * replays. It only requests loads, so nothing is usable until loading has finished. Every path
	 * queued here is read back by the identical string in registerRenderSystem, so renaming a file
	 * means changing both places.
	 */
	public final void queueSounds() {
		// Localization queues first, and registerRenderSystem resolves it first as well.
		localization.queue();
		textures.queue();
		// The cues queued here are read back by sounds.loadCues in registerRenderSystem.
		sounds.queueCues();
		//in-game sound effects
		sounds.assetManager.load(sounds.effectSoundPath + "mainCharacterDeadExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "characterDeadExplosion1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "characterDeadExplosion2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "smallImpact." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "smallExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "normalExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "patternExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "finalPatternExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "hurt." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "laserHit." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "shoot." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "shoot2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "shoot3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootBig1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootBig2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootSmall1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootSmall2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootSmall3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootMany1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuShootMany1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "characterDanmakuShoot1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "characterDanmakuShoot2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "characterDanmakuShoot3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "bossDeadExplosion." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "bounceTick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuTransform1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "laserCharge1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "laserShoot1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "mainCharacterLaserShoot." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicCharge." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease4." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease5." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease6." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease7." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease8." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease9." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicRelease10." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPotionPickUp." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp_N2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp_N1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp_P1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp_P2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicPickUp_P3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicMax." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "magicEnough." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuCollisionBig2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuCollisionBig1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuCollision3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuCollision2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "danmakuCollision1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "turretBuff." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "dummyRestore." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "dummyConjure." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "explosionConjure." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "dogSpawn." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "dogThrow." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "ninjaHide." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "poisonField." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "birdCall." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "timeSlowDown." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "timeStop." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "teleport." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "teleportIn." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "teleportOut." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "ideaJump." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "jumpSmall." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "jumpBig." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "warningSiren." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "titleIn." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "titleOut." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "groundHit." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "groundHitStrong." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "starCollision." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "fireWave." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "electricCast." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "swordDanceCast." + sounds.extension, c.class);

		// These files sit in subfolders under the same effect path, so the folder name forms part
		// of the base name, as in enemy_shoot/shoot1.
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot4." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot5." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot6." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot7." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot8." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_shoot/shoot9." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/short-release-01." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/short-release-02-magic-slash." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-light-spell-01." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-light-spell-02." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-light-spell-03." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-light-spell-04." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-light-spell-05." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-flame-spell-01." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-flame-spell-02." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-flame-spell-03." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-flame-spell-04." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.effectSoundPath + "enemy_release/long-release-flame-spell-05." + sounds.extension, c.class);

		//ui sounds
		sounds.assetManager.load(sounds.uiSoundPath + "bottomButton." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "buttonClickNeutral." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "buttonClickPositive." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "buttonClickNegative." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "incrementalNumberTick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "popUpMessage." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "pressToStart." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "perfectClear." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "bestScore." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "sliderTick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "switchTick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "scrollPaneTick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "menuSwipe." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "stageClick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "replayClick." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "characterSelect." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "characterUnselect." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "characterJump." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "characterJumpFart." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "applause." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "stageLose." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "stageWin." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "showCharacter." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "hideCharacter." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "popCharacter." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "goodJob." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "textTyping." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "paperWriting." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "clearStar_N1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "clearStar." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "clearStar_P1." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "clearStar_P2." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "clearStar_P3." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "unlockedCharacter." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "levelup." + sounds.extension, c.class);
		sounds.assetManager.load(sounds.uiSoundPath + "stamp." + sounds.extension, c.class);
		//atlases


		load("images/UI.pack.atlas", TextureAtlas.class);
		load("images/INGAME.pack.atlas", TextureAtlas.class);
		load("images/INGAME2.pack.atlas", TextureAtlas.class);
		load("images/INGAME3.pack.atlas", TextureAtlas.class);
		load("images/INGAME4.pack.atlas", TextureAtlas.class);
		load("images/linearUI.pack.atlas", TextureAtlas.class);

		//level maps
		mapAssets.orbitMaps.load("maps/grass1.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/map1.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/forest.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/menuStage.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/castle.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/castle2.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/RedWeb.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/ForestTemple.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/autumnGround.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/snow.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/snowWithPath.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/happyGrass.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/Volcano.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/PoisonSwamp.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/desert.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/NightSky.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/happyStoneGrass.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/darkGrassStone.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/swamp.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/deepWater.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/purpleCave.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/plantWall.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/purpleCastle.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/DarkGrassDeprecated.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/yellowSpace.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/wasteLand.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/blackBrick.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/bossRush.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/darkPurple.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/menuTabs/replayTab.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/menuTabs/characterTab.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/menuTabs/stageTab.tmx", TiledMap.class);
		mapAssets.orbitMaps.load("maps/menuTabs/achievementsTab.tmx", TiledMap.class);

		// Font styles are queued through the font helper, using the localization group built in the
		// constructor.
		fonts.loadFontStyles(localization);

		//particle effects take their images from the in-game atlas
		ParticleEffectLoader.ParticleEffectParameter effectParameter = new ParticleEffectLoader.ParticleEffectParameter();
		// Since each load passes this same object, changing this value would change where every
		// effect in the list takes its images from.
		effectParameter.b = "images/INGAME.pack.atlas";
		// Sixty-nine effects are queued on the effect group's manager. registerRenderSystem wraps
		// each path in a SpritePool, so a new effect needs both a load here and a pool there.
		effects.assetManager.load("effects/collision-spark.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/collision-magic.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/hard-impact-back.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/hard-impact-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/medium-impact-back.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/medium-impact-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-yellow.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-yellow-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-poison.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-poison-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-blue.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/explosion-blue-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/break-dust.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/player-explosion.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/electric.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/foot-dust.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/jump-dust.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-point-increase.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-point-max.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-point-max-ui.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/rain.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/snow.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/blizzard.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-field.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/good-job.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/confetti.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/simple-magic-charge.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/simple-summon-charge.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/shiny-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/smoke-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/graze.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/magic-release.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/spawn-danmaku.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spawn-danmaku-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spawn-big-danmaku.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/big-hit.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/laser-hit.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/fog.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/burning-aura.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-aura-back.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/magic-aura-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/click-effect.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/click-effect-2.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/flame-trace.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/moon-fire.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/pop-circle.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/pop-circle-continuous-big.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/pop-circle-continuous-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/small-danmaku-smoke.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/snow-flake.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/snow-magic-charge.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/square-magic-charge.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spawn-spike-particle.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spawn-spike-particle-small.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spawn-spike-particle-small-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/shiny-bright.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/circle-trace.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/circle-trace-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/poison-field.p", ParticleEffect.class, effectParameter);

		effects.assetManager.load("effects/charge-shoot-light-overlay.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/charge-shoot-light-back.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/charge-shoot-charge.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/charge-shoot-charge-yellow.p", ParticleEffect.class, effectParameter);


		effects.assetManager.load("effects/poison-danmaku.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/water-walk.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/electric-danmaku.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/time-stop.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/summon-dummy.p", ParticleEffect.class, effectParameter);
		effects.assetManager.load("effects/spike-trace.p", ParticleEffect.class, effectParameter);

		// The two main tracks are preloaded here, and registerRenderSystem later obtains each by
		// its id to set currentTrack and previousTrack.
		music.preloadTrack(GameConstants.primaryTrack);
		music.preloadTrack(GameConstants.secondaryTrack);
		// The time freezer's special plays and stops the spell track in whatever stage it is cast, so
		// the track is queued with the start's assets, as the ships' sprites and sounds are.
		music.preloadTrack(spellAssets.spellTheme);
		// Shader files are only requested here. They are compiled near the end of
		// registerRenderSystem and then linked into the groups.
		shaders.loadShaders();
		// The points helper queues its .points files, and registerRenderSystem reads six of them
		// back from points.assets by path.
		points.loadPoints();
		// The test points file goes to the patterns group's own manager rather than to the points
		// helper, and registerRenderSystem reads it back from that same manager.
		patterns.assetManager.load("points/testPoints.points", ExportedPoints.class);
		masks.loadMasks();
		screens.loadReplays();

		}

	/**
	 * Runs after the queued loads have finished and reads each asset back into its fields. The
	 * order inside matters. Font slots come before the label sheet, and the label sheet comes
	 * before the dialog style and ui.load. Every group comes before ContentSets.load, and shader
	 * compilation comes before linkShaders. The pool registry is used only for its marker pool,
	 * which goes to the spline path.
	 */
	public final void registerRenderSystem(PoolRegistry poolRegistry) {
		initialized = true;
		// Resolving localization first makes its loaded content ready before the rest of the
		// method runs.
		localization.resolve();
		// The sound manager is passed to the texture set here, before resolveRegions gives it the
		// in-game atlas further down.
		textures.resolve(sounds);


		//tmx maps


		mapAssets.holder14 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/castle2.tmx"));
		mapAssets.holder14.reset();
		mapAssets.holder13 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/grass1.tmx"));
		mapAssets.holder09 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/map1.tmx"));
		mapAssets.holder10 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/forest.tmx"));
		mapAssets.holder12 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/menuStage.tmx"));
		mapAssets.holder11 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/castle.tmx"));
		mapAssets.holder15 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/RedWeb.tmx"));
		mapAssets.holder15.reset();
		mapAssets.holder27 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/deepWater.tmx"));
		mapAssets.holder27.reset();
		// Map-specific effects are configured only here. Maps without an addEffect call, such as
		// grass1 or snow, keep only what their EffectQueue starts with.
		mapAssets.holder27.addEffect(1, 20, 1f, 0f, Interpolation.d);
		mapAssets.holder28 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/purpleCave.tmx"));
		mapAssets.holder28.reset();
		// purpleCave is the only map given two effects, with first arguments 1 and 2. The second
		// call differs from the first only in its second argument, 160 instead of 120.
		mapAssets.holder28.addEffect(1, 120, 0.5f, 0.1f, Interpolation.d);
		mapAssets.holder28.addEffect(2, 160, 0.5f, 0.1f, Interpolation.d);
		mapAssets.holder26 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/swamp.tmx"));
		mapAssets.holder26.reset();
		mapAssets.holder16 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/ForestTemple.tmx"));
		mapAssets.holder16.reset();
		mapAssets.holder25 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/darkGrassStone.tmx"));
		mapAssets.holder25.reset();
		mapAssets.holder17 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/autumnGround.tmx"));
		mapAssets.holder17.reset();
		mapAssets.holder18 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/snow.tmx"));
		mapAssets.holder18.reset();
		mapAssets.holder22 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/Volcano.tmx"));
		mapAssets.holder22.reset();
		mapAssets.holder22.addEffect(1, 60, 1f, 0.3f, Interpolation.d);
		mapAssets.holder23 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/snowWithPath.tmx"));
		mapAssets.holder23.reset();
		mapAssets.holder19 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/happyGrass.tmx"));
		mapAssets.holder19.reset();
		mapAssets.holder20 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/happyStoneGrass.tmx"));
		mapAssets.holder20.reset();
		mapAssets.holder21 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/DarkGrassDeprecated.tmx"));
		mapAssets.holder21.reset();
		mapAssets.holder24 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/PoisonSwamp.tmx"));
		mapAssets.holder24.reset();
		mapAssets.holder24.addEffect(1, 30, 1f, 0f, Interpolation.d);
		mapAssets.holder29 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/desert.tmx"));
		mapAssets.holder29.reset();
		mapAssets.holder30 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/NightSky.tmx"));
		mapAssets.holder30.reset();
		mapAssets.holder30.addEffect(1, 30, 1f, 0f, Interpolation.d);
		mapAssets.holder31 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/plantWall.tmx"));
		mapAssets.holder31.reset();
		mapAssets.holder32 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/purpleCastle.tmx"));
		mapAssets.holder32.reset();
		mapAssets.holder01 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/wasteLand.tmx"));
		mapAssets.holder01.reset();
		mapAssets.holder02 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/blackBrick.tmx"));
		mapAssets.holder02.reset();
		mapAssets.holder33 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/yellowSpace.tmx"));
		mapAssets.holder33.reset();
		mapAssets.holder33.addEffect(1, 120, 0.5f, 0.1f, Interpolation.d);
		mapAssets.holder03 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/bossRush.tmx"));
		mapAssets.holder03.reset();
		mapAssets.holder03.addEffect(1, 30, 1f, 0f, Interpolation.d);
		mapAssets.holder04 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/darkPurple.tmx"));
		// darkPurple's call uses 0.8f and 0.5f, values no other map here uses.
		mapAssets.holder04.addEffect(1, 60, 0.8f, 0.5f, Interpolation.d);
		mapAssets.holder05 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/menuTabs/replayTab.tmx"));
		mapAssets.holder05.reset();
		mapAssets.holder06 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/menuTabs/characterTab.tmx"));
		mapAssets.holder06.reset();
		mapAssets.holder07 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/menuTabs/stageTab.tmx"));
		mapAssets.holder07.reset();
		mapAssets.holder08 = new EffectQueue((TiledMap) mapAssets.orbitMaps.get("maps/menuTabs/achievementsTab.tmx"));
		mapAssets.holder08.reset();

		//fonts
		fonts.fontSlotZ = fonts.assetManager.get("fonts/perfectFont_35.fnt", BitmapFont.class);
		fonts.fontSlotZ.b.d().g().setFilter(m.TextureFilter.Linear, m.TextureFilter.Linear);
		// Each slot reads a font by the exact file name it was queued under, with the size and
		// style in the name, as in _t_15_border. A slot read under a name that was never queued
		// would not get its font.
		fonts.fontSlotI3 = fonts.assetManager.get("NotoSansCJKjp_Bold_t_15.otf", BitmapFont.class);
		fonts.fontSlotJLower = fonts.assetManager.get("NotoSansCJKjp_Bold_t_18.otf", BitmapFont.class);
		fonts.fontSlotK2 = fonts.assetManager.get("NotoSansCJKjp_Bold_t_20.otf", BitmapFont.class);
		fonts.fontSlotLLower = fonts.assetManager.get("NotoSansCJKjp_Bold_t_25.otf", BitmapFont.class);
		fonts.fontSlotM2 = fonts.assetManager.get("NotoSansCJKjp_Bold_t_30.otf", BitmapFont.class);
		fonts.fontSlotN = fonts.assetManager.get("NotoSansCJKjp_Bold_t_35.otf", BitmapFont.class);
		fonts.fontSlotO = fonts.assetManager.get("NotoSansCJKjp_Bold_t_15_border.otf", BitmapFont.class);
		fonts.fontSlotP = fonts.assetManager.get("NotoSansCJKjp_Bold_t_20_border.otf", BitmapFont.class);
		fonts.fontSlotQ = fonts.assetManager.get("NotoSansCJKjp_Bold_t_25_border.otf", BitmapFont.class);
		fonts.fontSlotR = fonts.assetManager.get("NotoSansCJKjp_Bold_t_30_border.otf", BitmapFont.class);
		fonts.fontSlotS = fonts.assetManager.get("NotoSansCJKjp_Bold_t_35_border.otf", BitmapFont.class);
		fonts.fontSlotT = fonts.assetManager.get("NotoSansCJKjp_Bold_t_15_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotU = fonts.assetManager.get("NotoSansCJKjp_Bold_t_20_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotV = fonts.assetManager.get("NotoSansCJKjp_Bold_t_25_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotW = fonts.assetManager.get("NotoSansCJKjp_Bold_t_30_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotC = fonts.assetManager.get("NotoSansCJKjp_Black_t_27_border.otf", BitmapFont.class);
		fonts.fontSlotX = fonts.assetManager.get("NotoSansCJKjp_Black_t_25.otf", BitmapFont.class);
		fonts.fontSlotY = fonts.assetManager.get("NotoSansCJKjp_Black_t_35.otf", BitmapFont.class);
		fonts.fontSlotD = fonts.assetManager.get("NotoSansCJKjp_Black_t_25_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotF = fonts.assetManager.get("NotoSansCJKjp_Black_t_30_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotH = fonts.assetManager.get("NotoSansCJKjp_Black_t_35_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotK = fonts.assetManager.get("NotoSansCJKjp_Black_t_40_d_shadow_3.otf", BitmapFont.class);
		fonts.fontSlotA = fonts.assetManager.get("NotoSansCJKjp_Black_t_15_d_shadow.otf", BitmapFont.class);
		fonts.fontSlotL = fonts.assetManager.get("NotoSansCJKjp_Black_t_40_d_shadow_4.otf", BitmapFont.class);
		fonts.fontSlotB = fonts.assetManager.get("NotoSansCJKjp_Black_t_15_d_shadow_border.otf", BitmapFont.class);
		fonts.fontSlotE = fonts.assetManager.get("NotoSansCJKjp_Black_t_25_d_shadow_border.otf", BitmapFont.class);
		fonts.fontSlotG = fonts.assetManager.get("NotoSansCJKjp_Black_t_30_d_shadow_border.otf", BitmapFont.class);
		fonts.fontSlotI = fonts.assetManager.get("NotoSansCJKjp_Black_t_35_d_shadow_border.otf", BitmapFont.class);
		fonts.fontSlotJ = fonts.assetManager.get("NotoSansCJKjp_Black_t_40_d_shadow_border.otf", BitmapFont.class);
		fonts.fontSlotDLower = fonts.assetManager.get("OtsutomeFont_Ver3_t_18.ttf", BitmapFont.class);
		fonts.fontSlotELower = fonts.assetManager.get("OtsutomeFont_Ver3_t_22.ttf", BitmapFont.class);
		fonts.fontSlotFLower = fonts.assetManager.get("OtsutomeFont_Ver3_t_25.ttf", BitmapFont.class);
		fonts.fontSlotGLower = fonts.assetManager.get("OtsutomeFont_Ver3_t_28_border.ttf", BitmapFont.class);
		fonts.fontSlotHLower = fonts.assetManager.get("OtsutomeFont_Ver3_t_30.ttf", BitmapFont.class);
		fonts.fontSlotBLower = fonts.assetManager.get("Jiyucho_t_14.ttf", BitmapFont.class);
		fonts.fontSlotC3 = fonts.assetManager.get("Jiyucho_t_12.ttf", BitmapFont.class);
		// The menu and version fonts are just other names for slots W and T, so they share those
		// fonts rather than loading new ones.
		fonts.menuFont = fonts.fontSlotW;
		fonts.versionFont = fonts.fontSlotT;
		// Called after every slot above is set, so the named fonts it assigns can draw on any
		// slot.
		fonts.assignNamedFonts();



		//label style fonts
		final FontLoader fontSource = fonts;
		final SpriteSheet labelSheet = labelStyles;
		// Many label fields share one slot. For example, fontSlotD backs sprite62, 66, 65, 63, 67,
		// 68, 86 and 73, so changing that slot's font file restyles all eight labels.
		labelSheet.sprite20 = fontSource.fontSlotS;
		labelSheet.sprite19 = fontSource.fontSlotR;
		labelSheet.sprite08 = fontSource.fontSlotQ;
		labelSheet.sprite09 = fontSource.fontSlotP;
		labelSheet.sprite10 = fontSource.fontSlotO;
		labelSheet.sprite33 = fontSource.fontSlotH;
		// fontSlotX backs sprite49, 50, 51, 57, 56, 55 and 53, which are seven label fields
		// sharing one font.
		labelSheet.sprite49 = fontSource.fontSlotX;
		labelSheet.sprite50 = fontSource.fontSlotX;
		labelSheet.sprite51 = fontSource.fontSlotX;
		labelSheet.sprite52 = fontSource.fontSlotI3;

		labelSheet.sprite44 = fontSource.fontSlotU;
		labelSheet.sprite45 = fontSource.fontSlotT;
		labelSheet.sprite46 = fontSource.fontSlotJ;
		labelSheet.sprite47 = fontSource.fontSlotG;
		labelSheet.sprite48 = fontSource.fontSlotA;
		labelSheet.sprite27 = fontSource.fontSlotB;
		labelSheet.sprite75 = fontSource.fontSlotB;
		labelSheet.sprite76 = fontSource.fontSlotE;
		labelSheet.sprite77 = fontSource.fontSlotG;
		labelSheet.sprite78 = fontSource.fontSlotJ;
		labelSheet.sprite80 = fontSource.fontSlotB;
		labelSheet.sprite81 = fontSource.fontSlotE;
		labelSheet.sprite82 = fontSource.fontSlotG;
		labelSheet.sprite83 = fontSource.fontSlotI;
		labelSheet.sprite62 = fontSource.fontSlotD;

		labelSheet.sprite90 = fontSource.fontSlotK2;
		labelSheet.sprite74 = fontSource.fontSlotF;
		labelSheet.sprite28 = fontSource.fontSlotU;
		labelSheet.sprite29 = fontSource.fontSlotU;
		labelSheet.sprite30 = fontSource.fontSlotT;
		labelSheet.sprite36 = fontSource.fontSlotL;
		labelSheet.sprite96 = fontSource.fontSlotV;
		labelSheet.sprite57 = fontSource.fontSlotX;
		labelSheet.sprite58 = fontSource.fontSlotH;

		// sprite26 takes fontSlotW, the same font as menuFont. The dialog style built later draws
		// with sprite26.
		labelSheet.sprite26 = fontSource.fontSlotW;
		labelSheet.sprite66 = fontSource.fontSlotD;
		labelSheet.sprite59 = fontSource.fontSlotY;
		labelSheet.sprite32 = fontSource.fontSlotF;

		labelSheet.sprite65 = fontSource.fontSlotD;
		labelSheet.sprite63 = fontSource.fontSlotD;
		labelSheet.sprite64 = fontSource.fontSlotK;

		labelSheet.sprite91 = fontSource.fontSlotK2;
		labelSheet.sprite03 = fontSource.fontSlotN;

		labelSheet.sprite60 = fontSource.fontSlotA;
		labelSheet.sprite85 = fontSource.fontSlotZ;

		labelSheet.sprite67 = fontSource.fontSlotD;
		labelSheet.sprite72 = fontSource.fontSlotF;
		labelSheet.sprite68 = fontSource.fontSlotD;
		labelSheet.sprite69 = fontSource.fontSlotK;
		labelSheet.sprite70 = fontSource.fontSlotI3;
		labelSheet.sprite71 = fontSource.fontSlotQ;
		labelSheet.sprite56 = fontSource.fontSlotX;
		labelSheet.sprite07 = fontSource.fontSlotU;
		labelSheet.sprite06 = fontSource.fontSlotQ;
		labelSheet.sprite87 = fontSource.fontSlotBLower;
		labelSheet.sprite88 = fontSource.fontSlotDLower;
		labelSheet.sprite89 = fontSource.fontSlotC3;
		labelSheet.sprite15 = fontSource.fontSlotFLower;
		labelSheet.sprite16 = fontSource.fontSlotHLower;
		labelSheet.sprite86 = fontSource.fontSlotD;
		labelSheet.sprite11 = fontSource.fontSlotELower;
		labelSheet.sprite12 = fontSource.fontSlotDLower;
		labelSheet.sprite13 = fontSource.fontSlotB;
		labelSheet.sprite14 = fontSource.fontSlotI;
		labelSheet.sprite84 = fontSource.fontSlotGLower;
		labelSheet.sprite34 = fontSource.fontSlotK;
		labelSheet.sprite92 = fontSource.fontSlotK2;
		labelSheet.sprite35 = fontSource.fontSlotK;
		labelSheet.sprite73 = fontSource.fontSlotD;
		labelSheet.sprite55 = fontSource.fontSlotX;

		labelSheet.sprite99 = fontSource.fontSlotM2;
		labelSheet.sprite01 = fontSource.fontSlotM2;
		labelSheet.sprite02 = fontSource.fontSlotQ;
		labelSheet.sprite42 = fontSource.fontSlotR;
		labelSheet.sprite93 = fontSource.fontSlotK2;
		labelSheet.sprite61 = fontSource.fontSlotC;


		labelSheet.sprite25 = fontSource.fontSlotW;
		labelSheet.sprite24 = fontSource.fontSlotV;
		labelSheet.sprite31 = fontSource.fontSlotB;
		labelSheet.sprite37 = fontSource.fontSlotK2;
		labelSheet.sprite38 = fontSource.fontSlotK2;

		labelSheet.sprite39 = fontSource.fontSlotJLower;
		labelSheet.sprite40 = fontSource.fontSlotLLower;
		labelSheet.sprite41 = fontSource.fontSlotLLower;


		labelSheet.sprite43 = fontSource.fontSlotR;
		labelSheet.sprite22 = fontSource.fontSlotU;
		labelSheet.sprite21 = fontSource.fontSlotV;
		labelSheet.sprite23 = fontSource.fontSlotV;
		labelSheet.sprite79 = fontSource.fontSlotB;

		labelSheet.sprite04 = fontSource.fontSlotP;
		labelSheet.sprite05 = fontSource.fontSlotQ;
		labelSheet.sprite17 = fontSource.fontSlotR;
		labelSheet.sprite18 = fontSource.fontSlotY;


		labelSheet.sprite53 = fontSource.fontSlotX;
		labelSheet.sprite54 = fontSource.fontSlotY;

		labelSheet.sprite95 = fontSource.fontSlotJLower;
		labelSheet.sprite94 = fontSource.fontSlotK2;
		labelSheet.sprite97 = fontSource.fontSlotM2;
		labelSheet.sprite98 = fontSource.fontSlotQ;
		// The fonts SkinAtlas and the dialogs read by role: values and selections, titles, body text.
		labelSheet.valueFont = fonts.valueFont;
		labelSheet.selectionFont = fonts.buttonFont;
		labelSheet.titleFont = fonts.titleFont;
		// The large title font is taken straight from slot H, rather than from a named field on
		// the font helper like the other role fonts.
		labelSheet.largeTitleFont = fontSource.fontSlotH;
		labelSheet.bodyFont = fonts.bodyFont;
		labelSheet.linkFont = fonts.bodyFont;


		//pooled particle effects
		effects.clipAg = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-yellow.p", 200);
		effects.clipAh = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-yellow-small.p", 200);
		effects.clipAi = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-poison.p", 200);
		effects.clipAj = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-poison-small.p", 200);
		effects.clipAk = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-blue.p", 200);
		effects.clipAl = new SpritePool(effects.getSource(), effects.assetManager, "effects/explosion-blue-small.p", 200);

		effects.soundB = new SpritePool(effects.getSource(), effects.assetManager, "effects/collision-spark.p", 200);
		effects.soundC = new SpritePool(effects.getSource(), effects.assetManager, "effects/collision-magic.p", 200);
		// The four impact effects use 20 here, while the collision sparks above them use 200.
		effects.soundD = new SpritePool(effects.getSource(), effects.assetManager, "effects/hard-impact-back.p", 20);
		effects.soundE = new SpritePool(effects.getSource(), effects.assetManager, "effects/hard-impact-overlay.p", 20);
		effects.soundF = new SpritePool(effects.getSource(), effects.assetManager, "effects/medium-impact-back.p", 20);
		effects.soundG = new SpritePool(effects.getSource(), effects.assetManager, "effects/medium-impact-overlay.p", 20);
		effects.soundH = new SpritePool(effects.getSource(), effects.assetManager, "effects/break-dust.p", 200);
		effects.soundI = new SpritePool(effects.getSource(), effects.assetManager, "effects/player-explosion.p", 200);
		effects.soundJ = new SpritePool(effects.getSource(), effects.assetManager, "effects/electric.p", 200);
		effects.soundK = new SpritePool(effects.getSource(), effects.assetManager, "effects/foot-dust.p", 200);
		effects.soundM = new SpritePool(effects.getSource(), effects.assetManager, "effects/jump-dust.p", 200);
		effects.soundN = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-point-increase.p", 200);
		effects.soundO = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-point-max.p", 10);
		effects.clipAa = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-point-max-ui.p", 5);
		effects.clipAn = new SpritePool(effects.getSource(), effects.assetManager, "effects/rain.p", 5);
		effects.clipAo = new SpritePool(effects.getSource(), effects.assetManager, "effects/snow.p", 5);
		effects.clipAm = new SpritePool(effects.getSource(), effects.assetManager, "effects/blizzard.p", 5);
		effects.clipAp = new SpritePool(effects.getSource(), effects.assetManager, "effects/fog.p", 50);
		effects.clipAq = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-field.p", 50);
		effects.clipY = new SpritePool(effects.getSource(), effects.assetManager, "effects/good-job.p", 2);
		effects.clipZ = new SpritePool(effects.getSource(), effects.assetManager, "effects/confetti.p", 1);
		effects.soundR = new SpritePool(effects.getSource(), effects.assetManager, "effects/shiny-small.p", 50);
		effects.soundS = new SpritePool(effects.getSource(), effects.assetManager, "effects/smoke-small.p", 10);
		effects.soundX = new SpritePool(effects.getSource(), effects.assetManager, "effects/big-hit.p", 50);
		effects.soundY = new SpritePool(effects.getSource(), effects.assetManager, "effects/laser-hit.p", 50);
		effects.clipK = new SpritePool(effects.getSource(), effects.assetManager, "effects/simple-magic-charge.p", 10);
		effects.soundQ = new SpritePool(effects.getSource(), effects.assetManager, "effects/simple-summon-charge.p", 30);
		effects.soundP = new SpritePool(effects.getSource(), effects.assetManager, "effects/graze.p", 200);
		effects.soundT = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-release.p", 10);
		effects.soundU = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-danmaku.p", 200);
		effects.soundV = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-danmaku-small.p", 20);
		effects.soundW = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-big-danmaku.p", 200);
		effects.clipP = new SpritePool(effects.getSource(), effects.assetManager, "effects/burning-aura.p", 20);
		effects.clipQ = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-aura-back.p", 20);
		effects.clipR = new SpritePool(effects.getSource(), effects.assetManager, "effects/magic-aura-overlay.p", 20);
		effects.clipN = new SpritePool(effects.getSource(), effects.assetManager, "effects/click-effect.p", 20);
		effects.clipO = new SpritePool(effects.getSource(), effects.assetManager, "effects/click-effect-2.p", 20);
		effects.soundZ = new SpritePool(effects.getSource(), effects.assetManager, "effects/flame-trace.p", 200);
		effects.clipS = new SpritePool(effects.getSource(), effects.assetManager, "effects/moon-fire.p", 20);
		effects.clipA = new SpritePool(effects.getSource(), effects.assetManager, "effects/pop-circle.p", 200);
		effects.clipB = new SpritePool(effects.getSource(), effects.assetManager, "effects/pop-circle-continuous-big.p", 200);
		effects.clipC = new SpritePool(effects.getSource(), effects.assetManager, "effects/pop-circle-continuous-small.p", 200);
		effects.clipD = new SpritePool(effects.getSource(), effects.assetManager, "effects/small-danmaku-smoke.p", 200);
		effects.clipAb = new SpritePool(effects.getSource(), effects.assetManager, "effects/snow-flake.p", 20);

		effects.clipL = new SpritePool(effects.getSource(), effects.assetManager, "effects/snow-magic-charge.p", 10);
		effects.clipM = new SpritePool(effects.getSource(), effects.assetManager, "effects/square-magic-charge.p", 10);
		effects.clipAc = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-spike-particle.p", 10);
		effects.clipAd = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-spike-particle-small.p", 20);
		effects.clipAe = new SpritePool(effects.getSource(), effects.assetManager, "effects/spawn-spike-particle-small-overlay.p", 20);
		effects.clipAf = new SpritePool(effects.getSource(), effects.assetManager, "effects/shiny-bright.p", 20);
		effects.clipV = new SpritePool(effects.getSource(), effects.assetManager, "effects/circle-trace.p", 20);
		effects.clipX = new SpritePool(effects.getSource(), effects.assetManager, "effects/circle-trace-overlay.p", 20);
		effects.clipAr = new SpritePool(effects.getSource(), effects.assetManager, "effects/poison-field.p", 20);
		effects.clipE = new SpritePool(effects.getSource(), effects.assetManager, "effects/charge-shoot-light-overlay.p", 5);
		effects.clipF = new SpritePool(effects.getSource(), effects.assetManager, "effects/charge-shoot-light-back.p", 5);
		effects.clipG = new SpritePool(effects.getSource(), effects.assetManager, "effects/charge-shoot-charge.p", 5);
		effects.clipH = new SpritePool(effects.getSource(), effects.assetManager, "effects/charge-shoot-charge-yellow.p", 5);
		effects.clipI = new SpritePool(effects.getSource(), effects.assetManager, "effects/poison-danmaku.p", 10);
		effects.soundL = new SpritePool(effects.getSource(), effects.assetManager, "effects/water-walk.p", 200);
		effects.clipJ = new SpritePool(effects.getSource(), effects.assetManager, "effects/electric-danmaku.p", 10);
		effects.clipT = new SpritePool(effects.getSource(), effects.assetManager, "effects/time-stop.p", 5);
		effects.clipU = new SpritePool(effects.getSource(), effects.assetManager, "effects/summon-dummy.p", 5);
		effects.clipW = new SpritePool(effects.getSource(), effects.assetManager, "effects/spike-trace.p", 10);
		// The role names that follow add no new pools. Each one points at a pool built above, so
		// both names share one set of effects.
		effects.mpMax = effects.soundO;        // magic-point-max
		effects.maxMp = effects.clipAa;        // magic-point-max-ui
		effects.mpGain = effects.soundN;       // magic-point-increase
		effects.laserHit = effects.soundY;     // laser-hit
		effects.touchEffect = effects.clipN;   // click-effect
		effects.dragEffect = effects.clipO;    // click-effect-2
		effects.charge = effects.clipK;        // simple-magic-charge
		effects.spriteSheet = effects.clipA;   // pop-circle
		// Localization receives the effect group only after every pool above exists.
		localization.textures = effects;


		// The in-game sounds are loaded with the manager's volume before stageConfig.theme is set.
		// The bomb thrower therefore only ever sees a loaded group there.
		sounds.gameSounds.loadSounds(sounds.volume);
		stageConfig.theme = sounds.gameSounds;
		sounds.uiSounds.loadSounds(sounds.volume);
		// Reads back the cues that queueCues requested in queueSounds.
		sounds.loadCues();


		// The primary track becomes currentTrack and the secondary track becomes previousTrack.
		// Each is obtained by the id of the same constant used to preload it.
		music.currentTrack = music.getTrack(GameConstants.primaryTrack)
			.obtain(GameConstants.primaryTrack.id);
		music.previousTrack = music.getTrack(GameConstants.secondaryTrack)
			.obtain(GameConstants.secondaryTrack.id);

		// Each points file is read from points.assets by its path and cast to ExportedPoints,
		// which is the type its loader produces.
		points.laserShootingPoints = (ExportedPoints) points.assets.get("points/laserShooting.points");
		points.flowerPoints = (ExportedPoints) points.assets.get("points/flower.points");
		points.arcBombPoints = (ExportedPoints) points.assets.get("points/arcBomb.points");
		points.snakeHeadPoints = (ExportedPoints) points.assets.get("points/snakeHead.points");
		points.bigSwordPoints = (ExportedPoints) points.assets.get("points/bigSword.points");
		points.swordPoints = (ExportedPoints) points.assets.get("points/sword.points");


		// The test points become a spline path that also takes the registry's marker pool. This is
		// the only use of the pool registry in this method.
		patterns.context = new SplinePath((ExportedPoints) patterns.assetManager.get("points/testPoints.points"), poolRegistry.markerPool);

		// Mask images are read from the mask helper's own manager by the paths it queued in
		// loadMasks.
		masks.noiseTexture2 = masks.assetManager.get("images/masks/noise-texture-2.png", m.class);
		masks.noiseTexture4 = masks.assetManager.get("images/masks/noise-texture-4.png", m.class);
		masks.noiseTexture5 = masks.assetManager.get("images/masks/noise-texture-5.png", m.class);
		masks.batsuAnimationMask = masks.assetManager.get("images/masks/batsu-animation-mask.png", m.class);
		masks.batsuMask = masks.assetManager.get("images/masks/batsu.png", m.class);

		// The explosion mask is wrapped as a region, and the level button background is wrapped as
		// a nine-patch drawable. Both are read from the mask helper's manager.
		masks.maskRegion = new o(masks.assetManager.get("images/masks/explosion-mask.png", m.class));
		masks.maskStyle = new NinePatchDrawable(new NinePatch(masks.assetManager.get("images/masks/level-button-content-background.png", m.class)));


		// The four in-game atlases come from this manager's own get. Most regions below use the
		// first atlas. The second, third and fourth atlases supply only a few named regions each.
		TextureAtlas ingameAtlas = (TextureAtlas) get("images/INGAME.pack.atlas");
		TextureAtlas ingame2Atlas = (TextureAtlas) get("images/INGAME2.pack.atlas");
		TextureAtlas ingame3Atlas = (TextureAtlas) get("images/INGAME3.pack.atlas");
		TextureAtlas ingame4Atlas = (TextureAtlas) get("images/INGAME4.pack.atlas");
		// The texture set resolves its regions from the first in-game atlas only.
		textures.resolveRegions(ingameAtlas);

		// Bullet sprites come mostly in back and overlay pairs. The same region name can exist in
		// two atlases and still give separate sprites, as with danmaku-50-back from the first
		// atlas in spriteLowerA and from the third atlas in spriteH.
		SpriteSet spriteSet = bulletSprites;
		spriteSet.spriteLowerA = new o(ingameAtlas.findRegion("danmaku-50-back"));
		spriteSet.spriteLowerB = new o(ingameAtlas.findRegion("danmaku-50-overlay"));

		spriteSet.spriteLowerC = new o(ingameAtlas.findRegion("danmaku-directed-4-back"));
		spriteSet.spriteLowerD = new o(ingameAtlas.findRegion("danmaku-directed-4-overlay"));

		spriteSet.spriteLowerE = new o(ingameAtlas.findRegion("shiny-danmaku-50-back"));
		spriteSet.spriteLowerF = new o(ingameAtlas.findRegion("shiny-danmaku-50-overlay"));

		spriteSet.spriteLowerG = new o(ingameAtlas.findRegion("star-danmaku-back"));
		spriteSet.spriteLowerH = new o(ingameAtlas.findRegion("star-danmaku-overlay"));

		spriteSet.spriteLowerI = new o(ingameAtlas.findRegion("danmaku-long-5-back"));
		spriteSet.spriteLowerJ = new o(ingameAtlas.findRegion("danmaku-long-5-overlay"));

		spriteSet.spriteLowerK = new o(ingameAtlas.findRegion("danmaku-long-long-5-back"));
		spriteSet.spriteLowerL = new o(ingameAtlas.findRegion("danmaku-long-long-5-overlay"));

		spriteSet.spriteLowerM = new o(ingameAtlas.findRegion("danmaku-long-long-4-back"));
		spriteSet.spriteLowerN = new o(ingameAtlas.findRegion("danmaku-long-long-4-overlay"));

		spriteSet.spriteLowerO = new o(ingameAtlas.findRegion("danmaku-square-5-back"));
		spriteSet.spriteLowerP = new o(ingameAtlas.findRegion("danmaku-square-5-overlay"));

		spriteSet.spriteG = new o(ingameAtlas.findRegion("double-star"));

		spriteSet.spriteH = new o(ingame3Atlas.findRegion("danmaku-50-back"));
		spriteSet.spriteI = new o(ingame3Atlas.findRegion("danmaku-50-overlay"));

		spriteSet.spriteL = new o(ingame3Atlas.findRegion("shiny-danmaku-400-back"));
		spriteSet.spriteM = new o(ingame3Atlas.findRegion("shiny-danmaku-400-overlay"));

		spriteSet.spriteJ = new o(ingame3Atlas.findRegion("mitsudomoe-back"));
		spriteSet.spriteK = new o(ingame3Atlas.findRegion("mitsudomoe-overlay"));

		spriteSet.spriteN = new o(ingame3Atlas.findRegion("clock-circle"));
		spriteSet.spriteO = new o(ingame3Atlas.findRegion("clock-pointer"));

		spriteSet.spriteLowerQ = new o(ingameAtlas.findRegion("sharp-danmaku-back"));
		spriteSet.spriteLowerR = new o(ingameAtlas.findRegion("sharp-danmaku-overlay"));

		spriteSet.spriteLowerS = new o(ingameAtlas.findRegion("diamond-back"));
		spriteSet.spriteLowerT = new o(ingameAtlas.findRegion("diamond-overlay"));

		spriteSet.spriteLowerU = new o(ingameAtlas.findRegion("momiji-back"));
		spriteSet.spriteLowerV = new o(ingameAtlas.findRegion("momiji-overlay"));

		spriteSet.spriteLowerW = new o(ingameAtlas.findRegion("petal-back"));
		spriteSet.spriteLowerX = new o(ingameAtlas.findRegion("petal-overlay"));

		spriteSet.spriteC = new o(ingameAtlas.findRegion("clover-leaf-back"));
		spriteSet.spriteD = new o(ingameAtlas.findRegion("clover-leaf-overlay"));

		spriteSet.spriteLowerY = new o(ingameAtlas.findRegion("shuriken-back"));
		spriteSet.spriteLowerZ = new o(ingameAtlas.findRegion("shuriken-overlay"));

		spriteSet.spriteA = new o(ingameAtlas.findRegion("feather-back"));
		spriteSet.spriteB = new o(ingameAtlas.findRegion("feather-overlay"));

		spriteSet.spriteE = new o(ingame3Atlas.findRegion("sharp-laser-back"));
		spriteSet.spriteF = new o(ingame3Atlas.findRegion("sharp-laser-overlay"));

		spriteSet.spriteP = new o(ingameAtlas.findRegion("rock"));
		spriteSet.spriteQ = new o(ingameAtlas.findRegion("carrot"));
		spriteSet.spriteR = new o(ingameAtlas.findRegion("poison-carrot"));
		spriteSet.spriteS = new o(ingameAtlas.findRegion("blue-potion"));

		spriteSet.spriteT = new o(ingameAtlas.findRegion("spear"));

		// The laser nine-patches keep 12 pixels unstretched on each side. A laser drawn longer or
		// wider therefore stretches only its middle, while its edges keep their shape.
		spriteSet.regionU = new NinePatch(ingameAtlas.findRegion("laser3"), 12, 12, 12, 12);
		spriteSet.regionV = new NinePatch(ingameAtlas.findRegion("laser-overlay"), 12, 12, 12, 12);



		// The five item regions all come from the first in-game atlas and are wrapped one by one.
		final ImageSet imageSet = itemSprites;
		imageSet.sprite1 = new o(ingameAtlas.findRegion("mp-1-white"));
		imageSet.sprite2 = new o(ingameAtlas.findRegion("mp-1-overlay"));
		imageSet.sprite3 = new o(ingameAtlas.findRegion("mp-potion-small"));
		imageSet.sprite4 = new o(ingameAtlas.findRegion("mp-potion-medium"));
		imageSet.sprite5 = new o(ingameAtlas.findRegion("mp-potion-big"));

		SpriteBank spriteBank = objectSprites;
		// Each of the three groups takes 60.0F and a list of regions looked up by name. The spike
		// trap and its overlay share one trailing mode argument, and the lamp uses a different
		// one.
		spriteBank.spriteGroupA = new a_2<>(60.0F, ingameAtlas.b("spike-trap"), a_2.a_3.a);
		spriteBank.spriteGroupB = new a_2<>(60.0F, ingameAtlas.b("spike-trap-overlay"), a_2.a_3.a);
		spriteBank.spriteGroupC = new a_2<>(60.0F, ingameAtlas.b("lamp"), a_2.a_3.e);
		// The lamp-break regions are kept as a plain list from GameUtils rather than wrapped like
		// the three groups above.
		spriteBank.spriteList = GameUtils.loadRegionList(ingameAtlas, "lamp-break");

		spriteBank.spriteE = new o(ingameAtlas.findRegion("crystal-white"));
		spriteBank.spriteF = new o(ingameAtlas.findRegion("warrior-statue"));
		spriteBank.spriteG = new o(ingameAtlas.findRegion("magic-staff"));
		spriteBank.spriteH = new o(ingameAtlas.findRegion("yellow-magic-staff"));
		spriteBank.spriteI = new o(ingameAtlas.findRegion("blue-magic-staff"));
		spriteBank.spriteJ = new o(ingameAtlas.findRegion("purple-magic-staff"));
		spriteBank.spriteK = new o(ingameAtlas.findRegion("red-magic-staff"));
		spriteBank.spriteL = new o(ingameAtlas.findRegion("simple-magic-staff"));
		spriteBank.spriteM = new o(ingameAtlas.findRegion("simple-magic-staff-2"));
		spriteBank.spriteN = new o(ingameAtlas.findRegion("simple-silver-magic-staff"));

		spriteBank.spriteO = new o(ingameAtlas.findRegion("red-magic-stone"));
		spriteBank.spriteP = new o(ingameAtlas.findRegion("pink-magic-stone"));
		spriteBank.spriteQ = new o(ingameAtlas.findRegion("green-magic-stone"));
		spriteBank.spriteR = new o(ingameAtlas.findRegion("yellow-magic-stone"));

		spriteBank.spriteS = new o(ingameAtlas.findRegion("small-blue-magic-stone"));
		spriteBank.spriteT = new o(ingameAtlas.findRegion("small-cyan-magic-stone"));
		spriteBank.spriteU = new o(ingameAtlas.findRegion("small-yellow-magic-stone"));
		spriteBank.spriteV = new o(ingameAtlas.findRegion("small-red-magic-stone"));
		spriteBank.spriteW = new o(ingameAtlas.findRegion("small-green-magic-stone"));
		spriteBank.spriteX = new o(ingameAtlas.findRegion("small-emerald-magic-stone"));

		spriteBank.spriteY = new o(ingameAtlas.findRegion("red-eye"));
		spriteBank.spriteZ = new o(ingameAtlas.findRegion("red-eye-inverted"));

		spriteBank.effectA = new o(ingameAtlas.findRegion("bone"));
		spriteBank.effectB = new o(ingameAtlas.findRegion("kunai"));
		spriteBank.effectC = new o(ingameAtlas.findRegion("ofuda"));
		spriteBank.effectD = new o(ingameAtlas.findRegion("naginata"));
		spriteBank.effectE = new o(ingameAtlas.findRegion("naginata2"));
		spriteBank.effectF = new o(ingameAtlas.findRegion("sword"));
		spriteBank.effectG = new o(ingameAtlas.findRegion("sword2"));
		spriteBank.effectH = new o(ingameAtlas.findRegion("crimson-rod"));


		// Orange goes to effectJ and violet to effectI, so the letters do not follow the order of
		// the lines.
		spriteBank.effectJ = new o(ingameAtlas.findRegion("small-orange-magic-stone"));
		spriteBank.effectI = new o(ingameAtlas.findRegion("small-violet-magic-stone"));
		spriteBank.effectK = new o(ingameAtlas.findRegion("small-pink-magic-stone"));
		spriteBank.effectL = new o(ingameAtlas.findRegion("green-gem"));

		EnemySprites sprites = danmakuTextures;
		// The groups are inner-class instances created through the sprite set itself, so each one
		// is tied to danmakuTextures and reaches it through sprites and playField as well.
		sprites.monsters = sprites.new MonsterSprites(ingameAtlas);
		sprites.humans = sprites.new HumanSprites(ingameAtlas);
		sprites.animals = sprites.new AnimalSprites(ingameAtlas);
		sprites.shadows = sprites.new ShadowSprites(ingameAtlas);
		sprites.loadNamed(ingameAtlas);

		buttons.load(ingameAtlas);

		// circle-overlay is read from both the first and the second in-game atlas into spriteG and
		// spriteH, which are two different sprites despite sharing one region name.
		OverlaySprites spriteSet1 = effectSprites;
		spriteSet1.spriteA = new o(ingameAtlas.findRegion("foot-print"));
		spriteSet1.spriteB = new o(ingameAtlas.findRegion("halo"));
		spriteSet1.spriteC = new o(ingameAtlas.findRegion("critical-back"));
		spriteSet1.spriteD = new o(ingameAtlas.findRegion("small-health-bar"));
		spriteSet1.spriteE = new o(ingameAtlas.findRegion("transparent-texture"));
		spriteSet1.spriteF = new o(ingameAtlas.findRegion("white-texture"));

		spriteSet1.spriteG = new o(ingameAtlas.findRegion("circle-overlay"));
		// Lights come from the fourth atlas, and the area indicators and shock waves come from the
		// second.
		spriteSet1.spriteH = new o(ingame2Atlas.findRegion("circle-overlay"));
		spriteSet1.spriteI = new o(ingame4Atlas.findRegion("light"));
		spriteSet1.spriteJ = new o(ingame4Atlas.findRegion("light2"));

		spriteSet1.spriteK = new o(ingameAtlas.findRegion("player-hit-box-white"));
		spriteSet1.spriteL = new o(ingameAtlas.findRegion("player-hit-box-overlay"));

		spriteSet1.spriteM = new o(ingameAtlas.findRegion("explosion-residue-black-1-back"));
		spriteSet1.spriteN = new o(ingameAtlas.findRegion("explosion-residue-black-1-overlay"));
		spriteSet1.spriteO = new o(ingameAtlas.findRegion("explosion-residue-black-2-back"));
		spriteSet1.spriteP = new o(ingameAtlas.findRegion("explosion-residue-black-2-overlay"));
		spriteSet1.spriteQ = new o(ingameAtlas.findRegion("explosion-residue-gray-1-back"));
		spriteSet1.spriteR = new o(ingameAtlas.findRegion("explosion-residue-gray-1-overlay"));
		spriteSet1.spriteS = new o(ingameAtlas.findRegion("explosion-residue-gray-2-back"));
		spriteSet1.spriteT = new o(ingameAtlas.findRegion("explosion-residue-gray-2-overlay"));
		spriteSet1.spriteU = new o(ingame2Atlas.findRegion("aoe-indicator-ground-1"));
		spriteSet1.spriteV = new o(ingame2Atlas.findRegion("aoe-indicator-over-1"));
		spriteSet1.spriteW = new o(ingame2Atlas.findRegion("explosion-ray"));
		spriteSet1.spriteX = new o(ingameAtlas.findRegion("target"));
		spriteSet1.spriteY = new o(ingame2Atlas.findRegion("shock-wave"));
		spriteSet1.spriteZ = new o(ingame2Atlas.findRegion("shock-wave-2"));
		spriteSet1.overlayA = new o(ingameAtlas.findRegion("boss-position-indicator"));

		levels.load(ingameAtlas, ingame2Atlas);

		DataHolder dataHolder = dialogs;   //uses the label style fonts assigned above
		SpriteSheet labelSheet2 = labelStyles;
		// The dialog text style uses sprite26, which is slot W, so this line must stay after the
		// label sheet assignments.
		com.badlogic.gdx.h.a.b.h.a_2 dialogStyle = new com.badlogic.gdx.h.a.b.h.a_2(labelSheet2.sprite26, com.badlogic.gdx.graphics.Color.a);
		// The dialog-box region is used twice: once as a nine-patch with 2-pixel borders, and once
		// as the plain region.
		dataHolder.jsonData = new DialogPortrait(dialogStyle, new NinePatch(ingameAtlas.findRegion("dialog-box"), 2, 2, 2, 2),
			ingameAtlas.findRegion("dialog-box"));

		TextureAtlas uiAtlas = (TextureAtlas) get("images/UI.pack.atlas");
		TextureAtlas linearUiAtlas = (TextureAtlas) get("images/linearUI.pack.atlas");
		// The UI atlas, the first in-game atlas and the linear UI atlas reach the HUD skin in that
		// argument order.
		renderAssets.loadAtlases(uiAtlas, ingameAtlas, linearUiAtlas);
		// labelStyles and localization are passed in after every label field has been assigned above.
		ui.load(uiAtlas, linearUiAtlas, labelStyles, localization);
		// The UI skin takes its fonts and UI sounds only after ui.load. The UI sounds were loaded
		// further up in this method.
		ui.useFonts(fonts);
		ui.useSounds(sounds.uiSounds);
		// Emoticons come from the linear UI atlas alone.
		emoticons.loadEmoticons(linearUiAtlas);
		// The named groups the stages and menus read; every group they point into is set above.
		ContentSets.load(this, ingameAtlas, uiAtlas);
		// Shaders compile after every group has been filled, and linkShaders runs immediately
		// after so that the groups receive the compiled programs.
		shaders.compileShaders();
		ContentSets.linkShaders(this);

	}
	/** The spell effects' sound table and the boss patterns' shot sprites; set in ContentSets.loadShots. */
	public final ContentSets.EffectTable table = new ContentSets.EffectTable();
	/**
	 * Field initializers written below the methods still run before the constructor body, so this
	 * group and the others below exist as soon as the object does.
	 */
	public final ContentSets.ShotAssets shotAssets = new ContentSets.ShotAssets();

	/** The death effects under the pattern5 shooters' name (enemyTypes.boss). */
	public final ContentSets.DeathEffects enemyTypes = deathEffects;
	/** The sounds under the pattern5 shooters' name (audio.library.sfx); set with sounds. */
	public SoundManager library;
	/** The boss effects under the names the petal spell ends read them by (visuals, events); set by ContentSets.load. */
	public final ContentSets.BossVisuals visuals = new ContentSets.BossVisuals(), events = visuals;


	/** The spell cards' magic circle (spellcard3's FanSpreadSpell, loader.spellEffects.circle); set by ContentSets.loadShots. */
	public final ContentSets.SpellCircle spellEffects = new ContentSets.SpellCircle();
	/** The directed shooters' cues (ContentSets.StageAssets); set by ContentSets. */
	public final ContentSets.StageAssets stageAssets = new ContentSets.StageAssets();


	/** The boss sprite modes (resources.modes.boss.MIXED in spellcard.pattern.SpellCardBoss); set by ContentSets.loadShots. */
	public final ContentSets.Modes modes = new ContentSets.Modes();


	/** The boss's tracks (spellcard3's BossStage: the opening before the boss and the boss's own). */
	public final ContentSets.SpellTracks spells = new ContentSets.SpellTracks();
	/** boss9's boss's defeat effects (ContentSets.DefeatFx); set by ContentSets. */
	public final ContentSets.DefeatFx defeatFx = new ContentSets.DefeatFx();
}
