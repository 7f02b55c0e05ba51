package com.veltadex.shoppingguide.page.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.veltadex.shoppingguide.page.video.ImageDetailFragment1;
import com.veltadex.shoppingguide.page.video.ImageDetailFragment2;
import com.veltadex.shoppingguide.page.video.VideoPlayerCoverFragment;
import com.veltadex.shoppingguide.page.video.VideoPlayerFragment2;

import java.util.ArrayList;

/**
 * One page per gallery entry. Clickable (in the goods detail) a video shows its cover and a
 * picture opens the browser; in the browser a video plays and a picture can be zoomed.
 */
public class GoodsTopPageAdapter extends FragmentPagerAdapter {

    private final ArrayList<LocalGoodsResourceBean> resources;
    private final boolean clickable;

    public GoodsTopPageAdapter(FragmentManager manager, ArrayList<LocalGoodsResourceBean> resources, boolean clickable) {
        super(manager);
        this.resources = resources;
        this.clickable = clickable;
    }

    @Override
    public Fragment getItem(int position) {
        LocalGoodsResourceBean bean = resources.get(position);
        if (bean.getType() == 3) {
            return clickable ? VideoPlayerCoverFragment.newInstance(bean, resources, true)
                    : VideoPlayerFragment2.newInstance(bean, resources, false);
        }
        return clickable ? ImageDetailFragment2.newInstance(bean.getUrl(), resources, true, position)
                : ImageDetailFragment1.newInstance(bean.getUrl(), resources, false);
    }

    @Override
    public int getCount() {
        return resources.size();
    }
}
