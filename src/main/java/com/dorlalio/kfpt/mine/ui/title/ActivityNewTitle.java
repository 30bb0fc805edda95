/*
 * Shows a full-window activity listing the entries found in a JSON string passed as the "content"
 * extra. onCreate sizes the window, lets a touch outside close it, registers with BaseApplication,
 * binds the views, then parses the JSON. Only when errcode is "0" does it copy the data list and
 * build the adapter, which shows each name inside 《》 with a grade label, both in a color chosen by
 * grade. The button only finishes the activity.
 */
package com.dorlalio.kfpt.mine.ui.title;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.mine.ui.gsonentity.EntityFindTitle;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewTitle extends Activity {
    BaseRecylerViewAdapter<EntityFindTitle.DataBean, BaseRecylerViewHolder> adapter;
    List<EntityFindTitle.DataBean> datalist = new ArrayList<>();
    private RecyclerView recyclerview;
    private TextView tv_btn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_title);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A touch outside the window bounds finishes the activity, just as the button does.
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();


        init();
        click();
    }


    private void findId() {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_btn = (TextView) findViewById(R.id.tv_btn);
        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFC04F"), 0, Color.parseColor("#FFC04F"), Utils.dp2px(this, 22)));

    }


    private void click() {

        tv_btn.setOnClickListener(v -> {
            finish();
        });

    }

    private void init() {
        String content = getIntent().getStringExtra("content");
        get_new_title(content);


    }


    /**
     * 处理恭喜晋升的数据
     */
    private void get_new_title(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Any errcode other than "0" skips handleData and showRecylerView, so the list never
            // gets an adapter and stays empty.
            if (errcode.equals("0") || errcode == "0") {
                EntityFindTitle entity = new Gson().fromJson(json, new TypeToken<EntityFindTitle>() {
                }.getType());

                handleData(entity);
                showRecylerView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears datalist, then copies entity data only when the entity is non-null and EmptyUtil
     * reports its list as non-empty. On the first call the adapter is still null, so no notify
     * happens.
     */
    private void handleData(EntityFindTitle entity) {
        datalist.clear();
        if (entity != null) {
            if (!new EmptyUtil<List<EntityFindTitle.DataBean>>().isEmpty(entity.getData())) {
                datalist.addAll(entity.getData());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        // Adds the 15dp spacing decoration only once, so repeat calls do not stack extra gaps.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this, 15F)));
        }
        adapter = new BaseRecylerViewAdapter<EntityFindTitle.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View rowIami = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_title, parent, false);
                return new BaseRecylerViewHolder(rowIami);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                // Grades 1, 2 and 3 map to labels 普通, 稀有 and 传说 and to colors #1f74ff, #ff801a and
                // #c13bff. Any other grade keeps the grade 1 defaults, so grade 5 shows 普通 in
                // #1f74ff.
                int grade = datalist.get(position).getGrade();

                String content = "普通";
                switch (grade) {
                    case 1:
                        content = "普通";
                        break;
                    case 2:
                        content = "稀有";
                        break;
                    case 3:
                        content = "传说";
                        break;
                }
                tv_info.setText(content);
                tv_name.setText("《" + datalist.get(position).getName() + "》");
                String color="#1f74ff";
                switch (datalist.get(position).getGrade()) {
                    case 1:
                        color="#1f74ff";
                        break;
                    case 2:
                        color="#ff801a";
                        break;
                    case 3:
                        color="#c13bff";
                        break;

                }
                tv_name.setTextColor(Color.parseColor(color));
                tv_info.setTextColor(Color.parseColor(color));
            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);

    }

    /**
     * 解决系统字体默认设置大小对页面布局大小的影响
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // The update runs on every getResources call, so the default configuration is applied
        // again each time resources are fetched.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
