package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.util.Arrays;

/**
 * Records KeyguardManager.isDeviceLocked under one key. Every path writes exactly one entry under
 * that key: a boolean or a marker string.
 */
public final class DeviceLockedCheck
  implements DeviceTask
{
  private static byte[] encoded;
  public final SignalProvider provider;

  static
  {
    initEncoded();
  }

  public DeviceLockedCheck(SignalProvider paramSignalProvider)
  {
    this.provider = paramSignalProvider;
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
    // isDeviceLocked exists only from API 22, so older devices store a marker string instead of
    // calling it.
    if (Build.VERSION.SDK_INT < 22)
    {
      SignalProvider localSignalProvider2 = this.provider;
      String str1 = decode(0, 13, 51);
      String str2 = decode(18, 7, 79);
      localSignalProvider2.putString(str1, str2);
      return;
    }
    // The provider's manager is null when the system service lookup gave nothing. A different
    // marker string is stored then.
    if (SignalProvider.getKeyguardManager(this.provider) == null)
    {
      SignalProvider localSignalProvider1 = this.provider;
      String str3 = decode(0, 13, 51);
      String str4 = decode(13, 5, 49);
      localSignalProvider1.putString(str3, str4);
      return;
    }
    SignalProvider localSignalProvider3 = this.provider;
    String str5 = decode(0, 13, 51);
    // The manager is read again here. It is a final field, so this is the same object that was
    // null-checked.
    boolean bool = SignalProvider.getKeyguardManager(this.provider).isDeviceLocked();
    localSignalProvider3.putObject(str5, bool);
  }
}
