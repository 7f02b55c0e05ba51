/*
 * Stand-in for Google's flexbox-layout (not served by any registry): the main axis; the stand-in
 * lays out rows only.
 */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
