/*
 * Hosts the four bottom tabs as fragments in one container and shows only the selected one.
 * onCreate reuses the fragments found by their tags, or creates and adds them, and commits at
 * once. It then wires each tab view to select, opens tab 0, and posts the start intent to
 * dispatch. select records the current tab, sets the home flag, hides every other fragment, and
 * updates visibility hints and the tab views' selected state. Intents that carry both extras
 * switch to the home tab and are passed on to it. The back key goes to the current tab first.
 */
package com.veltadex.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.veltadex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.veltadex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.veltadex.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.veltadex.shoppingguide.page.index.things.IndexThingsFragment;

/**
 * The app's start: the bottom tabs, one fragment each, of which the selected one shows. Intents
 * with "INTENT_FROM_TYPE" and "intentBean" go to the home tab.
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * The index order here matches TAB_VIEWS and newTab's switch. The tags let onCreate find the
     * fragments again after the activity is recreated.
     */
    private static final String[] TAGS = {"home", "nine", "things", "personal"};
    private static final int[] TAB_VIEWS = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_things,
            R.id.tv_index_tab_personal};
    private final BaseChildFragment[] tabs = new BaseChildFragment[TAGS.length];
    /**
     * Index of the shown tab, which onKeyDown uses to route the back key.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After a restore the fragment manager already holds the tabs, and adding new ones
            // would put duplicates in the container.
            tabs[i] = (BaseChildFragment) manager.findFragmentByTag(TAGS[i]);
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
                transaction.add(R.id.frame_index_content, tabs[i], TAGS[i]);
            }
        }
        // commitNow makes the fragments attached before select's own transaction shows or hides
        // them.
        transaction.commitNow();
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            final int index = i;
            findViewById(TAB_VIEWS[i]).setOnClickListener(v -> select(index));
        }
        select(0);
        // The start intent reaches the tabs once the first layout has built their pages.
        findViewById(R.id.frame_index_content).post(() -> dispatch(getIntent()));
    }

    /**
     * Index 0 and any index outside 1 to 3 give the home fragment.
     */
    private BaseChildFragment newTab(int index) {
        switch (index) {
            case 1:
                return IndexNineNewFragment.newInstance(TAGS[index]);
            case 2:
                return IndexThingsFragment.newInstance(TAGS[index]);
            case 3:
                return IndexPersonalCenterFragment.newInstance(TAGS[index]);
            default:
                return IndexHomeNewFragment.newInstance(TAGS[index]);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent rather than the start one.
        setIntent(intent);
        dispatch(intent);
    }

    public void onHomeRefresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The tab is asked only about the back key; if it returns true, the activity does not
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && tabs[current].onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void select(int index) {
        current = index;
        // This static flag tells the home fragment's code whether the home tab is the selected
        // one.
        IndexHomeNewFragment.isHomeActive = index == 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            // Every tab gets the hint, so hidden tabs learn that they are no longer visible.
            tabs[i].setUserVisibleHint(i == index);
            findViewById(TAB_VIEWS[i]).setSelected(i == index);
        }
    }

    private void dispatch(Intent intent) {
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // An intent missing either extra does nothing, not even a tab switch.
        if (intent.getStringExtra("INTENT_FROM_TYPE") == null || bean == null) {
            return;
        }
        select(0);
        // For example, a bean of type -1 with url "HomePage" only opens the home tab; any other
        // bean is also passed to the home fragment.
        if (!(bean.getType() == -1 && "HomePage".equals(bean.getUrl()))) {
            tabs[0].onNewIntent(intent);
        }
    }
}
