package com.obrenor.minirtcsdk.devicelayer;

/**
 * Permissions the media engine needs per media kind.
 */
public enum EPermissionType {
    AUDIO_PERMISSION,
    VIDEO_PERMISSION
}
