package com.symeto.SymeTo.systems.spawning;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.bullet.pattern.SpellSequence;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * Lays out a stage's script around its boss, under the names the stages' onStart reaches it by
 * (stage.spriteFactory.phases, scenes, music, spawner, fader, timeline): the opening step starts the
 * stage's first track, the boss step brings the boss in on the second track once the field is clear,
 * and the closing step waits for the clear and dims the stage. The steps are the stage sequence's
 * (SpellSequence); the opening and closing steps also open and close the script's wave list, which
 * opens the stage's sequence where the stage has none open.
 */
public final class StageScript {
    public final SpellSequence sequence;

    public StageScript(SpellSequence sequence) {
        this.sequence = sequence;
    }

    public void begin(GameStage stage, MusicVolume track) {
        stage.beginScript();
        sequence.emitBurst(stage, track);
    }

    public void spawn(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        sequence.runSequence(stage, boss, track);
    }

    public void end(GameStage stage) {
        sequence.chargeUp(stage);
        stage.endScript();
    }

    public void start(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void start(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void startWith(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void intro(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void bind(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    /** The opening step alone, inside a script the stage opened itself (FinaleStage). */
    public void fadeIn(GameStage stage, MusicVolume track) {
        sequence.emitBurst(stage, track);
    }

    public void addMusic(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void add(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void fight(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void addAttack(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void add(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void finish(GameStage stage) {
        end(stage);
    }

    public void stop(GameStage stage) {
        end(stage);
    }

    public void addClear(GameStage stage) {
        end(stage);
    }

    public void add(GameStage stage) {
        end(stage);
    }

    public void attach(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void attach(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void attach(GameStage stage) {
        end(stage);
    }

    public void addPhase(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void schedule(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void addEnemyPhase(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void schedule(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void addClosingPhase(GameStage stage) {
        end(stage);
    }

    public void schedule(GameStage stage) {
        end(stage);
    }

    public void playMusic(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void fightBoss(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    public void play(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    /** begin and spawn under the names the timed bosses' stages call (boss8). */
    public void addTrack(GameStage stage, MusicVolume track) {
        begin(stage, track);
    }

    public void addBoss(GameStage stage, SpellCardAttack boss, MusicVolume track) {
        spawn(stage, boss, track);
    }

    /** end under the name RingSpellCard calls: the script waits for a clear field and closes. */
    public void waitForClear(GameStage stage) {
        end(stage);
    }
}
