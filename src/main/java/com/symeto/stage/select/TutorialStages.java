package com.symeto.stage.select;

import com.symeto.SymeTo.StageGroup;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.config.Settings;
import com.symeto.SymeTo.rule.BasicRule;
import com.symeto.SymeTo.rule.TutorialRule;

/**
 * Eight entries that share the tutorial key and subtitle, so they differ only by rule and
 * position.
 */
public final class TutorialStages extends StageGroup {

  public TutorialStages(final StageRegistry registry, final Settings settings) {
    // Only the first entry uses BasicRule with this group. The other seven use TutorialRule
    // without a group, and none pass a string array.
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new BasicRule(this));
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.get("tutorial-subtitle"), new TutorialRule());

  }
}
