/*
 * Shows two banner images scaled to the screen width, each opening another screen only after a
 * login check passes: one leads to ActivityCourseService and the other to Activity_Get_Book_Info.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityGiftServiceBinding;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book.Activity_Get_Book_Info;

public class ActivityGiftService extends BaseActivity {

    private ActivityGiftServiceBinding mBinding;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_service);
        view = mBinding.getRoot();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mBinding.lyTitle.tvTitle.setText("附赠权益");
        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
        int w = Utils.getScreenWidth(context) - UnitConvert.dp2px(20);
        // Height keeps a 356:72 ratio to the width, multiplying before dividing so integer
        // division keeps precision. For example, w = 1000 gives 72000 / 356 = 202.
        int h = w * 72 / 356;
        ViewGroup.LayoutParams params1 = mBinding.ivCourseService.getLayoutParams();
        params1.width = w;
        params1.height = h;
        // Both banners share the same width and height, so they line up.
        ViewGroup.LayoutParams params2 = mBinding.ivBookService.getLayoutParams();
        params2.width = w;
        params2.height = h;
        mBinding.ivCourseService.setOnClickListener(view -> {
            // Navigation happens only when checkLogin returns true; otherwise the tap does nothing
            // further here.
            if (new CheckUtil().checkLogin(context)) {
                Intent intent = new Intent(context, ActivityCourseService.class);
                startActivity(intent);
            }
        });
        mBinding.ivBookService.setOnClickListener(view -> {
            if (new CheckUtil().checkLogin(context)) {
                Intent intent = new Intent(context, Activity_Get_Book_Info.class);
                context.startActivity(intent);
            }
        });
    }


}
