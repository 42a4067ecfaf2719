package com.symeto.SymeTo.enemy.attack;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.n;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Replay.ReplayIntReader;
import com.symeto.SymeTo.Replay.ReplayWriterState;
import com.symeto.SymeTo.Replay.ReplayFlagReader;
import com.symeto.SymeTo.Replay.ReplayPositionWriter;
import com.symeto.SymeTo.Replay.ReplayReaderSet;
import com.symeto.SymeTo.Replay.ReplayWriterSet;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.UpgradeTreeBuilder;
import com.symeto.SymeTo.Utils.ObservableState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.conditions.Condition;
import com.symeto.SymeTo.conditions.CountdownCondition;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.sound.scheduler.PooledComment;
import com.symeto.SymeTo.popup.MaxMpPopup;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.shape.Rectangle;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.EffectFactory2;
import com.symeto.GameScreen;
import com.symeto.GameConstants;
import com.symeto.bullet2.FollowerBullet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The player ship turns touch, gamepad and replay input into movement and special activation, and
 * keeps repeat sequences that restart when the touch is released.
 */
public abstract class PlayerShip extends EnemyBase implements n {
    public static boolean upgradesUnlocked;
    public static boolean upgradesLocked;
    public static boolean processingEnabled;
    public static boolean autoPlay;
    public ReplayWriterSet recorder;
    public ReplayReaderSet player;
    public float hitRadius;
    private int rechargeCounter;
    private int rechargeInterval;
    com.badlogic.gdx.graphics.Color color;
    private long lastTouchNanos;
    private Condition special;
    public int velocity2;
    public d dragTracker;
    public float magneticRange;
    public Bullet orb;
    String controllerName = "";
    private boolean rechargeEnabled = false;
    private boolean storeMode = false;
    private final CharacterDef upgrades;
    public boolean frozen;
    public boolean active;
    private com.badlogic.gdx.utils.a_2<FrameScheduler> levelSprites;
    public boolean updating;
    private int sequenceMode;
    public int power;
    public int specialCost;
    private com.badlogic.gdx.utils.a_2<Handler> specialHandlers;
    private com.badlogic.gdx.utils.a_2<Runnable> postActions;
    public com.badlogic.gdx.utils.a_2<Task> tasks;
    int spellCounter;
    private int pendingCount;
    private int energyTotal;
    private final com.badlogic.gdx.utils.a_2<Integer> delayFrames;
    private final com.badlogic.gdx.utils.a_2<Runnable> delayedActions;
    private com.badlogic.gdx.d.a_2 inputAdapter;
    boolean touching;
    boolean specialPending;
    private boolean releasePending;
    private MarkerItem touchPoint;
    public MarkerItem dragVelocity;
    private MarkerItem dragDelta;
    private float touchX;
    private float touchY;
    private int activeTouchId;
    private long lastTapNanos;
    private FloatState dragSensitivity;
    private IntState doubleTapWindow;
    private ObservableState activation;
    private boolean actionsDone;
    private final com.badlogic.gdx.utils.a_2<Runnable> preActions;
    private final com.badlogic.gdx.utils.a_2<Runnable> showLoading;
    final HashMap<Integer, Float> buttonValues;
    public a.a.a.a.a.d gamepadListener;

    /**
     * Tracks which begin call opened the current block, so that only the matching end call may
     * close it.
     */
    private static final class SequenceMode {
        static final int SEQUENCE = 1;
        static final int REPEAT = 2;

        private SequenceMode() {
        }
    }

