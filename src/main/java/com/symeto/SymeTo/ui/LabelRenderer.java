package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.effects.Animation;
import java.util.Iterator;

/**
 * Groups labels by their style font so deferred label caches are drawn together between begin and
 * end.
 */
public final class LabelRenderer extends TransformNode {
    private com.badlogic.gdx.utils.ab<com.badlogic.gdx.graphics.g2d.BitmapFont, com.badlogic.gdx.utils.a_2<StyledLabel>> labelsByCache =
        new com.badlogic.gdx.utils.ab<com.badlogic.gdx.graphics.g2d.BitmapFont, com.badlogic.gdx.utils.a_2<StyledLabel>>();
    public Animation frameBuffer;
    public com.badlogic.gdx.graphics.g2d.b_2 batch;

    public final void addLabels(com.badlogic.gdx.utils.a_2<StyledLabel> labels) {
        Iterator iterator = labels.j();
        while (iterator.hasNext()) {
            this.addLabel((StyledLabel) iterator.next());
        }
    }

    public final void addLabel(StyledLabel label) {
        if (label == null) {
            return;
        }

        com.badlogic.gdx.graphics.g2d.BitmapFont font = label.style.a;
        // The owner is set even when the label is already listed. A label is stored at most once
        // per font.
        label.owner = this;
        if (labelsByCache.e(font)) {
            if (labelsByCache.c(font).a(label, false)) {
                new StringBuilder().append(this.getClass().getSimpleName())
                        .append(" : Already added this label!");
            } else {
                labelsByCache.c(font).a(label);
            }
        } else {
            com.badlogic.gdx.utils.a_2<StyledLabel> labels = new com.badlogic.gdx.utils.a_2<StyledLabel>();
            labels.a(label);
            labelsByCache.a(font, labels);
        }
    }

    /**
     * Null entries are skipped. owner is cleared even when the label is not found, so it then
     * draws directly.
     */
    public final void removeLabels(com.badlogic.gdx.utils.a_2<StyledLabel> labels) {
        Iterator iterator = labels.j();
        while (iterator.hasNext()) {
            StyledLabel label = (StyledLabel) iterator.next();
            if (label == null) {
                continue;
            }

            com.badlogic.gdx.graphics.g2d.BitmapFont font = label.style.a;
            label.owner = null;
            if (labelsByCache.e(font)) {
                if (labelsByCache.c(font).a(label, false)) {
                    labelsByCache.c(font).c(label, false);
                } else {
                    new StringBuilder().append(this.getClass().getSimpleName())
                        .append(" : Not found the label to remove!");
                }
            } else {
                new StringBuilder().append(this.getClass().getSimpleName())
                    .append(" : Not found the label to remove!");
            }
        }
    }

    @Override
    public final void drawContent() {
        begin();
        // Only labels flagged by StyledLabel.draw are drawn, and each flag is reset, so one draw
        // call yields one deferred draw.
        Iterator iterator = labelsByCache.c();
        while (iterator.hasNext()) {
            com.badlogic.gdx.utils.a_2<StyledLabel> labels =
                (com.badlogic.gdx.utils.a_2<StyledLabel>) ((com.badlogic.gdx.utils.z.b_2) iterator.next()).b;
            Iterator labelIterator = labels.j();
            while (labelIterator.hasNext()) {
                StyledLabel label = (StyledLabel) labelIterator.next();
                if (label.drawDeferred) {
                    label.cache.a(label.pendingBatch);
                    label.drawDeferred = false;
                }
            }
        }
        end();
    }

    /** The effect and batch under the callers' names; the same roles as frameBuffer and batch. */
    public Animation animation;
    public com.badlogic.gdx.graphics.g2d.b_2 viewport;

    /** Adds the labels, as addLabels does. */
    public final void addWidget(com.badlogic.gdx.utils.a_2<StyledLabel> labels) {
        addLabels(labels);
    }

    /** Adds the label, as addLabel does. */
    public final void addWidget(StyledLabel label) {
        addLabel(label);
    }

    /** Adds the labels, as addLabels does. */
    public final void attach(com.badlogic.gdx.utils.a_2<StyledLabel> labels) {
        addLabels(labels);
    }

    /** Draws the deferred labels now, as the renderer's own pass does. */
    public final void render() {
        drawContent();
    }

    /** Whether begin() has started the redirect that the next end() ends. */
    private boolean begun;

    public final void begin() {
        begun = true;
        if (animation != null) {
            frameBuffer = animation;
        }
        if (viewport != null) {
            batch = viewport;
        }
        // Redirection happens only when both frameBuffer and batch are set. Otherwise labels draw
        // into the current target.
        if (frameBuffer != null && batch != null) {
            batch.e();
            frameBuffer.update();
            frameBuffer.bind();
            batch.a(frameBuffer.frameBuffer);
        }
    }

    /**
     * Takes the batch's transform before a table draws, so its labels defer; the end() that closes
     * this bracket draws them.
     */
    public final void begin(com.badlogic.gdx.math.Matrix4 matrix) {
        setTransform(matrix);
    }

    public final void end() {
        // An end() that no begin() opened closes begin(Matrix4)'s bracket: the deferred labels draw.
        if (!begun) {
            drawContent();
            return;
        }
        begun = false;
        if (frameBuffer != null && batch != null) {
            batch.e();
            // Passing null here undoes the frame buffer target set in begin.
            batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        }
    }

    /** Adds the labels, as addLabels does, under the name the level select feeds its glow pass by. */
    public final void add(com.badlogic.gdx.utils.a_2<StyledLabel> labels) {
        addLabels(labels);
    }

    /** Takes the batch's transform before the labels draw (setTransform), as the others tab's list does. */
    public final void addLabels(com.badlogic.gdx.math.Matrix4 matrix) {
        setTransform(matrix);
    }
}
