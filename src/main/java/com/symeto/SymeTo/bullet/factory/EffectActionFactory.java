/*
 * Pools ParamAction spawners that put off setting a flag on a ManagedEntity until the timeline
 * asks for the event. createEvent then takes a SetFlagTask from the FlagTaskFactory's flagPool and
 * copies the stored entity and flag into it.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.FlagTaskFactory;

public final class EffectActionFactory {
   private ReflectComponentPool<ParamAction> actions;
   private FlagTaskFactory source;

   EffectActionFactory(a_2<ReflectComponentPool> ownerPools, FlagTaskFactory factory) {
      this.actions = new ReflectComponentPool<>(ownerPools, ParamAction.class, 100);
      this.source = factory;
   }

   /**
    * Neither the entity nor the flag is held or reference counted, so ParamAction needs no reset4
    * override to undo anything.
    */
   public EventSpawner obtainAction(ManagedEntity entity, boolean flag) {
      ParamAction action = this.actions.obtain();
      action.source = this.source;
      action.entity = entity;
      action.flag = flag;
      return action;
   }

   public static class ParamAction extends EventSpawner {
      FlagTaskFactory source;
      ManagedEntity entity;
      boolean flag;

      @Override
      public TimelineEvent createEvent() {
         FlagTaskFactory source = this.source;
         ManagedEntity entity = this.entity;
         boolean flag = this.flag;
         FlagTaskFactory.SetFlagTask event = source.flagPool.obtain();
         event.target = entity;
         event.flag = flag;
         return event;
      }
   }
}
