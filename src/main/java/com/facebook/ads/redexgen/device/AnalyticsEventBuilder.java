/*
 * Fluent builder for AnalyticsEvent. Each setter stores one value and returns this, and build
 * passes every field to the event constructor. Unset fields keep Java defaults: 0.0 for value,
 * false for the flags and null for the references. The builder can be reused, and each build gets
 * a fresh timestamp.
 */
package com.facebook.ads.redexgen.device;

import java.util.Map;

public final class AnalyticsEventBuilder {
   private boolean debug;
   private String sessionId;
   private EventCategory category;
   private EventSource source;
   private Map<String, String> properties;
   private boolean mixedAudience;
   private double value;
   private String eventName;

   public final AnalyticsEventBuilder setValue(double value) {
      this.value = value;
      return this;
   }

   public final AnalyticsEventBuilder setCategory(EventCategory category) {
      this.category = category;
      return this;
   }

   public final AnalyticsEventBuilder setSource(EventSource source) {
      this.source = source;
      return this;
   }

   public final AnalyticsEventBuilder setSessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
   }

   public final AnalyticsEventBuilder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
   }

   public final AnalyticsEventBuilder setProperties(Map<String, String> properties) {
      this.properties = properties;
      return this;
   }

   public final AnalyticsEventBuilder setMixedAudience(boolean mixedAudience) {
      this.mixedAudience = mixedAudience;
      return this;
   }

   public final AnalyticsEventBuilder setDebug(boolean debug) {
      this.debug = debug;
      return this;
   }

   /**
    * Values are passed through unchanged; null checks on properties and the property assembly
    * happen in the AnalyticsEvent constructor.
    */
   public final AnalyticsEvent build() {
      return new AnalyticsEvent(this.eventName, this.value, this.sessionId, this.properties, this.category, this.source, this.mixedAudience, this.debug);
   }
}
