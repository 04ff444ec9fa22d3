package com.obrenor.client;

/**
 * Thrown when a second NexmoClient is built while one exists.
 */
class NexmoClientExceptionAlreadyBuilt extends NexmoClientException {

    NexmoClientExceptionAlreadyBuilt() {
        super("NexmoClient was already built");
    }
}
