/*
 * Top level of a linkage picker, exposing its second-level children.
 */
package com.miratia.client.thcommonui.api.picker.entity;

import java.util.List;

/**
 * Description 一级联动 Item
 */
public interface LinkageFirst<Snd> extends LinkageItem {

    List<Snd> getSeconds();
}
