/*
 * Shows a full-screen, title-less choice screen with two horizontal single-choice rows, one for
 * the qualification level and one for whether to sit the skills exam, then opens the course with
 * the chosen pair. Each row keeps an Entity_Jump list whose isShow flags mark the highlighted
 * item, plus a select index that the OK handler reads. Tapping OK calls HuoKeBaoModel.openCourse
 * with both selected ids and the "id" extra; on success the response is serialized with Gson into
 * the "data" result extra with RESULT_OK and the activity finishes. On error a toast shows and the
 * screen stays open, and Cancel finishes without setting a result.
 */
package com.dorlalio.kfpt.learncenter.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityCoursesericeChoicemajorBinding;
import com.dorlalio.kfpt.databinding.ItemCourseserviceChosemajorBinding;
import com.dorlalio.kfpt.huokebao.bean.OpenCourseBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Activity_CourseService_ChoiceMajor extends AppCompatActivity {

    private ActivityCoursesericeChoicemajorBinding mBinding;
    private Context mContext;

    /**
     * Read from the launching Intent's "id" extra and passed as the last openCourse argument; null
     * if the extra is missing.
     */
    private String id;

    private List<Entity_Jump> majorDataList = new ArrayList<>();
    private List<Entity_Jump> skillDataList = new ArrayList<>();

    /**
     * Both indices start at 0 to match the first entry of each list being created with isShow
     * true. Index and flag must move together, since rows draw from the flag while receiveGift
     * reads the index.
     */
    private int majorSelectPos = 0;
    private int skillSelectPos = 0;

    private HuoKeBaoModel model=new HuoKeBaoModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, as the platform
        // requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_courseserice_choicemajor);
        // MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        mContext = Activity_CourseService_ChoiceMajor.this;

        initData();
        initView();
    }

    private void initData(){
        id = getIntent().getStringExtra("id");
    }

    private void initView(){
        // White card background with 12dp corners behind the two rows and buttons.
        mBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
        showMajor();
        showKill();

        mBinding.tvOk.setBackground(ShapeUtils.getGradientDrawable(2, "#418DFD", "#48BFFF", UnitConvert.dp2px(30)));
        mBinding.tvOk.setOnClickListener(v -> receiveGift());
        mBinding.tvCancel.setOnClickListener(v -> finish());
    }

    /**
     * Builds the two-item level list with the first item preselected, then binds it to rcMajor
     * with a horizontal layout.
     */
    private void showMajor(){
        Entity_Jump entityA = new Entity_Jump();
        entityA.setName("助理");
        entityA.setId("35");
        entityA.setShow(true);
        majorDataList.add(entityA);
        Entity_Jump entityB = new Entity_Jump();
        entityB.setName("执业");
        entityB.setId("36");
        entityB.setShow(false);
        majorDataList.add(entityB);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcMajor.setLayoutManager(layoutManager);
        // The guard keeps the 12dp spacing from stacking if a decoration is already attached.
        if(mBinding.rcMajor.getItemDecorationCount()==0){
            mBinding.rcMajor.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(12)));
        }
        BaseRecylerViewAdapter mAdapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @NonNull
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemCourseserviceChosemajorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_courseservice_chosemajor, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(@NonNull BaseRecylerViewHolder holder, int position) {
                ItemCourseserviceChosemajorBinding binding = DataBindingUtil.getBinding(holder.itemView);
                Entity_Jump bean = getDatas().get(position);
                binding.tvName.setText(bean.getName());
                // Selected items get the drawable resource and others a light grey shape with 4dp
                // corners; every bind sets one of the two, so recycled views never keep a stale
                // background.
                if(bean.isShow()){
                    Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_courseservice_chosemajor);
                    binding.tvName.setBackground(drawable);
                }else{
                    binding.tvName.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F6F6F6"), UnitConvert.dp2px(4)));
                }
                // position is captured at bind time; notifyDataSetChanged below rebinds every row,
                // so each listener ends up with its current index. Tapping the selected row does
                // nothing. Example: tapping row 1 while row 0 is selected sets majorSelectPos to
                // 1, clears row 0's flag and sets row 1's.
                binding.getRoot().setOnClickListener(v -> {
                    if(position==majorSelectPos){
                        return;
                    }
                    majorSelectPos=position;
                    for(int i=0; i<majorDataList.size(); i++){
                        if(i==majorSelectPos){
                            majorDataList.get(i).setShow(true);
                        }else{
                            majorDataList.get(i).setShow(false);
                        }
                    }
                    notifyDataSetChanged();
                });
            }

        };
        mAdapter.setDatas(majorDataList);
        mBinding.rcMajor.setAdapter(mAdapter);
    }

    /**
     * Same layout and single-choice behaviour as showMajor, for the exam choice in rcSkill with
     * its own list and index.
     */
    private void showKill(){
        Entity_Jump entityA = new Entity_Jump();
        entityA.setName("参加技能考试");
        entityA.setId("2");
        entityA.setShow(true);
        skillDataList.add(entityA);
        Entity_Jump entityB = new Entity_Jump();
        entityB.setName("不参加");
        entityB.setId("3");
        entityB.setShow(false);
        skillDataList.add(entityB);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcSkill.setLayoutManager(layoutManager);
        if(mBinding.rcSkill.getItemDecorationCount()==0){
            mBinding.rcSkill.addItemDecoration(new HorizontalItemDecoration(UnitConvert.dp2px(12)));
        }
        BaseRecylerViewAdapter mAdapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @NonNull
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemCourseserviceChosemajorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_courseservice_chosemajor, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(@NonNull BaseRecylerViewHolder holder, int position) {
                ItemCourseserviceChosemajorBinding binding = DataBindingUtil.getBinding(holder.itemView);
                Entity_Jump bean = getDatas().get(position);
                binding.tvName.setText(bean.getName());
                if(bean.isShow()){
                    Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_courseservice_chosemajor);
                    binding.tvName.setBackground(drawable);
                }else{
                    binding.tvName.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F6F6F6"), UnitConvert.dp2px(4)));
                }
                binding.getRoot().setOnClickListener(v -> {
                    if(position==skillSelectPos){
                        return;
                    }
                    skillSelectPos=position;
                    for(int i=0; i<skillDataList.size(); i++){
                        if(i==skillSelectPos){
                            skillDataList.get(i).setShow(true);
                        }else{
                            skillDataList.get(i).setShow(false);
                        }
                    }
                    notifyDataSetChanged();
                });
            }

        };
        mAdapter.setDatas(skillDataList);
        mBinding.rcSkill.setAdapter(mAdapter);
    }

    /**
     * Sends the selected level id, the selected exam id, an empty string and the intent id, in
     * that order. Example: with the default selections it sends "35", "2", "", id.
     */
    private void receiveGift(){
        model.openCourse(new IBaseModel.OnLoaderListener<OpenCourseBean>() {
            @Override
            public void onComplete(OpenCourseBean mBean) {
                Intent intent = new Intent();
                // The whole response goes back as JSON under "data", so the caller has to parse it
                // back into OpenCourseBean.
                intent.putExtra("data",new Gson().toJson(mBean));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                // Failure leaves the selections and the screen in place so the user can press OK
                // again.
                Utils.showtoast(mContext,msg);
            }
        },majorDataList.get(majorSelectPos).getId(),skillDataList.get(skillSelectPos).getId(),"",id);
    }

    /**
     * Runs on every resource lookup and replaces the resources' configuration with a default one
     * each time, so the font scale stays at its default whatever the system setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // 强制字体不跟随系统设置改变
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
