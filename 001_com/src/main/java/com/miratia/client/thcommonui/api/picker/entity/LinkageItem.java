/*
 * Package-private base for linkage items, adding an identifier to the displayable name.
 */
package com.miratia.client.thcommonui.api.picker.entity;

interface LinkageItem extends WheelItem {
    Object getId();
}
