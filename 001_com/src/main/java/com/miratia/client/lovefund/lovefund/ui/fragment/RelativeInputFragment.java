/*
 * Shows the current user's love code and lets the user share it or open the code-input dialog. The
 * code comes from the locally saved UserInfo; when it is missing, queryLoveCode fetches it with
 * the customer token, saves it back to preferences and displays it. The share button builds the
 * message texts from string resources and opens the share dialog; link channels get a URL carrying
 * an encrypted JSON of user id, timestamp and type. The input button delegates to the host
 * LoveCodeInvitationActivity. mUserInfo is loaded in initViewData and reloaded after a successful
 * fetch, and onClick relies on it being set by then.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.LoveCodeInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.LoveCodeInvitationActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;

import java.util.HashMap;

public class RelativeInputFragment extends LoveFundBaseFragment implements View.OnClickListener {

    private MiratiaTextView codeTextView;
    private MiratiaButton shareCodeButton, inputCodeButton;
    private ScrollView invitationLayout;
    private View rootView;
    private UserInfo mUserInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before onActivityCreated fills them with data.
        rootView = inflater.inflate(R.layout.fragment_relative_input, container, false);
        initViews();
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        invitationLayout = $(rootView, R.id.invitationLayout);
        codeTextView = $(rootView, R.id.codeTextView);
        shareCodeButton = $(rootView, R.id.shareCodeButton);
        shareCodeButton.setOnClickListener(this);
        inputCodeButton = $(rootView, R.id.inputCodeButton);
        inputCodeButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewData();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Snapshot read once here; onClick uses it until a successful fetch replaces it.
        mUserInfo = PreferencesUtils.getUserInfo();
        String code = mUserInfo.getLoveCode();
        if(StringUtils.isEmpty(code)) {
            loadCodeNO(mUserInfo.getCustToken());
        } else {
            setLoveCodeNO(code);
        }
    }

    /**
     * 显示爱基金编号
     */
    private void setLoveCodeNO(String code) {
        // The RPC callback can arrive after the fragment is detached, so the view update is
        // skipped then.
        if(!isAdded()) {
            return;
        }
        // A space goes after the third character: "ABCDEF" becomes "ABC DEF", "ABC" becomes "ABC "
        // and "AB" stays "AB". A null code gives empty text.
        StringBuilder sb = new StringBuilder();
        if(code != null) {
            char[] codeChars = code.toCharArray();
            for(int idx = 0; idx < codeChars.length; ++idx) {
                sb.append(codeChars[idx]);
                if(idx == 2) {
                    sb.append(" ");
                }
            }
        }
        codeTextView.setText(sb.substring(0));
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = getActivity();
        // Clicks are ignored when the fragment has no activity or the stored user is not logged
        // in.
        if(activity == null || !mUserInfo.isHasLogin()) {
            return;
        }

        String loveCode = mUserInfo.getLoveCode();
        // With no code yet a fetch starts. Sharing stops here because there is no code to put in
        // the texts, while the input button still proceeds.
        if(StringUtils.isEmpty(loveCode)) {
            loadCodeNO(mUserInfo.getCustToken());
            if(v == shareCodeButton) {
                return;
            }
        }

        if(v == shareCodeButton) {
            // The text-only channel gets this body with a fixed suffix; title and description are
            // used for link shares.
            smsShareContent = getString(R.string.share_lovefund_sms, loveCode) + "【Example Finance APP】";
            mShareTitle = getString(R.string.share_lovefund_title);
            mShareContent = getString(R.string.share_lovefund_content, loveCode);
            // The dialog reports the chosen channel as an int; 2047 is passed through to ShareUtil
            // unchanged.
            ShareUtil.showShareDialog((BaseFragmentActivity) activity, 2047, new OnShareSelectListener() {
                @Override
                public void onSelect(final int channel) {
                    switch (channel) {
                        // Channel 2 sends only the text. Channels 4, 8, 16, 256 and 512 send a
                        // link with title, description and image, and any other value does
                        // nothing.
                        case 2:
                            ShareUtil.shareText(channel, smsShareContent);
                            break;
                        // The link is built when a channel is picked, so its timestamp is the
                        // moment of sharing; the encrypted user info is appended as the userInfo
                        // query value.
                        case 4:
                        case 16:
                        case 8:
                        case 256:
                        case 512:
                            // 分享URL
                            // 参数：用户编号,时间戳,分享标识（share）
                            String shareUrl = SLBUrl.LOVEFINANCING_SHARE_LOVECODE_URL + "?" + "userInfo=" + encrytorDataByType();

                            Bitmap shareBitmap = null;
                            // If decoding throws, the share still goes ahead with a null image.
                            try {
                                shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.love_fund_share);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ShareUtil.shareMedia(channel, mShareTitle, mShareContent, shareUrl, shareBitmap);
                            break;
                    }

                }
            });


        } else if(v == inputCodeButton) {
            //使用者输入关联者编号
            if (activity instanceof LoveCodeInvitationActivity) {
                ((LoveCodeInvitationActivity) activity).showInputCodeDialog();
            }
        }
    }

    private String mShareContent, mShareTitle, smsShareContent;

    /**
     * H5DES 加密
     */
    private String encrytorDataByType()   {
        // A HashMap does not fix key order, so the JSON field order can vary between calls.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", H5DESUtils.getUserAppId(mUserInfo));
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("type", "share");
        String decrStr = StringUtils.hashMap2JsonString(params);
        return H5DESUtils.encrytorStirng(decrStr);
    }

    /**
     * 加载爱基金编号
     */
    private void loadCodeNO(String custToken) {
        // Without a token no request is made and no message is shown.
        if(StringUtils.isEmpty(custToken)) {
            return;
        }
        LoveFundRpcService.queryLoveCode(new OnRpcListner<LoveCodeInfoResp>() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(LoveCodeInfoResp resp) {
                dismissLoadingDialog();

                // Any retCode other than "000000" counts as failure; the server message is shown,
                // or a local one when there is no response at all.
                if(resp == null || !"000000".equals(resp.retCode)) {
                    if(isAdded()) {
                        ToastUtil.showMsg(resp == null ? getString(R.string.error_querycode) : resp.retMsg);
                    }
                    return;
                }

                // After a matching retCode, loveCodeInfo is read without a null check.
                String loveCode = resp.loveCodeInfo.loveCode;
                if(TextUtils.isEmpty(loveCode)) {
                    if(isAdded()) {
                        ToastUtil.showMsg(getString(R.string.error_querycode));
                    }
                } else {
                    // The stored user is re-read before the code is written, so the save starts
                    // from the latest stored copy rather than the older snapshot.
                    mUserInfo = PreferencesUtils.getUserInfo();
                    mUserInfo.setLoveCode(loveCode);
                    PreferencesUtils.saveUserInfo(mUserInfo);
                    codeTextView.setText(loveCode);
                    // Reformats the text just set into the spaced display form.
                    setLoveCodeNO(loveCode);
                }
            }

            @Override
            public void onNetErrorListner() {
                dismissLoadingDialog();
                if(isAdded()) {
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }
        }, custToken);
    }
}
