package com.facebook.ads.internal.shield;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose calls are not wrapped in automatic exception handling.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NoAutoExceptionHandling {
}
