/*
 * Source-only annotation grouping three int constants spaced by ten; it is discarded at
 * compilation, so nothing checks it at runtime.
 */
package com.pelviria.library.interactors.social.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SortOption {
    public static final int New = 10;
    public static final int Trending = 20;
    public static final int TopRated = 30;
}
