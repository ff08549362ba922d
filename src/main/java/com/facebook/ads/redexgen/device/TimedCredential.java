/*
 * Parses credential records from a JSON array string and formats their expiry. parseList builds
 * one TimedCredential from each object element through the JSON constructor. That constructor
 * reads three optional strings and an expiry in seconds, then passes them to the main constructor.
 * formatExpiry renders the expiry with a pattern and a time zone, both decoded from the shared
 * table. isValid checks that all three strings are present.
 */
package com.facebook.ads.redexgen.device;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimedCredential {
   private static byte[] encodedStrings;
   public String accessKey;
   public Date expiresAt;
   public String sessionId;
   public String signature;
   public boolean valid;

   private TimedCredential(String sessionId, String accessKey, String signature, Date expiresAt) {
      this.sessionId = sessionId;
      this.accessKey = accessKey;
      this.signature = signature;
      this.expiresAt = expiresAt;
      // Computed once, from accessKey and signature only. Later changes to the public fields do
      // not update it.
      this.valid = accessKey != null && signature != null;
   }

   private TimedCredential(JSONObject json) {
      // Missing keys give null, so such a credential is not valid. The expiry is read in seconds
      // and scaled to milliseconds, e.g. 60 becomes 60000. A missing expiry gives 0, which is the
      // epoch.
      this(json.optString(decodeString(6, 3, 75), null), json.optString(decodeString(0, 3, 116), null), json.optString(decodeString(38, 5, 32), null), new Date(json.optLong(decodeString(43, 10, 39)) * 1000L));
   }

   // Decodes a string from the obfuscated byte table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
      for (int i = 0; i < bytes.length; i++) {
         // XORs each copied byte with key and 6, then decodes with the platform default charset.
         bytes[i] = (byte) (bytes[i] ^ key ^ 6);
      }
      return new String(bytes);
   }

   private static void initEncodedStrings() {
      encodedStrings = new byte[]{25, 23, 11, 82, 88, 65, 56, 63, 33, 29, 29, 29, 116, 120, 60, 60, 117, 21, 21, 21, 117, 33, 33, 33, 33, 120, 16, 16, 98, 53, 53, 98, 43, 43, 120, 34, 34, 34, 80, 71, 74, 83, 67, 68, 89, 81, 72, 83, 64, 85, 72, 78, 79};
   }

   static {
      initEncodedStrings();
   }

   public static List<TimedCredential> parseList(String json) {
      List<TimedCredential> credentials = null;
      // A null string gives null, not an empty list.
      if (json != null) {
         JSONArray array = null;
         try {
            // Text that is not a JSON array leaves array null, so the method also returns null.
            array = new JSONArray(json);
         } catch (JSONException e) {
         }

         if (array != null) {
            // Once the text parses, the result is a list even if no element is usable. For
            // example, "[]" or "[1]" both give an empty list.
            credentials = new ArrayList<>();

            for(int i = 0; i < array.length(); ++i) {
               JSONObject object = null;
               try {
                  // An element that is not a JSON object leaves object null, so it is skipped and
                  // the loop continues.
                  object = array.getJSONObject(i);
               } catch (JSONException e) {
               }

               if (object != null) {
                  TimedCredential credential = new TimedCredential(object);
                  if (credential != null) {
                     credentials.add(credential);
                  }
               }
            }
         }
      }

      return credentials;
   }

   public final String formatExpiry() {
      Date date = this.expiresAt;
      // The JSON constructor never leaves expiresAt null, so this branch applies only when the
      // public field was later set to null.
      if (date == null) {
         // Without an expiry, one hour from now is used.
         date = new Date();
         // 3600000 ms is 60 * 60 * 1000, which is one hour.
         date.setTime(date.getTime() + 3600000L);
      }

      // A new SimpleDateFormat is created on each call, so no formatter instance is shared between
      // calls.
      DateFormat format = new SimpleDateFormat(decodeString(9, 29, 94));
      format.setTimeZone(TimeZone.getTimeZone(decodeString(3, 3, 19)));
      return format.format(date);
   }

   public final boolean isValid() {
      boolean result;
      if (this.accessKey != null && this.signature != null && this.sessionId != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
