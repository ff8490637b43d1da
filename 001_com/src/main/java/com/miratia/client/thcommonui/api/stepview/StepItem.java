package com.miratia.client.thcommonui.api.stepview;

/**
 * One step of a StepView: title and subtitle, their colours (-1 for the default colour) and the
 * drawable resource of the step's node.
 */
public class StepItem {

    private String title;
    private String subTitle;
    private int titleColor = -1;
    private int subTitleColor = -1;
    private int drawable;

    public StepItem(String title, String subTitle, int drawable) {
        this.title = title;
        this.subTitle = subTitle;
        this.drawable = drawable;
    }

    public StepItem(String title, String subTitle, int titleColor, int subTitleColor, int drawable) {
        this.title = title;
        this.subTitle = subTitle;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public int getDrawable() {
        return drawable;
    }
}
