/*
 * Collects stateless helpers for text checks, dp-to-pixel conversion and view measurement, date
 * formatting, preferences, keyboard, toasts, intents and device queries. Several helpers fall back
 * to BaseApp.mContext when given a null Context. If that is null too, they do nothing or return
 * "". The only mutable state is lastClickTime, which isNotFastClick reads and writes for every
 * caller in the process.
 */
package com.dorlalio.kfpt.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.learn.base.BaseApp;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * A single static timestamp shared by every caller, so a click on one button also blocks a
     * click on another within the gap.
     */
    private static long lastClickTime;

    /**
     * True for null, blank text and the text "null" (what ""+null gives), an empty collection or map.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Trimming makes blank text such as "   " count as empty, and the "null" check ignores
            // case, so "NULL" is empty too.
            String str = obj.toString().trim();
            return str.length() == 0 || str.equalsIgnoreCase("null");
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other type, such as a number or an array, is never treated as empty.
        return false;
    }

    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return dp2px(dp);
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3dp at density 2.625 is 7.875, plus 0.5 gives 8.375, which becomes 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        // Uses the app context's metrics when BaseApp.mContext is set, otherwise the system
        // metrics, so a result is returned even before the app context exists.
        DisplayMetrics metrics = BaseApp.mContext != null
                ? BaseApp.mContext.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dip2Px(Context context, float dip) {
        return dp2px(context, dip);
    }

    public static void showtoast(Context context, String msg) {
        if (context == null) {
            context = BaseApp.mContext;
        }
        // With no context available even after the fallback, the message is silently dropped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showtoast(String msg) {
        showtoast(BaseApp.mContext, msg);
    }

    //当前时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentTime() {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe. It
        // formats in the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    //当前日期 yyyy-MM-dd
    public static String getCurrentTime_YMD() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    //当前时间 yyyyMMddHHmmssSSS（文件名用）
    public static String getCurrentTime_sss() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds since 1970 as text; "0" when the text does not parse.
     */
    public static String dateToStamp(String s) {
        try {
            // Parses in the device's default time zone, so the same text gives different stamps on
            // devices in different zones.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    //秒级时间戳转 yyyy-MM-dd HH:mm:ss
    public static String stampToDate(long stamp) {
        // Values below 100000000000 are taken as seconds and scaled to milliseconds, so 86400
        // becomes 86400000, while a value already in milliseconds is left as is.
        if (stamp < 100000000000L) {
            stamp = stamp * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(stamp));
    }

    //防止重复点击
    public static boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        // A click is accepted when at least 500 ms have passed since the last accepted one.
        // Rejected clicks do not move lastClickTime, so steady rapid tapping still gets through
        // once every 500 ms.
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static String getDataFromShare(Context context, String name, String key) {
        if (context == null) {
            context = BaseApp.mContext;
        }
        if (context == null) {
            return "";
        }
        // name selects the preferences file; a missing key reads as "".
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void setDataToShare(Context context, String name, String key, String value) {
        if (context == null) {
            context = BaseApp.mContext;
        }
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // apply updates the in-memory value at once and writes the file in the background.
        sp.edit().putString(key, value).apply();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Alpha in percent (0-100) and R, G, B (0-255) to "#AARRGGBB" for Color.parseColor.
     */
    public static String RGBToHex(int alpha, int r, int g, int b) {
        // Alpha is clamped to 0..100 and then scaled with integer division. For example,
        // RGBToHex(50, 255, 0, 0) gives a = 12750 / 100 = 127, which is "#7FFF0000". Colour values
        // outside 0..255 are clamped, not rejected.
        int a = Math.max(0, Math.min(100, alpha)) * 255 / 100;
        return String.format("#%02X%02X%02X%02X", a, clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //隐藏软键盘
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Hides the keyboard shown for the window that holds view. A null view is ignored,
            // because its window token is needed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //软键盘显示/隐藏切换
    public static void toggleInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows the keyboard if it is hidden. HIDE_NOT_ALWAYS hides it only if it was not
            // forced open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //EditText获取焦点并显示软键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to keep the keyboard visible as well as showing it now for editText.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //打开拨号界面
    public static void toCall(Context context, String phone) {
        // isEmpty also rejects the text "null", so such a number shows the toast instead of
        // opening the dialler.
        if (isEmpty(phone)) {
            showtoast(context, "暂无联系电话");
            return;
        }
        // ACTION_DIAL only fills in the number in the dialler, so no call is placed. NEW_TASK lets
        // a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The question html with the question-type icon in front of it.
     */
    public static CharSequence set_img(Context context, String html, int resId) {
        // The builder starts with two spaces. The icon span replaces only the first one, and the
        // second stays as a gap before the text.
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        Drawable drawable = context.getResources().getDrawable(resId);
        int height = dp2px(context, 16);
        // Scales the icon to 16dp high while keeping its aspect ratio. For example, a 48x32
        // drawable at 32px height becomes 48px wide. With no intrinsic height it is drawn square.
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(Html.fromHtml(html == null ? "" : html));
        return builder;
    }

    /**
     * Accepts whole groups of four Base64 characters with at most two "=" in the final group.
     * Empty text, whitespace and line breaks do not match, because the final group is required.
     */
    private static final Pattern BASE64 = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");

    public static boolean isBase64(String str) {
        return str != null && BASE64.matcher(str).matches();
    }

    //数字字符串是否大于0
    public static boolean isStrGreaterZero(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            // BigDecimal accepts decimals and exponents, so "0.01" and "1e3" are true, while "0",
            // "-1" and non-numeric text are false.
            return new BigDecimal(str.trim()).compareTo(BigDecimal.ZERO) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //是否全是数字
    public static boolean isNumeric(String str) {
        // The pattern [0-9]* also matches "", so the length check is what rejects empty text.
        // Signs, decimal points and non-ASCII digits fail.
        return str != null && str.length() > 0 && Pattern.compile("[0-9]*").matcher(str).matches();
    }

    //是否整数
    public static boolean isInteger(String str) {
        // Input is trimmed and may have one sign. No length limit is applied, so digit strings too
        // large for int or long still pass.
        return str != null && Pattern.compile("^[-+]?[\\d]+$").matcher(str.trim()).matches();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. When needRecycle is true, the
        // caller must not use bmp afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Html for a WebView: images fit the width of the page.
     */
    public static String getNewContent(String htmltext) {
        // Null becomes an empty document. Jsoup wraps fragments in html, head and body, and
        // doc.toString returns that whole document.
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        for (Element element : doc.getElementsByTag("img")) {
            // Overwrites any existing width, height and style on each image, so inline styles set
            // by the source html are lost.
            element.attr("width", "100%").attr("height", "auto").attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    /**
     * Sets the list height to the height of all groups and of the children of the expanded groups,
     * so the list can sit inside a ScrollView.
     */
    public static void setExpandableListViewHeightBasedOnChildren(ExpandableListView listView, Boolean[] expanded) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Each row is inflated fresh with a null convertView and measured on its own, so the
            // total reflects the adapter's current data.
            View groupItem = adapter.getGroupView(i, false, null, listView);
            totalHeight += measureView(groupItem)[1];
            count++;
            // expanded is indexed by group position. A missing, short or null entry counts as
            // collapsed, so those children add no height.
            if (expanded != null && i < expanded.length && expanded[i] != null && expanded[i]) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View childItem = adapter.getChildView(i, j, j == adapter.getChildrenCount(i) - 1, null, listView);
                    totalHeight += measureView(childItem)[1];
                    count++;
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider goes between each pair of rows. For example, 2 groups with the first
        // expanded to 3 children gives count 5 and 4 dividers. The list must already have layout
        // params.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, count - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    //测量View的宽高 {width, height}
    public static int[] measureView(View view) {
        // A view without params is measured as match_parent width and wrap_content height.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is measured unspecified, so the result is the content width, not the parent width.
        // Height is exact only when the params give a positive pixel height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = p.height > 0
                ? View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    //秒数转为 x天x小时x分
    public static String getDurationInString(int seconds) {
        // For example, 90061 seconds gives 1 day, 1 hour and 1 minute, which is "1天1小时1分钟".
        // Leftover seconds are dropped.
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        // Zero parts are skipped. Minutes are still written when nothing else was, so 30 seconds
        // shows as "0分钟", while 3600 shows as "1小时" alone.
        if (minute > 0 || sb.length() == 0) {
            sb.append(minute).append("分钟");
        }
        return sb.toString();
    }

    /**
     * Index just after the n-th "￥" in str (n from 1); 0 when there are fewer.
     */
    public static int getPosition(String str, int n) {
        int index = -1;
        for (int i = 0; i < n; i++) {
            // Each search starts one past the previous hit. For example, with "a￥b￥c" and n = 2,
            // the hits are at 1 and then 3, so 4 is returned. An n of 0 or less also returns 0.
            index = str.indexOf("￥", index + 1);
            if (index < 0) {
                return 0;
            }
        }
        return index + 1;
    }

    //sub在str中出现的次数
    public static int countStr(String str, String sub) {
        if (str == null || sub == null || sub.length() == 0) {
            return 0;
        }
        int count = 0;
        int index = str.indexOf(sub);
        while (index >= 0) {
            count++;
            // The search resumes after the whole match, so occurrences do not overlap: "aaaa"
            // contains "aa" 2 times.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }

    //只保留中文和字母
    public static String stringFilter1(String str) {
        // Keeps only ASCII letters and characters in the range U+4E00 to U+9FA5. Digits, spaces
        // and punctuation are all removed.
        return str.replaceAll("[^a-zA-Z\u4E00-\u9FA5]", "");
    }

    //媒体音量为0时调到一半
    public static void compareVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Only an exactly muted music stream is raised, to half the maximum with integer division.
        // For example, a maximum of 15 gives 7. FLAG_SHOW_UI shows the volume panel.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Reports whether the active network is connected, not whether the internet is reachable
        // through it.
        return info != null && info.isConnected();
    }

    //是否安装了某应用
    public static boolean isAvilible(Context context, String packageName) {
        // Scans the installed package list for an exact package name match.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    //文件的MD5（32位小写）
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // BigInteger with signum 1 treats the digest as unsigned but drops leading zero
            // digits, so the loop pads back to 32 hex characters. For example, a digest starting
            // with byte 0x0a would otherwise give 31 characters.
            String md5 = new BigInteger(1, digest.digest()).toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //服务是否在运行，className为完整类名
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service instead of a capped list.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
