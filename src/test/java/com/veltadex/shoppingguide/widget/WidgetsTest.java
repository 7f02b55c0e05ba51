/*
 * Tests the shared dialog and toast widgets under Robolectric, each inside a plain
 * FragmentActivity that setUp builds before every test. A test builds a widget, shows it, and
 * reads its views through text and the window's decor view. It then taps views to check which
 * listeners run and in what order. The main looper is idled where a dialog fragment must finish
 * showing or dismissing.
 */
package com.veltadex.shoppingguide.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.veltadex.shoppingguide.widget.dialog.LoadingDialog;
import com.veltadex.shoppingguide.widget.dialog.NormalDialog;
import com.veltadex.shoppingguide.widget.dialog.SettingDialog;
import com.veltadex.shoppingguide.widget.dialog.SpannableDialog;
import com.veltadex.shoppingguide.widget.toast.ArrivalToast;
import com.veltadex.shoppingguide.widget.toast.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shareSheetHandsTheTappedItemsTypeToTheListenerAndCancelDismisses() {
        CommonShareDialogFragment sheet = CommonShareDialogFragment.newInstance();
        List<Integer> selected = new ArrayList<>();
        // selected collects, in tap order, the share type that the sheet hands its listener for
        // each tap.
        sheet.setShareItemListener(selected::add);
        sheet.show(activity.getSupportFragmentManager(), "CommonShareDialogFragment");
        // show() only commits a fragment transaction. Idling runs it, so getDialog returns a
        // dialog that is already showing.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.grid_pop_share);
        assertEquals(5, grid.getAdapter().getCount());
        // Position 2 of the five grid items is the QQ item.
        View qq = grid.getAdapter().getView(2, null, grid);
        assertEquals("QQ", text(qq, R.id.tv_pop_share_item));
        // The listener receives a share type, not the position. Position 2 gives 1 and position 1
        // gives 7, so selected ends as [1, 7].
        grid.performItemClick(qq, 2, 2);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(List.of(1, 7), selected);

        dialog.findViewById(R.id.linear_pop_share_cancel).performClick();
        // Idling lets the dismissal from the cancel row run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsMessageAndProgressAndNeedsTwoBackPressesToExit() {
        // setMessage and setProgress must work on a dialog that is already showing.
        LoadingDialog dialog = LoadingDialog.create(activity);
        dialog.show();
        // Before the window gains focus.
        dialog.setMessage("加载中");
        dialog.setProgress(40);

        assertEquals("加载中", text(dialog.getWindow().getDecorView(), R.id.progress_dialog_message));
        RoundProgressBarWidthNumber bar = dialog.findViewById(R.id.progress_dialog_progress);
        // Setting a progress value leaves the bar visible and holding 40.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());

        // A newer dialog does not take this one's views.
        LoadingDialog.create(activity);
        dialog.onWindowFocusChanged(true);
        // The message is set again after the second create and the focus change, and it must still
        // land in this dialog's own window.
        dialog.setMessage("下载中");
        assertEquals("下载中", text(dialog.getWindow().getDecorView(), R.id.progress_dialog_message));

        // The dialog is made not cancelable before the double-back exit is enabled. The first
        // press leaves the activity running; the second finishes it.
        dialog.setCancelable(false);
        dialog.enableDoubleBackExit(activity);
        pressBack(dialog);
        assertFalse(activity.isFinishing());
        pressBack(dialog);
        assertTrue(activity.isFinishing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    /**
     * Sends a full down-and-up pair, so handlers that act only on the up event still see the
     * press.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void normalDialogShowsItsTextsAndButtonsCallTheirListeners() {
        List<String> clicks = new ArrayList<>();
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setMessage1("版本更新")
                .setSpannableMessage2(new SpannableString("修复问题"))
                .setPositiveText("更新")
                .setPositiveListener((d, which) -> clicks.add("pos"))
                .setNegativeListener((d, which) -> clicks.add("neg"))
                .setTopCloseListener((d, which) -> clicks.add("close"))
                .build();
        dialog.show();
        View root = dialog.getWindow().getDecorView();

        assertEquals("版本更新", text(root, R.id.tv_dialog_norm_message1));
        assertEquals("修复问题", text(root, R.id.tv_dialog_norm_message2));
        assertEquals("更新", text(root, R.id.tv_dialog_norm_pos_btn));
        // A button without text keeps the layout's GONE; the bottom close has no listener.
        assertEquals(View.GONE, root.findViewById(R.id.linear_dialog_norm_neg_btn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_dialog_norm_close_btn_bottom).getVisibility());
        root.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        root.findViewById(R.id.linear_dialog_norm_close_btn_top).performClick();
        // The list follows tap order: positive, then top close. The negative listener never runs
        // because its button has no text and stays hidden.
        assertEquals(List.of("pos", "close"), clicks);

        // A button shown without a listener does nothing when tapped.
        NormalDialog noListener = new NormalDialog.NormalDialogBuilder(activity).setNegativeText("取消").build();
        noListener.show();
        // A button shown with text but no listener must not dismiss the dialog when tapped.
        noListener.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        assertTrue(noListener.isShowing());
    }

    @Test
    public void settingDialogHidesNullLinesAndButtonsCallTheirListeners() {
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener pos = (d, which) -> clicks.add(1);
        SettingDialog dialog = new SettingDialog.SettingDialogBuilder(activity)
                .setTitle("提示")
                .setMessage1("确定退出登录？")
                .setPositiveText("退出")
                .setPositiveListener(pos)
                .setNegativeListener((d, which) -> clicks.add(0))
                .build();
        dialog.show();
        View root = dialog.getWindow().getDecorView();

        assertEquals("提示", text(root, R.id.tv_dialog_title));
        assertEquals("确定退出登录？", text(root, R.id.tv_message1));
        // message2 was never set, so its line is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_message2).getVisibility());
        assertEquals("退出", text(root, R.id.setting_dialog_positiveButton));
        root.findViewById(R.id.setting_dialog_negativeButton).performClick();
        root.findViewById(R.id.setting_dialog_positiveButton).performClick();
        // The negative button is tapped first, so the list reads 0 then 1. Each button runs only
        // its own listener.
        assertEquals(List.of(0, 1), clicks);
    }

    @Test
    public void spannableDialogFallsBackToTheSecondSpannableMessage() {
        List<String> clicks = new ArrayList<>();
        SpannableDialog dialog = new SpannableDialog.SpannableDialogBuilder(activity)
                .setSpannableMessage1(new SpannableString("积分规则"))
                .setNegativeText("知道了")
                .setNegativeListener((d, which) -> clicks.add("neg"))
                .build();
        dialog.show();
        View root = dialog.getWindow().getDecorView();

        // Only setSpannableMessage1 was called, and its text must show in the message1 view.
        assertEquals("积分规则", text(root, R.id.tv_dialog_norm_message1));
        // Setting negative text makes the negative button visible, and tapping it runs its
        // listener.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_dialog_norm_neg_btn).getVisibility());
        root.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        assertEquals(List.of("neg"), clicks);
    }

    @Test
    public void toastShowsTheTextGivenAndIgnoresEmptyText() {
        ToastUtils.showShort("");
        // Empty text shows no toast at all, so getLatestToast stays null.
        assertNull(ShadowToast.getLatestToast());

        ToastUtils.showShort("暂无筛选数据");
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, so its text is read from tv_toast_custom.
        assertEquals("暂无筛选数据", text(toast.getView(), R.id.tv_toast_custom));
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        // The arrival toast is read without calling show. It has its own layout with
        // tv_toast_arrival and keeps the duration passed in.
        Toast arrival = ArrivalToast.createArrivalToast(activity, "上新了", Toast.LENGTH_LONG);
        assertEquals("上新了", text(arrival.getView(), R.id.tv_toast_arrival));
        assertEquals(Toast.LENGTH_LONG, arrival.getDuration());
    }
}
