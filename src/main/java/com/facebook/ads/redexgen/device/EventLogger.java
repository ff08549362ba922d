/*
 * Forwards logging parameters to an AdSession sink, but only for records whose session id matches
 * the one this logger was created with. Before forwarding, it adds the session id under a key from
 * the encoded string table.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class EventLogger {
   private final String sessionId;
   private final AdSession sink;
   private static byte[] stringBytes;

   public EventLogger(String sessionId, AdSession sink) {
      this.sessionId = sessionId;
      this.sink = sink;
   }

   // Decodes an entry of the obfuscated string table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] = (byte)(bytes[i] ^ key ^ 0x47);
      }

      return new String(bytes);
   }

   private static void initStrings() {
      stringBytes = new byte[]{7, 1, 22, 0, 13, 4, 17};
   }

   public final void logEvent(EventRecord eventRecord, @Nullable Map<String, String> params) {
      this.logWithSessionId(eventRecord.getSessionId(), params);
   }

   public final void logWithSessionId(String sessionId, @Nullable Map<String, String> params) {
      // A mismatched session id drops the call silently.
      if (StringUtils.areEqual(this.sessionId, sessionId)) {
         Map<String, String> fields;
         if (params == null) {
            fields = new HashMap<>();
         } else {
            // A non-null map from the caller is used as is, so the caller's map gets the session
            // id entry added.
            fields = params;
         }

         fields.put(decodeString(0, 7, 51), sessionId);
         // Records under the logger's own id, which the check above has shown equals the incoming
         // one.
         this.sink.record(this.sessionId, fields);
      }
   }

   static {
      initStrings();
   }
}
