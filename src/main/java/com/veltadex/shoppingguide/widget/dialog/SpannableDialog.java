package com.veltadex.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;

public class SpannableDialog extends Dialog {
    public SpannableDialog(Context context) {
        super(context);
    }

    public SpannableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Same layout and flow as the NormalDialog builder, except the first message only takes
     * spannable text. build returns the same dialog instance on every call.
     */
    public static class SpannableDialogBuilder {
        private Context context;
        private View customView;
        private Integer iconRes;
        private SpannableString spannableMessage1;
        private SpannableString spannableMessage1Alt;
        private String message2;
        private SpannableString spannableMessage2;
        // 按钮文字
        private String positiveText;
        private String negativeText;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener topCloseListener = null;
        private DialogInterface.OnClickListener bottomCloseListener = null;
        /**
         * Only outside touches are configurable. applyToDialog always sets cancelable true, so
         * back always cancels.
         */
        private boolean cancelOnTouchOutside = true;


        private SpannableDialog dialog;
        private View contentView;

        public SpannableDialogBuilder(Context context) {
            this.context = context;
            // The dialog and layout are made here. Setters only record values, and build applies
            // them.
            dialog = new SpannableDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm, null);
            // build later calls setContentView with this same view, which replaces this content.
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public SpannableDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Set the top close listener for the dialog button
         *
         * @param listener listener for the top close
         * @return Builder
         */
        public SpannableDialogBuilder setTopCloseListener(DialogInterface.OnClickListener listener) {
            this.topCloseListener = listener;
            return this;
        }


        /**
         * Set the bottom close listener for the dialog button
         *
         * @param listener listener for the bottom close
         * @return Builder
         */
        public SpannableDialogBuilder setBottomCloseListener(DialogInterface.OnClickListener listener) {
            this.bottomCloseListener = listener;
            return this;
        }


        public SpannableDialogBuilder setIcon(Integer icon) {
            this.iconRes = icon;
            return this;
        }


        public SpannableDialogBuilder setMessage1(SpannableString spannableMessage1) {
            this.spannableMessage1 = spannableMessage1;
            return this;
        }

        /**
         * Fallback for the first message. It is used only when setMessage1 was not given a value.
         */
        public SpannableDialogBuilder setSpannableMessage1(SpannableString spannableMessage1Alt) {
            this.spannableMessage1Alt = spannableMessage1Alt;
            return this;
        }


        /**
         * Set the second message displayed in the {@link Dialog}.
         *
         * @param message2
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SpannableDialogBuilder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }


        public SpannableDialogBuilder setSpannableMessage2(SpannableString spannableMessage2) {
            this.spannableMessage2 = spannableMessage2;
            return this;
        }


        public SpannableDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Set the listener to be called when the negative button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SpannableDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public SpannableDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Set the listener to be called when the positive button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public SpannableDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the cancelable property of the dialog.
         *
         * @param cancelable when <code>true</code>, the dialog may be dismissed when the user
         *                   touches outside the dialog, else when <code>false</code>, the dialog will
         *                   not dismiss when the user touches outside the dialog
         */
        public SpannableDialogBuilder setCancelOnTouchOutside(boolean cancelable) {
            this.cancelOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Creates the {@link SpannableDialog}
         *
         * @return a new {@link Dialog} with the attributes specified by calls to the Builder
         */
        public SpannableDialog build() {

            // Both button handlers are wired unconditionally and call their listener without a
            // null check. A listener is therefore required for any button the user can tap.
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button here reports BUTTON_NEUTRAL, so a shared listener cannot tell
                    // buttons apart by the which argument. The listener must dismiss the dialog
                    // itself.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            // A close button is made visible only when its listener is set.
            if (topCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            if (bottomCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (customView != null) {
            }
            // The icon is set as the image view's background, not its source.
            if (iconRes != null) {
                ((ImageView) contentView.findViewById(R.id.img_dialog_norm_remind)).setBackgroundResource(iconRes);
            }

            // Both setters take SpannableString. setMessage1 takes precedence over
            // setSpannableMessage1.
            if (spannableMessage1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(spannableMessage1);
            } else if (spannableMessage1Alt != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(spannableMessage1Alt);
            }

            // A plain String wins over the spannable second message when both are set.
            if (message2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(message2);
            } else if (spannableMessage2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(spannableMessage2);
            }

            // Visibility is only ever set to VISIBLE. With null or empty text, the button keeps
            // whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(negativeText)) {
                contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_neg_btn)).setText(negativeText);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_pos_btn)).setText(positiveText);
            }

            applyToDialog();
            return dialog;
        }

        private void applyToDialog() {
            dialog.setContentView(contentView);
            // Always cancelable by back. Only outside touches follow cancelOnTouchOutside.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }
}
