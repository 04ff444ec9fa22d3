/*
 * Holds the three ids that name one media stream; MRTCMediaNative.enableMedia and updateMediaInfo
 * read them through the getters, and there are no setters.
 */
package com.obrenor.minirtcsdk;

public class MediaInfo {
    private String conversationId;
    private String mediaId;
    private String memberId;

    /**
     * Takes mediaId first, unlike the field order, so positional arguments are easy to mix up.
     */
    public MediaInfo(String mediaId, String conversationId, String memberId) {
        this.conversationId = conversationId;
        this.mediaId = mediaId;
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        return "MediaInfo: mediaId=" + mediaId + " memberId=" + memberId + " conversationId=" + conversationId;
    }

    /**
     * @return	The media identifier.
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * @return	The member identifier.
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * @return	The conversation/session identifier.
     */
    public String getConversationId() {
        return conversationId;
    }
}
