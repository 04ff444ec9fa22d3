/*
 * Request body, not derived from RequestInfo, that Gson writes as a user object with id and name,
 * a state, and a channel whose type is always app. The state is the long name of the given member
 * action.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EMemberAction;

import java.io.Serializable;

public class MemberInfo {
    private static class Channel implements Serializable {
        @SerializedName("type")
        private final String type;

        private Channel(){
            this.type="app";
        }
    }

    private static class User implements Serializable {
        @SerializedName("id")
        private final String id;

        @SerializedName("name")
        private final String name;

        public User(final String id, final String name) {
            this.id = id;
            this.name = name;
        }
    }

    @SerializedName("user")
    private final User user;

    @SerializedName("state")
    private final String state;

    @SerializedName("channel")
    private final Channel channel;

    public MemberInfo(final String userId, final String userName,
                      final EMemberAction memberAction) {
        this.user = new User(userId, userName);
        // Uses the action's long name, while MemberMediaInfo uses the short name; a null action
        // throws NullPointerException here.
        this.state = memberAction.getLongName();
        this.channel = new Channel();
    }
}
