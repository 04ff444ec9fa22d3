package com.obrenor.client;

/**
 * A NexmoPinningConfig defines the configuration for pinning
 */
public final class NexmoPinningConfig {
    private final String[] publicKeyHashes;

    /**
     * Specify public key hashes which should be pinned.
     *
     * @param publicKeys the hashes indicating the public keys to be pinned
     */
    public static NexmoPinningConfig fromPublicKeys(final String... publicKeys) {
        // Called with no arguments, varargs passes an empty array, not null.
        return new NexmoPinningConfig(publicKeys);
    }

    /**
     * Keeps the array as given, without a copy. Only this package can construct an instance
     * directly.
     */
    NexmoPinningConfig(final String[] publicKeyHashes) {
        this.publicKeyHashes = publicKeyHashes;
    }

    String[] getPublicKeyHashes() {
        return publicKeyHashes;
    }
}
