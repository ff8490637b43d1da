/*
 * Keeps small per-app caches as files in the external cache directory: two fund search histories
 * stored as "@"-separated text, and a per-phone-number avatar URL list stored as JSON. It also
 * builds a fixed photo Uri and writes byte buffers to new timestamped files. Each save method
 * rewrites its whole file, and each read method returns an empty list or empty string when storage
 * is not writable or the file is absent. Read and write errors are logged or printed rather than
 * thrown, so callers get empty results instead of exceptions.
 */
package com.miratia.client.thutils.api.cache;

import android.content.Context;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.google.gson.reflect.TypeToken;
import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.R;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.cache.cacheBeans.UserInfoCacheBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 缓存类
 */
public class CacheUtils {
    /**
     * Each name starts with a separator so that appending it to the cache directory's string form
     * gives a file path inside that directory.
     */
    private final static String PATH_SEARTH_HISTORYPUBLIC = File.separator + "searchhistorypublic";
    private final static String PATH_SEARTH_HISTORYPRIVATE = File.separator + "searchhistoryprivate";
    private final static String PATH_USERAVATAR_CAHE = File.separator + "useravartcache";
    /**
     * Methods compare only against the public code "0"; any other type, null included, selects the
     * private history file.
     */
    public final static String FUNDSEARCH_TYPE_PUBLIC = "0"; //公募基金
    public final static String FUNDSEARCH_TYPE_PRIVATE = "1"; //私募基金

    private static CacheUtils Instance = null;
    /**
     * Builds the shared instance on first use; callers share the same photo Uri and helper
     * methods.
     */
    public static CacheUtils getInstance() {
        if (Instance == null) {
            synchronized (CacheUtils.class){
                Instance = new CacheUtils();
            }
        }
        return Instance;
    }

    /***图片拍照存储Uri*****/
    private Uri mPhotoUri;

    /**
     * Points the photo Uri at a fixed image_avatar.png in the app's external cache directory; if
     * any exception occurs here, the Uri stays null and getPhotoUri returns null.
     */
    public CacheUtils() {
        try {
            //初始化拍照和裁剪的地址
            Context appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            File mFile = new File(appContext.getExternalCacheDir(), "image_avatar.png");
            mPhotoUri = Uri.fromFile(mFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存路径
     */
    public String getCachePath(Context mContext) {
        // Returns "" in three cases: storage not writable (a toast is also shown), a null context,
        // or a null external cache directory.
        if(!FileUtils.isExternalStorageWritable()){
            ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.cant_get_extranal_storage));
            return "";
        }else{
            return mContext == null ? "" : mContext.getExternalCacheDir() == null ? "" : mContext.getExternalCacheDir().getAbsolutePath();
        }
    }

    /**
     * 获取头像图片的uri
     */
    public Uri getPhotoUri() {
        return mPhotoUri;
    }

    /****************基金搜索历史************************/

    /**
     * 保存基金搜索历史
     */
    public void saveSearchHistory(final Context mContext, List<String> list, String type) {
        // Returns quietly without a toast, unlike getCachePath, so a failed save gives no sign to
        // the user.
        if(!FileUtils.isExternalStorageWritable()){
            return;
        }

        // An empty or missing list returns before the file is touched, so the old history stays on
        // disk; clearSearchHistory is the way to empty it.
        if (ListUtils.isEmpty(list))
            return;

        File file = null;
        if(FUNDSEARCH_TYPE_PUBLIC.equals(type)){
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPUBLIC);
        }else{
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPRIVATE);
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Every item is followed by "@", for example ["abc", "x@y"] becomes "abc@xy@", which
        // getSearchHistory splits back into ["abc", "xy"].
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            // "@" 为分隔符，需从条目中去掉
            if (item.contains("@"))
                item = item.replace("@", "");
            result.append(item).append("@");

        }

        FileOutputStream out = null;
        try {
            // Opened without append, so the file is replaced by the new list rather than extended.
            out = new FileOutputStream(file.getAbsolutePath());
            out.write(result.toString().getBytes());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CacheUtils", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 取得基金搜索历史
     */
    public List<String> getSearchHistory(final Context mContext, String type) {
        // Reads the same file that saveSearchHistory picks for the type, and returns a new mutable
        // list that callers may change.
        List<String> list = new ArrayList<>();
       if(!FileUtils.isExternalStorageWritable()){
           return list;
       }
        File file = null;
        if(FUNDSEARCH_TYPE_PUBLIC.equals(type)){
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPUBLIC);
        }else{
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPRIVATE);
        }
        if (!file.exists())
            return list;

