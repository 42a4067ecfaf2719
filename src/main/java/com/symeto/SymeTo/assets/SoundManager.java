/*
 * Loads and holds the game's sound players in two groups, in-game (GameSounds) and UI (UiSounds).
 * The constructor picks the file extension for the platform and binds the many alias fields to the
 * two group objects. queueCues asks the asset manager to load each clip by path. Once loading has
 * finished, loadCues builds a SoundPlayer for each clip in both groups and copies a chosen set
 * onto the manager's own fields. The in-game players share one activeSounds collection, which
 * stopAll and pauseAll walk, and the manager and GameSounds.loops share one LoopSound object.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.c;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.SoundPlayer;

import java.util.Iterator;

/**
 * Many public fields hold the same objects under several names. The group fields point at one
 * GameSounds or one UiSounds, so a player set inside a group shows through every group name. The
 * manager's own cue fields are references copied by loadCues, so they do not follow later
 * reassignments inside a group.
 */
public final class SoundManager {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public com.symeto.SymeTo.Utils.SoundPlayer release;
    /**
     * Starts from the same constant as spellStart, spellTheme, stageTrack and theme, so all five
     * refer to one value until one of them is reassigned.
     */
    public com.symeto.SymeTo.Utils.NamedAlpha bossTheme = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.sound.SpritePool defeatBlast;
    public com.symeto.SymeTo.sound.SpritePool defeatCry;
    public com.symeto.SymeTo.sound.SpritePool explosion;
    public com.symeto.SymeTo.sound.SpritePool explosionEcho;
    /**
     * Starts from the same constant as stageIntro.
     */
    public com.symeto.SymeTo.Utils.NamedAlpha stageTheme = com.symeto.GameConstants.STAGE_THEME;
    /**
     * Within this class only the constructor assigns it, and it assigns the twelve in-game alias
     * names from it in the same step.
     */
    public GameSounds gameSounds;
    /**
     * Assigned once in the constructor, together with the three UI alias names bound to it.
     */
    public UiSounds uiSounds;
    /** The in-game group under the names the stages and spells read it by; each is gameSounds. */
    public GameSounds bomb, boss, combat, cues, effects, enemy, paired, sfx, shots, sounds, spell, spellSounds;
    /** The UI group under the names the menus read it by; each is uiSounds. */
    public UiSounds bank, menu, ui;
    /** Cues read straight off the manager; each is the GameSounds player of the same name, set by loadCues. */
    public SoundPlayer alert, ambience, appear, bigShot, cast, charge, heavyCharge, shot, snakeEnd, snakeStart, spellCard, warning;
    /** The hit and burst sounds, as the ring and spiral spells read them off the sound group. */
    public SoundPlayer hit, burst;
    /** The tracks a boss's spell sequence switches to (previousSpell, setSpell). */
    public com.symeto.SymeTo.Utils.NamedAlpha spellStart = com.symeto.GameConstants.BOSS_THEME, spellTheme = com.symeto.GameConstants.BOSS_THEME;
    /** The cue before a stage's spell (previousSpell) and the spell's track, as the directed shooters' stage reads them. */
    public com.symeto.SymeTo.Utils.NamedAlpha stageIntro = com.symeto.GameConstants.STAGE_THEME, stageTrack = com.symeto.GameConstants.BOSS_THEME;
    /** Bullet sprites the boss stages read off the manager (their followers and shots); set by ContentSets.load. */
    public com.symeto.SymeTo.Utils.SpriteSequence clip, shotHigh, shotLow, shotMid;
    /** More cues read off the manager, each one of the in-game players; set by loadCues. */
    public SoundPlayer bossDefeat, bossExplosion, dash, defeat, defeatLarge, enemyDeath, music, player, ring;
    /** The enemy death sounds as the content names them; both are the normal explosion, as enemyDeath. */
    public SoundPlayer enemyDestroyed, enemyBurst;
    /** The directed shooters' sound (their appear cue); set by ContentSets. */
    public SoundPlayer shooterCue;
    /** The stage's looping sound, which a spell stops as it ends (loop.stop with a stage's sound flag). */
    public final LoopSound loop = new LoopSound();

    /** A looping cue that is stopped only when the flag handed to stop is true. */
    public static final class LoopSound {
        /**
         * The player that stop acts on. loadCues points it at the in-game ambience player; until
         * then it is null and stop does nothing.
         */
        public SoundPlayer sound;

        /**
         * Stops only when the caller's flag is true and a player has been set; a false flag or an
         * unset sound leaves everything playing. GameSounds.loops is this same object, so calling
         * stop through either name acts on one player.
         */
        public final void stop(boolean stop) {
            // The flag is tested first, so a false flag returns without reading sound at all.
            if (stop && sound != null) sound.stop2();
        }
    }

    /**
     * The single loader for every clip. queueCues adds paths to it, and each loadCues or
     * loadSounds reads them back with get, which in libGDX fails for a path that has not finished
     * loading.
     */
    final AssetManager assetManager;
    /**
     * Chosen once in the constructor: "mp3" on iOS, "ogg" elsewhere. It is appended to every path,
     * so queue and read calls build identical strings only because both use this one field.
     */
    final String extension;

    /**
     * Handed to every in-game player as GameSounds builds it. A player keeps the value it was
     * given, so changing this field after loading does not reach players that are already built.
     */
    public GameSession game;

    /**
     * Prefix of every in-game path. The field is not final, but effectSoundPath copied its value
     * when the object was created, so a later reassignment changes the paths used for loading
     * without changing effectSoundPath.
     */
    String ingamePath = "audio/sounds/44100/ingame/";
    /**
     * Prefix of every UI path, in both UiSounds load methods and in the UI half of queueCues.
     */
    final String uiPath = "audio/sounds/44100/ui/";
    /** The two folder paths under the names GameAssets queues the clips with. */
    final String effectSoundPath = ingamePath;
    /** The title flash's mask texture; set by TextureSet.resolve after loading. */
    public com.badlogic.gdx.graphics.m flash;
    /**
     * Takes uiPath's value at construction. Field initialisers run in textual order and uiPath is
     * assigned above it, so this field is never null.
     */
    final String uiSoundPath = uiPath;

    /**
     * The one FloatState that loadCues hands to every player it builds, in both groups, so all of
     * those players hold the same state object.
     */
    final FloatState volume;
    /**
     * Private playback rate. It starts at 1, setSpeed stores a clamped value in it, and stopAll
     * puts it back to 1.
     */
    private final FloatState speed;

    /**
     * Stores the loader and the shared volume, creates both groups, binds the alias fields and
     * then picks the extension. The groups read assetManager, extension and game only when their
     * load methods run, so the order of steps here does not matter to them. Loading must still
     * wait until queueCues has run and the asset manager has finished.
     */
    public SoundManager(AssetManager m, FloatState vol, GameSession _g){
        assetManager = m;
        volume = vol;

        // Starts at 1, the same value that stopAll restores.
        speed = new FloatState(1);

        // Both groups are inner classes that reach the manager's fields through their enclosing
        // instance each time a load method runs, not at creation.
        gameSounds = new GameSounds();
        uiSounds = new UiSounds();
        // Chained assignment gives all twelve names one object, so sounds.shot, sfx.shot and
        // gameSounds.shot are the same field once loading is done.
        bomb = boss = combat = cues = effects = enemy = paired = sfx = shots = sounds = spell = spellSounds = gameSounds;
        // The three UI names likewise share the one uiSounds object.
        bank = menu = ui = uiSounds;

        // GameSounds reads this each time it builds a player, so it must be set before either
        // GameSounds load method runs.
        game = _g;

        // extension is final, so each branch assigns it exactly once. For example, the in-game
        // shot clip becomes audio/sounds/44100/ingame/shot.mp3 on iOS and
        // audio/sounds/44100/ingame/shot.ogg everywhere else.
        if (com.badlogic.gdx.i.a.getType() == Application.ApplicationType.iOS) {
            extension = "mp3";
        }else{
            extension = "ogg";
        }
    }

    /**
     * Clamps the rate into 0.5..2 before storing it. 3 becomes 2 through min, 0.2 becomes 0.5
     * through max, and 1.25 passes through unchanged.
     */
    public final void setSpeed(float _s){
        // min caps the top first and max then raises anything below 0.5. The bounds do not
        // overlap, so swapping the two calls would give the same range.
        _s = Math.max(Math.min(2, _s), 0.5F);

        speed.setValue(_s);
    }

