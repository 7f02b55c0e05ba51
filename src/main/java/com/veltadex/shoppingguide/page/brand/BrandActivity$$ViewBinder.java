/*
 * Binds the brand screen's views to the fields of a BrandActivity and attaches the share button's
 * click handler, and unbind clears the same fields again. For each id, bind looks the view up in
 * the source with findRequiredView, which fails with the quoted field name when the id is absent,
 * and then converts it to the field's type with castView.
 */
package com.veltadex.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1304594.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
    target.linear_brand_top_base = finder.castView(view, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'");
    target.img_top_bar = finder.castView(view, R.id.img_top_bar, "field 'img_top_bar'");
    // The share button has no field of its own, so only a click listener is attached to it. The
    // debouncing listener ignores repeated taps in quick succession before it forwards the click
    // to share().
    view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the seven bound fields are reset, and the listener that bind set on the share view is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.llTitleBar = null;
    target.linear_left_back = null;
    target.linear_brand_top_base = null;
    target.loadStatusView = null;
    target.tab = null;
    target.tv_title = null;
    target.img_top_bar = null;
  }
}
