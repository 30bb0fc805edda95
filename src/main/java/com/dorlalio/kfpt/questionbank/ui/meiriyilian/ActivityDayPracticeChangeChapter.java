/*
 * Chapter picker for daily practice. It loads the current subject's chapters through QuesModel
 * while LoadSir shows a loading view, or an error view whose tap retries. It pre-checks the
 * chapters listed in the incoming comma-joined chapterId, or all of them when that is empty. Row
 * taps and the select-all toggle keep isAllChose and the icon in step. Save returns the joined
 * ids, names and count, or empty strings and 0 when everything is chosen.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityDayPracticeChangeChapterBinding;
import com.dorlalio.kfpt.databinding.ItemDayPracticeChangeChapterBinding;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityQuesType;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityDayPracticeChangeChapter extends BaseActivity {
    ActivityDayPracticeChangeChapterBinding mBinding;
    /**
     * 章节
     */
    private BaseRecylerViewAdapter<EntityQuesType, BaseRecylerViewHolder> adapterChapter;
    /**
     * Shared by the adapter and every click handler; its contents are replaced on each successful
     * load.
     */
    private List<EntityQuesType> datalistChapter = new ArrayList<>();
    /**
     * Incoming comma-joined chapter ids; empty or null means every chapter.
     */
    private String chapterId;
    /**
     * Mirrors the select-all icon; when true, save sends empty id and name strings instead of a
     * list.
     */
    private boolean isAllChose = false;
    // networking
    private QuesModel quesModel = new QuesModel();

    // loadsir
    private LoadService mLoadService;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_day_practice_change_chapter);
        // view is the BaseActivity field for the root layout, so it must be set from the binding
        // here.
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        mBinding.tvSave.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#248BFF"), 0,
                Color.parseColor("#248BFF"), Utils.dp2px(20f)));
    }

    @Override
    protected void setListener() {
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Flips the flag and pushes it onto every chapter, then redraws the whole list.
        mBinding.lyAllChose.setOnClickListener(v -> {
            isAllChose = !isAllChose;
            mBinding.ivAllChose.setImageResource(isAllChose ? R.drawable.ig_dowland_select : R.drawable.ig_dowland_weixuanzhong);
            for(EntityQuesType bean : datalistChapter){
                bean.setChecked(isAllChose);
            }
            adapterChapter.notifyDataSetChanged();
        });

        mBinding.tvSave.setOnClickListener(v -> {
            String chapterId = "";
            String chapterName = "";
            int chapterCount = 0;
            if(!isAllChose){
                for(EntityQuesType bean : datalistChapter){
                    if(bean.isChecked()){
                        // Builds with a leading comma that is stripped below: chapters 3 and 7
                        // give ",3,7", which becomes "3,7" with a count of 2.
                        chapterId += ","+bean.getId();
                        chapterName += ","+bean.getName();
                        chapterCount++;
                    }
                }
                if(!TextUtils.isEmpty(chapterId) && chapterId.length()>1){
                    chapterId = chapterId.substring(1);
                }
                if(!TextUtils.isEmpty(chapterName) && chapterName.length()>1){
                    chapterName = chapterName.substring(1);
                }
                // No chapter checked while select-all is off: show a toast and stay on the screen.
                if(TextUtils.isEmpty(chapterId)){
                    Utils.showtoast(context,"请选择章节");
                    return;
                }
            }

            // With select-all on, the loop is skipped, so chapterId and chapterName stay "" and
            // chapterCount is 0. An empty chapterId is also what makes the next open check every
            // chapter.
            Utils.showtoast("选择章节完成");
            Intent intent = new Intent();
            intent.putExtra("chapterId",chapterId);//章节id,多个则用,拼起来
            intent.putExtra("chapterName",chapterName);//章节名称，多个则用,拼起来
            intent.putExtra("chapterCount",chapterCount);//选择章节数量
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("每日一练");
        // Refresh and load-more are off; the list is fetched once, plus retries from the error
        // view.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);

        // May be null; TextUtils.isEmpty treats null as empty, so every chapter starts checked.
        chapterId = getIntent().getStringExtra("chapterId");

        initView();
    }

    @Override
    public void onClick(View view) {

    }

    private void initView(){
        // The loading and error views cover lyContent only; tapping the error view fetches the
        // list again.
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getQuesChapterList();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        getQuesChapterList();
    }

    /**
     * Sets the icon and flag only, without changing any chapter, unlike the lyAllChose handler.
     */
    private void changeAllChoseStaus(boolean isAll){
        mBinding.ivAllChose.setImageResource(isAll ? R.drawable.ig_dowland_select : R.drawable.ig_dowland_weixuanzhong);
        isAllChose = isAll;
    }

    /**
     * Replaces the layout manager and adapter on every load. The decoration count check stops
     * retries from stacking extra 10dp spacing.
     */
    private void initChapterView(List<EntityQuesType> list){
        mLoadService.showSuccess();
        datalistChapter.clear();
        datalistChapter.addAll(list);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcChapter.setLayoutManager(manager);
        if (mBinding.rcChapter.getItemDecorationCount() == 0) {
            mBinding.rcChapter.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(10f)));
        }

        adapterChapter = new BaseRecylerViewAdapter<EntityQuesType, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemDayPracticeChangeChapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_day_practice_change_chapter, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                EntityQuesType bean = datalistChapter.get(position);
                // getBinding works because onCreateMyViewHolder inflated the row with
                // DataBindingUtil.
                ItemDayPracticeChangeChapterBinding binding = DataBindingUtil.getBinding(holder.itemView);

                binding.ivChose.setImageResource(bean.isChecked() ? R.drawable.ig_dowland_select : R.drawable.ig_dowland_weixuanzhong);
                binding.tv.setText(bean.getName());

                if(bean.isChecked()){
                    binding.ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDF5FF"), 0, Color.parseColor("#EDF5FF"), Utils.dp2px(5f)));
                }else{
                    binding.ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F8F8F8"), 0, Color.parseColor("#F8F8F8"), Utils.dp2px(5f)));
                }

                // Checking the last unchecked row turns select-all on; unchecking any row turns it
                // off at once.
                binding.ly.setOnClickListener(v -> {
                    if(!bean.isChecked()){
                        bean.setChecked(true);
                        boolean isAll = true;
                        for(EntityQuesType entity : datalistChapter){
                            if(!entity.isChecked()){
                                isAll = false;
                                break;
                            }
                        }
                        if(isAll){
                            changeAllChoseStaus(true);
                        }
                    }else{
                        changeAllChoseStaus(false);
                        bean.setChecked(false);
                    }
                    // Only this row is redrawn, since the select-all icon is updated directly by
                    // changeAllChoseStaus.
                    adapterChapter.notifyItemChanged(position);
                });
            }
        };

        adapterChapter.setDatas(datalistChapter);
        mBinding.rcChapter.setAdapter(adapterChapter);
    }

    private void getQuesChapterList(){
        quesModel.getQuesChapterList(new IBaseModel.OnLoaderListener<List<EntityQuesType>>() {
            @Override
            public void onComplete(List<EntityQuesType> data) {
                // Select-all starts on only when no ids came in. If the incoming ids name every
                // chapter, all rows are checked but the flag stays false.
                mBinding.ivAllChose.setImageResource(TextUtils.isEmpty(chapterId) ? R.drawable.ig_dowland_select : R.drawable.ig_dowland_weixuanzhong);
                isAllChose = TextUtils.isEmpty(chapterId)?true:false;
                for(EntityQuesType bean : data){
                    if(TextUtils.isEmpty(chapterId)){
                        bean.setChecked(true);
                    }else{
                        // The incoming ids are split again for each chapter; "3,7" checks only the
                        // chapters whose id equals "3" or "7".
                        String[] idStr = chapterId.split(",");
                        for(String id : idStr){
                            if(bean.getId().equals(id)){
                                bean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
                initChapterView(data);
            }

            @Override
            public void onError(String code, String msg) {
                // Shows the error view; its tap runs getQuesChapterList again through the reload
                // listener.
                mLoadService.showCallback(ErrorCallback.class);
            }
        },TiKuUtils.getSubjectId(context));
    }

}
