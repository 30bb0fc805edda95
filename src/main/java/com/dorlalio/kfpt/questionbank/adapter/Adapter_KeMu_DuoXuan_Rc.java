/*
 * RecyclerView version of the multiple-choice option list: each row shows a position letter, the
 * option rendered from HTML, and a badge and border whose look depends on the mode, the correct
 * letters, the user's picks and whether the answer was submitted. A full bind formats the HTML and
 * then calls showUI. The setters instead call notifyDataPayLoad, which sends the "one" payload to
 * every row so that only showUI reruns and the HTML is not parsed again. showUI also reads the
 * day/night setting and font size from UserData on every call and wires the row click to the
 * OnItemClick listener.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

/**
 * 题库
 * 多选题
 */
public class Adapter_KeMu_DuoXuan_Rc extends RecyclerView.Adapter<Adapter_KeMu_DuoXuan_Rc.Holder> {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Chosen positions (0-based), used in mode "2" and before submit; held by reference from
     * set_chose.
     */
    List<Integer> my_chose = new ArrayList<>();

    private int bai = 0xFFFFFFFF;
    private int hei = 0xFF333333;

    //1查看答案 2我的选择 3为提交时 4提交后正确答案
    private String model = "";
    /**
     * Correct option letters, e.g. "BD"; compared with contains against each row's letter.
     */
    private String answer = "";
    /**
     * Searched for a row's position as decimal text when marking wrong picks after submit.
     */
    private String user_answer = "";//用户答案
    private String if_sure = "0";//默认0没提交，1提交了加显示

    private String style="";//1列表边框

    public Adapter_KeMu_DuoXuan_Rc(Context context, List<String> list, String model,String answer) {
        this.context = context;
        this.list = list;
        this.model=model;
        this.answer=answer;
    }

