/*
 * Serializable picture entry linked to an album by albumId, with float dimensions and two image
 * URLs.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;

/**
 * 相册Picture
 */
public class Picture implements Serializable {

    public Integer picId;

    public Integer albumId;

    public Float height;

    public Float width;

    public String bigPicUrl;

    public String smallPicUrl;
}
