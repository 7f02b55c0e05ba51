/*
 * Fills a single-picture share poster for one goods item: a square main image, current and
 * struck-through original price, coupon amount, channel tag, indented title, an expiry line and a
 * QR area. newInstance stores the goods bean, the picture URL list and a QR-visibility flag in the
 * arguments. initView reads them back, sizes and loads the picture, applies the flag, then calls
 * bindGoods to fill the text. Once the view exists, callers use showQrCode, showQrError,
 * setQrShown and getImgQrShare to update or reach the QR image.
 */
package com.veltadex.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.veltadex.shoppingguide.util.date.DateUtil;
import com.veltadex.shoppingguide.util.picload.QrBitmapUtil;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.Config;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterOneFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;


    private GoodsShareBean goodsBean;
    /**
     * Starts empty, but initView replaces it with the argument list, which may be null when no
     * list was stored.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * initView reads back exactly these keys, Config.ARG_PARAM1, "pics" and "show", so renaming
     * one side alone breaks loading.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls, boolean isQrShown) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(Config.ARG_PARAM1, goodsBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", isQrShown);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }


    @Override
    protected void initView(View view) {
        // Makes the main picture a square of 260dp in pixels; the height copies the computed
        // width.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = ScreenUtil.dpToPx(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(Config.ARG_PARAM1);
            picUrls = args.getStringArrayList("pics");
            // Only the first URL is drawn, and an empty or missing list leaves the picture
            // unloaded.
            if (picUrls != null && picUrls.size() > 0) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadCornerImage(picUrls.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }
            // A missing "show" key falls back to false, which hides both the tip and the QR image.
            setQrShown(args.getBoolean("show", false));
            bindGoods(goodsBean);
        }
    }

    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // A coupon counts as present only when the parsed coupon price is above zero. For
            // example, "10" parses to 10.0 and takes the first branch, while "0" takes the else
            // branch.
            boolean hasQuan = NumberUtil.toDouble(goodsBean.getQuan_price()) > 0.0d;
            if (hasQuan) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOri = "¥" + NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOri);
                // setFlags replaces the paint's existing flags, so anti-aliasing is set again
                // alongside the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon row's space in the layout. This branch does not touch
                // tvPriceOrigin, and the label comes from getGoods_price_type rather than
                // getGoods_price_text.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Only an is_tmall value of exactly 1 picks view_ic_tmall_tag_long; any other value
            // uses view_ic_taobao_tag_long.
            boolean isTmall = goodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsName = goodsBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Indents the first title line by 23dp and the later lines by 0. An empty or null
                // title leaves tvGoodsName unchanged.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtil.dpToPx(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // Multiplying by 1000L as a long turns seconds into milliseconds, so 86,400 becomes
            // 86,400,000. This reads the field, which initView set to the same bean passed in. The
            // text reads month 月 day 日前有效, meaning valid before that month and day.
            long endTime = this.goodsBean.getGoods_end_time() * 1000L;
            String date = DateUtil.getMonth(endTime) + "月"
                    + DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(date);
        }
    }

    /**
     * 显示二维码
     */
    public void showQrCode(String codeStr, boolean isQrShown) {
        // An empty code makes the image visible even when isQrShown is false, and no new bitmap is
        // set. Otherwise the flag decides visibility and a bitmap built from the code replaces the
        // image.
        if (TextUtils.isEmpty(codeStr)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isQrShown ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrBitmapUtil.createQrBitmap(codeStr);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 二维码显示异常
     */
    public void showQrError() {
        // Swaps in the error drawable without changing visibility, so a hidden QR view stays
        // hidden.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setQrShown(boolean qrShown) {
        // The tip and the QR image always share one visibility, and INVISIBLE keeps their layout
        // space.
        tv_tip1.setVisibility(qrShown ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(qrShown ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the bound view itself, which is null after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
