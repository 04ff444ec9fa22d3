/*
 * Wraps one Smack XMPP TCP connection: it builds a configuration from connection data and connects
 * and logs in on a background AsyncTask. When the data is missing or has an empty service name, it
 * falls back to common.setupConnectionData(). The instance listens to its own connection and its
 * ReconnectionManager and mirrors their events into SmackService.sConnectionState. The companion's
 * mSelf exposes the most recent instance to other code. setPresence and onPreviousUserDisconnect
 * can throw away the current connection, disconnect it off the main thread and start a fresh
 * connect and login. Once authentication leaves stream management on, a ping job is scheduled and
 * a CONNECTION_STATE broadcast is sent.
 */
package com.pririnia.xmpputils

import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pririnia.ApplicationClass
import com.pririnia.main.other.BackgroundManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common

import java.io.IOException

import org.jetbrains.anko.doAsync
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

/**
 * Construction already builds the connection object through InitConnection, but no network traffic
 * happens until connect, setPresence or onPreviousUserDisconnect starts an initXmppConnection
 * task.
 */
class SmackConnection(context: Context, connectionData: SmackConnectionData?) : SocketConnection(), ConnectionListener, ReconnectionListener {
    companion object {
        /**
         * Both init and connect assign this, so it points at whichever instance was built or
         * connected most recently.
         */
        var mSelf: SmackConnection? = null

        val KEY_PUSH_MESSAGE = "MESSAGE"
        val KEY_EVENT_TYPE = "event_type"

        fun getSelf(): SmackConnection? {
            return mSelf
        }
        /**
         * The JVM name is changed because the default getter name would clash with the explicit
         * getSelf() function.
         */
        @get:JvmName("selfProperty") val self: SmackConnection? get() = getSelf()
    }

    private val context: Context = context
    var xmpptcpConnection: XMPPTCPConnection? = null
        private set
    private var config: XMPPTCPConnectionConfiguration.Builder? = null
    private var smackConnectionData: SmackConnectionData?
    var manager: ReconnectionManager? = null
        private set
    private var serverFilter: StanzaTypeFilter? = null
    private var stanzaListener: StanzaListener?=null
    private val TAG = SmackConnection::class.simpleName
    private var connectionUtils: ConnectionUtils? = null
    private var common: Common = Common.getSelf()

    override fun isConnected(): Boolean {
        // This checks only the socket state, so it is true between connect() and login() even
        // before authentication.
        return xmpptcpConnection != null && xmpptcpConnection!!.isConnected
    }

    /**
     * The setter also enables automatic reconnection and registers this instance for reconnection
     * callbacks. doInBackground does the same with the manager it looks up for the current
     * connection.
     */
    fun setReconnectionManager(mReconnectionManager: ReconnectionManager){
        this.manager = mReconnectionManager
        this.manager?.enableAutomaticReconnection()
        this.manager?.addReconnectionListener(this)
    }

    init {
        mSelf = this@SmackConnection
        smackConnectionData = connectionData
        InitConnection()
    }

