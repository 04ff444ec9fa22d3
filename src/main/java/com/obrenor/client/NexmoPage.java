/*
 * Wraps one page of a paged server response and fetches the pages next to it. The links in the
 * held PageResponse decide whether a next or previous page exists. getNextPage and getPrevPage
 * then pass the current user's id, the page size, order, filter and the matching cursor to the
 * subclass's getPageRequest, which performs the request and reports to the listener. When there is
 * no link, the listener is told success with a null page instead.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.model.PageResponse;

import java.util.Collection;

public abstract class NexmoPage<T> {

    private final PageResponse<T> pageResponse;

    NexmoPage(final PageResponse<T> pageResponse) {
        this.pageResponse = pageResponse;
    }

    /**
     * Get the page response
     */
    public PageResponse<T> getPageResponse() {
        return pageResponse;
    }

    /**
     * Check if a next page exists
     */
    public boolean isNextPageExist() {
        // Expects getLinks() to return an object; a missing next link means this is the last page.
        return pageResponse.getLinks().getNext() != null;
    }

    /**
     * Check if a previous page exists
     */
    public boolean isPrevPageExist() {
        return pageResponse.getLinks().getPrev() != null;
    }

    /**
     * Get Data Paging object
     *
     * @return collection of objects of type T
     */
    public Collection<T> getData() {
        return pageResponse.getData();
    }

    void getNextPage(final NexmoRequestListener<NexmoPage<T>> listener) {

        if (isNextPageExist()) {
            // Reuses the current page's size, order and filter so that only the cursor changes
            // between pages; NexmoClient must already have a user.
            getPageRequest(NexmoClient.get().getUser().getId(), pageResponse.getPageSize(),
                    pageResponse.getOrder(), pageResponse.getNextCursor(),
                    pageResponse.getFilter(), listener);
        } else {
            listener.onSuccess(null);
        }
    }

    void getPrevPage(final NexmoRequestListener<NexmoPage<T>> listener) {
        if (isPrevPageExist()) {
            getPageRequest(NexmoClient.get().getUser().getId(), pageResponse.getPageSize(),
                    pageResponse.getOrder(), pageResponse.getPrevCursor(),
                    pageResponse.getFilter(), listener);
        } else {
            listener.onSuccess(null);
        }
    }

    abstract void getPageRequest(final String userId, final Integer pageSize,
                                 final NexmoPageOrder order, final String cursor,
                                 final String filter, final NexmoRequestListener<NexmoPage<T>> listener);
}
