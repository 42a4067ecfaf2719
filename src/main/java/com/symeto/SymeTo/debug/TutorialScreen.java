/*
 * Builds and updates the in-game HUD for a GameStage. The constructor lays out a timed header with
 * the stage label, a difficulty subtitle and a row of character sprites, plus a footer of
 * counters, meters and panels whose sides follow the invertUI setting. It then registers listeners
 * on the GameStage that drive the combo panel, the life icons, the info panel and the ShowListener
 * and CountdownListener fades. update(delta) copies session values into the panels, then sets each
 * FadeTarget's alpha from the player's distance to it, capped by a global fade that startFade
 * starts and update counts down; a(float) only clears and draws and does not call update.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.r;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.callback.ItemListener;
import com.symeto.SymeTo.event.PatternEnemyListener;
import com.symeto.SymeTo.graphics.viewport.CameraViewport;
import com.symeto.SymeTo.graphics.viewport.AdaptiveViewport;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.DefaultPanel;
import com.symeto.SymeTo.ui.GrazeViewer;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.LifeCounter;
import com.symeto.SymeTo.ui.QueueTask;
import com.symeto.SymeTo.ui.MpViewerPanel;
import com.symeto.SymeTo.ui.PulseButton;
import com.symeto.SymeTo.ui.RestoreCallback;
import com.symeto.SymeTo.ui.ScoreGauge;
import com.symeto.SymeTo.ui.StatusPanel;
import com.symeto.SymeTo.ui.StatusRow;
import com.symeto.SymeTo.ui.ValueMeter;
import com.symeto.SymeTo.ui.VelocityPanel;
import com.symeto.SymeTo.ui.WarningBanner;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.boss.spell3.SpellCard;

import java.util.HashMap;
import java.util.Iterator;

public final class TutorialScreen
implements r {

    private m renderer;
    GameScreen game;
    private com.badlogic.gdx.utils.c.d viewport;
    /**
     * Wraps the constructor's viewport; the stage, the camera.b offsets in the header chains and
     * the resize spacing use it, while update() maps the ship position through the raw viewport
     * field.
     */
    private com.badlogic.gdx.utils.c.d camera;
    PrioritizedActor stage;
    LayoutTable rootTable;
    private LayoutTable cardTable;
    LayoutTable headerTable;
    private h titleLabel;
    private h subtitleLabel;
    private LayoutTable leftTable;
    private LayoutTable footerTable;
    private LayoutTable leftColumn;
    private LayoutTable rightColumn;
    private Cell progressBar;
    DefaultPanel actionButton;
    PulseButton counterPanel;
    GrazeViewer timerPanel;
    StatusRow hintPanel;
    StatusPanel comboPanel;
    private ValueMeter gauge;
    WarningBanner feedbackPanel;
    LifeCounter queuePanel;
    MpViewerPanel infoPanel;
    VelocityPanel extraPanel;
    GameStage session;
    private PlayerShip timeline;
    /**
     * HUD parts whose alpha update() rewrites on every call from the ship's distance and the
     * global fade alpha.
     */
    private com.badlogic.gdx.utils.a_2<FadeTarget> targets;
    /**
     * Reused by update() for the ship position on every call, so the per-update path creates no
     * new Vector2.
     */
    private Vector2 scratchVector;
    private float fadeEnd = 1.0f;
    private float fadeStart = 1.0f;
    /**
     * Global fade value; 1 until the first startFade, and it keeps its last value once a fade's
     * countdown ends.
     */
    private float alpha = 1.0f;
    /**
     * Only a divisor in update(); startFade sets it to 20 before any fade reads it, since
     * fadeRemaining starts at -1.
     */
    private int fadeFrames = 30;
    private int fadeRemaining = -1;
    /**
     * Actors the stage-wide listener re-animates on every event it receives; only extraPanel is
     * ever added, and only when showExtra is set.
     */
    com.badlogic.gdx.utils.a_2<b_2> overlayActors;

    TutorialScreen(GameScreen game, CameraViewport cameraViewport, Stage stageInfo, GameStage worldModel, boolean showExtra) {
        this.game = game;
        new StringBuilder().append(getClass().getSimpleName()).append(": Creating...");
        viewport = cameraViewport;
        this.session = worldModel;
        this.renderer = game.renderer;
        camera = new AdaptiveViewport(viewport);
        this.stage = new PrioritizedActor(camera, renderer, 2);
        rootTable = new LayoutTable(game);
        rootTable.e = true;
        cardTable = new LayoutTable(game);
        worldModel.characterDataList.h();
        Iterator iterator = worldModel.characterDataList.j();
        // One stack per character, holding one AnimatedSprite per entry of its sprites, each built
        // from the frames that entry maps to Direction.RIGHT; the stacks become cardTable cells in
        // list order.
        while (iterator.hasNext()) {
            CharacterDef characterDef = (CharacterDef) iterator.next();
            p stack = new p();
            Iterator groups = characterDef.sprites.j();
            while (groups.hasNext()) {
                HashMap framesByDirection = (HashMap) groups.next();
                AnimatedSprite sprite = new AnimatedSprite((com.badlogic.gdx.graphics.g2d.a_2) framesByDirection.get(Direction.RIGHT), 10);
                sprite.a(ah.e);
                stack.a(sprite);
            }
            this.cardTable.c(stack).c(50.0f).g(15.0f).i(15.0f).h(10.0f).f(-5.0f);
        }
        worldModel.characterDataList.h();
        headerTable = new LayoutTable(game);
        h.a_2 titleStyle = new h.a_2(game.loader.fonts.titleFont, Palette.HIGHLIGHT);
        h.a_2 subtitleStyle = new h.a_2(game.loader.fonts.subtitleFont, worldModel.getDifficulty().getColor());
        p stack2 = new p();
        LayoutTable subtitleRow = new LayoutTable(game);
        this.titleLabel = new h(stageInfo.label, titleStyle);
        // The subtitle text comes from the inGame-subtitle bundle entry with the difficulty's
        // display name as its argument, and its colour from the same difficulty.
        this.subtitleLabel = new h(game.loader.localization.bundle.a("inGame-subtitle", worldModel.getDifficulty().getDisplayName(game)), subtitleStyle);
        subtitleRow.c(this.subtitleLabel).q().i();
        headerTable.a(game.loader.skins.hud.headerBackground);
        headerTable.i(true);
        headerTable.c(this.titleLabel);
        headerTable.o();
        headerTable.c(stack2).c(40.0f);
        headerTable.setVisible(false);
        titleLabel.setVisible(false);
        this.cardTable.setVisible(false);
        subtitleLabel.setVisible(false);
        headerTable.b = true;
        // The Y origin is set to half the preferred height inside the chain, not here, because the
        // height is read only when the chain runs, after stack2 has been given the card table and
        // subtitle row near the end of construction; scaleTo(1, 0) and the later +1 and -1 steps
        // on Y then work about the header's middle line.
        headerTable.addAction(a_2.a(a_2.a(2.5f), a_2.a(new Runnable(){

            @Override
            public final void run() {
                headerTable.setOriginY(headerTable.getPrefHeight() / 2.0f);
            }
        }), a_2.scaleTo(1.0f, 0.0f), a_2.a(true), a_2.c(0.0f, 1.0f, 0.3f, Interpolation.f), a_2.a(0.3f), a_2.a(new Runnable(){

            @Override
            public final void run() {
                headerTable.b = false;
            }
        }), a_2.a(2.3f), a_2.a(new Runnable(){

            @Override
            public final void run() {
                headerTable.b = true;
            }
        }), a_2.c(0.0f, -1.0f, 0.3f, Interpolation.f), a_2.b()));
        // Besides moving the title, this chain plays titleSound and, in its second branch,
        // subtitleSound, each at session.sfxVolume as read when the sound plays. Its numbers 2.55
        // and 5.1499996 recur as the card table's first and the subtitle's second branch openings.
        titleLabel.addAction(a_2.b(a_2.a(a_2.a(2.55f), a_2.a(-this.camera.b, 0.0f, 0.0f, null), a_2.a(true), a_2.a(new Runnable(){

            @Override
            public final void run() {
                game.loader.audio.effects.titleSound.a(session.sfxVolume);
            }
        }), a_2.a(this.camera.b, 0.0f, 0.5f, Interpolation.d)), a_2.a(a_2.a(5.1499996f), a_2.a(new Runnable(){

            @Override
            public final void run() {
                game.loader.audio.effects.subtitleSound.a(session.sfxVolume);
            }
        }), a_2.a(this.camera.b, 0.0f, 0.5f, Interpolation.d))));
        // Card table and subtitle travel camera.b + 100 instead of camera.b, starting 100 further
        // out; their third branches shift by -25 and then 50 over about 1.8.
        this.cardTable.addAction(a_2.b(a_2.a(a_2.a(2.55f), a_2.a(-this.camera.b - 100.0f, 0.0f, 0.0f, null), a_2.a(true), a_2.a(this.camera.b + 100.0f, 0.0f, 0.5f, Interpolation.d)), a_2.a(a_2.a(3.85f), a_2.a(this.camera.b + 100.0f, 0.0f, 0.5f, Interpolation.d)), a_2.a(a_2.a(2.55f), a_2.a(-25.0f, 0.0f, 0.0f, null), a_2.a(50.0f, 0.0f, 1.8f, Interpolation.a))));
        subtitleLabel.addAction(a_2.b(a_2.a(a_2.a(3.85f), a_2.a(-this.camera.b - 100.0f, 0.0f, 0.0f, null), a_2.a(true), a_2.a(this.camera.b + 100.0f, 0.0f, 0.5f, Interpolation.d)), a_2.a(a_2.a(5.1499996f), a_2.a(this.camera.b + 100.0f, 0.0f, 0.5f, Interpolation.d)), a_2.a(a_2.a(3.85f), a_2.a(-25.0f, 0.0f, 0.0f, null), a_2.a(50.0f, 0.0f, 1.7999997f, Interpolation.a))));
        rootTable.c(headerTable).r().f().c(120.0f).h(200.0f);
        stack2.a(this.cardTable);
        stack2.a(subtitleRow);
        LayoutTable bottomRow = new LayoutTable(game);
        this.leftTable = new LayoutTable(game);
        LayoutTable centerTable = new LayoutTable(game);
        footerTable = new LayoutTable(game);
        footerTable.e = true;
        leftColumn = new LayoutTable(game);
        rightColumn = new LayoutTable(game);
        // Kept so a(int, int) can hand this cell the spacing it computes on every resize.
        this.progressBar = footerTable.m();
        footerTable.o();
        footerTable.c(bottomRow).r().f().j().e(15.0f);
        footerTable.o();
        footerTable.c(this.leftTable).n();
        footerTable.o();
        footerTable.c(centerTable).r().f().l().e(15.0f);
        p stack3 = new p();
        stack3.a(footerTable);
        // footerTable goes into stack3 before rootTable, the table that holds the header.
        stack3.a(rootTable);
        stack3.fillParent = true;
        stage.a(stack3);
        stage.d.addListener(new com.badlogic.gdx.h.a.c.e(){

            @Override
            public final boolean a(com.badlogic.gdx.h.a.f event, float x, float y, int pointer, int button) {
                // Actions are cleared first, so an event during a running chain restarts it
                // instead of adding a second chain; the listener returns false.
                Iterator<b_2> iterator = overlayActors.j();
                while (iterator.hasNext()) {
                    b_2 actor = iterator.next();
                    actor.clearActions();
                    actor.addAction(a_2.a(a_2.d(1.0f, 0.2f, null), a_2.a(2.0f), a_2.d(0.0f, 0.2f, null)));
                }
                return false;
            }
        });
        actionButton = new DefaultPanel(game);
        counterPanel = new PulseButton(game);
        timerPanel = new GrazeViewer(game);
        hintPanel = new StatusRow(game);
        comboPanel = new StatusPanel(game);
        gauge = new ValueMeter(game, worldModel);
        feedbackPanel = new WarningBanner(game, worldModel, this.stage);
        queuePanel = new LifeCounter(game);
        queuePanel.updateLives(worldModel.characters, worldModel.characterIndex);
        infoPanel = new MpViewerPanel(game, worldModel.activePlayer);
        // Goes on actionButton like every addStageListener listener, and plays the menu confirm
        // sound.
        this.addStageListener(new com.badlogic.gdx.h.a.c.e(){

            @Override
            public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                game.loader.audio.menu.confirm.a(true);
            }
        });
        LayoutTable centerRow = new LayoutTable(game);
        centerRow.c(actionButton).a(50.0f).s().e().j();
        // The skip-tutorial hint row is added only when the stage description equals
        // StageRegistry.TUTORIAL_KEY.
        if (StageRegistry.TUTORIAL_KEY.equals(stageInfo.description)) {
            h.a_2 skipStyle = new h.a_2(game.loader.fonts.hintFont, com.badlogic.gdx.graphics.Color.a);
            h skipLabel = new h(game.loader.localization.bundle.a("inGame-skip-tutorial"), skipStyle);
            centerRow.o();
            centerRow.c(skipLabel).f(-5.0f).h(5.0f);
        }
        // invertUI mirrors the layout: alignment calls, rightColumn.r (8 or 16), the column order
        // in bottomRow and rightColumn, the gauge side and the centre-table order all follow this
        // flag, read once here, so a later settings change reaches only screens built after it.
        boolean mirrored = game.saveManager.settings.invertUI.enabled;
        if (mirrored) {
            leftColumn.c(counterPanel).r().m().d(10.0f);
            leftColumn.o();
            leftColumn.c(timerPanel).r().m().d(10.0f);
        } else {
            leftColumn.c(counterPanel).r().k().d(10.0f);
            leftColumn.o();
            leftColumn.c(timerPanel).r().k().d(10.0f);
        }
        if (mirrored) {
            rightColumn.r = 8;
            rightColumn.c(centerRow).s().j().k().d(15.0f);
            rightColumn.c(hintPanel).j().k().d(15.0f);
        } else {
            rightColumn.r = 16;
            rightColumn.c(hintPanel).j().m().d(15.0f);
            rightColumn.c(centerRow).s().j().m().d(15.0f);
        }
        if (mirrored) {
            bottomRow.c(rightColumn).q().k().j().d(15.0f);
            bottomRow.c(leftColumn).q().m().j().d(15.0f);
        } else {
            bottomRow.c(leftColumn).q().k().j().d(15.0f);
            bottomRow.c(rightColumn).q().m().j().d(15.0f);
        }
        bottomRow.o();
        bottomRow.c(comboPanel).c(10.0f).q().e().j().d(15.0f).a(2);
        bottomRow.o();
        if (mirrored) {
            bottomRow.c(gauge).m().a(2).f(-7.0f);
        } else {
            bottomRow.c(gauge).k().a(2).f(-7.0f);
        }
        LayoutTable layoutTable = new LayoutTable(game);
        if (mirrored) {
            layoutTable.c(infoPanel).r().g().m().c(350.0f);
        } else {
            layoutTable.c(infoPanel).r().g().k().c(350.0f);
        }
        // With extraPanel between them, centerTable holds queuePanel, extraPanel, layoutTable when
        // mirrored and layoutTable, extraPanel, queuePanel otherwise, keeping extraPanel in the
        // middle either way.
        if (mirrored) {
            centerTable.c(queuePanel).r().k().l().b(100.0f).g(-10.0f);
        } else {
            centerTable.c(layoutTable).r().k().l().b(100.0f);
        }
        if (showExtra) {
            boolean extraFlag = GameConstants.showExtraPanel;
            // Built only with showExtra, so extraPanel stays null otherwise; the null check at the
            // end of the constructor depends on that.
            extraPanel = new VelocityPanel(game);
            centerTable.c(extraPanel).r().l().h(15.0f);
        }
        if (mirrored) {
            centerTable.c(layoutTable).r().m().l().b(100.0f);
        } else {
            centerTable.c(queuePanel).r().m().l().b(100.0f);
        }
        this.session.addMessageListener(new PatternEnemyListener(){

            @Override
            public final void onPattern(PatternEnemy shootingUnit) {
                // Each pattern message makes comboPanel visible and copies the enemy, its max and
                // current value and its phase into the panel's ScoreGauge before updateGauge runs.
                StatusPanel statusPanel = comboPanel;
                statusPanel.setVisible(true);
                statusPanel.icon.state = shootingUnit;
                statusPanel.icon.maxValue = shootingUnit.maxValue;
                statusPanel.icon.displayValue = shootingUnit.value;
                ScoreGauge scoreGauge = statusPanel.icon;
                scoreGauge.mode = shootingUnit.phase;
                // Only the MULTIPLE phase copies thresholds and resets lastIndex to -1 before
                // updateGauge; other phases leave the previous thresholds on the gauge.
                if (scoreGauge.mode == PatternEnemy.Phase.MULTIPLE) {
                    scoreGauge.thresholds = shootingUnit.thresholds;
                    scoreGauge.lastIndex = -1;
                }
                scoreGauge.updateGauge();
                ScoreGauge scoreGauge2 = statusPanel.icon;
                scoreGauge2.b = true;
                // The X scale starts at 0 and the chain's first step passes +1 on X over 0.3
                // before RestoreCallback runs; clearActions drops any chain still running from an
                // earlier message.
                scoreGauge2.setScale(0.0f, 1.0f);
                scoreGauge2.setColor(Palette.HIGHLIGHT);
                scoreGauge2.clearActions();
                scoreGauge2.addAction(a_2.a(a_2.c(1.0f, 0.0f, 0.3f, Interpolation.d), a_2.a(new RestoreCallback(scoreGauge2))));
                // count is the segments beyond the first: 3 segments give 2, which shows the badge
                // with caption 2, while 1 segment gives 0, which removes the badge and clears
                // expanded.
                statusPanel.count = statusPanel.icon.segmentCount - 1;
                if (statusPanel.count <= 0) {
                    statusPanel.expanded = false;
                    statusPanel.badge.remove();
                } else {
                    statusPanel.expanded = true;
                    // The badge cell is added again only when d(badge) gives null, as after an
                    // earlier count of 0 removed it.
                    if (statusPanel.d(statusPanel.badge) == null) {
                        statusPanel.c(statusPanel.badge).g(10.0f);
                    }
                    statusPanel.badge.popIn(0.3f, false);
                    statusPanel.caption.setText(Integer.toString(statusPanel.count));
                }
            }
        });
        this.session.addMessageListener(new PatternEnemyListener(){

            @Override
            public final void onPattern(PatternEnemy shootingUnit) {
            }
        });
        // ShowListener fades the HUD out. CountdownListener fades the HUD out as it shows the
        // warning banner and later fades it back in.
        this.session.preUpdateHooks.a(new ShowListener(this));
        this.session.pendingTriggers.a(new CountdownListener(this));
        this.session.characterSpawner = new ItemListener(){

            @Override
            public final void onItem(PlayerShip playerShip) {
                // Each icon whose entry is this ship gets two actions; if several match, lifeIcon
                // ends as the last one, and only that one is passed to lifeIcons.c.
                LifeCounter.LifeIcon lifeIcon = null;
                LifeCounter lifeCounter = queuePanel;
                Iterator<LifeCounter.LifeIcon> iterator = lifeCounter.lifeIcons.j();
                while (iterator.hasNext()) {
                    LifeCounter.LifeIcon icon = iterator.next();
                    if (icon.entry != playerShip) continue;
                    icon.addAction(a_2.a(0.5f, a_2.a(0.0f, -65.0f, 0.5f, Interpolation.k_2)));
                    icon.addAction(a_2.a(0.5f, a_2.d(0.0f, 0.5f, Interpolation.k_2)));
                    lifeIcon = icon;
                }
                if (lifeIcon != null) {
                    lifeCounter.lifeIcons.c(lifeIcon, true);
                    int index = 0;
                    Iterator<LifeCounter.LifeIcon> iterator2 = lifeCounter.lifeIcons.j();
                    while (iterator2.hasNext()) {
                        LifeCounter.LifeIcon icon = iterator2.next();
                        // progress is 0 for the first icon left in the list and 1 for every later
                        // one: index 0 gives 0, index 1 and above give 1.
                        float progress = index > 1 ? 1.0f : (float)index;
                        icon.addAction(a_2.a(0.5f, a_2.d(Interpolation.n.apply(1.0f, 0.0f, progress), 0.5f, Interpolation.a)));
                        icon.addAction(a_2.a(0.5f, a_2.a(0.0f, -65.0f, 0.5f, Interpolation.k_2)));
                        ++index;
                    }
                    lifeCounter.titleLabel.addAction(a_2.a(0.5f, a_2.a(new QueueTask(lifeCounter))));
                }
                // The info panel switches to the new ship whether or not a matching icon was
                // found.
                infoPanel.stats = playerShip;
            }
        };
        this.targets = new com.badlogic.gdx.utils.a_2<FadeTarget>();
        this.scratchVector = new Vector2();
        this.timeline = this.session.playerLayer;
        // Only these six parts take part in the proximity fade; each keeps the Color object its
        // actor's getColor returned here.
        this.targets.a(new FadeTarget(rightColumn));
        this.targets.a(new FadeTarget(queuePanel));
        this.targets.a(new FadeTarget(comboPanel));
        this.targets.a(new FadeTarget(gauge));
        this.targets.a(new FadeTarget(leftColumn));
        this.targets.a(new FadeTarget(infoPanel));
        this.overlayActors = new com.badlogic.gdx.utils.a_2<b_2>();
        // extraPanel's colour field M is zeroed before it joins overlayActors.
        if (this.extraPanel != null) {
            com.badlogic.gdx.graphics.Color color = this.extraPanel.getColor();
            color.M = 0.0f;
            this.overlayActors.a(this.extraPanel);
        }
    }

    @Override
    public final void a() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Showing...");
    }

    final void clearScreen() {
        this.camera.a(false);
        renderer.a(this.camera.a.f);
    }

    final void drawStage() {
        // With GameConstants.debug on, footerTable's debug lines are switched on recursively only
        // around stage.a() and off again right after.
        if (GameConstants.debug) {
            this.footerTable.setDebug(true, true);
            stage.a();
            this.footerTable.setDebug(false, true);
        } else {
            stage.a();
        }
        this.renderer.a(com.badlogic.gdx.graphics.Color.a);
    }

    /**
     * Only clears and draws; update(delta) is not called from here.
     */
    @Override
    public final void a(float delta) {
        this.clearScreen();
        this.drawStage();
    }

    /**
     * Pushes session state into the panels in a fixed order, then the global fade, then the
     * proximity fade; the fade alpha is updated before the targets loop, so each target uses this
     * update's value.
     */
    public final void update(float delta) {
        this.stage.a(delta);
        StatusPanel statusPanel = this.comboPanel;
        statusPanel.icon.updateGauge();
        // Reacts only when the segment count differs from the stored one: a drop to 0 or below
        // while expanded pops the badge out; any other change, such as 4 segments turning into 3,
        // just shows the new count.
        if (statusPanel.count != statusPanel.icon.segmentCount - 1) {
            statusPanel.count = statusPanel.icon.segmentCount - 1;
            if (statusPanel.expanded && statusPanel.count <= 0) {
                statusPanel.badge.popOut(0.3f);
            } else {
                statusPanel.caption.setText(Integer.toString(statusPanel.count));
            }
        }
        ValueMeter valueMeter = this.gauge;
        SpellCard activeSpellCard = valueMeter.model.activeSpellCard;
        // With no active spell card the previous targets stay. A finished card aims targetScale at
        // 0, a running timer copies timerFrames into both elapsed and targetElapsed so the step
        // below moves nothing, and a stopped timer aims targetElapsed at 0.
        if (activeSpellCard != null) {
            if (!valueMeter.model.activeSpellCard.finished) {
                valueMeter.targetScale = 1.0f;
            } else {
                valueMeter.targetScale = 0.0f;
            }
            if (valueMeter.model.timerRunning) {
                valueMeter.elapsed = valueMeter.model.timerFrames;
                valueMeter.targetElapsed = valueMeter.elapsed;
            } else {
                valueMeter.targetElapsed = 0;
            }
        }
        valueMeter.setOriginY(valueMeter.getHeight() / 2.0f);
        // When mirrored, scaling pivots on the right edge instead of the left, vertically centred
        // either way.
        if (valueMeter.mirrored) {
            valueMeter.setOriginX(valueMeter.getWidth());
        }
        valueMeter.scaleAnimator.step(valueMeter.targetScale);
        valueMeter.setScale(valueMeter.scaleAnimator.current);
        // move towards the target by at most maxStep frames per update
        int difference = valueMeter.targetElapsed - valueMeter.elapsed;
        if (difference != 0) {
            // Example with maxStep 5, targetElapsed 0 and elapsed 12: elapsed goes 12, 7, 2, 0,
            // the last step taking only the remaining 2, so it never overshoots.
            int direction = difference > 0 ? 1 : -1;
            valueMeter.elapsed += Math.abs(difference) > valueMeter.maxStep ? valueMeter.maxStep * direction : difference;
        }
        // remaining frames of 10800, shown in tenths of a second at 60 frames per second
        int remaining = Math.max(10800 - valueMeter.elapsed, 0);
        // Example: elapsed 600 leaves 10200 frames, giving 10200 * 10 / 60 = 1700 tenths, 170.0
        // seconds; elapsed past 10800 clamps to 0.
        valueMeter.bar.target = (int) (remaining * 10 / 60.0f);
        valueMeter.bar.refresh();
        PulseButton pulseButton = this.counterPanel;
        // counterPanel shows session.playerDamage, timerPanel the stats graze count and hintPanel
        // session.coins, each through its counter's setTarget.
        int pendingPoints = this.session.playerDamage;
        pulseButton.counter.setTarget(pendingPoints, 10);
        GrazeViewer grazeViewer = this.timerPanel;
        int grazeCount = this.session.stats.grazeCount;
        grazeViewer.counter.setTarget(grazeCount, 10);
        grazeViewer.indicator.position.a(grazeViewer.targetPosition, 0.1f);
        StatusRow statusRow = this.hintPanel;
        int bombCount = this.session.coins;
        statusRow.counter.setTarget(bombCount, 10);
        this.infoPanel.updateDisplay();
        // fadeRemaining counts down from fadeFrames to 0, so the ratio runs from 1 to 0 over 21
        // updates and alpha from fadeStart to fadeEnd. At -1 the fade stops and alpha keeps its
        // last value.
        if (this.fadeRemaining >= 0) {
            this.alpha = Interpolation.a.apply(this.fadeEnd, this.fadeStart, (float)this.fadeRemaining / (float)this.fadeFrames);
            --this.fadeRemaining;
        }
        // scratchVector starts from the position of timeline, the session's playerLayer, and after
        // the viewport conversion and the negation and offset of its second component is handed to
        // screenToLocalCoordinates in the loop.
        this.scratchVector.a(this.timeline.position);
        this.viewport.b(this.scratchVector);
        this.scratchVector.b = -this.scratchVector.b + this.viewport.g + this.viewport.e + this.viewport.a();
        // HUD parts fade out while the player is close to them
        int count = this.targets.b;
        for (int index = 0; index < count; ++index) {
            FadeTarget fadeTarget = this.targets.a(index);
            Vector2 point = this.scratchVector;
            fadeTarget.target.screenToLocalCoordinates(fadeTarget.offset.a(point));
            float halfWidth = fadeTarget.target.getWidth() / 2.0f;
            float halfHeight = fadeTarget.target.getHeight() / 2.0f;
            // dx and dy are how far the local point lies outside the target's box on each axis, 0
            // inside it: on a 100-wide target, a first component of 130 gives |130 - 50| - 50 =
            // 30.
            float dx = Math.max(Math.abs(fadeTarget.offset.a - halfWidth) - halfWidth, 0.0f);
            float dy = Math.max(Math.abs(fadeTarget.offset.b - halfHeight) - halfHeight, 0.0f);
            // Within 30 units of the box this is 0, from 60 units on it is 1, and linear in
            // between: 45 units give 0.5.
            float distance = Math.min(Math.max((float)Math.sqrt(dx * dx + dy * dy) / 30.0f - 1.0f, 0.0f), 1.0f);
            // The min with alpha lets the global fade only lower each part's value: while the HUD
            // fades out, parts far from the ship dim as well.
            float targetAlpha = Math.min(Interpolation.f.apply(0.1f, 1.0f, distance), this.alpha);
            // Only the fourth argument changes; the first three come from baseColor each time.
            fadeTarget.actor.setColor(fadeTarget.baseColor.J, fadeTarget.baseColor.K, fadeTarget.baseColor.L, targetAlpha);
        }
    }

    @Override
    public final void a(int width, int height) {
        new StringBuilder().append(getClass().getSimpleName()).append(": Resizing...");
        this.camera.a(width, height, true);
        float ratio = (float)this.camera.a() / com.badlogic.gdx.i.b.c();
        float density = GameScreen.getScreenDensity();
        // Spacing is camera.c times how far getScreenDensity() exceeds the ratio, and 0 when it
        // doesn't: density 1.2 against ratio 1.0 gives 0.2 × camera.c.
        float excess = density - ratio;
        float spacing = excess > 0.0f ? this.camera.c * excess : 0.0f;
        this.progressBar.c(spacing);
    }

    @Override
    public final void b() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Pausing...");
    }

    @Override
    public final void c() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Resuming...");
    }

    @Override
    public final void d() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Hiding...");
    }

    @Override
    public final void e() {
        new StringBuilder().append(getClass().getSimpleName()).append(": Disposing Stage...");
        // Only the stage is disposed; renderer comes from game, and this screen leaves it alone.
        this.stage.dispose();
    }

    /**
     * The start value comes first, then the end value: startFade(1, 0) fades the HUD out and
     * startFade(0, 1) fades it in. fadeFrames and fadeRemaining are set equal, so the ratio
     * starts at exactly 1.
     */
    public final void startFade(float from, float to) {
        // Calling this during a fade restarts the countdown at 20 from the given from value, not
        // from the current alpha.
        this.fadeFrames = 20;
        this.fadeEnd = to;
        this.fadeStart = from;
        this.fadeRemaining = 20;
    }

    /** addStageListener under the name the replay screen uses: taps on the HUD's button pause the replay. */
    final void addPauseListener(com.badlogic.gdx.h.a.g listener) {
        addStageListener(listener);
    }

    /**
     * Listeners go on actionButton, not the stage, so the constructor's confirm-sound listener and
     * every addPauseListener caller share that button.
     */
    final void addStageListener(com.badlogic.gdx.h.a.g listener) {
        this.actionButton.addListener(listener);
    }

    /**
     * Pairs the actor whose colour update() sets with the actor whose bounds give the distance;
     * the one-argument constructor, the one the targets list uses, makes both the same actor.
     */
    final class FadeTarget {
        b_2 actor;
        b_2 target;
        /**
         * Per-target buffer for the ship point in the target's coordinates, allocated once so
         * update() reuses it.
         */
        Vector2 offset = new Vector2();
        com.badlogic.gdx.graphics.Color baseColor;

        private FadeTarget(b_2 actor, b_2 target) {
            this.target = target;
            this.actor = actor;
            // baseColor is whatever getColor returns at construction; update() reads its first
            // three components each time.
            this.baseColor = actor.getColor();
        }

        FadeTarget(b_2 actor) {
            this(actor, actor);
        }
    }

}
