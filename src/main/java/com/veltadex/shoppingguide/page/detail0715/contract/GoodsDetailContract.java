package com.veltadex.shoppingguide.page.detail0715.contract;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.veltadex.shoppingguide.page.detail.bean.DetailPicBean;
import com.veltadex.shoppingguide.page.detail.bean.RecommendHotBean;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;

import java.util.List;

/**
 * What the goods detail pages are told by their presenters.
 */
public interface GoodsDetailContract {

    /**
     * The goods detail: the answers of GoodsDetailPresenter2's requests.
     */
    interface Callback {
        void showComments(CommentIntroResponse commentsData);

        void showShopInfo(ShopInfoResponse.Shop shop);

        void showPics(List<DetailPicBean> pics);

        void showRecommend(RecommendHotBean data);

        void showOthersBuy(List<DetailOthersBuyBean> datas);

        void showError(Throwable e);
    }

    /**
     * The no-data page: the first page of recommended goods, then each next page.
     */
    interface View2 {
        void showPics(List<MGoodsData> banners);

        void showOthersBuy(List<MGoodsData> goodsCategoryBeanList);

        void showError(Throwable throwable);
    }
}
