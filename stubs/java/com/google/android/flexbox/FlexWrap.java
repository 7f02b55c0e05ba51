/*
 * Stand-in for Google's flexbox-layout (not served by any registry): whether items wrap into new
 * rows or stay on one.
 */
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
