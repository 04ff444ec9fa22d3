/*
 * Media kinds as bit values: NONE is 0, AUDIO is 1 and VIDEO is 2.
 */
package com.obrenor.clientcore.model.enums;

public enum EMediaType {

    NONE(0),
    AUDIO(1),
    VIDEO(1 << 1);

    private final int id;

    EMediaType(final int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Matches one exact value, so a combined 3 (AUDIO|VIDEO) returns NONE. The result does not
     * depend on the instance it is called on.
     */
    EMediaType getMediaType(final int id){
        for  (EMediaType type : EMediaType.values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NONE;
    }
}
