/*
 * Builds one notice row for the home page from a record's info bean. The constructor inflates the
 * layout, then applies background and margins (initStyle) before the title, colours and click
 * action (initContent). The finished view is only attached when addToRoot is called. addToRoot
 * first detaches the view from any earlier parent, so it can be re-added.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeNoticeBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class NoticeView {
    private ViewGroup rootView;
    private Context mContext;
    private ItemHomeNoticeBinding mBinding;
    /**
     * Settings object read by both initStyle and initContent; taken from the record's memory block
     * once, in the constructor.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;

    public NoticeView(Context context, ViewGroup root, Entity_Home_Data.DataBean.RecordBean recordBean) {
        rootView = root;
        mContext = context;
        info = recordBean.getMemory().getInfo();
        initView();
    }

    private void initView() {
        // Passing rootView with attachToParent false gives the root LinearLayout params of the
        // parent type, which initStyle casts, without adding the view yet.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_notice, rootView, false);
        initStyle();
        initContent();
    }

    private void initContent() {
        mBinding.tvNotcie.setText(info.getTitle());
        // Alpha is parsed as a fraction, scaled by 100 and truncated, e.g. "0.8" gives 80; the RGB
        // channels are parsed as integers. Any non-numeric string throws NumberFormatException and
        // aborts construction. The resulting colour tints both the title text and the icon.
        String titleHexC = Utils.RGBToHex((int) (Double.parseDouble(info.getTitlebackgroundColor().getA().replace("", "").trim()) * 100)
                , Integer.parseInt(info.getTitlebackgroundColor().getR().replace("", "").trim())
                , Integer.parseInt(info.getTitlebackgroundColor().getG().replace("", "").trim())
                , Integer.parseInt(info.getTitlebackgroundColor().getB().replace("", "").trim()));
        mBinding.tvNotcie.setTextColor(Color.parseColor(titleHexC));
        mBinding.ivNotice.setColorFilter(Color.parseColor(titleHexC));
        // The content background uses the same conversion. Its colour serves as both fill and
        // stroke with stroke width 0 and a 5dp corner radius.
        String contentColor = Utils.RGBToHex((int) (Double.parseDouble(info.getEverybackgroundColor().getA().replace("", "").trim()) * 100)
                , Integer.parseInt(info.getEverybackgroundColor().getR().replace("", "").trim())
                , Integer.parseInt(info.getEverybackgroundColor().getG().replace("", "").trim())
                , Integer.parseInt(info.getEverybackgroundColor().getB().replace("", "").trim()));
        mBinding.lyMargin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(contentColor), 0, Color.parseColor(contentColor), UnitConvert.dp2px(5)));
        // Notice info is repackaged as a ContentBean carrying only title, link and jump type, so
        // HomeController's shared navigation handles it like any content item.
        mBinding.tvNotcie.setOnClickListener(view -> {
            Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean = new Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean();
            bean.setTitle(info.getTitle());
            bean.setLink_url(info.getLink_url());
            bean.setJump_type(info.getJump_type());
            new HomeController().homeModuleGoTo(mContext, bean);
        });
    }

    private void initStyle() {
        // Type "1" means a solid colour, applied only when its alpha string is non-empty. Every
        // other type is delegated to ViewBgControl along with the background image.
        if (info.getType().equals("1")) {
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        // Horizontal margins are fixed at 15dp, while top and bottom come from the
        // paddingTop/paddingBottom strings in dp. The params object is mutated in place, so the
        // values take effect when the view is laid out after addToRoot.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        params.setMargins(UnitConvert.dp2px(15), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(15), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
    }

    /**
     * A view with a parent cannot be added to another ViewGroup. Removing it first lets this
     * method run more than once without an IllegalStateException.
     */
    public void addToRoot() {
        View view = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
