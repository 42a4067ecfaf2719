package com.symeto.SymeTo.screens;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.b.y;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.loading.LoadListener;
import com.symeto.SymeTo.graphics.viewport.ScaledViewport;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.PopupActor;
import com.symeto.SymeTo.ui.ProgressBar;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Loading screen that waits for the asset queue and then fills the object pools, and starts the
 * transition when both finish. The progress bar never runs ahead of the minimum display time.
 */
public final class LoadingScreen extends Transition
{
    public LoadListener listener;
    public Runnable onReady;
    private com.badlogic.gdx.utils.c.d viewport;
    private com.badlogic.gdx.h.a.h uiStage;
    private ProgressBar progressBar;
    private com.badlogic.gdx.graphics.m blankTexture;
    private PopupActor bottomGroup;
    private PopupActor topGroup;
    private PopupActor middleGroup;
    private LayoutTable progressRow;
    private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> animations;
    private com.badlogic.gdx.utils.a_2<n> sprites;
    private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e> images;
    private Cell<PopupActor> progressIndicator;
    private int frameTick;
    private long startTime;
    private int indicatorSize = 50;
    private boolean readyFired = false;
    private float targetDurationMs;
    private boolean transitionStarted;
    private int bytesLoaded;
    private int totalBytes;
    private int currentTaskIndex;
    private float progressWeight;
    private com.symeto.GameScreen game;
    private int loadBudget;
    private com.symeto.SymeTo.assets.GameAssets config;
    private com.badlogic.gdx.graphics.g2d.m batch;
    private com.badlogic.gdx.utils.a_2<PoolGroup> loadTasks;
    private com.symeto.SymeTo.Persistence.PersistenceManager persistence;

    /**
     * totalBytes sums what each pool group still lacks (activeCount - totalCount). Pools get 30%
     * of the bar only when that sum is positive; otherwise assets count for the full bar.
     */
    public LoadingScreen(final com.symeto.GameScreen game, final com.badlogic.gdx.graphics.g2d.m batch, final com.symeto.SymeTo.assets.GameAssets assets, final com.badlogic.gdx.utils.a_2<PoolGroup> list, final com.symeto.SymeTo.Persistence.PersistenceManager persistence) {
        this.targetDurationMs = 1000.0f;
        this.transitionStarted = false;
        this.bytesLoaded = 0;
        this.totalBytes = 0;
        this.currentTaskIndex = 0;
        this.progressWeight = 0.0f;
        this.game = game;
        this.loadBudget = 10000;
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Creating...");
        this.config = assets;
        this.batch = batch;
        this.loadTasks = list;
        this.persistence = persistence;
        this.resetDuration();
        final Iterator<PoolGroup> iterator = list.j();
        while (iterator.hasNext()) {
            final PoolGroup poolGroup = iterator.next();
            this.totalBytes += poolGroup.activeCount - poolGroup.totalCount;
        }
        if (this.totalBytes > 0) {
            this.progressWeight = 0.3f;
        }
    }

