/*
 * Shows the questions answered wrongly, one page each, for review. initData reads the paper JSON
 * saved in UserData, and set_pager builds one Fragment_CuoTiJieXi for each index in
 * BaseApplication.WrongList, which must already hold question indices as strings. The previous and
 * next buttons move the ViewPager. The answer toggle calls hide_view on the current page with the
 * shared flag and then flips that flag.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CuoTiJieXi extends BaseActivity {


    private ViewPager viewpager;
    private TextView titleName;
    private ImageView imgBack;
    private ImageView ig_shangyiti;
    private ImageView ig_xiayiti;
    private TextView tv_kandatika;
    /**
     * 返回直播
     */
    private TextView tv_fanhuizhibo;
    private LinearLayout ly_kandaan;

    private Intent intent;
    /**
     * Fragment的数据源
     */
    private List<Fragment> fragment_list = new ArrayList<>();
    /**
     * Passed to hide_view. It starts at "1", and each tap on ly_kandaan flips it between "1" and
     * "0", so a single value is shared by every page rather than kept per question.
     */
    private String flag="1";//答案解析的开关状态
    /**
     * Number of entries in the parsed paper's data list, set in set_pager.
     */
    private int changdu=0;//题目长度
    /**暂无数据*/
    private TextView tv_nodata;
    private LinearLayout ly;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_cuotijiexi,null);
    }

    @Override
    protected void findViewById() {
        viewpager=(ViewPager) findViewById(R.id.viewpager);
        titleName=(TextView) findViewById(R.id.titleName);
        imgBack=(ImageView) findViewById(R.id.imgBack);
        ig_shangyiti=(ImageView) findViewById(R.id.ig_shangyiti);
        ig_xiayiti=(ImageView) findViewById(R.id.ig_xiayiti);
        tv_kandatika=(TextView) findViewById(R.id.tv_kandatika);
        tv_fanhuizhibo=(TextView) findViewById(R.id.tv_fanhuizhibo);
        ly_kandaan=(LinearLayout) findViewById(R.id.ly_kandaan);
        tv_nodata=(TextView) findViewById(R.id.tv_nodata);
        ly=(LinearLayout) findViewById(R.id.ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        ig_shangyiti.setOnClickListener(v -> {
            if (!Utils.isEmpty(viewpager.getCurrentItem()+"")){
                shangyiti(viewpager.getCurrentItem());
            }
        });
        ig_xiayiti.setOnClickListener(v -> {
            if (!Utils.isEmpty(viewpager.getCurrentItem()+"")){
                xiayiti(viewpager.getCurrentItem());
            }
        });
        tv_kandatika.setOnClickListener(v ->finish());
        // Returns RESULT_OK with an empty Intent, so a caller that started this screen for a
        // result can tell this exit apart from the back and answer-sheet buttons, which finish
        // without setting a result.
        tv_fanhuizhibo.setOnClickListener(v ->{
            setResult(RESULT_OK,new Intent());
            finish();
        });
        // hide_view gets the flag before it flips: the first tap passes "1", the second "0", and
        // so on.
        ly_kandaan.setOnClickListener(v ->{
            ((Fragment_CuoTiJieXi)fragment_list.get(viewpager.getCurrentItem())).hide_view(flag);
            if (flag.equals("0")){
                flag="1";
            }else{
                flag="0";
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("错题解析");
        intent=getIntent();
        set_pager(UserData.get_ShiJuanContent(Activity_CuoTiJieXi.this));
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * viewpager的监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            viewpager.setCurrentItem(position);
        }
    }
    /**
     * 上一题
     * @param position
     */
    public void shangyiti(int position){
        ((Fragment_CuoTiJieXi)fragment_list.get(viewpager.getCurrentItem())).hide_view(flag);
        // The hide_view call above runs with the current flag and does not flip it. Position 0
        // only shows a toast and does not move.
        if (position==0){
            Toast.makeText(Activity_CuoTiJieXi.this, "已经是第一题了", Toast.LENGTH_SHORT).show();
        }else {
            if (fragment_list.size()<=0){
                return;
            }
            viewpager.setCurrentItem(position-1);
        }
    }

    /**
     * 下一题
     * @param position
     */
    public void xiayiti(int position){
        if (position==changdu-1){
            Toast.makeText(Activity_CuoTiJieXi.this, "已经是最后一题了", Toast.LENGTH_SHORT).show();
        }else {
            // Returns early when no pages were built, so setCurrentItem is not called on an empty
            // pager.
            if (fragment_list.size()<=0){
                return;
            }
            viewpager.setCurrentItem(position+1);
        }
    }
    /**
     * 错题试卷
     * @param json
     */
    private void set_pager(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String errcode = obj.getString("errcode");
            // Only errcode "0" builds pages; any other value shows the server's msg text.
            if (errcode.equals("0") || errcode==("0")) {
                Gson gson = new Gson();
                Entity_TiKu tiKu=gson.fromJson(json, new TypeToken<Entity_TiKu>() {}.getType());

                changdu = tiKu.getData().size();
                fragment_list.clear();
                if (BaseApplication.WrongList.size()>0){
                    tv_nodata.setVisibility(View.GONE);
                    ly.setVisibility(View.VISIBLE);
                    // Each WrongList entry is a question index as a string. With WrongList
                    // ["1","4"], page 0 gets question 1's type, position "1" and jiaobiao "0", and
                    // page 1 gets question 4's type, position "4" and jiaobiao "1". A non-numeric
                    // entry makes Integer.parseInt throw, which the JSONException catch does not
                    // handle.
                    for (int i = 0; i < BaseApplication.WrongList.size(); i++) {
                        Bundle bundle =new Bundle();
                        bundle.putString("type", tiKu.getData().get(Integer.parseInt(BaseApplication.WrongList.get(i))).getType());
                        bundle.putString("position", ""+Integer.parseInt(BaseApplication.WrongList.get(i)));
                        bundle.putString("jiaobiao", i+"");
                        // Writes the same JSON that initData read back into UserData, once per
                        // wrong question.
                        UserData.set_ShiJuanContent(Activity_CuoTiJieXi.this, json);
                        Fragment_CuoTiJieXi fragment=new Fragment_CuoTiJieXi();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    // The adapter and listener are set only when at least one wrong question
                    // exists. Otherwise the pager gets no adapter and only the no-data text is
                    // visible.
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(0);
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly.setVisibility(View.GONE);
                }

            }else {
                Toast.makeText(Activity_CuoTiJieXi.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


}
