/*
 * Holds the game's stages in two forms: builders keyed by the description of the Stage each
 * builds, and named StageSets whose stage instances are searched directly. setAssets fills the
 * builder map, giving each entry a renderer factory for its GameStage, often with a
 * CharacterFactory whose createCharacter makes the attack. Lookups by key, tag or set name throw
 * an Error on no match instead of returning null. beginUpdate records unlock state, missing
 * cleared records and recorded difficulties, and endUpdate compares against them, passes changed
 * descriptions to game.saveManager.others and empties the records.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.utils.l;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.stage.opening.OpeningStage;
import com.symeto.spell.card.ShotSpell;
import com.symeto.stage.Stage1;
import com.symeto.spellpatterns.PatternStage;
import com.symeto.pattern7.BossStage;
import com.symeto.stage.midstage.MidbossStage;
import com.symeto.stage3.ScriptedStage;
import com.symeto.spell.shot.ring.ColorCycleSpell;
import com.symeto.spellcard.pattern.SpellCardSequence;
import com.symeto.boss7.SpellStage;
import com.symeto.boss7.BossDanmaku;
import com.symeto.content.stages.blackhole.BlackHoleStage;
import com.symeto.boss.spell.DanmakuStage;
import com.symeto.stage.pattern2.SpiralPattern;
import com.symeto.boss.spell2.BossSpellCard;
import com.symeto.content.stages.firerock.FireRockAttack;
import com.symeto.content.stages.firerock.FireRockStage;
import com.symeto.boss.pattern3.DanmakuBossPattern;
import com.symeto.boss.pattern3.PatternScript;
import com.symeto.effect.SpriteEffect;
import com.symeto.pattern4.BossSpellPattern;
import com.symeto.pattern4.SpellCardStage;
import com.symeto.boss8.BossEnemy;
import com.symeto.content.stages.happy.HappyAttack;
import com.symeto.content.stages.happy.HappyStage;
import com.symeto.bullet.pattern.DirectedDanmakuStage;
import com.symeto.bullet.pattern.RingSpellPattern;
import com.symeto.content.stages.happyforest.HappyForestAttack;
import com.symeto.content.stages.happyforest.HappyForestStage;
import com.symeto.content.stages.hard.HardAttack;
import com.symeto.boss.spellcard.TopShooterStage;
import com.symeto.pattern.trial.PracticeStage;
import com.symeto.pattern5.PatternBoss;
import com.symeto.content.stages.illusionist.boss.IllusionistAttack;
import com.symeto.enemy.spellcard.SpellCardBoss;
import com.symeto.spellcard5.SpellcardPattern;
import com.symeto.content.stages.pinkcyan.PinkCyanAttack;
import com.symeto.content.stages.planetary.PlanetaryAttack;
import com.symeto.boss.pattern5.StageScript;
import com.symeto.spellcards.ShooterStage;
import com.symeto.spellpattern.BossSpellSequence;
import com.symeto.spellcard4.DirectedLaserStage;
import com.symeto.boss.pattern2.SpiralStage;
import com.symeto.content.stages.winter.WinterAttack;
import com.symeto.content.stages.winter.WinterStage;
import com.symeto.stage.battle.BattleStage;
import com.symeto.spellcard6.RingSpellCard;
import com.symeto.content.tools.PlaygroundStage;
import com.symeto.patterns.MidBossStage;
import com.symeto.content.tools.damagetest.DamageTestFarAllUpgradesSpecialAttackStage;
import com.symeto.content.tools.damagetest.DamageTestFarAllUpgradesStage;
import com.symeto.content.tools.damagetest.DamageTestFarSpecialAttackStage;
import com.symeto.content.tools.damagetest.DamageTestFarStage;
import com.symeto.content.tools.damagetest.DamageTestNearAllUpgradesSpecialAttackStage;
import com.symeto.content.tools.damagetest.DamageTestNearAllUpgradesStage;
import com.symeto.content.tools.damagetest.DamageTestNearSpecialAttackStage;
import com.symeto.content.tools.damagetest.DamageTestNearStage;
import com.symeto.stage.enemy.DualShotStage;
import com.symeto.stage.enemy.EnemySlowType;
import com.symeto.stage.ring.RingBossAttack;
import com.symeto.stage.spiral.SpiralBossAttack;
import com.symeto.stage.finale.FinaleStage;

import java.util.ArrayList;
import java.util.HashMap;

public final class StageRegistry {
    /**
     * Supplies saveManager, which every unlock and progress check below reads.
     */
    public final GameScreen game;
    /**
     * One builder per key, filled only by register(Stage.Builder); getStage with includeCurated
     * false builds a new Stage from it on every call.
     */
    private final HashMap<String, Stage.Builder> builders;
    /**
     * Named stage sets added by register(String, StageSet). Every scan below iterates this
     * HashMap's key set, so the order in which sets are visited is not defined and "first match"
     * depends on hashing.
     */
    private final HashMap<String, StageSet> levelLists;
    /**
     * Stages found locked by collectNewLevels; kept until reportNewLevels compares and empties it.
     */
    private final ArrayList<Stage> newLevels;
    /**
     * Stages lacking a cleared record when collectUnseenLevels ran; kept until reportUnseenLevels
     * empties it.
     */
    private final ArrayList<Stage> unseenLevels;
    /**
     * Description to the Difficulty recorded at snapshotTimes, written by snapshotStates and
     * emptied by reportChangedStates.
     */
    private final HashMap<String, GameStage.Difficulty> savedStates;

    /**
     * Used as the title of the tutorial entry in setAssets. It is public, static and not final, so
     * its value at the moment setAssets runs is the one that entry receives.
     */
    public static String TUTORIAL_KEY = "Tutorial-0-0-0";

    /**
     * Starts with every map and list empty; nothing can be looked up until setAssets or the
     * register methods have run.
     */
    public StageRegistry(GameScreen game) {
        this.game = game;
        builders = new HashMap<>();
        levelLists = new HashMap<>();
        newLevels = new ArrayList<>();
        unseenLevels = new ArrayList<>();
        savedStates = new HashMap<>();
    }

    /**
     * Calls build once only to read the key, then stores the builder rather than that Stage, so
     * each later getStage(key, false) gets a freshly built Stage. A builder whose Stage repeats an
     * existing description throws an Error and leaves the first builder in place.
     */
    public final void register(Stage.Builder builder) {
        Stage stage = builder.build();
        if (builders.containsKey(stage.description)) {
            throw new Error("Cant add two levels with the same key!");
        }
        builders.put(stage.description, builder);
    }

    /**
     * With includeCurated true, searches the stages held in the StageSets and returns that very
     * instance, ignoring builders; if two sets hold the same description, HashMap order picks the
     * winner. With false, builds a new Stage from the registered builder. Both paths throw an
     * Error naming the key, or "null" for a null key, since String.valueOf(Object) renders null
     * that way.
     */
    public final Stage getStage(String str, boolean includeCurated) {
        if (includeCurated) {
            java.util.Iterator<String> it = levelLists.keySet().iterator();
            while (it.hasNext()) {
                StageSet list = levelLists.get(it.next());
                // The raw iterator returned by j needs the cast to Stage below.
                java.util.Iterator stageIt = list.stages.j();
                while (stageIt.hasNext()) {
                    Stage stage = (Stage) stageIt.next();
                    if (stage.description.equals(str)) {
                        return stage;
                    }
                }
            }
            throw new Error("Could not find level with key ".concat(String.valueOf(str)));
        } else {
            // containsKey is checked first so an unknown key reaches the Error below instead of
            // calling build on a null builder.
            if (builders.containsKey(str)) {
                return builders.get(str).build();
            }
            throw new Error("Could not find level with key ".concat(String.valueOf(str)));
        }
    }

    /**
     * Stores the set under key, silently replacing any set already there, unlike the builder
     * register, which throws on a repeat.
     */
    public final void register(String key, StageSet levels) {
        levelLists.put(key, levels);
    }

    /**
     * Returns the registered StageSet instance itself, so a caller sees later changes to it; an
     * unknown key throws an Error.
     */
    public final StageSet getGroup(String key) {
        if (!levelLists.containsKey(key)) {
            throw new Error("Could not find level list with key ".concat(String.valueOf(key)));
        }
        return levelLists.get(key);
    }

    /**
     * Scans every stage of every set and returns the description of the first one whose tags array
     * holds specialKey, compared with equals; stages with null tags are skipped. Example: tags
     * {"a", "b"} and key "b" miss at index 0 and match at index 1. Which stage wins when several
     * match depends on HashMap order; no match throws an Error.
     */
    public final String findKeyBySpecialKey(String specialKey) {
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                boolean match = false;
                if (stage.tags != null) {
                    String[] tags = stage.tags;
                    int length = tags.length;
                    int i = 0;
                    // Walks the tags by index and breaks at the first equal one, so a tag listed
                    // twice still counts once.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (tags[i].equals(specialKey)) {
                            match = true;
                            break;
                        }
                        i++;
                    }
                }
                if (match) {
                    return stage.description;
                }
            }
        }
        throw new Error("Could not find level with specialKey ".concat(String.valueOf(specialKey)));
    }

    /** Callers' names for getStage, findKeyBySpecialKey, getGroup, beginUpdate and endUpdate. */
    public final Stage get(String key, boolean includeCurated) { return getStage(key, includeCurated); }
    public final Stage getLevel(String key, boolean includeCurated) { return getStage(key, includeCurated); }
    public final Stage createStage(String key, boolean includeCurated) { return getStage(key, includeCurated); }
    public final String get(String specialKey) { return findKeyBySpecialKey(specialKey); }
    public final StageSet select(String key) { return getGroup(key); }
    /**
     * unload opens an update and load closes it; load must follow unload, since the reports empty
     * the lists the collectors fill.
     */
    public final void unload() { beginUpdate(); }
    public final void load() { endUpdate(); }

    /** Remembers the stages whose unlock condition is not met yet. */
    public final void collectNewLevels() {
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                // Locked means isMet returns false against the current save. The list is not
                // cleared first, so calling this twice before reportNewLevels adds the same stages
                // twice.
                if (!stage.pattern.isMet(game.saveManager)) {
                    newLevels.add(stage);
                }
            }
        }
    }

    /** Reports the remembered stages whose unlock condition is met now. */
    public final void reportNewLevels() {
        // Collects keys of stages locked at collectNewLevels and unlocked now; a stage locked at
        // both points, or unlocked at both, is left out.
        com.badlogic.gdx.utils.a_2<String> seenKeys = new com.badlogic.gdx.utils.a_2<>();
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                // contains relies on Stage.equals, so the stages checked here must be the ones
                // collected earlier; replacing a StageSet between the two calls changes which
                // stages match.
                if (stage.pattern.isMet(game.saveManager) && newLevels.contains(stage)) {
                    seenKeys.a(stage.description);
                }
            }
        }
        // Called even when nothing qualified, in which case seenKeys is handed over with no
        // entries.
        game.saveManager.others.notifyUnlocked(seenKeys);
        // Emptied so the next update starts from a fresh comparison.
        newLevels.clear();
    }

    /** Remembers the stages that have no progress record yet. */
    public final void collectUnseenLevels() {
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                // A stage counts as unseen when isCleared returns false for its description.
                if (!game.saveManager.levelsCleared.isCleared(stage.description)) {
                    unseenLevels.add(stage);
                }
            }
        }
    }

    /** Reports the remembered stages that have a progress record now. */
    public final void reportUnseenLevels() {
        // Same before-and-after test as reportNewLevels: a key is passed on only if the stage had
        // no cleared record at collection time and has one now.
        com.badlogic.gdx.utils.a_2<String> clearedKeys = new com.badlogic.gdx.utils.a_2<>();
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                if (game.saveManager.levelsCleared.isCleared(stage.description) && unseenLevels.contains(stage)) {
                    clearedKeys.a(stage.description);
                }
            }
        }
        game.saveManager.others.notifyCompleted(clearedKeys);
        // Cleared so stages collected for this update are not reported again by a later one.
        unseenLevels.clear();
    }

    /** Copies the current progress record of every stage that has one. */
    public final void snapshotStates() {
        // Keyed by description, so two stages with the same description share one entry and the
        // one scanned last wins.
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                if (game.saveManager.levelsCleared.isCleared(stage.description)) {
                    savedStates.put(stage.description, game.saveManager.levelsCleared.getDifficulty(stage.description));
                }
            }
        }
    }

    /** Reports the stages whose progress record is new or differs from the snapshot. */
    public final void reportChangedStates() {
        // Example: a snapshot at level 2 and a current level 3 is reported; 2 and 2 is not; no
        // snapshot plus a current record is reported; no current record is never reported,
        // whatever the snapshot held.
        com.badlogic.gdx.utils.a_2<String> changedKeys = new com.badlogic.gdx.utils.a_2<>();
        java.util.Iterator<String> it = levelLists.keySet().iterator();
        while (it.hasNext()) {
            StageSet list = levelLists.get(it.next());
            java.util.Iterator stageIt = list.stages.j();
            while (stageIt.hasNext()) {
                Stage stage = (Stage) stageIt.next();
                boolean changed = false;
                if (game.saveManager.levelsCleared.isCleared(stage.description)) {
                    if (savedStates.containsKey(stage.description)) {
                        GameStage.Difficulty oldState = savedStates.get(stage.description);
                        GameStage.Difficulty newState = game.saveManager.levelsCleared.getDifficulty(stage.description);
                        // Only getLevel is compared, so two Difficulty objects with the same level
                        // count as unchanged even if other fields differ.
                        if (oldState.getLevel() != newState.getLevel()) {
                            changed = true;
                        }
                    } else {
                        // Missing from the snapshot means the stage had no cleared record then, so
                        // its first record counts as a change, the same stage reportUnseenLevels
                        // also reports.
                        changed = true;
                    }
                }
                if (changed) {
                    changedKeys.a(stage.description);
                }
            }
        }
        game.saveManager.others.notifyChanged(changedKeys);
        // Dropped so a later snapshot does not compare against stale difficulties.
        savedStates.clear();
    }

    /**
     * Opens an update: remembers which stages are locked, which have no progress record and the
     * records as they stand, so that endUpdate can report what changed in between.
     */
    public final void beginUpdate() {
        // Each collector reads the save and fills its own collection, so their order does not
        // matter, but all three must run before the save is changed.
        collectNewLevels();
        collectUnseenLevels();
        snapshotStates();
    }

    /** Closes the update opened by beginUpdate and reports the changes. */
    public final void endUpdate() {
        // Each report reads the save as it is now, so this must run after the changes being
        // tracked are written.
        reportNewLevels();
        reportUnseenLevels();
        reportChangedStates();
    }

    /**
     * Registers every stage builder. Each entry sets label, title, actor, size and name, calls the
     * five difficulty setters and attaches a renderer factory before register reads its key;
     * register throws if two entries build Stages with the same description.
     */
    public final void setAssets(GameAssets assets) {
        // Most labels and place names below are the result of bundle.a for a key string; a few are
        // literal strings instead.
        final l bundle = assets.skins.bundle;

        // Stage "2": width 10, height 1, the primary actor and an empty name; each createRenderer
        // call returns a new MidbossStage.
        Stage.Builder stage2 = new Stage.Builder();
        stage2.label = bundle.a("stages-stage2-title");
        stage2.title = "2";
        stage2.actor = assets.ui.actors.primary;
        // From here the Builder returned by the setters is used, not stage2, and every block below
        // follows this shape.
        Stage.Builder stage2Sized = stage2.setWidth(10).setHeight(1);
        stage2Sized.name = "";
        Stage.Builder stage2Ready = stage2Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        // An anonymous factory per stage, so every run gets its own GameStage object rather than a
        // shared one.
        stage2Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new MidbossStage();
            }
        };
        register(stage2Ready);

        // Stage "3": width 7, the secondary actor, and a new Stage1 per renderer call.
        Stage.Builder stage3 = new Stage.Builder();
        stage3.label = bundle.a("stages-stage3-title");
        stage3.title = "3";
        stage3.actor = assets.ui.actors.secondary;
        Stage.Builder stage3Sized = stage3.setWidth(7).setHeight(1);
        stage3Sized.name = "";
        Stage.Builder stage3Ready = stage3Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage3Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage3Ready);

        // Stage "4": width 6, the tertiary actor, and a ScriptedStage per renderer call.
        Stage.Builder stage4 = new Stage.Builder();
        stage4.label = bundle.a("stages-stage4-title");
        stage4.title = "4";
        stage4.actor = assets.ui.actors.tertiary;
        Stage.Builder stage4Sized = stage4.setWidth(6).setHeight(1);
        stage4Sized.name = "";
        Stage.Builder stage4Ready = stage4Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage4Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new ScriptedStage();
            }
        };
        register(stage4Ready);

        // Stages "5" to "12" share one shape: height 1, a new Stage1 per renderer and the
        // stages-stage4-title label, so only title, width and actor separate them. This one is
        // width 3 with the quaternary actor.
        Stage.Builder stage5 = new Stage.Builder();
        stage5.label = bundle.a("stages-stage4-title");
        stage5.title = "5";
        stage5.actor = assets.ui.actors.quaternary;
        Stage.Builder stage5Sized = stage5.setWidth(3).setHeight(1);
        stage5Sized.name = "";
        Stage.Builder stage5Ready = stage5Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage5Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage5Ready);

        // Stage "6" is the only one of this run with width 9; secondary actor.
        Stage.Builder stage6 = new Stage.Builder();
        stage6.label = bundle.a("stages-stage4-title");
        stage6.title = "6";
        stage6.actor = assets.ui.actors.secondary;
        Stage.Builder stage6Sized = stage6.setWidth(9).setHeight(1);
        stage6Sized.name = "";
        Stage.Builder stage6Ready = stage6Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage6Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage6Ready);

        // Stage "7": width 3, quaternary actor, as stage "5".
        Stage.Builder stage7 = new Stage.Builder();
        stage7.label = bundle.a("stages-stage4-title");
        stage7.title = "7";
        stage7.actor = assets.ui.actors.quaternary;
        Stage.Builder stage7Sized = stage7.setWidth(3).setHeight(1);
        stage7Sized.name = "";
        Stage.Builder stage7Ready = stage7Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage7Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage7Ready);

        // Stage "8": width 3, tertiary actor.
        Stage.Builder stage8 = new Stage.Builder();
        stage8.label = bundle.a("stages-stage4-title");
        stage8.title = "8";
        stage8.actor = assets.ui.actors.tertiary;
        Stage.Builder stage8Sized = stage8.setWidth(3).setHeight(1);
        stage8Sized.name = "";
        Stage.Builder stage8Ready = stage8Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage8Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage8Ready);

        // Stage "9": width 3, secondary actor.
        Stage.Builder stage9 = new Stage.Builder();
        stage9.label = bundle.a("stages-stage4-title");
        stage9.title = "9";
        stage9.actor = assets.ui.actors.secondary;
        Stage.Builder stage9Sized = stage9.setWidth(3).setHeight(1);
        stage9Sized.name = "";
        Stage.Builder stage9Ready = stage9Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage9Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage9Ready);

        // Stage "10": width 3, quaternary actor.
        Stage.Builder stage10 = new Stage.Builder();
        stage10.label = bundle.a("stages-stage4-title");
        stage10.title = "10";
        stage10.actor = assets.ui.actors.quaternary;
        Stage.Builder stage10Sized = stage10.setWidth(3).setHeight(1);
        stage10Sized.name = "";
        Stage.Builder stage10Ready = stage10Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage10Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage10Ready);

        // Stage "11": width 3, secondary actor.
        Stage.Builder stage11 = new Stage.Builder();
        stage11.label = bundle.a("stages-stage4-title");
        stage11.title = "11";
        stage11.actor = assets.ui.actors.secondary;
        Stage.Builder stage11Sized = stage11.setWidth(3).setHeight(1);
        stage11Sized.name = "";
        Stage.Builder stage11Ready = stage11Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage11Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage11Ready);

        // Stage "12": width 3, secondary actor, identical in setup to stage "11" apart from the
        // title.
        Stage.Builder stage12 = new Stage.Builder();
        stage12.label = bundle.a("stages-stage4-title");
        stage12.title = "12";
        stage12.actor = assets.ui.actors.secondary;
        Stage.Builder stage12Sized = stage12.setWidth(3).setHeight(1);
        stage12Sized.name = "";
        Stage.Builder stage12Ready = stage12Sized.setEasiest().setEasy().setNormal().setHard().setLunatic();
        stage12Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new Stage1();
            }
        };
        register(stage12Ready);

        // Title "13" with the stages-stageX-title label, width 5 and a BattleStage renderer.
        Stage.Builder creditsStage = new Stage.Builder();
        creditsStage.label = bundle.a("stages-stageX-title");
        creditsStage.title = "13";
        creditsStage.actor = assets.ui.actors.secondary;
        Stage.Builder creditsStageSized = creditsStage.setWidth(5).setHeight(1);
        creditsStageSized.name = "";
        Stage.Builder creditsStageReady = creditsStageSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        creditsStageReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new BattleStage();
            }
        };
        register(creditsStageReady);

        // Stages "17" to "19" take a literal label instead of a bundle lookup, width 10; this one
        // creates a ShotSpell.
        Stage.Builder stage17 = new Stage.Builder();
        stage17.label = "ボックス";
        stage17.title = "17";
        stage17.actor = assets.ui.actors.secondary;
        Stage.Builder stage17Sized = stage17.setWidth(10).setHeight(1);
        stage17Sized.name = "";
        Stage.Builder stage17Ready = stage17Sized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        stage17Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new ShotSpell();
            }
        };
        register(stage17Ready);

        // Stage "18": literal label, width 10, a RingSpellCard per renderer call.
        Stage.Builder stage18 = new Stage.Builder();
        stage18.label = "きゅういん";
        stage18.title = "18";
        stage18.actor = assets.ui.actors.secondary;
        Stage.Builder stage18Sized = stage18.setWidth(10).setHeight(1);
        stage18Sized.name = "";
        Stage.Builder stage18Ready = stage18Sized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        stage18Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new RingSpellCard();
            }
        };
        register(stage18Ready);

        // Stage "19": literal label, width 10, an OpeningStage per renderer call.
        Stage.Builder stage19 = new Stage.Builder();
        stage19.label = "ボム";
        stage19.title = "19";
        stage19.actor = assets.ui.actors.secondary;
        Stage.Builder stage19Sized = stage19.setWidth(10).setHeight(1);
        stage19Sized.name = "";
        Stage.Builder stage19Ready = stage19Sized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        stage19Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new OpeningStage();
            }
        };
        register(stage19Ready);

        // The three replay entries and bossTestStage share the stages-bossTest-title label, width
        // 10 and the quaternary actor, so they must still build Stages with distinct descriptions
        // or register throws. This one creates the BossStage imported from com.symeto.pattern7.
        Stage.Builder replayMeteor = new Stage.Builder();
        replayMeteor.label = bundle.a("stages-bossTest-title");
        replayMeteor.title = "replayStageMeteor";
        replayMeteor.actor = assets.ui.actors.quaternary;
        Stage.Builder replayMeteorSized = replayMeteor.setWidth(10).setHeight(1);
        replayMeteorSized.name = "";
        Stage.Builder replayMeteorReady = replayMeteorSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        replayMeteorReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new BossStage();
            }
        };
        register(replayMeteorReady);

        // Replay entry whose renderer is a PatternStage, the same class as the winter replay
        // below.
        Stage.Builder replayForest = new Stage.Builder();
        replayForest.label = bundle.a("stages-bossTest-title");
        replayForest.title = "replayForestMeteor";
        replayForest.actor = assets.ui.actors.quaternary;
        Stage.Builder replayForestSized = replayForest.setWidth(10).setHeight(1);
        replayForestSized.name = "";
        Stage.Builder replayForestReady = replayForestSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        replayForestReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new PatternStage();
            }
        };
        register(replayForestReady);

        // Replay entry with a PatternStage renderer, matching the forest replay above.
        Stage.Builder replayWinter = new Stage.Builder();
        replayWinter.label = bundle.a("stages-bossTest-title");
        replayWinter.title = "replayWinterMeteor";
        replayWinter.actor = assets.ui.actors.quaternary;
        Stage.Builder replayWinterSized = replayWinter.setWidth(10).setHeight(1);
        replayWinterSized.name = "";
        Stage.Builder replayWinterReady = replayWinterSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        replayWinterReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new PatternStage();
            }
        };
        register(replayWinterReady);

        // Creates MidBossStage from com.symeto.patterns, a different class from the MidbossStage
        // stage "2" uses.
        Stage.Builder bossTestStage = new Stage.Builder();
        bossTestStage.label = bundle.a("stages-bossTest-title");
        bossTestStage.title = "bossTestStage";
        bossTestStage.actor = assets.ui.actors.quaternary;
        Stage.Builder bossTestStageSized = bossTestStage.setWidth(10).setHeight(1);
        bossTestStageSized.name = "";
        Stage.Builder bossTestStageReady = bossTestStageSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        bossTestStageReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new MidBossStage();
            }
        };
        register(bossTestStageReady);

        // The damage-check entries through damageTestFarStageAllUpgradesSpecialAttack all use
        // width 5, height 1, the secondary actor and the stages-damageCheck-title label; this one
        // creates an EnemySlowType.
        Stage.Builder damageCheck = new Stage.Builder();
        damageCheck.label = bundle.a("stages-damageCheck-title");
        damageCheck.title = "genericDamageCheckStage";
        damageCheck.actor = assets.ui.actors.secondary;
        Stage.Builder damageCheckSized = damageCheck.setWidth(5).setHeight(1);
        damageCheckSized.name = "";
        Stage.Builder damageCheckReady = damageCheckSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        damageCheckReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new EnemySlowType();
            }
        };
        register(damageCheckReady);

        // Damage-check entry whose renderer is a DualShotStage.
        Stage.Builder damageTest = new Stage.Builder();
        damageTest.label = bundle.a("stages-damageCheck-title");
        damageTest.title = "damageTestStage";
        damageTest.actor = assets.ui.actors.secondary;
        Stage.Builder damageTestSized = damageTest.setWidth(5).setHeight(1);
        damageTestSized.name = "";
        Stage.Builder damageTestReady = damageTestSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        damageTestReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DualShotStage();
            }
        };
        register(damageTestReady);

        // Near variant with no upgrades or special attack, creating DamageTestNearStage.
        Stage.Builder damageNear = new Stage.Builder();
        damageNear.label = bundle.a("stages-damageCheck-title");
        damageNear.title = "damageTestNearStage";
        damageNear.actor = assets.ui.actors.secondary;
        Stage.Builder damageNearSized = damageNear.setWidth(5).setHeight(1);
        damageNearSized.name = "";
        Stage.Builder damageNearReady = damageNearSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        damageNearReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestNearStage();
            }
        };
        register(damageNearReady);

        // Far counterpart of the previous entry, creating DamageTestFarStage.
        Stage.Builder damageFar = new Stage.Builder();
        damageFar.label = bundle.a("stages-damageCheck-title");
        damageFar.title = "damageTestFarStage";
        damageFar.actor = assets.ui.actors.secondary;
        Stage.Builder damageFarSized = damageFar.setWidth(5).setHeight(1);
        damageFarSized.name = "";
        Stage.Builder damageFarReady = damageFarSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        damageFarReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestFarStage();
            }
        };
        register(damageFarReady);

        // Near variant with all upgrades, creating DamageTestNearAllUpgradesStage.
        Stage.Builder damageNearAll = new Stage.Builder();
        damageNearAll.label = bundle.a("stages-damageCheck-title");
        damageNearAll.title = "damageTestNearStageAllUpgrades";
        damageNearAll.actor = assets.ui.actors.secondary;
        Stage.Builder damageNearAllSized = damageNearAll.setWidth(5).setHeight(1);
        damageNearAllSized.name = "";
        Stage.Builder damageNearAllReady = damageNearAllSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        damageNearAllReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestNearAllUpgradesStage();
            }
        };
        register(damageNearAllReady);

        // Far variant with all upgrades, creating DamageTestFarAllUpgradesStage.
        Stage.Builder damageFarAll = new Stage.Builder();
        damageFarAll.label = bundle.a("stages-damageCheck-title");
        damageFarAll.title = "damageTestFarStageAllUpgrades";
        damageFarAll.actor = assets.ui.actors.secondary;
        Stage.Builder damageFarAllSized = damageFarAll.setWidth(5).setHeight(1);
        damageFarAllSized.name = "";
        Stage.Builder damageFarAllReady = damageFarAllSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        damageFarAllReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestFarAllUpgradesStage();
            }
        };
        register(damageFarAllReady);

        // Near variant with the special attack, creating DamageTestNearSpecialAttackStage.
        Stage.Builder damageNearSpecial = new Stage.Builder();
        damageNearSpecial.label = bundle.a("stages-damageCheck-title");
        damageNearSpecial.title = "damageTestNearStageSpecialAttack";
        damageNearSpecial.actor = assets.ui.actors.secondary;
        Stage.Builder damageNearSpecialSized = damageNearSpecial.setWidth(5).setHeight(1);
        damageNearSpecialSized.name = "";
        Stage.Builder damageNearSpecialReady = damageNearSpecialSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        damageNearSpecialReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestNearSpecialAttackStage();
            }
        };
        register(damageNearSpecialReady);

        // Far variant with the special attack, creating DamageTestFarSpecialAttackStage.
        Stage.Builder damageFarSpecial = new Stage.Builder();
        damageFarSpecial.label = bundle.a("stages-damageCheck-title");
        damageFarSpecial.title = "damageTestFarStageSpecialAttack";
        damageFarSpecial.actor = assets.ui.actors.secondary;
        Stage.Builder damageFarSpecialSized = damageFarSpecial.setWidth(5).setHeight(1);
        damageFarSpecialSized.name = "";
        Stage.Builder damageFarSpecialReady = damageFarSpecialSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        damageFarSpecialReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestFarSpecialAttackStage();
            }
        };
        register(damageFarSpecialReady);

        // Near variant combining all upgrades and the special attack.
        Stage.Builder damageNearAllSpecial = new Stage.Builder();
        damageNearAllSpecial.label = bundle.a("stages-damageCheck-title");
        damageNearAllSpecial.title = "damageTestNearStageAllUpgradesSpecialAttack";
        damageNearAllSpecial.actor = assets.ui.actors.secondary;
        Stage.Builder damageNearAllSpecialSized = damageNearAllSpecial.setWidth(5).setHeight(1);
        damageNearAllSpecialSized.name = "";
        Stage.Builder damageNearAllSpecialReady = damageNearAllSpecialSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        damageNearAllSpecialReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestNearAllUpgradesSpecialAttackStage();
            }
        };
        register(damageNearAllSpecialReady);

        // Far variant combining all upgrades and the special attack; last of the damage-check
        // entries.
        Stage.Builder damageFarAllSpecial = new Stage.Builder();
        damageFarAllSpecial.label = bundle.a("stages-damageCheck-title");
        damageFarAllSpecial.title = "damageTestFarStageAllUpgradesSpecialAttack";
        damageFarAllSpecial.actor = assets.ui.actors.secondary;
        Stage.Builder damageFarAllSpecialSized = damageFarAllSpecial.setWidth(5).setHeight(1);
        damageFarAllSpecialSized.name = "";
        Stage.Builder damageFarAllSpecialReady = damageFarAllSpecialSized.setEasiest().setEasy().setNormal()
                .setHard().setLunatic();
        damageFarAllSpecialReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DamageTestFarAllUpgradesSpecialAttackStage();
            }
        };
        register(damageFarAllSpecialReady);

        // One of only two entries with height 2, the other being pinkCyanStage; width 5 and a
        // PlaygroundStage renderer.
        Stage.Builder playground = new Stage.Builder();
        playground.label = bundle.a("stages-playground-title");
        playground.title = "playGroundStage";
        playground.actor = assets.ui.actors.secondary;
        Stage.Builder playgroundSized = playground.setWidth(5).setHeight(2);
        playgroundSized.name = "";
        Stage.Builder playgroundReady = playgroundSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        playgroundReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new PlaygroundStage();
            }
        };
        register(playgroundReady);

        // Literal label "a", width 3, and the same PlaygroundStage class as playGroundStage, so
        // two keys lead to one GameStage type.
        Stage.Builder dummy = new Stage.Builder();
        dummy.label = "a";
        dummy.title = "dummy";
        dummy.actor = assets.ui.actors.secondary;
        Stage.Builder dummySized = dummy.setWidth(3).setHeight(1);
        dummySized.name = "";
        Stage.Builder dummyReady = dummySized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        dummyReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new PlaygroundStage();
            }
        };
        register(dummyReady);

        // Title comes from TUTORIAL_KEY; the actor is an n built on the backdrop texture, as for
        // the next two entries, and the renderer is a FinaleStage.
        Stage.Builder tutorial = new Stage.Builder();
        tutorial.label = bundle.a("stages-tutorial-title");
        tutorial.title = TUTORIAL_KEY;
        tutorial.actor = new n(assets.renderAssets.backdrop.texture);
        Stage.Builder tutorialSized = tutorial.setWidth(3).setHeight(1);
        tutorialSized.name = "";
        Stage.Builder tutorialReady = tutorialSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        tutorialReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new FinaleStage();
            }
        };
        register(tutorialReady);

        // Shares the tutorial label and backdrop actor; creates a SpiralBossAttack.
        Stage.Builder iconStage = new Stage.Builder();
        iconStage.label = bundle.a("stages-tutorial-title");
        iconStage.title = "iconStage";
        iconStage.actor = new n(assets.renderAssets.backdrop.texture);
        Stage.Builder iconStageSized = iconStage.setWidth(3).setHeight(1);
        iconStageSized.name = "";
        Stage.Builder iconStageReady = iconStageSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        iconStageReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new SpiralBossAttack();
            }
        };
        register(iconStageReady);

        // Shares the tutorial label and backdrop actor; creates a RingBossAttack.
        Stage.Builder featureImageStage = new Stage.Builder();
        featureImageStage.label = bundle.a("stages-tutorial-title");
        featureImageStage.title = "featureImageStage";
        featureImageStage.actor = new n(assets.renderAssets.backdrop.texture);
        Stage.Builder featureImageStageSized = featureImageStage.setWidth(3).setHeight(1);
        featureImageStageSized.name = "";
        Stage.Builder featureImageStageReady = featureImageStageSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        featureImageStageReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new RingBossAttack();
            }
        };
        register(featureImageStageReady);

        // From here most entries use GameUtils.snapshotTexture over bottomAnchor of a sprite atlas
        // as actor and a place name from the bundle; easy2 uses tintBlue and BossSpellCard from
        // com.symeto.boss.spell2.
        Stage.Builder easy2 = new Stage.Builder();
        easy2.label = bundle.a("stages-easy2-title");
        easy2.title = "easy2Stage";
        easy2.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.tintBlue));
        Stage.Builder easy2Sized = easy2.setWidth(3).setHeight(1);
        easy2Sized.name = bundle.a("stages-easy2-place");
        Stage.Builder easy2Ready = easy2Sized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        easy2Ready.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new BossSpellCard();
            }
        };
        register(easy2Ready);

        // Renderer is a HappyForestStage handed a CharacterFactory built from the HAPPY_FOREST
        // constants; the HappyForestAttack exists only once createCharacter is called with a
        // GameScreen and GameStage.
        Stage.Builder happyForest = new Stage.Builder();
        happyForest.label = bundle.a("stages-happyForest-title");
        happyForest.title = "happyForestStage";
        happyForest.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.tintRed));
        Stage.Builder happyForestSized = happyForest.setWidth(3).setHeight(1);
        happyForestSized.name = bundle.a("stages-happyForest-place");
        Stage.Builder happyForestReady = happyForestSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        happyForestReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                // A new CharacterFactory is made on every createRenderer call, so no factory is
                // shared between runs.
                return new HappyForestStage(new CharacterFactory(GameConstants.HAPPY_FOREST_PRIMARY,
                        GameConstants.HAPPY_FOREST_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new HappyForestAttack(gameScreen, gameStage);
                    }
                });
            }
        };
        register(happyForestReady);

        // SpellCardSequence with the AUTUMN constants; SpellCardBoss is written fully qualified
        // because the simple name is already imported from com.symeto.enemy.spellcard.
        Stage.Builder autumn = new Stage.Builder();
        autumn.label = bundle.a("stages-autumn-title");
        autumn.title = "autumnStage";
        autumn.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.tintGreen));
        Stage.Builder autumnSized = autumn.setWidth(3).setHeight(1);
        autumnSized.name = bundle.a("stages-autumn-place");
        Stage.Builder autumnReady = autumnSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        autumnReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new SpellCardSequence(new CharacterFactory(GameConstants.AUTUMN_PRIMARY,
                        GameConstants.AUTUMN_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new com.symeto.spellcard.pattern.SpellCardBoss(gameScreen, gameStage);
                    }
                });
            }
        };
        register(autumnReady);

        // The actor is bottomAnchor alone, without snapshotTexture, as for laser and flower;
        // BossStage is qualified because the simple name is imported from com.symeto.pattern7.
        Stage.Builder snake = new Stage.Builder();
        snake.label = bundle.a("stages-snake-title");
        snake.title = "snakeStage";
        snake.actor = bottomAnchor(assets.danmakuTextures.sprites.snakeSprite);
        Stage.Builder snakeSized = snake.setWidth(3).setHeight(1);
        snakeSized.name = bundle.a("stages-snake-place");
        Stage.Builder snakeReady = snakeSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        snakeReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new DirectedLaserStage(new CharacterFactory(GameConstants.SNAKE_PRIMARY,
                        GameConstants.SNAKE_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new com.symeto.content.bosses.patterns.BossStage(gameScreen, gameStage);
                    }
                });
            }
        };
        register(snakeReady);

        // ShooterStage from com.symeto.spellcards with the POISON_FLOWER constants, building the
        // BossStage from com.symeto.stages.boss.patterns.
        Stage.Builder poison = new Stage.Builder();
        poison.label = bundle.a("stages-poisonFlower-title");
        poison.title = "poisonFlowerStage";
        poison.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.poisonSprite));
        Stage.Builder poisonSized = poison.setWidth(3).setHeight(1);
        poisonSized.name = bundle.a("stages-poisonFlower-place");
        Stage.Builder poisonReady = poisonSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        poisonReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new ShooterStage(new CharacterFactory(GameConstants.POISON_FLOWER_PRIMARY,
                        GameConstants.POISON_FLOWER_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new com.symeto.stages.boss.patterns.BossStage(gameScreen, gameStage);
                    }
                });
            }
        };
        register(poisonReady);

        // Both classes are qualified since StageScript and BossStage are imported from other
        // packages; STAR constants supply the factory.
        Stage.Builder star = new Stage.Builder();
        star.label = bundle.a("stages-starShooter-title");
        star.title = "starStage";
        star.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.starSprite));
        Stage.Builder starSized = star.setWidth(3).setHeight(1);
        starSized.name = bundle.a("stages-starShooter-place");
        Stage.Builder starReady = starSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        starReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new com.symeto.attack.pattern.StageScript(new CharacterFactory(GameConstants.STAR_PRIMARY,
                        GameConstants.STAR_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new com.symeto.stages.bosses.patterns.BossStage(gameScreen, gameStage);
                    }
                });
            }
        };
        register(starReady);

        // Height 2 with a PINK_CYAN factory making PinkCyanAttack inside the BossStage from
        // com.symeto.spellcard3.
        Stage.Builder pinkCyan = new Stage.Builder();
        pinkCyan.label = bundle.a("stages-pinkCyan-title");
        pinkCyan.title = "pinkCyanStage";
        pinkCyan.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.pinkSprite));
        Stage.Builder pinkCyanSized = pinkCyan.setWidth(3).setHeight(2);
        pinkCyanSized.name = bundle.a("stages-pinkCyan-place");
        Stage.Builder pinkCyanReady = pinkCyanSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        pinkCyanReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new com.symeto.spellcard3.BossStage(new CharacterFactory(GameConstants.PINK_CYAN_PRIMARY,
                        GameConstants.PINK_CYAN_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new PinkCyanAttack(gameScreen, gameStage);
                    }
                });
            }
        };
        register(pinkCyanReady);

        // rockSprite actor, also used by blackHole and dimensionChange; FireRockStage with a
        // FireRockAttack factory.
        Stage.Builder fireRock = new Stage.Builder();
        fireRock.label = bundle.a("stages-fireRock-title");
        fireRock.title = "fireRockStage";
        fireRock.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.rockSprite));
        Stage.Builder fireRockSized = fireRock.setWidth(3).setHeight(1);
        fireRockSized.name = bundle.a("stages-fireRock-place");
        Stage.Builder fireRockReady = fireRockSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        fireRockReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new FireRockStage(new CharacterFactory(GameConstants.FIRE_ROCK_PRIMARY,
                        GameConstants.FIRE_ROCK_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new FireRockAttack(gameScreen, gameStage);
                    }
                });
            }
        };
        register(fireRockReady);

        // Width 10, empty name, an actor without snapshotTexture and a plain BossStage from
        // com.symeto.pattern.boss with no CharacterFactory.
        Stage.Builder laser = new Stage.Builder();
        laser.label = bundle.a("stages-laser-title");
        laser.title = "laserStage";
        laser.actor = bottomAnchor(assets.danmakuTextures.sprites.laserSprite);
        Stage.Builder laserSized = laser.setWidth(10).setHeight(1);
        laserSized.name = "";
        Stage.Builder laserReady = laserSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        laserReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new com.symeto.pattern.boss.BossStage();
            }
        };
        register(laserReady);

        // Same laserSprite actor as laserStage; the renderer is a SpriteEffect.
        Stage.Builder flower = new Stage.Builder();
        flower.label = bundle.a("stages-flower-title");
        flower.title = "flowerStage";
        flower.actor = bottomAnchor(assets.danmakuTextures.sprites.laserSprite);
        Stage.Builder flowerSized = flower.setWidth(10).setHeight(1);
        flowerSized.name = "";
        Stage.Builder flowerReady = flowerSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        flowerReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new SpriteEffect();
            }
        };
        register(flowerReady);

        // PatternBoss with ILLUSIONIST constants and an IllusionistAttack factory.
        Stage.Builder illusionist = new Stage.Builder();
        illusionist.label = bundle.a("stages-illusionist-title");
        illusionist.title = "illusionistStage";
        illusionist.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.illusionSprite));
        Stage.Builder illusionistSized = illusionist.setWidth(3).setHeight(1);
        illusionistSized.name = bundle.a("stages-illusionist-place");
        Stage.Builder illusionistReady = illusionistSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        illusionistReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new PatternBoss(new CharacterFactory(GameConstants.ILLUSIONIST_PRIMARY,
                        GameConstants.ILLUSIONIST_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new IllusionistAttack(gameScreen, gameStage);
                    }
                });
            }
        };
        register(illusionistReady);

        // Snapshot of laserSprite, empty name and a BossEnemy from com.symeto.boss8 without a
        // CharacterFactory.
        Stage.Builder groundStompper = new Stage.Builder();
        groundStompper.label = bundle.a("stages-groundStompper-title");
        groundStompper.title = "groundStompperStage";
        groundStompper.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.laserSprite));
        Stage.Builder groundStompperSized = groundStompper.setWidth(3).setHeight(1);
        groundStompperSized.name = "";
        Stage.Builder groundStompperReady = groundStompperSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        groundStompperReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new BossEnemy();
            }
        };
        register(groundStompperReady);

        // TopShooterStage with HARD constants and a HardAttack factory.
        Stage.Builder hard = new Stage.Builder();
        hard.label = bundle.a("stages-hard-title");
        hard.title = "hardStage";
        hard.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.hardSprite));
        Stage.Builder hardSized = hard.setWidth(3).setHeight(1);
        hardSized.name = bundle.a("stages-hard-place");
        Stage.Builder hardReady = hardSized.setEasiest().setEasy().setNormal().setHard()
                .setLunatic();
        hardReady.rendererFactory = new Stage.RendererFactory() {
            @Override
            public final GameStage createRenderer() {
                return new TopShooterStage(new CharacterFactory(GameConstants.HARD_PRIMARY,
                        GameConstants.HARD_SECONDARY) {
                    @Override
                    public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                        return new HardAttack(gameScreen, gameStage);
                    }
                });
            }
        };
        register(hardReady);

        // Switches to chained setters: setName replaces the name field assignment and setCharacter
        // receives the renderer factory earlier blocks assign to rendererFactory; the chain's
        // result goes straight to register.
        Stage.Builder blackHole = new Stage.Builder();
        blackHole.label = bundle.a("stages-blackHole-title");
        blackHole.title = "blackHoleStage";
        blackHole.actor = GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.rockSprite));
        register(blackHole.setWidth(3).setHeight(1).setName(bundle.a("stages-blackHole-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new BlackHoleStage();
                    }
                }));

        // Built in a single chain from setLabel; StageScript from com.symeto.boss.pattern5 with
        // PLANETARY constants and a PlanetaryAttack factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-planetary-title")).setTitle("planetaryStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.planetarySprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-planetary-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new StageScript(new CharacterFactory(GameConstants.PLANETARY_PRIMARY,
                                GameConstants.PLANETARY_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new PlanetaryAttack(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // rockSprite actor and a SpiralPattern renderer with no CharacterFactory.
        register(new Stage.Builder().setLabel(bundle.a("stages-dimensionChange-title")).setTitle("dimensionChangeStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.rockSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-dimensionChange-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new SpiralPattern();
                    }
                }));

        // ShooterStage is qualified against the com.symeto.spellcards import; the imported
        // SpellCardBoss is the attack, using LIGHT_MANIPULATOR constants.
        register(new Stage.Builder().setLabel(bundle.a("stages-lightManipulator-title")).setTitle("lightManipulatorStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.lightSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-lightManipulator-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new com.symeto.enemy.spellcard.ShooterStage(new CharacterFactory(GameConstants.LIGHT_MANIPULATOR_PRIMARY,
                                GameConstants.LIGHT_MANIPULATOR_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new SpellCardBoss(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // Key is seaHelix with the lightSprite actor and a PracticeStage renderer.
        register(new Stage.Builder().setLabel(bundle.a("stages-helix-title")).setTitle("seaHelix")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.lightSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-helix-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new PracticeStage();
                    }
                }));

        // Its CharacterFactory takes the LIGHT_MANIPULATOR constants, the same pair as
        // lightManipulatorStage, and makes a BossSpellPattern from com.symeto.pattern4.
        register(new Stage.Builder().setLabel(bundle.a("stages-gravity-title")).setTitle("gravityStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.gravitySprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-gravity-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new SpellCardStage(new CharacterFactory(GameConstants.LIGHT_MANIPULATOR_PRIMARY,
                                GameConstants.LIGHT_MANIPULATOR_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new BossSpellPattern(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // WinterStage with WINTER constants and a WinterAttack factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-winter-title")).setTitle("winterStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.winterSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-winter-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new WinterStage(new CharacterFactory(GameConstants.WINTER_PRIMARY,
                                GameConstants.WINTER_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new WinterAttack(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // winterSprite actor again, with a ColorCycleSpell renderer and no CharacterFactory.
        register(new Stage.Builder().setLabel(bundle.a("stages-aimShooter-title")).setTitle("aimShooterStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.winterSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-aimShooter-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new ColorCycleSpell();
                    }
                }));

        // BossSpellSequence with SNIPER constants; BossSpellPattern is qualified because
        // pattern4's class of that name is imported.
        register(new Stage.Builder().setLabel(bundle.a("stages-sniper-title")).setTitle("sniperStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.sniperSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-sniper-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new BossSpellSequence(new CharacterFactory(GameConstants.SNIPER_PRIMARY,
                                GameConstants.SNIPER_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new com.symeto.spellpattern.BossSpellPattern(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // winterSprite actor and a SpiralStage renderer.
        register(new Stage.Builder().setLabel(bundle.a("stages-spike-title")).setTitle("spikeStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.winterSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-spike-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new SpiralStage();
                    }
                }));

        // DanmakuStage with CLOVER constants; BossSpellCard from com.symeto.boss.spell is
        // qualified against the spell2 import.
        register(new Stage.Builder().setLabel(bundle.a("stages-clover-title")).setTitle("cloverStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.cloverSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-clover-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new DanmakuStage(new CharacterFactory(GameConstants.CLOVER_PRIMARY,
                                GameConstants.CLOVER_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new com.symeto.boss.spell.BossSpellCard(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // Both boss9 classes are qualified since BossStage and BossEnemy are imported from other
        // packages; HAPPY_SWAMP constants.
        register(new Stage.Builder().setLabel(bundle.a("stages-happy-swamp-title")).setTitle("happySwampStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.swampSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-happy-swamp-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new com.symeto.boss9.BossStage(new CharacterFactory(GameConstants.HAPPY_SWAMP_PRIMARY,
                                GameConstants.HAPPY_SWAMP_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new com.symeto.boss9.BossEnemy(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // PatternScript with FISH constants and a DanmakuBossPattern factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-fish-title")).setTitle("fishStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.fishSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-fish-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new PatternScript(new CharacterFactory(GameConstants.FISH_PRIMARY,
                                GameConstants.FISH_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new DanmakuBossPattern(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // SpellStage from com.symeto.spellcard5 is qualified against the boss7 import; METEOR
        // constants and a SpellcardPattern factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-meteor-title")).setTitle("meteorStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.meteorSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-meteor-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new com.symeto.spellcard5.SpellStage(new CharacterFactory(GameConstants.METEOR_PRIMARY,
                                GameConstants.METEOR_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new SpellcardPattern(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // HappyStage with HAPPY constants and a HappyAttack factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-happy-title")).setTitle("happyStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.happySprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-happy-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new HappyStage(new CharacterFactory(GameConstants.HAPPY_PRIMARY,
                                GameConstants.HAPPY_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new HappyAttack(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // tintBlue actor, the same atlas as easy2Stage; DirectedDanmakuStage with a
        // RingSpellPattern factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-happy-easy-title")).setTitle("happyEasyStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.tintBlue)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-happy-easy-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new DirectedDanmakuStage(new CharacterFactory(GameConstants.HAPPY_EASY_PRIMARY,
                                GameConstants.HAPPY_EASY_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new RingSpellPattern(gameScreen, gameStage);
                            }
                        });
                    }
                }));

        // Last entry: the imported SpellStage from com.symeto.boss7 with BIG_DANMAKU constants and
        // a BossDanmaku factory.
        register(new Stage.Builder().setLabel(bundle.a("stages-big-danmaku-title")).setTitle("bigDanmakuStage")
                .setActor(GameUtils.snapshotTexture(bottomAnchor(assets.danmakuTextures.sprites.bigDanmakuSprite)))
                .setWidth(3).setHeight(1).setName(bundle.a("stages-big-danmaku-place"))
                .setEasiest().setEasy().setNormal().setHard()
                .setLunatic().setCharacter(new Stage.RendererFactory() {
                    @Override
                    public final GameStage createRenderer() {
                        return new SpellStage(new CharacterFactory(GameConstants.BIG_DANMAKU_PRIMARY,
                                GameConstants.BIG_DANMAKU_SECONDARY) {
                            @Override
                            public final SpellCardAttack createCharacter(GameScreen gameScreen, GameStage gameStage) {
                                return new BossDanmaku(gameScreen, gameStage);
                            }
                        });
                    }
                }));
    }

    /**
     * Wraps the BOTTOM entry of the given atlas, taken at 61, in an n.
     */
    private static n bottomAnchor(AtlasHolder atlas) {
        // A new n is created on every call, so entries built from the same atlas still get
        // separate actor objects.
        return new n(atlas.regionMap.get(Direction.BOTTOM).a(61.0f));
    }

    private final int stageBase1 = 2000;
    private final int stageBase2 = 4000;
    private final int stageBase3 = 5000;
    private final int stageBase4 = 6000;
    private final int stageBase5 = 7000;
}
