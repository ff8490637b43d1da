/*
 * Plain serializable record of one pop-up layer, with public fields and no accessors.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

/**
 * 弹层信息
 */
public class LayerInfo implements Serializable
{
    public Integer event_id;
    public Integer envelopeId;
    public String url;
    public String title;
    public String receiveTitle;
}
