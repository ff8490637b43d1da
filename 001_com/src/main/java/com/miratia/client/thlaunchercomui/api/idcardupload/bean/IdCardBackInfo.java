/*
 * Serializable holder for the validity period read from the back of an ID card, with both dates
 * kept as strings.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload.bean;

import java.io.Serializable;

public class IdCardBackInfo implements Serializable{

    public String startDate;
    public String endDate;

    @Override
    public String toString() {
        return "IdCardInfo{" +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
