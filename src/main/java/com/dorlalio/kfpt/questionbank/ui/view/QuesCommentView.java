/*
 * Inflates the question comment section into a given parent, showing a comment list and a button
 * that opens the comment input dialog. Comments are fetched page by page through QuesModel into
 * one list that the adapter also reads. The first page replaces the list and later pages append to
 * it. Posting a comment resets paging and reloads from page 0. Day/night and font changes restyle
 * the header and pass the setting to the adapter, which redraws every row. Load-more state goes to
 * an optional listener, so a host can end its loading animation and turn further loading on or
 * off.
 */
package com.dorlalio.kfpt.questionbank.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.LayoutQuesCommmentBinding;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.entity.EntityQuesComment;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuesCommentView {
    private LayoutQuesCommmentBinding mBinding;
    private Context mContext;
    private AdapterQuesComment adapterComment;
    /**
     * Handed to the adapter by reference; every change made here is followed by
     * notifyDataSetChanged.
     */
    private List<EntityQuesComment> datalistComment = new ArrayList<>();
    private DialogQuesCommentoftKeyword dialogSoftKeyWord;
    /**
     * This is the zero-based page sent with the next request, and it advances only after a full
     * page arrives.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private QuesModel quesModel = new QuesModel();
    private String quesId;
    private OnLoadMoreListener mOnLoadMoreListener;
    private ViewGroup rootView;
    /**
     * Makes sure only the first call to requestData fetches.
     */
    private boolean isRequestData = false;


    /**
     * The view is built and attached to rootView at once, but no comments load until requestData
     * or loadMore is called.
     */
    public QuesCommentView(Context mContext, ViewGroup rootView, String mquesId) {
        this.mContext = mContext;
        this.rootView = rootView;
        this.quesId = mquesId;
        initView();

    }
    public void loadMore(){
        // Fetches the page at the current pageIndex and appends it unless that index is 0.
        getCommentDetail();
    }

    public void changeSunNightModel(boolean sunmodel) {
        if (sunmodel) {//如果是日间模式
            mBinding.tvCommentText.setTextColor(Color.parseColor("#1E1F21"));
            mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0, Color.parseColor("#E8E8E8"), Utils.dp2px(20)));
            mBinding.tvChat.setTextColor(Color.parseColor("#999999"));
        } else {
            mBinding.tvCommentText.setTextColor(Color.parseColor("#FFFFFF"));
            mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4A4A4A"), 0, Color.parseColor("#4A4A4A"), Utils.dp2px(20)));
            mBinding.tvChat.setTextColor(Color.parseColor("#FFFFFF"));
        }
        adapterComment.setSunModel(sunmodel);
        // Redraw every row so the adapter applies the new mode.
        adapterComment.notifyDataSetChanged();
    }

    /**
     * Header sizes are 16, 18 and 20 sp, each one above the adapter's 15, 17 and 19 for the same
     * mode. Other values leave the header size alone but are still passed to the adapter.
     */
    public void changeFontModel(int fontModel) {
        switch (fontModel) {
            case 0://小
                mBinding.tvCommentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 1://中
                mBinding.tvCommentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 2://大
                mBinding.tvCommentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }
        adapterComment.setFontModel(fontModel);
        adapterComment.notifyDataSetChanged();
    }

    private void initView() {
        // The layout is inflated with no parent, so the parent check below normally finds none;
        // the root is then attached to rootView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.layout_ques_commment, null, false);
        initUI();
        initRecyclerView();
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent(); //找到你填充的布局的根节点
        if (parent != null) {
            parent.removeView(mBinding.getRoot()); //移除这个根节点，让它不依附在原来的父布局
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initUI() {
        mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0, Color.parseColor("#E8E8E8"), Utils.dp2px(20)));
        mBinding.tvChat.setOnClickListener(v -> {
            // The dialog wrapper and its listener are built on the first tap and reused
            // afterwards. Each tap calls dialog(), which builds a new dialog window.
            if (dialogSoftKeyWord == null) {
                dialogSoftKeyWord = new DialogQuesCommentoftKeyword(mContext);
                dialogSoftKeyWord.setOnBtnClickListener(new DialogQuesCommentoftKeyword.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(String content) {
                        addComment(content);
                    }
                });
            }
            dialogSoftKeyWord.dialog();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcComment.setLayoutManager(linearLayoutManager);
        adapterComment = new AdapterQuesComment(mContext, datalistComment, quesId);
        mBinding.rcComment.setAdapter(adapterComment);
        // The list stays hidden until a load yields at least one comment.
        mBinding.rcComment.setVisibility(View.GONE);
    }

    /**
     * 获得评论内容
     */
    private void getCommentDetail() {
        quesModel.getCommentDetail(new IBaseModel.OnLoaderListener<List<EntityQuesComment>>() {
            @Override
            public void onComplete(List<EntityQuesComment> info) {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.finishLoadMore();
                }
                // Page 0 replaces the list, whether it is the first load or the reload after
                // posting.
                if (pageIndex == 0) {
                    datalistComment.clear();
                }
                boolean isCanLoadMore = false;
                if (info != null && info.size() > 0) {
                    // A full page means more comments may exist. With pageSize 10, a response of
                    // 10 items moves pageIndex from 0 to 1 and allows loading more. A response of
                    // 4 items is appended, pageIndex stays the same, and loading more is turned
                    // off.
                    if (info.size() == pageSize) {
                        isCanLoadMore = true;
                        pageIndex++;
                    }
                    datalistComment.addAll(info);
                }
                if(mOnLoadMoreListener!=null){
                    mOnLoadMoreListener.isCanLoadMore(isCanLoadMore);
                }
                // Show the list only when it has items; this also hides it after a reload that
                // returns none.
                if (datalistComment.size() > 0) {
                    mBinding.rcComment.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rcComment.setVisibility(View.GONE);
                }
                adapterComment.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.finishLoadMore();
                }
                Utils.showtoast("加载评论失败，请稍后再试");
            }
        }, quesId, pageIndex, pageSize);
    }

    /**
     * 添加评论
     */
    final void addComment(String content) {
        quesModel.addComment(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                // Reset to page 0 so the reload replaces the whole list instead of appending to
                // it.
                pageIndex = 0;
                getCommentDetail();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast("发表评论失败，请稍后再试");
            }
        }, TiKuUtils.getSubjectId(mContext), quesId, content);
    }

    /**
     * Repeated calls do nothing; later pages come through loadMore.
     */
    public void requestData(){
        if(!isRequestData){
            isRequestData = true;
            getCommentDetail();
        }
    }

    public void setmOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * finishLoadMore runs after every response, success or failure, while isCanLoadMore runs only
     * on success.
     */
    public interface  OnLoadMoreListener{
        void isCanLoadMore(boolean isCanLoadMore);
        void finishLoadMore();
    }
}
