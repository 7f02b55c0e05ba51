/*
 * Connects ThingPickFragment's view fields to the views of its inflated layout and gives the two
 * arrow images click handlers. bind looks up each view by id and casts it to the field's type.
 * Clicks on the first arrow go to showPopw and clicks on the second to dissmissChoise. unbind
 * later clears the same twelve fields, so bind must run before the fragment touches any of them.
 */
package com.veltadex.shoppingguide.page.index.things;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * The type bound accepts ThingPickFragment or any subclass, so the same binder serves both.
 */
public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView converts the found View to the field's declared type.
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'"), R.id.sub_viewpager, "field 'viewpager'");
        target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'"), R.id.sub_indicator, "field 'magicIndicator'");
        // pop_line is declared as a plain View, so no cast step is needed.
        target.pop_line = finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
        View view;
        // One lookup feeds both the field and the listener, and the description names both so a
        // missing view reports each of them.
        view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
        target.img_arrow = finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
        // The debouncing listener ignores clicks that arrive in rapid succession. initView later
        // sets its own listener on img_arrow, and because a View holds one OnClickListener, that
        // one replaces this one; both open the same popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopw();
            }
        });
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        // The second arrow sits inside the category panel and its click hides the panel again.
        view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
        target.imgPopArrrowChoise = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissmissChoise();
            }
        });
        target.user_pop_choice_things_category = finder.castView(finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'"), R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
        target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay on the views themselves.
        target.viewpager = null;
        target.magicIndicator = null;
        target.pop_line = null;
        target.img_arrow = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnNum = null;
        target.linearFloatBtnToTop = null;
        target.relativeFloatBtn = null;
        target.imgPopArrrowChoise = null;
        target.user_pop_choice_things_category = null;
        target.recycleView = null;
    }
}
