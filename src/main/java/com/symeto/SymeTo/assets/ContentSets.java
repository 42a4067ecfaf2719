package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.symeto.GameConstants;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.sound.SpritePool;

import java.util.HashMap;

/**
 * The named groups that the stages, menus and panels read from the asset groups (as
 * loader.images.characters.X, loader.ui.actors.X, loader.textures.regions.X, ...). Every group is
 * built with its owner, so a reader never meets a null group; the tracks are set at once, and
 * everything else is set by load after the atlases, maps, effects and sounds are in place. Most
 * entries are the already loaded regions, maps, effect pools and sounds under the readers' names;
 * the rest are looked up by name in the in-game or UI atlas, each region being the reader's name in
 * dash case (findRegion gives null for a name the atlas lacks).
 */
public final class ContentSets
{
	private ContentSets() {}

	static o R(TextureAtlas atlas, String name) {
		return new o(atlas.findRegion(name));
	}

	static com.badlogic.gdx.h.a.c.g D(TextureAtlas atlas, String name) {
		return new com.badlogic.gdx.h.a.c.n(atlas.findRegion(name));
	}

	static com.badlogic.gdx.h.a.c.n N(TextureAtlas atlas, String name) {
		return new com.badlogic.gdx.h.a.c.n(atlas.findRegion(name));
	}

	/** A button style the way SkinAtlas builds its coloured buttons: name-up and name-down regions. */
	static com.badlogic.gdx.h.a.b.a_2.a_3 BS(TextureAtlas atlas, String name) {
		return SkinAtlas.upDownStyle(atlas, name);
	}

	/** Every region under name, 60 units of state time a frame, looping. */
	static a_2<o> A(TextureAtlas atlas, String name) {
		return new a_2<>(60f, atlas.b(name), a_2.a_3.c);
	}

