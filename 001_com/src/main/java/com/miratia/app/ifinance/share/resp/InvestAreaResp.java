/*
 * Response for an investment area list, laid out like the fixed-income response: one featured
 * InvestAreaVO, a list of InvestAreaVO entries, and a string flag for whether an investment
 * exists. All three fields are public and also have plain getters and setters.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.InvestAreaVO;

import java.io.Serializable;
import java.util.List;

public class InvestAreaResp extends Response implements Serializable{
	/**
	 * This is the only value the class defines for isExistInvest. Test it as
	 * INVEST_ISEXIST.equals(isExistInvest) so that a null flag reads as false instead of throwing.
	 */
	public static final String INVEST_ISEXIST = "1";
	public String isExistInvest;
	public InvestAreaVO topInvestAreaVO;
	public List<InvestAreaVO> investAreaList;
	
	/**
	 * isExistInvest.
	 * @return isExistInvest
	 */
	public String getIsExistInvest() {
		return isExistInvest;
	}

	/**
	 * isExistInvest.
	 * @param isExistInvest isExistInvest
	 */
	public void setIsExistInvest(String isExistInvest) {
		this.isExistInvest = isExistInvest;
	}
	
	/**
	 * topInvestAreaVO.
	 * @return topInvestAreaVO
	 */
	public InvestAreaVO getTopInvestAreaVO() {
		return topInvestAreaVO;
	}

	/**
	 * topInvestAreaVO.
	 * @param topInvestAreaVO topInvestAreaVO
	 */
	public void setTopInvestAreaVO(InvestAreaVO topInvestAreaVO) {
		this.topInvestAreaVO = topInvestAreaVO;
	}

	/**
	 * investAreaList.
	 * @return investAreaList
	 */
	public List<InvestAreaVO> getInvestAreaList() {
		return investAreaList;
	}

	/**
	 * investAreaList.
	 * @param investAreaList investAreaList
	 */
	public void setInvestAreaList(List<InvestAreaVO> investAreaList) {
		this.investAreaList = investAreaList;
	}

}
