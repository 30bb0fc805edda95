/*
 * Shows a notice screen whose title and message come from the intent extras "name" and "content".
 * It offers two choices: open the VIP center or close. The button backgrounds are built in code in
 * findViewById, and each button's action is attached in setListener.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;

public class Activity_TiKu_NoVip extends BaseActivity {
  private ImageView imgBack;
  private TextView titleName, tv_vip, tv_cacel, tv_content;

  /**
   * Does nothing; every tap is handled by the listeners set in setListener.
   */
  @Override
  public void onClick(View v) {
  }

  @Override
  protected void setConvertView(Bundle savedInstanceState) {
  view = inflater.inflate(R.layout.activity_tiku_novip, null);
  }

  @Override
  protected void findViewById() {
  imgBack = (ImageView) findViewById(R.id.imgBack);
  titleName = (TextView) findViewById(R.id.titleName);
  tv_content = (TextView) findViewById(R.id.tv_content);
  tv_vip = (TextView) findViewById(R.id.tv_vip);
  tv_cacel = (TextView) findViewById(R.id.tv_cacel);
  // Both buttons get ShapeUtils backgrounds, with one colour passed twice and a 20dp value
  // converted to pixels for this screen's density.
  tv_vip.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#5195FD"), 0,
  Color.parseColor("#5195FD"), Utils.dp2px(Activity_TiKu_NoVip.this, 20)));
  tv_cacel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C5CEDB"), 0,
  Color.parseColor("#C5CEDB"), Utils.dp2px(Activity_TiKu_NoVip.this, 20)));

  }

  @Override
  protected void setListener() {
  imgBack.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  finish();
  }
  });
  tv_vip.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  // Passes "from" = "tk_vip" and a title to the VIP center, then finishes so that Back does not
  // return to this notice.
  Intent intent = new Intent(Activity_TiKu_NoVip.this, Activity_VipCenter.class);
  intent.putExtra("from", "tk_vip");
  intent.putExtra("title_name", "会员中心");
  startActivity(intent);
  finish();
  }
  });
  tv_cacel.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
  finish();
  }
  });
  }

  @Override
  protected void initData() {
  intent = getIntent();
  String name = intent.getStringExtra("name");
  String content = intent.getStringExtra("content");
  titleName.setText(name);
  tv_content.setText(content);
  }
}
