package com.obrenor.client;

/**
 * Listener for {@link NexmoMediaActionEvent}s
 *
 * @see NexmoMediaActionEvent
 */

public interface NexmoMediaActionEventListener {

    /**
     * A {@link NexmoMediaActionEvent} triggered on muting or unmuting the mic of a member
     *
     * @param event A NexmoMediaActionEvent object with information about the media event
     */
    public void onMute(final NexmoMediaActionEvent event);

    /**
     * A {@link NexmoMediaActionEvent} triggered on muting or unmuting sound from a member
     *
     * @param event A NexmoMediaActionEvent object with information about the media event
     */
    public void onEarmuff(final NexmoMediaActionEvent event);

}
