/*
 * Stand-in for Google's flexbox-layout (not served by any registry): whether items wrap into new
 * rows; the stand-in always wraps.
 */
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
