/*
 * Stores the result of KeyguardManager.isKeyguardLocked from the SignalProvider under one key.
 * Below API 16 it stores a fixed string, and when the provider has no KeyguardManager it stores a
 * different one. Decode subtracts the key plus 86 from each byte of a slice of the static table.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

public final class KeyguardLockedCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public KeyguardLockedCheck(SignalProvider provider)
  {
    this.provider = provider;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 86);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 5, 18, 18, 15, 18, -52, -58, -38, -56, -42, -62, -45, -59, -64, -51, -48, -60, -52, -58, -59,
        -15, -22, -25, -22, -21, -13, -22 };
  }

  @Override
  public final void check() throws Throwable
  {
    // isKeyguardLocked exists from API 16, so this gate keeps older platforms from calling it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    {
      this.provider.putString(decode(5, 15, 11), decode(20, 7, 38));
      return;
    }
    // Each check re-reads the provider's single shared manager, which may be null, and must test
    // it before use.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      this.provider.putString(decode(5, 15, 11), decode(0, 5, 74));
      return;
    }
    this.provider.putObject(decode(5, 15, 11), SignalProvider.getKeyguardManager(this.provider).isKeyguardLocked());
  }
}
