/*
 * Defines a boss stage that fires eight rings of thirty shots. addCreator registers both sounds
 * with the stage data. onPrepare sets frame delta, scene, background, sound handles, tier counter
 * and cue. onStart refreshes characters and builds a pooled item that spawns the rings. Between
 * beginPattern and endPattern it attaches the boss and adds the ring item as an action. Unless
 * quick start is set or the intro was skipped, it also runs the post, pre and idle runnables in
 * that order.
 */
package com.symeto.stage.ring;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.bullet2.StyledBullet;

public final class RingBossAttack extends GameStage {
    private MusicVolume bulletSprite;
    private MusicVolume hitSprite;
    /**
     * Both sounds are GameConstants.EMPTY_SOUND; addCreator registers them and onPrepare turns
     * them into the two MusicVolume handles.
     */
    private final NamedAlpha shootSound = GameConstants.EMPTY_SOUND;
    private final NamedAlpha hitSound = GameConstants.EMPTY_SOUND;

    @Override
    public final void addCreator(GameAssets assets) {
        assets.stageData.register(this.hitSound);
        assets.stageData.register(this.shootSound);
    }

    @Override
    public final void onPrepare() {
        this.frameDelta = 1.0f;
        setScene(this.game.content.scenes.ring);
        setBackgroundColor(Colors.BlueGrays.slateLight);
        this.bulletSprite = attachSound(this.shootSound);
        this.hitSprite = attachSound(this.hitSound);
        final int i = StyledBullet.ColorKind.RED;
        // Enemies pass stage.unusedCounter to setTier, so 1 here is the tier any enemy reading it
        // receives.
        this.unusedCounter = 1;
        this.ready = true;
        this.delay = 0.4f;
        this.previousSpell = this.game.content.cues.defaultCue;
        setCue(this.game.content.cues.bossCue, 35);
    }

    @Override
    public final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        final AimedParams params = new AimedParams();
        // Speed 12 is overwritten with 7 at the start of every ring, before any shot is created.
        params.speed = 12.0f;
        params.color = Colors.green;
        params.layer = GameConstants.STAGE_BULLET_LAYER;
        final CyclicList angleList = new CyclicList();
        angleList.add(this.game.content.atlases.enemies.fairy);
        angleList.add(this.game.content.atlases.enemies.spirit);
        angleList.add(this.game.content.atlases.enemies.orb);
        PooledItem rings = new PooledItem() {
            private Vector2 pos = new Vector2();

            @Override
            public final void init() {
                for (int ring = 0; ring < 8; ring++) {
                    // pos is reset with a(0, 50) and then e(...) with this ring's arcPoint, so no
                    // ring carries position from the previous one.
                    this.pos.a(0.0f, 50.0f);
                    params.speed = 7.0f;
                    this.pos.e(GameUtils.arcPoint(8, ring, 50.0f, 210.0f, true, Interpolation.a));
                    for (int n = 0; n < 30; n++) {
                        AimedShot shot = RingBossAttack.this.game.bulletFactory.forStage(RingBossAttack.this.game, RingBossAttack.this).create(params);
                        shot.setPosition(this.pos);
                        shot.setSpeedRamp(150.0f, 50.0f);
                        spawn(shot);
                        // c() grows by 30 after each shot, stepping the 30 shots of a ring apart;
                        // 8 rings give 240 shots per init.
                        this.pos.c(this.pos.c() + 30.0f);
                        this.pos.g(0.0f);
                    }
                }
            }
        };
        beginPattern();
        this.spriteFactory.boss.attach(this, this.bulletSprite);
        addAction(this.content.tasks.wrap(rings));
        if (!(GameConstants.QUICK_START || introSkipped)) {
            runPostRunnables();
            runPreRunnables();
            runIdleRunnables();
        }
        endPattern();
    }
}
