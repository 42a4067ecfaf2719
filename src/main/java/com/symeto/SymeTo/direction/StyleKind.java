package com.symeto.SymeTo.direction;

/**
 * The kind a TimelineEvent carries in frameIndex, which picks the channel of its Bullet2 that runs
 * it (Bullet2.addEvent, Bullet2.dispatchEvents). The constants are ints, since callers switch on
 * frameIndex; each kind also goes by the name its users give it.
 */
public final class StyleKind {
    /** First channel: run by resumeFirstChannel. */
    public static final int FIRST_CHANNEL = 0;
    /**
     * Second channel: spawn and removal tasks (CircleStyle). An object holding such events is
     * listed with the object manager, which runs them by resumeSecondChannel.
     */
    public static final int SECOND_CHANNEL = 1;
    /**
     * Third channel: moves, tweens and effects (TextStyle), run by updateTargetLine just before
     * the world transform is refreshed.
     */
    public static final int THIRD_CHANNEL = 2;
    /**
     * Control of a scheduler (RectStyle): put on sequences only, and run in the third channel.
     */
    public static final int CONTROL = 3;

    public static final int LINE = FIRST_CHANNEL;
    public static final int CIRCLE = SECOND_CHANNEL;
    public static final int TEXT = THIRD_CHANNEL;
    public static final int RECT = CONTROL;

    /** PlayerShip's names for the same kinds. */
    public static final int EVENT = FIRST_CHANNEL;
    public static final int REMOVAL = SECOND_CHANNEL;
    public static final int PHASE_START = THIRD_CHANNEL;
    public static final int PHASE_END = CONTROL;

    private StyleKind() {
    }
}
