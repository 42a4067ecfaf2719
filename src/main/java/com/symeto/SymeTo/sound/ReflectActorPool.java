/*
 * Pools one TimelineEvent subclass, making each new instance by reflection through its public
 * no-argument constructor and pointing the instance's context field back at this pool. The
 * constructor registers the pool in the array it is given and names it after the class. Every
 * obtain-style method returns the base pool's obtain as T, and b(T) goes to freeItem.
 */
package com.symeto.SymeTo.sound;

import com.symeto.SymeTo.timeline.TimelineEvent;

import java.lang.reflect.InvocationTargetException;

public final class ReflectActorPool<T extends TimelineEvent>
extends ObjectPool
{
  private Class<T> componentClass;
  
  @Override
  protected final Poolable newObject2() {
	  return (T) createInstance();
  }
  
  public ReflectActorPool(com.badlogic.gdx.utils.a_2<ReflectActorPool> poolArray, Class<T> componentClass, int maxSize) {
    super(maxSize);
    this.componentClass = componentClass;
    poolArray.a(this);
    
    this.name = componentClass.getSimpleName();
  }
  
  private T createInstance() {
    try {
      // getConstructor finds only a public constructor with no parameters, so a class without one
      // ends in NoSuchMethodException.
      T component = (T) componentClass.getConstructor().newInstance();
      component.context = this;
      return component;
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    // Reached only after one of the catches above, since each one prints its stack trace and falls
    // through to this Error.
    throw new Error("Could not create a new instance of "+componentClass.getSimpleName());
  }
  
  /* 
   * 取出一个类型为T的对象
   */
  public final T obtainTyped() {
	  return (T) super.obtain();
  }
  
  @Override
  public final T obtain() {
    return (T)super.obtain();
  }

  // The factories' names for obtain and free: obtain2, acquire, b() and g() take an instance, b(T)
  // gives one back.
  public final T obtain2() { return obtain(); }

  public final T acquire() { return obtain(); }

  public final T b() { return obtain(); }

  public final T g() { return obtain(); }

  public final void b(T item) { freeItem(item); }

  /** obtain under the name the effect actions take an action by. */
  public final T obtainAction() { return obtain(); }
}
