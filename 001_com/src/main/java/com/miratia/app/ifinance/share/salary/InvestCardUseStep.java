/*
 * One row of a card's use record: a time text, a state and the card's available balance text. The
 * state is a boxed Integer meant to hold STATE_UNGIVE 0, STATE_HASGIVE 1 or STATE_GIVING 2; a null
 * state matches none of them.
 */
package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;

/**
 * 卡券 使用记录每一项
 */
public class InvestCardUseStep implements Serializable {

	/** 卡券已发放 */
	public static final int STATE_HASGIVE = 1;
	/** 卡券发放中 */
	public final static int STATE_GIVING = 2;
	/** 卡券没有发放 */
	public final static int STATE_UNGIVE = 0;

	/** 投资日期 */
	public String timeTxt;
	/** 状态 @see InvestCardUseStep#STATE_GIVING */
	public Integer state;

	/** 当前卡可用余额 */
	public String sum;

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}



	public String getTimeTxt() {
		return timeTxt;
	}

	public void setTimeTxt(String timeTxt) {
		this.timeTxt = timeTxt;
	}

}
