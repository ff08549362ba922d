/*
 * Records one device setting in the shared report sink when check() runs. Below API 17 it stores a
 * fixed string under the report key, and when the sink's feature test fails it stores false.
 * Otherwise it stores whether the global setting read through the content resolver equals 1. Every
 * key and value comes from decode, which subtracts the key plus 50 from each byte of a slice of
 * the static table.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;

public final class AdbEnabledCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final ReportSink sink;

  static
  {
    // The table must exist before any decode call, including calls made from check(), so it is
    // filled once when the class loads.
    initEncoded();
  }

  public AdbEnabledCheck(ReportSink reportSink)
  {
    this.sink = reportSink;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 50);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 29, 15, 12, 15, 5, 21, 20, 16, 2, -1, 2, -8, -2, 7, -6, -5, 5, -2, -3, -26, -33, -36, -33, -32,
        -24, -33 };
  }

  @Override
  public final void check() throws Throwable
  {
    // Settings.Global was added in API 17, so older devices get a marker string instead of a
    // reading.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      this.sink.putString(decode(7, 12, 103), decode(19, 7, 63));
      return;
    }
    if (!this.sink.hasSystemFeatureA(ReportSink.getContext(this.sink)))
    {
      this.sink.putObject(decode(7, 12, 103), false);
      return;
    }
    // The default of 0 means that a missing setting reports false rather than throwing.
    this.sink.putObject(decode(7, 12, 103), Settings.Global.getInt(ReportSink.getContext(this.sink).getContentResolver(), decode(0, 7, 116), 0) == 1);
  }
}
