/*
 * Binds each question to a number, a choice label and a fresh nested option grid. The grid is
 * built from the letters of the question's choices, and it is passed the right answer and the
 * current pick. In answering mode a tap on the grid goes through pick, which updates the bean and
 * the shared ChoseMap, then the grid's highlighted answer and the label are refreshed. In review
 * mode no listener is set, so the grid only shows the result.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue_DaTi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Questions of an answer-card paper, each with the option grid (Adapter_DaTiKa_XuanZe) over its
 * letters. tag "1" (answering): the number and the chosen answer, blue once answered ("Z" or empty
 * counts as unanswered); a tap on a letter sets userChoices (type 2 toggles letters, kept in
 * my_chose and joined with ',') and marks the question in BaseApplication.ChoseMap. tag "2"
 * (review): the chosen answer beside the right one, red when they differ; the grid shows the right
 * and the wrong letters.
 */
public class Adapter_DaTiKa_ShiJuan_DaTi extends RecyclerView.Adapter<Adapter_DaTiKa_ShiJuan_DaTi.ViewHolder> {

    private Context context;
    private List<Entity_DaTiKa_Modlue_DaTi.DataBean> datalist;
    /**
     * "2" means review mode. Any other value, including null, is treated as answering mode.
     */
    private String tag;

    public Adapter_DaTiKa_ShiJuan_DaTi(Context context, List<Entity_DaTiKa_Modlue_DaTi.DataBean> datalist, String tag) {
        this.context = context;
        this.datalist = datalist;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_datika_shijuan_dati, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_DaTiKa_Modlue_DaTi.DataBean bean = datalist.get(position);
        // An empty or null sort falls back to the 1-based position. For example, the item at
        // position 0 shows "1.".
        String sort = TextUtils.isEmpty(bean.getSort()) ? String.valueOf(position + 1) : bean.getSort();
        holder.tv_num.setText(sort + ".");
        showChose(holder, bean);
        // Option letters come from each choice's getA in choice order. The grid position p maps to
        // letters.get(p).
        List<String> letters = new ArrayList<>();
        if (bean.getChoices() != null) {
            for (com.dorlalio.kfpt.entity.Entity_DaTiKa.DataBean.ChoicesBean c : bean.getChoices()) letters.add(c.getA());
        }
        String answer = bean.getAnswer() == null ? "" : bean.getAnswer();
        // A new option grid is created on every bind, so it always reflects the bean's current
        // pick and answer. A null answer becomes "".
        Adapter_DaTiKa_XuanZe xuanZe = new Adapter_DaTiKa_XuanZe(context, letters, "2".equals(tag) ? "2" : "1", answer, picked(bean));
        if (!"2".equals(tag)) {
            xuanZe.setonitemclick(new Adapter_DaTiKa_XuanZe.ItemClick() {
                @Override
                public void btnClick(View view, int p) {
                }

                @Override
                public void itemClick(View view, int p) {
                    // The key for ChoseMap is the position at tap time, and the letter comes from
                    // the tapped grid cell.
                    pick(bean, holder.getAdapterPosition(), letters.get(p));
                    // The grid and the label are updated in place, without notifying this adapter,
                    // so the row is not rebound.
                    xuanZe.setUser_answer(picked(bean));
                    showChose(holder, bean);
                }
            });
        }
        holder.rc_xuanze.setAdapter(xuanZe);
    }

    /**
     * Normalises the stored pick: null, empty or "Z" give "". Any other value is returned
     * unchanged.
     */
    private static String picked(Entity_DaTiKa_Modlue_DaTi.DataBean bean) {
        String chose = bean.getUserChoices();
        return TextUtils.isEmpty(chose) || "Z".equals(chose) ? "" : chose;
    }

    /** A tap on a letter: type 2 toggles it among the picks, any other type takes it alone. */
    private void pick(Entity_DaTiKa_Modlue_DaTi.DataBean bean, int position, String letter) {
        if (bean.getType() == 2) {
            // Works on a copy, so the bean's list changes only through setMy_chose below. A null
            // list starts empty.
            List<Integer> chose = bean.getMy_chose() == null ? new ArrayList<>() : new ArrayList<>(bean.getMy_chose());
            // Turns a letter into an index from 0: 'A' is 65, so "A" gives 0 and "C" gives 2.
            Integer index = letter.charAt(0) - 65;
            // index is a boxed Integer, so remove(Object) is called: it drops the value if
            // present, and otherwise the value is added. For example, [0,2] plus a tap on "B"
            // gives [0,1,2], and a second tap on "A" then gives [1,2].
            if (!chose.remove(index)) chose.add(index);
            Collections.sort(chose);
            StringBuilder joined = new StringBuilder();
            // Rebuilds the answer text from the sorted indices. [0,1,2] becomes "A,B,C", and an
            // empty list becomes "".
            for (Integer i : chose) joined.append(joined.length() == 0 ? "" : ",").append((char) (i + 65));
            bean.setMy_chose(chose);
            bean.setUserChoices(joined.toString());
        } else {
            bean.setUserChoices(letter);
        }
        // The shared map is keyed by adapter position: "1" when a pick remains, "0" when the last
        // letter was toggled off.
        BaseApplication.ChoseMap.put(position, picked(bean).isEmpty() ? "0" : "1");
    }

    /**
     * In review mode the pick is compared with the answer by exact string equality, so "A,C"
     * matches only "A,C". Unanswered counts as wrong (red), right is blue. In answering mode blue
     * means answered and grey means not.
     */
    private void showChose(ViewHolder holder, Entity_DaTiKa_Modlue_DaTi.DataBean bean) {
        String chose = bean.getUserChoices();
        boolean answered = !TextUtils.isEmpty(chose) && !"Z".equals(chose);
        if ("2".equals(tag)) {
            holder.tv_chose.setText("你的答案：" + (answered ? chose : "未作答") + "   正确答案：" + (bean.getAnswer() == null ? "" : bean.getAnswer()));
            boolean right = answered && chose.equals(bean.getAnswer());
            holder.tv_chose.setTextColor(Color.parseColor(right ? "#0287FF" : "#FF0000"));
        } else {
            holder.tv_chose.setText(answered ? chose : "未作答");
            holder.tv_chose.setTextColor(Color.parseColor(answered ? "#0287FF" : "#999999"));
        }
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num, tv_chose;
        RecyclerView rc_xuanze;

        ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_chose = itemView.findViewById(R.id.tv_chose);
            rc_xuanze = itemView.findViewById(R.id.rc_xuanze);
            // Option letters are laid out five per row.
            rc_xuanze.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        }
    }
}
