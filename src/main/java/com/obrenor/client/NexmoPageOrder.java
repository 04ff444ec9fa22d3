package com.obrenor.client;

/**
 * Enum representing a page order
 */
public enum NexmoPageOrder {

    /**
     * Each constant holds the wire string that fromString matches against.
     */
    NexmoMPageOrderAsc("asc"), NexmoPageOrderDesc("desc");

    private final String value;

    NexmoPageOrder(final String order) {
        this.value = order;
    }

    /**
     * Get NexmoPageOrder value for the given type
     *
     * @param order - value for the NexmoPageOrder
     * @return NexmoPageOrder object
     */
    public static NexmoPageOrder fromString(final String order) {

        for (NexmoPageOrder pageOrder : NexmoPageOrder.values()) {
            if (pageOrder.getValue().equals(order)) {
                return pageOrder;
            }
        }

        // Any unmatched value falls back to ascending instead of throwing, including null or a
        // different case such as "ASC".
        return NexmoMPageOrderAsc;
    }

    /**
     * Get the value of the field
     *
     * @return the value of the field
     */
    public String getValue() {
        return value;
    }
}
