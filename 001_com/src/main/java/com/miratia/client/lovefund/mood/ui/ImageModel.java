/*
 * Holds one carousel item, either a mood entry with a name, a mood type and a figure string, or a
 * border placeholder made with the boolean constructor, whose other fields keep their defaults.
 * Because it is Serializable, it can be passed in an Intent or a Bundle.
 */
package com.miratia.client.lovefund.mood.ui;

import java.io.Serializable;

public class ImageModel implements Serializable{

    private String name;
    private int moodType;
    private String moodFigure = "";



    public boolean isBorder = false;

    /**
     * Only isBorder is set here; name stays null and moodType stays zero.
     */
    public ImageModel(boolean isBorder){
        this.isBorder = isBorder;
    }

    public ImageModel(String name, int moodType, String moodFigure) {
        this.name = name;
        this.moodType = moodType;
        this.moodFigure = moodFigure;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMoodType() {
        return moodType;
    }

    public void setMoodType(int moodType) {
        this.moodType = moodType;
    }

    public String getMoodFigure() {
        return moodFigure;
    }

    public void setMoodFigure(String moodFigure) {
        this.moodFigure = moodFigure;
    }
}
