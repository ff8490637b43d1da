/*
 * A static run(Context) hook whose body is empty.
 */
package com.alipay.android.phone.client.launcher;

import android.content.Context;

public class   ProcessStarter {

  public static void run(Context context) {
    }   
}
