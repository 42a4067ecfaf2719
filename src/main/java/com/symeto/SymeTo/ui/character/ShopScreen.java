/*
 * Builds a scrollable shop page: a title header, then a two-column row of product panels inside a
 * container inside a scroll pane. populateItems rebuilds the row from the registry's products, and
 * when none can be shown it puts a message and a retry button there instead. buyItems refreshes
 * each panel's button, and it runs when a panel closes, after a retry and when the page is shown.
 * onShown also lays out the container and panels again and scrolls back to the top before fading
 * in.
 */
package com.symeto.SymeTo.ui.character;

import com.badlogic.gdx.g.d;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.shop.Product;
import com.symeto.SymeTo.shop.ProductRegistry;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.ItemInfoPanel;
import com.symeto.SymeTo.ui.Cell;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class ShopScreen extends ScreenPage {
   /**
    * A single slot that updateAlphas fills; getAlphas hands out this same array, so callers see
    * later updates.
    */
   private float[] alphas = new float[1];
   private final GameScreen game;
   private final ProductRegistry shopData;
   private final PageStack navigator;
   private final a_2<ItemInfoPanel> items;
   private final h.a_2 noItemsStyle;
   private final LayoutTable row;
   private final LayoutTable container;
   private final Cell<LayoutTable> containerCell;
   /**
    * The scroll pane that wraps the container, whatever the field name says.
    */
   private final ScrollPane closeButton;

   public ShopScreen(GameScreen game, ProductRegistry shopData, PageStack navigator) {
      this.game = game;
      this.shopData = shopData;
      this.navigator = navigator;
      this.items = new a_2();
      this.theme = game.loader.fonts.shopTheme;
      h.a_2 titleStyle = new h.a_2(game.loader.textures.titleFont, Palette.TEXT);
      this.noItemsStyle = new h.a_2(game.loader.textures.bodyFont, Palette.TEXT);
      LayoutTable header = new LayoutTable(game);
      header.add(new h(game.loader.bundle.strings.get("shop-title"), titleStyle));
      header.setPadding(0.0F);
      this.contentRoot = header;
      this.title = "";
      this.show();
      this.background = game.loader.assets.backgrounds.shop;
      this.style = game.loader.assets.styles.page;
      this.row = new LayoutTable(game);
      this.row.columns = 2;
      this.container = new LayoutTable(game);
      // The container has one cell holding the row; populateItems later switches it between top
      // and center.
      this.containerCell = this.container.add(this.row).align(GameConstants.CELL_ALIGN).top().expand();
      // These pads match the scroll pane's insets of 35 and 55 set below.
      this.containerCell.padTop(35.0F).padBottom(55.0F);
      // The panels are filled in before the scroll pane is built and scrolled to the configured
      // offset.
      this.populateItems();
      this.closeButton = new ScrollPane(this.container, game.loader.assets.scrollStyles.standard);
      this.closeButton.bottomInset = 55.0F;
      this.closeButton.topInset = 35.0F;
      this.closeButton.initScrollBars();
      this.closeButton.setFlickScroll(true);
      this.closeButton.applyStyle();
      this.closeButton.scrollTo(game.loader.settings.ui.scrollOffset);
      this.setRoot(this.closeButton);
   }

   final void populateItems() {
      a_2 products = this.shopData.products;
      // The panel list and the row's cells are emptied first so a retry does not leave two copies
      // of each panel.
      this.items.f();
      this.row.clearCells(true);
      // Puts back the top alignment in case an earlier empty run had centered the cell.
      this.containerCell.top();
      int count = products.b;

      for(int index = 0; index < count; ++index) {
         Product product = (Product)products.a(index);
         d information = this.game.playerLoader.lookup(product.getSku());
         // Products whose lookup returns d.a get no panel and do not count towards items.
         if (information != d.a) {
            ItemInfoPanel panel = new ItemInfoPanel(this.game, information, product, this, this.navigator);
            ShopScreen screen = this;
            // Closing a panel refreshes every panel's button through buyItems.
            panel.onClose = new Runnable() {
               @Override
               public final void run() {
                  screen.buyItems();
               }
            };
            this.items.a(panel);
            // The first and middle panels get a bottom pad of 35 and the last one 55; with a
            // single product index 0 is also count - 1, and the first branch wins, so it gets 35.
            if (index == 0) {
               this.row.add(panel).height(140.0F).padBottom(35.0F).align(GameConstants.CELL_ALIGN);
            } else if (index == count - 1) {
               this.row.add(panel).height(140.0F).padBottom(55.0F).align(GameConstants.CELL_ALIGN);
            } else {
               this.row.add(panel).height(140.0F).padBottom(35.0F).align(GameConstants.CELL_ALIGN);
            }

            this.row.row();
         }
      }

      // No product is available: show a message and a button that reloads the list.
      if (this.items.e()) {
         this.containerCell.center();
         h noItemsLabel = new h(this.game.loader.bundle.strings.get("item-no-items"), this.noItemsStyle);
         HighlightButton retryButton = new HighlightButton(this.game, HighlightButton.ClickMode.ANIMATED, this.game.loader.settings.ui.buttonScale, this.game.loader.assets.styles.button);
         ShopScreen screen = this;
         retryButton.addListener(new e() {
            @Override
            public final void a(f event, float x, float y) {
               // On click the stage fades out for the button's scale plus the shared fade time.
               screen.stage.fadeOut(retryButton.scale + GameConstants.FADE_TIME);
            }
         });
         retryButton.callback = new Action() {
            @Override
            public final void perform() {
               // The rebuild is handed to the stage's post instead of running inside the callback,
               // and it repopulates and then refreshes the buttons.
               screen.stage.post(new Runnable() {
                  @Override
                  public final void run() {
                     screen.populateItems();
                     screen.buyItems();
                  }
               });
            }
         };
         h.a_2 buttonStyle = new h.a_2(this.game.loader.textures.buttonFont, Color.a);
         h retryLabel = new h(this.game.loader.bundle.strings.get("item-try-to-load"), buttonStyle);
         retryLabel.setAlignment(1);
         retryButton.add(retryLabel).padLeft(10.0F).padRight(10.0F);
         this.row.add(noItemsLabel);
         this.row.row();
         this.row.add(retryButton).padTop(15.0F);
      }

   }

   @Override
   public final void updateAlphas() {
      // Copies one value read from the root's stage into the shared slot.
      this.alphas[0] = this.getRoot().getStage().b.c;
   }

   @Override
   public final float[] getAlphas() {
      return this.alphas;
   }

   @Override
   public final void onShown() {
      // The buttons are refreshed before the layout passes so their new labels are measured.
      this.buyItems();
      this.container.c_();
      this.container.b_();
      Iterator iterator = this.items.j();

      // Each panel and its parts go through two layout passes.
      while(iterator.hasNext()) {
         ItemInfoPanel panel = (ItemInfoPanel)iterator.next();
         panel.contentTable.c_();
         panel.contentTable.b_();
         panel.iconImage.c_();
         panel.iconImage.b_();
         panel.rootTable.c_();
         panel.rootTable.b_();
         panel.c_();
         panel.b_();
         panel.contentTable.c_();
         panel.contentTable.b_();
         panel.iconImage.c_();
         panel.iconImage.b_();
         panel.rootTable.c_();
         panel.rootTable.b_();
         panel.c_();
         panel.b_();
      }

      // The container is processed again after the panels, then the scroll is reset to 0 and the
      // pane is marked as at the top before fading in.
      this.container.c_();
      this.container.b_();
      this.closeButton.c_();
      this.closeButton.b_();
      this.closeButton.scrollTo(0.0F);
      this.closeButton.updateVisualScroll();
      this.closeButton.atTop = true;
      this.closeButton.fadeIn(GameConstants.FADE_TIME);
   }

   /**
    * Every panel's info is refreshed, then its button is set: a consumable gets true and
    * "item-buy", an owned non-consumable gets false and "item-bought", and any other gets false
    * and "item-cant-buy".
    */
   public final void buyItems() {
      Iterator iterator = this.items.j();

      while(iterator.hasNext()) {
         ItemInfoPanel panel = (ItemInfoPanel)iterator.next();
         panel.updateInfo();
         if (!panel.item.isConsumable()) {
            if (panel.item.isOwned()) {
               panel.updateUseButton(false, "item-bought");
            } else {
               panel.updateUseButton(false, "item-cant-buy");
            }
         } else {
            panel.updateUseButton(true, "item-buy");
         }
      }

   }
}
