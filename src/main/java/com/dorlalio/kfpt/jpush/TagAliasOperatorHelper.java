/*
 * One lazily created instance routes a TagAliasBean to a JPush call, choosing first by
 * isAliasAction and then by action. Alias requests accept set, delete and get, while tag requests
 * accept add, set, delete, clean and get. Any other action is logged as a warning and nothing is
 * sent. The sequence argument is forwarded to JPush untouched.
 */
package com.dorlalio.kfpt.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands tag and alias requests to JPush. The caller bumps sequence before each request, so every
 * request carries its own number.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    public static int sequence = 1;

    /**
     * Action codes shared by both kinds of request; ACTION_ADD and ACTION_CLEAN apply only to
     * tags, because the alias switch has no case for them.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * synchronized so that two threads calling at once cannot each build an instance; the helper
     * holds no instance fields.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean is logged and ignored rather than thrown on, so the caller gets no error
        // back.
        if (tagAliasBean == null) {
            JpushLogger.w(TAG, "tagAliasBean was null");
            return;
        }
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    // Alias delete and get, and tag clean and get, pass only context and sequence,
                    // so alias or tags may be left null for them.
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    JpushLogger.w(TAG, "unsupported alias action type " + tagAliasBean.action);
                    // Returns rather than breaking, so an unsupported action skips the info log at
                    // the end.
                    return;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_ADD:
                    JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    break;
                default:
                    JpushLogger.w(TAG, "unsupported tag action type " + tagAliasBean.action);
                    return;
            }
        }
        // Reached only after a call was handed to JPush; it records that the request was sent, not
        // whether it succeeded.
        JpushLogger.i(TAG, "sequence " + sequence + ": " + tagAliasBean);
    }

    /**
     * Carrier for one request; isAliasAction decides whether alias or tags is read. Fields default
     * to 0, null and false, so an unset action matches no case and lands in the tag warning
     * branch.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "', isAliasAction=" + isAliasAction + "}";
        }
    }
}