    public void setStyle(String style){
        this.style=style;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's params apply and
        // RecyclerView adds the view itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kemu_b2,parent,false);
        return new Adapter_KeMu_DuoXuan_Rc.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder mHolder, int pos) {
        // Full bind: the HTML, prefixed with BaseApplication.test, is formatted only here; payload
        // binds keep the text already set.
        String html= BaseApplication.test+list.get(pos);
        Spanned spanned= HtmlFormatter.formatHtml(new HtmlFormatterBuilder()
                .setHtml(html)
                .setImageGetter(new HtmlHttpResImageGetter(context, mHolder.tv_tv, "", R.drawable.ig_tiku_default, false, false,
                        Utils.dip2Px(context, 15), Utils.dip2Px(context, 15))));
        mHolder.tv_tv.setText(spanned);

        showUI(mHolder,pos);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full rebind, and the base implementation forwards to the two-argument
        // onBindViewHolder; with payloads, only "one" is acted on and other values are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // RecyclerView can merge several payloads for one row, so showUI may run once per
            // "one" in the list.
            for (Object s : payloads) {
                switch (String.valueOf(s)) {
                    case "one":
                        //刷新UI
                        showUI(holder,position);
                        break;

                }
            }

        }
    }

    /**
     * Draws a row's state in passes: the mode branch sets the badge and two flags, the theme pass
     * recolors text and may replace the badge, the judged colors and font size follow, and the
     * style pass sets the border; if_true and only_text carry the mode result into the later
     * passes.
     */
    private void showUI(@NonNull Holder mHolder, int pos){
        String letter=""+((char)(65+pos));
        mHolder.tv_chose.setText(letter);

        //0=无状态  1=正确  2=错误
        int if_true=0;
        //0选中文字白色   1字灰色
        int only_text = 1;

        // Reset before branching so a reused holder loses its previous highlight or tick.
        mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        mHolder.tv_chose.setTextColor(hei);

        //存在了列表，选中背景变色
        if (model.equals("1")) {//显示答案
            //判断，ABCD
            if (answer.contains(mHolder.tv_chose.getText().toString())) {
                if_true=1;
                only_text=0;
                mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                mHolder.tv_chose.setTextColor(bai);
            } else {
                mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                mHolder.tv_chose.setTextColor(hei);
            }
        } else if (model.equals("2")) {//记录选中过的ABCD位置
            // Mode "2" and the pre-submit default mode fill the badge of each row listed in
            // my_chose without judging it, so if_true stays 0.
            for (int i = 0; i < my_chose.size(); i++) {
                if (my_chose.get(i)==pos) {
                    if_true=0;
                    only_text=0;
                    mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                    mHolder.tv_chose.setTextColor(bai);
                }
            }
        } else {
            if (if_sure.equals("0")) {//没有点击提交
                for (int i = 0; i < my_chose.size(); i++) {
                    if (my_chose.get(i)==pos) {
                        if_true=0;
                        only_text=0;
                        mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                        mHolder.tv_chose.setTextColor(bai);
                    }
                }
            }else{//显示答案对错
                // After submit a correct row gets the tick and empty text with only_text left at
                // 1; since if_true is 1 the theme pass keeps the tick and only sets a grey text
                // color.
                if (answer.contains(mHolder.tv_chose.getText().toString())) {
                    //正确答案显示对勾
                    if_true=1;
                    mHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    mHolder.tv_chose.setText("");
                }else {
                    // When user_answer is exactly "25" no row is marked wrong; otherwise a row
                    // whose position text is in user_answer, e.g. "2" in "02", gets the cross and
                    // if_true 2.
                    if (!user_answer.equals("25")) {
                        if (user_answer.contains(""+pos)) {
                            if_true=2;
                            mHolder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                            mHolder.tv_chose.setText("");
                        }
                    }
                }
            }
        }

        //白天模式
        if (UserData.getSunNightModel(context).equals("0")) {
            //练习、试题文字
            mHolder.tv_tv.setTextColor(Color.parseColor("#333333"));
            //如果是非答案，设置未判定时的圈圈
            if (if_true==0 && only_text!=0) {
                mHolder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"), Utils.dp2px(context, 1), Color.parseColor("#FAFAFA"), Utils.dp2px(context, 25)));
            }
            //ABCD原始字样
            if (only_text!=0) {//0选中文字白色
                mHolder.tv_chose.setTextColor(Color.parseColor("#333333"));
            }else{
                mHolder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
        //黑夜模式
        else {
            //练习、试题文字
            mHolder.tv_tv.setTextColor(Color.parseColor("#D3D3D3"));
            //如果是非答案，设置未判定时的圈圈
            if (if_true==0 && only_text!=0) {
                mHolder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E3E3E3"), Utils.dp2px(context, 1), Color.parseColor("#222222"), Utils.dp2px(context, 25)));
            }
            //ABCD原始字样
            if (only_text!=0) {//0选中文字白色
                mHolder.tv_chose.setTextColor(Color.parseColor("#E7E7E7"));
            }else{
                mHolder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
        //设置答案判定的圈圈
        if (if_true==1) {
            mHolder.tv_tv.setTextColor(Color.parseColor("#409EFF"));
        }else if(if_true==2){
            mHolder.tv_tv.setTextColor(Color.parseColor("#FF0000"));
        }

        //试题文字大小设定
        if (UserData.getTiKuFontSize(context).equals("0")) {
            mHolder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }else if (UserData.getTiKuFontSize(context).equals("1")) {
            mHolder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        }else if (UserData.getTiKuFontSize(context).equals("2")) {
            mHolder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        }

        //列表选择为边框+渐变
        if(style.equals("1")){
            //设置选项背景
            if (UserData.getSunNightModel(context).equals("0")) {
                if (if_true==1) {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
                }else if (if_true==2) {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
                }else {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
                }
            } else {
                if (if_true==1) {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context, 1), Color.parseColor("#222222"), Utils.dp2px(context, 5)));
                }else if (if_true==2) {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context, 1), Color.parseColor("#222222"), Utils.dp2px(context, 5)));
                }else {
                    mHolder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), Utils.dp2px(context, 1), Color.parseColor("#222222"), Utils.dp2px(context, 5)));
                }
            }

            if(pos!=list.size()-1){
                mHolder.view_jiange.setVisibility(View.VISIBLE);
            }else{
                mHolder.view_jiange.setVisibility(View.GONE);//最下面一条数据无分割线
            }
            mHolder.ly_border.setPadding(Utils.dp2px(context,10),Utils.dp2px(context,10),Utils.dp2px(context,10),Utils.dp2px(context,10));
        }else{
            // The non-bordered style clears the background, padding and elevation.
            mHolder.ly_border.setBackgroundResource(0);
            mHolder.ly_border.setPadding(0,0,0,0);
            mHolder.ly_border.setElevation(Utils.dp2px(context,0));
        }

        //列表监听==========================
        if (null!= itemClick) {
            mHolder.ly_border.setOnClickListener(view -> //最终触发click事件的还是这个最底层的view
                    itemClick.itemclick(pos)
            );
        }
    }

    /**
     * Stores the mode and redraws every row through the payload path.
     */
    public void setModel(String model){
        this.model=model;
        notifyDataPayLoad();
    }

    /**
     * Only stores the letters; they show at the next redraw.
     */
    public void setAnswer(String answer){
        this.answer=answer;
    }


    /**
     * Looks up the four row views once per created holder.
     */
    public class Holder extends RecyclerView.ViewHolder{

        private TextView tv_chose;
        private TextView tv_tv;
        private LinearLayout ly_border;
        private View view_jiange;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tv_chose = itemView.findViewById(R.id.tv_chose);
            tv_tv = itemView.findViewById(R.id.tv_tv);
            ly_border = itemView.findViewById(R.id.ly_border);
            view_jiange = itemView.findViewById(R.id.view_jiange);

        }
    }

    public interface OnItemClick {
        void itemclick(int pos);//pos=点击的第几个item
    }

    private OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Sends notifyItemChanged with the "one" payload to each row, so each is redrawn by showUI
     * without re-parsing its HTML; a null or empty list sends nothing.
     */
    public void notifyDataPayLoad(){
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                notifyItemChanged(i, "one");//注意加了payloads参数的方法
            }
        }
    }

    //每个ABCD选项的选中记录
    public void set_chose(List<Integer> my_chose) {
        // The emptiness test runs on the list's string form; when it passes, the list is kept by
        // reference and all rows are redrawn.
        if(!Utils.isEmpty(""+my_chose)){
            this.my_chose = my_chose;
            notifyDataPayLoad();
        }
    }

    //是否按下提交
    public void set_sure(String if_sure,String user_answer) {
        // Updates the submit flag and user_answer together, then redraws all rows.
        if(!Utils.isEmpty(""+if_sure)){
            this.if_sure = if_sure;
            this.user_answer=user_answer;
            notifyDataPayLoad();
        }
    }


}
