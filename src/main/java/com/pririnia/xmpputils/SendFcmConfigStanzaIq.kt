/*
 * A custom IQ carrying push-mode settings: keepalive and session limits, which messages to forward
 * from username, an extended-away status, an offline flag, and the FCM token with an app id.
 */
package com.pririnia.xmpputils

import org.jivesoftware.smack.packet.IQ

class SendFcmConfigStanzaIq(
    name: String?,
    namespace: String?,
    private val connectionUtils: ConnectionUtils,
    private val username: String
) : IQ(name, namespace) {
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        // Uses the same fallback as the disconnect IQ: an empty token becomes the current time in
        // milliseconds and is saved back for reuse.
        if (ConnectionUtils.common.isStringEmpty(connectionUtils.refreshedToken)) connectionUtils.refreshedToken =
            "" + System.currentTimeMillis()
        xml.append(
            "<keepalive max=\"30\"/><session duration=\"60\"/><body send=\"all\" groupchat=\"true\" from=\"$username\"/><status type=\"xa\">Text Message when in push mode</status><offline>true</offline><notification><type>fcm</type><id>" + connectionUtils.refreshedToken + "</id></notification><appid>com.pririnia</appid>"
        )
        return xml
    }
}
