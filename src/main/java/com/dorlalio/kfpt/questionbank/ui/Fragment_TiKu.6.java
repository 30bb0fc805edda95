package com.dorlalio.kfpt.questionbank.ui;
import android.content.Intent;
import com.google.gson.Gson;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.highfrequency.Activity_HighFrequency;
import com.dorlalio.kfpt.questionbank.ui.meiriyilian.Activity_DayPractice;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.Activity_MoKaoDaSai;
import com.dorlalio.kfpt.questionbank.ui.passmustdo.Activity_PassMustDo;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.Activity_ReciteTestSite;
import com.dorlalio.kfpt.questionbank.ui.shoucang_biji.Activity_ShouCangAndBiJi;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.tixinglianxi.Activity_TiXingLianXi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.Activity_WoDeCuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodekaoshi.Activity_WoDeKaoShi;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_GoodsDetils;
import com.dorlalio.kfpt.uniapp.HomeUniJump;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 题库 首页
 */
public class Fragment_TiKu extends BaseFragment {
    /**
     * One router instance serves every jump from this fragment.
     */
    HomeUniJump homeUniJump = new HomeUniJump();


    //此数据用于存储 章节联系
    Map<Integer, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>> chapterchildlist = new TreeMap<Integer, List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>>>();
    /**
     * Same keys as chapterchildlist. Each list holds the chapter entries whose ids are sent when a
     * section is opened.
     */
    Map<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>> chaptercontentBeanXX = new TreeMap<Integer, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX>>();
    /**
     * Only the testsite branch reads this. It starts at 0, which means not a member.
     */
    private int userVip = 0;


