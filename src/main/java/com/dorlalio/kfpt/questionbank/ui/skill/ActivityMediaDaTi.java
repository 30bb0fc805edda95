/*
 * Shared base activity for answering media-type questions one page at a time. Subclasses supply
 * the network calls and the per-page handling, and each ViewPager item is cast to
 * FragmentMediaDaTi. Every question has a global index, which is split into a page of pageNum
 * entries (currentPage) and an index within that page (currentIndex). toOtherPage either moves the
 * pager or, for a different page, sets requestPage and calls the subclass's question_http. Drags
 * past the first or last pager item are detected from scroll-state changes plus the raw touch
 * direction and become pageLeft or pageRight. The answer sheet returns a global index that goes
 * back through toOtherPage, and the settings popup stores day/night and font choices in UserData
 * and pushes them to every fragment.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.widget.ScrollViewPager;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.questionbank.entity.EntityAnswerSheet;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityMediaQuestion;
import com.dorlalio.kfpt.questionbank.ui.common.ActivityAnswerSheet;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuControll;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体类型的答题界面--公共部分
 */
public abstract class ActivityMediaDaTi extends BaseActivity {

    public ImageView imgBack,imgTitleRight2;
    public TextView titleName;
    public RelativeLayout rl_title;
    public TextView tv_nodata;
    public SmartRefreshLayout sm_ly;
    public ScrollViewPager viewpager;
    public LinearLayout ly_bottom,ly_datika,ly_model;
    public ImageView ig_model;
    public TextView tv_datika,tv_model;

    /**
     * One fragment per question on the loaded page. The day/night, font and recording code casts
     * every entry to FragmentMediaDaTi, so entries of any other type would fail there.
     */
    public List<Fragment> fragment_list = new ArrayList<>();//试题集合

    /**
     * Holds only the questions of the currently loaded page. If it has fewer than pageNum entries,
     * pageRight treats that page as the last one.
     */
    public List<EntityMediaQuestion.DataBean> datalist = new ArrayList<>();//题目数据集合

    /**
     * Entries for the answer sheet. The answer-sheet click handler marks the answered ones and
     * stores the whole list as JSON in UserData before opening the sheet.
     */
    public List<EntityAnswerSheet> datalistAnswerSheet = new ArrayList<>();//答题卡数据

    public int model = 0;
    public int startPos = 0; //目标开始题目
    public int quesNum = 0; //题目总数

    public String firstCateID = ""; //题库ID
    public String secondCateID = ""; //类型ID 试卷ID
    /**
     * Forms part of the key used to look up saved answer records in the answer-sheet click
     * handler.
     */
    public int source = 0; //类型

