package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.SpritePool;

/**
 * The pool group is built from a new, empty Array. None of the clip or sound fields below are
 * added to it here, so the group starts empty and every field is null until assigned from outside.
 */
public final class SoundBank extends PoolGroup<SpritePool> {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public com.symeto.SymeTo.sound.SpritePool bossExplosion;
    public com.symeto.SymeTo.sound.SpritePool bossFade;
    public com.symeto.SymeTo.Utils.NamedAlpha bossIntro = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha bossSpell = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.sound.SpritePool defeatFlash;
    public com.symeto.SymeTo.sound.SpritePool defeatRing;
    public final ContentSets.BankExplosions explosions = new ContentSets.BankExplosions();
    public com.symeto.SymeTo.Utils.NamedAlpha halo = com.symeto.GameConstants.STAGE_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha pattern3Entry = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha pattern4Entry = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha pattern4Spell = com.symeto.GameConstants.STAGE_THEME;
    /** The result panel's clipping shader; set by ContentSets.linkShaders. */
    public com.badlogic.gdx.graphics.glutils.ShaderProgram resultOverlay;
    public com.symeto.SymeTo.sound.SpritePool ring;
    public com.symeto.SymeTo.sound.SpritePool ringFlash;
    public com.badlogic.gdx.graphics.g2d.o ringRegion;
    public com.symeto.SymeTo.sound.SpritePool shockwave;
    public com.symeto.SymeTo.Utils.NamedAlpha sparkle = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha spawnBurst = com.symeto.GameConstants.BOSS_THEME;
    public com.badlogic.gdx.graphics.Color spawnFlash;
    public com.symeto.SymeTo.sound.SpritePool specialCast;
    public com.symeto.SymeTo.sound.SpritePool spellBurst;
    public com.symeto.SymeTo.Utils.EffectQueue stage;
    public final ContentSets.BankTextures textures = new ContentSets.BankTextures();
    public com.symeto.SymeTo.sound.SpritePool trail;
    public com.badlogic.gdx.assets.AssetManager assetManager;
    public com.symeto.SymeTo.Utils.SoundPlayer alert, ringCue, shotCue;
    public com.symeto.SymeTo.sound.SpritePool aura, burst, confetti, deathBurst, deathEffect, deathFlash, glow, laserHitCore, muzzleFlash, muzzleFlashCore, smallHit, spark, sparkCore, targetMarker;
    public com.badlogic.gdx.graphics.g2d.o flash;
    /** Death and smoke effects under the names the boss patterns read; set by ContentSets.loadShots. */
    public com.symeto.SymeTo.sound.SpritePool popLarge, popSmall, smoke;
    public com.badlogic.gdx.graphics.g2d.o spinner;
    public final ContentSets.SoundBankEnemy enemy = new ContentSets.SoundBankEnemy();
    public final ContentSets.SoundBankShots shots = new ContentSets.SoundBankShots();
    public final ContentSets.SoundBankTrails trails = new ContentSets.SoundBankTrails();

    public SpritePool clipA;
    public SpritePool clipB;
    public SpritePool clipC;
    public SpritePool clipD;
    public SpritePool clipE;
    public SpritePool clipF;
    public SpritePool clipG;
    public SpritePool clipH;
    public SpritePool clipI;
    public SpritePool clipJ;
    public SpritePool clipK;
    public SpritePool clipL;
    public SpritePool clipM;
    public SpritePool clipN;
    public SpritePool clipO;
    public SpritePool clipP;
    public SpritePool clipQ;
    public SpritePool clipR;
    public SpritePool clipS;
    public SpritePool clipT;
    public SpritePool clipU;
    public SpritePool clipV;
    public SpritePool clipW;
    public SpritePool clipX;
    public SpritePool clipY;
    public SpritePool clipZ;
    public SpritePool clipAa;
    public SpritePool clipAb;
    public SpritePool clipAc;
    public SpritePool clipAd;
    public SpritePool clipAe;
    public SpritePool clipAf;
    public SpritePool clipAg;
    public SpritePool clipAh;
    public SpritePool clipAi;
    public SpritePool clipAj;
    public SpritePool clipAk;
    public SpritePool clipAl;
    public SpritePool clipAm;
    public SpritePool clipAn;
    public SpritePool clipAo;
    public SpritePool clipAp;
    public SpritePool clipAq;
    public SpritePool clipAr;

    /**
     * The sound fields start at soundB. No soundA is declared in this class.
     */
    public SpritePool soundB;
    public SpritePool soundC;
    public SpritePool soundD;
    public SpritePool soundE;
    public SpritePool soundF;
    public SpritePool soundG;
    public SpritePool soundH;
    public SpritePool soundI;
    public SpritePool soundJ;
    public SpritePool soundK;
    public SpritePool soundL;
    public SpritePool soundM;
    public SpritePool soundN;
    public SpritePool soundO;
    public SpritePool soundP;
    public SpritePool soundQ;
    public SpritePool soundR;
    public SpritePool soundS;
    public SpritePool soundT;
    public SpritePool soundU;
    public SpritePool soundV;
    public SpritePool soundW;
    public SpritePool soundX;
    public SpritePool soundY;
    public SpritePool soundZ;
    /** The pools under the names the screens read them by; each is set by GameAssets to the pool of the same effect file. */
    public SpritePool mpMax, maxMp, mpGain, laserHit, touchEffect, dragEffect, charge;
    /** The effect the bomb thrower plays on itself as its bomb goes out (textures.spriteSheet): pop-circle. */
    public SpritePool spriteSheet;

    /**
     * The asset manager is only stored. This class loads nothing itself.
     */
    public SoundBank(com.badlogic.gdx.assets.AssetManager assetManager){
        super(new com.badlogic.gdx.utils.a_2<>());
        this.assetManager = assetManager;
    }

    /**
     * The group's own pool list. A SpritePool built with it adds itself here, so the group holds
     * every pooled effect made for it.
     */
    public final com.badlogic.gdx.utils.a_2<SpritePool> getSource() {
        return getPools();
    }

    /** Resets and drops every effect still running in any of the group's pools. */
    public final void clear() {
        for (SpritePool pool : getPools()) {
            pool.clearAll();
        }
    }
    /** The ambient effect AmbientEffectSpawn lets follow its target. */
    public com.symeto.SymeTo.sound.SpritePool ambient;

    /** ScriptedStage's backdrop image and the spell sound it plays with its turns; set by ContentSets where loaded. */
    public com.badlogic.gdx.graphics.g2d.o stageBackdrop;
    public com.symeto.SymeTo.Utils.SoundPlayer overlay;

    /** The effect RingBoss leaves where it dies (setLabel); set by ContentSets where loaded. */
    public com.symeto.SymeTo.sound.SpritePool ringBossLabel;

    /** The circles the spellcard4 cards leave when they fall (setSpellEffect); set by ContentSets.loadShots. */
    public com.symeto.SymeTo.sound.SpritePool spellCircle, finalSpellCircle;
    /** The ring patterns' shot and break cues (boss9's RingBurstPattern and TriSpreadPattern); set by ContentSets. */
    public final ContentSets.SoundBankPlayer player = new ContentSets.SoundBankPlayer();
}
