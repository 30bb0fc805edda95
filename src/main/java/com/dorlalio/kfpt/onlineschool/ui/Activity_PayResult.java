/*
 * Shows the payment-success screen and routes the user onward. initData reads the from extra,
 * sends the course_buy_success and change broadcasts at once, hides the back arrow and reveals the
 * success layout. The hardware back key is swallowed, so the user leaves through the home or study
 * buttons. The stored pay type drives the home button label and is cleared in onDestroy.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.MainActivity;

public class Activity_PayResult extends BaseActivity {
    /**
     * 页面标题
     */
    private TextView titleName;
    /**
     * 返回按钮
     */
    private ImageView imgBack;

    private TextView tv_tostudy;

    private Intent intent;

    private TextView tv_tohome;

    private String from = "";

    private LinearLayout ly_chenggong;

    public static final String guanbi = "finsh";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xwfankui, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_tohome = findViewById(R.id.tv_tohome);
        tv_tostudy = findViewById(R.id.tv_tostudy);
        ly_chenggong = findViewById(R.id.ly_chenggong);
    }

    @Override
    protected void setListener() {
        //返回上级界面
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // Subject to the fast-click guard, opens MainActivity with jump set to home and closes
        // this screen.
        tv_tohome.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", "home");
                startActivity(intent);
                finish();
            }
        });
        //查看学习
        tv_tostudy.setOnClickListener(v -> {
            // When from is pay and the stored pay type is RPAY, the course_buy_success broadcast
            // is sent a second time; in every case the screen then finishes.
            if (!Utils.isEmpty(""+from)) {
                if (from.equals("pay")) {
                    if (UserData.get_paytype(this).equals("RPAY")) {
                        tv_tohome.setText("查看订单");
                        Intent intent = new Intent();
                        intent.setAction("course_buy_success");
                        sendBroadcast(intent);

                    }
                }
            }
            finish();
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        from = intent.getStringExtra("from");
        titleName.setText("订单支付成功");
        Intent update = new Intent();
        update.setAction("course_buy_success");
        this.sendBroadcast(update);
        Intent intent = new Intent();
        intent.setAction("change" );
        this.sendBroadcast(intent);
        imgBack.setVisibility(View.INVISIBLE);
        ly_chenggong.setVisibility(View.VISIBLE);

        // The label changes only for pay type RPAY, the same value the study button handler
        // checks.
        if (UserData.get_paytype(this).equals("RPAY")){
            tv_tohome.setText("查看订单");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the down event of the back key so the screen cannot be left that way; other
        // keys and events go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View arg0) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored pay type to empty after the superclass cleanup, so later get_paytype
        // reads return the empty string.
        UserData.set_paytype(this, "");
    }
}
