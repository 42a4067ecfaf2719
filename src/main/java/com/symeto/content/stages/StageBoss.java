package com.symeto.content.stages;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.enemy.BossStat;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * The boss a themed stage's CharacterFactory creates: a non-spell phase and two spell cards whose
 * health and time come from the stage's boss values (stage.stat), then the defeat sequence, as the
 * registered stage bosses lay them out.
 */
public class StageBoss extends SpellCardAttack {

    public StageBoss(GameScreen screen, GameStage stage) {
        super(screen, stage);
        initPatterns();

        beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), new BooleanState(false));
        nextPhase();

        beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), new BooleanState(false));
        nextPhase();

        Color tint = Color.a;
        addDefeatSequence(stage.stat(BossStat.DEFEAT_REWARD), 1000, tint, tint, screen.assets.cutIns.front, screen.assets.cutIns.back);
    }
}