    /** Queues the clips of the named cues; the manager must finish loading before loadCues. */
    public final void queueCues() {
        // Only queues requests; nothing can be read until the asset manager finishes. Each path
        // must be spelled exactly as GameSounds.loadCues reads it, because get looks the clip up
        // by the same string. For example, ingamePath + "aimedShot." + "ogg" gives
        // audio/sounds/44100/ingame/aimedShot.ogg.
        assetManager.load(ingamePath + "aimedShot." + extension, c.class);
        assetManager.load(ingamePath + "alert." + extension, c.class);
        assetManager.load(ingamePath + "ambience." + extension, c.class);
        assetManager.load(ingamePath + "appear." + extension, c.class);
        assetManager.load(ingamePath + "beam." + extension, c.class);
        assetManager.load(ingamePath + "bigShot." + extension, c.class);
        assetManager.load(ingamePath + "blast." + extension, c.class);
        assetManager.load(ingamePath + "bossDefeat." + extension, c.class);
        assetManager.load(ingamePath + "bossShot." + extension, c.class);
        assetManager.load(ingamePath + "bounce." + extension, c.class);
        assetManager.load(ingamePath + "bulletShot." + extension, c.class);
        assetManager.load(ingamePath + "burst." + extension, c.class);
        assetManager.load(ingamePath + "burstShot." + extension, c.class);
        assetManager.load(ingamePath + "burstSound." + extension, c.class);
        assetManager.load(ingamePath + "cache." + extension, c.class);
        assetManager.load(ingamePath + "cast." + extension, c.class);
        assetManager.load(ingamePath + "chain." + extension, c.class);
        assetManager.load(ingamePath + "chainSound." + extension, c.class);
        assetManager.load(ingamePath + "charge." + extension, c.class);
        assetManager.load(ingamePath + "chargeLong." + extension, c.class);
        assetManager.load(ingamePath + "chargeShort." + extension, c.class);
        assetManager.load(ingamePath + "chargeSound." + extension, c.class);
        assetManager.load(ingamePath + "click." + extension, c.class);
        assetManager.load(ingamePath + "clickSound." + extension, c.class);
        assetManager.load(ingamePath + "clip." + extension, c.class);
        assetManager.load(ingamePath + "crash." + extension, c.class);
        assetManager.load(ingamePath + "deathSound." + extension, c.class);
        assetManager.load(ingamePath + "declare." + extension, c.class);
        assetManager.load(ingamePath + "defeat." + extension, c.class);
        assetManager.load(ingamePath + "defeatSound." + extension, c.class);
        assetManager.load(ingamePath + "destroySound." + extension, c.class);
        assetManager.load(ingamePath + "errorSound." + extension, c.class);
        assetManager.load(ingamePath + "explode." + extension, c.class);
        assetManager.load(ingamePath + "explosion." + extension, c.class);
        assetManager.load(ingamePath + "fan." + extension, c.class);
        assetManager.load(ingamePath + "finish." + extension, c.class);
        assetManager.load(ingamePath + "fire." + extension, c.class);
        assetManager.load(ingamePath + "flashSound." + extension, c.class);
        assetManager.load(ingamePath + "heavy." + extension, c.class);
        assetManager.load(ingamePath + "heavyCharge." + extension, c.class);
        assetManager.load(ingamePath + "hit." + extension, c.class);
        assetManager.load(ingamePath + "hitSound." + extension, c.class);
        assetManager.load(ingamePath + "large." + extension, c.class);
        assetManager.load(ingamePath + "largeShot." + extension, c.class);
        assetManager.load(ingamePath + "laser." + extension, c.class);
        assetManager.load(ingamePath + "laserFire." + extension, c.class);
        assetManager.load(ingamePath + "laserHitSound." + extension, c.class);
        assetManager.load(ingamePath + "laserSound." + extension, c.class);
        assetManager.load(ingamePath + "launch." + extension, c.class);
        assetManager.load(ingamePath + "left." + extension, c.class);
        assetManager.load(ingamePath + "levelTab." + extension, c.class);
        assetManager.load(ingamePath + "light." + extension, c.class);
        assetManager.load(ingamePath + "minionSpawn." + extension, c.class);
        assetManager.load(ingamePath + "mpFull." + extension, c.class);
        assetManager.load(ingamePath + "music." + extension, c.class);
        assetManager.load(ingamePath + "panelSound1." + extension, c.class);
        assetManager.load(ingamePath + "panelSound2." + extension, c.class);
        assetManager.load(ingamePath + "panelSound3." + extension, c.class);
        assetManager.load(ingamePath + "panelSound4." + extension, c.class);
        assetManager.load(ingamePath + "panelSound5." + extension, c.class);
        assetManager.load(ingamePath + "popup." + extension, c.class);
        assetManager.load(ingamePath + "randomShot." + extension, c.class);
        assetManager.load(ingamePath + "release." + extension, c.class);
        assetManager.load(ingamePath + "restoreSound." + extension, c.class);
        assetManager.load(ingamePath + "reward." + extension, c.class);
        assetManager.load(ingamePath + "right." + extension, c.class);
        assetManager.load(ingamePath + "ring." + extension, c.class);
        assetManager.load(ingamePath + "ringBurst." + extension, c.class);
        assetManager.load(ingamePath + "ringShot." + extension, c.class);
        assetManager.load(ingamePath + "scatter." + extension, c.class);
        assetManager.load(ingamePath + "scatterShot." + extension, c.class);
        assetManager.load(ingamePath + "scroll." + extension, c.class);
        assetManager.load(ingamePath + "shatter." + extension, c.class);
        assetManager.load(ingamePath + "shootAlt." + extension, c.class);
        assetManager.load(ingamePath + "shot." + extension, c.class);
        assetManager.load(ingamePath + "shotHigh." + extension, c.class);
        assetManager.load(ingamePath + "shotLow." + extension, c.class);
        assetManager.load(ingamePath + "shotMid." + extension, c.class);
        assetManager.load(ingamePath + "shotNormal." + extension, c.class);
        assetManager.load(ingamePath + "shotReverse." + extension, c.class);
        assetManager.load(ingamePath + "shotSound." + extension, c.class);
        assetManager.load(ingamePath + "slider." + extension, c.class);
        assetManager.load(ingamePath + "small." + extension, c.class);
        assetManager.load(ingamePath + "smallShot." + extension, c.class);
        assetManager.load(ingamePath + "snakeEnd." + extension, c.class);
        assetManager.load(ingamePath + "snakeStart." + extension, c.class);
        assetManager.load(ingamePath + "spark." + extension, c.class);
        assetManager.load(ingamePath + "spawn." + extension, c.class);
        assetManager.load(ingamePath + "specialReady." + extension, c.class);
        assetManager.load(ingamePath + "spell." + extension, c.class);
        assetManager.load(ingamePath + "spellBreak." + extension, c.class);
        assetManager.load(ingamePath + "spellCard." + extension, c.class);
        assetManager.load(ingamePath + "spellEnd." + extension, c.class);
        assetManager.load(ingamePath + "spellSound." + extension, c.class);
        assetManager.load(ingamePath + "spellStart." + extension, c.class);
        assetManager.load(ingamePath + "spellTheme." + extension, c.class);
        assetManager.load(ingamePath + "spinnerShot." + extension, c.class);
        assetManager.load(ingamePath + "spiral." + extension, c.class);
        assetManager.load(ingamePath + "spray." + extension, c.class);
        assetManager.load(ingamePath + "spread." + extension, c.class);
        assetManager.load(ingamePath + "streamShot." + extension, c.class);
        assetManager.load(ingamePath + "strike." + extension, c.class);
        assetManager.load(ingamePath + "subtitleSound." + extension, c.class);
        assetManager.load(ingamePath + "summon." + extension, c.class);
        assetManager.load(ingamePath + "summonSound." + extension, c.class);
        assetManager.load(ingamePath + "sweep." + extension, c.class);
        assetManager.load(ingamePath + "tapSound." + extension, c.class);
        assetManager.load(ingamePath + "teleportSound." + extension, c.class);
        assetManager.load(ingamePath + "titleSound." + extension, c.class);
        assetManager.load(ingamePath + "voice." + extension, c.class);
        assetManager.load(ingamePath + "warning." + extension, c.class);
        assetManager.load(ingamePath + "warp." + extension, c.class);
        assetManager.load(ingamePath + "wave." + extension, c.class);
        // UI clips come from the UI folder. Names such as clickSound, reward and scroll appear in
        // both folders, and the different prefix keeps them as separate assets.
        assetManager.load(uiPath + "clickSound." + extension, c.class);
        assetManager.load(uiPath + "confirm." + extension, c.class);
        assetManager.load(uiPath + "gameOver." + extension, c.class);
        assetManager.load(uiPath + "good." + extension, c.class);
        assetManager.load(uiPath + "highlightSound." + extension, c.class);
        assetManager.load(uiPath + "menuSound." + extension, c.class);
        assetManager.load(uiPath + "optionSelect." + extension, c.class);
        assetManager.load(uiPath + "purchase." + extension, c.class);
        assetManager.load(uiPath + "reward." + extension, c.class);
        assetManager.load(uiPath + "scroll." + extension, c.class);
        assetManager.load(uiPath + "select." + extension, c.class);
        assetManager.load(uiPath + "selectSound." + extension, c.class);
        assetManager.load(uiPath + "toggle." + extension, c.class);
    }

    /** Builds the named cues of both groups from the clips queued by queueCues and points the manager's own cue fields at them. */
    public final void loadCues() {
        // Builds both groups first, because the copies below read the group fields. Copying before
        // this call would store nulls, or players left over from an earlier load.
        gameSounds.loadCues(volume);
        uiSounds.loadCues(volume);
        // Each copy is a reference taken now. If a group later rebuilds its players, these fields
        // keep the old ones until loadCues runs again.
        alert = gameSounds.alert;
        ambience = gameSounds.ambience;
        appear = gameSounds.appear;
        bigShot = gameSounds.bigShot;
        cast = gameSounds.cast;
        charge = gameSounds.charge;
        heavyCharge = gameSounds.heavyCharge;
        shot = gameSounds.shot;
        hit = gameSounds.hit;
        burst = gameSounds.burst;
        laser = gameSounds.laser;
        snakeEnd = gameSounds.snakeEnd;
        snakeStart = gameSounds.snakeStart;
        spellCard = gameSounds.spellCard;
        warning = gameSounds.warning;
        bossDefeat = gameSounds.bossDefeat;
        // bossExplosion, defeatLarge, enemyDeath and player come from fields that only
        // GameSounds.loadSounds sets, so they are null unless that method ran before this one.
        bossExplosion = gameSounds.bossDeadExplosion;
        // dash holds the launch player under a different name.
        dash = gameSounds.launch;
        defeat = gameSounds.defeat;
        defeatLarge = gameSounds.patternExplosion;
        enemyDeath = gameSounds.normalExplosion;
        // Chained assignment makes enemyDeath, enemyDestroyed and enemyBurst all share the
        // normalExplosion player.
        enemyDestroyed = enemyBurst = enemyDeath;
        music = gameSounds.music;
        player = gameSounds.mainCharacterLaserShoot;
        ring = gameSounds.ring;
        // Gives the shared LoopSound its player. GameSounds.loops is the same object, so stop
        // through either name now acts on ambience.
        loop.sound = gameSounds.ambience;
    }

    /** As stopAll (loader.sounds.stop()). */
    public final void stop() { stopAll(); }

    /**
     * Resets the rate to 1, then calls stop2 on each player in gameSounds.activeSounds. Only that
     * collection is walked, and UiSounds builds its players without passing it.
     */
    public final void stopAll() {

        // The reset comes before the loop, so the rate is already back to 1 even if a stop2 call
        // throws.
        speed.setValue(1);

        // Walks the collection that GameSounds passes to every player it builds; an empty
        // collection leaves the loop without a single pass.
        Iterator iterator = gameSounds.activeSounds.j();
        while (iterator.hasNext()) {
            ((SoundPlayer) iterator.next()).stop2();
        }
    }

    /**
     * Non-static, so its load methods can read the manager's assetManager, uiPath and extension.
     * Its players get only the clip and the volume state, not activeSounds or game, unlike the
     * in-game players.
     */
    public final class UiSounds {
        /** The named cues, loaded by loadCues from the clips queued by SoundManager.queueCues. */
        public SoundPlayer clickSound, confirm, gameOver, good, highlightSound, menuSound, optionSelect, purchase, reward, scroll, select, selectSound, toggle;

