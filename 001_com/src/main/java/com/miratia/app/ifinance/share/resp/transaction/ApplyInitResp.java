/*
 * Response that nests several other responses (LotteryCardApplyResp, TransPreResp, DeductResp,
 * OneKeyBuyResp) alongside a LargeRemitConfig and a string-to-string risk description map. Each
 * part is a public field with a getter and setter that pass the reference through unchanged, so
 * any part the producer leaves out stays null. It also defines two string risk-tip codes.
 */
package com.miratia.app.ifinance.share.resp.transaction;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;

import java.io.Serializable;
import java.util.Map;

public class ApplyInitResp extends Response implements Serializable {
	
	public LotteryCardApplyResp lotteryCardApplyResp;
	public TransPreResp transPreResp;
	public DeductResp deductResp;
	public OneKeyBuyResp oneKeyBuyResp;
	/**
	 * LargeRemitConfig needs no import because it sits in this same package.
	 */
	public LargeRemitConfig largeRemitConfig;
	public Map<String, String> riskDescriptionMap;


	/**
	 * The risk-tip codes are Strings, not ints, so comparisons against them must use equals rather
	 * than ==.
	 */
	public final static  String  RISK_TIP_HIGHER_FUND_RISK = "1" ;// 1.此基金风险高于您的风险承受能力，您的风险评级请点击“风险评级”按钮进行调整
	public final static  String  RISK_TIP_LOWER_FUND_RISK = "0" ;// 0.您的风险评级已在风险承受范围内，或者是低风险操作，此选项可不填写



	public OneKeyBuyResp getOneKeyBuyResp() {
		return oneKeyBuyResp;
	}

	public void setOneKeyBuyResp(OneKeyBuyResp oneKeyBuyResp) {
		this.oneKeyBuyResp = oneKeyBuyResp;
	}

	public DeductResp getDeductResp() {
		return deductResp;
	}

	public void setDeductResp(DeductResp deductResp) {
		this.deductResp = deductResp;
	}

	public LotteryCardApplyResp getLotteryCardApplyResp() {
		return lotteryCardApplyResp;
	}

	public void setLotteryCardApplyResp(LotteryCardApplyResp lotteryCardApplyResp) {
		this.lotteryCardApplyResp = lotteryCardApplyResp;
	}

    public TransPreResp getTransPreResp() {
        return transPreResp;
    }

    public void setTransPreResp(TransPreResp transPreResp) {
        this.transPreResp = transPreResp;
    }

	/**
	 * 获取大额转账配置
     */
	public LargeRemitConfig getLargeRemitConfig() {
		return largeRemitConfig;
	}

	public void setLargeRemitConfig(LargeRemitConfig largeRemitConfig) {
		this.largeRemitConfig = largeRemitConfig;
	}

	public Map<String, String> getRiskDescriptionMap() {
		return riskDescriptionMap;
	}

	public void setRiskDescriptionMap(Map<String, String> riskDescriptionMap) {
		this.riskDescriptionMap = riskDescriptionMap;
	}
}