    /**
     * Opens chapter practice for one unit. Both maps must hold an entry for chapter_index; a
     * missing key returns null and the first get throws. units_index picks both the unit list and
     * the chapter whose id is sent, so the two lists must stay in step.
     */
    private void sections_to_dati(int chapter_index, int units_index, int zhangjie_index) {
        final List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX = chaptercontentBeanXX.get(chapter_index);
        final List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> units = chapterchildlist.get(chapter_index);

        // A unit with both the answered index and the answered count at zero counts as never
        // started, so it opens directly at question 0 with no prompt. Any non-zero value shows the
        // resume dialog instead.
        if (units.get(units_index).get(zhangjie_index).getAnswerdIndex() == 0 && units.get(units_index).get(zhangjie_index).getAnswerdCount() == 0) {
            Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("type_flag", "ZJLX");
            intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
            // The chapter id is taken with units_index, the same index that picks the unit list.
            intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
            intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
            intent.putExtra("if_continue", "0");
            // All three paths use request code 99, so the result handler cannot tell a fresh
            // start, a resume or a restart apart by code.
            startActivityForResult(intent, 99);
        } else {
            // The saved index is zero-based, so the prompt adds one. For example, a stored index
            // of 4 reads as question 5.
            Dialog_TiKu dialog_shiti = new Dialog_TiKu(getActivity(), "您已做到" + (units.get(units_index).get(zhangjie_index).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            dialog_shiti.setButtonText("重新答题", "继续答题");
            dialog_shiti.dialog();
            dialog_shiti.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("start_pos", units.get(units_index).get(zhangjie_index).getAnswerdIndex() + "");
                    intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
                    intent.putExtra("if_continue", "2");
                    intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    Intent intent = new Intent(getActivity(), Activity_ZhangJieLianXi_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("type_flag", "ZJLX");
                    intent.putExtra("title", units.get(units_index).get(zhangjie_index).getName());
                    intent.putExtra("chapterID", contentBeanXX.get(units_index).getId());
                    intent.putExtra("if_continue", "1");
                    intent.putExtra("unitID", units.get(units_index).get(zhangjie_index).getId());
                    startActivityForResult(intent, 99);
                    // The key parts and their order must match how the record was stored, or
                    // nothing is deleted.
                    TiKuDaTiJiLuControll.getInstance(getActivity()).deleteJiLu(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1",
                            contentBeanXX.get(units_index).getId(),
                            units.get(units_index).get(zhangjie_index).getId()}));

                }
            });
        }
    }


    /**
     * Routes a tap on a home module by its jump_type. from decides where the data is read. "info"
     * reads the module's single info block. "content" reads the list item at position. Any other
     * value leaves jump_type empty, so nothing happens.
     */
    private void jump(Entity_HomePage_New.DataBean detils, int position, String from) {
        final String bianhao = detils.getId() + "";
        String mark = detils.getMark();
        String sub_id = detils.getSubject_id() + "";

        String title = "";
        String jump_type = "";
        String paper_id = "";
        String chapter = "";
        String link_url = "";
        String course_id = "";
        String course_type = "";
        Entity_Param_TiKu entity_param_tiKu = new Entity_Param_TiKu();
        entity_param_tiKu.setId(bianhao);
        entity_param_tiKu.setMark(mark);
        entity_param_tiKu.setSubid(sub_id);
        entity_param_tiKu.setFirstid(UserData.get_tikufangxiang_first(mContext));
        // Only one of these two is set, depending on from. The other stays null and is still
        // passed on in some branches below.
        Entity_HomePage_New.DataBean.ContentBean.ContentBeanx contentBeanx = null;
        Entity_HomePage_New.DataBean.ContentBean contentBean = null;
        if (from.equals("info")) {
            contentBean = detils.getContent();
            jump_type = contentBean.getInfo().getJump_type();
            title = contentBean.getInfo().getTitle();
            chapter = contentBean.getInfo().getChapter();
            link_url = contentBean.getLink_url();
        } else if (from.equals("content")) {//列表模块
            contentBeanx = detils.getContent().getContent().get(position);

            jump_type = contentBeanx.getJump_type();
            title = contentBeanx.getTitle();
            chapter = contentBeanx.getChapter();
            paper_id = contentBeanx.getPaper_id();
            link_url = contentBeanx.getLink_url();
            course_id = contentBeanx.getCourse_id();
            course_type = contentBeanx.getCourse_type();
        }

        // Empty jump_type: either from matched neither source or the server sent no type.
        if (jump_type.equals("")) {
            return;
        }
        if (jump_type.equals("day_test")) {
            // The concatenation means isEmpty never receives null. A null token arrives as the
            // text "null".
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    // Most login-gated types first offer the tap to the uni-app router. A true
                    // result means it handled the jump, so the native screen below is only the
                    // fallback.
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_DayPractice.class);
                startActivity(intent);
            } else {//如果用户没有登陆，跳转到用户登陆界面
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("chapter")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                Intent intent = new Intent(mContext, Activity_ZhangJieLianXi.class);
                intent.putExtra("type_flag", "ZJLX");
                intent.putExtra("titlename", title);
                intent.putExtra("id", chapter);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("error_ques")) {

            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_WoDeCuoTi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("my_test")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_WoDeKaoShi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("note")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_ShouCangAndBiJi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("type_ques")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_TiXingLianXi.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("tk_vip")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_VipCenter.class);
                intent.putExtra("from", "tk_vip");
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("tk_jnxl")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    // This type, custom, moldtest and the final else hand the info block itself to
                    // jump_uni_tiku_info2, not the whole content as jump_uni_tiku_info does.
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }

                // No native screen here. When the uni-app router declines, the outcome depends on
                // skill_status_http.
                skill_status_http();
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("paper")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                // paper_id is only filled from a list item. For "info" it stays empty and a
                // logged-in tap does nothing.
                if (!Utils.isEmpty("" + paper_id)) {
                    // An id containing "T" opens a single test paper, any other id opens a paper
                    // set. replace strips every occurrence of the letter, so "T123" becomes "123".
                    if (paper_id.contains("T")) {
                        entity_param_tiKu.setTestID(paper_id.replace("T", ""));
                        if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                            return;
                        }
                        Intent intent = new Intent(mContext, Activity_TestPaperInfo.class);
                        intent.putExtra("test_id", paper_id.replace("T", ""));
                        startActivity(intent);
                    } else {
                        // The test id is set on the parameter object before the uni-app attempt so
                        // that route receives the stripped id too.
                        entity_param_tiKu.setTestID(paper_id.replace("Y", ""));
                        if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                            return;
                        }
                        Intent intent = new Intent(mContext, Activity_TaoJuanList.class);
                        intent.putExtra("titlename", title);
                        intent.putExtra("id", paper_id.replace("Y", ""));
                        startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("custom")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }

                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", link_url);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("moldtest")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                startActivity(new Intent(getActivity(), Activity_MoKaoDaSai.class));
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("sanqian")) {

            // This type skips the uni-app router and always opens the native screen for a
            // logged-in user.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                startActivity(new Intent(getActivity(), Activity_PassMustDo.class));
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        } else if (jump_type.equals("wechat")) {
            // Reads from the list item only and needs no login.
            Call_Pay.call_minprogram(getActivity(), contentBeanx.getWechat_y_id(), contentBeanx.getWechat_path());
        } else if (jump_type.equals("testsite")) {//背题跳转
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {

                // Only the value 1 unlocks recite mode. Any other value, including the default 0,
                // shows the members-only notice with the module title.
                if (userVip == 1) {
                    Intent intent = new Intent(mContext, Activity_ReciteTestSite.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Activity_TiKu_NoVip.class);
                    intent.putExtra("name", title);
                    intent.putExtra("content", "此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }

        } else if (jump_type.equals("wrongQuestion")) {
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info(mContext, entity_param_tiKu, contentBean, "")) {
                        return;
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, Activity_HighFrequency.class);
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }

        } else if (jump_type.equals("commodity")) {
            // The course type picks the target screen and the type code passed to toCourse: video
            // "1", live "2", offline "5". An unrecognised course type does nothing. This branch
            // has no login check.
            if (course_type.equals("bigcolumn")) {
                new JumpManager().toBigSpecial(mContext, course_id);
            } else if (course_type.equals("column")) {
                new JumpManager().toSpecial(mContext, course_id);
            } else if (course_type.equals("video")) {
                new JumpManager().toCourse(mContext, course_id, "1");
            } else if (course_type.equals("offline")) {
                new JumpManager().toCourse(mContext, course_id, "5");
            } else if (course_type.equals("live")) {
                new JumpManager().toCourse(mContext, course_id, "2");
            }
        } else if (jump_type.equals("paperlist")) {
            // Unlike the other branches, login is checked through CheckUtil here rather than
            // through the token.
            if (new CheckUtil().checkLogin(mContext)) {
                Intent intent = new Intent(mContext, Activity_HengXiangMoKuai_PaperList.class);
                intent.putExtra("titlename", title);
                // The item's paper lists are sent to the list screen serialised as JSON, read
                // straight from the item at position.
                intent.putExtra("content", new Gson().toJson(detils.getContent().getContent().get(position).getPaperLists()));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else if (jump_type.equals("mallgoods")) {
            // The mall branches read the item at position and need no login.
            Intent intent = new Intent(mContext, Activity_ShoppingMall_GoodsDetils.class);
            intent.putExtra("id", detils.getContent().getContent().get(position).getCourse_id());
            startActivity(intent);
        } else if (jump_type.equals("mallcate")) {
            ShoppingMalllJumpManager.jumpToCateGoods(getActivity(), detils.getContent().getContent().get(position).getSubcategory(), "");
        } else {
            // Types without a native screen rely on the uni-app router alone. When it declines,
            // the user sees a "temporarily unavailable" toast.
            if (!Utils.isEmpty("" + UserData.getUserToken(mContext))) {
                if (from.equals("info")) {
                    if (homeUniJump.jump_uni_tiku_info2(mContext, entity_param_tiKu, contentBean.getInfo(), "")) {
                        return;
                    } else {
                        Utils.showtoast(getActivity(), "该功能暂时不可用！");
                    }
                } else if (from.equals("content")) {
                    if (homeUniJump.jump_uni_tiku(mContext, entity_param_tiKu, contentBeanx, "")) {
                        return;
                    } else {
                        Utils.showtoast(getActivity(), "该功能暂时不可用！");
                    }
                }
            } else {
                Intent intent = new Intent(mContext, Activity_Login.class);
                startActivity(intent);
            }
        }
    }

}
