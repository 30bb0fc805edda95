/*
 * Answer-sheet screen for skill practice, opened full-window, that shows one grid cell per
 * question and marks the ones already answered and whether each was right. onCreate binds the
 * views first, then init reads the question count, position and page from the Intent, and get_save
 * builds the cell flags from the stored answer-sheet JSON and the shared BaseApplication lists.
 * Tapping a cell returns type "0" with its position, the finish bar returns type "1", and the
 * other taps close the screen without setting a result.
 */
package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZhangJieLianXi_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.greendao.DbController;
import com.dorlalio.kfpt.greendao.Entity_Save_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_JiNengLianXi_DaTiKa extends Activity {
    private LinearLayout ly_jiessudati;
    private GridView gridView;
    private TextView tv_jixu;
    private DbController dbController;
    private View touming_view;
    private TextView tv_tishu;
    private TextView tv_undone;
    private TextView tv_done;
    private Adapter_ZhangJieLianXi_DaTiKa adapter_zhangJieLianXi_daTiKa;
    private List<Entity_Save_TiKu> entity_save_tiKus;
    /**
     * One flag per question, sized by changdu; true marks a question already answered.
     */
    private List<Boolean> alllist=new ArrayList<>();
    /**
     * Indexes of answered questions; its size drives the done and undone counters.
     */
    private List<Integer> donelist=new ArrayList<>();
    private String changdu="";
    private String page="";
    private String wiezhi="";
    /**
     * Per-index correctness handed to the adapter: "1" for right and "0" where the shared map
     * holds "2"; TreeMap keeps indexes in order.
     */
    private Map<Integer,String> IF_RIGHT=new TreeMap<>();
    private Intent intent;
    private String type_id="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kemu_datika);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT); //全屏
        setFinishOnTouchOutside(true);      //点击外部可以关闭
        BaseApplication.getInstance().addActivity(Activity_JiNengLianXi_DaTiKa.this);
        // findId must run before init, because get_save writes to tv_done, tv_undone and gridView.
        findId();
        init();
        click();
    }

    private void findId(){
        ly_jiessudati=(LinearLayout)findViewById(R.id.ly_jiessudati);
        tv_jixu=(TextView) findViewById(R.id.tv_jixu);
        gridView=(GridView)findViewById(R.id.gv_gv);
        touming_view=findViewById(R.id.touming_view);
        tv_tishu=(TextView)findViewById(R.id.tv_tishu);
        tv_undone=(TextView)findViewById(R.id.tv_undone);
        tv_done=(TextView)findViewById(R.id.tv_done);
    }


    private void init(){
        dbController=DbController.getInstance(this);

        intent=getIntent();
        changdu=intent.getStringExtra("changdu");
        wiezhi=intent.getStringExtra("wiezhi");
        page=intent.getStringExtra("page");
        type_id=intent.getStringExtra("type_id");
        // Falls back to "0" when Utils.isEmpty reports the value empty, so the fill loop in
        // get_save adds nothing and parseInt does not fail.
        if(Utils.isEmpty(changdu+"")){
            changdu="0";
        }
        get_save();
        tv_tishu.setText("共"+changdu+"题");
    }

    /**
     * Updates the resources with a default Configuration on every call, so system font scaling
     * does not change this screen's layout.
     */
    @Override
    public Resources getResources() {
        Resources origin = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        origin.updateConfiguration(newConfig, origin.getDisplayMetrics());
        return origin;
    }

    private void click(){
        // The caller gets type "0" and the tapped position as a string, then jumps to that
        // question.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent=new Intent();
            intent.putExtra("type","0");
            intent.putExtra("position",position+"");
            setResult(RESULT_OK,intent);
            finish();
        });

        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        tv_jixu.setOnClickListener(v -> finish());

        // Type "1" carries no position and asks the caller to end the answering session.
        ly_jiessudati.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.putExtra("type","1");
            setResult(RESULT_OK,intent);
            finish();
        });
        touming_view.setOnClickListener(v -> finish());
    }


    /**
     * Rebuilds both lists from scratch, so calling it again does not duplicate entries.
     */
    private void get_save(){
        alllist.clear();
        donelist.clear();
        // Pre-fills one false per question, so changdu "5" gives five unanswered cells before the
        // saved state is applied.
        for (int i = 0; i < Integer.parseInt(changdu); i++) {
            alllist.add(false);
        }
        String sto = UserData.get_datikadata(this);
        JSONObject json = null;
        try {
            json = new JSONObject(sto);
            String errcode = json.getString("errcode");
            if(errcode.equals("0") || errcode=="0") {
                JSONObject data=json.getJSONObject("data");
                JSONArray lists=data.getJSONArray("lists");
                // Walks the saved lists by index, and alllist.set(i) needs each index below
                // changdu.
                for (int i=0;i<lists.length();i++){
                    boolean b=false;
                    // Index i counts as answered if any Done_list entry equals it; with Done_list
                    // [0, 3], only cells 0 and 3 become true.
                    if(BaseApplication.Done_list.size()>0){
                        for(int j=0;j<BaseApplication.Done_list.size();j++){
                            if(i==BaseApplication.Done_list.get(j)){
                                b=true;
                                break;
                            }else{
                                b=false;
                            }
                        }
                    }else{
                        b=false;
                    }

                    if(b){
                        alllist.set(i, true);
                        // Only "1" and "2" are copied; any other value leaves the index out of the
                        // map.
                        if(BaseApplication.IF_RIGHT.size()>0) {
                            if(BaseApplication.IF_RIGHT.get(i).equals("1")){
                                IF_RIGHT.put(i,"1");
                            }else if(BaseApplication.IF_RIGHT.get(i).equals("2")){
                                IF_RIGHT.put(i,"0");
                            }
                        }
                        donelist.add(i);
                    }

                }


                // The highlighted cell is wiezhi plus 20 per page: wiezhi "4" on page "2" gives
                // index 44, which is also scrolled into view.
                if(!Utils.isEmpty(Integer.parseInt(wiezhi)+"")){
                    adapter_zhangJieLianXi_daTiKa = new Adapter_ZhangJieLianXi_DaTiKa(Activity_JiNengLianXi_DaTiKa.this,alllist,IF_RIGHT,
                                Integer.parseInt(wiezhi)+Integer.parseInt(page)*20);
                    gridView.setAdapter(adapter_zhangJieLianXi_daTiKa);
                    gridView.setSelection(Integer.parseInt(wiezhi)+Integer.parseInt(page)*20);
                }
                tv_done.setText(donelist.size()+"");
                // Undone is the total minus the answered count, so a total of 10 with 3 answered
                // shows 7.
                tv_undone.setText((Integer.parseInt(changdu)-donelist.size())+"");
                runOnUiThread(() -> adapter_zhangJieLianXi_daTiKa.notifyDataSetChanged());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
