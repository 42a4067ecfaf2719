package com.symeto.SymeTo.view.effect;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.q;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.GameScreen;

import java.util.Iterator;
import java.util.Random;

/**
 * 粒子效果组件
 */
public class EffectActor extends TintedActor {

	/** 当前的粒子效果 */
	public SpritePool.PooledSprite spriteGroup;
	/** 使用的精灵池 */
	public SpritePool pool3;
	public q offset;
	public boolean followPlayer;
	public boolean tintEnabled;
	/** 基础颜色 */
	public com.badlogic.gdx.graphics.Color tint3;
	public GameStage config;
	
	private float scaleFactor;
	private float shiftDelta;
	private PooledItem<com.badlogic.gdx.graphics.Color> pooledColor;
	private PooledItem<Integer> pooledInt;
	private float lastTime,lastX,lastY;
	
	private FloatState timeScale;
	private GameScreen screen;
	
	public EffectActor(ReferencedPool pool, GameScreen screen) {
		super(pool, screen);
		this.screen = screen;
		this.timeScale = screen.saveManager.settings.timeScale;
		release2();
	}
	
	@Override
	public final void bindGame(GameScreen screen) {
		bindStage(screen);
	    bindInput(screen);
	    addChild(screen);
	}
	
	@Override
	public final void update() {
		updateChildDepths();
		releaseTint();
		clearActions();
		release2();
		resetState2();
		resetMotion();
		resetDisplay();
		reset = false;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		updateChildDepths();
		spriteGroup = null;
	}
	
	private void release2() {
		config = null;
		spriteGroup = null;
		pooledColor = null;
		pooledInt = null;
		lastTime = 0f;
		lastX = 0f;
		lastY = 0f;
		scaleFactor = 1f;
		shiftDelta = 0f;
		tint3 = null;
		offset = null;
		followPlayer = false;
		tintEnabled = false;
		color = null;
		followTarget = null;
		followBullet = null;
		attached = false;
	}
	
	private void updateChildDepths() {
		if (spriteGroup != null) {
			spriteGroup.reset();
		}
	}
	
	@Override
	public final void markCreated() {
		super.markCreated();
		spriteGroup = pool3.obtainSprite();
		
		// While offset is set it replaces the static k.a for this one call. The old value is put
		// back afterwards so other users of k.a see no change.
		Random r = null;
		if (offset != null) {
			r = k.a;
			k.a = offset;
		}
		spriteGroup.b();
		if (offset != null) {
			k.a = r;
		}
		lastTime = 0f;
		timer.time = 0f;
		// -1000 makes getLoader push the first position, unless the actor sits exactly at (-1000,
		// -1000).
		lastX = -1000f;
		lastY = -1000f;
		shiftDelta = 0f;
		
		if (tint3 == null) tint3 = color;
		if (tint3 != null)
		{
			// Marks the vertex arrays as changed so that PooledSprite.t_() copies them back from
			// the template, which undoes this tint on reuse.
			spriteGroup.flipX = true;
			com.badlogic.gdx.utils.a_2<h> array = spriteGroup.a;
			for (int i=0; i < array.b; i++)
			{
				if (pool3.untintable.a(Integer.valueOf(i), true)==true) { continue; }
				float[] vertices = ((h)array.a(i)).i_3.a;
				int numVertices = vertices.length/3;
				// Values go in threes, scaled by J, K and L. For example, 1, 0.5, 0 with J=0.5,
				// K=1, L=1 gives 0.5, 0.5, 0.
				for (int vertex=0; vertex < numVertices; vertex++) {
					vertices[vertex*3+0] = vertices[vertex*3+0] * tint3.J;
					vertices[vertex*3+1] = vertices[vertex*3+1] * tint3.K;
					vertices[vertex*3+2] = vertices[vertex*3+2] * tint3.L;
				}
			}
		}
		
		getLoader();
	}
	
