package com.symeto.bossattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameScreen;
import com.symeto.bullet2.FollowerBullet;

final class BossSpells$6 extends Handler {
   private BossSpells boss;
   private BooleanState flag;
   private GameScreen screen;
   private GameStage stage;
   private CharacterDef charDef;
   private int index;
   private Runnable onFinish;
   private Runnable onCancel;
   private a_2 actions;

   BossSpells$6(
      BossSpells boss, BooleanState flag, GameScreen screen, GameStage stage, CharacterDef charDef, int index, Runnable onFinish, Runnable onCancel, a_2 actions
   ) {
      this.boss = boss;
      this.flag = flag;
      this.screen = screen;
      this.stage = stage;
      this.charDef = charDef;
      this.index = index;
      this.onFinish = onFinish;
      this.onCancel = onCancel;
      this.actions = actions;
   }

   @Override
   public final void handle() {
      // Clearing the flag first stops the fans in BossSpells$11 and $12, and lets the BossSpells$2
      // fan fire.
      this.flag.setEnabled(false);
      SpellBoss spell = new SpellBoss(
         this.screen, this.stage, this.charDef, this.boss, this.charDef.spriteSet.bottom, this.index, this.boss, this.onFinish, this.onCancel
      );
      // The two followers mirror each other on the left and right play-field edges with opposite
      // 3.0 and -3.0 values. Both are set to normal speed and half size below.
      FollowerBullet left = new FollowerBullet(this.screen, this.stage, spell, Color.h, this.screen.loader.playField.left, 120.0F, 3.0F);
      FollowerBullet right = new FollowerBullet(this.screen, this.stage, spell, Color.h, this.screen.loader.playField.right, 120.0F, -3.0F);
      left.speedScale = 1.0F;
      right.speedScale = 1.0F;
      left.sizeScale = 0.5F;
      right.sizeScale = 0.5F;
      this.boss.addAction(this.boss.spawnRegistry.chain.attach(left));
      this.boss.addAction(this.boss.spawnRegistry.chain.attach(right));
      spell.activateIfMatch(this.boss.target);
      this.boss.addAction(this.boss.spawnRegistry.cluster.create(this.stage, this.screen.loader.stageConfig.theme.glowColor));
      this.boss.addAction(this.boss.spawnRegistry.chain.attach(spell));
      // The spell goes under the boss's parent, not the boss, and is recorded in actions last.
      this.boss.parent.addChild(spell);
      this.actions.a(spell);
   }
}
