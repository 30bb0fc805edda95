/*
 * Share-button listener that, when the owning ActivitySpecialDet has share data, passes its image
 * URL, link, title and description to Share_Utils.um_share_weixin with that activity's
 * shareListener.
 */
package com.dorlalio.kfpt.onlineschool.ui.detial;

import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.tools.Share_Utils;

class ActivitySpecialDet$1 implements Dialog_FenXiang.BtnListener {
    final ActivitySpecialDet this$0;

    ActivitySpecialDet$1(ActivitySpecialDet activity) {
        this.this$0 = activity;
    }

    public void onBtn(int i) {
        // The button index i is ignored, and null share data means a tap does nothing.
        if (this.this$0.entity_fenXiang_Give != null) {
            ActivitySpecialDet activitySpecialDet = this.this$0;
            Share_Utils.um_share_weixin(activitySpecialDet, activitySpecialDet.entity_fenXiang_Give.getData().getImgUrl(), this.this$0.entity_fenXiang_Give.getData().getLink(), this.this$0.entity_fenXiang_Give.getData().getTitle(), this.this$0.entity_fenXiang_Give.getData().getDesc(), this.this$0.shareListener);
        }
    }
}
