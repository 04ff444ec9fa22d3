/*
 * Names the two SDP roles, each holding the lowercase string getName returns.
 */
package com.obrenor.clientcore.media.enums;

public enum ESdpType {
    OFFER("offer"), ANSWER("answer");
    private final String name;
    ESdpType(final String name) {this.name=name;}

    public String getName() { return name; }
}
