/*
 * Stores a hashed identifier of the default Bluetooth adapter in the report sink under one key. It
 * hashes the adapter name, or the adapter address when the name is null, through
 * InstallIdProvider.hashToBase64. Any throwable raised while reading or hashing is recorded as a
 * fixed string under the same key, so this task never fails the caller.
 */
package com.facebook.ads.redexgen.device;

import android.bluetooth.BluetoothAdapter;

import java.util.Arrays;

public final class BluetoothNameCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final ReportSink sink;

  static
  {
    initEncoded();
  }

  public BluetoothNameCheck(ReportSink reportSink)
  {
    this.sink = reportSink;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 38);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { -37, -27, -18, -34, -19, -24, -24, -19, -31, -40, -25, -38, -26, -34, -27, -26, -42, -25, -36,
        -23, -28, -32, -22, -22, -32, -26, -27 };
  }

  @Override
  public final void check() throws Throwable
  {
    // getDefaultAdapter returns null on devices without Bluetooth. The null then fails at getName
    // inside the try, and that failure ends in the fallback value.
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    try
    {
      String name = adapter.getName();
      // Fall back to the adapter address when no name is set
      if (name == null)
        name = adapter.getAddress();
      String hashedName = InstallIdProvider.hashToBase64(name);
      this.sink.putObject(decode(0, 14, 83), hashedName);
      return;
    }
    catch (Throwable th)
    {
      // Catching Throwable keeps a failure here from escaping into SignalReporter.report, where it
      // would stop the remaining checks.
      this.sink.putString(decode(0, 14, 83), decode(14, 13, 81));
    }
  }
}
