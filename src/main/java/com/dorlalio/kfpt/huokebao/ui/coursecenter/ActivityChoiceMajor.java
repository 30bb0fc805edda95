/*
 * Dialog-styled screen for choosing a major and an exam category from two fixed lists. Tapping
 * either text view opens a wheel picker built by showWheelView. The picker stores the chosen index
 * in majorSelectPostion or cateSelectPostion and updates the text. OK turns both indices into ids
 * through getMajorId and getCateId. It returns them as "majorId" and "cateId" with RESULT_OK, and
 * refuses to do so until both are chosen.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityChoiceMajor extends AppCompatActivity {
    private Context mContext;
    private LinearLayout lyRoot;
    private LinearLayout lyContent;
    private TextView tvMajor;
    private TextView tvSkill;
    private Button btnCancel;
    private Button btnOk;
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled once in initData with fixed id and label pairs; the indices below point into these
     * lists.
     */
    private ArrayList<WheelBean> majorWheelItem = new ArrayList<WheelBean>();
    private ArrayList<WheelBean> cateWheelItem = new ArrayList<WheelBean>();
    /**
     * -1 means nothing has been chosen yet, and the getters then return "". The same holds for
     * cateSelectPostion.
     */
    private int majorSelectPostion = -1;
    private int cateSelectPostion = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choice_major);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        mContext = this;
        findViewById();
        setListener();
        // The lists are filled before any tap can open a picker, even though the listeners were
        // set first.
        initData();
        initView();
    }

    private void initView() {

    }

    private void findViewById() {
        lyRoot = (LinearLayout) findViewById(R.id.ly_root);
        lyContent = (LinearLayout) findViewById(R.id.ly_content);
        lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));

        tvMajor = (TextView) findViewById(R.id.tv_major);
        tvSkill = (TextView) findViewById(R.id.tv_skill);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(this, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
    }

    private void setListener() {
        lyRoot.setOnClickListener((v) -> {
            finish();
        });

        // Makes the card clickable so taps inside it don't reach lyRoot, which would close the
        // screen.
        lyContent.setOnClickListener((v) -> {

        });

        tvMajor.setOnClickListener((v) -> {
            // Type 1 sends the result to the major field and any other type to the category field.
            // The current index is passed so the picker reopens on the last choice.
            showWheelView(tvMajor, majorWheelItem, "选择专业", majorSelectPostion, 1);
        });

        tvSkill.setOnClickListener((v) -> {
            showWheelView(tvSkill, cateWheelItem, "是否参与技能考试", cateSelectPostion, 2);
        });

        btnCancel.setOnClickListener((v) -> {
            finish();
        });

        btnOk.setOnClickListener((v) -> {
            // Both ids must be non-empty. For example, picking the second major and the first
            // category returns majorId "36" and cateId "2".
            if (getMajorId().equals("")) {
                Utils.showtoast(mContext, "请选择专业");
                return;
            }
            if (getCateId().equals("")) {
                Utils.showtoast(mContext, "请选择技能考试类型");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("majorId", getMajorId());
            intent.putExtra("cateId", getCateId());
            setResult(RESULT_OK ,intent);
            finish();
        });
    }

    private void initData() {
        // Each entry pairs the id returned to the caller with the label shown in the picker.
        majorWheelItem.add(new WheelBean("35", "助理"));
        majorWheelItem.add(new WheelBean("36", "执业"));
        majorWheelItem.add(new WheelBean("37", "主治"));
        cateWheelItem.add(new WheelBean("2", "笔试"));
        cateWheelItem.add(new WheelBean("3", "技能"));
    }

    private void showWheelView(final View view, final List<WheelBean> data, final String title, int selectPostion, final int type) {
        // Out-of-range indices, including the unset -1, fall back to the first row. A valid index
        // such as 2 in a three-item list is kept.
        int postion = 0;
        if (selectPostion < data.size() && selectPostion >= 0) {
            postion = selectPostion;
        }
        //条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores positions outside the list, so a stale or empty wheel cannot cause an
                // out-of-bounds read.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                // Records the index for the matching field and shows its label with a ">" suffix;
                // for example, choosing "执业" shows "执业>".
                if (type == 1) {
                    majorSelectPostion = options1;
                    tvMajor.setText(data.get(options1).getPickerViewText() + ">");
                } else {
                    cateSelectPostion = options1;
                    tvSkill.setText(data.get(options1).getPickerViewText() + ">");
                }
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Rounds only the top two corners of the picker header, by 25 dp each.
                RelativeLayout ryTop = (RelativeLayout) v.findViewById(R.id.ry_top);
                ryTop.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 25), Utils.dp2px(mContext, 25), 0, 0));
                final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                final TextView addView = (TextView) v.findViewById(R.id.tv_add);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without calling returnData, so the stored index and the text stay
                        // unchanged.
                        pvCustomOptions.dismiss();
                    }
                });
                addView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current position to the select listener
                        // above before the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(15).setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false)
                .setSelectOptions(postion)
                .setLineSpacingMultiplier(2.5f)
                .build();

        // Data is attached after build, and the picker is shown for the tapped view.
        pvCustomOptions.setPicker(data);//条件选择器
        pvCustomOptions.show(view);
    }

    /**
     * Returns "" when the list is empty or nothing is selected. Otherwise it returns the stored
     * id; for example, index 0 gives "35".
     */
    private String getMajorId() {
        if (!new EmptyUtil<WheelBean>().isEmpty(majorWheelItem)) {
            if (majorSelectPostion != -1 && majorSelectPostion < majorWheelItem.size()) {
                return majorWheelItem.get(majorSelectPostion).getId();
            }
        }
        return "";
    }

    /**
     * Works like getMajorId for the category list; for example, index 1 gives "3".
     */
    private String getCateId() {
        if (!new EmptyUtil<WheelBean>().isEmpty(cateWheelItem)) {
            if (cateSelectPostion != -1 && cateSelectPostion < cateWheelItem.size()) {
                return cateWheelItem.get(cateSelectPostion).getId();
            }
        }
        return "";
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on each call, so system font scaling doesn't change
        // this screen's text size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
