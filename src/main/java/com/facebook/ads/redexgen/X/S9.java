package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view whose page timing S4 reads: S4 runs its script once a page has loaded, reads each
 * console message of the page, and hands back the three timing values this view keeps (-1 until
 * given).
 */
public final class S9 extends WebView {
    private final S4 A03;
    /**
     * Timing values, -1 until S4 sets them through A0B, A0C and A0D.
     */
    private long A00 = -1;
    private long A01 = -1;
    private long A02 = -1;

    public S9(Context context) {
        super(context);
        // S4's script needs JavaScript; without it the timing values stay -1.
        getSettings().setJavaScriptEnabled(true);
        A03 = new S4(this);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Called for each finished page, so the script may run more than once.
                A03.A03();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                A03.A04(message.message());
                // Returning true marks the message handled, so it is not also logged.
                return true;
            }
        });
    }

    public final long A07() {
        return A00;
    }

    public final long A08() {
        return A01;
    }

    public final long A09() {
        return A02;
    }

    public final void A0B(long value) {
        A00 = value;
    }

    public final void A0C(long value) {
        A01 = value;
    }

    public final void A0D(long value) {
        A02 = value;
    }

    // Runs the script: a "javascript:" URL is loaded, anything else is evaluated
    public final void A0E(String script) {
        // Case-insensitive prefix check; e.g. "JavaScript:f()" is loaded as a URL.
        if (script.regionMatches(true, 0, "javascript:", 0, 11)) {
            loadUrl(script);
        } else {
            evaluateJavascript(script, null);
        }
    }
}
