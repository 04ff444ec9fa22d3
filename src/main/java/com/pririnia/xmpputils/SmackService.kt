/*
 * Keeps an XMPP connection running on a dedicated worker thread with its own Looper, inside an
 * Android service. A start command first resets stale thread references. start() then builds the
 * connection data, and the worker prepares a Looper, creates the handler, connects and loops until
 * stop() quits that Looper. mActive, mThread and mTHandler are shared by these calls and decide
 * whether a new worker is built. The companion exposes the current instance and a connection state
 * that reads as DISCONNECTED while unset.
 */
package com.pririnia.xmpputils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.pririnia.main.other.BackgroundManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import org.jetbrains.anko.doAsync

class SmackService : Service() {

    companion object{
        /**
         * Set in onCreate() and start() and cleared in stop(); clear() leaves it as it is.
         */
        var mSelf : SmackService? = null
        val self : SmackService?
            get() = mSelf

        /**
         * While this is null, state reports DISCONNECTED.
         */
        var sConnectionState : SocketConnection.ConnectionState? = null
        val state : SocketConnection.ConnectionState
            get() = sConnectionState ?: SocketConnection.ConnectionState.DISCONNECTED
    }

    private var smackConnectionData : SmackConnectionData? = null
    private var mConnection : SmackConnection? = null
    private var TAG = SmackService::class.simpleName
    /**
     * True from start() until clear() or stop(), and blocks a second worker from starting.
     */
    private var mActive = false
    private var mThread : Thread? = null
    private var mTHandler : Handler? = null


    override fun onCreate() {
        super.onCreate()
        mSelf = this
        AzLog.logD(TAG, "===SmackService-----onCreate-----==")
    }

    /**
     * Handler() binds to the Looper of the calling thread. The worker in start() calls this right
     * after Looper.prepare(), so the handler posts to the worker.
     */
    fun getmTHandler() : Handler? {
        if(mTHandler == null){
            mTHandler = Handler()
        }
        return mTHandler
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * clear() drops the old thread reference once that thread has ended or was stopped, so a start
     * command builds a fresh worker thread only when no active one is running.
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // When the service is active and its worker is alive, nothing is cleared, and start()
        // below returns at once because mActive is true.
        if(!mActive || mThread?.isAlive != true){
            clear()
        }
        start()
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
    }

    fun start(){
        mSelf = this
        if(!mActive){
            mActive = true
            // If mActive was false but an earlier worker is still alive, that worker is kept and
            // no second thread starts, while mActive stays true.
            mThread?.let {
                if(it.isAlive){
                    return
                }
            }
            // This is built on the calling thread before the worker starts, so initConnection()
            // finds it already set.
            smackConnectionData = Common.self.setupConnectionData()
            mThread = Thread(Runnable {
                // Order matters: prepare() gives the worker a Looper before the handler is made,
                // and loop() blocks until stop() quits it, which keeps the connection's thread
                // alive.
                Looper.prepare()
                getmTHandler()
                initConnection()
                Looper.loop()
            }).apply {
                priority = Thread.NORM_PRIORITY
            }
            mThread?.start()
        }
    }

    /**
     * Only drops references; a running worker and its Looper keep running.
     */
    fun clear(){
        mActive = false
        mThread = null
        mTHandler = null
    }

    fun stop(){
        mActive = false
        mSelf = null
        // The connection is closed off this thread, as disconnect writes to its socket.
        val connection = mConnection?.xmpptcpConnection
        doAsync { connection?.disconnect() }
        mConnection = null
        try {
            // An exception from interrupt drops the thread reference and is rethrown wrapped in a
            // RuntimeException, which skips the Looper quit below.
            mThread?.interrupt()
        } catch (e: Exception) {
            mThread = null
            throw RuntimeException(e)
        }
        // Quitting the worker's Looper lets loop() return so the worker thread can finish.
        mTHandler?.looper?.quit()
        mTHandler = getmTHandler()
    }

    private fun initConnection(){
        // An existing connection object is reused, and only its connect() is repeated.
        if(mConnection == null){
            mConnection = SmackConnection(this, smackConnectionData)
        }
        try {
            smackConnectionData?.let {
                mConnection?.connect(it)
            }
        } catch (e : Exception){
            Common.self.showExceptionLog(e)
        }
    }

    fun startForeground(){
        // Below Android O no notification is posted, and only the foreground check below runs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val chanelId = "com.pririnia.background4"
            val channel = NotificationChannel(chanelId,
                "Background services", NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableLights(false)
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val manager = (this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            manager.createNotificationChannel(channel)
            //notification
            val notification  = Notification.Builder(this, chanelId)
                .setChannelId(chanelId)
                .setContentTitle("Pririnia message")
                .setSubText("smack message service")
                .build()
            //start foreground
            startForeground(Constants.NOTIFICATION_ID.ONGOING_SERVICE, notification)
        }
        // While the app is in the foreground, the service leaves the foreground state at once and
        // its notification is removed.
        if(!BackgroundManager.self.isInBackground){
            mSelf?.stopForeground(true)
        }
    }
}
