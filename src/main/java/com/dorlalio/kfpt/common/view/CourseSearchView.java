/*
 * Every edit passes the trimmed text to onEditTextChange and then to searchKeyword, whose network
 * results fill courseList and decide whether the list under the bar is visible. The search button
 * and the keyboard's search or Enter key both go through doSearch, which hides the keyboard before
 * calling onSearch. getView must run before the other methods, because it creates the binding,
 * adapter and context they use. lastKeyword and isDestory decide whether a late response may still
 * change the list.
 */
package com.dorlalio.kfpt.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.databinding.SearchViewBinding;
import com.dorlalio.kfpt.databinding.SearchViewCourseBinding;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.entity.EntitySearchCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.TiKuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索栏：返回、输入框、搜索按钮。课程类型为 0（网课）时，输入过程中按关键词联想课程，点选直接打开课程。
 * 使用方把 getView 返回的 View 加到自己的布局里，并在销毁时调用 destory。
 */
public class CourseSearchView {

    public interface CallBack {
        void back();

        void onSearch(String strSearch);

        void onEditTextChange(String s);

        void saveSearchHistory(String searchContent);
    }

    private Context mContext;
    private SearchViewBinding mBinding;
    private CallBack callBack;
    /**
     * 0 网课（有关键词联想），1 小齐直播，2 线下课
     */
    private int courseType = 0;
    /**
     * Set by destory; pending responses check it and are dropped once it is true.
     */
    private boolean isDestory = false;
    /**
     * Text of the newest edit; a response is shown only if it was requested for this same text.
     */
    private String lastKeyword = "";
    /**
     * Backing list the adapter reads; showCourseList replaces its contents in place.
     */
    private final List<EntitySearchCourse> courseList = new ArrayList<>();
    private CourseAdapter courseAdapter;

    public View getView(Context context) {
        mContext = context;
        mBinding = SearchViewBinding.inflate(LayoutInflater.from(context));
        mBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.rcCourse.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        courseAdapter = new CourseAdapter();
        mBinding.rcCourse.setAdapter(courseAdapter);
        // The suggestion list stays hidden until a non-empty result arrives.
        mBinding.rcCourse.setVisibility(View.GONE);

        mBinding.ivBack.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.back();
            }
        });
        mBinding.tvSearch.setOnClickListener(v -> doSearch());
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Hardware Enter counts only on key down, so one press does not search twice;
            // returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                doSearch();
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces counts as empty and closes the
                // suggestion list.
                String text = s.toString().trim();
                if (callBack != null) {
                    callBack.onEditTextChange(text);
                }
                searchKeyword(text);
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Affects only whether typing triggers suggestions; it does not change what onSearch receives.
     */
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setHintText(String hintText) {
        // Ignored before getView has created the binding, or when the hint is null or empty.
        if (mBinding != null && !TextUtils.isEmpty(hintText)) {
            mBinding.etSearch.setHint(hintText);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void destory() {
        // The binding and views are kept; only the callback and pending results are cut off.
        isDestory = true;
        callBack = null;
        courseList.clear();
    }

    private void doSearch() {
        hideKeyboard();
        if (callBack != null) {
            callBack.onSearch(mBinding.etSearch.getText().toString().trim());
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
        }
    }

    /**
     * 关键词联想，只在网课搜索时进行；输入清空时收起联想列表。
     */
    private void searchKeyword(String keyword) {
        // Recorded before the early return, so responses for earlier text are discarded even after
        // the list is cleared. Example: typing "ab" then "abc" starts two requests; if the "ab"
        // reply arrives last, "ab" differs from lastKeyword "abc" and that reply is ignored.
        lastKeyword = keyword;
        if (courseType != 0 || TextUtils.isEmpty(keyword)) {
            showCourseList(new ArrayList<>());
            return;
        }
        // Each qualifying edit starts its own request, with TiKuUtils.getSubjectId(mContext) and
        // the keyword as arguments.
        new CourseModel().getCourseByKeyword(new IBaseModel.OnLoaderListener<List<EntitySearchCourse>>() {
            @Override
            public void onComplete(List<EntitySearchCourse> list) {
                // 只显示最后一次输入的结果
                if (!isDestory && keyword.equals(lastKeyword)) {
                    showCourseList(list);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!isDestory && keyword.equals(lastKeyword)) {
                    // A failed request for the latest text clears the list rather than keeping old
                    // suggestions.
                    showCourseList(new ArrayList<>());
                }
            }
        }, TiKuUtils.getSubjectId(mContext), keyword);
    }

    private void showCourseList(List<EntitySearchCourse> list) {
        // Before getView there is no binding, so nothing is shown.
        if (mBinding == null) {
            return;
        }
        courseList.clear();
        courseList.addAll(list);
        courseAdapter.notifyDataSetChanged();
        mBinding.rcCourse.setVisibility(courseList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The parameter shadows the field: it takes the item's own type code. Codes 1 to 5 get a
     * label, and any other value gives an empty tag that onBindViewHolder hides.
     */
    private String getTagName(int courseType) {
        switch (courseType) {
            case 1:
                return "视频课";
            case 2:
                return "直播课";
            case 3:
                return "专栏";
            case 4:
                return "大专栏";
            case 5:
                return "线下课";
            default:
                return "";
        }
    }

    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            SearchViewCourseBinding binding;

            Holder(SearchViewCourseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(SearchViewCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EntitySearchCourse bean = courseList.get(position);
            holder.binding.tv.setText(bean.getName());
            String tag = getTagName(bean.getCourse_type());
            holder.binding.tvTag.setText(tag);
            holder.binding.tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
            // The name is saved to history before the course opens, and only while a callback is
            // set; the course still opens after destory.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.saveSearchHistory(bean.getName());
                }
                new HomeController().goToCourse(mContext, bean.getCourse_type(), bean.getId());
            });
        }

        @Override
        public int getItemCount() {
            return courseList.size();
        }
    }
}
