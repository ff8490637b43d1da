/*
 * Plain serializable record of one couple QR code and the data shown with it, with public fields
 * only.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

public class LoveCodeInfo implements Serializable
{
    public String loveCode;//爱情二维码链接
    public String custNameMask;//情侣二维码显示用的名字
    public String codeDate;//日期
    public String codeRandom;//随机码
    public Integer appUserId;//用户ID
}
