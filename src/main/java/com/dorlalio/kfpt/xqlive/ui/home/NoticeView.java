/*
 * Builds one notice row for the home page from a record's info block. The constructor inflates the
 * layout, fills in the title, colors, margins and a tap action, then gives the background the
 * height of the measured content. Nothing is visible until addView puts the row into the root
 * container passed to the constructor. Each instance owns its binding and a HomeController, which
 * supplies the background, margin and navigation helpers.
 */
package com.dorlalio.kfpt.xqlive.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeNoticeBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.questionbank.entity.EntityQuestionBankJump;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class NoticeView {

    private HomeController homeController;
    private int allHeight = 0;
    private ViewGroup rootView;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Context context;
    private ItemXqliveHomeNoticeBinding mBinding;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;

    public NoticeView(Context context,ViewGroup rootView,Entity_Home_Data.DataBean.RecordBean recordBean){
        this.recordBean = recordBean;
        this.rootView = rootView;
        this.context = context;
        // Created before initView because each later setup step and the tap handler call into it.
        homeController = new HomeController();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_home_notice, null, false);
        // The info block is read once here and reused by every later step and by the tap handler.
        infoBean = recordBean.getMemory().getInfo();
        initContent();
        // Measured after initContent so the text, colors and margins are already applied. Index 1
        // of the result is used as the height and forced onto lyBg so the background covers the
        // whole row. The cast requires lyBg to sit inside a LinearLayout.
        int viewHeight = Utils.measureView(mBinding.getRoot())[1];
        LinearLayout.LayoutParams bglayoutParams = (LinearLayout.LayoutParams) mBinding.lyBg.getLayoutParams();
        bglayoutParams.height = viewHeight;
        setBg();
    }

    private void setBg() {
        homeController.setModuleBg(BaseApp.mContext,mBinding.lyBg,infoBean.getBackgroundColor(),infoBean.getType(),infoBean.getBgimg());
    }

    public void addView(){
        // An Android view can have only one parent, so any earlier parent is detached first. A
        // second call therefore moves the row to the end of rootView instead of throwing.
        ViewParent viewParent = mBinding.getRoot().getParent();
        if(viewParent != null){
            ViewGroup viewParent1 = (ViewGroup) viewParent;
            viewParent1.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        mBinding.tvNotice.setText(infoBean.getTitle());
        homeController.setModuleBg(BaseApp.mContext,mBinding.lyBg,infoBean.getBackgroundColor(),infoBean.getType(),infoBean.getBgimg());
        // These writes change the info object itself, so setModuleMargin below reads 15 dp,
        // converted to pixels and stored as text, as the side padding.
        infoBean.setPaddingLeft(Utils.dp2px(15f) + "");
        infoBean.setPaddingRight(Utils.dp2px(15f) + "");
        homeController.setModuleMargin(BaseApp.mContext,infoBean,mBinding.lyMargin);
        // Each channel arrives as a string and is trimmed. Red, green and blue are parsed as
        // integers, while alpha is parsed as a decimal, scaled by 100 and truncated, so 0.5
        // becomes 50. A non-numeric part throws NumberFormatException, and Color.parseColor throws
        // if the resulting string is not a valid color.
        String titlecolor = Utils.RGBToHex(
                (int) (Double.parseDouble(infoBean.getTitlebackgroundColor().getA().replace("", "").trim()) * 100),
                Integer.parseInt(infoBean.getTitlebackgroundColor().getR().replace("", "").trim()),
                Integer.parseInt(infoBean.getTitlebackgroundColor().getG().replace("", "").trim()),
                Integer.parseInt(infoBean.getTitlebackgroundColor().getB().replace("", "").trim()));
        // The same title color is applied to both the text and the icon.
        mBinding.tvNotice.setTextColor(Color.parseColor(titlecolor));
        mBinding.ivNotice.setColorFilter(Color.parseColor(titlecolor));
        String bgcolor = Utils.RGBToHex(
                (int) (Double.parseDouble(infoBean.getEverybackgroundColor().getA().replace("", "").trim()) * 100),
                Integer.parseInt(infoBean.getEverybackgroundColor().getR().replace("", "").trim()),
                Integer.parseInt(infoBean.getEverybackgroundColor().getG().replace("", "").trim()),
                Integer.parseInt(infoBean.getEverybackgroundColor().getB().replace("", "").trim()));
        // The parsed item background color is passed as both color arguments of the shape drawn
        // behind lyMargin.
        mBinding.lyMargin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(bgcolor),0,Color.parseColor(bgcolor), Utils.dp2px(5)));
        // A tap on the text builds a jump entity from the info block's title, link and jump type
        // and hands it, with the constructor's context, to goToActivity.
        mBinding.tvNotice.setOnClickListener(v->{
            EntityQuestionBankJump jumpEntity = new EntityQuestionBankJump();
            jumpEntity.setTitle(infoBean.getTitle());
            jumpEntity.setLink_url(infoBean.getLink_url());
            jumpEntity.setJump_type(infoBean.getJump_type());
            homeController.goToActivity(context,jumpEntity);
        });
    }
}
