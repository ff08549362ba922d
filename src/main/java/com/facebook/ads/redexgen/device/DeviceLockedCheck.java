/*
 * Stores the result of KeyguardManager.isDeviceLocked, taken from the SignalProvider, under one
 * key. Below API 22 it stores a fixed string, and when the provider holds no KeyguardManager it
 * stores a different fixed string. Decode subtracts the key plus 15 from each byte of a slice of
 * the static table.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

public final class DeviceLockedCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public DeviceLockedCheck(SignalProvider provider)
  {
    this.provider = provider;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 15);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { -90, -89, -72, -85, -91, -89, -95, -82, -79, -91, -83, -89, -90, -91, -78, -78, -81, -78, -45,
        -52, -55, -52, -51, -43, -52 };
  }

  @Override
  public final void check() throws Throwable
  {
    // isDeviceLocked exists only from API 22, so this gate keeps older platforms from calling it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
    {
      this.provider.putString(decode(0, 13, 51), decode(18, 7, 79));
      return;
    }
    // The provider's manager is null when getSystemService returned nothing, so this must be
    // checked before any call on it.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      this.provider.putString(decode(0, 13, 51), decode(13, 5, 49));
      return;
    }
    this.provider.putObject(decode(0, 13, 51), SignalProvider.getKeyguardManager(this.provider).isDeviceLocked());
  }
}
