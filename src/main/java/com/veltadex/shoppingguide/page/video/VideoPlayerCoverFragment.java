/*
 * Shows a video's thumbnail with a cover image over it. A tap on the cover goes straight to the
 * thumbnail's click handler on Wi-Fi; otherwise it first shows a dialog warning about mobile data
 * use. The thumbnail handler and the dialog's confirm button both open
 * GoodsResourceBroswerActivity on the passed list at index 0, but only when clickable is set. All
 * state comes from the arguments written by newInstance.
 */
package com.veltadex.shoppingguide.page.video;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.util.network.NetworkUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;
import com.dtk.lib_view.dialog.CommonAlertDialog;

import java.util.ArrayList;

public class VideoPlayerCoverFragment extends Fragment {
    /**
     * Despite its name, this key stores the whole bean, not just a URL.
     */
    public static final String URL_KEY = "url";

    private ImageView coverImage;
    private ImageView thumbImage;
    private LocalGoodsResourceBean bean;
    private RelativeLayout thumbLayout;
    boolean clickable;
    private ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();


    public static VideoPlayerCoverFragment newInstance(LocalGoodsResourceBean bean, ArrayList<LocalGoodsResourceBean> resources, boolean clickable) {
        final Bundle args = new Bundle();
        args.putParcelable(URL_KEY, bean);
        args.putParcelableArrayList("list", resources);
        // bindViews reads the flag back under this same "clickble" key.
        args.putBoolean("clickble", clickable);
        VideoPlayerCoverFragment fragment = new VideoPlayerCoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_default_player_view_cover, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        thumbLayout = view.findViewById(R.id.layout_thumb);
        thumbImage = view.findViewById(R.id.img_thumb);
        coverImage = view.findViewById(R.id.img_cover);

        // The listeners read clickable and resources only when a click happens, so the arguments
        // can safely be read after the listeners are set.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isWifiConnected()) {
                    // performClick runs the thumbnail listener, so a Wi-Fi tap goes through the
                    // same clickable check and index 0 start.
                    thumbImage.performClick();
                } else {
                    showWifiWarning();
                }
            }
        });
        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resources, 0));
                }
            }
        });
        if (getArguments() != null) {
            // Only the bean's URL is used here, formatted by UrlUtil.formatUrl and loaded into the
            // thumbnail.
            bean = getArguments().getParcelable(URL_KEY);
            Glide.with(getActivity())
                    .load(UrlUtil.formatUrl(bean.getUrl()))
                    .into(thumbImage);
            resources = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
        }
    }

    private void showWifiWarning() {
        CommonAlertDialog.Builder alterDialog = new CommonAlertDialog.Builder(getActivity());
        alterDialog.setMessage("您当前不是在wifi网络环境里，如继续播放视频，会消耗您的流量");
        alterDialog.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming hides the thumbnail layout and opens the browser when clickable.
                thumbLayout.setVisibility(View.GONE);
                if (clickable) {
                    startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resources, 0));
                }
                // The dialog is dismissed whether or not the browser was started.
                dialog.dismiss();
            }

        });
        // Declining only closes the dialog and leaves the thumbnail layout visible.
        alterDialog.setNegativeButton("不播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alterDialog.create().show();
    }

    /**
     * These lifecycle overrides only call super.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
