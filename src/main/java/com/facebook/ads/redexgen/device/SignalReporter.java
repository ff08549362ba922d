/*
 * Runs every registered device check and then sends the collected attributes through the
 * configured reporter. report runs each task from CheckRegistry and copies the static
 * InfoCollector attribute objects into the cached fields. buildPayload then nests those fields,
 * together with user and app ids, in layers of JSON, and encrypts that text with the device key.
 * The outer envelope carries the device id, the key itself and the encrypted body. The checks must
 * finish before buildPayload runs, because it reads the cached fields that are set from their
 * results.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

import org.json.JSONObject;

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
  /**
   * Starts empty and is replaced by InfoCollector.objectAttributes on each report. The user and
   * app ids written in buildPayload therefore land in that shared static object as well.
   */
  private JSONObject cachedState;
  private JSONObject cachedExtras;

  static
  {
    initEncoded();
    TAG = SignalReporter.class.getSimpleName();
  }

  public SignalReporter(ReportConfig config, DeviceInfoProvider deviceInfo, CheckRegistry checks, UserInfoProvider userInfo, AppInfoProvider appInfo)
  {
    this.config = config;
    this.deviceInfo = deviceInfo;
    this.checks = checks;
    this.userInfo = userInfo;
    this.appInfo = appInfo;
    this.cachedState = new JSONObject();
    this.cachedExtras = new JSONObject();
  }

  @SuppressLint({"CatchGeneralException"})
  private final String buildPayload()
  {
    JSONObject payload = new JSONObject();
    try
    {
      JSONObject envelope = new JSONObject();
      // The same key placed in plain form in the envelope also drives the encryption.
      Encryptor encryptor = new Encryptor(this.deviceInfo.getKey());
      envelope.put(decode(35, 13, 15), this.deviceInfo.getId());
      envelope.put(decode(5, 14, 17), this.deviceInfo.getKey());
      JSONObject attributes = new JSONObject();
      this.cachedState.put(decode(0, 5, 106), this.userInfo.getUserId());
      this.cachedState.put(decode(63, 8, 26), this.appInfo.getAppId());
      attributes.put(decode(23, 6, 27), this.cachedState);
      attributes.put(decode(71, 6, 75), this.cachedExtras);
      JSONObject signal = new JSONObject();
      signal.put(decode(33, 2, 14), decode(48, 6, 87));
      signal.put(decode(29, 4, 2), attributes);
      JSONObject signalWrapper = new JSONObject();
      signalWrapper.put(decode(54, 7, 10), signal);
      JSONObject plainBody = new JSONObject();
      plainBody.put(decode(78, 3, 78), signalWrapper);
      // One decoded substring of the JSON text is replaced before encryption. The encrypted result
      // goes under the same decoded key that the inner signal object uses for its attributes.
      envelope.put(decode(29, 4, 2), encryptor.encrypt(plainBody.toString().replace(decode(19, 2, 100), decode(77, 1, 27))));
      // The envelope joins the payload only as the last step, so any earlier failure leaves the
      // payload empty and the method returns "{}".
      payload.put(decode(21, 2, 117), envelope);
    }
    catch (Throwable t)
    {
      ErrorLogHelper.logError(t);
    }
    return payload.toString();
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

  @SuppressLint({"CatchGeneralException"})
  public final void report(String first, String second, String third)
  {
    // With no registry or no task list, no check runs and nothing is sent.
    if ((this.checks == null) || (this.checks.getChecks() == null))
      return;
    List<DeviceTask> tasks = this.checks.getChecks();
    try
    {
      Iterator<DeviceTask> iterator = tasks.iterator();
      while (iterator.hasNext())
      {
        DeviceTask task = iterator.next();
        // The first task that throws ends the loop: later tasks are skipped, no payload is sent,
        // and the error is logged below.
        task.check();
      }
      this.cachedState = InfoCollector.objectAttributes;
      this.cachedExtras = InfoCollector.stringAttributes;
      String payload = buildPayload();
      // When no reporter is configured, the payload is still built but is then discarded.
      if (this.config.getReporter() != null)
        this.config.getReporter().send(first, second, third, InstallIdProvider.getSessionId(), ReportType.DEFAULT.toString(), payload, decode(61, 2, 71));
    }
    catch (Throwable t)
    {
      ErrorLogHelper.logError(t);
    }
  }
}
