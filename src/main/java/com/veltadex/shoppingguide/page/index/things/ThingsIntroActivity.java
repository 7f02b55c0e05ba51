/*
 * Shows a short series of intro images, one more per tap, and closes after the last. Opening the
 * activity marks the intro as shown, then simulates a first tap so the first image appears at
 * once. A skip control closes it at any point.
 */
package com.veltadex.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.config.prefs.IntroPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;

public class ThingsIntroActivity extends BaseMvpActivity {
    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;

    /**
     * Tap order follows array order; introClick's modulo check assumes exactly three entries.
     */
    private int[] introImages = {R.mipmap.bg_intro_thing1,R.mipmap.bg_intro_thing2,R.mipmap.bg_intro_thing3};
    private int introIndex = 0;
    public static Intent newIntent(Context mContext){
        return new Intent(mContext,ThingsIntroActivity.class);
    }
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        // The flag is set on opening, so the intro counts as shown even if the user skips or
        // leaves early.
        IntroPrefs.setIntroShown(true);
        // performClick runs the bound listener, which shows image 0 without a real tap.
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }

    @OnClick(R.id.tv_pass_intro)
    void passIntro(){
        layoutIntro.setVisibility(View.GONE);
        finish();
    }
    @OnClick(R.id.img_intross)
    void introClick(){
        // Trace: index 0 shows image 0 and becomes 1, then 1 becomes 2 and 2 becomes 3. At 3 the
        // remainder is 0 and the index is nonzero, so it resets to 0 and the activity finishes.
        if(introIndex == 0 || (introIndex %3)!=0){
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            ++introIndex;
        }else {
            introIndex = 0;
            finish();
        }
    }
}
