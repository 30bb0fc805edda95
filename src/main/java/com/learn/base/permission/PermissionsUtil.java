/*
 * Lazily created singleton that filters the requested permissions, dropping the storage ones on
 * Android 11 and later, and hands the rest to PermissionX. The callback runs only when every
 * remaining permission is granted, or at once if none remain. A denial shows a toast and never
 * calls the callback, so callers get no signal for it and must not wait on one.
 */
package com.learn.base.permission;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请（PermissionX），全部授予后回调 onCallBack
 */
public class PermissionsUtil {

    /**
     * volatile, so the double-checked lock in getInstance cannot hand another thread a partly
     * built instance.
     */
    private static volatile PermissionsUtil instance;

    private PermissionsUtil() {
    }

    public static PermissionsUtil getInstance() {
        if (instance == null) {
            synchronized (PermissionsUtil.class) {
                if (instance == null) {
                    instance = new PermissionsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 读写存储；Android 11 起应用只用私有目录与媒体库，不再申请
     */
    public void requestStoragePerm(FragmentActivity activity, String explain, BaseRequestCallback callback) {
        requestPerms(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, explain, callback);
    }

    public void requestRecordAudioPerm(FragmentActivity activity, String explain, BaseRequestCallback callback) {
        requestPerms(activity, new String[]{Manifest.permission.RECORD_AUDIO}, explain, callback);
    }

    public void requestCalendarPerm(FragmentActivity activity, String explain, BaseRequestCallback callback) {
        requestPerms(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, explain, callback);
    }

    public void requestPerms(FragmentActivity activity, String[] perms, String explain, BaseRequestCallback callback) {
        // A null or finishing activity returns without calling the callback, so the caller's
        // action does not run.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String perm : Arrays.asList(perms)) {
            // On API 30 and later both storage permissions are skipped; requestStoragePerm there
            // leaves an empty list and runs the callback directly, with no prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm))) {
                continue;
            }
            list.add(perm);
        }
        if (list.isEmpty()) {
            // An empty list counts as all granted.
            if (callback != null) callback.onCallBack();
            return;
        }

        PermissionBuilder builder = PermissionX.init(activity).permissions(list);
        if (!TextUtils.isEmpty(explain)) {
            // The reason dialog is registered only for a non-empty explain; otherwise PermissionX
            // asks without it.
            builder.onExplainRequestReason((scope, deniedList) ->
                    scope.showRequestReasonDialog(deniedList, explain, "确定", "取消"));
        }
        // allGranted is true only when every permission in the list was granted, so a partial
        // grant falls to the toast branch.
        builder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                if (callback != null) callback.onCallBack();
            } else {
                Toast.makeText(activity, "未获得所需权限，无法使用该功能", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes no arguments, so the caller learns only that all the permissions it needs are now
     * granted.
     */
    public interface BaseRequestCallback {
        void onCallBack();
    }
}