    /**
     * Previous touch x and the direction derived from it. isLeft is 0 when the direction is
     * unknown, 1 when the finger moved right (go back) and 2 when it moved left (go forward). A
     * drag start clears both.
     */
    public float lastX = 0;
    public int isLeft = 0;
    /**
     * Works out finger direction from successive touch events. A lastX of 0 means there is no
     * earlier sample, so the first event after a reset only records x. Returning false leaves the
     * event to the view's normal handling.
     */
    public class onTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //手指向左滑动-》向右翻页
            //手指向右滑动-》向左翻页
            if(lastX!=0){
                // Example: lastX 300 and x 340 give +40, so isLeft becomes 1, which later maps to
                // pageLeft when a page has a single question.
                if(event.getX()-lastX>0){
                    isLeft = 1;
                }else if(event.getX()-lastX<0){
                    isLeft = 2;
                }
            }
            Log.e("pagescroll","onTouch-"+isLeft+"--"+lastX+"--"+event.getX()+"-"+(event.getX()-lastX));
            lastX = event.getX();
            return false;
        }
    }

    /**
     * Turns pager events into selection callbacks and into loads of the neighbouring page when the
     * user drags past an end.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.e("pagescroll","onPageScrolled"+"positionOffset" + positionOffset+"--"+"positionOffsetPixels" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            if(fragment_list.size()>0){
                Log.e("pagescroll","onPageSelected-"+position);
                // The pager is set to the selected item again before the subclass hook runs.
                // pageSelectedOperation receives the index within the page, not the global index.
                viewpager.setCurrentItem(position);
                //选中页进行的操作
                pageSelectedOperation(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag clears isScrolled, and SETTLING sets it, meaning the pager is moving to
            // another item. Reaching IDLE with isScrolled still false therefore means the drag
            // ended without changing item, i.e. the user pushed against an end. The requestPage ==
            // currentPage test stops this while a different page has been requested.
            switch (state){
                case ViewPager.SCROLL_STATE_IDLE:
                    Log.e("pagescroll","SCROLL_STATE_IDLE-start");
                    // With one question the item is both first and last, so the touch direction
                    // decides: isLeft 2 goes forward, 1 goes back, and 0 does nothing.
                    if(!isScrolled && requestPage == currentPage && datalist.size() == 1){
                        if(isLeft == 2){
                            pageRight();
                            Log.e("pagescroll","只有一页向右翻页");
                        }else if(isLeft == 1){
                            Log.e("pagescroll","只有一页向左翻页");
                            pageLeft();
                        }
                    }else if(viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled && requestPage == currentPage){
                        pageRight();
                        Log.e("pagescroll","向右翻页");
                    }else if(viewpager.getCurrentItem() == 0 && !isScrolled && requestPage == currentPage){
                        pageLeft();
                        Log.e("pagescroll","向左翻页");
                    }
                    // Marks the drag as handled, so a later IDLE without a new drag cannot trigger
                    // another page load.
                    isScrolled = true;
                    Log.e("pagescroll","SCROLL_STATE_IDLE-end");
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    Log.e("pagescroll","SCROLL_STATE_DRAGGING");
                    isScrolled = false;
                    isLeft = 0;
                    lastX = 0;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    Log.e("pagescroll","SCROLL_STATE_SETTLING");
                    isScrolled = true;
                    break;
            }
        }
    }

    /**
     * Day and night colours used for the title bar, bottom bar and settings popup.
     */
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
     * A value of -1 means no page has loaded yet. requestError uses this to tell a failed first
     * load from a failed page turn.
     */
    public int currentPage = -1; //当前页
    /**
     * toOtherPage sets this to the page being fetched, and requestError sets it back to
     * currentPage. The edge-drag logic only fires while the two are equal.
     */
    public int requestPage = 0; //请求页
    /**
     * Index within the requested page to show. For example, global index 45 gives 5.
     */
    public int currentIndex = 0; //请求题目的标识位
    public int pageNum = 20; //每页题目数

    public boolean isQuestion = true; //采集的是题目，包括数量

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The layout is inflated into the view field inherited from BaseActivity.
        view = inflater.inflate(R.layout.acticity_media_dati, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);

        imgTitleRight2 = findViewById(R.id.imgTitleRight2);
        imgTitleRight2.setVisibility(View.VISIBLE);

        titleName = findViewById(R.id.titleName);

        rl_title = findViewById(R.id.rl_title);

        tv_nodata = findViewById(R.id.tv_nodata);

        sm_ly = findViewById(R.id.sm_ly);
        // Pull-to-refresh and load-more are switched off. Moving between pages goes through
        // pageLeft and pageRight instead.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(false);

        viewpager = findViewById(R.id.viewpager);

        ly_bottom = findViewById(R.id.ly_bottom);

        ly_datika = findViewById(R.id.ly_datika);

        ly_model = findViewById(R.id.ly_model);

        tv_datika = findViewById(R.id.tv_datika);

        ig_model = findViewById(R.id.ig_model);

        tv_model = findViewById(R.id.tv_model);

        // While fragment_list is still empty, as it is at construction, the fragment loops inside
        // these calls do nothing and only the activity's own bars are themed.
        changeSunNightModel();

        changeFragmentFontModel();

    }

    @Override
    protected void initData() {
        // Missing or empty category IDs become empty strings, so the record keys built later never
        // contain null. startPos defaults to 0.
        intent = getIntent();

        model = 0;

        firstCateID = intent.getStringExtra("firstCateID");
        if(new EmptyUtil<String>().isEmpty(firstCateID)){
            firstCateID = "";
        }
        secondCateID = intent.getStringExtra("secondCateID");
        if(new EmptyUtil<String>().isEmpty(secondCateID)){
            secondCateID = "";
        }
        startPos = intent.getIntExtra("startPos",0);
        titleName.setText(intent.getStringExtra("title"));
    }

    /**
     * The value "0" selects day colours and any other value selects night. The result is then
     * pushed to every loaded fragment.
     */
    public void changeSunNightModel(){
        String sun_night_model = UserData.getSunNightModel(this);
        if(sun_night_model.equals("0")){//日间模式
            rl_title.setBackgroundColor(sun_bg_color);
            imgBack.setImageResource(R.drawable.img_back);
            imgTitleRight2.setImageResource(R.drawable.img_set_sun);
            titleName.setTextColor(black_color);

            ly_bottom.setBackgroundColor(sun_bg_color);
            sm_ly.setBackgroundColor(sun_bg_color);
        }else{
            rl_title.setBackgroundColor(night_bg_color);
            imgBack.setImageResource(R.drawable.img_back_night);
            imgTitleRight2.setImageResource(R.drawable.img_set_night);
            titleName.setTextColor(white_color);

            ly_bottom.setBackgroundColor(night_bg_color);
            sm_ly.setBackgroundColor(night_bg_color);
        }

        changeFragmentModel();
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((View v) -> diglog_tuichu());

        imgTitleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow(v);
            }
        });

        ly_datika.setOnClickListener((View v) -> {//答题卡

            // Runs only when the pager's current item is within datalist, so the cast below has a
            // fragment for that position.
            if(!Utils.isEmpty(datalist+"") && datalist.size()>viewpager.getCurrentItem() && !Utils.isEmpty(viewpager.getCurrentItem()+"") && !Utils.isEmpty(quesNum+"")){

                // Blocks opening the sheet while the current fragment reports a recording in
                // progress; it is queried with -1.
                boolean isOthersRecord = ((FragmentMediaDaTi)(fragment_list.get(viewpager.getCurrentItem()))).isOtherRecording(-1);
                if(isOthersRecord){
                    Utils.showtoast(context, "正在录音");
                    return;
                }

                if(!new EmptyUtil<List<EntityAnswerSheet>>().isEmpty(datalistAnswerSheet)){

                    // Each entry's saved record is looked up by a key built from the subject,
                    // source, firstCateID, the entry id and "0". An entry is marked answered
                    // (status 1) as soon as any of its sub-questions has a non-empty path. This
                    // loop only ever sets 1 and never clears it.
                    for(int i = 0;i<datalistAnswerSheet.size();i++){

                        SkillQuestionDaTiJiLuModel answerSheetModel = SkillQuestionDaTiJiLuControll.getInstance(context).findQuestion(SkillQuestionDaTiJiLuControll.getInstance(context).getKid(TiKuUtils.getSubjectId(context), source+"", firstCateID, datalistAnswerSheet.get(i).getId(), "0"));
                        if(answerSheetModel != null){
                            if(!new EmptyUtil<List<SkillQuestionDaTiJiLuModel>>().isEmpty(answerSheetModel.getQuestion())) {
                                for (int j = 0; j < answerSheetModel.getQuestion().size(); j++) {
                                    if(!new EmptyUtil<String>().isEmpty(answerSheetModel.getQuestion().get(j).getPath())){//已经做了
                                        datalistAnswerSheet.get(i).setStatus(1);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The sheet reads its entries from UserData rather than from the intent.
                    // currentPos is the global index: page 1, item 3 gives 3 + 1*20 = 23. Request
                    // code 1 is matched in onActivityResult.
                    UserData.set_datikadata(context,new Gson().toJson(datalistAnswerSheet));
                    intent = new Intent(this, ActivityAnswerSheet.class);
                    intent.putExtra("currentPos",viewpager.getCurrentItem()+currentPage*pageNum);
                    intent.putExtra("quesNum",quesNum);
                    startActivityForResult(intent,1);
                }else{
                    Utils.showtoast(context, "无答题卡信息");
                }
            }
        });
    }

    /**
     * 设置
     * @param v
     */
    private void initPopWindow(View v) {
        // Shows the settings popup below the tapped title button. The theme and font values are
        // read once when it opens, so each option compares against those captured values, and
        // every click dismisses the popup.
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_tiku_sun_night_window,
                null, false);

        // Passing true makes the popup focusable; together with the transparent background set
        // below, this lets outside touches and Back dismiss it.
        PopupWindow popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置动画
        popWindow.setAnimationStyle(R.anim.anim_pop);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法将PopupWindow消除掉，所以设置成透明背景
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //设置背景
        //如果不设置背景颜色的话，会出现一个最淡的黑色背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        //设置PopupWindow的View点击事件
        popWindow.showAsDropDown(v,50,0);

        LinearLayout ly_bg = (LinearLayout)popupView.findViewById(R.id.ly_bg);
        LinearLayout ly_night = popupView.findViewById(R.id.ly_night);
        LinearLayout ly_sun = popupView.findViewById(R.id.ly_sun);

        LinearLayout ly_smallfont = popupView.findViewById(R.id.ly_smallfont);
        LinearLayout ly_middlefont = popupView.findViewById(R.id.ly_middlefont);
        LinearLayout ly_bigfont = popupView.findViewById(R.id.ly_bigfont);

        TextView tv_night = popupView.findViewById(R.id.tv_night);
        TextView tv_sun = popupView.findViewById(R.id.tv_sun);
        TextView tv_smallfont = popupView.findViewById(R.id.tv_smallfont);
        TextView tv_middlefont  = popupView.findViewById(R.id.tv_middlefont);
        TextView tv_bigfont  = popupView.findViewById(R.id.tv_bigfont);

        ImageView img_night = popupView.findViewById(R.id.img_night);
        ImageView img_sun = popupView.findViewById(R.id.img_sun);
        ImageView img_smallfont = popupView.findViewById(R.id.img_smallfont);
        ImageView img_middlefont = popupView.findViewById(R.id.img_middlefont);
        ImageView img_bigfont = popupView.findViewById(R.id.img_bigfont);

        String isSun = UserData.getSunNightModel(this);//0日间 1夜间
        String isFont = UserData.getTiKuFontSize(this);//0小 1中 2大

        /**
         * 字号设置
         */
        img_smallfont.setImageResource(R.drawable.img_smallfont_unselect);
        // Every option is reset to unselected first, so a stored font value other than 0, 1 or 2
        // leaves no font highlighted.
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

        // Highlights the active theme and font using the day or night variants of the selected
        // icons and text colour.
        if(isSun.equals("0")){//日间

            ly_bg.setBackgroundResource(R.drawable.shadow_sun);
            img_night.setImageResource(R.drawable.img_night_unselect);
            tv_night.setTextColor(unselect_color);
            img_sun.setImageResource(R.drawable.img_sun_select_sun);
            tv_sun.setTextColor(black_color);

            if(isFont.equals("0")){
                img_smallfont.setImageResource(R.drawable.img_smallfont_select_sun);
                tv_smallfont.setTextColor(black_color);
            }else if(isFont.equals("1")){
                img_middlefont.setImageResource(R.drawable.img_middlefont_select_sun);
                tv_middlefont.setTextColor(black_color);
            }else if(isFont.equals("2")){
                img_bigfont.setImageResource(R.drawable.img_bigfont_select_sun);
                tv_bigfont.setTextColor(black_color);
            }
        }else{
            ly_bg.setBackgroundResource(R.drawable.shadow_night);
            img_night.setImageResource(R.drawable.img_night_select_night);
            tv_night.setTextColor(white_color);
            img_sun.setImageResource(R.drawable.img_sun_unselect);
            tv_sun.setTextColor(unselect_color);

            if(isFont.equals("0")){
                img_smallfont.setImageResource(R.drawable.img_smallfont_select_night);
                tv_smallfont.setTextColor(white_color);
            }else if(isFont.equals("1")){
                img_middlefont.setImageResource(R.drawable.img_middlefont_select_night);
                tv_middlefont.setTextColor(white_color);
            }else if(isFont.equals("2")){
                img_bigfont.setImageResource(R.drawable.img_bigfont_select_night);
                tv_bigfont.setTextColor(white_color);
            }
        }

        // Switching writes the new mode to UserData and reapplies it to the activity and all
        // fragments. Choosing the mode already in use only shows a toast.
        ly_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSun.equals("0")){
                    UserData.setSunNightModel(ActivityMediaDaTi.this,"1");
                    changeSunNightModel();
                }else{
                    Utils.showtoast(ActivityMediaDaTi.this, "当前已是夜间模式");
                }
                popWindow.dismiss();
            }
        });

        ly_sun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSun.equals("0")){
                    Utils.showtoast(ActivityMediaDaTi.this, "当前已是日间模式");
                }else{
                    UserData.setSunNightModel(ActivityMediaDaTi.this,"0");
                    changeSunNightModel();
                }
                popWindow.dismiss();
            }
        });

        // Font options store "0", "1" or "2" and only call changeFragmentFontModel, because font
        // size is applied inside the fragments.
        ly_smallfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFont.equals("0")){
                    Utils.showtoast(ActivityMediaDaTi.this, "当前已是小号字体");
                }else{
                    UserData.setTiKuFontSize(ActivityMediaDaTi.this,"0");
                    changeFragmentFontModel();
                }
                popWindow.dismiss();
            }
        });

        ly_middlefont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFont.equals("1")){
                    Utils.showtoast(ActivityMediaDaTi.this, "当前已是中号字体");
                }else{
                    UserData.setTiKuFontSize(ActivityMediaDaTi.this,"1");
                    changeFragmentFontModel();
                }
                popWindow.dismiss();
            }
        });

        ly_bigfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFont.equals("2")){
                    Utils.showtoast(ActivityMediaDaTi.this, "当前已是大号字体");
                }else{
                    UserData.setTiKuFontSize(ActivityMediaDaTi.this,"2");
                    changeFragmentFontModel();
                }
                popWindow.dismiss();
            }
        });
    }

    /**
     * 更改子fragment界面的夜间模式或者日间模式
     */
    private void changeFragmentModel(){
        // The size check against the current item skips the loop when no fragments are loaded.
        // Otherwise every fragment is updated, not only the visible one.
        if(fragment_list != null && viewpager != null && fragment_list.size()>viewpager.getCurrentItem()){
            for(int i = 0;i<fragment_list.size();i++){
                Log.e("夜间模式","小标"+(i+1));
                ((FragmentMediaDaTi)(fragment_list.get(i))).changeSunNightModel();
            }
        }
    }
    /**
     * 更改子fragment界面的字体大小
     */
    private void changeFragmentFontModel(){
        // Uses the same guard and loop as changeFragmentModel, but applies the stored font size to
        // each fragment.
        if(fragment_list != null && viewpager != null && fragment_list.size()>viewpager.getCurrentItem()){
            for(int i = 0;i<fragment_list.size();i++){
                Log.e("夜间模式","小标"+(i+1));
                ((FragmentMediaDaTi)(fragment_list.get(i))).changeFontModel();
            }
        }
    }

    /**
     * 请求题目数量（根据题目来的请请求数量）
     * @param isDialog
     */
    public void request_question_count(boolean isDialog){
        // Marks the pending request as a question request, keeps any loading dialog in the
        // inherited dialog field, and leaves the call itself to the subclass.
        isQuestion = true;
        if(isDialog){
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
        }
        question_count_http();
    }

    public abstract void question_count_http();//请求数量的接口

    /**
     * 请求题目封装
     * @param isDialog
     */
    public void request_question(boolean isDialog){
        // toOtherPage calls this after requestPage and currentIndex are already set, and the
        // subclass's question_http runs next.
        isQuestion = true;
        if(isDialog){
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
        }
        question_http();
    }

    public abstract void question_http();

    /**
     * 请求出错处理
     * @param data
     */
    public void requestError(String data){
        // If no page has loaded yet, the pager and bottom bar are replaced by the no-data view. A
        // failed page turn instead keeps the current page, shows the message and resets
        // requestPage, so edge drags can trigger again.
        if(currentPage == -1){//第一次进来请求数据
            tv_nodata.setVisibility(View.VISIBLE);
            ly_bottom.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        }else{//翻页请求数据
            Utils.showtoast(context, data);
            requestPage = currentPage;
        }
    }

    /**
     * 更新页面数据
     */
    public void updateData(int position,EntityMediaQuestion.DataBean dataBean){
        // Positions outside the loaded page are ignored, so the list never grows or throws here.
        if(new EmptyUtil<List<EntityMediaQuestion.DataBean>>().isEmpty(datalist) || datalist.size() <= position){
            return;
        }
        datalist.set(position,dataBean);
    }

    /**
     * viewpager是否可左右滑动
     * @param isScroll
     */
    public void setViewPagerScroll(boolean isScroll){
        // Does nothing until the pager has been found.
        if(viewpager != null){
            viewpager.setScrollable(isScroll);
        }
    }

    /**
     * 当前页数组位置的数据处理之前的页面
     */
    public abstract void stageBeforeOperation();

    /**
     * 选中页进行的操作
     * @param pos 选中的页数
     */
    public abstract void pageSelectedOperation(int pos);

    /**
     * False from the start of a drag until the pager settles or goes idle; see
     * onPageScrollStateChanged.
     */
    public boolean isScrolled = false;//是否已经翻动页

    /**
     * 向右翻页(下一页)
     */
    public void pageRight(){
        // The subclass gets stageBeforeOperation on the current page, and then the first question
        // of the next page is requested. For example, currentPage 1 gives global index 40, which
        // is page 2, item 0.
        if(datalist.size()<pageNum){
            Toast.makeText(context,"已经是最后一题了",Toast.LENGTH_SHORT).show();
        }else{
            stageBeforeOperation();
            toOtherPage((currentPage+1)*pageNum);
        }
    }

    /**
     * 向左翻页（上一页）
     */
    public void pageLeft(){
        // Goes to the last question of the previous page: currentPage 2 gives 2*20 - 1 = 39, which
        // is page 1, item 19.
        if (currentPage != 0){
            stageBeforeOperation();
            toOtherPage(currentPage*pageNum - 1);
        }else{
            Toast.makeText(context,"已经是第一题了",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转至特定页面（答题卡）
     */
    public void toOtherPage(int pos){
        // Splits a global index into page and item, so 45 gives page 2, item 5. On the loaded page
        // only the pager moves. For any other page, the page is fetched behind a loading dialog
        // and currentIndex keeps the item to show.
        if(currentPage == pos/pageNum){//在同一页进行数据操作

            currentIndex = pos%pageNum;
            viewpager.setCurrentItem(currentIndex);

        }else{//不在同一页数据，重新请求
            requestPage = pos/pageNum;
            currentIndex = pos%pageNum;
            request_question(true);
        }
    }

    /**
     * 退出
     */
    public void diglog_tuichu(){

        // Reports RESULT_OK with an empty intent and finishes. Both the back arrow and the Back
        // key go through this method.
        intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK){
            // The position returned by the answer sheet is a global index, so it takes the same
            // route as any other jump.
            toOtherPage(data.getIntExtra("position",0));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the ACTION_DOWN event of Back is consumed, so the exit runs once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    diglog_tuichu();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
