/*
 * Shows the details of one medal from a JSON response passed in the "content" intent extra, which
 * Gson parses into an EntityMedalDetail. onCreate binds the views, then parses the data and fills
 * the views, then attaches the click listeners. The data's is_show, code and verify fields decide
 * which images load, which status texts appear and what the action button says. Tapping that
 * button sends the user either to the medal application screen or to the VIP center, then closes
 * this screen. The handler passed to MyHttpUtils only dismisses the dialog when it gets a message.
 */
package com.dorlalio.kfpt.mine.ui.medal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.mine.ui.FragmentMine;
import com.dorlalio.kfpt.mine.ui.gsonentity.EntityMedalDetail;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

//勋章详情
public class ActivityMedalDetail extends Activity{
    private LinearLayout ly;
    private ConstraintLayout cy_top;
    private ImageView iv_top_bg;
    private ImageView iv_close;
    private ImageView iv_medal;
    private TextView tv_medal;
    private TextView tv_des;

    private LinearLayout ly_bottom;
    private TextView tv_light_status;
    private TextView tv_right_status1;
    private TextView tv_right_status2;

    /**
     * The branches address medal codes by index. Indices 0 and 1 lead to the VIP center. Index 2
     * shows a count out of 5 and index 3 shows days out of 1825. Indices 4 to 7 go through an
     * apply-and-verify flow, and index 7 gets different wording plus type 1 on the apply intent.
     */
    private String[] codes = { "tkvip" , "xqvip" , "honor" , "elder", "assistant" , "practice" , "indications" , "legend" };

