/*
 * Builds a SequenceSpell over the "real" stage set, looked up on each createRenderer call, with
 * bounds index*3 and index*3+2; index 2 passes 6 and 8.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.spell.sequence.SequenceSpell;

public final class SequenceStageFactory extends Stage.RendererFactory {
    private StageRegistry registry;
    private int index;

    public SequenceStageFactory(StageRegistry stageRegistry, int i) {
        this.registry = stageRegistry;
        this.index = i;
    }

    @Override
    public final GameStage createRenderer() {
        return new SequenceSpell(this.registry.getGroup("real"), this.index * 3, (this.index + 1) * 3 - 1);
    }
}
