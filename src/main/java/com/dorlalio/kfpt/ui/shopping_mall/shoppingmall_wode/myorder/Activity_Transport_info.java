/*
 * Shows shipment tracking for one order. initData reads the order id from the launching intent,
 * puts a LoadSir loading state over the refresh layout and calls getTransportInfo. A successful
 * reply is stored in entityTransportInfo; initAddress then fills the tracking-number and address
 * lines, and initContent rebuilds the vertical timeline list from the reply's data entries. A
 * failure stops the refresh spinner and swaps in the error state, whose reload, like
 * pull-to-refresh, repeats the same request. The copy label puts the mail number of the last
 * loaded reply on the system clipboard.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityTransportInfoBinding;
import com.dorlalio.kfpt.databinding.ItemShoppingmallTransportBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_Transport_Info;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

/**
 * @description：物流详情
 */

public class Activity_Transport_info extends BaseActivity {
    private TextView titleName;
    private ImageView imgBack;

    /**
     * Binding for the activity layout, set in setConvertView; every later step reaches its views
     * through it, so it must be assigned before they run.
     */
    private ActivityTransportInfoBinding mBinding;
    private ShopingMallModel shopingMallModel = new ShopingMallModel();
    /**
     * Order whose tracking is requested. initData replaces it with the "order_id" intent extra,
     * which is null if the extra is absent, and every fetch sends it unchanged.
     */
    private String order_id = "";
    /**
     * Last successful reply. initAddress, initContent and the copy handler read it, and each
     * successful refresh overwrites it.
     */
    private Entity_Transport_Info entityTransportInfo;
    /**
     * Timeline rows taken from the reply. The adapter reads rows by index from this field, so it
     * must stay the same list that was handed to setDatas.
     */
    private List<Entity_Transport_Info.DataBean> datalist;
    private BaseRecylerViewAdapter<Entity_Transport_Info.DataBean, BaseRecylerViewHolder> adapter;
    /**
     * Wraps smLy so that the loading, error and success states can be swapped over it.
     */
    private LoadService mLoadService;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transport_info);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        titleName.setText("物流详情");
        imgBack = findViewById(R.id.imgBack);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Pull-to-refresh reruns the same request. Both callbacks of getTransportInfo stop the
        // spinner.
        mBinding.smLy.setOnRefreshListener(new OnRefreshListener() {            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTransportInfo();
            }
        });
        mBinding.lyAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        mBinding.rcTransport.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        // Copies only the mail number from the last reply, not the courier name shown in
        // tvOrdersn, then confirms with a toast.
        mBinding.tvCopyOrdersn.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", entityTransportInfo.getMailNo());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Utils.showtoast(this, "复制成功");
        });
    }

    @Override
    protected void initData() {
        // Tracking arrives as a single reply with no pages, so only pull-to-refresh is used.
        mBinding.smLy.setEnableLoadMore(false);

        order_id = getIntent().getStringExtra("order_id");
        // The reload listener fires from the error view and retries the fetch.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getTransportInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        getTransportInfo();
    }

    /**
     * Requests tracking for order_id. On success it shows the content, stores the entity and
     * redraws both sections. On error it stops the spinner and covers the layout with the error
     * view, even when the error came from a pull-to-refresh over data already loaded.
     */
    private void getTransportInfo() {
        shopingMallModel.getTransportInfo(new IBaseModel.OnLoaderListener<Entity_Transport_Info>() {

            @Override
            public void onComplete(Entity_Transport_Info entity_transport_info) {
                mLoadService.showSuccess();
                mBinding.smLy.finishRefresh();
                // Stored before the two init calls because both read this field, not the callback
                // parameter.
                entityTransportInfo = entity_transport_info;
                initAddress();
                initContent();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mBinding.smLy.finishRefresh();
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, order_id);
    }

    private void initAddress() {
        // Courier name and mail number are joined with no separator. For example, name "X" and
        // number "123" give the text prefix followed by "X123".
        mBinding.tvOrdersn.setText("快递单号：" + entityTransportInfo.getExpTextName() + entityTransportInfo.getMailNo());
        mBinding.tvAddress.setText("地址：" + entityTransportInfo.getAddress());
    }

    private void initContent() {
        // A null or empty list hides the timeline and leaves only the address card.
        datalist = entityTransportInfo.getData();
        if (datalist != null && datalist.size() > 0) {
            mBinding.rcTransport.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rcTransport.setLayoutManager(manager);

            // A new adapter and layout manager are built on every successful load, so a refresh
            // fully replaces the previous timeline.
            adapter = new BaseRecylerViewAdapter<Entity_Transport_Info.DataBean, BaseRecylerViewHolder>() {

                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int i) {
                    ItemShoppingmallTransportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_shoppingmall_transport, viewGroup, false);
                    return new BaseRecylerViewHolder(binding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {
                    // The binding is looked up from the recycled itemView on each bind instead of
                    // being kept in the holder.
                    ItemShoppingmallTransportBinding binding = DataBindingUtil.bind(baseRecylerViewHolder.itemView);

                    Entity_Transport_Info.DataBean bean = datalist.get(i);

                    // Row 0 uses style 1 with blue icon drawables and a visible status tag. Every
                    // other row uses style 2 with a grey icon.
                    binding.lyLeftStyle1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                    binding.lyLeftStyle2.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
                    binding.tvStatus.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                    if (i == 0) {
                        binding.tvIconBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#33298DFF"), 0, Color.parseColor("#33298DFF"), UnitConvert.dp2px(50)));
                        binding.tvIcon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(50)));
                        binding.tvStatus.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(2.5f)));
                    } else {
                        binding.tvIcon2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D8D8D8"), 0, Color.parseColor("#D8D8D8"), UnitConvert.dp2px(50)));
                    }
                    // Connecting lines are hidden on the last row only. With three rows, rows 0
                    // and 1 show their lines and row 2 hides them.
                    if (i != datalist.size() - 1) {
                        binding.tvLine.setVisibility(View.VISIBLE);
                        binding.tvLine2.setVisibility(View.VISIBLE);
                        binding.tvStyle2TopLine2.setVisibility(View.VISIBLE);
                        binding.tvStyle1TopLine2.setVisibility(View.VISIBLE);//1为上+下，2为上
                    } else {
                        binding.tvLine.setVisibility(View.GONE);
                        binding.tvLine2.setVisibility(View.GONE);
                        binding.tvStyle2TopLine2.setVisibility(View.GONE);
                        binding.tvStyle1TopLine2.setVisibility(View.GONE);//1为上+下，2为上
                    }

                    binding.tvTime.setText(bean.getTime());
                    binding.tvContent.setText(bean.getContext());
                }
            };
            // setDatas receives the same list object that onBindMyViewHolder indexes through
            // datalist.
            adapter.setDatas(datalist);
            mBinding.rcTransport.setAdapter(adapter);
        } else {
            mBinding.rcTransport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
