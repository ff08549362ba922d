/*
 * Stores the result of KeyguardManager.isDeviceSecure from the SignalProvider under one key. Below
 * API 23 it stores a fixed string, and when no KeyguardManager is held it stores another. Decode
 * XORs each byte of the slice with the key and then with 0x25.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

public final class DeviceSecureCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public DeviceSecureCheck(SignalProvider provider)
  {
    this.provider = provider;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] ^ key ^ 0x25);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 96, 119, 119, 106, 119, 41, 50, 55, 50, 51, 43, 50, 84, 85, 70, 89, 83, 85, 111, 67, 85, 83,
        69, 66, 85 };
  }

  @Override
  public final void check() throws Throwable
  {
    // isDeviceSecure was added in API 23, so earlier platforms are reported with a marker string
    // instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
    {
      this.provider.putString(decode(12, 13, 21), decode(5, 7, 121));
      return;
    }
    // A null manager means getSystemService gave nothing, and calling through it would throw.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      this.provider.putString(decode(12, 13, 21), decode(0, 5, 32));
      return;
    }
    this.provider.putObject(decode(12, 13, 21), SignalProvider.getKeyguardManager(this.provider).isDeviceSecure());
  }
}
