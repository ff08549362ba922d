package com.facebook.ads.redexgen.device;

/**
 * The kind of a signal report.
 */
public enum ReportType {
    /**
     * The only kind of report.
     */
    DEFAULT
}
