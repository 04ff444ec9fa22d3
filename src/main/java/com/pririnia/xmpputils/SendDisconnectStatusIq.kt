/*
 * A custom IQ whose child element holds an app id and an FCM notification entry carrying the token
 * from connectionUtils.
 */
package com.pririnia.xmpputils

import org.jivesoftware.smack.packet.IQ

class SendDisconnectStatusIq(
    name: String?,
    namespace: String?,
    private val connectionUtils: ConnectionUtils
) :
    IQ(name, namespace) {
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Closes the child's opening tag first, so the raw XML appended next becomes nested
        // content rather than landing inside the start tag.
        xml.rightAngleBracket()
        // If there is no token, the current time in milliseconds is stored in connectionUtils and
        // sent instead, so later stanzas reuse it.
        if (ConnectionUtils.common.isStringEmpty(connectionUtils.refreshedToken)) connectionUtils.refreshedToken =
            "" + System.currentTimeMillis()
        xml.append(
            "<appid>com.azova</appid><notification><type>fcm</type><id>" + connectionUtils.refreshedToken + "</id></notification>"
        )
        return xml
    }
}
