package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;

import java.util.Iterator;

/**
 * Shows scrolling warning text in banners across the screen.
 */
public final class WarningBanner extends LayoutTable {
    /**
     * The GameStage that decides whether the banner animates.
     */
    private GameStage gameState;

    /**
     * The top warning banner LayoutTable.
     */
    public LayoutTable topWarning;

    /**
     * The bottom warning banner LayoutTable.
     */
    public LayoutTable bottomWarning;

    /**
     * The middle warning banner LayoutTable.
     */
    public LayoutTable middleWarning;

    /**
     * The warning items scrolling in the top and bottom banners.
     */
    private com.badlogic.gdx.utils.a_2<WarningItem> topItems, bottomItems;

    /**
     * The height of the top banner.
     */
    private float topSpacing = 60;

    /**
     * The height of the bottom banner.
     */
    private float bottomSpacing = 60;

    /**
     * The speed at which warning messages scroll across the display.
     */
    private int scrollDuration = 250;

    /**
     * The amount of space between each warning message.
     */
    private int itemGap = 30;

    /**
     * The game in which the banner lives.
     */
    private GameScreen game;

    /**
     * The style of the warning text.
     */
    private com.badlogic.gdx.h.a.b.h.a_2 warningStyle;

    /**
     * The stripe image filling the middle banner.
     */
    private com.badlogic.gdx.h.a.b.e divider;

    /**
     * The height of the middle banner.
     */
    private float rowWidth;

    /**
     * width holds the container's preferred width right after this item was added. It is a running
     * total, not the item's own size: three items 100 wide with gaps of 30 give 130, 260 and 390.
     */
    final class WarningItem {
        /**
         * The actor this item manages.
         */
        LayoutTable actor;

        /**
         * The width of the container after this item's actor was added.
         */
        float width;

        /**
         * Creates an item managing the supplied actor.
         *
         * @param actor The actor to manage.
         */
        WarningItem(LayoutTable actor) {
            this.actor = actor;
        }
    }

    /**
     * Creates a WarningBanner for the supplied game, game stage and stage.
     */
    public WarningBanner(GameScreen game, GameStage gameState,
                         com.badlogic.gdx.h.a.h stage) {
        super(game);

        this.game = game;

        this.gameState = gameState;

        WarningBanner banner = this;

        topWarning = new LayoutTable(game) {
            @Override
            public void act(float delta) {
                // The origin is re-centred on each tick, since the banner's size may change after
                // layout.
                setOrigin(1);

                super.act(delta);
            }
        };

        middleWarning = new LayoutTable(game) {
            @Override
            public void act(float delta) {
                setOrigin(1);

                super.act(delta);
            }
        };

        bottomWarning = new LayoutTable(game) {
            @Override
            public void act(float delta) {
                setOrigin(1);

                super.act(delta);
            }
        };

        topItems = new com.badlogic.gdx.utils.a_2<WarningItem>();
        bottomItems = new com.badlogic.gdx.utils.a_2<WarningItem>();

        topWarning.background(game.loader.warning.banners.background);
        bottomWarning.background(game.loader.warning.banners.background);

        // Scale the middle banner by the stripe image's aspect ratio
        float screenRatio =
                (float) game.loader.warning.stripes.stripe.D /
                        game.loader.warning.stripes.stripe.C;

        // Height of the middle row is (stage.b.b - 30) * screenRatio, so 800 and 0.1 give 77. The
        // cast above keeps the ratio in floating point.
        rowWidth =
                (stage.b.b -
                        30) * screenRatio;

        add(topWarning).expandX().fillX().height(topSpacing);

        row();

        add(middleWarning).height(rowWidth).expandX().fillX();

        row();

        add(bottomWarning).expandX().fillX().height(bottomSpacing);

        // Create the stripe shown in the middle banner
        divider = new com.badlogic.gdx.h.a.b.e(
                game.loader.warning.stripes.stripe);

        divider.a(com.badlogic.gdx.utils.ah.b);

        middleWarning.add(divider).expandY().fillY().expandX().fillX();

        // Create warning box style
        warningStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.warning, Colors.red);

