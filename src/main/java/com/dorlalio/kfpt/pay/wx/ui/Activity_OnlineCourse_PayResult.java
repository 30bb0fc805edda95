/*
 * Shows the result screen after an online course payment. initData puts a loading state over the
 * content area and asks CourseModel for the result info, using the order number stored in
 * WxParam.PAY_RESULT_PARAM. If the reply says an advisor is assigned, the advisor panel appears
 * with avatar, name, QR code, a save-image button and a grid of four fixed service tiles.
 * Otherwise, or on any error, a plain order-success panel appears. Both panels offer a way home
 * through MainActivity with a "jump" extra of "home".
 */
package com.dorlalio.kfpt.pay.wx.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.image.GlideUtil;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityOnlinecoursePayresultBinding;
import com.dorlalio.kfpt.databinding.ItemClassgroupServiceBinding;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.pay.wx.WxParam;
import com.dorlalio.kfpt.pay.wx.entity.Entity_PayResult_Success;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付结果页面：线上课程，支持单品，VIP(线上课程，直播网课)
 */
public class Activity_OnlineCourse_PayResult extends BaseActivity {

    /**
     * Binding for the whole screen, created in setConvertView; every other method reaches its
     * views through it.
     */
    ActivityOnlinecoursePayresultBinding mBinding;
    private CourseModel courseModel = new CourseModel();
    /**
     * Wraps lyContent so that area alone can switch between the loading placeholder and the real
     * content.
     */
    private LoadService mLoadService;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflated with no parent; the root is handed to the base class through the inherited view
        // field.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_onlinecourse_payresult, null, false);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        // The two primary buttons share one gradient with 30dp corners, while the home button of
        // each panel gets a 1dp outlined shape instead.
        mBinding.btnSaveQrcode.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
        mBinding.btnDetail.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
        mBinding.btnHome.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#418DFD"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(30)));
        mBinding.btnHome2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#418DFD"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(30)));
    }

    @Override
    protected void initData() {
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent);
        mLoadService.showCallback(LoadingCallback.class);
        getCoursePayResultInfo();
    }

    private void getCoursePayResultInfo() {
        // The result is keyed by the order number held in WxParam.PAY_RESULT_PARAM, which must
        // already be set when this screen opens.
        courseModel.getCoursePayResultInfo(new IBaseModel.OnLoaderListener<Entity_PayResult_Success>() {
            @Override
            public void onComplete(Entity_PayResult_Success data) {
                mLoadService.showSuccess();
                // Only is_lead == 1 shows the advisor panel; 0 or any other value shows the plain
                // panel.
                if (data.getIs_lead() == 1) {
                    showTeacherInfo(data);
                } else {
                    showInfo();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Errors also clear the loading state and fall back to the plain panel, so the
                // code and message are not used.
                mLoadService.showSuccess();
                showInfo();
            }
        }, WxParam.PAY_RESULT_PARAM.getOrderSN());
    }

    /**
     * 恭喜您支付成功
     *
     * @param payResultInfo
     */
    private void showTeacherInfo(Entity_PayResult_Success payResultInfo) {
        mBinding.lyTeacherInfo.setVisibility(View.VISIBLE);
        mBinding.lyInfo.setVisibility(View.GONE);

        // The avatar URL is loaded as returned, while the QR image path below is a relative path
        // prefixed with BASE_URL_PIC.
        Glide.with(context).load(payResultInfo.getLead_avatar()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(mBinding.ivUserAvator);
        mBinding.tvUserName.setText("我是星光课堂学管师--" + payResultInfo.getLead_name());
        Glide.with(context).load(UrlTools.BASE_URL_PIC + payResultInfo.getLead_img()).into(mBinding.ivUserQrcode);
        mBinding.lyQrcode.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
        mBinding.btnSaveQrcode.setOnClickListener(view -> {
            // The button label doubles as state: once the download callback has changed it, the
            // next tap closes the screen instead of downloading again.
            if (mBinding.btnSaveQrcode.getText().toString().equals("保存图片成功，查看课程详情")) {
                finish();
            } else {
                // Downloads the same prefixed QR image URL that is shown above.
                DonwloadSaveImg.donwloadImg(context, UrlTools.BASE_URL_PIC + payResultInfo.getLead_img(), new DonwloadSaveImg.OnDownloadListener() {
                    @Override
                    public void onResult(boolean success) {
                        mBinding.btnSaveQrcode.setText("保存图片成功，查看课程详情");
                    }
                });
            }
        });
        // Leaves through MainActivity with jump=home and finishes this screen, so Back does not
        // return to it.
        mBinding.btnHome.setOnClickListener(view -> {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
            finish();
        });

        showClassGroupService(handleClassGroupService());
    }

    private List<Entity_Jump> handleClassGroupService() {
        // Four fixed tiles in display order; each thumb is a drawable resource name that is turned
        // into an id at bind time.
        List<Entity_Jump> jumpList = new ArrayList<>();
        Entity_Jump jump = new Entity_Jump();
        jump.setName("专属群服务");
        jump.setThumb("icon_class_group_menu1");
        jumpList.add(jump);

        jump = new Entity_Jump();
        jump.setName("线上答疑服务");
        jump.setThumb("icon_class_group_menu2");
        jumpList.add(jump);

        jump = new Entity_Jump();
        jump.setName("上课提醒服务");
        jump.setThumb("icon_class_group_menu3");
        jumpList.add(jump);

        jump = new Entity_Jump();
        jump.setName("福利活动提醒");
        jump.setThumb("icon_class_group_menu4");
        jumpList.add(jump);

        return jumpList;
    }

    private void showClassGroupService(List<Entity_Jump> menuList) {
        // Two columns, so the four tiles form a 2x2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rcService.setLayoutManager(gridLayoutManager);
        // Only the first call adds spacing; calling again would otherwise stack decorations and
        // widen the gaps.
        if (mBinding.rcService.getItemDecorationCount() == 0) {
            mBinding.rcService.addItemDecoration(new GridSpacingItemDecoration(2, UnitConvert.dp2px(12), false));
        }
        BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                // This local binding shadows the activity's mBinding and covers only the item
                // layout.
                ItemClassgroupServiceBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classgroup_service, parent, false);
                return new BaseRecylerViewHolder(mBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Recovers the binding attached to the row view in onCreateMyViewHolder instead of
                // inflating again.
                ItemClassgroupServiceBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                Entity_Jump entity_jump = getDatas().get(position);
                //名称
                mBinding.tvName.setText(entity_jump.getName());
                //图片
                mBinding.ivThumb.setImageResource(new ResUtils().getResourceId(Activity_OnlineCourse_PayResult.this.context, entity_jump.getThumb()));
            }
        };

        adapter.setDatas(menuList);
        mBinding.rcService.setAdapter(adapter);
    }

    /**
     * 恭喜您下单成功
     */
    private void showInfo() {
        mBinding.lyTeacherInfo.setVisibility(View.GONE);
        mBinding.lyInfo.setVisibility(View.VISIBLE);
        // Finishing returns to whichever screen opened this one.
        mBinding.btnDetail.setOnClickListener(view -> finish());
        mBinding.btnHome2.setOnClickListener(view -> {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
            finish();
        });
    }

    /**
     * Left empty, because the buttons get lambda listeners in showTeacherInfo and showInfo.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void setListener() {
    }
}
