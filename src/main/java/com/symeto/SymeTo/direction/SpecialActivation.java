/*
 * Numbers the three tap activation modes 0 to 2 in declaration order; getCode and fromCode convert
 * each way and round-trip for every constant.
 */
package com.symeto.SymeTo.direction;

public enum SpecialActivation {
    SPECIAL_ACTIVATION_SINGLE_TAP,
    SPECIAL_ACTIVATION_DOUBLE_TAP,
    SPECIAL_ACTIVATION_SECOND_TAP;

    public int getCode() {
        int code;
        switch (this) {
            case SPECIAL_ACTIVATION_DOUBLE_TAP: {
                code = 1;
                break;
            }
            case SPECIAL_ACTIVATION_SECOND_TAP: {
                code = 2;
                break;
            }

            // Only SPECIAL_ACTIVATION_SINGLE_TAP reaches here, giving 0.
            default: {
                code = 0;
            }
        }

        return code;
    }

    public static SpecialActivation fromCode(int code) {
        SpecialActivation activation = null;

        switch (code) {
            case 0: {
                activation = SPECIAL_ACTIVATION_SINGLE_TAP;
                break;
            }
            case 1: {
                activation = SPECIAL_ACTIVATION_DOUBLE_TAP;
                break;
            }
            case 2: {
                activation = SPECIAL_ACTIVATION_SECOND_TAP;
                break;
            }
        }

        // Any code outside 0 to 2 returns null.
        return activation;
    }
}
