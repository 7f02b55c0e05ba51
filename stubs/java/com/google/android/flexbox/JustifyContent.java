/*
 * Stand-in for Google's flexbox-layout (not served by any registry): how a row's items are spaced;
 * the stand-in packs them at the start.
 */
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
