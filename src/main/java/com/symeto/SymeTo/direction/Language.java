/*
 * Numbers the languages 0 to 3 in declaration order; getCode and fromCode convert each way and
 * round-trip for every constant.
 */
package com.symeto.SymeTo.direction;

public enum Language {
    DEFAULT,
    JAPANESE,
    ENGLISH,
    PORTUGUESE;

    public int getCode() {
        int code;
        switch (this) {
            case JAPANESE: {
                code = 1;
                break;
            }
            case ENGLISH: {
                code = 2;
                break;
            }
            case PORTUGUESE: {
                code = 3;
                break;
            }

            // DEFAULT is the only constant left, so it gets code 0.
            default: {
                code = 0;
            }
        }

        return code;
    }

    public static Language fromCode(int code) {
        Language language = null;

        switch (code) {
            case 0: {
                language = DEFAULT;
                break;
            }
            case 1: {
                language = JAPANESE;
                break;
            }
            case 2: {
                language = ENGLISH;
                break;
            }
            case 3: {
                language = PORTUGUESE;
                break;
            }
        }

        // Codes other than 0 to 3 match no case and return null.
        return language;
    }
}
