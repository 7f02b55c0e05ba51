package com.veltadex.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;

public class SettingDialog extends Dialog {
    public SettingDialog(Context context) {
        super(context);
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builder over the base layout, with a title, two messages and two buttons. build returns the
     * same dialog instance on every call.
     */
    public static class SettingDialogBuilder {
        private Context context;
        private View customView;
        private String title;
        private String message1;
        private String message2;
        /**
         * 按钮文字
         */
        private String positiveText;
        private String negativeText;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelOnTouchOutside = true;


        private SettingDialog dialog;
        private View contentView;

        public SettingDialogBuilder(Context context) {
            this.context = context;
            // The dialog and layout are made here. Setters only record values, and build applies
            // them.
            dialog = new SettingDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm_base, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public SettingDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Set the title display in the {@link Dialog}.
         *
         * @param title
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SettingDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the first message displayed in the {@link Dialog}.
         *
         * @param message1
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SettingDialogBuilder setMessage1(String message1) {
            this.message1 = message1;
            return this;
        }

        /**
         * Set the second message displayed in the {@link Dialog}.
         *
         * @param message2
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SettingDialogBuilder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }

        public SettingDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public SettingDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Set the listener to be called when the positive button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SettingDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the listener to be called when the negative button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SettingDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set the cancelable property of the dialog.
         *
         * @param cancelable when <code>true</code>, the dialog may be dismissed when the user
         *                   touches outside the dialog, else when <code>false</code>, the dialog will
         *                   not dismiss when the user touches outside the dialog
         */
        public SettingDialogBuilder setCancelOnTouchOutside(boolean cancelable) {
            this.cancelOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Creates the {@link SettingDialog}
         *
         * @return a new {@link Dialog} with the attributes specified by calls to the Builder
         */
        public SettingDialog build() {

            // Both buttons are always wired and call their listener without a null check. Both
            // listeners must be set before either button can be tapped.
            contentView.findViewById(R.id.setting_dialog_negativeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either button reports BUTTON_NEUTRAL, and nothing here dismisses the dialog;
                    // the listener must do it.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });


            contentView.findViewById(R.id.setting_dialog_positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });


            if (customView != null) {
            }

            TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
            // A null value hides the view. An empty string still shows it, just blank.
            if (title != null) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            TextView message1TextView = (TextView) contentView.findViewById(R.id.tv_message1);
            // Same rule as the title: only null hides the line.
            if (message1 != null) {
                message1TextView.setVisibility(View.VISIBLE);
                message1TextView.setText(message1);
            } else {
                message1TextView.setVisibility(View.GONE);
            }

            TextView message2TextView = (TextView) contentView.findViewById(R.id.tv_message2);
            if (message2 != null) {
                message2TextView.setVisibility(View.VISIBLE);
                message2TextView.setText(message2);
            } else {
                message2TextView.setVisibility(View.GONE);
            }

            // Null keeps the button text from the layout; there is no empty-string check.
            if (positiveText != null) {
                ((Button) contentView.findViewById(R.id.setting_dialog_positiveButton)).setText(positiveText);
            }

            if (negativeText != null) {
                ((Button) contentView.findViewById(R.id.setting_dialog_negativeButton)).setText(negativeText);
            }


            applyToDialog();
            return dialog;
        }

        private void applyToDialog() {
            // Replaces the content added in the constructor with the same, now configured, view.
            dialog.setContentView(contentView);

            // Back always cancels. Outside touches follow cancelOnTouchOutside, which is true
            // unless changed.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }
}
