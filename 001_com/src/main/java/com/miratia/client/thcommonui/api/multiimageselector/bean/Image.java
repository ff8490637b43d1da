/*
 * Describes one image by path, name and added time, and makes two images equal when their paths
 * match ignoring case. equals and hashCode fold case the same way, so lists and sets of images
 * treat "IMG.jpg" and "img.JPG" as one entry.
 */
package com.miratia.client.thcommonui.api.multiimageselector.bean;

/**
 * 封装的图片类
 */
public class Image {

    /**
     * 图片路径
     */
    public String path;
    /**
     * 图片名称
     */
    public String name;
    /**
     * 图片添加的时间
     */
    public long time;

    public Image(String path, String name, long time){
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        try {
            Image other = (Image) o;
            if(other == null){
                return super.equals(o);
            }
            // A null argument, or an argument that is not an Image and so throws a caught
            // ClassCastException, falls through to the identity check in Object.equals.
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Case folding keeps the hash consistent with equals. For example, "Ab" and "aB" both
            // give 31*97+98.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
