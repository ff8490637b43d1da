/*
 * Middle linkage level, exposing the third-level children beneath it.
 */
package com.miratia.client.thcommonui.api.picker.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {

    List<Trd> getThirds();
}
