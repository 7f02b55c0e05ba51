/*
 * Shows one image in a plain ImageView, loaded with Glide from the "imgUrl" argument. Unlike
 * ImageDetailFragment1, it also carries a position, so a tap with clickable set opens
 * GoodsResourceBroswerActivity on the shared list starting at this image.
 */
package com.veltadex.shoppingguide.page.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;

import java.util.ArrayList;

public class ImageDetailFragment2 extends Fragment {

    boolean clickable;
    private ImageView imageView;
    private String imageUrl;
    private View rootView;
    private ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();
    private int position;

    public static ImageDetailFragment2 newInstance(String imageUrl, ArrayList<LocalGoodsResourceBean> resources, boolean clickable, int position) {
        final Bundle args = new Bundle();
        args.putString("imgUrl", imageUrl);
        args.putParcelableArrayList("list", resources);
        args.putBoolean("clickble", clickable);
        // The position becomes the browser's start index into the list passed alongside it. For a
        // list of 4, the meaningful values are 0 to 3.
        args.putInt("position", position);
        ImageDetailFragment2 fragment = new ImageDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_fragment_image_detail2, null);
        // Arguments are read first because both the image load and the click handler depend on
        // them.
        readArguments();
        initViews();
        return rootView;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("imgUrl", "");
            // A missing "imgUrl" becomes an empty string before UrlUtil.formatUrl runs.
            imageUrl = UrlUtil.formatUrl(imageUrl);
            resources = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
            position = getArguments().getInt("position");
        }
    }

    private void initViews() {
        imageView = rootView.findViewById(R.id.imageView);
        if (getActivity() != null) {
            // The postponed enter transition is resumed before the image load is even queued, not
            // after it completes.
            getActivity().supportStartPostponedEnterTransition();
        }
        loadImage();
        imageView.setOnClickListener(v -> {
            if (clickable) {

                // Starts at the stored position rather than at index 0.
                startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resources, position));
            }
        });
    }

    private void loadImage() {
        // No load is started once the fragment is detached.
        if (isDetached()) return;
        Glide.with(this)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(AppConfigUtil.useAltPlaceholder(getActivity().getApplicationContext())
                        ? R.drawable.view_pic_placde_holder_ljxh
                        : R.drawable.view_pic_placde_holder)
                .into(imageView);
    }
}
