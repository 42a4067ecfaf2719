package com.symeto.SymeTo.effect.sequence;

import com.symeto.SymeTo.timeline.effect.actions.ActionFactory2;
import com.symeto.SymeTo.timeline.effect.factory.FactoryRegistry;
import com.symeto.SymeTo.timeline.effect.pattern.SpellAttackSet;

/** 弹幕脚本持有者 */
public final class EffectHolder {

    public SpellScripts emitter;
    public SequenceFactory options;

    /**
     * Both members come from one attack set: scriptData feeds the scripts, and sequenceData feeds
     * the sequence factory.
     */
    public EffectHolder(SpellAttackSet attacks, ActionFactory2 sequencer, FactoryRegistry factory) {
        this.emitter = new SpellScripts(attacks.scriptData, sequencer, factory);
        this.options = new SequenceFactory(attacks.sequenceData);
    }
}
