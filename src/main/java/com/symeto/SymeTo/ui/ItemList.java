/*
 * Lays out one HotbarPanel per catalog key, in key order and five to a group, and gathers each
 * panel's icons into image groups drawn over the table. A touch on a panel goes to onSelected when
 * the panel's isDefault flag is set and to onDeselected otherwise, passing the panel and its
 * character. panelFor, findItem and createPanel look up a panel by its character.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.UnlockManager;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

public class ItemList extends LayoutTable {
  public final com.badlogic.gdx.utils.a_2<HotbarPanel> items;
  public final ImageGroup bottomLayer;
  public final ImageGroup topLayer;
  public ItemClickHandler onSelected;
  public ItemClickHandler onDeselected;
  private final ImageGroup iconLayer;
  /**
   * Each panel's cell gets one fifth of the game width less 16.
   */
  private final static float itemWidth = GameConstants.GAME_WIDTH / 5f - 16f;
  public ItemList(GameScreen context, UnlockManager charCatalog, com.badlogic.gdx.h.a.b.a_2.a_3 skin) {
    super(context);
    var map = charCatalog.byKey;
    var keys = charCatalog.keys;
    items = new com.badlogic.gdx.utils.a_2<>();
    topLayer = new ImageGroup();
    bottomLayer = new ImageGroup();
    iconLayer = new ImageGroup();
    // Only iconLayer is prepared here, with the default shader and the context batch.
    iconLayer.prepare(context.loader.shaders.defaultShader, context.batch);
    for (int i = 0; i < keys.b; i++) {
      var source = map.get(keys.a(i));
      var onClick = context.loader.audio.bank.clickSound;
      var onSelection = context.loader.audio.bank.selectSound;
      var resetMode = HighlightButton.ClickMode.ANIMATED;
      var item = new HotbarPanel(context, onClick, onSelection, source, skin);
      topLayer.addAll(item.topIcons);
      // Top icons join topLayer, and bottom icons join iconLayer rather than bottomLayer.
      iconLayer.addAll(item.bottomIcons);
      // Break to next row
      if (i % 5 == 0 && i != 0) {
        o();
      }
      HotbarPanel finalItem = item;
      c(finalItem).a(itemWidth).d(20f);
      var self = this;
      item.addListener(new com.badlogic.gdx.h.a.c.e() {
        @Override
        public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
          if (finalItem.isDefault) {
            // Both handlers must be set before any panel is touched, because the listener calls
            // them with no null check.
            self.onSelected.onItemClicked(finalItem, source);
          } else {
            self.onDeselected.onItemClicked(finalItem, source);
          }
        }
      });
      items.a(item);
    }
  }
  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
    // Each group takes the batch's matrix before drawing so it lines up with the table. The groups
    // then draw after the table's children, topLayer first and bottomLayer last.
    topLayer.applyMatrix(batch.f());
    iconLayer.applyMatrix(batch.f());
    bottomLayer.applyMatrix(batch.f());
    super.draw(batch, parentAlpha);
    topLayer.drawContent();
    iconLayer.drawContent();
    bottomLayer.drawContent();
  }
  public abstract static class ItemClickHandler {
    public abstract void onItemClicked(HotbarPanel item, CharacterDef source);
  }
  public final HotbarPanel panelFor(CharacterDef source) {
    Iterator iterator = items.j();
    while (iterator.hasNext()) {
      HotbarPanel item = (HotbarPanel) iterator.next();
      // This compares by identity, so only the same CharacterDef instance matches. The first match
      // wins, and null means no panel.
      if (item.source == source) {
        return item;
      }
    }
    return null;
  }
  public final void addItemListener(com.badlogic.gdx.h.a.g listener) {
    Iterator iterator = items.j();
    while (iterator.hasNext()) {
      ((HotbarPanel) iterator.next()).addListener(listener);
    }
  }
  public static float getItemWidth() {
    return itemWidth;
  }
  public static float getItemHeight() {
    return 20f;
  }

  /** The item shown for the character, or null when it has none. */
  public final HotbarPanel findItem(com.symeto.SymeTo.CharacterDef source) {
    for (int i = 0; i < items.b; i++) {
      if (items.a(i).source == source) {
        return items.a(i);
      }
    }
    return null;
  }

  /** The panel of the character (panelFor), as a newly granted character is revealed on it. */
  public final HotbarPanel createPanel(com.symeto.SymeTo.CharacterDef source) {
    // Creates nothing; it returns the existing panel or null.
    return panelFor(source);
  }
}
