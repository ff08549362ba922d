package com.facebook.ads.redexgen.device;

import java.util.Comparator;

/**
 * Orders an ErrorReport's details by the declaration order of their kind. Also the marker
 * parameter of ErrorReport's public constructor and of ErrorReportBuilder, where callers pass null.
 */
public final class ErrorKeyComparator implements Comparator<ErrorType2> {
    public ErrorKeyComparator(ErrorReport owner) {
    }

    @Override
    public int compare(ErrorType2 first, ErrorType2 second) {
        return Integer.compare(first.ordinal(), second.ordinal());
    }
}
