/*
 * Serializable album record with an id, a status, an owner id, text, timestamps and its Picture
 * list.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Album模型
 */
public class Album implements Serializable {

    public Integer albumId;

    public Date createTime;

    public Integer status;

    public String userId;

    public String content;

    public Date modifyTime;

    /**
     * Nothing here creates the list, so it is null until assigned.
     */
    public List<Picture> pictures;
}
