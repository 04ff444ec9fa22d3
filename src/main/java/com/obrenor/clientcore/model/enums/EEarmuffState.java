package com.obrenor.clientcore.model.enums;

public enum EEarmuffState {

    ON("audio:earmuff:on"),
    OFF("audio:earmuff:off"),
    UNKNOWN("");

    private final String id;

    EEarmuffState(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Get the EEarmuffState by event Id
     * @param id the EEarmuffState event Id
     * @return {@link EEarmuffState}
     */
    public static EEarmuffState getState(final String id) {
        // Calls equalsIgnoreCase on the argument, so a null id throws NullPointerException.
        for (EEarmuffState es : EEarmuffState.values()) {
            if (id.equalsIgnoreCase(es.getId())) {
                return es;
            }
        }
        return UNKNOWN;
    }

    /**
     * Get the EMediaActionState by event description
     * @param description the event description
     * @return {@link EMediaActionState}
     */
    public static EMediaActionState toEMediaActionState(final String description) {
        // "on" is tested before "off", so text containing both maps to ON. Text with neither maps
        // to UNKNOWN.
        if ( description.contains("on")) {
            return EMediaActionState.ON;
        }
        else if ( description.contains("off")) {
            return EMediaActionState.OFF;
        }
        else {
            return EMediaActionState.UNKNOWN;
        }
    }
}
