/*
 * Shows the partner's love-fund home page: partner name, avatar and points, days since binding,
 * and a background image. newIntent packs the partner data into a "data" bundle, which initData
 * reads back once login is confirmed; if the user is not logged in, the page closes. Tapping
 * unbind opens the unbind page with request code 102, and a successful result there is passed back
 * to this page's caller before it closes. An "unbind" push shows a dialog, and either of its
 * buttons also closes the page with RESULT_OK.
 */
package com.miratia.client.lovefund.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.LoveFundUnbindActivity;
import com.miratia.client.lovefund.lovefund.utls.LoveFundUtils;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

//爱情基金首页
public class LoverHomePageActivity extends LoveFundBaseActivity implements View.OnClickListener {
    private ImageView imgBack;
	
	/**
	 * Defaults to empty strings, so display code never receives null before initData fills them.
	 */
	private String custToken="";
	private RoundImageView imgLoverPortrait;
	private String loverName="";
	private String loverPortraitUrl="";
	private String loverTotalPoints="";
	/**
	 * Null until initData runs; after that it holds the bundle value or "0".
	 */
	private String bindTime;
	private String userName ="";
	
	private MiratiaTextView textViewLoverNickName;
    private View layoutLoverScore;
    private View layoutUnbind;
    private MiratiaTextView textViewScore;
    private MiratiaTextView textViewDateTime;
    private UserInfo mUserInfo;
    private ImageView loveBGImageView;

    /**
     * Writes the values into the caller's options bundle and nests it under "data"; the keys must
     * match the ones initData reads.
     */
    public static Intent newIntent(Bundle options,final String custToken,final String partenerName,final String partenerHeaderUrl,final String partenerTotalPoints,final String bindTime){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), 
        		LoverHomePageActivity.class);
        
        options.putString("custToken", custToken);
        options.putString("partenerName", partenerName);
        options.putString("partenerHeaderUrl", partenerHeaderUrl);
        options.putString("partenerTotalPoints", partenerTotalPoints);
        options.putString("bindTime", bindTime);
        intent.putExtra("data", options);
        
        return intent;
   }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded before the layout is set, because initData and setLoveBG depend on it.
        mUserInfo = PreferencesUtils.getUserInfo();
        
        // Android calls onContentChanged from setContentView, so initViews has bound every view
        // before initData below uses them.
        setContentView(R.layout.activity_loverhomepage);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initData();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void initViews() {
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        loveBGImageView = $(R.id.imageview_bg);
        imgLoverPortrait = $(R.id.imgLoverPortrait);
        textViewLoverNickName = $(R.id.textViewLoverNickName);
        layoutUnbind = $(R.id.unbind_layout);
        layoutUnbind.setOnClickListener(this);
        textViewDateTime = $(R.id.textViewDateTime);
        textViewScore = $(R.id.textViewScore);
    }
    
    
    public void initData() {
        if (null != mUserInfo && mUserInfo.isHasLogin()) {
        	
        	Bundle bundle=getIntent().getBundleExtra("data");
        	
        	// getString with a default also returns the default when the stored value is null, so
        	// these fields never become null.
        	custToken = bundle.getString("custToken", "");
        	loverName = bundle.getString("partenerName", "");
        	loverPortraitUrl = bundle.getString("partenerHeaderUrl", "");
        	loverTotalPoints = bundle.getString("partenerTotalPoints", "");
        	// bindTime falls back to "0" when absent, so the day line still shows unless an empty
        	// string was passed.
        	bindTime = bundle.getString("bindTime","0");
        	
            textViewLoverNickName.setText(loverName);
            textViewScore.setText(loverTotalPoints);
            
            if (!StringUtils.isEmpty(loverPortraitUrl)) {
                ImageLoaderProvider.getInstance().
                getImageLoader().
                displayImage(loverPortraitUrl,imgLoverPortrait,ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
            } else {
                imgLoverPortrait.setImageResource(R.drawable.user_default_avatar);
            }
            
            // Prefers the nickname, then the customer name, and finally an empty string; this name
            // is forwarded to the unbind page.
            userName = mUserInfo.getNickName();
            if (StringUtils.isEmpty(userName)) {
            	 userName = mUserInfo.getCustName();
            }
            if (StringUtils.isEmpty(userName)) {
            	userName = "";
            }

            if (!TextUtils.isEmpty(bindTime)){
                String begin_str =getString( R.string.lovefund_homepage_love_together);
                // The span starts right after the prefix text and covers only the day count.
                // Example: a 5-character prefix and bindTime "12" style indices 5 to 7, which
                // leaves "天" unstyled.
                int start1 = begin_str.length();
                SpannableString spannable = new SpannableString(begin_str+bindTime+"天");
                spannable.setSpan(new TextAppearanceSpan(this,R.style.textview_homepage_datetime),start1,start1+bindTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewDateTime.setText(spannable, TextView.BufferType.SPANNABLE);
            }
            setLoveBG();

        } else {
        	finish();
        }
    }
    /**
     * Loads the background image URL stored on the logged-in user with the love-background display
     * options.
     */
    private void setLoveBG() {
        String loveBG = mUserInfo.getLoveBG();
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(loveBG, loveBGImageView, ImageLoaderProvider.getInstance().getmLoadLoveBGImgOptions());
    }
	@Override
	public void onClick(View v) {
        if(v == imgBack){
            finish();
        }
        else if(v == layoutUnbind){//解绑
        	// The empty bundle becomes the options that LoveFundUnbindActivity.newIntent fills.
        	skipToUnbind(new Bundle());
        }
    }

    private void skipToUnbind(Bundle options){
        MicroApplicationContext microApplicationContext= LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        String myHeaderUrl = mUserInfo.getHeaderUrl();//我头像uri
        
        Intent intent = LoveFundUnbindActivity.newIntent(options,custToken,myHeaderUrl, loverPortraitUrl,loverName,userName,bindTime);
        // Request code 102 must match the check in onActivityResult, which forwards the unbind
        // result.
        microApplicationContext.startActivityForResult(getActivityApplication(), intent,102);
    }

    //解绑页面返回成功时，将结果回传并关闭本页面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // Results for other request codes and cancelled results are ignored, so the page stays
	    // open.
	    if (resultCode==RESULT_OK && 102 == requestCode){
	    	// The unbind page's data is passed on to whoever opened this page, which then closes.
	    	setResult(RESULT_OK, data);
	    	finish();
	    }
	}
    
    @Override
    public boolean refreshWhenReceivePush(PushMessage message) {
    	// Only the "unbind" event is handled. The method returns true for it and false for every
    	// other event.
    	String moudleEvent = message.getMoudleEvent();
    	String params = message.getParams();
    	boolean solved=false;
    	if ("unbind".equals(moudleEvent)) {
    		solved=true;
    		OnAlertDialogClickListner listner = new OnAlertDialogClickListner() {
				
				@Override
				public void onClickConfirm() {
					// Confirm and cancel act the same way: the binding is treated as ended either
					// way, so the page closes.
					closeActivity();
					
				}
				
				@Override
				public void onClickCancle() {
					closeActivity();
					
				}
			};
			// Hands the event and its params to LoveFundUtils, which shows the dialog that calls
			// the listener.
			LoveFundUtils.showBindHandler(listner, this, moudleEvent, params);
			
		}
    	return solved;
    	
    }
    
	private void closeActivity() {
		// RESULT_OK is sent without data, unlike the unbind-page path, which forwards its result
		// intent.
		setResult(RESULT_OK);
		finish();
		
	}
}