    /**
     * Must run before the first render, resize or e(). Those use uiStage, viewport and the UI
     * fields, which only this method creates.
     */
    public final void setAnimations(final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.utils.a_2<HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>>> list) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Initializing...");
        super.setupStage(this.game, this.batch, new com.badlogic.gdx.h.a.c.o(this.config.loading.background));
        final k pixmap = new k(1, 1, k.c.RGBA8888);
        pixmap.a(new com.badlogic.gdx.graphics.Color(0.0f, 0.0f, 0.0f, 1.0f));
        pixmap.a();
        // The texture is kept in blankTexture and disposed in e(). The pixmap is not used after
        // this.
        final m texture = this.blankTexture = new m(pixmap);
        this.setRegion(new o(texture));
        pixmap.dispose();
        this.viewport = new ScaledViewport(this.persistence.progress);
        this.setStage(this.uiStage = new h(this.viewport, this.batch));
        final com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable barDrawable = new NinePatchDrawable(new NinePatch(this.config.loading.bar, 3, 3, 3, 3));
        barDrawable.g = 8.0f;
        this.animations = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>();
        if (!this.config.showCharacters) {
            this.animations.a(this.config.loading.indicator);
        } else {
            // With characters shown, each entry contributes its RIGHT-facing animation, so
            // animations, sprites and images stay index-aligned.
            final Iterator<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>> iterator = list.k().j();
            while (iterator.hasNext()) {
                this.animations.a(iterator.next().get(Direction.RIGHT));
            }
        }
        this.sprites = new com.badlogic.gdx.utils.a_2<n>();
        final Iterator<com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> iterator2 = this.animations.j();
        while (iterator2.hasNext()) {
            this.sprites.a(new n(iterator2.next().a(this.frameTick)));
        }
        final p group = new p();
        this.images = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e>();
        final Iterator<n> iterator3 = this.sprites.j();
        while (iterator3.hasNext()) {
            final com.badlogic.gdx.h.a.b.e image = new com.badlogic.gdx.h.a.b.e(iterator3.next());
            image.a(ah.b);
            this.images.a(image);
            group.a(image);
        }
        final LayoutTable rootTable = new LayoutTable(this.game);
        rootTable.fillParent = true;
        rootTable.setBackground(new com.badlogic.gdx.h.a.c.o(this.config.loading.panel));
        this.progressBar = new ProgressBar(this.game, barDrawable, 0.0f, 1.0f);
        (this.topGroup = new PopupActor(this.game)).add(this.progressBar).width(y.a(0.5f, rootTable));
        this.middleGroup = new PopupActor(this.game);
        this.middleGroup.add(group).size(this.indicatorSize, this.indicatorSize).padBottom(10.0f);
        this.progressRow = new LayoutTable(this.game);
        // The negative half-size padding centres the indicator on the bar's start when progress is
        // 0.
        this.progressIndicator = this.progressRow.add(this.middleGroup).expandX().left().padLeft(-this.indicatorSize / 2.0f);
        (this.bottomGroup = new PopupActor(this.game)).add(this.progressRow).width(y.a(0.5f, rootTable));
        this.bottomGroup.row();
        this.bottomGroup.add(this.topGroup).width(y.a(0.5f, rootTable));
        rootTable.add(this.bottomGroup);
        this.uiStage.a(rootTable);
        super.playOut(Transition.Kind.FADE);
    }

    @Override
    public final void a() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Showing Stage...");
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void a(final float delta) {
        // Frames advance by a fixed 10 per render, not by delta, so animation speed follows frame
        // rate.
        this.frameTick += 10;
        for (int i = 0; i < this.animations.b; ++i) {
            this.sprites.a(i).a(this.animations.a(i).a(this.frameTick));
            this.images.a(i).a(this.sprites.a(i));
        }
        i.g.a(0.0f, 0.0f, 0.0f, 1.0f);
        i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        // onReady runs at most once, on the first render after it is set.
        if (!this.readyFired && this.onReady != null) {
            this.readyFired = true;
            this.onReady.run();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Keeps calling update until it returns true or about 20 ms have passed, so asset loading
        // cannot stall a frame for long.
        while (!this.config.update() && System.currentTimeMillis() - currentTimeMillis <= 20L) {}
        final long elapsed = System.currentTimeMillis() - this.startTime;
        // Pool filling starts only once the asset update reports done.
        if (this.config.update()) {
            boolean allLoaded = true;
            // Only one pool group is worked on per frame, and it fills at most loadBudget (10000)
            // objects. peakCount moves to the next pool only once the current one reaches maxSize.
            if (this.currentTaskIndex < this.loadTasks.b) {
                final PoolGroup poolGroup = this.loadTasks.a(this.currentTaskIndex);
                int budget = this.loadBudget;
                int loaded = 0;
                if (poolGroup.peakCount < poolGroup.pools.b) {
                    while (budget > 0 && poolGroup.peakCount < poolGroup.pools.b) {
                        final ObjectPool objectPool = (ObjectPool) poolGroup.pools.a(poolGroup.peakCount);
                        final int fill = objectPool.fill(budget);
                        poolGroup.totalCount += fill;
                        loaded += fill;
                        budget -= fill;
                        if (objectPool.createdCount >= objectPool.maxSize) {
                            ++poolGroup.peakCount;
                        }
                    }
                }
                this.bytesLoaded += loaded;
                new StringBuilder("Object loaded: ").append(this.bytesLoaded);
                // When a group completes and more remain, the index advances and allLoaded is
                // reset, so the next group is handled on a later frame. allLoaded stays true only
                // after the last group.
                if ((allLoaded = (poolGroup.totalCount >= poolGroup.activeCount)) && ++this.currentTaskIndex < this.loadTasks.b) {
                    allLoaded = false;
                }
            }
            // transitionStarted makes sure the exit is scheduled only once. The bar must also show
            // as full, so it is never cut off mid-animation.
            if (allLoaded && elapsed > this.targetDurationMs && !this.transitionStarted && this.progressBar.getProgress() >= 0.999f) {
                this.transitionStarted = true;
                this.uiStage.a(com.badlogic.gdx.h.a.a.a_2.a(0.5f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    @Override
                    public final void run() {
                        transitionTo(Kind.FADE, new Runnable() {
                            @Override
                            public final void run() {
                                listener.onLoaded();
                            }
                        });
                    }
                })));
            }
        }
        // Blends asset progress and pool progress. With weight 0.3, assets at 0.5 and 200 of 1000
        // objects done: 0.5*0.7 + 0.2*0.3 = 0.41.
        final float progress = this.config.getProgress() * (1.0f - this.progressWeight) + ((this.totalBytes != 0) ? (this.bytesLoaded / (float)this.totalBytes) : 1.0f) * this.progressWeight;
        // Caps the target at elapsed / 1000 ms. At 400 ms with progress 0.9, the target is 0.4.
        if (elapsed / this.targetDurationMs < progress) {
            this.progressBar.targetValue = elapsed / this.targetDurationMs;
        } else {
            this.progressBar.targetValue = progress;
        }
        // Moves the indicator to the bar's fill edge. At 0.5 progress on a 300-wide bar: 0.5*300 -
        // 25 = 125.
        this.progressIndicator.padLeft(this.progressBar.getProgress() * this.progressBar.getWidth() - this.indicatorSize / 2.0f).padTop(-this.indicatorSize / 2.0f);
        this.progressRow.c_();
        this.drawStage(delta);
        this.viewport.a(false);
        // Clamps the step to 1/30 s so a long loading frame does not make UI actions jump.
        this.uiStage.a(Math.min(delta, 0.033333335f));
        this.uiStage.a();
    }

    @Override
    public final void a(final int width, final int height) {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resizing Stage...");
        // The base stage resizes first, then the UI viewport.
        super.a(width, height);
        this.viewport.a(width, height, true);
    }

    @Override
    public final void b() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Pausing Stage...");
    }

    @Override
    public final void c() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Resuming Stage...");
    }

    @Override
    public final void d() {
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Hiding Stage...");
    }

    @Override
    public final void e() {
        // Disposes the base stage, the UI stage and the blank texture created in buildStage.
        new StringBuilder().append(this.getClass().getSimpleName()).append(": Disposing Stage...");
        super.e();
        this.uiStage.dispose();
        this.blankTexture.dispose();
    }
}
