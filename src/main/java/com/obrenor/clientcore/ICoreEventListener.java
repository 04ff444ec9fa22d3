package com.obrenor.clientcore;

/**
 * Receives the core events of one type, as parsed from the socket.
 */
public interface ICoreEventListener<T> {

    void onEvent(T event);
}
