/*
 * A RecyclerView adapter that shows a question's options as rows, each with a letter badge (A, B,
 * C…) and HTML-formatted text. Through the type field, showUI picks one of three markings: recite
 * mode ("1") ticks letters found in answer, mode "2" highlights only chose_pos, and any other
 * value compares chose_pos with true_pos to show a tick and a cross. Day or night colours, font
 * size and card style are then applied from UserData and style. set_chose stores the positions and
 * rebinds everything, while notifyDataPayLoad sends the payload "one", so only showUI reruns and
 * the HTML is not parsed again.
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

public class Adapter_KeMu_DaTi_Rc extends RecyclerView.Adapter<Adapter_KeMu_DaTi_Rc.Holder> {

    private List<String> list = new ArrayList<>();
    private OnItemClick itemClick;
    private Context context;
    /**
     * Text colours as ARGB ints: hei is dark grey and bai is white.
     */
    private int hei = 0xFF333333;
    private int bai = 0xFFFFFFFF;
    /**
     * Both positions start at -1, which matches no row, so before set_chose is called the judging
     * branch leaves every row unmarked (chose_pos == true_pos, but no position equals -1).
     */
    private int chose_pos = -1;//用户所作答案的下标
    private int true_pos = -1;//正确答案的下标
    /**
     * Used only in recite mode, and matched by String.contains against each badge letter, so "AC"
     * ticks rows A and C.
     */
    private String answer = "";
    /**
     * Only "1" draws a bordered card with separators; any other value, including the default "",
     * uses plain rows whose badges always show the letter.
     */
    private String style = "";//卡片样式，是否有卡片
    private String type = "";//答题还是背题，type=1为背题

    public Adapter_KeMu_DaTi_Rc(Context context, List<String> list, String type,
                                String answer) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.answer = answer;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kemu_dati, parent, false);
        return new Holder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Newlines are removed and BaseApplication.test is put in front before the HTML is parsed;
        // images in the HTML are fetched for tv_tv, and the ig_tiku_default drawable is passed to
        // the image getter.
        Spanned spanned = HtmlFormatter.formatHtml(new
                HtmlFormatterBuilder().setHtml(BaseApplication.test + list.get(position).replace("\n", ""))
                .setImageGetter(new HtmlHttpResImageGetter(context, holder.tv_tv,
                        "", R.drawable.ig_tiku_default, false, false,
                        Utils.dip2Px(context, 15), Utils.dip2Px(context, 15))));
        holder.tv_tv.setText(spanned);

        // showUI runs after setText because it sets the text colour and size of tv_tv.
        showUI(holder, position);
   }

    //局部刷新时只更新UI
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind with HTML parsing; the payload "one" reruns
        // only showUI and keeps the text already set, and any other payload does nothing.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            for (Object o : payloads) {
                switch (String.valueOf(o)){
                    case "one":
                        showUI(holder,position);
                        break;
                }
            }
        }
    }

    //用于更新UI
    private void showUI(@NonNull final Holder holder, final int position) {
        // The letter is worked out from the position: 0 + 65 gives 'A' and 2 gives 'C'; positions
        // past 25 give characters that are not letters, such as '[' at 26.
        String zimu = (char)(position+65)+"";
        holder.tv_chose.setText(zimu);

        //先设置选项未选时候的UI
        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        holder.tv_chose.setTextColor(hei);

        // differ becomes false only for the selected row in mode "2", and later picks white badge
        // text for that row.
        boolean differ = true;
        int answer_status = 0;//0为未标记，1为正确或选中，2为选错

        if (type.equals("1")) {
            //背题
            if (answer.contains(holder.tv_chose.getText().toString())) {
                //正确
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                //字母标记变对勾
                holder.tv_chose.setText("");
                answer_status = 1;
            } else {
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                holder.tv_chose.setTextColor(hei);
            }
        } else if (type.equals("2")) {
            //只设置所选item背景
            if (position == chose_pos) {
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                holder.tv_chose.setTextColor(bai);

                answer_status = 1;
                differ = false;
            } else {
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                holder.tv_chose.setTextColor(hei);
            }
        } else {
            //显示对号叉号

            if (chose_pos == true_pos) {
                //选项与正确答案相同
                if (true_pos == position) {
                    //正确、正确位置
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    //对号是被字母替换的，所以做对了字母也要置空
                    holder.tv_chose.setText("");
                    answer_status = 1;
                } else {
                    //未选择
                    holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                    holder.tv_chose.setTextColor(hei);
                }
            } else {
                //选项与正确答案不同
                if (true_pos == position) {
                    //正确、正确位置
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    //对号是被字母替换的，所以做对了字母也要置空
                    holder.tv_chose.setText("");
                    answer_status = 1;
                } else {
                    // A wrongly chosen row gets a cross and status 2, which later turns its text
                    // and card border red.
                    if (chose_pos == position) {
                        //选择了错误答案
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        //选了错误答案，字符为叉，由于图片背景会让字母可见，所以要清空
                        holder.tv_chose.setText("");
                        answer_status = 2;
                    } else {
                        //其他没选中项
                        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                        holder.tv_chose.setTextColor(hei);
                    }
                }
            }
        }

        // The setting "0" means day mode. When no mark was set (status 0), the badge background
        // drawn above is replaced with a circle outline from ShapeUtils; rows with a tick, cross
        // or selection keep that drawable.
        if (UserData.getSunNightModel(context).equals("0")) {
            holder.tv_tv.setTextColor(Color.parseColor("#333333"));
            if(answer_status == 0) {
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"), Utils.dp2px(context, 1), Color.parseColor("#FAFAFA"),
                        Utils.dp2px(context, 25)));
            }

            // On ticked or crossed rows the badge text is empty, so this colour only shows on rows
            // that still display a letter.
            if (differ) {
                holder.tv_chose.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_tv.setTextColor(Color.parseColor("#D3D3D3"));
            if(answer_status == 0) {
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E3E3E3"), Utils.dp2px(context, 1), Color.parseColor("#222222"),
                        Utils.dp2px(context, 25)));
            }

            if (differ) {
                holder.tv_chose.setTextColor(Color.parseColor("#E7E7E7"));
            } else {
                holder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        // Status colours are applied after the day/night text colour, so they override it: blue
        // for correct or selected, red for a wrong pick.
        if(answer_status == 1){
            holder.tv_tv.setTextColor(Color.parseColor("#409EFF"));
        }else if(answer_status == 2){
            holder.tv_tv.setTextColor(Color.parseColor("#FF0000"));
        }


        // The setting "0", "1" or "2" gives 15, 17 or 19 sp; any other value leaves whatever size
        // the recycled holder already had.
        if (UserData.getTiKuFontSize(context).equals("0")) {
            holder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (UserData.getTiKuFontSize(context).equals("1")) {
            holder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else if (UserData.getTiKuFontSize(context).equals("2")) {
            holder.tv_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        }

        // In card style the border colour follows the status (blue, red, or light grey), and the
        // fill is white by day or dark by night, all with 5 dp rounded corners.
        if (style.equals("1")) {
            if (UserData.getSunNightModel(context).equals("0")) {
                //日间模式
                if(answer_status == 1){
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"),
                            Utils.dp2px(context, 5)));
                }else if(answer_status == 2){
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"),
                            Utils.dp2px(context, 5)));
                }else {
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), Utils.dp2px(context, 1), Color.parseColor("#FFFFFF"),
                            Utils.dp2px(context, 5)));
                }
            } else {
                //夜间模式
                if(answer_status == 1){
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context, 1), Color.parseColor("#222222"),
                            Utils.dp2px(context, 5)));
                }else if(answer_status == 2){
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context, 1), Color.parseColor("#222222"),
                            Utils.dp2px(context, 5)));
                }else {
                    holder.ly_border.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), Utils.dp2px(context, 1), Color.parseColor("#222222"),
                            Utils.dp2px(context, 5)));
                }
            }

            //分割线最后一个不显示，前面都显示
            if (position != list.size() - 1) {
                holder.view_jiange.setVisibility(View.VISIBLE);
            } else {
                holder.view_jiange.setVisibility(View.GONE);
            }

            holder.ly_border.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 10), Utils.dp2px(context, 10),
                    Utils.dp2px(context, 10));
        } else {
            // In plain style the card background is removed, and the badge gets its letter back
            // with a neutral circle outline, which overwrites any tick, cross or selection set
            // above; only the text colour of tv_tv still shows the status.
            holder.ly_border.setBackgroundResource(0);
            holder.ly_border.setPadding(Utils.dp2px(context, 15), Utils.dp2px(context, 5), Utils.dp2px(context, 15),
                    Utils.dp2px(context, 5));
            holder.ly_border.setElevation(Utils.dp2px(context, 0));
            holder.tv_chose.setText(zimu);

            if (UserData.getSunNightModel(context).equals("0")) {
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"), Utils.dp2px(context, 1), Color.parseColor("#FFF4F4"),
                        Utils.dp2px(context, 25)));
                holder.tv_chose.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E3E3E3"), Utils.dp2px(context, 1), Color.parseColor("#4D4D4D"),
                        Utils.dp2px(context, 25)));
                holder.tv_chose.setTextColor(Color.parseColor("#E7E7E7"));
            }
        }

        // The listener is attached again on every bind when one is set, and the lambda reads
        // itemClick at tap time.
        if (itemClick != null) {
            holder.ly_border.setOnClickListener(view -> itemClick.itemclick(position));
        }
    }

    //设置所选项和正确项，并刷新全部数据
    public void set_chose(int chose_pos, int true_pos) {
        this.chose_pos = chose_pos;
        this.true_pos = true_pos;

        notifyDataSetChanged();
    }
    //逐项局部刷新UI
    public void notifyDataPayLoad() {
        // Sending the payload "one" to each position sends every row through the showUI-only path;
        // a null or empty list sends nothing.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                notifyItemChanged(i, "one");
            }
        }
    }

    /**
     * setStyle and setType do not refresh anything; their values take effect at the next bind, so
     * call them before set_chose or notifyDataPayLoad.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        void itemclick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_tv, tv_chose;
        private LinearLayout ly_border;
        private View view_jiange;

        /**
         * The child views are looked up once per holder, and showUI reuses them on every bind.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_tv = itemView.findViewById(R.id.tv_tv);
            tv_chose = itemView.findViewById(R.id.tv_chose);
            ly_border = itemView.findViewById(R.id.ly_border);
            view_jiange = itemView.findViewById(R.id.view_jiange);
        }
    }
}
