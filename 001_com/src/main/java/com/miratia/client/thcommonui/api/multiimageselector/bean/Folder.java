/*
 * Holds a folder's load path, cover image, name and image list, and treats two folders as equal
 * when their paths match ignoring case. The equals and hashCode overrides both fold case, so
 * folders work as keys in hashed collections.
 */
package com.miratia.client.thcommonui.api.multiimageselector.bean;

import java.util.List;

/**
 * 文件夹信息
 */
public class Folder {

    /**
     * 加载图片的路径
     */
    public String path;

    /**
     * 封面图片
     */
    public Image cover;

    /**
     * 文件夹名
     */
    public String name;

    /**
     * 文件夹中的图片
     */
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        try {
            Folder other = (Folder) o;
            if(other == null){
                return super.equals(o);
            }
            // Paths are compared ignoring case. A non-Folder argument throws ClassCastException,
            // which is caught so the method falls back to identity comparison.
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
            // Mapping each character through upper then lower case gives "A" and "a" the same
            // code, 97, matching equalsIgnoreCase in equals.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
