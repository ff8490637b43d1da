/*
 * Loads a Lottie animation from a URL typed into a text field and plays it. onCreate sets infinite
 * repeat once, so every animation the load button loads keeps looping.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.StringUtils;

public class LottieActivity extends MiratiaBaseActivity implements View.OnClickListener {

    private EditText mPathEt;
    private LottieAnimationView mLottieView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottie);

        mPathEt = (EditText) $(R.id.path_et);
        mLottieView = (LottieAnimationView) $(R.id.lottie_view);

        mLottieView.setRepeatCount(LottieDrawable.INFINITE);

        $(R.id.load_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String path = mPathEt.getText().toString();

        // When StringUtils.isEmpty rejects the text, the current animation is left untouched. Any
        // other text goes unchanged to setAnimationFromUrl.
        if (!StringUtils.isEmpty(path)) {
            mLottieView.setAnimationFromUrl(path);
            mLottieView.playAnimation();
        }
    }
}
