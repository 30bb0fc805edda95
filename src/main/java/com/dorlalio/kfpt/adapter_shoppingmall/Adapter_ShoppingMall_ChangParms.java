/*
 * Builds the spec picker: one row per product attribute, each holding a flow-laid RecyclerView of
 * that attribute's options. getView inflates the row, gives it a new child adapter over a copy of
 * the option list, and registers a click handler. The handler switches chose flags on the shared
 * option beans and records or clears the picked name for rows 0, 1 and 2. It then refreshes both
 * adapters and calls the activity's http_GoodsPrice with the three names.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_cart.Activity_ShoppingMall_ChangParms;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_ChangParms extends BaseAdapter {
    /**
     * Held as the concrete activity type, because the option handler calls its http_GoodsPrice.
     */
    private Activity_ShoppingMall_ChangParms activity;
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean> datalist = new ArrayList<>();
    /**
     * These collection fields are reassigned on every getView call, so they only ever describe the
     * row built most recently.
     */
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean> datalist_child = new ArrayList<>();
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean> datalist_childtemp = new ArrayList<>();
    private Adapter_ShoppingMall_PreparBuy_Child adapter_shoppingMall_preparBuy_child;
    private RecyclerView recyclerView;
    private TextView tv_type;

    public Adapter_ShoppingMall_ChangParms(Activity_ShoppingMall_ChangParms activity, List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean> datalist) {
        this.activity = activity;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private String parms = "";

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(activity).inflate(R.layout.adapter_shoppingmall_preparbuy, null);
        initView(view);
        tv_type.setText(datalist.get(position).getAttr_name());
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // A new row is inflated for each call, so each RecyclerView gets exactly one 10dp spacing
        // decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SmartUtil.dp2px(10)));
        recyclerView.setLayoutManager(flowLayoutManager);
        // This is a new list holding the same option objects. Flags set on the bean's children are
        // therefore visible to the child adapter.
        datalist_child = new ArrayList<>();
        datalist_childtemp = datalist.get(position).getChild();
        datalist_child.addAll(datalist_childtemp);
        adapter_shoppingMall_preparBuy_child = new Adapter_ShoppingMall_PreparBuy_Child(activity, datalist_child);
        recyclerView.setAdapter(adapter_shoppingMall_preparBuy_child);
        //选中某个项目的事件
        adapter_shoppingMall_preparBuy_child.setclickitem((view1, position_child) -> {
            // An option whose chose value counts as empty is treated as unchosen: every sibling is
            // cleared and this option is selected.
            if (Utils.isEmpty(datalist.get(position).getChild().get(position_child).getChose() + "")) {
                for (int i = 0; i < datalist.get(position).getChild().size(); i++) {
                    datalist.get(position).getChild().get(i).setChose(false);
                }
                datalist.get(position).getChild().get(position_child).setChose(true);
                // Only attribute rows 0, 1 and 2 record a name. Choosing in a fourth row changes
                // the flags, but no name is sent for it.
                if (position == 0) {
                    frist_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                }
                if (position == 1) {
                    second_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                }
                if (position == 2) {
                    third_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                }
            } else {
                // Tapping an already-chosen option deselects it and clears that row's name to "",
                // so options toggle.
                if (datalist.get(position).getChild().get(position_child).getChose()) {
                    datalist.get(position).getChild().get(position_child).setChose(false);
                    if (position == 0) {
                        frist_name = "";
                    }
                    if (position == 1) {
                        second_name = "";
                    }
                    if (position == 2) {
                        third_name = "";
                    }
                } else {
                    // Single choice per attribute: all options are cleared first, then only the
                    // tapped one is set.
                    for (int i = 0; i < datalist.get(position).getChild().size(); i++) {
                        datalist.get(position).getChild().get(i).setChose(false);
                    }
                    datalist.get(position).getChild().get(position_child).setChose(true);
                    if (position == 0) {
                        frist_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                    }
                    if (position == 1) {
                        second_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                    }
                    if (position == 2) {
                        third_name = datalist.get(position).getChild().get(position_child).getAttr_child_name();
                    }
                }
            }
            // The outer notify runs getView again for every row, which builds fresh child adapters
            // from the updated flags.
            adapter_shoppingMall_preparBuy_child.notifyDataSetChanged();
            this.notifyDataSetChanged();
            // All three names are sent on every tap, with "" for any attribute that has no choice.
            activity.http_GoodsPrice(frist_name, second_name, third_name);
        });
        return view;
    }

    /**
     * Adapter-level fields, so choices survive each getView rebuild. An empty string means nothing
     * is chosen for that attribute row.
     */
    public String frist_name = "";
    public String second_name = "";
    public String third_name = "";

    /**
     * Looks up the row's title and option list; getView needs them before it fills the row.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_type = view.findViewById(R.id.tv_type);
    }
}