    private final class InputListener extends GestureInput {
        @Override
        public final boolean a(float x, float y) {
            switch (PlayerShip.this.activation.state) {
                case SPECIAL_ACTIVATION_SINGLE_TAP:
                    // Nanoseconds are divided by 1,000,000 to compare milliseconds with the double
                    // tap window setting; the tap must come within that window of the last touch
                    // down.
                    if ((System.nanoTime() - PlayerShip.this.lastTouchNanos) / 1000000L < PlayerShip.this.doubleTapWindow.value) {
                        PlayerShip.this.specialPending = true;
                    }
                    break;
                case SPECIAL_ACTIVATION_DOUBLE_TAP: {
                    long now = System.nanoTime();
                    if ((now - PlayerShip.this.lastTouchNanos) / 1000000L < PlayerShip.this.doubleTapWindow.value) {
                        long sinceLastTap = (now - PlayerShip.this.lastTapNanos) / 1000000L;
                        PlayerShip.this.lastTapNanos = now;
                        // Two quick taps within half a second trigger the special
                        if (sinceLastTap < 500L) {
                            // Clearing the tap time makes the next tap count as a first tap again,
                            // so a third quick tap does not fire a second special.
                            PlayerShip.this.lastTapNanos = 0L;
                            PlayerShip.this.specialPending = true;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }

        @Override
        public final boolean a() {
            return false;
        }

        @Override
        public final boolean a(float arg0, float arg1, float arg2, float arg3) {
            return false;
        }

        @Override
        public final boolean a(Vector2 arg0, Vector2 arg1, Vector2 arg2, Vector2 arg3) {
            return false;
        }

        @Override
        public final boolean b(float arg0, float arg1) {
            return false;
        }

        @Override
        public final boolean c(float arg0, float arg1) {
            return false;
        }

        @Override
        public final boolean d(float arg0, float arg1) {
            return false;
        }
    }

    public PlayerShip(GameScreen game, GameStage level, CharacterDef upgrades, boolean storeMode) {
        super(game, level);
        this.upgrades = upgrades;
        this.game = game;
        this.storeMode = storeMode;
        this.frozen = false;
        this.active = true;
        this.levelSprites = new com.badlogic.gdx.utils.a_2<>();
        this.updating = true;
        this.sequenceMode = 0;
        this.power = 100;
        this.specialCost = 0;
        this.specialHandlers = new com.badlogic.gdx.utils.a_2<>();
        this.marker = this.worldPosition;
        this.postActions = new com.badlogic.gdx.utils.a_2<>();
        this.tasks = new com.badlogic.gdx.utils.a_2<>();
        this.spellCounter = 0;
        this.pendingCount = 0;
        this.energyTotal = 0;
        this.delayFrames = new com.badlogic.gdx.utils.a_2<>();
        this.delayedActions = new com.badlogic.gdx.utils.a_2<>();
        this.inputAdapter = new com.badlogic.gdx.d.a_2(new InputListener());
        this.touching = false;
        this.specialPending = false;
        this.releasePending = false;
        this.touchPoint = game.pools.vectorPool.obtain();
        this.dragVelocity = game.pools.vectorPool.obtain();
        this.dragDelta = game.pools.vectorPool.obtain();
        this.touchX = 0.0F;
        this.touchY = 0.0F;
        this.activeTouchId = -1;
        this.lastTapNanos = 0L;
        this.dragSensitivity = game.saveManager.settings.proportionMovement;
        this.doubleTapWindow = game.saveManager.settings.tapSensitivity;
        this.activation = game.saveManager.settings.specialActivation;
        this.actionsDone = false;
        this.preActions = new com.badlogic.gdx.utils.a_2<>();
        this.showLoading = new com.badlogic.gdx.utils.a_2<>();
        this.buttonValues = new HashMap<>();
        if (GameConstants.controllerSupport) {
            this.gamepadListener = new a.a.a.a.a.d(this.game.controllerManager) {
                @Override
                public boolean c(com.badlogic.gdx.controllers.b_2 controller, int button) {
                    // Button 1 holds the same touching flag as a screen press, and button 0 queues
                    // the special just like a tap.
                    PlayerShip.this.buttonValues.put(button, 1.0F);
                    if (button == 1) {
                        PlayerShip.this.touching = true;
                    }
                    if (button == 0) {
                        PlayerShip.this.specialPending = true;
                    }
                    return super.c(controller, button);
                }

                @Override
                public boolean d(com.badlogic.gdx.controllers.b_2 controller, int button) {
                    PlayerShip.this.buttonValues.put(button, 0.0F);
                    if (button == 1) {
                        PlayerShip.this.touching = false;
                    }
                    return super.d(controller, button);
                }

                @Override
                public boolean b(com.badlogic.gdx.controllers.b_2 controller, int axis, float value) {
                    PlayerShip.this.controllerName = controller.a();
                    PlayerShip.this.buttonValues.put(axis, value);
                    return super.b(controller, axis, value);
                }
            };
        }
    }

    /**
     * The pooled vectors go back to the pool and are nulled; input callbacks check touchPoint for
     * null afterwards.
     */
    @Override
    public void dispose() {
        super.dispose();
        this.touchPoint.free();
        this.dragVelocity.free();
        this.dragDelta.free();
        this.touchPoint = null;
        this.dragVelocity = null;
        this.dragDelta = null;
    }

    public final void setup(com.badlogic.gdx.graphics.Color color, CharacterDef character) {
        this.color = color;
        this.orb = new Bullet(this.game, this.level) {
            @Override
            public final void renderFront(m batch) {
                // Bob the orb up and down once per second
                if (Math.round((float) Math.floor(PlayerShip.this.age / 60.0F)) % 2 == 1) {
                    this.offsetY = 3.0F;
                } else {
                    this.offsetY = 0.0F;
                }
                // The orb is drawn only while the ship is active and on the top side.
                if (PlayerShip.this.active && PlayerShip.this.getSide() == Direction.TOP) {
                    super.renderFront(batch);
                }
            }

            @Override
            public final void renderBack(m batch) {
                if (PlayerShip.this.active && PlayerShip.this.getSide() == Direction.TOP) {
                    super.renderBack(batch);
                }
            }
        };
        this.orb.setTexture(this.game.assets.orb.body);
        this.orb.setGlowTexture(this.game.assets.orb.glow);
        this.orb.setSize(13.0F, 13.0F);
        this.orb.setColor(this.color);
        this.orb.layer = GameConstants.playerOrbLayer;
        this.orb.setParent(this);
        this.orb.spawnEffects();
        this.addAction(this.actionFactory.spawns.create(this.orb));
        // Each task run plays the cast effect and fades the orb back to the ship color over 10
        // frames.
        this.tasks.a(new Task() {
            @Override
            public final void execute() {
                EffectActor effect = PlayerShip.this.game.effectFactory.create(PlayerShip.this.game, PlayerShip.this.level, PlayerShip.this.game.assets.effects.specialCast);
                effect.layer = GameConstants.specialEffectLayer;
                effect.setParent(PlayerShip.this);
                effect.spawnEffects();
                PlayerShip.this.level.add(PlayerShip.this.actionFactory.spawns.create(effect));
                PlayerShip.this.orb.addAction(PlayerShip.this.actionFactory.colors.fadeFromTo(PlayerShip.this.orb, com.badlogic.gdx.graphics.Color.t, PlayerShip.this.color, 10, com.badlogic.gdx.math.Interpolation.e));
                PlayerShip.this.spellCounter++;
                // Every third cast refunds one MP
                if (PlayerShip.this.spellCounter % 3 == 0) {
                    PlayerShip.this.addSpecialCharge(1, false, true);
                }
            }
        });
        // The flash plays only when the level is already ready.
        if (this.level.ready) {
            this.flashIn(color, 40.0F);
        }
        this.moveIn(20.0F, this.level.delay, Easing.SMOOTH, 3.0F);
        if (this.level.previousSpell != null) {
            this.applyPreviousSpell(this.level.previousSpell, character.getStat(StatType.VELOCITY));
            this.refreshSpells();
        }
        if (this.level.currentSpell != null) {
            this.applyCurrentSpell(this.level.currentSpell, this.level.spellTurns);
            this.refreshSpells();
        }
        FollowerBullet leftFollower = new FollowerBullet(this.game, this.level, this, com.badlogic.gdx.graphics.Color.a, this.game.assets.followers.left, 120.0F, 3.0F);
        FollowerBullet rightFollower = new FollowerBullet(this.game, this.level, this, com.badlogic.gdx.graphics.Color.a, this.game.assets.followers.right, 120.0F, -3.0F);
        leftFollower.speedScale = 0.5F;
        rightFollower.speedScale = 0.5F;
        leftFollower.sizeScale = 0.5F;
        rightFollower.sizeScale = 0.5F;
        this.addAction(this.actionFactory.spawns.create(leftFollower));
        this.addAction(this.actionFactory.spawns.create(rightFollower));
        this.addSpecialHandler(new Handler() {
            @Override
            public final void onSpecialActivated() {
                // Deleted followers are skipped; existing color fades and ramps are removed first
                // so the new fade and alpha change start alone.
                if (!leftFollower.deleted) {
                    leftFollower.removeEventsOfType(EffectFactory2.ColorFadeEffect.class);
                    leftFollower.removeEventsOfType(EffectFactory2.TableRampEffect.class);
                    leftFollower.addAction(PlayerShip.this.actionFactory.colors.fadeTo(leftFollower, com.badlogic.gdx.graphics.Color.a, 30, com.badlogic.gdx.math.Interpolation.e));
                    leftFollower.addAction(PlayerShip.this.actionFactory.colors.fadeAlpha((Bullet2) leftFollower, 0.5F, 15,
                            (com.badlogic.gdx.math.Interpolation) com.badlogic.gdx.math.Interpolation.e));
                    leftFollower.setColor(color);
                    leftFollower.stopMovement();
                    // The followers turn in opposite directions, then pulse to scale 180 and back
                    // to 120 over 30 frames.
                    leftFollower.addAction(PlayerShip.this.actionFactory.motions.rotateBy(leftFollower, 120.0F, 20, com.badlogic.gdx.math.Interpolation.f));
                    leftFollower.beginSequence();
                    leftFollower.addAction(PlayerShip.this.spriteFactory.scales.scaleTo(leftFollower, 180.0F, 180.0F, 10, com.badlogic.gdx.math.Interpolation.f));
                    leftFollower.waitFrames(10);
                    leftFollower.addAction(PlayerShip.this.spriteFactory.scales.scaleTo(leftFollower, 120.0F, 120.0F, 10, com.badlogic.gdx.math.Interpolation.e));
                    leftFollower.endSequence();
                }
                if (!rightFollower.deleted) {
                    rightFollower.removeEventsOfType(EffectFactory2.ColorFadeEffect.class);
                    rightFollower.removeEventsOfType(EffectFactory2.TableRampEffect.class);
                    rightFollower.addAction(PlayerShip.this.actionFactory.colors.fadeTo(rightFollower, com.badlogic.gdx.graphics.Color.a, 30, com.badlogic.gdx.math.Interpolation.e));
                    rightFollower.addAction(PlayerShip.this.actionFactory.colors.fadeAlpha((Bullet2) rightFollower, 0.5F, 15,
                            (com.badlogic.gdx.math.Interpolation) com.badlogic.gdx.math.Interpolation.e));
                    rightFollower.setColor(color);
                    rightFollower.stopMovement();
                    rightFollower.addAction(PlayerShip.this.actionFactory.motions.rotateBy(rightFollower, -120.0F, 20, com.badlogic.gdx.math.Interpolation.f));
                    rightFollower.beginSequence();
                    rightFollower.addAction(PlayerShip.this.spriteFactory.scales.scaleTo(rightFollower, 180.0F, 180.0F, 10, com.badlogic.gdx.math.Interpolation.f));
                    rightFollower.waitFrames(10);
                    rightFollower.addAction(PlayerShip.this.spriteFactory.scales.scaleTo(rightFollower, 120.0F, 120.0F, 10, com.badlogic.gdx.math.Interpolation.e));
                    rightFollower.endSequence();
                }
            }
        });
    }

    /**
     * Store mode reads preview stats instead of the character's current stats, here and in the
     * other load methods.
     */
    public final void loadVelocity(CharacterDef character) {
        this.velocity2 = this.storeMode ? character.getPreviewStat(StatType.VELOCITY) : character.getStat(StatType.VELOCITY);
    }

    /**
     * The hit radius of 1 also sets the clamp margin in updateTargetLine; grazing is enabled on
     * this circle.
     */
    public final void clearTransitions() {
        this.hitRadius = 1.0F;
        Circle circle = this.game.pools.circlePool.obtain(this);
        circle.radius = 1.0F;
        this.setHitbox(circle);
        circle.grazeEnabled = true;
    }

    /**
     * This rectangle replaces the hitbox but leaves hitRadius, and so the clamp margin, unchanged.
     */
    public final void disposeCurrentScreen() {
        Rectangle rectangle = this.game.pools.rectanglePool.obtain(this);
        rectangle.width = 7.0F;
        rectangle.height = 20.0F;
        rectangle.offsetY = -13.0F;
        this.setHitbox(rectangle);
    }

    /**
     * A graze of an enemy shot (GameStage.checkHits): it counts on the stage (the HUD's graze viewer
     * and the result window's graze score), plays the graze effect (effects/graze.p) on the ship and
     * gives one MP, as grazing recovers MP (the tip event-tips-graze-recover).
     */
    public final void graze() {
        this.level.stats.grazeCount++;
        EffectActor effect = this.game.effectFactory.create(this.game, this.level, this.game.assets.effects.soundP);
        effect.completed = false;
        effect.spawnEffects();
        effect.setParent(this);
        effect.layer = GameConstants.mpEffectLayer;
        this.level.add(this.actionFactory.spawns.create(effect));
        this.addSpecialCharge(1, false, true);
    }

    public final void loadMagneticRange(CharacterDef character) {
        this.magneticRange = this.storeMode ? character.getPreviewStat(StatType.MAGNETIC) : character.getStat(StatType.MAGNETIC);
    }

    public final void queueDelayedAction(int amount, Runnable action) {
        // Frames are cumulative: amounts 10 then 5 queue actions at frames 10 and 15; delayFrames
        // and delayedActions are parallel lists with the same index.
        int frame = this.energyTotal += amount;
        this.delayFrames.a(Integer.valueOf(frame));
        this.delayedActions.a(action);
    }

    public final boolean addSpecialCharge(int amount, boolean playSound, boolean showMaxEffect) {
        boolean affordable = this.specialCost <= this.power;
        if (playSound && !affordable && this.specialCost <= this.power) {
            this.game.assets.audio.sfx.specialReady.play(this.level.sfxVolume);
        }
        // Nothing happens and false is returned when MP is already full; otherwise the gain is
        // capped at 100, e.g. 98 + 5 gives 100.
        if (this.power < 100) {
            this.power += amount;
            this.power = Math.min(100, this.power);
            // The max effect fires only on the call that brings MP to exactly 100.
            if (showMaxEffect && this.power == 100) {
                EffectActor effect = this.game.effectFactory.create(this.game, this.level, this.game.assets.effects.mpMax);
                effect.completed = false;
                effect.spawnEffects();
                effect.setParent(this);
                effect.layer = GameConstants.mpEffectLayer;
                this.level.add(this.actionFactory.spawns.create(effect));
                MaxMpPopup popup = new MaxMpPopup(this.game, this.level, this.worldPosition);
                this.level.add(this.actionFactory.spawns.create(popup));
                this.game.assets.audio.sfx.mpFull.play(this.level.sfxVolume);
                this.addAction(this.actionFactory.colors.flash(this, Colors.darkCyan, com.badlogic.gdx.math.Interpolation.e, 30, 2));
            } else if (playSound) {
                EffectActor effect = this.game.effectFactory.create(this.game, this.level, this.game.assets.effects.mpGain);
                effect.completed = false;
                effect.spawnEffects();
                effect.setParent(this);
                effect.layer = GameConstants.mpEffectLayer;
                this.level.add(this.actionFactory.spawns.create(effect));
                this.addAction(this.actionFactory.colors.flash(this, Colors.darkCyan, com.badlogic.gdx.math.Interpolation.e, 10, 2));
            }
            return true;
        }
        return false;
    }

    public final void setSpecialCost(int cost) {
        boolean debugMode = GameConstants.debugMode;
        this.specialCost = cost;
    }

    public final void loadSpecialCost(CharacterDef character) {
        this.setSpecialCost(this.storeMode ? character.getPreviewStat(StatType.SPECIAL_MP) : character.getStat(StatType.SPECIAL_MP));
    }

    /**
     * The special or a condition must be set before the first update, since the update and
     * dispatch methods call it without a null check.
     */
    public final void setSpecialAbility(int frames) {
        this.special = new CountdownCondition(frames);
    }

    public final void setSpecialCondition(Condition condition) {
        this.special = condition;
    }

    public final void addSpecialHandler(Handler handler) {
        this.specialHandlers.a(handler);
    }

    @Override
    public final void dispatchEvents(boolean processing) {
        if (this.rechargeEnabled) {
            // The counter is held at zero while MP is full, so after spending, a full interval
            // passes before the first refill, e.g. an interval of 60 gives one MP every 60 calls.
            if (this.power == 100) {
                this.rechargeCounter = 0;
            } else if (++this.rechargeCounter >= this.rechargeInterval) {
                this.rechargeCounter = 0;
                this.addSpecialCharge(1, false, true);
            }
        }
        // Recording and playback run before the pending tap and release flags are consumed below,
        // so a replay feeds the same flags into the same decisions in the same frame.
        if (this.recorder != null) {
            this.recorder.tappedWriter.write(this.specialPending);
            this.recorder.touchUpWriter.write(this.releasePending);
            // The pressed flag is stored as its first value followed by the frames where it changes
            ReplayWriterState pressedWriter = this.recorder.screenPressedWriter;
            if (pressedWriter.frameCount == 0) {
                try {
                    // The first frame stores the starting pressed value; later frames write only
                    // the frame number of each change, e.g. pressed at frame 0 and released at
                    // frame 40 gives true, then 40.
                    pressedWriter.lastValue = this.touching;
                    pressedWriter.out.writeBoolean(pressedWriter.lastValue);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (this.touching != pressedWriter.lastValue) {
                try {
                    pressedWriter.out.writeInt(pressedWriter.frameCount);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pressedWriter.lastValue = this.touching;
            }
            pressedWriter.frameCount++;
        } else if (this.player != null) {
            this.specialPending = this.player.tappedReader.read();
            this.releasePending = this.player.touchUpReader.read();
            ReplayIntReader pressedReader = this.player.screenPressedReader;
            // Playback mirrors the recorder's run-length format: the flag flips when the frame
            // counter reaches the next stored change frame, and the following change frame is then
            // read.
            if (pressedReader.index == pressedReader.value) {
                pressedReader.flag ^= true;
                pressedReader.readNextToggle();
            }
            pressedReader.index++;
            this.touching = pressedReader.flag;
        }
        if (this.specialPending || autoPlay && this.level.timer == 500) {
            if (!(this.special.isMet() && this.specialCost <= this.power) && !autoPlay) {
                this.special.isMet();
            } else {
                // Auto play fires the special at timer 500 without spending MP.
                if (!autoPlay) {
                    this.power -= this.specialCost;
                    this.power = Math.max(0, this.power);
                    this.level.mpSpent += this.specialCost;
                }
                this.special.reset();
                this.level.specialCount++;
                this.level.add(this.actionFactory.shakes.shake(this.level, 10.0F, 10));
                Iterator iterator = this.specialHandlers.j();
                while (iterator.hasNext()) {
                    ((Handler) iterator.next()).onSpecialActivated();
                }
            }
            // The tap is dropped even when the special was not affordable, so it never stays
            // queued until enough MP builds up.
            this.specialPending = false;
        }
        super.dispatchEvents(processing);
        // A release restarts every registered repeat sequence from frame 0; this happens after the
        // base dispatch so the reset applies from the next frame.
        if (this.releasePending) {
            int count = this.levelSprites.b;
            for (int i = 0; i < count; i++) {
                FrameScheduler sequence = this.levelSprites.a(i);
                sequence.frameCounter = 0;
                sequence.currentFrameStart = 0;
                sequence.nextEventFrame = 0;
                sequence.frameIterator = null;
            }
            this.releasePending = false;
        }
        // When input is idle and processingEnabled is off, sequences are not stepped; the
        // preActions run once on the step from active to idle, since actionsDone is cleared right
        // after.
        if (!processing || !this.touching || !this.updating) {
            boolean debugSequences = GameConstants.debugSequences;
            if (!processingEnabled) {
                if (this.actionsDone) {
                    Iterator iterator = this.preActions.j();
                    while (iterator.hasNext()) {
                        ((Runnable) iterator.next()).run();
                    }
                }
                this.actionsDone = false;
                return;
            }
        }
        int count = this.levelSprites.b;
        for (int i = 0; i < count; i++) {
            FrameScheduler sequence = this.levelSprites.a(i);
            // Only sequences that are not running hand out their collected events.
            if (!sequence.running) {
                com.badlogic.gdx.utils.a_2<TimelineEvent> events = sequence.collectEvents();
                if (events != null) {
                    Iterator iterator = events.j();
                    while (iterator.hasNext()) {
                        TimelineEvent event = (TimelineEvent) iterator.next();
                        switch (event.frameIndex) {
                            case StyleKind.EVENT:
                                if (this.eventListener != null) {
                                    this.eventListener.onEvent(event);
                                }
                                break;
                            case StyleKind.REMOVAL:
                                if (this.removalListener != null) {
                                    this.removalListener.onEvent(event);
                                }
                                // As in Bullet2.dispatchEvents, the ship is then listed with the
                                // object manager.
                                this.level.objectManager.queueDespawn(this);
                                break;
                            case StyleKind.PHASE_START:
                            case StyleKind.PHASE_END:
                                if (this.phaseListener != null) {
                                    this.phaseListener.onEvent(event);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        // showLoading actions run once on the step from idle back to active; actionsDone stays
        // true until the next idle frame.
        if (!this.actionsDone) {
            Iterator iterator = this.showLoading.j();
            while (iterator.hasNext()) {
                ((Runnable) iterator.next()).run();
            }
        }
        this.actionsDone = true;
    }

    @Override
    public final void updateTargetLine() {
        // The special condition advances once per update.
        this.special.update();
        MarkerItem dragVelocity = this.dragVelocity;
        if (dragVelocity != null) {
            // Follow the drag, moving at most velocity2 per frame
            if (dragVelocity.c() > this.velocity2) {
                this.dragDelta.a = this.dragVelocity.a;
                this.dragDelta.b = this.dragVelocity.b;
                this.dragDelta.e();
                this.position.b += this.dragDelta.b * this.velocity2;
                this.position.a += this.dragDelta.a * this.velocity2;
                this.dragVelocity.a -= this.dragDelta.a * this.velocity2;
                this.dragVelocity.b -= this.dragDelta.b * this.velocity2;
            } else {
                this.position.b += this.dragVelocity.b;
                this.position.a += this.dragVelocity.a;
                this.dragVelocity.a(0.0F, 0.0F);
            }
        }
        // Gamepad movement starts only after an axis has reported, since that is where
        // controllerName is set.
        if (GameConstants.controllerSupport && !this.controllerName.equals("")) {
            int focusSpeed = this.game.saveManager.controllerPrefs.getMinVelocity(this.controllerName);
            int normalSpeed = this.game.saveManager.controllerPrefs.getMaxVelocity(this.controllerName);
            // Button value 4 above zero selects the focus speed.
            int speed = !(this.getButtonValue(4) > 0.0F) ? normalSpeed : focusSpeed;
            float speedFactor = speed;
            // Axis 2 is inverted; axis values share the buttonValues map with button values, keyed
            // by index.
            this.position.b = this.position.b + this.getButtonValue(2) * -1.0F * speedFactor;
            this.position.a += this.getButtonValue(3) * speedFactor;
        }
        if (this.recorder != null) {
            Vector2 position = this.position;
            // Positions are written once; unchanged frames are stored as a repeat count
            ReplayPositionWriter writer = this.recorder.positionWriter;
            if (writer.frameCount == 0) {
                try {
                    writer.lastPosition.a(position);
                    writer.out.writeFloat(position.a);
                    writer.out.writeFloat(position.b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (writer.lastPosition.a == position.a && writer.lastPosition.b == position.b) {
                writer.repeatCount++;
            } else {
                // A change of position first flushes the pending repeat count (flag, then count)
                // and then writes the new position, which the reader expects in that order.
                boolean repeated = writer.repeatCount != 0;
                try {
                    writer.out.writeBoolean(repeated);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (repeated) {
                    try {
                        writer.out.writeInt(writer.repeatCount);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    writer.repeatCount = 0;
                }
                try {
                    writer.lastPosition.a(position);
                    writer.out.writeFloat(position.a);
                    writer.out.writeFloat(position.b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            writer.frameCount++;
        } else if (this.player != null) {
            Vector2 position = this.position;
            ReplayFlagReader reader = this.player.positionReader;
            // Each stored entry is a position plus an optional repeat count; the position is held
            // for that many extra frames before the next entry is read.
            if (reader.remaining == 0) {
                try {
                    reader.position.a = reader.in.readFloat();
                    reader.position.b = reader.in.readFloat();
                } catch (IOException e) {
                    // End of the recording: keep the last position
                }
                if (reader.readRepeatFlag()) {
                    try {
                        reader.remaining = reader.in.readInt();
                    } catch (IOException e) {
                        // A failed count read leaves remaining negative, so the decrement below
                        // never brings it back to 0 and the last position is held for the rest of
                        // playback.
                        reader.remaining = -1;
                    }
                }
            } else {
                reader.remaining--;
            }
            // The replayed position overrides any drag or gamepad movement applied above, but
            // still goes through the clamp below.
            position.a(reader.position);
        }
        super.updateTargetLine();
        // A frozen ship may leave the playfield.
        if (!this.frozen) {
            // Keep the ship inside the playfield
            if (this.position.a - this.hitRadius < -this.level.bounds.width / 2.0F) {
                this.position.a = -this.level.bounds.width / 2.0F + this.hitRadius;
            }
            if (this.position.a + this.hitRadius > this.level.bounds.width / 2.0F) {
                this.position.a = this.level.bounds.width / 2.0F - this.hitRadius;
            }
            if (this.position.b - this.hitRadius < -this.level.bounds.height / 2.0F + this.getOffsetY() + this.level.bottomMargin) {
                this.position.b = -this.level.bounds.height / 2.0F + this.hitRadius + this.getOffsetY() + this.level.bottomMargin;
            }
            if (this.position.b + this.hitRadius > this.level.bounds.height / 2.0F + this.getOffsetY() - this.level.topMargin) {
                this.position.b = this.level.bounds.height / 2.0F - this.hitRadius + this.getOffsetY() - this.level.topMargin;
            }
        }
        this.updateTransform();
    }

    @Override
    public final void renderFront(m batch) {
        super.renderFront(batch);
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.glutils.s renderer) {
        super.draw(renderer);
        renderer.a(com.badlogic.gdx.graphics.Color.A);
        // Two outlines centered on the ship: the hit radius plus 30, and the magnetic range.
        renderer.a(this.worldPosition.a, this.worldPosition.b, this.hitRadius + 30.0F);
        renderer.a(com.badlogic.gdx.graphics.Color.G);
        renderer.a(this.worldPosition.a, this.worldPosition.b, this.magneticRange);
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        this.inputAdapter.a(screenX, screenY, pointer, button);
        // The null check ignores touches arriving after dispose has released the pooled vectors.
        if (!this.touching && this.touchPoint != null) {
            this.lastTouchNanos = System.nanoTime();
            this.dragTracker.a(this.touchPoint.a(screenX, screenY));
            this.touchX = this.touchPoint.a;
            this.touchY = this.touchPoint.b;
            this.dragVelocity.a(0.0F, 0.0F);
            this.touching = true;
            this.activeTouchId = pointer;
        } else if (this.activation.state == SpecialActivation.SPECIAL_ACTIVATION_SECOND_TAP) {
            this.specialPending = true;
        }
        return true;
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer) {
        if (this.touchPoint != null) {
            this.inputAdapter.a(screenX, screenY, pointer);
            this.dragTracker.a(this.touchPoint.a(screenX, screenY));
            // A drag without a prior touch down starts a touch here, so the first move gives no
            // jump.
            if (!this.touching) {
                this.touchX = this.touchPoint.a;
                this.touchY = this.touchPoint.b;
                this.dragVelocity.a(0.0F, 0.0F);
                this.touching = true;
                this.activeTouchId = pointer;
            }
            // Only the pointer that started the touch moves the ship; its delta is scaled by drag
            // sensitivity and added to dragVelocity, which updateTargetLine consumes.
            if (this.activeTouchId == pointer) {
                this.dragVelocity.a += (this.touchPoint.a - this.touchX) * this.dragSensitivity.value;
                this.dragVelocity.b += (this.touchPoint.b - this.touchY) * this.dragSensitivity.value;
                this.touchX = this.touchPoint.a;
                this.touchY = this.touchPoint.b;
            }
        }
        return true;
    }

    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        this.inputAdapter.b(screenX, screenY, pointer, button);
        // Releases from other pointers are ignored; releasePending is consumed on the next
        // dispatchEvents.
        if (this.activeTouchId == pointer) {
            this.activeTouchId = -1;
            this.touching = false;
            this.releasePending = true;
        }
        return true;
    }

    @Override
    public final boolean a_(int keycode) {
        this.inputAdapter.a_(keycode);
        return false;
    }

    @Override
    public final boolean b(int keycode) {
        this.inputAdapter.b(keycode);
        return false;
    }

    @Override
    public final boolean a(char character) {
        this.inputAdapter.a(character);
        return false;
    }

    @Override
    public final boolean a(int screenX, int screenY) {
        this.inputAdapter.a(screenX, screenY);
        return false;
    }

    @Override
    public final boolean a(float amountX, float amountY) {
        this.inputAdapter.a(amountX, amountY);
        return false;
    }

    public final void swapScreenLists() {
        if (this.touching) {
            // A release is sent with coordinates far off screen so that the active drag ends and
            // releasePending is raised, as with a real lift.
            this.b(-100000000, -100000000, this.activeTouchId, 0);
        }
    }

    private float getButtonValue(int button) {
        if (this.buttonValues.containsKey(button)) {
            return this.buttonValues.get(button).floatValue();
        }
        return 0.0F;
    }

    /**
     * Passive MP recovery stays off until this is called.
     */
    public final void loadMpRecovery(CharacterDef character) {
        this.rechargeInterval = this.storeMode ? character.getPreviewStat(StatType.MP_RECOVERY) : character.getStat(StatType.MP_RECOVERY);
        this.rechargeEnabled = true;
    }

    /**
     * The try-character page's restat: the character's stats and upgrades read again, as the
     * set-up reads them (velocity, magnetic range, special cost, MP recovery), with every upgrade
     * held while the demo's all-upgrades switch is on (BossStage.facingLeft, set by the page's
     * toggle, which the demo also makes its ships with).
     */
    public final void updateStats() {
        this.storeMode = ((com.symeto.stage.aimed.BossStage) this.level).facingLeft;
        loadVelocity(this.upgrades);
        loadMagneticRange(this.upgrades);
        loadSpecialCost(this.upgrades);
        loadMpRecovery(this.upgrades);
    }

    /**
     * Brings the ship into play as the stage lets it enter: its shot sequences step again while the
     * screen is touched (see dispatchEvents), and it is enabled, undoing the setEnabled(false) that
     * ends its set-up.
     */
    public final void enableShooting() {
        this.updating = true;
        setEnabled(true);
    }

    public final boolean hasUpgrade(int id) {
        if (!this.storeMode && !upgradesUnlocked && !GameConstants.unlockAllUpgrades) {
            if (upgradesLocked) {
                return false;
            }
            // In normal play a single-level upgrade counts as owned when its key is equipped; a
            // multi-level entry under the same key is an error.
            com.badlogic.gdx.utils.a_2<Upgrade> equipment = this.upgrades.getEquipment();
            String serializedID = UpgradeTreeBuilder.upgradeKey(this.upgrades.key, id);
            Iterator iterator = equipment.j();
            while (iterator.hasNext()) {
                Upgrade upgrade = (Upgrade) iterator.next();
                if (upgrade.tooltip.equals(serializedID)) {
                    if (upgrade.multiLevel) {
                        throw new Error("upgrade is multiple!");
                    }
                    return true;
                }
            }
            return false;
        }
        // Store mode and the unlock flags grant every upgrade; upgradesLocked grants none.
        return true;
    }

    public final int getUpgradeLevel(int id) {
        String serializedID = UpgradeTreeBuilder.upgradeKey(this.upgrades.key, id);
        // With everything unlocked, the level is the count held in levelCosts for the matching
        // catalog entry; an id not found there falls through to the equipment count below.
        if (this.storeMode || upgradesUnlocked || GameConstants.unlockAllUpgrades) {
            Iterator iterator = this.game.upgradeCatalog.getUpgrades(this.upgrades.key).j();
            while (iterator.hasNext()) {
                Upgrade upgrade = (Upgrade) iterator.next();
                if (upgrade.tooltip.equals(serializedID)) {
                    return upgrade.levelCosts.b;
                }
            }
        }
        if (upgradesLocked) {
            return 0;
        }
        int level = 0;
        Iterator iterator = this.upgrades.getEquipment().j();
        while (iterator.hasNext()) {
            Upgrade upgrade = (Upgrade) iterator.next();
            // The level is the number of equipped entries with this key, so each extra copy adds
            // one level; single-level entries are rejected.
            if (upgrade.tooltip.equals(serializedID)) {
                if (!upgrade.multiLevel) {
                    throw new Error("upgrade is single!");
                }
                level++;
            }
        }
        return level;
    }

    @Override
    public final void beginSequence() {
        // Only one sequence or loop may be open at a time; the matching end call clears the mode.
        if (this.sequenceMode != 0) {
            throw new Error("Cant create two sequences or loops at the same time!");
        }
        super.beginSequence();
        this.sequenceMode = SequenceMode.SEQUENCE;
    }

    @Override
    public final FrameScheduler endSequence() {
        if (this.sequenceMode != SequenceMode.SEQUENCE) {
            throw new Error("Called wrong end sequence function!");
        }
        this.sequenceMode = 0;
        return super.endSequence();
    }

    /** A ship's own loops are its repeats: they fire while the screen is held (beginRepeat). */
    @Override
    public final void beginLoop() {
        beginRepeat();
    }

    @Override
    public final FrameScheduler endLoop() {
        FrameScheduler repeat = this.currentSequence;
        endRepeat();
        return repeat;
    }

    /** The characters' other names for their repeats (Bullet2 opens sequences under them). */
    @Override
    public final void beginBlock() {
        beginRepeat();
    }

    @Override
    public final FrameScheduler endBlock() {
        return endLoop();
    }

    @Override
    public final void beginGroup() {
        beginRepeat();
    }

    @Override
    public final FrameScheduler endGroup() {
        return endLoop();
    }

    @Override
    public final FrameScheduler endLoopRepeat(int repeats) {
        if (this.sequenceMode != SequenceMode.SEQUENCE) {
            throw new Error("Called wrong end loop function!");
        }
        this.sequenceMode = 0;
        return super.endLoopRepeat(repeats);
    }

    protected final void showLoading(Runnable action) {
        this.showLoading.a(action);
    }

    protected final void addPreAction(Runnable action) {
        this.preActions.a(action);
    }

    protected final void beginRepeat() {
        // A repeat needs no open sequence at all, neither in this class nor in the base state.
        if (this.sequenceMode != 0 || this.sequenceState != 0 || this.currentSequence != null) {
            throw new Error("Cant create two sequences or loops at the same time!");
        }
        this.sequenceState = Bullet2.SequenceType.LOOP;
        this.sequenceMode = SequenceMode.REPEAT;
        PooledComment sequence = (PooledComment) (this.currentSequence = this.game.pools.sequencePool.create());
        this.sequenceList.a(sequence);
        // The length starts at 1, so a repeat that is ended with no steps added fails the length
        // check in endRepeat.
        this.sequenceLength = 1;
    }

    protected final void endRepeat() {
        if (this.sequenceState == 0 || this.sequenceMode == 0) {
            throw new Error("Need to begin a loop first!");
        }
        if (this.sequenceState != Bullet2.SequenceType.LOOP) {
            throw new Error("Called wrong end loop function!");
        }
        if (this.sequenceMode != SequenceMode.REPEAT) {
            throw new Error("Called wrong end loop function!");
        }
        if (this.sequenceLength == 1) {
            throw new Error("Cant create a loop with 0 length!");
        }
        // Finished repeats go into levelSprites, which dispatchEvents steps and a release
        // restarts.
        this.currentSequence.setLength(this.sequenceLength);
        this.levelSprites.a(this.currentSequence);
        this.currentSequence = null;
        this.sequenceState = 0;
        this.sequenceMode = 0;
    }

    @Override
    public final boolean isIdleLongEnough() {
        return true;
    }

    /** The ships' content name for getUpgradeLevel. */
    public final int countUpgrade(int id) {
        return getUpgradeLevel(id);
    }

    /** The ships' content name for hasUpgrade. */
    public final boolean hasOption(int id) {
        return hasUpgrade(id);
    }

    /**
     * Makes a shot that this ship's steps put on the field one of the player's shots (the object
     * manager lists it apart from the enemies' shots): an enemy it touches loses the character's
     * attack, a tenth of the ATTACK stat, and the shot is spent. The effects' kind stays. A tenth
     * puts the roster's hits (230 to 400 ATTACK) in the damage popup's medium tier (it shows five
     * times the damage, 100 to 250) and under debugDamage's floor of 500, and ends a 3,000 hit
     * point phase in about a hundred hits.
     */
    public final void armShot(com.symeto.SymeTo.bullet.entity.ManagedEntity shot) {
        if (shot.spawnTick == com.symeto.SymeTo.types.BulletKind.EFFECT) {
            return;
        }
        shot.spawnTick = com.symeto.SymeTo.types.BulletKind.PLAYER_SHOT;
        int attack = this.storeMode ? this.upgrades.getPreviewStat(StatType.ATTACK) : this.upgrades.getStat(StatType.ATTACK);
        shot.sendEvent(Math.max(1, Math.round(attack / 10f)));
        shot.clearTransitions();
    }

    /** Told of the events that the repeat sequences hand out (see dispatchEvents). */
    public interface TimelineListener {
        void onEvent(TimelineEvent event);
    }

    /** The repeats' events go to the ship's channels, as Bullet2.dispatchEvents hands out a sequence's. */
    public TimelineListener eventListener = event -> this.firstChannel.add(event);
    public TimelineListener removalListener = event -> this.secondChannel.add(event);
    public TimelineListener phaseListener = event -> this.thirdChannel.add(event);

    /** The entrance flash, played when the stage is already ready (the bosses' fadeIn). */
    public final void flashIn(com.badlogic.gdx.graphics.Color color, float strength) {
        this.fadeIn(color, strength);
    }

    /** The ships' content names for beginSequence and endSequence. */
    public final void beginTrack() {
        beginSequence();
    }

    public final FrameScheduler endTrack() {
        return endSequence();
    }

    /** The wave bosses' names for the same blocks (beginSequence, endSequence). */
    public void beginPhase() {
        beginSequence();
    }

    public void endPhase() {
        endSequence();
    }

    /** The height of the ship's body (its drawn height). */
    public final float bodyHeight() {
        return this.getHeight();
    }

    // ---- The PlayerShip subclasses' names for the setup steps above. Each subclass named them on its
    // own; the steps come in nearly the same order in every constructor, which tells which is which,
    // save the sprite step, whose place varies and whose names tell it (see below).
    /** First setup step (the lives, always 1): initLife. */
    public void setPlayerIndex(int n) { initLife(n); }
    public void setSpawnFrames(int n) { initLife(n); }
    public void setLives(int n) { initLife(n); }
    public void setPhase(int n) { initLife(n); }
    public void setLevel(int n) { initLife(n); }
    public void setVariant(int n) { initLife(n); }
    public void setTrajectoryParams(int n) { initLife(n); }
    public void setSpellTier(int n) { initLife(n); }
    public void setPhaseCount(int n) { initLife(n); }
    public void setTeam(int n) { initLife(n); }
    public void setHealthBars(int n) { initLife(n); }
    /** Second step: loadVelocity. */
    public void applyStats(CharacterDef character) { loadVelocity(character); }
    public void loadCharacter(CharacterDef character) { loadVelocity(character); }
    public void initHealth(CharacterDef character) { loadVelocity(character); }
    public void setDefault(CharacterDef character) { loadVelocity(character); }
    public void setMoveParams(CharacterDef character) { loadVelocity(character); }
    public void bindCharacter(CharacterDef character) { loadVelocity(character); }
    /** The velocity step of the ships whose second step is their sprite step (boss2's, DanmakuBossPhase). */
    public void loadTheme(CharacterDef character) { loadVelocity(character); }
    public void loadMovement(CharacterDef character) { loadVelocity(character); }
    /** Third step, the hit circle: clearTransitions. */
    public void resetHealth() { clearTransitions(); }
    public void initHitbox() { clearTransitions(); }
    public void initBody() { clearTransitions(); }

    /** The ship is its own body, as PatternEnemy's getBody: moved and measured on itself. */
    public final PlayerShip getBody() {
        return this;
    }

    /** Runs once the ship is activated (BossSpellPattern starts its pattern runner here). */
    public void onStart() {
    }

    @Override
    public void onActivated() {
        super.onActivated();
        onStart();
    }
    public void setOrbitParams() { clearTransitions(); }
    public void restoreState() { clearTransitions(); }
    public void enableCollision() { clearTransitions(); }
    public void createBody() { clearTransitions(); }
    public void initHealth() { clearTransitions(); }
    public void showHealthBar() { clearTransitions(); }
    public void beginMainSequence() { clearTransitions(); }
    /** Fourth step, the body rectangle: disposeCurrentScreen. */
    public void resetPosition() { disposeCurrentScreen(); }
    public void resetTimer() { disposeCurrentScreen(); }
    public void initSprite() { disposeCurrentScreen(); }
    public void setHoverParams() { disposeCurrentScreen(); }
    public void enableBossBar() { disposeCurrentScreen(); }
    public void createShadow() { disposeCurrentScreen(); }
    public void initTimer() { disposeCurrentScreen(); }
    public void showPortrait() { disposeCurrentScreen(); }
    public void initEffects() { disposeCurrentScreen(); }
    public void endMainSequence() { disposeCurrentScreen(); }
    /**
     * The sprite step: the ship takes its character's sprites (applyCharacter), before the scale
     * step sizes the body from them. It stands among the fifth to seventh steps, or second; the
     * ships that name it by no sprite word take it at the fifth (initScore, setSlewParams) or, where
     * their other names are stat steps in the other ships, at the seventh (loadDefaults).
     */
    public void loadSprite(CharacterDef character) { applyCharacter(character); }
    public void applySprite(CharacterDef character) { applyCharacter(character); }
    public void loadAppearance(CharacterDef character) { applyCharacter(character); }
    public void applySprites(CharacterDef character) { applyCharacter(character); }
    public void applyAppearance(CharacterDef character) { applyCharacter(character); }
    public void setCharacter(CharacterDef character) { applyCharacter(character); }
    public void initScore(CharacterDef character) { applyCharacter(character); }
    public void setSlewParams(CharacterDef character) { applyCharacter(character); }
    public void loadDefaults(CharacterDef character) { applyCharacter(character); }
    /** Fifth step: loadMagneticRange. */
    public void loadShot(CharacterDef character) { loadMagneticRange(character); }
    public void applyHitbox(CharacterDef character) { loadMagneticRange(character); }
    public void loadHitbox(CharacterDef character) { loadMagneticRange(character); }
    public void initPosition(CharacterDef character) { loadMagneticRange(character); }
    public void applyHealth(CharacterDef character) { loadMagneticRange(character); }
    public void loadPortrait(CharacterDef character) { loadMagneticRange(character); }
    public void initFromDef(CharacterDef character) { loadMagneticRange(character); }
    /** The sixth step of the ships whose fifth is their sprite step, named by no sprite word. */
    public void applyShots(CharacterDef character) { loadMagneticRange(character); }
    public void setDefaults(CharacterDef character) { loadMagneticRange(character); }
    public void initDrops(CharacterDef character) { loadMagneticRange(character); }
    public void setSpinParams(CharacterDef character) { loadMagneticRange(character); }
    /** Sixth and seventh steps: loadMpRecovery (which stat these two steps load is told nowhere). */
    public void applyAnimations(CharacterDef character) { loadMpRecovery(character); }
    /**
     * The content calls this both as the second step (after initLife(1): SpiralBossAttack,
     * timefreezer's SpellBoss), where loadVelocity stands, and as a late step (spellcard's
     * BossSpellCard, MainBoss), where loadMpRecovery stands; both reads are repeatable.
     */
    public void loadStats(CharacterDef character) { loadVelocity(character); loadMpRecovery(character); }
    public void initLife(CharacterDef character) { loadMpRecovery(character); }
    public void initTimer(CharacterDef character) { loadMpRecovery(character); }
    public void loadPalette(CharacterDef character) { loadMpRecovery(character); }
    public void setAttackParams(CharacterDef character) { loadMpRecovery(character); }
    public void applyAudio(CharacterDef character) { loadMpRecovery(character); }
    public void applyScore(CharacterDef character) { loadMpRecovery(character); }
    public void loadName(CharacterDef character) { loadMpRecovery(character); }
    public void loadAnimation(CharacterDef character) { loadMpRecovery(character); }
    public void applyProgress(CharacterDef character) { loadMpRecovery(character); }
    public void setDefinition(CharacterDef character) { loadMpRecovery(character); }
    public void applyPortrait(CharacterDef character) { loadMpRecovery(character); }
    /** The sprite scale (3 for every ship), the step after the sprite step: setScale. */
    public void setMoveSpeed(float scale) { setScale(scale); }
    public void setSpeed(float scale) { setScale(scale); }
    public void setOffCanvasParams(float scale) { setScale(scale); }
    public void setCooldown(float scale) { setScale(scale); }
    public void moveSpeed(float scale) { setScale(scale); }
    public void setDuration(float scale) { setScale(scale); }
    public void setSize(float scale) { setScale(scale); }
    @Override
    public void advance(float scale) { setScale(scale); }
    /** The tint step: setup. */
    public void setTint(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setAuraColor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setTintFor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void initAura(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void addShader(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void loadTint(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void applyAura(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setBodyColor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setTrailColor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setAura(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    public void setColor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { syncSetupFields(); setup(color, character); }
    /** Upgrade levels: getUpgradeLevel. */
    public int intParam(int id) { return getUpgradeLevel(id); }
    public int intSetting(int id) { return getUpgradeLevel(id); }
    public int getInt(int id) { return getUpgradeLevel(id); }
    public int upgradeLevel(int id) { return getUpgradeLevel(id); }
    public int getIntOption(int id) { return getUpgradeLevel(id); }
    /** Owned upgrades: hasUpgrade. */
    public boolean boolParam(int id) { return hasUpgrade(id); }
    public boolean boolSetting(int id) { return hasUpgrade(id); }
    public boolean getFlag(int id) { return hasUpgrade(id); }
    public boolean getBoolOption(int id) { return hasUpgrade(id); }
    /** The step just before the special's length: loadSpecialCost. */
    public void loadOptions(CharacterDef character) { loadSpecialCost(character); }
    public void loadAbilities(CharacterDef character) { loadSpecialCost(character); }
    public void applyMovement(CharacterDef character) { loadSpecialCost(character); }
    public void loadDuration(CharacterDef character) { loadSpecialCost(character); }
    public void addDuplicateSetup(CharacterDef character) { loadSpecialCost(character); }
    public void attachCharacter(CharacterDef character) { loadSpecialCost(character); }
    public void applyDrops(CharacterDef character) { loadSpecialCost(character); }
    public void loadDrops(CharacterDef character) { loadSpecialCost(character); }
    public void initSpellCard(CharacterDef character) { loadSpecialCost(character); }
    public void startSpellCard(CharacterDef character) { loadSpecialCost(character); }
    public void initCharacter(CharacterDef character) { loadSpecialCost(character); }
    public void setupHitBox(CharacterDef character) { loadSpecialCost(character); }
    public void setSpecialCost(CharacterDef character) { loadSpecialCost(character); }
    public void applyName(CharacterDef character) { loadSpecialCost(character); }
    public void applySounds(CharacterDef character) { loadSpecialCost(character); }
    public void applyBackground(CharacterDef character) { loadSpecialCost(character); }
    public void loadBomb(CharacterDef character) { loadSpecialCost(character); }
    /** The special's length in frames: setSpecialAbility. */
    public void setDuration(int frames) { setSpecialAbility(frames); }
    public void setCastTime(int frames) { setSpecialAbility(frames); }
    public void setEntryDelay(int frames) { setSpecialAbility(frames); }
    public void setTimeLimit(int frames) { setSpecialAbility(frames); }
    public void setInvulnerable(int frames) { setSpecialAbility(frames); }
    /** setSpecialCondition. */
    public void setCondition(Condition condition) { setSpecialCondition(condition); }
    public void addCondition(Condition condition) { setSpecialCondition(condition); }
    public void setClearCondition(Condition condition) { setSpecialCondition(condition); }
    public void attachCondition(Condition condition) { setSpecialCondition(condition); }
    public void setFireCondition(Condition condition) { setSpecialCondition(condition); }
    public void addCondition2(Condition condition) { setSpecialCondition(condition); }
    /** addSpecialHandler. */
    public void setHandler(Handler handler) { addSpecialHandler(handler); }
    public void addHandler(Handler handler) { addSpecialHandler(handler); }
    public void setOnStart(Handler handler) { addSpecialHandler(handler); }
    public void setStartHandler(Handler handler) { addSpecialHandler(handler); }
    public void setSpecialHandler(Handler handler) { addSpecialHandler(handler); }
    public void setTimeUpHandler(Handler handler) { addSpecialHandler(handler); }
    /**
     * The step that ends a ship's set-up, with false: setEnabled, so the ship stays out of play
     * until the stage brings it in (enableShooting).
     */
    public void setShooting(boolean enable) { setEnabled(enable); }
    public void setDamageable(boolean enable) { setEnabled(enable); }
    public void setInvincible(boolean enable) { setEnabled(enable); }
    public void setTargetable(boolean enable) { setEnabled(enable); }
    public void setFrozen(boolean enable) { setEnabled(enable); }
    public void setEnabledFlag(boolean enable) { setEnabled(enable); }
    public void setFiring(boolean enable) { setEnabled(enable); }
    public void setAutoFire(boolean enable) { setEnabled(enable); }
    public void setSpellActive(boolean enable) { setEnabled(enable); }
    /** The same step under the sniper's and the sister's name: the ship stays damageable. */
    @Override
    public void setVulnerable(boolean enable) { setEnabled(enable); }
    /** Then two sounds with their flag: shootBullet. */
    public void bindKey(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void attachSprite(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void setScene(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void register(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void setDecoration(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    /** Then the label: queueDefaultLabel. */
    public void finishSetup() { queueDefaultLabel(); }
    public void applyLayout() { queueDefaultLabel(); }
    public void initHud() { queueDefaultLabel(); }
    public void setupBody() { queueDefaultLabel(); }
    public void enter() { queueDefaultLabel(); }
    public void finishPattern() { queueDefaultLabel(); }
    public void buildPhases() { queueDefaultLabel(); }
    public void beginBossPhase() { queueDefaultLabel(); }
    /** And the entrance: spawnBossEntrance. */
    public void start() { spawnBossEntrance(); }
    public void announce() { spawnBossEntrance(); }
    public void finishInit() { spawnBossEntrance(); }
    public void setupGauge() { spawnBossEntrance(); }
    public void spawn() { spawnBossEntrance(); }
    public void startPattern() { spawnBossEntrance(); }
    public void startPhases() { spawnBossEntrance(); }
    public void beginPattern() { spawnBossEntrance(); }
    public void endBossPhase() { spawnBossEntrance(); }
    /** The cast end hook: showLoading. */
    public void onCastEnd(Runnable action) { showLoading(action); }
    public void setFinishCallback(EnemyBase.Callback callback) { addDeathCallback(callback); }
    /** The repeat blocks under the content's names. */
    public void beginBranch() { beginRepeat(); }
    public void endBranch() { endRepeat(); }

    /** The hit size that the subclasses set after the sprite scale (20), under their names; setTint
     * takes whichever was set into hitRadius. */
    public float radius, baseSize, grazeRadius, focusSpeed, bodyRadius, radiusRef, lineOffset, hitboxRadius;
    /** The draw layer, under the subclasses' names; setTint takes it into layer. */
    public int renderLayer, spriteId, layerRef, ZONE, texture;

    /** Clearing the queued actions, under the handlers' and death callbacks' names: clearActions. */
    public void resetActions() { clearActions(); }
    public void stopActions() { clearActions(); }
    public void cancelActions() { clearActions(); }
    public void halt() { clearActions(); }
    public void deactivate() { clearActions(); }
    public void stopMoving() { clearActions(); }
    /** Stops the ship where it is, as PatternEnemy's: no velocity (not the pool reset). */
    @Override
    public void resetMotion() { velocity.a(0f, 0f); }
    public void clearBullets() { clearActions(); }
    public void beginSpell() { clearActions(); }
    /** The last two setup steps under lancehero's names (see finishSetup and start). */
    public void resetAll() { queueDefaultLabel(); }
    public void pauseAll() { spawnBossEntrance(); }

    /** The ship's position (its world position), read once by the boss orbits. */
    public final com.badlogic.gdx.math.Vector2 getCenter() { return this.worldPosition; }

    private void syncSetupFields() {
        for (float f : new float[] {radius, baseSize, grazeRadius, focusSpeed, bodyRadius, radiusRef, lineOffset, hitboxRadius}) {
            if (f != 0f) this.hitRadius = f;
        }
        for (int l : new int[] {renderLayer, spriteId, layerRef, ZONE, texture}) {
            if (l != 0) this.layer = l;
        }
    }

    /** While set, the power meter reads 0 whatever power holds (MpViewerPanel). */
    public boolean powerLocked;

    /** The ship's world position under the name the pickups aim their bullet actions at. */
    public MarkerItem marker;

    /** One plain hit on the ship (an enemy's contact). */
    public final void damage() {
        this.takeDamage(1, 0, false, null, false);
    }

    /** Removal hooks under the subclasses' names; remove runs each of them once. */
    public void onDespawn() { }
    public void onDestroyed() { }
    public void onRemoved() { }
    public void onCancel() { }
    public void onDispose() { }

    @Override
    public void remove() {
        super.remove();
        onDespawn();
        onDestroyed();
        onRemoved();
        onCancel();
        onDispose();
    }

    /** WaveBoss's names for the setup steps (see patterns/aimed/SpellCardBoss). */
    public void setKind(int n) { setLevel(n); }
    public void setupHitbox() { initHitbox(); }
    public void setupSprite() { initSprite(); }
    public void applyPosition(CharacterDef character) { initScore(character); }
    public void applyColor(com.badlogic.gdx.graphics.Color color, CharacterDef character) { initAura(color, character); }
    public final int rankAt(int id) { return getUpgradeLevel(id); }
    public void applyTimer(CharacterDef character) { initSpellCard(character); }
    public void setIntro(Handler handler) { addSpecialHandler(handler); }
    public void startSpell() { initHud(); }
    public void startTimer() { start(); }

    /** The defeat handlers' names: setCollidable, the active flag and deactivate. */
    public void setFinished(boolean enable) { setCollidable(enable); }
    public boolean immortal = true, alive = true, controllable = true, shootingEnabled = true;
    private void syncActive() { if (!immortal || !alive || !controllable || !shootingEnabled) active = false; }
    public void cancelPatterns() { syncActive(); deactivate(); }
    public void handleDefeat() { syncActive(); deactivate(); }
    @Override
    public void die() { syncActive(); deactivate(); }
    /** The entrance, the last set-up step of spellcard/BossSpellCard: spawnBossEntrance. */
    public void saveProgress() { spawnBossEntrance(); }

    // ---- More of the setup steps under the names attackpattern/boss/SpellcardBoss,
    // characters/lancehero, teleporter, timefreezer and minion/BossEnemy give them (same order as above).
    /** The sprite step (fifth, as in the first ships that name it applyCharacter): applyCharacter. */
    public void setSpecialAbility(CharacterDef character) { applyCharacter(character); }
    /** Sixth and seventh steps: loadMpRecovery. */
    public void addSpecialCharge(CharacterDef character) { loadMpRecovery(character); }
    public void setPosition(CharacterDef character) { loadMpRecovery(character); }
    /** The special's body given as a Task: run as a special handler (addSpecialHandler). */
    public void addTask(final com.symeto.SymeTo.callback.Task task) {
        addSpecialHandler(new Handler() {
            @Override
            public void onSpecialActivated() {
                task.run();
            }
        });
    }
    public void setTriggerHandler(Handler handler) { addSpecialHandler(handler); }
    /** A special handler's first step, as MainBoss's resetActions: the queued actions are cleared. */
    public void waitUntilDone() { clearActions(); }
    public void resetPose() { clearActions(); }
    /** Two effects with their flag (shootBullet), or a count with its flag (queueScoreDrop). */
    public void setCollides(com.symeto.SymeTo.sound.SpritePool pool, boolean onUpdate) { shootBullet(pool, onUpdate); }
    public void setCollides(int count, boolean onUpdate) { queueScoreDrop(count, onUpdate); }
    /** The label step (queueDefaultLabel), the entrance (spawnBossEntrance) and the death callback. */
    public void setDamageable2() { queueDefaultLabel(); }
    public void onDefeat() { spawnBossEntrance(); }
    public void addLifeListener(EnemyBase.Callback callback) { addDeathCallback(callback); }

    /** The coloured orb the tint step made (setup), read as the ship's aura. */
    public final Bullet getAura() { return this.orb; }

    /**
     * Restarts the repeat sequences from frame step (the teleporter passes 0 after marking), as a
     * release restarts them.
     */
    public void setPatternStep(int step) {
        for (int i = 0; i < this.levelSprites.b; i++) {
            FrameScheduler sequence = this.levelSprites.a(i);
            sequence.frameCounter = step;
            sequence.currentFrameStart = step;
            sequence.nextEventFrame = step;
            sequence.frameIterator = null;
        }
    }

    /**
     * The spell's own counts, read as the drop style of its defeat (trackCounter(stats.counters.spellCounter,
     * false)); nothing sets one, so 0 leaves the defeat without that drop.
     */
    public final SpellStats stats = new SpellStats();

    public static final class SpellStats {
        public final SpellCounters counters = new SpellCounters();
    }

    public static final class SpellCounters {
        public int spellCounter;
    }

    /**
     * The drop style a boss phase passes for its defeat under DanmakuBossPhase's name
     * (subscribe(session.triggers.primary, false)); like stats, nothing sets it, so 0 adds no drop.
     */
    public final Session session = new Session();

    public static final class Session {
        public final SessionTriggers triggers = new SessionTriggers();
    }

    public static final class SessionTriggers {
        public int primary;
    }


    /** The stage's track given to the character as its aura (Stage1: sparkle, 35): the stage plays it for turns. */
    public void setAura(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) { stage.setSpell(track, turns); }
    /** Brings the transform up to the setters that ran before it (as ManagedEntity's refresh). */
    public void refresh() { updateTransform(); }
    /** The special's startup routine (setOnStart with a StartupRoutine): it runs each time the special fires. */
    public void setStartup(final com.symeto.SymeTo.mode.StartupRoutine routine) {
        addSpecialHandler(new Handler() {
            @Override
            public void execute() {
                routine.start();
            }
        });
    }
    /** The special's length in frames under the cards' name (setDuration, setEntryDelay): setSpecialAbility. */
    public void setStartDelay(int frames) { setSpecialAbility(frames); }
    /** The label and the entrance at the end of a card's set-up, under BurstSpellCard's names. */
    public void startAttack() { queueDefaultLabel(); }
    public void showTitle() { spawnBossEntrance(); }
    /** The tutorial's names: fadeOut fills the special gauge, addUpdate runs a handler on each special or an event every frame. */
    public final boolean fadeOut(int amount, boolean playSound, boolean showMaxEffect) { return addSpecialCharge(amount, playSound, showMaxEffect); }
    public final void addUpdate(Handler handler) { addSpecialHandler(handler); }
    public final void addUpdate(TimelineEvent event) { addAction(event); }

    /** A boss's addAction for a Handler (BossSpellSequence's main phase): as addSpecialHandler. */
    public void addAction(Handler handler) { addSpecialHandler(handler); }

    /** The hit an enemy's contact gives the ship (damage), under the name RingBoss's onUpdate calls. */
    public final void resetDrag() {
        damage();
    }

    /** Whether the player's taps and keys steer this ship (setInputEnabled). */
    public void setInputEnabled(boolean enable) { controllable = enable; }
    /** The counterpart of enableShooting, as the ship leaves play: the shot sequences stop stepping and it is disabled. */
    public final void disableShooting() { this.updating = false; setEnabled(false); }
    /** Set as a ship is brought into a boss stage. */
    public boolean homingEnabled;
    /** The ship's touch gesture detector (getController().reset() drops a drag in progress). */
    public final com.badlogic.gdx.d.a_2 getController() { return inputAdapter; }
    /** The ship's entry charge: the special gauge filled by amount (addSpecialCharge). */
    public final boolean beginEntry(int amount, boolean playSound, boolean showMaxEffect) { return addSpecialCharge(amount, playSound, showMaxEffect); }

    /** The spell's opening handler (addScript(new EntryHandler(...))), as addSpecialHandler. */
    public void addScript(Handler handler) { addSpecialHandler(handler); }

    /** The boss takes what its spell spawned beside it as children (owner.adopt(marker)): addPendingChild. */
    public final void adopt(com.symeto.SymeTo.bullet.Bullet2 child) { addPendingChild(child); }
    /** The entry set-up of the spell's opening handler, as enter. */
    public void prepareEntry() { enter(); }
}
