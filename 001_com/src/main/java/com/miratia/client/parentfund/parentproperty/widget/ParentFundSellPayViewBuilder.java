/*
 * Creates one sell panel at construction and reuses it for every showing, adding it to the
 * container given to attachTo on build and tracking whether it is up. attachTo must run before the
 * first build, and a dismissed panel detaches itself, so the next build adds it again.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.parentfund.parentproperty.interfaces.OnParentFundPayBtnClickListner;

public class ParentFundSellPayViewBuilder {
	private ParentFundSellPayView mParentFundSellPayView;
	private ViewGroup viewGroup;
	private boolean showing=false;
	private Context context;

	public ParentFundSellPayViewBuilder(Context context) {
		this.context=context;
		mParentFundSellPayView=new ParentFundSellPayView(context,this);
	}

	public void attachTo(ViewGroup target){
		this.viewGroup =target;
	}

	public void build(AssetsInfo assetsInfo,double availableAmt){
		// Adds the panel at full size only when it has no parent, so a repeat build while it is
		// attached just refreshes its data.
		if (mParentFundSellPayView.getParent()==null) {
	        this.viewGroup.addView(mParentFundSellPayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mParentFundSellPayView.show(assetsInfo,availableAmt);
		showing=true;
	}
	
	public void dismiss() {
		mParentFundSellPayView.dismiss();
		showing=false;
	}
	
	public boolean isShowing(){
        return showing;
    }
	
	public void setShowing(boolean isShow){
        showing=isShow;
    }
	
	public void setOnParentFundPayBtnClickListner(OnParentFundPayBtnClickListner onParentFundPayBtnClickListner) {
		mParentFundSellPayView.setOnParentFundPayBtnClickListner(onParentFundPayBtnClickListner);
	}
    
}
