/*
 * Shows one title's details in a full-size window that closes on an outside touch or from its
 * button. It takes the raw JSON reply passed in the "content" extra and parses it again with Gson.
 * From that it fills in the task progress, the description and a name labelled and colored by
 * grade. onCreate binds the views in findId before init fills them, and that order is needed. The
 * getResources override resets the configuration on every resource lookup.
 */
package com.dorlalio.kfpt.mine.ui.title;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.mine.ui.gsonentity.EntityTitleDetail;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTitleDetail extends Activity {

    private LinearLayout ly;

    private ConstraintLayout cy_top;
    private TextView tv_progress;
    private TextView tv_des;
    private TextView tv_title;
    private TextView tv_title_reward;
    private TextView tv_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_detail);

        // 宽高
        int widths = ViewGroup.LayoutParams.MATCH_PARENT;
        int heights = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions are set to MATCH_PARENT after setContentView, so the window fills the
        // screen.
        this.getWindow().setLayout(widths, heights);
        this.setFinishOnTouchOutside(true);

        BaseApplication.getInstance().addActivity(this);

        findId();

        init();

        click();

    }

    private void findId() {

        ly = findViewById(R.id.ly);

        cy_top = findViewById(R.id.cy_top);
        // All background shapes are built once here, from parsed hex colors and dp sizes converted
        // to pixels.
        cy_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));

        tv_progress = findViewById(R.id.tv_progress);
        tv_des = findViewById(R.id.tv_des);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#429AFF"), Utils.dp2px(this, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));
        tv_title_reward = findViewById(R.id.tv_title_reward);
        tv_title_reward.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(this, 1), Color.parseColor("#298DFF"), Utils.dp2px(this, 12)));
        tv_btn = findViewById(R.id.tv_btn);
        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),0,Color.parseColor("#298DFF"),0,0,Utils.dp2px(this, 5),Utils.dp2px(this, 5)));

    }

    private void click() {

        tv_btn.setOnClickListener(v -> finish());
    }

    private void init() {

        // The extra holds ActivityTitle's full detail reply, errcode included, so it is checked
        // again below.
        get_title_detail(getIntent().getStringExtra("content"));
    }

    private void get_title_detail(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            // A non-zero errcode leaves every view with its layout defaults and shows no message.
            if (errcode.equals("0") || errcode == "0") {

                EntityTitleDetail entity = (new Gson()).fromJson(
                        obj, new TypeToken<EntityTitleDetail>() {
                        }.getType());

                showUI(entity);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUI(EntityTitleDetail entity) {

        if (!(new EmptyUtil<EntityTitleDetail>()).isEmpty(entity)) {

            // Progress is shown as task_count over all_count; for example 3 and 10 display as
            // "3/10".
            EntityTitleDetail.DataBean dataBean = entity.getData();

            // 任务进度
            tv_progress.setText(dataBean.getTask_count() + "/" + dataBean.getAll_count());

            // 描述
            tv_des.setText(dataBean.getDescription());

            // 显示名称
            String nick_name = dataBean.getName();
            int grade = dataBean.getGrade();
            switch (grade) {
                case 1:
                    nick_name = nick_name + "(普通)";
                    break;
                case 2:
                    nick_name = nick_name + "(稀有)";
                    break;
                case 3:
                    nick_name = nick_name + "(传说)";
                    break;
            }
            tv_title.setText(nick_name);

            // 颜色
            String color = "#1f74ff";
            // A grade outside 1 to 3 keeps the initial color, and ownership plays no part in the
            // color here.
            int grade2 = dataBean.getGrade();
            switch (grade2) {
                case 1:
                    // 普通
                    color = "#1f74ff";
                    break;
                case 2:
                    // 稀有
                    color = "#ff801a";
                    break;
                case 3:
                    // 传说
                    color = "#c13bff";
                    break;
            }
            tv_title.setTextColor(Color.parseColor(color));

        }
    }

    /**
     * Returns resources updated with the default configuration.
     */
    @Override
    public Resources getResources() {
        // On each call the shared Resources is updated with a fresh default Configuration, whose
        // font scale is 1. The system font-size setting therefore does not enlarge this screen's
        // text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
