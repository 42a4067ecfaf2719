/*
 * Builds a three-phase boss spell card entirely in the constructor and leaves later behaviour to
 * the helper tasks in this package. Every phase follows the same order: build shot and spell
 * parameter objects and tasks, queue a charge-up telegraph carrying a task into a DeferredCalls,
 * put that into a RandomScheduler, then call setPhaseTime, newPhase, the background pattern,
 * addAction with the scheduler, closePhase and advancePhase. Phase one runs RadialPatternTask.
 * Phase two links DownwardShotTask, HomingBulletAttack and TargetedShotAttack through two shared
 * a_2 objects and two BooleanState gates. Phase three fires RingBarrageAttack, and the defeat
 * effect is set last.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;

public final class BossStage extends SpellCardAttack
{
  private ColorScheme bulletColorL;
  /**
   * Left package-private, unlike the other colour fields, because RadialPatternTask reads
   * owner.bulletColorK when it starts its own charge-up.
   */
  ColorScheme bulletColorK;
  private ColorScheme bulletColorJ;
  /**
   * The second set starts with the same palettes as the first; bulletColorK2 tints phase two's
   * downward-shot telegraph and bulletColorJ2 colours all of phase three, so changing them
   * recolours only those.
   */
  private ColorScheme bulletColorL2;
  private ColorScheme bulletColorK2;
  private ColorScheme bulletColorJ2;
  /**
   * Read once, into bulletSpeed, further down in this constructor.
   */
  private int baseBulletSpeed;

  public BossStage(final GameScreen gameScreen, final GameStage gameStage)
  {
    super(gameScreen, gameStage);
    this.bulletColorL = ColorScheme.PALETTE_L;
    this.bulletColorK = ColorScheme.PALETTE_K;
    this.bulletColorJ = ColorScheme.PALETTE_J;
    this.bulletColorL2 = ColorScheme.PALETTE_L;
    this.bulletColorK2 = ColorScheme.PALETTE_K;
    this.bulletColorJ2 = ColorScheme.PALETTE_J;
    this.baseBulletSpeed = GameConstants.BOSS_BULLET_SPEED;
    // The hitbox Circle is obtained from the loader's pool for this boss and gets radius 15 before
    // it is handed to setHitbox.
    final Circle circle = gameScreen.gameStateLoader.circlePool.obtain(this);
    circle.radius = 15.0f;
    setHitbox(circle);
    this.prepareStats();
    this.prepareMotion();
    this.setSprite(this.assets.sprites.boss.main);
    this.setMoveSpeed(5.0f);
    this.spawnHeight = 40.0f;
    this.bulletSpeed = this.baseBulletSpeed;
    this.damageable = false;
    this.bossMode = true;

    // The white flash is only played when the stage reports ready.
    if (gameStage.ready)
    {
      this.flash(Colors.white, 40.0F);
    }

    this.moveIn(40.0F, gameStage.delay, Easing.SMOOTH, 5.0f);

    // Both spell hooks are guarded by null checks, and each refreshes the HUD only when it
    // actually changed something; the current spell is set together with its spellTurns count.
    if (gameStage.previousSpell != null)
    {
      this.announce(gameStage.previousSpell, 30.0f);
      this.updateHud();
    }

    if (gameStage.currentSpell != null)
    {
      this.setSpell(gameStage.currentSpell, gameStage.spellTurns);
      this.updateHud();
    }

    this.fadeTo(Colors.white, Interpolation.f);
    this.begin();

    // aimedParams is the phase-one template: speed 10 on the front layer. aimedParams1 (K glow)
    // and aimedParams2 (L glow) are built from it with only the colour reassigned, and they become
    // RadialPatternTask's two alternating shot styles.
    final AimedShot.AimedParams aimedParams = new AimedShot.AimedParams();
    aimedParams.speed = 10.0F;
    aimedParams.color = this.bulletColorL.glow;
    aimedParams.layer = GameConstants.LAYER_FRONT;
    final AimedShot.AimedParams aimedParams1 = new AimedShot.AimedParams(aimedParams);
    aimedParams1.color = this.bulletColorK.glow;
    final AimedShot.AimedParams aimedParams2 = new AimedShot.AimedParams(aimedParams);
    aimedParams2.color = this.bulletColorL.glow;
    new AimedShot.AimedParams(aimedParams).color = this.bulletColorJ.glow;
    final SpellCardEffects.SpellParams spellParams = new SpellCardEffects.SpellParams();
    // startX and startY do not act as positions here: RadialPatternTask uses them as the column
    // and row steps of its 5 by 9 grid. For example, a 600 wide area gives 120 between columns.
    spellParams.startX = gameStage.bounds.width / 5.0F;
    spellParams.startY = gameStage.bounds.height / 9.0F;
    spellParams.width = 0.0F;
    spellParams.height = 0.0F;
    spellParams.centered = true;
    spellParams.angle = 0.0F;
    spellParams.spacing = 0.0F;
    spellParams.delay = 0;
    spellParams.extraEffect = null;
    spellParams.endDelay = 10;
    spellParams.burstLength = 1;
    spellParams.fadeIn = 20;
    spellParams.holdTime = 10;
    spellParams.fadeOut = 10;
    // Read from the template speed at this point, giving -10; a later change to aimedParams.speed
    // does not update it.
    spellParams.margin = -aimedParams.speed;
    final RadialPatternTask radialPatternTask = new RadialPatternTask(this, spellParams, aimedParams1, aimedParams2, gameStage, gameScreen);
    final DeferredCalls deferredCalls = new DeferredCalls(this);
    // The phase-one telegraph gets count 3 and RadialPatternTask as its last argument, followed by
    // queueOption(800). The RandomScheduler built on inputHandler then becomes this phase's
    // scheduled action.
    deferredCalls.queue(this.telegraphs.chargeUp.charge(this, gameStage, true, 3, AngleCache.ANGLE_270, true, gameScreen.loader.sounds.charge, this.bulletColorL, gameScreen.loader.textures.effects.ringLarge, radialPatternTask));
    deferredCalls.queueOption(800);
    final RandomScheduler randomScheduler = new RandomScheduler(gameScreen.inputHandler, false);
    randomScheduler.add(deferredCalls);
    this.setSpawn(gameStage.spawnManager.bossSpawn);
    this.autoAdvance = false;
    this.setPhaseTime(1000, 10000);
    this.newPhase();
    this.patterns.background.reset(this);
    this.addAction(this.actions.scheduler.schedule(this, randomScheduler));
    this.closePhase();
    this.advancePhase();
    // Phase-two shot styles: aimedParams3 (K glow, front layer) is shared by DownwardShotTask and
    // TargetedShotAttack. aimedParams4 (L glow, back layer) reaches HomingBulletAttack through
    // PhaseTwoTask.
    final AimedShot.AimedParams aimedParams3 = new AimedShot.AimedParams();
    aimedParams3.speed = 10.0F;
    aimedParams3.color = this.bulletColorK.glow;
    aimedParams3.layer = GameConstants.LAYER_FRONT;
    final AimedShot.AimedParams aimedParams4 = new AimedShot.AimedParams();
    aimedParams4.speed = 10.0F;
    aimedParams4.color = this.bulletColorL.glow;
    aimedParams4.layer = GameConstants.LAYER_BACK;
    // PhaseTwoTask only ever casts a copy of spellParams1 and overwrites startX, startY, width,
    // height and extraEffect on it, so the 300 starting values set here are always replaced.
    final SpellCardEffects.SpellParams spellParams1 = new SpellCardEffects.SpellParams();
    spellParams1.startX = 300.0F;
    spellParams1.startY = 300.0F;
    spellParams1.width = 0.0F;
    spellParams1.height = 0.0F;
    spellParams1.centered = false;
    spellParams1.angle = 0.5F;
    spellParams1.spacing = 0.0F;
    spellParams1.delay = 0;
    spellParams1.extraEffect = null;
    spellParams1.endDelay = 1;
    spellParams1.burstLength = 1;
    spellParams1.fadeIn = 20;
    spellParams1.holdTime = 10;
    spellParams1.fadeOut = 10;
    spellParams1.margin = -aimedParams4.speed;
    // These two a_2 objects carry shots between the phase-two tasks. DownwardShotTask and
    // TargetedShotAttack pass their new shots to downwardBullets, HomingBulletAttack iterates
    // downwardBullets and passes its children to targetedBullets, and TargetedShotAttack iterates
    // targetedBullets.
    final a_2 downwardBullets = new a_2<>();
    final a_2 targetedBullets = new a_2<>();
    final DownwardShotTask downwardShotTask = new DownwardShotTask(this, gameScreen, gameStage, aimedParams3, downwardBullets);
    final TargetedShotAttack targetedShotAttack = new TargetedShotAttack(this, targetedBullets, gameScreen, gameStage, aimedParams3, downwardBullets);
    // Both gates start false. booleanState gates SpellLaunchTask's repeater: HomingBulletAttack
    // enables it after every update and PhaseSwitchTask disables it. booleanState2 is the sweep's
    // extraEffect: PhaseTwoTask disables it before each cast and PhaseSwitchTask enables it.
    final BooleanState booleanState = new BooleanState(false);
    final BooleanState booleanState2 = new BooleanState(false);
    final SpellLaunchTask spellLaunchTask = new SpellLaunchTask(this, gameScreen, gameStage, downwardShotTask, booleanState);
    final PhaseTwoTask phaseTwoTask = new PhaseTwoTask(this, booleanState2, spellParams1, gameStage, targetedBullets, aimedParams4, gameScreen, downwardBullets, booleanState);
    final PhaseSwitchTask phaseSwitchTask = new PhaseSwitchTask(this, booleanState2, booleanState, targetedShotAttack);
    final DeferredCalls deferredCalls2 = new DeferredCalls(this);
    deferredCalls2.queue(this.telegraphs.chargeUp.charge(this, gameStage, true, 2, AngleCache.ANGLE_270, true, gameScreen.loader.sounds.charge, this.bulletColorK2, gameScreen.loader.textures.effects.ringLarge, spellLaunchTask));
    deferredCalls2.queueOption(200);
    final DeferredCalls deferredCalls3 = new DeferredCalls(this);
    // This is the only charge in this constructor called with false as its third argument; it
    // carries the sweep task.
    deferredCalls3.queue(this.telegraphs.chargeUp.charge(this, gameStage, false, 2, AngleCache.ANGLE_270, true, gameScreen.loader.sounds.charge, this.bulletColorL, gameScreen.loader.textures.effects.ringLarge, phaseTwoTask));
    deferredCalls3.queueOption(500);
    deferredCalls3.queue(this.telegraphs.chargeUp.charge(this, gameStage, true, 2, AngleCache.ANGLE_270, true, gameScreen.loader.sounds.charge, this.bulletColorK, gameScreen.loader.textures.effects.ringLarge, phaseSwitchTask));
    deferredCalls3.queueOption(200);
    final RandomScheduler randomScheduler2 = new RandomScheduler(gameScreen.inputHandler, false);
    // deferredCalls2 is put at index 0 and deferredCalls3 is added after it, so the downward-shot
    // telegraph sits ahead of the sweep and switch telegraphs in randomScheduler2.
    randomScheduler2.putAt(0, deferredCalls2);
    randomScheduler2.add(deferredCalls3);
    this.setPhaseTime(1000, 10000);
    this.newPhase();
    this.patterns.background.show(this, gameStage, gameStage.gridLayout.cell(0, 25), Colors.cornflowerBlue);
    this.addAction(this.actions.scheduler.schedule(this, randomScheduler2));
    this.closePhase();
    this.advancePhase();
    // Phase three: a single style with the J2 glow on the front layer, used for every ring shot.
    final AimedShot.AimedParams aimedParams5 = new AimedShot.AimedParams();
    aimedParams5.speed = 10.0F;
    aimedParams5.color = this.bulletColorJ2.glow;
    aimedParams5.layer = GameConstants.LAYER_FRONT;
    final RingBarrageAttack ringBarrageAttack = new RingBarrageAttack(this, gameScreen, gameStage, aimedParams5);
    final ScheduleRunTask scheduleRunTask = new ScheduleRunTask(this, ringBarrageAttack);
    final DeferredCalls deferredCalls4 = new DeferredCalls(this);
    deferredCalls4.queue(this.telegraphs.chargeUp.charge(this, gameStage, true, 1, AngleCache.ANGLE_270, true, gameScreen.loader.sounds.charge, this.bulletColorJ2, gameScreen.loader.textures.effects.ringSmall, scheduleRunTask));
    deferredCalls4.queueOption(300);
    final RandomScheduler randomScheduler3 = new RandomScheduler(gameScreen.inputHandler, false);
    randomScheduler3.add(deferredCalls4);
    // Phase three uses 10000 for both phase-time values, where the first two phases start at 1000.
    this.setPhaseTime(10000, 10000);
    this.newPhase();
    this.patterns.background.show(this, gameStage, gameStage.gridLayout.cell(0, 25), Colors.cornflowerBlue);
    this.addAction(this.actions.scheduler.schedule(this, randomScheduler3));
    this.closePhase();
    this.advancePhase();
    // The same colour is passed as both the colour and the glow argument of the defeat effect.
    final Color defeatColor = Color.a;
    this.setDefeatEffect(50, 1000, defeatColor, defeatColor, this.assets.effects.bossExplosion, this.assets.effects.bossFade);
  }

  /** The defeat sequence, as SpellCardAttack.setupSpellCard sets it up. */
  public final void setDefeatEffect(int power, int damage, Color color, Color glow, com.symeto.SymeTo.sound.SpritePool back, com.symeto.SymeTo.sound.SpritePool front) {
    this.setupSpellCard(power, damage, color, glow, back, front);
  }
}
