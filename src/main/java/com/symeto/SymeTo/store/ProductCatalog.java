/*
 * Maps store SKU strings to an i value fixed in the constructor. getProduct and typeOf look a SKU
 * up in the public products map and return null for any SKU not listed. Only others.coin is
 * CONSUMABLE; every other entry, including the android.test ones, is ENTITLEMENT.
 */
package com.symeto.SymeTo.store;

import com.badlogic.gdx.g.i;

import java.util.HashMap;

public final class ProductCatalog {
  /**
   * Public and mutable, so entries added or replaced through this field change what both lookups
   * return.
   */
  public HashMap<String, i> products;

  public ProductCatalog() {
    this.products = new HashMap<String, i>();
    products.put("others.erase_ads", i.ENTITLEMENT);
    products.put("others.all_characters", i.ENTITLEMENT);
    products.put("others.coin", i.CONSUMABLE);
    products.put("others.additional_life_1", i.ENTITLEMENT);
    products.put("others.additional_life_2", i.ENTITLEMENT);
    products.put("character.flyer", i.ENTITLEMENT);
    products.put("character.sniper_shooter", i.ENTITLEMENT);
    products.put("character.ninja", i.ENTITLEMENT);
    products.put("character.black_usako", i.ENTITLEMENT );
    products.put("character.time_freezer", i.ENTITLEMENT);
    products.put("character.red_devil", i.ENTITLEMENT);
    products.put("character.sword_dancer", i.ENTITLEMENT);
    products.put("character.sister", i.ENTITLEMENT);
    products.put("character.time_stopper", i.ENTITLEMENT);
    products.put("character.fairy_chan", i.ENTITLEMENT);
    products.put("character.test", i.ENTITLEMENT);
    products.put("android.test.purchased", i.ENTITLEMENT);
    products.put("android.test.canceled", i.ENTITLEMENT);
    products.put("android.test.refunded", i.ENTITLEMENT);
    products.put("android.test.item_unavailable", i.ENTITLEMENT);
  }

  public final i getProduct(String sku) {
    return products.get(sku);
  }

  /** getProduct under the name the shop's products ask by. */
  public final i typeOf(String sku) {
    return getProduct(sku);
  }
}
