/*
 * Base screen for answering a paper of questions. It hosts the question fragments in a ViewPager
 * and drives the bottom bar (favourite, show answer, mode, note, feedback), a day/night and
 * font-size popup, and a streak badge for consecutive correct answers. Subclasses do the loading
 * through the abstract hooks, filling datalist, entity_keMuLianXi and fragment_list, and the
 * listeners here index all three by the pager's current item. Questions are paged in blocks of 20:
 * if_lord_or_refresh maps an absolute question position to a block and an index inside it, and
 * reloads through shijuan_http when the block changes. Swipes past either end of a loaded block
 * are detected by MyOnPageChangeListener together with onTouchListener, which share isScrolled,
 * isLeft and lastX.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.item_bank.Activity_Add_BiJi;
import com.dorlalio.kfpt.ui.item_bank.Activity_JieXi_JiuCuo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must implement get_count_http, shijuan_http, tijiao_wrong and Collection, and may
 * override the empty or default hooks such as getShiJuanIds, get_count_http_agin and dati_action.
 * Every entry of fragment_list is cast to Fragment_DaTi, so anything else placed there throws
 * ClassCastException.
 */
public abstract class Activity_TiKu_DaTi_ShiJuan extends BaseActivity {

	public static final String change_model = "moshi";
	public ViewPager viewpager;
	public SmartRefreshLayout sm_ly;
	public TextView titleName;
	public ImageView imgBack;
	public String flag = "";
	public String name = "";
	public LinearLayout ly_soucang;
	public ImageView img_shoucang;
	public TextView tv_shoucang;
	public TextView tv_datika, tv_kandaan, tv_model;
	public ImageView ig_kandaan, ig_model;
	public LinearLayout ly_datika, ly_kandaan, ly_model, ly_dibu;
	public TextView tv_nodata;
	/**
	 * Holds the previous value of page, saved just before if_lord_or_refresh moves to another
	 * block.
	 */
	public int qequest_page = 0;
	public List<Entity_KeMuLianXi.DataBean> datalist = new ArrayList<>();
	public List<Entity_KeMuLianXi.DataBean> datalist_temp = new ArrayList<>();
	public List<Fragment> fragment_list = new ArrayList<>();
	public String chapterID = "", unitID;
	/**
	 * Index of the 20-question block that if_lord_or_refresh treats as loaded; a position p
	 * belongs to block p / 20.
	 */
	public int page = 0;
	public String start_pos;
	public String jsonstr = "";
	/**
	 * Answer mode, "0" or "1", flipped by the mode button and returned by get_model. In "0" the
	 * show-answer button keeps a per-question state in BaseApplication.IF_Show; in "1" it reads
	 * the eye icon instead.
	 */
	public String model = "0";
	public LinearLayout ly_biji, ly_fankui;
	public String save_flag = "";
	public Entity_KeMuLianXi entity_keMuLianXi;
	public Gson gson = new Gson();
	/**
	 * False only between the start of a drag and the next idle or settling state, so an idle with
	 * it still false means the drag ended without the pager moving.
	 */
	public boolean isScrolled;
	/**
	 * Swipe direction since the current drag began: 0 none, 1 and 2 as set by onTouchListener;
	 * reset to 0 on each new drag.
	 */
	public int isLeft = 0;
	/**
	 * ARGB colour for active button text; hui is the inactive grey.
	 */
	public int lan = 0xff0287FF;
	public int hui = 0xff999999;
	public RelativeLayout rl_title;
	public ImageView imgTitleRight2;
	public boolean b_dati_action = false;
	private View view_fenge;
	/**
	 * xiayiti treats changdu - 1 as the last question index and does not advance past it.
	 */
	public int changdu;
	public int current;
	public Intent intent;

	public int white_color = Color.parseColor("#FFFFFF");
	public int menu_sun_bg_color = Color.parseColor("#FFFFFF");
	public int sun_bg_color = Color.parseColor("#FAFAFA");
	public int sun_font_color = Color.parseColor("#333333");
	public int black_color = Color.parseColor("#1E1F21");
	public int night_bg_color = Color.parseColor("#222222");
	public int menu_night_bg_color = Color.parseColor("#1E1F21");
	public int unselect_color = Color.parseColor("#595A5C");
	public int night_font_color = Color.parseColor("#D3D3D3");

