/*
 * ServiceConnection for a one-shot send to a bound service. When connected, it marks its
 * MessengerClient as bound, wraps the binder in a Messenger and sends one message with what = 1
 * carrying the client's data. It then unbinds right away. All client state is read and written
 * through MessengerClient's static accessors.
 */
package com.facebook.ads.redexgen.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Arrays;

public final class MessengerServiceConnection implements ServiceConnection {
   private static byte[] stringBytes;
   public final MessengerClient owner;

   public MessengerServiceConnection(MessengerClient client) {
      this.owner = client;
   }

   // Decodes an entry of the obfuscated string table.
   private static String decodeString(int start, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] = (byte)(bytes[i] ^ key ^ 0x58);
      }

      return new String(bytes);
   }

   private static void initStrings() {
      stringBytes = new byte[]{113, 115, 120, 115, 100, 127, 117};
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      MessengerClient.setBound(this.owner, true);
      MessengerClient.setMessenger(this.owner, new Messenger(service));
      Message msg = Message.obtain(null, 1);
      msg.setData(MessengerClient.getClientData(this.owner));

      try {
         MessengerClient.getMessenger(this.owner).send(msg);
      } catch (RemoteException ex) {
         // A failed send is logged at ERROR level and does not stop the unbind below.
         ErrorEventLogger.log(MessengerClient.getContext(this.owner), decodeString(0, 7, 78), LogLevel.ERROR, new ErrorEvent(ex));
      }

      // Unbinds right after the single send, so the connection lasts only for this message.
      MessengerClient.getContext(this.owner).unbindService(this);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      try {
         // unbindService throws IllegalArgumentException when this connection is no longer bound,
         // e.g. after the unbind in onServiceConnected, so that case is ignored.
         MessengerClient.getContext(this.owner).unbindService(this);
      } catch (IllegalArgumentException ignored) {
      }

      // The client state is reset whether or not the unbind succeeded.
      MessengerClient.setMessenger(this.owner, null);
      MessengerClient.setBound(this.owner, false);
   }

   static {
      initStrings();
   }
}
