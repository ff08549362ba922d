/*
 * Builds the string map that A3A returns to JU and JV callers. One entry is added only when
 * AQ.A00().A03() is false; its value comes from the object that Jn returns for the application
 * context. The other entry is built by Js.A06. Each call returns a new HashMap.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

import com.facebook.ads.redexgen.X.AQ;
import com.facebook.ads.redexgen.X.JU;
import com.facebook.ads.redexgen.X.JV;
import com.facebook.ads.redexgen.X.Jn;
import com.facebook.ads.redexgen.X.Js;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RequestParamsProvider implements JU, JV {
   private static byte[] encodedStrings;
   private final Context context;

   public RequestParamsProvider(Context context) {
      this.context = context;
   }

   // Decodes a string from the obfuscated byte table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
      for (int i = 0; i < bytes.length; i++) {
         // XORs each copied byte with key and 9, then decodes with the platform default charset.
         // The shared table is left unchanged.
         bytes[i] = (byte) (bytes[i] ^ key ^ 9);
      }
      return new String(bytes);
   }

   private static void initEncodedStrings() {
      encodedStrings = new byte[]{104, 29, 118, 114, 29, 96, 95, 95, 92, 29, 98, 95, 69, 68, 89, 94, 87, 29, 100, 95, 91, 85, 94, 62, 56, 46, 57, 102, 42, 44, 46, 37, 63};
   }

   static {
      initEncodedStrings();
   }

   @Override
   public final Map<String, String> A3A(boolean withDevice) {
      Map<String, String> params = new HashMap<>();
      // When AQ.A00().A03() returns true, this key is left out of the map entirely rather than set
      // to some value.
      if (!AQ.A00().A03()) {
         // Passes the application context and true to Jn's A02, then stores the string returned by
         // A3k on the result.
         params.put(decodeString(0, 23, 57), Jn.A00().A02(this.context.getApplicationContext(), true).A3k());
      }

      // This parameter is always present. A new PackageInfoProvider is created per call, and
      // withDevice is passed through to Js.A06.
      params.put(decodeString(23, 10, 66), Js.A06(new PackageInfoProvider(this.context), this.context, withDevice));
      return params;
   }
}
