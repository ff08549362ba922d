/*
 * Stores the integer value of one global setting in the report sink. Below API 24 it stores a
 * fixed string instead, and when the setting does not exist it stores another fixed string. The
 * same decoded slice (offset 5, length 10) is used both as the report key and as the name of the
 * setting that is read.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;

public final class AirplaneModeCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final ReportSink sink;

  static
  {
    initEncoded();
  }

  public AirplaneModeCheck(ReportSink reportSink)
  {
    this.sink = reportSink;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] ^ key ^ 0x51);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 108, 123, 123, 102, 123, 96, 109, 109, 118, 93, 97, 109, 119, 108, 118, 52, 47, 42, 47, 46, 54,
        47 };
  }

  @Override
  public final void check() throws Throwable
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
    {
      this.sink.putString(decode(5, 10, 83), decode(15, 7, 16));
      return;
    }
    try
    {
      // getInt without a default throws SettingNotFoundException when the setting is absent, and
      // the catch below turns that into a marker value.
      this.sink.putObject(decode(5, 10, 83), Settings.Global.getInt(ReportSink.getContext(this.sink).getContentResolver(), decode(5, 10, 83)));
    }
    catch (Settings.SettingNotFoundException e)
    {
      this.sink.putString(decode(5, 10, 83), decode(0, 5, 88));
    }
  }
}
