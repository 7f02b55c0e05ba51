/*
 * Fills a three-picture share poster for one goods item: one large square image, two smaller
 * squares, prices, coupon, channel tag, indented title, an expiry line and a QR area. newInstance
 * packs the goods bean, picture URLs and QR flag into the arguments. initView sizes the three
 * pictures, reads the arguments back, loads the images when enough URLs exist, applies the QR flag
 * and hands the bean to bindGoods for the text. Once the view exists, callers use showQrCode,
 * showQrError, setQrShown and getImgQrShare to update or reach the QR image.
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

public class PosterThreeFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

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
     * initView replaces this with the argument list, which may be null.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * initView reads back exactly these three keys, so both sides must change together.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls, boolean isQrShown) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(Config.ARG_PARAM1, goodsBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", isQrShown);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        // The main picture becomes a 260dp square.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = ScreenUtil.dpToPx(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small picture is half the 260dp width minus 20dp, in integer pixels. If 260dp
        // converts to 520px and 20dp to 40px, the result is 520 / 2 - 40 = 220px square. An odd
        // pixel width loses its remainder in the division.
        layoutParams2.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        // Uses the same formula as posterPic2, so both small pictures come out the same size.
        layoutParams3.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(Config.ARG_PARAM1);
            picUrls = args.getStringArrayList("pics");
            // The images load only when the list holds at least three URLs. With one or two URLs,
            // not even the first picture is drawn. Each image gets the same 5.0F corner value.
            if (picUrls != null && picUrls.size() > 2) {
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(2), posterPic3, 5.0F);
            }
            // An absent "show" key means false, which hides the tip and the QR image.
            setQrShown(args.getBoolean("show", false));
            bindGoods(goodsBean);
        }
    }

    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // A positive parsed coupon price selects the coupon branch. For example, "5" gives 5.0
            // and shows the row, while "0" hides it.
            boolean hasQuan = NumberUtil.toDouble(goodsBean.getQuan_price()) > 0.0d;
            if (hasQuan) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOri = "¥" + NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOri);
                // setFlags overwrites the existing paint flags, so anti-aliasing is restored
                // together with the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // The coupon row goes INVISIBLE and keeps its space, and the original price view
                // is left as it was. The prefix here comes from getGoods_price_type instead of
                // getGoods_price_text.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Exactly 1 selects the tmall drawable; every other value selects the taobao drawable.
            boolean isTmall = goodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsName = goodsBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Indents the first line by 23dp and later lines by 0. An empty title skips this
                // and leaves the view's text as is.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtil.dpToPx(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // A long multiply turns seconds into milliseconds, so 86,400 becomes 86,400,000. This
            // uses the field, which initView set to the same bean. The result reads as valid
            // before the given month and day.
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
        // With an empty code, the image is made visible regardless of isQrShown and no bitmap is
        // set. Otherwise the flag decides visibility and a new bitmap is built from the code.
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
        // Only the picture changes; visibility stays as set earlier.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setQrShown(boolean qrShown) {
        // The tip and the QR image always share one visibility, and INVISIBLE keeps their layout
        // space.
        tv_tip1.setVisibility(qrShown ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(qrShown ? View.VISIBLE : View.INVISIBLE);
    }

    public AppCompatImageView getImgQrShare() {
        // Returns the bound view directly, which is null once unbind has run.
        return imgQrShare;
    }
}
