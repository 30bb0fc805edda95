/*
 * Lets the user pick one class session for a chosen course round and confirm it, then closes with
 * RESULT_OK. initData reads the course and round extras and calls getCourseClass. On success the
 * server list goes into mList, initHideCanNotUseBtn sets the filter flag and button, handleData
 * rebuilds mShowList from mList, and showList binds a fresh adapter to it. Tapping a row opens a
 * confirm dialog; its ok button calls choseCourseClass, which dismisses the dialog and finishes
 * only when the server accepts the choice. Error code "00001" shows the empty page, and any other
 * error shows the error page, whose reload calls getCourseClass again.
 */
package com.dorlalio.kfpt.offlinecourse.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.OnDialogBtnListener;
import com.learn.base.listener.OnItemClickListener;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.ui.ABaseActivity;
import com.learn.base.util.UnitConvert;
import com.learn.http.model.BaseModel;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ActivityOcCourseChoseclassBinding;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCCourseClass;
import com.dorlalio.kfpt.offlinecourse.dialog.DialogOCCourseConfirmClass;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass;
import com.dorlalio.kfpt.offlinecourse.http.OfflineCourseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择上课时间
 */
public class ActivityOCCourseChoseClass extends ABaseActivity {
    private ActivityOcCourseChoseclassBinding mBinding;
    private AdapterOCCourseClass adapterOCCourseClass;
    /**
     * Raw server list; set only in getCourseClass, so handleData and initHideCanNotUseBtn must not
     * run before the first successful load.
     */
    private List<EntityOCCourseClass> mList;
    private LoadService mLoadService;
    private OfflineCourseModel offlineCourseModel = new OfflineCourseModel();
    private String courseId = "";
    private String roundId = "";
    private String courseName = "";
    private String roundName = "";
    /**
     * The rows on screen, in display order. handleData clears and refills this same list object in
     * place rather than replacing it.
     */
    private List<EntityOCCourseClass> mShowList = new ArrayList<>();
    /**
     * While true, non-selectable classes are left out of mShowList. Each successful load
     * overwrites it with "any non-selectable class exists", so the filter only applies when there
     * is something to filter.
     */
    private boolean isShowHideCanNotUseClass = true;

