/*
 * Lets the user redeem a course through an invite code or a group-purchase code by choosing a
 * major and a module from picker wheels and submitting the choice. The page JSON arrives in the
 * launching Intent and is parsed into two WheelBean lists, which decide whether each picker field
 * is shown. Picker callbacks store selection indexes, and the submit handler turns them back into
 * ids through getMajorId and getCateId. The network reply comes back through MyHandler, which
 * hands it to get_receive_success; that method shows a success dialog or a toast and returns a
 * "status" extra to the caller.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityReceiveCourse;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the window and closes when the user touches outside it, so it behaves like a sheet over
 * the calling screen.
 */
public class ActivityReceiveCourse extends Activity {
    /**
     * Chooses the request path in the confirm handler: 0 calls http_invite_receive and 1 calls
     * http_group_receive; any other value sends nothing.
     */
    private int source = 0;//0邀请码  1团购码
    /**
     * Sent as "invite_id" or as "log_id", depending on source.
     */
    private String receive_id = "";//邀请码或者团购码
    private String content = "";//邀请码或者团购码页面信息

    private TextView tv_chose_major;//选择专业
    private TextView tv_chose_cate;//选择模块
    private TextView tv_confirm;//确认领取
    private LinearLayout ly;

    private MyHandler mMyHandler;
    private MyHttpUtils xhu = null;

    /**
     * Rebuilt from the parsed page data; each index matches the option index the picker returns.
     */
    private ArrayList<WheelBean> majorWheelItem = new ArrayList<>();//专业
    private ArrayList<WheelBean> cateWheelItem = new ArrayList<>();//模块
    /**
     * Kept as an index rather than an id, so the id is looked up in majorWheelItem only at submit
     * time.
     */
    int majorSelectPostion = -1;//专业选中位置，-1为未选
    int cateSelectPostion = -1;//模块选中位置，-1为未选

