/*
 * Shows the user's pending course books and their collection history, each fetched separately from
 * the mall model into its own list. initData shows a loading state and starts both requests;
 * pull-to-refresh and an OK result from the collection-mode screen rerun the same two requests.
 * Each success callback stores the new list, swaps its empty-state panel for the data view and
 * rebuilds that list's adapter, while each error callback shows the empty-state panel instead. The
 * pending list shows at most three items until the user expands it.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_History_Get_Book;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Order_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityGetBookInfoBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GET_Book_Info;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.home_mine.ActivityFeedBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 领取课程书籍
 * 包名：com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book
 */
public class Activity_Get_Book_Info extends BaseActivity {
    private ActivityGetBookInfoBinding mBinding;//绑定领取课程书籍的binding,用于获取控件和设置数据
    private ShopingMallModel shopingMallModel = new ShopingMallModel();//商城通用的数据来源，用于获取数据
    /**
     * Replaced wholesale by each successful pending load. This full list, not the trimmed display
     * list, is serialized and handed to the collection-mode screen.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalistUnGet = new ArrayList<>();//全部的未领取的课程书籍数据源
    /**
     * Holds the first three pending items, or all of them after expanding. The pending adapter is
     * bound to this same list object, so it is refilled in place rather than reassigned.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalistUnGetShow = new ArrayList<>();//展示的未领取的课程书籍数据源
    private List<Entity_ShoppingMall_GET_Book_Info> datalistHistory = new ArrayList<>();//课程书籍领取历史数据源
    private Adapter_ShoppingMall_Order_Goods_Info adapterUnGet;//未领取课程书籍数据适配器
    private Adapter_ShoppingMall_History_Get_Book adapterHistory;//历史领取书籍历史适配器
    /**
     * Both success and error callbacks call showSuccess, so the loading overlay clears as soon as
     * either request answers.
     */
    private LoadService mLoadService;//可以用于展示加载中、加载成功、加载失败的提示界面

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_book_info);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        titleName.setText("课程书籍领取");
        imgBack = findViewById(R.id.imgBack);
        //设置背景
        mBinding.lyGetBookBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyGetBookNodataBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyHistoryGetBookNodata.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvSubmitFeedback.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(5)));
        mBinding.tvFeedback.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(7)));
        mBinding.tvJumpAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvJumpTransport.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(5)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        //刷新数据
        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            getUnGetBookList();
            getHistoryGetBookList();
        });
        mBinding.tvSubmitFeedback.setOnClickListener(v -> {//提交反馈
            startActivity(new Intent(context, ActivityFeedBack.class));
        });
        mBinding.tvFeedback.setOnClickListener(v -> {//提交反馈
            startActivity(new Intent(context, ActivityFeedBack.class));
        });
        mBinding.tvJumpAddress.setOnClickListener(v -> {//上门领取
            Intent mIntent = new Intent(context, Activity_Get_Book_Mode.class);
            // Sends every pending item as JSON under "content". The "type" extra is the only thing
            // that differs from the mail-collection button below.
            mIntent.putExtra("content", new Gson().toJson(datalistUnGet));
            mIntent.putExtra("type", 2);
            // Request code 11 is the one onActivityResult matches to reload both lists.
            startActivityForResult(mIntent, 11);
        });
        mBinding.tvJumpTransport.setOnClickListener(v -> {//邮寄领取
            Intent mIntent = new Intent(context, Activity_Get_Book_Mode.class);
            mIntent.putExtra("content", new Gson().toJson(datalistUnGet));
            mIntent.putExtra("type", 1);
            startActivityForResult(mIntent, 11);
        });
        mBinding.tvLookAllGoods.setOnClickListener(v -> {
            // Refills the adapter's own list in place and notifies it, so all pending items appear
            // without a new adapter. A later reload trims the view back to three items.
            datalistUnGetShow.clear();
            datalistUnGetShow.addAll(datalistUnGet);
            adapterUnGet.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is used; there is no paging.
        mBinding.smLy.setEnableLoadMore(false);
        // Wraps the refresh layout so the loading callback covers it until the first showSuccess.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, null);
        mLoadService.showCallback(LoadingCallback.class);
        getUnGetBookList();//获取未领取书籍的数据
        getHistoryGetBookList();//获取领取历史的数据
    }

    /**
     * 获取未领取书籍的数据
     */
    private void getUnGetBookList() {
        shopingMallModel.getUnGetBookList(new IBaseModel.OnLoaderListener<List<Entity_ShoppingMall_Order_Goods>>() {
            @Override
            public void onComplete(List<Entity_ShoppingMall_Order_Goods> list) {
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                // The title and list set-up below both read this field, so it must be assigned
                // before they run.
                datalistUnGet = list;
                mBinding.lyGetBookNodata.setVisibility(View.GONE);
                mBinding.lyGetBookData.setVisibility(View.VISIBLE);
                initUnGetTitle();//初始化标题
                initUnGetList();//初始化数据列表
            }

            @Override
            public void onError(String code, String message) {
                // The previous pending list stays in the field; only the visible panels change.
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                mBinding.lyGetBookNodata.setVisibility(View.VISIBLE);
                mBinding.lyGetBookData.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initUnGetTitle() {
        // The count is the full pending list, so with 5 pending books it reads 5 even though only
        // 3 rows show.
        mBinding.tvGetBookText.setText("您当前存在待领取书籍（共" + datalistUnGet.size() + "本）");
    }

    /**
     * 初始化数据列表
     */
    private void initUnGetList() {
        datalistUnGetShow.clear();
        // With 5 pending items the expand button shows and the next step copies items 0–2; with 3
        // or fewer both branches show everything and hide the button.
        if (datalistUnGet.size()>3){
            mBinding.tvLookAllGoods.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        }
        if (datalistUnGet.size() > 3) {
            datalistUnGetShow.addAll(datalistUnGet.subList(0, 3));
        } else {
            datalistUnGetShow.addAll(datalistUnGet);
        }
        // A fresh layout manager and adapter are made on every successful load, not only the
        // first.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcGetBook.setLayoutManager(manager);
        //设置间距
        if (mBinding.rcGetBook.getItemDecorationCount() == 0) {
            mBinding.rcGetBook.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        // Built on the display list rather than the full list, which is what lets the expand
        // handler change rows by editing that list.
        adapterUnGet = new Adapter_ShoppingMall_Order_Goods_Info(Activity_Get_Book_Info.this, datalistUnGetShow, "");
        mBinding.rcGetBook.setAdapter(adapterUnGet);
    }

    /**
     * 获取历史领取的数据
     */
    private void getHistoryGetBookList() {
        shopingMallModel.getHistoryGetBookList(new IBaseModel.OnLoaderListener<List<Entity_ShoppingMall_GET_Book_Info>>() {
            @Override
            public void onComplete(List<Entity_ShoppingMall_GET_Book_Info> list) {
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                // The history list is taken as returned, with no trimming, unlike the pending
                // list.
                datalistHistory = list;
                mBinding.lyHistoryGetBookNodata.setVisibility(View.GONE);
                mBinding.rcHistoryBook.setVisibility(View.VISIBLE);
                //初始化数据列表
                initHistoryBookList();
            }

            @Override
            public void onError(String code, String message) {
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                mBinding.lyHistoryGetBookNodata.setVisibility(View.VISIBLE);
                mBinding.rcHistoryBook.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化历史数据列表
     */
    private void initHistoryBookList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcHistoryBook.setLayoutManager(manager);
        //设置间距
        if (mBinding.rcHistoryBook.getItemDecorationCount() == 0) {
            mBinding.rcHistoryBook.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        // Rebinding a new adapter each time shows the freshly assigned history list, since the
        // field was just replaced rather than refilled.
        adapterHistory = new Adapter_ShoppingMall_History_Get_Book(Activity_Get_Book_Info.this, datalistHistory);
        mBinding.rcHistoryBook.setAdapter(adapterHistory);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves both lists as they were; only an OK result triggers
        // a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both collection buttons start the mode screen with code 11, so either path ends
                // here.
                case 11:
                    //刷新界面
                    getUnGetBookList();
                    getHistoryGetBookList();
                    break;
            }
        }
    }
}