	/**
	 * Paging state read by MyOnPageChangeListener. currentPage starts at -1 and requestPage at 0,
	 * and an edge swipe only triggers a load while the two are equal. pageNum is the block size
	 * used in those position calculations.
	 */
	public int currentPage = -1;
	public int requestPage = 0;
	public int currentIndex = 0;
	public int pageNum = 20;
	public boolean isQuestion = true;

	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		// Inflates the screen layout with no parent and stores it in the inherited view field.
		view = inflater.inflate(R.layout.acticity_kemu_dati2, null);
	}

	@Override
	protected void findViewById() {

		viewpager = (ViewPager) findViewById(R.id.viewpager);
		titleName = (TextView) findViewById(R.id.titleName);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
		img_shoucang = (ImageView) findViewById(R.id.img_shoucang);
		tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
		ly_soucang = (LinearLayout) findViewById(R.id.ly_soucang);
		ly_datika = (LinearLayout) findViewById(R.id.ly_datika);
		tv_datika = (TextView) findViewById(R.id.tv_datika);
		tv_kandaan = (TextView) findViewById(R.id.tv_kandaan);
		ig_kandaan = (ImageView) findViewById(R.id.ig_kandaan);
		ly_kandaan = (LinearLayout) findViewById(R.id.ly_kandaan);
		ig_model = (ImageView) findViewById(R.id.ig_model);
		tv_model = (TextView) findViewById(R.id.tv_model);
		ly_model = (LinearLayout) findViewById(R.id.ly_model);
		ly_dibu = (LinearLayout) findViewById(R.id.ly_dibu);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		ly_biji = (LinearLayout) findViewById(R.id.ly_biji);
		ly_fankui = (LinearLayout) findViewById(R.id.ly_fankui);

		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
		imgTitleRight2.setVisibility(View.VISIBLE);
		view_fenge = findViewById(R.id.view_fenge);
		ly_answer_right_support = (RelativeLayout) findViewById(R.id.ly_answer_right_support);
		iv_answer_right_support = (ImageView) findViewById(R.id.iv_answer_right_support);
		tv_answer_right_support = (TextView) findViewById(R.id.tv_answer_right_support);

		// The theme is applied only after every view above is bound, because changeSunNightModel
		// writes to rl_title, imgBack, ly_dibu, view_fenge and sm_ly. The fragment passes do
		// nothing while fragment_list is still empty.
		changeSunNightModel();
		changeFragmentFontModel();

	}

	/**
	 * Length of the current run of correct answers. setContinuousAnswerRightNum adds one per
	 * correct answer and resets it to 0 on a wrong one.
	 */
	private int iContinuousAnswerRightNum = 0;
	private RelativeLayout ly_answer_right_support;
	private ImageView iv_answer_right_support;
	private TextView tv_answer_right_support;

	/**
	 * Shows a "streak" badge over the page: a bounce scale-in, then a delayed fade-out, after
	 * which the badge view is hidden again.
	 */
	public void showAnswerRightAnimation() {
		// No badge is shown for a streak shorter than 3.
		if (iContinuousAnswerRightNum < 3) return;
		ly_answer_right_support.bringToFront();
		tv_answer_right_support.setText("连对x" + iContinuousAnswerRightNum);
		// Cycles the three badge images. A streak of 3 gives case 0, 4 gives 1, 5 gives 2, and 6
		// wraps back to case 0.
		switch ((iContinuousAnswerRightNum - 3) % 3) {
			case 0:
				iv_answer_right_support.setImageResource(R.drawable.icon_ques_answer_support1);
				break;
			case 1:
				iv_answer_right_support.setImageResource(R.drawable.icon_ques_answer_support2);
				break;
			case 2:
				iv_answer_right_support.setImageResource(R.drawable.icon_ques_answer_support3);
				break;
		}
		// Grows from 0 to full size around the view's own centre (0.5, 0.5) over 250 ms, with a
		// bounce at the end.
		ScaleAnimation st = new ScaleAnimation(0f, 1f, 0f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		st.setInterpolator(new BounceInterpolator());
		st.setDuration(250);
		st.setStartOffset(0);
		// The fade starts 400 ms after it is launched, so the badge stays fully visible briefly
		// before fading over 350 ms.
		AlphaAnimation at = new AlphaAnimation(1, 0);
		at.setDuration(350);
		at.setStartOffset(400);
		at.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ly_answer_right_support.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		// Chains the two animations: the fade is started only when the scale-in ends, and the
		// fade's own end listener sets the view to GONE.
		st.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ly_answer_right_support.startAnimation(at);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		ly_answer_right_support.setVisibility(View.VISIBLE);
		ly_answer_right_support.startAnimation(st);
	}

	/**
	 * Reads the stored theme ("0" is day, anything else night), recolours the title bar, bottom
	 * bar and refresh layout, shows the divider only in day mode, and then passes the change on to
	 * every fragment.
	 */
	public void changeSunNightModel() {
		if (UserData.getSunNightModel(Activity_TiKu_DaTi_ShiJuan.this).equals("0")) {
			rl_title.setBackgroundColor(sun_bg_color);
			imgBack.setImageResource(R.drawable.img_back);
			imgTitleRight2.setImageResource(R.drawable.img_set_sun);
			titleName.setTextColor(black_color);
			ly_dibu.setBackgroundColor(sun_bg_color);
			view_fenge.setVisibility(View.VISIBLE);
			sm_ly.setBackgroundColor(sun_bg_color);
		} else {
			rl_title.setBackgroundColor(night_bg_color);
			imgBack.setImageResource(R.drawable.img_back_night);
			imgTitleRight2.setImageResource(R.drawable.img_set_night);
			titleName.setTextColor(white_color);
			ly_dibu.setBackgroundColor(night_bg_color);
			view_fenge.setVisibility(View.GONE);
			sm_ly.setBackgroundColor(night_bg_color);
		}
		changeFragmentModel();
	}

	@Override
	protected void setListener() {
		// The back arrow and the hardware back key both go through diglog_tuichu, so the caller
		// always receives RESULT_OK.
		imgBack.setOnClickListener(view -> diglog_tuichu());
		// Pull-to-refresh delegates to the subclass's get_count_http.
		sm_ly.setOnRefreshListener(refreshLayout -> get_count_http());
		ly_soucang.setOnClickListener(view -> {
			if (!Utils.isEmpty("" + datalist)) {
				// Requires the current pager index to be a valid index into datalist and at least
				// one fragment to exist before the type and id are read from datalist.
				if (datalist.size() > ((viewpager.getCurrentItem())) && fragment_list.size() > 0) {
					dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_DaTi_ShiJuan.this, "加载中..");
					Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getId());
				}
			}
		});
		ly_kandaan.setOnClickListener(view -> {
			if (!Utils.isEmpty("" + datalist)) {
				if (fragment_list.size() > 0) {
					if (model.equals("0")) {
						// IF_Show maps a pager index to "1" (answer shown) or "2" (hidden); the
						// click flips that entry and tells the current fragment to match.
						if (BaseApplication.IF_Show.size() > 0 && BaseApplication.IF_Show.get(viewpager.getCurrentItem()) != null) {
							if (BaseApplication.IF_Show.get(viewpager.getCurrentItem()).equals("1")) {
								ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
								tv_kandaan.setTextColor(hui);
								((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(false);
								BaseApplication.IF_Show.put(viewpager.getCurrentItem(), "2");
							} else {
								ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
								tv_kandaan.setTextColor(lan);
								((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(true);
								BaseApplication.IF_Show.put(viewpager.getCurrentItem(), "1");
							}
						}
					} else {
						// Decides the current state by comparing the eye drawable's constant state
						// with ig_eye_show. If the eye is showing, the answer gets hidden, and
						// vice versa.
						if (ig_kandaan.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.ig_eye_show).getConstantState())) {
							change_button(true);
							((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(false);
						} else {
							change_button(false);
							((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).if_showansewr(true);
						}
					}

				}
			}
		});
		// Flips model between "0" and "1", updates the icon and colour, and asks only the current
		// fragment to re-render via change_mode.
		ly_model.setOnClickListener(view -> {
			if (!Utils.isEmpty("" + datalist)) {
				if (fragment_list.size() > 0) {
					if (model.equals("0")) {
						model = "1";
						ig_model.setImageResource(R.drawable.ig_model_true);
						tv_model.setTextColor(lan);
						((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_mode();
					} else {
						model = "0";
						ig_model.setImageResource(R.drawable.ig_model_false);
						tv_model.setTextColor(hui);
						((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_mode();
					}
				}
			}
		});
		ly_biji.setOnClickListener(view -> {
			if (!Utils.isEmpty("" + datalist)) {
				if (fragment_list.size() > 0) {
					intent = new Intent(Activity_TiKu_DaTi_ShiJuan.this, Activity_Add_BiJi.class);
					// Note data is read from entity_keMuLianXi.getData(), indexed by the same
					// pager position as the fragment.
					intent.putExtra("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
					intent.putExtra("question_type", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getType());
					intent.putExtra("content", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getRemark());
					// Request code 66 is handled in onActivityResult, which writes the returned
					// note back into the fragment and the entity.
					startActivityForResult(intent, 66);
				}
			}
		});
		ly_fankui.setOnClickListener(view -> {
			if (!Utils.isEmpty("" + datalist)) {
				if (fragment_list.size() > 0) {
					intent = new Intent(Activity_TiKu_DaTi_ShiJuan.this, Activity_JieXi_JiuCuo.class);
					intent.putExtra("question_id", entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).getId());
					startActivity(intent);
				}
			}
		});

		imgTitleRight2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initPopWindow(v);
			}
		});
	}

	private void initPopWindow(final View v) {
		final View contentView = LayoutInflater.from(this).inflate(R.layout.item_tiku_sun_night_window, null, false);
		// The last argument makes the popup focusable, so it takes key and touch focus while open.
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.anim.anim_pop);
		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets every touch go on to the popup's own views.
				return false;
			}
		});
		// A non-null background is set so the popup can be dismissed by touching outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Drops the popup below the title-bar button, shifted 50 pixels to the right.
		popupWindow.showAsDropDown(v, 50, 0);

		final LinearLayout ly_bg = (LinearLayout) contentView.findViewById(R.id.ly_bg);
		LinearLayout ly_night = (LinearLayout) contentView.findViewById(R.id.ly_night);
		LinearLayout ly_sun = (LinearLayout) contentView.findViewById(R.id.ly_sun);
		LinearLayout ly_smallfont = (LinearLayout) contentView.findViewById(R.id.ly_smallfont);
		LinearLayout ly_middlefont = (LinearLayout) contentView.findViewById(R.id.ly_middlefont);
		LinearLayout ly_bigfont = (LinearLayout) contentView.findViewById(R.id.ly_bigfont);

		final TextView tv_night = (TextView) contentView.findViewById(R.id.tv_night);
		final TextView tv_sun = (TextView) contentView.findViewById(R.id.tv_sun);
		final TextView tv_smallfont = (TextView) contentView.findViewById(R.id.tv_smallfont);
		final TextView tv_middlefont = (TextView) contentView.findViewById(R.id.tv_middlefont);
		final TextView tv_bigfont = (TextView) contentView.findViewById(R.id.tv_bigfont);

		final ImageView img_night = (ImageView) contentView.findViewById(R.id.img_night);
		final ImageView img_sun = (ImageView) contentView.findViewById(R.id.img_sun);
		final ImageView img_smallfont = (ImageView) contentView.findViewById(R.id.img_smallfont);
		final ImageView img_middlefont = (ImageView) contentView.findViewById(R.id.img_middlefont);
		final ImageView img_bigfont = (ImageView) contentView.findViewById(R.id.img_bigfont);

		LinearLayout ly_other = (LinearLayout) contentView.findViewById(R.id.ly_other);
		final ImageView iv_switch_next_page = (ImageView) contentView.findViewById(R.id.iv_switch_next_page);
		TextView tv_next_page = (TextView) contentView.findViewById(R.id.tv_next_page);

		ly_other.setVisibility(View.GONE);

		LinearLayout ly_right_dynamic_effect = (LinearLayout) contentView.findViewById(R.id.ly_right_dynamic_effect);
		final ImageView iv_right_dynamic_effect = (ImageView) contentView.findViewById(R.id.iv_right_dynamic_effect);
		ly_right_dynamic_effect.setVisibility(View.VISIBLE);
		if (UserData.getRightDynamicEffect(Activity_TiKu_DaTi_ShiJuan.this).equals("0")) {
			iv_right_dynamic_effect.setImageResource(R.drawable.icon_switch_next_page_off);
		} else {
			iv_right_dynamic_effect.setImageResource(R.drawable.icon_switch_next_page_on);
		}
		// The visibility set above is overridden here; the effect switch row appears only after
		// showRightDynamicEffect(true) has been called.
		ly_right_dynamic_effect.setVisibility(isShowRightDynamicEffect ? View.VISIBLE : View.GONE);
		iv_right_dynamic_effect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserData.getRightDynamicEffect(Activity_TiKu_DaTi_ShiJuan.this).equals("0")) {
					UserData.setRightDynamicEffect(Activity_TiKu_DaTi_ShiJuan.this, "1");
					iv_right_dynamic_effect.setImageResource(R.drawable.icon_switch_next_page_on);
				} else {
					UserData.setRightDynamicEffect(Activity_TiKu_DaTi_ShiJuan.this, "0");
					iv_right_dynamic_effect.setImageResource(R.drawable.icon_switch_next_page_off);
				}
			}
		});


		// The next-page switch row appears only when a subclass has set source to 1.
		if (source == 1) {
			ly_other.setVisibility(View.VISIBLE);

			if (UserData.getNextPageSwitch(Activity_TiKu_DaTi_ShiJuan.this).equals("0")) {
				iv_switch_next_page.setImageResource(R.drawable.icon_switch_next_page_off);
			} else {
				iv_switch_next_page.setImageResource(R.drawable.icon_switch_next_page_on);
			}
			iv_switch_next_page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UserData.getNextPageSwitch(Activity_TiKu_DaTi_ShiJuan.this).equals("0")) {
						UserData.setNextPageSwitch(Activity_TiKu_DaTi_ShiJuan.this, "1");
						iv_switch_next_page.setImageResource(R.drawable.icon_switch_next_page_on);
					} else {
						UserData.setNextPageSwitch(Activity_TiKu_DaTi_ShiJuan.this, "0");
						iv_switch_next_page.setImageResource(R.drawable.icon_switch_next_page_off);
					}
				}
			});
		}


		// Theme and font are read once when the popup opens, and every click listener below
		// compares against these values. Since each click also dismisses the popup, the values
		// cannot go out of date while it is open.
		final String sunNightModel = UserData.getSunNightModel(Activity_TiKu_DaTi_ShiJuan.this);
		final String fontType = UserData.getTiKuFontSize(Activity_TiKu_DaTi_ShiJuan.this);

		// Everything is reset to the unselected look first; the branches below then highlight only
		// the active theme and font. Font values "0", "1" and "2" are small, medium and large.
		img_smallfont.setImageResource(R.drawable.img_smallfont_unselect);
		img_middlefont.setImageResource(R.drawable.img_middlefont_unselect);
		img_bigfont.setImageResource(R.drawable.img_bigfont_unselect);
		tv_smallfont.setTextColor(unselect_color);
		tv_middlefont.setTextColor(unselect_color);
		tv_bigfont.setTextColor(unselect_color);
		ly_bg.setBackgroundResource(R.drawable.shadow_sun);
		img_night.setImageResource(R.drawable.img_night_unselect);
		tv_night.setTextColor(unselect_color);
		img_sun.setImageResource(R.drawable.img_sun_unselect);
		tv_sun.setTextColor(unselect_color);

		final boolean isSunMode = sunNightModel.equals("0");
		if (isSunMode) {
			ly_bg.setBackgroundResource(R.drawable.shadow_sun);
			img_night.setImageResource(R.drawable.img_night_unselect);
			tv_night.setTextColor(unselect_color);
			img_sun.setImageResource(R.drawable.img_sun_select_sun);
			tv_sun.setTextColor(black_color);
			if (fontType.equals("0")) {
				img_smallfont.setImageResource(R.drawable.img_smallfont_select_sun);
				tv_smallfont.setTextColor(black_color);
			} else if (fontType.equals("1")) {
				img_middlefont.setImageResource(R.drawable.img_middlefont_select_sun);
				tv_middlefont.setTextColor(black_color);
			} else if (fontType.equals("2")) {
				img_bigfont.setImageResource(R.drawable.img_bigfont_select_sun);
				tv_bigfont.setTextColor(black_color);
			}

			tv_next_page.setTextColor(black_color);

		} else {
			ly_bg.setBackgroundResource(R.drawable.shadow_night);
			img_night.setImageResource(R.drawable.img_night_select_night);
			tv_night.setTextColor(white_color);
			img_sun.setImageResource(R.drawable.img_sun_unselect);
			tv_sun.setTextColor(unselect_color);

			if (fontType.equals("0")) {
				img_smallfont.setImageResource(R.drawable.img_smallfont_select_night);
				tv_smallfont.setTextColor(white_color);
			} else if (fontType.equals("1")) {
				img_middlefont.setImageResource(R.drawable.img_middlefont_select_night);
				tv_middlefont.setTextColor(white_color);
			} else if (fontType.equals("2")) {
				img_bigfont.setImageResource(R.drawable.img_bigfont_select_night);
				tv_bigfont.setTextColor(white_color);
			}

			tv_next_page.setTextColor(white_color);
		}

		// Picking the theme that is already active only shows a toast. Any other choice stores the
		// new theme and applies it through changeSunNightModel.
		ly_night.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sunNightModel.equals("0")) {
					UserData.setSunNightModel(Activity_TiKu_DaTi_ShiJuan.this, "1");
					changeSunNightModel();
				} else {
					Utils.showtoast(Activity_TiKu_DaTi_ShiJuan.this, "当前已是夜间模式");
				}
				popupWindow.dismiss();
			}
		});
		ly_sun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sunNightModel.equals("0")) {
					Utils.showtoast(Activity_TiKu_DaTi_ShiJuan.this, "当前已是日间模式");
				} else {
					UserData.setSunNightModel(Activity_TiKu_DaTi_ShiJuan.this, "0");
					changeSunNightModel();
				}
				popupWindow.dismiss();
			}
		});
		// Changing the font stores the new size and refreshes every fragment through
		// changeFragmentFontModel.
		ly_smallfont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fontType.equals("0")) {
					Utils.showtoast(Activity_TiKu_DaTi_ShiJuan.this, "当前已是小号字体");
				} else {
					UserData.setTiKuFontSize(Activity_TiKu_DaTi_ShiJuan.this, "0");
					changeFragmentFontModel();
				}
				popupWindow.dismiss();
			}
		});
		ly_middlefont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fontType.equals("1")) {
					Utils.showtoast(Activity_TiKu_DaTi_ShiJuan.this, "当前已是中号字体");
				} else {
					UserData.setTiKuFontSize(Activity_TiKu_DaTi_ShiJuan.this, "1");
					changeFragmentFontModel();
				}
				popupWindow.dismiss();
			}
		});
		ly_bigfont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fontType.equals("2")) {
					Utils.showtoast(Activity_TiKu_DaTi_ShiJuan.this, "当前已是大号字体");
				} else {
					UserData.setTiKuFontSize(Activity_TiKu_DaTi_ShiJuan.this, "2");
					changeFragmentFontModel();
				}
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Calls changeSunNightModel on every fragment in the list, not just the visible one. The guard
	 * skips the whole pass when the list holds no more entries than the current pager index, for
	 * example when it is empty.
	 */
	private void changeFragmentModel() {
		if (fragment_list != null && viewpager != null && fragment_list.size() > viewpager.getCurrentItem()) {
			for (int i = 0; i < fragment_list.size(); i++) {
				Log.e("夜间模式", "小标" + (i + 1));
				((Fragment_DaTi) fragment_list.get(i)).changeSunNightModel();
			}
		}
	}

	/**
	 * Same guard and loop as changeFragmentModel, but it refreshes font size instead of theme.
	 */
	private void changeFragmentFontModel() {
		if (fragment_list != null && viewpager != null && fragment_list.size() > viewpager.getCurrentItem()) {
			for (int i = 0; i < fragment_list.size(); i++) {
				Log.e("夜间模式", "小标" + (i + 1));
				((Fragment_DaTi) fragment_list.get(i)).changeFontModel();
			}
		}
	}

	public String get_model() {
		return model;
	}

	/**
	 * Empty hook in this class.
	 */
	public void dati_action() {
	}

	/**
	 * A correct answer extends the streak, and a wrong one resets it to 0. The badge plays only
	 * for correct answers while the stored effect setting is "1", and showAnswerRightAnimation
	 * still requires a streak of at least 3.
	 */
	public void setContinuousAnswerRightNum(boolean iscorrect) {
		iContinuousAnswerRightNum = iscorrect ? iContinuousAnswerRightNum + 1 : 0;

		if (iscorrect && UserData.getRightDynamicEffect(context).equals("1")) {
			showAnswerRightAnimation();
		}

	}

	/**
	 * Moves the pager back one question from position. At position 0 it only shows a toast and
	 * does not load the previous block.
	 */
	public void shangyiti(int position) {
		if (!Utils.isEmpty("" + position)) {
			if (fragment_list.size() > 0) {
				if (position == 0) {
					Toast.makeText(Activity_TiKu_DaTi_ShiJuan.this, "已经是第一题了", Toast.LENGTH_SHORT).show();
				} else {
					viewpager.setCurrentItem(position - 1);
				}
			}
		}
	}

	public void xiayiti(int position) {
		if (!Utils.isEmpty("" + position)) {
			// At the last index (changdu - 1) nothing happens; moving past the end of a block is
			// handled by the page-change listener instead.
			if (position == changdu - 1) {
			} else {
				if (fragment_list.size() > 0) {
					viewpager.setCurrentItem(position + 1);
				}
			}
		}
	}

	public boolean is_dati_action() {
		return b_dati_action;
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			Log.e("pagescroll", "onPageScrolledpositionOffset" + positionOffset + "--positionOffsetPixels" + positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			if (fragment_list.size() > 0) {
				Log.e("pagescroll", "onPageSelected-" + position);
				// Selects the page the pager has just settled on, then tells that page's fragment
				// to re-render for the current model.
				viewpager.setCurrentItem(position);
				((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_mode();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					Log.e("pagescroll", "SCROLL_STATE_IDLE-start");
					// An idle state with isScrolled still false means a drag hit an edge without
					// moving the pager. With only one question loaded, the direction must come
					// from isLeft because that item is both the first and the last.
					if (!isScrolled && requestPage == currentPage && datalist.size() == 1) {
						if (isLeft == 2) {
							// A block shorter than pageNum is taken to be the last block, so there
							// is nothing further to load.
							if (entity_keMuLianXi.getData().size() < pageNum) {
								Toast.makeText(context, "已经是最后一题了", Toast.LENGTH_SHORT).show();
							} else {
								// Jumps to the first question of the next block. With currentPage
								// 2 and pageNum 20, this passes position "60".
								if_lord_or_refresh(((currentPage + 1) * pageNum) + "");
								Log.e("pagescroll", "只有一页向右翻页");
							}
						} else if (isLeft == 1) {
							if (currentPage != 0) {
								// Jumps to the last question of the previous block. With
								// currentPage 2, this passes 2 * 20 - 1 = "39".
								if_lord_or_refresh(((currentPage) * pageNum - 1) + "");
								Log.e("pagescroll", "只有一页向左翻页");
							} else {
								Toast.makeText(context, "已经是第一题了", Toast.LENGTH_SHORT).show();
							}
						}

					} else if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled && requestPage == currentPage) {
						// This branch is for a drag past the last pager item with more than one
						// question loaded; it uses the same end-of-data test and next-block
						// position as above.
						if (entity_keMuLianXi.getData().size() < pageNum) {
							Toast.makeText(context, "已经是最后一题了", Toast.LENGTH_SHORT).show();
						} else {
							if_lord_or_refresh(((currentPage + 1) * pageNum) + "");
							Log.e("pagescroll", "向右翻页");
						}

					} else if (viewpager.getCurrentItem() == 0 && !isScrolled && requestPage == currentPage) {
						if (currentPage != 0) {
							if_lord_or_refresh(((currentPage) * pageNum - 1) + "");
							Log.e("pagescroll", "向左翻页");
						} else {
							Toast.makeText(context, "已经是第一题了", Toast.LENGTH_SHORT).show();
						}
					}
					// Once idle, isScrolled is set to true so a later idle does not load again
					// until a new drag starts.
					isScrolled = true;
					Log.e("pagescroll", "SCROLL_STATE_IDLE-end");
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					Log.e("pagescroll", "SCROLL_STATE_DRAGGING");
					// A new drag clears the direction and the last touch X, so onTouchListener
					// measures direction afresh for this gesture.
					isScrolled = false;
					isLeft = 0;
					lastX = 0;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					Log.e("pagescroll", "SCROLL_STATE_SETTLING");
					isScrolled = true;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Passing true sets the grey "hidden" eye icon; false sets the blue "shown" one. The click
	 * handler reads this icon back in mode "1".
	 */
	public void change_button(Boolean if_show_ansewr) {
		if (if_show_ansewr) {
			tv_kandaan.setTextColor(hui);
			ig_kandaan.setBackgroundResource(R.drawable.ig_eye_no_show);
		} else {
			tv_kandaan.setTextColor(lan);
			ig_kandaan.setBackgroundResource(R.drawable.ig_eye_show);
		}
	}

	/**
	 * A question whose states value is "1" is shown as collected, in blue. Nothing changes if p is
	 * outside datalist.
	 */
	public void change_shoucang_status(int p) {
		if (datalist.size() > p) {
			if (datalist.get(p).getStates().equals("1")) {
				img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
				tv_shoucang.setTextColor(lan);
			} else {
				img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_hui);
				tv_shoucang.setTextColor(hui);
			}
		}
	}

	/**
	 * Always returns RESULT_OK with an empty Intent before finishing.
	 */
	public void diglog_tuichu() {
		intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result of the note editor started with request code 66. A returned note is pushed to the
		// current fragment and stored as the remark of the matching entity item.
		if (requestCode == 66 && resultCode == RESULT_OK) {
			if (!Utils.isEmpty("" + data.getStringExtra("biji"))) {
				((Fragment_DaTi) fragment_list.get(viewpager.getCurrentItem())).setBiJi(data.getStringExtra("biji"));
				entity_keMuLianXi.getData().get(viewpager.getCurrentItem()).setRemark(data.getStringExtra("biji"));
			}
		}

		// For request code 1, a "flag" of "guanbi" closes the screen; otherwise a "type" of "0"
		// jumps to the returned "position", and any other type exits through diglog_tuichu.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			if (data.getStringExtra("flag") != null && data.getStringExtra("flag").equals("guanbi")) {
				finish();
			} else {
				if (data.getStringExtra("type").equals("0")) {
					flag = "DTK";
					if_lord_or_refresh(data.getStringExtra("position"));
				} else {
					diglog_tuichu();
				}

			}
		}

	}

	/**
	 * Takes an absolute, zero-based question position as a decimal string; Integer.parseInt throws
	 * NumberFormatException on anything else. If the position is in the loaded block, it only
	 * moves the pager; otherwise it recomputes page and loads that block.
	 */
	public void if_lord_or_refresh(String position) {
		// Example: position "45" falls in block 45 / 20 = 2; if that block is loaded, current = 46
		// % 20 = 6 and the pager moves to index 5.
		if (page == Integer.parseInt(position) / 20) {
			current = (Integer.parseInt(position) + 1) % 20;
			if (current == 0) {
				// current is 0 only for the 20th item of a block (for example position 39). The
				// pager is then sent to index datalist.size(), which ViewPager clamps to the last
				// loaded item.
				viewpager.setCurrentItem(datalist.size());
			} else {
				viewpager.setCurrentItem(current - 1);
			}
		} else {
			qequest_page = page;
			// The computation works out to position / 20. For position 39: (39 + 1) / 20 = 2,
			// current = 0, so page drops back to 1.
			page = (Integer.parseInt(position) + 1) / 20;
			current = (Integer.parseInt(position) + 1) % 20;
			if (current == 0) {
				page = page - 1;
			}
			// The block is loaded only when getShiJuanIds returns something non-empty. The default
			// "-1" always passes, so subclasses that return an empty value get the "no more
			// questions" toast instead.
			if (Utils.isEmpty(getShiJuanIds())) {
				Utils.showtoast(this, "无更多题目");
			} else {
				dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
				shijuan_http();
			}

			// Runs on every block change, whether or not a load was started; it is empty here.
			get_count_http_agin();
		}
	}

	/**
	 * Set to 1 by a subclass to show the next-page switch in the settings popup.
	 */
	protected int source = 0;

	public void get_count_http_agin() {

	}

	/**
	 * Invoked by pull-to-refresh.
	 */
	public abstract void get_count_http();

	/**
	 * Loads the block held in page; called from if_lord_or_refresh after the loading dialog is
	 * shown.
	 */
	public abstract void shijuan_http();

	public String getShiJuanIds() {
		return "-1";
	}

	public abstract void tijiao_wrong(Map<String, String> params);

	public abstract void Collection(String type, String id);

	public String get_user_answer(String explain) {
		return "";
	}

	public void change_testsite_btn_status(boolean can) {

	}

	/**
	 * Controls whether the correct-answer effect switch row appears in the popup; set through
	 * showRightDynamicEffect.
	 */
	private boolean isShowRightDynamicEffect = false;

	public void showRightDynamicEffect(boolean showRightDynamicEffect) {
		this.isShowRightDynamicEffect = showRightDynamicEffect;
	}

	/**
	 * X of the previous touch event, or 0 when no sample has been taken since the drag started.
	 */
	public float lastX = 0;

	// Tracks horizontal swipe direction: 1 = finger moving right, 2 = finger moving left
	public class onTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The first event after a reset only records its X; direction is judged from the
			// second event on, and events with no horizontal change leave isLeft as it was.
			if (lastX != 0) {
				if (event.getX() - lastX > 0) {
					isLeft = 1;
				} else if (event.getX() - lastX < 0) {
					isLeft = 2;
				}
			}
			Log.e("pagescroll", "onTouch-" + isLeft + "--" + lastX + "--" + event.getX() + "-" + (event.getX() - lastX));
			lastX = event.getX();

			// Returning false keeps the event going to the pager, so the swipe still pages
			// normally.
			return false;
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles the back key on ACTION_DOWN and consumes it, so the default finish never runs
		// and the result is always set through diglog_tuichu.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			diglog_tuichu();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
