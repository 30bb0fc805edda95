/*
 * Lets a FragmentActivity pick images or videos from the system picker and returns local file
 * paths. All public entry points go through start, which adds a headless PickFragment; the
 * fragment launches an ACTION_GET_CONTENT chooser and waits in onActivityResult. Picked URIs are
 * copied into a cache subfolder on a background thread and, in crop mode, center-cropped to a
 * square JPEG. The result is posted back to the main thread and delivered through finishWithPaths
 * or finishWithError, both of which detach the fragment.
 */
package com.learn.base.uselocal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统相册/文件选择器选择图片、视频，选中的内容复制到应用缓存目录后回调本地路径
 */
public class ChoseMediaUtils {

    /**
     * Pick modes kept in PickFragment.type; only TYPE_VIDEO changes the MIME filter, and only
     * TYPE_IMAGE_CROP adds the crop step.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_IMAGE_CROP = 2;
    private static final int TYPE_VIDEO = 3;

    /**
     * 头像裁剪后的边长上限（像素）
     */
    private static final int CROP_SIZE = 600;

    /**
     * 选择图片（不裁剪），最多 maxCount 张
     */
    public static void choseImageCanNotCrop(Context context, int maxCount, ChoseImageListener listener) {
        // A maxCount above 1 enables multi-select; 0 or less reports an error without opening the
        // picker.
        start(context, TYPE_IMAGE, maxCount, listener);
    }

    /**
     * 选择一张图片并居中裁剪为正方形
     */
    public static void choseImageAndCrop(Context context, ChoseImageListener listener) {
        start(context, TYPE_IMAGE_CROP, 1, listener);
    }

    /**
     * 选择视频，最多 maxCount 个
     */
    public static void choseVideo(Context context, int maxCount, ChoseImageListener listener) {
        start(context, TYPE_VIDEO, maxCount, listener);
    }

