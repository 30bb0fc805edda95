/*
 * A success screen shown after an order is opened. initData parses the "param" intent extra, a
 * JSON OrderInfoBean, and showView writes the user, content, subject and module lines. The subject
 * and module rows are hidden when their values are empty. Both the back arrow and the OK button
 * return RESULT_OK before finishing, so the caller sees the same result either way. The overridden
 * methods are BaseActivity hooks that build the view, bind widgets, attach listeners and load
 * data.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.huokebao.bean.OrderInfoBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class ActivityPayResult extends BaseActivity {

	private ImageView imgBack;
	private TextView titleName;
	private ImageView imgTitleRight;
	private TextView tvContent, tvSubject, tvModule;
	private Button btnOk;

	private HuoKeBaoModel model = new HuoKeBaoModel();

	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_pay_result, null);
	}

	@Override
	protected void findViewById() {
		imgBack = (ImageView) findViewById(R.id.imgBack);
		titleName = (TextView) findViewById(R.id.titleName);
		titleName.setText("开通成功");
		imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
		imgTitleRight.setVisibility(View.GONE);

		tvContent = findViewById(R.id.tv_content);
		tvSubject = findViewById(R.id.tv_subject);
		tvModule = findViewById(R.id.tv_module);

		btnOk = findViewById(R.id.btn_ok);
		// The 20 dp corner radius gives the button pill-shaped ends, unlike the 5 dp corners used
		// on other buttons.
		btnOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 20)));
	}

	@Override
	protected void setListener() {
		imgBack.setOnClickListener(v -> {
			setResult(RESULT_OK);
			finish();
		});
		btnOk.setOnClickListener(v -> {
			setResult(RESULT_OK);
			finish();
		});
	}

	@Override
	protected void initData() {
		String param = getIntent().getStringExtra("param");
		Gson gson = new Gson();
		// The anonymous TypeToken resolves to plain OrderInfoBean, so this decodes a single object
		// and not a list.
		OrderInfoBean info = gson.fromJson(param, new TypeToken<OrderInfoBean>() {
		}.getType());
		showView(info);
	}

	/**
	 * Fetches an order by id through HuoKeBaoModel. A successful result is not used, and an error
	 * only shows the server message as a toast.
	 */
	private void requestData(String orderId) {
		model.getOrderInfo(new IBaseModel.OnLoaderListener<OrderInfoBean>() {
			@Override
			public void onComplete(OrderInfoBean bean) {

			}

			@Override
			public void onError(String code, String message) {
				Utils.showtoast(context, message);
			}
		}, orderId);
	}

	private void showView(OrderInfoBean info) {
		// Telephone and product name share one TextView, separated by a newline.
		tvContent.setText("开通用户：" + info.getTel() + "\n开通内容：" + info.getName());
		// An empty subject name hides the subject row entirely instead of showing a bare label.
		if (!info.getSubjectName().equals("")) {
			tvSubject.setText("专业类型：" + info.getSubjectName());
			tvSubject.setVisibility(View.VISIBLE);
		} else {
			tvSubject.setVisibility(View.GONE);
		}
		if (info.getModule() != null && !info.getModule().equals("")) {
			tvModule.setVisibility(View.VISIBLE);
			// Either of these two module values shows the "not taking the skills exam" text. Any
			// other non-empty value shows the "taking the skills exam" text.
			if (info.getModule().equals("笔试") || info.getModule().equals("否")) {
				tvModule.setText("不参与技能考试");
			} else {
				tvModule.setText("参与技能考试");
			}
		} else {
			tvModule.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {

	}
}
