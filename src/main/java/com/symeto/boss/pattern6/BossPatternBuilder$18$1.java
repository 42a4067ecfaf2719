/*
 * Forked by the sweep pattern, this fires every group's burst twice and grows one bullet of each
 * group on each pass.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Easing;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;

import java.util.Iterator;

final class BossPatternBuilder$18$1
  implements Runnable
{
  BossPatternBuilder$18$1(BossPatternBuilder$18 parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    int i1 = 0;
    while(true)
    if(i1 < 2) {
      Iterator it = this.parent.groups.iterator();
      int i = 0;
      while(it.hasNext()) {
        a_2 group = (a_2)it.next();
        // The parent's burst config is shared, so its bullets field is replaced before each
        // RunBurst.
        this.parent.burst.bullets = group;
        
        BossPatternBuilder.RunBurst(this.parent.outer, this.parent.burst);
        this.parent.outer.addAction(this.parent.outer.factories.sizing.resize((SpeedEntity)group.a(0), this.parent.outer.baseSize + (i1 + 1) * 10, 20, Interpolation.j));
        this.parent.outer.spawnGroup(30, i, this.parent.groups.b, Easing.STAGGER);
        i += 1;
      }
      // 5 frames separate the two passes.
      this.parent.outer.waitFrames(5);
      ++i1;
    }
    else break;
  }
  
  private BossPatternBuilder$18 parent;
}
