package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.effects.Animation;
import com.symeto.SymeTo.Utils.effects.EmptyAnimation;
import java.util.Iterator;

public final class ImageGroup extends TransformNode {
    private a_2<DrawableImage> items;
    private Animation effect;
    private b_2 batch;

    public ImageGroup() {
        this.items = new a_2<>();
    }

    public final void addAll(a_2<DrawableImage> items) {
        Iterator<DrawableImage> it = items.j();
        while(it.hasNext()) {
            this.add(it.next());
        }
    }

    /**
     * null is skipped. The back-reference makes the actor route its draws through this group.
     */
    public final void add(DrawableImage actor) {
        if(actor == null) return;

        actor.cache = this;
        this.items.a(actor);
    }

    public final void remove(DrawableImage actor) {
        // Clearing cache first makes the actor draw directly again.
        actor.cache = null;
        this.items.c(actor, true);
    }

    /**
     * Only actors that deferred since the last pass are drawn. The flag is cleared so each
     * deferred draw happens once, on the batch the actor stored.
     */
    @Override
    public final void drawContent() {
        this.begin();
        Iterator<DrawableImage> it0 = this.items.j();
        while(it0.hasNext()) {
            DrawableImage actor = it0.next();
            if(actor.dirty) {
                actor.dirty = false;
                actor.batch.a(actor.tint);
                actor.drawable.a(actor.batch, actor.drawX + actor.offsetX, actor.drawY + actor.offsetY, actor.drawWidth * actor.scaleX, actor.drawHeight * actor.scaleY);
            }
        }

        this.end();
    }

    /** configure under the name the level select sets its frames up by. */
    public final void set(Animation effect, b_2 batch) {
        configure(effect, batch);
    }

    public final void configure(Animation effect, b_2 batch) {
        this.effect = effect;
        this.batch = batch;
    }

    /**
     * The shader is wrapped in an EmptyAnimation so it goes through the same begin and end path.
     */
    public final void configureShader(ShaderProgram shader, b_2 batch) {
        this.configure(new EmptyAnimation(shader), batch);
    }

    /**
     * Does nothing unless configure supplied both an effect and a batch. end resets what begin
     * sets, so calls must pair.
     */
    public final void begin() {
        this.begun = true;
        if(this.effect != null && this.batch != null) {
            this.batch.e();
            this.effect.begin();
            this.effect.end();
            this.batch.a(this.effect.frameBuffer);
        }
    }

    public final void end() {
        // An end() that no begin() opened closes begin(Matrix4)'s bracket: the deferred actors draw.
        if(!this.begun) {
            this.drawContent();
            return;
        }
        this.begun = false;
        if(this.effect != null && this.batch != null) {
            this.batch.e();
            this.batch.a((ShaderProgram) null);
        }
    }

    /** Whether begin() has started the redirect that the next end() ends. */
    private boolean begun;

    /**
     * Takes the batch's transform before a table draws, so its actors defer; the end() that closes
     * this bracket draws them.
     */
    public final void begin(com.badlogic.gdx.math.Matrix4 matrix) {
        setTransform(matrix);
    }

    /** Draws the deferred actors now, as the group's own pass does. */
    public final void render() {
        drawContent();
    }

    /** configureShader under the result panel's name. */
    public final void setup(ShaderProgram shader, b_2 batch) {
        configureShader(shader, batch);
    }

    /** configureShader under the item list's name. */
    public final void prepare(ShaderProgram shader, b_2 batch) {
        configureShader(shader, batch);
    }

    /** The batch the effect's begin and end work on, as the drawing actor hands it over. */
    public final void prepare(b_2 batch) {
        if (this.effect != null) {
            this.batch = batch;
        }
    }

    /** An actor may leave its draw to the group's pass only under the group's own transform. */
    public final boolean canDefer(com.badlogic.gdx.math.Matrix4 matrix) {
        return matches(matrix);
    }

    /** Adds the actor to the group, as add does. */
    public final void a(DrawableImage actor) {
        add(actor);
    }

    /** Adds the actor to the group, as add does. */
    public final void attach(DrawableImage actor) {
        add(actor);
    }

    /** Adds the actor to the group, as add does. */
    public final void addWidget(DrawableImage actor) {
        add(actor);
    }

    /** Adds the actor to the group, as add does. */
    public final void track(DrawableImage actor) {
        add(actor);
    }

    /** Takes the actor out of the group, as remove does. */
    public final void removeWidget(DrawableImage actor) {
        remove(actor);
    }
}
