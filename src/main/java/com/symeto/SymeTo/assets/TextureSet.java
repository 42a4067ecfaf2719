package com.symeto.SymeTo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * The title flash: a sweep shader and the mask texture it sweeps over. queue only fills the
 * manager's queue; resolve takes both from the manager after loading and hands the mask to the
 * sound group, which the title screen reads it from.
 */
public final class TextureSet {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public final ContentSets.TextureBosses bosses = new ContentSets.TextureBosses();
    public com.badlogic.gdx.graphics.g2d.o burst;
    public com.badlogic.gdx.graphics.g2d.o burstGlow;
    public final ContentSets.TextureButtons buttons = new ContentSets.TextureButtons();
    public com.badlogic.gdx.graphics.g2d.BitmapFont counterIcon;
    public final ContentSets.TextureDialogs dialogs = new ContentSets.TextureDialogs();
    public final ContentSets.TextureEffects effects = new ContentSets.TextureEffects();
    public com.badlogic.gdx.graphics.g2d.BitmapFont goBackIcon;
    public final ContentSets.TextureMenu menu = new ContentSets.TextureMenu();
    public com.badlogic.gdx.graphics.g2d.o mirrorRing;
    public com.badlogic.gdx.graphics.g2d.o mirrorRingGlow;
    public final ContentSets.TextureParticles particles = new ContentSets.TextureParticles();
    public final ContentSets.TextureRegions regions = new ContentSets.TextureRegions();
    public com.badlogic.gdx.graphics.g2d.o ring;
    public com.badlogic.gdx.graphics.g2d.o ringGlow;
    public final ContentSets.TextureShapes shapes = new ContentSets.TextureShapes();
    public com.badlogic.gdx.graphics.g2d.o shot;
    public com.badlogic.gdx.graphics.g2d.o shotGlow;
    public final ContentSets.TextureSounds sounds = new ContentSets.TextureSounds();
    public final ContentSets.TextureSprites sprites = new ContentSets.TextureSprites();
    public com.symeto.SymeTo.Utils.AtlasHolder trace;
    public final ContentSets.TextureBoss boss = new ContentSets.TextureBoss();
    public final ContentSets.TextureBullets bullets = new ContentSets.TextureBullets();
    public final ContentSets.TextureEnemies enemies = new ContentSets.TextureEnemies();
    public final ContentSets.TextureFairies fairies = new ContentSets.TextureFairies();
    public com.symeto.SymeTo.sound.SpritePool bossAuraTexture, burstLarge, burstSmall, defeatFlash, defeatRing, explosion, shipOverlay;
    public com.badlogic.gdx.graphics.g2d.BitmapFont bodyFont, buttonFont, lifeIcon, titleFont;
    final AssetManager assetManager;

    public ShaderProgram flash;
    /** In-game regions under the names the stages read them by; set by resolveRegions after loading. */
    public com.badlogic.gdx.graphics.g2d.o aura, background, bossEntrance, bossOverlay, cast, charge, chargeTexture, clearBadge, clouds, cutIn, empty, glow, magicCircle, orbit, scoreIcon, separator, spellBackground, stageBackground, starfield, trail, white;
    /** The stage overlay region; its background is the region the fade overlay fills the screen with. */
    public ContentSets.OverlayRegion overlay;
    /** The level select's left sweep program (set by ContentSets.linkShaders after compiling). */
    public ShaderProgram leftGlow;
    /** The level select's top and bottom frame effects; set by ContentSets.load. */
    public com.symeto.SymeTo.Utils.effects.Animation topFrame, bottomFrame;
    /** Sprite pairs and effect pools the stages read among these regions; set by ContentSets.load. */
    public com.symeto.SymeTo.Utils.SpriteSequence spark, beam, beamTexture, glowTexture, laserTexture, ringTexture;
    public com.symeto.SymeTo.sound.SpritePool chargeFlash, coreFlashTexture, hitSparkTexture, planet, planetRing, ringInner, ringOuter, warpMarkerTexture;

    /** Region groups the HUD, tutorial and result panels read; set by resolveRegions after loading. */
    public Tutorial tutorial;
    public Panels panels;
    public Meter meter;
    public ScreenFit screenFit;
    public Results results;
    public Frames frames;
    public Intro intro;
    public Icons icons;
    public Dialog dialog;
    public Hotbar hotbar;
    public Animations animations;

    static com.badlogic.gdx.h.a.c.g drawable(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas, String name) {
        return new com.badlogic.gdx.h.a.c.n(atlas.findRegion(name));
    }

    /** Tutorial marker, pointer, label background and the good-move icon. */
    public static final class Tutorial {
        public com.badlogic.gdx.graphics.g2d.o enemyMarker, pointer, goodIcon;
        public com.badlogic.gdx.h.a.c.g labelBackground;
    }

    /** Panel divider, thumbnail frame and the message and upgrade backgrounds. */
    public static final class Panels {
        public com.badlogic.gdx.graphics.g2d.o divider, frame;
        public com.badlogic.gdx.h.a.c.g background, upgrade;
    }

    /** MP meter bar, usage bar and frame. */
    public static final class Meter {
        public com.badlogic.gdx.graphics.g2d.o bar, usage;
        public com.badlogic.gdx.h.a.c.g frame;
    }

    /** Screen-fit choice images in English and Japanese. */
    public static final class ScreenFit {
        public com.badlogic.gdx.graphics.g2d.o fitOn, fitOnJapanese, fitOff, fitOffJapanese;
    }

