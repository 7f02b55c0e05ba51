package com.veltadex.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * What a comments page is told by CommentsPresenter.
 */
public interface CommentsContract {

    interface CommentsView {
        void showComments(GoodsDCommentsResponse dCommentsResponse);

        void showError(Throwable throwable);
    }
}
