/*
 * Shows the final deregistration result and only lets the user leave toward the main screen. Both
 * tap handlers call goToHome, which opens MainActivity with the extra jump set to "home" and
 * finishes this activity. The back arrow is hidden and the back key is swallowed.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.ui.others.MainActivity;

public class Activity_ZhuXiao_Result extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private TextView tv_btn;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhuxiao_result, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_btn = (TextView) findViewById(R.id.tv_btn);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> goToHome());
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });
    }

    /**
     * Finishing after starting MainActivity keeps this page off the back stack.
     */
    private void goToHome() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra("jump", "home");
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        titleName.setText("提交结果");
        // Hidden so that tv_btn is the only visible way out.
        imgBack.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * X position of the last ACTION_DOWN, compared against later ACTION_MOVE events.
     */
    float x = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is consumed when the finger has gone left by more than 150 and less than
                // 5000 pixels from the down point. For example, down at 400 and now at 200 gives
                // 200, so the move is not passed to the superclass.
                if (x - event.getX() > 150 && x - event.getX() < 5000) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for both the press and the release of the back key, so the key never
        // reaches the default handling that would close this page.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
