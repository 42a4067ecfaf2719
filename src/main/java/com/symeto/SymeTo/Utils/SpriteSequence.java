package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.a_2;

public final class SpriteSequence {
  public o fromSprite, toSprite;
  public float weight;
  
  public boolean blended = false;
  public a_2<o> fromSprites, toSprites;
  /** The sequence's scale (1 unless set), which the follower bullets start their speed from. */
  public float scale = 1f;
  /** The frames an animation plays: the from-sprites blended in (fromSprites). */
  public a_2<o> frames;
  
  public SpriteSequence() {
	  
  }
  
  /**
   * Marks this sequence blended and appends s's single fromSprite and toSprite. Repeated calls
   * accumulate, and the lists are created on first use.
   */
  public final void blendWith(SpriteSequence s) {
	  blended = true;
	  
	  if(fromSprites == null) {
		  fromSprites = new a_2<o>();
		  frames = fromSprites;
	  }
	  
	  if(toSprites == null) {
		  toSprites = new a_2<o>();
	  }
	  fromSprites.a(s.fromSprite);
	  toSprites.a(s.toSprite);
  }
}
