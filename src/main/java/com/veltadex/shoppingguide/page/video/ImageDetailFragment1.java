/*
 * Shows one image in a zoomable PhotoView. newInstance packs the URL, the resource list and a
 * clickable flag into the arguments. onCreateView reads them back and loads the image with Glide.
 * When clickable is set, a tap opens GoodsResourceBroswerActivity on the same list.
 */
package com.veltadex.shoppingguide.page.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageDetailFragment1 extends Fragment {

    boolean clickable;
    private PhotoView photoView;
    private String imageUrl;
    private View rootView;
    private ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();

    public static ImageDetailFragment1 newInstance(String imageUrl, ArrayList<LocalGoodsResourceBean> resources, boolean clickable) {
        final Bundle args = new Bundle();
        args.putString("imgUrl", imageUrl);
        args.putParcelableArrayList("list", resources);
        // The key is spelled "clickble" in readArguments as well, so both spellings must stay
        // matched.
        args.putBoolean("clickble", clickable);
        ImageDetailFragment1 fragment = new ImageDetailFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        rootView = inflater.inflate(R.layout.view_fragment_image_detail, null);
        // readArguments must run before initViews, because loadImage uses imageUrl and the click
        // handler uses resources and clickable.
        readArguments();
        initViews();
        return rootView;
    }

    private void readArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            resources = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
            imageUrl = bundle.getString("imgUrl", "");
            // A missing "imgUrl" falls back to an empty string before formatting.
            imageUrl = UrlUtil.formatUrl(imageUrl);
        }
    }

    private void initViews() {
        photoView = rootView.findViewById(R.id.imageView);


        if (getActivity() != null) {
            // The host's postponed enter transition is resumed here and again after the image load
            // is queued.
            getActivity().supportStartPostponedEnterTransition();
        }
        loadImage();

        photoView.setOnClickListener(v -> {
            if (clickable) {
                // Always opens the browser at index 0, not at this image's place in the list.
                startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resources, 0));
            }
        });
    }

    private void loadImage() {
        if (isDetached()) return;

        // The placeholder drawable shown while loading depends on AppConfigUtil.useAltPlaceholder.
        Glide.with(this)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(AppConfigUtil.useAltPlaceholder(getActivity().getApplicationContext())
                        ? R.drawable.view_pic_placde_holder_ljxh
                        : R.drawable.view_pic_placde_holder)
                .into(photoView);

        if (getActivity() != null) {
            getActivity().supportStartPostponedEnterTransition();
        }
    }

    public View getPhotoView() {
        return photoView;
    }
}