    /**
     * 过滤掉不存在、为空或无法解码的图片
     */
    public static List<String> checkChoseImage(List<String> paths) {
        // Each path is tested with a bounds-only decode, which allocates no pixels; surviving
        // paths keep their order, and null input gives an empty list.
        List<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) continue;
            File file = new File(path);
            if (!file.isFile() || file.length() <= 0) continue;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A failed decode leaves outWidth and outHeight non-positive, so such files are
            // dropped along with missing or zero-length ones.
            if (options.outWidth > 0 && options.outHeight > 0) {
                result.add(path);
            }
        }
        return result;
    }

    /**
     * Validates the context and count, then attaches a fresh PickFragment and launches the picker
     * from it; the fields are set before the commit.
     */
    private static void start(Context context, int type, int maxCount, ChoseImageListener listener) {
        if (!(context instanceof FragmentActivity)) {
            if (listener != null) listener.onError("无法打开相册");
            return;
        }
        if (maxCount <= 0) {
            if (listener != null) listener.onError("已达到可选择的数量上限");
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // Committing after state is saved would throw, so the call returns without opening the
        // picker or calling the listener.
        if (fm.isStateSaved()) {
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.type = type;
        fragment.maxCount = maxCount;
        fragment.listener = listener;
        // commitNow attaches the fragment synchronously, so pick can call startActivityForResult
        // right away; a deferred commit would not yet have added it.
        fm.beginTransaction().add(fragment, PickFragment.TAG).commitNow();
        fragment.pick();
    }

    /**
     * 无界面 Fragment，负责启动选择器并接收结果
     */
    public static class PickFragment extends Fragment {
        static final String TAG = "ChoseMediaUtils.PickFragment";
        private static final int REQUEST_CODE = 0x5c1;

        /**
         * Launch parameters set by start; as plain fields they are not kept when the fragment is
         * recreated.
         */
        int type;
        int maxCount;
        ChoseImageListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(type == TYPE_VIDEO ? "video/*" : "image/*");
            if (maxCount > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(Intent.createChooser(intent, type == TYPE_VIDEO ? "选择视频" : "选择图片"), REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finishWithError("没有可用的相册应用");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                finishWithError("已取消选择");
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            // Multi-select results arrive in ClipData and single picks in getData, so ClipData is
            // checked first. Example: maxCount 3 with 5 items picked keeps the first 3 non-null
            // URIs.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) uris.add(uri);
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                finishWithError("未选择文件");
                return;
            }
            // The application context is taken on the main thread, so the worker never calls
            // requireContext, which throws once the fragment is detached.
            final Context appContext = requireContext().getApplicationContext();
            // Copy and crop run off the main thread. One IOException abandons the whole batch:
            // only the error message is delivered, and no paths are returned.
            new Thread(() -> {
                List<String> paths = new ArrayList<>();
                String error = null;
                try {
                    for (Uri uri : uris) {
                        File file = copyToCache(appContext, uri);
                        if (type == TYPE_IMAGE_CROP) {
                            file = cropSquare(appContext, file);
                        }
                        paths.add(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    error = "读取文件失败";
                }
                final String msg = error;
                mainHandler.post(() -> {
                    if (msg != null) {
                        finishWithError(msg);
                    } else {
                        finishWithPaths(paths);
                    }
                });
            }).start();
        }

        private void finishWithPaths(List<String> paths) {
            // The listener is read before remove clears it, so the callback still fires after the
            // fragment is detached.
            ChoseImageListener l = listener;
            remove();
            if (l != null) l.onChoseImage(paths);
        }

        private void finishWithError(String msg) {
            ChoseImageListener l = listener;
            remove();
            if (l != null) l.onError(msg);
        }

        /**
         * Clearing the listener first means a later finish call finds no listener. Removal is
         * skipped once state is saved, so the fragment then stays attached.
         */
        private void remove() {
            listener = null;
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null && listener == null) {
                // 进程重建后回调已丢失，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        /**
         * Streams the content URI into cache/chose_media and returns the new file. The extension
         * comes from the MIME type, falling back to the text after the last dot of the last path
         * segment: a segment IMG_1.png with no known MIME gives png. A leading dot, as in .png, is
         * ignored because lastIndexOf must be above 0.
         */
        private static File copyToCache(Context context, Uri uri) throws IOException {
            ContentResolver resolver = context.getContentResolver();
            String ext = null;
            String mime = resolver.getType(uri);
            if (mime != null) {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            }
            if (TextUtils.isEmpty(ext)) {
                String last = uri.getLastPathSegment();
                if (last != null && last.lastIndexOf('.') > 0) {
                    ext = last.substring(last.lastIndexOf('.') + 1);
                }
            }
            File dir = new File(context.getCacheDir(), "chose_media");
            if (!dir.exists()) dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + (TextUtils.isEmpty(ext) ? "" : "." + ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("cannot open " + uri);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            return out;
        }

        /**
         * Decodes src with power-of-two subsampling, center-crops it to a square on the shorter
         * side, scales that down to CROP_SIZE if larger, and writes a quality-90 JPEG next to src
         * before deleting src.
         */
        private static File cropSquare(Context context, File src) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image");
            }
            int sample = 1;
            // The sample doubles while halving again would keep the short side at or above
            // CROP_SIZE. Example: for 4000x3000, 3000/2=1500 and 3000/4=750 pass but 3000/8=375
            // stops, so the sample is 4 and the decoded short side is about 750.
            while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= CROP_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("decode failed");
            }
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The offsets center the square: for 1000x750 the size is 750, and the crop starts at
            // x 125, y 0.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            if (size > CROP_SIZE) {
                Bitmap scaled = Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true);
                // createScaledBitmap can return the same instance when no scaling is needed, so
                // the source is recycled only when a new bitmap was made.
                if (scaled != square) square.recycle();
                square = scaled;
            }
            File out = new File(src.getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // createBitmap may likewise return the decoded bitmap itself, hence the identity check
            // before recycling.
            if (square != bitmap) bitmap.recycle();
            square.recycle();
            src.delete();
            return out;
        }
    }
}
