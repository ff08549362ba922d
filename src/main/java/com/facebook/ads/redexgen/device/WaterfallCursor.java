/*
 * Steps through EventTrackingUrls entries in insertion order and reports timing from a JK source.
 * addEntry appends an entry. nextEntry returns the entry at the cursor and advances it.
 * getCurrentUrl reads a string from the payload of the entry that nextEntry returned last.
 * getRemainingTime and isExpired both use the sum of source.A0C() and source.A03(), and isExpired
 * compares that sum with OO.A00().
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import com.facebook.ads.redexgen.X.JK;
import com.facebook.ads.redexgen.X.OO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WaterfallCursor {
   private static byte[] encodedStrings;
   private List<EventTrackingUrls> entries;
   /**
    * Counts the entries already returned. The current entry is entries[index - 1], and 0 means
    * nextEntry has not been called yet.
    */
   private int index;
   @Nullable
   private String primaryId;
   @Nullable
   private String secondaryId;
   private JK source;

   public WaterfallCursor(JK source, @Nullable String primaryId, @Nullable String secondaryId) {
      this.index = 0;
      this.entries = new ArrayList<>();
      this.source = source;
      this.primaryId = primaryId;
      this.secondaryId = secondaryId;
   }

   // Decodes a string from the obfuscated byte table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
      for (int i = 0; i < bytes.length; i++) {
         // Subtracts key and 66 from each copied byte, wrapping within the byte range, then
         // decodes with the platform default charset.
         bytes[i] = (byte) (bytes[i] - key - 66);
      }
      return new String(bytes);
   }

   private static void initEncodedStrings() {
      encodedStrings = new byte[]{18, 35};
   }

   static {
      initEncodedStrings();
   }

   public final int getEntryCount() {
      return this.entries.size();
   }

   public final long getRemainingTime() {
      long time;
      if (this.source != null) {
         // This is the same sum that isExpired compares against OO.A00(). The value -1 marks a
         // missing source.
         time = this.source.A0C() + this.source.A03();
      } else {
         time = -1L;
      }

      return time;
   }

   public final EventTrackingUrls nextEntry() {
      EventTrackingUrls entry;
      // After every entry has been returned, index stays at entries.size() and each further call
      // gives null. Entries added later are then returned in turn.
      if (this.index < this.entries.size()) {
         ++this.index;
         entry = this.entries.get(this.index - 1);
      } else {
         entry = null;
      }

      return entry;
   }

   public final JK getSource() {
      return this.source;
   }

   @Nullable
   public final String getSecondaryId() {
      return this.secondaryId;
   }

   @Nullable
   public final String getCurrentUrl() {
      String url;
      // Before the first nextEntry call, index is 0, so this returns null. After the list is
      // exhausted, index equals size, so this still reads the last entry.
      if (this.index > 0 && this.index <= this.entries.size()) {
         EventTrackingUrls entry = this.entries.get(this.index - 1);
         // A missing key yields optString's default value rather than null.
         url = entry.getPayload().optString(decodeString(0, 2, 109));
      } else {
         url = null;
      }

      return url;
   }

   @Nullable
   public final String getPrimaryId() {
      return this.primaryId;
   }

   public final void addEntry(EventTrackingUrls entry) {
      this.entries.add(entry);
   }

   public final boolean isExpired() {
      boolean expired;
      // A missing source counts as expired. When OO.A00() exactly equals the sum, the cursor is
      // not yet expired.
      if (this.source == null || OO.A00() > this.source.A0C() + this.source.A03()) {
         expired = true;
      } else {
         expired = false;
      }

      return expired;
   }
}
