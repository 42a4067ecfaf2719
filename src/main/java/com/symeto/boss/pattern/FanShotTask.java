/*
 * Creates one Bullet2 that moves to the boss, waits fanDelay frames and then follows it, and hangs
 * up to four FanShooters off that bullet. Each shooter and its head run timed sequences; the
 * shooter's last action carries FanShotHit, which records the shooter in the spawnedBullets set
 * shared with WaveBurstTask.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;

final class FanShotTask extends PooledItem {

    private BossSpellSequence boss;
    private GameScreen screen;
    private GameStage stage;
    private int fanCount;
    private int fanDelay = 30;
    private int fanRest = 60;
    final TimedSet spawnedBullets;

    FanShotTask(BossSpellSequence boss, GameScreen screen, GameStage stage, int fanCount, TimedSet spawnedBullets) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.fanCount = fanCount;
        this.spawnedBullets = spawnedBullets;
    }

    @Override
    public final void init() {
        Bullet2 bullet = screen.scoreBoard.createBullet(screen, stage);
        bullet.setWorldPosition(boss.worldPosition);

        bullet.beginSequence();
        bullet.addAction(boss.actionBuilders.moveBuilder.moveTo(bullet, boss));
        bullet.waitFrames(fanDelay);
        bullet.addAction(boss.actionBuilders.moveBuilder.followTarget(bullet, boss));
        bullet.endSequence();
        boss.addAction(bullet);
        bullet.spawnEffects();
        accept(bullet);

        // fanCount chooses how many shooters to add: 0 or less gives none, 1 to 3 give that many,
        // and 4 or more give four; each second shooter of a pair repeats the one before with its
        // first two numbers negated.
        if (fanCount > 0) {
            spawnFanShooter(bullet, 360, 70, 0);
        }
        if (fanCount >= 2) {
            spawnFanShooter(bullet, -360, -70, 0);
        }
        if (fanCount >= 3) {
            spawnFanShooter(bullet, 360, 35, -60);
        }
        if (fanCount >= 4) {
            spawnFanShooter(bullet, -360, -35, -60);
        }
    }

    /**
     * Builds one shooter parented to bullet at offset (0, 15); targetAngle goes to the head's
     * move, while missileTime and startAngle go to the shooter's own moveTo.
     */
    private void spawnFanShooter(Bullet2 bullet, int targetAngle, int missileTime, int startAngle) {
        FanShooter shooter = new FanShooter(screen, stage);
        shooter.disableInheritRotation();
        shooter.setParent(bullet);
        shooter.setPosition(0.0f, 15.0f);
        shooter.head.beginSequence();
        shooter.head.waitFrames(fanDelay);
        shooter.head.addAction(boss.actionBuilders.moveBuilder.build(shooter.head, targetAngle, 60, Interpolation.f));
        shooter.head.endSequence();
        shooter.head.beginSequence();
        // The 90-frame wait equals the default fanDelay of 30 plus the 60-frame move above; it is
        // a literal, so it does not change along with fanDelay.
        shooter.head.waitFrames(30 + 60);
        shooter.head.addAction(boss.actionBuilders.resetBuilder.build(shooter.head, 50.0f, 20, Interpolation.a));
        shooter.head.waitFrames(20);
        shooter.head.addAction(boss.actionBuilders.resetBuilder.build(shooter.head));
        shooter.head.endSequence();
        shooter.beginSequence();
        shooter.waitFrames(fanDelay);
        shooter.addAction(boss.actionBuilders.moveBuilder.moveTo(shooter, missileTime, startAngle, 60, Interpolation.f));
        shooter.waitFrames(60);
        // Comes after a fanDelay wait, the 60-frame moveTo and a 60-frame wait, and gives
        // FanShotHit this task and the shooter it must record.
        shooter.addAction(boss.actionBuilders.moveBuilder.build(shooter, new FanShotHit(this, shooter), false));
        shooter.endSequence();
        shooter.spawnEffects();
        accept(shooter);
    }
}
