/*
 * Opens an address taken from Rz.A03 when the view is clicked, using an Intent started from the Rz
 * instance's context. Nothing is started when the value is empty or equal to one fixed string from
 * the table.
 */
package com.facebook.ads.redexgen.X;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

public final class Ry implements View.OnClickListener {
  private static byte[] A01;
  public final Rz A00;

  static {
    A01();
  }

  public Ry(Rz urlSource) {
    this.A00 = urlSource;
  }

  // Decodes a slice of the obfuscated string table
  private static String A00(int offset, int length, int key) {
    // Each byte is XORed with both the key and 0x52, so the same slice decodes differently under
    // different keys.
    byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x52);
    }
    return new String(bytes);
  }

  private static void A01() {
    A01 = new byte[]{7, 4, 9, 19, 18, 92, 4, 10, 7, 8, 13, 29, 18, 24, 14, 19, 21, 24, 82, 21, 18, 8, 25, 18, 8, 82,
      29, 31, 8, 21, 19, 18, 82, 42, 53, 57, 43};
  }

  @Override
  public final void onClick(View view) {
    if (TextUtils.isEmpty(Rz.A03(A00))) {
      return;
    }

    // A value equal to this fixed string is also ignored.
    if (A00(0, 11, 52).equals(Rz.A03(A00))) {
      return;
    }

    Intent intent = new Intent(A00(11, 26, 46), Uri.parse(Rz.A03(A00)));
    // This flag lets startActivity run from a context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    A00.getContext().startActivity(intent);
  }
}
