/*
 * Turns what the socket delivers into calls on the manager's registries. An incoming event array
 * answers a pending request when its payload carries a non-empty "rid"; otherwise it goes to the
 * processor registered for the event name. A state change updates the manager's stored state
 * first, then notifies every connection listener for that state, then the single network listener.
 */
package com.obrenor.clientcore.network.socket;

import android.text.TextUtils;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.event_processor.EventProcessor;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;
import com.obrenor.clientcore.network.socket.socket_request.CAPIRequest;
import com.obrenor.clientcore.network.socket.socket_request.Request;
import com.obrenor.utils.logger.Log;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SocketReceiver implements ISocketReceiver {
    private static final String TAG = com.obrenor.clientcore.network.socket.SocketReceiver.class.getName();
    private final ISocketManager socketManager;
    /**
     * Event names containing this text are cut at the first colon before lookup, so "custom:42" is
     * looked up as "custom".
     */
    private final String specialEventInitiators = "custom";

    SocketReceiver(ISocketManager socketManager) {
        this.socketManager = socketManager;
    }

    @Override
    public void onEvent(JSONArray data) {
        Log.d(TAG, "SocketReceiver:onEvent() with data: " + data);
        handleEvent(data);
    }

    @Override
    public void onNetworkStateChange(final ENetworkState state, Object[] params) {
        Log.d(TAG, "SocketReceiver:onNetworkStateChange() with state: " + state);
        // State is stored before any listener runs, so a listener that sends a request already
        // sees the new state.
        handleNetworkChange(state);
        notifyConnectionListeners(state);
        notifyNetworkListeners(state, params);
    }

    private void handleEvent(JSONArray data) {
        Log.d(TAG, "SocketReceiver:handleEvent() data: " + data);
        if (data == null) {
            Log.d(TAG, "SocketReceiver:handleEvent() relevant data shouldn't be null");
            return;
        }
        // Expected shape is [eventName, payloadObject]; a missing or non-object second element
        // gives a null payload and is treated as a new event.
        String eventName = data.optString(0, null);
        final JSONObject requestData = data.optJSONObject(1);
        final String tid = requestData != null ? requestData.optString("rid", null) : null;
        
        // Events without a request id are new events; the others answer pending requests
        if (TextUtils.isEmpty(tid)) {
            handleNewEvent(eventName, data);
        } else {
            handleResponse(tid, eventName, requestData);
        }
    }

    private void handleResponse(String tid, String eventName, JSONObject eventData) {
        Log.d(TAG, "SocketReceiver:handleResponse() tid: " + tid);
        // getRequest also removes the entry, so the request is consumed here even when no callback
        // follows below.
        CAPIRequest capiRequest = socketManager.getRequest(tid);
        if (capiRequest != null) {
            Request requestProcessor = capiRequest.getRequest();
            // A request without a listener or without a success event name is dropped silently
            // after removal.
            if (requestProcessor != null && requestProcessor.getListener() != null) {
                String successEventName = requestProcessor.getSuccessEventName();
                if (successEventName != null) {
                    // Example: with success name "login_ok", a reply named "login_ok" is parsed,
                    // and any other name under the same tid is passed to onError with the raw
                    // payload.
                    if (successEventName.equals(eventName)) {
                        try {
                            capiRequest.onRawUnprocessResponseData(eventData);
                        } catch (JSONException e) {
                            // A payload that fails parsing is reported as an error under the same
                            // event name.
                            e.printStackTrace();
                            capiRequest.onError(eventName, eventData);
                        }
                    } else {
                        capiRequest.onError(eventName, eventData);
                    }
                }
            }
        } else {
            Log.w(TAG, "Got event " + eventName + " for unknown tid: " + tid);
        }
    }

    private void handleNewEvent(String eventName, JSONArray eventData) {
        Log.d(TAG, "SocketReceiver:handleNewEvent() eventName: " + eventName + " eventData: " + eventData);
        // A name containing the text but no colon, such as "customEvent", splits into itself and
        // stays unchanged.
        if (eventName.contains(specialEventInitiators) && eventName.split(":") != null) {
            eventName = eventName.split(":")[0];
        }
        EventProcessor eventProcessor = socketManager.getEventListenerProcessor(eventName);
        if (eventProcessor != null) {
            // The processor receives the whole array, name included, not just the payload.
            eventProcessor.notifyIncomingEvent(eventData);
        }
    }

    private void handleNetworkChange(ENetworkState state) {
        Log.d(TAG, "SocketReceiver:handleNetworkChange() state: " + state);
        socketManager.updateConnectionState(state);
    }

    private void notifyConnectionListeners(ENetworkState networkState) {
        Log.d(TAG, "SocketReceiver:handleNetworkChange() networkState: " + networkState);
        // Listeners stay registered after being notified, so they fire on every later change into
        // this state.
        final Set<ICoreAPIActionListener<ENetworkState>> connectionListeners = socketManager.getConnectionListeners(networkState);
        if (connectionListeners != null) {
            for (ICoreAPIActionListener<ENetworkState> connectionListener : connectionListeners) {
                connectionListener.onSuccess(networkState);
            }
        }
    }

    /*
     * Notifies the registered network listener of the state change
     */
    private void notifyNetworkListeners(ENetworkState networkState, Object[] params) {
        Log.d(TAG, "SocketReceiver:notifyNetworkListeners() networkState: " + networkState);
        final INetworkListener networkListener = socketManager.getNetworkListener();
        if (networkListener != null)
            networkListener.onNetworkStateChange(networkState, params);
    }
}
