/*
 * Builds the home page's top bar from the record's memory info and attaches it to a parent view
 * group. The constructor picks one of two layouts from the info's show value: "3" gives a title
 * bar with a share or search icon, and any other value gives a bar for switching majors with a
 * search or message button. Both layouts paint their background the same way, either from a colour
 * or through ViewBgControl. After construction, callers register a listener with
 * setOnCallBackListener and add the bar with addToRoot. The listener receives 0 whenever a major
 * is picked in the popup.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnCallBackListener;
import com.learn.base.util.Tips;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ItemHomeTopStyleBinding;
import com.dorlalio.kfpt.databinding.ItemHomeTopSwitchSpecialBinding;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang_Home;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.common.SwitchMajorPopWindow;
import com.dorlalio.kfpt.onlineschool.entity.EntityMineBanner;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.notice_messages.Activity_XiaoXiTongZhi;

public class TopView {

    private Context mContext;
    private ViewGroup rootView;
    private View view;
    /**
     * Style and content settings shared by both layouts; read once in the constructor and captured
     * by the click handlers.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    private OnCallBackListener mOnCallBackListener;

    /**
     * The same Activity is kept both as the Context and as the Activity that the share dialog
     * needs. The bar is built immediately, so the bean's memory info must be present before this
     * runs.
     */
    public TopView(Activity mContext, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean bean) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.activity = mContext;
        info = bean.getMemory().getInfo();

        initView();

    }

    private void initView() {
        // Only the exact string "3" selects the title layout. Every other value, including "1" and
        // "4", goes to the switch-major layout.
        if (info.getShow().equals("3")) {
            view = initTopStyle();
        } else {
            view = initTopStyleSwitchSpecial();
        }
    }


    /**
     * Returns an unattached view. Inflating with attachToRoot false lets addToRoot do the
     * attaching later.
     */
    private View initTopStyleSwitchSpecial() {
        ItemHomeTopSwitchSpecialBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_top_switch_special, rootView, false);
        //type 1 颜色  2图片
        if (info.getType().equals("1")) {
            String a = info.getBackgroundColor().getA();
            // A colour background is applied only when the alpha field is non-empty, so an empty
            // alpha leaves the layout's own background.
            if (!Utils.isEmpty(a)) {
                mBinding.lyRoot.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            // For non-colour types the control only does something when the type is "2" and an
            // image path is given.
            ViewBgControl control = new ViewBgControl();
            control.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }

        // Held in a local so the click lambda below sees the same value that chose the icons. Show
        // values other than "1" and "4" set neither icon, and the button click then does nothing.
        String show = info.getShow();
        //搜索
        if (show.equals("1")) {
            mBinding.ivBtn.setImageResource(R.drawable.icon_search);
            mBinding.ivSwitchMajor.setImageResource(R.drawable.icon_switch_spectal);
        }
        //消息
        else if (show.equals("4")) {
            mBinding.ivBtn.setImageResource(R.drawable.icon_home_top_message);
            mBinding.ivSwitchMajor.setImageResource(R.drawable.icon_home_top_switchmajor_down);

            // The message badge gets a rounded background here. Its visibility is decided later by
            // the asynchronous count request.
            mBinding.tvMessageTips.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), 0, Color.parseColor("#FF0000"), Utils.dp2px(50)));
            getMsgCount(mBinding.tvMessageTips);
        }

        // The label starts with the major name for the subject id stored for this context.
        mBinding.tvName.setText(TiKuUtils.getMajorName(TiKuUtils.getSubjectId(mContext)));
        mBinding.lySwitchMajor.setOnClickListener(view -> {
            showChangeMajorWindow(mContext, mBinding.tvName);
        });
        mBinding.ivBtn.setOnClickListener(view -> {
            if (show.equals("1")) {
                // A missing recommended course is passed as an empty category id instead of null.
                new HomeController().goToSearch(mContext, info.getRecommendCourse() == null ? "" : info.getRecommendCourse().getCate_id(), "");
            }
            //消息
            else if (show.equals("4")) {
                // Opens the message list only when the login check passes.
                if (new CheckUtil().checkLogin(mContext)) {
                    Intent intent = new Intent(mContext, Activity_XiaoXiTongZhi.class);
                    intent.putExtra("title", "消息中心");
                    mContext.startActivity(intent);
                }
            }
        });

        return mBinding.getRoot();
    }

    /**
     * The popup anchors to the given view. On selection the listener receives the constant 0, not
     * the chosen majorName, so the owner has to reload whatever depends on the major.
     */
    public void showChangeMajorWindow(Context context, View view) {//切换专业
        SwitchMajorPopWindow switchMajorPopWindow = new SwitchMajorPopWindow(mContext);
        switchMajorPopWindow.setOnItemSelect(new SwitchMajorPopWindow.OnItemSelect() {

            @Override
            public void select(String majorName) {
                if (mOnCallBackListener != null) {
                    mOnCallBackListener.onCallBack(0);
                }
            }
        });
        switchMajorPopWindow.show(view);
    }


    private View initTopStyle() {

        ItemHomeTopStyleBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_top_style, rootView, false);

        if (info.getType().equals("1")) {

            String a = info.getBackgroundColor().getA();

            if (!Utils.isEmpty(a)) {

                mBinding.lyRoot.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));

            }

        } else {

            ViewBgControl control = new ViewBgControl();
            control.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);

        }
        mBinding.tvTitlename.setText(info.getText());

        //位置
        if (info.getTextposition().equals("1")) {
            mBinding.tvTitlename.setGravity(Gravity.CENTER);
        } else {
            mBinding.tvTitlename.setGravity(Gravity.LEFT);
        }
        // Font codes "1", "2" and "3" map to 14, 16 and 18 sp. Any other code keeps the size from
        // the layout.
        if (info.getTitlefont().equals("1")) {
            mBinding.tvTitlename.setTextSize(14);
        } else if (info.getTitlefont().equals("2")) {
            mBinding.tvTitlename.setTextSize(16);
        } else if (info.getTitlefont().equals("3")) {
            mBinding.tvTitlename.setTextSize(18);
        }
        // Only the weight string "600" turns on the painted fake bold.
        if (info.getTitleweight().equals("600")) {
            mBinding.tvTitlename.getPaint().setFakeBoldText(true);
        }

        String a = info.getTitlebackgroundColor().getA().replace("", "").trim();

        String r = info.getTitlebackgroundColor().getR().replace("", "").trim();

        String g = info.getTitlebackgroundColor().getG().replace("", "").trim();

        String b = info.getTitlebackgroundColor().getB().replace("", "").trim();

        // Alpha arrives as a fraction and is scaled by 100 before conversion, so "0.8" becomes 80.
        // R, G and B must be integer strings, for example "255"; a non-numeric value throws
        // NumberFormatException while the bar is built.
        String hex = Utils.RGBToHex((int) (Double.parseDouble(a) * 100), Integer.parseInt(r), Integer.parseInt(g),
                Integer.parseInt(b));

        mBinding.tvTitlename.setTextColor(Color.parseColor(hex));

        // Icon codes: "1" shows share, "2" shows search, and "3" hides the icon. Any other code
        // keeps the layout's image.
        if (info.getIcontype().equals("1")) {
            mBinding.imageview.setImageResource(R.drawable.share_icon);
        } else if (info.getIcontype().equals("2")) {
            mBinding.imageview.setImageResource(R.drawable.search_icon);
        } else if (info.getIcontype().equals("3")) {
            mBinding.imageview.setVisibility(View.GONE);
        }

        mBinding.imageview.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // Code "1" shares the stored home link. Every other code, in practice "2" because
                // "3" hides the icon, opens search.
                if (info.getIcontype().equals("1")) {

                    if (mContext != null) {
                        new Dialog_FenXiang_Home(mContext, UserData.getHomeLinkTitle
                                (mContext),
                                UserData.getHomeLinkDesc(mContext), UserData.getHomeLinkImgUrl
                                (mContext),
                                UserData.getHomeLinkUrl(mContext),
                                activity, shareListener).dialog();
                    }

                } else {
                    new HomeController().goToSearch(mContext, info.getRecommendCourse() == null ? "" : info.getRecommendCourse().getCate_id(), "");
                }

            }

        });

        return mBinding.getRoot();

    }

    /**
     * Share outcomes are reported only as toasts; the start of a share shows nothing. The error
     * toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override

        public void onResult(SHARE_MEDIA platform) {

            Tips.showToast("分享成功");

        }

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {

            Tips.showToast("分享失败" + t.getMessage());

        }

        @Override

        public void onCancel(SHARE_MEDIA platform) {

            Tips.showToast("取消分享");

        }

    };

    private Activity activity;

    /**
     * Asks for the unread-message count asynchronously and shows the badge only when the count is
     * above zero. On error the badge keeps whatever visibility the layout gave it.
     */
    private void getMsgCount(View view) {
        new UserDataModel().getMineBanner(new IBaseModel.OnLoaderListener<EntityMineBanner>() {
            @Override
            public void onError(String str, String code) {
            }

            @Override
            public void onComplete(EntityMineBanner entity) {
                if (view == null) {
                    return;
                }
                if (entity.getMessage() > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnCallBackListener(OnCallBackListener mOnCallBackListener) {
        this.mOnCallBackListener = mOnCallBackListener;
    }

    /**
     * A View can have only one parent, and addView throws if it already has one. Detaching first
     * makes repeated calls move the bar instead of failing.
     */
    public void addToRoot() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }

}
