/*
 * Shows the withdrawal detail screen: it inflates its layout, sets the title to "提现明细" and closes
 * when the back arrow is tapped.
 */
package com.dorlalio.kfpt.ui.home_mine.wodetuijian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;

public class Activity_TiXian_MingXi extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_tixianmingxi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
    }

    @Override
    protected void setListener() {
        // The back arrow uses a lambda, so onClick is left empty.
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        titleName.setText("提现明细");
    }

    @Override
    public void onClick(View view) {

    }
}
