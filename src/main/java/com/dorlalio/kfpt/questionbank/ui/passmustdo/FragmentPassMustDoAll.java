/*
 * Shows a practice summary for one model: a progress ring with answered over total, three stat
 * tiles (correct, wrong, accuracy), a question-type picker and one action button. On first
 * visibility it requests the type list with answer status, and the reply arrives on the handler,
 * which rebuilds the picker entries and then redraws the ring, tiles and button. Picking the "all
 * types" entry repeats that request, while picking any other type asks only for that type's
 * status, which sets the button label and whether every question is already answered. The button
 * and tiles open the answering screen with request code 99, and a RESULT_OK return repeats the
 * type-list request; each request replaces the shared loading dialog that the handler dismisses on
 * the next reply.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_PassMustDo_QuestionType;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.CircleProgressBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPassMustDoAll extends BaseLazyFragment {

    private LinearLayout ly;
    private CircleProgressBarView progress;
    private TextView tv_progress;
    private TextView tv_question_type;
    private TextView tv_btn;
    private RecyclerView rc_tabs;
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Backing list for the three stat tiles; showAllView clears and refills it on every type-list
     * reply, and the tile click handler reads the tile text back from it by position.
     */
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();

    private MyHandler mMyHandler;
    /**
     * Shared loading dialog: each request site assigns a fresh one here, and MyHandler dismisses
     * whatever this field holds when any reply arrives.
     */
    Dialog dialog;

    /**
     * Picker entries, always starting with the synthetic id "0" entry for all types once a
     * type-list reply has been handled; empty until then, which the button handler checks.
     */
    private ArrayList<WheelBean> wheelItem = new ArrayList<>();
    OptionsPickerView pvCustomOptions;
    /**
     * Index into wheelItem of the currently chosen type; read by every request that sends a typeId
     * and by the button and picker logic.
     */
    int wheelSelectPostion = 0;
    private MyHttpUtils_TiKu tikuHttpUtils = null;
    private String modelId;
    /**
     * True when the server reports no unanswered questions for the current type, so the button
     * offers to clear the record instead of continuing.
     */
    private boolean bCurrentTypeEndOfAnswer = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_passmustdo_all;
    }

    @Override
    protected void initView(View view) {
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Order matters: views must be bound before initData starts a request whose reply writes
        // into them, and listeners are set last.
        findView();
        initData();
        setLinstener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消网络请求
        if (!Utils.isEmpty("" + tikuHttpUtils)) {
            tikuHttpUtils.cancel(getContext());
        }
    }

    private void findView() {
        ly = rootView.findViewById(R.id.ly);
        progress = rootView.findViewById(R.id.progress);
        tv_progress = rootView.findViewById(R.id.tv_progress);
        tv_question_type = rootView.findViewById(R.id.tv_question_type);
        tv_btn = rootView.findViewById(R.id.tv_btn);
        rc_tabs = rootView.findViewById(R.id.rc_tabs);

    }

    private void initData() {
        mMyHandler = new MyHandler(FragmentPassMustDoAll.this);
        tikuHttpUtils = new MyHttpUtils_TiKu(mContext, mMyHandler);
        // Requires the fragment to have been created with a "modelId" argument; every request
        // sends this value.
        modelId = getArguments().getString("modelId");

        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        // The dialog is created before the request so the handler has something to dismiss when
        // the 202 reply arrives.
        question_type_http();
    }

    private void setLinstener() {
        tv_question_type.setOnClickListener(view -> {
            showWheelView(tv_question_type, wheelItem, "题型选择", wheelSelectPostion, "当前题型：");
        });

        tv_btn.setOnClickListener(view -> {
            // When everything is answered, continuing would have nothing to show, so the user is
            // asked to confirm clearing the record first; the screen is opened only after the
            // clear request succeeds.
            if (bCurrentTypeEndOfAnswer) {
                //清除答题记录
                Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
                entity_dialog.setStr_title("提示");
                entity_dialog.setStr_content("该题型试题已全部作答是否重新作答？<br><font color='#DCDCDC' size='10'>注：重新作答会清空您往期作答情况</font>");
                entity_dialog.setStr_ok_btn("重新作答");
                entity_dialog.setStr_cancel_btn("取消");
                Dialg_Common_Confirm dialog_common_confirm = new Dialg_Common_Confirm(mContext, entity_dialog);
                dialog_common_confirm.dialog();
                dialog_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                    @Override
                    public void ok() {
                        // Replaces the shared dialog so the 204 reply dismisses this one.
                        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                        clear_answer_record_http();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                // Before the first type-list reply there is no entry to take a typeId from, so the
                // tap is ignored.
                if (wheelItem.isEmpty()) {
                    return;
                }
                //进入继续答题，并刷新新数字
                Intent intent = new Intent(getActivity(), Activity_PassMustDo_All_DaTi.class);
                intent.putExtra("title", "综合练习");
                intent.putExtra("modelId", modelId);
                intent.putExtra("typeId", "" + wheelItem.get(wheelSelectPostion).getId());
                // "from" is "4" for normal answering of the chosen type; the stat tiles use "5"
                // and "3" for their own lists.
                intent.putExtra("from", "4");
                startActivityForResult(intent, 99);
            }
        });
    }


    //网络请求------------start
    //获取题型列表及作答情况
    private void question_type_http() {
        try {
            Map map = new HashMap();
            map.put("modelId", modelId);
            // The timestamp is the current time's stamp divided by 1000 with integer division, so
            // a stamp of 5999 is sent as "5". Any parse failure is caught below and no request is
            // sent, leaving the loading dialog open.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            tikuHttpUtils.httpUtils_2("Drill/questionType", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_question_type(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" is treated as success; any other code shows the server's msg as a
            // toast and leaves the views unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_PassMustDo_QuestionType data = gson.fromJson(json, new TypeToken<Entity_PassMustDo_QuestionType>() {
                }.getType());

                //刷新相关控件显示
                handleWheelViewData(data);

                showAllView(data);
            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取某个习题的作答情况
    private void type_answerstatus_http() {
        try {
            Map map = new HashMap();
            map.put("modelId", modelId);
            map.put("typeId", "" + wheelItem.get(wheelSelectPostion).getId());
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // The reply is expected back on the handler as code 203, handled by
            // get_type_answerstatus.
            tikuHttpUtils.httpUtils_3("Drill/queryTypeStatus", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_type_answerstatus(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = jsonObject.getJSONObject("data");
                // yida set to 1 means at least one question of this type is answered, so the
                // button reads "continue"; any other value shows the start label.
                if (data.getInt("yida") == 1) {
                    tv_btn.setText("继续练习");
                } else {
                    tv_btn.setText("综合练习");
                }
                // weida set to 1 means unanswered questions remain; any other value marks the type
                // as fully answered, switching the button to the clear-and-restart flow.
                if (data.getInt("weida") == 1) {
                    bCurrentTypeEndOfAnswer = false;
                } else {
                    bCurrentTypeEndOfAnswer = true;
                }
            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //清除答题记录
    final void clear_answer_record_http() {
        try {
            Map map = new HashMap();
            map.put("modelId", modelId);
            map.put("typeId", "" + wheelItem.get(wheelSelectPostion).getId());
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // The reply is expected back on the handler as code 204, handled by
            // get_clear_answer_record.
            tikuHttpUtils.httpUtils_4("Drill/delModelQuestion", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_clear_answer_record(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                //进入继续答题，并刷新新数字
                Intent intent = new Intent(getActivity(), Activity_PassMustDo_All_DaTi.class);
                intent.putExtra("title", "综合练习");
                intent.putExtra("modelId", modelId);
                intent.putExtra("typeId", "" + wheelItem.get(wheelSelectPostion).getId());
                intent.putExtra("from", "4");
                startActivityForResult(intent, 99);
            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //网络请求------------end


    //刷新所有视图---------start
    private void showAllView(Entity_PassMustDo_QuestionType data) {
        // Total is answered plus unanswered. For example, 30 answered and 70 unanswered gives 100,
        // a ring progress of 0.3 and the label "30/100".
        int totalnum = data.getStatus().getYidaNum() + data.getStatus().getWeidaNum();
        float progress_num = (float) data.getStatus().getYidaNum() / totalnum;
        // Accuracy is correct answers over answered answers, truncated to an int percent: with 30
        // answered and 6 wrong, (30 − 6) / 30 × 100 = 80, shown as "80%".
        int accuracy_rate = (int) ((float) (data.getStatus().getYidaNum() - data.getStatus().getCuotiNum()) / data.getStatus().getYidaNum() * 100);
        progress.setProgress(progress_num);
        tv_progress.setText(Html.fromHtml("<font color='#007DFF'>" + data.getStatus().getYidaNum() + "</font>" + "/" + totalnum));

        datalist.clear();
        // The layout manager and adapter are recreated on each reply, so the tiles always reflect
        // the newest datalist contents.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rc_tabs.setLayoutManager(manager);
        Tab_Entity entity = new Tab_Entity();
        entity.setId("0");
        entity.setName("答对题数");
        entity.setContent_color("#0BF300");
        entity.setSelect(false);
        // Correct count is answered minus wrong, e.g. 30 − 6 gives "24".
        entity.setContent((data.getStatus().getYidaNum() - data.getStatus().getCuotiNum()) + "");
        Tab_MultipleEntity entity1 = new Tab_MultipleEntity(1, entity);
        datalist.add(entity1);

        Tab_Entity entity2 = new Tab_Entity();
        entity2.setId("1");
        entity2.setContent_color("#FF0007");
        entity2.setName("答错题数");
        entity2.setSelect(false);
        entity2.setContent(data.getStatus().getCuotiNum() + "");
        Tab_MultipleEntity entity3 = new Tab_MultipleEntity(1, entity2);
        datalist.add(entity3);

        Tab_Entity entity4 = new Tab_Entity();
        entity4.setId("2");
        entity4.setContent_color("#007DFF");
        entity4.setName("正确率");
        entity4.setSelect(false);
        entity4.setContent(accuracy_rate + "%");
        Tab_MultipleEntity entity5 = new Tab_MultipleEntity(1, entity4);
        datalist.add(entity5);

        adapter_tab = new Adapter_Tab_MulitItem(mContext, datalist);
        rc_tabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Only the first two tiles react; the accuracy tile at position 2 has no action.
                // Both open the answering screen with typeId "0", and the tile text "0" is checked
                // first so an empty list is never opened.
                if (i == 0) {
                    //答对题数
                    if (datalist.get(i).getContent().getContent().equals("0")) {
                        Utils.showtoast(mContext, "无答对题目");
                    } else {
                        Intent intent = new Intent(getActivity(), Activity_PassMustDo_All_DaTi.class);
                        intent.putExtra("title", "综合练习");
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("typeId", "0");
                        intent.putExtra("from", "5");
                        startActivityForResult(intent, 99);
                    }
                } else if (i == 1) {
                    //答错题数
                    if (datalist.get(i).getContent().getContent().equals("0")) {
                        Utils.showtoast(mContext, "无答错题目");
                    } else {
                        Intent intent = new Intent(getActivity(), Activity_PassMustDo_All_DaTi.class);
                        intent.putExtra("title", "综合练习");
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("typeId", "0");
                        intent.putExtra("from", "3");
                        startActivityForResult(intent, 99);
                    }
                }
            }
        });

        //全部题型直接使用本次数据，其它题型单独查询作答情况
        if (wheelItem.get(wheelSelectPostion).getId().equals("0")) {
            if (data.getStatus().getYidaNum() == 0) {
                tv_btn.setText("综合练习");
            } else {
                tv_btn.setText("继续练习");
            }
            if (data.getStatus().getWeida() == 1) {
                bCurrentTypeEndOfAnswer = false;
            } else {
                bCurrentTypeEndOfAnswer = true;
            }
        } else {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            type_answerstatus_http();
        }
    }
    //刷新所有视图---------end


    //切换题型数据刷新---------start
    private void handleWheelViewData(Entity_PassMustDo_QuestionType data) {
        wheelItem.clear();
        wheelItem.add(new WheelBean("0", "全部题型"));
        // A null reply or a missing type list leaves just the all-types entry in the picker.
        if (data != null && data.getQuesType() != null) {
            for (int i = 0; i < data.getQuesType().size(); i++) {
                wheelItem.add(new WheelBean(data.getQuesType().get(i).getId(),
                        data.getQuesType().get(i).getName()));
            }
        }
    }

    private void showWheelView(TextView tv, List<WheelBean> datas, String title, int index, String stReturnPrefix) {
        // Guards against a stale selection index when the list has shrunk, falling back to the
        // first entry.
        if (index >= datas.size()) {
            index = 0;
        }
        pvCustomOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            wheelSelectPostion = options1;
            String content = datas.get(options1).getPickerViewText();
            tv.setText(stReturnPrefix + content);

            //切换到其它类型 ，刷新数据
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            // The all-types entry reloads the whole summary, while a specific type only refreshes
            // the button state and leaves the ring and tiles showing the last full reply.
            if (wheelItem.get(wheelSelectPostion).getId().equals("0")) {
                question_type_http();
            } else {
                type_answerstatus_http();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            RelativeLayout ry_top = v.findViewById(R.id.ry_top);
            // White top bar with 25dp rounding on the first two corner radii passed to ShapeUtils
            // and none on the other two.
            ry_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),
                    0,
                    Color.parseColor("#FFFFFF"),
                    Utils.dp2px(mContext, 25), Utils.dp2px(mContext, 25), 0, 0));

            TextView tv_finish = v.findViewById(R.id.tv_finish);
            TextView tv_add = v.findViewById(R.id.tv_add);
            TextView tv_title = v.findViewById(R.id.tv_title);
            tv_title.setText(title);
            tv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvCustomOptions.dismiss();
                }
            });
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回数据
                    pvCustomOptions.returnData();
                    pvCustomOptions.dismiss();
                }
            });

        }).isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(18)
                .setTextColorCenter(Color.parseColor("#000000"))
                .setTextColorOut(Color.parseColor("#666666"))
                .setCyclic(false, false, false)
                .setSelectOptions(index)
                .setLineSpacingMultiplier(2.5f)
                .build();

        pvCustomOptions.setPicker(datas);
        pvCustomOptions.show(tv);
    }
    //切换题型数据刷新---------end

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the answering screens (request code 99) with RESULT_OK trigger a full
        // reload, so the counts reflect the answers just given.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                question_type_http();
            }
        }
    }

    // 自定义handler类 接收处理Http返回消息
    private class MyHandler extends Handler {
        /**
         * Held weakly so a pending reply does not by itself keep the fragment reachable.
         */
        private WeakReference<FragmentPassMustDoAll> mWeakReference;

        public MyHandler(FragmentPassMustDoAll activity) {
            mWeakReference = new WeakReference<FragmentPassMustDoAll>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FragmentPassMustDoAll activity_result = mWeakReference.get();
            if(!Utils.isEmpty(""+activity_result)){
                // 关闭对话框
                Dialog_Factory.dialogDismiss(mContext, dialog);
                // Each message code routes the reply body to one parser: 202 to the type list, 203
                // to the per-type status and 204 to the record clear; other codes only close the
                // dialog.
                switch (msg.what) {
                    case 202:
                        get_question_type(msg.obj.toString());

                        break;
                    case 203:
                        get_type_answerstatus(msg.obj.toString());
                        break;
                    case 204:
                        get_clear_answer_record(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
