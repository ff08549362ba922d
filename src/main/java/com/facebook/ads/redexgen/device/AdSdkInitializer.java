/*
 * Builds the SDK's process-wide singleton from a Context in a fixed chain: config, then session,
 * then ad manager, then coordinator. Each link is created only when its ContextUtils flag is on
 * and the link before it is non-null, so one disabled flag leaves every later link null.
 * initialize must run before getInstance, which otherwise throws IllegalStateException. Calls
 * after the first initialize keep the existing instance and do nothing.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.AdSettings;

import java.util.Arrays;

public final class AdSdkInitializer {
   private static AdSdkInitializer instance;
   @Nullable
   private AdConfig config;
   @Nullable
   private AdManager adManager;
   @Nullable
   private AdCoordinator coordinator;
   @Nullable
   private SdkSession session;
   /**
    * Encoded string table filled by initStrings from the static block; decodeString reads slices
    * of it.
    */
   private static byte[] stringBytes;

   private AdSdkInitializer(@Nullable AdConfig config, @Nullable SdkSession session, @Nullable AdManager adManager, @Nullable AdCoordinator coordinator) {
      this.config = config;
      this.session = session;
      this.adManager = adManager;
      this.coordinator = coordinator;
   }

   @Nullable
   private static AdCoordinator createCoordinator(Context context, @Nullable AdManager adManager) {
      if (ContextUtils.isEndpointsEnabled(context) && adManager != null) {
         return AdLoaderFactory.getInstance().create(adManager, context);
      } else {
         return null;
      }
   }

   @Nullable
   private static AdManager createAdManager(Context context, @Nullable SdkSession session) {
      // Returns null when endpoints are disabled or no session was built, which in turn makes
      // createCoordinator return null.
      return ContextUtils.isEndpointsEnabled(context) && session != null ? AdManagerFactory.getInstance().create(session) : null;
   }

   public static synchronized AdSdkInitializer getInstance() {
      if (instance == null) {
         throw new IllegalStateException(decodeString(0, 51, 84));
      } else {
         return instance;
      }
   }

   @Nullable
   private static AdConfig createConfig(Context context) {
      return ContextUtils.isSdkEnabled(context) ? AdConfigLoader.load(context) : null;
   }

   @Nullable
   private static SdkSession createSession(Context context, @Nullable AdConfig config) {
      if (ContextUtils.isSessionEnabled(context) && config != null) {
         // Uses the banner format. The test ad type string is passed only when the type is not
         // DEFAULT; otherwise null is passed. Test mode and mixed-audience flags come straight
         // from AdSettings.
         AdRequestConfig requestConfig = new AdRequestConfig(context, decodeString(51, 0, 1), null, AdFormat.BANNER, AdSettings.getTestAdType() != AdSettings.TestAdType.DEFAULT ? AdSettings.getTestAdType().getAdTypeString() : null, 0, AdSettings.isTestMode(context), AdSettings.isMixedAudience(), new NetworkInfoProvider(context), DeviceIdProvider.getDeviceId(ContextUtils.getPackageName(context)), null);
         return AdSessionFactory.getInstance().createSession(config, ExecutorProvider.getExecutor(), new AdRequestCallback(requestConfig, context), SchedulerFactory.getInstance().getScheduler());
      } else {
         return null;
      }
   }

   @Nullable
   public final SdkSession getSession() {
      return this.session;
   }

   // Decodes an entry of the obfuscated string table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);

      for(int i = 0; i < bytes.length; ++i) {
         // Reverses the encoding by subtracting key plus 123 from each byte, with the result
         // wrapped to a byte.
         bytes[i] = (byte)(bytes[i] - key - 123);
      }

      return new String(bytes);
   }

   private static void initStrings() {
      stringBytes = new byte[]{18, 48, 61, 61, 62, 67, -17, 54, 52, 67, -17, 60, 62, 51, 68, 59, 52, 66, -17, 50, 62, 61, 67, 48, 56, 61, 52, 65, -17, 49, 52, 53, 62, 65, 52, -17, 56, 61, 56, 67, 56, 48, 59, 56, 73, 48, 56, 67, 62, 61, -3};
   }

   public static synchronized void initialize(Context context) {
      if (instance == null) {
         // Example: if isSdkEnabled is false, config is null, so session, adManager and
         // coordinator are also null, but the instance is still created with all four null.
         AdConfig config = createConfig(context);
         SdkSession session = createSession(context, config);
         AdManager adManager = createAdManager(context, session);
         AdCoordinator coordinator = createCoordinator(context, adManager);
         instance = new AdSdkInitializer(config, session, adManager, coordinator);
         // The session starts only after the instance is stored, so getInstance already succeeds
         // by the time start runs.
         if (session != null) {
            session.start();
         }
      }

   }

   static {
      initStrings();
   }
}
