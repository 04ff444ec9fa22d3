/*
 * Wraps one page of conversation events for the client layer, turning core Event pages into
 * NexmoEvent pages tied to one conversation. convertEventToNexmoEvent maps each core event through
 * the conversation and keeps the core paging data. getPageRequest fetches a page from the core
 * conversation client and converts it the same way. getNext and getPrev go through NexmoPage's
 * paging and rewrap each result, so callers get a NexmoEventsPage bound to the same conversation,
 * with every result or error delivered through a NexmoRequestListener callback.
 */
package com.obrenor.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.events.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Contains a single page of {@link NexmoEvent}s.
 *
 * @see NexmoEvent
 * @see NexmoConversation
 * @see #getNext(NexmoRequestListener)
 * @see #getPrev(NexmoRequestListener)
 */
public class NexmoEventsPage extends NexmoPage<NexmoEvent> {

    /**
     * Shared by every page this one produces: it converts core events, supplies the conversation
     * id for requests and takes part in equality.
     */
    @NonNull
    private final NexmoConversation conversation;

    public NexmoEventsPage(@NonNull final PageResponse<NexmoEvent> pageResponse, @NonNull final NexmoConversation conversation) {
        super(pageResponse);
        this.conversation = conversation;
    }

    /**
     * Factory for raw core results: converts the events first, then wraps them with the same
     * conversation.
     */
    @NonNull
    static NexmoEventsPage CreateNexmoEventsPageFromEvent(@NonNull final PageResponse<Event> eventPageResponse,
                                                          @NonNull final NexmoConversation conversation) {
        final PageResponse<NexmoEvent> pageEvents = convertEventToNexmoEvent(eventPageResponse, conversation);
        return new NexmoEventsPage(pageEvents, conversation);
    }

    /**
     * Builds a new list, so the page's data can hold fewer items than the core page, while page
     * size, cursor, filter and links are copied unchanged. For example, ten core events where one
     * maps to null and one maps to UNKNOWN give a page of eight events that still reports the
     * original page size.
     */
    @NonNull
    static PageResponse<NexmoEvent> convertEventToNexmoEvent(@NonNull final PageResponse<Event> eventPageResponse,
                                                             @NonNull final NexmoConversation conversation) {
        final List<NexmoEvent> nexmoEventList = new ArrayList<>();
        for (final Event coreEvent : eventPageResponse.getData()) {
            final NexmoEvent nexmoEvent = conversation.nexmoEventFromCoreEvent(coreEvent);
            // Drops events the conversation could not map and those of unknown type.
            if (nexmoEvent != null && nexmoEvent.getEventType() != NexmoEventType.UNKNOWN) {
                nexmoEventList.add(nexmoEvent);
            }
        }
        return new PageResponse<>(
                eventPageResponse.getPageSize(),
                eventPageResponse.getCursor(),
                eventPageResponse.getFilter(),
                nexmoEventList,
                eventPageResponse.getLinks()
        );
    }

    /**
     * Overrides NexmoPage's fetch hook; the conversation id sent is taken from this page's
     * conversation, and the remaining arguments are passed by position, so their order must follow
     * the core client's getEventsPage signature.
     */
    @Override
    void getPageRequest(@Nullable final String conversationId,
                        @Nullable final Integer pageSize,
                        @Nullable final NexmoPageOrder order,
                        @Nullable final String cursor,
                        @Nullable final String filter,
                        @NonNull final NexmoRequestListener<NexmoPage<NexmoEvent>> listener) {
        NexmoClient.get().getCoreConversationClient().getEventsPage(conversation.getConversationId(),
                null,
                null, pageSize, cursor, order, filter, new ICoreAPIActionListener<PageResponse<Event>>() {

            @Override
            public void onError(@NonNull CoreConversationApiError e) {
                listener.onError(NexmoApiError.fromCoreError(e));
            }

            @Override
            public void onSuccess(@Nullable PageResponse<Event> result) {
                // A successful call with no body is reported as an empty-result error, so this
                // listener never receives onSuccess with null.
                if (result == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }
                listener.onSuccess(new NexmoEventsPage(convertEventToNexmoEvent(result, conversation), conversation));
            }
        });
    }

    /**
     * Sends a request to the server to get the next page. See the documentation of
     * {@link #getNextPage(NexmoRequestListener)} for more information
     *
     * @param listener Listener for result of request
     */
    public void getNext(@NonNull final NexmoRequestListener<NexmoEventsPage> listener) {
        // Adapts the caller's listener: NexmoPage reports a generic NexmoPage, which is rewrapped
        // here as a NexmoEventsPage, while errors pass through unchanged.
        super.getNextPage(new NexmoRequestListener<NexmoPage<NexmoEvent>>() {
            @Override
            public void onError(@NonNull NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }

            @Override
            public void onSuccess(@Nullable NexmoPage<NexmoEvent> eventPage) {

                // A missing page or page response becomes an empty-result error rather than a page
                // with no data.
                if (eventPage == null || eventPage.getPageResponse() == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }

                // The response already holds NexmoEvents, so it is wrapped without converting
                // again; only the wrapper type and the conversation are added.
                listener.onSuccess(new NexmoEventsPage(eventPage.getPageResponse(), conversation));
            }
        });
    }

    /**
     * Sends a request to the server to get the prev page. See the documentation of
     * {@link #getPrevPage(NexmoRequestListener)} for more information
     *
     * @param listener Listener for result of request
     */
    public void getPrev(@NonNull final NexmoRequestListener<NexmoEventsPage> listener) {
        // Mirrors getNext for the previous page, with the same rewrapping and null handling.
        super.getPrevPage(new NexmoRequestListener<NexmoPage<NexmoEvent>>() {
            @Override
            public void onError(@NonNull NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }

            @Override
            public void onSuccess(@Nullable NexmoPage<NexmoEvent> eventPage) {

                if (eventPage == null || eventPage.getPageResponse() == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }

                listener.onSuccess(new NexmoEventsPage(eventPage.getPageResponse(), conversation));
            }
        });
    }

    /**
     * Equality depends on the conversation and the page response. Two pages of the same
     * conversation holding different events compare unequal.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass with an equal conversation and response
        // also compares equal.
        if (!(object instanceof NexmoEventsPage)) {
            return false;
        }

        final NexmoEventsPage nexmoEventsPage = (NexmoEventsPage) object;

        return conversation.equals(nexmoEventsPage.conversation)
                && Objects.equals(getPageResponse(), nexmoEventsPage.getPageResponse());

    }

    @Override
    public int hashCode() {
        // Hashes the conversation and the page response, matching equals.
        return Objects.hash(conversation, getPageResponse());
    }
}
