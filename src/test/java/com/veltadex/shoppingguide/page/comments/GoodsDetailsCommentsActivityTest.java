/*
 * Drives GoodsDetailsCommentsActivity against ApiServerRule. Goods tb7 has one comment, one
 * question and the keywords held in the field; tb8 has none. The tests walk the comments page, the
 * questions tab, a question's detail and back again, then the tag header collapsed and expanded,
 * then the empty view.
 */
package com.veltadex.shoppingguide.page.comments;

import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private GoodsDetailsCommentsActivity activity;
    /**
     * Keywords that the comment-list reply carries; a test may replace them before start to change
     * the tags.
     */
    private String keywords = "[{\"word\":\"质量好\",\"count\":3}]";

    private void start(String tbId) {
        server.api = uri -> {
            // Any goods other than tb7 gets empty keywords and comments.
            if (!"tb7".equals(uri.getQueryParameter("goods_id"))) {
                return ok("{\"keywords\":[],\"comments\":[]}");
            }
            // For tb7, comment-list returns the keywords and one comment, and every other route
            // gets a list with one question.
            return "goods/comment-list".equals(uri.getQueryParameter("r"))
                    ? ok("{\"keywords\":" + keywords + ",\"comments\":[{\"nick\":\"小王\",\"content\":\"好穿\",\"date\":\"11-20\"}]}")
                    : ok("{\"comments\":[{\"nick\":\"小李\",\"content\":\"会起球吗？\",\"date\":\"11-21\"}]}");
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsCommentsActivity.class).putExtra("tbID", tbId);
        activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_goods_comments);
    }

    private RecyclerView list() {
        // The comments and questions pages are both reached through the same swipe_target id, in
        // whichever fragment fills the frame.
        return page().getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void showsTheCommentsThenTheQuestionsAndAQuestionOverTheListUntilBack() throws Exception {
        start("tb7");
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        // The extra idle lets the list lay out, so that findViewByPosition returns the bound row
        // and not null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("好穿", ((TextView) list().getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_comment_content)).getText().toString());

        activity.findViewById(R.id.tv_comments_tab_questions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof FragmentGoodsQuestionList);
        waitUntil(() -> list().getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a question's answers puts the question detail in the frame; back then returns
        // the frame to the question list.
        list().getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_question_answers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof FragmentGoodsQuestionDetail);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof FragmentGoodsQuestionList);
    }

    @Test
    public void theCollapsedTagsStayOnOneRowAndTheArrowWrapsThem() throws Exception {
        StringBuilder words = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            // Twenty tags with the same word and counts 0 to 19.
            words.append(i == 0 ? "" : ",").append("{\"word\":\"质量很好\",\"count\":").append(i).append('}');
        }
        keywords = words.append(']').toString();
        start("tb7");
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View header = list().getLayoutManager().findViewByPosition(0);
        RecyclerView oneRow = header.findViewById(R.id.rv_single_line_comments);
        assertEquals(20, oneRow.getChildCount());
        // When collapsed, the single-line list keeps all 20 tags in one row, so even the last has
        // top 0; after the arrow tap, rv_comments wraps them and the last tag sits lower.
        assertEquals(0, oneRow.getChildAt(19).getTop());

        header.findViewById(R.id.btn_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = header.findViewById(R.id.rv_comments);
        assertTrue(all.getChildAt(19).getTop() > 0);
    }

    @Test
    public void noCommentsShowsTheEmptyView() throws Exception {
        start("tb8");
        View status = activity.findViewById(R.id.load_status_view);
        // The status view's second child shows 暂无数据 once the empty reply arrives.
        waitUntil(() -> "暂无数据".equals(((TextView) ((ViewGroup) status).getChildAt(1)).getText().toString()));
        assertEquals(View.VISIBLE, status.getVisibility());
    }
}
