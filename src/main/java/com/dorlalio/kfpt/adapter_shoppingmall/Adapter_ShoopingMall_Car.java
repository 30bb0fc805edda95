/*
 * Lists shopping-cart entries through a BaseAdapter. getView inflates a new row on every call
 * instead of reusing the one passed in, looks its widgets up into shared fields, and fills them
 * from the DataBean at that position. Four callback interfaces (select, minus, plus, spec) are
 * registered through the set_* methods. getView attaches each one to its widget's click and passes
 * the row position. The adapter changes no cart data itself; each tap is handed to the registered
 * callback.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_Cart;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoopingMall_Car extends BaseAdapter {
    private Context context;
    private List<Entity_ShoppinaMall_Cart.DataBean> datalist = new ArrayList<>();
    /**
     * These widget fields are overwritten on each getView call, so between calls they refer only
     * to the most recently built row.
     */
    private ImageView ig_status, ig_goods, ig_shuliang_jian, ig_shuliang_jia;
    private TextView tv_name, tv_guige, tv_jiage, tv_shuliang, tv_jiange;

    public Adapter_ShoopingMall_Car(Context context, List<Entity_ShoppinaMall_Cart.DataBean> list) {
        this.context = context;
        this.datalist = list;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflating with a null parent means the row root's XML layout params are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_shoopingmall_cart, null);
        ig_status = view.findViewById(R.id.ig_status);
        ig_goods = view.findViewById(R.id.ig_goods);
        ig_shuliang_jian = view.findViewById(R.id.ig_shuliang_jian);
        ig_shuliang_jia = view.findViewById(R.id.ig_shuliang_jia);
        tv_name = view.findViewById(R.id.tv_name);
        ig_shuliang_jia = view.findViewById(R.id.ig_shuliang_jia);
        tv_guige = view.findViewById(R.id.tv_guige);
        tv_jiage = view.findViewById(R.id.tv_jiage);
        tv_shuliang = view.findViewById(R.id.tv_shuliang);
        tv_jiange = view.findViewById(R.id.tv_jiange);

        //设置数据
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), ig_goods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        tv_name.setText(datalist.get(position).getName());
        tv_jiage.setText("\u00a5" + datalist.get(position).getGoods_price());
        tv_shuliang.setText(datalist.get(position).getGoods_number());

        // The spacer view is shown only below the last row. With 3 items, only position 2 shows
        // it.
        if (datalist.size() - 1 == position) {
            tv_jiange.setVisibility(View.VISIBLE);
        } else {
            tv_jiange.setVisibility(View.GONE);
        }
        // When there is no spec, the label is made INVISIBLE rather than GONE, so the row keeps
        // its height.
        if (!Utils.isEmpty(datalist.get(position).getAttr() + "")) {
            tv_guige.setText("规格:" + datalist.get(position).getAttr());
            tv_guige.setVisibility(View.VISIBLE);
        } else {
            tv_guige.setVisibility(View.INVISIBLE);
        }

        //如果数量为1 则减号不可用
        if (!Utils.isEmpty(datalist.get(position).getGoods_number() + "")) {
            if (datalist.get(position).getGoods_number().equals("1")) {
                ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
            } else {
                ig_shuliang_jian.setImageResource(R.drawable.ig_gouwuche_jianhao_able);
            }
        }
        //如果状态为选中
        if (datalist.get(position).getIf_chose()) {
            ig_status.setImageResource(R.drawable.ig_xiazai_chose);
        } else {
            ig_status.setImageResource(R.drawable.ig_xiazai_unchose);
        }
        //选中点击
        if (!Utils.isEmpty(chose_interface + "")) {
            ig_status.setOnClickListener(v -> chose_interface.chose_oclick(v, position));
        }
        //减号点击
        if (!Utils.isEmpty(jian_interface + "")) {
            ig_shuliang_jian.setOnClickListener(view1 -> jian_interface.jian_oclick(view1, position));
        }
        //加号点击
        if (!Utils.isEmpty(jia_interface + "")) {
            ig_shuliang_jia.setOnClickListener(view12 -> jia_interface.jia_oclick(view12, position));
        }
        //规格点击
        if (!Utils.isEmpty(guiGE_interface + "")) {
            tv_guige.setOnClickListener(view13 -> guiGE_interface.guige_oclick(view13, position));
        }
        return view;
    }

    public void set_jianclick(Jian_Interface jianclick) {
        this.jian_interface = jianclick;
    }

    public void set_jiaclick(Jia_Interface jiaclick) {
        this.jia_interface = jiaclick;
    }

    public void set_guigeclick(GuiGE_Interface guigeclick) {
        this.guiGE_interface = guigeclick;
    }

    public void set_chose(Chose_Interface chose) {
        this.chose_interface = chose;
    }

    public interface Jian_Interface {
        void jian_oclick(View view, int pistion);
    }

    /**
     * Unlike the other three callbacks, this one is public, so it can also be assigned directly.
     */
    public Jian_Interface jian_interface;

    public interface Jia_Interface {
        void jia_oclick(View view, int pistion);
    }

    private Jia_Interface jia_interface;

    public interface GuiGE_Interface {
        void guige_oclick(View view, int pistion);
    }

    private GuiGE_Interface guiGE_interface;

    public interface Chose_Interface {
        void chose_oclick(View view, int pistion);

    }

    private Chose_Interface chose_interface;
}
