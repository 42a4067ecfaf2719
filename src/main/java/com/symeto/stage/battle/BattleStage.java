/*
 * Prepares a battle stage's background, colors, readiness and 0.4 delay, then scripts the
 * encounter as one main sequence. The sequence fades in, waits, and announces the boss once the
 * field is clear. It then spawns and fights a BossPatternBuilder boss, and finishes after a
 * further clear and pause.
 */
package com.symeto.stage.battle;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.bullet2.StyledBullet;
import com.symeto.boss.pattern6.BossPatternBuilder;

public final class BattleStage extends com.symeto.SymeTo.stage.Stage {
  private String musicPath = "audio/musics/Battle1.mp3";

  @Override
  public final void onPrepare() {
    this.frameDelta = 1;
    this.showBackground(game.content.mapAssets.battleBackground);
    this.setClearColor(Colors.BlueGrays.slateDark);
    this.setBackdropColor(Colors.backdrop);

    int kind = StyledBullet.ColorKind.BLUE;
    this.unusedCounter = 3;

    this.ready = true;
    this.delay = 0.4f;
  }

  @Override
  public final void onStart() {
    this.advanceCharacter();
    this.initCharacterCallbacks();
    this.updateCharacters();

    final BossPatternBuilder boss = new BossPatternBuilder(game, this);

    beginMainSequence();
    // Every scene action below must sit between beginMainSequence and endMainSequence to be part
    // of the script.
    addAction(actions.scene.fadeIn(this, 3.0F, 100, Interpolation.e));


    waitFrames(300);
    // Fixed frame waits and waitForClear are combined, so the announcement needs both the
    // 300-frame pause and a cleared field.
    waitForClear();
    addAction(actions.scene.announceBoss(this));

    waitFrames(300);

    addAction(actions.bosses.spawn(boss));
    addAction(actions.scene.fightBoss(this, boss));
    waitFrames(30);
    waitForClear();
    waitFrames(250);
    addAction(actions.scene.finish(this));

    endMainSequence();
  }

  /**
   * This stage registers no stage data with the assets.
   */
  @Override
  public final void addCreator(GameAssets assets) {}
}
