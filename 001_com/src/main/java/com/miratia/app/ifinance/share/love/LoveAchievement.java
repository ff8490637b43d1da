/*
 * Describes one achievement. Server-set fields come in male/female pairs for message, link and
 * image. target, msg and img are filled later, and toString dumps every field for logging.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

public class LoveAchievement implements Serializable
{
    public String achieveType;//成就码
    public String achieveName;//成就名称
    public String achieveOp;//操作类型
    public String achieveMinValue;//成就底线数值
    /**
     * Both bounds are Strings, so any comparison against them needs parsing first.
     */
    public String achieveMaxValue;//成就上限，超过则取值上限

    public String maleMsg;//男成就显示文案
    public String femaleMsg;//女

    public String maleTarget;//男跳转链接
    public String femaleTarget; //女

    public String maleImg;//男显示图片链接
    public String femaleImg;//女

    /// 以下为客户端或H5补全字段

    public String userId;//用户标识
    public String target;//目标跳转链接
    public String msg;//成就显示文案
    public String img;//成就显示图片链接

    /**
     * Builds one line holding all fifteen fields in declaration order, each value in single
     * quotes. A null field prints as 'null' because StringBuilder.append(String) writes the text
     * null.
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("LoveAchievement{");
        sb.append("achieveType='").append(achieveType).append('\'');
        sb.append(", achieveName='").append(achieveName).append('\'');
        sb.append(", achieveOp='").append(achieveOp).append('\'');
        sb.append(", achieveMinValue='").append(achieveMinValue).append('\'');
        sb.append(", achieveMaxValue='").append(achieveMaxValue).append('\'');
        sb.append(", maleMsg='").append(maleMsg).append('\'');
        sb.append(", femaleMsg='").append(femaleMsg).append('\'');
        sb.append(", maleTarget='").append(maleTarget).append('\'');
        sb.append(", femaleTarget='").append(femaleTarget).append('\'');
        sb.append(", maleImg='").append(maleImg).append('\'');
        sb.append(", femaleImg='").append(femaleImg).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", target='").append(target).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", img='").append(img).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
