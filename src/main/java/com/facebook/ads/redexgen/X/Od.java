package com.facebook.ads.redexgen.X;

/**
 * Icons of the feedback views.
 */
public enum Od {
    /**
     * Oe reads the asset named after the lower-cased constant, so renaming a constant means
     * renaming its file.
     */
    CROSS,
    HIDE_AD,
    REPORT_AD,
    AD_CHOICES_ICON,
    BACK_ARROW
}
