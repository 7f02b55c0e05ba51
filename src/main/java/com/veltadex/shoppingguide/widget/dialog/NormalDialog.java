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

public class NormalDialog extends Dialog {
    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builder that owns one NormalDialog and its layout. build returns that same instance every
     * time it is called.
     */
    public static class NormalDialogBuilder {
        private Context context;
        private View customView;
        private Integer iconRes;
        private String message1;
        private SpannableString spannableMessage1;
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


        private NormalDialog dialog;
        private View contentView;

        public NormalDialogBuilder(Context context) {
            this.context = context;
            // The dialog and layout are made here. Setters only record values, and build applies
            // them.
            dialog = new NormalDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm, null);
            // build later calls setContentView with this same view, which replaces this content.
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public NormalDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Set the top close listener for the dialog button
         *
         * @param listener listener for the top close
         * @return Builder
         */
        public NormalDialogBuilder setTopCloseListener(DialogInterface.OnClickListener listener) {
            this.topCloseListener = listener;
            return this;
        }


        /**
         * Set the bottom close listener for the dialog button
         *
         * @param listener listener for the bottom close
         * @return Builder
         */
        public NormalDialogBuilder setBottomCloseListener(DialogInterface.OnClickListener listener) {
            this.bottomCloseListener = listener;
            return this;
        }


        public NormalDialogBuilder setIcon(Integer icon) {
            this.iconRes = icon;
            return this;
        }

        /**
         * Set the first message displayed in the {@link Dialog}.
         *
         * @param message1
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public NormalDialogBuilder setMessage1(String message1) {
            this.message1 = message1;
            return this;
        }

        public NormalDialogBuilder setSpannableMessage1(SpannableString spannableMessage1) {
            this.spannableMessage1 = spannableMessage1;
            return this;
        }


        /**
         * Set the second message displayed in the {@link Dialog}.
         *
         * @param message2
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public NormalDialogBuilder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }


        public NormalDialogBuilder setSpannableMessage2(SpannableString spannableMessage2) {
            this.spannableMessage2 = spannableMessage2;
            return this;
        }


        public NormalDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Set the listener to be called when the negative button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public NormalDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public NormalDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Set the listener to be called when the positive button of the dialog is pressed.
         *
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return this Builder object to allow for chaining of calls to set methods
         */
        public NormalDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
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
        public NormalDialogBuilder setCancelOnTouchOutside(boolean cancelable) {
            this.cancelOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Creates the {@link NormalDialog}
         *
         * @return a new {@link Dialog} with the attributes specified by calls to the Builder
         */
        public NormalDialog build() {

            // Both button handlers are wired unconditionally; a button without a listener does
            // nothing when tapped.
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button here reports BUTTON_NEUTRAL, so a shared listener cannot tell
                    // buttons apart by the which argument. Nothing here dismisses the dialog; the
                    // listener must do it.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });

            contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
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

            // A plain String wins over the spannable message when both are set.
            if (message1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(message1);
            } else if (spannableMessage1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(spannableMessage1);
            }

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

        /**
         * Runs last, so the content view already carries every handler and text set above.
         */
        private void applyToDialog() {
            dialog.setContentView(contentView);
            // Always cancelable by back. Only outside touches follow cancelOnTouchOutside, which
            // is true by default.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }
}
