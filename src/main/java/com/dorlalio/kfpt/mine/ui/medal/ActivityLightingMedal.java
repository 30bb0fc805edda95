/*
 * Shows a medal as a window that fills the screen. onCreate sets the layout and registers the
 * activity with BaseApplication. It then finds the views, fills them from the "name" and "icon"
 * extras and wires the close tap, in that order because filling needs the views. Tapping the ly
 * container returns RESULT_OK and closes. Touching outside the window closes without setting a
 * result, so the caller gets the default canceled result.
 */
package com.dorlalio.kfpt.mine.ui.medal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class ActivityLightingMedal extends Activity {

    private LinearLayout ly;
    private ConstraintLayout cy_top;
    private ImageView iv_medal;
    private TextView tv_medal,tv_des;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_lighting_medal);
        // Sets the window to match the parent in both directions, so it fills the screen instead
        // of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();
        init();
        click();
    }

    private void findId() {
        this.ly = (LinearLayout) findViewById(R.id.ly);
        this.cy_top = (ConstraintLayout) findViewById(R.id.cy_top);
        cy_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 10)));
        this.iv_medal = (ImageView) findViewById(R.id.iv_medal);
        this.tv_medal = (TextView)findViewById(R.id.tv_medal);
        this.tv_des = (TextView)findViewById(R.id.tv_des);
    }

    private void click() {
        ly.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    private void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String icon = intent.getStringExtra("icon");
        showUI(name,icon);
    }

    private void showUI(String name,String icon) {
        // The icon path is appended to the picture base URL; a missing extra becomes the text
        // "null" in the URL.
        ImageLoader.getInstance().displayImage(
                UrlTools.BASE_URL_PIC + icon, iv_medal, BaseApplication.OPTIONS_NORMAL);
        // The medal name is wrapped in 《 》 brackets; a missing name shows as 《null》.
        tv_medal.setText("《"+name+"》");
    }


    // Resets the configuration to defaults, e.g. so the system font scale is ignored
    @Override
    public Resources getResources() {
        // Runs on every resource lookup, so each lookup first writes the default configuration
        // back into the shared Resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
