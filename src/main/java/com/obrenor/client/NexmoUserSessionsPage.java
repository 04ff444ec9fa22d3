/*
 * Pages through a user's sessions. getPageRequest fetches one page from the core conversation
 * client by endpoint id, size, order and cursor. convertUserSessionToNexmoUserSession maps each
 * core UserSession into a NexmoUserSession and keeps the page metadata. getNext and getPrev
 * delegate to NexmoPage's paging and rewrap the generic result as this type, reporting a missing
 * page as an empty-result error.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.user.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a page of user sessions
 */
public class NexmoUserSessionsPage extends NexmoPage<NexmoUserSession> {
    public NexmoUserSessionsPage(PageResponse<NexmoUserSession> pageResponse) {
        super(pageResponse);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void getPageRequest(final String endpointId, final Integer pageSize, final NexmoPageOrder order, final String cursor,
                        final String filter, final NexmoRequestListener<NexmoPage<NexmoUserSession>> listener) {

        //Send to server to retrieve the requested page
        NexmoClient.get().getCoreConversationClient().getUserSessionsPage(endpointId, pageSize, cursor, order, new ICoreAPIActionListener<PageResponse<UserSession>>() {
            @Override
            public void onError(CoreConversationApiError coreConversationApiError) {
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(PageResponse<UserSession> userPageResponse) {
                // A null core response becomes an empty-result error through onError, so the
                // listener is never handed a null page.
                if (userPageResponse == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                } else {
                    listener.onSuccess(new NexmoUserSessionsPage(convertUserSessionToNexmoUserSession(userPageResponse)));
                }
            }
        });
    }

    /**
     * Wraps a core page of sessions in one call; NexmoUser.getSessions uses it for its success
     * result.
     */
    static NexmoUserSessionsPage CreateNexmoUserSessionsPageFromUserSession(PageResponse<UserSession> userSessionPageResponse) {
        return new NexmoUserSessionsPage(convertUserSessionToNexmoUserSession(userSessionPageResponse));
    }

    /**
     * Builds a new PageResponse with one NexmoUserSession per UserSession, kept in the order of
     * getData and holding each session's id and embedded info. Page size, cursor, filter and links
     * are copied unchanged, and an empty data list gives a page with an empty list.
     */
    static PageResponse<NexmoUserSession> convertUserSessionToNexmoUserSession(final PageResponse<UserSession> coreResponse) {
        final List<NexmoUserSession> userSessions = new ArrayList<>();

        for (UserSession userSession : coreResponse.getData()) {
            userSessions.add(new NexmoUserSession(userSession.getId(), userSession.getUserSessionEmbeddedInfo()));
        }

        return new PageResponse<>(coreResponse.getPageSize(), coreResponse.getCursor(),
                coreResponse.getFilter(), userSessions, coreResponse.getLinks());
    }

    /**
     * Narrows the generic NexmoPage from the base class into a NexmoUserSessionsPage by reusing
     * its PageResponse. A null page or null PageResponse becomes an empty-result error, and errors
     * from the base request are passed on unchanged.
     */
    public void getNext(final NexmoRequestListener<NexmoUserSessionsPage> listener) {

        super.getNextPage(new NexmoRequestListener<NexmoPage<NexmoUserSession>>() {
            @Override
            public void onSuccess(NexmoPage<NexmoUserSession> nexmoPage) {
                if (nexmoPage == null || nexmoPage.getPageResponse() == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                } else {
                    listener.onSuccess(new NexmoUserSessionsPage(nexmoPage.getPageResponse()));
                }
            }

            @Override
            public void onError(NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }
        });
    }

    /**
     * Works the same way as getNext, for the page before this one, with the same handling of a
     * null page or response.
     */
    public void getPrev(final NexmoRequestListener<NexmoUserSessionsPage> listener) {

        super.getPrevPage(new NexmoRequestListener<NexmoPage<NexmoUserSession>>() {
            @Override
            public void onSuccess(NexmoPage<NexmoUserSession> nexmoPage) {
                if (nexmoPage == null || nexmoPage.getPageResponse() == null) {
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                } else {
                    listener.onSuccess(new NexmoUserSessionsPage(nexmoPage.getPageResponse()));
                }
            }

            @Override
            public void onError(NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }
        });
    }
}
