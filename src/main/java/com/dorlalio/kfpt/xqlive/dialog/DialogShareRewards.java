/*
 * Shows a modal reward-claim dialog for one item id. It shows the names from a JSON string array
 * as one comma-joined line and offers three fixed subject choices in a horizontal list. The submit
 * button starts grey with a prompt and turns blue once a subject is tapped. The selection is held
 * in the isSelect flags of the SubjectBean objects in datalist, which the inner adapter and the
 * click handler share. Submitting with a selection sends the item id and the chosen subject id
 * through XqLiveModel.receiveRewards. On success the optional OnReceiveOverListener is notified
 * and the dialog closes; on error the message is shown as a toast; with no selection a prompt
 * toast appears.
 */
package com.dorlalio.kfpt.xqlive.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemDialogShareRewardsBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class DialogShareRewards {

    /**
     * Must be an Activity: dialog() casts it to check isFinishing and to read the display metrics.
     * The inner dialog also uses it for its layout manager and its toasts.
     */
    private Context context;
    /**
     * Expected to hold a JSON array of strings, such as ["A","B"], which the dialog shows as
     * "A,B".
     */
    private String name;
    /**
     * Passed as the first id argument of receiveRewards, together with the chosen subject id.
     */
    private String id;

    private OnReceiveOverListener mOnReceiveOverListener;

    public DialogShareRewards(Context context, String id, String name) {
        this.context = context;
        this.id = id;
        this.name = name;
    }

    /**
     * Returns early when the host Activity is finishing, so no window is added to a screen that is
     * closing.
     */
    public void dialog() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        if (Utils.isEmpty(context + "")) {
            return;
        }

        DialogShareRewards.UpdateDialog dialog = new DialogShareRewards.UpdateDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // show() runs onCreate first, so the content is built before the width is fixed below.
        dialog.show();

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The width is fixed at 300dp converted to pixels; the height keeps the dialog's current
        // value.
        p.width = Utils.dp2px(300);

        //将属性设置给窗体
        dialog.getWindow().setAttributes(p);
        // Tapping outside does not close the dialog, but the back key keeps the dialog's default
        // cancel behaviour.
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Optional; with no listener, a successful claim just closes the dialog.
     */
    public void setOnReceiveOverListener(OnReceiveOverListener mOnReceiveOverListener) {
        this.mOnReceiveOverListener = mOnReceiveOverListener;
    }

    public interface OnReceiveOverListener {
        void onReceiveOver();
    }

    /**
     * An inner class, so it can read the outer name, id, context and listener directly.
     */
    class UpdateDialog extends AlertDialog implements View.OnClickListener {

        BaseRecylerViewAdapter<SubjectBean, BaseRecylerViewHolder> adapter = null;
        /**
         * Shared selection state: the adapter draws its rows from this list and onClick scans it
         * for the chosen subject.
         */
        List<SubjectBean> datalist = new ArrayList<>();
        RecyclerView rc_subject;
        Button btn;

        public UpdateDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_share_rewards);

            rc_subject = findViewById(R.id.rc_subject);
            TextView tv_content = findViewById(R.id.tv_content);
            btn = findViewById(R.id.btn);
            // A null result or an empty list leaves the text empty. Otherwise the elements are
            // joined with commas, so ["A","B","C"] shows as "A,B,C".
            List<String> list = new Gson().fromJson(name, new TypeToken<List<String>>() {}.getType());
            if (list != null && list.size() > 0) {
                StringJoiner joiner = new StringJoiner(",");
                for (int i = 0; i < list.size(); i++) {
                    joiner.add("" + list.get(i));
                }
                tv_content.setText(joiner.toString());
            } else {
                tv_content.setText("");
            }
            // The grey background and the prompt text mark the state before any subject is
            // selected; a subject tap switches both.
            btn.setText("请选择专业");
            btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#999999"), 0, Color.parseColor("#999999"), Utils.dp2px(50)));

            // initData must run before initRecyclerView, because initRecyclerView hands datalist
            // to the adapter.
            initData();
            initRecyclerView();
            btn.setOnClickListener(this);
        }

        private void initData() {
            // Clearing first keeps the list at exactly three entries even if this runs again.
            datalist.clear();
            SubjectBean subjectBean = new SubjectBean("24", "助理", false);
            SubjectBean subjectBean1 = new SubjectBean("18", "执业", false);
            SubjectBean subjectBean2 = new SubjectBean("25", "主治", false);
            datalist.add(subjectBean);
            datalist.add(subjectBean1);
            datalist.add(subjectBean2);
        }


        private void initRecyclerView() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_subject.setLayoutManager(linearLayoutManager);
            // The guard prevents stacking a second 25dp spacing decoration when the list is set up
            // again.
            if (rc_subject.getItemDecorationCount() == 0) {
                HorizontalItemDecoration mRecyclerViewItemDecoration = new HorizontalItemDecoration(Utils.dp2px(25));
                rc_subject.addItemDecoration(mRecyclerViewItemDecoration);
            }
            adapter = new BaseRecylerViewAdapter<SubjectBean, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemDialogShareRewardsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dialog_share_rewards, parent, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    // getBinding returns the binding created at inflate time, so the row views are
                    // reached without binding again.
                    ItemDialogShareRewardsBinding binding = DataBindingUtil.getBinding(holder.itemView);
                    SubjectBean bean = datalist.get(position);
                    binding.tvContent.setText(bean.getName());
                    if (bean.isSelect) {
                        binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                        binding.tvContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1A9FFF"), 0, Color.parseColor("#1A9FFF"), Utils.dp2px(10)));
                    } else {
                        binding.tvContent.setTextColor(Color.parseColor("#3699FF"));
                        binding.tvContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3699FF"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(10)));
                    }

                    binding.tvContent.setOnClickListener(view -> {
                        // Single choice: only the tapped subject stays selected, and the full
                        // refresh restores the outlined style on the others.
                        for (int i = 0; i < datalist.size(); i++) {
                            if (position == i) {
                                datalist.get(i).setSelect(true);
                            } else {
                                datalist.get(i).setSelect(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // From here on the button shows the confirm text in blue. It does not go
                        // back to grey, because a tap can only move the selection, never clear it.
                        btn.setText("确定领取");
                        btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1A9FFF"), 0, Color.parseColor("#1A9FFF"), Utils.dp2px(50)));
                    });

                }
            };
            adapter.setDatas(datalist);
            rc_subject.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {
            // -1 means no subject has been chosen. The loop keeps the first selected index, and
            // since taps select exactly one row there is at most one.
            int select = -1;
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).isSelect) {
                    select = i;
                    break;
                }
            }
            if (select != -1) {
                new XqLiveModel().receiveRewards(new IBaseModel.OnLoaderListener<String>() {
                    @Override
                    public void onComplete(String data) {
                        if (null != mOnReceiveOverListener) {
                            mOnReceiveOverListener.onReceiveOver();
                        }
                        // The listener is called before dismiss, and only on success. On error the
                        // dialog stays open and the button can be pressed again.
                        dismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Utils.showtoast(context, msg);
                    }
                }, id, datalist.get(select).getId());

            } else {
                Utils.showtoast("请选择专业");
            }
        }
    }

    /**
     * The id is passed unchanged to receiveRewards, and isSelect drives both the row style and the
     * submit check.
     */
    public static class SubjectBean {
        private String id;
        private String name;
        private boolean isSelect = false;

        public SubjectBean(String id, String name, boolean isSelect) {
            this.id = id;
            this.name = name;
            this.isSelect = isSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
