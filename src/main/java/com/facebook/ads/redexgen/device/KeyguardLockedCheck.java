package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

/**
 * Records KeyguardManager.isKeyguardLocked under one key. Every path writes exactly one entry
 * under that key: a boolean or a marker string.
 */
public final class KeyguardLockedCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public KeyguardLockedCheck(SignalProvider paramSignalProvider)
  {
    this.provider = paramSignalProvider;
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
    // isKeyguardLocked exists only from API 16, so older devices store a marker string instead of
    // calling it.
    if (Build.VERSION.SDK_INT < 16)
    {
      SignalProvider localSignalProvider3 = this.provider;
      String str4 = decode(5, 15, 11);
      String str3 = decode(20, 7, 38);
      localSignalProvider3.putString(str4, str3);
      return;
    }
    // The provider's manager is null when the system service lookup gave nothing. A different
    // marker string is stored then.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      SignalProvider localSignalProvider1 = this.provider;
      String str2 = decode(5, 15, 11);
      String str1 = decode(0, 5, 74);
      localSignalProvider1.putString(str2, str1);
      return;
    }
    SignalProvider localSignalProvider2 = this.provider;
    String str5 = decode(5, 15, 11);
    // The manager is read again here. It is a final field, so this is the same object that was
    // null-checked.
    boolean bool = SignalProvider.getKeyguardManager(this.provider).isKeyguardLocked();
    localSignalProvider2.putObject(str5, bool);
  }
}
