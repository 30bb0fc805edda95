/*
 * Builds a document-list panel and adds it to the given root view as soon as it is constructed.
 * The panel leaves a tappable strip of topHeight at the top, fills the rest of the screen with a
 * white sheet rounded at the top, and lists each document's name and update time. Tapping a
 * document opens the in-app web page on a fixed viewer address carrying the document's URL.
 * Tapping the strip or the close button removes the panel from the root.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.BaseApp;
import com.learn.base.loadsir.EmptyCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeDocBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveroomDocBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomDoc;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DocView {
    private ViewGroup rootView;
    private Context mContext;
    private ItemXqliveLivehomeDocBinding mBinding;
    private LoadService mLoadService;
    /**
     * Height of the upper strip; the sheet gets the screen height minus this, e.g. 2340 - 600 =
     * 1740 px.
     */
    private int topHeight;
    /**
     * Used both for the empty check and, in the adapter's bind, to read each row, so positions
     * index this same list.
     */
    private List<EntityLiveRoomDoc> datalist;
    private BaseRecylerViewAdapter<EntityLiveRoomDoc, BaseRecylerViewHolder> adapter;

    public DocView(Context context, ViewGroup rootView, int topHeight, List<EntityLiveRoomDoc> datalist) {
        this.rootView = rootView;
        mContext = context;
        this.topHeight = topHeight;
        this.datalist = datalist;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext),
                R.layout.item_xqlive_livehome_doc, null, false);
        // LoadSir wraps the recycler view so it can be swapped for the empty page.
        mLoadService = LoadSir.getDefault().register(mBinding.recyclerview, null);
        mBinding.tvTitle.setText("资料列表");
        mBinding.lyClose.setOnClickListener(view -> {
            rootView.removeView(mBinding.getRoot());
        });
        mBinding.back.getLayoutParams().height = topHeight;
        mBinding.content.getLayoutParams().height = Utils.getScreenHeight(mContext) - topHeight;
        mBinding.back.setOnClickListener(view -> {
            rootView.removeView(mBinding.getRoot());
        });
        // A null or empty list shows the empty page instead of the list.
        if (datalist != null && datalist.size() > 0) {
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mBinding.content.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0,
                Color.parseColor("#FFFFFF"), Utils.dp2px(15), Utils.dp2px(15), 0, 0));
        initRecyclerView();
        addView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // Adds the 15 dp spacing only when no decoration is present, so it is never doubled.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(15)));
        }
        adapter = new BaseRecylerViewAdapter<EntityLiveRoomDoc, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveroomDocBinding dataBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.item_xqliveroom_doc, parent, false);
                return new BaseRecylerViewHolder(dataBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                ItemXqliveroomDocBinding binding = DataBindingUtil.getBinding(holder.itemView);
                EntityLiveRoomDoc entityLiveRoomDoc = datalist.get(position);
                binding.tvName.setText(entityLiveRoomDoc.getName());
                binding.tvTime.setText("更新时间：" + entityLiveRoomDoc.getAddtime());
                binding.root.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, Activity_Web.class);
                    String url = UrlTools.BASE_URL_PIC + entityLiveRoomDoc.getImg_url();//要编码的字符串
                    // The whole document address is percent-encoded so its colon, slashes and any
                    // query characters stay inside the viewer's file parameter; UTF-8 is always
                    // supported, so the catch does not run in practice.
                    try {
                        url = URLEncoder.encode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("url", "https://viewer.example/hybrid/html/web/viewer.html?file=" + url);
                    mContext.startActivity(intent);
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void addView() {
        // A view that has a parent cannot be added again, so the root is detached first.
        ViewParent parent = mBinding.getRoot().getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }
}