    /**
     * Stays null when the page JSON fails to parse or errcode is not "0"; both check methods then
     * let submission through.
     */
    EntityReceiveCourse entity;
    /**
     * Loading dialog created on confirm and dismissed by MyHandler when any reply arrives.
     */
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_course);
        // Sets the window to full size after setContentView, so the layout's size does not shrink
        // the activity window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        // Views must be bound before init, because init fills the pickers and sets their
        // visibility.
        findId();
        init();
        click();
    }

    private void findId() {
        tv_chose_major = findViewById(R.id.tv_chose_major);
        tv_chose_cate = findViewById(R.id.tv_chose_cate);
        tv_confirm = findViewById(R.id.tv_confirm);
        ly = findViewById(R.id.ly);

        // Rounded white card with a 5dp corner radius; the two selectors get a 1dp grey border and
        // the confirm button a blue fill.
        ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(ActivityReceiveCourse.this, 5)));
        tv_chose_major.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#666666"), Utils.dp2px(ActivityReceiveCourse.this, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(ActivityReceiveCourse.this, 5)));
        tv_chose_cate.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#666666"), Utils.dp2px(ActivityReceiveCourse.this, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(ActivityReceiveCourse.this, 5)));
        tv_confirm.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(ActivityReceiveCourse.this, 1), Color.parseColor("#409EFF"), Utils.dp2px(ActivityReceiveCourse.this, 5)));
    }

    private void click() {
        //选择专业
        tv_chose_major.setOnClickListener(view -> showWheelView(tv_chose_major, majorWheelItem, "选择专业", majorSelectPostion, 1));
        //选择模块
        tv_chose_cate.setOnClickListener(view -> showWheelView(tv_chose_cate, cateWheelItem, "是否参与技能考试", cateSelectPostion, 2));
        //确认领取
        tv_confirm.setOnClickListener(view -> {
            // Both checks pass when their list is absent, so a page with neither subjects nor
            // modules can be submitted right away.
            if (checkOrderMajor() && checkOrderCate()) {
                // The loading dialog appears before the request starts and is closed in
                // MyHandler.handleMessage.
                dialog = Dialog_Factory.loadDialogBlack(ActivityReceiveCourse.this, "加载中..");
                switch (source) {
                    case 0:
                        http_invite_receive();
                        break;
                    case 1:
                        http_group_receive();
                        break;
                }
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        // The page JSON comes ready-made from the caller; this screen makes no request of its own
        // to load it.
        content = intent.getStringExtra("content");
        source = intent.getIntExtra("source", 0);
        receive_id = intent.getStringExtra("receive_id");

        // The handler must exist before MyHttpUtils is built, because responses are delivered to
        // it.
        mMyHandler = new MyHandler(ActivityReceiveCourse.this);
        xhu = new MyHttpUtils(ActivityReceiveCourse.this, mMyHandler);

        // Parses the page data once; the lists stay empty if parsing fails.
        get_course_cate(content);
    }

//---------------------------------------------业务处理--------------------------------------------------

    /**
     * 解析课程分类数据
     *
     * @param data
     */
    private void get_course_cate(String data) {
        try {
            JSONObject JSOData = new JSONObject(data);
            String code = JSOData.getString("errcode");
            // errcode is read as a string, so a numeric 0 in the JSON also passes here.
            if (code.equals("0") || code == "0") {
                // Gson maps the whole page into EntityReceiveCourse; a non-zero errcode leaves
                // entity null and both pickers keep their layout visibility.
                entity = new Gson().fromJson(data, new TypeToken<EntityReceiveCourse>() {
                }.getType());
                handleWheelViewData(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理轮子数据
     *
     * @param entity
     */
    private void handleWheelViewData(EntityReceiveCourse entity) {
        // Both lists are cleared first, so a second parse replaces the options instead of
        // appending to them.
        majorWheelItem.clear();
        cateWheelItem.clear();
        if (!new EmptyUtil<EntityReceiveCourse>().isEmpty(entity) && !new EmptyUtil<EntityReceiveCourse.DataBean>().isEmpty(entity.getData())) {
            // "subject" entries feed the major picker and "module" entries feed the module picker,
            // each keeping the id and title.
            if (!new EmptyUtil<List<EntityReceiveCourse.DataBean.CateBean>>().isEmpty(entity.getData().getSubject())) {
                for (int i = 0; i < entity.getData().getSubject().size(); i++) {
                    EntityReceiveCourse.DataBean.CateBean bean = entity.getData().getSubject().get(i);
                    majorWheelItem.add(new WheelBean(bean.getId(), bean.getTitle()));
                }
            }
            if (!new EmptyUtil<List<EntityReceiveCourse.DataBean.CateBean>>().isEmpty(entity.getData().getModule())) {
                for (int i = 0; i < entity.getData().getModule().size(); i++) {
                    EntityReceiveCourse.DataBean.CateBean bean = entity.getData().getModule().get(i);
                    cateWheelItem.add(new WheelBean(bean.getId(), bean.getTitle()));
                }
            }

        }

        // A field whose list is empty is hidden; its check then passes because the matching list
        // in entity is empty too.
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(majorWheelItem)) {
            tv_chose_major.setVisibility(View.VISIBLE);
        } else {
            tv_chose_major.setVisibility(View.GONE);
        }

        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(cateWheelItem)) {
            tv_chose_cate.setVisibility(View.VISIBLE);
        } else {
            tv_chose_cate.setVisibility(View.GONE);
        }
    }

    /**
     * Held in a field so the custom layout's buttons can dismiss the picker and read its data.
     */
    OptionsPickerView pvCustomOptions;

    /**
     * 弹出不联动轮子
     *
     * @param tv       选择控件
     * @param data     轮子数据
     * @param title    轮子名称
     * @param position 选中位置
     * @param type     1专业 2模块
     */
    private void showWheelView(TextView tv, List<WheelBean> data, final String title, int position, final int type) {
        // Out-of-range positions fall back to the first item: -1 (nothing chosen yet) with 3 items
        // becomes 0, and 5 with 3 items also becomes 0.
        position = position < data.size() && position >= 0 ? position : 0;
        pvCustomOptions = new OptionsPickerBuilder(ActivityReceiveCourse.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores an index outside the list, for example when the list is empty.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                // Any type other than 1 is treated as the module picker.
                if (type == 1) {
                    majorSelectPostion = options1;
                    tv_chose_major.setText(data.get(options1).getPickerViewText());
                } else {
                    cateSelectPostion = options1;
                    tv_chose_cate.setText(data.get(options1).getPickerViewText());
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ry_top = v.findViewById(R.id.ry_top);
                        // Rounds only the top corners, 25dp each, so the panel looks like a bottom
                        // sheet.
                        ry_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(ActivityReceiveCourse.this, 25), Utils.dp2px(ActivityReceiveCourse.this, 25), 0, 0));
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_add = v.findViewById(R.id.tv_add);
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText(title);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without returnData, so the selection callback does not
                                // fire and the previous choice stays.
                                pvCustomOptions.dismiss();
                            }
                        });

                        tv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onOptionsSelect with the wheel's current
                                // index before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false)
                .setSelectOptions(position)
                .setLineSpacingMultiplier(2.5f)
                .build();
        // The data must be set before show, or the wheels would have no options.
        pvCustomOptions.setPicker(data);//添加数据源
        pvCustomOptions.show(tv);
    }

    private String getMajorId() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(majorWheelItem)) {
            // -1 means no choice yet, so the id is empty and checkOrderMajor blocks submission.
            if (majorSelectPostion == -1) {
                return "";
            }
            // Guards against an index left from a longer list after the lists were rebuilt.
            if (majorSelectPostion < majorWheelItem.size()) {
                String id = majorWheelItem.get(majorSelectPostion).getId();
                return id;
            }
        }
        return "";
    }

    private String getCateId() {
        if (!new EmptyUtil<ArrayList<WheelBean>>().isEmpty(cateWheelItem)) {
            if (cateSelectPostion == -1) {
                return "";
            }
            if (cateSelectPostion < cateWheelItem.size()) {
                String id = cateWheelItem.get(cateSelectPostion).getId();
                return id;
            }
        }
        return "";
    }

    /**
     * 检测专业
     *
     * @return
     */
    private boolean checkOrderMajor() {
        boolean flag = true;
        // Fails only when the page offered subjects and no id was chosen; a toast asks for a
        // major.
        if (!new EmptyUtil<EntityReceiveCourse>().isEmpty(entity) && !new EmptyUtil<EntityReceiveCourse.DataBean>().isEmpty(entity.getData()) && !new EmptyUtil<List<EntityReceiveCourse.DataBean.CateBean>>().isEmpty(entity.getData().getSubject()) && new EmptyUtil<String>().isEmpty(getMajorId())) {
            flag = false;
            Utils.showtoast(ActivityReceiveCourse.this, "请选择专业");
        }
        return flag;
    }

    /**
     * 检测是否参与技能
     *
     * @return
     */
    private boolean checkOrderCate() {
        boolean flag = true;
        // Same rule for modules: an offered module list with no chosen id blocks submission with a
        // toast.
        if (!new EmptyUtil<EntityReceiveCourse>().isEmpty(entity) && !new EmptyUtil<EntityReceiveCourse.DataBean>().isEmpty(entity.getData()) && !new EmptyUtil<List<EntityReceiveCourse.DataBean.CateBean>>().isEmpty(entity.getData().getModule()) && new EmptyUtil<String>().isEmpty(getCateId())) {
            flag = false;
            Utils.showtoast(ActivityReceiveCourse.this, "请选择是否参与技能考试");
        }
        return flag;
    }

