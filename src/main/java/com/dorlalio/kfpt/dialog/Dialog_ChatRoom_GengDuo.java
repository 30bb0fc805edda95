/*
 * Shows a bottom-aligned menu of three rows for a chat room: two rows whose icon, label and colour
 * depend on a tag, and a third row whose visibility depends on a flag. The constructor stores the
 * flag and the tag. dialog() shows the inner AlertDialog and then widens it to 95% of the screen.
 * Its onCreate runs during that first show() and uses the tag to choose each row's appearance.
 * Each row click dismisses the menu and then calls one listener method (kantiwen, kanguanfang or
 * xiugainicheng) on the listener held by the outer object.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 聊天室的更多菜单
 *
 */
public class Dialog_ChatRoom_GengDuo {
	private Context context;
	private Activity activity;
	private String copy_type="";
	private String chat_show_tag="";
	private String if_show_xiugainicheng="0";
	/**
	 * Opaque ARGB colour ints (alpha 0xff), used as the row label colours in onCreate.
	 */
	private int lan=0xff0288ff;
	private int hei=0xff333333;
	private int guanfang=0xfff26e56;
	public Dialog_ChatRoom_GengDuo(Context context,String if_show_xiugainicheng,String chat_show_tag) {
		this.context = context;
		this.if_show_xiugainicheng=if_show_xiugainicheng;
		this.chat_show_tag=chat_show_tag;
	}

	/**
	 * The cast requires context to be an Activity; a finishing Activity gets no menu.
	 */
	public void dialog() {
		if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
			return;
		}
		FindPassword dialog = new FindPassword(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);// 底部显示
		dialog.show();

		WindowManager.LayoutParams p = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Width is set after show() to 0.95 of the screen, e.g. 1080 px gives 1026.
		p.width = (int) (dm.widthPixels * 0.95);
		window.setAttributes(p);
	}

	class FindPassword extends AlertDialog implements View.OnClickListener {
		private LinearLayout ly_kantiwen;
		private LinearLayout ly_kanguanfang;
		private LinearLayout ly_xiugainicheng;
		private ImageView ig_kanquanbu;
		private TextView tv_kanquanbu;
		private ImageView ig_kanguanfang;
		private TextView tv_kanguanfang;
		public FindPassword(Context context) {
			super(context,R.style.Theme_dialog); // 结合自定义样式
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setContentView(R.layout.dialog_zhio_gengduo);
			ly_kantiwen=(LinearLayout) findViewById(R.id.ly_kantiwen);
			ly_kanguanfang=(LinearLayout) findViewById(R.id.ly_kanguanfang);
			ly_xiugainicheng=(LinearLayout) findViewById(R.id.ly_xiugainicheng);

			ig_kanquanbu=(ImageView) findViewById(R.id.ig_kanquanbu);
			tv_kanquanbu=(TextView) findViewById(R.id.tv_kanquanbu);
			ig_kanguanfang=(ImageView) findViewById(R.id.ig_kanguanfang);
			tv_kanguanfang=(TextView) findViewById(R.id.tv_kanguanfang);

			// The three tags are checked independently, but a string equals at most one of them. A
			// null tag throws, and any value other than "0", "1" or "2" leaves the layout's
			// default icons and texts.
			if(chat_show_tag.equals("0")){
				ig_kanquanbu.setBackgroundResource(R.drawable.ig_kantiwen);
				tv_kanquanbu.setText("仅看提问");
				tv_kanquanbu.setTextColor(lan);
				ig_kanguanfang.setBackgroundResource(R.drawable.ig_kanguanfang);
				tv_kanguanfang.setText("仅看官方");
				tv_kanguanfang.setTextColor(guanfang);
			}
			// Tag "1": the first row switches to the unchosen icon, the 查看全部 label and the hei
			// colour, while the second row keeps its tag "0" appearance.
			if(chat_show_tag.equals("1")){
				ig_kanquanbu.setBackgroundResource(R.drawable.ig_kanquanbu_unchose);
				tv_kanquanbu.setText("查看全部");
				tv_kanquanbu.setTextColor(hei);
				ig_kanguanfang.setBackgroundResource(R.drawable.ig_kanguanfang);
				tv_kanguanfang.setText("仅看官方");
				tv_kanguanfang.setTextColor(guanfang);
			}
			// Tag "2" mirrors "1": the first row keeps its tag "0" appearance, and the second row
			// takes the unchosen icon, the 查看全部 label and the hei colour.
			if(chat_show_tag.equals("2")){
				ig_kanquanbu.setBackgroundResource(R.drawable.ig_kantiwen);
				tv_kanquanbu.setText("仅看提问");
				tv_kanquanbu.setTextColor(lan);
				ig_kanguanfang.setBackgroundResource(R.drawable.ig_kanquanbu_unchose);
				tv_kanguanfang.setText("查看全部");
				tv_kanguanfang.setTextColor(hei);
			}

			// Only exactly "1" shows the row. Any other value, including "0", makes it INVISIBLE,
			// which keeps its space in the layout. A null flag throws here.
			if(if_show_xiugainicheng.equals("1")){
				ly_xiugainicheng.setVisibility(View.VISIBLE);
			}
			else {
				ly_xiugainicheng.setVisibility(View.INVISIBLE);
			}
			// Listeners are attached to the same references that onClick compares against, so each
			// click is matched by identity.
			ly_kantiwen.setOnClickListener(this);
			ly_kanguanfang.setOnClickListener(this);
			ly_xiugainicheng.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Each branch dismisses before calling back; with no listener set, a click only closes
			// the menu.
			if (v == ly_kantiwen) {
				dismiss();
				if(listener!=null){
					listener.kantiwen();
				}
			}
			if (v == ly_kanguanfang) {
				dismiss();
				if(listener!=null){
					listener.kanguanfang();
				}
			}
			if (v == ly_xiugainicheng) {
				dismiss();
				if(listener!=null){
					listener.xiugainicheng();
				}
			}
		}
	}

	private AlertListener listener;

	/**
	 * 给外界提供一个接口
	 */
	public void setOnAlertListener(AlertListener listener) {
		this.listener = listener;
	}

	/**
	 * Implementations must supply all four methods; the three row clicks map one to one onto
	 * kantiwen, kanguanfang and xiugainicheng.
	 */
	public interface AlertListener {
		void cancel();
		void kantiwen();
		void kanguanfang();
		void xiugainicheng();
	}
}
