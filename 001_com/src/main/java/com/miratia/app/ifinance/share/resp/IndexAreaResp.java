/*
 * Response carrying a list of IndexAreaVO entries; the field is public, and its getter and setter
 * return and store the same reference unchanged.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.IndexAreaVO;

import java.io.Serializable;
import java.util.List;

public class IndexAreaResp extends Response implements Serializable{
	public List<IndexAreaVO> indexAreaVOList;

	public List<IndexAreaVO> getIndexAreaVOList() {
		return indexAreaVOList;
	}

	public void setIndexAreaVOList(List<IndexAreaVO> indexAreaVOList) {
		this.indexAreaVOList = indexAreaVOList;
	}
	
}
