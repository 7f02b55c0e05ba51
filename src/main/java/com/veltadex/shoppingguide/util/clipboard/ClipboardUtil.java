/*
 * Copies text through the application context's clipboard service. The new clip replaces whatever
 * the clipboard held.
 */
package com.veltadex.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.veltadex.shoppingguide.GuideApplication;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
