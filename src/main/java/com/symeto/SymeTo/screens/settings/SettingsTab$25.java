package com.symeto.SymeTo.screens.settings;

import com.symeto.GameScreen;
import com.symeto.SymeTo.ui.LayoutTable;

/**
 * Table whose drawing is wrapped in tab.clipper begin and end, so its children draw only between
 * that pair.
 */
final class SettingsTab$25 extends LayoutTable
{
  private SettingsTab tab;

  SettingsTab$25(SettingsTab tab, GameScreen screen)
  {
    super(screen);
    this.tab = tab;
  }
  
  @Override
  public final void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float alpha)
  {
    // clip the content to the table while it is drawn
    tab.clipper.begin(batch.f());
    super.draw(batch, alpha);
    tab.clipper.end();
  }
}