	/** Directional walking animations under name, death frames under name plus "-death". */
	static AtlasHolder AH(TextureAtlas atlas, String name) {
		AtlasHolder holder = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, name));
		holder.textures = GameUtils.loadRegions(atlas, name + "-death");
		return holder;
	}

	/** A back and overlay pair, as the bullet sprites come: name-back below, name-overlay above. */
	static SpriteSequence SS(TextureAtlas atlas, String name) {
		SpriteSequence sequence = new SpriteSequence();
		sequence.fromSprite = R(atlas, name + "-back");
		sequence.toSprite = R(atlas, name + "-overlay");
		return sequence;
	}

	public static final class AtlasEnemies
	{
		public AtlasHolder fairy;
		public AtlasHolder orb;
		public AtlasHolder spirit;
	}

	public static final class EnemyArrows
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 faster;
		public com.badlogic.gdx.h.a.b.a_2.a_3 slower;
	}

	public static final class EnemyCommon
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> animations;
	}

	public static final class EnemyFamiliars
	{
		public com.badlogic.gdx.graphics.g2d.o large;
	}

	public static final class EnemyItems
	{
		public SoundPlayer bonusItem0;
		public SoundPlayer bonusItem1;
		public SoundPlayer bonusItem2;
		public SoundPlayer bonusItem3;
		public SoundPlayer bonusItem4;
		public SoundPlayer bonusItem5;
		public SoundPlayer hitSound;
		public SoundPlayer spawnSound;
	}

	public static final class EnemyLayers
	{
		public com.badlogic.gdx.graphics.g2d.o effect;
	}

	public static final class EnemyLifeSprites
	{
		public com.badlogic.gdx.graphics.g2d.o lifeRegion;
	}

	public static final class EnemyStriker
	{
		public com.badlogic.gdx.graphics.g2d.o body;
	}

	public static final class AchievementSkinIcons
	{
		public com.badlogic.gdx.graphics.g2d.o unlocked;
	}

	public static final class AchievementSkinLines
	{
		public com.badlogic.gdx.graphics.g2d.o bottom;
		public com.badlogic.gdx.graphics.g2d.o top;
	}

	public static final class AchievementSkin
	{
		public final AchievementSkinIcons icons = new AchievementSkinIcons();
		public final AchievementSkinLines lines = new AchievementSkinLines();
	}

	public static final class AnimationsEnemies
	{
		public AtlasHolder burst;
		public AtlasHolder scatter;
	}

	public static final class AnimationsSpell
	{
		public SpritePool charge;
		public SpritePool release;
	}

	public static final class AnimationsStandby
	{
		public AtlasHolder loop;
	}

	public static final class Animations
	{
		public com.badlogic.gdx.graphics.g2d.o background;
		public AtlasHolder bossEntrance;
		public final AnimationsEnemies enemies = new AnimationsEnemies();
		public final AnimationsSpell spell = new AnimationsSpell();
		public final AnimationsStandby standby = new AnimationsStandby();
	}

	public static final class AtlasRegions
	{
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames;
	}

	public static final class AtlasTabs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 tabBackground;
	}

	public static final class Atlas
	{
		public final AtlasRegions regions = new AtlasRegions();
		public final AtlasTabs tabs = new AtlasTabs();
	}

	public static final class Auras
	{
		public SpritePool circle;
		public SpritePool ring;
	}

	public static final class Backgrounds
	{
		public EffectQueue defaultLayer;
		public SpritePool finaleBack;
		public SpritePool finaleFront;
		public EffectQueue firstStage;
		public EffectQueue night;
		public EffectQueue pattern3;
		public EffectQueue pattern4;
		public EffectQueue primary;
		public EffectQueue sky;
		public EffectQueue space;
		public EffectQueue stageBackground;
		public EffectQueue starfield;
	}

	public static final class BossTextures
	{
		public SpritePool orbInner;
		public SpritePool orbOuter;
	}

	public static final class Bubbles
	{
		public com.badlogic.gdx.graphics.g2d.o region;
	}

	public static final class Cache
	{
		public AtlasHolder bossSprite;
	}

	public static final class CharacterAssetsCharacterPortraits
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> defaultPortrait;
	}

	public static final class CharacterAssets
	{
		public final CharacterAssetsCharacterPortraits characterPortraits = new CharacterAssetsCharacterPortraits();
	}

	public static final class Charges
	{
		public SpritePool large;
		public SpritePool small;
	}

	public static final class Circles
	{
		public SpritePool haloCircle;
		public SoundPlayer linkGlow;
		public SpritePool magicCircle;
		public SpritePool runeCircle;
		public SpritePool starCircle;
	}

	public static final class CreditIcons
	{
		public com.badlogic.gdx.graphics.g2d.o art;
		public com.badlogic.gdx.graphics.g2d.o fonts;
		public com.badlogic.gdx.graphics.g2d.o music;
		public com.badlogic.gdx.graphics.g2d.o programmers;
		public com.badlogic.gdx.graphics.g2d.o sound;
		public com.badlogic.gdx.graphics.g2d.o special;
		public com.badlogic.gdx.graphics.g2d.o thanks;
	}

	public static final class Cues
	{
		public NamedAlpha bossCue = GameConstants.BOSS_THEME;
		public NamedAlpha defaultCue = GameConstants.STAGE_THEME;
		public NamedAlpha spellCard = GameConstants.BOSS_THEME;
		public NamedAlpha stageTitle = GameConstants.STAGE_THEME;
	}

	public static final class CutIns
	{
		public SpritePool back;
		public SpritePool front;
	}

	public static final class DD
	{
		public AtlasHolder d;
	}

	public static final class D
	{
		public final DD d = new DD();
	}

	public static final class DataCharacters
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> preview;
	}

	public static final class DataRegistry
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> defaults;
	}

	public static final class Data
	{
		public final DataCharacters characters = new DataCharacters();
		public final DataRegistry registry = new DataRegistry();
	}

	public static final class DeathEffects
	{
		public SpritePool burst;
		public SpritePool shards;
	}

	public static final class Diamond
	{
		public com.badlogic.gdx.graphics.g2d.o primary;
		public com.badlogic.gdx.graphics.g2d.o secondary;
	}

	public static final class EffectTextures
	{
		public com.badlogic.gdx.graphics.g2d.o warningLine;
	}

	public static final class Ellipses
	{
		public SpritePool medium;
		public SpritePool narrow;
		public SpritePool wide;
	}

	public static final class Endings
	{
		public SpritePool clearBackground;
		public SpritePool clearForeground;
	}

	public static final class EnemySpriteSetBasic
	{
		public AtlasHolder sprite;
	}

	public static final class EnemySpriteSet
	{
		public final EnemySpriteSetBasic basic = new EnemySpriteSetBasic();
	}

	public static final class Entries
	{
		public NamedAlpha bossEntry = GameConstants.BOSS_THEME;
		public NamedAlpha enemyEntry = GameConstants.STAGE_THEME;
		public NamedAlpha itemEntry = GameConstants.STAGE_THEME;
		public NamedAlpha powerEntry = GameConstants.STAGE_THEME;
	}

	public static final class Followers
	{
		public SpriteSequence left;
		public SpriteSequence right;
	}

	public static final class GlowSprites
	{
		public com.badlogic.gdx.graphics.g2d.o damageGlow;
	}

	public static final class Hazards
	{
		public SpritePool holeCore;
		public SpritePool holeRim;
	}

	public static final class HostDisplay
	{
		public com.badlogic.gdx.graphics.g2d.o region;
	}

	public static final class Host
	{
		public final HostDisplay display = new HostDisplay();
	}

	public static final class IconsSet
	{
		public com.badlogic.gdx.h.a.c.g blank;
		public com.badlogic.gdx.graphics.g2d.o levelIcon;
	}

	public static final class Icons
	{
		public final IconsSet set = new IconsSet();
	}

	public static final class ImagesBackgrounds
	{
		public com.badlogic.gdx.h.a.c.g dialog;
		public com.badlogic.gdx.h.a.c.g panel;
	}

	public static final class ImagesButtons
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 accept;
		public com.badlogic.gdx.h.a.b.a_2.a_3 decline;
	}

	public static final class ImagesCharacters
	{
		public AtlasHolder blackUsako;
		public AtlasHolder bombThrower;
		public AtlasHolder doggieMaker;
		public AtlasHolder dummyCreator;
		public AtlasHolder fairyChan;
		public AtlasHolder flyer;
		public AtlasHolder fullLaserShooter;
		public AtlasHolder hero;
		public AtlasHolder lanceHero;
		public AtlasHolder lineShooter;
		public AtlasHolder miko;
		public AtlasHolder ninja;
		public AtlasHolder poisonDamager;
		public AtlasHolder purpleHero;
		public AtlasHolder redDevil;
		public AtlasHolder redMaid;
		public AtlasHolder sister;
		public AtlasHolder sniperShooter;
		public AtlasHolder soulTransformer;
		public AtlasHolder swordDancer;
		public AtlasHolder teleporter;
		public AtlasHolder thunderElf;
		public AtlasHolder timeFreezer;
		public AtlasHolder timeStopper;
		public AtlasHolder turretCreator;
		public AtlasHolder usako;
	}

	public static final class ImagesFrames
	{
		public com.badlogic.gdx.graphics.g2d.o dialog;
	}

	public static final class Images
	{
		public final ImagesBackgrounds backgrounds = new ImagesBackgrounds();
		public final ImagesButtons buttons = new ImagesButtons();
		public final ImagesCharacters characters = new ImagesCharacters();
		public final ImagesFrames frames = new ImagesFrames();
		public com.badlogic.gdx.graphics.g2d.o levelPreview;
	}

	public static final class InputMenu
	{
		public SoundPlayer scrollListener;
	}

	public static final class Input
	{
		public final InputMenu menu = new InputMenu();
	}

	public static final class LaserSprites
	{
		public com.badlogic.gdx.graphics.g2d.o diagonalRegion;
		public com.badlogic.gdx.graphics.g2d.o tallRegion;
		public com.badlogic.gdx.graphics.g2d.o thinRegion;
	}

	public static final class Layout
	{
		public NamedAlpha accent = GameConstants.BOSS_THEME;
		public float height;
		public NamedAlpha overlay = GameConstants.BOSS_THEME;
		public float width;
	}

	public static final class Loading
	{
		public com.badlogic.gdx.graphics.g2d.o background;
		public com.badlogic.gdx.graphics.g2d.o bar;
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> indicator;
		public com.badlogic.gdx.graphics.g2d.o panel;
	}

	public static final class Orb
	{
		public com.badlogic.gdx.graphics.g2d.o body;
		public com.badlogic.gdx.graphics.g2d.o glow;
	}

	public static final class PanelBackgroundsBackground
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 style;
	}

	public static final class PanelBackgrounds
	{
		public final PanelBackgroundsBackground background = new PanelBackgroundsBackground();
	}

	public static final class Paths
	{
		public ExportedPoints spiral;
	}

	public static final class PointSets
	{
		public ExportedPoints flower;
	}

	public static final class PointsSource
	{
		public ExportedPoints points;
	}

	public static final class Regions
	{
		public SpritePool fadeRegion;
		public SpritePool flashRegion;
		public SpritePool glow;
		public SpritePool glowRegion;
		public SpritePool plainRegion;
		public SpritePool pulseRegion;
		public SpritePool shadowRegion;
		public SpritePool trailRegion;
	}

	public static final class Scenes
	{
		public EffectQueue bossArena;
		public EffectQueue midway;
		public EffectQueue ring;
		public EffectQueue sequence;
		public EffectQueue spiral;
	}

	public static final class Settings
	{
		public NamedAlpha hudPrimary = GameConstants.STAGE_THEME;
		public NamedAlpha hudSecondary = GameConstants.BOSS_THEME;
	}

	public static final class Shapes
	{
		public com.badlogic.gdx.graphics.g2d.o line;
	}

	public static final class Slots
	{
		public com.badlogic.gdx.graphics.g2d.o fadingBullet;
	}

	public static final class Spell
	{
		public NamedAlpha chargeEffect = GameConstants.BOSS_THEME;
		public NamedAlpha spawnEffect = GameConstants.STAGE_THEME;
	}

	public static final class SpellNames
	{
		public NamedAlpha previous = GameConstants.STAGE_THEME;
		public NamedAlpha title = GameConstants.BOSS_THEME;
	}

	public static final class SpellTextures
	{
		public SpritePool magicCircle;
	}

	public static final class Themes
	{
		public EffectQueue achievements;
		public EffectQueue characters;
		public EffectQueue levelTab;
		public EffectQueue levels;
		public EffectQueue others;
		public EffectQueue practice;
		public EffectQueue replay;
		public EffectQueue topShooter;
	}

	public static final class Tracks
	{
		public NamedAlpha finale = GameConstants.BOSS_THEME;
		public NamedAlpha primary = GameConstants.STAGE_THEME;
		public NamedAlpha secondary = GameConstants.BOSS_THEME;
	}

	public static final class UnlockFlagsStarFlags
	{
		public final BooleanState fifthStar = new BooleanState(false);
		public final BooleanState firstStar = new BooleanState(false);
		public final BooleanState fourthStar = new BooleanState(false);
		public final BooleanState secondStar = new BooleanState(false);
		public final BooleanState thirdStar = new BooleanState(false);
	}

	public static final class UnlockFlags
	{
		public final UnlockFlagsStarFlags starFlags = new UnlockFlagsStarFlags();
	}

	public static final class WarningBanners
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	public static final class WarningStripes
	{
		public com.badlogic.gdx.graphics.g2d.o stripe;
	}

	public static final class Warning
	{
		public final WarningBanners banners = new WarningBanners();
		public final WarningStripes stripes = new WarningStripes();
	}

	public static final class HudBackdrop
	{
		public com.badlogic.gdx.graphics.g2d.o texture;
	}

	public static final class ServiceButtons
	{
		public SoundPlayer normal;
	}

	public static final class ServiceHud
	{
		public com.badlogic.gdx.h.a.c.g headerBackground;
	}

	public static final class ServiceProgressBar
	{
		public com.badlogic.gdx.h.a.c.g track;
	}

	public static final class ServiceRankImages
	{
		public com.badlogic.gdx.graphics.g2d.o headerImage;
		public com.badlogic.gdx.graphics.g2d.o highBadge;
		public com.badlogic.gdx.graphics.g2d.o highFrame;
		public com.badlogic.gdx.graphics.g2d.o highRibbon;
		public com.badlogic.gdx.graphics.g2d.o lowBadge;
		public com.badlogic.gdx.graphics.g2d.o lowFrame;
		public com.badlogic.gdx.graphics.g2d.o lowRibbon;
		public com.badlogic.gdx.graphics.g2d.o midBadge;
		public com.badlogic.gdx.graphics.g2d.o midFrame;
		public com.badlogic.gdx.graphics.g2d.o midRibbon;
	}

	public static final class ServiceResources
	{
		public SpritePool music;
		public SoundPlayer sound;
	}

	public static final class ServiceStandard
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 dialogStyle;
		public com.badlogic.gdx.h.a.b.a_2.a_3 hotbarStyle;
	}

	public static final class UiActors
	{
		public com.badlogic.gdx.h.a.c.n primary;
		public com.badlogic.gdx.h.a.c.n quaternary;
		public com.badlogic.gdx.h.a.c.n secondary;
		public com.badlogic.gdx.h.a.c.n tertiary;
	}

	public static final class UiAtlas
	{
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> adsIcon;
		public com.badlogic.gdx.graphics.g2d.o charactersTexture;
		public com.badlogic.gdx.graphics.g2d.o coinTexture;
		public com.badlogic.gdx.graphics.g2d.o eraseAdsTexture;
		public com.badlogic.gdx.graphics.g2d.o pixel;
	}

	public static final class UiCommon
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	public static final class UiDialogs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 linkBackground;
		public com.badlogic.gdx.h.a.b.a_2.a_3 tipBackground;
	}

	public static final class UiLayout
	{
		public int spacing;
	}

	public static final class UiMargins
	{
		public int levelTab;
	}

	public static final class UiMenu
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 buttonStyle;
	}

	public static final class UiMetrics
	{
		public int padding;
	}

	public static final class UiPaddings
	{
		public float achievements;
		public float levels;
	}

	public static final class UiRegions
	{
		public com.badlogic.gdx.graphics.g2d.o backdrop;
	}

	public static final class UiSlider
	{
		public com.symeto.SymeTo.ui.FormattedProgressBar.Settings standard;
	}

	public static final class UiTablesPanel
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	public static final class UiTables
	{
		public final UiTablesPanel panel = new UiTablesPanel();
	}

	public static final class UiTheme
	{
		public SoundPlayer buttonBackground;
		public com.badlogic.gdx.h.a.c.g scrollBackground;
		public SoundPlayer slotBackground;
	}

	public static final class BankExplosions
	{
		public SoundPlayer small;
	}

	public static final class BankTextures
	{
		public SpritePool chargeLarge;
		public SpritePool chargeSmall;
	}

	public static final class TextureBosses
	{
		public AtlasHolder boss7;
		public AtlasHolder petalBoss;
	}

	public static final class TextureButtons
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 highlight;
		public com.badlogic.gdx.h.a.b.a_2.a_3 normal;
		public com.symeto.SymeTo.ui.ToggleWidget.ToggleImages toggle;
		public com.badlogic.gdx.h.a.b.a_2.a_3 twitter;
		public com.badlogic.gdx.h.a.b.a_2.a_3 upgrade;
	}

	public static final class TextureDialogs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 screenFitBackground;
	}

	public static final class TextureEffects
	{
		public SpritePool ringLarge;
		public SpritePool ringSmall;
		public SoundPlayer spark;
		public SpritePool trail;
	}

	public static final class TextureMenu
	{
		public SoundPlayer backButton;
		public SoundPlayer button;
		public SoundPlayer levelButton;
		public com.badlogic.gdx.h.a.b.k.a_2 scrollBar;
	}

	public static final class TextureParticles
	{
		public com.badlogic.gdx.graphics.g2d.o sparkle;
	}

	public static final class TextureRegions
	{
		public com.badlogic.gdx.graphics.g2d.o frameBlue;
		public com.badlogic.gdx.graphics.g2d.o frameGold;
		public com.badlogic.gdx.graphics.g2d.o frameGreen;
		public com.badlogic.gdx.graphics.g2d.o glowBlue;
		public com.badlogic.gdx.graphics.g2d.o glowGold;
		public com.badlogic.gdx.graphics.g2d.o glowGreen;
		public com.badlogic.gdx.graphics.g2d.o iconBlue;
		public com.badlogic.gdx.graphics.g2d.o iconGold;
		public com.badlogic.gdx.graphics.g2d.o iconGreen;
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> sheet;
	}

	public static final class TextureShapes
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 pill;
		public com.badlogic.gdx.h.a.b.a_2.a_3 roundedRect;
	}

	public static final class TextureSounds
	{
		public SoundPlayer claim;
	}

	public static final class TextureSprites
	{
		public com.badlogic.gdx.graphics.g2d.o coin;
	}

	/**
	 * Sets every group entry above. Runs at the end of GameAssets.registerRenderSystem, once the
	 * atlases are fetched and the maps, effect pools, sounds, points, shaders and UI groups are set.
	 */
	public static void load(GameAssets a, TextureAtlas game, TextureAtlas ui)
	{
		a.atlases.enemies.fairy = a.danmakuTextures.enemies.fairy;
		a.atlases.enemies.orb = a.danmakuTextures.enemies.orb;
		a.atlases.enemies.spirit = a.danmakuTextures.enemies.spirit;
		a.dialogs.portrait = a.dialogs.jsonData;
		a.danmakuTextures.arrows.faster = BS(ui,"arrow-faster-button");
		a.danmakuTextures.arrows.slower = BS(ui,"arrow-slower-button");
		a.danmakuTextures.bullet1 = SS(game,"follower-bullet-1");
		a.danmakuTextures.bullet2 = SS(game,"follower-bullet-2");
		a.danmakuTextures.common.animations = GameUtils.buildDirectionalAnimations(game,"common");
		a.danmakuTextures.familiars.large = R(game,"familiar-large");
		a.danmakuTextures.items.bonusItem0 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.bonusItem1 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.bonusItem2 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.bonusItem3 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.bonusItem4 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.bonusItem5 = a.sounds.gameSounds.reward;
		a.danmakuTextures.items.hitSound = a.sounds.gameSounds.hitSound;
		a.danmakuTextures.items.spawnSound = a.sounds.gameSounds.spawn;
		a.danmakuTextures.layers.effect = R(game,"beam-effect");
		a.danmakuTextures.lifeSprites.lifeRegion = R(game,"life-icon");
		a.danmakuTextures.line = a.danmakuTextures.lineRegion;
		a.danmakuTextures.shotUnderlay = R(game,"shot-underlay");
		a.danmakuTextures.spawnLine = a.danmakuTextures.lineRegion;
		a.danmakuTextures.striker.body = R(game,"striker-body");
		a.danmakuTextures.white = a.effectSprites.spriteF;
		a.achievementSkin.icons.unlocked = R(ui,"achievement-unlocked-icon");
		a.achievementSkin.lines.bottom = R(ui,"achievement-line-bottom");
		a.achievementSkin.lines.top = R(ui,"achievement-line-top");
		a.animations.background = R(ui,"animation-background");
		a.animations.bossEntrance = AH(game,"boss-entrance");
		a.animations.enemies.burst = a.danmakuTextures.enemies.burstFairy;
		a.animations.enemies.scatter = a.danmakuTextures.enemies.scatter;
		a.animations.spell.charge = a.effects.clipK;
		a.animations.spell.release = a.effects.soundT;
		a.animations.standby.loop = AH(game,"boss-standby");
		a.atlas.regions.frames = a.ui.loadingAnimations.hourglass;
		a.atlas.tabs.tabBackground = a.ui.backgrounds.tabBackground;
		a.auras.circle = a.effects.clipQ;
		a.auras.ring = a.effects.clipR;
		a.backgrounds.defaultLayer = a.mapAssets.holder09;
		a.backgrounds.finaleBack = a.effects.clipAg;
		a.backgrounds.finaleFront = a.effects.clipAh;
		a.backgrounds.firstStage = a.mapAssets.holder13;
		a.backgrounds.night = a.mapAssets.holder30;
		a.backgrounds.pattern3 = a.mapAssets.holder17;
		a.backgrounds.pattern4 = a.mapAssets.holder18;
		a.backgrounds.primary = a.mapAssets.holder09;
		a.backgrounds.sky = a.mapAssets.holder30;
		a.backgrounds.space = a.mapAssets.holder33;
		a.backgrounds.stageBackground = a.mapAssets.holder13;
		a.backgrounds.starfield = a.mapAssets.holder33;
		a.bossTextures.orbInner = a.effects.clipAk;
		a.bossTextures.orbOuter = a.effects.clipAl;
		a.bubbles.region = R(game,"bubble");
		a.cache.bossSprite = a.danmakuTextures.bosses.bossSprite;
		a.characterAssets.characterPortraits.defaultPortrait = a.danmakuTextures.humans.miko.regionMap;
		a.charges.large = a.effects.clipG;
		a.charges.small = a.effects.clipH;
		a.circles.haloCircle = a.effects.clipQ;
		a.circles.linkGlow = a.sounds.gameSounds.chain;
		a.circles.magicCircle = a.effects.clipK;
		a.circles.runeCircle = a.effects.clipL;
		a.circles.starCircle = a.effects.clipM;
		a.creditIcons.art = a.ui.iconAtlas.artIcon;
		a.creditIcons.fonts = a.ui.iconAtlas.fontIcon;
		a.creditIcons.music = a.ui.iconAtlas.musicIcon;
		a.creditIcons.programmers = a.ui.iconAtlas.programmerIcon;
		a.creditIcons.sound = a.ui.iconAtlas.soundIcon;
		a.creditIcons.special = a.ui.iconAtlas.starIcon;
		a.creditIcons.thanks = a.ui.iconAtlas.thanksIcon;
		a.cutIns.back = a.effects.clipF;
		a.cutIns.front = a.effects.clipE;
		a.d.d.d = a.danmakuTextures.humans.miko;
		a.data.characters.preview = a.danmakuTextures.humans.miko.regionMap;
		a.data.registry.defaults = a.danmakuTextures.humans.miko.regionMap;
		a.deathEffects.burst = a.effects.clipAg;
		a.deathEffects.shards = a.effects.soundH;
		a.diamond.primary = R(game,"diamond-back");
		a.diamond.secondary = R(game,"diamond-overlay");
		a.effectTextures.warningLine = R(game,"warning-line");
		a.ellipses.medium = a.effects.clipB;
		a.ellipses.narrow = a.effects.clipC;
		a.ellipses.wide = a.effects.clipA;
		a.endings.clearBackground = a.effects.clipZ;
		a.endings.clearForeground = a.effects.clipY;
		a.enemySprites.basic.sprite = a.danmakuTextures.monsters.enemy1;
		a.followers.left = SS(game,"follower-left");
		a.followers.right = SS(game,"follower-right");
		a.fxSprite = a.effects.clipAf;
		a.glowSprites.damageGlow = R(game,"damage-glow");
		a.hazards.holeCore = a.effects.clipAq;
		a.hazards.holeRim = a.effects.clipV;
		a.host.display.region = R(game,"transition");
		a.icons.set.blank = D(ui,"blank-level-icon");
		a.icons.set.levelIcon = R(ui,"level-icon");
		a.images.backgrounds.dialog = D(ui,"dialog-background");
		a.images.backgrounds.panel = D(ui,"panel-background");
		a.images.buttons.accept = BS(ui,"accept-button");
		a.images.buttons.decline = BS(ui,"decline-button");
		a.images.characters.blackUsako = a.danmakuTextures.humans.blackUsako;
		a.images.characters.bombThrower = AH(game,"bomb-thrower");
		a.images.characters.doggieMaker = AH(game,"doggie-maker");
		a.images.characters.dummyCreator = AH(game,"dummy-creator");
		a.images.characters.fairyChan = a.danmakuTextures.humans.pinkHairFairy;
		a.images.characters.flyer = AH(game,"flyer");
		a.images.characters.fullLaserShooter = AH(game,"full-laser-shooter");
		a.images.characters.hero = a.danmakuTextures.humans.blondeCapeHero;
		a.images.characters.lanceHero = a.danmakuTextures.humans.lanceWarrior;
		a.images.characters.lineShooter = AH(game,"line-shooter");
		a.images.characters.miko = a.danmakuTextures.humans.miko;
		a.images.characters.ninja = a.danmakuTextures.humans.ninja;
		a.images.characters.poisonDamager = AH(game,"poison-damager");
		a.images.characters.purpleHero = a.danmakuTextures.humans.purpleWarriorMantle;
		a.images.characters.redDevil = a.danmakuTextures.humans.redDevil;
		a.images.characters.redMaid = a.danmakuTextures.monsters.redMaid;
		a.images.characters.sister = a.danmakuTextures.humans.sister;
		a.images.characters.sniperShooter = AH(game,"sniper-shooter");
		a.images.characters.soulTransformer = AH(game,"soul-transformer");
		a.images.characters.swordDancer = AH(game,"sword-dancer");
		a.images.characters.teleporter = AH(game,"teleporter");
		a.images.characters.thunderElf = AH(game,"thunder-elf");
		a.images.characters.timeFreezer = AH(game,"time-freezer");
		a.images.characters.timeStopper = AH(game,"time-stopper");
		a.images.characters.turretCreator = AH(game,"turret-creator");
		a.images.characters.usako = a.danmakuTextures.humans.usagi;
		a.images.frames.dialog = R(ui,"dialog-frame");
		a.images.levelPreview = R(ui,"level-preview");
		a.input.menu.scrollListener = a.sounds.uiSounds.scrollPaneTick;
		a.laserSprites.diagonalRegion = R(game,"laser-diagonal");
		a.laserSprites.tallRegion = R(game,"laser-tall");
		a.laserSprites.thinRegion = R(game,"laser-thin");
		a.layout.height = com.badlogic.gdx.i.b.c();
		a.layout.width = com.badlogic.gdx.i.b.b();
		a.loading.background = R(ui,"loading-background");
		a.loading.bar = R(ui,"loading-bar");
		a.loading.indicator = a.ui.loadingAnimations.hourglass;
		a.loading.panel = R(ui,"loading-panel");
		a.orb.body = R(game,"player-orb");
		a.orb.glow = R(game,"player-orb-glow");
		a.panelBackgrounds.background.style = a.ui.panels.background;
		a.paths.spiral = a.points.flowerPoints;
		a.pointSets.flower = a.points.flowerPoints;
		a.pointsSource.points = a.points.laserShootingPoints;
		a.regions.fadeRegion = a.effects.clipD;
		a.regions.flashRegion = a.effects.clipAf;
		a.regions.glow = a.effects.soundR;
		a.regions.glowRegion = a.effects.soundR;
		a.regions.plainRegion = a.effects.clipA;
		a.regions.pulseRegion = a.effects.clipB;
		a.regions.shadowRegion = a.effects.soundS;
		a.regions.trailRegion = a.effects.clipV;
		a.scenes.bossArena = a.mapAssets.holder03;
		a.scenes.midway = a.mapAssets.holder10;
		a.scenes.ring = a.mapAssets.holder28;
		a.scenes.sequence = a.mapAssets.holder32;
		a.scenes.spiral = a.mapAssets.holder04;
		a.scrollPanes = a.ui.scrollbarStyles;
		a.shapes.line = R(ui,"line");
		a.showCharacters = true;
		a.slots.fadingBullet = R(game,"fading-bullet");
		a.spellTextures.magicCircle = a.effects.clipK;
		a.themes.achievements = a.mapAssets.holder08;
		a.themes.characters = a.mapAssets.holder06;
		a.themes.levelTab = a.mapAssets.holder07;
		a.themes.levels = a.mapAssets.holder07;
		a.themes.others = a.mapAssets.holder12;
		a.themes.practice = a.mapAssets.holder09;
		a.themes.replay = a.mapAssets.holder05;
		a.themes.topShooter = a.mapAssets.holder33;
		a.warning.banners.background = D(game,"warning-banner");
		a.warning.stripes.stripe = R(game,"warning-stripe");
		a.renderAssets.backdrop.texture = R(game,"hud-backdrop");
		a.effectSprites.burstBig = R(game,"burst-big");
		a.effectSprites.burstMedium = R(game,"burst-medium");
		a.effectSprites.burstSmall = R(game,"burst-small");
		a.effectSprites.defaultImage = a.effectSprites.spriteF;
		a.effectSprites.hitCount = R(game,"hit-count");
		a.effectSprites.hitCountOverlay = R(game,"hit-count-overlay");
		a.effectSprites.primary = a.effectSprites.spriteB;
		a.points.center = a.points.flowerPoints;
		a.points.top = a.points.arcBombPoints;
		a.mapAssets.battleBackground = a.mapAssets.holder03;
		a.mapAssets.castle = a.mapAssets.holder11;
		a.mapAssets.openingBackground = a.mapAssets.holder13;
		a.mapAssets.plains = a.mapAssets.holder13;
		a.localization.buttons.normal = a.sounds.uiSounds.buttonClickNeutral;
		a.localization.hud.headerBackground = D(ui,"header-background");
		a.localization.progressBar.track = D(ui,"progress-bar-track");
		a.localization.rankImages.headerImage = R(ui,"rank-header");
		a.localization.rankImages.highBadge = R(ui,"rank-high-badge");
		a.localization.rankImages.highFrame = R(ui,"rank-high-frame");
		a.localization.rankImages.highRibbon = R(ui,"rank-high-ribbon");
		a.localization.rankImages.lowBadge = R(ui,"rank-low-badge");
		a.localization.rankImages.lowFrame = R(ui,"rank-low-frame");
		a.localization.rankImages.lowRibbon = R(ui,"rank-low-ribbon");
		a.localization.rankImages.midBadge = R(ui,"rank-mid-badge");
		a.localization.rankImages.midFrame = R(ui,"rank-mid-frame");
		a.localization.rankImages.midRibbon = R(ui,"rank-mid-ribbon");
		a.localization.resources.music = a.effects.clipK;
		a.localization.resources.sound = a.sounds.gameSounds.aimedShot;
		a.localization.skin = a.localization.bundle;
		a.localization.standard.dialogStyle = a.ui.highlights.dialogStyle;
		a.localization.standard.hotbarStyle = BS(ui,"hotbar-button");
		a.shaders.backdrop = a.masks.noiseTexture2;
		a.shaders.centerGlow = a.shaders.colorAnimationShader;
		a.shaders.defaultShader = a.shaders.alphaShader;
		a.shaders.leftGlow = a.shaders.colorAnimationShader;
		a.shaders.rightGlow = a.shaders.colorAnimationShader;
		a.shaders.sweep = a.textures.flash;
		a.shaders.thresholdShader = a.shaders.textureCutShader;
		a.ui.animations.menuIcon = A(ui,"menu-icon");
		a.ui.buttonStyles.scrollSound = a.sounds.uiSounds.scrollPaneTick;
		a.ui.iconAtlas.reward = R(ui,"reward-icon");
		a.ui.tipIcons.screenProportionOff = R(ui,"tip-screen-proportion-width-fit_EN");
		a.ui.tipIcons.screenProportionOn = R(ui,"tip-screen-proportion-height-fit_EN");
		a.ui.actors.primary = N(ui,"actor-primary");
		a.ui.actors.quaternary = N(ui,"actor-quaternary");
		a.ui.actors.secondary = N(ui,"actor-secondary");
		a.ui.actors.tertiary = N(ui,"actor-tertiary");
		a.ui.atlas.adsIcon = A(ui,"ads-icon");
		a.ui.atlas.charactersTexture = a.ui.iconAtlas.allCharactersIcon;
		a.ui.atlas.coinTexture = a.ui.iconAtlas.coinIcon;
		a.ui.atlas.eraseAdsTexture = a.ui.iconAtlas.noAdsIcon;
		a.ui.atlas.pixel = a.ui.solidTextures.whiteTexture;
		a.ui.centerStyle = R(game,"center-style");
		a.ui.common.background = D(ui,"common-background");
		a.ui.dialogs.linkBackground = BS(ui,"link-background");
		a.ui.dialogs.tipBackground = BS(ui,"tip-background");
		a.ui.layout.spacing = 10;
		a.ui.margins.levelTab = 10;
		a.ui.menu.buttonStyle = a.ui.buttonStyles.menuButton1;
		a.ui.metrics.padding = 10;
		a.ui.paddings.achievements = 10f;
		a.ui.paddings.levels = 10f;
		a.ui.regions.backdrop = R(ui,"backdrop");
		a.ui.slider.standard = a.ui.sliderStyles.baseSettings;
		a.ui.tables.panel.background = D(ui,"panel-background");
		a.ui.theme.buttonBackground = a.sounds.uiSounds.buttonClickNeutral;
		a.ui.theme.scrollBackground = D(ui,"scroll-background");
		a.ui.theme.slotBackground = a.sounds.uiSounds.replayClick;
		a.effects.bossExplosion = a.effects.clipAg;
		a.effects.bossFade = a.effects.clipAh;
		a.effects.defeatFlash = a.effects.clipAk;
		a.effects.defeatRing = a.effects.clipAl;
		a.effects.explosions.small = a.sounds.gameSounds.explosion;
		a.effects.resultOverlay = R(game,"result-overlay");
		a.effects.ring = a.effects.clipA;
		a.effects.ringFlash = a.effects.clipB;
		a.effects.ringRegion = R(game,"ring-region");
		a.effects.shockwave = a.effects.soundX;
		a.effects.spawnFlash = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.a);
		a.effects.specialCast = a.effects.soundT;
		a.effects.spellBurst = a.effects.soundT;
		a.effects.stage = a.mapAssets.holder13;
		a.effects.textures.chargeLarge = a.effects.clipG;
		a.effects.textures.chargeSmall = a.effects.clipH;
		a.effects.trail = a.effects.soundZ;
		a.sounds.gameSounds.landSound = a.sounds.gameSounds.crash;
		a.sounds.gameSounds.returnSound = a.sounds.gameSounds.warp;
		a.sounds.gameSounds.vanishSound = a.sounds.gameSounds.teleportSound;
		a.sounds.defeatBlast = a.effects.clipAk;
		a.sounds.defeatCry = a.effects.clipAl;
		a.sounds.explosion = a.effects.clipAg;
		a.sounds.explosionEcho = a.effects.clipAh;
		a.sounds.release = a.sounds.gameSounds.release;
		a.bulletSprites.bullet = a.bulletSprites.spriteLowerA;
		a.bulletSprites.glow = a.bulletSprites.spriteLowerB;
		a.textures.bosses.boss7 = a.danmakuTextures.bosses.main;
		a.textures.bosses.petalBoss = a.danmakuTextures.bosses.mainForm;
		a.textures.burst = R(game,"burst");
		a.textures.burstGlow = R(game,"burst-glow");
		a.textures.buttons.highlight = a.ui.highlights.windowStyle;
		a.textures.buttons.normal = a.ui.buttonStyles.normalButton;
		a.textures.buttons.toggle = a.ui.checkboxStyles.standardToggle;
		a.textures.buttons.twitter = a.ui.buttonStyles.twitterButton;
		a.textures.buttons.upgrade = BS(ui,"upgrade-button");
		a.textures.counterIcon = a.ui.smallFont;
		a.textures.dialogs.screenFitBackground = a.ui.panels.background;
		a.textures.effects.ringLarge = a.effects.clipB;
		a.textures.effects.ringSmall = a.effects.clipC;
		a.textures.effects.spark = a.sounds.gameSounds.spark;
		a.textures.effects.trail = a.effects.clipV;
		a.textures.goBackIcon = a.ui.buttonFont;
		a.textures.menu.backButton = a.sounds.uiSounds.buttonClickNegative;
		a.textures.menu.button = a.sounds.uiSounds.buttonClickNeutral;
		a.textures.menu.levelButton = a.sounds.uiSounds.stageClick;
		a.textures.menu.scrollBar = a.ui.scrollbarStyles.standard;
		a.textures.mirrorRing = R(game,"mirror-ring");
		a.textures.mirrorRingGlow = R(game,"mirror-ring-glow");
		a.textures.particles.sparkle = R(ui,"sparkle");
		a.textures.regions.frameBlue = R(ui,"mission-frame-blue");
		a.textures.regions.frameGold = R(ui,"mission-frame-gold");
		a.textures.regions.frameGreen = R(ui,"mission-frame-green");
		a.textures.regions.glowBlue = R(ui,"mission-glow-blue");
		a.textures.regions.glowGold = R(ui,"mission-glow-gold");
		a.textures.regions.glowGreen = R(ui,"mission-glow-green");
		a.textures.regions.iconBlue = R(ui,"mission-icon-blue");
		a.textures.regions.iconGold = R(ui,"mission-icon-gold");
		a.textures.regions.iconGreen = R(ui,"mission-icon-green");
		a.textures.regions.sheet = A(ui,"mission-sheet");
		a.textures.ring = R(game,"ring");
		a.textures.ringGlow = R(game,"ring-glow");
		a.textures.shapes.pill = BS(ui,"pill");
		a.textures.shapes.roundedRect = BS(ui,"rounded-rect");
		a.textures.shot = R(game,"shot");
		a.textures.shotGlow = R(game,"shot-glow");
		a.textures.sounds.claim = a.sounds.uiSounds.reward;
		a.textures.sprites.coin = a.ui.iconAtlas.coinIcon;
		a.textures.trace = AH(game,"trace");
	}
}
