/*
 * Plain serializable record of one envelope gift with public fields and no accessors; every boxed
 * field starts as null.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;
import java.util.Date;

/**
 * 红包信息
 */
public class EnvelopeInfo implements Serializable
{
    public Integer envelopeId;
    public Integer th_user_id;
    public String  mobile;//被赠送用户的mobile
    public Double  amount;//赠送金额
    public Integer status;//领取状态
    public Date    create_time;//发放时间
    public Integer event_id;//赠送类型
}
