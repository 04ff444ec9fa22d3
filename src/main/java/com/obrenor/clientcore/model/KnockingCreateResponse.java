/*
 * Gson target for the reply to creating a knock, where JSON id maps to knockingId. The getters
 * flatten the nested timestamp and channel objects into the creator's user name, the target phone
 * number and the creation time.
 */
package com.obrenor.clientcore.model;

import com.google.gson.annotations.SerializedName;

public class KnockingCreateResponse {
  @SerializedName("id")
  private String knockingId;
  private Timestamp timestamp;
  private Channel channel;

  public String getKnockingId() {
    return knockingId;
  }

  /**
   * Throws NullPointerException if the reply had no channel or no channel.from; the same holds for
   * to and timestamp in the getters below.
   */
  public String getUserName() {
    return channel.from.userName;
  }

  public String getPhoneNumber() {
    return channel.to.phoneNumber;
  }

  public String getCreatedTimestamp() {
    return timestamp.created;
  }

  private class Timestamp {
    private String created;
  }

  private class Channel {
    private From from;
    private To to;

    private class From {
      private String type;
      @SerializedName("user")
      private String userName;
    }

    private class To {
      private String type;
      @SerializedName("number")
      private String phoneNumber;
    }
  }
}
