/*
 * Connects GoodsDetailsTbFragment to its layout. bind looks up 26 views by resource id inside
 * source through ButterKnife's Finder and stores each one in the matching package-visible field of
 * target. unbind sets the same fields back to null. bind has to run after the layout is inflated
 * and before the fragment reads any of these fields. findRequiredView fails on an id that is
 * absent, so every id listed here must exist in the inflated tree. The ids are the same ones named
 * by the fragment's @Bind annotations.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1304594.R;

public class GoodsDetailsTbFragment$$ViewBinder<T extends com.veltadex.shoppingguide.page.detail0715.GoodsDetailsTbFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order listed. The first id that cannot be found throws, and the
   * fields after it stay unset. Each description string names the field in that exception's
   * message, so a missing id points straight at the field it was meant for.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. It only carries each found view to the assignment on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
    // Fields declared as plain View take the found view directly. Fields with a narrower type go
    // through castView, which converts the view to that type.
    target.view_title_bar_fix = view;
    view = finder.findRequiredView(source, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    // castView repeats the id and description so that a type mismatch reports the same field that
    // findRequiredView would.
    target.relative_goods_detail_top_base = finder.castView(view, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    // The description uses the field name, which can differ from the id name: linear_title_bac is
    // stored in linearTitleBac.
    view = finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'");
    target.linearTitleBac = finder.castView(view, R.id.linear_title_bac, "field 'linearTitleBac'");
    view = finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
    target.viewTitleCutLine = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    target.linear_detail_indicator1 = finder.castView(view, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    target.tv_detail_indicator1 = finder.castView(view, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
    target.view_detail_indicator1 = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    target.linear_detail_indicator2 = finder.castView(view, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    target.tv_detail_indicator2 = finder.castView(view, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator2, "field 'view_detail_indicator2'");
    target.view_detail_indicator2 = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    target.linear_detail_indicator3 = finder.castView(view, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    target.tv_detail_indicator3 = finder.castView(view, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
    target.view_detail_indicator3 = view;
    view = finder.findRequiredView(source, R.id.v_detail_indicator3_cut, "field 'v_detail_indicator3_cut'");
    target.v_detail_indicator3_cut = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    target.linear_detail_indicator4 = finder.castView(view, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    target.tv_detail_indicator4 = finder.castView(view, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator4, "field 'view_detail_indicator4'");
    target.view_detail_indicator4 = view;
    view = finder.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back'");
    target.relative_title_back = finder.castView(view, R.id.relative_title_back, "field 'relative_title_back'");
    view = finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
    target.viewTitleLeftBac = view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = finder.castView(view, R.id.image_title_left, "field 'imageTitleLeft'");
    view = finder.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more'");
    target.relative_title_more = finder.castView(view, R.id.relative_title_more, "field 'relative_title_more'");
    view = finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
    target.viewTitleRightBac = view;
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = finder.castView(view, R.id.image_title_right, "field 'imageTitleRight'");
    // The fragment declares this field as BetterRecyclerView, so the view with this id must be of
    // that type or castView fails.
    view = finder.findRequiredView(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    target.recycler_goods_detail = finder.castView(view, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    view = finder.findRequiredView(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.detail_fg_content, "field 'detailFgContent'");
    target.detailFgContent = finder.castView(view, R.id.detail_fg_content, "field 'detailFgContent'");
  }

  /**
   * Clears exactly the 26 fields bind sets. After this the fragment holds none of these views, and
   * any code that still reads them gets null.
   */
  @Override
  public void unbind(T target) {
    target.view_title_bar_fix = null;
    target.relative_goods_detail_top_base = null;
    target.linearTitleBac = null;
    target.viewTitleCutLine = null;
    target.linear_detail_indicator1 = null;
    target.tv_detail_indicator1 = null;
    target.view_detail_indicator1 = null;
    target.linear_detail_indicator2 = null;
    target.tv_detail_indicator2 = null;
    target.view_detail_indicator2 = null;
    target.linear_detail_indicator3 = null;
    target.tv_detail_indicator3 = null;
    target.view_detail_indicator3 = null;
    target.v_detail_indicator3_cut = null;
    target.linear_detail_indicator4 = null;
    target.tv_detail_indicator4 = null;
    target.view_detail_indicator4 = null;
    target.relative_title_back = null;
    target.viewTitleLeftBac = null;
    target.imageTitleLeft = null;
    target.relative_title_more = null;
    target.viewTitleRightBac = null;
    target.imageTitleRight = null;
    target.recycler_goods_detail = null;
    target.linearFloatBtnToTop = null;
    target.detailFgContent = null;
  }
}
