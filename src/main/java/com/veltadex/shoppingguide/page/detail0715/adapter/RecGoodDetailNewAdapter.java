/*
 * Builds one list from seven data objects, each owning a fixed row, with the picture rows between
 * the header at row 5 and the recommendations in the last row. Positions are worked out from the
 * picture count rather than stored. Each setter swaps its object and redraws only its own row,
 * except setPics, which changes the count and so redraws all. onCreateViewHolder only inflates a
 * layout per view type; onBindViewHolder fills it, and rows 1, 3, 4 and 5 share one text layout
 * told apart by position. Clicks go out through three listener interfaces, any of which may be
 * unset.
 */
package com.veltadex.shoppingguide.page.detail0715.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.NumberUtil;
import com.veltadex.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;
import com.veltadex.shoppingguide.page.detail.bean.DetailPicBean;
import com.veltadex.shoppingguide.page.detail0715.item.GoodsInfoItem;
import com.veltadex.shoppingguide.page.detail0715.item.LabelItem;
import com.veltadex.shoppingguide.page.detail0715.item.PicItem;
import com.veltadex.shoppingguide.page.detail0715.item.PriceItem;
import com.veltadex.shoppingguide.page.detail0715.item.RecommendItem;
import com.veltadex.shoppingguide.page.detail0715.item.ShopItem;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a goods detail, always all of them and in this order: 0 gallery and title, 1 label,
 * 2 price and coupon, 3 shop, 4 comment intro, 5 the "图文详情" header, one row per detail picture,
 * and last the recommendations. A row without data stays, empty.
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view types, not positions: TYPE_TEXT covers rows 1, 3, 4 and 5, and TYPE_PIC every
     * picture row.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_PRICE = 2;
    private static final int TYPE_PIC = 3;
    private static final int TYPE_RECOMMEND = 4;

    private final Context context;
    /**
     * Binding calls these objects without null checks, so every one except comments must be
     * non-null; pics is needed even to count rows.
     */
    private GoodsInfoItem goodsInfo;
    private LabelItem label;
    private PriceItem price;
    private ShopItem shop;
    private CommentIntroResponse comments;
    private PicItem pics;
    private RecommendItem recommend;
    private OnCommentsClickListener onCommentsClickListener;
    private OnCouponBuyListener onCouponBuyListener;
    private OnPrivilegeClickListener onPrivilegeClickListener;

    public RecGoodDetailNewAdapter(Context context, GoodsInfoItem goodsInfo, LabelItem label, PriceItem price, ShopItem shop,
                                   CommentIntroResponse comments, PicItem pics, RecommendItem recommend) {
        this.context = context;
        this.goodsInfo = goodsInfo;
        this.label = label;
        this.price = price;
        this.shop = shop;
        this.comments = comments;
        this.pics = pics;
        this.recommend = recommend;
    }

    public void setGoodsInfo(GoodsInfoItem goodsInfo) {
        this.goodsInfo = goodsInfo;
        // A payload rebinds row 0 in its own view, so the gallery keeps its pager and pages.
        notifyItemChanged(0, goodsInfo);
    }

    public void setLabel(LabelItem label) {
        this.label = label;
        notifyItemChanged(1);
    }

    public void setPrice(PriceItem price) {
        this.price = price;
        notifyItemChanged(2);
    }

    public void setShop(ShopItem shop) {
        this.shop = shop;
        notifyItemChanged(3);
    }

    public void setComments(CommentIntroResponse comments) {
        this.comments = comments;
        notifyItemChanged(4);
    }

    public void setPics(PicItem pics) {
        this.pics = pics;
        // A new picture count changes the item count and moves the last row, so a single-item
        // notify would leave rows out.
        notifyDataSetChanged();
    }

    public void setRecommend(RecommendItem recommend) {
        this.recommend = recommend;
        // The recommendations are always the last row, at 6 plus the picture count; with 3
        // pictures that is row 9.
        notifyItemChanged(getItemCount() - 1);
    }

    public List<DetailPicBean> getPicList() {
        // A null list counts as empty, so counting and binding need no null check; when the item
        // has a list, that same list is returned.
        return pics.getPicList() == null ? new ArrayList<>() : pics.getPicList();
    }

    @Override
    public int getItemCount() {
        // Seven fixed rows (0 to 5 and the last) plus the pictures: 4 pictures give 11 rows, with
        // pictures at 6 to 9 and recommendations at 10.
        return 7 + getPicList().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_INFO;
        } else if (position == 2) {
            return TYPE_PRICE;
        } else if (position == getItemCount() - 1) {
            return TYPE_RECOMMEND;
        }
        return position > 5 ? TYPE_PIC : TYPE_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_INFO ? R.layout.layout_item_detail_info
                : viewType == TYPE_PRICE ? R.layout.layout_item_detail_price
                : viewType == TYPE_PIC ? R.layout.layout_item_detail_pic
                : viewType == TYPE_RECOMMEND ? R.layout.layout_item_detail_recommend
                : R.layout.layout_item_detail_text;
        // ViewHolder is abstract, hence the empty anonymous subclass; views are looked up by id
        // when binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_INFO:
                bindInfo(row);
                break;
            case TYPE_PRICE:
                bindPrice(row);
                break;
            case TYPE_PIC:
                // Picture rows start at 6, so position 6 shows the first picture.
                Glide.with(context).load(getPicList().get(position - 6).getUrl()).into((ImageView) row.findViewById(R.id.img_detail_pic));
                break;
            case TYPE_RECOMMEND:
                RecyclerView list = row.findViewById(R.id.recycler_detail_recommend);
                // Every bind of the last row builds a new inner adapter and a two-column layout
                // manager, replacing the ones before. Nested scrolling is off so the grid moves
                // with the outer list. A null sales list leaves the grid empty.
                GoodsListAdapter goods = new GoodsListAdapter();
                list.setLayoutManager(new GridLayoutManager(context, 2));
                list.setNestedScrollingEnabled(false);
                list.setAdapter(goods);
                if (recommend.getSales() != null) {
                    goods.setData(recommend.getSales());
                }
                break;
            default:
                bindText(row, position);
        }
    }

    private void bindInfo(View row) {
        List<LocalGoodsResourceBean> resources = goodsInfo.getResourceList();
        ViewPager gallery = row.findViewById(R.id.vp_detail_gallery);
        // The pager gets its adapter only once, so later binds of the same view, such as the
        // payload rebind from setGoodsInfo, keep its pages. A null or empty resource list leaves
        // it without an adapter, so a later non-empty list can still set one. The context must be
        // a FragmentActivity because the pages are fragments.
        if (gallery.getAdapter() == null && resources != null && !resources.isEmpty()) {
            gallery.setAdapter(new GoodsTopPageAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                    new ArrayList<>(resources), true));
        }
        setText(row, R.id.tv_detail_title, goodsInfo.getTitle());
        setText(row, R.id.tv_detail_allowance, goodsInfo.getAllowance());
        StringBuilder othersBuy = new StringBuilder();
        if (goodsInfo.getOthersBuyList() != null) {
            for (DetailOthersBuyBean buyer : goodsInfo.getOthersBuyList()) {
                // Texts are joined one per line, with a newline only between entries: "a" and "b"
                // give "a\nb". With no buyers the text is empty and the view is hidden.
                othersBuy.append(othersBuy.length() == 0 ? "" : "\n").append(buyer.getText());
            }
        }
        setText(row, R.id.tv_detail_others_buy, othersBuy.toString());
    }

    private void bindPrice(View row) {
        // Price type, a space, then ¥ and the price: type "T" and price "9.9" give "T ¥9.9", and
        // no type gives "¥9.9". A null price hides the view.
        setText(row, R.id.tv_detail_price, price.getPrice() == null ? null
                : (price.getPriceType() == null ? "" : price.getPriceType() + " ") + "¥" + price.getPrice());
        setText(row, R.id.tv_detail_original_price, price.getOriginalPrice() == null ? null
                : price.getSourceName() + "价 ¥" + price.getOriginalPrice());
        // Without a sale text "已售" is used, e.g. sell number "120" gives "已售 120".
        setText(row, R.id.tv_detail_sales, price.getSellNum() == null ? null
                : (price.getSaleText() == null ? "已售" : price.getSaleText()) + " " + price.getSellNum());
        // The coupon line shows only when its amount parses above zero: amount "5", no coupon text
        // and time t give "5元券 " and then t on a second line.
        setText(row, R.id.tv_detail_coupon, NumberUtil.toDouble(price.getQuanPrice()) <= 0 ? null
                : price.getQuanPrice() + "元券 " + (price.getQuanText() == null ? "" : price.getQuanText()) + "\n" + price.getQuanTime());
        setText(row, R.id.tv_detail_rebate, price.getRebate());
        setText(row, R.id.tv_detail_special, price.getSpecialText());
        // The click handlers are set on every bind; while no listener is set, clicks do nothing.
        row.findViewById(R.id.tv_detail_buy).setOnClickListener(v -> {
            if (onCouponBuyListener != null) {
                onCouponBuyListener.onCouponBuy();
            }
        });
        row.findViewById(R.id.tv_detail_privilege).setOnClickListener(v -> {
            if (onPrivilegeClickListener != null) {
                onPrivilegeClickListener.onPrivilegeClick();
            }
        });
    }

    private void bindText(View row, int position) {
        String text;
        // Position picks the text: 1 is the label, 3 the shop name, 4 the comment count, and 5 the
        // header, which shows only when there are pictures.
        if (position == 1) {
            text = label.getLabel();
        } else if (position == 3) {
            text = shop.getShop() == null ? null : "店铺：" + shop.getShop().getName();
        } else if (position == 4) {
            // A missing intro and a total of zero both show the no-comments text.
            text = comments == null || comments.getTotalCount() == 0 ? "评价（0） 暂无评价" : "评价（" + comments.getTotalCount() + "） 查看全部 >";
        } else {
            text = getPicList().isEmpty() ? null : "图文详情";
        }
        setText(row, R.id.tv_detail_text, text);
        // Only row 4 is clickable; the other text rows clear their listener because a recycled
        // view may have been row 4 before.
        row.setOnClickListener(position != 4 ? null : v -> {
            if (onCommentsClickListener != null) {
                onCommentsClickListener.onCommentsClick();
            }
        });
    }

    /**
     * A null or empty text hides its view.
     */
    private static void setText(View row, int id, String text) {
        TextView view = row.findViewById(id);
        view.setText(text);
        // GONE, not INVISIBLE, so an empty field takes no space in the row.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnCommentsClickListener(OnCommentsClickListener listener) {
        onCommentsClickListener = listener;
    }

    public void setOnCouponBuyListener(OnCouponBuyListener listener) {
        onCouponBuyListener = listener;
    }

    public void setOnPrivilegeClickListener(OnPrivilegeClickListener listener) {
        onPrivilegeClickListener = listener;
    }

    public interface OnCommentsClickListener {
        void onCommentsClick();
    }

    public interface OnCouponBuyListener {
        void onCouponBuy();
    }

    public interface OnPrivilegeClickListener {
        void onPrivilegeClick();
    }
}
