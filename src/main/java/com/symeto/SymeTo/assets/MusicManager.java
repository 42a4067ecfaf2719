package com.symeto.SymeTo.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.audio.Music;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;

import java.util.HashMap;

public final class MusicManager {
    /** Entries the stages, menus and panels read under these names; see ContentSets. */
    public com.symeto.SymeTo.Utils.NamedAlpha boss7Theme = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha boss8Theme = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha bossTheme = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha ring = com.symeto.GameConstants.BOSS_THEME;
    public com.symeto.SymeTo.Utils.NamedAlpha stageTheme = com.symeto.GameConstants.STAGE_THEME;
    public final ContentSets.MusicBoss boss = new ContentSets.MusicBoss();
    public final ContentSets.MusicSpell spell = new ContentSets.MusicSpell();
    private com.badlogic.gdx.assets.AssetManager assetManager;
    private FloatState masterVolume;
    private FloatState introVolume;
    public FloatState musicVolume;
    public FloatState effectVolume;

    private com.badlogic.gdx.utils.a_2<MusicVolume> tracks;
    private HashMap<String, MusicVolume> trackCache;
    public MusicVolume currentTrack;
    public MusicVolume previousTrack;

    public MusicManager(com.badlogic.gdx.assets.AssetManager assetManager, FloatState masterVolume){
        this.assetManager = assetManager;
        this.masterVolume = masterVolume;

        musicVolume = new FloatState(1);
        effectVolume = new FloatState(1);
        introVolume = new FloatState(1);
        tracks = new com.badlogic.gdx.utils.a_2();
        trackCache = new HashMap();
    }

    /**
     * Queues a track, and its intro when track.visible is true. Call this and let loading finish
     * before getTrack, which throws otherwise. The isLoaded checks keep repeated calls from
     * queueing a file twice.
     */
    public final void preloadTrack(NamedAlpha track){
        String trackName = track.name;
        if(com.badlogic.gdx.i.a.getType() == Application.ApplicationType.iOS){
            // Replaces every "ogg" in the path, not only the extension.
            trackName = trackName.replace("ogg", "mp3");
        }
        // A "_intro" goes before every dot in the name, so "music/a.ogg" becomes
        // "music/a_intro.ogg".
        String introName = trackName.replace(".", "_intro.");

        if(!assetManager.isLoaded(trackName, com.badlogic.gdx.audio.Music.class)){
            assetManager.load(trackName, com.badlogic.gdx.audio.Music.class);
        }

        if(track.visible && !assetManager.isLoaded(introName, com.badlogic.gdx.audio.Music.class)) {
            assetManager.load(introName, com.badlogic.gdx.audio.Music.class);
        }
    }

    public final MusicVolume getTrack(NamedAlpha track){
        String trackName = track.name;
        if(com.badlogic.gdx.i.a.getType() == Application.ApplicationType.iOS){
            trackName = trackName.replace("ogg", "mp3");
        }
        String introName = trackName.replace(".", "_intro.");

        // Keyed by the name after the iOS swap only. The first call for a name decides whether it
        // is built with an intro, and later calls return that same object whatever track.visible
        // says.
        if(trackCache.containsKey(trackName)){
            return trackCache.get(trackName);
        }

        // a track with an intro needs both the intro and the main part loaded
        if((!track.visible && assetManager.isLoaded(trackName)) ||
                (track.visible && assetManager.isLoaded(trackName) && assetManager.isLoaded(introName))) {

        }else{
            // This is an Error, so a catch of Exception will not stop it.
            throw new Error("Music " + trackName + " is not loaded!");
        }

        MusicVolume newClip;
        if(track.visible) {
            newClip = new MusicVolume(assetManager.get(introName, com.badlogic.gdx.audio.Music.class),
                    assetManager.get(trackName, com.badlogic.gdx.audio.Music.class),
                    masterVolume, introVolume, musicVolume, effectVolume);
        }else{
            newClip = new MusicVolume(assetManager.get(trackName, com.badlogic.gdx.audio.Music.class),
                    masterVolume, introVolume,musicVolume, effectVolume);
        }

        // Adding the clip here is what lets stopAll and resetVolumes reach it.
        tracks.a(newClip);
        trackCache.put(trackName, newClip);


        return newClip;
    }

    public final void setMusicVolume(float amount) {
        // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        float newVolume = Math.max(Math.min(1, amount), 0);
        musicVolume.setValue(newVolume);
    }

    public final void setEffectVolume(float amount) {
        float newVolume = Math.max(Math.min(1, amount), 0);
        effectVolume.setValue(newVolume);
    }

    public final void stopAll(){
        for(int i = 0, length = tracks.b; i < length; ++i){
            MusicVolume clip = tracks.a(i);

            // musicA is stopped only when enabled is true. musicB is always stopped.
            if(clip.enabled) {
                clip.musicA.stop();
            }
            clip.musicB.stop();
        }
    }

    /** The clips that pause stopped, played again by resume. */
    private final java.util.ArrayList<com.badlogic.gdx.audio.Music> pausedClips = new java.util.ArrayList<>();

    /** Pauses every playing clip of every cached track, as while an ad or another app plays. */
    public final void pause(){
        for(int i = 0, length = tracks.b; i < length; ++i){
            MusicVolume clip = tracks.a(i);
            if(clip.musicA != null && clip.musicA.isPlaying()) {
                clip.musicA.pause();
                pausedClips.add(clip.musicA);
            }
            if(clip.musicB != null && clip.musicB.isPlaying()) {
                clip.musicB.pause();
                pausedClips.add(clip.musicB);
            }
        }
    }

    /** Plays again the clips that the last pause stopped. */
    public final void resume(){
        for(com.badlogic.gdx.audio.Music music : pausedClips) {
            music.play();
        }
        pausedClips.clear();
    }

    public final void muteIntro(){
        introVolume.setValue(0);
    }

    public final void unmuteIntro(){
        introVolume.setValue(1);
    }

    /**
     * Stops every cached track first. The intro volume is left as it is.
     */
    public final void resetVolumes(){
        stopAll();
        musicVolume.setValue(1);
        effectVolume.setValue(1);
    }

    /** preloadTrack under the names the stages queue their tracks by, from addCreator. */
    public final void register(NamedAlpha track){
        preloadTrack(track);
    }

    public final void load(NamedAlpha track){
        preloadTrack(track);
    }

    public final void add(NamedAlpha track){
        preloadTrack(track);
    }

    public final void preload(NamedAlpha track){
        preloadTrack(track);
    }

    /** The spell banners hand their track here (config.effects.spellBanner.show(stage.bannerText)). */
    public final void show(NamedAlpha track){
        preloadTrack(track);
    }

    /**
     * The daily missions' double claim calls play as its rewarded-ad request starts and stop from
     * every result callback: the game's music is held (onAdStart) while the request and its ad run,
     * and stop plays it again (onAdEnd), which does nothing when nothing was held.
     */
    public final void play(){
        onAdStart();
    }

    public final void stop(){
        onAdEnd();
    }

    public final void queue(NamedAlpha track){
        preloadTrack(track);
    }

    /** An ad is about to play: the playing clips stop until onAdEnd. */
    public final void onAdStart(){
        pause();
    }

    /** The ad is over: the clips onAdStart stopped play again. */
    public final void onAdEnd(){
        resume();
    }

    /**
     * The replay speed the replay screen sets. libGDX's Music has no playback rate, so the tracks
     * keep playing at their own pace and only the value is kept.
     */
    public float speed = 1;

    public final void setSpeed(float speed){
        this.speed = speed;
    }
}
