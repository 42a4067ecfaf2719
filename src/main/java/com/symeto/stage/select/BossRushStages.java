/*
 * Groups the "real" stages into boss-rush entries of three consecutive stages each, one entry per
 * full group.
 */
package com.symeto.stage.select;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.assets.ServiceHub;
import com.symeto.SymeTo.rule.BossRushRule;

public final class BossRushStages extends StageSet {

  public BossRushStages(final StageRegistry registry, final ServiceHub settings) {
    final String[] emptyString = new String[0];
    final StageSet actualStages = registry.getGroup("real");
    final a_2<Stage> s =
        registry.getGroup("real").stages;

    final int t = s.b;
    // Integer division: ten stages give x = 0..2 with ranges 0–2, 3–5 and 6–8, and the tenth stage
    // is left out. Because roll is pre-incremented, the number passed with the subtitle key starts
    // at 1.
    for (int x = 0, roll = 0; x < t /
        3; ++x) {
      addStage(registry.getStage("bossRush" + x, false), settings.bundle.a("boss-rush-subtitle", ++roll),
          new BossRushRule(this, actualStages, x * 3, x * 3 + 2), emptyString);
    }
  }
}
