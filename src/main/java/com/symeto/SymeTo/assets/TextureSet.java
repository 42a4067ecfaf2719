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
    final AssetManager assetManager;

    public ShaderProgram flash;
    /** In-game regions under the names the stages read them by; set by resolveRegions after loading. */
    public com.badlogic.gdx.graphics.g2d.o aura, background, beam, beamTexture, bossEntrance, bossOverlay, bottomFrame, cast, charge, chargeFlash, chargeTexture, clearBadge, clouds, coreFlashTexture, cutIn, empty, glow, glowTexture, hitSparkTexture, laserTexture, leftGlow, lifeIcon, magicCircle, orbit, overlay, planet, planetRing, ringInner, ringOuter, ringTexture, scoreIcon, separator, spark, spellBackground, stageBackground, starfield, topFrame, trail, warpMarkerTexture, white;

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
        beam = atlas.findRegion("beam");
        beamTexture = atlas.findRegion("beam-texture");
        bossEntrance = atlas.findRegion("boss-entrance");
        bossOverlay = atlas.findRegion("boss-overlay");
        bottomFrame = atlas.findRegion("bottom-frame");
        cast = atlas.findRegion("cast");
        charge = atlas.findRegion("charge");
        chargeFlash = atlas.findRegion("charge-flash");
        chargeTexture = atlas.findRegion("charge-texture");
        clearBadge = atlas.findRegion("clear-badge");
        clouds = atlas.findRegion("clouds");
        coreFlashTexture = atlas.findRegion("core-flash-texture");
        cutIn = atlas.findRegion("cut-in");
        empty = atlas.findRegion("empty");
        glow = atlas.findRegion("glow");
        glowTexture = atlas.findRegion("glow-texture");
        hitSparkTexture = atlas.findRegion("hit-spark-texture");
        laserTexture = atlas.findRegion("laser-texture");
        leftGlow = atlas.findRegion("left-glow");
        lifeIcon = atlas.findRegion("life-icon");
        magicCircle = atlas.findRegion("magic-circle");
        orbit = atlas.findRegion("orbit");
        overlay = atlas.findRegion("overlay");
        planet = atlas.findRegion("planet");
        planetRing = atlas.findRegion("planet-ring");
        ringInner = atlas.findRegion("ring-inner");
        ringOuter = atlas.findRegion("ring-outer");
        ringTexture = atlas.findRegion("ring-texture");
        scoreIcon = atlas.findRegion("score-icon");
        separator = atlas.findRegion("separator");
        spark = atlas.findRegion("spark");
        spellBackground = atlas.findRegion("spell-background");
        stageBackground = atlas.findRegion("stage-background");
        starfield = atlas.findRegion("starfield");
        topFrame = atlas.findRegion("top-frame");
        trail = atlas.findRegion("trail");
        warpMarkerTexture = atlas.findRegion("warp-marker-texture");
        white = atlas.findRegion("white");
    }
}
