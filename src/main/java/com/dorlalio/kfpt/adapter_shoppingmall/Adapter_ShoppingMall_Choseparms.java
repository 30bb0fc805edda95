/*
 * Builds the specification picker: one row per attribute group of a product, each row a flow-laid
 * list of options where at most one can be chosen. The chosen option names for the first three
 * rows live in the shared specificationInfo object. getView reads that object to mark the selected
 * option, and the click handler writes to it when the user picks or unpicks one. After each click
 * both the row's child adapter and this adapter are refreshed, so every row is rebuilt from
 * specificationInfo, and the registered OnChoseFinish receives all three current names.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.text.TextUtils;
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
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallChoseSpecification;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_Choseparms extends BaseAdapter {

    private Context context;
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean> datalist = new ArrayList<>();
    /**
     * Shared selection state: row 0 maps to the first name, row 1 to the second and row 2 to the
     * third; rows past index 2 are shown but never read from or written to it here.
     */
    private EntityShoppingMallChoseSpecification specificationInfo;
    private RecyclerView recyclerView;
    private TextView tv_type;
    private Adapter_ShoppingMall_PreparBuy_Child adapter_shoppingMall_preparBuy_child;
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean> datalist_child = new ArrayList<>();
    /**
     * Optional; when null, taps still update the selection but no callback is fired.
     */
    private OnChoseFinish mOnChoseFinish;

    public Adapter_ShoppingMall_Choseparms(Context context, List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean> datalist, EntityShoppingMallChoseSpecification specificationInfo) {
        this.context = context;
        this.datalist = datalist;
        this.specificationInfo = specificationInfo;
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call and the passed-in view is not reused, so
        // recyclerView and tv_type always refer to the row built last.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingmall_preparbuy, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_type = view.findViewById(R.id.tv_type);
        Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean bean = datalist.get(i);
        tv_type.setText(bean.getAttr_name());
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Each call works on the RecyclerView of a freshly inflated row, so this adds exactly one
        // 10dp spacing decoration per row.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SmartUtil.dp2px(10)));
        recyclerView.setLayoutManager(layoutManager);
        // Holds the options of the row being built; a new list per row, so each row's child
        // adapter keeps its own group's options.
        datalist_child = new ArrayList<>();
        // addAll copies references to the same ChildBean objects, so setChose on an element
        // reached through bean.getChild() is also seen by the child adapter's list.
        datalist_child.addAll(bean.getChild());
        // Stays empty for rows past index 2 or when the matching name is empty; the chose flags
        // are then left as they already are.
        String attr = "";
        switch (i) {
            case 0:
                attr = specificationInfo.getFirstName();
                break;
            case 1:
                attr = specificationInfo.getSecondName();
                break;
            case 2:
                attr = specificationInfo.getThirdName();
                break;
            default:
                break;
        }
        // Example: with secondName "Red", row 1 marks the child whose name is "Red" as chosen and
        // clears every other child in that row.
        if (!TextUtils.isEmpty(attr)) {
            for (Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean childBean : datalist_child) {
                if (attr.equals(childBean.getAttr_child_name())) {
                    childBean.setChose(true);
                } else {
                    childBean.setChose(false);
                }
            }
        }
        adapter_shoppingMall_preparBuy_child = new Adapter_ShoppingMall_PreparBuy_Child(context, datalist_child);
        recyclerView.setAdapter(adapter_shoppingMall_preparBuy_child);
        adapter_shoppingMall_preparBuy_child.setclickitem(new Adapter_ShoppingMall_PreparBuy_Child.Onitemclick() {
            @Override
            public void itemclick(View view, int position) {
                // Tapping the already chosen option unselects it and sets that row's name to
                // empty; the rebuild from notifyDataSetChanged below then skips the marking loop
                // because attr is empty.
                if (bean.getChild().get(position).getChose()) {
                    bean.getChild().get(position).setChose(false);
                    switch (i) {
                        case 0:
                            specificationInfo.setFirstName("");
                            break;
                        case 1:
                            specificationInfo.setSecondName("");
                            break;
                        case 2:
                            specificationInfo.setThirdName("");
                            break;
                    }
                } else {
                    // This loop's i hides the row index only inside the loop; the switch after it
                    // uses the row index again.
                    for (int i = 0; i < bean.getChild().size(); i++) {
                        bean.getChild().get(i).setChose(false);
                    }
                    // Clearing all flags first and then setting one keeps at most one chosen
                    // option per row; e.g. tapping option 2 while option 0 is chosen leaves only
                    // option 2 chosen, and its name goes into the row's field.
                    bean.getChild().get(position).setChose(true);
                    switch (i) {
                        case 0:
                            specificationInfo.setFirstName(bean.getChild().get(position).getAttr_child_name());
                            break;
                        case 1:
                            specificationInfo.setSecondName(bean.getChild().get(position).getAttr_child_name());
                            break;
                        case 2:
                            specificationInfo.setThirdName(bean.getChild().get(position).getAttr_child_name());
                            break;
                    }
                }
                adapter_shoppingMall_preparBuy_child.notifyDataSetChanged();
                // Rebuilds every row, so each row re-reads the current names from
                // specificationInfo.
                notifyDataSetChanged();
                if (mOnChoseFinish != null) {
                    // Sends all three names, including empty ones for rows never chosen or just
                    // cleared.
                    mOnChoseFinish.onChoseFinish(specificationInfo.getFirstName(), specificationInfo.getSecondName(), specificationInfo.getThirdName());
                }
            }
        });
        return view;
    }

    public void setOnChoseFinish(OnChoseFinish onChoseFinish) {
        mOnChoseFinish = onChoseFinish;
    }

    /**
     * Fired after every option tap, whether it chose or cleared an option.
     */
    public interface OnChoseFinish {
        void onChoseFinish(String first, String second, String third);
    }
}