    private MyHandler mMyHandler;
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_detail);
        // The window is stretched to fill the screen. Touching outside the window's bounds
        // finishes the activity.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);//添加到Activity容器中
        // findId must run before init, because init calls showUI synchronously and showUI writes
        // to the bound views.
        findId();
        init();
        click();
    }

    //声明控件
    private void findId() {
        ly = (LinearLayout)findViewById(R.id.ly);
        cy_top = (ConstraintLayout)findViewById(R.id.cy_top);
        // The top block and the bottom block get the same white rounded background with a 10dp
        // radius. The action button gets a blue one with a 13dp radius.
        cy_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this , 10)));
        iv_top_bg = (ImageView)findViewById(R.id.iv_top_bg);
        iv_close = (ImageView)findViewById(R.id.iv_close);
        iv_medal = (ImageView)findViewById(R.id.iv_medal);
        tv_medal = (TextView)findViewById(R.id.tv_medal);//勋章名    带书名号
        tv_des = (TextView)findViewById(R.id.tv_des);

        ly_bottom = (LinearLayout)findViewById(R.id.ly_bottom);
        ly_bottom.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this , 10)));
        tv_light_status = (TextView)findViewById(R.id.tv_light_status);
        tv_right_status1 = (TextView)findViewById(R.id.tv_right_status1);
        tv_right_status2 = (TextView)findViewById(R.id.tv_right_status2);
        tv_right_status2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#228CFE"), 0, Color.parseColor("#228CFE"), Utils.dp2px(this , 13)));
    }

    /**
     * This stays null until get_medal_detail parses a response whose errcode is "0". While it is
     * null, the action button's click handler does nothing.
     */
    private EntityMedalDetail entity = null;
    //点击事件
    private void click() {
        iv_close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //把返回数据存入Intent
                Intent intent = new Intent();
                // Returns RESULT_OK with an empty intent, so a caller that started this screen for
                // a result is told it was closed.
                setResult(RESULT_OK , intent);
                //设置返回数据
                ActivityMedalDetail.this.finish();//关闭Activity
            }
        });
        tv_right_status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!new EmptyUtil().isEmpty(ActivityMedalDetail.this.entity)) {
                    if(!new EmptyUtil().isEmpty(ActivityMedalDetail.this.entity.getData())) {
                        EntityMedalDetail.DataBean data = ActivityMedalDetail.this.entity.getData();
                        // Apply path. It opens only when the medal is not lit (is_show 0) and
                        // verify is 0 or 3, matching the states where showUI shows the button.
                        // Verify 1 or 2 leaves the tap inert. For example, code index 7 with
                        // is_show 0 and verify 3 opens ActivityMedalApply with type 1.
                        if(data.getCode().equals(codes[4]) || data.getCode().equals(codes[5])
                                || data.getCode().equals(codes[6]) || data.getCode().equals(codes[7])) {
                            boolean show = false;
                            if(data.getIs_show() == 0) {
                                //勋章还没有 仅未申请和审核不通过可点击
                                int verify = data.getVerify();
                                if(verify == 0 || verify == 3) {
                                    show = true;
                                }
                            }
                            if(show) {
                                Intent intent2 = new Intent();
                                intent2.setClass(ActivityMedalDetail.this , ActivityMedalApply.class);
                                intent2.putExtra("name" , data.getName());
                                intent2.putExtra("icon" , data.getIcon());
                                intent2.putExtra("id" , data.getId());
                                // The apply screen receives type 1 for the code at index 7 and
                                // type 0 for indices 4 to 6.
                                if(data.getCode().equals(codes[7])) {
                                    //传参到申请
                                    intent2.putExtra("type" , 1);
                                } else {
                                    intent2.putExtra("type" , 0);
                                }
                                startActivity(intent2);
                                // Finishing here means that leaving the apply screen does not
                                // return to this detail screen.
                                finish();
                            }
                        } else if(data.getCode().equals(codes[0])) {

                            Intent intent2 = new Intent(ActivityMedalDetail.this, Activity_VipCenter.class);
                            intent2.putExtra("from" , "tk_vip");
                            intent2.putExtra("title_name" , "题库会员");
                            startActivity(intent2);
                            finish();
                        } else if(data.getCode().equals(codes[1])) {
                            Intent intent2 = new Intent(ActivityMedalDetail.this, Activity_VipCenter.class);
                            startActivity(intent2);
                            finish();
                        }
                    }
                }
            }
        });
    }

    //初始化
    private MyHttpUtils httpUtils = null;
    private void init() {
        String content = getIntent().getStringExtra("content");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(ActivityMedalDetail.this , mMyHandler);
        get_medal_detail(content);
    }

    private void get_medal_detail(String content) {
        try {
            // A missing errcode key throws a JSONException, which is caught. In that case, or with
            // any errcode other than "0", entity stays null and the views keep their layout
            // defaults.
            JSONObject object = new JSONObject(content);
            String errcode = object.getString("errcode");
            if(errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Type type = new TypeToken<EntityMedalDetail>() {}.getType();
                // The same full response string is parsed again by Gson into the entity tree.
                entity = gson.fromJson(content , type);
                showUI();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //展示顶部 状态  中间状态
    private void showUI() {
        // Only the entity is null-checked here. getData() and getCode() are used without further
        // checks.
        if(new EmptyUtil().isEmpty(entity)) return;
        EntityMedalDetail.DataBean data =  ActivityMedalDetail.this.entity.getData();
        // When is_show is 0, the grey background and icon load and the status reads as unlit. When
        // it is 1, the coloured versions load and the status reads as lit. Any other value loads
        // no images and leaves the status text at its layout default.
        switch (data.getIs_show()) {
            case 0:
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getGrey_back(), iv_top_bg, BaseApplication.OPTIONS_NORMAL);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getGrey_icon(), iv_medal, BaseApplication.OPTIONS_NORMAL);
                tv_light_status.setText("未点亮");
                tv_light_status.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getBack(), iv_top_bg, BaseApplication.OPTIONS_NORMAL);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getIcon(), iv_medal, BaseApplication.OPTIONS_NORMAL);
                tv_light_status.setText("已点亮");
                tv_light_status.setTextColor(Color.parseColor("#228CFE"));
                break;
        }

        tv_medal.setText("《" + data.getName() + "》");
        tv_des.setText(data.getDescription());
        // Both right-side views are reset to hidden and the first to grey before a code branch
        // decides which one to show.
        tv_right_status1.setVisibility(View.GONE);
        tv_right_status1.setTextColor(Color.parseColor("#999999"));
        tv_right_status2.setVisibility(View.GONE);
        if(data.getCode().equals(codes[0])) {
            switch (data.getIs_show()) {
                case 0:
                    tv_right_status2.setVisibility(View.VISIBLE);
                    tv_right_status2.setText("立即开通");
                    break;
                case 1:
                    tv_right_status1.setVisibility(View.VISIBLE);
                    tv_right_status1.setText(TiKuUtils.getMajorName(data.getTk_subject()));
                    break;
            }
        } else if(data.getCode().equals(codes[1])) {

            switch (data.getIs_show()) {
                case 0:
                    tv_right_status2.setVisibility(View.VISIBLE);
                    tv_right_status2.setText("立即开通");
                    break;
                case 1:
                    tv_right_status1.setVisibility(View.VISIBLE);
                    tv_right_status1.setText("小七会员");
                    break;
            }
        } else if(data.getCode().equals(codes[2])) {
            tv_right_status1.setVisibility(View.VISIBLE);
            // Progress for the code at index 2. For example, a title_count of 3 shows "3/5".
            tv_right_status1.setText(data.getTitle_count() + "/5");
            tv_right_status1.setTextColor(Color.parseColor("#2980FF"));
        } else if(data.getCode().equals(codes[3])) {
            tv_right_status1.setVisibility(View.VISIBLE);
            // Progress for the code at index 3. For example, 400 days shows "400/1825天".
            tv_right_status1.setText(data.getDays() + "/1825天");
            tv_right_status1.setTextColor(Color.parseColor("#2980FF"));
        } else if(data.getCode().equals(codes[4]) || data.getCode().equals(codes[5])
                || data.getCode().equals(codes[6]) || data.getCode().equals(codes[7])) {
            switch (data.getIs_show()) {
                case 0:
                    // For an unlit apply-type medal, verify picks the state. 0 shows the apply or
                    // verify button. 1 shows "under review" in grey. 2 shows "passed" in red. 3
                    // marks a rejection.
                    switch (data.getVerify()) {
                        case 0:
                            tv_right_status2.setVisibility(View.VISIBLE);
                            if(data.getCode().equals(codes[7])) {
                                tv_right_status2.setText("点击申请");
                            } else {
                                tv_right_status2.setText("点击认证");
                            }
                            break;
                        case 1:
                            tv_right_status1.setVisibility(View.VISIBLE);
                            tv_right_status1.setText("审核中");
                            tv_right_status1.setTextColor(Color.parseColor("#999999"));
                            break;
                        case 2:
                            tv_right_status1.setVisibility(View.VISIBLE);
                            if(data.getCode().equals(codes[7])) {
                                tv_right_status1.setText("已通过");
                            } else {
                                tv_right_status1.setText("认证成功");
                            }
                            tv_right_status1.setTextColor(Color.parseColor("#FF0000"));
                            break;
                        case 3:
                            tv_right_status1.setVisibility(View.VISIBLE);
                            // On rejection, the lit-status line is overwritten with the server's
                            // reason, for example "未通过(资料不全)". Status1 is shown but left empty,
                            // and the button switches to "reapply".
                            tv_light_status.setText("未通过(" + data.getReason() + ")");
                            tv_light_status.setTextColor(Color.parseColor("#F30A0A"));
                            tv_right_status1.setText("");
                            tv_right_status1.setTextColor(Color.parseColor("#999999"));
                            tv_right_status2.setVisibility(View.VISIBLE);
                            tv_right_status2.setText("重新申请");
                            // The personal-center refresh broadcast is sent each time showUI
                            // renders a rejected medal, not just once.
                            sendBroadcast(new Intent().setAction(FragmentMine.REDERSH_USER_CENTER));//通知刷新个人中心
                            break;
                    }
                    break;
                case 1:
                    //已点亮
                    tv_right_status1.setVisibility(View.VISIBLE);
                    // A lit apply-type medal shows the passed text without consulting verify.
                    if(data.getCode().equals(codes[7])) {
                        tv_right_status1.setText("已通过");
                    } else {
                        tv_right_status1.setText("认证成功");
                    }
                    tv_right_status1.setTextColor(Color.parseColor("#FF0000"));
                    break;
            }
        }
    }

    //禁止字体随系统设置而改变
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Every call resets the configuration to defaults, including font scale, and applies it to
        // the shared Resources. Text therefore ignores the system font size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    //消息处理
    private class MyHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are still queued for this
         * handler.
         */
        private WeakReference<ActivityMedalDetail> mWeakReference;

        public MyHandler(ActivityMedalDetail mAdvice_list_Activity) {
            mWeakReference = new WeakReference<ActivityMedalDetail>(mAdvice_list_Activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityMedalDetail mActivity = mWeakReference.get();
            // A message that passes this check only dismisses the dialog through Dialog_Factory.
            // The switch on msg.what has no cases, so no message type gets further handling.
            if(!Utils.isEmpty(mActivity+"")){
                Dialog_Factory.dialogDismiss(ActivityMedalDetail.this , dialog);
                switch (msg.what) {

                }
            }
        }
    }
}
