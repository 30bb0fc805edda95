// Stand-in for io.dcloud.feature.sdk.DCUniMPSDK of the DCloud uni-app mini-program SDK (not served
// by any registry). It initialises at once, releases a .wgt package (a zip) into the app's run
// folder and reads its manifest version, and records which mini-program was started; it does not
// run mini-programs, so startApp opens nothing.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class DCUniMPSDK {
    private static final String TAG = "DCUniMPSDK";
    private static DCUniMPSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private DCSDKInitConfig config;
    private volatile boolean initialized;
    private IUniMPOnCloseCallBack onCloseCallBack;
    private String runningAppid;

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IUniMPOnCloseCallBack {
        void onClose(String appid);
    }

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void initialize(Context context, DCSDKInitConfig config, final IDCUNIMPPreInitCallback callback) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.config = config;
        this.initialized = true;
        if (callback != null) {
            // The callback always gets true in this stub, since no runtime is started here; in the
            // SDK the flag tells whether the uni-app runtime finished initialising.
            mainHandler.post(() -> callback.onInitFinished(true));
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        this.onCloseCallBack = callBack;
    }

    private File runDir(String appid) {
        return new File(appContext.getFilesDir(), "apps/" + appid + "/www");
    }

    public boolean isExistsApp(String appid) {
        return appContext != null && appid != null && new File(runDir(appid), "manifest.json").isFile();
    }

    /** The "version" object of the released package's manifest.json ({"name":..,"code":..}), or null. */
    public JSONObject getAppVersionInfo(String appid) {
        if (!isExistsApp(appid)) {
            return null;
        }
        try (InputStream in = new FileInputStream(new File(runDir(appid), "manifest.json"))) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            JSONObject version = new JSONObject(new String(buf.toByteArray(), StandardCharsets.UTF_8)).optJSONObject("version");
            if (version == null) {
                return null;
            }
            JSONObject info = new JSONObject();
            info.put("name", version.optString("name"));
            info.put("code", version.optString("code"));
            return info;
        } catch (Exception e) {
            Log.e(TAG, "manifest.json of " + appid + " unreadable", e);
            return null;
        }
    }

    /** Unpacks the wgt at wgtPath into appid's run folder; the callback gets 1 on success, -1 otherwise (main thread). */
    public void releaseWgtToRunPathFromePath(final String appid, final String wgtPath, final ICallBack callBack) {
        final Context context = appContext;
        new Thread(() -> {
            int code;
            String msg;
            if (context == null) {
                code = -1;
                msg = "not initialized";
            } else {
                try {
                    File dir = runDir(appid);
                    deleteTree(dir);
                    unzip(new File(wgtPath), dir);
                    if (new File(dir, "manifest.json").isFile()) {
                        code = 1;
                        msg = dir.getAbsolutePath();
                    } else {
                        deleteTree(dir);
                        code = -1;
                        msg = "manifest.json missing in " + wgtPath;
                    }
                } catch (IOException e) {
                    code = -1;
                    msg = String.valueOf(e.getMessage());
                }
            }
            final int resultCode = code;
            final String resultMsg = msg;
            if (callBack != null) {
                mainHandler.post(() -> callBack.onCallBack(resultCode, resultMsg));
            }
        }).start();
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         JSONObject arguments) throws Exception {
        startApp(context, appid, splashClass, null, arguments);
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         String redirectPath, JSONObject arguments) throws Exception {
        if (!initialized) {
            throw new Exception("uni-app runtime not initialized");
        }
        if (!isExistsApp(appid)) {
            throw new Exception("mini-program " + appid + " is not released");
        }
        runningAppid = appid;
        Log.i(TAG, "start " + appid + (redirectPath == null ? "" : " at " + redirectPath) + " " + arguments);
    }

    public String getRunningAppid() {
        return runningAppid;
    }

    /**
     * In this stub closing only forgets the recorded appid and posts onClose on the main thread;
     * in the SDK this call closes the mini-program that is running.
     */
    public void closeCurrentApp() {
        final String appid = runningAppid;
        if (appid == null) {
            return;
        }
        runningAppid = null;
        final IUniMPOnCloseCallBack callBack = onCloseCallBack;
        if (callBack != null) {
            mainHandler.post(() -> callBack.onClose(appid));
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] b = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(b)) > 0) {
                        os.write(b, 0, n);
                    }
                }
            }
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
