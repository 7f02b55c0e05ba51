/*
 * Drives the sign-in screen under Robolectric against a fake API served by ApiServerRule. answer
 * builds each canned reply from the request's path and its r or type query parameter. start opens
 * the activity and waits until the first detail and ranking replies are on screen. Each test sets
 * server.api before calling start, then taps the sign button with the sign call either answered or
 * left with a null reply.
 */
package com.veltadex.shoppingguide.page.user0719.page.user;

import static com.veltadex.shoppingguide.ApiServerRule.goodsList;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInNewActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Requests are routed by path first. The sign-notify endpoint echoes the switch state back:
     * type=1 gets open:true and any other type gets open:false. All other requests are picked by
     * r. The second test relies on the null reply for sign/sign when signWorks is false to make
     * the sign fail.
     */
    private static String answer(Uri uri, boolean signWorks) {
        if (uri.getPath().endsWith("sign-notify")) {
            return ok("{\"open\":" + "1".equals(uri.getQueryParameter("type")) + "}");
        }
        // A request with no r parameter makes this switch on a null String throw
        // NullPointerException.
        switch (uri.getQueryParameter("r")) {
            case "sign/sign-detail":
                return ok("{\"signed\":false,\"days\":3,\"points\":120,\"remind\":false}");
            case "sign/sign":
                // The successful reply moves days from 3 to 4 and points from 120 to 130. The
                // first test sees this as 4天 in the state text.
                return signWorks ? ok("{\"signed\":true,\"days\":4,\"points\":130,\"remind\":false}") : null;
            case "home/rushing-ranking":
                return ok("{\"list\":" + goodsList("抽纸", "湿巾") + "}");
            default:
                return null;
        }
    }

    private SignInNewActivity start() throws Exception {
        SignInNewActivity activity = Robolectric.buildActivity(SignInNewActivity.class,
                SignInNewActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView ranking = activity.findViewById(R.id.recycler_sign_in_ranking);
        // Both conditions must hold: the state text shows the 3 days from sign-detail, and the
        // ranking list holds the two goods from rushing-ranking. So a test begins only after both
        // replies have been applied.
        waitUntil(() -> text(activity, R.id.tv_sign_in_state).contains("3天") && ranking.getAdapter().getItemCount() == 2);
        return activity;
    }

    private static String text(SignInNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signingShowsTheNewStateAndTheReminderSwitchFollowsTheServer() throws Exception {
        server.api = uri -> answer(uri, true);
        SignInNewActivity activity = start();
        assertEquals("签到", text(activity, R.id.tv_sign_in_btn));

        activity.findViewById(R.id.tv_sign_in_btn).performClick();
        waitUntil(() -> text(activity, R.id.tv_sign_in_btn).equals("今日已签到"));
        assertTrue(text(activity, R.id.tv_sign_in_state).contains("4天"));
        // After a successful sign the label changes and the button is disabled.
        assertFalse(activity.findViewById(R.id.tv_sign_in_btn).isEnabled());
        assertTrue(server.requests.stream().anyMatch(uri -> "sign/sign".equals(uri.getQueryParameter("r"))));

        Switch remind = activity.findViewById(R.id.switch_sign_in_remind);
        // Checking the switch must send a sign-notify request with type=1. The switch stays
        // checked because answer replies open:true for that type.
        remind.setChecked(true);
        waitUntil(() -> server.requests.stream().anyMatch(uri -> "1".equals(uri.getQueryParameter("type"))));
        assertTrue(remind.isChecked());
    }

    @Test
    public void aFailedSignKeepsTheButtonAndSaysSo() throws Exception {
        server.api = uri -> answer(uri, false);
        SignInNewActivity activity = start();

        activity.findViewById(R.id.tv_sign_in_btn).performClick();
        // The failed sign shows up only as a toast. The label stays the unsigned one and the
        // button stays enabled.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("签到", text(activity, R.id.tv_sign_in_btn));
        assertTrue(activity.findViewById(R.id.tv_sign_in_btn).isEnabled());
    }
}
