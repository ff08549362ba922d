/*
 * As a Callable, call reads the app's manifest meta-data and, given a URL, makes one GET with
 * 10-second connect and read timeouts, buffers the whole body and parses it as one JSON object
 * wrapped in an AssetConfig. Non-200 statuses, network errors and malformed JSON all leave call as
 * exceptions.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Fetches the remote config: a JSON object from the URL the app names in its manifest meta-data
 * under REMOTE_CONFIG_URL. Without that URL there is no remote value, and the config is empty.
 */
public final class ConfigLoader implements Callable<RemoteConfig> {
    public static final String REMOTE_CONFIG_URL = "com.facebook.ads.redexgen.REMOTE_CONFIG_URL";
    private final Context context;

    /**
     * The provider argument is not kept.
     */
    public ConfigLoader(RemoteConfigProvider provider, Context context) {
        this.context = context;
    }

    @Override
    public RemoteConfig call() throws Exception {
        Bundle metaData = this.context.getPackageManager()
                .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // A missing meta-data bundle and a missing key both lead to the empty config below.
        String url = metaData != null ? metaData.getString(REMOTE_CONFIG_URL) : null;
        if (url == null) {
            // In an empty object every key is missing, so getString returns null for each one.
            return new AssetConfig(new JSONObject());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds; left unset, a stalled server could block the calling
        // thread with no limit.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            // Any other status, even 204, throws here rather than yielding an empty config.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("remote config: HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    body.write(buffer, 0, read);
                }
            }
            return new AssetConfig(new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection.disconnect();
        }
    }
}