        /**
         * Requires every UI clip queued by queueCues to have finished loading. Each call makes new
         * players, so calling it twice replaces the earlier ones in these fields.
         */
        public final void loadCues(FloatState vol) {
            // Uses the same path shape as queueCues; for example, uiPath + "confirm." + "ogg"
            // gives audio/sounds/44100/ui/confirm.ogg.
            clickSound = new SoundPlayer(assetManager.get(uiPath + "clickSound." + extension, c.class), vol);
            confirm = new SoundPlayer(assetManager.get(uiPath + "confirm." + extension, c.class), vol);
            gameOver = new SoundPlayer(assetManager.get(uiPath + "gameOver." + extension, c.class), vol);
            good = new SoundPlayer(assetManager.get(uiPath + "good." + extension, c.class), vol);
            highlightSound = new SoundPlayer(assetManager.get(uiPath + "highlightSound." + extension, c.class), vol);
            menuSound = new SoundPlayer(assetManager.get(uiPath + "menuSound." + extension, c.class), vol);
            optionSelect = new SoundPlayer(assetManager.get(uiPath + "optionSelect." + extension, c.class), vol);
            purchase = new SoundPlayer(assetManager.get(uiPath + "purchase." + extension, c.class), vol);
            reward = new SoundPlayer(assetManager.get(uiPath + "reward." + extension, c.class), vol);
            scroll = new SoundPlayer(assetManager.get(uiPath + "scroll." + extension, c.class), vol);
            select = new SoundPlayer(assetManager.get(uiPath + "select." + extension, c.class), vol);
            selectSound = new SoundPlayer(assetManager.get(uiPath + "selectSound." + extension, c.class), vol);
            toggle = new SoundPlayer(assetManager.get(uiPath + "toggle." + extension, c.class), vol);
        }

        /**
         * Players built by loadSounds; each stays null until that method runs.
         */
        public SoundPlayer bottomButton;
        public SoundPlayer buttonClickNeutral;
        public SoundPlayer buttonClickPositive;
        public SoundPlayer buttonClickNegative;
        public SoundPlayer incrementalNumberTick;
        private SoundPlayer popUpMessage;
        private SoundPlayer characterJumpFart;

        public SoundPlayer pressToStart;
        public SoundPlayer perfectClear;
        public SoundPlayer bestScore;
        private SoundPlayer levelUp;

        public SoundPlayer sliderTick;
        public SoundPlayer switchTick;
        public SoundPlayer scrollPaneTick;

        public SoundPlayer menuSwipe;

        public SoundPlayer stageClick;
        public SoundPlayer replayClick;

        public SoundPlayer characterSelect;
        public SoundPlayer characterUnselect;
        public SoundPlayer characterJump;
        public SoundPlayer applause;

        public SoundPlayer stageLose;
        public SoundPlayer stageWin;

        public SoundPlayer showCharacter;
        public SoundPlayer hideCharacter;
        public SoundPlayer popCharacter;
        public SoundPlayer goodJob;

        public SoundPlayer textTyping;
        public SoundPlayer paperWriting;
        public SoundPlayer stamp;

        public SoundPlayer clearStarN1;
        public SoundPlayer clearStar;
        public SoundPlayer clearStarP1;
        public SoundPlayer clearStarP2;
        public SoundPlayer clearStarP3;

        public SoundPlayer unlockedCharacter;

        /**
         * Builds the second set of UI players from paths that queueCues does not queue, so those
         * clips must already be loaded in the asset manager. Each block reads one clip, wraps it
         * with the volume state and then sets pitch or loopId straight on the player's fields.
         * Blocks that set neither keep whatever SoundPlayer starts with.
         */
        public final void loadSounds(FloatState vol){

            c bottomButtonClip = assetManager.get(uiPath + "bottomButton." + extension, c.class);
            bottomButton = new SoundPlayer(bottomButtonClip, vol);

            c buttonClickNeutralClip = assetManager.get(uiPath + "buttonClickNeutral." + extension, c.class);
            buttonClickNeutral = new SoundPlayer(buttonClickNeutralClip, vol);

            c buttonClickPositiveClip = assetManager.get(uiPath + "buttonClickPositive." + extension, c.class);
            buttonClickPositive = new SoundPlayer(buttonClickPositiveClip, vol);
            // Pitches in this method range from 0.25 for scrollPaneTick up to 0.9 for textTyping
            // and paperWriting.
            buttonClickPositive.pitch = 0.8F;

            c buttonClickNegativeClip = assetManager.get(uiPath + "buttonClickNegative." + extension, c.class);
            buttonClickNegative = new SoundPlayer(buttonClickNegativeClip, vol);

            c incrementalNumberTickClip = assetManager.get(uiPath + "incrementalNumberTick." + extension, c.class);
            incrementalNumberTick = new SoundPlayer(incrementalNumberTickClip, vol);
            incrementalNumberTick.pitch = 0.8F;

            c popUpMessageClip = assetManager.get(uiPath + "popUpMessage." + extension, c.class);
            popUpMessage = new SoundPlayer(popUpMessageClip, vol);
            popUpMessage.pitch = 0.8F;

            c pressToStartClip = assetManager.get(uiPath + "pressToStart." + extension, c.class);
            pressToStart = new SoundPlayer(pressToStartClip, vol);
            // pressToStart, perfectClear and bestScore all use pitch 0.5.
            pressToStart.pitch = 0.5F;

            c perfectClearClip = assetManager.get(uiPath + "perfectClear." + extension, c.class);
            perfectClear = new SoundPlayer(perfectClearClip, vol);
            perfectClear.pitch = 0.5F;

            c bestScoreClip = assetManager.get(uiPath + "bestScore." + extension, c.class);
            bestScore = new SoundPlayer(bestScoreClip, vol);
            bestScore.pitch = 0.5F;

            c sliderTickClip = assetManager.get(uiPath + "sliderTick." + extension, c.class);
            sliderTick = new SoundPlayer(sliderTickClip, vol);
            // The three tick players share loopId 30. sliderTick and switchTick take pitch 0.4,
            // while scrollPaneTick takes 0.25.
            sliderTick.loopId = 30.0F;
            sliderTick.pitch = 0.4F;

            c switchTickClip = assetManager.get(uiPath + "switchTick." + extension, c.class);
            switchTick = new SoundPlayer(switchTickClip, vol);
            switchTick.loopId = 30.0F;
            switchTick.pitch = 0.4F;

            c scrollPaneTickClip = assetManager.get(uiPath + "scrollPaneTick." + extension, c.class);
            scrollPaneTick = new SoundPlayer(scrollPaneTickClip, vol);
            scrollPaneTick.loopId = 30.0F;
            scrollPaneTick.pitch = 0.25F;

            c menuSwipeClip = assetManager.get(uiPath + "menuSwipe." + extension, c.class);
            menuSwipe = new SoundPlayer(menuSwipeClip, vol);
            menuSwipe.pitch = 0.3F;

            c stageClickClip = assetManager.get(uiPath + "stageClick." + extension, c.class);
            stageClick = new SoundPlayer(stageClickClip, vol);
            stageClick.pitch = 0.8F;

            c replayClickClip = assetManager.get(uiPath + "replayClick." + extension, c.class);
            replayClick = new SoundPlayer(replayClickClip, vol);
            replayClick.pitch = 0.8F;

            c characterSelectClip = assetManager.get(uiPath + "characterSelect." + extension, c.class);
            characterSelect = new SoundPlayer(characterSelectClip, vol);
            characterSelect.pitch = 0.7F;

            c characterUnselectClip = assetManager.get(uiPath + "characterUnselect." + extension, c.class);
            characterUnselect = new SoundPlayer(characterUnselectClip, vol);
            characterUnselect.pitch = 0.6F;

            c characterJumpClip = assetManager.get(uiPath + "characterJump." + extension, c.class);
            characterJump = new SoundPlayer(characterJumpClip, vol);
            characterJump.pitch = 0.5F;

            c characterJumpFartClip = assetManager.get(uiPath + "characterJumpFart." + extension, c.class);
            characterJumpFart = new SoundPlayer(characterJumpFartClip, vol);
            characterJumpFart.pitch = 0.8F;

            c applauseClip = assetManager.get(uiPath + "applause." + extension, c.class);
            applause = new SoundPlayer(applauseClip, vol);
            applause.pitch = 0.4F;

            // stageLose and stageWin set neither pitch nor loopId.
            c stageLoseClip = assetManager.get(uiPath + "stageLose." + extension, c.class);
            stageLose = new SoundPlayer(stageLoseClip, vol);

            c stageWinClip = assetManager.get(uiPath + "stageWin." + extension, c.class);
            stageWin = new SoundPlayer(stageWinClip, vol);

            c showCharacterClip = assetManager.get(uiPath + "showCharacter." + extension, c.class);
            showCharacter = new SoundPlayer(showCharacterClip, vol);
            showCharacter.pitch = 0.5F;

            c hideCharacterClip = assetManager.get(uiPath + "hideCharacter." + extension, c.class);
            hideCharacter = new SoundPlayer(hideCharacterClip, vol);
            hideCharacter.pitch = 0.5F;

            c popCharacterClip = assetManager.get(uiPath + "popCharacter." + extension, c.class);
            popCharacter = new SoundPlayer(popCharacterClip, vol);
            popCharacter.pitch = 0.5F;

            c goodJobClip = assetManager.get(uiPath + "goodJob." + extension, c.class);
            goodJob = new SoundPlayer(goodJobClip, vol);
            goodJob.pitch = 0.8F;

            c textTypingClip = assetManager.get(uiPath + "textTyping." + extension, c.class);
            textTyping = new SoundPlayer(textTypingClip, vol);
            textTyping.pitch = 0.9F;
            // textTyping and levelUp are the two players here given loopId 40. paperWriting gets
            // the same pitch as textTyping but no loopId.
            textTyping.loopId = 40.0F;

            c paperWritingClip = assetManager.get(uiPath + "paperWriting." + extension, c.class);
            paperWriting = new SoundPlayer(paperWritingClip, vol);
            paperWriting.pitch = 0.9F;

            // The clip path uses an underscore (clearStar_N1) while the field name drops it. All
            // five clearStar players take pitch 0.5 and differ only in their clip.
            c clearStarN1Clip = assetManager.get(uiPath + "clearStar_N1." + extension, c.class);
            clearStarN1 = new SoundPlayer(clearStarN1Clip, vol);
            clearStarN1.pitch = 0.5F;

            c clearStarClip = assetManager.get(uiPath + "clearStar." + extension, c.class);
            clearStar = new SoundPlayer(clearStarClip, vol);
            clearStar.pitch = 0.5F;

            c clearStarP1Clip = assetManager.get(uiPath + "clearStar_P1." + extension, c.class);
            clearStarP1 = new SoundPlayer(clearStarP1Clip, vol);
            clearStarP1.pitch = 0.5F;

            c clearStarP2Clip = assetManager.get(uiPath + "clearStar_P2." + extension, c.class);
            clearStarP2 = new SoundPlayer(clearStarP2Clip, vol);
            clearStarP2.pitch = 0.5F;

            c clearStarP3Clip = assetManager.get(uiPath + "clearStar_P3." + extension, c.class);
            clearStarP3 = new SoundPlayer(clearStarP3Clip, vol);
            clearStarP3.pitch = 0.5F;

            c unlockedCharacterClip = assetManager.get(uiPath + "unlockedCharacter." + extension, c.class);
            unlockedCharacter = new SoundPlayer(unlockedCharacterClip, vol);
            unlockedCharacter.pitch = 0.7F;

            // The path is spelled "levelup" in lower case, so the file must carry that spelling
            // for get to find it.
            c levelUpClip = assetManager.get(uiPath + "levelup." + extension, c.class);
            levelUp = new SoundPlayer(levelUpClip, vol);
            levelUp.pitch = 0.5F;
            levelUp.loopId = 40.0F;

            // stamp keeps its starting values, with neither pitch nor loopId set.
            c stampClip = assetManager.get(uiPath + "stamp." + extension, c.class);
            stamp = new SoundPlayer(stampClip, vol);
        }

    }

