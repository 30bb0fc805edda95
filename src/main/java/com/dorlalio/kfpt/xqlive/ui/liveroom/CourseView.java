/*
 * Shows a sheet of course items laid over a parent view, starting topHeight pixels from the top of
 * the screen. The constructor does all the work. It sizes the panel, picks the empty or content
 * state from the given list, binds the list to the adapter and adds the panel to rootView. Tapping
 * the close button or the area above the sheet removes the panel again. Tapping an item opens that
 * course through JumpManager.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.BaseApp;
import com.learn.base.loadsir.EmptyCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeDocBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveroomCourseBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomCourse;

import java.util.List;

public class CourseView {
    private ItemXqliveLivehomeDocBinding mBinding;
    private ViewGroup rootView;
    private Context mContext;
    /**
     * Height of the area above the sheet; the sheet gets the rest of the screen height.
     */
    private int topHeight;
    /**
     * Held by reference and read at bind time, so setDatas and onBindMyViewHolder use this same
     * list.
     */
    private List<EntityLiveRoomCourse> datalist;
    private BaseRecylerViewAdapter<EntityLiveRoomCourse, BaseRecylerViewHolder> adapter;
    private LoadService mLoadService;
    public CourseView(Context mContext, ViewGroup myView, int topHeight, List<EntityLiveRoomCourse> datalist) {
        this.rootView =myView;
        this.mContext = mContext;
        this.topHeight = topHeight;
        this.datalist=datalist;
        initView();
    }

    private void initView() {
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_livehome_doc,null,false);
        mBinding.tvTitle.setText("商品列表");
        mBinding.lyClose.setOnClickListener(view ->rootView.removeView(mBinding.getRoot()));

        // LoadSir wraps the RecyclerView so that an empty page can be shown in its place when
        // there are no items.
        mLoadService = LoadSir.getDefault().register(mBinding.recyclerview, null);
        // For example, with a 1920 px screen and a topHeight of 600, the back area is 600 px and
        // the sheet is 1320 px.
        mBinding.back.getLayoutParams().height = topHeight;
        mBinding.content.getLayoutParams().height = Utils.getScreenHeight(mContext) - topHeight;
        mBinding.back.setOnClickListener(view ->rootView.removeView(mBinding.getRoot()));
        // A null or empty list shows the empty callback; at least one item shows the list.
        if(datalist!=null&&datalist.size()>0){
            mLoadService.showSuccess();
        }else {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mBinding.content.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,Color.parseColor("#FFFFFF"),Utils.dp2px(15),Utils.dp2px(15),0,0));

        initRecyclerView();

        addView();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        // Adds the 15dp spacing only when no decoration exists, so the spacing cannot pile up if
        // the list is set up again.
        if(mBinding.recyclerview.getItemDecorationCount()==0){
            VecticalItemDecoration decoration = new VecticalItemDecoration(Utils.dp2px(15));
            mBinding.recyclerview.addItemDecoration(decoration);
        }

        adapter = new BaseRecylerViewAdapter<EntityLiveRoomCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, final int poasition) {
                ItemXqliveroomCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_xqliveroom_course, viewGroup, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int poasition) {
                ItemXqliveroomCourseBinding binding = DataBindingUtil.getBinding(holder.itemView);
                EntityLiveRoomCourse data = datalist.get(poasition);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getThumb(), binding.ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
                binding.tvName.setText(data.getName());
                binding.tvTeacher.setText("主讲人：" + data.getTname());
                // A zero price shows 免费, meaning free; any other price shows a yen sign before it.
                // The original price is shown struck through.
                binding.tvCurPrice.setText(NumberUtil.isZero(data.getPrice()) ? "免费" : "\u00a5" + data.getPrice());
                binding.tvPrice.setText("\u00a5" + data.getXprice());
                binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Opens the course using its stamp and id.
                binding.root.setOnClickListener(view -> {
                    new JumpManager().toAllCourseByStamp( data.getStamp(), data.getId(),mContext);
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.recyclerview.setAdapter(adapter);
    }
    /**
     * Detaches the view from any earlier parent before adding it, because a view can have only one
     * parent.
     */
    private void addView() {
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }
}
