package com.facebook.ads.redexgen.device;

import java.util.Comparator;

/**
 * Orders an ErrorReport's details by the declaration order of their kind. Also the marker
 * parameter of ErrorReport's public constructor and of ErrorReportBuilder, where callers pass null.
 */
public final class ErrorKeyComparator implements Comparator<ErrorKind> {
    public ErrorKeyComparator(ErrorReport owner) {
    }

    @Override
    public int compare(ErrorKind first, ErrorKind second) {
        // Reordering the ErrorKind constants changes the order in which a report lists its
        // details.
        return Integer.compare(first.ordinal(), second.ordinal());
    }
}
