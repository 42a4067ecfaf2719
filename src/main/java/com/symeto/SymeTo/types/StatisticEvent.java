package com.symeto.SymeTo.types;

/**
 * How the last session ended up, as stored under "last-game-stage". The value is what is stored.
 */
public enum StatisticEvent {
    STARTED_APP(0),
    WON(1),
    LEAVED(2);

    private final int value;

    StatisticEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values return null.
     */
    public static StatisticEvent fromValue(int value) {
        for (StatisticEvent event : values()) {
            if (event.value == value) {
                return event;
            }
        }
        return null;
    }
}
