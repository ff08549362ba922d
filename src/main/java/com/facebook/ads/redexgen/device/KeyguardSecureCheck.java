/*
 * Stores the result of KeyguardManager.isKeyguardSecure from the SignalProvider under one key.
 * Below API 16 it stores a fixed string, and when no KeyguardManager is held it stores another.
 * Decode subtracts the key plus 56 from each byte of a slice of the static table.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

public final class KeyguardSecureCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public KeyguardSecureCheck(SignalProvider provider)
  {
    this.provider = provider;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 56);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { -15, -2, -2, -5, -2, 25, 18, 15, 18, 19, 27, 18, -86, -92, -72, -90, -76, -96, -79, -93, -98,
        -78, -92, -94, -76, -79, -92 };
  }

  @Override
  public final void check() throws Throwable
  {
    // isKeyguardSecure was introduced in API 16, so the version test must come before any call to
    // it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    {
      this.provider.putString(decode(12, 15, 7), decode(5, 7, 108));
      return;
    }
    // A null manager must be caught here because the call below would throw on it.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      this.provider.putString(decode(12, 15, 7), decode(0, 5, 84));
      return;
    }
    this.provider.putObject(decode(12, 15, 7), SignalProvider.getKeyguardManager(this.provider).isKeyguardSecure());
  }
}
