/*
 * Connects the fields of an IndexHomeNewFragment to the views of its layout, and later disconnects
 * them, by implementing ButterKnife.ViewBinder. bind looks up each field's id in the source view,
 * casts the result to the field's declared widget type and stores it on the target. unbind sets
 * the same fields back to null. bind must run before the fragment reads any of these fields. After
 * unbind each of them is null, so code that touches them later sees null rather than an old view.
 * Each field and id pair here matches an @Bind annotation on the fragment.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.widget.HackyViewPager;
import com.veltadex.shoppingguide.widget.HomeLoginTipView;
import com.veltadex.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The type bound lets T be IndexHomeNewFragment or a subclass. Fields are written directly on the
 * target, so they must stay accessible from this package and cannot become private.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches the source view. A missing id makes findRequiredView throw with the
     * quoted field description instead of leaving the field null. Renaming a layout id or a field
     * therefore means changing both the R.id and the description string on the matching line.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        //在这个方法里来对target不同的view进行绑定，
        // finder.castView(view, id, "des")使target里的view和xml里的id关联起来
        target.linear_index_home_search_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        target.tv_index_home_search_recommend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.relative_index_home_sign_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.linear_index_home_not_sign_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.img_index_home_not_sign_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.tv_index_home_not_sign_remind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.linear_index_home_sign_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.gf_index_home_sign_pic = (GifView) finder.castView((View) finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        // This field is declared as plain View, so no cast is needed and castView is skipped. The
        // same shortcut is used for v_index_home_msg_point and viewIndexHomePopClose.
        target.v_p_holder = (View) finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        target.linear_index_home_msg_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'"), R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.v_index_home_msg_point = (View) finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.index_home_strategy_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.linear_index_home_strategy_btn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.frame_index_home_tab_base = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.tv_index_home_pick_fixation1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'"), R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'"), R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'"), R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.linear_index_home_pick_fixation_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'"), R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.linear_index_home_category_pick_open = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'"), R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        // From here on, the field names are camelCase and some differ in wording from their ids.
        // For example, imgIndexHomeDeploy is bound to img_index_home_category_pick_pic. The id on
        // each line, not the field name, decides which view is bound.
        target.indexHomeNewTopBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'"), R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
        target.indexHomeViewPager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'"), R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        target.linearFloatClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        // The view under image_float_index_ad must be a SuperDraweeView, and the login_tip_view
        // below must be a HomeLoginTipView. A view of any other class under either id fails the
        // cast.
        target.imageFloatContent = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.homeLoginTipView = (HomeLoginTipView) finder.castView((View) finder.findRequiredView(source, R.id.login_tip_view, "field 'homeLoginTipView'"), R.id.login_tip_view, "field 'homeLoginTipView'");
        target.linearIndexHomeCategoryPickRemind = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'"), R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        target.imgIndexHomeDeploy = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'"), R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        target.linearIndexHomePopBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'"), R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        target.gidViewIndexHomePop = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'"), R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'");
        target.viewIndexHomePopClose = (View) finder.findRequiredView(source, R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
    }

    /**
     * Clears exactly the 29 fields that bind assigned, in the same order, so the fragment holds no
     * references to those views. The fragment calls ButterKnife.unbind from onDestroyView, and
     * after that any listener reading these fields gets null.
     */
    @Override
    public void unbind(T target) {
        // The fragment's static view fields, such as floatBase, strategyBase and dragFloatView,
        // are not in this list and keep their values after unbind.
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.indexHomeNewTopBase = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.homeLoginTipView = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gidViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}
