/*
 * Tests the personal tab of IndexActivity against a stub user/center response carrying a nickname,
 * points, sign text and tool lists. start() assigns the stub, builds the activity and clicks the
 * personal tab. It then waits until the points number reads "120", which shows the response has
 * been bound. The helpers read views from the fragment found by its "personal" tag. One test marks
 * the user logged in through LoginStateManager before start to check the name display.
 */
package com.veltadex.shoppingguide.page.index.personal;

import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.account.LoginStateManager;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;
import com.veltadex.shoppingguide.page.personal.login.LoginActivity;
import com.veltadex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.veltadex.shoppingguide.page.point.help.PointTexts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private IndexActivity activity;

    private void start() throws Exception {
        // Only the user/center route is answered; every other request gets null.
        server.api = uri -> "user/center".equals(uri.getQueryParameter("r"))
                ? ok("{\"nickname\":\"小王\",\"avatar\":\"/img/a.png\",\"signed\":false,\"sign_text\":\"签到领积分\","
                + "\"points\":{\"num\":\"120\",\"this_month\":\"36\",\"last_month\":\"58\"},"
                + "\"tk_tools\":[{\"name\":\"推广订单\",\"url\":\"/page/orders\"}],\"activities\":[],"
                + "\"tools\":[{\"name\":\"帮助中心\",\"url\":\"/page/help\"}]}")
                : null;
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // "120" is points.num in the stub, so matching it shows that the response has reached the
        // views.
        waitUntil(() -> "120".equals(text(R.id.tv_personal_module_point_info_num)));
    }

    private String text(int id) {
        return ((TextView) personal().findViewById(id)).getText().toString();
    }

    private View personal() {
        return activity.getSupportFragmentManager().findFragmentByTag("personal").getView();
    }

    @Test
    public void loggedOutShowsThePointsToolsAndTheLoginEntry() throws Exception {
        start();
        // this_month "36" fills the estimate, sign_text fills the reminder and the first tools
        // entry fills the grid. The login entry still reads "登录/注册" because no one is logged in.
        assertEquals("36", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("签到领积分", text(R.id.tv_not_sign_remind));
        GridView tools = personal().findViewById(R.id.grid_personal_center_tools);
        assertEquals("帮助中心", tools.getAdapter().getItem(0).toString());
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));

        // While logged out, both entries start activities directly: the login entry starts
        // LoginActivity and the settings link starts UserSettingNewActivity.
        personal().findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        personal().findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The rules link opens a dialog whose first message must equal PointTexts.faqText;
        // ShadowDialog.getLatestDialog returns the dialog shown most recently.
        personal().findViewById(R.id.linear_personal_module_point_info_rules).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(PointTexts.faqText, ((TextView) rules.findViewById(R.id.tv_dialog_norm_message1)).getText().toString());
    }

    @Test
    public void loggedInShowsTheUsersName() throws Exception {
        // The flag is set before start, so the first load shows the nickname "小王" in place of the
        // login label.
        LoginStateManager.getInstance().setLoggedIn(RuntimeEnvironment.getApplication(), true);
        start();
        assertEquals("小王", text(R.id.tv_personal_login_register));
    }
}