    /**
     * Non-static group of in-game players. Each player built here gets the volume state passed in,
     * the shared activeSounds collection, the manager's game and a family int, and that collection
     * is what stopAll and pauseAll walk. loadCues and loadSounds fill separate sets of fields.
     * loadCues also copies some loadSounds players into alias fields, so loadSounds must run first
     * for those aliases to be non-null.
     */
    public final class GameSounds {
        /** Entries the stages, menus and panels read under these names; see ContentSets. */
        public com.symeto.SymeTo.Utils.SoundPlayer landSound;
        public com.symeto.SymeTo.Utils.SoundPlayer returnSound;
        public com.symeto.SymeTo.Utils.SoundPlayer vanishSound;
        /** The named cues, loaded by loadCues from the clips queued by SoundManager.queueCues. */
        public SoundPlayer aimedShot, alert, ambience, appear, beam, bigShot, blast, bossDefeat, bossShot, bounce, bulletShot, burst, burstShot, burstSound, cache, cast, chain, chainSound, charge, chargeLong, chargeShort, chargeSound, click, clickSound, clip, crash, deathSound, declare, defeat, defeatSound, destroySound, errorSound, explode, explosion, fan, finish, fire, flashSound, heavy, heavyCharge, hit, hitSound, large, largeShot, laser, laserFire, laserHitSound, laserSound, launch, left, levelTab, light, minionSpawn, mpFull, music, panelSound1, panelSound2, panelSound3, panelSound4, panelSound5, popup, randomShot, release, restoreSound, reward, right, ring, ringBurst, ringShot, scatter, scatterShot, scroll, shatter, shootAlt, shot, shotHigh, shotLow, shotMid, shotNormal, shotReverse, shotSound, slider, small, smallShot, snakeEnd, snakeStart, spark, spawn, specialReady, spell, spellBreak, spellCard, spellEnd, spellSound, spellStart, spellTheme, spinnerShot, spiral, spray, spread, streamShot, strike, subtitleSound, summon, summonSound, sweep, tapSound, teleportSound, titleSound, voice, warning, warp, wave;
        /** The result window's clear jingle and applause; set in ContentSets.loadShots. */
        public SoundPlayer clear, applause;

        /** Cues read under further names, each an in-game player loaded by loadSounds or loadCues; set by loadCues. */
        public SoundPlayer bigBurstSound, bonus, button, death, fanShot, record, reveal, RADIAL_END, STREAM_END, SWEEP_END_FRAMES;
        /** The pattern3 fairies' cues: an orb's pop (burst), the chain shot (chain) and the charge before a cast (charge). */
        public SoundPlayer pop, chainShot, chainCharge, scatterCharge;
        /**
         * The bomb thrower's sounds (bossattack, loader.stageConfig.theme), chosen by name and by
         * the dummy creator's like steps: ringSprite with each fan (characterDanmakuShoot1),
         * glowColor as the bomb goes out (explosionConjure), highlight as the ship comes back
         * (restoreSound), effectSpawner at the ship's defeat (characterDeadExplosion1), accent as
         * its options go out (summonSound).
         */
        public SoundPlayer ringSprite, glowColor, highlight, effectSpawner, accent;

        /** Plays the laser cue, as the spells call sounds.effects.play(flag) after a laser is fired. */
        public final long play(boolean play) {
            // Passes the caller's flag to laserSound and returns its long result unchanged.
            // laserSound is null until loadCues has run.
            return laserSound.play(play);
        }

