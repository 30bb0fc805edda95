/*
 * Shows a full-screen notice page with the text passed in the "content" extra, and closes it when
 * the OK button is tapped. The OK button gets a white fill and a 2-pixel grey border. Both are
 * painted onto a mutated copy of a rounded background drawable.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

public class Activity_MoKaoXuZhi extends Activity {
    private TextView tv_ok;//确定
    private TextView tv_content;//内容
    private String str_mock_tishi = "";//模考提示内容

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokaoxuzhi);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);//设置对话框大小

        str_mock_tishi = getIntent().getStringExtra("content");
        tv_ok = findViewById(R.id.tv_ok);
        tv_content = findViewById(R.id.tv_content);

        // getStringExtra returns null when the extra is absent. When Utils.isEmpty rejects the
        // value, the text defined in the layout stays as it is.
        if (!Utils.isEmpty(str_mock_tishi)) {
            tv_content.setText(str_mock_tishi);
        }

        // mutate() gives this button its own drawable state, so the colour and stroke set below do
        // not change other views that use the same resource.
        GradientDrawable cornTextView = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_r5_solid_grey).mutate();
        cornTextView.setColor(Color.parseColor("#FFFFFF"));//填充色
        cornTextView.setStroke(2, Color.parseColor("#666666"));//边框颜色、粗细
        tv_ok.setBackground(cornTextView);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
