/*
 * Fills the campaign set when it is constructed: each addStage call looks up a stage by its
 * registry name and pairs it with the bundle's numbered subtitle text, a CampaignRule built around
 * this set, and an array of event keys. Nothing is added after construction, so the set's contents
 * are fixed by the order of these calls.
 */
package com.symeto.stages;

import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.assets.ServiceHub;
import com.symeto.SymeTo.rule.CampaignRule;
import com.symeto.GameConstants;

/**
 * Campaign run of 21 stages, all under CampaignRule with this group.
 */
public final class RealStages extends StageSet {

  /**
   * Every lookup passes false to getStage, and no result is checked here, so each named stage must
   * already be in the registry and the hub's bundle must be ready before this runs.
   */
  public RealStages(final StageRegistry registry, final ServiceHub s) {
    // Subtitle numbers run 1 to 21 in call order, so inserting a stage means renumbering every
    // later one.
    addStage(registry.getStage("happyForestStage", false), s.bundle.a("stages-subtitle", 1), new CampaignRule(this), new String[0]);
    // Each stage gets its own new CampaignRule, so no rule object is shared between stages. An
    // empty array means the stage carries no event keys.
    addStage(registry.getStage("happyEasyStage", false), s.bundle.a("stages-subtitle", 2), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("happySwampStage", false), s.bundle.a("stages-subtitle", 3), new CampaignRule(this), new String[0]);
    // From here through pinkCyanStage each stage carries exactly one event key in its array.
    addStage(registry.getStage("autumnStage", false), s.bundle.a("stages-subtitle", 4),
        new CampaignRule(this), new String[]{"event-tips-movement-proportion"});
    addStage(registry.getStage("happyStage", false), s.bundle.a("stages-subtitle", 5),
        new CampaignRule(this), new String[]{"event-tips-screen-proportion"});
    addStage(registry.getStage("snakeStage", false), s.bundle.a("stages-subtitle", 6),
        new CampaignRule(this), new String[]{"event-tips-graze-recover"});
    addStage(registry.getStage("starStage", false), s.bundle.a("stages-subtitle", 7),
        new CampaignRule(this), new String[]{"event-tips-defeat-multiplier"});
    // Stages 4 to 7 carry the four keys prefixed event-tips. Stages 8 and 9 carry the only two
    // single keys without that prefix.
    addStage(registry.getStage("poisonFlowerStage", false), s.bundle.a("stages-subtitle", 8),
        new CampaignRule(this), new String[]{"event-ask-for-review"});
    addStage(registry.getStage("pinkCyanStage", false), s.bundle.a("stages-subtitle", 9),
        new CampaignRule(this), new String[]{"event-start-showing-tips"});
    // Stages from here on carry no event keys until the last one.
    addStage(registry.getStage("winterStage", false), s.bundle.a("stages-subtitle", 10), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("hardStage", false), s.bundle.a("stages-subtitle", 11), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("illusionistStage", false), s.bundle.a("stages-subtitle", 12), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("cloverStage", false), s.bundle.a("stages-subtitle", 13), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("bigDanmakuStage", false), s.bundle.a("stages-subtitle", 14), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("fireRockStage", false), s.bundle.a("stages-subtitle", 15), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("fishStage", false), s.bundle.a("stages-subtitle", 16), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("sniperStage", false), s.bundle.a("stages-subtitle", 17), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("planetaryStage", false), s.bundle.a("stages-subtitle", 18), new CampaignRule(this), new String[0]);
    addStage(registry.getStage("gravityStage", false), s.bundle.a("stages-subtitle", 19), new CampaignRule(this), new String[0]);
    // To keep the two closing keys on the closing stage, put any new stage before the
    // lightManipulatorStage call, and shift its subtitle number and the later ones by one.
    addStage(registry.getStage("meteorStage", false), s.bundle.a("stages-subtitle", 20), new CampaignRule(this), new String[0]);
    // Only the last stage carries two keys: the shared final-stage constant and the completion
    // event.
    addStage(registry.getStage("lightManipulatorStage", false), s.bundle.a("stages-subtitle", 21), new CampaignRule(this),
        new String[]{GameConstants.FINAL_STAGE_EVENT, "event-completed_all_levels"});
  }
}