    /** Result banners in English and Japanese. */
    public static final class Results {
        public com.badlogic.gdx.graphics.g2d.o banner, bannerJapanese;
    }

    public static final class Frames {
        public com.badlogic.gdx.graphics.g2d.o upgrade;
    }

    public static final class Intro {
        public com.badlogic.gdx.graphics.g2d.o gauge;
    }

    public static final class Icons {
        public com.badlogic.gdx.graphics.g2d.o twitter;
    }

    public static final class Dialog {
        public com.badlogic.gdx.graphics.g2d.o sunburst;
    }

    public static final class Hotbar {
        public com.badlogic.gdx.graphics.g2d.o flash;
    }

    public static final class Animations {
        public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> frames;
    }

    static final String FLASH_SHADER = "shaders/flash.vert";
    static final String FLASH_MASK = "images/masks/flash-mask.png";

    public TextureSet(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /** ShaderProgramLoader takes the .frag file of the same name next to the .vert file. */
    public final void queue() {
        assetManager.load(FLASH_SHADER, ShaderProgram.class);
        assetManager.load(FLASH_MASK, m.class);
    }

    public final void resolve(SoundManager sounds) {
        flash = assetManager.get(FLASH_SHADER, ShaderProgram.class);
        sounds.flash = assetManager.get(FLASH_MASK, m.class);
    }

    /** Looks each region up by name in the in-game atlas; findRegion gives null for a name the atlas lacks. */
    public final void resolveRegions(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas) {
        aura = atlas.findRegion("aura");
        background = atlas.findRegion("background");
        bossEntrance = atlas.findRegion("boss-entrance");
        bossOverlay = atlas.findRegion("boss-overlay");
        cast = atlas.findRegion("cast");
        charge = atlas.findRegion("charge");
        chargeTexture = atlas.findRegion("charge-texture");
        clearBadge = atlas.findRegion("clear-badge");
        clouds = atlas.findRegion("clouds");
        cutIn = atlas.findRegion("cut-in");
        empty = atlas.findRegion("empty");
        glow = atlas.findRegion("glow");
        magicCircle = atlas.findRegion("magic-circle");
        orbit = atlas.findRegion("orbit");
        overlay = new ContentSets.OverlayRegion(atlas.findRegion("overlay"), atlas.findRegion("overlay-background"));
        scoreIcon = atlas.findRegion("score-icon");
        separator = atlas.findRegion("separator");
        spellBackground = atlas.findRegion("spell-background");
        stageBackground = atlas.findRegion("stage-background");
        starfield = atlas.findRegion("starfield");
        trail = atlas.findRegion("trail");
        white = atlas.findRegion("white");
        tutorial = new Tutorial();
        tutorial.enemyMarker = atlas.findRegion("tutorial-enemy-marker");
        tutorial.pointer = atlas.findRegion("tutorial-pointer");
        tutorial.goodIcon = atlas.findRegion("tutorial-good-icon");
        tutorial.labelBackground = drawable(atlas, "tutorial-label-background");
        panels = new Panels();
        panels.divider = atlas.findRegion("panel-divider");
        panels.frame = atlas.findRegion("panel-frame");
        panels.background = drawable(atlas, "panel-background");
        panels.upgrade = drawable(atlas, "upgrade-panel");
        meter = new Meter();
        meter.bar = atlas.findRegion("meter-bar");
        meter.usage = atlas.findRegion("meter-usage");
        meter.frame = drawable(atlas, "meter-frame");
        screenFit = new ScreenFit();
        screenFit.fitOn = atlas.findRegion("screen-fit-on");
        screenFit.fitOnJapanese = atlas.findRegion("screen-fit-on-ja");
        screenFit.fitOff = atlas.findRegion("screen-fit-off");
        screenFit.fitOffJapanese = atlas.findRegion("screen-fit-off-ja");
        results = new Results();
        results.banner = atlas.findRegion("result-banner");
        results.bannerJapanese = atlas.findRegion("result-banner-ja");
        frames = new Frames();
        frames.upgrade = atlas.findRegion("upgrade-frame");
        intro = new Intro();
        intro.gauge = atlas.findRegion("intro-gauge");
        icons = new Icons();
        icons.twitter = atlas.findRegion("twitter-icon");
        dialog = new Dialog();
        dialog.sunburst = atlas.findRegion("sunburst");
        hotbar = new Hotbar();
        hotbar.flash = atlas.findRegion("hotbar-flash");
        animations = new Animations();
        animations.frames = new com.badlogic.gdx.graphics.g2d.a_2<>(60f, atlas.b("replay-animation"), com.badlogic.gdx.graphics.g2d.a_2.a_3.c);
    }

    /** Queues a stage's track in the music group, as the stages do from addCreator. */
    public final void add(com.symeto.SymeTo.Utils.NamedAlpha track) {
        ((GameAssets) assetManager).music.preloadTrack(track);
    }

    /** The flare FlowerSpell grows where a hairpin shot bursts: the glow texture. */
    public com.symeto.SymeTo.Utils.SpriteSequence flare;
    /** The reward popup's textures (the shine behind the badge). */
    public final ContentSets.TextureRewards rewards = new ContentSets.TextureRewards();
    /** The boss arena background boss9's stage shows (the boss rush map); set by ContentSets. */
    public com.symeto.SymeTo.Utils.EffectQueue bossHeader;
}
