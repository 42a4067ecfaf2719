package com.symeto.stage.select;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.StageEntry;
import com.symeto.SymeTo.StageGroup;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.config.Settings;
import com.symeto.SymeTo.rule.BossRushRule;

/**
 * Builds one boss-rush entry for every three stages in the "real" group.
 */
public final class BossRushStages extends StageGroup {

  public BossRushStages(final StageRegistry registry, final Settings settings) {
    final String[] emptyString = new String[0];
    final StageGroup actualStages = registry.getGroup("real");
    final a_2<StageEntry> s =
        registry.getGroup("real").stages;

    final int t = s.size;
    // t / 3 truncates, so 10 real stages give 3 entries and the tenth is left out.
    for (int x = 0, roll = 0; x < t /
        3; ++x) {
      // Entry x covers real stages x*3 to x*3+2, and its subtitle number is x+1.
      addStage(registry.getStage("bossRush" + x, false), settings.bundle.format("boss-rush-subtitle", ++roll),
          new BossRushRule(this, actualStages, x * 3, x * 3 + 2), emptyString);
    }
  }
}
