/*
 * Fetches an image from a URL and saves it to the device gallery, reporting the outcome with a
 * toast and an optional callback. All state is static, so each call overwrites the context, URL,
 * bitmap, message and listener of the previous one. After storage permission is granted, a new
 * thread downloads and decodes the image and calls saveBitmap. saveBitmap writes a file and
 * triggers a media scan below Android Q, or inserts a MediaStore entry from Q on. The thread then
 * posts to messageHandler, which shows the toast and calls onResult.
 */
package com.dorlalio.kfpt.http;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.learn.base.permission.PermissionsUtil;
import com.dorlalio.kfpt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImg {

    private static final String TAG = "PictureActivity";

    /**
     * These static fields carry one request from donwloadImg, through the worker thread, to the
     * handler.
     */
    private static Context context;
    private static Bitmap mBitmap;
    private static String mSaveMessage = "失败";
    private static String filePath;

    private static OnDownloadListener mOnDownloadListener;

    /**
     * Storage permission is requested on every Android version, and context must be a
     * FragmentActivity for the cast.
     */
    public static void donwloadImg(Context context, String filePath) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePath;

        PermissionsUtil.getInstance().requestStoragePerm((FragmentActivity) context, "", new PermissionsUtil.BaseRequestCallback() {
            @Override
            public void onCallBack() {
                new Thread(saveFileRunnable).start();
            }
        });
    }

    /**
     * This overload sets the listener before delegating; the two-argument form leaves in place any
     * listener stored earlier.
     */
    public static void donwloadImg(Context context, String filePath, OnDownloadListener onDownloadListener) {
        DonwloadSaveImg.mOnDownloadListener = onDownloadListener;
        donwloadImg(context, filePath);
    }

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            try {
                // With an empty URL, nothing is fetched and the bitmap left from the previous call
                // is saved; if there is none, saveBitmap returns false.
                if (!TextUtils.isEmpty(filePath)) {
                    //网络加载图片
                    URL netFile = new URL(filePath);
                    InputStream is = netFile.openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                if (!saveBitmap(context, mBitmap)) {
                    // A false result is turned into an exception so that one catch handles every
                    // failure and sets what to 2.
                    throw new IOException();
                }
                mSaveMessage = "图片保存成功！";
                message.what = 1;
            } catch (Exception e) {
                message.what = 2;
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            messageHandler.sendMessage(message);
        }
    };

    /**
     * The handler is built when the class is initialised, so it runs on that thread's looper;
     * onResult gets true only when what is 1.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onResult(msg.what == 1);
            }
        }
    };

    /**
     * A null bitmap returns false at once, before any file or MediaStore row is created.
     */
    public static boolean saveBitmap(Context context, Bitmap bmp) {
        if (bmp == null) return false;
        boolean isSaveSuccess = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //Android 10一下使用下面
            isSaveSuccess = saveImageToGallery(context, bmp);
        } else { //Android 10，使用Media API保存图片
            isSaveSuccess = saveImageToGalleryQ(context, bmp);
        }
        return isSaveSuccess;
    }

    private static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String folderName = getBitmapFileDir();
        File folder = new File(folderName);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // A random UUID name keeps repeated saves from overwriting each other.
        String fileName = UUID.randomUUID().toString() + ".png";
        File file = new File(folder, fileName);
        FileOutputStream fos = null;
        boolean compress;
        try {
            fos = new FileOutputStream(file);
            compress = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            // The broadcast asks the media scanner to index the new file so that it shows in the
            // gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // An IOException returns false; otherwise the result is whatever compress reported.
        if (compress) {
            return true;
        }
        return false;
    }

    /**
     * Android Q 使用媒体库存储图片文件，插入媒体库然后更新其状态
     *
     * @param context 上下文
     * @param bmp     需要保存的图片对应的bitmap对象
     * @return
     */
    private static boolean saveImageToGalleryQ(Context context, Bitmap bmp) {
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = UUID.randomUUID().toString() + ".png";
        ContentValues values = new ContentValues();
        // RELATIVE_PATH comes from getBitmapFileDir, which from Q on returns the Pictures folder
        // plus the app name.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, getBitmapFileDir());// 相对路径
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // MediaStore dates are in seconds, so milliseconds are divided by 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTimeMillis / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTimeMillis / 1000);
        // The expiry is DAY_IN_MILLIS (86,400,000 ms) later, so the pending entry expires 86,400
        // seconds after it was added if it is never completed.
        values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (currentTimeMillis + DateUtils.DAY_IN_MILLIS) / 1000);
        // IS_PENDING 1 keeps the entry hidden from other apps while the bytes are written.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // 需要将状态码为写 1
            boolean saveState;
            // try-with-resources closes the stream before the entry is published.
            try (OutputStream os = resolver.openOutputStream(insertUri)) {
                saveState = bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            if (!saveState) {
                return false;
            }
            // 需要将状态码改为 0
            values.clear();
            // Clearing IS_PENDING and nulling DATE_EXPIRES publishes the image and cancels the
            // expiry.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES);
            resolver.update(insertUri, values, null, null);
            return true;
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // R以上的版本报错会产生一条数据，删除它
                // On Android R and later, the inserted row is deleted so that a failed save leaves
                // no entry behind.
                resolver.delete(insertUri, null);
            }
            return false;
        }
    }

    public interface OnDownloadListener {
        void onResult(boolean isSuccess);
    }

    /**
     *获取下载的地址
     */
    public static String getBitmapFileDir(){

        // This reads the static context rather than a parameter, so donwloadImg must have set it
        // before saveBitmap runs.
        String appname = context.getString(R.string.appname);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return  Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appname;
        }else {
            return Environment.DIRECTORY_PICTURES+File.separator+appname;
        }
    }
}
