package com.symeto.stages;

import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.assets.ServiceHub;
import com.symeto.SymeTo.rule.BasicRule;
import com.symeto.SymeTo.rule.CampaignRule;
import com.symeto.SymeTo.rule.ReplayRule;

/**
 * Mixes replay entries, test stages and plain stages. ReplayRule takes no group, while BasicRule
 * and CampaignRule are handed this group.
 */
public final class FirstStages extends StageSet {

  public FirstStages(final StageRegistry registry, final ServiceHub s) {
    // Every entry passes false to getStage. The number given to stages-subtitle is set per entry
    // and does not follow the order of the calls.
    addStage(registry.getStage("replayStageMeteor", false), s.bundle.a("stages-subtitle", 9), new ReplayRule(), new String[0]);
    addStage(registry.getStage("replayForestMeteor", false), s.bundle.a("stages-subtitle", 9), new ReplayRule(), new String[0]);
    addStage(registry.getStage("replayWinterMeteor", false), s.bundle.a("stages-subtitle", 9), new ReplayRule(), new String[0]);
    addStage(registry.getStage("featureImageStage", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
    addStage(registry.getStage("iconStage", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
    addStage(registry.getStage("bossTestStage", false), s.bundle.a("stages-subtitle", 9), new BasicRule(this), new String[0]);
    addStage(registry.getStage("playGroundStage", false), s.bundle.a("stages-subtitle", 1), new ReplayRule(), new String[0]);
    // This call and a few later ones leave out the string array and use the shorter addStage form.
    addStage(registry.getStage("damageTestStage", false), s.bundle.a("stages-subtitle", 3), new BasicRule(this));
    addStage(registry.getStage("flowerStage", false), s.bundle.a("stages-subtitle", 3), new BasicRule(this));
    addStage(registry.getStage("laserStage", false), s.bundle.a("stages-subtitle", 3), new BasicRule(this), new String[0]);
    addStage(registry.getStage("spikeStage", false), s.bundle.a("stages-subtitle", 3), new CampaignRule(this));
    addStage(registry.getStage("groundStompperStage", false), s.bundle.a("stages-subtitle", 3),
        new CampaignRule(this));
    // These four stages are looked up by bare numeric keys as they stand.
    addStage(registry.getStage("2", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
    addStage(registry.getStage("3", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this));
    addStage(registry.getStage("4", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this));
    addStage(registry.getStage("5", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this));
    addStage(registry.getStage("dimensionChangeStage", false), s.bundle.a("stages-subtitle", 1),
        new BasicRule(this), new String[0]);
    addStage(registry.getStage("aimShooterStage", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
    addStage(registry.getStage("easy2Stage", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
    addStage(registry.getStage("blackHoleStage", false), s.bundle.a("stages-subtitle", 1),
        new BasicRule(this), new String[0]);
    addStage(registry.getStage("seaHelix", false), s.bundle.a("stages-subtitle", 1), new BasicRule(this), new String[0]);
  }
}
