package com.symeto.SymeTo.sound;

import com.symeto.SymeTo.timeline.EventSpawner;

import java.lang.reflect.InvocationTargetException;

/** 通过反射创建实例的对象池 */
public final class ReflectComponentPool<T extends EventSpawner>
  extends ObjectPool
{
private Class<T> componentClass;

@Override
protected final Poolable newObject2() {
  return (T) createInstance();
}

public ReflectComponentPool(com.badlogic.gdx.utils.a_2<ReflectComponentPool> poolArray, Class<T> componentClass, int maxSize) {
  super(maxSize);
  this.componentClass = componentClass;
  poolArray.a(this);
  
  this.name = componentClass.getSimpleName();
}

/**
 * Needs a public no-argument constructor, since getConstructor finds only public ones. Any
 * reflection failure is printed and then raised as an Error. owner links each instance back to
 * this pool.
 */
private T createInstance() {
  try {
    T component = (T) componentClass.getConstructor().newInstance();
    component.owner = this;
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
  throw new Error("Could not create a new instance of "+componentClass.getSimpleName());
}

/** Takes an instance of T; callers read it as T. */
@Override
public final T obtain() {
  return (T) super.obtain();
}

  // The factories' names for obtain and free: obtain2, acquire, b() and g() take an instance, b(T)
  // gives one back.
  public final T obtain2() { return obtain(); }

  public final T acquire() { return obtain(); }

  public final T b() { return obtain(); }

  public final T g() { return obtain(); }

  public final void b(T item) { freeItem(item); }
}
