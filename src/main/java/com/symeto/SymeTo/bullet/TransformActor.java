package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.sound.color.PooledColor;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * Draws either a region or a nine-patch, with an optional back layer, using two pooled tints.
 */
public class TransformActor extends TintedActor {
    private static final com.badlogic.gdx.graphics.Color blankColor = new com.badlogic.gdx.graphics.Color();
    private MarkerItem colorTint;

    /**
     * Chooses the rotation drawn. VELOCITY faces the movement; the other modes use angle plus
     * world rotation.
     */
    public static final class Mode {
        public static final int DIRECTION = 1;
        public static final int PLAIN = 2;
        public static final int VELOCITY = 3;
        public static final int DEFAULT = 4;
        /** The aim actions' mode: they turn the angle toward the target, drawn as DIRECTION. */
        public static final int TRACKING = DIRECTION;

        protected Mode() {
        }
    }

    /**
     * Selects what drawMain draws. NONE draws nothing, and applyScale throws on it.
     */
    protected static final class Kind {
        public static final int REGION = 1;
        public static final int RESERVED_1 = 2;
        public static final int RESERVED_2 = 3;
        public static final int RESERVED_3 = 4;
        public static final int RESERVED_4 = 5;
        public static final int RESERVED_5 = 6;
        public static final int NINE_PATCH = 7;
        public static final int NONE = 8;

        protected Kind() {
        }
    }

    protected GameAssets stage2;
    public int kind;
    public int mode;
    protected o regionImage;
    protected NinePatch regionSprite;
    protected float spriteScale;
    protected NinePatch backSprite;
    protected o backImage;
    protected boolean visible2;
    protected PooledColor mainTint;
    protected PooledColor shadowTint;
    public float width;
    protected float height;
    protected float angle;
    protected float rotation2;
    protected float halfWidth;
    protected float halfHeight;
    protected float drawX;
    protected float drawY;
    protected float drawAngle;

    public TransformActor(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
        this.removeBullet(screen);
        this.resetTransform();
    }

    public TransformActor(GameScreen screen, GameStage gameStage) {
        super(screen, gameStage);
        this.removeBullet(screen);
        this.resetTransform();
        // Only this constructor obtains the three pooled colors. releaseColors skips any that a
        // pooled instance has not obtained through removeChild.
        this.removeChild(screen);
    }

    private void removeBullet(GameScreen screen) {
        this.stage2 = screen.loader;
    }

    public final void removeChild(GameScreen screen) {
        this.mainTint = screen.gameStateLoader.danmakuTextures.obtain2();
        this.shadowTint = screen.gameStateLoader.danmakuTextures.obtain2();
        this.colorTint = screen.gameStateLoader.bulletSprites.obtain2();
    }

    @Override
    public void t_() {
        // Colors are returned to their pools before resetTransform nulls the references.
        this.releaseColors();
        this.releaseAll();
        this.releaseBuffers();
        this.resetTransform();
        this.resetState2();
        this.resetState();
        this.finishReset();
        this.removed = false;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.releaseColors();
        this.mainTint = null;
        this.shadowTint = null;
    }

    protected final void resetTransform() {
        mainTint = null;
        shadowTint = null;
        colorTint = null;
        kind = Kind.NONE;
        visible2 = true;
        backImage = null;
        mode = Mode.DEFAULT;
        regionImage = null;
        spriteScale = 1.0F;
        angle = 0.0F;
        rotation2 = 0.0F;
        regionSprite = null;
        backSprite = null;
        width = 0.0F;
        height = 0.0F;
        halfWidth = 0.0F;
        halfHeight = 0.0F;
        drawX = 0.0F;
        drawY = 0.0F;
        drawAngle = 0.0F;
    }

    private void releaseColors() {
        if(this.colorTint != null) {
            this.colorTint.reset();
        }
        if(this.mainTint != null) {
            this.mainTint.reset();
        }
        if(this.shadowTint != null) {
            this.shadowTint.reset();
        }
    }

    protected final void releaseTints() {
        this.releaseColors();
    }

    public final void setVisible(boolean visible) {
        this.visible2 = visible;
    }

    public float getRawWidth() {
        return this.width;
    }

    public float release2() {
        return this.height;
    }

    public final com.badlogic.gdx.graphics.Color getTintColor() {
        return this.mainTint == null?blankColor:this.mainTint;
    }

    public final void setMainTintComponents(float r, float g, float b, float a) {
        if(this.mainTint != null) {
            this.mainTint.setComponents(r, g, b, a);
        }

    }

