/*
 * Shows a web page inside an embedded AgentWeb view, titled with the caller's "name" extra. When
 * the "url" extra is non-empty, initData appends the user token, app version name and type=1 as
 * query parameters and loads it. The back image finishes the activity.
 */
package com.dorlalio.kfpt.ui.home_forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 发现网页页面
 */
public class Activity_FaXian_Web extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private Intent intent;
    private LinearLayout weblayout;
    /**
     * Remains null when no url was passed, because no web view is created then.
     */
    private AgentWeb agentWeb;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_url, null);

    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.weblayout);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        titleName.setText(intent.getStringExtra("name"));
        // With an empty url the layout keeps only the title bar, and nothing is loaded.
        if (!Utils.isEmpty(intent.getStringExtra("url"))) {
            // The separator depends on an existing query string: "page?id=5" becomes
            // "page?id=5&token=…", while "page" becomes "page?token=…".
            if (intent.getStringExtra("url").contains("?")) {
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()// 默认进度条
                        .createAgentWeb()
                        .ready()
                        .go(intent.getStringExtra("url") + "&token=" + UserData.getUserToken(this) + "&version_code=" + Utils.getVersionName(this)+"&type=1");
            } else {
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()// 默认进度条
                        .createAgentWeb()
                        .ready()
                        .go(intent.getStringExtra("url") + "?token=" + UserData.getUserToken(this) + "&version_code=" + Utils.getVersionName(this)+"&type=1");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();

                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
