package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.GameScreen;

public final class ActionFactory2 extends PoolGroup<ReflectActorPool> {
    public com.symeto.SymeTo.timeline.script.actions.SpriteActionFactory rootFactory;
    public BulletTaskFactory trailFactory;
    public ConditionActionFactory particleFactory;
    public com.symeto.SymeTo.timeline.script.actions.StateActionFactory spriteStateFactory;
    public com.symeto.SymeTo.timeline.script.actions.TweenFactory timerFactory;
    public com.symeto.SymeTo.timeline.script.actions.ActionFactory3 motionFactory;
    public com.symeto.SymeTo.timeline.script.actions.MotionFactory spawnFactory;
    public com.symeto.SymeTo.timeline.script.actions.BulletFactory sceneFactory;
    public com.symeto.SymeTo.timeline.script.actions.SpriteActionFactory2 spriteActionFactory;
    public com.symeto.SymeTo.timeline.script.actions.EffectFactory2 bulletMoveFactory;
    public com.symeto.SymeTo.timeline.script.actions.MoveActionFactory tweenFactory;
    public com.symeto.SymeTo.timeline.script.actions.EffectFactory fadeFactory;
    public com.symeto.SymeTo.timeline.script.actions.SeededActionFactory seededFactory;
    public com.symeto.SymeTo.timeline.script.actions.ActionFactory waitFactory;
    public EffectTaskFactory delayFactory;
    public FlagTaskFactory lifeFactory;
    public com.symeto.SymeTo.timeline.script.actions.ActionFactory4 endFactory;
    // The content's name for endFactory, whose actions set and toggle flags.
    public com.symeto.SymeTo.timeline.script.actions.ActionFactory4 flags;

    public ActionFactory2(ReflectionCalculator angleCalc, RandomSource random, GameScreen gameScreen, PoolRegistry poolRegistry) {
        // Every sub-factory below registers its pools into this one shared collection, which the
        // superclass exposes as pools.
        super(new com.badlogic.gdx.utils.a_2<>());
        // Most fields use the same-named types from the timeline.script.actions package, not the
        // classes of the same name in this package.
        rootFactory = new com.symeto.SymeTo.timeline.script.actions.SpriteActionFactory(pools);
        // gameScreen.gameStateLoader.state is read once, when this constructor runs.
        trailFactory = new BulletTaskFactory(pools, gameScreen.gameStateLoader.state);
        particleFactory = new ConditionActionFactory(pools);
        spriteStateFactory = new com.symeto.SymeTo.timeline.script.actions.StateActionFactory(pools);
        timerFactory = new com.symeto.SymeTo.timeline.script.actions.TweenFactory(pools);
        motionFactory = new com.symeto.SymeTo.timeline.script.actions.ActionFactory3(pools, random, gameScreen);
        // Construction order matters: spawnFactory and motionFactory must exist before
        // sceneFactory, sceneFactory before bulletMoveFactory, and bulletMoveFactory before
        // tweenFactory. Moving a line up would pass null to a later constructor.
        spawnFactory = new com.symeto.SymeTo.timeline.script.actions.MotionFactory(pools, angleCalc, poolRegistry);
        sceneFactory = new com.symeto.SymeTo.timeline.script.actions.BulletFactory(pools, spawnFactory, motionFactory, angleCalc, random, poolRegistry);
        spriteActionFactory = new com.symeto.SymeTo.timeline.script.actions.SpriteActionFactory2(pools, random);
        bulletMoveFactory = new com.symeto.SymeTo.timeline.script.actions.EffectFactory2(pools, random, angleCalc, sceneFactory, gameScreen, poolRegistry);
        tweenFactory = new com.symeto.SymeTo.timeline.script.actions.MoveActionFactory(pools, bulletMoveFactory);
        fadeFactory = new com.symeto.SymeTo.timeline.script.actions.EffectFactory(pools);
        seededFactory = new com.symeto.SymeTo.timeline.script.actions.SeededActionFactory(pools);
        waitFactory = new com.symeto.SymeTo.timeline.script.actions.ActionFactory(pools, random);
        delayFactory = new EffectTaskFactory(pools);
        lifeFactory = new FlagTaskFactory(pools);
        endFactory = new com.symeto.SymeTo.timeline.script.actions.ActionFactory4(pools);
        flags = endFactory;
    }

}
