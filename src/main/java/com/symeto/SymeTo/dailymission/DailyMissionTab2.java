/*
 * Daily mission tab whose reward is a coin amount, stage. The constructor picks blue, green or
 * gold artwork from that amount, buildActor builds the list row and buildPopup builds the claim
 * popup. One popup button leads to ClaimAction for the base amount. The other leads to
 * DoubleClaimAction, which starts a request whose replayRecorder callbacks in this package close,
 * retry or pay double. onClaim pays the doubled amount directly. The helper classes read game, key
 * and stage, hence the package-visible fields.
 */
package com.symeto.SymeTo.dailymission;

import com.symeto.SymeTo.mission.dailymission.MissionTab;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.ComparisonRow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;
import com.symeto.GameScreen;

public final class DailyMissionTab2 extends MissionTab {
   final GameScreen game;
   /**
    * Coin amount of the reward; it selects the artwork tier and is doubled with a left shift for
    * every double payout.
    */
   final int stage;
   private final o iconRegion;
   private final o frameRegion;
   private final o glowRegion;

   public DailyMissionTab2(GameScreen game, String key, int stage) {
      super(key);
      this.game = game;
      this.stage = stage;
      // The artwork tier depends on the reward amount
      if (stage < 100000) {
         this.iconRegion = game.loader.textures.regions.iconBlue;
         this.frameRegion = game.loader.textures.regions.frameBlue;
         this.glowRegion = game.loader.textures.regions.glowBlue;
      } else if (stage < 200000) {
         this.iconRegion = game.loader.textures.regions.iconGreen;
         this.frameRegion = game.loader.textures.regions.frameGreen;
         this.glowRegion = game.loader.textures.regions.glowGreen;
      } else {
         this.iconRegion = game.loader.textures.regions.iconGold;
         this.frameRegion = game.loader.textures.regions.frameGold;
         this.glowRegion = game.loader.textures.regions.glowGold;
      }
   }

   @Override
   public final com.badlogic.gdx.h.a.b_2 buildActor() {
      e icon = new e(this.frameRegion);
      icon.a(ah.e);
      ComparisonRow returnRow = new ComparisonRow(this.game, false, false, true, true, false);
      returnRow.setLeftValues(this.stage, 1);
      LayoutTable row = new LayoutTable(this.game);
      row.c(icon).c(40.0F).f(-15.0F);
      row.o();
      row.c(returnRow).b(20.0F).h(-20.0F);
      return row;
   }

   @Override
   public final boolean canShow() {
      // The tab stays offered until saveManager.claims reports complete.
      return !this.game.saveManager.claims.isComplete();
   }

   @Override
   public final void onClaim(MissionTabPanel missiontabpanel) {
      // Pays the doubled reward with no popup or request involved: marks the key claimed, adds
      // stage << 1 coins (a stage of 50000 gives 100000), then refreshes the panel so its
      // listeners and tabs reflect the claim.
      this.game.coinShop.markClaimed(this.key);
      this.game.saveManager.wallet.addCoins(this.stage << 1);
      missiontabpanel.refreshListeners();
      missiontabpanel.refreshTabs();
   }

