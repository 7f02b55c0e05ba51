/*
 * Wraps the AppCompat AlertDialog builder so pages build the app's alert through one type; each
 * setter forwards to the wrapped builder and returns this for chaining.
 */
package com.dtk.lib_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The app's alert: a message with a positive and a negative button.
 */
public class CommonAlertDialog {

    /**
     * Setters can be chained in any order; each later call for the same button or message replaces
     * the earlier one in the wrapped builder.
     */
    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * The listener runs when the button is tapped, and the AppCompat dialog then dismisses
         * itself; a null listener only dismisses.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds the dialog without showing it; the caller must call show on the result.
         */
        public Dialog create() {
            return builder.create();
        }
    }
}
