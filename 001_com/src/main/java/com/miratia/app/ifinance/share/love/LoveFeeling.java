/*
 * Plain serializable record of one mood choice, with public fields and no accessors.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

public class LoveFeeling implements Serializable
{
    public Integer columnNo;
    public String moodFigure;
    public Integer moodType;
    public String name;
}
