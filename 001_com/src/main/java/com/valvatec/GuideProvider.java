/*
 * Checks whether onboarding guide content is bundled and which kind it is. For each name in
 * picNames, in order, it probes first for an asset called name + ".json" and then for a drawable
 * of that name in resPkg. isGuideImageExist gives a yes/no answer, and getGuideType reports
 * animation or picture. Both stop at the first name that matches.
 */
package com.valvatec;

import android.content.Context;

import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.ResUtils;

public class GuideProvider {

    public String[] picNames = { "guide_page_1", "guide_page_2", "guide_page_3"};
    public String resPkg = "com.miratia.client.launcher.ui";

    /**
     * Last detected type. It is kept between calls and starts at 0, which matches neither
     * GUIDETYPE constant.
     */
    private int guideType;
    private static GuideProvider instance;

    public static final int GUIDETYPE_PIC = 1;
    public static final int GUIDETYPE_ANI = 2;

    /**
     * Lazily creates the shared instance. The null check is repeated inside the lock so that a
     * thread which waited on the lock reuses the instance another thread just created.
     */
    public static GuideProvider getInstance() {
        if (instance == null) {
            synchronized (GuideProvider.class) {
                if (instance == null) {
                    instance = new GuideProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否存在引导图
     */
    public boolean isGuideImageExist(Context mContext) {
        boolean isExist = false;

        // Returns false only when no name has either a .json asset or a drawable.
        for (int i = 0; i < picNames.length; i++) {

            if (FileUtils.isAssetsFileExits(mContext, "", picNames[i] + ".json")) {
                isExist = true;
                break;
            }

            if (ResUtils.getResIdByName(mContext, picNames[i], "drawable", resPkg) > 0) {
                isExist = true;
                break;
            }

        }

        return isExist;
    }

    public int getGuideType (Context mContext) {

        // For each name, a .json asset wins over a drawable of the same name. If nothing is found,
        // guideType keeps its earlier value, which is 0 on the first call.
        for (int i = 0; i < picNames.length; i++) {

            if (FileUtils.isAssetsFileExits(mContext, "", picNames[i] + ".json")) {
                guideType = GUIDETYPE_ANI;
                break;
            }

            if (ResUtils.getResIdByName(mContext, picNames[i], "drawable", resPkg) > 0) {
                guideType = GUIDETYPE_PIC;
                break;
            }

        }

        return guideType;
    }

}
