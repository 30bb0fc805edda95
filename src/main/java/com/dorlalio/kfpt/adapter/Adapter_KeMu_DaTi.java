/*
 * Renders the options of a quiz question, each with a letter button and HTML text, and marks the
 * buttons by question type. getView names each position with a letter and formats the option's
 * HTML into tv_tv. It then styles tv_chose from type, answer and the picked and correct positions
 * stored by set_chose, and applies the card look when style is "1". disableAllItemChoser and
 * enableItemChoser switch isEnabled for all rows at once. setType and setStyle only store their
 * value, so the change shows at the next redraw, such as the one set_chose triggers.
 */
package com.dorlalio.kfpt.adapter;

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

public class Adapter_KeMu_DaTi extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    private int hei = 0xff333333;
    private int bai = 0xffffffff;
    /**
     * Returned by isEnabled for every position, so either all rows are enabled or none are.
     */
    private boolean isAllItemEnable = true;
    private int chose_pos = -1;
    private int true_pos = -1;
    private String answer = "";
    private String style = "";
    /**
     * Set from the constructor's model argument. In getView, "1" marks every letter in answer, "2"
     * highlights only chose_pos, and any other value uses the single-choice marking.
     */
    private String type = ""; // 1  确认,0 单选 ,2多选

    public Adapter_KeMu_DaTi(Context context, List<String> list, String model, String answer) {
        this.context = context;
        this.list = list;
        this.type = model;
        this.answer = answer;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kemu_dati, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_tv = (TextView) convertView.findViewById(R.id.tv_tv);
            viewHolder.tv_chose = (TextView) convertView.findViewById(R.id.tv_chose);
            viewHolder.ly_border = (LinearLayout) convertView.findViewById(R.id.ly_border);
            viewHolder.view_jiange = convertView.findViewById(R.id.view_jiange);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The letter is char code 65 plus the position, passed through a string and parsed back:
        // position 2 gives "67", then 67, then 'C'.
        String letterCode = position + 65 + "";
        char letter = (char) Integer.parseInt(letterCode);
        viewHolder.tv_chose.setText("" + letter);

        // Reset first so that a recycled view does not carry the previous row's mark.
        viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        viewHolder.tv_chose.setTextColor(hei);

        // The HTML is rendered only when tv_tv does not already show this row's option, so a view
        // that already shows it is not parsed again.
        if (Utils.isEmpty(viewHolder.tv_tv.getText().toString()) || !list.get(position).equals(viewHolder.tv_tv.getTag())) {
            viewHolder.tv_tv.setTag(list.get(position));
            // Newlines are removed and BaseApplication.test is put in front of the option's HTML
            // before formatting. Inline images load through HtmlHttpResImageGetter, with
            // ig_tiku_default as the placeholder and two dip2Px(15) values.
            Spanned spanned = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(BaseApplication.test + list.get(position).replace("\n", "")).setImageGetter(new HtmlHttpResImageGetter(context, viewHolder.tv_tv, "", R.drawable.ig_tiku_default, false, false, Utils.dip2Px(context, 15f), Utils.dip2Px(context, 15f))));
            viewHolder.tv_tv.setText(spanned);
        }
        if (type.equals("1")) {
            // Reads the letter set above, so with answer "BD" positions 1 and 3 get ig_dadui and
            // lose their letter.
            if (answer.contains(viewHolder.tv_chose.getText().toString())) {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                viewHolder.tv_chose.setText("");
            } else {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                viewHolder.tv_chose.setTextColor(hei);
            }
        } else if (type.equals("2")) {//多选
            // Only the row at chose_pos is drawn as picked, with shap_tiku_chose and bai text;
            // true_pos is not read in this branch.
            if (position == chose_pos) {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                viewHolder.tv_chose.setTextColor(bai);
            } else {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                viewHolder.tv_chose.setTextColor(hei);
            }
        } else {//单选
            // Both positions start at -1, so before set_chose nothing is marked. After
            // set_chose(0, 3), position 0 shows ig_dacuo and position 3 shows ig_dadui.
            if (chose_pos == true_pos) {//答对
                if (chose_pos == position) {
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    viewHolder.tv_chose.setText("");
                } else {
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                    viewHolder.tv_chose.setTextColor(hei);
                }
            } else {//答错
                if (true_pos == position) {//正确选项
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    viewHolder.tv_chose.setText("");
                } else {
                    if (chose_pos == position) {//选择的错误项
                        viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        viewHolder.tv_chose.setText("");
                    } else {
                        viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                        viewHolder.tv_chose.setTextColor(hei);
                    }
                }
            }
        }


        // Style "1" draws each option as a padded, raised card, with a spacer below every row
        // except the last. The other branch clears the background, padding and elevation, so
        // recycled rows lose the card look.
        if (style.equals("1")) {
            viewHolder.ly_border.setBackgroundResource(R.drawable.border_yinying_gradient_grey);
            if (position != list.size() - 1) {
                viewHolder.view_jiange.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_jiange.setVisibility(View.GONE);
            }
            // 15dp of padding on each side, converted to pixels with Utils.dp2px.
            viewHolder.ly_border.setPadding(Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15));
            viewHolder.ly_border.setElevation(Utils.dp2px(context, 1.2f));
        } else {
            viewHolder.ly_border.setBackgroundResource(0);
            viewHolder.ly_border.setPadding(0, 0, 0, 0);
            viewHolder.ly_border.setElevation(Utils.dp2px(context, 0));
        }
        return convertView;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the picked and correct positions and redraws; in type "2" only chose_pos affects the
     * marking.
     */
    public void set_chose(int chose_pos, int true_pos) {
        this.chose_pos = chose_pos;
        this.true_pos = true_pos;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_tv;
        private TextView tv_chose;
        private LinearLayout ly_border;
        private View view_jiange;
    }

    /**
     * Only stored; the card look changes at the next getView, so call this before the list is
     * shown or follow it with a redraw.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * 关闭所有选项的点击，可用 enableItemChoser() 重新开启
     */

    public void disableAllItemChoser() {
        isAllItemEnable = false;
        notifyDataSetChanged();
    }

    public void enableItemChoser() {
        isAllItemEnable = true;
        notifyDataSetChanged();
    }
}
