/*
 * Builds a product share poster: one large and three small images, a price line with an optional
 * coupon, a store tag, the title, an expiry date and an optional QR code with a tip. newInstance
 * packs the share bean, the image URL list and a QR flag into the arguments. initView sizes the
 * four images, reads the arguments back, loads the images, sets the tip and QR visibility, and
 * fills the text through bindGoods. Afterwards, callers can replace the QR image with showQrCode
 * or showErrorQr. Every method here works on the bound view fields, so each must run while those
 * fields are set.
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
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment {

    /**
     * The keys Config.ARG_PARAM1, "pics" and "show" must match the ones initView reads. Otherwise
     * the poster shows no goods, no images and no QR code.
     */
    public static PosterFourFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics, boolean isShowCode) {
        Bundle bundle = new Bundle();
        PosterFourFragment posterFragment = new PosterFourFragment();
        bundle.putSerializable(Config.ARG_PARAM1, shareBean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", isShowCode);
        posterFragment.setArguments(bundle);
        return posterFragment;
    }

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
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    private GoodsShareBean goodsShareBean;
    /**
     * initView replaces this with the argument list, which can be null when none was passed; its
     * null check guards that case.
     */
    private ArrayList<String> pics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, or binding fails on the first missing
        // one.
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        // The main image is square, and its side is 260dp less 20dp. If dpToPx gives 520 and 40
        // px, the side is 480 px.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = ScreenUtil.dpToPx(260.0) - ScreenUtil.dpToPx(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams_2 = posterPic2.getLayoutParams();
        // Division happens before subtraction, and it is integer division. With 520 and 40 px, the
        // side is 520/3 = 173, minus 40, giving 133 px, so each small image gets one third of the
        // width less the margin.
        layoutParams_2.width = ScreenUtil.dpToPx(260.0) / 3 - ScreenUtil.dpToPx(20.0);
        layoutParams_2.height = layoutParams_2.width;
        posterPic2.setLayoutParams(layoutParams_2);

        ViewGroup.LayoutParams layoutParams_3 = posterPic3.getLayoutParams();
        layoutParams_3.width = ScreenUtil.dpToPx(260.0) / 3 - ScreenUtil.dpToPx(20.0);
        layoutParams_3.height = layoutParams_3.width;
        posterPic3.setLayoutParams(layoutParams_3);

        ViewGroup.LayoutParams layoutParams_4 = posterPic4.getLayoutParams();
        layoutParams_4.width = ScreenUtil.dpToPx(260.0) / 3 - ScreenUtil.dpToPx(20.0);
        layoutParams_4.height = layoutParams_4.width;
        posterPic4.setLayoutParams(layoutParams_4);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(Config.ARG_PARAM1);
            pics = bundle.getStringArrayList("pics");
            // Images load only when there are at least four URLs, and the first four go to the
            // four views in order. With three or fewer, no image is loaded at all; URLs beyond the
            // fourth are ignored.
            if (pics != null && pics.size() > 3) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(2), posterPic3, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(3), posterPic4, 5.0F);
            }
            // When the "show" key is absent, the default of false hides both the tip and the QR
            // code.
            boolean isShowQr = bundle.getBoolean("show", false);
            setTipAndQrVisible(isShowQr);
            bindGoods(goodsShareBean);
        }
    }

    private void bindGoods(GoodsShareBean searchGoodsBean) {
        if (searchGoodsBean != null) {
            // 配置价格与优惠券
            boolean isUseCoupon = NumberUtil.toDouble(searchGoodsBean.getQuan_price()) > 0;
            if (isUseCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOriginValue = "¥" + NumberUtil.formatPrice(searchGoodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOriginValue);
                // setFlags replaces all of the paint's flags with these two, so the original price
                // is drawn struck through and anti-aliased.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(searchGoodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", searchGoodsBean.getGoods_price_text()));
                // 优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(searchGoodsBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon's space in the layout. tvPriceOrigin is not touched
                // on this path, so it keeps whatever visibility the layout gives it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(searchGoodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(searchGoodsBean.getPrice());
            }
            // 判断商品来源
            boolean isTMall = searchGoodsBean.getIs_tmall() == 1;
            if (isTMall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            // 商品名字
            String goodsName = searchGoodsBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // The standard leading margin indents the first line by 23dp and the following
                // lines by 0. An empty or null title leaves the text from the layout unchanged.
                LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(DensityUtil.dpToPx(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // 商品日期
            long goodsEndTime = goodsShareBean.getGoods_end_time() * 1000L;
            // The date text is month, 月, day, then 日前有效.
            String goodsDateShow = DateUtil.getMonth(goodsEndTime) + "月" + DateUtil.getDay(goodsEndTime) + "日前有效";
            tvLimitDate.setText(goodsDateShow);
        }

    }

    /**
     * Only the image is swapped for the error drawable; the QR view's visibility stays as it was.
     */
    public void showErrorQr() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * INVISIBLE rather than GONE keeps the tip and QR space reserved, so the poster layout keeps
     * its shape either way.
     */
    public void setTipAndQrVisible(boolean isVisible) {
        tv_tip1.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With empty or null content, the QR view is made visible whatever isVisibility says, and it
     * keeps its current image. Otherwise the flag sets visibility and a new bitmap is built from
     * the content.
     */
    public void showQrCode(String qrContent, boolean isVisibility) {
        if (TextUtils.isEmpty(qrContent)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            int visibility = isVisibility ? View.VISIBLE : View.INVISIBLE;
            imgQrShare.setVisibility(visibility);
            Bitmap qrBitmap = QrBitmapUtil.createQrBitmap(qrContent);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Returns the bound view, which is null before binding and after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
