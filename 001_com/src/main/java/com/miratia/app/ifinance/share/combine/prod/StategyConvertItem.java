/*
 * Mutable bean describing one fund transfer record, from an origin fund to a target fund, with its
 * time, in and out volumes, status text, serial number and channel. Every field is a private
 * String with a plain getter and setter, so amounts and times arrive already formatted and nothing
 * here parses or validates them. Unlike the neighbouring classes, it does not implement
 * Serializable.
 */
package com.miratia.app.ifinance.share.combine.prod;

public class StategyConvertItem {
	private String transferTime;
	private String originFundCode;
	private String originFundName;
	private String targetFundCode;
	private String targetFundName;
	/**
	 * Volumes are held as text, so callers must parse them before doing arithmetic, and a null
	 * value means the field was never set.
	 */
	private String inVol;
	private String outVol;
	private String transferStatusTxt;
	private String appSheetSerialNo;
	private String channelId;

	public String getOriginFundCode() {
		return originFundCode;
	}

	public void setOriginFundCode(String originFundCode) {
		this.originFundCode = originFundCode;
	}

	public String getOriginFundName() {
		return originFundName;
	}

	public void setOriginFundName(String originFundName) {
		this.originFundName = originFundName;
	}

	public String getTargetFundCode() {
		return targetFundCode;
	}

	public void setTargetFundCode(String targetFundCode) {
		this.targetFundCode = targetFundCode;
	}

	public String getTargetFundName() {
		return targetFundName;
	}

	public void setTargetFundName(String targetFundName) {
		this.targetFundName = targetFundName;
	}

	public String getOutVol() {
		return outVol;
	}

	public void setOutVol(String outVol) {
		this.outVol = outVol;
	}

	public String getInVol() {
		return inVol;
	}

	public void setInVol(String inVol) {
		this.inVol = inVol;
	}

	public String getTransferStatusTxt() {
		return transferStatusTxt;
	}

	public void setTransferStatusTxt(String transferStatusTxt) {
		this.transferStatusTxt = transferStatusTxt;
	}

	public String getTransferTime() {
		return transferTime;
	}

	public void setTransferTime(String transferTime) {
		this.transferTime = transferTime;
	}

	public String getAppSheetSerialNo() {
		return appSheetSerialNo;
	}

	public void setAppSheetSerialNo(String appSheetSerialNo) {
		this.appSheetSerialNo = appSheetSerialNo;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

}
