/*
 * Tests the goods media browser and the views around it under Robolectric. gallery builds a fixed
 * list of three entries: first one with a cover and a video URL, shown as the video tab, then two
 * pictures. browser opens the browser activity on that list at a given index. The tests cover the
 * page counter and tabs, saving a picture to the app's pictures folder, the full-screen video
 * page, and a GoodsTopPageAdapter pager whose taps launch the browser.
 */
package com.veltadex.shoppingguide.page.video;

import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsResourceBroswerActivityTest {

    private static final String PIC = "http://127.0.0.1:8720/img/";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private static ArrayList<LocalGoodsResourceBean> gallery() {
        return new ArrayList<>(Arrays.asList(new LocalGoodsResourceBean(3, PIC + "1.png", "http://127.0.0.1:8720/v.mp4"),
                new LocalGoodsResourceBean(1, PIC + "1.png"), new LocalGoodsResourceBean(1, PIC + "2.png")));
    }

    /**
     * index is the entry shown first. The pager starts on it, and the counter reads index+1 over
     * the list size.
     */
    private GoodsResourceBroswerActivity browser(int index) {
        Intent intent = GoodsResourceBroswerActivity.createIntent(RuntimeEnvironment.getApplication(), gallery(), index);
        return Robolectric.buildActivity(GoodsResourceBroswerActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrowserCountsThePagesAndItsTabsMoveThePager() {
        GoodsResourceBroswerActivity activity = browser(1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // With index 1 of 3 entries, the counter reads 2/3.
        assertEquals("2/3", text(activity.getWindow().getDecorView(), R.id.tv_indicore));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save_img).getVisibility());

        // Reaches the tab views through magic_indicator's first child and then that child's first
        // child. A change to the indicator's view nesting breaks this line.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals("视频", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Tapping the first tab moves the pager to 0. That updates the counter to 1/3 and hides
        // the save button.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", text(activity.getWindow().getDecorView(), R.id.tv_indicore));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save_img).getVisibility());
    }

    @Test
    public void saveWritesThePictureWhenStorageIsAllowed() throws Exception {
        // Only the case where both storage permissions are already granted is covered here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsResourceBroswerActivity activity = browser(2);
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        activity.findViewById(R.id.tv_save_img).performClick();
        // The wait expects exactly one file in the app's external pictures folder after one tap.
        waitUntil(() -> pictures.list().length == 1);
        // The file name must be dtk, one or more digits, _2 and .jpg.
        assertEquals(true, pictures.list()[0].matches("dtk\\d+_2\\.jpg"));
    }

    @Test
    public void theFullScreenPageHandsTheUrlToTheVideoView() {
        VideoPlayFullActivity activity = Robolectric.buildActivity(VideoPlayFullActivity.class,
                VideoPlayFullActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8720/v.mp4")).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);
        // The shadow records the URI the video view was handed, which must be the URL passed to
        // createIntent.
        assertEquals("http://127.0.0.1:8720/v.mp4", shadowOf(video).getVideoURIString());
        activity.findViewById(R.id.img_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theClickableGalleryOpensTheBrowser() {
        // A bare FragmentActivity hosts a ViewPager with the browser's pager id. The pager is fed
        // by GoodsTopPageAdapter with the clickable flag set to true.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.viewPager);
        host.setContentView(pager);
        // With an offscreen limit of 3, all three page fragments are created while page 0 is
        // current. This lets getFragments() reach positions 0 and 2, assuming the list follows
        // page order.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new GoodsTopPageAdapter(host.getSupportFragmentManager(), gallery(), true));
        // Idling runs the pending fragment transactions so the page views exist before they are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // A picture opens the browser at its own position.
        host.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.imageView).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsResourceBroswerActivity.class.getName(), opened.getComponent().getClassName());
        // The index extra carries the tapped page's position: the third entry gives 2.
        assertEquals(2, opened.getIntExtra("index", -1));

        // Off Wi-Fi the video cover asks first; playing on opens the browser at the video.
        host.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.img_cover).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        ((AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removed the first intent at the earlier check, so this one is the
        // browser started after the positive button. It opens at 0, the video entry.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
    }
}
