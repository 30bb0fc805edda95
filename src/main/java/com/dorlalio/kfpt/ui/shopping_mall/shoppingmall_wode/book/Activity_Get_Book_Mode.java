/*
 * Shows a screen for claiming pending books, either mailed to the user (type 1) or collected in
 * person (any other type). initData reads the type and a JSON list of goods from the launching
 * Intent, then sets up the address area, the title count, a preview list of the books and a
 * three-option subject picker. Tapping the claim button joins the goods ids, requires a chosen
 * subject and opens a confirmation dialog; on ok, getBook sends the request, and on success it
 * returns RESULT_OK and closes. The address state (addressBean, address_id) comes from the first
 * fetched address or from the address screens opened with request codes 44 and 33.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Order_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityGetBookModeBinding;
import com.dorlalio.kfpt.databinding.ItemShoppingmallSubjectBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.bean.TkSubjectBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.home_mine.ActivityFeedBack;
import com.dorlalio.kfpt.ui.shopping_mall.dialog.Dialog_Confirm_Get_Book_Info;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Add_Address;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;

import java.util.ArrayList;
import java.util.List;

public class Activity_Get_Book_Mode extends BaseActivity {
    private ActivityGetBookModeBinding mBinding;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_book_mode);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);

        // Each panel gets a drawable built from hex colours, with sizes given in dp and converted
        // to pixels; the selected subject chips reuse the same blue.
        mBinding.lyAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
        mBinding.lySubject.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyBak.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.etBak.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EEEEEE"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvFeedback.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(7)));
        mBinding.lyGetBookData.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvGetBook.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(5)));
    }

    /**
     * Shared by getAddressList and getBook, so both the address fetch and the claim request go
     * through one model instance.
     */
    private ShopingMallModel shopingMallModel = new ShopingMallModel();

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> Activity_Get_Book_Mode.this.finish());

        // Request code 44 is matched in onActivityResult, which reads the picked address from the
        // returned extras.
        mBinding.tvChangeAddress.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                intent = new Intent(Activity_Get_Book_Mode.this, Activity_ShoppingMall_Adress_List.class);
                startActivityForResult(intent, 44);
            }
        });

        // Request code 33 makes onActivityResult reload the address list, so a newly added address
        // is shown.
        mBinding.lyAddAddress.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                intent = new Intent(Activity_Get_Book_Mode.this, Activity_ShoppingMall_Add_Address.class);
                startActivityForResult(intent, 33);
            }
        });

        // Replaces the three-item preview with the full list in the same list object the adapter
        // holds, then hides the button because there is nothing more to expand.
        mBinding.tvLookAllGoods.setOnClickListener(v -> {
            datalistUnGetShow.clear();
            datalistUnGetShow.addAll(datalistUnGet);
            adapterUnGet.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });

        mBinding.tvGetBook.setOnClickListener(v -> {

            String goods_id = "";

            // Builds a comma-joined id string with a leading comma, which the substring below
            // strips; for example ids 5 and 7 give ",5,7" and then "5,7".
            for (Entity_ShoppingMall_Order_Goods goods : datalistUnGet) {
                goods_id = goods_id + "," + goods.getGoods_id();
            }

            goods_id = goods_id.substring(1);

            // The picker keeps at most one subject chosen, so this loop copies that one id; if
            // none is chosen, subjectId keeps its earlier value.
            for (TkSubjectBean subject : subjectDatalist) {
                if (subject.isChose()) {
                    subjectId = subject.getId();
                }
            }

            // subjectId starts as "", so the claim is blocked until a subject chip has been
            // tapped.
            if (TextUtils.isEmpty(subjectId)) {
                Utils.showtoast(context, "请选择专业");
                return;
            }

            // The dialog is told the delivery type, and only the mailing case passes the current
            // address for display.
            Dialog_Confirm_Get_Book_Info d = new Dialog_Confirm_Get_Book_Info(context, type);
            if (type == 1) {
                d.setData(addressBean);
            }
            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalGoods_id = goods_id;
            d.setOnAlertListener(new Dialog_Confirm_Get_Book_Info.AlertListener() {
                @Override
                public void ok() {
                    getBook(finalGoods_id);
                }

                @Override
                public void cancel() {

                }
            });
            d.dialog();
        });

        mBinding.tvFeedback.setOnClickListener(v -> {
            startActivity(new Intent(context, ActivityFeedBack.class));
        });

    }

    /**
     * Set once in initData and sent with the claim as a string, for example "1".
     */
    private int type;//1邮寄给我，其他为自取

    @Override
    protected void initData() {
        // Defaults to 1 (mailing) when the caller supplies no type.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            titleName.setText("邮寄给我");
        } else {
            titleName.setText("自取");
        }

        // The "content" extra must be a JSON array of goods; the parsed list replaces the empty
        // list the field started with.
        datalistUnGet = new Gson().fromJson(getIntent().getStringExtra("content"), new TypeToken<List<Entity_ShoppingMall_Order_Goods>>() {
        }.getType());

        // Runs after the parse because the title and list setup both read datalistUnGet.
        initAddress();
        initUnGetTitle();
        initUnGetList();
        initSubject();
    }

    /**
     * For mailing, the pickup panel is hidden and the saved addresses are fetched; otherwise no
     * address is loaded and address_id stays "".
     */
    private void initAddress() {
        if (type == 1) {
            mBinding.lySelfFetch.setVisibility(View.GONE);
            getAddressList();
        } else {
            mBinding.lySelfFetch.setVisibility(View.VISIBLE);
        }
    }

    Entity_ShoppingMall_AddressList.DataBean.ListsBean addressBean;

    /**
     * Passes the strings "1" and "20" with the request. On success the first returned address
     * becomes the default; on error the add-address panel is shown instead.
     */
    private void getAddressList() {
        shopingMallModel.getAddressList(new IBaseModel.OnLoaderListener<List<Entity_ShoppingMall_AddressList.DataBean.ListsBean>>() {
            @Override
            public void onComplete(List<Entity_ShoppingMall_AddressList.DataBean.ListsBean> data) {
                mBinding.lyChangeAddress.setVisibility(View.VISIBLE);
                mBinding.lyAddAddress.setVisibility(View.GONE);
                addressBean = data.get(0);
                // Kept in sync with addressBean because getBook sends address_id, while the dialog
                // reads addressBean.
                address_id = addressBean.getId();
                Entity_ShoppingMall_AddressList.DataBean.ListsBean first = data.get(0);
                mBinding.tvAddress.setText(first.getProvince() + first.getCity() + first.getDistrict() + first.getAddress());
                mBinding.tvUserinfo.setText(first.getName() + " " + first.getTel());
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.lyChangeAddress.setVisibility(View.GONE);
                mBinding.lyAddAddress.setVisibility(View.VISIBLE);
            }
        }, "1", "20");
    }

    /**
     * datalistUnGet holds every pending book; datalistUnGetShow is the list the adapter renders,
     * either a preview or everything.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalistUnGet = new ArrayList<>();
    private List<Entity_ShoppingMall_Order_Goods> datalistUnGetShow = new ArrayList<>();
    private Adapter_ShoppingMall_Order_Goods_Info adapterUnGet;

    private void initUnGetTitle() {
        // The count is the size of the full list, not of the shown preview.
        mBinding.tvGetBookText.setText("您当前存在待领取书籍（共" + datalistUnGet.size() + "本）");
    }

    private void initUnGetList() {
        // Shows at most three books at first; with 5 books, 3 are shown and the expand button is
        // visible, and with 3 books all are shown and it is hidden.
        mBinding.tvLookAllGoods.setVisibility(datalistUnGet.size() > 3 ? View.VISIBLE : View.GONE);
        if (datalistUnGet.size() > 3) {
            datalistUnGetShow.addAll(datalistUnGet.subList(0, 3));
        } else {
            datalistUnGetShow.addAll(datalistUnGet);
        }


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcGetBook.setLayoutManager(manager);

        // Avoids stacking a second spacing decoration if this setup ever runs again on the same
        // view.
        if (mBinding.rcGetBook.getItemDecorationCount() == 0)
            mBinding.rcGetBook.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        // The adapter keeps a reference to datalistUnGetShow, which is why the expand handler can
        // refill that list and call notifyDataSetChanged.
        adapterUnGet = new Adapter_ShoppingMall_Order_Goods_Info(Activity_Get_Book_Mode.this, datalistUnGetShow, "");
        mBinding.rcGetBook.setAdapter(adapterUnGet);
    }

    private BaseRecylerViewAdapter<TkSubjectBean, BaseRecylerViewHolder> adapterSubject;
    private List<TkSubjectBean> subjectDatalist = new ArrayList<>();

    private void initSubject() {
        // Cleared first so repeated setup does not duplicate options; each id here is what ends up
        // in subjectId and the claim request.
        subjectDatalist.clear();
        subjectDatalist.add(new TkSubjectBean("2", "助理"));
        subjectDatalist.add(new TkSubjectBean("1", "执业"));
        subjectDatalist.add(new TkSubjectBean("3", "主治"));

        // Three columns fit the three subject options on one row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mBinding.rcSubject.setLayoutManager(manager);

        adapterSubject = new BaseRecylerViewAdapter<TkSubjectBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {

                ItemShoppingmallSubjectBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_subject, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemShoppingmallSubjectBinding binding = DataBindingUtil
                        .getBinding(holder.itemView);

                binding.textview.setText(subjectDatalist.get(position).getName());
                changeStatus(subjectDatalist.get(position).isChose(), binding.textview);
                // Marks only the tapped item as chosen and clears the rest, then a full refresh
                // reruns changeStatus so just one chip shows the selected style.
                binding.textview.setOnClickListener(v -> {
                    for (int index = 0; index < subjectDatalist.size(); index++) {
                        if (index == position) {
                            subjectDatalist.get(index).setChose(true);
                        } else {
                            subjectDatalist.get(index).setChose(false);
                        }
                    }
                    adapterSubject.notifyDataSetChanged();
                });
            }

            // A chosen chip gets the blue style with white text, and any other chip a grey style
            // with grey text.
            private void changeStatus(boolean isC, TextView
                    textView) {
                if (isC) {
                    textView.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(15)));
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    textView.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D6D6D6"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
                    textView.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        adapterSubject.setDatas(subjectDatalist);
        mBinding.rcSubject.setAdapter(adapterSubject);
    }

    /**
     * Empty until a subject is chosen and the claim button is pressed; the check before the dialog
     * relies on this.
     */
    private String subjectId = "";

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the goods ids, the type as a string, the subject id, address_id and the trimmed
     * remark. Success sets RESULT_OK so the caller can react, then finishes; an error only shows
     * the message, leaving the screen open for another try.
     */
    final void getBook(String goodsId) {

        shopingMallModel.getBook(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject obj) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, goodsId, type + "", subjectId, address_id, mBinding.etBak.getText().toString().trim());
    }

    /**
     * "" means no address is selected; the self-pickup flow and a cleared selection both send it
     * as is.
     */
    private String address_id = "";

    /**
     * Only RESULT_OK is acted on, so backing out of either address screen leaves the current
     * address unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 33) {
                getAddressList();
            } else if (requestCode == 44) {
                // A non-empty returned id adopts the picked address; anything else clears the
                // selection and shows the add-address panel.
                if (!Utils.isEmpty(data.getStringExtra("address_id") + "")) {//非空状态
                    address_id = data.getStringExtra("address_id");
                    // The full address is parsed from the "address" extra so the confirmation
                    // dialog can display it, while the text views use the separate name and phone
                    // extras.
                    addressBean = new Gson().fromJson(data.getStringExtra("address"), Entity_ShoppingMall_AddressList.DataBean.ListsBean.class);
                    mBinding.tvAddress.setText(data.getStringExtra("address_name"));
                    mBinding.tvUserinfo.setText(data.getStringExtra("user_name") + " " + data.getStringExtra("user_phone"));
                } else {
                    // Resets both the UI and the address fields together, so the next claim sends
                    // an empty address_id.
                    mBinding.lyAddAddress.setVisibility(View.VISIBLE);
                    mBinding.lyChangeAddress.setVisibility(View.GONE);
                    address_id = "";
                    addressBean = null;
                    mBinding.tvAddress.setText("");
                    mBinding.tvUserinfo.setText("");
                }
            }
        }
    }

}
