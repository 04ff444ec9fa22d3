/*
 * Connection states and the connect, reconnect and disconnect operations that a socket connection
 * implementation must provide.
 */
package com.pririnia.xmpputils

abstract class SocketConnection {

    enum class ConnectionState{
        CONNECTED,CONNECTING,RECONNECTING,DISCONNECTED
    }

    abstract fun connect(smackConnectionData: SmackConnectionData)
    abstract fun disconnectPreviousConnection()

    abstract fun onPreviousUserDisconnect(isDisconnected: Boolean)

    abstract fun reconnect()

    abstract fun isConnected(): Boolean
}
