/*
 * Binds each multiple-choice option string to a ListView row that shows a letter derived from its
 * position and the option body rendered from HTML, with the letter's badge drawn according to the
 * current mode. The mode string, the correct letters, the chosen positions and the submit flag
 * live in fields that the setters replace. setModel, set_chose, set_sure and the enable toggles
 * call notifyDataSetChanged, so getView redraws every row from that shared state. getView first
 * resets the badge and then lets the mode branch overwrite it, so recycled rows never keep an
 * earlier row's look.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

/**
 * 多选题
 */
public class Adapter_KeMu_DuoXuan extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Positions (0-based) of the options the user picked, consulted in mode "2" and in the default
     * mode before submit; set_chose replaces the reference rather than copying the list.
     */
    List<Integer> my_chose = new ArrayList<>();
    /**
     * Returned by isEnabled for every position, so one toggle enables or disables taps on all rows
     * at once.
     */
    private boolean isAllItemEnable = true;

    private int bai = 0xFFFFFFFF;
    private int hei = 0xFF333333;

    //1查看答案 2我的选择 3为提交时 4提交后正确答案
    private String model = "";
    /**
     * Letters of the correct options, e.g. "AC"; a row counts as correct when this string contains
     * its letter.
     */
    private String answer = "";
    /**
     * Searched for a row's position as decimal text (e.g. "2" for the third row) when marking
     * wrong picks after submit.
     */
    private String user_answer = "";//用户答案
    private String if_sure = "0";//默认0没提交，1提交了加显示

    private String style="";//1列表边框

    public Adapter_KeMu_DuoXuan(Context context, List<String> list, String model,String answer) {
        this.context = context;
        this.list = list;
        this.model=model;
        this.answer=answer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isEnabled(int position) {
        return isAllItemEnable;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setStyle(String style){
        this.style=style;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolder mHolder = null;

        if (view == null) {
            // The row is inflated with a null parent, and the holder is cached in the view's tag
            // so recycled rows skip the findViewById lookups.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kemu_b2, null);
            mHolder = new ViewHolder();

            mHolder.tv_chose = view.findViewById(R.id.tv_chose);
            mHolder.tv_tv = view.findViewById(R.id.tv_tv);
            mHolder.ly_border = view.findViewById(R.id.ly_border);
            mHolder.view_jiange = view.findViewById(R.id.view_jiange);

            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Letter from the 0-based position: 65 is 'A', so pos 0 gives "A" and pos 2 gives "C".
        String letter=""+((char)(65+pos));
        mHolder.tv_chose.setText(letter);
        // Reset to the unchosen look before the mode branch runs; most branches below only set the
        // chosen or marked state, so a recycled view would otherwise keep the previous row's
        // highlight.
        mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        mHolder.tv_chose.setTextColor(hei);

        // BaseApplication.test is prefixed to each option's HTML before formatting; images load
        // through HtmlHttpResImageGetter into tv_tv with ig_tiku_default passed as its default
        // drawable.
        String html= BaseApplication.test+list.get(pos);
        Spanned spanned= HtmlFormatter.formatHtml(new HtmlFormatterBuilder()
                .setHtml(html)
                .setImageGetter(new HtmlHttpResImageGetter(context, mHolder.tv_tv, "", R.drawable.ig_tiku_default, false, false,
                        Utils.dip2Px(context, 15), Utils.dip2Px(context, 15))));
        mHolder.tv_tv.setText(spanned);

       //存在了列表，选中背景变色
        if (model.equals("1")) {//显示答案
            //判断，ABCD
            if (answer.contains(mHolder.tv_chose.getText().toString())) {
                mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                mHolder.tv_chose.setTextColor(bai);
            } else {
                mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                mHolder.tv_chose.setTextColor(hei);
            }
        } else if (model.equals("2")) {//记录选中过的ABCD位置
            // Mode "2": highlight each row whose position is in my_chose; rows not listed keep the
            // reset look.
            for (int i = 0; i < my_chose.size(); i++) {
                if (my_chose.get(i)==pos) {
                    mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                    mHolder.tv_chose.setTextColor(bai);
                }
            }
        } else {
                // Any other mode behaves like mode "2" before submit and marks correct and wrong
                // rows after it.
                if (if_sure.equals("0")) {//没有点击提交
                    for (int i = 0; i < my_chose.size(); i++) {
                        if (my_chose.get(i)==pos) {
                            mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                            mHolder.tv_chose.setTextColor(bai);
                        }
                    }
                } else {//显示答案对错
                // Correct rows get the tick drawable and lose their letter; the letter returns at
                // the next bind because getView sets it again at the top.
                if (answer.contains(mHolder.tv_chose.getText().toString())) {
                    //正确答案显示对勾
                    mHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    mHolder.tv_chose.setText("");
                }else {
                    // A non-correct row is marked wrong when user_answer contains its position as
                    // text; with user_answer "13", rows 1 and 3 qualify unless their letter is in
                    // answer.
                    if (user_answer.contains(""+pos)) {
                        mHolder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        mHolder.tv_chose.setText("");
                    }
                }
            }
        }

        //列表选择为边框+渐变
        if(style.equals("1")){
            // Style "1" gives a bordered card with a separator after every row except the last,
            // 15dp padding and 1.2dp elevation; any other style clears background, padding and
            // elevation so a recycled row does not keep them.
            mHolder.ly_border.setBackgroundResource(R.drawable.border_yinying_gradient_grey);
            if(pos!=list.size()-1){
                mHolder.view_jiange.setVisibility(View.VISIBLE);
            }else{
                mHolder.view_jiange.setVisibility(View.GONE);
            }
            mHolder.ly_border.setPadding(Utils.dp2px(context,15),Utils.dp2px(context,15),Utils.dp2px(context,15),Utils.dp2px(context,15));
            mHolder.ly_border.setElevation(Utils.dp2px(context,1.2f));
        }else{
            mHolder.ly_border.setBackgroundResource(0);
            mHolder.ly_border.setPadding(0,0,0,0);
            mHolder.ly_border.setElevation(Utils.dp2px(context,0));
        }

        return view;
    }

    private class ViewHolder {
        private TextView tv_chose;
        private TextView tv_tv;
        private LinearLayout ly_border;
        private View view_jiange;
    }

    /**
     * Stores the mode and redraws all rows.
     */
    public void setModel(String model){
        this.model=model;
        notifyDataSetChanged();
    }

    /**
     * Only stores the letters; they show at the next redraw, such as one caused by setModel,
     * set_chose or set_sure.
     */
    public void setAnswer(String answer){
        this.answer=answer;
    }

    //每个ABCD选项的选中记录
    public void set_chose(List<Integer> my_chose) {
        // The emptiness test runs on the list's string form; when it passes, the caller's list is
        // kept by reference, so later changes to it show at the next redraw.
        if(!Utils.isEmpty(""+my_chose)){
            this.my_chose = my_chose;
            notifyDataSetChanged();
        }
    }

    //是否按下提交
    public void set_sure(String if_sure,String user_answer) {
        // Updates the submit flag and user_answer together and redraws; setting if_sure back to
        // "0" returns the default mode to showing picks.
        if(!Utils.isEmpty(""+if_sure)){
            this.if_sure = if_sure;
            this.user_answer=user_answer;
            notifyDataSetChanged();
        }
    }

    public void disableAllItemChoser() {
        isAllItemEnable = false;
        notifyDataSetChanged();
    }

    public void enableItemChoser() {
        isAllItemEnable = true;
        notifyDataSetChanged();
    }

}