	@Override
	public final void updateTargetLine() {
		super.updateTargetLine();
		if (followTarget != null) setPosition(followTarget);
		if (followBullet != null) setPosition(followBullet.getX(), followBullet.getY());
		
		Random r = null;
		if (offset != null) {
			r = k.a;
			k.a = offset;
		}
		// Fixed step of 1/60, independent of real frame time.
		spriteGroup.a(0.016666668f);
		timer.time += 0.016666668f;
		if (offset != null) {
			k.a = r;
		}
		
		if (spriteGroup.d()) {
			addAction(completionActions.remove.create(this));
		}
	}
	
	@Override
	public final void updateTransform() {
		super.updateTransform();
		getLoader();
	}
	
	@Override
	public final void renderFront(m batch) {
		batch.a(1f, 1f, 1f, 1f);
		spriteGroup.a(batch);
	}
	
	private void getLoader() {
		if (spriteGroup == null)
		{
			return;
		}
		float x = position.a, y = position.b;
		if (lastX != x || lastY != y) {
			spriteGroup.a(x, y);
			lastX = x;
			lastY = y;
		}
		
		// 按时间差偏移粒子
		if (followPlayer)
		{
			spriteGroup.copyPosition = true;
			float t = timer.getTime();
			// lastTime is 0 after hide, so the first shift is the whole timer value. At 2.5 the
			// shift is 2.5, and at 2.6 it is 0.1.
			shiftDelta = t - lastTime;
			Iterator<h> iter = spriteGroup.a.j();
			while (iter.hasNext())
			{
				h.f tr = iter.next().e;
				tr.b(tr.g+shiftDelta, tr.h_3+shiftDelta);
				tr.a(tr.b+shiftDelta, tr.e+shiftDelta);
			}
			lastTime = t;
		}
		
		// config must be set before this runs. Values are recomputed from the template each time,
		// so repeated calls do not compound. For example, 100 × 2 × 1 × 0.5 = 100.
		if (config.replaySpeed != 1f || scaleFactor != 1f || timeScale.value != 1f || tintEnabled == true)
		{
			// 按模板值缩放
			spriteGroup.copyColor = true;
			
			com.badlogic.gdx.utils.a_2<h> array1 = pool3.template.a;
			com.badlogic.gdx.utils.a_2<h> array2 = spriteGroup.a;
			for (int i=0; i < array1.b; i++) {
				h.f t1 = array1.a(i).h_3;
				h.f t2 = array2.a(i).h_3;
				t2.h_3 = t1.h_3 * config.replaySpeed * scaleFactor * timeScale.value;
				t2.g = t1.g * config.replaySpeed * scaleFactor * timeScale.value;
			}
		}
	}

	@Override
	public final void pause() {
		addAction(pauseActions.fadeOut.create(this));
		setDelay(20);
	}

	/** The setup steps of the pooled actor under the names bindGame calls: its bullets, then its pools. */
	private void bindStage(GameScreen screen) {
		setup(screen);
	}

	private void bindInput(GameScreen screen) {
		initPools(screen);
	}

	/** The reset steps of the pooled actor under the names update calls (as TintedActor.t_ takes them). */
	private void clearActions() {
		disposeResources();
	}

	private void resetMotion() {
		resetState();
	}

	private void resetDisplay() {
		finishReset();
	}

	/** Takes the effect off the field frames updates from now. */
	public final void setDelay(int frames) {
		addAction(spawnRegistry.trailFactory.spawnDelayed(this, frames));
	}

	/** The effect's own clock: seconds since it was shown, one step of 1/60 per update. */
	public static final class Clock {
		float time;

		public final float getTime() {
			return time;
		}
	}

	private final Clock timer = new Clock();

	/** A step the effect queues on itself. */
	abstract static class Step {
		abstract com.symeto.SymeTo.timeline.TimelineEvent create(EffectActor effect);
	}

	/** Its removal once spent, and its fade when paused. */
	static final class Steps {
		final Step remove = new Step() {
			@Override
			com.symeto.SymeTo.timeline.TimelineEvent create(EffectActor effect) {
				return effect.spawnRegistry.trailFactory.remove(effect);
			}
		};
		final Step fadeOut = new Step() {
			@Override
			com.symeto.SymeTo.timeline.TimelineEvent create(EffectActor effect) {
				return effect.spawnRegistry.sceneFactory.fadeOut(effect);
			}
		};
	}

