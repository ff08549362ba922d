package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.annotation.Nullable;

/**
 * Sends its client data once to a bound Messenger service: start binds the service, and the
 * MessengerServiceConnection sends the data and unbinds.
 */
public final class MessengerClient {
    private final Context context;
    private final Intent serviceIntent;
    private final Bundle clientData;
    private boolean bound;
    @Nullable
    private Messenger messenger;

    public MessengerClient(Context context, Intent serviceIntent, Bundle clientData) {
        this.context = context;
        this.serviceIntent = serviceIntent;
        this.clientData = clientData;
    }

    // Returns whether the service could be bound.
    public final boolean start() {
        // Each call binds with a new connection, so calling start twice binds twice.
        // BIND_AUTO_CREATE starts the service if it is not running.
        return this.context.bindService(this.serviceIntent, new MessengerServiceConnection(this),
                Context.BIND_AUTO_CREATE);
    }

    /**
     * These static accessors let MessengerServiceConnection read and set this client's state.
     */
    public static void setBound(MessengerClient client, boolean bound) {
        client.bound = bound;
    }

    public static void setMessenger(MessengerClient client, @Nullable Messenger messenger) {
        client.messenger = messenger;
    }

    public static Bundle getClientData(MessengerClient client) {
        return client.clientData;
    }

    /**
     * Null until setMessenger gives a value.
     */
    public static Messenger getMessenger(MessengerClient client) {
        return client.messenger;
    }

    public static Context getContext(MessengerClient client) {
        return client.context;
    }
}