        StringBuilder result = new StringBuilder();
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(file.getAbsolutePath());
            reader = new BufferedReader(new InputStreamReader(is));
            // Lines are joined without line breaks; the writer emits none, so the text reads back
            // as one "@"-separated run.
            while (reader.ready()) {
                result.append(reader.readLine());
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CacheUtils", e.toString());
        } finally {
            try {
                if (reader != null)
                    reader.close();

                if (is != null)
                    is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String temp = result.toString();
        if (!StringUtils.isEmpty(temp)) {
            // String.split drops trailing empty strings, so the final "@" adds no empty entry:
            // "a@b@" gives ["a", "b"].
            list.addAll(Arrays.asList(temp.split("@")));
        }

        return list;
    }

    /**
     * 清空基金搜索历史纪录
     */
    public void clearSearchHistory(final Context mContext, String type) {
        if(!FileUtils.isExternalStorageWritable()){
            return;
        }

        File file = null;
        if(FUNDSEARCH_TYPE_PUBLIC.equals(type)){
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPUBLIC);
        }else{
            file = new File(mContext.getExternalCacheDir() + PATH_SEARTH_HISTORYPRIVATE);
        }

        // Deleting the file makes a later getSearchHistory return an empty list through its
        // file-exists check.
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /***************************用户头像缓存***************************/

    /**
     * 保存用户头像缓存
     *
     * @param userPhone 用户手机号
     * @param url       用户头像URL
     */
    public void saveUserAvartCache(final Context mContext, String userPhone, String url) {
        UserInfoCacheBean bean = new UserInfoCacheBean();
        bean.setUserPhone(userPhone);
        bean.setAvatarUrl(url);

        // Reads the current JSON list first, then replaces the entry for this phone number so each
        // number keeps one URL.
        List<UserInfoCacheBean> caches = getUserAvatarCaches(mContext);
        if (ListUtils.isEmpty(caches))
            caches.add(bean);
        else {
            for (int i = 0; i < caches.size(); i++) {
                if (userPhone.equals(caches.get(i).getUserPhone())) {
                    caches.remove(i);
                }
            }
            // The new or updated entry always goes to the end of the list.
            caches.add(bean);
        }

        String result = GsonUtils.toJson(caches);

        // The whole list is serialized again and written over the file, so this file holds the
        // full avatar cache each time.
        File file = new File(mContext.getExternalCacheDir() + PATH_USERAVATAR_CAHE);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file.getAbsolutePath());
            out.write(result.toString().getBytes());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CacheUtils", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 获取缓存中的用户头像URL
     */
    public String getUserAvatarUrlFromCache(final Context mContext, String userPhone) {
        // Returns "" for an empty phone number, for no cached list, or for a number with no entry.
        if (StringUtils.isEmpty(userPhone)) {
            return "";
        }

        List<UserInfoCacheBean> caches = getUserAvatarCaches(mContext);
        if (!ListUtils.isEmpty(caches)) {
            // The first entry whose phone number matches wins.
            for (int i = 0; i < caches.size(); i++) {
                UserInfoCacheBean bean = caches.get(i);
                if (userPhone.equals(bean.getUserPhone())) {
                    return bean.getAvatarUrl();
                }
            }

            return "";
        }

        return "";
    }


    private List<UserInfoCacheBean> getUserAvatarCaches(final Context mContext) {
        List<UserInfoCacheBean> list = new ArrayList<>();

        // Shares its storage check and read loop with getSearchHistory, and returns an empty list
        // on any failure so callers can add to it.
        if(!FileUtils.isExternalStorageWritable()){
            return list;
        }

        File file = new File(mContext.getExternalCacheDir() + PATH_USERAVATAR_CAHE);
        if (!file.exists())
            return list;

        StringBuilder result = new StringBuilder();
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(file.getAbsolutePath());
            reader = new BufferedReader(new InputStreamReader(is));
            while (reader.ready()) {
                result.append(reader.readLine());
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CacheUtils", e.toString());
        } finally {
            try {
                if (reader != null)
                    reader.close();

                if (is != null)
                    is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String temp = result.toString();
        if (!StringUtils.isEmpty(temp)) {
            // Gson needs the TypeToken to rebuild a list of beans instead of generic maps.
            list = (List<UserInfoCacheBean>) GsonUtils.fromJson(temp, new TypeToken<List<UserInfoCacheBean>>() {
            }.getType());

            // A null parse result becomes an empty list, keeping the non-null return that
            // saveUserAvartCache depends on.
            if (list == null) {
                list = new ArrayList<>();
            }
        }

        return list;

    }

    /***
     * 清空用户头像缓存
     */
    public void clearUSerAvatarCache(final Context mContext) {
        if(!FileUtils.isExternalStorageWritable()){
            return;
        }

        File file = new File(mContext.getExternalCacheDir() + PATH_USERAVATAR_CAHE);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /***************************文件缓存***************************/
    public static final int FILETYPE_IMG = 1;
    /**
     * Accepted values for createCacheFile's filetype; any other value gives a file name with no
     * extension.
     */
    public static final int FILETYPE_MP3 = 2;


    /**
     * 将输出流内容写入缓存文件
     * @param out
     */
    public File createCacheFile(ByteArrayOutputStream out,int filetype) {
        // Unlike the other writers, this one shows a toast and returns null when storage is not
        // writable.
        if (!FileUtils.isExternalStorageWritable()) {
            ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.cant_get_extranal_storage));
            return null;
        }

        File file = null;
        StringBuilder builder = new StringBuilder();
        builder.append(LauncherApplicationAgent.getInstance().getApplicationContext().getExternalCacheDir());
        builder.append(File.separator);
        // The name is the current time in milliseconds plus the extension, for example
        // "<cacheDir>/<millis>.mp3" for filetype 2, so two calls in the same millisecond resolve
        // to the same path.
        builder.append(System.currentTimeMillis());
        if(filetype == FILETYPE_IMG)
            builder.append(".jpg");
        else if(filetype == FILETYPE_MP3)
            builder.append(".mp3");

        file = new File(builder.toString());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // If this write fails, null is returned instead of the File.
            out.writeTo(fos);
        } catch (FileNotFoundException e) {
            // A file that could not be opened is left as is; only an IOException during the write
            // deletes the partly written file.
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            file = null;
        } finally {
            try {
                if (fos != null) fos.close();
                // The caller's stream is closed here as well, so this method takes ownership of
                // it.
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }
}