    public final void setMainTintColor(com.badlogic.gdx.graphics.Color color) {
        this.setMainTintComponents(color.J, color.K, color.L, color.M);
    }

    public void setMainAlpha(float alpha) {
        if(this.mainTint != null) {
            this.mainTint.M = alpha;
        }

    }

    public final float getTintAlpha() {
        return this.mainTint != null? this.mainTint.M :0.0F;
    }

    public void setSize(float width, float height) {
        setHeight(height);
        setWidth(width);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public final void setRegionImage(o region) {
        // Setting an image also sets kind, which both drawing and applyScale branch on; the last
        // call wins.
        this.kind = Kind.REGION;
        this.regionImage = region;
    }

    public final void setRegionSprite(NinePatch patch) {
        this.kind = Kind.NINE_PATCH;
        this.regionSprite = patch;
    }

    public final void setBackImage(o region) {
        // A back image is drawn only for REGION or NINE_PATCH kinds, and it takes precedence over
        // a back sprite.
        this.backImage = region;
    }

    public final void setBackSprite(NinePatch patch) {
        this.backSprite = patch;
    }

    public o getImage() {
        return this.regionImage;
    }

    public final void addAngle(float delta) {
        this.angle = this.angle + delta;
    }

    public final void setRotation2(float rotation) {
        this.rotation2 = rotation;
    }

    public void setDirection(Direction direction) {
        this.mode = Mode.DIRECTION;
        this.side = direction;
    }

    public final void setDirectionMode() {
        this.mode = Mode.DIRECTION;
    }

    public final void setPlainMode() {
        this.mode = Mode.PLAIN;
    }

    public final void setVelocityMode() {
        this.mode = Mode.VELOCITY;
    }

    public final void setDefaultMode() {
        this.mode = Mode.DEFAULT;
    }

    /** The content's name for the mode setters above: mode is one of Mode's values. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDirectionFromAngle(float degrees) {
        this.setDirection(Direction.fromAngle(degrees));
    }

    @Override
    public void renderFront(m batch) {
        if (this.sizeFromImage && this.kind == Kind.REGION && this.regionImage != null) {
            this.setSize(this.regionImage.C, this.regionImage.D);
        }
        boolean shaded = this.shaderAttached && this.shader != null;
        if (shaded) {
            batch.a(this.shader);
            if (this.beforeRender != null) {
                this.beforeRender.run();
            }
        }
        // Geometry is computed even when hidden. renderBack does not recompute it, so it uses the
        // values from the last renderFront.
        this.getLoader();
        if(this.visible2) {
            this.drawMain(batch);
        }
        if (this.visible2 && this.overlaySprite != null) {
            batch.a(this.overlaySprite, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.angle + this.drawAngle);
        }
        if (shaded) {
            if (this.afterRender != null) {
                this.afterRender.run();
            }
            batch.a((ShaderProgram) null);
        }

    }

    /**
     * Centers the draw rectangle on the world position, e.g. width 32 at x 100 gives drawX 84 and
     * origin 16.
     */
    protected void getLoader() {
        this.halfWidth = this.width / 2.0F;
        this.halfHeight = this.height / 2.0F;
        this.drawX = this.worldPosition.a - this.halfWidth;
        this.drawY = this.worldPosition.b - this.halfHeight;
        this.drawAngle = this.worldRotation.g();
    }

    @Override
    public void renderBack(m batch) {
        if(this.visible2) {
            this.drawShadow(batch);
        }
        if (this.visible2 && this.underlaySprite != null) {
            batch.a(this.underlaySprite, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.angle + this.drawAngle);
        }

    }

    /**
     * Only NINE_PATCH records the factor for drawing. Kinds not listed leave the size unchanged.
     */
    public void applyScale(float factor) {
        switch(this.kind) {
            case Kind.REGION:
                this.setHeight(this.regionImage.D * factor);
                this.setWidth(this.regionImage.C * factor);
                break;
            case Kind.NINE_PATCH:
                this.setHeight((this.regionSprite.g + this.regionSprite.f) * factor);
                this.setWidth((this.regionSprite.b + this.regionSprite.c) * factor);
                this.spriteScale = factor;
                break;
            case Kind.NONE:
                throw new Error("Should set a image first!");
        }

    }

    /**
     * mainTint.M times the stage replay speed, e.g. 0.5 and 0.8 give 0.4.
     */
    public float getGameSession() {
        return this.mainTint.M * this.stage.replaySpeed;
    }

    protected void drawMain(m batch) {
        // The batch color is set only when it differs from the main tint with the scaled alpha.
        if(batch.a.J != this.mainTint.J || batch.a.K != this.mainTint.K || batch.a.L != this.mainTint.L || batch.a.M != this.getGameSession()) {
            batch.a(this.mainTint.J, this.mainTint.K, this.mainTint.L, this.getGameSession());
        }

        switch(this.kind) {
            case Kind.REGION:
                switch(this.mode) {
                    case Mode.DIRECTION:
                    case Mode.PLAIN:
                    case Mode.DEFAULT:
                        batch.a(this.regionImage, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.angle + this.drawAngle);
                        break;
                    // rotation2 keeps the last heading while stationary, and drawShadow reuses it.
                    case Mode.VELOCITY:
                        // Face the direction of movement unless nearly stationary.
                        if(!this.worldVelocity.h(0.001F)) {
                            this.rotation2 = this.worldVelocity.f() - 90.0F + this.angle;
                        }

                        batch.a(this.regionImage, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.rotation2);
                }

                return;
            case Kind.NINE_PATCH:
                // The shared patch is scaled for this draw and then scaled back by the reciprocal.
                // spriteScale starts at 1 and only applyScale changes it.
                if(this.spriteScale == 0.0F) {
                    return;
                }
                this.regionSprite.a(this.spriteScale, this.spriteScale);
                this.regionSprite.a(batch, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.drawAngle + this.angle);
                this.regionSprite.a(1.0F / this.spriteScale, 1.0F / this.spriteScale);
            // Falls through to the default case, which only returns.
            default:
                return;
        }
    }

    protected void drawShadow(m batch) {
        // Overwritten on every draw so the back layer follows the main tint and replay speed.
        this.shadowTint.M = this.getGameSession();
        if(batch.a.c() != this.shadowTint.c()) {
            batch.a(this.shadowTint);
        }

        if(this.backImage != null) {
            if(this.kind == Kind.REGION || this.kind == Kind.NINE_PATCH) {
                if(this.mode == Mode.VELOCITY) {
                    batch.a(this.backImage, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.rotation2);
                } else {
                    batch.a(this.backImage, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.angle + this.drawAngle);
                }
            }
        } else if(this.backSprite != null && this.kind == Kind.NINE_PATCH && this.spriteScale != 0.0F) {
            // Same temporary scale and reciprocal restore as the front nine-patch.
            this.backSprite.a(this.spriteScale, this.spriteScale);
            this.backSprite.a(batch, this.drawX, this.drawY, this.halfWidth, this.halfHeight, this.width, this.height, 1.0F, 1.0F, this.drawAngle + this.angle);
            this.backSprite.a(1.0F / this.spriteScale, 1.0F / this.spriteScale);
        }

    }

    /** Tints the main sprite (as Bullet.setColor); the effect and shot entities call it so. */
    public void setColor(com.badlogic.gdx.graphics.Color color) {
        this.setMainTintColor(color);
    }

    /** The content's names for the mode setters: A to D are Mode's values 1 to 4. */
    public final void setModeA() {
        this.setDirectionMode();
    }

    public final void setModeB() {
        this.setPlainMode();
    }

    public final void setModeC() {
        this.setVelocityMode();
    }

    public final void setModeD() {
        this.setDefaultMode();
    }

    /** Sets only the alpha of the main tint. */
    public void setAlpha(float alpha) {
        this.setMainAlpha(alpha);
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * The steps of t_ under the names the entity and layer classes call them by in their own
     * reset (update): each level's pooled objects are released first, then each level's fields
     * are reset.
     */
    protected final void releaseCollider() {
        this.releaseTints();
    }

    protected final void releaseMotion() {
        this.releaseAll();
    }

    protected final void releaseTransform() {
        this.releaseBuffers();
    }

    protected final void resetCollider() {
        this.resetState2();
    }

    protected void resetMotion() {
        this.resetState();
    }

    /**
     * The steps of bindGame for a pooled object, level by level: the vectors and lists, the tint,
     * then the three colors.
     */
    protected final void setupTransform(GameScreen screen) {
        this.initPools(screen);
    }

    protected final void setupMotion(GameScreen screen) {
        this.addChild(screen);
    }

    protected final void setupCollider(GameScreen screen) {
        this.removeChild(screen);
    }

    /** Binds a pooled object to the screen, level by level; the layers spell the levels out. */
    public void initialize(GameScreen screen) {
        this.bindGame(screen);
    }

    /** The side the sprite faces, as last given to setDirection; TOP until then. */
    protected Direction side = Direction.TOP;

    public final Direction getSide() {
        return this.side;
    }

    /** Sprite animation: frameSpeed frames per update, animFrame counts them. */
    public float frameSpeed;
    public float animFrame;

    /** The image under the names the player ship and the copiers set it by. */
    public void setTexture(o region) {
        this.setRegionImage(region);
    }

    public void setFromSlots(o region) {
        this.setRegionImage(region);
    }

    /** The glow drawn behind the bullet: its back image. */
    public void setGlowTexture(o region) {
        this.setBackImage(region);
    }

    /**
     * Animated body: the main image steps through these frames, frameSpeed frames per update
     * (animFrame counts the frames), and wraps around.
     */
    protected a_2<o> bodyFrames;

    public void setBodyFrames(a_2<o> frames) {
        this.bodyFrames = frames;
        this.animFrame = 0.0F;
        if (frames != null && frames.b > 0) {
            this.setRegionImage(frames.a(0));
        }
    }

    public void setBodyFrames(o region) {
        this.bodyFrames = null;
        this.setRegionImage(region);
    }

    public void setBodyFrames(AtlasHolder holder) {
        this.setBodyFrames(holder.textures);
    }

    public void setFrames(a_2<o> frames) {
        this.setBodyFrames(frames);
    }

    /** The stages' name for setRegionImage: the still image of the body. */
    public void setBodySprite(o region) {
        this.setRegionImage(region);
    }

    /** Draws the bullet facing its direction of travel (setVelocityMode). */
    public final void alignToDirection() {
        this.setVelocityMode();
    }

    /** Steps the body through the frames once per duration updates, looping (the easing is not applied). */
    public void animate(a_2<o> frames, int duration, Interpolation path) {
        this.setBodyFrames(frames);
        this.frameSpeed = frames != null && duration > 0 ? (float) frames.b / duration : 0.0F;
    }

    /** The number of body frames (0 without an animated body). */
    public int frameCount() {
        return this.bodyFrames == null ? 0 : this.bodyFrames.b;
    }

    /** A speech-bubble style animation: the body plays frameCount frames from startFrame, one per frameDuration updates. */
    public void spawnFukidashiFrames(a_2<o> frames, int startFrame, int frameCount, float frameDuration) {
        if (frames != null && frameCount > 0 && frameCount < frames.b) {
            o[] range = new o[frameCount];
            for (int i = 0; i < frameCount; i++) {
                range[i] = frames.a(((startFrame + i) % frames.b + frames.b) % frames.b);
            }
            frames = new a_2<o>(range);
            startFrame = 0;
        }
        this.setBodyFrames(frames);
        this.animFrame = startFrame;
        this.frameSpeed = frameDuration > 0.0F ? 1.0F / frameDuration : 0.0F;
    }

    /** Puts bubble on this bullet, following it, at the given scale. */
    public void spawnFukidashi(Bullet bubble, int cols, int rows, float scale) {
        bubble.setParent(this);
        bubble.setScale(scale);
        bubble.spawnEffects();
    }

    /** The overlay drawn over the main image, still or animated; the copiers call it the animation. */
    protected o overlaySprite;
    protected a_2<o> overlayFrames;

    /** The image and the overlay under the names the shot factories set them by. */
    public void setRegion(o region) {
        this.setRegionImage(region);
    }

    public void setOverlayRegion(o region) {
        this.setOverlaySprite(region);
    }

    public void setOverlaySprite(o region) {
        this.overlaySprite = region;
        this.overlayFrames = null;
    }

    public void setOverlayFrames(a_2<o> frames) {
        this.overlayFrames = frames;
        this.overlaySprite = frames != null && frames.b > 0 ? frames.a(0) : null;
    }

    public void setAnimation(o region) {
        this.setOverlaySprite(region);
    }

    /** The bomb thrower's options take their frame as the overlay (activateIfMatch(frame)): setAnimation. */
    public final void activateIfMatch(o region) {
        this.setAnimation(region);
    }

    public o getAnimation() {
        return this.overlaySprite;
    }

    /** The image drawn under the bullet, with the back layer; the copiers call it the trail. */
    public o underlaySprite;

    public void setTrail(o region) {
        this.underlaySprite = region;
    }

    public o getTrail() {
        return this.underlaySprite;
    }

    /** The glow around the bullet: its radius, color and strength. */
    public float glowRadius;
    public Color glowColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public float glowAlpha;

    public void setGlowRadius(float radius) {
        this.glowRadius = radius;
    }

    public void setGlow(Color color, float alpha) {
        this.glowColor.a(color);
        this.glowAlpha = alpha;
    }

    /**
     * Forward motion: speed units per update along the rotation, changed by acceleration each
     * update; a speed of 0 leaves the bullet where it is.
     */
    public float speed;
    public float acceleration;

    /**
     * The scale step of a set-up (the ships' and sprites' advance(3)): the node's scale, and an
     * object with an image drawn at its image's size times it (applyScale).
     */
    public void advance(float scale) {
        this.setScale(scale);
        if (this.kind != Kind.NONE) {
            this.applyScale(scale);
        }
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void stopMovement() {
        this.speed = 0.0F;
        this.acceleration = 0.0F;
    }

    /** The drawn length along the rotation (the bullet's height). */
    public void setLength(float length) {
        this.setHeight(length);
    }

    /** The size follows the image (its region size) while this is on. */
    protected boolean sizeFromImage;

    public void enableScale() {
        this.sizeFromImage = true;
    }

    /** setCullArea under the name the styled bullets call it by. */
    public void setBoundsMargin(float margin, int mode) {
        this.setCullArea(margin, mode);
    }


    /** A flash toward the color and back, times times, each over frames frames. */
    public void spawnWithTint(float r, float g, float b, float a, Interpolation path, int frames, int times, boolean unused) {
        this.addAction(this.actions.tint.flash(this, new Color(r, g, b, a), path, frames, times));
    }

    /** Ends the bullet at once (its remove). */
    public void startPop() {
        this.destroy();
    }

    /**
     * A shader to draw with: while attached, renderFront draws with it and runs the hooks, the
     * first before drawing and the second after.
     */
    protected ShaderProgram shader;
    protected boolean shaderAttached;
    protected Runnable beforeRender;
    protected Runnable afterRender;

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
        this.shaderAttached = true;
    }

    public void attachShaders() {
        this.shaderAttached = true;
    }

    public void detachShaders() {
        this.shaderAttached = false;
    }

    public void setRenderHooks(Runnable before, Runnable after) {
        this.beforeRender = before;
        this.afterRender = after;
    }

    /** The object the bullet's shadow is drawn as, made on first use and parented to the bullet. */
    protected Bullet shadow;

    public Bullet getShadow() {
        if (this.shadow == null) {
            this.shadow = new Bullet(this.game, this.stage);
            this.shadow.setRegionImage(this.regionImage);
            this.shadow.setParent(this);
        }
        return this.shadow;
    }

    /** The shadow stands on no field of its own: it moves with the object (a follower keeps to its height). */
    @Override
    public void updateTransform() {
        super.updateTransform();
        if (this.shadow != null) {
            this.shadow.updateTransform();
        }
    }

    /**
     * The entrance: after the stage's entrance delay (seconds), the bullet glides over frames
     * frames (eased with Easing.SMOOTH, else linearly) to the spot it stands on as the entrance
     * begins, where its stage has put it by then (a ship its stage brings in from the ship start
     * keeps that way in), and waits settle frames more before the rest of its script.
     */
    public void moveIn(float frames, float delay, int easing, float settle) {
        this.beginScript();
        this.delay((int) (delay / this.level.frameDelta));
        this.perform(this.actions.motion.moveTo(this, this.position, (int) frames, easing == Easing.SMOOTH ? Interpolation.d : Interpolation.a));
        this.delay((int) (frames + settle));
        this.endScript();
    }

    public void playSpawnEffect(float frames, float delay, int easing, float settle) {
        this.moveIn(frames, delay, easing, settle);
    }

    /** The bomb thrower's bomb's name for moveIn (moveTo(20, stage.delay, Easing.IN_OUT, 3)). */
    public void moveTo(float frames, float delay, int easing, float settle) {
        this.moveIn(frames, delay, easing, settle);
    }

    /** The auras' name for moveIn. */
    public void setupTrail(float frames, float delay, int easing, float settle) {
        this.moveIn(frames, delay, easing, settle);
    }

    /**
     * The stage's previous and current tracks with their turns are passed here, as to the bosses'
     * showDialogue and showSpellDialogue; no dialogue system stands in the tree, so these add
     * nothing to the script.
     */
    public void applyPreviousSpell(NamedAlpha track, int turns) {
    }

    public void applyCurrentSpell(NamedAlpha track, int turns) {
    }

    public void refreshSpells() {
    }

    public void applySpell(NamedAlpha track, int turns) {
        this.applyCurrentSpell(track, turns);
    }

    public void commitSpell() {
        this.refreshSpells();
    }

    @Override
    public void updateTargetLine() {
        if (this.speed != 0.0F || this.acceleration != 0.0F) {
            double radians = Math.toRadians(this.rotation.getDegrees());
            this.position.a += (float) Math.cos(radians) * this.speed;
            this.position.b += (float) Math.sin(radians) * this.speed;
            this.speed += this.acceleration;
        }
        if (this.bodyFrames != null && this.bodyFrames.b > 0) {
            this.animFrame += this.frameSpeed;
            this.setRegionImage(this.bodyFrames.a(((int) this.animFrame % this.bodyFrames.b + this.bodyFrames.b) % this.bodyFrames.b));
        }
        if (this.overlayFrames != null && this.overlayFrames.b > 0) {
            this.overlaySprite = this.overlayFrames.a(((int) this.animFrame % this.overlayFrames.b + this.overlayFrames.b) % this.overlayFrames.b);
        }
        super.updateTargetLine();
    }


    /** The content's names: setGlow with a region sets the glow image; with a colour, full strength. */
    public void setGlow(o region) {
        this.setGlowTexture(region);
    }

    public void setGlowSprite(o region) {
        this.setGlowTexture(region);
    }

    public void setGlow(Color color) {
        this.setGlow(color, 1.0F);
    }

    /** setAnimation with the flag the grids pass (true: loop); the overlay image itself is set. */
    public void setAnimation(o region, boolean loop) {
        this.setAnimation(region);
    }

    /** The main tint by components, as the colour tweens set it each frame. */
    public void setColor(float r, float g, float b, float a) {
        this.setMainTintComponents(r, g, b, a);
    }

    /** spawnFukidashiFrames with the frames of an animation. */
    public void spawnFukidashiFrames(com.badlogic.gdx.graphics.g2d.a_2<o> animation, int startFrame, int frameCount, float frameDuration) {
        this.spawnFukidashiFrames(new a_2<o>(animation.getKeyFrames()), startFrame, frameCount, frameDuration);
    }

    @Override
    public void hideSprite() {
        super.hideSprite();
        this.setVisible(false);
    }

    /** The alpha of the main tint. */
    public float getAlpha() {
        return this.getTintAlpha();
    }

    /** Forward speed per update along the rotation (see updateTargetLine). */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** A square size: width and height both size. */
    public void setSize(float size) {
        this.setSize(size, size);
    }

    /** The body grows to length along the rotation over frames (the aimed shots' entrance). */
    public void growTo(float length, int frames) {
        this.addAction(this.actions.transform.lengthTo(this, length, frames, Interpolation.a));
    }

    /** The shot fades in as it appears: from transparent to full alpha over 10 frames. */
    public void enableFade() {
        this.setMainAlpha(0.0F);
        this.addAction(this.actions.transform.alphaTo(this, 1.0F, 10, Interpolation.a));
    }

    /** The effects' names: setDrawMode is setMode; setFadeIn (the fade-in entrance) is growTo. */
    public void setDrawMode(int mode) {
        this.setMode(mode);
    }

    public void setFadeIn(float length, int frames) {
        this.growTo(length, frames);
    }

    /** The image under the shots' name (Bullet's setSprite). */
    public void setSprite(o region) {
        this.setRegionImage(region);
    }

    /** The flash effects pass their sweep shader by the texture's name: it is drawn with it. */
    public void setTexture(ShaderProgram shader) {
        this.setShader(shader);
    }

    /** The flash's size range: it starts min wide and widens to max over its 15-frame entrance. */
    public float sizeMin, sizeMax;

    public void setSizeRange(int min, int max) {
        this.sizeMin = min;
        this.sizeMax = max;
        this.setSize(min, this.height);
        this.addAction(this.actions.transform.widthTo(this, max, 15, Interpolation.a));
    }

    /** How fast the flash pulses (the sweep shader's speed). */
    public float pulseRate;

    public void setPulse(float rate) {
        this.pulseRate = rate;
    }

    /** What fired the bullet (the ring a homing shot came from), as the bounce counter keys its counts by. */
    public Object source;
}
