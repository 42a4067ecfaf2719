/*
 * Builds a shop item panel whose root container holds a tinted frame image and a content row. The
 * row has an icon column and a text grid: a quantity cell or an empty cell, the item title, a
 * right-aligned label, a divider, the split sku text and a use button. Tapping the button asks the
 * shop overlay to select an entry. The button's callback dims the overlay, shows a frame animation
 * and attaches item-specific actions to its wait, complete, done and cancel hooks. refreshQuantity
 * and updateUseButton are called later to change the count text and the button's state and label.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.shop.Product;
import com.symeto.SymeTo.shop.ItemCloseAction;
import com.symeto.SymeTo.shop.ItemFinishAction;
import com.symeto.SymeTo.shop.ItemReadyCondition;
import com.symeto.SymeTo.shop.ItemUseAction;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.character.ShopScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

/** Panel showing a shop item's icon, title, text and use button. */
public final class ItemInfoPanel extends LayoutTable
{
    // ------------- PUBLIC -------------
    // Handed to the close action of the use animation
    public Runnable onClose;

    // ------------- PRIVATE -------------
    private int spacing = 3;
    private final GameScreen game;
    public final Product item;
    /**
     * Text-font style shared by the sku lines and by titleLabel.
     */
    private final com.badlogic.gdx.h.a.b.h.a_2 labelStyle;
    /**
     * Shows item.title in the title font.
     */
    private final com.badlogic.gdx.h.a.b.h descLabel;
    private final LayoutTable informationTable;
    /**
     * Shows info.b in the text style, right-aligned inside its own table.
     */
    private final com.badlogic.gdx.h.a.b.h titleLabel;
    private final HighlightButton useButton;
    /**
     * Starts empty; it is placed in the grid and filled by refreshQuantity only for sku-list
     * items.
     */
    private final com.badlogic.gdx.h.a.b.h quantityLabel;

    // Icon column next to the item's text column
    public final LayoutTable contentTable;
    // The background image
    public final com.badlogic.gdx.h.a.b.e iconImage;
    /**
     * Receives iconImage first and contentTable second, then fills this panel through grow().
     */
    public final com.badlogic.gdx.h.a.b.p rootTable;

    /**
     * Builds the whole layout in one pass; the labels and the button are kept in fields so the
     * update methods can change them later.
     */
    public ItemInfoPanel(GameScreen game, com.badlogic.gdx.g.d info,
                         final Product item, final ShopScreen shopScreen, final PageStack pageStack)
    {
        super(game);

        this.game = game;
        this.item = item;

        com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.titleFont,
                ColorScheme.ITEM_TITLE.outline);

