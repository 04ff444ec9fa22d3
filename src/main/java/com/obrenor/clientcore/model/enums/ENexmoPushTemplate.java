/*
 * Push template kinds, default or custom, keyed by lower-case name.
 */
package com.obrenor.clientcore.model.enums;

public enum ENexmoPushTemplate {
    DEFAULT("default"),
    CUSTOM("custom");

    private final String pushTemplate;

    ENexmoPushTemplate(final String pushTemplate) {
        this.pushTemplate = pushTemplate;
    }

    public String getPushTemplate() {
        return pushTemplate;
    }

    /**
     * Matches ignoring case. There is no fallback constant, so an unmatched or null name returns
     * null and callers must check for it.
     */
    public static ENexmoPushTemplate getPushTemplate(final String pushTemplate) {
        for (ENexmoPushTemplate pushTemplates: values()) {
            if (pushTemplates.getPushTemplate().equalsIgnoreCase(pushTemplate)) {
                return pushTemplates;
            }
        }
        return null;
    }
}