    /**
     * Any failure is logged and swallowed, which can leave xmpptcpConnection null. doInBackground
     * calls this again on the next run when the field is still null.
     */
    private fun InitConnection() {
        try {
            common = Common.getSelf()
            connectionUtils = ConnectionUtils.getSelf(context)
            if (smackConnectionData == null || common.isStringEmpty(smackConnectionData?.serviceName)) {
                smackConnectionData = common.setupConnectionData()
            }
            config = connectionUtils?.configConnection(context, smackConnectionData)
            xmpptcpConnection = connectionUtils?.initXMPPTCPConnection(config)
            xmpptcpConnection?.addConnectionListener(this)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * The stored data is replaced before branching. When a config already exists, the method
     * either connects or first asks to drop a previous user's session. For example,
     * lastLogoutUserId 7 with lastLoginUserId 9 calls disconnectPreviousConnection and starts no
     * task. lastLogoutUserId 0 or 9 starts the task.
     */
    public override fun connect(connectionData: SmackConnectionData) {
        smackConnectionData = connectionData
        mSelf = this@SmackConnection

         if (config!=null){
             if( ApplicationClass.getSelf().lastLogoutUserId>0 && ApplicationClass.getSelf().lastLogoutUserId != ApplicationClass.getSelf().lastLoginUserId){
                 disconnectPreviousConnection()
             }else{
                 val task = initXmppConnection()
                 task.execute()
             }
          return
        }
        // Only the configuration uses the fallback data; the stored data stays as passed in
        var data: SmackConnectionData? = connectionData
        if (common.isStringEmpty(connectionData.serviceName)) {
            data = common.setupConnectionData()
        }
        config = connectionUtils?.configConnection(context, data)
        // An existing connection object is kept, so a config rebuilt here only reaches a
        // connection that is created afterwards.
        if (xmpptcpConnection == null) {
            xmpptcpConnection = connectionUtils?.initXMPPTCPConnection(config)
        }
        val task = initXmppConnection()
        task.execute()
    }

    fun setPresence(isAvailable:Boolean){
        AzLog.logD(TAG, "onPreviousUserDisconnect--Previous user disconnected From XMPP")
        // The available flag only chooses the presence type and whether the ping job and
        // reconnection are switched on or off. The log text is the same one used by
        // onPreviousUserDisconnect.
        val presence = Presence(if(isAvailable)Presence.Type.available else Presence.Type.unavailable)
        try {
           // With stream management on, the session can be kept, so only the presence is sent.
           // sendStanza runs through doAsync because it does network I/O. Going unavailable also
           // cancels the "Ping" job and stops automatic reconnection, and going available restores
           // both.
           if (xmpptcpConnection?.isSmEnabled?: false){
               doAsync {
                 xmpptcpConnection?.sendStanza(presence)
               }
               if (!isAvailable){
                   AppMethods.getSelf().cancelJob("Ping")
                   getSelf()?.manager?.disableAutomaticReconnection()
               }else{
                   ConnectionUtils.getSelf(context).schedulePingIntervalJob(ConnectionUtils.XMPP_PING_TIME_INTERVAL, "Ping")
                   getSelf()?.manager?.enableAutomaticReconnection()
               }
           }else if (!BackgroundManager.getSelf().isInBackground) {
               // The old reference is captured first, so the async disconnect targets the old
               // connection even after the field is reassigned on the following lines.
               val staleConnection = this.xmpptcpConnection
               doAsync {
                   staleConnection?.disconnect()
               }
               this.xmpptcpConnection = null
               if (this.smackConnectionData == null || common.isStringEmpty(smackConnectionData?.serviceName)) {
                   this.smackConnectionData = common.setupConnectionData()
               }
               // An existing config is reused, so the fallback data set just above only matters
               // when no config was built before.
               if (config==null){
                   config = connectionUtils?.configConnection(context, smackConnectionData)
               }
               xmpptcpConnection = connectionUtils?.initXMPPTCPConnection(config)
               val task = initXmppConnection()
               task.execute()
           }
        } catch (e: SmackException.NotConnectedException) {
            common.showExceptionLog(e)
        } catch (e: InterruptedException) {
            common.showExceptionLog(e)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

   /**
    * Records the current user's id as lastLogoutUserId, using 0 when there is no data. It then
    * swaps in a new connection built from the existing config and starts a fresh connect and
    * login.
    */
   override  fun onPreviousUserDisconnect(isDisconnected:Boolean){
       AzLog.logD(TAG, "onPreviousUserDisconnect--Previous user disconnected From XMPP")
       val previousConnection = xmpptcpConnection
       doAsync {
           previousConnection?.disconnect()
       }
       ApplicationClass.getSelf().lastLogoutUserId = smackConnectionData?.userId ?: 0L
        xmpptcpConnection = null
       xmpptcpConnection = connectionUtils?.initXMPPTCPConnection(config)
       val task = initXmppConnection()
       task.execute()
    }

    private fun logI(message: String) {
        AzLog.logD(TAG, message)
    }

    fun checkPresence() {
        AzLog.logD(TAG, "==checkPresence==")
    }


    override fun disconnectPreviousConnection() {
        AzLog.logD(TAG, "disconnectPreviousConnection")
        if(xmpptcpConnection != null) {
            ConnectionUtils.getSelf(context).sendDisconnectStatus(xmpptcpConnection)
        }else{
            logI("==xmpptcpConnection=null=")
        }

    }

    /**
     * CONNECTED is reported as soon as the socket connects, before authentication finishes.
     */
    override fun connected(connection: XMPPConnection) {
        SmackService.sConnectionState = SocketConnection.ConnectionState.CONNECTED
        logI("connected")
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        SmackService.sConnectionState = SocketConnection.ConnectionState.CONNECTED
        logI("authenticated")
        // If the connection is null, the safe calls make this block do nothing. Otherwise it
        // requests stream management with resumption and a preferred resumption time of 5 seconds,
        // and sets a 10000 ms reply timeout.
        if (xmpptcpConnection == null || !xmpptcpConnection!!.isSmEnabled) {
            xmpptcpConnection?.setUseStreamManagement(true)
            xmpptcpConnection?.setUseStreamManagementResumption(true)
            xmpptcpConnection?.setPreferredResumptionTime(5)
            xmpptcpConnection?.replyTimeout = 10000
        }
        // The broadcast carries no extras, so receivers learn only that a stream-managed session
        // is up.
        if (xmpptcpConnection?.isSmEnabled?:false) {
            logI("stream M is enabled")
            val intent = Intent("CONNECTION_STATE")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            ConnectionUtils.getSelf(context).schedulePingIntervalJob(ConnectionUtils.XMPP_PING_TIME_INTERVAL, "Ping")
        } else {
            logI("stream M is not enabled")
        }
    }

    override fun connectionClosed() {
        SmackService.sConnectionState = SocketConnection.ConnectionState.DISCONNECTED
        logI("Connection Closed")
    }

    /**
     * A close on error is reported as DISCONNECTED, the same as a normal close. The exception
     * message is only logged.
     */
    override fun connectionClosedOnError(e: Exception) {
        SmackService.sConnectionState = SocketConnection.ConnectionState.DISCONNECTED
        logI("Connection Closed On Error => " + e.message)
    }

    override fun reconnect() {
        logI(TAG + "===reconnect==")
    }

    /**
     * A failed attempt is still shown as RECONNECTING, because the ReconnectionManager may keep
     * retrying.
     */
    override fun reconnectionFailed(e: Exception?) {
        SmackService.sConnectionState = SocketConnection.ConnectionState.RECONNECTING
        logI(TAG + "===Re-connection Failed--reconnectionFailed--")
    }

    /**
     * The seconds value is the countdown before the next attempt and is only logged.
     */
    override fun reconnectingIn(seconds: Int) {
        SmackService.sConnectionState = SocketConnection.ConnectionState.RECONNECTING
        logI(TAG + "===Re-connecting--reconnectingIn-> " + seconds)
    }

    /**
     * An AsyncTask instance can execute only once, so every caller creates a new one. Its String
     * result is always empty.
     */
    private inner class initXmppConnection : AsyncTask<String, Void, String>() {
        /**
         * This runs on the main thread before doInBackground and only prepares fallback data when
         * there is no connection object yet.
         */
        override fun onPreExecute() {
            if (xmpptcpConnection == null) {
                common = Common.getSelf()
                if (smackConnectionData == null || common.isStringEmpty(smackConnectionData?.serviceName)) {
                    smackConnectionData = common.setupConnectionData()
                }
            }
        }

        override fun doInBackground(vararg params: String): String {
            if (xmpptcpConnection == null) {
                InitConnection()
            }
            if (xmpptcpConnection != null) {
                // The manager is looked up for the current connection each run. This keeps it tied
                // to the newly built connection after a rebuild.
                manager = ReconnectionManager.getInstanceFor(xmpptcpConnection)
                manager?.enableAutomaticReconnection()
                manager?.addReconnectionListener(this@SmackConnection)
                try {
                    // A connection that already has stream management enabled is treated as an
                    // established session, so connect and login are both skipped.
                    if (xmpptcpConnection?.isSmEnabled != true) {
                          if (!(xmpptcpConnection?.isConnected?: false)) {
                              xmpptcpConnection?.connect()
                          }
                          if (smackConnectionData != null) {
                              // Login is attempted only when both userName and password are
                              // non-empty, so a connection can stay connected but unauthenticated.
                              if (!common.isStringEmpty(smackConnectionData?.userName) && !common.isStringEmpty(smackConnectionData?.password)) {
                                  xmpptcpConnection?.login(smackConnectionData?.userName, smackConnectionData?.password)
                              }
                          }
                    }

                    if (xmpptcpConnection?.isSmEnabled?: false) {
                        SmackService.sConnectionState = SocketConnection.ConnectionState.CONNECTED
                    }
                } catch (e: SmackException) {
                    AzLog.logE("==initXmppConnection--SmackException-0==", e.message)
                    // This branch recovers when login ran on an unconnected socket, detected by
                    // the message text ignoring case. It logs in directly if the socket is
                    // connected now. Otherwise it chains login onto the connection returned by
                    // connect(). Every failure here is only logged.
                    if (!common.isStringEmpty(e.message) && (e.message?.contains("Did you call connect() before login()", true) ?: false)) {
                        try {
                            if (smackConnectionData != null) {
                                if (!common.isStringEmpty(smackConnectionData?.userName) && !common.isStringEmpty(smackConnectionData?.password)) {
                                      if (xmpptcpConnection?.isConnected?: false) {
                                          xmpptcpConnection?.login(smackConnectionData?.userName, smackConnectionData?.password)
                                      }else{
                                          xmpptcpConnection?.connect()?.login(smackConnectionData?.userName, smackConnectionData?.password)
                                      }
                                }
                            }
                        } catch (e1: SmackException) {
                            AzLog.logE("==initXmppConnection-SmackException==", e1.message)
                            e1.printStackTrace()
                        } catch (e1: IOException) {
                            AzLog.logE("==initXmppConnection-IOException==", e1.message)
                            e1.printStackTrace()
                        } catch (e1: XMPPException) {
                            AzLog.logE("==initXmppConnection-XMPPException==", e1.message)
                            e1.printStackTrace()
                        } catch (e1: InterruptedException) {
                            AzLog.logE("==initXmppConnection-InterruptedException==", e1.message)
                            e1.printStackTrace()
                        }
                    } else {
                        e.printStackTrace()
                    }

                } catch (e: IOException) {
                    AzLog.logE("==initXmppConnection-IOException-1==", e.message)
                } catch (e: XMPPException) {
                    AzLog.logE("==initXmppConnection-XMPPException-2==", e.message)
                } catch (e: InterruptedException) {
                    AzLog.logE("==initXmppConnection-InterruptedException-3==", e.message)
              }
                // This runs whether or not connect and login succeeded, as long as connection data
                // exists. It passes the serverFilter and stanzaListener fields as they currently
                // stand.
                if (smackConnectionData != null) {
                    ConnectionUtils.getSelf(context).registerStanzaListener(serverFilter, xmpptcpConnection, stanzaListener, smackConnectionData)
                }
            }
            return ""
        }

        /**
         * This runs on the main thread after the background work and only logs the connected and
         * authenticated flags.
         */
        override fun onPostExecute(result: String) {
         if (xmpptcpConnection != null) {
              AzLog.logD(TAG, "Chat Server --xmpp-isConnected-" + xmpptcpConnection?.isConnected+ " : -isAuthenticated : " + xmpptcpConnection?.isAuthenticated)
          }
        }

        override fun onProgressUpdate(vararg values: Void) {}
    }
}
