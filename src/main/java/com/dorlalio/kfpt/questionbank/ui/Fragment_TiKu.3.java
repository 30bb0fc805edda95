package com.dorlalio.kfpt.questionbank.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ms.banner.Banner;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.adapter.RCAdapter_Home_Paper;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;
import com.dorlalio.kfpt.questionbank.ui.jinenglianxi.Activity_JiNengLianXi_DaTi;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.FormatUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.uniapp.HomeUniJump;
import java.util.List;

/**
 * Builds the question bank home sections (recommended papers and picture groups) from
 * Entity_HomePage_New data. Every entry point first checks for a login token.
 */
public class Fragment_TiKu extends BaseFragment {

    /**
     * A true return from its jump methods counts as handled. Only a false return falls back to the
     * native activity.
     */
    HomeUniJump homeUniJump = new HomeUniJump();

    /**
     * 点击题库事件处理
     */
    public void handleTiKuClick(Entity_HomePage_New.DataBean kemu_info, List fenleiInfo, int i, Entity_UniApp database, List content_second, AdapterView<?> parent, View view, int position, long id) {
        // Concatenating with "" passes the string "null" rather than null when no token is stored.
        // Utils.isEmpty decides whether that counts as logged out.
        if (Utils.isEmpty(UserData.getUserToken(getContext()) + "")) {
            startActivity(new Intent(getContext(), Activity_Login.class));
        } else {
            // The subject fields come from kemu_info. The direction id comes from stored user
            // data, not from the clicked item.
            Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
            entity_param_tiKu.setId(kemu_info.getId());
            entity_param_tiKu.setMark(kemu_info.getMark());
            entity_param_tiKu.setSubid(kemu_info.getSubject_id());
            entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
            // i indexes fenleiInfo and position indexes content_second. Both lists are raw and
            // cast per element, so other element types throw ClassCastException here.
            entity_param_tiKu.setJump_type((((List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx>) fenleiInfo).get(i)).getJump_type());
            //跳转到练习题界面
            if (homeUniJump.jump_uni_tiku_fenlei_jineng(mContext, entity_param_tiKu, database, (Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position))) {
            } else {
                // Reached only when the uni jump returned false. All extras except type_id and
                // title are fixed strings, so the practice screen always starts at position "0"
                // and not as a continuation.
                Intent intent = new Intent(getContext(), Activity_JiNengLianXi_DaTi.class);
                intent.putExtra("type_id", ((Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position)).getId());
                intent.putExtra("start_pos", "0");
                intent.putExtra("if_continue", "0");
                intent.putExtra("type_flag", "JNLXTIXING");
                intent.putExtra("title", ((Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX) content_second.get(position)).getName());
                startActivity(intent);
            }
        }
    }

