/*
 * Shows one page of the guide flow hosted by Activity_Daohang; the page index comes from the
 * "flag" argument. initData reads the index and showUI picks the image named img_display_ plus
 * index + 1, and which controls are visible. Page 0 asks which exam the user is preparing for and
 * page 1 how they found the app, each as a two-column grid of four choices; page 2 shows only the
 * finish button. Tapping a choice makes it the single selection, asks the activity to advance and
 * saves the choice's id in UserData. The page buttons and the finish button also call back into
 * the activity.
 */
package com.dorlalio.kfpt.ui.others;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Display extends BaseFragment {
    private RecyclerView recyclerview;
    private TextView tv_nextpage, tv_previouspage, tv_title, tv_btn;
    private int flag;
    private ImageView img;
    List<Tab_Entity> datalist = new ArrayList<>();
    BaseRecylerViewAdapter<Tab_Entity, BaseRecylerViewHolder> adapter;


    @Override
    public View initView() {
        // Inflates the page layout with no parent; the base class is expected to keep it as
        // mRootView, which findViewById reads.
        return LinearLayout.inflate(getActivity(), R.layout.fragment_display, null);
    }

    @Override
    protected void findViewById() {
        img = (ImageView) mRootView.findViewById(R.id.img);
        recyclerview = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        tv_nextpage = (TextView) mRootView.findViewById(R.id.tv_nextpage);
        // The two page buttons share a blue rounded shape with a 16.5dp radius; the finish button
        // below uses 22dp.
        tv_nextpage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),
                0, Color.parseColor("#298DFF"), Utils.dp2px(getContext(), 16.5f)));
        tv_previouspage = (TextView) mRootView.findViewById(R.id.tv_previouspage);
        tv_previouspage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),
                0, Color.parseColor("#298DFF"), Utils.dp2px(getContext(), 16.5f)));
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        tv_btn = (TextView) mRootView.findViewById(R.id.tv_btn);
        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),
                0, Color.parseColor("#298DFF"), Utils.dp2px(getContext(), 22f)));
    }

    @Override
    protected void setListener() {
        img.setOnClickListener(this);
        tv_nextpage.setOnClickListener(this);
        tv_previouspage.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getArguments() must not be null; a missing "flag" key means page 0.
        flag = getArguments().getInt("flag", 0);
        // showUI uses the views bound in findViewById, so those must already be set when this
        // runs.
        showUI();
    }

    @Override
    public void onClick(View v) {
        // The host must be an Activity_Daohang; when the fragment is detached getActivity() is
        // null and the click is ignored.
        Activity_Daohang activity = (Activity_Daohang) getActivity();
        if (activity != null) {
            switch (v.getId()) {
                case R.id.tv_nextpage:
                    activity.nextPage(flag);
                    break;
                case R.id.tv_previouspage:
                    activity.previousPage(flag);
                    break;
                case R.id.tv_btn:
                    activity.goToHome();
                    break;
            }
        }
    }

    private void showUI() {
        // Page index 0 loads img_display_1, 1 loads img_display_2, and so on; ResUtils looks the
        // drawable up by name.
        String str = "img_display_" + (flag + 1);
        ResUtils resUtils = new ResUtils();
        img.setImageResource(resUtils.getResourceId(getContext(), str));
        // An index other than 0, 1 or 2 changes only the image and leaves the other views as the
        // layout defines them.
        switch (flag) {
            case 0:
                tv_previouspage.setVisibility(View.INVISIBLE);
                // Next stays hidden on the question pages until a choice is tapped; the item click
                // handler makes it visible.
                tv_nextpage.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                tv_btn.setVisibility(View.GONE);
                tv_title.setText("您准备考哪个口腔医师证书呢？");
                handleDataList(flag);
                showRecylerView();
                break;
            case 1:
                tv_previouspage.setVisibility(View.VISIBLE);
                tv_nextpage.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                tv_btn.setVisibility(View.GONE);
                tv_title.setText("您是通过什么渠道了解到我们的呢？");
                handleDataList(flag);
                showRecylerView();
                break;
            case 2:
                tv_previouspage.setVisibility(View.VISIBLE);
                tv_nextpage.setVisibility(View.INVISIBLE);
                // The last page has no question or grid, only the button that leaves the guide.
                tv_title.setVisibility(View.GONE);
                tv_btn.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void handleDataList(int flag) {
        // Clearing first means a repeated call refills the four entries instead of appending four
        // more.
        datalist.clear();
        if (flag == 0) {
            for (int i = 0; i < 4; i++) {
                Tab_Entity data = new Tab_Entity();
                switch (i) {
                    case 0:
                        data.setId("24");
                        data.setName("助理");
                        // Only page 0's choices get a content value, and the fourth one gets none;
                        // this fragment never reads it.
                        data.setContent("22");
                        data.setSelect(false);
                        break;
                    case 1:
                        data.setId("18");
                        data.setName("执业");
                        data.setContent("17");
                        data.setSelect(false);
                        break;
                    case 2:
                        data.setId("25");
                        data.setName("主治");
                        data.setContent("23");
                        data.setSelect(false);
                        break;
                    case 3:
                        data.setId("24");
                        data.setName("暂不考试");
                        data.setSelect(false);
                        break;
                }
                datalist.add(data);
            }
        } else if (flag == 1) {
            for (int i = 0; i < 4; i++) {
                Tab_Entity data = new Tab_Entity();
                switch (i) {
                    case 0:
                        // The ids "1" to "4" on this page are what gets saved as the user source.
                        data.setId("1");
                        data.setName("自己查询了解");
                        data.setSelect(false);
                        break;
                    case 1:
                        data.setId("2");
                        data.setName("朋友或者老师推荐");
                        data.setSelect(false);
                        break;
                    case 2:
                        data.setId("3");
                        data.setName("参加七颗牙活动");
                        data.setSelect(false);
                        break;
                    case 3:
                        data.setId("4");
                        data.setName("线上媒介了解");
                        data.setSelect(false);
                        break;
                }
                datalist.add(data);
            }
        }
    }

    private void showRecylerView() {
        //创建两列的GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        // The spacing decoration is added only once, so rebuilding the grid does not stack extra
        // 30dp gaps.
        if (recyclerview.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration decoration;
            decoration = new GridSpacingItemDecoration(2, Utils.dp2px(getContext(), 30), false);
            recyclerview.addItemDecoration(decoration);
        }
        // A new adapter is built on every call; its click handlers read datalist and flag from the
        // fragment.
        adapter = new BaseRecylerViewAdapter<Tab_Entity, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View view;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_textview, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                final TextView tv_textview = (TextView) holder.getView(R.id.tv_textview);
                // The item layout must place the text view inside a LinearLayout for this cast to
                // work; the params are changed in place and used at the next layout pass.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_textview.getLayoutParams();
                tv_textview.setText(datalist.get(position).getName());
                // Page 0 uses 97×40dp cells with 15sp text, page 1 uses 125×35dp cells with 13sp
                // text.
                switch (flag){
                    case 0:
                        params.width = Utils.dp2px(getContext(),97f);
                        params.height = Utils.dp2px(getContext(),40f);
                        tv_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;
                    case 1:
                        params.width = Utils.dp2px(getContext(),125f);
                        params.height = Utils.dp2px(getContext(),35f);
                        tv_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                        break;
                }
                //设置点击显示的样式
                if (datalist.get(position).isSelect()) {
                    tv_textview.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),
                            0, Color.parseColor("#298DFF"), Utils.dp2px(getContext(), 19f)));
                } else {
                    tv_textview.setTextColor(Color.parseColor("#666666"));
                    tv_textview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#666666"),
                            Utils.dp2px(getContext(), 0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(getContext(), 19f)));
                }
                // Clears every selection, marks the tapped one and redraws, so exactly one choice
                // is highlighted.
                tv_textview.setOnClickListener(v -> {
                    for (int i = 0; i < datalist.size(); i++) {
                        datalist.get(i).setSelect(false);
                    }
                    datalist.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                    tv_nextpage.setVisibility(View.VISIBLE);
                    Activity_Daohang activity = (Activity_Daohang) getActivity();
                    if (activity != null){
                        // The activity is asked to advance before the choice is saved, so anything
                        // it reads from UserData during this call still sees the older value.
                        activity.nextPage(flag);
                    }
                    // A page 0 choice is stored as the question-bank direction; a page 1 choice is
                    // stored as the user source.
                    if(flag == 0){
                        UserData.set_tikufangxiang_second(getContext(),datalist.get(position).getId());
                    }else{
                        UserData.setUserSource(getContext(),datalist.get(position).getId());
                    }

                });
            }


        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
        // Both pages that call this fill datalist with four entries, so the grid is shown on both.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }

    }


}
