/*
 * Hosts a pooled sprite effect as a scene actor and draws it at the actor's center. act waits
 * until the center has been placed, starts the effect once, then updates it on every call. When
 * the effect reports it is finished, it is reset, the reference is dropped and the actor removes
 * itself. With fadeWithParent set, each member sprite's value follows the parent's alpha.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.c_2;
import com.symeto.SymeTo.sound.SpritePool;

import java.util.Iterator;

public final class EffectActor extends com.badlogic.gdx.h.a.b.z implements com.badlogic.gdx.utils.h {

  private SpritePool.PooledSprite effect;
  private com.badlogic.gdx.math.Vector2 offset;
  private boolean finished;

  boolean fadeWithParent;

  public EffectActor(SpritePool.PooledSprite effect) {
    this.fadeWithParent = false;
    this.offset = new com.badlogic.gdx.math.Vector2();
    this.finished = false;
    this.effect = effect;
  }

  @Override
  public final void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
    validate();
    if (effect != null) {
      // Below a parentAlpha of 0.5 the members get 0, so the effect vanishes instead of fading. At
      // 0.8, with the actor's M at 1, they get 0.8.
      if (fadeWithParent) {
        effect.copyColor = true;
        Iterator iterator = effect.members.j();
        while (iterator.hasNext()) {
          var sprite = ((com.badlogic.gdx.graphics.g2d.h) iterator.next()).h_3;
          if (parentAlpha >= 0.5f) {
            sprite.b(getColor().M * parentAlpha);
          } else {
            sprite.b(0.0f);
          }
        }
      }
      offset.a(getX() + getWidth() / 2, getY() + getHeight() / 2);
      effect.setPosition(offset.a, offset.b);
      effect.draw(batch);
    }
  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    if (this.effect != null) {
      // finished turns true on the call that starts the effect, so start runs only once.
      if (!finished) {
        offset.a(getX() + getWidth() / 2, getY() + getHeight() / 2);
        // Only start once the actor has been placed
        if (offset.a != 0f && offset.b != 0f) {
          effect.start();
          if (fadeWithParent) {
            effect.copyColor = true;
            Iterator iterator = this.effect.members.j();
            while (iterator.hasNext()) {
              var sprite = ((com.badlogic.gdx.graphics.g2d.h) iterator.next()).h_3;
              if (getParent().getColor().M >= 0.5f) {
                sprite.b(getColor().M * getParent().getColor().M);
              } else {
                sprite.b(0.0f);
              }
            }
          }
          effect.setPosition(offset.a, offset.b);
          finished = true;
        }
      }
      if (finished) {
        effect.update(delta);
        if (effect.isFinished()) {
          finish();
        }
      }
    }
  }

  @Override
  public final boolean fire(c_2 event) {
    return super.fire(event);
  }

  /**
   * Nulling effect makes later act, draw and dispose calls do nothing, so dispose after the actor
   * has removed itself has no further effect.
   */
  private void finish() {
    if(effect != null) {
      effect.reset();
      effect = null;
      remove();
    }
  }

  @Override
  public final void dispose() {
    finish();
  }
}
