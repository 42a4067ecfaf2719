package com.symeto.SymeTo.input;

import com.badlogic.gdx.utils.s;
import com.symeto.SymeTo.Persistence.ControllerPreference;

import java.util.HashMap;

public final class ControllerMapping extends a.a.a.a.a.b_2 {
  private HashMap<Integer, a.a.a.a.a.b_2.b_3> mapping;

  public ControllerMapping(ControllerPreference input) {
    super();

    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.a, 0));
    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.a, 1));
    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.a, 4));
    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.a, 5));

    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.d, 2));
    a(new a.a.a.a.a.a_2(a.a.a.a.a.a_2.a_3.d, 3));

    b();

    this.mapping = new HashMap<Integer, a.a.a.a.a.b_2.b_3>();
    mapping.put(0, new a.a.a.a.a.b_2.b_3(10));
    mapping.put(1, new a.a.a.a.a.b_2.b_3(0));
    mapping.put(4, new a.a.a.a.a.b_2.b_3(2));
    mapping.put(5, new a.a.a.a.a.b_2.b_3(6));

    s JSON = new s();
    // Stored JSON is applied after the defaults; a missing key falls back to an empty array.
    a(JSON.a(input.preferences.getString("controller-mapping", "[]")));
  }

  public final int getMappedIndex(int button) {
    // Only keys 0, 1, 4 and 5 exist, so any other button throws NullPointerException on the null
    // result.
    return mapping.get(button).a;
  }

  /** The stored mapping definitions, one per controller with its "name" and "mapping" entries. */
  public final com.badlogic.gdx.utils.t getDefinitions() {
    return a();
  }

  /** The default button for the configuration id, or null when the id has no default. */
  public final Integer getDefaultButton(int confId) {
    a.a.a.a.a.b_2.b_3 button = mapping.get(confId);
    return button == null ? null : Integer.valueOf(button.a);
  }

  /**
   * Makes the pad's mapping a recorded one, which is saved and edited as the stored ones are: the
   * game's defaults where the pad has none yet, so that a button recorded for it joins them.
   */
  public final void recordDefaults(com.badlogic.gdx.controllers.b_2 controller) {
    getControllerMapping(controller).isRecorded = true;
  }

  @Override
  public boolean a(a.a.a.a.a.b_2.e visitor, com.badlogic.gdx.controllers.b_2 controller) {
    for (Integer i : mapping.keySet()) {
      visitor.a(new a.a.a.a.a.b_2.d(i, (a.a.a.a.a.b_2.c) mapping.get(i)));
    }

    // Ids 2 and 3 are not in mapping and are reported separately here.
    visitor.a(new a.a.a.a.a.b_2.d(2, new a.a.a.a.a.b_2.a_2(1)));
    visitor.a(new a.a.a.a.a.b_2.d(3, new a.a.a.a.a.b_2.a_2(0)));

    return true;
  }
}
