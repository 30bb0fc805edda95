/*
 * Wraps private SharedPreferences files in static helpers keyed by file name. Each call fetches
 * the file through the shared context in BaseApp.mContext and quietly does nothing, or returns a
 * fallback, while that context is null. put and get choose the typed editor call or getter from
 * the runtime type of the value or the default. Writes go through the nested
 * SharedPreferencesCompat, which prefers apply and falls back to commit.
 */
package com.learn.base.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharePreference管理类
 */
public class SPUtils {

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param fileName 文件名
     * @param key
     * @param object
     */
    public static void put(String fileName, String key, Object object) {
        Context context = BaseApp.mContext;
        // Without a context nothing is written, so a put made before the context is set is lost.
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The dispatch follows the boxed type: 5 goes through putInt and 5L through putLong. A
        // null object matches no branch, so it reaches the else branch and object.toString()
        // throws NullPointerException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            //其他类型处理，防止出错...
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param fileName 文件名
     * @param key
     * @param defaultObject
     * @return 保存的值，取不到时返回默认值
     */
    public static Object get(String fileName, String key, Object defaultObject) {
        Context context = BaseApp.mContext;
        if (context == null) {
            return defaultObject;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        // The class of the default picks the getter, so the caller must pass a default of the same
        // type the key was saved with. For example, asking with default 0 for a key stored as a
        // String makes getInt throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A default of any other type, null included, is returned without reading the file. A
        // value saved through put's toString fallback therefore can't be read back here unless the
        // default is a String.
        return defaultObject;
    }


    /**
     * 移除某个key值已经对应的值
     *
     * @param fileName 文件名
     * @param key
     */
    public static void remove(String fileName, String key) {
        Context context = BaseApp.mContext;
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(String fileName) {
        Context context = BaseApp.mContext;
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param fileName 文件名
     * @param key
     */
    public static boolean contains(String fileName, String key) {
        Context context = BaseApp.mContext;
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(String fileName) {
        Context context = BaseApp.mContext;
        if (context == null) {
            // Callers must handle null, which appears here only when no context is set yet.
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used, and then shared by every later
         * write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // This is a public lookup by name, so it finds Editor.apply when the runtime
                // provides it, and otherwise drops to the catch and returns null.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 如果找到则使用apply方法，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply writes to disk in the background and does not report success. Any
                    // reflection failure falls through to the synchronous commit below, so the
                    // edit is still written.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
