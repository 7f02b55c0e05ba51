/*
 * Shows a bottom-anchored share sheet as a dialog fragment, with a grid of five fixed share
 * entries and a cancel row. onCreate sets a no-title style. onCreateView builds the entry list and
 * wires the grid and the cancel row, and onStart dims the background and pins the full-width
 * window to the bottom. A tap on an entry passes that entry's item type to the registered
 * ShareItemListener but does not dismiss the sheet. The cancel row, an outside touch or any other
 * dismissal ends in onDismiss, which forwards to the optional dismiss listener.
 */
package com.veltadex.shoppingguide.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.widget.popshare.PopShareAdapter;
import com.veltadex.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：  普通分享Dialog提示 DialogFragment
 * *****************************
 */

public class CommonShareDialogFragment extends DialogFragment {

    private LinearLayout titleLayout;
    private TextView titleView;
    private LinearLayout cancelLayout;
    private GridView gridView;
    /**
     * Read only at tap time, so it may be set before or after the view is created; while it is
     * null, taps on entries are ignored.
     */
    ShareItemListener shareItemListener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The fragment's own dismissal runs first, then the optional listener gets the same dialog;
     * the cancel row, outside touches and programmatic dismissal all pass through here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    private void reset() {
    }

    public void setShareItemListener(ShareItemListener listener) {
        this.shareItemListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_pop_share, container);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.linear_pop_share_title_base);
        titleView = (TextView) rootView.findViewById(R.id.tv_pop_share_title);
        gridView = (GridView) rootView.findViewById(R.id.grid_pop_share);
        cancelLayout = (LinearLayout) rootView.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener(v -> dismiss());
        // Entries appear in the order they are added, and their item types 2, 7, 1, 3, 4 are what
        // the listener receives; reordering the adds changes which grid position maps to which
        // type.
        List<PopShareBean> list = new ArrayList<>();
        PopShareBean popShareBean = new PopShareBean();
        popShareBean.setItemName("微信好友");
        popShareBean.setItemType(2);
        popShareBean.setItemIcon(R.drawable.share_weixin);
        list.add(popShareBean);

        PopShareBean popShareBean2 = new PopShareBean();
        popShareBean2.setItemName("朋友圈");
        popShareBean2.setItemType(7);
        popShareBean2.setItemIcon(R.drawable.share_circle);
        list.add(popShareBean2);

        PopShareBean popShareBean6 = new PopShareBean();
        popShareBean6.setItemName("QQ");
        popShareBean6.setIsVisible(1);
        popShareBean6.setItemType(1);
        popShareBean6.setItemIcon(R.drawable.share_qq);
        list.add(popShareBean6);

        PopShareBean popShareBean3 = new PopShareBean();
        popShareBean3.setItemName("微博");
        popShareBean3.setItemType(3);
        popShareBean3.setItemIcon(R.drawable.share_weibo);
        list.add(popShareBean3);

        PopShareBean popShareBean4 = new PopShareBean();
        popShareBean4.setItemName("复制文案");
        popShareBean4.setItemType(4);
        popShareBean4.setItemIcon(R.drawable.share_copy_link);
        list.add(popShareBean4);

        PopShareAdapter popShareAdapter = new PopShareAdapter(getActivity(), list);
        gridView.setAdapter(popShareAdapter);
        // The position is resolved through the adapter, so tapping the third cell yields type 1.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (shareItemListener != null) {
                int shareItemType = popShareAdapter.getShareBean(position).getItemType();
                shareItemListener.onItemSelected(shareItemType);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An outside touch cancels the dialog, and cancelling also dismisses it, so onDismiss
        // still runs.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置背景暗度
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.7F;
        // The window spans the full width while its height wraps the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wl.gravity = Gravity.BOTTOM;
        // Writing the edited params back makes the window apply the 0.7 dim and the bottom
        // gravity.
        window.setAttributes(wl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the item type of the tapped entry, one of 2, 7, 1, 3 or 4 as built in onCreateView.
     */
    public interface ShareItemListener {
        void onItemSelected(int selectShareType);
    }

}
