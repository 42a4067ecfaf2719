/*
 * Builds pooled EventSpawners that change shared state objects (BooleanState, FloatState,
 * IntState, Tier) when the timeline later creates their events. Each obtain method acquires a
 * spawner, copies in the ActionFactory4 source and the values, and returns it. createEvent then
 * takes a matching event object from one of source's pools and copies the stored values into it.
 * RingShape and ShapeSpawn have no filling method here, so outside code sets their public fields,
 * including source.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Tier;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.ActionFactory4;

public final class ShapeFactory2 {
    /**
     * Pools are typed by what they hold, not by their names: lineShapePool holds BlastShape (float
     * sweep), arcShapePool PointShape (float set), pointShapePool ArcShape (flag set) and
     * blastShapePool LineShape (flag toggle).
     */
    private ReflectComponentPool<BlastShape> lineShapePool;
    private ReflectComponentPool<PointShape> arcShapePool;
    private ReflectComponentPool<ArcShape> pointShapePool;
    private ReflectComponentPool<LineShape> blastShapePool;

    public ReflectComponentPool<RingShape> ringShapePool;
    private ReflectComponentPool<ResetShape> resetShapePool;

    private ReflectComponentPool<ClearBullet> clearShapePool;
    public ReflectComponentPool<ShapeSpawn> spawnShapePool;
    /** spawnShapePool under the name the boss scripts take a ShapeSpawn from. */
    public ReflectComponentPool<ShapeSpawn> spawnRegistry;

    public ActionFactory4 source;

    public ShapeFactory2(a_2<ReflectComponentPool> reflectPools, ActionFactory4 source) {
        this.lineShapePool = new ReflectComponentPool<>(reflectPools, BlastShape.class, 50);
        this.arcShapePool = new ReflectComponentPool<>(reflectPools, PointShape.class, 50);
        this.ringShapePool = new ReflectComponentPool<>(reflectPools, RingShape.class, 50);
        this.pointShapePool = new ReflectComponentPool<>(reflectPools, ArcShape.class, 50);
        this.blastShapePool = new ReflectComponentPool<>(reflectPools, LineShape.class, 50);
        this.spawnShapePool = new ReflectComponentPool<>(reflectPools, ShapeSpawn.class, 50);
        // Both fields point to one pool, so acquiring through either one draws from the same
        // instances. Reassigning spawnShapePool later would not update spawnRegistry.
        this.spawnRegistry = this.spawnShapePool;
        this.resetShapePool = new ReflectComponentPool<>(reflectPools, ResetShape.class, 50);
        this.clearShapePool = new ReflectComponentPool<>(reflectPools, ClearBullet.class, 50);
        this.source = source;
    }

    public final EventSpawner obtainPoint(BooleanState flag) {
        // Hands out a LineShape, whose event is a ToggleFlag on flag. source is copied in because
        // createEvent reads it from the spawner, not from this factory.
        LineShape pool = blastShapePool.acquire();
        pool.source = source;
        pool.flag = flag;
        return pool;
    }

    public final EventSpawner obtainArc(BooleanState flag, boolean value) {
        // ArcShape stores the flag and the value, and its createEvent passes both to
        // source.obtainSetFlag. So bind(flag, true) ends up calling obtainSetFlag(flag, true).
        ArcShape pool = pointShapePool.acquire();
        pool.source = source;
        pool.flag = flag;
        pool.enabled = value;
        return pool;
    }

    /**
     * Returns a PointShape spawner that sets target to value when its event is created.
     */
    // FactoryRegistry.bindings' name for obtainArc and obtainLine.
    public final EventSpawner bind(BooleanState flag, boolean value) { return obtainArc(flag, value); }

    /**
     * This overload goes through obtainLine and so returns a PointShape. The boolean overload
     * returns an ArcShape from obtainArc.
     */
    public final EventSpawner bind(FloatState target, float value) { return obtainLine(target, value); }

    public final EventSpawner obtainLine(FloatState target, float value) {
        // PointShape's event is a SetFloat from source.setFloatPool that carries target and value.
        // For example, bind(speed, 2.5f) gives SetFloat with target speed and value 2.5.
        PointShape pool = arcShapePool.acquire();
        pool.source = source;
        pool.target = target;
        pool.value = value;
        return pool;
    }

    public final EventSpawner obtainSweep(FloatState target, float fromValue, float toValue, int frames,
                                          Interpolation interpolation) {
        // BlastShape's createEvent copies these values into a FloatTween. For obtainSweep(x, 0f,
        // 1f, 30, path) the tween goes from 0 to 1 over 30 frames.
        BlastShape pool = lineShapePool.acquire();
        pool.source = source;
        pool.target = target;
        pool.fromValue = fromValue;
        pool.toValue = toValue;
        pool.frames = frames;
        pool.interpolation = interpolation;
        return pool;
    }

    public static class ShapeSpawn extends EventSpawner {
        public Tier target;
        public ActionFactory4 source;
        /** The counter under the name the boss scripts set (spawn.tier); createEvent takes it over. */
        public Tier tier;

        @Override
        public final TimelineEvent createEvent() {
            // tier takes precedence. When a script has set it, it replaces target and is cleared,
            // so a later createEvent without a new tier reuses it through target. For example,
            // with spawn.tier = t the Decrement gets counter t and tier goes back to null.
            if (tier != null) { target = tier; tier = null; }
            ActionFactory4 factory = source;
            Tier decrement = target;
            ActionFactory4.Decrement out = factory.decrementPool.b();
            out.counter = decrement;
            return out;
        }
    }

    public static class ClearBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = null;
            return factory.obtainStackFill(null, 0);
        }
    }

    public static class ResetShape extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = null;
            return factory.obtainStackFill(null, 0);
        }
    }

    public static class RingShape extends EventSpawner {
        public IntState value;
        public int count;

        public ActionFactory4 source;

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = source;
            IntState counter = value;
            // The ResetCounter always gets value 0. count is not passed on, so a RingShape with
            // count 5 still produces value 0.
            ActionFactory4.ResetCounter out = factory.resetCounterPool.b();
            out.counter = counter;
            out.value = 0;
            return out;
        }
    }

    public static class ArcShape extends EventSpawner {
        BooleanState flag;

        boolean enabled;

        ActionFactory4 source;

        @Override
        public final TimelineEvent createEvent() {
            return source.obtainSetFlag(flag, enabled);
        }
    }

    public static class BlastShape extends EventSpawner {
        FloatState target;
        float fromValue;
        float toValue;
        int frames;
        Interpolation interpolation;
        ActionFactory4 source;

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = source;
            FloatState tween = target;
            float floatValue = fromValue;
            float toFloatValue = toValue;
            int time = frames;
            Interpolation direction = interpolation;
            ActionFactory4.FloatTween out = factory.floatTweenPool.b();
            out.target = tween;
            out.from = floatValue;
            out.to = toFloatValue;
            out.frames = time;
            out.interpolation = direction;
            ((ActionFactory4.FloatTween) null).resetElapsed(out);
            return out;
        }
    }

    public static class PointShape extends EventSpawner {
        FloatState target;
        float value;
        ActionFactory4 source;

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = source;
            FloatState inc = target;
            float value = this.value;
            ActionFactory4.SetFloat out = factory.setFloatPool.b();
            out.target = inc;
            out.value = value;
            return out;
        }
    }

    public static class LineShape extends EventSpawner {
        BooleanState flag;
        ActionFactory4 source;

        @Override
        public final TimelineEvent createEvent() {
            ActionFactory4 factory = source;
            BooleanState flag = this.flag;
            // Unlike ArcShape, no boolean is stored here; the ToggleFlag taken from toggleFlagPool
            // receives only the flag.
            ActionFactory4.ToggleFlag out = factory.toggleFlagPool.b();
            out.flag = flag;
            return out;
        }
    }
}
