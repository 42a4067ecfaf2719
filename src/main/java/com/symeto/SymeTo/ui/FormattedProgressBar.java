/*
 * A slider that can show a floating badge with its value, written as prefix, the scaled number and
 * suffix. The badge is built only when the settings carry both labelStyle and clickListener.
 * Pressing the bar grows the badge and hands it to the stage; while it has a parent, each act
 * places it over the knob and refreshes the text; releasing shrinks it again. Settings.resolve
 * runs before the superclass sees the settings. An instance initializer keeps the public value
 * field in step with c.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

import java.text.DecimalFormat;

public final class FormattedProgressBar extends com.badlogic.gdx.h.a.b.n {
    private GameScreen game;
    /**
     * Reused on every act so placing the badge allocates nothing per frame.
     */
    private com.badlogic.gdx.math.Vector2 tmpPosition = new com.badlogic.gdx.math.Vector2();
    private Settings config;
    private DecimalFormat formatter;
    private com.badlogic.gdx.h.a.b.h label;
    /**
     * True only when badge, label and formatter were built; act checks it first because those
     * fields stay null otherwise.
     */
    private boolean hasLabel = false;
    private float lastValue = 0F;
    /**
     * With lastValue, lets updateLabel skip formatting when nothing changed: the first call always
     * writes, and later calls write only when c has moved.
     */
    private boolean labelDirty = false;
    private LayoutTable badge;

    public FormattedProgressBar(GameScreen game, float x, float y, float width, Settings config) {
        // resolve changes config in place and returns it, so both the superclass and this.config
        // see the resolved fields.
        super(x, y, width, false, config.resolve());
        this.game = game;
        this.config = config;
        this.a(com.badlogic.gdx.math.Interpolation.a);
        this.f();
        this.a(config);

        // If either field is null, the bar works as a plain slider with no badge and no
        // formatting.
        if (config.clickListener != null && config.labelStyle != null) {
            this.hasLabel = true;
            this.formatter = new DecimalFormat();
            // Equal minimum and maximum fraction digits fix the decimals. With 2, a value of 0.5
            // shows as 0.50; the one minimum integer digit keeps the leading 0 rather than .50.
            this.formatter.setMaximumFractionDigits(this.config.fractionDigits);
            this.formatter.setMinimumFractionDigits(this.config.fractionDigits);
            this.formatter.setMinimumIntegerDigits(1);

            this.label = new com.badlogic.gdx.h.a.b.h("", this.config.labelStyle);
            this.label.setAlignment(1);

            this.badge = new LayoutTable(this.game);
            this.badge.i(true);
            // The origin sits at the bottom centre and the scale starts at 0, so the badge is
            // hidden until the first press and grows up from its base.
            this.badge.setOrigin(this.config.width / 2F, 0F);
            this.badge.setScale(0F, 0F);
            this.badge.setSize(this.config.width, this.config.height);
            // clickListener here is whatever resolve copied from viewerBackground, if that was
            // set.
            this.badge.b(this.config.clickListener);

            this.badge.c(this.label).n();

            final FormattedProgressBar self = this;
            
            // Pops the value badge in while the slider is held and out again on release
            this.addListener(new com.badlogic.gdx.h.a.g() {
                @Override
                public final boolean a(com.badlogic.gdx.h.a.f event, float eventX, float eventY, int pointer, int button) {
                    self.badge.clearActions();
                    // clearActions stops any shrink still running. The amounts are 1 minus the
                    // current scale, 0.3 when the badge stood at 0.7, so it ends at full size
                    // however far the last animation got.
                    self.badge.addAction(com.badlogic.gdx.h.a.a.a_2.c(1F-self.badge.getScaleX(), 1F-self.badge.getScaleY(), 0.2F, com.badlogic.gdx.math.Interpolation.d));
                    self.getStage().a(self.badge);
                    self.updateLabel();
                    return true;
                }
                @Override
                public final void b(com.badlogic.gdx.h.a.f event, float eventX, float eventY, int pointer, int button) {
                    self.badge.clearActions();
                    self.badge.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.c(-self.badge.getScaleX(), -self.badge.getScaleX(), 0.2F, com.badlogic.gdx.math.Interpolation.d), com.badlogic.gdx.h.a.a.a_2.b()));
                }
            });
        }
    }

    /**
     * The slider's value as the settings tabs read it; set by the slider's first capture listener,
     * so it is in step before their capture listeners run.
     */
    public float value;

    {
        // Runs right after the superclass constructor, so value matches c before any listener
        // fires.
        this.value = this.c;
        this.addCaptureListener(new com.badlogic.gdx.h.a.c.d() {
            @Override
            public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor) {
                FormattedProgressBar.this.value = FormattedProgressBar.this.c;
            }
        });
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        if (this.hasLabel && this.badge.hasParent()) {
            // Keeps the badge centred above the knob
            float badgeX = this.d - this.config.width * 0.5F + this.c().e() * 0.5F;
            // The point is converted to stage coordinates because the badge was handed to the
            // stage rather than placed inside the bar.
            this.localToStageCoordinates(this.tmpPosition.a(badgeX, this.config.offsetY));
            this.badge.setPosition(this.tmpPosition.a, this.tmpPosition.b);
            this.updateLabel();
        }
    }

    private void updateLabel() {
        // Example: with multiplier 100, fractionDigits 0 and suffix "%", a c of 0.25 gives 25 and
        // the text "25%".
        if (this.lastValue != this.c || !this.labelDirty) {
            this.labelDirty = true;
            float multiplier = this.c * this.config.multiplier;
            String formatted = this.formatter.format(multiplier);
            this.label.setText(this.config.prefix + formatted + this.config.suffix);
            this.lastValue = this.c;
        }
    }

    /**
     * Adds the badge's fields to the superclass settings. Each has a second, skin-named field;
     * resolve copies the skin-named ones across.
     */
    public static final class Settings extends com.badlogic.gdx.h.a.b.n.a_2 {
        public float width;
        public float height;
        public float offsetY;
        public int fractionDigits = 0;
        public float multiplier = 1F;
        public String suffix = "";
        public String prefix = "";
        public com.badlogic.gdx.h.a.b.h.a_2 labelStyle;
        public com.badlogic.gdx.h.a.c.g clickListener;
        /**
         * The same settings under the skin's names: the bar's background and knob, the value
         * viewer's background and size, the slider height the viewer sits at, and the display
         * scale and decimal places of the value.
         */
        public com.badlogic.gdx.h.a.c.g background;
        public com.badlogic.gdx.h.a.c.g knob;
        public com.badlogic.gdx.h.a.c.g viewerBackground;
        public float sliderHeight;
        public float viewerWidth;
        public float viewerHeight;
        public float displayScale = 1F;
        public int decimalPlaces = 0;

        public Settings() {}

        /** Carries the settings set under the skin's names over to the ones the bar reads. */
        Settings resolve() {
            // A skin-named field overrides only when it differs from its default (null, 0 or 1).
            // So displayScale 100 sets multiplier to 100, while a decimalPlaces of 0 leaves
            // fractionDigits as it was.
            if (this.background != null) this.a = this.background;
            if (this.knob != null) this.b = this.knob;
            if (this.viewerBackground != null) this.clickListener = this.viewerBackground;
            if (this.sliderHeight != 0F) this.offsetY = this.sliderHeight;
            if (this.viewerWidth != 0F) this.width = this.viewerWidth;
            if (this.viewerHeight != 0F) this.height = this.viewerHeight;
            if (this.displayScale != 1F) this.multiplier = this.displayScale;
            if (this.decimalPlaces != 0) this.fractionDigits = this.decimalPlaces;
            return this;
        }
        /**
         * Copies both sets of names, so a copy resolves to the same values as its source.
         */
        public Settings(Settings other) {
            super(other);

            this.labelStyle = other.labelStyle;
            this.clickListener = other.clickListener;
            this.width = other.width;
            this.height = other.height;
            this.offsetY = other.offsetY;
            this.fractionDigits = other.fractionDigits;
            this.multiplier = other.multiplier;
            this.suffix = other.suffix;
            this.prefix = other.prefix;
            this.background = other.background;
            this.knob = other.knob;
            this.viewerBackground = other.viewerBackground;
            this.sliderHeight = other.sliderHeight;
            this.viewerWidth = other.viewerWidth;
            this.viewerHeight = other.viewerHeight;
            this.displayScale = other.displayScale;
            this.decimalPlaces = other.decimalPlaces;
        }
    }
}
