package com.veltadex.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_net.api.ApiHelper;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** Answers each API request from its query (null: a server error); pictures get a 404. */
    private Function<Uri, String> api;
    private final List<String> pagesAsked = new CopyOnWriteArrayList<>();
    private NineGatherGoodsListActivity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Uri uri = Uri.parse(request.getRequestUrl().toString());
                if (!uri.getPath().equals("/api")) {
                    return new MockResponse().setResponseCode(404);
                }
                pagesAsked.add(uri.getQueryParameter("page"));
                String body = api.apply(uri);
                return body == null ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), Uri.parse(ApiHelper.BASE_URL).getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String page(int total, String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"").append(titles[i])
                    .append("\",\"price\":\"9.9\",\"pic\":\"/img/").append(i).append(".png\"}");
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"total\":" + total + ",\"list\":[" + list + "]}}";
    }

    private void start(String title, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", title)
                .putExtra("intent_tag", tag);
        activity = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    private void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private View statusView() {
        return activity.findViewById(R.id.load_status_view);
    }

    private String statusText() {
        return ((TextView) ((ViewGroup) statusView()).getChildAt(1)).getText().toString();
    }

    private GoodsListAdapter adapter() {
        return (GoodsListAdapter) ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter();
    }

    @Test
    public void showsTheTitleAndTheGoodsOfItsTagAndBackFinishes() throws Exception {
        api = uri -> "toys".equals(uri.getQueryParameter("tag")) && "nine/goods-list".equals(uri.getQueryParameter("r"))
                ? page(2, "积木", "赛车") : page(0);
        start("9.9包邮", "toys");
        waitUntil(() -> statusView().getVisibility() == View.GONE);

        assertEquals("9.9包邮", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        assertEquals(2, adapter().getItemCount());
        assertEquals("赛车", adapter().getItem(1).getTitle());
        // The list lays out both goods, so the float block counts them.
        waitUntil(() -> activity.findViewById(R.id.relative_float_btn).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noGoodsShowsTheEmptyView() throws Exception {
        api = uri -> page(0);
        start("9.9包邮", "none");
        waitUntil(() -> "暂无数据".equals(statusText()));
        assertEquals(View.VISIBLE, statusView().getVisibility());
    }

    @Test
    public void aServerErrorShowsTheErrorViewAndRetryRecovers() throws Exception {
        api = uri -> null;
        start("9.9包邮", "toys");
        waitUntil(() -> statusText().startsWith("加载失败"));

        api = uri -> page(1, "积木");
        statusView().performClick();
        waitUntil(() -> statusView().getVisibility() == View.GONE);
        assertEquals("积木", adapter().getItem(0).getTitle());
    }

    @Test
    public void pullToRefreshReloadsTheListAndStopsTheSpinner() throws Exception {
        api = uri -> page(1, "积木");
        start("9.9包邮", "toys");
        waitUntil(() -> adapter().getItemCount() == 1);

        api = uri -> page(2, "赛车", "积木");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        activity.onRefresh();
        assertEquals(View.GONE, statusView().getVisibility());
        waitUntil(() -> adapter().getItemCount() == 2);
        assertEquals("赛车", adapter().getItem(0).getTitle());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void reachingTheEndLoadsTheNextPageUntilTheTotal() throws Exception {
        api = uri -> "1".equals(uri.getQueryParameter("page")) ? page(3, "积木", "赛车") : page(3, "球拍");
        start("9.9包邮", "toys");
        waitUntil(() -> adapter().getItemCount() == 3);
        assertEquals("球拍", adapter().getItem(2).getTitle());
        assertEquals(List.of("1", "2"), pagesAsked);
    }
}
