/*
 * Shows shipping addresses in a BaseAdapter. Each getView call inflates a new row and fills the
 * name, phone and full address from the ListsBean at that position. It hides the divider on the
 * last row and shows a tag for the default address. A tap on the edit icon goes to the OnItemClick
 * set through set_itemclick, which must be registered before rows are drawn.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_ShoppingMall_AddressList extends BaseAdapter {
    private Context context;
    private List<Entity_ShoppingMall_AddressList.DataBean.ListsBean> dataBeanList;
    private TextView tv_username, tv_userphone, tv_useraddress, tv_line, tv_tag;
    private ImageView ig_edit;

    public Adapter_ShoppingMall_AddressList(Context context, List<Entity_ShoppingMall_AddressList.DataBean.ListsBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored and a new row is inflated each time, so the
        // widget fields always point at this row's views.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingmall_addresslist, null);
        tv_username = view.findViewById(R.id.tv_username);
        tv_userphone = view.findViewById(R.id.tv_userphone);
        tv_useraddress = view.findViewById(R.id.tv_useraddress);
        tv_line = view.findViewById(R.id.tv_line);
        tv_username = view.findViewById(R.id.tv_username);
        ig_edit = view.findViewById(R.id.ig_edit);
        tv_tag = view.findViewById(R.id.tv_tag);
        //设置数据
        tv_username.setText(dataBeanList.get(position).getName());
        tv_userphone.setText(dataBeanList.get(position).getTel());
        // The address is built by joining province, city, district and street with no separator
        // between them.
        tv_useraddress.setText(dataBeanList.get(position).getProvince() + dataBeanList.get(position).getCity() + dataBeanList.get(position).getDistrict() + dataBeanList.get(position).getAddress());
        // The divider is hidden on the final row. With 4 addresses, only position 3 drops it.
        if (dataBeanList.size() - 1 == position) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }
        // is_default must be non-null; "1" marks the default address and shows its tag.
        if (dataBeanList.get(position).getIs_default().equals("1")) {
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }

        //点击编辑
        if (!Utils.isEmpty(onItemClick + "")) {
            ig_edit.setOnClickListener(view1 -> onItemClick.itemclick(view1, position));
        }
        return view;
    }

    public OnItemClick onItemClick;

    public void set_itemclick(OnItemClick itemclick) {
        this.onItemClick = itemclick;
    }

    public interface OnItemClick {
        void itemclick(View view, int position);
    }
}