   @Override
   public final PopupActor buildPopup(PlayScreen dataswitchpanel, MissionTabPanel missiontabpanel, BooleanState booleanstate, PageStack pagestack) {
      PopupActor popup = new PopupActor(this.game);
      LayoutTable text = GameUtils.buildText(this.game, this.game.loader.i18n.bundle.a("dailyMissionTab-double-claim-title"), this.game.loader.i18n.bundle.a("break-line"), new h.a_2(this.game.loader.fonts.titleFont, Colors.alphaButter));
      e stack = new e(this.iconRegion);
      stack.a(ah.e);
      LayoutTable row = new LayoutTable(this.game);
      row.c(stack).c(80.0F);
      e flash = new e(this.game.loader.textures.sprites.coin);
      // 85 is half of the 170 passed when the coin is placed in returnRow below, so the origin,
      // the pivot for scaling and rotation, sits at the middle of the coin.
      flash.setOrigin(85.0F, 85.0F);
      flash.addAction(a_2.b(a_2.a(a_2.b(1.1F, 1.1F, 1.0F, Interpolation.d), a_2.b(1.0F, 1.0F, 1.0F, Interpolation.d))));
      flash.addAction(a_2.b(a_2.c(360.0F, 8.0F, Interpolation.a)));
      LayoutTable returnRow = new LayoutTable(this.game);
      returnRow.c(flash).a(170.0F, 170.0F).f(10.0F);
      ComparisonRow returnRow2 = new ComparisonRow(this.game, false, false, false, false, false);
      // Under the icon the popup shows the single amount, not the doubled one.
      returnRow2.setLeftValues(this.stage, 1);
      ComparisonRow mainActor = new ComparisonRow(this.game, false, false, false, false, false);
      mainActor.setLeftValues(this.stage << 1, 1);
      p base = new p();
      base.a(returnRow);
      base.a(row);
      LayoutTable row2 = new LayoutTable(this.game);
      row2.c(base).b(110.0F).c(120.0F).d(30.0F).h(20.0F);
      row2.o();
      row2.c(returnRow2).h(20.0F);
      LayoutTable row3 = new LayoutTable(this.game);
      HighlightButton buttonClick = new HighlightButton(this.game, HighlightButton.ClickMode.ANIMATED, this.game.loader.ui.buttonStyles.normal, this.game.loader.textures.shapes.roundedRect);
      h text2 = new h(this.game.loader.i18n.bundle.a("dailyMissionTab-button-claim"), new h.a_2(this.game.loader.fonts.buttonFont, com.badlogic.gdx.graphics.Color.a));
      // Made non-touchable so presses land on the button and reach its listener instead of being
      // taken by the text.
      text2.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      buttonClick.c(text2).g(50.0F).i(50.0F);
      // The click listener only reports the button's scale to the screen; the reward logic is
      // attached separately through the callback field set afterwards.
      buttonClick.addListener(new com.badlogic.gdx.h.a.c.e() {
         @Override
         public final void a(com.badlogic.gdx.h.a.f f1, float x, float y) {
            dataswitchpanel.onButtonClick(buttonClick.scale);
         }
      });
      // The plain claim closes the popup through ClaimAction and credits stage coins, half of the
      // doubled payout.
      buttonClick.callback = new ClaimAction(this, popup, missiontabpanel, dataswitchpanel);
      e stack2 = new AnimatedSprite(this.game.loader.textures.regions.sheet, 10);
      stack2.a(ah.d);
      HighlightButton layoutTable1 = new HighlightButton(this.game, HighlightButton.ClickMode.ANIMATED, this.game.loader.ui.buttonStyles.normal, this.game.loader.textures.shapes.pill);
      h text1 = new h(this.game.loader.i18n.bundle.a("dailyMissionTab-button-double-claim"), new h.a_2(this.game.loader.fonts.doubleFont, com.badlogic.gdx.graphics.Color.a));
      // Both the animated sprite and the label are made non-touchable so the whole pill button
      // receives the press.
      stack2.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      text1.setTouchable(com.badlogic.gdx.h.a.i.disabled);
      layoutTable1.c(stack2).b(25.0F).g(50.0F).i(10.0F);
      layoutTable1.c(text1).i(50.0F);
      layoutTable1.addListener(new com.badlogic.gdx.h.a.c.e() {
         @Override
         public final void a(com.badlogic.gdx.h.a.f f1, float x, float y) {
            dataswitchpanel.onButtonClick(layoutTable1.scale);
         }
      });
      // Nothing is credited at this point: DoubleClaimAction only registers the result callbacks
      // and starts the request, and the doubled coins come from DoubleRetryRunnable if
      // onDoubleClaim fires.
      layoutTable1.callback = new DoubleClaimAction(this, dataswitchpanel, popup, missiontabpanel, booleanstate, pagestack);
      // The same PageStack is stored by the retry callbacks and passed back into showClaim when
      // the claim is reopened.
      pagestack.addListener(layoutTable1);
      pagestack.addListener(buttonClick);
      row3.c(layoutTable1).c(60.0F).r().f();
      row3.o();
      row3.c(buttonClick).c(40.0F).r().f().d(30.0F);
      LayoutTable layout = new LayoutTable(this.game);
      layout.b(30.0F);
      layout.c(text).s().g().d(30.0F);
      layout.o();
      layout.c(row2).n().e(40.0F);
      layout.o();
      layout.c(row3).o();
      p rootStack = new p();
      rootStack.a(new e(this.game.loader.textures.particles.sparkle));
      rootStack.a(layout);
      // The claim sound is set on the popup as it is built, before the content is added.
      popup.playSfx(this.game.loader.textures.sounds.claim);
      popup.c(rootStack).n();
      return popup;
   }

   @Override
   public final boolean isClosable() {
      return true;
   }

   @Override
   public final boolean isAutoClaim() {
      return false;
   }
}
