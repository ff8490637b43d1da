/*
 * Serializable entry for one target fund, holding its name, share percentage, current value and
 * held volume, all as strings.
 */
package com.miratia.app.ifinance.share.combine.prod;

import java.io.Serializable;

/**
 * 目标基金
 * */
public class TargetFund implements Serializable{
	public String fundName;//基金名称
	public String percentage;//占比
	public String currentValue;//当前价值
	public String holdVol; //持有份额
}
