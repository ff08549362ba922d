package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Runs every registered check, then builds and sends one JSON payload of the collected attributes.
 * Failures are logged and never thrown to the caller.
 */
@Singleton
public final class SignalReporter
{
  private static byte[] encoded;
  private static final String TAG;
  private final ReportConfig config;
  private final DeviceInfoProvider deviceInfo;
  private final CheckRegistry checks;
  private final UserInfoProvider userInfo;
  private final AppInfoProvider appInfo;
  private JSONObject cachedState;
  private JSONObject cachedExtras;

  static
  {
    initEncoded();
    TAG = SignalReporter.class.getSimpleName();
  }

  public SignalReporter(ReportConfig paramReportConfig, DeviceInfoProvider paramDeviceInfoProvider, CheckRegistry paramCheckRegistry, UserInfoProvider paramUserInfoProvider, AppInfoProvider paramAppInfoProvider)
  {
    this.config = paramReportConfig;
    this.deviceInfo = paramDeviceInfoProvider;
    this.checks = paramCheckRegistry;
    this.userInfo = paramUserInfoProvider;
    this.appInfo = paramAppInfoProvider;
    this.cachedState = new JSONObject();
    this.cachedExtras = new JSONObject();
  }

  /**
   * The result is filled only by the last put. Any earlier failure returns "{}", never null.
   */
  @SuppressLint({"CatchGeneralException"})
  private final String buildPayload()
  {
    JSONObject localJSONObject2 = new JSONObject();
    try
    {
      JSONObject localJSONObject1 = new JSONObject();
      // The key given to Encryptor is also written unencrypted into the outer object, beside the
      // encrypted body.
      Encryptor localEncryptor = new Encryptor(this.deviceInfo.getKey());
      localJSONObject1.put(decode(35, 13, 15), this.deviceInfo.getId());
      localJSONObject1.put(decode(5, 14, 17), this.deviceInfo.getKey());
      JSONObject localJSONObject3 = new JSONObject();
      // cachedState is the same object as InfoCollector.objectAttributes once report has run.
      // These ids are therefore added to that shared object too.
      this.cachedState.put(decode(0, 5, 106), this.userInfo.getUserId());
      this.cachedState.put(decode(63, 8, 26), this.appInfo.getAppId());
      localJSONObject3.put(decode(23, 6, 27), this.cachedState);
      localJSONObject3.put(decode(71, 6, 75), this.cachedExtras);
      JSONObject localJSONObject8 = new JSONObject();
      localJSONObject8.put(decode(33, 2, 14), decode(48, 6, 87));
      localJSONObject8.put(decode(29, 4, 2), localJSONObject3);
      JSONObject localJSONObject9 = new JSONObject();
      localJSONObject9.put(decode(54, 7, 10), localJSONObject8);
      JSONObject localJSONObject10 = new JSONObject();
      localJSONObject10.put(decode(78, 3, 78), localJSONObject9);
      // The replacement applies to the whole serialized text, attribute values included, before
      // encryption.
      localJSONObject1.put(decode(29, 4, 2), localEncryptor.encrypt(localJSONObject10.toString().replace(decode(19, 2, 100), decode(77, 1, 27))));
      localJSONObject2.put(decode(21, 2, 117), localJSONObject1);
    }
    catch (Throwable localThrowable)
    {
      ErrorLogHelper.logError(localThrowable);
    }
    return localJSONObject2.toString();
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] ^ key ^ 0x38);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 38, 61, 39, 49, 58, 77, 76, 74, 91, 80, 89, 93, 64, 70, 71, 118, 66, 76, 80, 0, 115, 58, 34,
        85, 66, 79, 86, 70, 80, 94, 91, 78, 91, 85, 95, 82, 89, 83, 71, 88, 94, 89, 67, 104, 71, 86, 67, 95, 87,
        91, 92, 88, 91, 87, 83, 92, 86, 64, 93, 91, 86, 4, 2, 67, 86, 86, 75, 86, 87, 70, 71, 22, 1, 1, 28, 1,
        0, 12, 5, 18, 29 };
  }

  /**
   * Does nothing when there is no registry or no list. Checks run in list order, and the first one
   * that throws stops the rest, so nothing is sent.
   */
  @SuppressLint({"CatchGeneralException"})
  public final void report(String paramString1, String paramString2, String paramString3)
  {
    if ((this.checks == null) || (this.checks.getChecks() == null))
      return;
    List localList = this.checks.getChecks();
    try
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        DeviceTask localDeviceTask = (DeviceTask)localIterator.next();
        localDeviceTask.check();
      }
      // This must follow the loop, because the checks fill InfoCollector's shared attribute
      // objects that the payload reads.
      this.cachedState = InfoCollector.objectAttributes;
      this.cachedExtras = InfoCollector.stringAttributes;
      String str1 = buildPayload();
      // Without a configured reporter the payload is built and then dropped.
      if (this.config.getReporter() != null)
        this.config.getReporter().send(paramString1, paramString2, paramString3, InstallIdProvider.getSessionId(), ReportType.DEFAULT.toString(), str1, decode(61, 2, 71));
    }
    catch (Throwable localThrowable)
    {
      ErrorLogHelper.logError(localThrowable);
    }
  }
}
