/*
 * Reply carrying a list of layer infos in one public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LayerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName QueryLayerResp
 */
public class QueryLayerResp extends Response implements Serializable {
    public List<LayerInfo> layerInfos;
}
