package com.veltadex.shoppingguide.page.comments.contract;

/**
 * What a question list is told by QuestionPresenter: the questions come as comments.
 */
public interface QuestionContract {

    interface QuestionView extends CommentsContract.CommentsView {
    }
}