        /**
         * Builds one player for each in-game clip queued by queueCues, all with family int 0, then
         * binds alias fields to some of them. It must run after the asset manager finishes loading
         * and, for the last few aliases, after loadSounds.
         */
        public final void loadCues(FloatState vol) {
            // Each player takes the clip read by its queued path, the volume passed in,
            // activeSounds and the manager's current game. game is read here, so it must be set
            // beforehand.
            aimedShot = new SoundPlayer(assetManager.get(ingamePath + "aimedShot." + extension, c.class), vol, activeSounds, game, 0);
            alert = new SoundPlayer(assetManager.get(ingamePath + "alert." + extension, c.class), vol, activeSounds, game, 0);
            ambience = new SoundPlayer(assetManager.get(ingamePath + "ambience." + extension, c.class), vol, activeSounds, game, 0);
            appear = new SoundPlayer(assetManager.get(ingamePath + "appear." + extension, c.class), vol, activeSounds, game, 0);
            beam = new SoundPlayer(assetManager.get(ingamePath + "beam." + extension, c.class), vol, activeSounds, game, 0);
            bigShot = new SoundPlayer(assetManager.get(ingamePath + "bigShot." + extension, c.class), vol, activeSounds, game, 0);
            blast = new SoundPlayer(assetManager.get(ingamePath + "blast." + extension, c.class), vol, activeSounds, game, 0);
            bossDefeat = new SoundPlayer(assetManager.get(ingamePath + "bossDefeat." + extension, c.class), vol, activeSounds, game, 0);
            bossShot = new SoundPlayer(assetManager.get(ingamePath + "bossShot." + extension, c.class), vol, activeSounds, game, 0);
            bounce = new SoundPlayer(assetManager.get(ingamePath + "bounce." + extension, c.class), vol, activeSounds, game, 0);
            bulletShot = new SoundPlayer(assetManager.get(ingamePath + "bulletShot." + extension, c.class), vol, activeSounds, game, 0);
            burst = new SoundPlayer(assetManager.get(ingamePath + "burst." + extension, c.class), vol, activeSounds, game, 0);
            burstShot = new SoundPlayer(assetManager.get(ingamePath + "burstShot." + extension, c.class), vol, activeSounds, game, 0);
            burstSound = new SoundPlayer(assetManager.get(ingamePath + "burstSound." + extension, c.class), vol, activeSounds, game, 0);
            cache = new SoundPlayer(assetManager.get(ingamePath + "cache." + extension, c.class), vol, activeSounds, game, 0);
            cast = new SoundPlayer(assetManager.get(ingamePath + "cast." + extension, c.class), vol, activeSounds, game, 0);
            chain = new SoundPlayer(assetManager.get(ingamePath + "chain." + extension, c.class), vol, activeSounds, game, 0);
            chainSound = new SoundPlayer(assetManager.get(ingamePath + "chainSound." + extension, c.class), vol, activeSounds, game, 0);
            charge = new SoundPlayer(assetManager.get(ingamePath + "charge." + extension, c.class), vol, activeSounds, game, 0);
            chargeLong = new SoundPlayer(assetManager.get(ingamePath + "chargeLong." + extension, c.class), vol, activeSounds, game, 0);
            chargeShort = new SoundPlayer(assetManager.get(ingamePath + "chargeShort." + extension, c.class), vol, activeSounds, game, 0);
            chargeSound = new SoundPlayer(assetManager.get(ingamePath + "chargeSound." + extension, c.class), vol, activeSounds, game, 0);
            click = new SoundPlayer(assetManager.get(ingamePath + "click." + extension, c.class), vol, activeSounds, game, 0);
            clickSound = new SoundPlayer(assetManager.get(ingamePath + "clickSound." + extension, c.class), vol, activeSounds, game, 0);
            clip = new SoundPlayer(assetManager.get(ingamePath + "clip." + extension, c.class), vol, activeSounds, game, 0);
            crash = new SoundPlayer(assetManager.get(ingamePath + "crash." + extension, c.class), vol, activeSounds, game, 0);
            deathSound = new SoundPlayer(assetManager.get(ingamePath + "deathSound." + extension, c.class), vol, activeSounds, game, 0);
            declare = new SoundPlayer(assetManager.get(ingamePath + "declare." + extension, c.class), vol, activeSounds, game, 0);
            defeat = new SoundPlayer(assetManager.get(ingamePath + "defeat." + extension, c.class), vol, activeSounds, game, 0);
            defeatSound = new SoundPlayer(assetManager.get(ingamePath + "defeatSound." + extension, c.class), vol, activeSounds, game, 0);
            destroySound = new SoundPlayer(assetManager.get(ingamePath + "destroySound." + extension, c.class), vol, activeSounds, game, 0);
            errorSound = new SoundPlayer(assetManager.get(ingamePath + "errorSound." + extension, c.class), vol, activeSounds, game, 0);
            explode = new SoundPlayer(assetManager.get(ingamePath + "explode." + extension, c.class), vol, activeSounds, game, 0);
            explosion = new SoundPlayer(assetManager.get(ingamePath + "explosion." + extension, c.class), vol, activeSounds, game, 0);
            fan = new SoundPlayer(assetManager.get(ingamePath + "fan." + extension, c.class), vol, activeSounds, game, 0);
            finish = new SoundPlayer(assetManager.get(ingamePath + "finish." + extension, c.class), vol, activeSounds, game, 0);
            fire = new SoundPlayer(assetManager.get(ingamePath + "fire." + extension, c.class), vol, activeSounds, game, 0);
            flashSound = new SoundPlayer(assetManager.get(ingamePath + "flashSound." + extension, c.class), vol, activeSounds, game, 0);
            heavy = new SoundPlayer(assetManager.get(ingamePath + "heavy." + extension, c.class), vol, activeSounds, game, 0);
            heavyCharge = new SoundPlayer(assetManager.get(ingamePath + "heavyCharge." + extension, c.class), vol, activeSounds, game, 0);
            hit = new SoundPlayer(assetManager.get(ingamePath + "hit." + extension, c.class), vol, activeSounds, game, 0);
            hitSound = new SoundPlayer(assetManager.get(ingamePath + "hitSound." + extension, c.class), vol, activeSounds, game, 0);
            large = new SoundPlayer(assetManager.get(ingamePath + "large." + extension, c.class), vol, activeSounds, game, 0);
            largeShot = new SoundPlayer(assetManager.get(ingamePath + "largeShot." + extension, c.class), vol, activeSounds, game, 0);
            laser = new SoundPlayer(assetManager.get(ingamePath + "laser." + extension, c.class), vol, activeSounds, game, 0);
            laserFire = new SoundPlayer(assetManager.get(ingamePath + "laserFire." + extension, c.class), vol, activeSounds, game, 0);
            laserHitSound = new SoundPlayer(assetManager.get(ingamePath + "laserHitSound." + extension, c.class), vol, activeSounds, game, 0);
            laserSound = new SoundPlayer(assetManager.get(ingamePath + "laserSound." + extension, c.class), vol, activeSounds, game, 0);
            launch = new SoundPlayer(assetManager.get(ingamePath + "launch." + extension, c.class), vol, activeSounds, game, 0);
            left = new SoundPlayer(assetManager.get(ingamePath + "left." + extension, c.class), vol, activeSounds, game, 0);
            levelTab = new SoundPlayer(assetManager.get(ingamePath + "levelTab." + extension, c.class), vol, activeSounds, game, 0);
            light = new SoundPlayer(assetManager.get(ingamePath + "light." + extension, c.class), vol, activeSounds, game, 0);
            minionSpawn = new SoundPlayer(assetManager.get(ingamePath + "minionSpawn." + extension, c.class), vol, activeSounds, game, 0);
            mpFull = new SoundPlayer(assetManager.get(ingamePath + "mpFull." + extension, c.class), vol, activeSounds, game, 0);
            music = new SoundPlayer(assetManager.get(ingamePath + "music." + extension, c.class), vol, activeSounds, game, 0);
            panelSound1 = new SoundPlayer(assetManager.get(ingamePath + "panelSound1." + extension, c.class), vol, activeSounds, game, 0);
            panelSound2 = new SoundPlayer(assetManager.get(ingamePath + "panelSound2." + extension, c.class), vol, activeSounds, game, 0);
            panelSound3 = new SoundPlayer(assetManager.get(ingamePath + "panelSound3." + extension, c.class), vol, activeSounds, game, 0);
            panelSound4 = new SoundPlayer(assetManager.get(ingamePath + "panelSound4." + extension, c.class), vol, activeSounds, game, 0);
            panelSound5 = new SoundPlayer(assetManager.get(ingamePath + "panelSound5." + extension, c.class), vol, activeSounds, game, 0);
            popup = new SoundPlayer(assetManager.get(ingamePath + "popup." + extension, c.class), vol, activeSounds, game, 0);
            randomShot = new SoundPlayer(assetManager.get(ingamePath + "randomShot." + extension, c.class), vol, activeSounds, game, 0);
            release = new SoundPlayer(assetManager.get(ingamePath + "release." + extension, c.class), vol, activeSounds, game, 0);
            restoreSound = new SoundPlayer(assetManager.get(ingamePath + "restoreSound." + extension, c.class), vol, activeSounds, game, 0);
            reward = new SoundPlayer(assetManager.get(ingamePath + "reward." + extension, c.class), vol, activeSounds, game, 0);
            right = new SoundPlayer(assetManager.get(ingamePath + "right." + extension, c.class), vol, activeSounds, game, 0);
            ring = new SoundPlayer(assetManager.get(ingamePath + "ring." + extension, c.class), vol, activeSounds, game, 0);
            ringBurst = new SoundPlayer(assetManager.get(ingamePath + "ringBurst." + extension, c.class), vol, activeSounds, game, 0);
            ringShot = new SoundPlayer(assetManager.get(ingamePath + "ringShot." + extension, c.class), vol, activeSounds, game, 0);
            scatter = new SoundPlayer(assetManager.get(ingamePath + "scatter." + extension, c.class), vol, activeSounds, game, 0);
            scatterShot = new SoundPlayer(assetManager.get(ingamePath + "scatterShot." + extension, c.class), vol, activeSounds, game, 0);
            scroll = new SoundPlayer(assetManager.get(ingamePath + "scroll." + extension, c.class), vol, activeSounds, game, 0);
            shatter = new SoundPlayer(assetManager.get(ingamePath + "shatter." + extension, c.class), vol, activeSounds, game, 0);
            shootAlt = new SoundPlayer(assetManager.get(ingamePath + "shootAlt." + extension, c.class), vol, activeSounds, game, 0);
            shot = new SoundPlayer(assetManager.get(ingamePath + "shot." + extension, c.class), vol, activeSounds, game, 0);
            shotHigh = new SoundPlayer(assetManager.get(ingamePath + "shotHigh." + extension, c.class), vol, activeSounds, game, 0);
            shotLow = new SoundPlayer(assetManager.get(ingamePath + "shotLow." + extension, c.class), vol, activeSounds, game, 0);
            shotMid = new SoundPlayer(assetManager.get(ingamePath + "shotMid." + extension, c.class), vol, activeSounds, game, 0);
            shotNormal = new SoundPlayer(assetManager.get(ingamePath + "shotNormal." + extension, c.class), vol, activeSounds, game, 0);
            shotReverse = new SoundPlayer(assetManager.get(ingamePath + "shotReverse." + extension, c.class), vol, activeSounds, game, 0);
            shotSound = new SoundPlayer(assetManager.get(ingamePath + "shotSound." + extension, c.class), vol, activeSounds, game, 0);
            slider = new SoundPlayer(assetManager.get(ingamePath + "slider." + extension, c.class), vol, activeSounds, game, 0);
            small = new SoundPlayer(assetManager.get(ingamePath + "small." + extension, c.class), vol, activeSounds, game, 0);
            smallShot = new SoundPlayer(assetManager.get(ingamePath + "smallShot." + extension, c.class), vol, activeSounds, game, 0);
            snakeEnd = new SoundPlayer(assetManager.get(ingamePath + "snakeEnd." + extension, c.class), vol, activeSounds, game, 0);
            snakeStart = new SoundPlayer(assetManager.get(ingamePath + "snakeStart." + extension, c.class), vol, activeSounds, game, 0);
            spark = new SoundPlayer(assetManager.get(ingamePath + "spark." + extension, c.class), vol, activeSounds, game, 0);
            spawn = new SoundPlayer(assetManager.get(ingamePath + "spawn." + extension, c.class), vol, activeSounds, game, 0);
            specialReady = new SoundPlayer(assetManager.get(ingamePath + "specialReady." + extension, c.class), vol, activeSounds, game, 0);
            spell = new SoundPlayer(assetManager.get(ingamePath + "spell." + extension, c.class), vol, activeSounds, game, 0);
            spellBreak = new SoundPlayer(assetManager.get(ingamePath + "spellBreak." + extension, c.class), vol, activeSounds, game, 0);
            spellCard = new SoundPlayer(assetManager.get(ingamePath + "spellCard." + extension, c.class), vol, activeSounds, game, 0);
            spellEnd = new SoundPlayer(assetManager.get(ingamePath + "spellEnd." + extension, c.class), vol, activeSounds, game, 0);
            spellSound = new SoundPlayer(assetManager.get(ingamePath + "spellSound." + extension, c.class), vol, activeSounds, game, 0);
            spellStart = new SoundPlayer(assetManager.get(ingamePath + "spellStart." + extension, c.class), vol, activeSounds, game, 0);
            spellTheme = new SoundPlayer(assetManager.get(ingamePath + "spellTheme." + extension, c.class), vol, activeSounds, game, 0);
            spinnerShot = new SoundPlayer(assetManager.get(ingamePath + "spinnerShot." + extension, c.class), vol, activeSounds, game, 0);
            spiral = new SoundPlayer(assetManager.get(ingamePath + "spiral." + extension, c.class), vol, activeSounds, game, 0);
            spray = new SoundPlayer(assetManager.get(ingamePath + "spray." + extension, c.class), vol, activeSounds, game, 0);
            spread = new SoundPlayer(assetManager.get(ingamePath + "spread." + extension, c.class), vol, activeSounds, game, 0);
            streamShot = new SoundPlayer(assetManager.get(ingamePath + "streamShot." + extension, c.class), vol, activeSounds, game, 0);
            strike = new SoundPlayer(assetManager.get(ingamePath + "strike." + extension, c.class), vol, activeSounds, game, 0);
            subtitleSound = new SoundPlayer(assetManager.get(ingamePath + "subtitleSound." + extension, c.class), vol, activeSounds, game, 0);
            summon = new SoundPlayer(assetManager.get(ingamePath + "summon." + extension, c.class), vol, activeSounds, game, 0);
            summonSound = new SoundPlayer(assetManager.get(ingamePath + "summonSound." + extension, c.class), vol, activeSounds, game, 0);
            sweep = new SoundPlayer(assetManager.get(ingamePath + "sweep." + extension, c.class), vol, activeSounds, game, 0);
            tapSound = new SoundPlayer(assetManager.get(ingamePath + "tapSound." + extension, c.class), vol, activeSounds, game, 0);
            teleportSound = new SoundPlayer(assetManager.get(ingamePath + "teleportSound." + extension, c.class), vol, activeSounds, game, 0);
            titleSound = new SoundPlayer(assetManager.get(ingamePath + "titleSound." + extension, c.class), vol, activeSounds, game, 0);
            voice = new SoundPlayer(assetManager.get(ingamePath + "voice." + extension, c.class), vol, activeSounds, game, 0);
            warning = new SoundPlayer(assetManager.get(ingamePath + "warning." + extension, c.class), vol, activeSounds, game, 0);
            warp = new SoundPlayer(assetManager.get(ingamePath + "warp." + extension, c.class), vol, activeSounds, game, 0);
            wave = new SoundPlayer(assetManager.get(ingamePath + "wave." + extension, c.class), vol, activeSounds, game, 0);
            // The aliases come last so that they copy the players just built rather than older
            // ones. Each alias is a second reference, not a new player.
            bigBurstSound = burstSound;
            bonus = reward;
            button = click;
            death = deathSound;
            fanShot = fan;
            record = specialReady;
            reveal = popup;
            // The upper-case names are plain fields like the rest; they take the ringBurst,
            // streamShot and sweep players.
            RADIAL_END = ringBurst;
            STREAM_END = streamShot;
            SWEEP_END_FRAMES = sweep;
            pop = burst;
            chainShot = chain;
            // Chained assignment: chainCharge and scatterCharge both take the charge player.
            chainCharge = scatterCharge = charge;
            // ringSprite, glowColor and effectSpawner read fields that only loadSounds sets, so if
            // this runs before loadSounds they store null.
            ringSprite = characterDanmakuShoot1;
            glowColor = explosionConjure;
            // highlight and accent come from players this method has just built, so they are set
            // even when loadSounds has not run.
            highlight = restoreSound;
            effectSpawner = characterDeadExplosion1;
            accent = summonSound;
        }


