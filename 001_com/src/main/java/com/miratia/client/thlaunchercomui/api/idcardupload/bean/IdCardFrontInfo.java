/*
 * Serializable holder for the fields read from the front of an ID card, all kept as plain strings.
 * toString prints each field as name='value', so an unset field appears as 'null'.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload.bean;

import java.io.Serializable;

public class IdCardFrontInfo implements Serializable {

    public String userName;
    public String certNo;
    public String address;
    public String province;
    public String city;
    public String birth;
    public String nationality;
    public String sex;

    @Override
    public String toString() {
        return "IdCardInfo{" +
                "userName='" + userName + '\'' +
                ", certNo='" + certNo + '\'' +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", birth='" + birth + '\'' +
                ", nationality='" + nationality + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
