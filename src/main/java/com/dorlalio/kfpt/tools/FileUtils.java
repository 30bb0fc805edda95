/*
 * Static file helpers: copy one asset to a filesystem path, delete a file if it exists, and append
 * a line of UTF-8 text to a file. Each helper opens and closes its own streams. Only the copy
 * reports failure, by returning false.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 文件工具类
 */
public class FileUtils {


    /**
     * 从assets目录中复制单个文件到指定路径，目标文件已存在时先删除
     *
     * @param context  Context
     * @param filePath String assets中的文件路径
     * @param newPath  String 复制后路径
     */
    public static boolean copyAssentsFileToSdcard(Context context, String filePath, String newPath) {
        // A null context or an empty path returns false without touching the disk.
        if (null == context || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(newPath)) {
            return false;
        }
        File file = new File(newPath);
        if (file.exists()) {
            // The result of delete is not checked. A FileOutputStream opened without append
            // truncates any leftover file anyway.
            file.delete();
        }

        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open(filePath);
            OutputStream os = new FileOutputStream(newPath);
            // The asset is copied in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.flush();
            os.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除文件
     */
    public static void deleteFile(String filePath) { // 判断文件是否存在
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void writeToFile(String path, String content) {
        File file = new File(path);
        FileOutputStream fis = null;
        OutputStreamWriter osw = null;
        // Any exception during create or write is swallowed, so the caller gets no signal that the
        // line was lost.
        try {
            // A new file is written from the start, while an existing one is opened in append
            // mode. Each call therefore adds exactly one line ending in CRLF.
            if (!file.exists()) {
                file.createNewFile();
                fis = new FileOutputStream(file);
            } else {
                fis = new FileOutputStream(file, true);
            }
            osw = new OutputStreamWriter(fis, "utf-8");
            osw.write(content);
            osw.write("\r\n");
        } catch (Exception e) {
        } finally {
            try {
                if (osw != null) {
                    osw.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
