/*
 * Holds one place: its group key (index), Chinese and English names, a code and a numeric group
 * id. Equality and hashing use only chinese, english and code, so items with equal names and code
 * are equal even if their index or group differs.
 */
package com.miratia.client.userlogin.locationSelect.bean;

import java.io.Serializable;

public class LocationItem implements Serializable{
    /**
     * isChina compares by value against this item, so any item with these names and code "156"
     * counts, whatever its index.
     */
    public static LocationItem CHINA=new LocationItem("Z","中国","China","156");
    /**
     * LocationAdapter.getSelectedItem returns this when nothing is selected; all its strings are
     * empty, not null.
     */
    public static LocationItem DEFAULT=new LocationItem("","","","");
    private String index;
    private String chinese;
    private String english;
    public String code;

    private int groupId;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LocationItem(String index, String chinese, String english, String code) {
        this.index = index;
        this.chinese = chinese;
        this.english = english;
        this.code = code;
    }
    /**
     * Leaves index and both names null, so such an item equals only items that also have null
     * names and the same code.
     */
    public LocationItem(String code) {
         this.code = code;
    }


    public static boolean isChina(LocationItem item){
        return CHINA.equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationItem that = (LocationItem) o;

        // Each comparison handles null on either side, so two null names count as equal.
        if (chinese != null ? !chinese.equals(that.chinese) : that.chinese != null) return false;
        if (english != null ? !english.equals(that.english) : that.english != null) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items always give equal hash codes in
        // HashMap keys.
        int result = chinese != null ? chinese.hashCode() : 0;
        result = 31 * result + (english != null ? english.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }
}
