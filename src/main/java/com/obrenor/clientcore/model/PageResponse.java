/*
 * One page of a server listing, with its page size, cursor, event-type filter, decoded items and
 * the self, next and prev link hrefs. Sort order and the next and previous cursors are not stored
 * as fields; they are read back from query parameters of those hrefs with Android's Uri parser.
 */
package com.obrenor.clientcore.model;

import android.net.Uri;

import com.obrenor.client.NexmoPageOrder;

import java.util.Collection;

public class PageResponse<DataType> {
    /**
     * Raw href strings for the current, following and preceding pages, as read from the reply's
     * _links object.
     */
    public static class Links {
        private final String TAG = Links.class.getName();
        private final String next;
        private final String prev;
        private final String self;

        public Links(final String self, final String next, final String prev) {
            this.self = self;
            this.next = next;
            this.prev = prev;
        }

        String getSelf() {
            return self;
        }

        public String getNext() {
            return next;
        }

        public String getPrev() {
            return prev;
        }

    }

    private final String TAG = PageResponse.class.getName();
    private final int pageSize;
    private final String cursor;
    private final String filter;
    private final Collection<DataType> data;
    private final Links links;

    public PageResponse(final int pageSize, final String cursor, final String filter, final Collection<DataType> data, final Links links) {
        this.pageSize = pageSize;
        this.cursor = cursor;
        this.filter = filter;
        this.data = data;
        this.links = links;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the cursor field from the reply body; the private overload below instead parses a
     * cursor out of a link.
     */
    public String getCursor() {
        return cursor;
    }

    public String getFilter() {
        return filter;
    }

    public Collection<DataType> getData() {
        return data;
    }

    public Links getLinks() {
        return links;
    }

    /**
     * Reads the order query parameter from the self href, so a href ending in ?order=desc passes
     * "desc" to NexmoPageOrder.fromString. When the parameter is absent, getQueryParameter returns
     * null and fromString receives null.
     */
    public NexmoPageOrder getOrder() {
        Uri selfUri = Uri.parse(getLinks().getSelf());
        String orderStr = selfUri.getQueryParameter("order");
        return NexmoPageOrder.fromString(orderStr);
    }

    /**
     * Extracts the cursor query value, e.g. "/conversations?cursor=abc&page_size=10" gives "abc";
     * returns null when the href has no cursor parameter.
     */
    private String getCursor(String href) {
        Uri nextUri = Uri.parse(href);
        return nextUri.getQueryParameter("cursor");
    }

    public String getNextCursor() {
        return getCursor(getLinks().getNext());
    }

    public String getPrevCursor() {
        return getCursor(getLinks().getPrev());
    }

}