    @Override
    protected void initOnCreate() {
        super.initOnCreate();
        // MATCH_PARENT for both width and height, so the window fills the screen; touching
        // outside it finishes the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected View getView() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oc_course_choseclass);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.btnHideCannotuseClass.setVisibility(View.GONE);
        // White background from ShapeUtils; the two dp2px(20) values are converted from dp so they
        // scale with screen density.
        mBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(20), UnitConvert.dp2px(20), 0, 0));
        // LoadSir wraps lyContent so the empty and error pages replace only the content area;
        // their reload calls getCourseClass again.
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCourseClass();
            }
        });
        // Loading is shown and at once replaced by the success state, so the content area stays
        // visible until getCourseClass's callbacks switch it.
        mLoadService.showCallback(LoadingCallback.class);
        mLoadService.showSuccess();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnHideCannotuseClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes handleData append the non-selectable classes after the
                // selectable ones; the button is then hidden because there is nothing left to
                // reveal.
                isShowHideCanNotUseClass = false;
                handleData();
                mBinding.btnHideCannotuseClass.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, so the "" defaults are lost if the caller
        // leaves out an extra.
        courseId = getIntent().getStringExtra("courseId");
        roundId = getIntent().getStringExtra("roundId");
        courseName = getIntent().getStringExtra("courseName");
        roundName = getIntent().getStringExtra("roundName");

        getCourseClass();
    }

    private void getCourseClass() {
        offlineCourseModel.getCourseClass(new BaseModel.OnLoaderListener<List<EntityOCCourseClass>>() {
            @Override
            public void onComplete(List<EntityOCCourseClass> list) {
                mList = list;
                mLoadService.showSuccess();

                // Order matters: handleData reads the flag this sets, and showList must run after
                // handleData so the new adapter gets a filled mShowList. On the first load the
                // adapter is still null, so handleData skips its notify.
                initHideCanNotUseBtn();
                handleData();
                showList();
            }

            @Override
            public void onError(String code, String message) {
                // "00001" is treated as "no classes" and shows the empty page; every other code
                // shows the error page.
                if (code.equals("00001")) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, courseId, roundId);
    }

    /**
     * 初始化隐藏不可选按钮
     */
    private void initHideCanNotUseBtn() {
        boolean isHide = false;
        // No early break; the result is the same, since one non-selectable entry is enough to set
        // isHide.
        for (EntityOCCourseClass eoccc : mList) {
            if (!eoccc.isCanSelected()) {
                isHide = true;
            }
        }
        isShowHideCanNotUseClass = isHide;
        mBinding.btnHideCannotuseClass.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理数据
     */
    private void handleData() {
        // Example: mList [A selectable, B not, C selectable] with the flag true gives [A, C];
        // after the button sets it false, [A, C, B].
        mShowList.clear();
        for (EntityOCCourseClass eoccc : mList) {
            if (eoccc.isCanSelected()) {
                mShowList.add(eoccc);
            }
        }

        if (!isShowHideCanNotUseClass) {
            for (EntityOCCourseClass eoccc : mList) {
                if (!eoccc.isCanSelected()) {
                    mShowList.add(eoccc);
                }
            }
        }
        if (adapterOCCourseClass != null) {
            adapterOCCourseClass.notifyDataSetChanged();
        }
    }

    private void showList() {
        // Runs on every successful load, including reloads, so each time a new layout manager and
        // adapter replace the old ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcClass.setLayoutManager(linearLayoutManager);

        adapterOCCourseClass = new AdapterOCCourseClass(mContext);
        adapterOCCourseClass.setDatas(mShowList);
        adapterOCCourseClass.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mShowList, the filtered display order, not mList.
                EntityOCCourseClass entityClass = mShowList.get(position);
                // Uses <br> line breaks; the session title and date range go through
                // TextUtils.textAddColor with #0287FF.
                String str =
                        "课程名称：" + courseName + "<br>" +
                                "轮次：" + roundName + "<br>" +
                                "期次名称：" + TextUtils.textAddColor("#0287FF", entityClass.getTitle()) + "<br>" +
                                "上课时间：" + TextUtils.textAddColor("#0287FF", entityClass.getDate_start() + "~" + entityClass.getDate_end());
                DialogOCCourseConfirmClass dialogConfirmCourseClass = new DialogOCCourseConfirmClass(mContext, str);
                dialogConfirmCourseClass.setOnAlertListener(new OnDialogBtnListener<String>() {
                    @Override
                    public void ok(String msg) {
                        // The dialog is passed along so it is dismissed only after the server
                        // accepts the choice; on failure it stays open.
                        choseCourseClass(entityClass.getId(), entityClass.getKind(), dialogConfirmCourseClass);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialogConfirmCourseClass.dialog();
            }
        });
        mBinding.rcClass.setAdapter(adapterOCCourseClass);
    }

    private void choseCourseClass(String idnum, int kind, DialogOCCourseConfirmClass dialogConfirmCourseClass) {
        offlineCourseModel.choseCourseClass(new BaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String s) {
                dialogConfirmCourseClass.dismiss();
                finishForResult();
            }

            @Override
            public void onError(String code, String message) {
                // On failure the server's message is shown as a toast and the user stays on this
                // screen.
                Utils.showtoast(message);
            }
        }, courseId, idnum, kind);
    }

    /**
     * 回到上一页面刷新数据
     */
    public void finishForResult() {
        // ActivityOCCourseChoseRound checks RESULT_OK before reloading its rounds.
        setResult(RESULT_OK);
        finish();
    }
}
