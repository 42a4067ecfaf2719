package com.symeto.SymeTo.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.SoundPlayer;

import java.util.Iterator;

/**
 * Owns every SoundPlayer in the game, split into a UI group and an in-game group. Both nested
 * classes are inner classes, so they read assetManager, extension, game and the two folder paths
 * from this instance.
 */
public final class SoundManager {
    public GameSounds gameSounds;
    public UiSounds uiSounds;

    final AssetManager assetManager;
    final String extension;

    /**
     * GameSounds.loadSounds reads this when it builds each player, so it must be set before that
     * call. Reassigning it later does not change the reference those players already got.
     */
    public Game game;

    /**
     * Both folder paths end with a slash because file names are appended to them directly with +.
     */
    String ingamePath = "audio/sounds/44100/ingame/";
    final String uiPath = "audio/sounds/44100/ui/";

    final FloatState volume;
    private final FloatState speed;

    /**
     * Builds the two groups empty; no player exists until each group's loadSounds is called.
     * Gdx.app is read here, so the libGDX application must already be running.
     */
    public SoundManager(AssetManager m, FloatState vol, Game _g){
        assetManager = m;
        volume = vol;

        // Starts at 1, normal speed. In this class only setSpeed, with its clamp, and stopAll
        // write to it.
        speed = new FloatState(1);

        gameSounds = new GameSounds();
        uiSounds = new UiSounds();

        game = _g;

        // Chosen once and final. Every path below appends it, so on iOS "bottomButton" resolves to
        // "audio/sounds/44100/ui/bottomButton.mp3" and elsewhere to the same path ending in
        // ".ogg". Each clip has to exist in the format the platform picks.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            extension = "mp3";
        }else{
            extension = "ogg";
        }
    }

    /**
     * Clamps into [0.5, 2]: 3 becomes 2, 0.1 becomes 0.5, and 1.2 is kept. NaN passes through both
     * Math calls unchanged and is stored as is.
     */
    public final void setSpeed(float _s){
        _s = Math.max(Math.min(2, _s), 0.5F);

        speed.setValue(_s);
    }

    public final void stopAll() {

        // Speed goes back to 1 before any player is stopped, so it is reset even when the list is
        // empty.
        speed.setValue(1);

        // Only the list given to game players is walked. UI players never receive it, so this does
        // not stop them.
        Iterator iterator = gameSounds.activeSounds.j();
        while (iterator.hasNext()) {
            ((SoundPlayer) iterator.next()).stop2();
        }
    }

    /**
     * Holds the players loaded from uiPath. None of them is registered with activeSounds.
     */
    public final class UiSounds {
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
         * Every clip must already be loaded in assetManager, because libGDX's AssetManager.get
         * throws for a path that is not loaded. One missing file stops the method there and leaves
         * the later fields unset. UI players get only the volume state, not activeSounds or game.
         * Pitch and loopId are assigned as fields after construction.
         */
        public final void loadSounds(FloatState vol){

            Sound bottomButtonClip = assetManager.get(uiPath + "bottomButton." + extension, Sound.class);
            bottomButton = new SoundPlayer(bottomButtonClip, vol);

            Sound buttonClickNeutralClip = assetManager.get(uiPath + "buttonClickNeutral." + extension, Sound.class);
            buttonClickNeutral = new SoundPlayer(buttonClickNeutralClip, vol);

            Sound buttonClickPositiveClip = assetManager.get(uiPath + "buttonClickPositive." + extension, Sound.class);
            buttonClickPositive = new SoundPlayer(buttonClickPositiveClip, vol);
            buttonClickPositive.pitch = 0.8F;

            Sound buttonClickNegativeClip = assetManager.get(uiPath + "buttonClickNegative." + extension, Sound.class);
            buttonClickNegative = new SoundPlayer(buttonClickNegativeClip, vol);

            Sound incrementalNumberTickClip = assetManager.get(uiPath + "incrementalNumberTick." + extension, Sound.class);
            incrementalNumberTick = new SoundPlayer(incrementalNumberTickClip, vol);
            incrementalNumberTick.pitch = 0.8F;

            Sound popUpMessageClip = assetManager.get(uiPath + "popUpMessage." + extension, Sound.class);
            popUpMessage = new SoundPlayer(popUpMessageClip, vol);
            popUpMessage.pitch = 0.8F;

            Sound pressToStartClip = assetManager.get(uiPath + "pressToStart." + extension, Sound.class);
            pressToStart = new SoundPlayer(pressToStartClip, vol);
            pressToStart.pitch = 0.5F;

            Sound perfectClearClip = assetManager.get(uiPath + "perfectClear." + extension, Sound.class);
            perfectClear = new SoundPlayer(perfectClearClip, vol);
            perfectClear.pitch = 0.5F;

            Sound bestScoreClip = assetManager.get(uiPath + "bestScore." + extension, Sound.class);
            bestScore = new SoundPlayer(bestScoreClip, vol);
            bestScore.pitch = 0.5F;

            Sound sliderTickClip = assetManager.get(uiPath + "sliderTick." + extension, Sound.class);
            sliderTick = new SoundPlayer(sliderTickClip, vol);
            // The three tick players share loopId 30 and differ only in pitch: 0.4 for the slider
            // and switch, 0.25 for the scroll pane.
            sliderTick.loopId = 30.0F;
            sliderTick.pitch = 0.4F;

            Sound switchTickClip = assetManager.get(uiPath + "switchTick." + extension, Sound.class);
            switchTick = new SoundPlayer(switchTickClip, vol);
            switchTick.loopId = 30.0F;
            switchTick.pitch = 0.4F;

            Sound scrollPaneTickClip = assetManager.get(uiPath + "scrollPaneTick." + extension, Sound.class);
            scrollPaneTick = new SoundPlayer(scrollPaneTickClip, vol);
            scrollPaneTick.loopId = 30.0F;
            scrollPaneTick.pitch = 0.25F;

            Sound menuSwipeClip = assetManager.get(uiPath + "menuSwipe." + extension, Sound.class);
            menuSwipe = new SoundPlayer(menuSwipeClip, vol);
            menuSwipe.pitch = 0.3F;

            Sound stageClickClip = assetManager.get(uiPath + "stageClick." + extension, Sound.class);
            stageClick = new SoundPlayer(stageClickClip, vol);
            stageClick.pitch = 0.8F;

            Sound replayClickClip = assetManager.get(uiPath + "replayClick." + extension, Sound.class);
            replayClick = new SoundPlayer(replayClickClip, vol);
            replayClick.pitch = 0.8F;

            Sound characterSelectClip = assetManager.get(uiPath + "characterSelect." + extension, Sound.class);
            characterSelect = new SoundPlayer(characterSelectClip, vol);
            characterSelect.pitch = 0.7F;

            Sound characterUnselectClip = assetManager.get(uiPath + "characterUnselect." + extension, Sound.class);
            characterUnselect = new SoundPlayer(characterUnselectClip, vol);
            characterUnselect.pitch = 0.6F;

            Sound characterJumpClip = assetManager.get(uiPath + "characterJump." + extension, Sound.class);
            characterJump = new SoundPlayer(characterJumpClip, vol);
            characterJump.pitch = 0.5F;

            Sound characterJumpFartClip = assetManager.get(uiPath + "characterJumpFart." + extension, Sound.class);
            characterJumpFart = new SoundPlayer(characterJumpFartClip, vol);
            characterJumpFart.pitch = 0.8F;

            Sound applauseClip = assetManager.get(uiPath + "applause." + extension, Sound.class);
            applause = new SoundPlayer(applauseClip, vol);
            applause.pitch = 0.4F;

            Sound stageLoseClip = assetManager.get(uiPath + "stageLose." + extension, Sound.class);
            stageLose = new SoundPlayer(stageLoseClip, vol);

            Sound stageWinClip = assetManager.get(uiPath + "stageWin." + extension, Sound.class);
            stageWin = new SoundPlayer(stageWinClip, vol);

            Sound showCharacterClip = assetManager.get(uiPath + "showCharacter." + extension, Sound.class);
            showCharacter = new SoundPlayer(showCharacterClip, vol);
            showCharacter.pitch = 0.5F;

            Sound hideCharacterClip = assetManager.get(uiPath + "hideCharacter." + extension, Sound.class);
            hideCharacter = new SoundPlayer(hideCharacterClip, vol);
            hideCharacter.pitch = 0.5F;

            Sound popCharacterClip = assetManager.get(uiPath + "popCharacter." + extension, Sound.class);
            popCharacter = new SoundPlayer(popCharacterClip, vol);
            popCharacter.pitch = 0.5F;

            Sound goodJobClip = assetManager.get(uiPath + "goodJob." + extension, Sound.class);
            goodJob = new SoundPlayer(goodJobClip, vol);
            goodJob.pitch = 0.8F;

            Sound textTypingClip = assetManager.get(uiPath + "textTyping." + extension, Sound.class);
            textTyping = new SoundPlayer(textTypingClip, vol);
            textTyping.pitch = 0.9F;
            // textTyping and levelUp are the only UI players with loopId 40.
            textTyping.loopId = 40.0F;

            Sound paperWritingClip = assetManager.get(uiPath + "paperWriting." + extension, Sound.class);
            paperWriting = new SoundPlayer(paperWritingClip, vol);
            paperWriting.pitch = 0.9F;

            // The five clearStar files use underscore suffixes (clearStar_N1, clearStar_P1 to
            // clearStar_P3) that the field names drop. All five play at pitch 0.5.
            Sound clearStarN1Clip = assetManager.get(uiPath + "clearStar_N1." + extension, Sound.class);
            clearStarN1 = new SoundPlayer(clearStarN1Clip, vol);
            clearStarN1.pitch = 0.5F;

            Sound clearStarClip = assetManager.get(uiPath + "clearStar." + extension, Sound.class);
            clearStar = new SoundPlayer(clearStarClip, vol);
            clearStar.pitch = 0.5F;

            Sound clearStarP1Clip = assetManager.get(uiPath + "clearStar_P1." + extension, Sound.class);
            clearStarP1 = new SoundPlayer(clearStarP1Clip, vol);
            clearStarP1.pitch = 0.5F;

            Sound clearStarP2Clip = assetManager.get(uiPath + "clearStar_P2." + extension, Sound.class);
            clearStarP2 = new SoundPlayer(clearStarP2Clip, vol);
            clearStarP2.pitch = 0.5F;

            Sound clearStarP3Clip = assetManager.get(uiPath + "clearStar_P3." + extension, Sound.class);
            clearStarP3 = new SoundPlayer(clearStarP3Clip, vol);
            clearStarP3.pitch = 0.5F;

            Sound unlockedCharacterClip = assetManager.get(uiPath + "unlockedCharacter." + extension, Sound.class);
            unlockedCharacter = new SoundPlayer(unlockedCharacterClip, vol);
            unlockedCharacter.pitch = 0.7F;

            // The file name is "levelup" in lower case, unlike the field. Asset keys are matched
            // as strings, so this spelling must match the loaded file exactly.
            Sound levelUpClip = assetManager.get(uiPath + "levelup." + extension, Sound.class);
            levelUp = new SoundPlayer(levelUpClip, vol);
            levelUp.pitch = 0.5F;
            levelUp.loopId = 40.0F;

            // stamp sets no pitch, and neither do bottomButton, buttonClickNeutral,
            // buttonClickNegative, stageLose and stageWin. All of them keep whatever pitch
            // SoundPlayer starts with.
            Sound stampClip = assetManager.get(uiPath + "stamp." + extension, Sound.class);
            stamp = new SoundPlayer(stampClip, vol);
        }

    }

    /**
     * Holds the players loaded from ingamePath. Each one is built with the shared activeSounds
     * list and the outer game reference.
     */
    public final class GameSounds {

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

        private SoundPlayer shoot;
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
         * Read by the three character danmaku shoot players when loadSounds runs. The float is
         * copied into each call, so changing it after loading does not reach players that were
         * already built.
         */
        private float shootVolume = .1F;

        /**
         * One list for the whole GameSounds, handed to every game player and walked by stopAll and
         * pauseAll. It is final and never cleared here, so running loadSounds again builds new
         * players while the list keeps whatever it already holds.
         */
        public final a_2<SoundPlayer> activeSounds = new a_2<>();

        /**
         * Has the same precondition as the UI group: every path must be loaded, or get throws and
         * every field after that point stays null. Each player receives the volume state,
         * activeSounds, game and a trailing integer, and that integer varies between groups of
         * sounds.
         */
        public final void loadSounds(FloatState vol) {

            Sound groundHitClip = assetManager.get(ingamePath + "mainCharacterDeadExplosion." + extension, Sound.class);
            mainCharacterDeadExplosion = new SoundPlayer(groundHitClip, vol, activeSounds, game, 10).setVolume(1);

            Sound characterDeadExplosion1Clip = assetManager.get(ingamePath + "characterDeadExplosion1." + extension, Sound.class);
            characterDeadExplosion1 = new SoundPlayer(characterDeadExplosion1Clip, vol, activeSounds, game, 8).setVolume(1).setPitch(0.7F);

            Sound characterDeadExplosion2Clip = assetManager.get(ingamePath + "characterDeadExplosion2." + extension, Sound.class);
            characterDeadExplosion2 = new SoundPlayer(characterDeadExplosion2Clip, vol, activeSounds, game, 8).setVolume(1);

            Sound bossDeadExplosionClip = assetManager.get(ingamePath + "bossDeadExplosion." + extension, Sound.class);
            bossDeadExplosion = new SoundPlayer(bossDeadExplosionClip, vol, activeSounds, game, 9).setVolume(1);

            // The assignment is wrapped in parentheses so the field already holds the finished
            // player when setLoopId is called on it. setLoopId's return value is dropped, while
            // setVolume and setPitch return the player and can be chained into the assignment.
            // Every player below that sets a loopId uses this same shape.
            Sound smallExplosionClip = assetManager.get(ingamePath + "smallExplosion." + extension, Sound.class);
            (smallExplosion = new SoundPlayer(smallExplosionClip, vol, activeSounds, game, 7).setVolume(1).setPitch(0.4F)).setLoopId(10);

            // This reads the same smallExplosion file as the line above. AssetManager keeps one
            // instance per path, so both players wrap one Sound and differ only in pitch: 0.4
            // there, 1 here.
            Sound smallExplosionLoudClip = assetManager.get(ingamePath + "smallExplosion." + extension, Sound.class);
            (smallExplosionLoud = new SoundPlayer(smallExplosionLoudClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            Sound normalExplosionClip = assetManager.get(ingamePath + "normalExplosion." + extension, Sound.class);
            (normalExplosion = new SoundPlayer(normalExplosionClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            Sound patternExplosionClip = assetManager.get(ingamePath + "patternExplosion." + extension, Sound.class);
            patternExplosion = new SoundPlayer(patternExplosionClip, vol, activeSounds, game, 11).setVolume(1);

            Sound finalPatternExplosionClip = assetManager.get(ingamePath + "finalPatternExplosion." + extension, Sound.class);
            finalPatternExplosion = new SoundPlayer(finalPatternExplosionClip, vol, activeSounds, game, 11).setVolume(1);

            Sound smallImpactClip = assetManager.get(ingamePath + "smallImpact." + extension, Sound.class);
            (smallImpact = new SoundPlayer(smallImpactClip, vol, activeSounds, game, 7).setVolume(1).setPitch(1)).setLoopId(10);

            // hurtStrong below reuses hurtClip and has no asset of its own. The two players share
            // volume 3 but differ in pitch (0.3 against 0.8) and loopId (60 against 10).
            Sound hurtClip = assetManager.get(ingamePath + "hurt." + extension, Sound.class);
            (hurt = new SoundPlayer(hurtClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.3F)).setLoopId(60);

            (hurtStrong = new SoundPlayer(hurtClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.8F)).setLoopId(10);

            Sound laserHitClip = assetManager.get(ingamePath + "laserHit." + extension, Sound.class);
            // laserHit sets no volume, pitch or loopId and keeps SoundPlayer's initial values.
            laserHit = new SoundPlayer(laserHitClip, vol, activeSounds, game, 0);

            Sound laserCharge1Clip = assetManager.get(ingamePath + "laserCharge1." + extension, Sound.class);
            laserCharge1 = new SoundPlayer(laserCharge1Clip, vol, activeSounds, game, 4).setVolume(1).setPitch(0.5F);

            Sound laserShoot1Clip = assetManager.get(ingamePath + "laserShoot1." + extension, Sound.class);
            laserShoot1 = new SoundPlayer(laserShoot1Clip, vol, activeSounds, game, 4).setVolume(1).setPitch(0.5F);

            Sound mainCharacterLaserShootClip = assetManager.get(ingamePath + "mainCharacterLaserShoot." + extension, Sound.class);
            mainCharacterLaserShoot = new SoundPlayer(mainCharacterLaserShootClip, vol, activeSounds, game, 5).setVolume(1).setPitch(0.5F);

            Sound bounceTickClip = assetManager.get(ingamePath + "bounceTick." + extension, Sound.class);
            bounceTick = new SoundPlayer(bounceTickClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.1F);

            Sound danmakuTransform1Clip = assetManager.get(ingamePath + "danmakuTransform1." + extension, Sound.class);
            danmakuTransform1 = new SoundPlayer(danmakuTransform1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F);

            Sound groundHitClip2 = assetManager.get(ingamePath + "groundHit." + extension, Sound.class);
            groundHit = new SoundPlayer(groundHitClip2, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F);

            Sound groundHitStrongClip = assetManager.get(ingamePath + "groundHitStrong." + extension, Sound.class);
            groundHitStrong = new SoundPlayer(groundHitStrongClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F);

            // Unlike its neighbours, this player calls no setVolume, so its volume stays at
            // SoundPlayer's initial value.
            Sound starCollisionClip = assetManager.get(ingamePath + "starCollision." + extension, Sound.class);
            (starCollision = new SoundPlayer(starCollisionClip, vol, activeSounds, game, 0).setPitch(0.3F)).setLoopId(20);


            Sound characterDanmakuShoot1Clip = assetManager.get(ingamePath + "characterDanmakuShoot1." + extension, Sound.class);
            (characterDanmakuShoot1 = new SoundPlayer(characterDanmakuShoot1Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            Sound characterDanmakuShoot2Clip = assetManager.get(ingamePath + "characterDanmakuShoot2." + extension, Sound.class);
            (characterDanmakuShoot2 = new SoundPlayer(characterDanmakuShoot2Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            Sound characterDanmakuShoot3Clip = assetManager.get(ingamePath + "characterDanmakuShoot3." + extension, Sound.class);
            (characterDanmakuShoot3 = new SoundPlayer(characterDanmakuShoot3Clip, vol, activeSounds, game, 2).setVolume(2).setPitch(shootVolume)).setLoopId(10);

            // magicCharge and all ten magicRelease players use loopId 50. Release 1 is pitched at
            // 0.4, releases 9 and 10 at 0.7, and the rest at 0.5.
            Sound magicChargeClip = assetManager.get(ingamePath + "magicCharge." + extension, Sound.class);
            (magicCharge = new SoundPlayer(magicChargeClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease1Clip = assetManager.get(ingamePath + "magicRelease1." + extension, Sound.class);
            (magicRelease1 = new SoundPlayer(magicRelease1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(50);

            Sound magicRelease2Clip = assetManager.get(ingamePath + "magicRelease2." + extension, Sound.class);
            (magicRelease2 = new SoundPlayer(magicRelease2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease3Clip = assetManager.get(ingamePath + "magicRelease3." + extension, Sound.class);
            (magicRelease3 = new SoundPlayer(magicRelease3Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease4Clip = assetManager.get(ingamePath + "magicRelease4." + extension, Sound.class);
            (magicRelease4 = new SoundPlayer(magicRelease4Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease5Clip = assetManager.get(ingamePath + "magicRelease5." + extension, Sound.class);
            (magicRelease5 = new SoundPlayer(magicRelease5Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease6Clip = assetManager.get(ingamePath + "magicRelease6." + extension, Sound.class);
            (magicRelease6 = new SoundPlayer(magicRelease6Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease7Clip = assetManager.get(ingamePath + "magicRelease7." + extension, Sound.class);
            (magicRelease7 = new SoundPlayer(magicRelease7Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease8Clip = assetManager.get(ingamePath + "magicRelease8." + extension, Sound.class);
            (magicRelease8 = new SoundPlayer(magicRelease8Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(50);

            Sound magicRelease9Clip = assetManager.get(ingamePath + "magicRelease9." + extension, Sound.class);
            (magicRelease9 = new SoundPlayer(magicRelease9Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F)).setLoopId(50);

            Sound magicRelease10Clip = assetManager.get(ingamePath + "magicRelease10." + extension, Sound.class);
            (magicRelease10 = new SoundPlayer(magicRelease10Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.7F)).setLoopId(50);

            Sound magicPotionPickUpClip = assetManager.get(ingamePath + "magicPotionPickUp." + extension, Sound.class);
            (magicPotionPickUp = new SoundPlayer(magicPotionPickUpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.5F)).setLoopId(10);

            // Six pickup players run from N2 to P3, each loaded from its own file. Every file
            // except magicPickUp itself has an underscore suffix. All six play at pitch 0.12 and
            // loopId 10.
            Sound magicPickUpN2Clip = assetManager.get(ingamePath + "magicPickUp_N2." + extension, Sound.class);
            (magicPickUpN2 = new SoundPlayer(magicPickUpN2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicPickUpN1Clip = assetManager.get(ingamePath + "magicPickUp_N1." + extension, Sound.class);
            (magicPickUpN1 = new SoundPlayer(magicPickUpN1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicPickUpClip = assetManager.get(ingamePath + "magicPickUp." + extension, Sound.class);
            (magicPickUp = new SoundPlayer(magicPickUpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicPickUpP1Clip = assetManager.get(ingamePath + "magicPickUp_P1." + extension, Sound.class);
            (magicPickUpP1 = new SoundPlayer(magicPickUpP1Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicPickUpP2Clip = assetManager.get(ingamePath + "magicPickUp_P2." + extension, Sound.class);
            (magicPickUpP2 = new SoundPlayer(magicPickUpP2Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicPickUpP3Clip = assetManager.get(ingamePath + "magicPickUp_P3." + extension, Sound.class);
            (magicPickUpP3 = new SoundPlayer(magicPickUpP3Clip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.12F)).setLoopId(10);

            Sound magicMaxClip = assetManager.get(ingamePath + "magicMax." + extension, Sound.class);
            (magicMax = new SoundPlayer(magicMaxClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(10);

            Sound magicEnoughClip = assetManager.get(ingamePath + "magicEnough." + extension, Sound.class);
            (magicEnough = new SoundPlayer(magicEnoughClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F)).setLoopId(10);


            // The collision players are loaded largest first. Pitch falls from 0.8 for Big2 to 0.3
            // for collision 1, and all of them use loopId 20.
            Sound danmakuCollisionBig2Clip = assetManager.get(ingamePath + "danmakuCollisionBig2." + extension, Sound.class);
            (danmakuCollisionBig2 = new SoundPlayer(danmakuCollisionBig2Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(20);

            Sound danmakuCollisionBig1Clip = assetManager.get(ingamePath + "danmakuCollisionBig1." + extension, Sound.class);
            (danmakuCollisionBig1 = new SoundPlayer(danmakuCollisionBig1Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.5F)).setLoopId(20);

            Sound danmakuCollision3Clip = assetManager.get(ingamePath + "danmakuCollision3." + extension, Sound.class);
            (danmakuCollision3 = new SoundPlayer(danmakuCollision3Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.4F)).setLoopId(20);

            Sound danmakuCollision2Clip = assetManager.get(ingamePath + "danmakuCollision2." + extension, Sound.class);
            (danmakuCollision2 = new SoundPlayer(danmakuCollision2Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.4F)).setLoopId(20);

            Sound danmakuCollision1Clip = assetManager.get(ingamePath + "danmakuCollision1." + extension, Sound.class);
            (danmakuCollision1 = new SoundPlayer(danmakuCollision1Clip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.3F)).setLoopId(20);


            Sound turretBuffClip = assetManager.get(ingamePath + "turretBuff." + extension, Sound.class);
            (turretBuff = new SoundPlayer(turretBuffClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            Sound dummyConjureClip = assetManager.get(ingamePath + "dummyConjure." + extension, Sound.class);
            (dummyConjure = new SoundPlayer(dummyConjureClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            Sound dummyRestoreClip = assetManager.get(ingamePath + "dummyRestore." + extension, Sound.class);
            (dummyRestore = new SoundPlayer(dummyRestoreClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            Sound explosionConjureClip = assetManager.get(ingamePath + "explosionConjure." + extension, Sound.class);
            (explosionConjure = new SoundPlayer(explosionConjureClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.6F)).setLoopId(20);

            Sound dogSpawnClip = assetManager.get(ingamePath + "dogSpawn." + extension, Sound.class);
            (dogSpawn = new SoundPlayer(dogSpawnClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.2F)).setLoopId(20);

            Sound dogThrowClip = assetManager.get(ingamePath + "dogThrow." + extension, Sound.class);
            (dogThrow = new SoundPlayer(dogThrowClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            Sound ninjaHideClip = assetManager.get(ingamePath + "ninjaHide." + extension, Sound.class);
            (ninjaHide = new SoundPlayer(ninjaHideClip, vol, activeSounds, game, 6).setVolume(1).setPitch(1F)).setLoopId(10);

            Sound poisonFieldClip = assetManager.get(ingamePath + "poisonField." + extension, Sound.class);
            (poisonField = new SoundPlayer(poisonFieldClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            Sound birdCallClip = assetManager.get(ingamePath + "birdCall." + extension, Sound.class);
            (birdCall = new SoundPlayer(birdCallClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.5F)).setLoopId(10);

            Sound timeSlowDownClip = assetManager.get(ingamePath + "timeSlowDown." + extension, Sound.class);
            (timeSlowDown = new SoundPlayer(timeSlowDownClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);

            Sound timeStopClip = assetManager.get(ingamePath + "timeStop." + extension, Sound.class);
            (timeStop = new SoundPlayer(timeStopClip, vol, activeSounds, game, 6).setVolume(1).setPitch(0.8F)).setLoopId(10);


            // fireWave sets neither volume nor pitch. electricCast and swordDanceCast below set
            // pitch only, so all three keep SoundPlayer's initial volume.
            Sound fireWaveClip = assetManager.get(ingamePath + "fireWave." + extension, Sound.class);
            (fireWave = new SoundPlayer(fireWaveClip, vol, activeSounds, game, 6)).setLoopId(10);

            Sound electricCastClip = assetManager.get(ingamePath + "electricCast." + extension, Sound.class);
            (electricCast = new SoundPlayer(electricCastClip, vol, activeSounds, game, 6).setPitch(1.3F)).setLoopId(10);

            Sound swordDanceCastClip = assetManager.get(ingamePath + "swordDanceCast." + extension, Sound.class);
            (swordDanceCast = new SoundPlayer(swordDanceCastClip, vol, activeSounds, game, 6).setPitch(1F)).setLoopId(10);


            Sound teleportClip = assetManager.get(ingamePath + "teleport." + extension, Sound.class);
            (teleport = new SoundPlayer(teleportClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            Sound teleportInClip = assetManager.get(ingamePath + "teleportIn." + extension, Sound.class);
            (teleportIn = new SoundPlayer(teleportInClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            Sound teleportOutClip = assetManager.get(ingamePath + "teleportOut." + extension, Sound.class);
            (teleportOut = new SoundPlayer(teleportOutClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.6F)).setLoopId(10);

            Sound ideaJumpClip = assetManager.get(ingamePath + "ideaJump." + extension, Sound.class);
            ideaJump = new SoundPlayer(ideaJumpClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            Sound jumpSmallClip = assetManager.get(ingamePath + "jumpSmall." + extension, Sound.class);
            jumpSmall = new SoundPlayer(jumpSmallClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            Sound jumpBigClip = assetManager.get(ingamePath + "jumpBig." + extension, Sound.class);
            jumpBig = new SoundPlayer(jumpBigClip, vol, activeSounds, game, 0).setVolume(1).setPitch(0.4F);

            Sound warningSirenClip = assetManager.get(ingamePath + "warningSiren." + extension, Sound.class);
            warningSiren = new SoundPlayer(warningSirenClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.5F);


            Sound titleInClip = assetManager.get(ingamePath + "titleIn." + extension, Sound.class);
            titleIn = new SoundPlayer(titleInClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.6F);

            Sound titleOutClip = assetManager.get(ingamePath + "titleOut." + extension, Sound.class);
            titleOut = new SoundPlayer(titleOutClip, vol, activeSounds, game, 12).setVolume(1).setPitch(0.6F);

            // shoot, shoot2 and shoot3 set no pitch. shoot3 uses loopId 50, where the other two
            // use 20.
            Sound shootClip = assetManager.get(ingamePath + "shoot." + extension, Sound.class);
            (shoot = new SoundPlayer(shootClip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(20);

            Sound shoot2Clip = assetManager.get(ingamePath + "shoot2." + extension, Sound.class);
            (shoot2 = new SoundPlayer(shoot2Clip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(20);

            Sound shoot3Clip = assetManager.get(ingamePath + "shoot3." + extension, Sound.class);
            (shoot3 = new SoundPlayer(shoot3Clip, vol, activeSounds, game, 3).setVolume(1)).setLoopId(50);

            Sound danmakuShootBig1Clip = assetManager.get(ingamePath + "danmakuShootBig1." + extension, Sound.class);
            (danmakuShootBig1 = new SoundPlayer(danmakuShootBig1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(10);

            Sound danmakuShootBig2Clip = assetManager.get(ingamePath + "danmakuShootBig2." + extension, Sound.class);
            (danmakuShootBig2 = new SoundPlayer(danmakuShootBig2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(10);

            Sound danmakuShootSmall1Clip = assetManager.get(ingamePath + "danmakuShootSmall1." + extension, Sound.class);
            (danmakuShootSmall1 = new SoundPlayer(danmakuShootSmall1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.2F)).setLoopId(10);

            Sound danmakuShootSmall2Clip = assetManager.get(ingamePath + "danmakuShootSmall2." + extension, Sound.class);
            (danmakuShootSmall2 = new SoundPlayer(danmakuShootSmall2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.2F)).setLoopId(10);

            Sound danmakuShootSmall3Clip = assetManager.get(ingamePath + "danmakuShootSmall3." + extension, Sound.class);
            (danmakuShootSmall3 = new SoundPlayer(danmakuShootSmall3Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.15F)).setLoopId(10);

            Sound danmakuShootMany1Clip = assetManager.get(ingamePath + "danmakuShootMany1." + extension, Sound.class);
            (danmakuShootMany1 = new SoundPlayer(danmakuShootMany1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.8F)).setLoopId(10);


            // Enemy shots come from the enemy_shoot/ subfolder, so "enemy_shoot/shoot2" is a
            // different asset from the "shoot2" file loaded for shoot2 above. All nine use loopId
            // 70.
            Sound enemyShoot1Clip = assetManager.get(ingamePath + "enemy_shoot/shoot1." + extension, Sound.class);
            (enemyShoot1 = new SoundPlayer(enemyShoot1Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            Sound enemyShoot2Clip = assetManager.get(ingamePath + "enemy_shoot/shoot2." + extension, Sound.class);
            (enemyShoot2 = new SoundPlayer(enemyShoot2Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            Sound enemyShoot3Clip = assetManager.get(ingamePath + "enemy_shoot/shoot3." + extension, Sound.class);
            (enemyShoot3 = new SoundPlayer(enemyShoot3Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.15F)).setLoopId(70);

            // One clip feeds two players: enemyShoot4 at pitch 0.3 and enemyShoot4Quiet at pitch
            // 0.4, both at volume 1 and loopId 70.
            Sound enemyShoot4Clip;

            enemyShoot4Clip = assetManager.get(ingamePath + "enemy_shoot/shoot4." + extension, Sound.class);

            (enemyShoot4 = new SoundPlayer(enemyShoot4Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            (enemyShoot4Quiet = new SoundPlayer(enemyShoot4Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.4F)).setLoopId(70);

            Sound enemyShoot5Clip = assetManager.get(ingamePath + "enemy_shoot/shoot5." + extension, Sound.class);
            (enemyShoot5 = new SoundPlayer(enemyShoot5Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.3F)).setLoopId(70);

            Sound enemyShoot6Clip = assetManager.get(ingamePath + "enemy_shoot/shoot6." + extension, Sound.class);
            (enemyShoot6 = new SoundPlayer(enemyShoot6Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.5F)).setLoopId(70);

            Sound enemyShoot7Clip = assetManager.get(ingamePath + "enemy_shoot/shoot7." + extension, Sound.class);
            (enemyShoot7 = new SoundPlayer(enemyShoot7Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            Sound enemyShoot8Clip = assetManager.get(ingamePath + "enemy_shoot/shoot8." + extension, Sound.class);
            (enemyShoot8 = new SoundPlayer(enemyShoot8Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);

            Sound enemyShoot9Clip = assetManager.get(ingamePath + "enemy_shoot/shoot9." + extension, Sound.class);
            (enemyShoot9 = new SoundPlayer(enemyShoot9Clip, vol, activeSounds, game, 3).setVolume(1).setPitch(0.25F)).setLoopId(70);


            // Release sounds come from enemy_release/ with hyphenated file names such as
            // "short-release-01", and these must match the files exactly. Every release player
            // here plays at volume 3 with loopId 30.
            Sound shortRelease1Clip = assetManager.get(ingamePath + "enemy_release/short-release-01." + extension, Sound.class);
            (shortRelease1 = new SoundPlayer(shortRelease1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound shortReleaseMagicSlashClip = assetManager.get(ingamePath + "enemy_release/short-release-02-magic-slash." + extension, Sound.class);
            (shortReleaseMagicSlash = new SoundPlayer(shortReleaseMagicSlashClip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.6F)).setLoopId(30);


            Sound longReleaseLightSpell1Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-01." + extension, Sound.class);
            (longReleaseLightSpell1 = new SoundPlayer(longReleaseLightSpell1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseLightSpell2Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-02." + extension, Sound.class);
            (longReleaseLightSpell2 = new SoundPlayer(longReleaseLightSpell2Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseLightSpell3Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-03." + extension, Sound.class);
            (longReleaseLightSpell3 = new SoundPlayer(longReleaseLightSpell3Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseLightSpell4Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-04." + extension, Sound.class);
            (longReleaseLightSpell4 = new SoundPlayer(longReleaseLightSpell4Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseLightSpell5Clip = assetManager.get(ingamePath + "enemy_release/long-release-light-spell-05." + extension, Sound.class);
            (longReleaseLightSpell5 = new SoundPlayer(longReleaseLightSpell5Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);


            Sound longReleaseFlameSpell1Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-01." + extension, Sound.class);
            (longReleaseFlameSpell1 = new SoundPlayer(longReleaseFlameSpell1Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseFlameSpell2Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-02." + extension, Sound.class);
            (longReleaseFlameSpell2 = new SoundPlayer(longReleaseFlameSpell2Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseFlameSpell3Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-03." + extension, Sound.class);
            (longReleaseFlameSpell3 = new SoundPlayer(longReleaseFlameSpell3Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseFlameSpell4Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-04." + extension, Sound.class);
            (longReleaseFlameSpell4 = new SoundPlayer(longReleaseFlameSpell4Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

            Sound longReleaseFlameSpell5Clip = assetManager.get(ingamePath + "enemy_release/long-release-flame-spell-05." + extension, Sound.class);
            (longReleaseFlameSpell5 = new SoundPlayer(longReleaseFlameSpell5Clip, vol, activeSounds, game, 0).setVolume(3).setPitch(0.4F)).setLoopId(30);

        }

        /**
         * Only players in activeSounds are visited, so this method never touches UI players.
         */
        public final void pauseAll(){
            Iterator iterator = activeSounds.j();
            while (iterator.hasNext()) {
                if (((SoundPlayer) iterator.next()).sound == null) {
                    ((Music) null).pause();
                }
            }
        }
    }
}
