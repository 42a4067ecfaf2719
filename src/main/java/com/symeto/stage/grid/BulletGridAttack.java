/*
 * Builds a 10 by 10 grid of static cell bullets under one root from the score board, each cell
 * owning two laser shooters that it switches on and off in a loop. createGrid returns the root
 * first, followed by the 100 cells. Every cell repeats: wave tween, enable both shooters, wait,
 * spiral tween, disable them, wait.
 */
package com.symeto.stage.grid;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.bullet.factory.BulletFactory2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BulletGridAttack extends Bullet {

  private static int cellWidth = 33;
  private static int cellHeight = 27;

  private GridShot leftShooter;
  private GridShot rightShooter;

  /**
   * Private, so cells come only from createGrid; both shooters start inactive and static with
   * their fire actions already queued, and the cell's loop toggles them.
   */
  private BulletGridAttack(final GameScreen screen, final GameStage stage) {
    super(screen, stage);

    markStatic();
    setAnimation(screen.loader.cells.animation, true);
    setSprite(screen.loader.cells.sprite);
    advance(3.f);
    drawLayer = GameConstants.GRID_LAYER;

    // The left shooter gets team 1 and the right shooter team 100, each with its own bullet kind.
    this.leftShooter = new GridShot(screen, stage, BulletKind.PRIMARY, 1);
    this.leftShooter.setPosition(0.0f, 0.0f);
    this.leftShooter.setParent(this);
    this.leftShooter.active = false;
    this.leftShooter.markStatic();

    this.rightShooter = new GridShot(screen, stage, BulletKind.SECONDARY, 100);
    this.rightShooter.setPosition(0.0f, 0.0f);
    this.rightShooter.setParent(this);
    this.rightShooter.active = false;
    this.rightShooter.markStatic();

    addAction(effects.shots.fire(leftShooter));
    addAction(effects.shots.fire(rightShooter));
  }

  public static a_2<Bullet2> createGrid(final GameScreen screen, final GameStage stage) {
    final int numColumns = 10;
    final int numRows = 10;

    final a_2<Bullet2> output = new a_2<>();

    final Bullet2 root = screen.scoreBoard.create(screen, stage);
    root.addAction(screen.stageRunner.motion.follow(root));
    // The width is cellHeight times numColumns: 27 * 10 = 270.
    root.setBounds(cellHeight * numColumns, 4);
    output.a(root);

    // Centres the grid on the root: nextX = 33 * -10 / 2 = -165 and nextY = 27 * -10 / 2 = -135.
    float nextX = cellWidth * -numColumns / 2;
    float nextY = cellHeight * -numRows / 2;

    for (int roll = 0; roll < numColumns; ++roll) {
      for (int column = 0; column < numRows; ++column) {
        final BulletGridAttack b = new BulletGridAttack(screen, stage);
        // Integer halves (33 / 2 = 16, 27 / 2 = 13) place each cell's centre; column 0 sits at x =
        // -149 and column 9 at x = 148.
        b.setPosition(nextX + cellWidth / 2 + (cellWidth * column), nextY + cellHeight / 2 + (cellHeight * roll));
        b.setParent(root);
        b.beginLoop();

        final Interpolation.l waveAngle = Interpolation.k_2;
        // Tween objects come from pools and are filled in field by field before being added.
        final BulletFactory2.WaveSpiralBullet waveShot = b.actions.tweens.waveSpiralPool.obtain();
        waveShot.world = b.actions.tweens.world;
        waveShot.target = b;
        waveShot.duration = 10;
        waveShot.interpolation = waveAngle;
        b.addAction(waveShot);

        b.delay(5);

        b.addAction(b.actions.toggles.setEnabled(b.rightShooter, true));
        b.addAction(b.actions.toggles.setEnabled(b.leftShooter, true));

        b.delay(5);
        // After the wave the delays total 5 + 5 + 60, and after the spiral the same again, so one
        // cycle takes 140 units.
        b.delay(60);

        final Interpolation.k spiralAngle = Interpolation.j;
        final BulletFactory2.SpiralBullet spiralShot = b.actions.tweens.spiralPool.obtain();
        spiralShot.world = b.actions.tweens.world;
        spiralShot.target = b;
        spiralShot.duration = 10;
        spiralShot.interpolation = spiralAngle;
        b.addAction(spiralShot);

        b.delay(5);

        b.addAction(b.actions.toggles.setEnabled(b.rightShooter, false));
        b.addAction(b.actions.toggles.setEnabled(b.leftShooter, false));

        b.delay(5);
        b.delay(60);

        b.endLoop();

        output.a(b);

      }
    }

    return output;

  }
}