        // Each banner gets six messages in alternating order. The bottom banner starts with text
        // 2, so the two banners are out of step. Items keep the order in which they are added.
        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), true);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), true);

        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), true);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), true);

        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), true);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), true);


        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), false);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), false);

        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), false);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), false);

        addWarning(game.loader.language.bundle.a("inGame-warning-text-2"), false);
        addWarning(game.loader.language.bundle.a("inGame-warning-text-1"), false);

        // Make the warnings scroll across the screen
        animateItems(topItems, topWarning);
        // Must run after every addWarning call, since each item's width is measured as the items
        // are placed.
        animateItems(bottomItems, bottomWarning);
    }

    @Override
    public void act(float delta) {
        // Only animate when the game stage allows it.
        if (!gameState.isSlowMotionTick()) {
            // A skipped tick drops its delta instead of carrying it over, so scrolling stops
            // during slow-motion ticks.
            super.act(delta);
        }
    }

    /**
     * Adds a warning message to the top or bottom banner.
     *
     * @param message The warning message.
     * @param top     Whether the warning message should be put at top or not.
     */
    private void addWarning(String message, boolean top) {
        LayoutTable warningItem = new LayoutTable(game);

        // Each label gets its own table so it can carry its own action.
        warningItem.add(new com.badlogic.gdx.h.a.b.h(message, warningStyle));

        addItem(warningItem, top);
    }

    /**
     * Adds the supplied warning actor to the list of warnings to animate and
     * display across the screen.
     *
     * @param item The warning to add.
     * @param top  Whether the warning message should be put at top or not.
     */
    private void addItem(LayoutTable item, boolean top) {
        if (top) {
            // Items are only collected here, and animateItems places them.
            topItems.a(new WarningItem(item));
        } else {
            bottomItems.a(new WarningItem(item));
        }
    }

    /**
     * Animates the supplied array of warning items and places them in the
     * supplied warning box container.
     *
     * @param itemArray The array of warning to animate.
     * @param container The container for which the warnings must be animated.
     */
    private void animateItems(com.badlogic.gdx.utils.a_2<WarningItem> itemArray, LayoutTable container) {
        // Add the items to their container and record the width
        // reached after each one.
        Iterator<WarningItem> prepareIt = itemArray.j();

        while (prepareIt.hasNext()) {
            WarningItem item = prepareIt.next();

            container.add(item.actor).padRight(itemGap);

            // Read after each add, so it counts this item and every earlier one along with their
            // gaps.
            item.width = container.getPrefWidth();
        }

        // Add action so that the items scroll across the screen.
        Iterator<WarningItem> slideIt = itemArray.j();

        // A second pass is needed so that container.getPrefWidth already counts every item.
        while (slideIt.hasNext()) {
            WarningItem item = slideIt.next();
            float actorWidth = item.width;

            // The first step uses the item's running width and the repeated part uses the full
            // container width. Each time value is a distance divided by scrollDuration, so
            // scrollDuration behaves as a speed: 390 / 250 gives 1.56.
            item.actor.addAction(
                    com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.
                                    a(-actorWidth, 0f, actorWidth / scrollDuration,
                                            com.badlogic.gdx.math.Interpolation.a),
                            com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.
                                    a(
                                            com.badlogic.gdx.h.a.a.a_2.
                                                    a(container.getPrefWidth(),
                                                            0f, 0f, null),
                                            com.badlogic.gdx.h.a.a.a_2.
                                                    a(-container.getPrefWidth(),
                                                            0f,
                                                            container.getPrefWidth() /
                                                                    scrollDuration,
                                                            com.badlogic.gdx.math.Interpolation.a)
                                    ))));
        }
    }
}
