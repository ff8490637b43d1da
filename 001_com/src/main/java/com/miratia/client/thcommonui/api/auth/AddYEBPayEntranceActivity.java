/*
 * Shows an entry page that, three seconds after its views are set up, starts an Alipay
 * authorization through AlipayAuthorUtils. onCreate reads the request id from the intent, then
 * initViews sizes the bottom image and posts authTask on mHandler. On success, the auth callback
 * hands the AuthResult and the request id to AddYEBPayHelper and closes the page. The back image
 * leaves early, and onDestroy removes the pending task so auth never starts after the page is
 * gone.
 */
package com.miratia.client.thcommonui.api.auth;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.alipayAuthor.AlipayAuthorUtils;
import com.miratia.client.thrpcservice.api.alipayAuthor.AuthResult;
import com.miratia.client.thrpcservice.api.alipayAuthor.OnAlipayAuthorListner;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class AddYEBPayEntranceActivity extends MiratiaBaseActivity implements View.OnClickListener {
    /**
     * Intent extra holding a long request id; a missing extra reads as 0.
     */
    public static final String KEY_REQUEST_ID = "key_request_id";
    private static final long PAGE_DURATION = 3000;
    /**
     * Height-to-width ratio applied to the bottom image in adjustBottomImgHeight.
     */
    private static final float BOTTOM_IMAGE_RATIO = 0.20924856F;

    /**
     * Created on the thread that builds the activity, so authTask runs on that thread's looper.
     */
    private Handler mHandler = new Handler();
    private ImageView mImgBack;
    private ImageView mImgBottom;

    private long mRequestId;

    public AddYEBPayEntranceActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yeb_pay_entrance);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The request id is read before initViews schedules the auth call that uses it.
        initExtraData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dropping the posted task keeps auth from running on a destroyed activity if the page
        // closes within the three-second delay.
        mHandler.removeCallbacks(authTask);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        mRequestId = getIntent().getLongExtra(KEY_REQUEST_ID, 0L);
    }

    @Override
    public void initViews() {
        super.initViews();
        mImgBack = $(R.id.image_back);
        mImgBack.setOnClickListener(this);
        mImgBottom = $(R.id.img_bottom);
        adjustBottomImgHeight();
        // Auth starts PAGE_DURATION (3000 ms) after the views are ready.
        mHandler.postDelayed(authTask, PAGE_DURATION);
    }

    private void adjustBottomImgHeight() {
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(this);
        int margin = ViewCalculateUtils.getInstance().dip2px(this, 32);
        // Example: a 1080 px screen with a 96 px margin gives 1080 - 192 = 888 px width, and 888 *
        // 0.20924856 ≈ 185.8, which the cast truncates to a height of 185 px.
        int bottomImgWidth = screenWidth - margin * 2;
        int bottomImgHeight = (int) (bottomImgWidth * BOTTOM_IMAGE_RATIO);
        ViewGroup.LayoutParams params = mImgBottom.getLayoutParams();
        params.height = bottomImgHeight;
        mImgBottom.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    private Runnable authTask = new Runnable() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void run() {
            auth();
        }
    };

    private void auth() {
        AlipayAuthorUtils.getInstance().auth(this, new OnAlipayAuthorListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onAuthorFail() {
                ToastUtil.showMsg(R.string.alipay_author_fail);
                finish();
            }

            @Override
            public void onAuthorSuccess(AuthResult authResult) {
                // A null result only shows the failure toast; unlike onAuthorFail, this branch
                // does not finish the page.
                if (authResult == null) {
                    ToastUtil.showMsg(R.string.alipay_author_fail);
                    return;
                }
                AddYEBPayHelper.getSingleton().addYEBPay(authResult, mRequestId);
                finish();
            }
        });
    }
}
