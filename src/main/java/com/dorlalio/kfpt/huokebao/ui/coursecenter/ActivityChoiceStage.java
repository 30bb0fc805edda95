/*
 * Shows course stages for a given id in a full-screen dialog-style list and returns the spec ids
 * of the chosen stages to the caller. The launching intent decides the mode: with canChangeState
 * off, every stage is shown checked, taps do nothing, and OK closes without a result. In editable
 * mode, the stages named in stageId start checked, taps toggle them up to canSelectNum, and OK
 * returns them joined by commas. onCreate binds views, then attaches listeners, then starts the
 * load, then builds the adapter, and the load callback and the adapter share the one datalist
 * instance.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.huokebao.bean.CourseStageBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityChoiceStage extends AppCompatActivity {

    private LinearLayout lyRoot,lyNodata;
    private RelativeLayout lyContent;
    private TextView tvCancel, tvOk;
    private Context mContext;
    private RecyclerView rc;
    private BaseRecylerViewAdapter<CourseStageBean, BaseRecylerViewHolder> adapter;
    private List<CourseStageBean> datalist = new ArrayList<>();
    private String id;
    private HuoKeBaoModel model = new HuoKeBaoModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choice_stage);
        // The window fills the screen so any tap outside the rounded content panel lands on
        // lyRoot, whose listener closes the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        mContext = this;
        // Views must be bound before listeners are attached. initData runs before initView, so the
        // load can finish before the adapter exists; the callback therefore checks the adapter for
        // null, and setDatas later picks up whatever datalist already holds.
        findViewById();
        setListener();
        initData();
        initView();
    }

    /**
     * 与控件绑定
     */
    private void findViewById() {
        lyRoot = findViewById(R.id.ly_root);
        lyContent = findViewById(R.id.ly_content);
        lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"),
                Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10), 0, 0));
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        rc = findViewById(R.id.recyclerview);
        lyNodata=findViewById(R.id.ly_nodata);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        lyRoot.setOnClickListener(v -> {
            finish();
        });

        // 拦截内容区点击，避免触发根布局的关闭
        lyContent.setOnClickListener(v -> {

        });

        tvCancel.setOnClickListener(v -> {
            finish();
        });

        // In read-only mode no result is set before finish, so the caller sees RESULT_CANCELED.
        tvOk.setOnClickListener(v -> {
            //选择并返回
            if(canChangeState){
                // Example: if stages with spec ids 3 and 7 are checked, the loop builds "3,7," and
                // the trim below cuts the trailing comma to give "3,7". If none are checked, the
                // extra is an empty string.
                String childId="";
                EmptyUtil<CourseStageBean> emptyUtil1=new EmptyUtil<>();
                if(!emptyUtil1.isEmpty(datalist)){
                    for(CourseStageBean bean:datalist){
                        if(bean.isSelect()){
                            childId=childId+bean.getSpec_id()+",";
                        }
                    }
                }
                EmptyUtil<String> emptyUtil2=new EmptyUtil<>();
                if(!emptyUtil2.isEmpty(childId)){
                    childId=childId.substring(0,childId.length()-1);
                }
                Intent it=new Intent();
                it.putExtra("childId",childId);
                setResult(RESULT_OK,it);
            }
            finish();
        });
    }

    /**
     * Resetting the configuration to defaults on every lookup applies the default font scale, so
     * text sizes ignore the user's system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private boolean canChangeState = false;//为false时不能改变选择状态
    private int canSelectNum=0;//可以选择的数量，只有canChangeState=true的时候才起作用
    private String stageId="";//当前的stageID

    private void initData() {
        id = getIntent().getStringExtra("id");
        canChangeState = getIntent().getBooleanExtra("canChangeState", false);
        canSelectNum= getIntent().getIntExtra("canSelectNum",0);
        // This is expected to be a comma-separated list of spec ids to pre-check, and it is
        // compared against getSpec_id values.
        stageId= getIntent().getStringExtra("stageId");
        requestData();
    }

    private void requestData(){
       // Both callbacks only switch between the list and the no-data view; id selects which
       // course's stages are loaded.
       model.getCourseStage(new IBaseModel.OnLoaderListener<List<CourseStageBean>>() {
            @Override
            public void onComplete(List<CourseStageBean> object) {
                EmptyUtil<CourseStageBean> emptyUtil = new EmptyUtil<>();
                if (!emptyUtil.isEmpty(object)) {
                    rc.setVisibility(View.VISIBLE);
                    lyNodata.setVisibility(View.GONE);
                    // The list is cleared and refilled rather than replaced, because the adapter
                    // holds this same list object.
                    datalist.clear();
                    datalist.addAll(object);
                    if (canChangeState) {
                        String[] ids=null;
                        if(!stageId.equals("")){
                            ids=stageId.split(",");
                        }
                        // Example with stageId "2,5": a stage with spec id 5 matches at index 1,
                        // so the loop breaks with i=1 and the stage is checked. A stage with spec
                        // id 4 runs the loop to i=2, which equals the array length, so it is
                        // unchecked. Pre-checking does not apply the canSelectNum limit.
                        for (CourseStageBean bean : datalist) {
                            if(ids!=null&&ids.length>0){
                                int i=0;
                                for(i=0;i<ids.length;i++){
                                    if(ids[i].equals(bean.getSpec_id())){
                                        bean.setSelect(true);
                                        break;
                                    }
                                }
                                if(i>=ids.length){
                                    bean.setSelect(false);
                                }
                            }else{
                                bean.setSelect(false);
                            }
                        }
                    } else {
                        // In read-only mode every stage is shown as checked.
                        for (CourseStageBean bean : datalist) {
                            bean.setSelect(true);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty list is shown the same way as a load error.
                    lyNodata.setVisibility(View.VISIBLE);
                    rc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e, String status) {
                lyNodata.setVisibility(View.VISIBLE);
                rc.setVisibility(View.GONE);
            }
       },id);
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(layoutManager);
        adapter = new BaseRecylerViewAdapter<CourseStageBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huokebao_coursestage, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                LinearLayout root = (LinearLayout) holder.getView(R.id.root);
                ImageView ivThumb = (ImageView) holder.getView(R.id.iv_thumb);
                TextView  tvName=(TextView) holder.getView(R.id.tv_name);
                // The click listener captures this bean and this position, and every rebind
                // replaces the listener.
                CourseStageBean bean=datalist.get(position);
                if (bean.isSelect()) {
                    ivThumb.setImageResource(R.drawable.ig_dowland_select);
                } else {
                    ivThumb.setImageResource(R.drawable.ig_dowland_weixuanzhong);
                }
                tvName.setText(bean.getName());

                root.setOnClickListener(v -> {
                    if (canChangeState) {
                        // Unchecking is always allowed, and only checking is limited.
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                            adapter.notifyItemChanged(position);
                        } else {
                            // The whole list is recounted on each tap. Example: with canSelectNum
                            // 2 and two stages already checked, num is 2 and reaches the limit, so
                            // a toast is shown and nothing changes. With canSelectNum left at its
                            // default of 0, no unchecked stage can be checked.
                            int num=0;
                            for(CourseStageBean bean1:datalist){
                                if(bean1.isSelect()){
                                    num++;
                                }
                            }
                            if(num>=canSelectNum){
                                Utils.showtoast(mContext,"最多只能选择"+canSelectNum+"个阶段");
                            }else{
                                bean.setSelect(true);
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }

        };
        // The adapter receives the shared datalist, so later refills in requestData appear after
        // notifyDataSetChanged.
        adapter.setDatas(datalist);
        rc.setAdapter(adapter);
    }


}
