/*
 * Lets the user file an after-sale request for an order passed in as JSON, in one of two modes
 * picked by the two tabs: a refund/return with a reason and up to three photos, or a change of
 * delivery details with a chosen subject. initData parses the order and builds the goods, mode,
 * image, address and subject sections in order, since the later sections read the parsed order.
 * The image grid and its adapter share datalistImage, where a placeholder entry marks the add
 * tile. Submitting validates the active mode, optionally uploads photos first, then calls the mall
 * model and finishes with RESULT_OK.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.learn.base.listener.AsynListener;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Order_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.databinding.ActivityApplyAftersaleBinding;
import com.dorlalio.kfpt.databinding.ItemFeedbackImageBinding;
import com.dorlalio.kfpt.databinding.ItemShoppingmallSubjectBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.http.model.UploadModel;
import com.dorlalio.kfpt.huokebao.bean.TkSubjectBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base class for the shared view, intent, dialog and context fields, and for calling
 * setConvertView before findViewById so that mBinding exists when the views are styled.
 */
public class Activity_Apply_AfterSale extends BaseActivity {

    private ActivityApplyAftersaleBinding mBinding;
    /**
     * Backs the goods list adapter; it holds at most the first three goods until the user asks to
     * see them all.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalist_goods = new ArrayList<>();
    private EntityShoppingMallOrderInfo orderInfo;
    private Adapter_ShoppingMall_Order_Goods_Info adapterGoods;
    /**
     * Selects which section is shown and which request the submit button sends; it starts in
     * refund mode.
     */
    private boolean isRefund = true;///true=退款退货；false=更改收货信息
    /**
     * Selected local image paths plus, while fewer than imgMaxCount are chosen, one trailing
     * "addImage" entry that draws the add tile.
     */
    List<String> datalistImage = new ArrayList<>();
    private BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapterImage;
    private int imgMaxCount = 3;//最大的选图数量
    /**
     * How many more images the picker may return; kept in step with datalistImage by addImageData
     * and the delete confirmation.
     */
    private int canSelectCount = imgMaxCount;
    private BaseRecylerViewAdapter<TkSubjectBean, BaseRecylerViewHolder> adapterSubject;//专业选择适配器
    private List<TkSubjectBean> subjectDatalist = new ArrayList<>();//专业选择数据集合
    /**
     * Starts as the order's own address id and is replaced by the one returned from the address
     * list screen.
     */
    private String addressId = "";
    private UploadModel uploadModel = new UploadModel();
    private ShopingMallModel shopingMallModel = new ShopingMallModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_aftersale);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        titleName.setText("申请售后");
        mBinding.lyGoodsinfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyCannotChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvJumpChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
        mBinding.etReason.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), UnitConvert.dp2px(5)));
        mBinding.tvSubmit.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(20)));
    }

    @Override
    protected void setListener() {
        // The tab listeners only react when the mode actually changes, so tapping the active tab
        // does not redraw the section.
        imgBack.setOnClickListener(view -> finish());
        mBinding.tvLookAllGoods.setOnClickListener(view -> {
            // Replaces the truncated first three goods with the full list and hides the button, so
            // it can be used only once.
            datalist_goods.clear();
            datalist_goods.addAll(orderInfo.getGoods());
            adapterGoods.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });
        mBinding.tvReturnSales.setOnClickListener(view -> {
            if (!isRefund) {
                isRefund = true;
                changeApplyStatus(isRefund);
            }
        });
        mBinding.tvChangeAddress.setOnClickListener(view -> {
            if (isRefund) {
                isRefund = false;
                changeApplyStatus(isRefund);
            }
        });
        mBinding.tvJumpChangeAddress.setOnClickListener(view -> {
            // Utils.isNotFastClick guards against a double tap opening the address list twice;
            // request code 44 is the one onActivityResult checks.
            if (Utils.isNotFastClick()) {
                intent = new Intent(this, Activity_ShoppingMall_Adress_List.class);
                startActivityForResult(intent, 44);
            }
        });
        mBinding.tvSubmit.setOnClickListener(view -> {
            if (isRefund) {
                submitAfterSales();
            } else {
                submitChangeAddress();
            }
        });
    }

    /**
     * Takes the id of the chosen subject (the adapter allows only one at a time) and refuses to
     * submit if none is chosen; the loading dialog is stored in the shared dialog field so
     * changeAddress's callbacks can dismiss it.
     */
    private void submitChangeAddress() {
        String strSubject = "";
        for (TkSubjectBean temp : subjectDatalist) {
            if (temp.isChose()) {
                strSubject = temp.getId();
            }
        }
        if (TextUtils.isEmpty(strSubject)) {
            Utils.showtoast(context, "请选择专业");
            return;
        }
        dialog = Dialog_Factory.loadDialogBlack(context, "提交中..");
        changeAddress(strSubject);
    }

    /**
     * Requires a non-empty trimmed reason, then strips the placeholder from the image list; with
     * no photos the request goes out with a null image array, otherwise the photos are uploaded
     * first and the returned array is passed on.
     */
    private void submitAfterSales() {
        String strReson = mBinding.etReason.getText().toString().trim();
        if (TextUtils.isEmpty(strReson)) {
            Utils.showtoast(context, "请输入售后原因");
            return;
        }
        List<String> listImage = new ArrayList<>();
        for (String path : datalistImage) {
            if (!path.equals("addImage")) {
                listImage.add(path);
            }
        }
        // The dialog is shown before either branch so both paths share one dismissal point in the
        // callbacks.
        dialog = Dialog_Factory.loadDialogBlack(context, "提交中..");
        if (listImage.isEmpty()) {
            submitApplyAfterSales(strReson, null);
        } else {
            uploadImg(listImage, new AsynListener<String[]>() {
                @Override
                public void onData(String[] objs) {
                    submitApplyAfterSales(strReson, objs);
                }
            });
        }
    }

    @Override
    protected void initData() {
        titleName.setText("申请售后");
        // Everything below reads orderInfo, so the JSON extra "orderInfo" has to be parsed first.
        orderInfo = new Gson().fromJson(getIntent().getStringExtra("orderInfo"), EntityShoppingMallOrderInfo.class);
        addressId = orderInfo.getAddress_id();
        initGoods();
        initContent();
        // initImageData runs before the adapter exists; handleImageData skips the notify while
        // adapterImage is null, and the adapter is then built over the already prepared list.
        initImageData();
        initImageRecyclerView();
        initAddress();
        initSubject();
    }

    /**
     * Builds the three fixed subject options and pre-selects the one whose id equals the order's
     * subject; if none match, nothing is selected and submitChangeAddress will ask the user to
     * choose.
     */
    private void initSubject() {
        subjectDatalist.clear();
        subjectDatalist.add(new TkSubjectBean("2", "助理"));
        subjectDatalist.add(new TkSubjectBean("1", "执业"));
        subjectDatalist.add(new TkSubjectBean("3", "主治"));
        for (TkSubjectBean temp : subjectDatalist) {
            if (temp.getId().equals(orderInfo.getSubject())) {
                temp.setChose(true);
            }
        }
        // Three columns so the three options sit on one row.
        mBinding.rcSubject.setLayoutManager(new GridLayoutManager(context, 3));
        adapterSubject = new BaseRecylerViewAdapter<TkSubjectBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemShoppingmallSubjectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_subject, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemShoppingmallSubjectBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.textview.setText(subjectDatalist.get(position).getName());
                changeStatus(subjectDatalist.get(position).isChose(), binding.textview);
                binding.textview.setOnClickListener(view -> {
                    // Makes the selection exclusive: the tapped item is marked chosen and every
                    // other one cleared, then the whole list is redrawn to restyle all buttons.
                    for (int i = 0; i < subjectDatalist.size(); i++) {
                        if (i == position) {
                            subjectDatalist.get(i).setChose(true);
                        } else {
                            subjectDatalist.get(i).setChose(false);
                        }
                    }
                    adapterSubject.notifyDataSetChanged();
                });
            }

            // Chosen items get a filled background with white text; others get a thin bordered
            // background with grey text, matching the mode tabs.
            private void changeStatus(boolean chose, TextView textView) {
                if (chose) {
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

    @Override
    public void onClick(View v) {

    }

    /**
     * An is_get value of 1 shows the stored postal address and contact and offers to edit it; any
     * other value shows the pick-up text, hides the contact line and offers to switch to mailing.
     */
    private void initAddress() {
        if (orderInfo.getIs_get() == 1) {
            mBinding.tvAddress.setText(orderInfo.getProvince() + orderInfo.getCity() + orderInfo.getDistrict() + orderInfo.getAddress());
            mBinding.tvUserinfo.setText(orderInfo.getUser_name() + " " + orderInfo.getUser_tel());
            mBinding.tvUserinfo.setVisibility(View.VISIBLE);
            mBinding.tvJumpChangeAddress.setText("修改收货地址");
        } else {
            mBinding.tvAddress.setText("到校区自取");
            mBinding.tvUserinfo.setVisibility(View.GONE);
            mBinding.tvJumpChangeAddress.setText("更改为邮寄");
        }
    }

    private void initGoods() {
        // With more than three goods only the first three are shown and the "look all" button
        // appears; for example five goods show indexes 0 to 2 until it is tapped.
        mBinding.tvLookAllGoods.setVisibility(orderInfo.getGoods().size() > 3 ? View.VISIBLE : View.GONE);
        if (orderInfo.getGoods().size() > 3) {
            datalist_goods.addAll(orderInfo.getGoods().subList(0, 3));
        } else {
            datalist_goods.addAll(orderInfo.getGoods());
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcGoods.setLayoutManager(manager);
        // Adds the spacing decoration only once, so running initGoods again would not stack extra
        // gaps.
        if (mBinding.rcGoods.getItemDecorationCount() == 0) {
            mBinding.rcGoods.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }

        // The adapter keeps datalist_goods itself, which is why the "look all" listener can refill
        // that same list and just notify.
        adapterGoods = new Adapter_ShoppingMall_Order_Goods_Info(this, datalist_goods, orderInfo.getSubject_name());
        mBinding.rcGoods.setAdapter(adapterGoods);
    }

    private void initContent() {
        changeApplyStatus(isRefund);
    }

    /**
     * Restyles both tabs so the active one is filled and the other outlined, then shows the
     * sections for the mode.
     */
    private void changeApplyStatus(boolean isRefund) {
        if (isRefund) {
            mBinding.tvReturnSales.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(15)));
            mBinding.tvReturnSales.setTextColor(Color.parseColor("#FFFFFF"));
            mBinding.tvChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D6D6D6"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
            mBinding.tvChangeAddress.setTextColor(Color.parseColor("#999999"));
        } else {
            mBinding.tvChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), UnitConvert.dp2px(15)));
            mBinding.tvChangeAddress.setTextColor(Color.parseColor("#FFFFFF"));
            mBinding.tvReturnSales.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D6D6D6"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
            mBinding.tvReturnSales.setTextColor(Color.parseColor("#999999"));
        }
        mBinding.lyRefund.setVisibility(isRefund ? View.VISIBLE : View.GONE);//退款&退货
        // In address mode the sections depend on the order: when is_get is 1 and status is not 20
        // the "cannot change" notice shows; when status is 20 the address block shows; the subject
        // picker needs both is_get 1 and status 20; refund mode shows only the refund section.
        mBinding.lyCannotChangeAddress.setVisibility(!isRefund && orderInfo.getIs_get() == 1 && orderInfo.getStatus() != 20 ? View.VISIBLE : View.GONE);
        mBinding.lyAddress.setVisibility(!isRefund && orderInfo.getStatus() == 20 ? View.VISIBLE : View.GONE);
        mBinding.lySubject.setVisibility(!isRefund && orderInfo.getIs_get() == 1 && orderInfo.getStatus() == 20 ? View.VISIBLE : View.GONE);
    }

    private void initImageRecyclerView() {
        // The column count equals imgMaxCount, so three images or two images plus the add tile
        // fill one row.
        mBinding.rcImage.setLayoutManager(new GridLayoutManager(context, imgMaxCount));
        adapterImage = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemFeedbackImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_image, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemFeedbackImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.ivDeleteImg.setImageResource(R.drawable.icon_shoppingmall_aftersale_delete_image);
                String path = datalistImage.get(position);
                if (!path.equals("addImage")) {
                    ImageLoader.getInstance().displayImage("file://" + path, binding.image);
                    binding.ivDeleteImg.setVisibility(View.VISIBLE);
                } else {
                    binding.image.setImageResource(R.drawable.icon_shoppingmall_aftersale_addimage);
                    binding.ivDeleteImg.setVisibility(View.GONE);
                }
                // The position is captured at bind time; this stays correct because every change
                // to the list notifies the whole adapter and rebinds all rows.
                binding.ivDeleteImg.setOnClickListener(view -> deleteImageData(position));
                binding.image.setOnClickListener(view -> {
                    if (path.equals("addImage")) {//添加图片
                        // Without read storage permission a notice dialog is shown first and the
                        // picker opens only after the user confirms it.
                        if (!PermissionX.isGranted(Activity_Apply_AfterSale.this.context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            final Dialog_GongGao dialog_gongGao = new Dialog_GongGao(Activity_Apply_AfterSale.this.context);
                            dialog_gongGao.dialog("选择图片需要获取读取图片权限", "提示");
                            dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                                @Override
                                public void ok() {
                                    choseImage();
                                }
                            });
                        } else {
                            choseImage();
                        }
                    } else {
                        // Tapping a real image opens the preview screen with every non-placeholder
                        // path, always starting at index 0 rather than the tapped one.
                        if (datalistImage.size() > 0) {
                            ArrayList<String> image_urls = new ArrayList<>();
                            for (String p : datalistImage) {
                                if (!p.equals("addImage")) {
                                    image_urls.add("file://" + p);
                                }
                            }
                            if (image_urls.size() > 0) {
                                Intent intent = new Intent(Activity_Apply_AfterSale.this.context, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", image_urls);
                                intent.putExtra("image_index", 0);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        adapterImage.setDatas(datalistImage);
        mBinding.rcImage.setAdapter(adapterImage);
    }

    final void choseImage() {
        // Limits the picker to canSelectCount, so the total never passes imgMaxCount; for example
        // with two images chosen only one more can be picked.
        ChoseMediaUtils.choseImageCanNotCrop(context, canSelectCount, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> paths) {
                // The returned paths are filtered by ChoseMediaUtils.checkChoseImage before use;
                // each path already in the list is skipped with a toast, and a skipped path does
                // not consume a selection slot.
                paths = ChoseMediaUtils.checkChoseImage(paths);
                for (String s : paths) {
                    if (checkImageData(s)) {
                        addImageData(s);
                    } else {
                        Utils.showtoast(context, "不能重复" + s);
                    }
                }
            }

            @Override
            public void onError(String err) {
                Utils.showtoast(context, err);
            }
        });
    }

    /**
     * Exact string match against the current list; the placeholder never matches a real file path.
     */
    private boolean checkImageData(String newPath) {
        boolean canAdd = true;
        for (String str : datalistImage) {
            if (str.equals(newPath)) {
                canAdd = false;
                break;
            }
        }
        return canAdd;
    }

    private void initImageData() {
        handleImageData(null, -1);
    }

    /**
     * Reduces the remaining picker allowance before inserting, mirroring the increment done on
     * delete.
     */
    private void addImageData(String newPath) {
        canSelectCount--;
        handleImageData(newPath, -1);
    }

    /**
     * 删除图片数据
     */
    final void deleteImageData(int index) {
        // Deletion happens only after the user confirms in the dialog; cancel leaves the list and
        // the count unchanged.
        Dialg_Common_Confirm.Entity_Dialog dialg = new Dialg_Common_Confirm.Entity_Dialog();
        dialg.setStr_title("删除图片");
        dialg.setStr_content("确定删除？");
        dialg.setStr_ok_btn("删除");
        dialg.setStr_cancel_btn("取消");
        Dialg_Common_Confirm dialog = new Dialg_Common_Confirm(context, dialg);
        dialog.dialog();
        dialog.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {
                // Frees one picker slot and removes the entry at the index captured when the row
                // was bound.
                canSelectCount++;
                handleImageData(null, index);
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Keeps the list in its layout: real paths first and, while fewer than imgMaxCount, the
     * placeholder last. Adding inserts before the placeholder; when the list already holds
     * imgMaxCount entries the placeholder is dropped instead, e.g. [a, b, addImage] plus c becomes
     * [a, b, c]. Deleting removes the entry and restores the placeholder if it is missing, e.g.
     * [a, b, c] minus index 1 becomes [a, c, addImage].
     */
    private void handleImageData(String newPath, int deleteindex) {
        // An empty list gets the placeholder first, which is how initImageData seeds the grid with
        // only the add tile.
        if (datalistImage.size() == 0) {
            datalistImage.add("addImage");
        }
        if (!TextUtils.isEmpty(newPath)) {
            if (datalistImage.size() == imgMaxCount) {
                datalistImage.remove(datalistImage.size() - 1);
                datalistImage.add(newPath);
            } else {
                datalistImage.add(datalistImage.size() - 1, newPath);
            }
        }
        if (deleteindex != -1) {
            datalistImage.remove(deleteindex);
            if (!datalistImage.get(datalistImage.size() - 1).equals("addImage")) {
                datalistImage.add("addImage");
            }
        }
        // Skipped during initData, when this runs before the adapter is built.
        if (adapterImage != null) {
            adapterImage.notifyDataSetChanged();
        }
    }

    //上传图片
    private void uploadImg(List<String> imgs, AsynListener asynListener) {
        // Swaps the submit dialog for an upload one held in the same field, so the later submit
        // callbacks dismiss this one; on upload failure the dialog is dismissed here and the
        // request is not sent.
        Dialog_Factory.dialogDismiss(context, dialog);
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
        uploadModel.uploadImg(new IBaseModel.OnLoaderListener<String[]>() {
            @Override
            public void onComplete(String[] strings) {
                if (null != asynListener) {
                    asynListener.onData(strings);
                }
            }

            @Override
            public void onError(String type, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, msg);
            }
        }, imgs);
    }

    //申请售后
    private void submitApplyAfterSales(String reason, String[] goods_images) {
        // Both callbacks dismiss the dialog; on success the result is set to OK,
        // NoticeManager.refershShoppingmallOrderList is called, and the screen closes. The literal
        // "1" is passed as given to submitApplyAfterSales.
        shopingMallModel.submitApplyAfterSales(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, "申请售后成功");
                setResult(Activity.RESULT_OK, new Intent());
                NoticeManager.refershShoppingmallOrderList(context);
                finish();
            }

            @Override
            public void onError(String type, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, msg);
            }
        }, orderInfo.getId(), "1", reason, goods_images);
    }

    //更改收货地址
    private void changeAddress(String subject) {
        // Sends the current is_get as a string, which may be 1 after the user switched a pick-up
        // order to mailing in onActivityResult, along with the latest addressId, the chosen
        // subject and the order id.
        shopingMallModel.changeAddress(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, "修改信息成功");
                setResult(Activity.RESULT_OK, new Intent());
                NoticeManager.refershShoppingmallOrderList(context);
                finish();
            }

            @Override
            public void onError(String type, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, msg);
            }
        }, orderInfo.getIs_get() + "", addressId, subject, orderInfo.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the address list launched with request code 44 returning RESULT_OK and an
        // address id.
        if (resultCode == RESULT_OK && requestCode == 44) {
            if (!Utils.isEmpty(data.getStringExtra("address_id") + "")) {
                // Keeps the new address id for changeAddress and shows the returned address and
                // contact details.
                addressId = data.getStringExtra("address_id");
                mBinding.tvAddress.setText(data.getStringExtra("address_name"));
                mBinding.tvUserinfo.setText(data.getStringExtra("user_name") + " " + data.getStringExtra("user_phone"));
                mBinding.tvUserinfo.setVisibility(View.VISIBLE);
                // A pick-up order that now has an address is switched to mailing locally, so the
                // button text and the submitted is_get follow the new choice; status is unchanged,
                // so the visible sections stay as they were.
                if (orderInfo.getIs_get() == 2) {//自取
                    orderInfo.setIs_get(1);
                    mBinding.tvJumpChangeAddress.setText("修改收货地址");
                }
            }
        }
    }
}
