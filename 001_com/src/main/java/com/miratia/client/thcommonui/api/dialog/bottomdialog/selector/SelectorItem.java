/*
 * One node of a selector tree: the shown value, an optional id, and the items of the next level.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import java.util.List;

public class SelectorItem {
  public String id;
  public String value;
  public List<SelectorItem> children;

  public SelectorItem() {
  }

  public SelectorItem(String value) {
    this.value = value;
  }
}
