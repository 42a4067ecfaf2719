/*
 * Fills a set with eight entries for the same tutorial stage and subtitle key, differing only in
 * their rule.
 */
package com.symeto.stage.select;

import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.assets.ServiceHub;
import com.symeto.SymeTo.rule.BasicRule;
import com.symeto.SymeTo.rule.TutorialRule;

public final class TutorialStages extends StageSet {

  public TutorialStages(final StageRegistry registry, final ServiceHub settings) {
    // Only the first entry uses a BasicRule bound to this set; each of the seven entries after it
    // gets its own new TutorialRule.
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new BasicRule(this));
    // Each call looks the stage up again with the same key and false flag instead of reusing one
    // reference.
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());
    addStage(registry.getStage(StageRegistry.TUTORIAL_KEY, false),
        settings.bundle.a("tutorial-subtitle"), new TutorialRule());

  }
}
