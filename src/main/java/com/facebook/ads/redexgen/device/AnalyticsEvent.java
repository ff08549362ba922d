/*
 * Immutable analytics event whose constructor stamps the creation time and assembles the final
 * property map. It copies the caller's properties, adds derived entries under keys from the
 * encoded string table, then drops null values. The added entries are a debug flag, a normalized
 * event name and an encoded identifier for audience events. AnalyticsEventBuilder collects the
 * arguments and calls the constructor.
 */
package com.facebook.ads.redexgen.device;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AnalyticsEvent {
   private final String eventName;
   /**
    * Seconds since the epoch with a fractional part, e.g. 1500 ms gives 1.5.
    */
   private final double timestamp;
   private final double value;
   private final String sessionId;
   private final EventCategory category;
   private final EventSource source;
   private final boolean mixedAudience;
   private final Map<String, String> properties;
   private static byte[] stringBytes;

   public AnalyticsEvent(String eventName, double value, String sessionId, Map<String, String> properties, EventCategory category, EventSource source, boolean mixedAudience, boolean debug) {
      this.eventName = eventName;
      // Division by 1000.0 keeps the milliseconds as a fraction instead of truncating them.
      this.timestamp = System.currentTimeMillis() / 1000.0;
      this.value = value;
      this.sessionId = sessionId;
      this.category = category;
      this.source = source;
      this.mixedAudience = mixedAudience;
      // A new map is used, so the caller's properties map is never modified.
      Map<String, String> allProperties = new HashMap<>();
      if (properties != null && !properties.isEmpty()) {
         allProperties.putAll(properties);
      }

      if (debug) {
         // Stored only when debug is true, so its value is always the text "true".
         allProperties.put(decodeString(27, 24, 106), String.valueOf(debug));
      }

      String normalizedEventName = StringUtils.normalize(eventName);
      // The normalized name is attached only when it is non-empty and the event is a debug event
      // or comes from the CLIENT source.
      if (!TextUtils.isEmpty(normalizedEventName) && (debug || source == EventSource.CLIENT)) {
         allProperties.put(decodeString(0, 21, 89), normalizedEventName);
      }

      // Relies on category already being assigned above; moving this before that assignment would
      // read null.
      if (this.isAudienceCategory()) {
         allProperties.put(decodeString(21, 6, 40), Base64Encoder.encode(IdentityProvider.getIdentifier()));
      }

      this.properties = filterNullValues(allProperties);
   }

   // Decodes an entry of the obfuscated string table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);

      for(int i = 0; i < bytes.length; ++i) {
         // Each byte is XORed with the key and with 0xe, which undoes the same XOR.
         bytes[i] = (byte)(bytes[i] ^ key ^ 0xe);
      }

      return new String(bytes);
   }

   /**
    * Copies every entry whose value is non-null into a new HashMap; an entry with a null value is
    * dropped, e.g. {a:"1", b:null} becomes {a:"1"}.
    */
   private static Map<String, String> filterNullValues(Map<String, String> source) {
      Map<String, String> filtered = new HashMap<>();
      Iterator<Map.Entry<String, String>> iterator = source.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         String entryValue = entry.getValue();
         if (entryValue != null) {
            filtered.put(key, entryValue);
         }
      }

      return filtered;
   }

   public final double getValue() {
      return this.value;
   }

   public final double getTimestamp() {
      return this.timestamp;
   }

   public final EventCategory getCategory() {
      return this.category;
   }

   public final EventSource getSource() {
      return this.source;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getEventName() {
      return this.eventName;
   }

   public final Map<String, String> getProperties() {
      return this.properties;
   }

   /**
    * The state loop reduces to the test below: true when the name is neither null nor empty.
    */
   public final boolean hasEventName() {
      byte state;
      if (!TextUtils.isEmpty(this.eventName)) {
         state = 2;
      } else {
         state = 4;
      }

      boolean result = false;

      while(true) {
         switch(state) {
         case 2:
            result = true;
            state = 3;
            break;
         case 3:
            return result;
         case 4:
            state = 3;
            result = false;
         }
      }
   }

   /**
    * Same state-loop pattern; true only when category is AUDIENCE.
    */
   public final boolean isAudienceCategory() {
      byte state;
      if (this.category == EventCategory.AUDIENCE) {
         state = 2;
      } else {
         state = 4;
      }

      boolean result = false;

      while(true) {
         switch(state) {
         case 2:
            result = true;
            state = 3;
            break;
         case 3:
            return result;
         case 4:
            state = 3;
            result = false;
         }
      }
   }

   private static void initStrings() {
      stringBytes = new byte[]{56, 37, 62, 48, 62, 57, 54, 59, 8, 52, 59, 62, 50, 57, 35, 8, 35, 56, 60, 50, 57, 71, 72, 71, 74, 73, 65, 23, 12, 11, 17, 8, 0, 59, 13, 10, 7, 8, 17, 0, 1, 59, 13, 10, 59, 2, 17, 10, 10, 1, 8};
   }

   static {
      initStrings();
   }
}
