/*
 * Base type for a mission tab identified by a string key. Subclasses decide whether the tab is
 * shown, how a direct claim pays, the list actor, and the claim popup built from the screen,
 * panel, state and page stack. They also decide whether that popup is closable or claims
 * automatically.
 */
package com.symeto.SymeTo.mission.dailymission;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

public abstract class MissionTab {
   public final String key;

   public MissionTab(String key) {
      this.key = key;
   }

   public abstract boolean canShow();

   public abstract void onClaim(MissionTabPanel missiontabpanel);

   public abstract com.badlogic.gdx.h.a.b_2 buildActor();

   public abstract PopupActor buildPopup(PlayScreen dataswitchpanel, MissionTabPanel missiontabpanel, BooleanState booleanstate, PageStack pagestack);

   public abstract boolean isClosable();

   public abstract boolean isAutoClaim();
}
