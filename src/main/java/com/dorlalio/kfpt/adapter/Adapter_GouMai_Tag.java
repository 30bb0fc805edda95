/*
 * Shows purchase stages as selectable tags and keeps their selection in isClicks, a flag list
 * parallel to datalist where index 0 is the combined entry. A tap is only reported to the listener
 * registered with setOnItemClickLitener; the flags change when click is called with that position.
 * getchecked hands back the live flag list. Paid stages are drawn grey whatever their flag says.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_YuGou;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GouMai_Tag extends RecyclerView.Adapter<Adapter_GouMai_Tag.Myholder> {
    private Context context;
    private List<Entity_YuGou> datalist;
    private List<Boolean> isClicks;
    private int qianhui = 0xFFDBDBDB;
    /**
     * ARGB text colors: hong marks a selected unpaid stage, and hui marks a paid or unselected
     * one.
     */
    private int hong = 0xFFE22F3A;
    private int hui = 0xFF999999;

    public Adapter_GouMai_Tag(Context context, List<Entity_YuGou> datalist) {
        this.context = context;
        this.datalist = datalist;
        // All stages start selected. isClicks must stay as long as datalist, and Update extends
        // it when datalist grows.
        isClicks = new ArrayList<>();
        for (int i = 0; i < this.datalist.size(); i++) {
            isClicks.add(true);
        }
    }

    @NonNull
    @Override
    public Adapter_GouMai_Tag.Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_goumaitag, viewGroup, false);
        return new Adapter_GouMai_Tag.Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_GouMai_Tag.Myholder myholder, final int i) {
        // With an empty datalist nothing is bound, but the click listener below is still attached
        // when one is registered.
        if (datalist.size() != 0) {
            myholder.tv_tagname.setText(datalist.get(i).getName());
            // Row 0 replaces the stage name with a fixed label. The span colors it with
            // R.color.huang from index 2 to the end, so the first two characters keep the default
            // color.
            if (i == 0) {
                SpannableString spannableString = new SpannableString("全部（推荐）");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.huang)),
                        2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myholder.tv_tagname.setText(spannableString);
            }
            if (datalist.get(i).getIs_pay().equals("1")) {//1已购买
                myholder.tv_if_goumai.setVisibility(View.VISIBLE);
            } else {
                myholder.tv_if_goumai.setVisibility(View.GONE);
            }
            // A price of "0.00", "0.0" or "0" sets the free label on tv_if_goumai, which is
            // visible only for paid stages.
            if (datalist.get(i).getPrice().equals("0.00") || datalist.get(i).getPrice().equals("0.0") || datalist.get(i).getPrice().equals("0"))
                myholder.tv_if_goumai.setText("（免费）");
            // Paid state takes priority over selection: a paid stage is grey even when its flag is
            // true.
            if (datalist.get(i).getIs_pay().equals("1")) {
                myholder.tv_tagname.setText(datalist.get(i).getName());
                myholder.tv_tagname.setTextColor(hui);
                myholder.ly_ly.setBackgroundResource(R.drawable.shap_banyuan_hui);
            } else if (isClicks.get(i)) {
                myholder.tv_tagname.setTextColor(hong);
                myholder.ly_ly.setBackgroundResource(R.drawable.shap_red_banyuan);
            } else {
                myholder.tv_tagname.setTextColor(hui);
                myholder.ly_ly.setBackgroundResource(R.drawable.shap_banyuan_hui);
            }
        }
        // The listener is attached only if it was registered before this bind, so one set later
        // reaches only rows bound afterwards.
        if (mOnItemClickLitener != null) {
            myholder.ly_ly.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, i));
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_tagname;
        TextView tv_if_goumai;
        LinearLayout ly_ly;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            tv_tagname = itemView.findViewById(R.id.tv_tagname);
            tv_if_goumai = itemView.findViewById(R.id.tv_if_goumai);
            ly_ly = itemView.findViewById(R.id.ly_ly);
        }

        @Override
        public void onClick(View view) {
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Swaps in the new list and appends a true flag for each added stage. Existing flags keep
     * their values by index.
     */
    public void Update(List<Entity_YuGou> datalist) {
        this.datalist = datalist;
        while (isClicks.size() < this.datalist.size()) {
            isClicks.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own flag list, so a change made through it shows at the next redraw.
     */
    public List<Boolean> getchecked() {
        return isClicks;
    }

    /**
     * Toggles the flag at position. Turning a stage off first clears index 0 when any stage from
     * index 1 is already off. It then refuses with a toast if only one selected unpaid stage
     * remains. Turning index 0 on selects every stage, and tapping index 0 while it is on only
     * clears it when some stage is off. Example with four unpaid entries all on: tapping 2 turns
     * it off; tapping 3 clears index 0 and turns 3 off; tapping 1 then counts one and shows the
     * toast instead.
     */
    public void click(int position) {
        if (isClicks.get(position)) {
            for (int i = 1; i < isClicks.size(); i++) {
                if (!isClicks.get(i)) {
                    isClicks.set(0, false);
                }
            }
            if (position != 0) {
                int number = 0;
                for (int i = 1; i < isClicks.size(); i++) {
                    if (isClicks.get(i)) {
                        if (datalist.get(i).getIs_pay().equals("0")) {
                            number++;
                        }
                    }
                }
                // number counts selected unpaid stages from index 1, including the tapped one, so
                // 1 means the tap would leave none selected.
                if (number == 1) {
                    Toast.makeText(context, "您至少需要选中一个阶段", Toast.LENGTH_SHORT).show();
                } else isClicks.set(position, false);
            }
        } else {
            isClicks.set(position, true);
            if (position == 0) {
                for (int i = 0; i < datalist.size(); i++) isClicks.set(i, true);
            }
        }
        notifyDataSetChanged();
    }
}
