/*
 * Defines a boss stage that fires three waves of curved bullet arms. onPrepare matches the ring
 * stage apart from the spiral scene. onStart builds a shared params object, a colour list, an
 * atlas list and pooled items. Between beginPattern and endPattern it attaches the boss and adds
 * the waves item as an action. Unless quick start is set or the intro was skipped, it also runs
 * the post, pre and idle runnables. SpiralShooter is the enemy type this stage constructs with
 * ColorScheme.PURPLE.
 */
package com.symeto.stage.spiral;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.bullet2.StyledBullet;

public final class SpiralBossAttack extends GameStage {
    private MusicVolume bulletSprite;
    private MusicVolume hitSprite;
    /**
     * Both sounds are EMPTY_SOUND, registered in addCreator and attached as handles in onPrepare.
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
        setScene(this.game.content.scenes.spiral);
        setBackgroundColor(Colors.BlueGrays.slateLight);
        this.bulletSprite = attachSound(this.shootSound);
        this.hitSprite = attachSound(this.hitSound);
        final int i = StyledBullet.ColorKind.RED;
        // unusedCounter 1 is the value SpiralShooter passes to setTier.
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
        // params is one object shared by every item here. Its colour and speed are reassigned
        // before create calls, so each create is handed whatever was last assigned; the 8 here is
        // replaced by 7 before any wave shot.
        params.speed = 8.0f;
        params.color = Color.a;
        params.layer = GameConstants.STAGE_BULLET_LAYER;
        // colorList holds green, cyan and magenta and hands them out through next(); the waves
        // item takes one entry per wave.
        final CyclicList colorList = new CyclicList();
        colorList.add(Colors.green);
        colorList.add(Colors.cyan);
        colorList.add(Colors.magenta);
        final CyclicList angleList = new CyclicList();
        angleList.add(this.game.content.atlases.enemies.fairy);
        angleList.add(this.game.content.atlases.enemies.spirit);
        angleList.add(this.game.content.atlases.enemies.orb);
        // Golden-angle spiral; the first 31 bullets are created but not spawned.
        new PooledItem() {
            private Vector2 pos = new Vector2();

            @Override
            public final void init() {
                boolean first = true;
                this.pos.a(0.0f, 0.0f);
                for (int n = 0; n < 300; n++) {
                    params.color = (Color) colorList.next();
                    AimedShot shot = SpiralBossAttack.this.game.bulletFactory.forStage(SpiralBossAttack.this.game, SpiralBossAttack.this).create(params);
                    shot.setPosition(this.pos);
                    if (first) {
                        this.pos.a(0.0f, 1.0f);
                        first = false;
                    } else {
                        this.pos.c(this.pos.c() + 1.0f);
                    }
                    if (n > 30) {
                        spawn(shot);
                    }
                    this.pos.g(137.50777f);
                }
            }
        };
        PooledItem waves = new PooledItem() {
            private Vector2 pos = new Vector2();
            private Vector2 pos2 = new Vector2();

            @Override
            public final void init() {
                for (int wave = 0; wave < 3; wave++) {
                    params.color = (Color) colorList.next();
                    for (int arm = 0; arm < 12; arm++) {
                        // Arms alternate turn direction: even arms turn by 3 per shot, odd arms by
                        // -3, so neighbouring arms bend opposite ways.
                        float turn = (float) (arm % 2 == 0 ? 3 : -3);
                        if (arm % 2 == 0) {
                            // Even arms start from a(0, 50) and odd arms from a(0, 80) with an
                            // extra g(2), so the two kinds of arm begin at different offsets.
                            this.pos.a(0.0f, 50.0f);
                            params.speed = 7.0f;
                            // The arc base is wave * 120 + 90: 90 for wave 0, 210 for wave 1 and
                            // 330 for wave 2. arcPoint is given 12 arms and 110.
                            this.pos.e(GameUtils.arcPoint(12, arm, 110.0f, wave * 120 + 90, true, Interpolation.a));
                        } else {
                            params.speed = 7.0f;
                            this.pos.a(0.0f, 80.0f);
                            this.pos.e(GameUtils.arcPoint(12, arm, 110.0f, wave * 120 + 90, true, Interpolation.a));
                            this.pos.g(2.0f);
                        }
                        // Thirty shots per arm, twelve arms per wave and three waves make 1080
                        // shots per init.
                        for (int n = 0; n < 30; n++) {
                            AimedShot shot = SpiralBossAttack.this.game.bulletFactory.forStage(SpiralBossAttack.this.game, SpiralBossAttack.this).create(params);
                            shot.setPosition(this.pos);
                            spawn(shot);
                            // Each shot advances c() by 15 and applies g(turn), so the 30 shots of
                            // an arm step along while bending by 3 or -3 each time.
                            this.pos.c(this.pos.c() + 15.0f);
                            this.pos.g(turn);
                        }
                    }
                }
            }
        };
        new PooledItem() {
            private Vector2 pos = new Vector2();
            private int count = 3;

            @Override
            public final void init() {
                this.pos.a(0.0f, 25.0f);
                for (int n = 0; n < this.count; n++) {
                    SpiralShooter shooter = new SpiralShooter(SpiralBossAttack.this.game, SpiralBossAttack.this);
                    shooter.launch(ColorScheme.PURPLE, (AtlasHolder) angleList.next());
                    shooter.setPosition(this.pos);
                    shooter.setRotation(this.pos.g());
                    spawn(shooter);
                    this.pos.g(120.0f);
                }
            }
        };
        beginPattern();
        this.spriteFactory.boss.attach(this, this.bulletSprite);
        addAction(this.content.tasks.wrap(waves));
        // The intro runnables run only when neither GameConstants.QUICK_START nor introSkipped is
        // set, and in either case inside beginPattern and endPattern.
        if (!(GameConstants.QUICK_START || introSkipped)) {
            runPostRunnables();
            runPreRunnables();
            runIdleRunnables();
        }
        endPattern();
    }
}
