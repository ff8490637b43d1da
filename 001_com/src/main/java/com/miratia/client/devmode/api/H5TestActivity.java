/*
 * Screen for opening any typed address in the H5 container. The user types an address into
 * urlInput, or fills in a preset one with the localhost button. gotoH5Clicked then passes the text
 * to the skip manager with one extra URL parameter.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;

import java.util.ArrayList;
import java.util.List;

public class H5TestActivity extends MiratiaBaseActivity {

    @BindView(R.id.url_input) FixLabelEditText urlInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_test);
        ButterKnife.bind(this);
        urlInput.setLabelText("输入页面地址");
        urlInput.setEditable(true);
    }

    @OnClick(R.id.gotoH5)
    public void gotoH5Clicked() {
        // TopicParam is an inner class, so it is created through a ZhuantiBean instance. The one
        // parameter sent is isHideNativeActionBar set to "true".
        List<ZhuantiBean.TopicParam> urlParams = new ArrayList<ZhuantiBean.TopicParam>();
        ZhuantiBean zhuanti = new ZhuantiBean();
        urlParams.add(zhuanti.new TopicParam("isHideNativeActionBar", "true"));
        // The text is passed as typed. No check is made for empty input here.
        H5AndNativeSkipManager.getInstance().skipToH5(urlInput.getText(), "", "", false, urlParams, -1, false);
    }

    @OnClick(R.id.localhost)
    public void localHostClicked() {
        // Only fills in the field. Nothing opens until gotoH5 is pressed.
        urlInput.setText("http://testcdn.fundapp.example/app.html#/sft/sftHome");
    }
}
