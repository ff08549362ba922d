/*
 * Each request is one blocking POST on the calling thread. A0R turns a _3U builder into bytes and
 * passes them to A6Y, which runs A00 and then calls A4y or A4z on the callback once. A Client
 * fixes its read timeout when it is built, while the connect timeout is 10 s for every client.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP client of the ad requests: both senders POST a form body to the URL and hand the
 * response body, or the error, to the callback. Listed formats get a 30 s read timeout, others 10 s.
 */
public final class Op {
    private Op() {
    }

    /** Receives the outcome of one request */
    public interface Callback {
        void A4y(Exception error);

        void A4z(String body);
    }

    public interface Sender {
        void A6Y(String url, byte[] body, Callback callback);
    }

    public static final class Client implements Sender {
        private final int A00;

        private Client(boolean listedFormat) {
            // Read timeout in ms, fixed for the life of the client: listedFormat true gives 30000,
            // false gives 10000.
            A00 = listedFormat ? 30000 : 10000;
        }

        /** A new body builder for this client */
        public final _3U A0M() {
            return new _3U();
        }

        public final void A0R(String url, _3U body, Callback callback) {
            A6Y(url, body.A07(), callback);
        }

        @Override
        public final void A6Y(String url, byte[] body, Callback callback) {
            String response;
            // RuntimeException is caught as well, so a failure such as the ClassCastException from
            // a URL that is not HTTP reaches A4y instead of escaping.
            try {
                response = A00(url, body);
            } catch (IOException | RuntimeException e) {
                callback.A4y(e);
                return;
            }
            // A4z runs outside the try, so an exception thrown by the callback itself goes to the
            // caller and is not turned into an A4y call.
            callback.A4z(response);
        }

        private String A00(String url, byte[] body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(A00);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Fixed-length mode streams the body with a Content-Length of body.length instead
                // of buffering it, so exactly that many bytes must be written.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299, such as 304 or 500, becomes an IOException naming
                // the code and URL, which ends in A4y.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] chunk = new byte[4096];
                    // Copies the body in 4 KB chunks until read returns -1, keeping the whole
                    // response in memory.
                    for (int read; (read = in.read(chunk)) != -1; ) {
                        buffer.write(chunk, 0, read);
                    }
                }
                // Decodes as UTF-8 whatever charset the response declares.
                return buffer.toString("UTF-8");
            } finally {
                // Runs on success and on every throw, so the connection is closed before A6Y hands
                // the outcome to the callback.
                connection.disconnect();
            }
        }
    }

    /**
     * Both factories ignore the context and differ only in argument order and declared return
     * type.
     */
    public static Client A02(Context context, boolean listedFormat) {
        return new Client(listedFormat);
    }

    public static Sender A06(boolean listedFormat, Context context) {
        return new Client(listedFormat);
    }
}