	private static final Steps completionActions = new Steps();
	private static final Steps pauseActions = completionActions;

	/** The base colour the content sets (tint3 takes it when the effect is shown, unless set itself). */
	public com.badlogic.gdx.graphics.Color color;
	/** How the effect is drawn (GameConstants.effectMode). */
	public int renderMode;
	/** The point the effect keeps to, or null. */
	private com.symeto.SymeTo.marker.MarkerItem followTarget;

	/** Puts the effect where p stands. */
	public final void setPositionFrom(com.symeto.SymeTo.marker.MarkerItem p) {
		setPosition(p);
	}

	/** Keeps the effect on p from now on (each update). */
	public final void follow(com.symeto.SymeTo.marker.MarkerItem p) {
		followTarget = p;
	}

	/** The bullet the effect keeps to, or null. */
	private com.symeto.SymeTo.bullet.Bullet2 followBullet;
	/** Set when the effect is attached to a parent bullet (as its pending child). */
	public boolean attached;

	/** Keeps the effect on bullet b from now on (each update). */
	public final void follow(com.symeto.SymeTo.bullet.Bullet2 b) {
		followBullet = b;
	}

	/** Puts the effect right on the point it follows. */
	public final void center() {
		if (followTarget != null) setPosition(followTarget);
	}

	/** Takes the effect off the field after frames updates (setDelay). */
	public final void setLifetime(int frames) {
		setDelay(frames);
	}

	/** follow under the name the bosses aim their effects by. */
	public final void setTarget(com.symeto.SymeTo.marker.MarkerItem p) {
		follow(p);
	}

	/** Keeps the effect on target's position. */
	public final void setTarget(com.symeto.SymeTo.bullet.Bullet2 target) {
		follow(target.worldPosition);
	}

	/** The effect's sprite kind and draw layer under the names the content sets them by. */
	public int spriteId;
	public int renderLayer;
	/** The draw zone the effect is shown in (GameConstants.ZONE_*), as the spell cards set it. */
	public int ZONE;

	/** Starts the effect (activate), as the cut-in scripts call it once it is placed. */
	public final void spawn() {
		activate();
	}

	/** Shows the effect that the pool handed out hidden (ImagePool.obtain), as the plain effects start. */
	/** Sizes the effect to the actor it is attached to: it takes the parent's scale. */
	public final void fitToParent() {
		com.symeto.SymeTo.bullet.Bullet2 parent = getParent();
		if (parent != null) {
			scaleX = parent.scaleX;
			scaleY = parent.scaleY;
		}
	}

	public final void initialize() {
		visible = true;
	}

	/** Runs the sprite animation anim on the effect (an action, as the sprite factories make them). */
	public final void setSprite(com.symeto.SymeTo.timeline.TimelineEvent anim) {
		addAction(anim);
	}

	/** The effect stays until its owner takes it off: the stage does not remove it when it ends. */
	public final void keepAlive() {
		autoRemove = false;
	}

	/** Places the effect at the offset just given (setOffset) from its parent now, not at the next update. */
	public final void applyOffset() {
		updateTransform();
	}

	/** Joins the effect to group, so it hears the group's updates with the group's bullets. */
	public final void setGroup(com.symeto.SymeTo.bullet.group.BulletGroup group) {
		group.attach(this);
	}

	/** Puts the effect right on the point it is attached at (local 0, 0). */
	public final void snapToAnchor() {
		setPosition(0f, 0f);
	}

	/** Tints the effect in color when shown (tint3); amount is not kept. */
	public final void setTint(com.badlogic.gdx.graphics.Color color, float amount) {
		tint3 = color;
	}

	/** follow under the name the spell cards anchor their effects by. */
	public final void setAnchor(com.symeto.SymeTo.marker.MarkerItem p) {
		follow(p);
	}
}
