/*
 * Holds an optional Throwable, an ordered list of error kinds and per-kind details, and renders
 * them as text. The constructor copies both collections, so later changes to the caller's list or
 * map are not seen. Details are kept in a TreeMap ordered by ErrorKeyComparator, so toString lists
 * them in that order while the kinds keep insertion order. Instances come through builder().
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ErrorReport {
   @Nullable
   private final Throwable error;
   private final List<ErrorKind> entries;
   private final Map<ErrorKind, ErrorDetail> details;
   private static byte[] stringBytes;

   private ErrorReport(@Nullable Throwable error, List<ErrorKind> entries, Map<ErrorKind, ErrorDetail> details) {
      this.error = error;
      this.entries = new ArrayList<>(entries);
      // The comparator receives this report; the details map is sorted by it, not by insertion.
      this.details = new TreeMap<>(new ErrorKeyComparator(this));
      this.details.putAll(details);
   }

   /**
    * The trailing comparator argument is ignored; it only gives this constructor a distinct public
    * signature that delegates to the private one.
    */
   public ErrorReport(Throwable error, List entries, Map details, ErrorKeyComparator marker) {
      this(error, entries, details);
   }

   public static ErrorReportBuilder builder() {
      return new ErrorReportBuilder(null);
   }

   // Decodes an entry of the obfuscated string table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] = (byte)(bytes[i] - key - 104);
      }

      return new String(bytes);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(decodeString(12, 8, 88));
      sb.append(this.error != null);
      // When an error is held, only the error's own toString is returned, and the text built so
      // far is discarded.
      if (this.error != null) {
         return this.error.toString();
      } else {
         sb.append(decodeString(24, 13, 25));
         boolean first = true;

         for(ErrorKind entry : this.entries) {
            // The separator goes between items only, so a list of one kind has none.
            if (first) {
               first = false;
            } else {
               sb.append(decodeString(0, 1, 75));
            }

            sb.append(entry.name());
         }

         sb.append(decodeString(1, 11, 84));
         first = true;

         for(Map.Entry<ErrorKind, ErrorDetail> detailNode : this.details.entrySet()) {
            if (first) {
               first = false;
            } else {
               sb.append(decodeString(0, 1, 75));
            }

            sb.append(detailNode.getKey().name());
            sb.append(decodeString(20, 1, 98));
            // ErrorDetail.describe formats each value; the key is written first, then a
            // one-character joiner.
            sb.append(ErrorDetail.describe(detailNode.getValue()));
         }

         sb.append(decodeString(23, 1, 33));
         sb.append(decodeString(21, 2, 61));
         return sb.toString();
      }
   }

   private static void initStrings() {
      stringBytes = new byte[]{-33, 57, -24, -36, 46, 33, 47, 49, 40, 48, -7, 55, 38, 33, 41, 44, 53, 50, 37, -3, 7, -81, -81, 6, -83, -95, -12, -10, -15, -15, -16, -13, -11, -26, -27, -66, -4};
   }

   static {
      initStrings();
   }
}
