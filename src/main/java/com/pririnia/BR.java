/*
 * Holds the integer ids for data binding variables, from 0 to 5, with 0 standing for _all.
 */
package com.pririnia;

/**
 * DataBinding-ready BR Definitions
 */
public class BR {
    public static final int _all = 0;

    public static final int UserProfileDetails = 1;

    public static final int attachmentModel = 2;

    public static final int introViewModel = 3;

    public static final int threadModel = 4;

    public static final int threadParticipantModel = 5;
}
