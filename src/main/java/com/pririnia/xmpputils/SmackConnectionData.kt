package com.pririnia.xmpputils

/**
 * What the XMPP connection needs to log in: the service (domain and host) name, the user's XMPP
 * name and password, and the app user id the connection belongs to.
 */
class SmackConnectionData(
    var serviceName: String? = null,
    var userName: String? = null,
    var password: String? = null,
    var userId: Long? = null
)
