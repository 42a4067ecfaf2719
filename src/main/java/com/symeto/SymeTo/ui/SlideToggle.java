/*
 * On/off switch whose slider row (On panel, middle part, Off panel) sits inside a clipped knob
 * table, aligned right when on and left when off. A tap calls toggle(false). That path adds a move
 * action to the slider by a fraction of the knob width, resets the incoming label's colour and
 * adds an action to it, plays the toggle sound and calls the callback. toggle(true) moves the
 * slider at once and does none of the rest. isOn flips at the end of every call, so the slider's
 * offset and isOn change together.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;

/** On/off switch: a slider holding an On label, a middle part and an
 * Off label moves inside a clipped knob area when the switch is tapped.
 */
public final class SlideToggle extends LayoutTable
{
    /**
     * The constructor calls resolve first, so when both a skin-named field and its direct field
     * are set, the skin-named one wins.
     */
    public static final class SlideToggleStyle
    {
        public com.badlogic.gdx.h.a.c.g background;
        // Behind the On label
        public com.badlogic.gdx.h.a.c.g onDrawable;
        // Behind the Off label
        public com.badlogic.gdx.h.a.c.g offDrawable;
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable knobDrawable;
        public com.badlogic.gdx.h.a.b.h.a_2 labelStyle;
        /** The same drawables under the skin's names: border is the background, knob the knob. */
        public com.badlogic.gdx.h.a.c.g border;
        public com.badlogic.gdx.h.a.c.g onBackground;
        public com.badlogic.gdx.h.a.c.g offBackground;
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable knob;

        /** Carries the drawables set under the skin's names over to the ones the toggle reads. */
        void resolve() {
            // Each skin-named field is copied only when non-null; with border null, a background
            // set directly is kept.
            if (this.border != null) this.background = this.border;
            if (this.onBackground != null) this.onDrawable = this.onBackground;
            if (this.offBackground != null) this.offDrawable = this.offBackground;
            if (this.knob != null) this.knobDrawable = this.knob;
        }
    }

    // Notified when the switch is toggled with animation
    public static abstract class ToggleCallback
    {
        public abstract void onToggledOn();
        public abstract void onToggledOff();
    }

    /**
     * May be null; toggle checks it before each call.
     */
    public ToggleCallback callback;

    // Width fraction of the middle part of the slider
    private float slideFraction = 0.3f;
    private GameScreen game;
    // Is the switch now in the on state?
    public boolean isOn;
    private com.badlogic.gdx.h.a.b.h on;
    private com.badlogic.gdx.h.a.b.h off;
    private LayoutTable onBkg;
    private LayoutTable offBkg;
    private LayoutTable background;
    /**
     * A table, not a drawable: a clipped layer with style.knobDrawable as its background.
     */
    private LayoutTable knobDrawable;
    private LayoutTable slider;
    private LayoutTable track;
    /**
     * Clipped area the slider moves in; its width sets how far each toggle moves the slider.
     */
    private LayoutTable knob;

