/*
 * Connects GoodsResourceBroswerActivity's @Bind fields to views. bind looks up each id in the
 * given source, casts the view to the field's type and assigns it, and unbind sets the same five
 * fields back to null.
 */
package com.veltadex.shoppingguide.page.video;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1304594.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsResourceBroswerActivity$$ViewBinder<T extends GoodsResourceBroswerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the source lacks the id, so the layout must contain all five
        // ids. The quoted field text names the field in that failure.
        target.magicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.view_pager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'view_pager'"), R.id.viewPager, "field 'view_pager'");
        target.tv_indicore = finder.castView((View) finder.findRequiredView(source, R.id.tv_indicore, "field 'tv_indicore'"), R.id.tv_indicore, "field 'tv_indicore'");
        target.tv_save_img = finder.castView((View) finder.findRequiredView(source, R.id.tv_save_img, "field 'tv_save_img'"), R.id.tv_save_img, "field 'tv_save_img'");
        target.img_back = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'"), R.id.img_back, "field 'img_back'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's view references once unbind runs.
        target.magicIndicator = null;
        target.view_pager = null;
        target.tv_indicore = null;
        target.tv_save_img = null;
        target.img_back = null;
    }
}
