/*
 * Lists what the personal-center screen exposes to its caller: the host activity, the fragment
 * itself and each widget by role. The widgets cover the header, sign-in reminders, points figures,
 * order shortcuts, a configured banner image, a skeleton placeholder and three tool grids.
 * IndexPersonalCenterFragment implements it by returning its ButterKnife-bound fields, so each
 * widget getter yields null while the view is not bound.
 */
package com.veltadex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltadex.shoppingguide.widget.MyGridView;
import com.veltadex.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface PersonalCenterView {

    /**
     * The fragment implementation returns its inherited mActivity field rather than calling
     * getActivity().
     */
    Activity getHostActivity();

    Fragment getFragment();

    NotifyingScrollView getScrollView();

    ImageView getUserLogoView();

    TextView getLoginRegisterText();

    // 签到功能
    RelativeLayout getSignBaseLayout();

    TextView getSignRemindText();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();

    // 积分信息
    LinearLayout getPointInfoLayout();

    // 积分规则
    LinearLayout getPointInfoRulesLayout();

    TextView getPointInfoNumText();

    LinearLayout getPointInfoWithdrawLayout();

    LinearLayout getPointInfoStoreLayout();

    TextView getEstimateLastMonthText();

    TextView getEstimateThisMonthText();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    LinearLayout getConfigActBase();

    SuperDraweeView getConfigActImage();

    LinearLayout getSkeletonRoot();

    LinearLayout getTkToolsBase();

    /**
     * Each grid is paired with the base layout declared just before it.
     */
    MyGridView getTkToolsGrid();

    LinearLayout getActivityBase();

    MyGridView getActivityGrid();

    LinearLayout getToolsBase();

    MyGridView getToolsGrid();

}
