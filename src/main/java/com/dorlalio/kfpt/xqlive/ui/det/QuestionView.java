/*
 * Builds a detached question-and-answer section and attaches it to a given container on addView.
 * The constructor converts each untyped input item into a question entity by a JSON round trip,
 * inflates the layout and binds a vertical RecyclerView whose rows each show one question and its
 * answer with a fixed prefix. All setup finishes in the constructor, so addView only attaches the
 * completed view.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetQuestionBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetQuestionContentBinding;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuestionView {
    private ItemXqliveOfflineCourseDetQuestionBinding mBinding;
    private List<Object> dataBean;
    private ViewGroup rootView;
    /**
     * Typed copies of dataBean in input order; the adapter is given this same list, so row
     * positions index straight into it.
     */
    private List<EntityXqOfflineDetQuestion> datalist = new ArrayList<>();

    public QuestionView(ViewGroup rootView, List<Object> infoBeans) {
        this.dataBean = infoBeans;
        //转换数据类型
        for (Object info : dataBean) {
            // Fields absent from an element's JSON are left unset on the resulting entity.
            datalist.add(new Gson().fromJson(new Gson().toJson(info), EntityXqOfflineDetQuestion.class));
        }
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_offline_course_det_question, null, false);
        initContent();
    }

    public void addView() {
        // 一个view只能被添加到一个parent中
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        // A second call moves the section to the end of rootView rather than adding it twice.
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        initRecyclerView();
    }

    private BaseRecylerViewAdapter<EntityXqOfflineDetQuestion, BaseRecylerViewHolder> adapter;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Only one 15dp spacing decoration is added, wider than the 10dp used between hotel rows.
        if (mBinding.rcContent.getItemDecorationCount() == 0) {
            mBinding.rcContent.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(15)));
        }
        mBinding.rcContent.setLayoutManager(manager);
        mBinding.rcContent.setHasFixedSize(true);
        mBinding.rcContent.setNestedScrollingEnabled(false);
        adapter = new BaseRecylerViewAdapter<EntityXqOfflineDetQuestion, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineCourseDetQuestionContentBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqlive_offline_course_det_question_content, parent, false);
                return new BaseRecylerViewHolder(view.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Local row binding; it shadows the section's mBinding field.
                ItemXqliveOfflineCourseDetQuestionContentBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqOfflineDetQuestion data = datalist.get(position);
                // Java string concatenation turns a null question or answer into the text null
                // after its prefix.
                mBinding.tvQues.setText("Q：" + data.getQuestion());
                mBinding.tvAnswer.setText("A：" + data.getAnswer());
            }
        };
        adapter.setDatas(datalist);
        mBinding.rcContent.setAdapter(adapter);
    }
}
