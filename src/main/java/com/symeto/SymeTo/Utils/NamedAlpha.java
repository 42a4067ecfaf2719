package com.symeto.SymeTo.Utils;

public final class NamedAlpha {
  public String name;
  public float alpha;
  public boolean visible;
    
  /**
   * Alpha always starts at 0.8, whatever visibility is given.
   */
  /** The name, under the name the asset loader keys the tracks by. */
  public String id;

  public NamedAlpha(String n, boolean b) {
	  name = n;
	  id = n;
	  alpha = 0.8f;
	  visible = b;
  } 
}
