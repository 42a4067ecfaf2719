/*
 * Fills the asset groups' named entries in steps that build on each other. The helpers R, D, N,
 * BS, A, AH, SS and SR each turn an atlas and a region name into one entry, which load and
 * loadShots then store. load copies references that are already loaded from one group to another,
 * builds the remaining entries from the game and UI atlases, and ends by calling loadShots, which
 * reads many of the entries load has just set. linkShaders is a separate step that must follow
 * shader compilation. Every copy takes the reference held at that moment, so the order of
 * statements decides what each entry ends up holding.
 */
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
	/**
	 * The private constructor keeps the class from being instantiated; the helpers, nested groups
	 * and load steps are all reached statically.
	 */
	private ContentSets() {}

	/**
	 * Wraps the region findRegion returns in a new o, so every call gives a separate object even
	 * for a name already read. For example, the two R calls for "orb-basic" (one in load, one in
	 * loadShots) give sprites.bullets.orbs.basic and bullets.orbs.basic two distinct wrappers.
	 */
	static o R(TextureAtlas atlas, String name) {
		return new o(atlas.findRegion(name));
	}

	/**
	 * Builds a com.badlogic.gdx.h.a.c.n from the named region but returns it under the declared
	 * type com.badlogic.gdx.h.a.c.g, which is the type the background and panel fields use, such
	 * as images.backgrounds.dialog and ui.common.background.
	 */
	static com.badlogic.gdx.h.a.c.g D(TextureAtlas atlas, String name) {
		return new com.badlogic.gdx.h.a.c.n(atlas.findRegion(name));
	}

	/**
	 * Same construction as D, but it keeps the narrower n type; the four UiActors fields declare
	 * that type, so load fills them through N.
	 */
	static com.badlogic.gdx.h.a.c.n N(TextureAtlas atlas, String name) {
		return new com.badlogic.gdx.h.a.c.n(atlas.findRegion(name));
	}

	/** A button style the way SkinAtlas builds its coloured buttons: name-up and name-down regions. */
	static com.badlogic.gdx.h.a.b.a_2.a_3 BS(TextureAtlas atlas, String name) {
		// Passes the prefix unchanged to SkinAtlas.upDownStyle. For example, BS(ui, "pill") in
		// load produces textures.shapes.pill from pill-up and pill-down.
		return SkinAtlas.upDownStyle(atlas, name);
	}

	/** Every region under name, 60 units of state time a frame, looping. */
	static a_2<o> A(TextureAtlas atlas, String name) {
		// The region list comes from atlas.b(name) and the mode from a_2.a_3.c. load builds
		// menu-icon, ads-icon, mission-sheet and use-effect this way, each as its own object.
		return new a_2<>(60f, atlas.b(name), a_2.a_3.c);
	}

	/** Directional walking animations under name, death frames under name plus "-death". */
	static AtlasHolder AH(TextureAtlas atlas, String name) {
		// The walking animations come first and go into the constructor; for example, AH(game,
		// "flyer") reads the flyer directions here and flyer-death on the next line.
		AtlasHolder holder = new AtlasHolder(GameUtils.buildDirectionalAnimations(atlas, name));
		// textures is assigned after construction, so it ends up holding the -death regions
		// whatever the constructor put there.
		holder.textures = GameUtils.loadRegions(atlas, name + "-death");
		return holder;
	}

	/** A back and overlay pair, as the bullet sprites come: name-back below, name-overlay above. */
	static SpriteSequence SS(TextureAtlas atlas, String name) {
		// Each call builds a new SpriteSequence. Entries that must share a sequence therefore take
		// it from a single call, as bullet1 and left do in load, and are not built twice.
		SpriteSequence sequence = new SpriteSequence();
		// Both halves go through R, so SS(game, "petal") makes two separate wrappers, one for
		// petal-back and one for petal-overlay.
		sequence.fromSprite = R(atlas, name + "-back");
		sequence.toSprite = R(atlas, name + "-overlay");
		return sequence;
	}

	/**
	 * AtlasSet creates one of these alongside itself. load later copies fairy, orb and spirit from
	 * danmakuTextures.enemies, so these entries become the same holders, not copies of them.
	 */
	public static final class AtlasEnemies
	{
		public AtlasHolder fairy;
		public AtlasHolder orb;
		public AtlasHolder spirit;
	}

	/**
	 * Both styles are built in load by BS from the UI atlas, from the prefixes arrow-faster-button
	 * and arrow-slower-button.
	 */
	public static final class EnemyArrows
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 faster;
		public com.badlogic.gdx.h.a.b.a_2.a_3 slower;
	}

	public static final class EnemyDrones
	{
		public com.badlogic.gdx.graphics.g2d.o ring;
		public com.badlogic.gdx.graphics.g2d.o spread;
	}

	/**
	 * load fills animations with GameUtils.buildDirectionalAnimations over the "common" regions of
	 * the game atlas, the same builder AH uses for walking frames, but with no death frames
	 * attached.
	 */
	public static final class EnemyCommon
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> animations;
	}

	/**
	 * load sets large on danmakuTextures.familiars from familiar-large, and small on
	 * sprites.familiars from familiar-small; each is its own R wrapper.
	 */
	public static final class EnemyFamiliars
	{
		public com.badlogic.gdx.graphics.g2d.o small;
		public com.badlogic.gdx.graphics.g2d.o medium;
		public com.badlogic.gdx.graphics.g2d.o large;
	}

	/** The charge effects a boss shows before it fires (steps.chargeAndFire(..., chargeFx.ring, ...)). */
	public static final class ChargeFx
	{
		public com.symeto.SymeTo.sound.SpritePool ring, focus, wide;
	}

	/** The pools of the paired (left/right) effects, read by PairedEffect. */
	public static final class EffectPools
	{
		public com.symeto.SymeTo.sound.SpritePool smallLeft;
		public com.symeto.SymeTo.sound.SpritePool smallRight;
		public com.symeto.SymeTo.sound.SpritePool mediumLeft;
		public com.symeto.SymeTo.sound.SpritePool mediumRight;
		public com.symeto.SymeTo.sound.SpritePool largeRight;
	}

	/**
	 * In load all six bonus entries point at the one reward sound from sounds.gameSounds, while
	 * hitSound and spawnSound take their own. Changing the bonus sound therefore means changing
	 * all six assignments; loadShots also makes gameSounds.applause that same reward sound.
	 */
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

	/**
	 * Each of these one-entry groups is filled by a single R lookup in the game atlas:
	 * beam-effect, life-icon and striker-body.
	 */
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

	/**
	 * Created with its icons and lines subgroups already in place; load fills the unlocked icon
	 * and the top and bottom lines from the UI atlas.
	 */
	public static final class AchievementSkin
	{
		public final AchievementSkinIcons icons = new AchievementSkinIcons();
		public final AchievementSkinLines lines = new AchievementSkinLines();
	}

	/**
	 * All five entries are holders from danmakuTextures.enemies. burst is the burstFairy holder,
	 * which enemies.fairies.red and sprites.bodies.alternate take too. standard is the fairy
	 * holder, shared with enemies.fairies.blue, textures.enemies.diamond and
	 * sprites.bodies.standard.
	 */
	public static final class AnimationsEnemies
	{
		public AtlasHolder ring;
		public AtlasHolder spiral;
		public AtlasHolder standard;
		public AtlasHolder burst;
		public AtlasHolder scatter;
	}

	/**
	 * charge is effects.clipK, the same pool load gives to animations.charge,
	 * animations.boss.chargeUp, auras.charge, circles.magicCircle, spellTextures.magicCircle,
	 * atlas.pages.effects and sprites.chargeFrames. release is effects.soundT.
	 */
	public static final class AnimationsSpell
	{
		public SpritePool charge;
		public SpritePool release;
	}

	/**
	 * loop is built by AH, which reads the boss-standby directions and then boss-standby-death
	 * from the game atlas.
	 */
	public static final class AnimationsStandby
	{
		public AtlasHolder loop;
	}

	/**
	 * The four subgroups (boss, enemies, spell, standby) are created with the group, so a reader
	 * never meets a null subgroup. Of the direct entries, load sets background, bossEntrance,
	 * sparkle, charge and defeatBurst.
	 */
	public static final class Animations
	{
		public final AnimationsBoss boss = new AnimationsBoss();
		public com.badlogic.gdx.graphics.g2d.o background;
		public AtlasHolder bossEntrance;
		public final AnimationsEnemies enemies = new AnimationsEnemies();
		/** The boss's turning loop (setAnimation(assets.animations.spin)). */
		public AtlasHolder spin;
		/** The burst a boss leaves when it dies (setDeathEffect(assets.animations.defeatBurst)). */
		public SpritePool defeatBurst;
		public final AnimationsSpell spell = new AnimationsSpell();
		public final AnimationsStandby standby = new AnimationsStandby();
		/** The burst an enemy leaves when it dies (setDeathAnimation(assets.animations.explosion)). */
		public SpritePool explosion;
		/** The sparkle a bounced shot leaves (shiny-bright) and the charge a boss gathers (simple-magic-charge), as attack/pattern's boss spells read them. */
		public SpritePool sparkle, charge;
	}

	/**
	 * load gives frames the hourglass animation already built in ui.loadingAnimations.
	 */
	public static final class AtlasRegions
	{
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames;
	}

	public static final class AtlasTabs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 tabBackground;
	}

	/**
	 * load copies bulletFrame and glowFrame from textures.burst and textures.burstGlow right after
	 * those are built, so the two groups hold the same wrapper objects.
	 */
	public static final class Atlas
	{
		public final AtlasPages pages = new AtlasPages();
		public final AtlasRegions regions = new AtlasRegions();
		public final AtlasTabs tabs = new AtlasTabs();
		/** The bomb thrower's option frames: burst and burst-glow. */
		public com.badlogic.gdx.graphics.g2d.o bulletFrame, glowFrame;
	}

	/**
	 * charge is clipK, circle is clipQ and ring is clipR. clipQ also backs circles.haloCircle,
	 * effects.aura, textures.ringInner and textures.bossAuraTexture.
	 */
	public static final class Auras
	{
		public SpritePool charge;
		public SpritePool circle;
		public SpritePool ring;
	}

	/**
	 * Most entries are map holders from mapAssets, and several share one holder: primary and
	 * defaultLayer use holder09, firstStage and stageBackground use holder13, night and sky use
	 * holder30, and space, starfield and nebula use holder33. finaleBack and finaleFront are
	 * effect pools (clipAg and clipAh), and shop is a UI region.
	 */
	public static final class Backgrounds
	{
		public com.badlogic.gdx.graphics.g2d.o shop;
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
		/** The stage background the directed shooters' stage shows (the starfield map). */
		public EffectQueue nebula;
		/** spellcard3's BossStage's background (the pattern3 map); set by loadShots. */
		public EffectQueue stage3;
	}

	/**
	 * load sets orbInner to clipAk and orbOuter to clipAl, the same pools effects.defeatFlash and
	 * effects.defeatRing take.
	 */
	public static final class BossTextures
	{
		public SpritePool orbInner;
		public SpritePool orbOuter;
	}

	public static final class Bubbles
	{
		public com.badlogic.gdx.graphics.g2d.o region;
	}

	/**
	 * load copies bossSprite from danmakuTextures.bosses.bossSprite.
	 */
	public static final class Cache
	{
		public AtlasHolder bossSprite;
	}

	public static final class CharacterAssetsCharacterPortraits
	{
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> defaultPortrait;
	}

	/**
	 * Its single subgroup exists from construction; load makes defaultPortrait the miko regionMap.
	 */
	public static final class CharacterAssets
	{
		public final CharacterAssetsCharacterPortraits characterPortraits = new CharacterAssetsCharacterPortraits();
	}

	/**
	 * large is clipG and small is clipH, the same pools effects.textures.chargeLarge and
	 * chargeSmall take.
	 */
	public static final class Charges
	{
		public SpritePool large;
		public SpritePool small;
	}

	/**
	 * linkGlow is a sound (gameSounds.chain), while the other four are effect pools: halo clipQ,
	 * magic clipK, rune clipL and star clipM. clipM is also textures.bullets.star.
	 */
	public static final class Circles
	{
		public SpritePool haloCircle;
		public SoundPlayer linkGlow;
		public SpritePool magicCircle;
		public SpritePool runeCircle;
		public SpritePool starCircle;
	}

	/**
	 * Each entry copies an icon already loaded in ui.iconAtlas; special takes starIcon.
	 */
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

	/**
	 * The NamedAlpha entries start at one of the two GameConstants themes when the group is
	 * created, and load does not touch them. In load, appear and enemyDeath get sounds, while
	 * timeout and victory get the clipAh and clipY pools.
	 */
	public static final class Cues
	{
		public SoundPlayer appear;
		public SoundPlayer enemyDeath;
		public NamedAlpha spellStart = GameConstants.BOSS_THEME;
		public SpritePool timeout;
		public SpritePool victory;
		public NamedAlpha bossCue = GameConstants.BOSS_THEME;
		public NamedAlpha defaultCue = GameConstants.STAGE_THEME;
		public NamedAlpha spellCard = GameConstants.BOSS_THEME;
		public NamedAlpha stageTitle = GameConstants.STAGE_THEME;
		/** The magic circle the pattern3 fairies cast with (spells.declare); the cast draws its own. */
		public com.badlogic.gdx.graphics.g2d.o charge;
	}

	/**
	 * back is clipF and front is clipE, the same pools as cards.scatter and cards.standard and as
	 * effects.muzzleFlashCore and effects.muzzleFlash.
	 */
	public static final class CutIns
	{
		public SpritePool back;
		public SpritePool front;
	}

	/**
	 * load stores the miko holder from danmakuTextures.humans in d, the same holder
	 * images.characters.miko takes.
	 */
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

	/**
	 * Both subgroups exist from construction. load gives preview and defaults the miko regionMap,
	 * the same map as characterPortraits.defaultPortrait, so all three readers see one map.
	 */
	public static final class Data
	{
		public final DataCharacters characters = new DataCharacters();
		public final DataRegistry registry = new DataRegistry();
	}

	/**
	 * load sets burst to clipAg, then copies it into boss, so both hold that pool. radial is
	 * clipAk and shards is soundH.
	 */
	public static final class DeathEffects
	{
		/** The burst the pattern5 shooters leave (setEnemyType(assets.enemyTypes.boss)); the plain burst. */
		public SpritePool boss;
		public SpritePool radial;
		public SpritePool burst;
		public SpritePool shards;
	}

	/**
	 * Unlike the SS pairs, the back and overlay are two separate entries: primary from
	 * diamond-back and secondary from diamond-overlay.
	 */
	public static final class Diamond
	{
		public com.badlogic.gdx.graphics.g2d.o primary;
		public com.badlogic.gdx.graphics.g2d.o secondary;
	}

	/**
	 * warningLine is the warning-line region from the game atlas.
	 */
	public static final class EffectTextures
	{
		public com.badlogic.gdx.graphics.g2d.o warningLine;
	}

	/**
	 * Three SS pairs; for example, medium reads ellipse-medium-back and ellipse-medium-overlay.
	 */
	public static final class Ellipses
	{
		public SpriteSequence medium;
		public SpriteSequence narrow;
		public SpriteSequence wide;
	}

	/**
	 * clearBackground is clipZ, shared with effects.confetti and localization.resultSubtitle.
	 * clearForeground is clipY, shared with cues.victory and localization.resultTitle.
	 */
	public static final class Endings
	{
		public SpritePool clearBackground;
		public SpritePool clearForeground;
	}

	public static final class EnemySpriteSetBasic
	{
		public AtlasHolder sprite;
	}

	/**
	 * The basic subgroup exists from construction; load gives it the enemy1 holder from
	 * danmakuTextures.monsters.
	 */
	public static final class EnemySpriteSet
	{
		public final EnemySpriteSetBasic basic = new EnemySpriteSetBasic();
	}

	/**
	 * All four start at a GameConstants theme when the group is made: bossEntry the boss theme,
	 * the others the stage theme. load does not change them.
	 */
	public static final class Entries
	{
		public NamedAlpha bossEntry = GameConstants.BOSS_THEME;
		public NamedAlpha enemyEntry = GameConstants.STAGE_THEME;
		public NamedAlpha itemEntry = GameConstants.STAGE_THEME;
		public NamedAlpha powerEntry = GameConstants.STAGE_THEME;
	}

	/**
	 * Built by SS from follower-left and follower-right; these are separate from the
	 * follower-bullet pairs that danmakuTextures.left and right hold.
	 */
	public static final class Followers
	{
		public SpriteSequence left;
		public SpriteSequence right;
	}

	/**
	 * damageGlow is the damage-glow region from the game atlas.
	 */
	public static final class GlowSprites
	{
		public com.badlogic.gdx.graphics.g2d.o damageGlow;
	}

	/**
	 * holeCore is clipAq and holeRim is clipV. clipV also backs regions.trailRegion,
	 * textures.effects.trail and effects.trails.streak.
	 */
	public static final class Hazards
	{
		public SpritePool holeCore;
		public SpritePool holeRim;
	}

	public static final class HostDisplay
	{
		public com.badlogic.gdx.graphics.g2d.o region;
	}

	/**
	 * The display subgroup exists from construction; load sets its region from transition in the
	 * game atlas.
	 */
	public static final class Host
	{
		public final HostDisplay display = new HostDisplay();
	}

	/**
	 * blank is built through D, so it is held as a g; levelIcon comes from R. Both names are
	 * looked up in the UI atlas.
	 */
	public static final class IconsSet
	{
		public com.badlogic.gdx.h.a.c.g blank;
		public com.badlogic.gdx.graphics.g2d.o levelIcon;
	}

	/**
	 * loadShots sets marker to effects.targetMarker, the soundU pool.
	 */
	public static final class Icons
	{
		public final IconsSet set = new IconsSet();
		/** The target marker a boss registers. */
		public SpritePool marker;
	}

	/**
	 * Both are D backgrounds from the UI atlas. panel-background is read a second time for
	 * ui.tables.panel.background, which gives that entry its own separate object.
	 */
	public static final class ImagesBackgrounds
	{
		public com.badlogic.gdx.h.a.c.g dialog;
		public com.badlogic.gdx.h.a.c.g panel;
	}

	/**
	 * Both come from BS: accept-button and decline-button in the UI atlas.
	 */
	public static final class ImagesButtons
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 accept;
		public com.badlogic.gdx.h.a.b.a_2.a_3 decline;
	}

	/**
	 * Eleven of the twenty-six entries copy holders already loaded in danmakuTextures, some under
	 * other names: fairyChan is pinkHairFairy, hero is blondeCapeHero, usako is usagi. The other
	 * fifteen are built in load by AH from the dashed form of the field name.
	 */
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

	/**
	 * dialog is the dialog-frame region from the UI atlas.
	 */
	public static final class ImagesFrames
	{
		public com.badlogic.gdx.graphics.g2d.o dialog;
	}

	/**
	 * divider and levelPreview come from the UI atlas. glow and the four arrows are read from the
	 * game atlas in loadShots. resultTitle, window and arrows exist from construction.
	 */
	public static final class Images
	{
		public com.badlogic.gdx.graphics.g2d.o divider;
		public final ImagesResultTitle resultTitle = new ImagesResultTitle();
		public final ImagesWindow window = new ImagesWindow();
		public final ImagesBackgrounds backgrounds = new ImagesBackgrounds();
		public final ImagesButtons buttons = new ImagesButtons();
		public final ImagesCharacters characters = new ImagesCharacters();
		public final ImagesFrames frames = new ImagesFrames();
		public com.badlogic.gdx.graphics.g2d.o levelPreview;
		/** The tutorial's direction arrows and the glow behind a flashing popup. */
		public final ImagesArrows arrows = new ImagesArrows();
		public com.badlogic.gdx.graphics.g2d.o glow;
	}

	public static final class InputMenu
	{
		public SoundPlayer scrollListener;
	}

	/**
	 * The menu subgroup exists from construction. Its scrollListener is the scroll-pane tick
	 * sound, the same sound ui.buttonStyles.scrollSound takes.
	 */
	public static final class Input
	{
		public final InputMenu menu = new InputMenu();
	}

	/**
	 * All three are R regions from the game atlas. bulletFrames.laser copies tallRegion and
	 * trailFrames.thin copies thinRegion, both after these are set.
	 */
	public static final class LaserSprites
	{
		public com.badlogic.gdx.graphics.g2d.o diagonalRegion;
		public com.badlogic.gdx.graphics.g2d.o tallRegion;
		public com.badlogic.gdx.graphics.g2d.o thinRegion;
	}

	/**
	 * load reads width and height once, and loadShots derives center from them. accent and overlay
	 * keep the boss theme they get at construction.
	 */
	public static final class Layout
	{
		public NamedAlpha accent = GameConstants.BOSS_THEME;
		public float height;
		public NamedAlpha overlay = GameConstants.BOSS_THEME;
		public float width;
		/** The middle of the screen (width / 2, height / 2); set with width and height. */
		public final com.badlogic.gdx.math.Vector2 center = new com.badlogic.gdx.math.Vector2();
	}

	public static final class Loading
	{
		public com.badlogic.gdx.graphics.g2d.o background;
		public com.badlogic.gdx.graphics.g2d.o bar;
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> indicator;
		public com.badlogic.gdx.graphics.g2d.o panel;
	}

	/**
	 * body comes from player-orb and glow from player-orb-glow. sprites.orb.main and
	 * sprites.orb.glow copy them, so both groups hold the same two wrappers.
	 */
	public static final class Orb
	{
		public com.badlogic.gdx.graphics.g2d.o body;
		public com.badlogic.gdx.graphics.g2d.o glow;
	}

	public static final class PanelBackgroundsBackground
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 style;
	}

	/**
	 * The background subgroup exists from construction; load gives its style ui.panels.background,
	 * the same style textures.dialogs.screenFitBackground takes.
	 */
	public static final class PanelBackgrounds
	{
		public final PanelBackgroundsBackground background = new PanelBackgroundsBackground();
	}

	/**
	 * load gives spiral the flowerPoints set.
	 */
	public static final class Paths
	{
		public ExportedPoints spiral;
		public ExportedPoints curve;
	}

	/**
	 * flower (in load) and bossFace (in loadShots) are both flowerPoints, which paths.spiral and
	 * points.center also hold.
	 */
	public static final class PointSets
	{
		public ExportedPoints flower;
		public ExportedPoints bossFace;
	}

	/**
	 * points is the laserShootingPoints set.
	 */
	public static final class PointsSource
	{
		public ExportedPoints points;
	}

	/**
	 * The plain pools are set in load: glow and glowRegion are both soundR, fadeRegion is clipD,
	 * flashRegion clipAf and trailRegion clipV. region is an SS pair from region-sequence. The six
	 * entries declared last are set in loadShots from effects aliases that load gives first.
	 */
	public static final class Regions
	{
		public SpriteSequence region;
		public SpritePool fadeRegion;
		public SpritePool flashRegion;
		public SpritePool glow;
		public SpritePool glowRegion;
		public SpritePool plainRegion;
		public SpritePool pulseRegion;
		public SpritePool shadowRegion;
		public SpritePool trailRegion;
		/** The boss's aura decoration and the flare, burst and flash effects the sixth boss spawns. */
		public SpritePool aura, flash, flareOuter, flareInner, burstOuter, burstInner;
	}

	/**
	 * spellCard is clipR. The map entries take holders by number; bossArena's holder03 is shared
	 * with textures.bossHeader and mapAssets.battleBackground.
	 */
	public static final class Scenes
	{
		public SpritePool spellCard;
		public EffectQueue bossArena;
		public EffectQueue midway;
		public EffectQueue ring;
		public EffectQueue sequence;
		public EffectQueue spiral;
	}

	/**
	 * The ui subgroup exists from construction; the two HUD entries keep the themes they get here.
	 */
	public static final class Settings
	{
		public final SettingsUi ui = new SettingsUi();
		public NamedAlpha hudPrimary = GameConstants.STAGE_THEME;
		public NamedAlpha hudSecondary = GameConstants.BOSS_THEME;
	}

	/**
	 * line comes from the UI atlas and disc from the game atlas; loadShots adds ring from
	 * ring-shape and flower from petal-overlay.
	 */
	public static final class Shapes
	{
		public com.badlogic.gdx.graphics.g2d.o disc;
		public com.badlogic.gdx.graphics.g2d.o line;
		public com.badlogic.gdx.graphics.g2d.o ring;
		/** The flower the spellcard4 cards' flower lasers are shaped by; set by loadShots. */
		public com.badlogic.gdx.graphics.g2d.o flower;
	}

	/**
	 * fadingBullet is the fading-bullet region from the game atlas.
	 */
	public static final class Slots
	{
		public com.badlogic.gdx.graphics.g2d.o fadingBullet;
	}

	/**
	 * chargeEffect and spawnEffect keep their theme defaults. explosionEffect and flashEffect are
	 * set in loadShots from effects.deathBurst (clipAg) and effects.deathFlash (clipAf).
	 */
	public static final class Spell
	{
		public NamedAlpha chargeEffect = GameConstants.BOSS_THEME;
		public NamedAlpha spawnEffect = GameConstants.STAGE_THEME;
		/** The two death effects of the spell enemies. */
		public SpritePool explosionEffect, flashEffect;
	}

	/**
	 * Both entries keep the themes they get here; load does not change them.
	 */
	public static final class SpellNames
	{
		public NamedAlpha previous = GameConstants.STAGE_THEME;
		public NamedAlpha title = GameConstants.BOSS_THEME;
	}

	/**
	 * load sets magicCircle to clipK.
	 */
	public static final class SpellTextures
	{
		public SpritePool magicCircle;
	}

	/**
	 * Themes take map holders by number. levelTab and levels share holder07, practice takes
	 * holder09 (the holder of backgrounds.primary), and topShooter takes holder33.
	 */
	public static final class Themes
	{
		public EffectQueue achievements;
		public EffectQueue characters;
		public EffectQueue levelTab;
		public EffectQueue levels;
		public EffectQueue others;
		/** The try-character page's: none is set, the demo fight shows behind the page. */
		public EffectQueue overlay;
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

	/**
	 * Each star flag is a BooleanState created with false when the group is made. The fields are
	 * final, so a reader keeps the same holder object for as long as the group exists.
	 */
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

	/**
	 * Both subgroups exist from construction. In load the banner background comes from
	 * warning-banner through D, and the stripe from warning-stripe through R, both from the game
	 * atlas.
	 */
	public static final class Warning
	{
		public final WarningBanners banners = new WarningBanners();
		public final WarningStripes stripes = new WarningStripes();
	}

	public static final class HudBackdrop
	{
		public com.badlogic.gdx.graphics.g2d.o texture;
	}

	/**
	 * load gives normal the neutral button click, the same sound as ui.theme.buttonBackground and
	 * textures.menu.button.
	 */
	public static final class ServiceButtons
	{
		public SoundPlayer normal;
	}

	/**
	 * headerBackground is a D background from header-background in the UI atlas.
	 */
	public static final class ServiceHud
	{
		public com.badlogic.gdx.h.a.c.g headerBackground;
	}

	/**
	 * track is a D background from progress-bar-track in the UI atlas.
	 */
	public static final class ServiceProgressBar
	{
		public com.badlogic.gdx.h.a.c.g track;
	}

	/**
	 * Each image is an R region from the UI atlas named rank-tier-part; for example, midRibbon
	 * comes from rank-mid-ribbon and headerImage from rank-header.
	 */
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

	/**
	 * In load, music is gameSounds.music, and sound is the aimed-shot sound that
	 * bulletContext.factory.repeatedAimedPool also takes.
	 */
	public static final class ServiceResources
	{
		/** The looping shot sound the aimed shots start with their bullets. */
		public SoundPlayer music;
		public SoundPlayer sound;
	}

	/**
	 * dialogStyle copies ui.highlights.dialogStyle; hotbarStyle is built by BS from hotbar-button.
	 */
	public static final class ServiceStandard
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 dialogStyle;
		public com.badlogic.gdx.h.a.b.a_2.a_3 hotbarStyle;
	}

	/**
	 * All four are filled through N from actor-primary, actor-secondary, actor-tertiary and
	 * actor-quaternary in the UI atlas.
	 */
	public static final class UiActors
	{
		public com.badlogic.gdx.h.a.c.n primary;
		public com.badlogic.gdx.h.a.c.n quaternary;
		public com.badlogic.gdx.h.a.c.n secondary;
		public com.badlogic.gdx.h.a.c.n tertiary;
	}

	/**
	 * adsIcon is an A animation over ads-icon. The three textures copy icons from ui.iconAtlas,
	 * and pixel copies ui.solidTextures.whiteTexture.
	 */
	public static final class UiAtlas
	{
		public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> adsIcon;
		public com.badlogic.gdx.graphics.g2d.o charactersTexture;
		public com.badlogic.gdx.graphics.g2d.o coinTexture;
		public com.badlogic.gdx.graphics.g2d.o eraseAdsTexture;
		public com.badlogic.gdx.graphics.g2d.o pixel;
	}

	/**
	 * background is a D background from common-background.
	 */
	public static final class UiCommon
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	/**
	 * Both styles come from BS: link-background and tip-background.
	 */
	public static final class UiDialogs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 linkBackground;
		public com.badlogic.gdx.h.a.b.a_2.a_3 tipBackground;
	}

	/**
	 * load sets spacing to 10; before that, it holds Java's default zero.
	 */
	public static final class UiLayout
	{
		public int spacing;
	}

	/**
	 * load sets levelTab to 10.
	 */
	public static final class UiMargins
	{
		public int levelTab;
	}

	/**
	 * load gives buttonStyle ui.buttonStyles.menuButton1.
	 */
	public static final class UiMenu
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 buttonStyle;
	}

	/**
	 * load sets padding to 10.
	 */
	public static final class UiMetrics
	{
		public int padding;
	}

	/**
	 * load sets both paddings to 10f.
	 */
	public static final class UiPaddings
	{
		public float achievements;
		public float levels;
	}

	/**
	 * backdrop is the backdrop region from the UI atlas.
	 */
	public static final class UiRegions
	{
		public com.badlogic.gdx.graphics.g2d.o backdrop;
	}

	/**
	 * load gives standard ui.sliderStyles.baseSettings.
	 */
	public static final class UiSlider
	{
		public com.symeto.SymeTo.ui.FormattedProgressBar.Settings standard;
	}

	public static final class UiTablesPanel
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	/**
	 * The panel subgroup exists from construction; its background is a D from panel-background,
	 * separate from images.backgrounds.panel.
	 */
	public static final class UiTables
	{
		public final UiTablesPanel panel = new UiTablesPanel();
	}

	/**
	 * pressCue, buttonBackground and slotBackground are SoundPlayer entries taken from uiSounds
	 * (click, neutral click and replay click); scrollBackground is a D background from
	 * scroll-background.
	 */
	public static final class UiTheme
	{
		public SoundPlayer pressCue;
		public SoundPlayer buttonBackground;
		public com.badlogic.gdx.h.a.c.g scrollBackground;
		public SoundPlayer slotBackground;
	}

	/**
	 * small (set early in load) and burst (set later) are both gameSounds.explosion; flash is the
	 * flash sound.
	 */
	public static final class BankExplosions
	{
		public SoundPlayer burst;
		public SoundPlayer flash;
		public SoundPlayer small;
	}

	/**
	 * The three flashes are sounds (burst, laserFire, spawn); chargeLarge and chargeSmall are the
	 * clipG and clipH pools that charges also holds.
	 */
	public static final class BankTextures
	{
		public SoundPlayer burstFlash;
		public SoundPlayer rayFlash;
		public SoundPlayer spawnFlash;
		public SpritePool chargeLarge;
		public SpritePool chargeSmall;
	}

	/**
	 * boss7 is danmakuTextures.bosses.main, the holder palettes.boss and textures.boss.main also
	 * take; petalBoss is mainForm.
	 */
	public static final class TextureBosses
	{
		public AtlasHolder boss7;
		public AtlasHolder petalBoss;
	}

	/**
	 * Only upgrade is built in load, by BS from upgrade-button. The others copy styles already in
	 * ui: windowStyle, normalButton, standardToggle and twitterButton.
	 */
	public static final class TextureButtons
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 highlight;
		public com.badlogic.gdx.h.a.b.a_2.a_3 normal;
		public com.symeto.SymeTo.ui.ToggleWidget.ToggleImages toggle;
		public com.badlogic.gdx.h.a.b.a_2.a_3 twitter;
		public com.badlogic.gdx.h.a.b.a_2.a_3 upgrade;
	}

	/**
	 * screenFitBackground copies ui.panels.background.
	 */
	public static final class TextureDialogs
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 screenFitBackground;
	}

	/**
	 * ringLarge is clipB, ringSmall clipC and trail clipV; spark is the gameSounds spark sound.
	 */
	public static final class TextureEffects
	{
		public SpritePool ringLarge;
		public SpritePool ringSmall;
		public SoundPlayer spark;
		public SpritePool trail;
	}

	/**
	 * The three button entries are click sounds (negative, neutral, stage); scrollBar copies
	 * ui.scrollbarStyles.standard.
	 */
	public static final class TextureMenu
	{
		public SoundPlayer backButton;
		public SoundPlayer button;
		public SoundPlayer levelButton;
		public com.badlogic.gdx.h.a.b.k.a_2 scrollBar;
	}

	/**
	 * sparkle is read from the UI atlas, not the game atlas.
	 */
	public static final class TextureParticles
	{
		public com.badlogic.gdx.graphics.g2d.o sparkle;
	}

	/**
	 * The nine regions are named mission-part-colour; for example, iconGold comes from
	 * mission-icon-gold. sheet is the A animation over mission-sheet.
	 */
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

	/**
	 * Both shapes are BS styles, from pill and rounded-rect.
	 */
	public static final class TextureShapes
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 pill;
		public com.badlogic.gdx.h.a.b.a_2.a_3 roundedRect;
	}

	/**
	 * claim is the uiSounds reward sound.
	 */
	public static final class TextureSounds
	{
		public SoundPlayer claim;
	}

	/**
	 * coin copies ui.iconAtlas.coinIcon, the same icon ui.atlas.coinTexture takes.
	 */
	public static final class TextureSprites
	{
		public com.badlogic.gdx.graphics.g2d.o coin;
	}

	/**
	 * Sets every group entry above. Runs at the end of GameAssets.registerRenderSystem, once the
	 * atlases are fetched and the maps, effect pools, sounds, points, shaders and UI groups are set.
	 */
	// Groups added for the closure's readers (spells, stages and menus); set in load below.

	public static final class AnimationsBoss
	{
		/**
		 * load sets chargeUp to clipK.
		 */
		public SpritePool chargeUp;
	}

	/**
	 * effects is the clipK pool; palette and regions are the high and middle shot sounds.
	 */
	public static final class AtlasPages
	{
		public SpritePool effects;
		public SoundPlayer palette;
		public SoundPlayer regions;
	}

	/**
	 * Four SS pairs built in load, from beam-medium, beam-straight, beam-thin and beam-wide.
	 */
	public static final class BeamSprites
	{
		public SpriteSequence medium;
		public SpriteSequence straight;
		public SpriteSequence thin;
		public SpriteSequence wide;
	}

	/**
	 * shotSprite is the SS pair shot-sprite.
	 */
	public static final class BulletAssets
	{
		public SpriteSequence shotSprite;
	}

	/**
	 * The factory subgroup exists from construction; load gives it the burst and aimed-shot
	 * sounds.
	 */
	public static final class BulletContext
	{
		public final BulletContextFactory factory = new BulletContextFactory();
	}

	public static final class BulletContextFactory
	{
		public SoundPlayer burstPool;
		public SoundPlayer repeatedAimedPool;
	}

	/**
	 * laser copies laserSprites.tallRegion, the laser-tall region.
	 */
	public static final class BulletFrames
	{
		public com.badlogic.gdx.graphics.g2d.o laser;
	}

	/**
	 * effects and sounds are filled in load; audio is filled in loadShots.
	 */
	public static final class BulletSystem
	{
		public final BulletSystemEffects effects = new BulletSystemEffects();
		public final BulletSystemSounds sounds = new BulletSystemSounds();
		/** The spell cards' sounds (spellcard3): the burst's spawn cue and the break cue; set by loadShots. */
		public final BulletSystemAudio audio = new BulletSystemAudio();
	}

	public static final class BulletSystemAudio
	{
		public SoundPlayer spawnSound, bgm;
	}

	/**
	 * burstEffect is gameSounds.burst, hitEffect gameSounds.hit, listeners gameSounds.spellEnd.
	 */
	public static final class BulletSystemEffects
	{
		public SoundPlayer burstEffect;
		public SoundPlayer hitEffect;
		public SoundPlayer listeners;
	}

	/**
	 * burst is burstShot, fire is fire, and tracker is the explode sound.
	 */
	public static final class BulletSystemSounds
	{
		public SoundPlayer burst;
		public SoundPlayer fire;
		public SoundPlayer tracker;
	}

	public static final class BulletTypes
	{
		public final BulletTypesStreams streams = new BulletTypesStreams();
	}

	/** The shot and break cues boss9's ring patterns read off the effects bank (effects.player). */
	public static final class SoundBankPlayer
	{
		/**
		 * defaultTexture is the ringBurst sound and sounds is spellBreak.
		 */
		public SoundPlayer defaultTexture;
		public SoundPlayer sounds;
	}

	/** The cues attack/pattern's directed shooters read off the loader (stageAssets.enemy): their bullets' charge and burst, and their death. */
	public static final class StageAssets
	{
		/**
		 * The enemy subgroup exists from construction; load gives it the charge, burst and
		 * explosion sounds.
		 */
		public final StageAssetsEnemy enemy = new StageAssetsEnemy();
	}

	public static final class StageAssetsEnemy
	{
		public SoundPlayer chargeEffect;
		public SoundPlayer burstEffect;
		public SoundPlayer explosion;
	}

	/** The explosion and the ring boss9's boss leaves at its defeat (defeatFx). */
	public static final class DefeatFx
	{
		/**
		 * explosion is clipAg and shockwave is clipA.
		 */
		public SpritePool explosion;
		public SpritePool shockwave;
	}

	/**
	 * breakSound is spellBreak, shared with effects.player.sounds and bulletSystem.audio.bgm;
	 * shotSound is streamShot.
	 */
	public static final class BulletTypesStreams
	{
		public SoundPlayer breakSound;
		public SoundPlayer shotSound;
	}

	/**
	 * All four are effect pools reused from elsewhere: finalTitle clipAg, finalSubtitle clipAh,
	 * scatter clipF, standard clipE.
	 */
	public static final class Cards
	{
		public SpritePool finalSubtitle;
		public SpritePool finalTitle;
		public SpritePool scatter;
		public SpritePool standard;
	}

	/**
	 * animation is the cell-glow region and sprite the cell region, both R wrappers.
	 */
	public static final class Cells
	{
		public com.badlogic.gdx.graphics.g2d.o animation;
		public com.badlogic.gdx.graphics.g2d.o sprite;
	}

	/**
	 * The three sounds are gameSounds' burstSound, chargeSound and shotSound; spellBanner is the
	 * whole music manager, a.music.
	 */
	public static final class Common
	{
		public SoundPlayer burstSound;
		public SoundPlayer chargeSound;
		public SoundPlayer shotSound;
		public MusicManager spellBanner;
	}

	/**
	 * defaults copies danmakuTextures.bullet1, so it is the same follower-bullet-1 sequence as
	 * danmakuTextures.left.
	 */
	public static final class Config
	{
		public SpriteSequence defaults;
		public final ConfigEffects effects = new ConfigEffects();
	}

	/**
	 * spellBanner is a.music; the three effects are gameSounds' spellSound, spell and spellCard.
	 */
	public static final class ConfigEffects
	{
		public MusicManager spellBanner;
		public SoundPlayer spellEffect;
		public SoundPlayer spellEffectB;
		public SoundPlayer spellEffectD;
	}

	/**
	 * burst is clipAg and flash clipAf.
	 */
	public static final class DeathArt
	{
		public SpritePool burst;
		public SpritePool flash;
	}

	/**
	 * Both subgroups exist from construction; flashes is filled in loadShots.
	 */
	public static final class EffectAssets
	{
		public final EffectAssetsSprites sprites = new EffectAssetsSprites();
		/** The flash sounds the boss patterns hand their burst (primary) and cross (secondary) flashes. */
		public final EffectAssetsFlashes flashes = new EffectAssetsFlashes();
	}

	/**
	 * bulletSprite, effectSprite and ownerSprite are sounds (bulletShot, flashSound, spark);
	 * chargeSprite is the clipG pool.
	 */
	public static final class EffectAssetsSprites
	{
		public SoundPlayer bulletSprite;
		public SpritePool chargeSprite;
		public SoundPlayer effectSprite;
		public SoundPlayer ownerSprite;
	}

	/**
	 * The orbs subgroup exists from construction; load fills it from the enemy cast.
	 */
	public static final class EnemyArt
	{
		public final EnemyArtOrbs orbs = new EnemyArtOrbs();
	}

	/**
	 * large and plain are cast.large and cast.orb; ringed is cast.ring, the same holder as
	 * shots.bullets.ringBody.
	 */
	public static final class EnemyArtOrbs
	{
		public AtlasHolder large;
		public AtlasHolder plain;
		public AtlasHolder ringed;
	}

	/**
	 * back and front copy backgrounds.finaleBack and finaleFront, clipAg and clipAh.
	 */
	public static final class EnemySpritesBackgrounds
	{
		public SpritePool back;
		public SpritePool front;
	}

	/**
	 * largeOrb copies orbs.basic right after orb-basic is read, so both are one wrapper.
	 */
	public static final class EnemySpritesBullets
	{
		public final EnemySpritesOrbs orbs = new EnemySpritesOrbs();
		/** ShotPatternSpell's body sprite (the basic orb). */
		public com.badlogic.gdx.graphics.g2d.o largeOrb;
	}

	/**
	 * bossMarker is the boss-marker region.
	 */
	public static final class EnemySpritesHud
	{
		public com.badlogic.gdx.graphics.g2d.o bossMarker;
	}

	/**
	 * large and medium come from laser-large and laser-medium; they are separate from the
	 * laserSprites regions.
	 */
	public static final class EnemySpritesLaser
	{
		public com.badlogic.gdx.graphics.g2d.o large;
		public com.badlogic.gdx.graphics.g2d.o medium;
	}

	/**
	 * main and glow copy orb.body and orb.glow, the player orb wrappers.
	 */
	public static final class EnemySpritesOrb
	{
		public com.badlogic.gdx.graphics.g2d.o glow;
		public com.badlogic.gdx.graphics.g2d.o main;
	}

	/**
	 * basic is read from orb-basic in load.
	 */
	public static final class EnemySpritesOrbs
	{
		public com.badlogic.gdx.graphics.g2d.o basic;
	}

	/**
	 * boss is the boss-overlay region.
	 */
	public static final class EnemySpritesOverlays
	{
		public com.badlogic.gdx.graphics.g2d.o boss;
	}

	/**
	 * halo is soundR, the same pool as regions.glow and effects.glow.
	 */
	public static final class EnemySpritesPulse
	{
		public SpritePool halo;
	}

	/**
	 * scale is clipA.
	 */
	public static final class Frames
	{
		public SpritePool scale;
	}

	/**
	 * burstClear is gameSounds.burst, radialClear ringBurst, defeat the defeat sound that
	 * effects.enemy.defeatCounter also takes.
	 */
	public static final class HolderEnemy
	{
		public SoundPlayer burstClear;
		public SoundPlayer defeat;
		public SoundPlayer radialClear;
	}

	/**
	 * releasePreset is the release sound and spawnPreset the spawn sound.
	 */
	public static final class HubPresets
	{
		public SoundPlayer releasePreset;
		public SoundPlayer spawnPreset;
	}

	/**
	 * Sixteen regions from the UI atlas: parts 1 to 7 from result-title-alternate-part-N and
	 * letters 1 to 9 from result-title-letter-N.
	 */
	public static final class ImagesResultTitle
	{
		public com.badlogic.gdx.graphics.g2d.o alternatePart1;
		public com.badlogic.gdx.graphics.g2d.o alternatePart2;
		public com.badlogic.gdx.graphics.g2d.o alternatePart3;
		public com.badlogic.gdx.graphics.g2d.o alternatePart4;
		public com.badlogic.gdx.graphics.g2d.o alternatePart5;
		public com.badlogic.gdx.graphics.g2d.o alternatePart6;
		public com.badlogic.gdx.graphics.g2d.o alternatePart7;
		public com.badlogic.gdx.graphics.g2d.o letter1;
		public com.badlogic.gdx.graphics.g2d.o letter2;
		public com.badlogic.gdx.graphics.g2d.o letter3;
		public com.badlogic.gdx.graphics.g2d.o letter4;
		public com.badlogic.gdx.graphics.g2d.o letter5;
		public com.badlogic.gdx.graphics.g2d.o letter6;
		public com.badlogic.gdx.graphics.g2d.o letter7;
		public com.badlogic.gdx.graphics.g2d.o letter8;
		public com.badlogic.gdx.graphics.g2d.o letter9;
	}

	/**
	 * background is a D background from result-window-background.
	 */
	public static final class ImagesWindow
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	/**
	 * theme starts at the boss theme; load also assigns the boss theme to music.boss.theme.
	 */
	public static final class MusicBoss
	{
		public NamedAlpha theme = GameConstants.BOSS_THEME;
	}

	/**
	 * tintA is the ringBurst sound and tintB the wave sound.
	 */
	public static final class MusicSpell
	{
		public SoundPlayer tintA;
		public SoundPlayer tintB;
	}

	/**
	 * flashSprite, haloSprite and sparkSprite are the flash, light and spark sounds.
	 */
	public static final class OverlayBulletSprites
	{
		public SoundPlayer flashSprite;
		public SoundPlayer haloSprite;
		public SoundPlayer sparkSprite;
	}

	public static final class Palette
	{
		public final PaletteTones tones = new PaletteTones();
	}

	/**
	 * accent is the clipG pool; primary and secondary are the burst and ringBurst sounds.
	 */
	public static final class PaletteTones
	{
		public SpritePool accent;
		public SoundPlayer primary;
		public SoundPlayer secondary;
	}

	/**
	 * The boss subgroup exists from construction.
	 */
	public static final class Palettes
	{
		public final PalettesBoss boss = new PalettesBoss();
	}

	/**
	 * The boss's sprite set, read at the sprite step of a boss's set-up (BossSpellPattern's
	 * setColors, BossActor's setColor), where the other bosses give sprites.bosses' sets.
	 */
	public static final class PalettesBoss
	{
		/**
		 * load assigns both in one chained statement, so primary and base are the same
		 * danmakuTextures.bosses.main holder.
		 */
		public AtlasHolder primary;
		public AtlasHolder base;
	}

	/**
	 * bulletSprite is soundB and finishSprite clipAk; load copies bossSprite from
	 * effects.bossExplosion, which by then is clipAg.
	 */
	public static final class PlayerSprites
	{
		public SpritePool bulletSprite;
		public SpritePool finishSprite;
		/** The effect a boss leaves where it is defeated (BossSpellSequence). */
		public SpritePool bossSprite;
	}

	public static final class Portraits
	{
		public final PortraitsBoss boss = new PortraitsBoss();
	}

	/**
	 * idle is the bosses' bossImage holder; loadShots copies it into modes.boss.MIXED.
	 */
	public static final class PortraitsBoss
	{
		public AtlasHolder idle;
	}

	/**
	 * standard is ui.scrollbarStyles.scrollbar, a different member from the
	 * scrollbarStyles.standard that textures.menu.scrollBar takes.
	 */
	public static final class ScrollStyles
	{
		public com.badlogic.gdx.h.a.b.k.a_2 standard;
	}

	/**
	 * cutIn is clipG and ring is the SS pair ring-sequence; bossIntro is one callback object per
	 * Sequences group.
	 */
	public static final class Sequences
	{
		public SpritePool cutIn;
		public SpriteSequence ring;
		/**
		 * The enemy-death cue as a death callback (addAction(Callback)), as the sibling spells call
		 * setDeathSound(assets.cues.enemyDeath) at this point of their set-up.
		 */
		public final com.symeto.SymeTo.enemy.attack.EnemyBase.Callback bossIntro = new com.symeto.SymeTo.enemy.attack.EnemyBase.Callback() {
			// The callback is built once with the group and reused for every enemy that fires it.
			@Override
			public void onEvent(com.symeto.SymeTo.enemy.attack.EnemyBase enemy) {
				// enemyDeath is read when the event fires, not when the callback was made, so the
				// callback plays whatever load left in cues.enemyDeath (gameSounds.deathSound).
				// While the field is unset it is null and the guard skips the sound. The volume is
				// the firing enemy's stage sfxVolume at that moment.
				if (enemy.assets.cues.enemyDeath != null) enemy.assets.cues.enemyDeath.play(enemy.stage.sfxVolume);
			}
		};
	}

	/**
	 * buttonScale is the select sound; scrollOffset keeps Java's default zero unless set
	 * elsewhere.
	 */
	public static final class SettingsUi
	{
		public SoundPlayer buttonScale;
		public float scrollOffset;
	}

	/**
	 * All four subgroups exist from construction; load fills each from the UI atlas.
	 */
	public static final class ShopAssets
	{
		public final ShopAssetsAnimations animations = new ShopAssetsAnimations();
		public final ShopAssetsButtons buttons = new ShopAssetsButtons();
		public final ShopAssetsFrame frame = new ShopAssetsFrame();
		public final ShopAssetsPanel panel = new ShopAssetsPanel();
	}

	/**
	 * useEffect is an A animation over use-effect.
	 */
	public static final class ShopAssetsAnimations
	{
		public a_2<o> useEffect;
	}

	/**
	 * useButton is a BS style from use-button.
	 */
	public static final class ShopAssetsButtons
	{
		public com.badlogic.gdx.h.a.b.a_2.a_3 useButton;
	}

	/**
	 * image is the item-frame region.
	 */
	public static final class ShopAssetsFrame
	{
		public com.badlogic.gdx.graphics.g2d.o image;
	}

	/**
	 * background is a D background from item-panel-background.
	 */
	public static final class ShopAssetsPanel
	{
		public com.badlogic.gdx.h.a.c.g background;
	}

	/**
	 * primary and secondary are SS pairs from shot-primary and shot-secondary.
	 */
	public static final class ShotTextures
	{
		public SpriteSequence primary;
		public SpriteSequence secondary;
	}

	/**
	 * needle is the needle region from the game atlas.
	 */
	public static final class Shots
	{
		public final ShotsBullets bullets = new ShotsBullets();
		public com.badlogic.gdx.graphics.g2d.o needle;
	}

	/**
	 * ringBody is cast.ring and streamBody cast.wave, which textures.enemies.waveCaster also
	 * takes.
	 */
	public static final class ShotsBullets
	{
		public AtlasHolder ringBody;
		public AtlasHolder streamBody;
	}

	/**
	 * line is the separator-line region from the UI atlas.
	 */
	public static final class SkinSeparators
	{
		public com.badlogic.gdx.graphics.g2d.o line;
	}

	/**
	 * load sets hitSpark and intro in one chained statement, so both are soundX, the pool that
	 * effects.shockwave and textures.hitSparkTexture also hold; spellTheme keeps the boss theme.
	 */
	public static final class SpellAssets
	{
		public SpritePool hitSpark;
		public NamedAlpha spellTheme = GameConstants.BOSS_THEME;

		/** The effect a spell boss plays at its end (timefreezer's setScene); set with hitSpark's kind. */
		public SpritePool intro;
	}

	/**
	 * Both keep the boss theme they get here.
	 */
	public static final class SpellCards
	{
		public NamedAlpha intro = GameConstants.BOSS_THEME;
		public NamedAlpha main = GameConstants.BOSS_THEME;
	}

	/**
	 * main is danmakuTextures.bosses.main.
	 */
	public static final class TextureBoss
	{
		public AtlasHolder main;
	}

	/**
	 * star is clipM, the same pool as circles.starCircle.
	 */
	public static final class TextureBullets
	{
		public SpritePool star;
	}

	/**
	 * ringCaster is cast.ringBoss, ringShooter cast.ringFairy, spreadCaster cast.caster (also
	 * fanCaster), spreadShooter cast.scatterFairy and cloverGlow cast.orbiter.
	 */
	public static final class TextureEnemies
	{
		public AtlasHolder cloverGlow;
		public AtlasHolder ringCaster;
		public AtlasHolder ringShooter;
		public AtlasHolder spreadCaster;
		public AtlasHolder spreadShooter;
		/** The pattern5 wave and aimed casters' sprite (the wave enemy). */
		public AtlasHolder waveCaster;
		/** The directed shooters' sprite (attack/pattern's stage script; the plain fairy). */
		public AtlasHolder diamond;
		/** The fan and cross spell casters (spellcard3); set by loadShots. */
		public AtlasHolder fanCaster;
		/** The ring-burst mid-boss (spellcard.pattern); set by loadShots. */
		public AtlasHolder midBoss;
	}

	/**
	 * large and small are the cast's largeFairy and smallFairy holders; largeFairy is also
	 * sprites.bodies.heavy.
	 */
	public static final class TextureFairies
	{
		public AtlasHolder large;
		public AtlasHolder small;
	}

	/**
	 * thin copies laserSprites.thinRegion.
	 */
	public static final class TrailFrames
	{
		public com.badlogic.gdx.graphics.g2d.o thin;
	}

	/**
	 * Both subgroups exist from construction.
	 */
	public static final class Tutorial
	{
		public final TutorialBalloon balloon = new TutorialBalloon();
		public final TutorialSlot slot = new TutorialSlot();
	}

	/**
	 * The four corner arrows and the hint are R regions from the UI atlas; background is a D from
	 * balloon-background.
	 */
	public static final class TutorialBalloon
	{
		public com.badlogic.gdx.graphics.g2d.o arrowBottomLeft;
		public com.badlogic.gdx.graphics.g2d.o arrowBottomRight;
		public com.badlogic.gdx.graphics.g2d.o arrowTopLeft;
		public com.badlogic.gdx.graphics.g2d.o arrowTopRight;
		public com.badlogic.gdx.h.a.c.g background;
		public com.badlogic.gdx.graphics.g2d.o hint;
	}

	/**
	 * frame is the slot-frame region.
	 */
	public static final class TutorialSlot
	{
		public com.badlogic.gdx.graphics.g2d.o frame;
	}

	/**
	 * charge is the charge sound and defeatCounter the defeat sound.
	 */
	public static final class SoundBankEnemy
	{
		public SoundPlayer charge;
		public SoundPlayer defeatCounter;
	}

	/**
	 * burstSound, ringSound and spellChannel are gameSounds' burstSound, ringShot and spell.
	 */
	public static final class SoundBankShots
	{
		public SoundPlayer burstSound;
		public SoundPlayer ringSound;
		public SoundPlayer spellChannel;
	}

	/**
	 * streak is clipV.
	 */
	public static final class SoundBankTrails
	{
		public SpritePool streak;
	}

	/** The spell enemies' death effect once their card is won (pattern5: set after the glow pulse). */
	public static final class Enabled
	{
		/**
		 * activated is clipAf.
		 */
		public SpritePool activated;
	}

	/**
	 * spellBanner is set to clipR in loadShots; panels and controls exist from construction.
	 */
	public static final class Hud
	{
		/** The spell card's banner effect, handed to the card as it starts. */
		public SpritePool spellBanner;
		public final HudPanels panels = new HudPanels();
		public final HudControls controls = new HudControls();
	}

	/** The play's tap blocker, which the menus switch on while a dialog is up; the play screen hands it in. */
	public static final class HudControls
	{
		public com.symeto.SymeTo.debug.WindowStack blocker;
	}

	/** A region that also carries the background region drawn under it (the fade overlay reads it). */
	public static final class OverlayRegion extends o
	{
		public o background;

		/**
		 * Package-private, so only code in this package builds one; Java requires the super call
		 * with the region before background is stored.
		 */
		OverlayRegion(o region, o background)
		{
			super(region);
			this.background = background;
		}
	}

	/** A region that also gives its size as width and height (the shots take their aspect from it). */
	public static final class SizedRegion extends o
	{
		public float width, height;

		/**
		 * Package-private; SR is the caller in this class.
		 */
		SizedRegion(o region)
		{
			// A null region here (a name findRegion did not find) makes construction throw,
			// because region.C is read on the next line.
			super(region);
			// width and height are copied from region.C and region.D once; later changes to those
			// fields are not reflected here.
			this.width = region.C;
			this.height = region.D;
		}
	}

	/**
	 * loadShots uses SR for the eight AssetRegions entries, each from its own name; for example,
	 * RING_BODY comes from ring-body.
	 */
	static SizedRegion SR(TextureAtlas atlas, String name) {
		return new SizedRegion(atlas.findRegion(name));
	}

	/** The shots' body and overlay regions, read as Assets.Regions.X. */
	public static final class AssetRegions
	{
		/**
		 * Each is an SR region, so each also carries width and height taken when loadShots ran.
		 */
		public SizedRegion GLOW_BODY, GLOW_OVERLAY, DOT_BODY, DOT_OVERLAY, BURST_BODY, BURST_OVERLAY, RING_BODY, RING_OVERLAY;
	}

	/** The laser glow and the warning marks (small, medium, large; normal and reverse), read as Assets.Sprites.X. */
	public static final class AssetSprites
	{
		/**
		 * GLOW is a plain R wrapper from laser-glow.
		 */
		public o GLOW;
		/**
		 * loadShots assigns all six the same pool, effects.targetMarker; reassigning one field
		 * later leaves the other five unchanged.
		 */
		public SpritePool WARNING_SMALL_NORMAL, WARNING_SMALL_REVERSE, WARNING_MEDIUM_NORMAL, WARNING_MEDIUM_REVERSE, WARNING_LARGE_NORMAL, WARNING_LARGE_REVERSE;
	}

	/** The ring wave's body and end cap. */
	public static final class Circle
	{
		/**
		 * base and cap come from circle-base and circle-cap.
		 */
		public o base, cap;
	}

	/** The shooters' regions by kind. */
	public static final class Shooters
	{
		/**
		 * Each shooter region is read by its dashed name, such as sideFlipped from
		 * shooter-side-flipped.
		 */
		public o side, sideFlipped, fan, reverse, aimed, wave;
	}

	/** Orb regions: the body and its glow, core and halo, spark. */
	public static final class Orbs
	{
		/**
		 * loadShots fills body, glow, core, halo and spark on a.orbs from orb-body to orb-spark;
		 * the Orbs held by Bullets gets basic from orb-basic.
		 */
		public o body, glow, core, halo, spark, basic;
	}

	public static final class Rings
	{
		/**
		 * outline is the ring-outline region.
		 */
		public o outline;
	}

	public static final class Overlays
	{
		/**
		 * soft is the overlay-soft region.
		 */
		public o soft;
		public o laserBeam, laserWarning;
		/** The circle a spellcard4 card leaves when it falls (setEffect); set by loadShots. */
		public com.symeto.SymeTo.sound.SpritePool spellCircle;
	}

	/**
	 * The orbs subgroup exists from construction; orb is read from bullet-orb.
	 */
	public static final class Bullets
	{
		public final Orbs orbs = new Orbs();
		/** The orb drawn on the bullets that circle a spell card's shots. */
		public o orb;
	}

	/** See GameAssets.drops. */
	public static final class Drops
	{
		/**
		 * power is clipAf.
		 */
		public SpritePool power;
	}

	/** See GameAssets.boss. */
	public static final class BossSpellRegions
	{
		/**
		 * spell and burst are the boss-spell and boss-burst regions.
		 */
		public o spell, burst;
	}

	/** See GameAssets.misc. */
	public static final class Misc
	{
		/**
		 * marker is clipR.
		 */
		public SpritePool marker;
	}

	/** The seal rings a teleporting boss spawns. */
	public static final class Seals
	{
		/**
		 * loadShots gives outerRing effects.ring (clipA) and, in one chained statement, all three
		 * inner rings effects.ringFlash (clipB).
		 */
		public SpritePool outerRing, innerRingA, innerRingB, innerRingC;
	}

	/** The enemy bullets' plain and upgraded orb. */
	public static final class EnemyOrbs
	{
		/**
		 * normal and upgraded come from orb-normal and orb-upgraded.
		 */
		public o normal, upgraded;
	}

	/** The HUD sounds the spell cards play with their muzzle flashes (read as sceneFactory.ui.hud.X). */
	public static final class SceneUi
	{
		public final SceneHud hud = new SceneHud();
	}

	public static final class SceneHud
	{
		/**
		 * smallSpark and largeSpark are gameSounds' small and large sounds; scoreCounter is bonus.
		 */
		public SoundPlayer smallSpark, largeSpark;
		/** The bonus cue a spell enemy plays when it falls and its score is counted. */
		public SoundPlayer scoreCounter;
	}

	/** The play area, as the enemies read the layer they are drawn in. */
	public static final class Area
	{
		/**
		 * The bounds subgroup exists from construction.
		 */
		public final AreaBounds bounds = new AreaBounds();
	}

	/**
	 * playfield starts at GameConstants.LAYER_ENEMIES when the group is made; load does not change
	 * it.
	 */
	public static final class AreaBounds
	{
		/** The layer of the enemies on the playfield. */
		public int playfield = GameConstants.LAYER_ENEMIES;
	}

	/** The laser regions: the beam's repeated body and its end cap. */
	public static final class LaserAtlas
	{
		/**
		 * The beam subgroup exists from construction.
		 */
		public final LaserBeam beam = new LaserBeam();
	}

	public static final class LaserBeam
	{
		/**
		 * body comes from laser-beam-body and tip from laser-beam-tip.
		 */
		public o body, tip;
	}

	/**
	 * characterInfo is the popup sound.
	 */
	public static final class HudPanels
	{
		public SoundPlayer characterInfo;
	}

	/** The spell enemies' sprites (pattern5 sets one right after clearing its pattern). */
	public static final class Tables
	{
		public final TablesSpells spells = new TablesSpells();
	}

	/**
	 * spellS is cast.spiralBoss and spellT cast.ringBoss.
	 */
	public static final class TablesSpells
	{
		public AtlasHolder spellS;
		public AtlasHolder spellT;
	}

	/** The entries that point at shaders; run after ShaderLoader.compileShaders, which fills them. */
	public static void linkShaders(GameAssets a)
	{
		// Each line copies the reference present now. If linkShaders ran before compileShaders,
		// these four entries would keep the earlier values even after compiling. defaultShader
		// ends as alphaShader; thresholdShader and effects.resultOverlay both end as
		// textureCutShader.
		a.shaders.defaultShader = a.shaders.alphaShader;
		a.shaders.thresholdShader = a.shaders.textureCutShader;
		a.textures.leftGlow = a.shaders.colorAnimationShader;
		a.effects.resultOverlay = a.shaders.textureCutShader;
	}

	/**
	 * Runs as two blocks and then loadShots. Within them, a line that copies another entry has to
	 * stay below the line that sets that entry, or it takes the earlier value. Most sprites and
	 * effects come from game and most menu pieces from ui, though warning-banner is read from game
	 * and sparkle from ui.
	 */
	public static void load(GameAssets a, TextureAtlas game, TextureAtlas ui)
	{
		// danmakuTextures.enemies is read here and again through cast below, so it has to be
		// filled before load runs; these three entries become those same holders.
		a.atlases.enemies.fairy = a.danmakuTextures.enemies.fairy;
		a.atlases.enemies.orb = a.danmakuTextures.enemies.orb;
		a.atlases.enemies.spirit = a.danmakuTextures.enemies.spirit;
		// portrait becomes the same object as dialogs.jsonData.
		a.dialogs.portrait = a.dialogs.jsonData;
		a.danmakuTextures.arrows.faster = BS(ui,"arrow-faster-button");
		a.danmakuTextures.arrows.slower = BS(ui,"arrow-slower-button");
		// A chained assignment: one SS call builds the follower-bullet-1 pair, and bullet1 and
		// left both point at it, so a change through either name shows in the other.
		// config.defaults later copies bullet1 and joins them.
		a.danmakuTextures.bullet1 = a.danmakuTextures.left = SS(game,"follower-bullet-1");
		// Same for follower-bullet-2, which bullet2 and right share.
		a.danmakuTextures.bullet2 = a.danmakuTextures.right = SS(game,"follower-bullet-2");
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
		// line and spawnLine both copy lineRegion, which load never assigns, so it has to be set
		// before load runs.
		a.danmakuTextures.line = a.danmakuTextures.lineRegion;
		a.danmakuTextures.shotUnderlay = R(game,"shot-underlay");
		a.danmakuTextures.spawnLine = a.danmakuTextures.lineRegion;
		a.danmakuTextures.striker.body = R(game,"striker-body");
		// white is the same object as effectSprites.spriteF, which defaultImage also copies
		// further down.
		a.danmakuTextures.white = a.effectSprites.spriteF;
		a.achievementSkin.icons.unlocked = R(ui,"achievement-unlocked-icon");
		a.achievementSkin.lines.bottom = R(ui,"achievement-line-bottom");
		a.achievementSkin.lines.top = R(ui,"achievement-line-top");
		a.animations.background = R(ui,"animation-background");
		// bossEntrance reads boss-entrance and boss-entrance-death through AH.
		a.animations.bossEntrance = AH(game,"boss-entrance");
		a.animations.enemies.burst = a.danmakuTextures.enemies.burstFairy;
		a.animations.enemies.scatter = a.danmakuTextures.enemies.scatter;
		// animations.spell.charge and animations.charge (two lines down) are one clipK pool;
		// sparkle is clipAf and defeatBurst is clipAg.
		a.animations.spell.charge = a.effects.clipK;
		a.animations.sparkle = a.effects.clipAf;
		a.animations.defeatBurst = a.effects.clipAg;
		a.animations.charge = a.effects.clipK;
		a.animations.spell.release = a.effects.soundT;
		a.animations.standby.loop = AH(game,"boss-standby");
		// frames reuses the hourglass animation from ui.loadingAnimations, and tabBackground the
		// UI tab style.
		a.atlas.regions.frames = a.ui.loadingAnimations.hourglass;
		a.atlas.tabs.tabBackground = a.ui.backgrounds.tabBackground;
		a.auras.circle = a.effects.clipQ;
		a.auras.ring = a.effects.clipR;
		// Map holders are shared by number: holder09 backs defaultLayer and primary here, and
		// later themes.practice and fonts.shopTheme.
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
		a.backgrounds.nebula = a.mapAssets.holder33;
		a.bossTextures.orbInner = a.effects.clipAk;
		a.bossTextures.orbOuter = a.effects.clipAl;
		a.bubbles.region = R(game,"bubble");
		a.cache.bossSprite = a.danmakuTextures.bosses.bossSprite;
		// The chain makes primary and base one holder, danmakuTextures.bosses.main, which
		// textures.bosses.boss7 and textures.boss.main take as well.
		a.palettes.boss.primary = a.palettes.boss.base = a.danmakuTextures.bosses.main;
		// The miko regionMap becomes the default portrait here and the characters preview and
		// registry defaults a few lines down, one map for all three.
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
		// d.d.d takes the miko holder itself, the same one images.characters.miko takes.
		a.d.d.d = a.danmakuTextures.humans.miko;
		a.data.characters.preview = a.danmakuTextures.humans.miko.regionMap;
		a.data.registry.defaults = a.danmakuTextures.humans.miko.regionMap;
		a.deathEffects.burst = a.effects.clipAg;
		a.deathEffects.shards = a.effects.soundH;
		// boss copies burst, so this line stays below the one that sets burst; placed above it,
		// boss would keep the value burst had before load.
		a.deathEffects.boss = a.deathEffects.burst;
		// The diamond back and overlay are read as two plain regions, not as one SS pair.
		a.diamond.primary = R(game,"diamond-back");
		a.diamond.secondary = R(game,"diamond-overlay");
		a.effectTextures.warningLine = R(game,"warning-line");
		a.ellipses.medium = SS(game,"ellipse-medium");
		a.ellipses.narrow = SS(game,"ellipse-narrow");
		a.ellipses.wide = SS(game,"ellipse-wide");
		a.endings.clearBackground = a.effects.clipZ;
		a.endings.clearForeground = a.effects.clipY;
		a.enemySprites.basic.sprite = a.danmakuTextures.monsters.enemy1;
		a.followers.left = SS(game,"follower-left");
		a.followers.right = SS(game,"follower-right");
		// fxSprite is clipAf, the pool shared by animations.sparkle, regions.flashRegion,
		// deathArt.flash, enabled.activated and drops.power.
		a.fxSprite = a.effects.clipAf;
		a.glowSprites.damageGlow = R(game,"damage-glow");
		a.hazards.holeCore = a.effects.clipAq;
		a.hazards.holeRim = a.effects.clipV;
		a.host.display.region = R(game,"transition");
		// blank goes through D, so it is held as a g; levelIcon goes through R.
		a.icons.set.blank = D(ui,"blank-level-icon");
		a.icons.set.levelIcon = R(ui,"level-icon");
		a.images.backgrounds.dialog = D(ui,"dialog-background");
		a.images.backgrounds.panel = D(ui,"panel-background");
		a.images.buttons.accept = BS(ui,"accept-button");
		a.images.buttons.decline = BS(ui,"decline-button");
		// Characters already loaded in danmakuTextures are copied as they are; the rest go through
		// AH, which reads the dashed name's directional frames and its -death frames, as
		// bomb-thrower and bomb-thrower-death.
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
		// redMaid comes from monsters, unlike the other copied characters, which come from humans.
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
		// The scroll tick is shared with ui.buttonStyles.scrollSound.
		a.input.menu.scrollListener = a.sounds.uiSounds.scrollPaneTick;
		a.laserSprites.diagonalRegion = R(game,"laser-diagonal");
		a.laserSprites.tallRegion = R(game,"laser-tall");
		a.laserSprites.thinRegion = R(game,"laser-thin");
		// Height comes from com.badlogic.gdx.i.b.c() and width from b(). They are stored as plain
		// floats, so a later change at the source is not seen here, and loadShots derives
		// layout.center from the values taken now.
		a.layout.height = com.badlogic.gdx.i.b.c();
		a.layout.width = com.badlogic.gdx.i.b.b();
		a.orb.body = R(game,"player-orb");
		a.orb.glow = R(game,"player-orb-glow");
		a.panelBackgrounds.background.style = a.ui.panels.background;
		// flowerPoints is shared by paths.spiral, pointSets.flower, points.center and
		// pointSets.bossFace; laserShootingPoints goes to pointsSource.
		a.paths.spiral = a.points.flowerPoints;
		a.pointSets.flower = a.points.flowerPoints;
		a.pointsSource.points = a.points.laserShootingPoints;
		// glow and glowRegion are both the soundR pool, which effects.glow and sprites.pulse.halo
		// also take.
		a.regions.fadeRegion = a.effects.clipD;
		a.regions.flashRegion = a.effects.clipAf;
		a.regions.glow = a.effects.soundR;
		a.regions.glowRegion = a.effects.soundR;
		a.regions.plainRegion = a.effects.clipA;
		a.regions.pulseRegion = a.effects.clipB;
		a.regions.shadowRegion = a.effects.soundS;
		a.regions.trailRegion = a.effects.clipV;
		// holder03 serves as scenes.bossArena, textures.bossHeader and mapAssets.battleBackground.
		a.scenes.bossArena = a.mapAssets.holder03;
		a.textures.bossHeader = a.mapAssets.holder03;
		a.scenes.midway = a.mapAssets.holder10;
		a.scenes.ring = a.mapAssets.holder28;
		a.scenes.sequence = a.mapAssets.holder32;
		a.scenes.spiral = a.mapAssets.holder04;
		// scrollPanes takes the whole scrollbarStyles group, not one style.
		a.scrollPanes = a.ui.scrollbarStyles;
		a.shapes.line = R(ui,"line");
		// showCharacters is switched on each time load runs.
		a.showCharacters = true;
		a.slots.fadingBullet = R(game,"fading-bullet");
		a.spellTextures.magicCircle = a.effects.clipK;
		// levelTab and levels share holder07, practice takes holder09 and topShooter holder33.
		a.themes.achievements = a.mapAssets.holder08;
		a.themes.characters = a.mapAssets.holder06;
		a.themes.levelTab = a.mapAssets.holder07;
		a.themes.levels = a.mapAssets.holder07;
		a.themes.others = a.mapAssets.holder12;
		a.themes.practice = a.mapAssets.holder09;
		a.themes.replay = a.mapAssets.holder05;
		a.themes.topShooter = a.mapAssets.holder33;
		// warning-banner is read from the game atlas through D, and the stripe beside it through
		// R.
		a.warning.banners.background = D(game,"warning-banner");
		a.warning.stripes.stripe = R(game,"warning-stripe");
		a.renderAssets.backdrop.texture = R(game,"hud-backdrop");
		// The three burst sizes are separate regions. defaultImage and primary then copy spriteF
		// and spriteB, which must already be set when load runs.
		a.effectSprites.burstBig = R(game,"burst-big");
		a.effectSprites.burstMedium = R(game,"burst-medium");
		a.effectSprites.burstSmall = R(game,"burst-small");
		a.effectSprites.defaultImage = a.effectSprites.spriteF;
		a.effectSprites.hitCount = R(game,"hit-count");
		a.effectSprites.hitCountOverlay = R(game,"hit-count-overlay");
		a.effectSprites.primary = a.effectSprites.spriteB;
		// points.center is pointed at the flower points and points.top at the arc bomb points.
		a.points.center = a.points.flowerPoints;
		a.points.top = a.points.arcBombPoints;
		// openingBackground and plains both become holder13, the holder of backgrounds.firstStage,
		// stageBackground and effects.stage.
		a.mapAssets.battleBackground = a.mapAssets.holder03;
		a.mapAssets.castle = a.mapAssets.holder11;
		a.mapAssets.openingBackground = a.mapAssets.holder13;
		a.mapAssets.plains = a.mapAssets.holder13;
		// The localization group receives sounds, D backgrounds, BS styles and rank images, each
		// rank image read by name from the UI atlas.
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
		// music is gameSounds.music; sound is the aimed-shot sound, also
		// bulletContext.factory.repeatedAimedPool.
		a.localization.resources.music = a.sounds.gameSounds.music;
		a.localization.resources.sound = a.sounds.gameSounds.aimedShot;
		// skin becomes the same object as localization.bundle.
		a.localization.skin = a.localization.bundle;
		a.localization.standard.dialogStyle = a.ui.highlights.dialogStyle;
		a.localization.standard.hotbarStyle = BS(ui,"hotbar-button");
		// backdrop and the glows take noise textures from masks; leftGlow and rightGlow are both
		// noiseTexture4, and sweep takes sounds.flash.
		a.shaders.backdrop = a.masks.noiseTexture2;
		a.shaders.centerGlow = a.masks.noiseTexture5;
		a.shaders.leftGlow = a.masks.noiseTexture4;
		a.shaders.rightGlow = a.masks.noiseTexture4;
		a.shaders.sweep = a.sounds.flash;
		// Each frame gets its own EmptyAnimation built from null, so topFrame and bottomFrame are
		// separate objects.
		a.textures.topFrame = new com.symeto.SymeTo.Utils.effects.EmptyAnimation(null);
		a.textures.bottomFrame = new com.symeto.SymeTo.Utils.effects.EmptyAnimation(null);
		a.textures.ringTexture = SS(game,"ring-texture");
		a.laserAtlas.beam.body = R(game,"laser-beam-body");
		a.laserAtlas.beam.tip = R(game,"laser-beam-tip");
		// menuIcon is an A animation over the menu-icon regions.
		a.ui.animations.menuIcon = A(ui,"menu-icon");
		a.ui.buttonStyles.scrollSound = a.sounds.uiSounds.scrollPaneTick;
		a.ui.iconAtlas.reward = R(ui,"reward-icon");
		// Both tip icons carry the _EN suffix in their names; Off reads the width-fit image and On
		// the height-fit one.
		a.ui.tipIcons.screenProportionOff = R(ui,"tip-screen-proportion-width-fit_EN");
		a.ui.tipIcons.screenProportionOn = R(ui,"tip-screen-proportion-height-fit_EN");
		// The four actors use N, so they keep the n type their fields declare.
		a.ui.actors.primary = N(ui,"actor-primary");
		a.ui.actors.quaternary = N(ui,"actor-quaternary");
		a.ui.actors.secondary = N(ui,"actor-secondary");
		a.ui.actors.tertiary = N(ui,"actor-tertiary");
		a.ui.atlas.adsIcon = A(ui,"ads-icon");
		a.ui.atlas.charactersTexture = a.ui.iconAtlas.allCharactersIcon;
		a.ui.atlas.coinTexture = a.ui.iconAtlas.coinIcon;
		a.ui.atlas.eraseAdsTexture = a.ui.iconAtlas.noAdsIcon;
		a.ui.atlas.pixel = a.ui.solidTextures.whiteTexture;
		a.ui.common.background = D(ui,"common-background");
		a.ui.dialogs.linkBackground = BS(ui,"link-background");
		a.ui.dialogs.tipBackground = BS(ui,"tip-background");
		// Spacing, the level tab margin and padding become the int 10, and the two paddings below
		// the float 10f.
		a.ui.layout.spacing = 10;
		a.ui.margins.levelTab = 10;
		a.ui.menu.buttonStyle = a.ui.buttonStyles.menuButton1;
		a.ui.metrics.padding = 10;
		a.ui.paddings.achievements = 10f;
		a.ui.paddings.levels = 10f;
		a.ui.regions.backdrop = R(ui,"backdrop");
		a.ui.slider.standard = a.ui.sliderStyles.baseSettings;
		a.ui.tables.panel.background = D(ui,"panel-background");
		// buttonBackground and slotBackground are uiSounds sounds; only scrollBackground is a
		// drawn background.
		a.ui.theme.buttonBackground = a.sounds.uiSounds.buttonClickNeutral;
		a.ui.theme.scrollBackground = D(ui,"scroll-background");
		a.ui.theme.slotBackground = a.sounds.uiSounds.replayClick;
		// bossExplosion is clipAg, bossFade clipAh, defeatFlash clipAk and defeatRing clipAl.
		// playerSprites.bossSprite copies bossExplosion further down, so this line has to come
		// first.
		a.effects.bossExplosion = a.effects.clipAg;
		a.effects.bossFade = a.effects.clipAh;
		a.effects.defeatFlash = a.effects.clipAk;
		a.effects.defeatRing = a.effects.clipAl;
		a.effects.explosions.small = a.sounds.gameSounds.explosion;
		// ring and ringFlash are clipA and clipB; loadShots hands ring to seals.outerRing and
		// ringFlash to the three inner seals.
		a.effects.ring = a.effects.clipA;
		a.effects.ringFlash = a.effects.clipB;
		a.effects.ringRegion = R(game,"ring-region");
		a.effects.shockwave = a.effects.soundX;
		// A new Color object is built from Color.a, so spawnFlash is not the shared static itself.
		a.effects.spawnFlash = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.a);
		// specialCast and spellBurst are both soundT, the same pool as animations.spell.release;
		// visuals.boss and loadShots' sprites copy them later.
		a.effects.specialCast = a.effects.soundT;
		a.effects.spellBurst = a.effects.soundT;
		a.effects.stage = a.mapAssets.holder13;
		a.effects.textures.chargeLarge = a.effects.clipG;
		a.effects.textures.chargeSmall = a.effects.clipH;
		a.effects.trail = a.effects.soundZ;
		// Aliases inside gameSounds: landSound, returnSound and vanishSound become crash, warp and
		// teleportSound.
		a.sounds.gameSounds.landSound = a.sounds.gameSounds.crash;
		a.sounds.gameSounds.returnSound = a.sounds.gameSounds.warp;
		a.sounds.gameSounds.vanishSound = a.sounds.gameSounds.teleportSound;
		// These sounds entries take effect pools: clipAk, clipAl, clipAg and clipAh.
		a.sounds.defeatBlast = a.effects.clipAk;
		a.sounds.defeatCry = a.effects.clipAl;
		a.sounds.explosion = a.effects.clipAg;
		a.sounds.explosionEcho = a.effects.clipAh;
		a.sounds.release = a.sounds.gameSounds.release;
		// bullet and glow become spriteLowerA and spriteLowerB of the same group.
		a.bulletSprites.bullet = a.bulletSprites.spriteLowerA;
		a.bulletSprites.glow = a.bulletSprites.spriteLowerB;
		a.textures.bosses.boss7 = a.danmakuTextures.bosses.main;
		a.textures.bosses.petalBoss = a.danmakuTextures.bosses.mainForm;
		// burst and burstGlow are read here and copied into atlas.bulletFrame and atlas.glowFrame
		// right after, so both groups share those two wrappers.
		a.textures.burst = R(game,"burst");
		a.textures.burstGlow = R(game,"burst-glow");
		a.atlas.bulletFrame = a.textures.burst;
		a.atlas.glowFrame = a.textures.burstGlow;
		// Of these five buttons, only upgrade is built here, with BS.
		a.textures.buttons.highlight = a.ui.highlights.windowStyle;
		a.textures.buttons.normal = a.ui.buttonStyles.normalButton;
		a.textures.buttons.toggle = a.ui.checkboxStyles.standardToggle;
		a.textures.buttons.twitter = a.ui.buttonStyles.twitterButton;
		a.textures.buttons.upgrade = BS(ui,"upgrade-button");
		// counterIcon and, later, lifeIcon are both ui.smallFont; goBackIcon, textures.buttonFont
		// and fonts.largeButtonFont take ui.buttonFont.
		a.textures.counterIcon = a.ui.smallFont;
		a.textures.dialogs.screenFitBackground = a.ui.panels.background;
		a.textures.effects.ringLarge = a.effects.clipB;
		a.textures.effects.ringSmall = a.effects.clipC;
		a.textures.effects.spark = a.sounds.gameSounds.spark;
		a.textures.effects.trail = a.effects.clipV;
		a.textures.goBackIcon = a.ui.buttonFont;
		// backButton uses the negative click, button the neutral click and levelButton the stage
		// click.
		a.textures.menu.backButton = a.sounds.uiSounds.buttonClickNegative;
		a.textures.menu.button = a.sounds.uiSounds.buttonClickNeutral;
		a.textures.menu.levelButton = a.sounds.uiSounds.stageClick;
		a.textures.menu.scrollBar = a.ui.scrollbarStyles.standard;
		// mirror-ring and mirror-ring-glow, like ring and ring-glow and shot and shot-glow below,
		// are read as pairs of plain regions.
		a.textures.mirrorRing = R(game,"mirror-ring");
		a.textures.mirrorRingGlow = R(game,"mirror-ring-glow");
		a.textures.particles.sparkle = R(ui,"sparkle");
		// The nine mission regions are named mission-part-colour, as frameBlue from
		// mission-frame-blue.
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
		// trace gets AH's walking frames and its trace-death frames.
		a.textures.trace = AH(game,"trace");
		// Groups added for the closure's spells, stages and menus.
		SoundManager.GameSounds gs = a.sounds.gameSounds;
		// cast, like gs just above, is a local shorthand read once; every entry below that takes
		// cast.x holds whatever danmakuTextures.enemies held at this point.
		EnemySprites.EnemyCast cast = a.danmakuTextures.enemies;
		a.animations.boss.chargeUp = a.effects.clipK;
		// ring, spiral and standard come from ringFairy, spiral and fairy in the cast.
		a.animations.enemies.ring = cast.ringFairy;
		a.animations.enemies.spiral = cast.spiral;
		a.animations.enemies.standard = cast.fairy;
		a.atlas.pages.effects = a.effects.clipK;
		// palette and regions take the high and middle shot sounds.
		a.atlas.pages.palette = gs.shotHigh;
		a.atlas.pages.regions = gs.shotMid;
		a.auras.charge = a.effects.clipK;
		a.backgrounds.shop = R(ui,"shop-background");
		// Each beam width is its own SS pair, as beam-thin-back and beam-thin-overlay.
		a.beams.medium = SS(game,"beam-medium");
		a.beams.straight = SS(game,"beam-straight");
		a.beams.thin = SS(game,"beam-thin");
		a.beams.wide = SS(game,"beam-wide");
		a.bulletAssets.shotSprite = SS(game,"shot-sprite");
		// gameSounds.burst goes to the bullet factory here and to bulletSystem, stageAssets,
		// effects.textures, palette.tones and patterns.enemy below.
		a.bulletContext.factory.burstPool = gs.burst;
		a.bulletContext.factory.repeatedAimedPool = gs.aimedShot;
		// laser copies tallRegion, set earlier from laser-tall.
		a.bulletFrames.laser = a.laserSprites.tallRegion;
		a.bulletSystem.effects.burstEffect = gs.burst;
		a.bulletSystem.effects.hitEffect = gs.hit;
		a.bulletSystem.effects.listeners = gs.spellEnd;
		a.bulletSystem.sounds.burst = gs.burstShot;
		a.bulletSystem.sounds.fire = gs.fire;
		a.bulletSystem.sounds.tracker = gs.explode;
		// The streams' break sound is spellBreak, the same sound as effects.player.sounds and
		// bulletSystem.audio.bgm.
		a.bulletTypes.streams.breakSound = gs.spellBreak;
		a.bulletTypes.streams.shotSound = gs.streamShot;
		// explosion here is gameSounds.explosion, also effects.explosions.small and burst.
		a.stageAssets.enemy.chargeEffect = gs.charge;
		a.stageAssets.enemy.burstEffect = gs.burst;
		a.stageAssets.enemy.explosion = gs.explosion;
		// shooterCue is gameSounds.appear, the same sound as cues.appear.
		a.sounds.shooterCue = gs.appear;
		a.effects.player.defaultTexture = gs.ringBurst;
		a.effects.player.sounds = gs.spellBreak;
		// The cards reuse effect pools: finalTitle clipAg, finalSubtitle clipAh, scatter clipF and
		// standard clipE.
		a.cards.finalSubtitle = a.effects.clipAh;
		a.cards.finalTitle = a.effects.clipAg;
		a.cards.scatter = a.effects.clipF;
		a.cards.standard = a.effects.clipE;
		// cell and cell-glow are read as plain regions.
		a.cells.animation = R(game,"cell-glow");
		a.cells.sprite = R(game,"cell");
		a.common.burstSound = gs.burstSound;
		a.common.chargeSound = gs.chargeSound;
		a.common.shotSound = gs.shotSound;
		// spellBanner in common and in config.effects are both the whole music manager, a.music.
		a.common.spellBanner = a.music;
		// defaults copies bullet1, so config.defaults, danmakuTextures.bullet1 and
		// danmakuTextures.left are one sequence.
		a.config.defaults = a.danmakuTextures.bullet1;
		a.config.effects.spellBanner = a.music;
		a.config.effects.spellEffect = gs.spellSound;
		a.config.effects.spellEffectB = gs.spell;
		a.config.effects.spellEffectD = gs.spellCard;
		// enemyDeath, set here to deathSound, is the sound Sequences.bossIntro plays.
		a.cues.appear = gs.appear;
		a.cues.enemyDeath = gs.deathSound;
		a.cues.timeout = a.effects.clipAh;
		a.cues.victory = a.effects.clipY;
		a.deathArt.burst = a.effects.clipAg;
		a.deathArt.flash = a.effects.clipAf;
		a.deathEffects.radial = a.effects.clipAk;
		// bulletSprite, effectSprite and ownerSprite are sounds; chargeSprite is the clipG pool.
		a.effectAssets.sprites.bulletSprite = gs.bulletShot;
		a.effectAssets.sprites.chargeSprite = a.effects.clipG;
		a.effectAssets.sprites.effectSprite = gs.flashSound;
		a.effectAssets.sprites.ownerSprite = gs.spark;
		// The bullet overlay sprites are the flash, light and spark sounds.
		a.effectSprites.bulletSprites.flashSprite = gs.flashSound;
		a.effectSprites.bulletSprites.haloSprite = gs.light;
		a.effectSprites.bulletSprites.sparkSprite = gs.spark;
		// From here to the trails the effects group gains aliases that loadShots reads (aura,
		// burst, deathBurst, deathEffect, deathFlash, glow, laserHitCore, muzzleFlash, smallHit,
		// spark, sparkCore, targetMarker), so these lines have to run before loadShots.
		a.effects.alert = gs.alert;
		a.effects.aura = a.effects.clipQ;
		a.effects.burst = a.effects.clipAk;
		a.effects.confetti = a.effects.clipZ;
		a.effects.deathBurst = a.effects.clipAg;
		a.effects.deathEffect = a.effects.clipAh;
		a.effects.deathFlash = a.effects.clipAf;
		a.effects.enemy.charge = gs.charge;
		a.effects.enemy.defeatCounter = gs.defeat;
		a.effects.explosions.burst = gs.explosion;
		a.effects.explosions.flash = gs.flashSound;
		// In this run of effects entries, flash is the one read from the atlas.
		a.effects.flash = R(game,"flash");
		a.effects.glow = a.effects.soundR;
		a.effects.laserHitCore = a.effects.soundY;
		a.effects.muzzleFlash = a.effects.clipE;
		a.effects.muzzleFlashCore = a.effects.clipF;
		a.effects.ringCue = gs.ringShot;
		a.effects.shotCue = gs.shot;
		a.effects.shots.burstSound = gs.burstSound;
		a.effects.shots.ringSound = gs.ringShot;
		a.effects.shots.spellChannel = gs.spell;
		a.effects.smallHit = a.effects.soundB;
		a.effects.spark = a.effects.soundB;
		a.effects.sparkCore = a.effects.soundC;
		a.effects.targetMarker = a.effects.soundU;
		a.effects.textures.burstFlash = gs.burst;
		a.effects.textures.rayFlash = gs.laserFire;
		a.effects.textures.spawnFlash = gs.spawn;
		a.effects.trails.streak = a.effects.clipV;
		// blue and spellGlow share the fairy holder; red and spellBurst share the burstFairy
		// holder.
		a.enemies.fairies.blue = cast.fairy;
		a.enemies.fairies.red = cast.burstFairy;
		a.enemies.fairies.spellGlow = cast.fairy;
		a.enemies.fairies.spellBurst = cast.burstFairy;
		// fairy, fairy-strong and fairy-halo are plain regions.
		a.enemies.fairy.halo = R(game,"fairy-halo");
		a.enemies.fairy.normal = R(game,"fairy");
		a.enemies.fairy.strong = R(game,"fairy-strong");
		// plain is cast.orb, and ringed is cast.ring, the same ring holder as
		// shots.bullets.ringBody.
		a.enemyArt.orbs.large = cast.large;
		a.enemyArt.orbs.plain = cast.orb;
		a.enemyArt.orbs.ringed = cast.ring;
		// shopTheme copies backgrounds.defaultLayer, which is holder09 by now.
		a.fonts.bannerFont = a.ui.titleFont;
		a.fonts.highlightFont = a.ui.font;
		a.fonts.shopTheme = a.backgrounds.defaultLayer;
		a.fonts.largeButtonFont = a.ui.buttonFont;
		// activated takes clipAf and frames.scale clipA.
		a.enabled.activated = a.effects.clipAf;
		a.frames.scale = a.effects.clipA;
		a.hud.panels.characterInfo = gs.popup;
		a.images.divider = R(ui,"divider");
		// The result title parts 1 to 7 and letters 1 to 9 are read one by one from the UI atlas.
		a.images.resultTitle.alternatePart1 = R(ui,"result-title-alternate-part-1");
		a.images.resultTitle.alternatePart2 = R(ui,"result-title-alternate-part-2");
		a.images.resultTitle.alternatePart3 = R(ui,"result-title-alternate-part-3");
		a.images.resultTitle.alternatePart4 = R(ui,"result-title-alternate-part-4");
		a.images.resultTitle.alternatePart5 = R(ui,"result-title-alternate-part-5");
		a.images.resultTitle.alternatePart6 = R(ui,"result-title-alternate-part-6");
		a.images.resultTitle.alternatePart7 = R(ui,"result-title-alternate-part-7");
		a.images.resultTitle.letter1 = R(ui,"result-title-letter-1");
		a.images.resultTitle.letter2 = R(ui,"result-title-letter-2");
		a.images.resultTitle.letter3 = R(ui,"result-title-letter-3");
		a.images.resultTitle.letter4 = R(ui,"result-title-letter-4");
		a.images.resultTitle.letter5 = R(ui,"result-title-letter-5");
		a.images.resultTitle.letter6 = R(ui,"result-title-letter-6");
		a.images.resultTitle.letter7 = R(ui,"result-title-letter-7");
		a.images.resultTitle.letter8 = R(ui,"result-title-letter-8");
		a.images.resultTitle.letter9 = R(ui,"result-title-letter-9");
		// window.background uses D with result-window-background.
		a.images.window.background = D(ui,"result-window-background");
		// resultSubtitle and resultTitle, two lines down, take clipZ and clipY, the endings pools.
		a.localization.presets.releasePreset = gs.release;
		a.localization.presets.spawnPreset = gs.spawn;
		a.localization.resultSubtitle = a.effects.clipZ;
		a.localization.resultTitle = a.effects.clipY;
		// music.boss.theme is set to the boss theme constant on every load.
		a.music.boss.theme = GameConstants.BOSS_THEME;
		// tintA is the ringBurst sound, also palette.tones.secondary, patterns.enemy.radialClear
		// and effects.player.defaultTexture; tintB is gameSounds.wave.
		a.music.spell.tintA = gs.ringBurst;
		a.music.spell.tintB = gs.wave;
		// accent is the clipG pool, while primary and secondary are sounds.
		a.palette.tones.accent = a.effects.clipG;
		a.palette.tones.primary = gs.burst;
		a.palette.tones.secondary = gs.ringBurst;
		// defeat is gameSounds.defeat, the sound effects.enemy.defeatCounter also takes.
		a.patterns.enemy.burstClear = gs.burst;
		a.patterns.enemy.defeat = gs.defeat;
		a.patterns.enemy.radialClear = gs.ringBurst;
		// bossSprite, two lines down, copies effects.bossExplosion, already set to clipAg.
		a.playerSprites.bulletSprite = a.effects.soundB;
		a.playerSprites.finishSprite = a.effects.clipAk;
		a.playerSprites.bossSprite = a.effects.bossExplosion;
		// flash copies spellBurst and entranceAction copies specialCast, both soundT.
		a.visuals.boss.flash = a.effects.spellBurst;
		a.visuals.boss.entranceAction = a.effects.specialCast;
		// idle is the bosses' bossImage holder; loadShots copies it into modes.boss.MIXED, so this
		// line has to run first.
		a.portraits.boss.idle = a.danmakuTextures.bosses.bossImage;
		a.regions.region = SS(game,"region-sequence");
		// clipR also backs auras.ring, textures.ringOuter, textures.shipOverlay, hud.spellBanner
		// and misc.marker.
		a.scenes.spellCard = a.effects.clipR;
		a.scrollStyles.standard = a.ui.scrollbarStyles.scrollbar;
		a.sequences.cutIn = a.effects.clipG;
		a.sequences.ring = SS(game,"ring-sequence");
		// Four SS pairs under sounds, from clip-shot, shot-high, shot-low and shot-mid.
		a.sounds.clip = SS(game,"clip-shot");
		a.sounds.shotHigh = SS(game,"shot-high");
		a.sounds.shotLow = SS(game,"shot-low");
		a.sounds.shotMid = SS(game,"shot-mid");
		// buttonScale is the select sound.
		a.settings.ui.buttonScale = a.sounds.uiSounds.select;
		a.shapes.disc = R(game,"disc");
		// useEffect is an A animation, useButton a BS style, the frame a plain region and the
		// panel a D background, all from the UI atlas.
		a.shopAssets.animations.useEffect = A(ui,"use-effect");
		a.shopAssets.buttons.useButton = BS(ui,"use-button");
		a.shopAssets.frame.image = R(ui,"item-frame");
		a.shopAssets.panel.background = D(ui,"item-panel-background");
		a.shotTextures.primary = SS(game,"shot-primary");
		a.shotTextures.secondary = SS(game,"shot-secondary");
		// streamBody is cast.wave, which textures.enemies.waveCaster also takes.
		a.shots.bullets.ringBody = cast.ring;
		a.shots.bullets.streamBody = cast.wave;
		a.shots.needle = R(game,"needle");
		// The chain makes hitSpark and intro one pool, soundX, also effects.shockwave and
		// textures.hitSparkTexture.
		a.spellAssets.hitSpark = a.spellAssets.intro = a.effects.soundX;
		// The finale pools are copied from backgrounds, set near the start of load.
		a.sprites.backgrounds.back = a.backgrounds.finaleBack;
		a.sprites.backgrounds.front = a.backgrounds.finaleFront;
		// orb-basic is read here and copied to largeOrb; loadShots reads the same name again into
		// a separate wrapper for bullets.orbs.basic.
		a.sprites.bullets.orbs.basic = R(game,"orb-basic");
		a.sprites.bullets.largeOrb = a.sprites.bullets.orbs.basic;
		a.sprites.chargeFrames = a.effects.clipK;
		a.sprites.familiars.small = R(game,"familiar-small");
		a.sprites.hud.bossMarker = R(game,"boss-marker");
		a.sprites.laser.large = R(game,"laser-large");
		a.sprites.laser.medium = R(game,"laser-medium");
		// sprites.orb copies the player orb wrappers from orb, so both groups hold the same two
		// objects.
		a.sprites.orb.glow = a.orb.glow;
		a.sprites.orb.main = a.orb.body;
		a.sprites.overlays.boss = R(game,"boss-overlay");
		// petal, spark, streak and wisp are SS pairs; loadShots copies sprites.spark into
		// textures.spark.
		a.sprites.petal = SS(game,"petal");
		a.sprites.pulse.halo = a.effects.soundR;
		a.sprites.spark = SS(game,"spark");
		a.sprites.streak = SS(game,"streak");
		a.sprites.trail = R(game,"trail");
		a.sprites.wisp = SS(game,"wisp");
		// flare copies glowTexture right after it is built, so both are one sequence.
		a.textures.beam = SS(game,"beam");
		a.textures.beamTexture = SS(game,"beam-texture");
		a.textures.chargeFlash = a.effects.clipG;
		a.textures.coreFlashTexture = a.effects.clipAf;
		a.textures.glowTexture = SS(game,"glow-texture");
		a.textures.flare = a.textures.glowTexture;
		a.textures.hitSparkTexture = a.effects.soundX;
		a.textures.lifeIcon = a.ui.smallFont;
		a.textures.laserTexture = SS(game,"laser-texture");
		a.textures.planet = a.effects.clipB;
		a.textures.planetRing = a.effects.clipC;
		a.textures.ringInner = a.effects.clipQ;
		a.textures.ringOuter = a.effects.clipR;
		// warpMarkerTexture is soundU, the pool effects.targetMarker takes and loadShots spreads
		// to icons.marker and the six warning sprites.
		a.textures.warpMarkerTexture = a.effects.soundU;
		// ringBoss also backs textures.enemies.ringCaster, enemies.casters.ringBurst and
		// textures.enemies.midBoss.
		a.tables.spells.spellS = cast.spiralBoss;
		a.tables.spells.spellT = cast.ringBoss;
		a.textures.boss.main = a.danmakuTextures.bosses.main;
		a.textures.bodyFont = a.ui.bodyFont;
		a.textures.bossAuraTexture = a.effects.clipQ;
		a.textures.bullets.star = a.effects.clipM;
		a.textures.burstLarge = a.effects.clipAg;
		a.textures.burstSmall = a.effects.clipAh;
		a.textures.buttonFont = a.ui.buttonFont;
		// Here defeatFlash is clipAf and defeatRing clipA, while effects.defeatFlash and
		// effects.defeatRing are clipAk and clipAl: the same names in two groups hold different
		// pools.
		a.textures.defeatFlash = a.effects.clipAf;
		a.textures.defeatRing = a.effects.clipA;
		a.defeatFx.explosion = a.effects.clipAg;
		a.defeatFx.shockwave = a.effects.clipA;
		a.textures.enemies.cloverGlow = cast.orbiter;
		a.textures.enemies.ringCaster = cast.ringBoss;
		a.textures.enemies.ringShooter = cast.ringFairy;
		// spreadCaster is cast.caster, which loadShots also gives textures.enemies.fanCaster;
		// diamond is the plain fairy holder.
		a.textures.enemies.spreadCaster = cast.caster;
		a.textures.enemies.spreadShooter = cast.scatterFairy;
		a.textures.enemies.waveCaster = cast.wave;
		a.textures.enemies.diamond = cast.fairy;
		a.textures.explosion = a.effects.clipAg;
		// largeFairy also becomes sprites.bodies.heavy in loadShots.
		a.textures.fairies.large = cast.largeFairy;
		a.textures.fairies.small = cast.smallFairy;
		a.textures.shipOverlay = a.effects.clipR;
		a.textures.titleFont = a.ui.titleFont;
		// thin copies thinRegion, set from laser-thin earlier.
		a.trailFrames.thin = a.laserSprites.thinRegion;
		// turret-heavy and turret-light are plain regions.
		a.turret.heavy = R(game,"turret-heavy");
		a.turret.light = R(game,"turret-light");
		// The tutorial pieces come from the UI atlas: arrows, hint and slot frame through R, the
		// background through D.
		a.tutorial.balloon.arrowBottomLeft = R(ui,"balloon-arrow-bottom-left");
		a.tutorial.balloon.arrowBottomRight = R(ui,"balloon-arrow-bottom-right");
		a.tutorial.balloon.arrowTopLeft = R(ui,"balloon-arrow-top-left");
		a.tutorial.balloon.arrowTopRight = R(ui,"balloon-arrow-top-right");
		a.tutorial.balloon.background = D(ui,"balloon-background");
		a.tutorial.balloon.hint = R(ui,"balloon-hint");
		a.tutorial.slot.frame = R(ui,"slot-frame");
		// primary, secondary and the page style are built with BS.
		a.ui.buttonStyles.primary = BS(ui,"primary-button");
		a.ui.buttonStyles.secondary = BS(ui,"secondary-button");
		a.ui.page = BS(ui,"page-button");
		a.ui.separators.line = R(ui,"separator-line");
		a.ui.theme.pressCue = a.sounds.uiSounds.clickSound;
		// loadShots runs last because it copies layout sizes and many effects entries that the
		// lines above have just set.
		loadShots(a, game);
	}

	/** The shot, orb and effect entries the boss patterns read; the named effect pools are set above. */
	static void loadShots(GameAssets a, TextureAtlas game)
	{
		// center gets half of width and half of height as load stored them; with a width of 720
		// and a height of 1280 that is 360 and 640.
		a.layout.center.a(a.layout.width / 2f, a.layout.height / 2f);
		a.pointSets.bossFace = a.points.flowerPoints;
		a.shapes.ring = R(game,"ring-shape");
		// Spell deaths copy deathBurst (clipAg) and deathFlash (clipAf).
		a.spell.explosionEffect = a.effects.deathBurst;
		a.spell.flashEffect = a.effects.deathFlash;
		// marker copies targetMarker, the soundU pool.
		a.icons.marker = a.effects.targetMarker;
		// From effects aliases set in load: aura clipQ, flash clipE, flareOuter soundR, flareInner
		// soundC, burstOuter clipAk, burstInner soundY.
		a.regions.aura = a.effects.aura;
		a.regions.flash = a.effects.muzzleFlash;
		a.regions.flareOuter = a.effects.glow;
		a.regions.flareInner = a.effects.sparkCore;
		a.regions.burstOuter = a.effects.burst;
		a.regions.burstInner = a.effects.laserHitCore;
		// Eight SR regions, each recording its size now; a name the game atlas lacks makes SR
		// throw here.
		a.Regions.GLOW_BODY = SR(game,"glow-body");
		a.Regions.GLOW_OVERLAY = SR(game,"glow-overlay");
		a.Regions.DOT_BODY = SR(game,"dot-body");
		a.Regions.DOT_OVERLAY = SR(game,"dot-overlay");
		a.Regions.BURST_BODY = SR(game,"burst-body");
		a.Regions.BURST_OVERLAY = SR(game,"burst-overlay");
		a.Regions.RING_BODY = SR(game,"ring-body");
		a.Regions.RING_OVERLAY = SR(game,"ring-overlay");
		// The chains below give all six warning fields the single targetMarker pool.
		a.Sprites.GLOW = R(game,"laser-glow");
		a.Sprites.WARNING_SMALL_NORMAL = a.Sprites.WARNING_MEDIUM_NORMAL = a.Sprites.WARNING_LARGE_NORMAL = a.effects.targetMarker;
		a.Sprites.WARNING_SMALL_REVERSE = a.Sprites.WARNING_MEDIUM_REVERSE = a.Sprites.WARNING_LARGE_REVERSE = a.effects.targetMarker;
		// circle-base and circle-cap, then the six shooter regions, each read from its dashed
		// name.
		a.circle.base = R(game,"circle-base");
		a.circle.cap = R(game,"circle-cap");
		a.shooters.side = R(game,"shooter-side");
		a.shooters.sideFlipped = R(game,"shooter-side-flipped");
		a.shooters.fan = R(game,"shooter-fan");
		a.shooters.reverse = R(game,"shooter-reverse");
		a.shooters.aimed = R(game,"shooter-aimed");
		a.shooters.wave = R(game,"shooter-wave");
		// The orb-basic region goes to bullets.orbs.basic further down, a separate wrapper from
		// sprites.bullets.orbs.basic.
		a.orbs.body = R(game,"orb-body");
		a.orbs.glow = R(game,"orb-glow");
		a.orbs.core = R(game,"orb-core");
		a.orbs.halo = R(game,"orb-halo");
		a.orbs.spark = R(game,"orb-spark");
		a.rings.outline = R(game,"ring-outline");
		a.overlays.soft = R(game,"overlay-soft");
		a.bullets.orbs.basic = R(game,"orb-basic");
		// outerRing is the clipA pool; the chain gives all three inner rings the clipB pool.
		a.seals.outerRing = a.effects.ring;
		a.seals.innerRingA = a.seals.innerRingB = a.seals.innerRingC = a.effects.ringFlash;
		// hitSpark is soundB, chargeFlare and burstGlow soundR, burstCore and auraCore soundC,
		// auraGlow clipQ, and spellTitle and bossCutin soundT.
		a.sprites.hitSpark = a.effects.spark;
		a.sprites.chargeFlare = a.effects.glow;
		a.sprites.burstGlow = a.effects.glow;
		a.sprites.burstCore = a.effects.sparkCore;
		a.sprites.auraGlow = a.effects.aura;
		a.sprites.auraCore = a.effects.sparkCore;
		a.sprites.spellTitle = a.effects.spellBurst;
		a.sprites.bossCutin = a.effects.specialCast;
		// orb-normal and orb-upgraded are the enemy bullets' orbs.
		a.sprites.orbs.normal = R(game,"orb-normal");
		a.sprites.orbs.upgraded = R(game,"orb-upgraded");
		// The boss body and its three rings are SS pairs, as boss-outer-ring-back and
		// boss-outer-ring-overlay.
		a.sprites.body = SS(game,"boss-body");
		a.sprites.innerRing = SS(game,"boss-inner-ring");
		a.sprites.middleRing = SS(game,"boss-middle-ring");
		a.sprites.outerRing = SS(game,"boss-outer-ring");
		// hitSpark and bulletSpark are both soundB (through spark and smallHit); burst is clipAk.
		a.effectSprites.hitSpark = a.effects.spark;
		a.effectSprites.bulletSpark = a.effects.smallHit;
		a.effectSprites.burst = a.effects.burst;
		// popLarge is clipAg, popSmall soundB and smoke clipAh; spinner is a region.
		a.effects.popLarge = a.effects.deathBurst;
		a.effects.popSmall = a.effects.smallHit;
		a.effects.smoke = a.effects.deathEffect;
		a.effects.spinner = R(game,"spinner");
		// small, large and bonus come from gameSounds.
		a.sceneUi.hud.smallSpark = a.sounds.gameSounds.small;
		a.sceneUi.hud.largeSpark = a.sounds.gameSounds.large;
		a.sceneUi.hud.scoreCounter = a.sounds.gameSounds.bonus;
		// spellBanner is clipR; drops.power is clipAf; the boss regions and bullet orb are read
		// from the game atlas.
		a.hud.spellBanner = a.effects.clipR;
		a.bullets.orb = R(game,"bullet-orb");
		a.drops.power = a.effects.clipAf;
		a.boss.spell = R(game,"boss-spell");
		a.boss.burst = R(game,"boss-burst");
		a.misc.marker = a.effects.clipR;
		// loadingScreen gets a new EmptyAnimation built from null.
		a.loadingScreen = new com.symeto.SymeTo.Utils.effects.EmptyAnimation(null);
		// textures.spark copies sprites.spark, and shotAssets.spark copies textures.spark a few
		// lines on, so all three hold one SS pair.
		a.textures.spark = a.sprites.spark;
		a.ui.centerStyle = a.effects.clipAf;
		// primary is the burst sound and secondary the flash sound.
		a.effectAssets.flashes.primary = a.sounds.gameSounds.burst;
		a.effectAssets.flashes.secondary = a.sounds.gameSounds.flashSound;
		// The four arrows and the glow are read from the game atlas.
		a.images.arrows.left = R(game,"arrow-left");
		a.images.arrows.right = R(game,"arrow-right");
		a.images.arrows.up = R(game,"arrow-up");
		a.images.arrows.down = R(game,"arrow-down");
		a.images.glow = R(game,"glow");
		a.textures.rewards.shine = R(game,"reward-shine");
		a.effects.ambient = a.effects.clipA;
		// value takes ringShot and ring takes ring.
		a.table.entry.value = a.sounds.gameSounds.ringShot;
		a.table.entry.ring = a.sounds.gameSounds.ring;
		a.shotAssets.spark = a.textures.spark;
		// Inside gameSounds, clear becomes finish and applause becomes reward, the sound the six
		// bonus items use.
		a.sounds.gameSounds.clear = a.sounds.gameSounds.finish;
		a.sounds.gameSounds.applause = a.sounds.gameSounds.reward;
		// spellCircle in effects and overlays is clipAk (through effects.burst); finalSpellCircle
		// is clipAg.
		a.effects.spellCircle = a.effects.burst;
		a.effects.finalSpellCircle = a.effects.deathBurst;
		a.overlays.spellCircle = a.effects.burst;
		// flower is the petal-overlay region.
		a.shapes.flower = R(game,"petal-overlay");
		// ringBurst and, further down, midBoss are the ringBoss holder; fanCaster is the caster
		// holder.
		a.enemies.casters.ringBurst = a.danmakuTextures.enemies.ringBoss;
		// spawnSound is smallShot and bgm is spellBreak.
		a.bulletSystem.audio.spawnSound = a.sounds.gameSounds.smallShot;
		a.bulletSystem.audio.bgm = a.sounds.gameSounds.spellBreak;
		a.textures.enemies.fanCaster = a.danmakuTextures.enemies.caster;
		// circle is the magic-circle region.
		a.spellEffects.circle = R(game,"magic-circle");
		// standard is fairy, heavy largeFairy and alternate burstFairy.
		a.sprites.bodies.standard = a.danmakuTextures.enemies.fairy;
		a.sprites.bodies.heavy = a.danmakuTextures.enemies.largeFairy;
		a.sprites.bodies.alternate = a.danmakuTextures.enemies.burstFairy;
		a.textures.enemies.midBoss = a.danmakuTextures.enemies.ringBoss;
		// MIXED copies portraits.boss.idle and stage3 copies backgrounds.pattern3 (holder17); both
		// depend on load's earlier lines having set those entries.
		a.modes.boss.MIXED = a.portraits.boss.idle;
		a.backgrounds.stage3 = a.backgrounds.pattern3;
	}

	/** See EffectAssets.flashes. */
	public static final class EffectAssetsFlashes
	{
		/**
		 * primary is gameSounds.burst and secondary gameSounds.flashSound, set in loadShots.
		 */
		public SoundPlayer primary, secondary;
	}

	/** See Images.arrows: one arrow per direction. */
	public static final class ImagesArrows
	{
		/**
		 * All four come from arrow-left, arrow-right, arrow-up and arrow-down in the game atlas.
		 */
		public o left, right, up, down;
	}

	/** The reward popup's shine, read as textures.rewards. */
	public static final class TextureRewards
	{
		/**
		 * shine is the reward-shine region.
		 */
		public o shine;
	}

	/** The boss patterns' shot sprites, read as loader.shotAssets. */
	public static final class ShotAssets
	{
		/**
		 * spark is the same SS pair as sprites.spark and textures.spark.
		 */
		public SpriteSequence spark;
	}

	/** The spell effects' sounds, read as loader.table.entry. */
	public static final class EffectTable
	{
		/**
		 * The entry subgroup exists from construction.
		 */
		public final EffectTableEntry entry = new EffectTableEntry();
	}

	public static final class EffectTableEntry
	{
		/**
		 * value is ringShot and ring is ring, set in loadShots.
		 */
		public SoundPlayer value, ring;
		/** The spiral spell's cast sound (SpiralTask's castEffects); not yet assigned where the entry is loaded. */
		public SoundPlayer spiralSet;
	}

	/** The boss effects the petal spell ends play on the boss (visuals.boss.flash, events.boss.entranceAction). */
	public static final class BossVisuals
	{
		/**
		 * The boss subgroup exists from construction.
		 */
		public final BossVisualsBoss boss = new BossVisualsBoss();
	}

	public static final class BossVisualsBoss
	{
		/**
		 * flash and entranceAction both end as soundT, copied from effects.spellBurst and
		 * effects.specialCast.
		 */
		public SpritePool flash, entranceAction;
	}

	/** The spell cards' magic circle, read as loader.spellEffects. */
	public static final class SpellCircle
	{
		/**
		 * circle is the magic-circle region.
		 */
		public o circle;
	}

	/** The boss sprite modes, read as resources.modes.boss.X. */
	public static final class Modes
	{
		/**
		 * The boss subgroup exists from construction.
		 */
		public final ModesBoss boss = new ModesBoss();
	}

	public static final class ModesBoss
	{
		/**
		 * MIXED is the same holder as portraits.boss.idle.
		 */
		public AtlasHolder MIXED;
	}

	/** The boss's tracks, read as assets.spells: the stage's before the boss and the boss's own. */
	public static final class SpellTracks
	{
		/**
		 * Both keep the themes they get here; load does not assign them.
		 */
		public NamedAlpha opening = GameConstants.STAGE_THEME;
		public NamedAlpha main = GameConstants.BOSS_THEME;
	}
}
