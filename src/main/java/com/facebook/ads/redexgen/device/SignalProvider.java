/*
 * Looks up the KeyguardManager once, at construction, and creates the four keyguard check tasks,
 * each built around this provider. Those tasks all share that one manager and record their results
 * through the put methods this class inherits from InfoCollector. The system-service name comes
 * from decode, which subtracts the key plus 110 from each byte of the static table.
 */
package com.facebook.ads.redexgen.device;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.Arrays;

public final class SignalProvider extends InfoCollector
{
  private static byte[] encoded;
  private final KeyguardManager keyguard;

  static
  {
    initEncoded();
  }

  public SignalProvider(Context context)
  {
    // getSystemService returns null for a service the platform does not offer, so the field can be
    // null, and every check tests it.
    this.keyguard = ((KeyguardManager)context.getSystemService(decode(0, 8, 48)));
  }

  /**
   * This static accessor is how the check classes reach the private manager field, and it returns
   * whatever was stored, null included.
   */
  public static KeyguardManager getKeyguardManager(SignalProvider provider)
  {
    return provider.keyguard;
  }

  // Decodes an obfuscated string from the byte table.
  private static String decode(int offset, int length, int key)
  {
    byte[] bytes = Arrays.copyOfRange(encoded, offset, offset + length);
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)(bytes[i] - key - 110);
    return new String(bytes);
  }

  private static void initEncoded()
  {
    encoded = new byte[] { 9, 3, 23, 5, 19, -1, 16, 2 };
  }

  public final DeviceTask deviceLockedCheck()
  {
    return new DeviceLockedCheck(this);
  }

  public final DeviceTask deviceSecureCheck()
  {
    return new DeviceSecureCheck(this);
  }

  public final DeviceTask keyguardLockedCheck()
  {
    return new KeyguardLockedCheck(this);
  }

  public final DeviceTask keyguardSecureCheck()
  {
    return new KeyguardSecureCheck(this);
  }
}