        /**
         * Players filled by loadSounds. All stay null until it runs, and the private ones can be
         * reached only from inside GameSounds.
         */
        public SoundPlayer mainCharacterDeadExplosion;
        public SoundPlayer characterDeadExplosion1;
        private SoundPlayer characterDeadExplosion2;

        public SoundPlayer smallExplosion;
        public SoundPlayer smallExplosionLoud;
        public SoundPlayer normalExplosion;
        public SoundPlayer patternExplosion;
        public SoundPlayer finalPatternExplosion;
        private SoundPlayer smallImpact;
        public SoundPlayer hurt;
        private SoundPlayer hurtStrong;
        public SoundPlayer laserHit;

        public SoundPlayer shoot;
        public SoundPlayer shoot2;
        private SoundPlayer shoot3;

        public SoundPlayer danmakuShootBig1;
        private SoundPlayer danmakuShootBig2;
        public SoundPlayer danmakuShootSmall1;
        private SoundPlayer danmakuShootSmall2;
        public SoundPlayer danmakuShootSmall3;
        public SoundPlayer danmakuShootMany1;

        public SoundPlayer characterDanmakuShoot1;
        private SoundPlayer characterDanmakuShoot2;
        public SoundPlayer characterDanmakuShoot3;

        public SoundPlayer bossDeadExplosion;

        public SoundPlayer laserCharge1;
        public SoundPlayer laserShoot1;
        public SoundPlayer mainCharacterLaserShoot;
        public SoundPlayer bounceTick;
        public SoundPlayer danmakuTransform1;

        public SoundPlayer magicCharge;
        public SoundPlayer magicRelease1;
        public SoundPlayer magicRelease2;
        public SoundPlayer magicRelease3;
        public SoundPlayer magicRelease4;
        private SoundPlayer magicRelease5;
        public SoundPlayer magicRelease6;
        private SoundPlayer magicRelease7;
        public SoundPlayer magicRelease8;
        public SoundPlayer magicRelease9;
        public SoundPlayer magicRelease10;

        public SoundPlayer magicPotionPickUp;
        public SoundPlayer magicPickUpN2;
        public SoundPlayer magicPickUpN1;
        public SoundPlayer magicPickUp;
        public SoundPlayer magicPickUpP1;
        public SoundPlayer magicPickUpP2;
        public SoundPlayer magicPickUpP3;
        public SoundPlayer magicMax;
        public SoundPlayer magicEnough;

        public SoundPlayer dummyConjure;
        public SoundPlayer dummyRestore;
        public SoundPlayer explosionConjure;
        private SoundPlayer turretBuff;

        public SoundPlayer danmakuCollision1;
        public SoundPlayer danmakuCollision2;
        public SoundPlayer danmakuCollision3;
        public SoundPlayer danmakuCollisionBig1;
        public SoundPlayer danmakuCollisionBig2;

        public SoundPlayer titleIn;
        public SoundPlayer titleOut;

        public SoundPlayer groundHit;
        public SoundPlayer groundHitStrong;
        public SoundPlayer starCollision;

        public SoundPlayer dogSpawn;
        public SoundPlayer dogThrow;

        private SoundPlayer ninjaHide;

        private SoundPlayer shortReleaseMagicSlash;

        public SoundPlayer poisonField;
        public SoundPlayer birdCall;
        public SoundPlayer timeSlowDown;
        public SoundPlayer timeStop;

        public SoundPlayer fireWave;
        public SoundPlayer electricCast;
        public SoundPlayer swordDanceCast;

        public SoundPlayer teleport;
        public SoundPlayer teleportIn;
        public SoundPlayer teleportOut;

        public SoundPlayer ideaJump;
        public SoundPlayer jumpSmall;
        public SoundPlayer jumpBig;

        public SoundPlayer warningSiren;

        public SoundPlayer enemyShoot1;
        public SoundPlayer enemyShoot2;
        public SoundPlayer enemyShoot3;
        public SoundPlayer enemyShoot4;
        public SoundPlayer enemyShoot4Quiet;
        public SoundPlayer enemyShoot5;
        public SoundPlayer enemyShoot6;
        public SoundPlayer enemyShoot7;
        public SoundPlayer enemyShoot8;
        public SoundPlayer enemyShoot9;

        public SoundPlayer shortRelease1;

        private SoundPlayer longReleaseFlameSpell1;
        public SoundPlayer longReleaseFlameSpell2;
        public SoundPlayer longReleaseFlameSpell3;
        private SoundPlayer longReleaseFlameSpell4;
        public SoundPlayer longReleaseFlameSpell5;

        public SoundPlayer longReleaseLightSpell1;
        public SoundPlayer longReleaseLightSpell2;
        public SoundPlayer longReleaseLightSpell3;
        public SoundPlayer longReleaseLightSpell4;
        public SoundPlayer longReleaseLightSpell5;

        /**
         * Passed to setPitch, not setVolume, for the three characterDanmakuShoot players, so they
         * play at pitch 0.1.
         */
        private float shootVolume = .1F;

        /**
         * Final and created along with the group, so every player built by either load method
         * receives this one object; stopAll and pauseAll iterate it.
         */
        public final a_2<SoundPlayer> activeSounds = new a_2<>();

