/*
 * Checked exception that carries only a message and is built within this package.
 */
package com.obrenor.client;

class NexmoClientException extends Exception {

    NexmoClientException(String message) {
        super(message);
    }
}
