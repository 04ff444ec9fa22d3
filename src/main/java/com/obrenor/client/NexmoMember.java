package com.obrenor.client;

import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoRequestListener;

import java.io.Serializable;

/**
 * Represents a complete member of a conversation.
 * <p>
 * To see details about a member of a conversation, see {@link NexmoMemberSummary}.
 */
public interface NexmoMember extends NexmoMemberSummary, Serializable, Parcelable {

    /**
     * Returns the media connection status of the user. The media connection status indicates whether
     * the user is audible, and if the user can hear the conversation.
     */
    public NexmoMedia getMedia();

    /**
     * Information about the user's delivery channel: {@link NexmoChannel} and its associated
     * {@link NexmoLeg}s. Used by array of {@code NexmoMember}
     * to define a transport that the conversation infrastructure will use to send media to the user.
     */
    public NexmoChannel getChannel();

    /**
     * Applies "mute" state to the current member. This member will not contribute to the media events.
     *
     * @param listener when the server has confirmed that the networked "mute" changes have been accepted.
     */
    public void enableMute(final NexmoRequestListener<Void> listener);

    /**
     * Removes "mute" state to the current member. This member will contribute to the media events.
     *
     * @param listener when the server has confirmed that the networked "mute" changes have been accepted.
     */
    public void disableMute(final NexmoRequestListener<Void> listener);

    /**
     * Applies "earmuff" state to the current member. This member will not receive media events.
     *
     * @param listener when the server has confirmed that the networked "earmuff" changes have been accepted.
     */
    public void enableEarmuff(final NexmoRequestListener<Void> listener);

    /**
     * removes "earmuff" state to the current member. This member will receive media events.
     *
     * @param listener when the server has confirmed that the networked "earmuff" changes have been accepted.
     */
    public void disableEarmuff(final NexmoRequestListener<Void> listener);

}
