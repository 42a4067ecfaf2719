/*
 * Pools copies of one ParticleEffect loaded by name from an AssetManager; each copy is a
 * PooledSprite bound to this pool. obtainSprite, which obtain and b() both lead to, runs t_ on
 * each sprite before handing it out, so values an EffectActor changed are first copied back from
 * the template. The free routes declared here all end in ObjectPool.freeItem, past the delay
 * buckets, and PooledSprite.reset does the same.
 */
package com.symeto.SymeTo.sound;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.utils.ad;

import java.util.HashMap;

public final class SpritePool extends ObjectPool
{
   /** 不可染色的发射器索引 */
  public final com.badlogic.gdx.utils.a_2<Integer> untintable;
  /** 按组号分组的发射器索引 */
  private HashMap<Integer, com.badlogic.gdx.utils.a_2<Integer>> groups;
  private boolean ready;
  
  public final class PooledSprite extends ParticleEffect implements ad.a_2, Poolable
  {
    private SpritePool owner;
    public boolean flipX = false;
    public boolean copyPosition = false;
    public boolean inUse = false;
    public boolean copyColor = false;
    
    PooledSprite(ParticleEffect template)
    {
      super(template);
      this.owner = SpritePool.this;
    }

    /** The effect's emitters, under the name the effect actors read them by. */
    public final com.badlogic.gdx.utils.a_2<h> members = this.a;

    /** start, update, isComplete, draw and setPosition under the short names the effect actors call. */
    public final void b()
    {
      start();
    }
    
    public final void a(float paramFloat)
    {
      update(paramFloat);
    }
    
    public final boolean d()
    {
      return isComplete();
    }
    
    public final void a(com.badlogic.gdx.graphics.g2d.m paramBatch)
    {
      draw(paramBatch);
    }
    
    public final void a(float paramX, float paramY)
    {
      setPosition(paramX, paramY);
    }
    
    /** Stops the emitters from starting new particles; the effect ends once the live ones die. */
    public final void clear()
    {
      allowCompletion();
    }
    
    /** Whether every emitter has finished. */
    public final boolean isFinished()
    {
      return isComplete();
    }
    
    /**
     * ObjectPool.advanceBucket and clearAll call reset on bucket items, so a sprite given to the
     * inherited free(Poolable) reaches the free list when its bucket comes round.
     */
    @Override
    public final void reset()
    {
      // Returns this sprite straight to the owner's free list through freeItem, not into a
      // delay bucket.
      this.owner.freeItem(this);
    }
    
    @Override
    public final void t_()
    {
      // EffectActor sets flipX after scaling the i_3.a values by its tint, and sets copyPosition
      // and copyColor before working on e and h_3; this block copies those template values back.
      if (this.copyPosition || this.flipX || this.copyColor)
      {
        {
          com.badlogic.gdx.utils.a_2<h> array = owner.template.a;
          int j, k;
          
          // j runs over the template's count and also indexes this effect's a, which holds while
          // this effect is the copy built from the template.
          for (j = 0, k = array.b; j < k; j++)
          {
            h sprite = (h)a.a(j);
            
            if (copyPosition)
            {
              sprite.e.b(((h)array.a(j)).e.g, ((h)array.a(j)).e.h_3);
              sprite.e.a(((h)array.a(j)).e.b, ((h)array.a(j)).e.e);
            }
            if (flipX)
            {
              float[] vertices = sprite.i_3.a;
              for (int t = 0; t < vertices.length; t++) {
                vertices[t] = ((h)array.a(j)).i_3.a[t];
              }
            }
            
            if (copyColor)
            {
              sprite.h_3.b(((h)array.a(j)).h_3.g, ((h)array.a(j)).h_3.h_3);
              sprite.h_3.a(((h)array.a(j)).h_3.b, ((h)array.a(j)).h_3.e);
            }
          }
        }
        // Cleared only after the copy, so later t_ calls skip it until a flag is set again.
        this.copyPosition = false;
        this.flipX = false;
        this.copyColor = false;
      }
      super.t_();
    }
  }
  
  @Override
  public final void free(Object object)
  {
    super.freeItem((PooledSprite) object);
  }
  
  @Override
  public final void freeItem(Poolable poolable)
  {
    // Casts first, so any Poolable that is not a PooledSprite ends in a ClassCastException, here
    // and in free(Object).
    super.freeItem((PooledSprite) poolable);
  }
  
  @Override
  public final PooledSprite obtain()
  {
    return obtainSprite();
  }
  
  protected final Poolable newObject2()
  {
    return new PooledSprite(this.template);
  }
  
  public final ParticleEffect template;
  
  public SpritePool(com.badlogic.gdx.utils.a_2<SpritePool> spritePoolArray, AssetManager manager, String spriteName, int poolSize)
  {
    super(poolSize);
    // AssetManager.get throws for an asset that is not yet loaded, so spriteName must be loaded
    // before the pool is built.
    this.template = ((ParticleEffect)manager.get(spriteName));
    ready = false;
    this.untintable = new com.badlogic.gdx.utils.a_2();
    groups = new HashMap();
    for (int i = 0; i < template.a.b; i++)
    {
      // contains matches substrings, and one entry may land in several lists: an entry whose v
      // holds both not-tintable and group-2 goes into untintable and groups[2].
      if ((this.template.a.a(i)).v.contains("not-tintable")) {
        this.untintable.a(Integer.valueOf(i));
      }
      for (int j = 0; j < 5; j++)
      {
        if ((this.template.a.a(i)).v.contains("group-" + j))
        {
          if (!groups.containsKey(Integer.valueOf(j))) {
            groups.put(Integer.valueOf(j), new com.badlogic.gdx.utils.a_2());
          }
          ((com.badlogic.gdx.utils.a_2)groups.get(Integer.valueOf(j))).a(Integer.valueOf(i));
        }
      }
    }
    this.name = spriteName;
    spritePoolArray.a(this);
  }
  
  /** obtainSprite under the name the effect users call it by. */
  public final PooledSprite b()
  {
    return obtainSprite();
  }

  public final PooledSprite obtainSprite()
  {
    PooledSprite sprite = (PooledSprite)super.obtain();
    sprite.t_();
    sprite.inUse = false;
    return sprite;
  }
  
  /**
   * More specific than the inherited free(Poolable), so a caller holding a PooledSprite lands here
   * and skips the delay bucket.
   */
  public final void free(PooledSprite paramPooledSprite)
  {
    super.freeItem(paramPooledSprite);
  }
}