    /**
     * 初始化推荐试卷
     */
    private View initPaper(Entity_HomePage_New.DataBean kemu_info) {
        // Inflated with no parent, so the root's layout attributes are not applied until the
        // caller adds the view.
        View paper = LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_home_paper, null);
        RecyclerView rcv_paper = paper.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        rcv_paper.setLayoutManager(manager);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean paperinfo = kemu_info.getContent().getInfo();
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> data = kemu_info.getContent().getContent();
        // The adapter and the click listener share the same data list, so position in the callback
        // indexes data directly.
        RCAdapter_Home_Paper rcAdapter_home_paper = new RCAdapter_Home_Paper(mContext, data,
                paperinfo.getShow());
        rcAdapter_home_paper.setonitemclick(new RCAdapter_Home_Paper.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Tapping any paper without a token goes to login and nothing else happens.
                if (Utils.isEmpty(UserData.getUserToken(getActivity()) + "")) {
                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    startActivity(intent);
                } else {
                    // An empty yati_id makes the click do nothing.
                    if (!Utils.isEmpty(data.get(position).getYati_id() + "")) {
                        Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
                        entity_param_tiKu.setId(kemu_info.getId());
                        entity_param_tiKu.setMark(kemu_info.getMark());
                        entity_param_tiKu.setSubid(kemu_info.getSubject_id());
                        entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));

                        // yati_id "0" marks a single paper, opened by the item's own id. Any other
                        // value is a paper set, opened by yati_id.
                        if (data.get(position).getYati_id().equals("0")) {
                            entity_param_tiKu.setTestID(data.get(position).getId());
                            //跳转到试卷界面
                            if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, (Entity_HomePage_New.DataBean.ContentBean.ContentBeanx) data.get(position), "")) {
                            } else {
                                Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                                intent.putExtra("test_id", data.get(position).getId());
                                startActivity(intent);
                            }

                        } else {
                            // An empty is_lock makes the click do nothing. Only "1" opens the set
                            // list, and every other value shows the not-open toast.
                            if (!Utils.isEmpty(data.get(position).getIs_lock() + "")) {
                                if (data.get(position).getIs_lock().equals("1")) {
                                    // The set branch passes yati_id as the test id, while the
                                    // single-paper branch passes getId.
                                    entity_param_tiKu.setTestID(data.get(position).getYati_id());
                                    //跳转到套卷列表界面
                                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, (Entity_HomePage_New.DataBean.ContentBean.ContentBeanx) data.get(position), "")) {
                                    } else {
                                        Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                                        intent.putExtra("titlename", data.get(position).getName());
                                        intent.putExtra("id", data.get(position).getYati_id());
                                        startActivity(intent);
                                    }
                                } else {
                                    Utils.showtoast(mContext, "该试卷暂未开放");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void btnClick(View view, int position) {

            }
        });
        rcv_paper.setAdapter(rcAdapter_home_paper);
        return paper;
    }

    /**
     * 初始化图组
     */
    private View initPictureGroup(Entity_HomePage_New.DataBean kemu_info) {
        // Inflated with no parent. The caller must attach it before the layout params changed
        // below take effect.
        View picture_group = LayoutInflater.from(mContext).inflate(R.layout.item_questionbank_picturegroup, null);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean group_info = kemu_info.getContent().getInfo();
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content = kemu_info.getContent().getContent();


        RelativeLayout rl_bg = picture_group.findViewById(R.id.rl_bg);
        LinearLayout ly_margin = picture_group.findViewById(R.id.ly_margin);

        // These three values are passed unchanged to every banner in the group.
        String one_level_id = kemu_info.getId();
        String exam_type = kemu_info.getMark();
        String subject_id = kemu_info.getSubject_id();


        ImageView ig_bg = picture_group.findViewById(R.id.ig_bg);
        final LinearLayout ly_style1 = picture_group.findViewById(R.id.ly_style1);
        // 轮播图的形式
        Banner banner_style1_01 = picture_group.findViewById(R.id.banner_style1_01);
        Banner banner_style1_02 = picture_group.findViewById(R.id.banner_style1_02);
        final LinearLayout ly_style2 = picture_group.findViewById(R.id.ly_style2);
        // 轮播图的形式
        Banner banner_style2_01 = picture_group.findViewById(R.id.banner_style2_01);
        Banner banner_style2_02 = picture_group.findViewById(R.id.banner_style2_02);
        Banner banner_style2_03 = picture_group.findViewById(R.id.banner_style2_03);
        LinearLayout ly_style3 = picture_group.findViewById(R.id.ly_style3);
        // 轮播图的形式
        Banner banner_style3_01 = picture_group.findViewById(R.id.banner_style3_01);
        Banner banner_style3_02 = picture_group.findViewById(R.id.banner_style3_02);
        Banner banner_style3_03 = picture_group.findViewById(R.id.banner_style3_03);

        final LinearLayout ly_style4 = picture_group.findViewById(R.id.ly_style4);
        // 轮播图的形式
        Banner banner_style4_01 = picture_group.findViewById(R.id.banner_style4_01);
        Banner banner_style4_02 = picture_group.findViewById(R.id.banner_style4_02);
        Banner banner_style4_03 = picture_group.findViewById(R.id.banner_style4_03);

        LinearLayout ly_style5 = picture_group.findViewById(R.id.ly_style5);
        // 轮播图的形式

        Banner banner_style5_01 = picture_group.findViewById(R.id.banner_style5_01);
        Banner banner_style5_02 = picture_group.findViewById(R.id.banner_style5_02);
        Banner banner_style5_03 = picture_group.findViewById(R.id.banner_style5_03);
        Banner banner_style5_04 = picture_group.findViewById(R.id.banner_style5_04);

        LinearLayout ly_style6 = picture_group.findViewById(R.id.ly_style6);
        // 轮播图的形式
        Banner banner_style6_01 = picture_group.findViewById(R.id.banner_style6_01);
        Banner banner_style6_02 = picture_group.findViewById(R.id.banner_style6_02);
        Banner banner_style6_03 = picture_group.findViewById(R.id.banner_style6_03);
        Banner banner_style6_04 = picture_group.findViewById(R.id.banner_style6_04);

        // Type "1" paints a solid colour from A/R/G/B strings. Any other type loads a background
        // image instead.
        if (group_info.getType().equals("1")) {
            // 设置背景颜色
            if (!Utils.isEmpty(group_info.getBackgroundColor().getA())) {
                // 从背景色中获取A、R、G、B
                int a_int = (int) (Double.parseDouble(group_info.getBackgroundColor().getA().replace("", "").trim()) * 100);
                // a_int above is A × 100 truncated to int. "0.5" gives 50 and "1" gives 100.
                // "0.29" gives 28 because 0.29 × 100 is just under 29 as a double. Non-numeric
                // parts throw NumberFormatException, and Color.parseColor throws
                // IllegalArgumentException on a string it cannot read.
                String a = Utils.RGBToHex(a_int, Integer.parseInt(group_info.getBackgroundColor().getR().replace("", "").trim()), Integer.parseInt(group_info.getBackgroundColor().getG().replace("", "").trim()),
                        Integer.parseInt(group_info.getBackgroundColor().getB().replace("", "").trim()));
                rl_bg.setBackgroundColor(Color.parseColor(a));
            }
        } else {
            if (!Utils.isEmpty(group_info.getBgimg())) {
                // The image view stays in its layout visibility until Glide delivers the drawable.
                // If the load fails, it is never shown.
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + group_info.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ig_bg.setImageDrawable(resource);
                        ig_bg.setVisibility(View.VISIBLE);

                    }
                });
            }
        }
        // The four padding values are dp strings and become outer margins of ly_margin. Each must
        // parse as an int or NumberFormatException is thrown. The cast requires ly_margin's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams ly_margin_pd = (LinearLayout.LayoutParams) ly_margin.getLayoutParams();
        ly_margin_pd.setMargins(Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingLeft())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingTop())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingRight())),
                Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingBottom())));


        // 图组的高度
        int bg_height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingTop()))
                + Utils.dip2Px(mContext, Integer.parseInt(group_info.getPaddingBottom()))
                + Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));

        // show selects a layout family and showtype selects the variant within it. The chosen
        // container is the only one made visible, and its height is set to getHeight in dp.
        String show = group_info.getShow();
        int borderRadius = Integer.valueOf(group_info.getBorderRadius());
        // Style 1 reads content slots 0 and 1, so content must hold at least two entries. An empty
        // slot leaves that banner uninitialised but is still fetched by index.
        if (show.equals("1")) {
            ly_style1.setVisibility(View.VISIBLE);
            // 图组高度
            LinearLayout.LayoutParams SW_style1 = (LinearLayout.LayoutParams) ly_style1.getLayoutParams();
            SW_style1.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
            ly_style1.setLayoutParams(SW_style1);
            // All banners in one group share the same corner radius and interval from group_info.
            if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                initBanner(banner_style1_01, one_level_id, exam_type, subject_id,
                        slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
            }

            if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info02 = handleBannerData(content.get(1));
                initBanner(banner_style1_02, one_level_id, exam_type, subject_id,
                        slide_info02, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
            }
        } else if (show.equals("2")) {
            // 第2种样式
            String showtype = group_info.getShowtype();
            // Under show "2", showtype "1" uses ly_style3 and "2" uses ly_style2. Any other
            // showtype uses ly_style4. All three read slots 0 to 2, so content needs at least
            // three entries.
            if (showtype.equals("1")) {
                ly_style3.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style3 = (LinearLayout.LayoutParams) ly_style3.getLayoutParams();
                SW_style3.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style3.setLayoutParams(SW_style3);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info03 = handleBannerData(content.get(0));
                    initBanner(banner_style3_01, one_level_id, exam_type, subject_id,
                            slide_info03, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info04 = handleBannerData(content.get(1));
                    initBanner(banner_style3_02, one_level_id, exam_type, subject_id,
                            slide_info04, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(2));
                    initBanner(banner_style3_03, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }

            } else if (showtype.equals("2")) {
                ly_style2.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style2 = (LinearLayout.LayoutParams) ly_style2.getLayoutParams();
                SW_style2.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style2.setLayoutParams(SW_style2);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                    initBanner(banner_style2_01, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }

                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(1));
                    initBanner(banner_style2_02, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(2));
                    initBanner(banner_style2_03, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            } else {
                ly_style4.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style4 = (LinearLayout.LayoutParams) ly_style4.getLayoutParams();
                SW_style4.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style4.setLayoutParams(SW_style4);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(0));
                    initBanner(banner_style4_01, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(1));
                    initBanner(banner_style4_02, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info01 = handleBannerData(content.get(2));
                    initBanner(banner_style4_03, one_level_id, exam_type, subject_id,
                            slide_info01, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            }

        } else {
            // Any show other than "1" or "2" lands here. Showtype "4" uses ly_style6 and "5" uses
            // ly_style5, each reading slots 0 to 3. Other showtype values leave every style
            // container in its layout visibility.
            if (group_info.getShowtype().equals("4")) {
                ly_style6.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style6 = (LinearLayout.LayoutParams) ly_style6.getLayoutParams();
                SW_style6.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style6.setLayoutParams(SW_style6);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(0));
                    initBanner(banner_style6_01, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(1));
                    initBanner(banner_style6_02, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(2));
                    initBanner(banner_style6_03, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(3))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info08 = handleBannerData(content.get(3));
                    initBanner(banner_style6_04, one_level_id, exam_type, subject_id,
                            slide_info08, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            } else if (group_info.getShowtype().equals("5")) {
                ly_style5.setVisibility(View.VISIBLE);
                // 图组高度
                LinearLayout.LayoutParams SW_style5 = (LinearLayout.LayoutParams) ly_style5.getLayoutParams();
                SW_style5.height = Utils.dip2Px(mContext, Integer.parseInt(group_info.getHeight()));
                ly_style5.setLayoutParams(SW_style5);
                if (!(new EmptyUtil<>()).isEmpty(content.get(0))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info05 = handleBannerData(content.get(0));
                    initBanner(banner_style5_01, one_level_id, exam_type, subject_id,
                            slide_info05, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(1))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info06 = handleBannerData(content.get(1));
                    initBanner(banner_style5_02, one_level_id, exam_type, subject_id,
                            slide_info06, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(2))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info07 = handleBannerData(content.get(2));
                    initBanner(banner_style5_03, one_level_id, exam_type, subject_id,
                            slide_info07, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
                if (!(new EmptyUtil<>()).isEmpty(content.get(3))) {
                    List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> slide_info08 = handleBannerData(content.get(3));
                    initBanner(banner_style5_04, one_level_id, exam_type, subject_id,
                            slide_info08, FormatUtils.StringToInt(group_info.getBorderRadius()), group_info.getInterval());
                }
            }
        }


        // The height is written into ig_bg's existing LayoutParams object before the view is
        // returned. It applies whenever that view is next laid out.
        LinearLayout.LayoutParams bg_params = (LinearLayout.LayoutParams) ig_bg.getLayoutParams();
        bg_params.height = bg_height;
        return picture_group;
    }
}
