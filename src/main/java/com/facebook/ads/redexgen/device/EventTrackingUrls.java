/*
 * Holds one tracking entry: an id, a name, a JSON payload, and URLs grouped by JL constant. The
 * constructor creates a list for every JL constant only when the urls array is non-empty. It then
 * reads two string fields from each element, upper-cases the first in Locale.US to find the
 * constant, and appends the URL if it is non-empty. After construction the object is only read
 * through its getters.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.redexgen.X.JL;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventTrackingUrls {
   private static byte[] encodedStrings;
   private final JSONObject payload;
   private final String trackingId;
   private final String trackingName;
   /**
    * Stays empty when no URLs were given, so getUrls then returns null. Otherwise every JL
    * constant maps to a list, which may be empty.
    */
   private final Map<JL, List<String>> urlsByType = new HashMap<>();

   public EventTrackingUrls(String trackingId, String trackingName, JSONObject payload, @Nullable JSONArray urls) {
      this.trackingId = trackingId;
      this.trackingName = trackingName;
      this.payload = payload;
      if (urls != null && urls.length() != 0) {
         // Filling every constant first lets the loop below append through get without a null
         // check.
         for(JL type : JL.values()) {
            this.urlsByType.put(type, new LinkedList<>());
         }

         for(int i = 0; i < urls.length(); ++i) {
            try {
               JSONObject entry = urls.getJSONObject(i);
               String typeName = entry.getString(decodeString(0, 4, 0));
               String url = entry.getString(decodeString(4, 3, 14));
               // Locale.US keeps the upper-casing independent of the device locale, which matters
               // for letters such as i under a Turkish locale.
               JL type = JL.valueOf(typeName.toUpperCase(Locale.US));
               if (type != null && !TextUtils.isEmpty(url)) {
                  this.urlsByType.get(type).add(url);
               }
            } catch (Exception e) {
               // Malformed or unknown entries are skipped.
            }
         }

      }
   }

   // Decodes a string from the obfuscated byte table.
   private static String decodeString(int start, int length, int key) {
      // Works on a copy, so the shared table is not changed. Each byte is XORed with key and 0x5a,
      // and the result is decoded with the platform default charset.
      byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] = (byte) (bytes[i] ^ key ^ 0x5a);
      }
      return new String(bytes);
   }

   private static void initEncodedStrings() {
      encodedStrings = new byte[]{46, 35, 42, 63, 33, 38, 56};
   }

   static {
      initEncodedStrings();
   }

   public final String getTrackingId() {
      return this.trackingId;
   }

   public final String getTrackingName() {
      return this.trackingName;
   }

   /**
    * Returns the stored mutable list itself, not a copy, so changes made by callers show through
    * to later calls.
    */
   public final List<String> getUrls(JL type) {
      return this.urlsByType.get(type);
   }

   public final JSONObject getPayload() {
      return this.payload;
   }
}
