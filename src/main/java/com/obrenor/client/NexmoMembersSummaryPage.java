/*
 * Wraps one page of conversation member summaries and fetches neighbouring pages for the same
 * conversation. convertConversationMemberToNexmoMemberSummary turns a core page into a page of
 * NexmoMemberSummaryImpl objects, giving each one the conversation id. getPageRequest asks the
 * core conversation client for a page and delivers it wrapped in a new NexmoMembersSummaryPage.
 * getNext and getPrev go through the NexmoPage base methods and rewrap the base page they receive,
 * so callers get the member-specific type bound to the same conversation.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.member.MemberSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A page of conversation members. Use this to iterate through a {@link NexmoConversation}'s members.
 */
public class NexmoMembersSummaryPage extends NexmoPage<NexmoMemberSummary> {

  /**
   * Supplies the conversation id for every request and is the conversation handed to each derived
   * page.
   */
  private final NexmoConversation conversation;

  /**
   * Keeps the page size, cursor, filter and links of the core page and converts the data items in
   * their original order. Every item gets the same conversationId, so a core page of three
   * summaries yields three NexmoMemberSummaryImpl objects that share it.
   */
  static PageResponse<NexmoMemberSummary> convertConversationMemberToNexmoMemberSummary(final PageResponse<MemberSummary> page, final String conversationId) {
    List<NexmoMemberSummary> response = new ArrayList<>();

    for (MemberSummary member : page.getData()) {
      response.add(new NexmoMemberSummaryImpl(member, conversationId));
    }

    return new PageResponse<>(page.getPageSize(), page.getCursor(), page.getFilter(), response, page.getLinks());
  }

  public NexmoMembersSummaryPage(final PageResponse<NexmoMemberSummary> data, final NexmoConversation conversation) {
    super(data);
    this.conversation = conversation;
  }

  @Override
  void getPageRequest(String userId, Integer numberOfRecords, NexmoPageOrder order, String cursor, String filter, final NexmoRequestListener<NexmoPage<NexmoMemberSummary>> listener) {
    // The userId and filter arguments are not forwarded. Only the record count, cursor and order
    // from this call reach the core client, and the conversation id is taken from this page's
    // conversation.
    NexmoClient.get().getCoreConversationClient().getMembersPage(this.conversation.getConversationId(), null, null, numberOfRecords, cursor, order, new ICoreAPIActionListener<PageResponse<MemberSummary>>() {
      @Override
      public void onError(CoreConversationApiError coreConversationApiError) {
        listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
      }

      @Override
      public void onSuccess(PageResponse<MemberSummary> memberSummaryPageResponse) {
        // A null success result is reported through onError as an empty-result error, so the
        // listener never receives onSuccess without a page.
        if (memberSummaryPageResponse == null) {
          listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
          return;
        }
        PageResponse<NexmoMemberSummary> page = convertConversationMemberToNexmoMemberSummary(memberSummaryPageResponse, conversation.getConversationId());
        listener.onSuccess(new NexmoMembersSummaryPage(page, conversation));
      }
    });

  }

  /**
   * Gets the next {@link NexmoMembersSummaryPage} page for the members of the conversation.
   *
   * @param listener The actionListener to return the paged response to
   */
  public void getNext(final NexmoRequestListener<NexmoMembersSummaryPage> listener) {
    super.getNextPage(new NexmoRequestListener<NexmoPage<NexmoMemberSummary>>() {
      @Override
      public void onError(NexmoApiError nexmoApiError) {
        listener.onError(nexmoApiError);
      }

      @Override
      public void onSuccess(NexmoPage<NexmoMemberSummary> nexmoUserPage) {
        // A missing base page, or a base page with no response, is reported as an empty-result
        // error instead of building a wrapper around null data.
        if (nexmoUserPage == null || nexmoUserPage.getPageResponse() == null) {
          listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
          return;
        }
        listener.onSuccess(new NexmoMembersSummaryPage(nexmoUserPage.getPageResponse(), conversation));
      }
    });
  }

  /**
   * Gets the previous {@link NexmoMembersSummaryPage} page for the members of the conversation.
   *
   * @param listener The actionListener to return the paged response to
   */
  public void getPrev(final NexmoRequestListener<NexmoMembersSummaryPage> listener) {
    super.getPrevPage(new NexmoRequestListener<NexmoPage<NexmoMemberSummary>>() {
      @Override
      public void onError(NexmoApiError nexmoApiError) {
        listener.onError(nexmoApiError);
      }

      @Override
      public void onSuccess(NexmoPage<NexmoMemberSummary> nexmoUserPage) {
        if (nexmoUserPage == null || nexmoUserPage.getPageResponse() == null) {
          listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
          return;
        }
        listener.onSuccess(new NexmoMembersSummaryPage(nexmoUserPage.getPageResponse(), conversation));
      }
    });
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (!(o instanceof NexmoMembersSummaryPage))
      return false;

    NexmoMembersSummaryPage that = (NexmoMembersSummaryPage) o;

    // Equality and the hash depend on the conversation and on the page's cursor and data.
    return conversation.equals(that.conversation)
        && Objects.equals(pageKey(getPageResponse()), pageKey(that.getPageResponse()));
  }

  @Override
  public int hashCode() {
    return Objects.hash(conversation, pageKey(getPageResponse()));
  }

  /**
   * Pages compare by cursor and data list only. Two pages for the same conversation with an equal
   * cursor and equal items are equal even if their page size or links differ. A null response
   * gives a null key, so two such pages are equal.
   */
  private static List<Object> pageKey(PageResponse<NexmoMemberSummary> page) {
    return page == null ? null : Arrays.asList(page.getCursor(), page.getData());
  }

}
