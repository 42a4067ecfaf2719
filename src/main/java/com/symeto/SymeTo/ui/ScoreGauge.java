/*
 * Draws an enemy's health as a bar that eases down toward the real value. Each b_ call runs the
 * parent's update and then updateGauge, which reads state.life, lowers displayValue toward it, and
 * sizes and colours fillBar against the width of trackBar. With a single phase the bar spans
 * maxValue. With several phases, thresholds gives the damage at which each phase ends, the bar
 * shows only the current phase's segment, and the track takes the next phase's colour.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.p;
import com.symeto.SymeTo.Utils.HsvColor;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.GameScreen;

import java.util.HashMap;

public final class ScoreGauge extends PopupActor {
    public PatternEnemy state;
    /**
     * The health shown; it eases down toward state.life and jumps up at once when life rises above
     * it.
     */
    public float displayValue;
    private Color colorStart;
    public int segmentCount;
    public int lastIndex;
    /**
     * Maps a phase index to the damage taken (maxValue - displayValue) at which that phase ends,
     * rising with the index.
     */
    public HashMap<Integer, Integer> thresholds;
    public int maxValue;
    public int mode;
    private e fillImage;
    private e trackImage;
    private HsvColor hsvScratch;
    private Color colorEnd;
    private LayoutTable trackBar;
    private LayoutTable fillBar;

    public ScoreGauge(GameScreen screen) {
        super(screen);
        LayoutTable root = new LayoutTable(screen);
        p stack = new p();
        this.fillBar = new LayoutTable(screen);
        this.trackBar = new LayoutTable(screen);
        fillImage = new e(screen.loader.skin.atlas.pixel);
        trackImage = new e(screen.loader.skin.atlas.pixel);
        c(root).q().e();
        root.c(stack).q().e();
        stack.a(trackBar);
        stack.a(fillBar);
        fillBar.c(fillImage).q().e();
        trackBar.c(trackImage).q().e();
        this.hsvScratch = new HsvColor();

        colorStart = new Color();
        colorEnd = new Color();
    }

    @Override
    public final void b_() {
        super.b_();
        this.updateGauge();
    }

    public final void updateGauge() {
        if (state == null)
            return;
        float currentHealth = state.life;
        // Smooth animation: move the display a third of the way toward actual health
        if (displayValue > currentHealth) {
            // Moves a third of the gap on each call and snaps once the gap is under 1: going from
            // 100 toward 70 gives 90, 83.3, 78.9 and so on.
            float diff = displayValue - currentHealth;
            if (Math.abs(diff) < 1) {
                displayValue = currentHealth;
            } else {
                displayValue -= diff / 3;
            }
        }
        // Clamp so display never goes below actual
        displayValue = Math.max(currentHealth, displayValue);
        segmentCount = 1;
        if (mode == PatternEnemy.Phase.SINGLE || state.phaseCount == 1) {
            // Single phase — full bar representing current phase health
            trackImage.setColor(Colors.clearWhite);
            // Hue falls from 0.33333334 at full life to 0 at none; half of maxLife gives about
            // 0.1667.
            float hue = (float) state.life / state.maxLife * 0.33333334F;
            hsvScratch.set(hue, 1);
            fillImage.setColor(hsvScratch.toRgb(colorStart));

            // The current state is checked first, so the call is made only when the fraction
            // crosses 0.01.
            if (!fillBar.l() && displayValue / maxValue < 0.01F) {
                fillBar.i(true);
            } else if (fillBar.l() && displayValue / maxValue >= 0.01F) {
                fillBar.i(false);
            }
            fillBar.setWidth(displayValue / maxValue * trackBar.getWidth());
            if (displayValue <= 0)
                fillBar.setVisible(false);
            else
                fillBar.setVisible(true);
        } else if (mode == PatternEnemy.Phase.MULTIPLE) {
            // Multi-phase — multi-segment bar with per-phase colors
            float value = (maxValue - displayValue);
            segmentCount = state.phaseCount;

            for (int i = 0; i < state.phaseCount; i++) {
                if (value < this.thresholds.get(i)) {
                    float width, segmentVal;
                    if (i == 0) {
                        width = thresholds.get(i);
                        segmentVal = thresholds.get(i);
                    } else {
                        width = thresholds.get(i) - thresholds.get(i - 1);
                        segmentVal = thresholds.get(i);
                    }
                    float segmentHealth = segmentVal - value;
                    if (!fillBar.l() && segmentHealth / width < 0.01F) {
                        fillBar.i(true);
                    } else if (fillBar.l() && segmentHealth / width >= 0.01F) {
                        fillBar.i(false);
                    }
                    fillBar.setWidth(segmentHealth / width * trackBar.getWidth());
                    if (segmentHealth <= 0)
                        fillBar.setVisible(false);
                    else
                        fillBar.setVisible(true);

                    // Phase 0 gets hue 0.33333334 and the last phase gets 0. phaseCount is at
                    // least 2 here, because a count of 1 takes the single-phase branch, so the
                    // divisor is never 0.
                    float hue = ((float) (state.phaseCount - i - 1) / (state.phaseCount - 1)) * 0.33333334F;
                    hsvScratch.set(hue, 1);
                    // colorEnd is reset only when the shown phase changes; on every call it is
                    // then combined with the phase colour using 0.2 before it is applied.
                    if (lastIndex != i) {
                        lastIndex = i;
                        colorEnd.a(hsvScratch.toRgb(colorStart).b(Color.b));
                    }
                    fillImage.setColor(colorEnd.a(hsvScratch.toRgb(colorStart), 0.2F));

                    // The last phase has no next colour, so the track turns clear white; otherwise
                    // the track takes the next phase's hue.
                    if (state.phaseCount - i - 2 < 0) {
                        trackImage.setColor(Colors.clearWhite);
                        break;
                    }
                    hue = ((float) (state.phaseCount - i - 2) / (state.phaseCount - 1)) * 0.33333334F;
                    hsvScratch.set(hue, 1);
                    trackImage.setColor(hsvScratch.toRgb(colorStart).b(Color.b));
                    break;
                } else {
                    // segmentCount starts at phaseCount and loses one for each phase already
                    // passed, leaving the number of phases still to go.
                    segmentCount = segmentCount - 1;
                }
            }
        }
    }
}