//---------------------------------------------网络请求--------------------------------------------------

    /**
     * 领取普通邀请码
     */
    private void http_invite_receive() {
        try {
            Map<String, String> m = new HashMap<String, String>();
            m.put("invite_id", receive_id);
            // Optional fields are left out of the map when empty, so the server never gets an
            // empty subject or module.
            if (!new EmptyUtil<String>().isEmpty(getMajorId())) {
                m.put("subject", getMajorId());
            }
            if (!new EmptyUtil<String>().isEmpty(getCateId())) {
                m.put("module", getCateId());
            }
            // The time value is integer-divided by 1000 before sending; for example 1234567
            // becomes "1234567"/1000 = 1234.
            m.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // Both endpoints reply through mMyHandler, where what 201 and 202 are handled the same
            // way.
            xhu.httpUtils("Assemble/receive", m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取团购邀请码
     */
    private void http_group_receive() {
        try {
            Map<String, String> m = new HashMap<String, String>();
            m.put("log_id", receive_id);
            if (!new EmptyUtil<String>().isEmpty(getMajorId())) {
                m.put("subject", getMajorId());
            }
            if (!new EmptyUtil<String>().isEmpty(getCateId())) {
                m.put("module", getCateId());
            }
            m.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // Uses httpUtils_2 rather than httpUtils; apart from the endpoint and the "log_id"
            // key, the parameters match the invite path.
            xhu.httpUtils_2("Promotion/receive", m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理领取结果
     *
     * @param data
     */
    private void get_receive_success(String data) {
        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(data);
            String code = jsonObject.getString("errcode");
            // On success the screen stays open until the user taps the dialog button, which
            // returns status 1.
            if (code.equals("0") || code == "0") {
                Dialog_Center dialog_center = new Dialog_Center(ActivityReceiveCourse.this, "领取成功", "0");
                // The empty first text and "前去学习" as the second text label the dialog's buttons.
                dialog_center.setButtonText("", "前去学习");
                dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        Intent intent = new Intent();
                        intent.putExtra("status", 1);
                        // RESULT_OK is returned in both branches; only the "status" extra tells
                        // success (1) from failure (0).
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog_center.dialog();
            } else {
                // The server's msg is shown, then the screen closes at once with status 0.
                Utils.showtoast(ActivityReceiveCourse.this, jsonObject.getString("msg"));
                Intent intent = new Intent();
                intent.putExtra("status", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //----------------------------------------------Handler----------------------------------------------------
    private class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a finished activity alive.
         */
        private WeakReference<ActivityReceiveCourse> mWeakReference;

        public MyHandler(ActivityReceiveCourse activityReceiveCourse) {
            mWeakReference = new WeakReference<ActivityReceiveCourse>(activityReceiveCourse);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String info="" + mWeakReference.get();
            if(Utils.isEmpty(info))return;
            // The loading dialog is closed before dispatch, whatever the message code.
            Dialog_Factory.dialogDismiss(ActivityReceiveCourse.this, dialog);
            switch (msg.what) {
                case 201:
                case 202:
                    // Replies from both request paths go through the same result handling.
                    get_receive_success(msg.obj.toString());
                    break;
            }
        }
    }

    //------------------------------------------------------------------------------------------------------
    @Override
    public Resources getResources() {
        // Resetting the configuration to defaults sets fontScale back to 1 on each call, so the
        // system font size does not change this screen's text size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
