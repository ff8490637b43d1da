/*
 * Shows a full-screen sell panel where the user types an amount to redeem from one holding, checks
 * it against the available amount while typing, and hands a valid amount to a listener. The
 * builder creates the single instance, adds it to a container and calls show with the holding and
 * amount; show fills the hint and channel label and raises the keyboard. Every text change trims
 * input past two decimals and restyles the button, and a button tap either closes the panel on
 * empty input or validates and submits. Dismissal clears the input, hides the keyboard, clears the
 * builder's showing flag and detaches the view.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.interfaces.OnParentFundPayBtnClickListner;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class ParentFundSellPayView extends FrameLayout implements TextWatcher, View.OnClickListener {
	private View layoutNoContainer;
	private OnParentFundPayBtnClickListner mOnParentFundPayBtnClickListner;
	private ParentFundSellPayViewBuilder mParentFundSellPayViewBuilder;
	private View layoutParent;
	private MiratiaEditText editText;
	private MiratiaButton btn;
	private MiratiaTextView textViewDealChannel;
	private MiratiaTextView textViewErrorTip;
	private AssetsInfo mAssetsInfo;
	/**
	 * Upper bound for a sell amount, replaced on each show; both the live button styling and the
	 * submit check compare the parsed input against it.
	 */
	private double availableAmt;
	private Context context;
	private String mFundCode;

	public ParentFundSellPayView(Context context, ParentFundSellPayViewBuilder parentFundPayViewBuilder)
	{	
		super(context);
		this.mParentFundSellPayViewBuilder=parentFundPayViewBuilder;
		initViews(context);
	}
	
	
	private void initViews(Context context) {
		this.context=context;
		View baseView=LayoutInflater.from(context).inflate(R.layout.view_miratia_sell, this,true);
		// Stays hidden until show is first called.
		setVisibility(View.GONE);
		layoutParent=baseView.findViewById(R.id.layoutParent);
		// Its clicks reach onClick, which has no branch for this view, so taps on it do nothing.
		layoutParent.setOnClickListener(this);
		layoutNoContainer=baseView.findViewById(R.id.layoutNoContainer);
		// Taps on this area close the panel through the builder, which runs dismiss and also
		// clears its showing flag.
		layoutNoContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mParentFundSellPayViewBuilder!=null) {
					mParentFundSellPayViewBuilder.dismiss();
				}
			}
		});
		editText=(MiratiaEditText) baseView.findViewById(R.id.editText);
		// Every edit, including deletions made by the trimming code, comes back through
		// afterTextChanged.
		editText.addTextChangedListener(this);
		btn=(MiratiaButton) baseView.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		textViewDealChannel=(MiratiaTextView) baseView.findViewById(R.id.textViewDealChannel);
		textViewErrorTip=(MiratiaTextView) baseView.findViewById(R.id.textViewErrorTip);
		
	}
	public void show(AssetsInfo assetsInfo,double availableAmt) {
		// Stored before setViewData, since the hint shows this amount and later input checks
		// compare against it.
		this.availableAmt=availableAmt;
		if (getVisibility()!=View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		mAssetsInfo=assetsInfo;
		setViewData();
		editText.requestFocus();
		showSoftKeyboard();
		
	}
	
	private void setViewData() {
		// The hint joins a prefix string, the amount rounded to two decimals by
		// PropertyInfoManager, and a unit string.
		editText.setHint(context.getString(R.string.bankcard_can_sell)+PropertyInfoManager.getInstance().get2DecimalByDouble(availableAmt)+context.getString(R.string.yuan));
		textViewDealChannel.setText(appendChannelName(mAssetsInfo));
	}
	
	private String appendChannelName(AssetsInfo assetsInfo) {
		String channelName="";
		// A holding with no bank name gets an empty label and no card tail.
		if (StringUtils.isEmpty(assetsInfo.getBankName())) {
			return channelName;
		}else {
			// For an account number ending in 1234 and a bank name B, the label becomes B(1234);
			// numbers shorter than four characters get no suffix.
			StringBuilder channelStringBuilder=new StringBuilder(assetsInfo.getBankName());
			String cardNo=assetsInfo.getDepositacct();
			// the card tail is not shown for channel "8901"
			if (!StringUtils.isEmpty(cardNo)&&cardNo.length()>=4&&!"8901".equals(assetsInfo.getChannelId())) {
				int length=cardNo.length();
				String bankCardTail=cardNo.substring(length-4, length);
				channelStringBuilder.append("(").append(bankCardTail).append(")");
			}
			channelName=channelStringBuilder.toString();
		}
		return channelName;
	}
	
	public void dismiss() {
		// Clearing the text runs afterTextChanged once more, which hides the error tip and resets
		// the button to its cancel style for the next show.
		editText.setText("");
		editText.clearFocus();
		dismissSoftKeyboard();
		// Keeps the builder's flag in step when dismissal starts here rather than in the builder.
		if (mParentFundSellPayViewBuilder!=null) {
			mParentFundSellPayViewBuilder.setShowing(false);
		}
		((ViewGroup) getParent()).removeView(ParentFundSellPayView.this);
	}
	@Override
	public void onClick(View view) {
		if (view==btn) {
			clickBtn();
		}else if (view==layoutNoContainer) {
			if (mParentFundSellPayViewBuilder!=null) {
				mParentFundSellPayViewBuilder.dismiss();
			}
		}
		
	}
	
	private void clickBtn() {
		// With nothing typed the button shows its cancel style, so a tap just closes the panel.
		if (StringUtils.isEmpty(editText.getText().toString())) {
			dismiss();
		}else {
			checkSell();
		}
	}
	
	
	//for sell
	private void checkSell() {
		
		try {
			String sellNum=editText.getText().toString();
			// Input that is not a number, such as a lone ".", throws here and is caught below, so
			// nothing is submitted and no message appears.
			double num=Double.parseDouble(sellNum);
			// Inputs such as 0 and 0.00 both parse to zero and only show a message.
			if (num==0) {
				ToastUtil.showMsg(context.getString(R.string.deanlnum_cant_0));
			}else if (num>availableAmt) {
				// above the available amount: nothing is submitted
			}else {
				if (mOnParentFundPayBtnClickListner!=null) {
					// Card details for the listener come from the holding passed to the last show
					// call.
					BankCardInfo bankCardInfo=new BankCardInfo();
					bankCardInfo.setChannelId(mAssetsInfo.getChannelId());
					bankCardInfo.setCardNo(mAssetsInfo.getDepositacct());
					bankCardInfo.setTransactionAccountId(mAssetsInfo.getAccountNo());
					bankCardInfo.setBankName(mAssetsInfo.getBankName());
					bankCardInfo.setBusinessKind(mAssetsInfo.businessKind);
					// The amount goes out as the parsed double's text, so an input of 12.50 is
					// sent as 12.5.
					mOnParentFundPayBtnClickListner.onParentFundClickPayListner(bankCardInfo, String.valueOf(num));
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void afterTextChanged(Editable editable) {
		changeBtnState(editable);
	}
	
	
	//for sell
	private void changeBtnState(Editable s) {
		keepTowDecimal(s);
		changeBtnStyleAndErrorTipStateByInputValue(s);
	}
	
	
	/**
	 * 保留两位小数点
	 * @param s
	 */
	private void keepTowDecimal(Editable s) {
		String num=s.toString();
		// For 12.345 the point is at index 2 and three digits follow, so start is 5 and the "5" is
		// removed, leaving 12.34; the deletion fires afterTextChanged again, repeating until at
		// most two digits follow the point.
		int point = num.indexOf(".");
		if(point>=0){
			int length=num.length();
			if(length-point-1>2){
				int start=point + 2 + 1;
				int end=start + 1;
				s.delete(start, end);
			}
		}

	}
	
	
	private void changeBtnStyleCancle() {
		btn.setBackgroundResource(R.drawable.shape_deal_view_edit_bg);
		btn.setTextColor(this.context.getResources().getColor(R.color.black_text));
		btn.setText(R.string.cancle);
	}
	
	private void changeBtnStyleSell() {
		btn.setBackgroundResource(R.drawable.shape_deal_view_btn_pay_bg);
		btn.setTextColor(this.context.getResources().getColor(R.color.white));
		btn.setText(R.string.sell);
	}
	
	private void changeBtnStyleNotEnoungh() {
		btn.setBackgroundResource(R.drawable.shape_deal_view_btn_notenough_bg);
		btn.setTextColor(this.context.getResources().getColor(R.color.white));
		btn.setText(R.string.sell);
	}
	
	
	//for sell
	private void changeBtnStyleAndErrorTipStateByInputValue(Editable s) {
		// Three states: empty input gets the cancel style with no tip, an amount above
		// availableAmt gets the not-enough style and the too-high tip, and anything else gets the
		// sell style.
		int length=s.length();
		if (length==0) {
			textViewErrorTip.setText("");
			textViewErrorTip.setVisibility(View.GONE);
			changeBtnStyleCancle();
		}else {
			try {
				// Text that does not parse leaves the button and tip as the previous edit set
				// them.
				double sellNum=Double.parseDouble(s.toString());
				if (sellNum>availableAmt) {
					changeBtnStyleNotEnoungh();
					textViewErrorTip.setText(context.getString(R.string.dealnum_toohigh_sell));
					textViewErrorTip.setVisibility(View.VISIBLE);
				}else {
					changeBtnStyleSell();
					textViewErrorTip.setText("");
					textViewErrorTip.setVisibility(View.GONE);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	
	public void setOnParentFundPayBtnClickListner(OnParentFundPayBtnClickListner onParentFundPayBtnClickListner) {
		this.mOnParentFundPayBtnClickListner=onParentFundPayBtnClickListner;
	}
	
	private void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED raises the keyboard for the edit text that show focused just before.
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
	}
	
	private void dismissSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard tied to this view's window.
		imm.hideSoftInputFromWindow(getWindowToken(), 0); 
	}
	

}
