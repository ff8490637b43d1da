package com.miratia.client.thutils.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.miratia.client.thutils.api.log.THLog;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers: decoding, blurring, rounding, capturing views and saving to the gallery.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    private static final String GALLERY_DIR = "miratia";

    private static BitmapUtils instance;

    /**
     * A local or uploaded image with its pixel size.
     */
    public static class Image {
        public String imagePath;
        public Float width;
        public Float height;
    }

    public static BitmapUtils getInstance() {
        if (instance == null) {
            synchronized (BitmapUtils.class) {
                if (instance == null) {
                    instance = new BitmapUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The whole page of the web view, not only the visible part, drawn into one bitmap. null
     * when the web view has no size yet.
     */
    public Bitmap getLognSnapshotFromX5(WebView webView) {
        if (webView == null) {
            return null;
        }
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * webView.getScale());
        if (height < webView.getHeight()) {
            height = webView.getHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            THLog.error(TAG, "getLognSnapshotFromX5: " + e.toString());
            return null;
        }
    }

    /**
     * Decodes Base64 image data (e.g. a captcha); inSampleSize shrinks it by that factor. null
     * when the data is empty or not an image.
     */
    public static Bitmap decodeImg(String base64Data, int inSampleSize) {
        if (StringUtils.isEmpty(base64Data)) {
            return null;
        }
        try {
            String data = base64Data;
            int comma = data.indexOf("base64,");
            if (comma >= 0) {
                data = data.substring(comma + "base64,".length());
            }
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, inSampleSize);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IllegalArgumentException e) {
            THLog.error(TAG, "decodeImg: " + e.toString());
            return null;
        }
    }

    /**
     * The size of the image at imagePath, read without decoding its pixels.
     */
    public static Image getImageWithSize(String imagePath) {
        Image image = new Image();
        image.imagePath = imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            image.width = (float) options.outWidth;
            image.height = (float) options.outHeight;
        }
        return image;
    }

    /**
     * Blurs the bitmap with three passes of a box blur of the given radius (close to a gaussian
     * blur). With canReuseInBitmap the source pixels are overwritten, otherwise a copy is
     * blurred. null for a null bitmap or a radius below 1.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null || radius < 1) {
            return null;
        }
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box blur along rows (horizontal) or columns, from src into dst.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.min(Math.max(i, 0), length - 1);
                int pixel = src[offset(line, index, w, horizontal)];
                a += (pixel >>> 24);
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[offset(line, i, w, horizontal)] = ((int) (a / count) << 24) | ((int) (r / count) << 16)
                        | ((int) (g / count) << 8) | (int) (b / count);
                int outIndex = Math.min(Math.max(i - radius, 0), length - 1);
                int inIndex = Math.min(i + radius + 1, length - 1);
                int out = src[offset(line, outIndex, w, horizontal)];
                int in = src[offset(line, inIndex, w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int offset(int line, int index, int w, boolean horizontal) {
        return horizontal ? line * w + index : index * w + line;
    }

    /**
     * The bitmap with its corners rounded by roundPx pixels; the source is left as it is.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundPx) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), roundPx, roundPx, paint);
        return output;
    }

    /**
     * The view as it is drawn now, at its laid-out size. null for a view that has no size.
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into the public pictures folder and tells the media scanner.
     * False when there is no bitmap, no external storage or the write fails.
     */
    public static boolean saveBitmap2Gallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            THLog.error(TAG, "saveBitmap2Gallery: " + e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Downloads the image at imageUrl (http(s) or a Base64 data URL) off the main thread, saves
     * it with saveBitmap2Gallery and toasts the result.
     */
    public static void saveImage2Gallery(final Activity activity, final String imageUrl) {
        if (activity == null || StringUtils.isEmpty(imageUrl)) {
            ToastUtil.showMsg(R.string.save_image_fail);
            return;
        }
        final Context context = activity.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = imageUrl.startsWith("data:") ? decodeImg(imageUrl, 1) : download(imageUrl);
                final boolean success = saveBitmap2Gallery(context, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMsg(success ? R.string.save_image_success : R.string.save_image_fail);
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            THLog.error(TAG, "download: " + e.toString());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