        com.badlogic.gdx.h.a.b.h.a_2 quantityStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.titleFont,
                ColorScheme.ITEM_QUANTITY.outline);

        this.labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.textFont,
                com.badlogic.gdx.graphics.Color.a);

        this.background(game.loader.shopAssets.panel.background);

        com.badlogic.gdx.h.a.b.p iconTable = new com.badlogic.gdx.h.a.b.p();
        // The item's view is added only when viewAttached is set.
        if(item.viewAttached) iconTable.a(item.view);

        // With no texture, no image is added, so iconTable may end up with the view, the image,
        // both or neither.
        if(item.texture != null)
        {
            com.badlogic.gdx.h.a.b.e image = new com.badlogic.gdx.h.a.b.e(item.texture);
            image.a(com.badlogic.gdx.utils.ah.d);
            LayoutTable realImageSpace = new LayoutTable(game);
            // The image cell is a square whose side is item.sortOrder as a float; a value of 64
            // gives a 64 by 64 cell.
            realImageSpace.add(image).size((float) item.sortOrder);
            iconTable.a(realImageSpace);
        }

        descLabel = new com.badlogic.gdx.h.a.b.h(item.title, titleStyle);
        informationTable = new LayoutTable(game);
        informationTable.setRound(true);

        String skuText = item.sku;
        // GameUtils.buildTextWithSplit receives the sku text, the bundle's break-line string and
        // labelStyle; the cells of the table it returns are then restyled one by one.
        LayoutTable skuTable = GameUtils.buildTextWithSplit(game, skuText,
                game.loader.text.bundle.a("break-line"),
                labelStyle, null, null, true, true);
        Iterator<Cell> cells = skuTable.getCells().j();
        while(cells.hasNext())
        {
            Cell nextCell = cells.next();
            // Each line cell is left-aligned, 20 high, widened on x and padded by 3 below, so the
            // lines stack at a steady pitch.
            nextCell.left().height(20f).expandX().padBottom(3f);
        }

        informationTable.add(skuTable).left().expandX();

        titleLabel = new com.badlogic.gdx.h.a.b.h(info.b, labelStyle);
        // Alignment 16 is libGDX's Align.right, which matches the right-aligned cell that holds
        // the label.
        titleLabel.setAlignment(16);
        LayoutTable titleSpace = new LayoutTable(game);
        titleSpace.add(titleLabel).expand().right();

        useButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.loader.sounds.menu.select,
                game.loader.shopAssets.buttons.useButton);

        final ItemInfoPanel panel = this;
        useButton.addListener(new com.badlogic.gdx.h.a.c.e()
        {
            @Override
            public void a(com.badlogic.gdx.h.a.f event, float x, float y)
            {
                // The entry name is the button's scale field joined with
                // GameConstants.BUTTON_SUFFIX, and it is passed to the overlay's select.
                shopScreen.overlay.select(panel.useButton.scale + GameConstants.BUTTON_SUFFIX);
            }
        });

        com.badlogic.gdx.h.a.b.e divider = new com.badlogic.gdx.h.a.b.e(game.loader.images.divider);
        divider.setColor(ColorScheme.PANEL_TINT.outline);

        quantityLabel = new com.badlogic.gdx.h.a.b.h("", quantityStyle);
        LayoutTable innerTable = new LayoutTable(game);

        // Sku-list items put the quantity in the first column and the title 13 units further in.
        // Other items leave that column empty, so the first row still has three columns to match
        // the divider's colspan of 3.
        if(item.skuListBased)
        {
            innerTable.add(quantityLabel).padLeft(3f);
            innerTable.add(descLabel).padLeft(13f).expandX().fillX();
        }
        else
        {
            // Keeps the first of the three columns empty
            innerTable.addEmptyCell();
            innerTable.add(descLabel).padLeft(3f).expandX().fillX();
        }


        // The right-aligned label closes the first row in the third column.
        innerTable.add(titleSpace).right().top().padRight(3f);
        innerTable.row();
        innerTable.add(divider).colspan(3).height(3f).fillX().expandX().padBottom(10f);
        innerTable.row();

        // The information text spans the first two columns and the use button takes the third;
        // both sit at the top of the row's height.
        innerTable.add(informationTable).colspan(2)
                .expandX().fillX().expandY().top().padLeft(3f);

        innerTable.add(useButton).right().expandY().top()
                .padRight(3f);

        contentTable = new LayoutTable(game);

        // The icon column has a fixed 100 by 112 cell, and the inner table takes the remaining
        // width and height.
        contentTable.add(iconTable)
                .height(112f)
                .width(100f)
                .padLeft(6f);
        contentTable.add(innerTable).expandX().fillX().expandY()
                .fillY().left().top()
                .padTop(10f).padRight(20f);

        iconImage = new com.badlogic.gdx.h.a.b.e(game.loader.shopAssets.frame.image);
        iconImage.setColor(ColorScheme.PANEL_TINT.outline);

        rootTable = new com.badlogic.gdx.h.a.b.p();
        rootTable.a(iconImage);
        rootTable.a(contentTable);

        add(rootTable).grow();

        // Runs on each use. It reads panel.onClose at that moment, so setting onClose later does
        // not reach an animation that has already started.
        useButton.callback = new Action()
        {
            @Override
            public void invoke()
            {
                Product product = item;
                ShopScreen screen = shopScreen;
                PageStack pages = pageStack;
                Runnable onClose = panel.onClose;
                FrameAnimationActor actor = new FrameAnimationActor(
                        product.game,
                        product.game.loader.shopAssets.animations.useEffect);

                // Both states are new and false on every use. The ready state is shared by the
                // wait condition and the cancel action; the finish state is shared by the close
                // and cancel actions.
                BooleanState readyState = new BooleanState(false);
                BooleanState finishState = new BooleanState(false);

                actor.holdFrame(0);
                actor.holdFrame(12);

                // The overlay is dimmed to 0.8 before the 100-unit square animation table is shown
                // on it.
                screen.overlay.dim(0.8f);

                LayoutTable table = new LayoutTable(product.game);
                table.add(actor).size(100f);
                screen.overlay.show(table);

                actor.setWaitCondition(1000f,
                        new ItemReadyCondition(product, readyState));
                actor.onComplete = new ItemUseAction(product, actor);
                actor.onDone = new ItemCloseAction(product, screen,
                        finishState, pages, onClose);
                actor.onCancel = new ItemFinishAction(product, readyState,
                        finishState, screen);

                // play is called only after every hook is assigned, so the animation never starts
                // without its hooks.
                actor.play(0.25F, false);
            }
        };
    }

    /**
     * Only refreshes the quantity for now.
     */
    public void updateInfo()
    {
        refreshQuantity();
    }

    public void refreshQuantity()
    {
        // Items that are not sku-list based leave the quantity label unchanged, so it stays empty.
        if(item.skuListBased)
        {
            int total = item.skus.b;
            com.badlogic.gdx.utils.l bundle = game.loader.text.bundle;

            // Count the item's skus already in the player's collection
            int owned = 0;
            Iterator skus = item.skus.j();
            while(skus.hasNext())
            {
                String sku = (String) skus.next();
                // Each entry in the list is checked on its own, so a sku listed twice and owned
                // counts twice.
                if(item.game.profile.collection.has(sku))
                {
                    owned++;
                }
            }

            // The bundle's item-quantity text is formatted with owned and then total; 3 owned out
            // of 5 skus gives the arguments 3 and 5.
            quantityLabel.setText(bundle.a("item-quantity",
                    new Object[]{owned, total}));
        }
    }

    /**
     * Sets touchability, the disabled flag and a new centred label from descriptionKey in one
     * call, so these three always agree with canUse.
     */
    public void updateUseButton(boolean canUse, String descriptionKey)
    {
        if(canUse)
        {
            useButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        }
        else
        {
            useButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        }

        useButton.disabled = !canUse;
        useButton.setRound(true);

        // Usable buttons get Color.a for the label; otherwise Color.c is used.
        com.badlogic.gdx.h.a.b.h.a_2 style = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.textFont,
                canUse ? com.badlogic.gdx.graphics.Color.a : com.badlogic.gdx.graphics.Color.c);

        com.badlogic.gdx.h.a.b.h dummy = new com.badlogic.gdx.h.a.b.h(game.loader.text.bundle.a(descriptionKey), style);
        // Alignment 1 is libGDX's Align.center.
        dummy.setAlignment(1);

        // The store refreshes its panels each time it is shown: the old label goes first.
        useButton.clearContent(true);
        // The new label's cell is 100 wide.
        useButton.add(dummy).width(100f);
    }
}
