/*
 * Builds a share-ranking panel from an EntityLiveRoomShareBank and adds it to a given ViewGroup as
 * soon as it is constructed. The constructor stores its arguments and runs initView, which
 * inflates the layout, wires the header buttons, fills a three-slot podium row and a list of the
 * remaining entries, then attaches the panel's root. The podium and the list split one data list:
 * indexes 0 to 2 go to the podium, padded with placeholders when short, and index 3 onward goes to
 * the vertical list. Tapping share fetches share info through XqLiveModel, caches it in
 * entityShare, and later taps reuse that cache to open the share dialog.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeSharebankBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveroomSharebankOtherBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveroomSharebankTopBinding;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;

import java.util.ArrayList;
import java.util.List;

public class ShareBankView {
    private ViewGroup rootView;
    private Context mContext;
    /**
     * Pixel height given to the back area above the panel content; tapping that area closes the
     * panel.
     */
    private int topHeight;
    private EntityLiveRoomShareBank data;
    private ItemXqliveLivehomeSharebankBinding mBinding;
    private String id;
    /**
     * Selects the kind string and the id arrangement sent by getLiveRoomShareBank.
     */
    private int type;
    private String courseid;

    /**
     * All work, including adding the view to liveroom, happens inside this call. showShareDialog
     * casts the context to Activity, so sharing needs an Activity context here.
     */
    public ShareBankView(Context context,
                         ViewGroup liveroom,
                         int height,
                         EntityLiveRoomShareBank item,
                         String classid,
                         int i,
                         String cid) {
        this.rootView = liveroom;
        this.mContext = context;
        this.topHeight = height;
        this.data = item;
        this.id = classid;
        this.type = i;
        this.courseid = cid;
        initView();
    }

    private void initView() {
        // The parent is null, so the inflated root is not attached yet; addView attaches it to
        // rootView last.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_livehome_sharebank, null, false);
        mBinding.back.getLayoutParams().height = topHeight;
        mBinding.back.setOnClickListener(v -> rootView.removeView(mBinding.getRoot()));
        mBinding.content.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F2FCFF"), 0, Color.parseColor("#F2FCFF"),
                Utils.dp2px(15f), Utils.dp2px(15f), 0, 0));
        // Each step fills bindings on the same inflated layout, and only addView makes the result
        // visible, so it must run after the others.
        initTop();
        initCenter();
        initRecyclerView();
        addView();
    }


    private void initTop() {
        mBinding.tvGift.setOnClickListener(v -> {
            // The gift dialog receives the data's own entry as returned by getOwn.
            DialogShareGift dialog = new DialogShareGift(mContext,data.getOwn());
            dialog.dialog();
        });

        mBinding.tvShare.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(5f)));
        mBinding.tvShare.setOnClickListener(v -> {
            // entityShare stays null until a request succeeds, so a tap after a failed request
            // sends a new request instead of opening an empty dialog.
            if (entityShare == null) {
                getLiveRoomShareBank();
            } else {
                showShareDialog();
            }
        });
        mBinding.lyClose.setOnClickListener(v -> {
            rootView.removeView(mBinding.getRoot());
        });


    }

    /**
     * Reads entityShare without a null check, so callers reach it only after the cache is set.
     */
    private void showShareDialog() {
        Dialog_FenXiang dialogFenXiang = new Dialog_FenXiang(mContext,
                entityShare.getTitle(),
                entityShare.getDesc(),
                entityShare.getImgUrl(),
                entityShare.getLink(),
                (Activity) mContext,
                "0",
                entityShare.getPass(), "", "",
                this.shareListener);
        dialogFenXiang.dialog();
    }

    /**
     * Share info from the last successful request; once set, no further requests are made.
     */
    private Entity_FenXiang.DataBean entityShare;

    /**
     * This works on copies of the id and courseid fields, so a retry sends the same values. Type 1
     * sets courseid to id. Types 2 and 3 exchange the two. The request then sends id, the type
     * string and courseid.
     */
    public void getLiveRoomShareBank() {
        // For any type other than 1, 2 or 3 the kind string stays empty and both ids are sent as
        // stored.
        String c = "";
        String id = this.id, courseid = this.courseid;
        switch (type) {
            case 1:
                c = "course";
                courseid = id;
                break;
            // For example, with id "A" and courseid "B", type 2 sends id "B", kind "spec" and
            // courseid "A".
            case 2: {
                c = "spec";
                String s = courseid;
                courseid = id;
                id = s;
                break;
            }
            case 3: {
                c = "class";
                String s = courseid;
                courseid = id;
                id = s;
                break;
            }
            default:
                break;
        }

        XqLiveModel liveModel = new XqLiveModel();
        liveModel.getShareInfo(new IBaseModel.OnLoaderListener<Entity_FenXiang.DataBean>() {
            @Override
            public void onComplete(Entity_FenXiang.DataBean entity) {
                // The result is cached before the dialog opens, so later taps skip the network
                // request.
                entityShare = entity;
                showShareDialog();
            }

            @Override
            public void onError(String errorCode, String message) {
                // The cache is left null here, so the next share tap retries the request.
                Utils.showtoast(message);
            }

        }, id, c, courseid);

    }

    /**
     * Start and result callbacks do nothing; only a failed or cancelled share shows a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast appends the throwable's message to the failure text.
            Toast.makeText(mContext, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Adapter for the three podium slots built in initCenter.
     */
    private BaseRecylerViewAdapter<EntityLiveRoomShareBank.ListBean, BaseRecylerViewHolder> adapterTop3;

    private void initCenter() {
        // Collects at most the first three entries; the loop walks the whole list but adds only
        // indexes below 3.
        List<EntityLiveRoomShareBank.ListBean> list = new ArrayList<>();
        if (data.getData() != null && data.getData().size() > 0) {
            for (int i = 0; i < data.getData().size(); i++) {
                if (i < 3) {
                    list.add(data.getData().get(i));
                }
            }
        }

        // Pads the podium to exactly three entries. For example, one real entry gets two
        // placeholders with id "-1" and an open count of 0.
        if (list.size() < 3) {
            int num = 3 - list.size();
            for (int i = 0; i < num; i++) {
                EntityLiveRoomShareBank.ListBean ben = new EntityLiveRoomShareBank.ListBean();
                ben.setId("-1");
                ben.setName("虚位以待");
                ben.setOpen_num(0);
                list.add(ben);
            }
        }

        // After padding the list always has three items, so index 1 exists. Swapping slots 0 and 1
        // gives the order second, first, third, so the top entry sits in the middle.
        EntityLiveRoomShareBank.ListBean bean = list.get(1);
        list.set(1, list.get(0));
        list.set(0, bean);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcTop.setLayoutManager(manager);
        // The decoration is added only when none is present, so the spacing is not added twice if
        // this ever runs again on the same view.
        if (mBinding.rcTop.getItemDecorationCount() == 0) {
            mBinding.rcTop.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(5f)));
        }

        adapterTop3 = new BaseRecylerViewAdapter<EntityLiveRoomShareBank.ListBean, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                // 绑定xml数据
                final ItemXqliveroomSharebankTopBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqliveroom_sharebank_top, parent, false);
                return new BaseRecylerViewHolder(mBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int
                    position) {
                ItemXqliveroomSharebankTopBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                // Reads from the captured local list, the same one handed to setDatas.
                EntityLiveRoomShareBank.ListBean bean = list.get(position);
                // Position 0 holds the second-ranked entry after the swap, so it gets the rank-two
                // images; position 1 gets rank one and position 2 rank three. The two spacers vary
                // the height of the side slots.
                if (position == 0) {
                    mBinding.ivTopBg.setImageResource(R.drawable.icon_liveroom_sharebank_bg_top2);
                    mBinding.ivTop.setImageResource(R.drawable.icon_liveroom_sharebank_top2);
                    mBinding.space.setVisibility(View.VISIBLE);
                    mBinding.space20.setVisibility(View.GONE);
                } else if (position == 1) {
                    mBinding.ivTopBg.setImageResource(R.drawable.icon_liveroom_sharebank_bg_top1);
                    mBinding.ivTop.setImageResource(R.drawable.icon_liveroom_sharebank_top1);
                    mBinding.space.setVisibility(View.GONE);
                    mBinding.space20.setVisibility(View.GONE);
                } else if (position == 2) {
                    mBinding.ivTopBg.setImageResource(R.drawable.icon_liveroom_sharebank_bg_top3);
                    mBinding.ivTop.setImageResource(R.drawable.icon_liveroom_sharebank_top3);
                    mBinding.space.setVisibility(View.GONE);
                    mBinding.space20.setVisibility(View.VISIBLE);
                }

                // Placeholders are recognised only by the id "-1". getId is called on every entry,
                // so each real entry needs a non-null id.
                if (bean.getId().equals("-1")) {
                    mBinding.ivTopAvatar.setImageResource(R.drawable.img_userheader_moren);
                    mBinding.space2.setVisibility(View.VISIBLE);
                    mBinding.tvTopNum.setVisibility(View.GONE);
                    mBinding.tvTopName.setTextColor(Color.parseColor("#999999"));
                } else {
                    // A real entry with no avatar URL falls back to the default header image
                    // instead of calling ImageLoader.
                    if (TextUtils.isEmpty(bean.getAvatar())) {
                        mBinding.ivTopAvatar.setImageResource(R.drawable.img_userheader_moren);
                    } else {
                        ImageLoader.getInstance().displayImage(bean.getAvatar(),
                                mBinding.ivTopAvatar, BaseApplication.OPTIONS_CIRCLE);
                    }
                    mBinding.space2.setVisibility(View.GONE);
                    mBinding.tvTopNum.setVisibility(View.VISIBLE);
                    mBinding.tvTopName.setTextColor(Color.parseColor("#333333"));
                }

                // The nickname is shown when it is non-empty; otherwise the name is shown, which
                // for placeholders is the fixed placeholder text.
                mBinding.tvTopName.setText(!TextUtils.isEmpty(bean.getNickname()) ? bean.getNickname() : bean.getName());
                // Placeholders hide this count view, so their zero count is set but not shown.
                mBinding.tvTopNum.setText("已邀请" + bean.getOpen_num() + "人");
            }
        };
        adapterTop3.setDatas(list);
        mBinding.rcTop.setAdapter(adapterTop3);
    }

    private void initRecyclerView() {
        List<EntityLiveRoomShareBank.ListBean> list = new ArrayList<>();
        // Only entries after the first three reach this list; with three or fewer entries it stays
        // empty.
        if (data.getData() != null && data.getData().size() > 3) {
            for (int i = 3; i < data.getData().size(); i++) {
                list.add(data.getData().get(i));
            }
        }
        mBinding.lyBottomBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"),
                Utils.dp2px(10f)));
        // With no extra entries the empty-state text replaces the list, and no adapter or layout
        // manager is set.
        if (list.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerview.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.recyclerview.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerview.setLayoutManager(manager);
            if (mBinding.recyclerview.getItemDecorationCount() == 0) {
                mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(15f)));
            }

            // Stored in the adapter field, but each bind reads from the local list captured here.
            adapter = new BaseRecylerViewAdapter<EntityLiveRoomShareBank.ListBean, BaseRecylerViewHolder>() {

                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    // 绑定xml数据
                    final ItemXqliveroomSharebankOtherBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_xqliveroom_sharebank_other, parent, false);
                    return new BaseRecylerViewHolder(mBinding.getRoot());
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ItemXqliveroomSharebankOtherBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                    EntityLiveRoomShareBank.ListBean bean = list.get(position);
                    if (!TextUtils.isEmpty(bean.getAvatar())) {
                        ImageLoader.getInstance().displayImage(bean.getAvatar(), mBinding.ivAvatar, BaseApplication.OPTIONS_CIRCLE);
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://2131166226", mBinding.ivAvatar, BaseApplication.OPTIONS_CIRCLE);
                    }
                    // Same fallback as the podium: the nickname is shown unless it is empty,
                    // otherwise the name.
                    mBinding.tvName.setText(TextUtils.isEmpty(bean.getNickname()) ? bean.getName() : bean.getNickname());
                    mBinding.tvNum.setText("已邀请" + bean.getOpen_num() + "人");
                    // The list starts at the fourth entry overall, so the shown rank is position
                    // plus 4; position 0 shows "4".
                    mBinding.tvSort.setText((position + 4) + "");
                }
            };
            adapter.setDatas(list);
            mBinding.recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Adapter for entries from index 3 on; it stays null when initRecyclerView shows the empty
     * state.
     */
    private BaseRecylerViewAdapter<EntityLiveRoomShareBank.ListBean, BaseRecylerViewHolder> adapter;

    private void addView() {
        // A View can have only one parent, so any current parent is detached before adding. Since
        // the root was inflated with a null parent, this normally finds none.
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

}
