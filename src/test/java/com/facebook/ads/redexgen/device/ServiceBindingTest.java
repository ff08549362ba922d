/*
 * Checks two pieces of service binding under Robolectric's shadow application. MessengerClient
 * binds, sends its bundle once as a message and unbinds. BinderQueue gives out the bound binder
 * exactly once. The shadow maps the service component to a binder and records unbinds. Idling the
 * main looper delivers the connection callback and the message.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName service = new ComponentName("com.example.remote", "com.example.remote.Service");

    @Test
    public void clientSendsItsDataOnceToTheBoundServiceThenUnbinds() {
        List<Message> received = new ArrayList<>();
        // The handler runs on the main looper, so nothing is received until that looper is idled.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the message may be recycled after handleMessage returns.
                received.add(Message.obtain(msg));
                // The client has unbound by now; as on a device, unbinding again throws.
                shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
            }
        };
        // Binding to this component yields the Messenger's binder, so the client's messages reach
        // the handler above.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Messenger(handler).getBinder());
        Bundle data = new Bundle();
        data.putString("token", "t-1");

        // start reports true once the bind call is accepted.
        assertTrue(new MessengerClient(app, new Intent().setComponent(service), data).start());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(1, received.get(0).what);
        assertEquals("t-1", received.get(0).getData().getString("token"));
        // One unbind was recorded; a second would have thrown after the handler set the flag.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void binderQueueHandsTheBinderOverOnce() throws Exception {
        IBinder binder = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        // onServiceConnected runs inside bindService, so the binder is already there when
        // takeBinder is called.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        BinderQueue queue = new BinderQueue(null);
        app.bindService(new Intent().setComponent(service), queue, Context.BIND_AUTO_CREATE);

        // The first take returns the very binder the shadow handed over.
        assertSame(binder, queue.takeBinder());
        try {
            queue.takeBinder();
            fail("second take must throw");
        } catch (IllegalStateException expected) {
            // only one caller may take the binder
        }
    }
}
