package com.symeto.SymeTo.systems.waves;

import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.effect.sequence.SequenceFactory;
import com.symeto.SymeTo.effect.sequence.SpellScripts;
import com.symeto.SymeTo.systems.spawning.SpawnSystem;

/** 弹幕脚本持有者 */
public final class WaveSystem {

    public SpellScripts emitter;
    public SequenceFactory options;

    /**
     * Both members come from one attack set: effects feeds the scripts, and ambient feeds
     * the sequence factory.
     */
    public WaveSystem(SpawnSystem attacks, ActionFactory2 sequencer, FactoryRegistry factory) {
        this.emitter = new SpellScripts(attacks.effects, sequencer, factory);
        this.options = new SequenceFactory(attacks.ambient);
    }
}
