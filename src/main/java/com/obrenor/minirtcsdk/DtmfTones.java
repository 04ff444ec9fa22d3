/*
 * Turns one dialled character into its ToneGenerator tone constant so a caller can play that key's
 * sound, and returns -1 instead of throwing on unknown input.
 */
package com.obrenor.minirtcsdk;

import android.media.ToneGenerator;

/**
 * Maps a DTMF digit to its ToneGenerator tone.
 */
public class DtmfTones {

    private DtmfTones() {
    }

    /**
     * Returns -1 for anything that is not one of 0-9, *, #, A-D.
     */
    public static int getDTMFToneForDigit(final String digit) {
        // Only a one-character string can be a key, so null, empty or longer strings such as "12"
        // return -1 here.
        if (digit == null || digit.length() != 1) {
            return -1;
        }
        // Upper-casing lets lower-case letters match too, so "a" gives TONE_DTMF_A, while digits,
        // * and # are unchanged by it.
        switch (Character.toUpperCase(digit.charAt(0))) {
            case '0': return ToneGenerator.TONE_DTMF_0;
            case '1': return ToneGenerator.TONE_DTMF_1;
            case '2': return ToneGenerator.TONE_DTMF_2;
            case '3': return ToneGenerator.TONE_DTMF_3;
            case '4': return ToneGenerator.TONE_DTMF_4;
            case '5': return ToneGenerator.TONE_DTMF_5;
            case '6': return ToneGenerator.TONE_DTMF_6;
            case '7': return ToneGenerator.TONE_DTMF_7;
            case '8': return ToneGenerator.TONE_DTMF_8;
            case '9': return ToneGenerator.TONE_DTMF_9;
            case '*': return ToneGenerator.TONE_DTMF_S;
            case '#': return ToneGenerator.TONE_DTMF_P;
            case 'A': return ToneGenerator.TONE_DTMF_A;
            case 'B': return ToneGenerator.TONE_DTMF_B;
            case 'C': return ToneGenerator.TONE_DTMF_C;
            case 'D': return ToneGenerator.TONE_DTMF_D;
            default: return -1;
        }
    }
}
