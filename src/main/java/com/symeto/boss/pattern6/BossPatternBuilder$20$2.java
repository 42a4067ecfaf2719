/*
 * A pooled item given to the outer-bullet spin. Each init creates three aimed shots at the
 * bullet's position and direction, each with its own sway value, and binds them.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.AimedShot;

final class BossPatternBuilder$20$2
  extends PooledItem
{
  private BossPatternBuilder$20 parent;
  private SpeedEntity bullet;
  
  BossPatternBuilder$20$2(BossPatternBuilder$20 parent, SpeedEntity bullet)
  {
      this.parent = parent; this.bullet = bullet;
  }
  
  @Override
  public final void init()
  {
      // All three shots share parent.params, so they differ only in their sway arguments.
      AimedShot aimedShot = new AimedShot(this.parent.gameScreen, this.parent.stage).configure(this.parent.params);
      
      // The varying argument is 4 plus range(0.0F, 1.0F), and with the 3 and 2 below the three
      // shots' values fall in 4 to 5, 3 to 4 and 2 to 3.
      aimedShot.addAction(this.parent.outer.effects.sway.start(aimedShot, 20.0F, 4.0F + this.parent.gameScreen.random.range(0.0F, 1.0F), 
              AngleCache.DEFAULT, 10, Interpolation.i_3));
      
      aimedShot.setPosition(this.bullet.position);
      aimedShot.setDirection(this.bullet.direction);
      
      // bind is called only after position and direction are set, and again for each new shot.
      bind(aimedShot);
      
      aimedShot = new AimedShot(
              this.parent.gameScreen, this.parent.stage).configure(this.parent.params);
              
      aimedShot.addAction(this.parent.outer.effects.sway.start(aimedShot, 20.0F, 3.0F + this.parent.gameScreen.random.range(0.0F, 1.0F), AngleCache.DEFAULT, 10, Interpolation.i_3));
    
      aimedShot.setPosition(this.bullet.position);
      aimedShot.setDirection(this.bullet.direction);
      
      bind(aimedShot);
    
      aimedShot = new AimedShot(
              this.parent.gameScreen, this.parent.stage).configure(this.parent.params); 
      
      aimedShot.addAction(this.parent.outer.effects.sway.start(aimedShot, 20.0F, 2.0F + this.parent.gameScreen.random.range(0.0F, 1.0F), AngleCache.DEFAULT, 10, Interpolation.i_3));
    
      aimedShot.setPosition(this.bullet.position);
      aimedShot.setDirection(this.bullet.direction);
      
      bind(aimedShot);
  }
}
