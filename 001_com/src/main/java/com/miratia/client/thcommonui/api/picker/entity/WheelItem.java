/*
 * Minimal serializable contract for anything shown in a picker wheel: a displayable name.
 */
package com.miratia.client.thcommonui.api.picker.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {

    String getName();
}
