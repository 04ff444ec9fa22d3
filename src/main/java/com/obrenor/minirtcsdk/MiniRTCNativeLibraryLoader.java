package com.obrenor.minirtcsdk;

/**
 * Loads the media engine's native library by name.
 */
public interface MiniRTCNativeLibraryLoader {

    /**
     * @return true when the library's native methods can be called.
     */
    boolean load(String name);

    /**
     * Wraps a loader so that, when the native library can't be loaded, the Java media engine
     * ({@link MiniRTCMediaEngine}) stands in for it and the library counts as loaded.
     */
    static MiniRTCNativeLibraryLoader withStandIn(final MiniRTCNativeLibraryLoader loader) {
        return new MiniRTCNativeLibraryLoader() {
            @Override
            public boolean load(final String name) {
                return loader.load(name) || MiniRTCMediaEngine.standIn(name);
            }
        };
    }
}
