/*
 * Response payload for a fixed-income list. It extends Response and adds one featured FixedAreaVO
 * and a list of FixedAreaVO entries, each with a getter and setter that return or store the
 * reference exactly as given.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.FixedAreaVO;

import java.io.Serializable;
import java.util.List;

/**
 * 固定收益列表
 */
public class FixedAreaResp extends Response implements Serializable{
	/**
	 * The field is public and also has accessors, so direct access and getTopFixedAreaVO see the
	 * same value, which is null until assigned.
	 */
	public FixedAreaVO topFixedAreaVO;
	public List<FixedAreaVO> fixedAreaList;

	/**
	 * topFixedAreaVO.
	 * @return topFixedAreaVO
	 */
	public FixedAreaVO getTopFixedAreaVO() {
		return topFixedAreaVO;
	}

	/**
	 * topFixedAreaVO.
	 * @param topFixedAreaVO topFixedAreaVO
	 */
	public void setTopFixedAreaVO(FixedAreaVO topFixedAreaVO) {
		this.topFixedAreaVO = topFixedAreaVO;
	}

	/**
	 * fixedAreaList.
	 * @return fixedAreaList
	 */
	public List<FixedAreaVO> getFixedAreaList() {
		return fixedAreaList;
	}

	/**
	 * fixedAreaList.
	 * @param fixedAreaList fixedAreaList
	 */
	public void setFixedAreaList(List<FixedAreaVO> fixedAreaList) {
		this.fixedAreaList = fixedAreaList;
	}

}
