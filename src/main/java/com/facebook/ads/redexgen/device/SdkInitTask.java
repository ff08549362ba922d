/*
 * Runs a sequence of initialization steps in A03, which overrides _27. Jf.A07 runs first. Jq.A03
 * then runs with the bundle only when JT.A01() reads false. Any Throwable from these steps goes to
 * P7.A0F and does not stop the method. JT.A0A runs afterwards in every case, and a listener, if
 * one was given, is then passed to JT.A0F together with a JS built from true and a decoded
 * message.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.X.JS;
import com.facebook.ads.redexgen.X.JT;
import com.facebook.ads.redexgen.X.Jf;
import com.facebook.ads.redexgen.X.Jq;
import com.facebook.ads.redexgen.X.P7;
import com.facebook.ads.redexgen.X._27;

import java.util.Arrays;

public final class SdkInitTask extends _27 {
   private static byte[] encodedStrings;
   public final MultithreadedBundleWrapper bundleWrapper;
   public final Context context;
   public final AudienceNetworkAds.InitListener initListener;

   public SdkInitTask(Context context, MultithreadedBundleWrapper bundleWrapper, AudienceNetworkAds.InitListener initListener) {
      this.context = context;
      this.bundleWrapper = bundleWrapper;
      this.initListener = initListener;
   }

   // Decodes a string from the obfuscated byte table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
      for (int i = 0; i < bytes.length; i++) {
         // XORs each copied byte with key and 0x5d, then decodes with the platform default
         // charset.
         bytes[i] = (byte) (bytes[i] ^ key ^ 0x5d);
      }
      return new String(bytes);
   }

   private static void initEncodedStrings() {
      encodedStrings = new byte[]{43, 28, 19, 88, 11, 13, 27, 27, 29, 11, 11, 30, 13, 20, 20, 1, 88, 17, 22, 17, 12, 17, 25, 20, 17, 2, 29, 28, 89};
   }

   static {
      initEncodedStrings();
   }

   @Override
   public final void A03() {
      // Wrapping both steps lets a failure in either one be reported while the steps after the
      // catch still run.
      try {
         Jf.A07(this.context);
         // The value is read with get() at this moment. If it is true, Jq.A03 is skipped.
         if (!JT.A01().get()) {
            Jq.A03(this.context, this.bundleWrapper);
         }
      } catch (Throwable e) {
         P7.A0F(e);
      }

      // Runs whether or not the block above threw.
      JT.A0A(this.context);
      // A null listener is allowed, and in that case no result is delivered.
      if (this.initListener != null) {
         // The JS passed here is built with true regardless of what happened in the try block.
         JT.A0F(this.initListener, new JS(true, decodeString(0, 29, 37)));
      }

   }
}
