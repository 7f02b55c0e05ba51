/*
 * Shows one page at a time in a single frame for the goods id from the intent. The two tabs
 * replace the page, and question details are pushed onto the back stack.
 */
package com.veltadex.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * The comments and the questions of the goods that the extra "tbID" names, one at a time; a
 * question opens over the list, and back returns to it.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private String tbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        tbId = getIntent().getStringExtra("tbID");
        // onBackPressed pops a stacked question detail first and finishes the activity only when
        // nothing is stacked.
        findViewById(R.id.linear_left_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_comments_tab_comments).setOnClickListener(v -> show(FragmentComments.newInstance(tbId)));
        findViewById(R.id.tv_comments_tab_questions).setOnClickListener(v -> show(FragmentGoodsQuestionList.newInstance(tbId)));
        // After recreation, the fragment manager restores the page that was showing, so the
        // comments page is added only on a fresh start.
        if (savedInstanceState == null) {
            show(FragmentComments.newInstance(tbId));
        }
    }

    private void show(Fragment page) {
        // Pops any open question detail so that a tab switch leaves nothing on the back stack. The
        // pop and the new replace run in the order they are queued.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_comments, page).commit();
    }

    public void onQuestionItemClick() {
        // The detail gets only the goods id, not the question that was clicked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_goods_comments, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
