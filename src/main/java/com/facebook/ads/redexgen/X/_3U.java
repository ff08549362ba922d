/*
 * Parameters gather in insertion order through A05, which returns the builder for chaining; A07
 * joins them into key=value pairs separated by '&', URL-encoding both sides, and returns the UTF-8
 * bytes.
 */
package com.facebook.ads.redexgen.X;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a form-encoded (UTF-8) request body from parameters.
 */
public final class _3U {
    /**
     * The insertion order sets the order of pairs in the body.
     */
    private final Map<String, String> A00 = new LinkedHashMap<>();

    public final _3U A05(Map<String, String> params) {
        A00.putAll(params);
        return this;
    }

    public final byte[] A07() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : A00.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null value encodes as empty, so {"q": "a b", "n": null} gives "q=a+b&n=".
                String value = entry.getValue() == null ? "" : entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
