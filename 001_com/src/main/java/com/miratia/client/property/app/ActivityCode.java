/*
 * Plain int constants numbered 1 to 4, with REQUEST_HISTORY taking the value 4; nothing else lives
 * here.
 */
package com.miratia.client.property.app;

public class ActivityCode
{
    public static final int CODE_1 = 1;
    
    public static final int CODE_2 = 2;
    
    public static final int CODE_3 = 3;
    
    public static final int REQUEST_HISTORY = 4;
}
