/*
 * Maps media action event names, SUSPEND or EARMUFF in any letter case, to constants.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EMediaActionEventType {

    SUSPEND("SUSPEND"),

    EARMUFF("EARMUFF"),

    UNKNOWN("");


    private final String id;

    EMediaActionEventType(final String id) {
        this.id = id;
    }

    private String getId() {
        return id;
    }

    /**
     * Unmatched names log a warning and return UNKNOWN. A null name throws NullPointerException
     * because the argument is the receiver of equalsIgnoreCase.
     */
    public static EMediaActionEventType getType(final String name) {
        for (EMediaActionEventType eet : EMediaActionEventType.values()) {
            if (name.equalsIgnoreCase(eet.getId())) {
                return eet;
            }
        }
        Log.w("EMediaActionEventType", "Unknown EMediaActionEventType "+name);
        return UNKNOWN;
    }
}
