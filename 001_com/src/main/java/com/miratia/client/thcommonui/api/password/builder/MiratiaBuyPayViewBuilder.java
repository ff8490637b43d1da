/*
 * Creates one MiratiaBuyPayView in the constructor and passes the builder to it. The view is added
 * to the attached ViewGroup the first time build runs, then reused. attachTo must be called before
 * the first build, because build adds the view to viewGroup. The showing flag lives here and is
 * set by build and dismiss.
 */
package com.miratia.client.thcommonui.api.password.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.password.interfaces.OnPayBtnClickListner;
import com.miratia.client.thcommonui.api.password.interfaces.OnYebRechargeBtnClickListner;
import com.miratia.client.thcommonui.api.password.ui.MiratiaBuyPayView;

public class MiratiaBuyPayViewBuilder {

	private boolean showing=false;
	private boolean showYebChannel=false;
	private ViewGroup viewGroup;
	private Context context;
	private MiratiaBuyPayView miratiaBuyPayView;
	
	public MiratiaBuyPayViewBuilder(Context context) {
		super();
		this.context =context;
		miratiaBuyPayView=new MiratiaBuyPayView(context,this);
	}

	public void attachTo(ViewGroup viewGroup) {
		this.viewGroup=viewGroup;
	}
	
	/**
	 * @param chargeMoney 充值金额
	 * @param remainMoney 余额
	 * @param fundName  基金名称
	 */
	public void  build(double chargeMoney,double remainMoney,String fundName){
		// Adds the view only when it has no parent, so repeated builds reuse it. A second addView
		// of an already-parented child would throw IllegalStateException.
		if(miratiaBuyPayView.getParent()==null) {
			viewGroup.addView(miratiaBuyPayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	        ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// showYebChannel is read at this point, so setShowYebChannel must be called before build
		// to affect this display.
		miratiaBuyPayView.show(chargeMoney,remainMoney,fundName,showYebChannel);
		setShowing(true);
	}
	
	public void dismiss(){
		miratiaBuyPayView.dismiss();
		setShowing(false);
	}
	
	
	public boolean isShowing(){
		return showing;
	}
	
	public void setShowing(boolean showing){
		this.showing=showing;
	}
	

	public boolean isShowYebChannel() {
		return showYebChannel;
	}

	public void setShowYebChannel(boolean showYebChannel) {
		this.showYebChannel = showYebChannel;
	}

	/**
	 * Listeners are forwarded to the view and not stored in the builder.
	 */
	public void setOnPayBtnClickListner(OnPayBtnClickListner listner){
		miratiaBuyPayView.setOnPayBtnClickListner(listner);
	}
	
	public void setOnYebRechargeBtnClickListner(OnYebRechargeBtnClickListner listner){
		miratiaBuyPayView.setOnYebRechargeBtnClickListner(listner);
	}
}
