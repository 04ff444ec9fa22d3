/*
 * Builds a page of NexmoConversation results from a core page of Conversation records. Each core
 * conversation is fetched again by id through the client, and the listener gets the page only
 * after every fetch has returned, whether it succeeded or failed; failed ones are left out.
 * getPageRequest fetches a raw page from the core client and runs it through this conversion.
 * getNext and getPrev call the base paging methods and rewrap the result as a
 * NexmoConversationsPage.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Conversations Page
 */
public class NexmoConversationsPage extends NexmoPage<NexmoConversation>{
    private static final String TAG = NexmoConversationsPage.class.getName();

    public NexmoConversationsPage(PageResponse<NexmoConversation> pageResponse) {
        super(pageResponse);
    }

    /**
     * Internal method for converting a Conversation page to a {@link NexmoConversation} page
     */
    static void CreateNexmoConversationsPageFromConversation(final PageResponse<Conversation> pageResponse, final NexmoRequestListener<NexmoPage<NexmoConversation>> listener) {
        convertConversationToNexmoConversation(pageResponse, listener);
    }

    /**
     * convert Conversation to {@link NexmoConversation}
     */
    private static void convertConversationToNexmoConversation(final PageResponse<Conversation> pageResponse, final NexmoRequestListener<NexmoPage<NexmoConversation>> listener){
        // Shared by all fetch callbacks; each success appends here in completion order, not page
        // order.
        final List<NexmoConversation> nexmoConversations = new ArrayList<>();
        // Single-element array so the anonymous callbacks can increment a shared counter through a
        // final reference.
        final int[] numOfFinishRequests = {0};
        // nothing to fetch, deliver the empty page right away
        if (pageResponse.getData().isEmpty()) {
            // Without this early return the loop below would start no fetch, and the listener
            // would never be called.
            listener.onSuccess(new NexmoConversationsPage(new PageResponse<NexmoConversation>(pageResponse.getPageSize(), pageResponse.getCursor(), pageResponse.getFilter(), nexmoConversations, pageResponse.getLinks())));
            return;
        }
        // One getConversation call per item; responses may arrive in any order, so any ordering is
        // applied only once all have finished.
        for(Conversation conversation : pageResponse.getData()) {
            NexmoClient.get().getConversation(conversation.getId(), new NexmoRequestListener<NexmoConversation>() {
                @Override
                public void onError(NexmoApiError nexmoApiError) {
                    Log.d(TAG, TAG + ":onError()" + nexmoApiError);
                    // An error still counts as finished so the page is still delivered; that
                    // conversation is just missing, e.g. 5 items with 1 failure give a page of 4.
                    numOfFinishRequests[0]++;
                    checkAndFinishRequests();
                }

                @Override
                public void onSuccess(NexmoConversation conversation) {
                    nexmoConversations.add(conversation);
                    numOfFinishRequests[0]++;
                    checkAndFinishRequests();
                }

                void checkAndFinishRequests(){
                    // With 3 items, the first two callbacks see 3-1 and 3-2, which are not zero,
                    // so they return; the third sees 3-3 == 0 and builds the page.
                    if(pageResponse.getData().size() - numOfFinishRequests[0] == 0){
                        //all requests finished, deliver the page
                        switch(pageResponse.getOrder()){
                            // Any other order value skips both cases and leaves the list in
                            // arrival order.
                            case NexmoMPageOrderAsc:
                                // Sorting uses NexmoConversation's natural ordering; descending is
                                // that order reversed.
                                Collections.sort(nexmoConversations);
                                break;
                            case NexmoPageOrderDesc:
                                Collections.sort(nexmoConversations);
                                Collections.reverse(nexmoConversations);
                                break;
                        }
                        // The new page reuses the core page's size, cursor, filter and links, so
                        // only the data list differs.
                        listener.onSuccess(new NexmoConversationsPage((new PageResponse<NexmoConversation>(pageResponse.getPageSize(), pageResponse.getCursor(),pageResponse.getFilter(),  nexmoConversations, pageResponse.getLinks()))));
                    }
                }
            });
        }
    }

    @Override
    void getPageRequest(String userId, Integer pageSize, NexmoPageOrder order, String cursor, String filter, final NexmoRequestListener<NexmoPage<NexmoConversation>> listener) {
        // The core call takes the cursor before the order, unlike this method's parameter order.
        NexmoClient.get().getCoreConversationClient().getConversationsPage(userId, pageSize, cursor, order, filter, new ICoreAPIActionListener<PageResponse<Conversation>>() {
            @Override
            public void onError(CoreConversationApiError err) {
                listener.onError(NexmoApiError.fromCoreError(err));
            }

            @Override
            public void onSuccess(PageResponse<Conversation> conversationPageResponse) {
                // A null page is reported as an empty-result error, because the conversion reads
                // its data and could not proceed.
                if(conversationPageResponse == null){
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }
                // The conversion reports through this same listener, so the caller gets a single
                // onSuccess once all per-conversation fetches are done.
                convertConversationToNexmoConversation(conversationPageResponse, listener);
            }
        });
    }

    /**
     * Get Next Page for the current page
     */
    public void getNext(final NexmoRequestListener<NexmoConversationsPage> listener){
        // The base call yields a generic NexmoPage; its page response is rewrapped so callers get
        // the conversation page type with its own getNext and getPrev.
        super.getNextPage(new NexmoRequestListener<NexmoPage<NexmoConversation>>() {
            @Override
            public void onError(NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }

            @Override
            public void onSuccess(NexmoPage<NexmoConversation> conversations) {
                // A null result becomes an empty-result error, so the caller always gets either a
                // page or an error.
                if(conversations == null){
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }
                listener.onSuccess(new NexmoConversationsPage(conversations.getPageResponse()));
            }
        });
    }
    /**
     * Get Previous Page for the current page
     */
    public void getPrev(final NexmoRequestListener<NexmoConversationsPage> listener){
        // Same as getNext, but uses the base previous-page call.
        super.getPrevPage(new NexmoRequestListener<NexmoPage<NexmoConversation>>() {
            @Override
            public void onError(NexmoApiError nexmoApiError) {
                listener.onError(nexmoApiError);
            }

            @Override
            public void onSuccess(NexmoPage<NexmoConversation> conversations) {
                if(conversations == null){
                    listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                    return;
                }
                listener.onSuccess(new NexmoConversationsPage(conversations.getPageResponse()));
            }
        });
    }
}
