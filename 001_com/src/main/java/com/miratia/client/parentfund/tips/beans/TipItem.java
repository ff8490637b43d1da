/*
 * Plain data holder for one tip's image, text, label and date.
 */
package com.miratia.client.parentfund.tips.beans;

public class TipItem {

    public String imageUrl;

    public String summary;

    public String typeName;

    public String title;

    public String timeStamp;

}
