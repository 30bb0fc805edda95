/*
 * Configures JPush for the signed-in user when constructed. It caps the notification tray at one
 * push, registers the user id from UserData as both a tag and an alias through
 * TagAliasOperatorHelper, and installs a basic notification style under builder id 1. Creating the
 * object is the whole job, since no public methods are offered.
 */
package com.dorlalio.kfpt.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;

import java.util.LinkedHashSet;
import java.util.Set;

public class Jpush_Init {
    private Context context;
    public Jpush_Init(Context context) {
        this.context = context;
        JPushInterface.setLatestNotificationNumber(context, 1);//通知栏最多保留1条推送
        // Tag and alias go out as two separate requests to the helper, distinguished by the
        // isAliasAction flag each one sets.
        setTag();
        setAlias();
        //推送样式设置
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        //自定义
        builder.statusBarDrawable = R.drawable.ic_launcher;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS;
        // DEFAULT_SOUND is not among the defaults combined here, only vibration and lights.
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE| Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);
        JPushInterface.setLatestNotificationNumber(context,1);
    }
    //为当前设备设置标签
    private void setTag(){
        // The same UserData id is used here and in setAlias, so the tag and the alias are one
        // string.
        String tag = UserData.getUserId(context);
        Set<String> tagsSet = new LinkedHashSet<String>();
        tagsSet.add(tag);

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The shared static counter is bumped before use, so this request and the alias request
        // each get a new sequence number rather than an earlier one.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tagsSet;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }
    //为当前设备设置别名
    private void setAlias(){
        String alias = UserData.getUserId(context);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

}
