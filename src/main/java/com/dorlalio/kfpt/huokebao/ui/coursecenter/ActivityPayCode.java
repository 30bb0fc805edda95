/*
 * A full-screen image screen, closed by tapping outside the white card, that shows a picture built
 * from UrlTools.BASE_URL_PIC plus the "imgPath" intent extra and lets the user save it. onCreate
 * runs setup in a fixed order: views first, then listeners, then initData reads the path, and
 * finally initView loads the image. initView and the save button both depend on imgPath, so it
 * must be set before they run. getResources is overridden so this screen always measures with a
 * default configuration.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class ActivityPayCode extends AppCompatActivity{
	private LinearLayout lyRoot, lyContent;
	private ImageView ivThumb;
	private Button btnSave;
	private Context mContext;
	private String imgPath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pay_code);
		Window window = getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setFinishOnTouchOutside(true);
		BaseApplication.getInstance().addActivity(this);
		mContext = this;
		findViewById();
		setListener();
		initData();
		initView();
	}

	private void findViewById() {
		lyRoot = (LinearLayout) findViewById(R.id.ly_root);
		lyContent = (LinearLayout) findViewById(R.id.ly_content);
		lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));
		ivThumb = (ImageView) findViewById(R.id.iv_thumb);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this, 5)));
	}

	private void setListener() {
		// Tapping the dimmed area around the card closes the screen.
		lyRoot.setOnClickListener(v -> {
			finish();
		});
		// The empty listener makes the card clickable, so taps on it are consumed here instead of
		// falling through to lyRoot and closing the screen.
		lyContent.setOnClickListener(v -> {

		});
		btnSave.setOnClickListener(v -> {
			// The download uses the same base URL plus path that initView displays. When
			// Utils.isEmpty reports the path empty, a toast is shown instead.
			if(!Utils.isEmpty("" + imgPath)) {
				DonwloadSaveImg.donwloadImg(this,UrlTools.BASE_URL_PIC + imgPath);
			}else {
				Utils.showtoast(this,"无效的图片链接");
			}
		});
	}

	private void initData() {
		imgPath = getIntent().getStringExtra("imgPath");
	}

	/**
	 * ImageLoader fetches asynchronously into ivThumb with the app's rounded-corner options.
	 */
	private void initView() {
		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + imgPath, ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
	}

	@Override
	public Resources getResources() {
		// The resources are reset to a default Configuration on every call, for example font scale
		// 1, so the user's system font size does not change this layout.
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration,resources.getDisplayMetrics());
		return resources;
	}
}
