/*
 * Shows a grid answer card with one cell per question and reports the user's choice back to the
 * calling screen. onCreate runs findId, then init, then click; init needs the views that findId
 * looked up. get_havedone builds one false flag per question and binds the grid to them. It then
 * sets a flag for every index that has a non-empty entry in the shared BaseApplication.ChoseMap. A
 * cell tap returns type "0" with that position, the finish area returns type "1", and any other
 * close returns no result.
 */
package com.dorlalio.kfpt.ui.item_bank.vip_datika;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Vip_If_DoneDaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Activity_Card extends Activity {
    private LinearLayout ly_jiessudati;
    private TextView tv_jixu, tv_tishu, tv_done, tv_undone;
    private GridView gridView;
    private Intent intent;
    private Adapter_Vip_If_DoneDaTiKa adapter_vip_if_doneDaTiKa;
    /**
     * One flag per question, indexed by question position; true marks the cell as answered, and
     * the grid adapter draws from this list.
     */
    private List<Boolean> alllist = new ArrayList<>();
    /**
     * Indices found answered in ChoseMap; only its size is used, to fill the done and undone
     * counters.
     */
    private List<Integer> donelist = new ArrayList<>();
    /**
     * Question count as a decimal string; get_havedone parses it with Integer.parseInt, so it must
     * hold digits.
     */
    private String changdu = "";
    private View touming_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiriyilian_datika);
        this.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);

        findId();
        init();
        click();
    }

    private void findId() {
        ly_jiessudati = (LinearLayout) findViewById(R.id.ly_jiessudati);
        tv_jixu = (TextView) findViewById(R.id.tv_jixu);
        gridView = (GridView) findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);

        tv_tishu = (TextView) findViewById(R.id.tv_tishu);
        tv_undone = (TextView) findViewById(R.id.tv_undone);
        tv_done = (TextView) findViewById(R.id.tv_done);
    }

    private void init() {
        intent = getIntent();
        // Activity_Chose_List sends the size of its question list here; a missing or empty extra
        // falls back to "0", which gives an empty grid and counters of 0 and 0.
        changdu = intent.getStringExtra("changdu");
        if (Utils.isEmpty(changdu)) {

            changdu = "0";
        }
        get_havedone();
        tv_tishu.setText("共"+changdu+"题");
    }

    private void click() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "0" carries the zero-based cell position as a string; the caller scrolls
                // its question list to that index.
                Intent intent = new Intent();
                intent.putExtra("type", "0");
                intent.putExtra("position", position + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tv_jixu.setOnClickListener((view) -> {
            finish();
        });
        // Type "1" carries no position; the caller treats it as a request to open its submit
        // prompt.
        ly_jiessudati.setOnClickListener((view) -> {
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            setResult(RESULT_OK, intent);
            finish();

        });
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller's
        // RESULT_OK branch does nothing.
        touming_view.setOnClickListener((view) -> finish());
    }

    /**
     * 获取每道题答题的情况，并用Boolean存在数组中为了画对号
     */
    private void get_havedone() {
        alllist.clear();
        donelist.clear();
        for (int i = 0; i < Integer.parseInt(changdu); i++) {
            alllist.add(false);
        }
        adapter_vip_if_doneDaTiKa = new Adapter_Vip_If_DoneDaTiKa(Activity_Card.this, alllist);
        gridView.setAdapter(adapter_vip_if_doneDaTiKa);

        // Keys of ChoseMap are question indices; alllist.set throws IndexOutOfBoundsException for
        // a key not below changdu. Example: changdu "5" with keys 0 and 3 set gives done 2 and
        // undone 3.
        for (Integer i : BaseApplication.ChoseMap.keySet()) {
            if (!Utils.isEmpty(BaseApplication.ChoseMap.get(i))) {
                alllist.set(i, true);
                donelist.add(i);
            }
        }
        tv_done.setText(donelist.size() + "");
        tv_undone.setText((Integer.parseInt(changdu) - donelist.size()) + "");
        // The adapter was built before the flags changed, so it is told to redraw.
        adapter_vip_if_doneDaTiKa.notifyDataSetChanged();
    }

    /**
     * 禁止手机改变字体大小
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults gives a font scale of 1.0; this runs on every getResources call, so every
        // resource lookup ignores the system font size.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
