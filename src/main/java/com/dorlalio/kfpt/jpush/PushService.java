/*
 * Empty JCommonService subclass, giving JPush a service class declared in this app.
 */
package com.dorlalio.kfpt.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{
}