    public SlideToggle(GameScreen game, boolean defaultValue, SlideToggleStyle style)
    {
        super(game);
        // resolve has to run before any drawable is read below.
        style.resolve();
        this.game = game;
        isOn = defaultValue;

        com.badlogic.gdx.utils.l textPak = game.loader.text.bundle;
        on = new com.badlogic.gdx.h.a.b.h(textPak.a("widget-on"), style.labelStyle);
        off = new com.badlogic.gdx.h.a.b.h(textPak.a("widget-off"), style.labelStyle);

        onBkg = new LayoutTable(game);
        offBkg = new LayoutTable(game);
        background = new LayoutTable(game);
        knobDrawable = new LayoutTable(game);
        onBkg.background(style.onDrawable);
        onBkg.pad(0.0f);
        offBkg.background(style.offDrawable);
        offBkg.pad(0.0f);
        background.background(style.background);
        knobDrawable.background(style.knobDrawable);
        slider = new LayoutTable(game);
        track = new LayoutTable(game);
        knob = new LayoutTable(game);
        knob.setClip(true);
        track.setClip(true);
        knobDrawable.setClip(true);
        // knob is inset by 4 inside knobBkg, and finalKnobTable gets knobBkg first and the knob
        // layer second.
        LayoutTable knobBkg = new LayoutTable(game);
        knobBkg.add(knob).grow().pad(4.0f);
        com.badlogic.gdx.h.a.b.p finalKnobTable = new com.badlogic.gdx.h.a.b.p();
        finalKnobTable.a(knobBkg);
        finalKnobTable.a(knobDrawable);
        add(finalKnobTable).grow();

        onBkg.add(on).grow();
        offBkg.add(off).grow();

        on.setAlignment(1);
        off.setAlignment(1);

        // With the default slideFraction of 0.3, the three parts are sized through y.a with
        // fractions 0.7, 0.3 and 0.7 of knob.
        slider.add(onBkg).size(com.badlogic.gdx.h.a.b.y.a(1.0f - slideFraction, knob)).expandY().fillY();
        slider.add(background).size(com.badlogic.gdx.h.a.b.y.a(slideFraction, knob)).expandY().fillY();
        slider.add(offBkg).size(com.badlogic.gdx.h.a.b.y.a(1.0f - slideFraction, knob)).expandY().fillY();

        // The starting alignment of the slider cell must match isOn, because toggle only ever
        // moves the slider relative to where it is.
        Cell sliderCell = knob.add(slider).size(com.badlogic.gdx.h.a.b.y.a(slideFraction, knob)).expand().fillY();

        if(isOn)
        {
            sliderCell.right();
        }
        else
        {
            sliderCell.left();
        }

        setTouchable(com.badlogic.gdx.h.a.i.enabled);

        final SlideToggle toggle = this;
        addListener(new com.badlogic.gdx.h.a.c.e()
        {
            @Override
            public void a(com.badlogic.gdx.h.a.f event, float x, float y)
            {
                event.g = true;
                // A tap always takes the animated path, with sound and callback.
                toggle.toggle(false);
            }
        });
    }

    // Flips the switch; with immediate set, without animation, sound or callback
    public void toggle(boolean immediate)
    {
        if(!immediate)
        {
            if(isOn)
            {
                // The offset passed when turning off is (slideFraction - 1) times the knob width;
                // with 0.3 and a 100-wide knob that is -70.
                slider.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                        (slideFraction + (-1.0f)) * knob.getWidth(), 0.0f, 0.2f,
                        com.badlogic.gdx.math.Interpolation.f));

                // Fade the label back in
                off.clearActions();
                off.setColor(Colors.clearWhite);
                off.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.1f,
                        com.badlogic.gdx.h.a.a.a_2.b(0.2f, com.badlogic.gdx.math.Interpolation.f)));

                // Sound and callback run before isOn is flipped at the end of the method, so a
                // callback that reads isOn still sees the old value.
                game.loader.sounds.menu.toggle.play(true);
                ToggleCallback callback = this.callback;
                if(callback != null)
                {
                    callback.onToggledOff();
                }
            }
            else
            {
                // Turning on passes the opposite offset, (1 - slideFraction) times the knob width,
                // so +70 for a 100-wide knob; an off then an on return the slider to where it
                // began.
                slider.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                        (1.0f - slideFraction) * knob.getWidth(), 0.0f, 0.2f,
                        com.badlogic.gdx.math.Interpolation.f));

                on.clearActions();
                on.setColor(Colors.clearWhite);
                on.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.1f,
                        com.badlogic.gdx.h.a.a.a_2.b(0.2f, com.badlogic.gdx.math.Interpolation.f)));

                game.loader.sounds.menu.toggle.play(true);
                ToggleCallback callback = this.callback;
                if(callback != null)
                {
                    callback.onToggledOn();
                }
            }
        }
        else
        {
            // Immediate path: moves the slider by the same offsets at once and resets the label's
            // colour field, with no sound and no callback.
            if(isOn)
            {
                slider.moveBy((slideFraction + (-1.0f)) * knob.getWidth(), 0.0f);
                off.clearActions();
                off.getColor().M = 1.0f;
            }
            else
            {
                slider.moveBy((1.0f - slideFraction) * knob.getWidth(), 0.0f);
                on.clearActions();
                on.getColor().M = 1.0f;
            }
        }

        // Flipped on both paths, so two calls in a row always send the slider in opposite
        // directions.
        isOn = !isOn;
    }
}
