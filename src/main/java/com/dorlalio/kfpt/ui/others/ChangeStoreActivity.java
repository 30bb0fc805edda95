/*
 * Lets the user switch the server base address and store ID, then shuts the application down so
 * the new settings apply on the next start. The toggle button swaps between a test preset and a
 * production preset in the address field. The confirm button checks that neither field is empty,
 * writes both to AppConfig, and ends the app through BaseApplication.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.AppConfig;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

public class ChangeStoreActivity extends Activity {
    TextView titleName, tv_enviroment, tv_qiehuan, tv_change;
    EditText edit_enviroment, edit_appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_store);
        BaseApplication.getInstance().addActivity(this);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        tv_enviroment = findViewById(R.id.tv_enviroment);
        titleName = findViewById(R.id.titleName);
        titleName.setText("配置");
        tv_qiehuan = findViewById(R.id.tv_qiehuan);
        tv_change = findViewById(R.id.tv_change);
        edit_enviroment = findViewById(R.id.edit_enviroment);
        edit_appid = findViewById(R.id.edit_appid);

        // Pre-fills the ID field with the store ID already saved in UserData.
        edit_appid.setText(UserData.getDianpuID(this));
        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice depends on the label text: if it reads 测试环境 the production preset is
                // loaded, and any other text, including the layout's starting text, loads the test
                // preset.
                if (tv_enviroment.getText().toString().equals("测试环境")) {
                    tv_enviroment.setText("正式环境");
                    edit_enviroment.setText("http://api.store.example");
                } else {
                    tv_enviroment.setText("测试环境");
                    edit_enviroment.setText("http://dev.store.example/saas/public/index.php");
                }
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String Url = edit_enviroment.getText().toString();
                if (Utils.isEmpty(Url)) {
                    Utils.showtoast(ChangeStoreActivity.this, "链接不能为空！");
                    return;
                }
                String appid = edit_appid.getText().toString();
                if (Utils.isEmpty(appid)) {
                    Utils.showtoast(ChangeStoreActivity.this, "appid不能为空！");
                    return;
                }
                // Clears the stored base address before writing the new one, and appends "/", so
                // an entry of X is saved as "X/".
                AppConfig.getInstance().clearBaseUrl();
                AppConfig.getInstance().setBaseUrl(Url + "/").setDianpuId(appid);
                finish();
                // The screen finishes first, then the application's onTerminate is called.
                BaseApplication.getInstance().onTerminate();
            }
        });

    }
}
