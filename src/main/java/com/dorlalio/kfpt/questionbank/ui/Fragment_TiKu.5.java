package com.dorlalio.kfpt.questionbank.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.FormatUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Home question bank fragment that builds its sections from Entity_HomePage_New data.
 */
public class Fragment_TiKu extends BaseFragment {

    private LinearLayout ly_root;

    /**
     * Chapter lists keyed by unit index. The TreeMap keeps units in ascending key order.
     */
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> chaptercontentBeanXX = new TreeMap<>();




    /**
     * Builds a title and subtitle row. The info paddings are applied as dp margins on ly_margin.
     */
    private View initSubTitle(Entity_HomePage_New.DataBean dataBean){
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_subtitle,null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean=dataBean.getContent().getInfo();

        LinearLayout ly_bg=view.findViewById(R.id.ly_bg);
        RelativeLayout ly_margin=view.findViewById(R.id.ly_margin);
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_subtitle=view.findViewById(R.id.tv_subtitle);

        // Only the alpha string is checked here. When it is empty, the layout's own background
        // stays. Alpha arrives as a fraction and is scaled by 100, so "0.5" is passed on as 50.
        if(!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
            ly_bg.setBackgroundColor(Color.parseColor(
                    Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor().getA().replace("","").trim())*100),
                            Integer.parseInt(infoBean.getBackgroundColor().getR().replace("","").trim()),
                            Integer.parseInt(infoBean.getBackgroundColor().getG().replace("","").trim()),
                            Integer.parseInt(infoBean.getBackgroundColor().getB().replace("","").trim()))));
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ly_margin.getLayoutParams(); //取控件当前的布局参数
        int StartMargin = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        int EndMargin = FormatUtils.StringToInt(infoBean.getPaddingRight());
        int TopMargin = FormatUtils.StringToInt(infoBean.getPaddingTop());
        int BottomMargin = FormatUtils.StringToInt(infoBean.getPaddingBottom());

        // 设置左上右下
        linearParams.setMargins(Utils.dp2px(getActivity(),StartMargin),Utils.dp2px(getActivity(),TopMargin),Utils.dp2px(getActivity(),EndMargin),Utils.dp2px(getActivity(),BottomMargin));

        tv_title.setText(infoBean.getTextinfo());
        tv_subtitle.setText(infoBean.getSubtitle());

        return view;
    }

    /**
     * 卡片列表，最多显示3条，超过时显示“查看更多”
     * @param dataBean
     * @return
     */
    private View initCardList(Entity_HomePage_New.DataBean dataBean){
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_cardlist,null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean=dataBean.getContent().getInfo();




        LinearLayout ly_bg=view.findViewById(R.id.ly_bg);
        RelativeLayout ly_margin=view.findViewById(R.id.ly_margin);
        RecyclerView rcv=view.findViewById(R.id.recyclerview);
        TextView tv_lookmore=view.findViewById(R.id.tv_lookmore);

        int StartMargin = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        int EndMargin = FormatUtils.StringToInt(infoBean.getPaddingRight());
        int TopMargin = FormatUtils.StringToInt(infoBean.getPaddingTop());
        int BottomMargin = FormatUtils.StringToInt(infoBean.getPaddingBottom());

        // Card type "1" draws a gradient from backgroundColor0 to backgroundColor1 with 5dp
        // corners. Either colour falls back to white when it is missing.
        if (infoBean.getCardType().equals("1")){
            String RGB1;
            String RGB2;
            if(!new EmptyUtil().isEmpty(infoBean.getBackgroundColor0())){
                RGB1=Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor0().getA().replace("","").trim())*100),
                        Integer.parseInt(infoBean.getBackgroundColor0().getR().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor0().getG().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor0().getB().replace("","").trim()));
            }else {
                RGB1="#FFFFFF";
            }
            if(!new EmptyUtil().isEmpty(infoBean.getBackgroundColor1())){
                RGB2=Utils.RGBToHex((int)(Double.parseDouble(infoBean.getBackgroundColor1().getA().replace("","").trim())*100),
                        Integer.parseInt(infoBean.getBackgroundColor1().getR().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor1().getG().replace("","").trim()),
                        Integer.parseInt(infoBean.getBackgroundColor1().getB().replace("","").trim()));
            }else{
                RGB2="#FFFFFF";
            }
            ly_margin.setBackground(ShapeUtils.getGradientDrawable(1,RGB1,RGB2,Utils.dp2px(mContext,5.0F)));

        }else{
            // Glide.with needs a non-null context, so the picture load is skipped when mContext is
            // null.
            if(!Utils.isEmpty(infoBean.getBgPicture())&&mContext!=null) {
                Glide.with(mContext)
                        .load( UrlTools.BASE_URL_PIC+ infoBean.getBgPicture())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ly_margin.setBackground(resource);
                            }
                        });

            }
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ly_margin.getLayoutParams(); //取控件当前的布局参数
        linearParams.setMargins(Utils.dip2Px(getActivity(),StartMargin),Utils.dip2Px(getActivity(),TopMargin),Utils.dip2Px(getActivity(),EndMargin),Utils.dip2Px(getActivity(),BottomMargin));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);

        // The adapter and its click listeners read from this list, so it must hold exactly the
        // items that are bound.
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist = new ArrayList<>();

        // Returning early leaves the list without an adapter and the "查看更多" button at its layout
        // default.
        if(new EmptyUtil().isEmpty(dataBean.getContent())){
            return view;
        }else if(new EmptyUtil().isEmpty(dataBean.getContent().getContent())){
            return view;
        }

        // Copies at most three items. For example, 5 items show 3 and make the button visible.
        if(dataBean.getContent().getContent().size()<=3){
            datalist.addAll(dataBean.getContent().getContent());
        }else{
            for (int i = 0; i < 3; i++) {
                datalist.add(dataBean.getContent().getContent().get(i));
            }
        }

        if(dataBean.getContent().getContent().size()>3){
            tv_lookmore.setVisibility(View.VISIBLE);
        }else{
            tv_lookmore.setVisibility(View.GONE);
        }

        BaseRecylerViewAdapter<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx, BaseRecylerViewHolder> adapter =
                new BaseRecylerViewAdapter<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx, BaseRecylerViewHolder>() {

                    @Override
                    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionbank_cardlist_testpaper, parent, false);
                        return new BaseRecylerViewHolder(view);
                    }

                    @Override
                    public void onBindMyViewHolder(BaseRecylerViewHolder baseRecylerViewHolder, int i) {

                        LinearLayout ly_root=((LinearLayout)baseRecylerViewHolder.getView(R.id.ly_root));
                        ImageView iv_vip=((ImageView)baseRecylerViewHolder.getView(R.id.iv_vip));
                        TextView tv_name=(TextView)baseRecylerViewHolder.getView(R.id.tv_name);
                        TextView tv_info=(TextView)baseRecylerViewHolder.getView(R.id.tv_info);

                        tv_name.setText(datalist.get(i).getName());

                        String infoStr="";
                        infoStr+=datalist.get(i).getPeople()+"人已答题 | ";
                        // A yati_id of "0" means a single paper, which shows its question count
                        // and total score. Any other value is a set of papers and shows the paper
                        // count.
                        if(datalist.get(i).getYati_id().equals("0")){
                            infoStr+="共"+datalist.get(i).getItem_count()+"道题";
                            infoStr+=" | 总分："+datalist.get(i).getScore();
                        }else{
                            infoStr+="共"+datalist.get(i).getPaper_count()+"套试卷";
                        }

                        // Reset on every bind because holders are reused. The VIP mark shows only
                        // when is_type is "3" and price_status is 2.
                        iv_vip.setVisibility(View.GONE);
                        if (datalist.get(i).getIs_type().equals("3")) {
                            if (datalist.get(i).getPrice_status() == 2)
                                iv_vip.setVisibility(View.VISIBLE);
                        }

                        tv_info.setText(infoStr);

                        ly_root.setOnClickListener(v -> {
                            // A click does nothing until the user is logged in.
                            if (!new CheckUtil().checkLogin(mContext)) return;
                            if(Utils.isEmpty(datalist.get(i).getYati_id()+""))return;
                            if(datalist.get(i).getYati_id().equals("0")){
                                //是一张试卷
                                Intent intent1 = new Intent(mContext, Activity_TestPaperInfo.class);
                                intent1.putExtra("test_id",datalist.get(i).getId());
                                startActivity(intent1);
                            }else{
                                //是一个试卷列表
                                if(Utils.isEmpty(datalist.get(i).getIs_lock()+""))return;
                                // Only is_lock "1" opens the paper list. Any other value only
                                // shows a toast.
                                if(datalist.get(i).getIs_lock().equals("1")){
                                    // 1：解锁,进入内容
                                    Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                    //标题
                                    intent.putExtra("titlename", datalist.get(i).getName());
                                    //id
                                    intent.putExtra("id", datalist.get(i).getYati_id());
                                    startActivity(intent);
                                }else{
                                    Utils.showtoast(mContext,"该试卷暂未开放");
                                }
                            }











                        });
                    }


                };

        adapter.setDatas(datalist);
        rcv.setAdapter(adapter);
        if(datalist.size()>0){
            rcv.setVisibility(View.VISIBLE);
        }else{
            rcv.setVisibility(View.GONE);
        }

        tv_lookmore.setBackground(ShapeUtils.getShapeDrawable(
                Color.parseColor("#1B82FF"),0,Color.parseColor("#1B82FF"),Utils.dp2px(mContext,5.0F)));

        tv_lookmore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
            //标题
            intent.putExtra("titlename", "查看更多");

            // Passes the module id as a string, so the list screen receives the whole module
            // rather than only the three cards shown.
            intent.putExtra("id", dataBean.getId()+"");

            startActivity(intent);
        });

        return view;
    }






    /**
     * Opens chapter practice for one chapter of one unit. chaptercontentBeanXX must hold an entry
     * for unitIndex, and chapterIndex must be inside that list, or the lookups below throw.
     */
    private void chapter_to_dati(int unitIndex, int chapterIndex){

        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX=chaptercontentBeanXX.get(unitIndex);

        // A fresh start happens only when both the saved index and the answered count are 0.
        // Otherwise the user chooses between continuing and restarting.
        if (contentBeanXX.get(chapterIndex).getAnswerdIndex()==0&&contentBeanXX.get(chapterIndex).getAnswerdCount()==0) {
            Intent intent1 = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
            intent1.putExtra("start_pos", "0");
            intent1.putExtra("title",  contentBeanXX.get(chapterIndex).getName());
            intent1.putExtra("type_flag", "ZJLX");
            intent1.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
            intent1.putExtra("unitID", "");
            intent1.putExtra("if_continue", "0");
            // All three launch paths use request code 99, so their results are handled the same
            // way.
            startActivityForResult(intent1, 99);
        } else {
            // The saved index is zero-based, so it is shown plus one. For example, index 4 reads
            // "您已做到5题".
            Dialog_TiKu dialog_call = new Dialog_TiKu(getActivity(), "您已做到" + (contentBeanXX.get(chapterIndex).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            dialog_call.setButtonText("重新答题", "继续答题");
            dialog_call.dialog();
            dialog_call.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    // Continue resumes at the saved index with if_continue "2". The fresh start
                    // sends "0" and the restart sends "1".
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", contentBeanXX.get(chapterIndex).getName());
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("start_pos", contentBeanXX.get(chapterIndex).getAnswerdIndex() + "");
                    intent.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "2");
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // 重新答题
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("title", contentBeanXX.get(chapterIndex).getName());
                    intent.putExtra("chapterID",  contentBeanXX.get(chapterIndex).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "1");
                    startActivityForResult(intent, 99);
                    //重新答题删除记录

                    TiKuDaTiJiLuControll.getInstance(getActivity()).deleteJiLu(
                            DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", contentBeanXX.get(chapterIndex).getId(), "0"})
                    );
                }
            });
        }
    }


}
