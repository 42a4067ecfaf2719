/*
 * Boss fight script whose constructor lays out the whole encounter. It sets up the hitbox and
 * sprite, moves in, shows the optional intro text and dialogue, then starts the fight and music,
 * runs three phases, and ends with a closing spell card. Each phase builds its pattern objects
 * from the BossStage2$N classes, puts them in a DeferredCalls sequence inside a RandomScheduler,
 * and queues that scheduler, along with followers and guides, inside a beginGroup/endGroup block
 * after startPhase. nextPhase separates the phases, and the third phase ends on startPhaseUntil
 * with a flag that its sweep's clamp condition also reads. The calls play in the order they are
 * written.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.conditions.OrCondition;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.BulletCopier;
import com.symeto.bullet2.FollowerBullet;

@SuppressWarnings("unused")
public final class BossStage2 extends SpellCardAttack {

    /**
     * The boss colour is set in the constructor and copied into tintColor, which the sweeps
     * capture and pass to blocks.end.
     */
    private int bulletColor;
    /** Scratch point the scatter rows lay each spell's start out in. */
    final Vector2 tmpPosition = new Vector2();

    public BossStage2(GameScreen gameScreen, GameStage stage) {
        super(gameScreen, stage);
        // The hitbox is created for this boss, given radius 20, and applied before restart and the
        // sprite setup.
        Circle circle = gameScreen.gameStateLoader.hitboxFactory.createFor(this);
        circle.radius = 20.0F;
        setHitbox(circle);
        applyHitbox();
        restart();
        setSprite(assets.portraits.boss.idle);
        setBaseSpeed(5.0F);
        hoverHeight = 40.0F;
        bulletColor = GameConstants.BOSS_COLOR;
        tintColor = bulletColor;
        canCollide = false;
        isBoss = true;

        // The flash happens only when the stage asks for it, before the entry move.
        if (stage.flashOnStart) {
            flashColor(Colors.white, 40.0F);
        }

        {
            moveIn(40.0F, stage.entryPoint, Easing.ENTRY, 5.0F);
        }

        // The intro text and the dialogue are each optional, and waitUntilDone is called only
        // after the ones that are present.
        if (stage.introText != null) {
            showMessage(stage.introText, 30.0F);
            waitUntilDone();
        }
        if (stage.dialogue != null) {
            playDialogue(stage.dialogue, stage.dialogueSide);
            waitUntilDone();
        }

        fadeTint(Colors.white, Interpolation.f);
        beginFight();
        playMusic(stage.music.bossTheme);
        // invulnerable is cleared only after the entry, the intro, the dialogue, beginFight and
        // the music.
        invulnerable = false;

        // ── First phase ────────────────────────────────────────────────────
        ColorScheme palN = ColorScheme.PALETTE_N;
        ColorScheme palJ = ColorScheme.PALETTE_J;
        ColorScheme palH2 = ColorScheme.PALETTE_H2;
        ColorScheme palG = ColorScheme.PALETTE_G;

        // one column per 100 units of arena width
        int burstCount = (int) Math.round(
                Math.floor(stage.arena.width / 100.0F));
        // The span is 99 per column; for example, a 450-wide arena gives 4 columns and a span of
        // 396, running from -198 to 198 at 300.
        float burstXOffset = burstCount * 99.0F;
        Vector2 burstStart = new Vector2(-burstXOffset / 2.0F, 300.0F);
        Vector2 burstEnd   = new Vector2( burstXOffset / 2.0F, 300.0F);
        BossStage2$1 burstLayer =
                new BossStage2$1(this, gameScreen,
                        burstCount, burstStart, burstEnd, stage, palN);
        // This wraps the row pattern for a single activation per run, as BossStage2$12 does.
        BossStage2$12 repeatBurstLayer = new BossStage2$12(this, burstLayer);

        SpellCardEffects.BlockStyle sweepStyle =
                new SpellCardEffects.BlockStyle(effects.blocks.sprite);
        sweepStyle.startSize = 150;
        // edge is the flag that columnSweep flips before and after its move and block effect.
        BooleanState edge = new BooleanState(false);
        // The same rectangle is sampled for every columnSweep run.
        RectGenerator sweepRect = stage.spriteSet.rect(100.0F, 100.0F, 200.0F);
        BossStage2$15 columnSweep =
                new BossStage2$15(this, gameScreen, sweepRect, edge, sweepStyle);

        AimedShot.AimedParams shotArcBlue = new AimedShot.AimedParams();
        shotArcBlue.speed       = 10.0F;
        shotArcBlue.color       = palJ.glow;
        shotArcBlue.layer       = GameConstants.ARC_SHOT_TYPE;
        BossStage2$16 arcShot =
                new BossStage2$16(this, shotArcBlue, palJ, palH2, gameScreen, stage);
        // A repeatArc run activates the arc pattern 50 times, which is one full tick cycle of
        // BossStage2$16.
        BossStage2$17 repeatArc =
                new BossStage2$17(this, arcShot);

        RingEffect.Options ringOptions = new RingEffect.Options();
        ringOptions.size     = 25.0F;
        ringOptions.tint     = palJ.glow;
        ringOptions.lifetime = GameConstants.FLOWER_RING_TYPE;
        ringOptions.count    = 20;
        ringOptions.angle    = 0.8F;
        BossStage2$18 radialFlower =
                new BossStage2$18(this, gameScreen, stage, ringOptions);
        BossStage2$19 repeatRadial =
                new BossStage2$19(this, radialFlower);

        AimedShot.AimedParams shotGreen = new AimedShot.AimedParams();
        shotGreen.speed       = 10.0F;
        shotGreen.color       = palG.glow;
        shotGreen.layer       = GameConstants.COLUMN_SHOT_TYPE;
        // This is the area from which copierSweep samples its boss positions, ten per run.
        RectGenerator shotSource = stage.spriteSet.rect(10.0F, 10.0F, 200.0F);
        BossStage2$20 spiralShot =
                new BossStage2$20(this, gameScreen, stage, shotGreen, palG);
        BulletCopier bulletCopier = new BulletCopier(gameScreen, stage, palG.glow, this);
        // copierSweep activates spiralShot once after each move and copy emission.
        BossStage2$21 copierSweep =
                new BossStage2$21(this, gameScreen, shotSource, bulletCopier, spiralShot);

        // Phase-one order: sweep, arc run, option 20, sweep, arc run, option 30, copier sweep,
        // option 20, radial run, option 30.
        DeferredCalls attack1Seq = new DeferredCalls(this);
        attack1Seq.queue(columnSweep);
        attack1Seq.queue(repeatArc);
        attack1Seq.queueOption(20);
        attack1Seq.queue(columnSweep);
        attack1Seq.queue(repeatArc);
        attack1Seq.queueOption(30);
        attack1Seq.queue(copierSweep);
        attack1Seq.queueOption(20);
        attack1Seq.queue(repeatRadial);
        attack1Seq.queueOption(30);

        RandomScheduler attack1Scheduler =
                new RandomScheduler(gameScreen.inputHandler, false);
        // The first-phase scheduler holds only this sequence, with no fixed slot.
        attack1Scheduler.add(attack1Seq);

        FollowerBullet boltBlue      = new FollowerBullet(gameScreen, stage, this, palN.glow, gameScreen.loader.sprites.spark, -1.0F);
        FollowerBullet boltWhite     = new FollowerBullet(gameScreen, stage, this, palN.glow, gameScreen.loader.sprites.wisp, -2.0F);
        FollowerBullet boltWhiteAlt  = new FollowerBullet(gameScreen, stage, this, palN.glow, gameScreen.loader.sprites.petal,   2.0F);
        // All three followers use setFollow(0.9F, 100), while the third-phase bolts use 30.
        // boltBlue gets SizeScale 0.05F and the other two get speedFraction 0.1F.
        boltBlue.setFollow(0.9F, 100);
        boltBlue.SizeScale = 0.05F;
        boltWhite.speedFraction = 0.1F;
        boltWhite.setFollow(0.9F, 100);
        boltWhiteAlt.speedFraction = 0.1F;
        boltWhiteAlt.setFollow(0.9F, 100);

        startPhase(3000, 10000);
        beginGroup();
        // The followers are attached and the guides shown before the scheduler is queued, all in
        // the same group as the alignment.
        addAction(actions.spawning.attachFollower(boltBlue));
        addAction(actions.spawning.attachFollower(boltWhite));
        addAction(actions.spawning.attachFollower(boltWhiteAlt));
        effects.guides.show(this);
        addAction(actions.flow.runScheduler(this, attack1Scheduler));
        addAction(actions.visuals.alignTo(this, Direction.BOTTOM));
        endGroup();

        // ── Second phase ───────────────────────────────────────────────────
        nextPhase();

        ColorScheme palN2 = ColorScheme.PALETTE_N;
        AimedShot.AimedParams shotTealSlow = new AimedShot.AimedParams();
        shotTealSlow.speed       = 12.0F;
        shotTealSlow.color       = ColorScheme.PALETTE_T.glow;
        shotTealSlow.layer       = GameConstants.ROUND_SHOT_TYPE;
        // shotHotRed moves at 23 against shotTealSlow's 12 and becomes the second style of the
        // alternating ring in BossStage2$2.
        AimedShot.AimedParams shotHotRed = new AimedShot.AimedParams();
        shotHotRed.speed       = 23.0F;
        shotHotRed.color       = ColorScheme.PALETTE_U.glow;
        shotHotRed.layer       = GameConstants.ROUND_SHOT_TYPE;

        BossStage2$2 doorSpiral =
                new BossStage2$2(this, shotTealSlow, shotHotRed, gameScreen, stage);
        BossStage2$3 repeatDoorSpiral =
                new BossStage2$3(this, doorSpiral);
        BossStage2$4 teardropSweep =
                new BossStage2$4(this, gameScreen, stage, palN2);
        BossStage2$5 repeatTeardrop =
                new BossStage2$5(this, teardropSweep);

        // This sequence holds only the 30-activation ring run and option 300; the repeating
        // teardrop sits at slot 0 of the scheduler instead.
        DeferredCalls attack2Seq = new DeferredCalls(this);
        attack2Seq.queue(repeatDoorSpiral);
        attack2Seq.queueOption(300);

        RandomScheduler attack2Scheduler =
                new RandomScheduler(gameScreen.inputHandler, false);
        attack2Scheduler.putAt(0, repeatTeardrop);
        attack2Scheduler.add(attack2Seq);

        startPhase(3000, 10000);
        beginGroup();
        // The guide shows the stage timing range 0 to 25 in cornflower blue; the third phase
        // repeats the same call.
        effects.guides.showRange(this, stage, stage.timing.range(0, 25), Colors.cornflowerBlue);
        addAction(actions.flow.runScheduler(this, attack2Scheduler));
        addAction(actions.visuals.alignTo(this, Direction.BOTTOM));
        endGroup();

        // ── Third phase ────────────────────────────────────────────────────
        nextPhase();

        ColorScheme palN3 = ColorScheme.PALETTE_N;
        ColorScheme palG2 = ColorScheme.PALETTE_G2;
        ColorScheme palD  = ColorScheme.PALETTE_D;
        ColorScheme palH2_2 = ColorScheme.PALETTE_H2;
        ColorScheme palJ3  = ColorScheme.PALETTE_J;
        ColorScheme palV  = ColorScheme.PALETTE_V;

        // BossStage2$7 takes two of these four schemes each time its step returns to 0.
        CyclicList<ColorScheme> attack3ColorList = new CyclicList<>();
        attack3ColorList.add(palN3);
        attack3ColorList.add(palG2);
        attack3ColorList.add(palD);
        attack3ColorList.add(palH2_2);

        // This flag is shared by sweep2Cond and startPhaseUntil, so the sweep's clamp and the
        // phase's end condition both read it.
        BooleanState attack3CycleFlag = new BooleanState(false);

        BossStage2$6 colorBoltLeft =
                new BossStage2$6(this, gameScreen, stage, palN3, palG2);
        AimedShot.AimedParams lightBlueRing = new AimedShot.AimedParams();
        lightBlueRing.speed       = 10.0F;
        lightBlueRing.color       = palJ3.glow;
        lightBlueRing.layer       = GameConstants.ROUND_SHOT_TYPE;
        lightBlueRing.aimed       = false;
        // lightBlueBurst is built from lightBlueRing, and BossStage2$7 then rewrites the speed of
        // both on every call.
        AimedShot.AimedParams lightBlueBurst = new AimedShot.AimedParams(lightBlueRing);
        BossStage2$7 containerRing =
                new BossStage2$7(this, gameScreen, attack3ColorList,
                        lightBlueRing, stage, lightBlueBurst);
        // The bolts fire once, then the container ring is activated 20 times with eased waits.
        BossStage2$8 flowerComboBig =
                new BossStage2$8(this, colorBoltLeft, containerRing);

        RingEffect.Options ringOptions2 = new RingEffect.Options();
        ringOptions2.size     = 10.0F;
        ringOptions2.tint     = palV.glow;
        ringOptions2.lifetime = GameConstants.STAR_RING_TYPE;
        ringOptions2.count    = 0;
        ringOptions2.angle    = 0.0F;
        BossStage2$9 singleBullets =
                new BossStage2$9(this, gameScreen, stage, ringOptions2);
        BossStage2$10 repeatSingles =
                new BossStage2$10(this, singleBullets);

        SpellCardEffects.BlockStyle sweepStyle2 =
                new SpellCardEffects.BlockStyle(effects.blocks.sprite);
        sweepStyle2.startSize = 150;
        BooleanState edge2 = new BooleanState(false);

        // The clamp in sweepRight ends when either edge2 or attack3CycleFlag holds.
        OrCondition sweep2Cond = new OrCondition(edge2, attack3CycleFlag);
        BossStage2$11 sweepRight =
                new BossStage2$11(this, gameScreen, stage, edge2, sweepStyle2, sweep2Cond);

        BossStage2$13 burstCate =
                new BossStage2$13(this);

        // Phase-three order: charge call, option 50, sweep, single-ring activation, bolt-and-ring
        // combo, option 30; the burstCate pulses sit at slot 0.
        DeferredCalls attack3Seq = new DeferredCalls(this);
        attack3Seq.queueCall(spawners.animations.charge(this, stage, palN3.glow, 40));
        attack3Seq.queueOption(50);
        attack3Seq.queue(sweepRight);
        attack3Seq.queue(repeatSingles);
        attack3Seq.queue(flowerComboBig);
        attack3Seq.queueOption(30);

        RandomScheduler attack3Scheduler =
                new RandomScheduler(gameScreen.inputHandler, false);
        attack3Scheduler.putAt(0, burstCate);
        attack3Scheduler.add(attack3Seq);

        FollowerBullet convergeBolt1 = new FollowerBullet(gameScreen, stage, this, palN3.glow, gameScreen.loader.sprites.petal, 3.0F);
        FollowerBullet convergeBolt2 = new FollowerBullet(gameScreen, stage, this, palN3.glow, gameScreen.loader.sprites.wisp, 3.0F);
        convergeBolt1.setFollow(0.9F, 30);
        convergeBolt2.setFollow(0.9F, 30);

        // Unlike the first two phases, this one passes attack3CycleFlag as a third argument.
        startPhaseUntil(3000, 10000, attack3CycleFlag);
        beginGroup();
        addAction(actions.spawning.attachFollower(convergeBolt1));
        addAction(actions.spawning.attachFollower(convergeBolt2));
        effects.guides.showRange(this, stage, stage.timing.range(0, 25), Colors.cornflowerBlue);
        addAction(actions.flow.runScheduler(this, attack3Scheduler));
        addAction(actions.visuals.alignTo(this, Direction.BOTTOM));
        endGroup();

        // ── Closing sequence ───────────────────────────────────────────────
        beginGroup();
        // This group holds only BossStage2$14, which hands the flash-and-spin step to schedule.
        addAction(actions.motion.call(new BossStage2$14(this)));
        endGroup();
        nextPhase();
        Color darkColor = Color.a;
        // setupSpellCard comes after the final nextPhase and gets the same colour for both colour
        // arguments.
        setupSpellCard(50, 1000, darkColor, darkColor,
                assets.cards.finalTitle, assets.cards.finalSubtitle);
    }
}
