/*
 * Marker interface that declares no members beyond those inherited from LinkageItem.
 */
package com.miratia.client.thcommonui.api.picker.entity;

public interface LinkageThird extends LinkageItem {
}