        /**
         * Builds the larger set of in-game players from clips that queueCues does not queue, so
         * they must already be loaded. Each statement reads a clip, builds a player with the
         * shared state and a family int, chains setVolume and setPitch, and often calls setLoopId
         * on the result. The parentheses make the field take the player before setLoopId runs, and
         * setLoopId's return value is dropped.
         */
        public final void loadSounds(FloatState vol) {

            // The local is named groundHitClip but holds the mainCharacterDeadExplosion clip. The
            // later groundHit block reads its own path into groundHitClip2.
            c groundHitClip = assetManager.get(ingamePath + "mainCharacterDeadExplosion." + extension, c.class);
            // Family ints among the death explosions: 10 for the main character, 8 for the two
            // character explosions and 9 for the boss.
            mainCharacterDeadExplosion = new SoundPlayer(groundHitClip, vol, activeSounds, game, 10).setVolume(1);

            c characterDeadExplosion1Clip = assetManager.get(ingamePath + "characterDeadExplosion1." + extension, c.class);
            characterDeadExplosion1 = new SoundPlayer(characterDeadExplosion1Clip, vol, activeSounds, game, 8).setVolume(1).setPitch(0.7F);

            c characterDeadExplosion2Clip = assetManager.get(ingamePath + "characterDeadExplosion2." + extension, c.class);
            characterDeadExplosion2 = new SoundPlayer(characterDeadExplosion2Clip, vol, activeSounds, game, 8).setVolume(1);

            c bossDeadExplosionClip = assetManager.get(ingamePath + "bossDeadExplosion." + extension, c.class);
            bossDeadExplosion = new SoundPlayer(bossDeadExplosionClip, vol, activeSounds, game, 9).setVolume(1);

            // smallExplosion and smallExplosionLoud both read the smallExplosion path, so they
            // wrap one loaded clip. They differ only in pitch, 0.4 against 1.
            c smallExplosionClip = assetManager.get(ingamePath + "smallExplosion." + extension, c.class);
            (smallExplosion = new SoundPlayer(smallExplosionClip, vol, activeSounds, game, 7).setVolume(1).setPitch(0.4F)).setLoopId(10);

            // A second get of a loaded path returns the same asset, so no extra clip is loaded for
            // this player.
            c smallExplosionLoudClip = assetManager.get(ingamePath + "smallExplosion." + extension, c.class);
            (smallExplosionLoud = new SoundPlayer(smallExplosionLoudClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            // After loadCues, the manager's enemyDeath, enemyDestroyed and enemyBurst all name
            // this player. It shares family 7 and loopId 10 with the small explosions.
            c normalExplosionClip = assetManager.get(ingamePath + "normalExplosion." + extension, c.class);
            (normalExplosion = new SoundPlayer(normalExplosionClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            // The two pattern explosions use family 11 and set only the volume. The manager's
            // defeatLarge is this first one.
            c patternExplosionClip = assetManager.get(ingamePath + "patternExplosion." + extension, c.class);
            patternExplosion = new SoundPlayer(patternExplosionClip, vol, activeSounds, game, 11).setVolume(1);

            c finalPatternExplosionClip = assetManager.get(ingamePath + "finalPatternExplosion." + extension, c.class);
            finalPatternExplosion = new SoundPlayer(finalPatternExplosionClip, vol, activeSounds, game, 11).setVolume(1);

            c smallImpactClip = assetManager.get(ingamePath + "smallImpact." + extension, c.class);
            (smallImpact = new SoundPlayer(smallImpactClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            // hurt and hurtStrong, built in the next statement, share this clip and volume 3. hurt
            // uses pitch 0.3 and loopId 60; hurtStrong uses pitch 0.8 and loopId 10.
            c hurtClip = assetManager.get(ingamePath + "hurt." + extension, c.class);
            (hurt = new SoundPlayer(hurtClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.3F)).setLoopId(60);

            (hurtStrong = new SoundPlayer(hurtClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.8F)).setLoopId(10);

            // laserHit gets no setVolume, setPitch or setLoopId, so it keeps its starting values.
            c laserHitClip = assetManager.get(ingamePath + "laserHit." + extension, c.class);
            laserHit = new SoundPlayer(laserHitClip, vol, activeSounds, game, 0);

            // laserCharge1 and laserShoot1 use family 4 and mainCharacterLaserShoot uses 5; all
            // three take pitch 0.5. The manager's player field is mainCharacterLaserShoot.
            c laserCharge1Clip = assetManager.get(ingamePath + "laserCharge1." + extension, c.class);
            laserCharge1 = new SoundPlayer(laserCharge1Clip, vol, activeSounds, game, 4).setVolume(1).setPitch(0.5F);

            c laserShoot1Clip = assetManager.get(ingamePath + "laserShoot1." + extension, c.class);
            laserShoot1 = new SoundPlayer(laserShoot1Clip, vol, activeSounds, game, 4).setVolume(1).setPitch(0.5F);

            c mainCharacterLaserShootClip = assetManager.get(ingamePath + "mainCharacterLaserShoot." + extension, c.class);
            mainCharacterLaserShoot = new SoundPlayer(mainCharacterLaserShootClip, vol, activeSounds, game, 5).setVolume(1).setPitch(0.5F);

            c bounceTickClip = assetManager.get(ingamePath + "bounceTick." + extension, c.class);
            bounceTick = new SoundPlayer(bounceTickClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.1F);

            c danmakuTransform1Clip = assetManager.get(ingamePath + "danmakuTransform1." + extension, c.class);
            danmakuTransform1 = new SoundPlayer(danmakuTransform1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F);

            c groundHitClip2 = assetManager.get(ingamePath + "groundHit." + extension, c.class);
            groundHit = new SoundPlayer(groundHitClip2, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F);

            c groundHitStrongClip = assetManager.get(ingamePath + "groundHitStrong." + extension, c.class);
            groundHitStrong = new SoundPlayer(groundHitStrongClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F);

            // starCollision skips setVolume and sets only pitch 0.3 and loopId 20.
            c starCollisionClip = assetManager.get(ingamePath + "starCollision." + extension, c.class);
            (starCollision = new SoundPlayer(starCollisionClip, vol, activeSounds, game, 0).setPitch(0.3F)).setLoopId(20);


            // Volume 2 and family 2 appear only on the three characterDanmakuShoot players.
            // loadCues later binds the first of them as ringSprite.
            c characterDanmakuShoot1Clip = assetManager.get(ingamePath + "characterDanmakuShoot1." + extension, c.class);
            (characterDanmakuShoot1 = new SoundPlayer(characterDanmakuShoot1Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            c characterDanmakuShoot2Clip = assetManager.get(ingamePath + "characterDanmakuShoot2." + extension, c.class);
            (characterDanmakuShoot2 = new SoundPlayer(characterDanmakuShoot2Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            c characterDanmakuShoot3Clip = assetManager.get(ingamePath + "characterDanmakuShoot3." + extension, c.class);
            (characterDanmakuShoot3 = new SoundPlayer(characterDanmakuShoot3Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            // magicCharge and all ten magicRelease players use loopId 50. magicRelease1 takes
            // pitch 0.4, releases 9 and 10 take 0.7, and the rest take 0.5.
            c magicChargeClip = assetManager.get(ingamePath + "magicCharge." + extension, c.class);
            (magicCharge = new SoundPlayer(magicChargeClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease1Clip = assetManager.get(ingamePath + "magicRelease1." + extension, c.class);
            (magicRelease1 = new SoundPlayer(magicRelease1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(50);

            c magicRelease2Clip = assetManager.get(ingamePath + "magicRelease2." + extension, c.class);
            (magicRelease2 = new SoundPlayer(magicRelease2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease3Clip = assetManager.get(ingamePath + "magicRelease3." + extension, c.class);
            (magicRelease3 = new SoundPlayer(magicRelease3Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease4Clip = assetManager.get(ingamePath + "magicRelease4." + extension, c.class);
            (magicRelease4 = new SoundPlayer(magicRelease4Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease5Clip = assetManager.get(ingamePath + "magicRelease5." + extension, c.class);
            (magicRelease5 = new SoundPlayer(magicRelease5Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease6Clip = assetManager.get(ingamePath + "magicRelease6." + extension, c.class);
            (magicRelease6 = new SoundPlayer(magicRelease6Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease7Clip = assetManager.get(ingamePath + "magicRelease7." + extension, c.class);
            (magicRelease7 = new SoundPlayer(magicRelease7Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease8Clip = assetManager.get(ingamePath + "magicRelease8." + extension, c.class);
            (magicRelease8 = new SoundPlayer(magicRelease8Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            c magicRelease9Clip = assetManager.get(ingamePath + "magicRelease9." + extension, c.class);
            (magicRelease9 = new SoundPlayer(magicRelease9Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F)).setLoopId(50);

            c magicRelease10Clip = assetManager.get(ingamePath + "magicRelease10." + extension, c.class);
            (magicRelease10 = new SoundPlayer(magicRelease10Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F)).setLoopId(50);

            // The pick-up players use loopId 10. The six magicPickUp steps share pitch 0.12 and
            // differ only by clip, whose paths run from the _N2 suffix up to _P3.
            c magicPotionPickUpClip = assetManager.get(ingamePath + "magicPotionPickUp." + extension, c.class);
            (magicPotionPickUp = new SoundPlayer(magicPotionPickUpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(10);

            c magicPickUpN2Clip = assetManager.get(ingamePath + "magicPickUp_N2." + extension, c.class);
            (magicPickUpN2 = new SoundPlayer(magicPickUpN2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            c magicPickUpN1Clip = assetManager.get(ingamePath + "magicPickUp_N1." + extension, c.class);
            (magicPickUpN1 = new SoundPlayer(magicPickUpN1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            c magicPickUpClip = assetManager.get(ingamePath + "magicPickUp." + extension, c.class);
            (magicPickUp = new SoundPlayer(magicPickUpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            c magicPickUpP1Clip = assetManager.get(ingamePath + "magicPickUp_P1." + extension, c.class);
            (magicPickUpP1 = new SoundPlayer(magicPickUpP1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            c magicPickUpP2Clip = assetManager.get(ingamePath + "magicPickUp_P2." + extension, c.class);
            (magicPickUpP2 = new SoundPlayer(magicPickUpP2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            c magicPickUpP3Clip = assetManager.get(ingamePath + "magicPickUp_P3." + extension, c.class);
            (magicPickUpP3 = new SoundPlayer(magicPickUpP3Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            // magicMax and magicEnough share pitch 0.4.
            c magicMaxClip = assetManager.get(ingamePath + "magicMax." + extension, c.class);
            (magicMax = new SoundPlayer(magicMaxClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(10);

            c magicEnoughClip = assetManager.get(ingamePath + "magicEnough." + extension, c.class);
            (magicEnough = new SoundPlayer(magicEnoughClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(10);


            // The collision players share family 6 and loopId 20. Their pitch falls from 0.8 for
            // Big2 to 0.3 for danmakuCollision1.
            c danmakuCollisionBig2Clip = assetManager.get(ingamePath + "danmakuCollisionBig2." + extension, c.class);
            (danmakuCollisionBig2 = new SoundPlayer(danmakuCollisionBig2Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(20);

            c danmakuCollisionBig1Clip = assetManager.get(ingamePath + "danmakuCollisionBig1." + extension, c.class);
            (danmakuCollisionBig1 = new SoundPlayer(danmakuCollisionBig1Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.5F)).setLoopId(20);

            c danmakuCollision3Clip = assetManager.get(ingamePath + "danmakuCollision3." + extension, c.class);
            (danmakuCollision3 = new SoundPlayer(danmakuCollision3Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.4F)).setLoopId(20);

            c danmakuCollision2Clip = assetManager.get(ingamePath + "danmakuCollision2." + extension, c.class);
            (danmakuCollision2 = new SoundPlayer(danmakuCollision2Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.4F)).setLoopId(20);

            c danmakuCollision1Clip = assetManager.get(ingamePath + "danmakuCollision1." + extension, c.class);
            (danmakuCollision1 = new SoundPlayer(danmakuCollision1Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.3F)).setLoopId(20);


            // turretBuff, dummyConjure, dummyRestore and explosionConjure all take pitch 0.6 and
            // loopId 20. loadCues later binds explosionConjure as glowColor.
            c turretBuffClip = assetManager.get(ingamePath + "turretBuff." + extension, c.class);
            (turretBuff = new SoundPlayer(turretBuffClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            c dummyConjureClip = assetManager.get(ingamePath + "dummyConjure." + extension, c.class);
            (dummyConjure = new SoundPlayer(dummyConjureClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            c dummyRestoreClip = assetManager.get(ingamePath + "dummyRestore." + extension, c.class);
            (dummyRestore = new SoundPlayer(dummyRestoreClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            c explosionConjureClip = assetManager.get(ingamePath + "explosionConjure." + extension, c.class);
            (explosionConjure = new SoundPlayer(explosionConjureClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            // dogSpawn keeps loopId 20 at pitch 0.2, while dogThrow and the family-6 players after
            // it use loopId 10.
            c dogSpawnClip = assetManager.get(ingamePath + "dogSpawn." + extension, c.class);
            (dogSpawn = new SoundPlayer(dogSpawnClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.2F)).setLoopId(20);

            c dogThrowClip = assetManager.get(ingamePath + "dogThrow." + extension, c.class);
            (dogThrow = new SoundPlayer(dogThrowClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            c ninjaHideClip = assetManager.get(ingamePath + "ninjaHide." + extension, c.class);
            (ninjaHide = new SoundPlayer(ninjaHideClip, vol, activeSounds, game, 6).setVolume(1).setPitch(1F)).setLoopId(10);

            c poisonFieldClip = assetManager.get(ingamePath + "poisonField." + extension, c.class);
            (poisonField = new SoundPlayer(poisonFieldClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            c birdCallClip = assetManager.get(ingamePath + "birdCall." + extension, c.class);
            (birdCall = new SoundPlayer(birdCallClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.5F)).setLoopId(10);

            c timeSlowDownClip = assetManager.get(ingamePath + "timeSlowDown." + extension, c.class);
            (timeSlowDown = new SoundPlayer(timeSlowDownClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            c timeStopClip = assetManager.get(ingamePath + "timeStop." + extension, c.class);
            (timeStop = new SoundPlayer(timeStopClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);


            // fireWave sets neither volume nor pitch. electricCast's pitch of 1.3 is the only
            // pitch above 1 in this class, and swordDanceCast uses 1.
            c fireWaveClip = assetManager.get(ingamePath + "fireWave." + extension, c.class);
            (fireWave = new SoundPlayer(fireWaveClip, vol, activeSounds, game, 6)).setLoopId(10);

            c electricCastClip = assetManager.get(ingamePath + "electricCast." + extension, c.class);
            (electricCast = new SoundPlayer(electricCastClip, vol, activeSounds, game, 6).setPitch(1.3F)).setLoopId(10);

            c swordDanceCastClip = assetManager.get(ingamePath + "swordDanceCast." + extension, c.class);
            (swordDanceCast = new SoundPlayer(swordDanceCastClip, vol, activeSounds, game, 6).setPitch(1F)).setLoopId(10);


            // The three teleport players share family 0, pitch 0.6 and loopId 10.
            c teleportClip = assetManager.get(ingamePath + "teleport." + extension, c.class);
            (teleport = new SoundPlayer(teleportClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            c teleportInClip = assetManager.get(ingamePath + "teleportIn." + extension, c.class);
            (teleportIn = new SoundPlayer(teleportInClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            c teleportOutClip = assetManager.get(ingamePath + "teleportOut." + extension, c.class);
            (teleportOut = new SoundPlayer(teleportOutClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            // The three jump players share pitch 0.4 and set no loopId.
            c ideaJumpClip = assetManager.get(ingamePath + "ideaJump." + extension, c.class);
            ideaJump = new SoundPlayer(ideaJumpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            c jumpSmallClip = assetManager.get(ingamePath + "jumpSmall." + extension, c.class);
            jumpSmall = new SoundPlayer(jumpSmallClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            c jumpBigClip = assetManager.get(ingamePath + "jumpBig." + extension, c.class);
            jumpBig = new SoundPlayer(jumpBigClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            // Family 12 is used only by warningSiren and the two title players, all without a
            // loopId.
            c warningSirenClip = assetManager.get(ingamePath + "warningSiren." + extension, c.class);
            warningSiren = new SoundPlayer(warningSirenClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.5F);


            c titleInClip = assetManager.get(ingamePath + "titleIn." + extension, c.class);
            titleIn = new SoundPlayer(titleInClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.6F);

            c titleOutClip = assetManager.get(ingamePath + "titleOut." + extension, c.class);
            titleOut = new SoundPlayer(titleOutClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.6F);

            // The shoot and danmakuShoot players use family 3. shoot3 alone takes loopId 50,
            // against 20 for shoot and shoot2 and 10 for the danmakuShoot players.
            c shootClip = assetManager.get(ingamePath + "shoot." + extension, c.class);
            (shoot = new SoundPlayer(shootClip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(20);

            c shoot2Clip = assetManager.get(ingamePath + "shoot2." + extension, c.class);
            (shoot2 = new SoundPlayer(shoot2Clip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(20);

            c shoot3Clip = assetManager.get(ingamePath + "shoot3." + extension, c.class);
            (shoot3 = new SoundPlayer(shoot3Clip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(50);

            c danmakuShootBig1Clip = assetManager.get(ingamePath + "danmakuShootBig1." + extension, c.class);
            (danmakuShootBig1 = new SoundPlayer(danmakuShootBig1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(10);

            c danmakuShootBig2Clip = assetManager.get(ingamePath + "danmakuShootBig2." + extension, c.class);
            (danmakuShootBig2 = new SoundPlayer(danmakuShootBig2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(10);

            c danmakuShootSmall1Clip = assetManager.get(ingamePath + "danmakuShootSmall1." + extension, c.class);
            (danmakuShootSmall1 = new SoundPlayer(danmakuShootSmall1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.2F)).setLoopId(10);

            c danmakuShootSmall2Clip = assetManager.get(ingamePath + "danmakuShootSmall2." + extension, c.class);
            (danmakuShootSmall2 = new SoundPlayer(danmakuShootSmall2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.2F)).setLoopId(10);

            c danmakuShootSmall3Clip = assetManager.get(ingamePath + "danmakuShootSmall3." + extension, c.class);
            (danmakuShootSmall3 = new SoundPlayer(danmakuShootSmall3Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.15F)).setLoopId(10);

            c danmakuShootMany1Clip = assetManager.get(ingamePath + "danmakuShootMany1." + extension, c.class);
            (danmakuShootMany1 = new SoundPlayer(danmakuShootMany1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.8F)).setLoopId(10);


            // From here the paths go one folder deeper; for example, ingamePath +
            // "enemy_shoot/shoot1." + "ogg" gives
            // audio/sounds/44100/ingame/enemy_shoot/shoot1.ogg. Every enemyShoot player uses
            // family 3, volume 1 and loopId 70.
            c enemyShoot1Clip = assetManager.get(ingamePath + "enemy_shoot/shoot1." + extension, c.class);
            (enemyShoot1 = new SoundPlayer(enemyShoot1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            c enemyShoot2Clip = assetManager.get(ingamePath + "enemy_shoot/shoot2." + extension, c.class);
            (enemyShoot2 = new SoundPlayer(enemyShoot2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            c enemyShoot3Clip = assetManager.get(ingamePath + "enemy_shoot/shoot3." + extension, c.class);
            (enemyShoot3 = new SoundPlayer(enemyShoot3Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.15F)).setLoopId(70);

            // Declared apart from the read because two players are built from this one clip.
            c enemyShoot4Clip;

            // enemyShoot4 and enemyShoot4Quiet both take volume 1 and differ only in pitch, 0.3
            // against 0.4.
            enemyShoot4Clip = assetManager.get(ingamePath + "enemy_shoot/shoot4." + extension, c.class);

            (enemyShoot4 = new SoundPlayer(enemyShoot4Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            (enemyShoot4Quiet = new SoundPlayer(enemyShoot4Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.4F)).setLoopId(70);

            c enemyShoot5Clip = assetManager.get(ingamePath + "enemy_shoot/shoot5." + extension, c.class);
            (enemyShoot5 = new SoundPlayer(enemyShoot5Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            c enemyShoot6Clip = assetManager.get(ingamePath + "enemy_shoot/shoot6." + extension, c.class);
            (enemyShoot6 = new SoundPlayer(enemyShoot6Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.5F)).setLoopId(70);

            c enemyShoot7Clip = assetManager.get(ingamePath + "enemy_shoot/shoot7." + extension, c.class);
            (enemyShoot7 = new SoundPlayer(enemyShoot7Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            c enemyShoot8Clip = assetManager.get(ingamePath + "enemy_shoot/shoot8." + extension, c.class);
            (enemyShoot8 = new SoundPlayer(enemyShoot8Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            c enemyShoot9Clip = assetManager.get(ingamePath + "enemy_shoot/shoot9." + extension, c.class);
            (enemyShoot9 = new SoundPlayer(enemyShoot9Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);


            // The release clips sit in enemy_release under hyphenated file names. Every player
            // from this folder takes volume 3, loopId 30 and pitch 0.4, except
            // shortReleaseMagicSlash at 0.6.
            c shortRelease1Clip = assetManager.get(ingamePath + "enemy_release/short-release-01." + extension, c.class);
            (shortRelease1 = new SoundPlayer(shortRelease1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c shortReleaseMagicSlashClip = assetManager.get(ingamePath + "enemy_release/short-release-02-magic-slash." + extension, c.class);
            (shortReleaseMagicSlash = new SoundPlayer(shortReleaseMagicSlashClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.6F)).setLoopId(30);


            // The five light-spell and five flame-spell players differ only by clip.
            c longReleaseLightSpell1Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-01." + extension, c.class);
            (longReleaseLightSpell1 = new SoundPlayer(longReleaseLightSpell1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseLightSpell2Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-02." + extension, c.class);
            (longReleaseLightSpell2 = new SoundPlayer(longReleaseLightSpell2Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseLightSpell3Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-03." + extension, c.class);
            (longReleaseLightSpell3 = new SoundPlayer(longReleaseLightSpell3Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseLightSpell4Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-04." + extension, c.class);
            (longReleaseLightSpell4 = new SoundPlayer(longReleaseLightSpell4Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseLightSpell5Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-05." + extension, c.class);
            (longReleaseLightSpell5 = new SoundPlayer(longReleaseLightSpell5Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);


            c longReleaseFlameSpell1Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-01." + extension, c.class);
            (longReleaseFlameSpell1 = new SoundPlayer(longReleaseFlameSpell1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseFlameSpell2Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-02." + extension, c.class);
            (longReleaseFlameSpell2 = new SoundPlayer(longReleaseFlameSpell2Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseFlameSpell3Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-03." + extension, c.class);
            (longReleaseFlameSpell3 = new SoundPlayer(longReleaseFlameSpell3Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseFlameSpell4Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-04." + extension, c.class);
            (longReleaseFlameSpell4 = new SoundPlayer(longReleaseFlameSpell4Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            c longReleaseFlameSpell5Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-05." + extension, c.class);
            (longReleaseFlameSpell5 = new SoundPlayer(longReleaseFlameSpell5Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

        }

        /**
         * Pauses rather than stops: it walks the same collection as stopAll and calls pause on
         * each player's sound. Unlike stopAll, it leaves the speed unchanged.
         */
        public final void pauseAll(){
            Iterator iterator = activeSounds.j();
            while (iterator.hasNext()) {
                SoundPlayer player = (SoundPlayer) iterator.next();
                // Players whose sound is null are skipped, so a player without a sound does not
                // interrupt the loop.
                if (player.sound != null) {
                    player.sound.pause();
                }
            }
        }

        /** The looping cue under the name the patterns/aimed boss stops it by (sfx.loops.stop(flag)): SoundManager's loop. */
        public final LoopSound loops = SoundManager.this.loop;
    }

    /** The laser cue straight off the manager (RandomSpell's trailing lasers); set by loadCues. */
    public SoundPlayer laser;

    /** The spell's track as pattern5's PatternBoss reads it (stageTrack's theme). */
    public com.symeto.SymeTo.Utils.NamedAlpha theme = com.symeto.GameConstants.BOSS_THEME;
}
