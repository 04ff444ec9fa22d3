/*
 * Immutable holder that pairs a push template with an event-data JSONObject and a custom-data
 * JSONObject. The references are stored and returned as given, so callers share the same
 * JSONObject instances.
 */
package com.obrenor.clientcore.model;

import com.obrenor.clientcore.model.enums.ENexmoPushTemplate;

import org.json.JSONObject;

public class NexmoPushPayload {
  private final ENexmoPushTemplate pushTemplate;
  private final JSONObject eventData;
  private final JSONObject customData;

  public NexmoPushPayload(ENexmoPushTemplate pushTemplate, JSONObject eventData, JSONObject customData) {
    this.pushTemplate = pushTemplate;
    this.eventData = eventData;
    this.customData = customData;
  }

  public ENexmoPushTemplate getPushTemplate() {
    return pushTemplate;
  }

  public JSONObject getEventData() {
    return eventData;
  }

  public JSONObject getCustomData() {
    return customData;
  }
}
