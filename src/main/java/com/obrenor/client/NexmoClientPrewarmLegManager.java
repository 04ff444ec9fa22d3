/*
 * Keeps a thread-safe map of PrewarmLeg objects keyed by prewarm conversation id, so a leg created
 * with its listener can later be found or dropped by that same id.
 */
package com.obrenor.client;

import com.obrenor.clientcore.ICoreAPIActionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NexmoClientPrewarmLegManager {

    private final Map<String, PrewarmLeg> prewarmLegMap = Collections.synchronizedMap(new HashMap<>());

    public PrewarmLeg findPrewarmLeg(final String prewarmConversationId) {
        // Returns null when no leg is stored under the id.
        return prewarmLegMap.get(prewarmConversationId);
    }

    public void addPrewarmLeg(final String prewarmConversationId, final ICoreAPIActionListener<PrewarmLeg> listener) {
        // Adding under an id already present replaces the earlier leg.
        prewarmLegMap.put(prewarmConversationId, new PrewarmLeg(listener, prewarmConversationId));
    }

    public void removePrewarmLeg(final String prewarmConversationId) {
        prewarmLegMap.remove(prewarmConversationId);
    }
}
