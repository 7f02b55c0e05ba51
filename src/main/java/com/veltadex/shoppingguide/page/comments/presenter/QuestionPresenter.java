package com.veltadex.shoppingguide.page.comments.presenter;

import android.content.Context;

/**
 * Loads the questions asked about one goods, in the comments' form.
 */
public class QuestionPresenter extends CommentsPresenter {

    public void loadQuestions(Context context, String tbId) {
        load(context, "goods/question-list", tbId);
    }
}
