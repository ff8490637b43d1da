package com.miratia.client.thpush.api;

public final class R {
  public static final class color {
    public static final int black_text_gray = 0x4e020000;
  }
  public static final class string {
    public static final int bind_notification_count = 0x4e030000;
  }
}
