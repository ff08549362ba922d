package com.facebook.ads.redexgen.X;

import java.util.Map;

/**
 * A source of extra request parameters.
 */
public interface JU {
    /**
     * withDevice tells the source whether to include device parameters.
     */
    Map<String, String> A3A(boolean withDevice);
}
