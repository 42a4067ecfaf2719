package com.symeto.SymeTo.systems.spawning;

import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.bullet.pattern.RingAttack;
import com.symeto.SymeTo.bullet.pattern.SpellAttacks;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.bullet.pattern.SpellSequence;
import com.symeto.GameScreen;

public final class SpawnSystem {

    public SpellCardEffects effects;
    public SpellSequence sequence;
    public SpellAttacks patternSet;
    public AttackState ambient;
    public RingAttack rings;
    /** The stage script's steps (StageScript), under each stage's name for them. */
    public StageScript phases, scenes, music, spawner, fader, timeline, boss, queue, particles;

    public SpawnSystem(GameScreen game, ActionFactory2 factory, FactoryRegistry actions) {
        // effects must be built before patternSet, which receives it as its sequence. Swapping the
        // order would pass null.
        this.effects = new SpellCardEffects(game, factory, actions);
        this.sequence = new SpellSequence(game, factory, actions);
        this.patternSet = new SpellAttacks(game, factory, actions, effects);
        this.ambient = new AttackState(game, factory, actions);
        this.rings = new RingAttack(game, factory, actions);
        this.phases = scenes = music = spawner = fader = timeline = boss = queue = particles = new StageScript(sequence);
    }
}
