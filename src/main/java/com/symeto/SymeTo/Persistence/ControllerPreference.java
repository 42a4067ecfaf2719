package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import java.util.HashMap;

/**
 * Game controller settings, in the "Controller" preferences: the button mapping
 * ("controller-mapping") and, per controller name, the normal and the focused movement speed
 * ("controller-max-velocity-" and "controller-min-velocity-" plus the name). The maps hold the
 * speeds set in this session.
 */
public final class ControllerPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Controller");
  public final HashMap<String, Integer> maxVelocities = new HashMap();
  public final HashMap<String, Integer> minVelocities = new HashMap();
  
  ControllerPreference() {}
  
  /**
   * The normal speed, 1 to 20; 10 until it is set.
   */
  public final int getMaxVelocity(String paramString)
  {
    Integer localInteger = (Integer)this.maxVelocities.get(paramString);
    if (localInteger != null) {
      return localInteger.intValue();
    }
    return this.preferences.getInteger("controller-max-velocity-".concat(String.valueOf(paramString)), 10);
  }
  
  /**
   * The focused (slow) speed, 1 to 20; 5 until it is set.
   */
  public final int getMinVelocity(String paramString)
  {
    Integer localInteger = (Integer)this.minVelocities.get(paramString);
    if (localInteger != null) {
      return localInteger.intValue();
    }
    return this.preferences.getInteger("controller-min-velocity-".concat(String.valueOf(paramString)), 5);
  }
}
