/*
 * Builds a benefits panel from loosely typed items, split by type into a vertical table of gift
 * entries and a horizontal strip of the remaining items with thumbnails. The constructor converts
 * and sorts every item, then inflates the layout. Each section is filled only when it has items
 * and is hidden otherwise. Gift rows appear beneath a synthetic header row inserted at index 0, so
 * adapter position 0 is the header whenever that table is shown. addView attaches the panel to the
 * container given at construction.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityBookBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetEquityCourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetEnquity;

import java.util.ArrayList;
import java.util.List;

public class EquityView {

    private ViewGroup rootView;

    private ItemXqliveOfflineCourseDetEquityBinding mBinding;

    /**
     * Raw input items of unknown runtime type; datalistCourse receives the entries typed gift and
     * dataListBook receives every other entry.
     */
    private List<Object> dataBean;
    private List<EntityXqOfflineDetEnquity> datalistCourse = new ArrayList<>();
    private List<EntityXqOfflineDetEnquity> dataListBook = new ArrayList<>();

    private BaseRecylerViewAdapter<EntityXqOfflineDetEnquity, BaseRecylerViewHolder> adapterCourse;
    private BaseRecylerViewAdapter<EntityXqOfflineDetEnquity, BaseRecylerViewHolder> adapterBook;

    public EquityView(ViewGroup rootView, List<Object> dataBean) {
        this.dataBean = dataBean;
        for (Object obj : dataBean) {
            // Round-trips each item through JSON, so whatever object type came in is rebuilt as an
            // entity with typed fields.
            EntityXqOfflineDetEnquity det = new Gson().fromJson(new Gson().toJson(obj), EntityXqOfflineDetEnquity.class);
            // Only the exact string gift goes to the table; any other type value, including
            // different casing, goes to the strip.
            if (det.getType().equals("gift")) {
                datalistCourse.add(det);
            } else {
                dataListBook.add(det);
            }
        }
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the panel stays detached until addView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext),
                R.layout.item_xqlive_offline_course_det_equity, null, false);
        initContent();
    }

    /**
     * Removes the panel from any current parent first, because an Android view may have only one
     * parent; repeated calls therefore move it into rootView instead of throwing.
     */
    public void addView() {
        ViewGroup vp = (ViewGroup) mBinding.getRoot().getParent();
        if (vp != null) {
            vp.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        initCourseView();
        initBookView();
    }

    private void initCourseView() {
        // The table title and list are shown only for a non-empty gift list, and the header row is
        // added only in that case.
        if (datalistCourse.size() > 0) {
            mBinding.tvCourse.setVisibility(View.VISIBLE);
            mBinding.rcCourse.setVisibility(View.VISIBLE);
            // header row of the table
            EntityXqOfflineDetEnquity head = new EntityXqOfflineDetEnquity();
            // The header uses the same fields as a data row, so the adapter can bind it unchanged;
            // its gift list holds one entry, so its cell has no line break.
            head.setName("购买条件");
            head.setFloor_price("最低缴费金额");
            List<String> gift = new ArrayList<>();
            gift.add("附赠权益");
            head.setGift(gift);
            // Inserting at index 0 shifts every gift entry down by one, which is why
            // onBindMyViewHolder treats position 0 as the header.
            datalistCourse.add(0, head);
            LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            mBinding.rcCourse.setLayoutManager(manager);
            mBinding.rcCourse.setHasFixedSize(true);
            mBinding.rcCourse.setNestedScrollingEnabled(false);

            adapterCourse = new BaseRecylerViewAdapter<EntityXqOfflineDetEnquity, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemXqliveOfflineCourseDetEquityCourseBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_xqlive_offline_course_det_equity_course, parent, false);
                    return new BaseRecylerViewHolder(mBinding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemXqliveOfflineCourseDetEquityCourseBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                    EntityXqOfflineDetEnquity det = datalistCourse.get(position);
                    // The header row gets a tinted fill and a 0.5dp grey border on the whole row.
                    // Data rows clear that row background, because holders are recycled and one
                    // that showed the header may be reused for a data row. Each of a data row's
                    // three cells then gets its own bordered white background.
                    if (position == 0) {
                        mBinding.root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#BEBEBE"), Utils.dp2px(0.5f),
                                Color.parseColor("#22409EFF"), 0));
                    } else {
                        mBinding.root.setBackground(null);
                        Drawable cellBackground = ShapeUtils.getShapeDrawable(Color.parseColor("#BEBEBE"), Utils.dp2px(0.5f),
                                Color.parseColor("#FFFFFF"), 0);
                        mBinding.tvName.setBackground(cellBackground);
                        mBinding.tvPrice.setBackground(cellBackground);
                        mBinding.tvGift.setBackground(cellBackground);
                    }
                    mBinding.tvName.setText(det.getName());
                    mBinding.tvPrice.setText(det.getFloor_price());
                    // Joins the gift strings with newlines and no trailing break, so gifts A, B
                    // and C become three lines and a single gift is shown as it is; an empty list
                    // gives an empty string.
                    String gifts = "";
                    for (int i = 0; i < det.getGift().size(); i++) {
                        if (i != det.getGift().size() - 1) {
                            gifts += det.getGift().get(i) + "\n";
                        } else {
                            gifts += det.getGift().get(i);
                        }
                    }
                    mBinding.tvGift.setText(gifts);
                }
            };
            adapterCourse.setDatas(datalistCourse);
            mBinding.rcCourse.setAdapter(adapterCourse);

        } else {
            // GONE instead of INVISIBLE, so an empty gift section leaves no gap.
            mBinding.tvCourse.setVisibility(View.GONE);
            mBinding.rcCourse.setVisibility(View.GONE);
        }

    }

    private void initBookView() {
        // Hidden with GONE when empty, so the section takes no space; otherwise it is laid out
        // horizontally, with the 15dp gap decoration added only once.
        if (dataListBook.size() > 0) {
            mBinding.tvBook.setVisibility(View.VISIBLE);
            mBinding.rcBook.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            if (mBinding.rcBook.getItemDecorationCount() == 0) {
                mBinding.rcBook.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(15.0F)));
            }
            mBinding.rcBook.setLayoutManager(manager);
            mBinding.rcBook.setHasFixedSize(true);
            mBinding.rcBook.setNestedScrollingEnabled(false);

            adapterBook = new BaseRecylerViewAdapter<EntityXqOfflineDetEnquity, BaseRecylerViewHolder>() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    ItemXqliveOfflineCourseDetEquityBookBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_xqlive_offline_course_det_equity_book, parent, false);
                    return new BaseRecylerViewHolder(mBinding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemXqliveOfflineCourseDetEquityBookBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                    EntityXqOfflineDetEnquity det = dataListBook.get(position);
                    // The image address is BASE_URL_PIC joined to the item's thumb value.
                    ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + det.getThumb(), mBinding.ivThumb, BaseApplication.OPTIONS_NORMAL);
                    mBinding.tvName.setText(det.getName());
                }
            };
            adapterBook.setDatas(dataListBook);
            mBinding.rcBook.setAdapter(adapterBook);
        } else {
            mBinding.tvBook.setVisibility(View.GONE);
            mBinding.rcBook.setVisibility(View.GONE);
        }

    }
}
