/*
 * Binds a list of home-page content entries (cover image, name, price, lesson count and optional
 * extras) into RecyclerView rows, drawn in one of three styles chosen by liststyle: grid, small,
 * or big picture. Every display setting is fixed when the adapter is built and shared by all rows.
 * onBindViewHolder shows the section for the current style, hides the other two, and fills it from
 * the entry at that position. Holder looks up the views of all three sections once per inflated
 * row. A callback registered through setonitemclick receives the clicked row's view and position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_ColumnList extends RecyclerView.Adapter<Adapter_Home_ColumnList.Holder> {
    /**
     * Replaced in the constructor by the caller's list reference rather than a copy, so the
     * caller's later changes show up only after a notify call; must be non-null because
     * getItemCount reads its size.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();
    private ItemClick itemClick;
    private Context context;
    private int lan = 0xFF0287FF;//蓝色
    private int hong = 0xFFFF0214;//红色
    /**
     * Compared with equals in every bind, so it must be non-null; a value other than "1", "2" or
     * "3" leaves all three sections at the visibility they already had.
     */
    private String liststyle = "";//1 grid    2 smallV    3 BigPic
    /**
     * Passed to Color.parseColor on every bind, so it must be a colour string that method accepts,
     * such as "#333333", or binding throws.
     */
    private String name_color;
    /**
     * Any value other than "1" or "2" falls through to 16 sp, so "3", an unknown code and an empty
     * string all give the largest size.
     */
    private String name_textsize;//1 12   2 14  3  16
    private String fuzhu_textsize;
    private String fuzhu_color;
    /**
     * For any other value the line is made INVISIBLE rather than GONE, so it still takes up its
     * space and rows keep the same height.
     */
    private String show_fuzhu;//1. 原价 2. 购买人数 3.都不显示
    private String pricesize_color;
    private String pricesize_textsize;//1 12   2 14  3  16
    /**
     * Only "1" changes anything: it sets the rounded card background, and in the small style it
     * also adds an inner margin.
     */
    private String show_card;//2. 不显示 1. 显示
    private String pointstyle;//1. 显示卖点
    /**
     * Any value other than "1" hides the update-state icon in all three styles.
     */
    private String updatatype;//1. 显示 2. 不显示
    /**
     * Read only when updatatype is "1"; it picks which of the three drawable sets supplies the
     * icons.
     */
    private String updateshow;//1/2/3 对应三套更新状态图标


    /**
     * Only stores the arguments; nothing is checked here, so invalid colours or null codes fail
     * later, the first time a row is bound.
     */
    public Adapter_Home_ColumnList(Context context, List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist, String liststyle, String name_color, String name_textsize, String fuzhu_color, String show_fuzhu, String pricesize_color, String pricesize_textsize, String show_card, String pointstyle, String updatatype, String updateshow) {
        this.context = context;
        this.datalist = datalist;
        this.liststyle = liststyle;
        this.name_color = name_color;
        this.name_textsize = name_textsize;
        this.fuzhu_color = fuzhu_color;
        this.show_fuzhu = show_fuzhu;
        this.pricesize_color = pricesize_color;
        this.pricesize_textsize = pricesize_textsize;
        this.show_card = show_card;
        this.pointstyle = pointstyle;
        this.updatatype = updatatype;
        this.updateshow = updateshow;

    }

    /**
     * position is the adapter position the row had when it was bound, not looked up again at click
     * time.
     */
    public interface ItemClick {
        void Click(View view, int position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params from the XML apply while
        // RecyclerView attaches the view itself; one layout holds all three style sections, so
        // there is a single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_jingpin_kecheng, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The three style checks are separate ifs rather than an else-if chain, but only one can
        // match because liststyle is a single fixed string.
        if (liststyle.equals("1")) {//列表样式 grid

            // Holders are reused across positions, so each bind sets all three section
            // visibilities instead of relying on the inflated defaults.
            holder.ly_gride.setVisibility(View.VISIBLE);
            holder.ly_small_vt.setVisibility(View.GONE);
            holder.ly_bigpic.setVisibility(View.GONE);

            if (show_card.equals("1")) {
                //卡片背景
                holder.ly_gride.setBackgroundResource(R.drawable.home_shape_radius);
            }

            // The existing LayoutParams object is changed in place; the new height takes effect
            // when the view is next laid out.
            ViewGroup.LayoutParams layoutParams = holder.ig_pic_gride.getLayoutParams();
            // Two cards share the screen width minus 30 dp of padding and a 20 px gap, and each
            // cover is 0.56 of its card width, close to a 16:9 frame. Example: with a 1080 px
            // screen and 30 dp equal to 90 px, (1080 - 90 - 20) / 2 = 485 and 485 * 0.56 = 271.6,
            // which is cut down to 271 px.
            layoutParams.height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30) - 20) / 2 * 0.56);


            // The image URL is BASE_URL_PIC joined directly to the entry's thumb path, so thumb
            // must not repeat the base part. Glide center-crops the image and rounds its corners
            // with radius 5.
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.ig_pic_gride);
            holder.tv_classname_gride.setText(datalist.get(position).getName());
            // The price string is shown as received, after a yuan sign; a zero price is replaced
            // further down.
            holder.tv_xianjia_gride.setText("¥" + datalist.get(position).getPrice());
            holder.tv_zhangjie_gride.setText("共" + datalist.get(position).getCourse_count() + "节课");

            // Mode "1" shows the original price struck through, mode "2" shows the sales count.
            // When isZero reports the original price as zero, the text is cleared but the view
            // stays visible, so the row layout does not shift.
            if (show_fuzhu.equals("1")) {
                if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                    holder.tv_fuzhu_gride.setText("");
                } else {
                    holder.tv_fuzhu_gride.setText("¥" + datalist.get(position).getXprice());
                }
                // setFlags replaces the paint's whole flag set with the strike-through flag;
                // because show_fuzhu is the same for every row, a reused view never needs the flag
                // removed again.
                holder.tv_fuzhu_gride.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_fuzhu_gride.setVisibility(View.VISIBLE);
            } else if (show_fuzhu.equals("2")) {
                holder.tv_fuzhu_gride.setText(datalist.get(position).getSales() + "人已购买");
                holder.tv_fuzhu_gride.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fuzhu_gride.setVisibility(View.INVISIBLE);
            }

            // The colour is set whichever mode was chosen, so fuzhu_color must parse even when the
            // line is invisible.
            holder.tv_fuzhu_gride.setTextColor(Color.parseColor(fuzhu_color));
            holder.tv_classname_gride.setTextColor(Color.parseColor(name_color));
            if (name_textsize.equals("1")) {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            holder.tv_xianjia_gride.setTextColor(Color.parseColor(pricesize_color));
            // The size is changed only when Utils.isEmpty reports the setting as non-empty;
            // otherwise the size from the layout stays. The codes map 1 to 12 sp, 2 to 14 sp, and
            // anything else to 16 sp.
            if (!Utils.isEmpty("" + pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // The tag view shows the entry's alias and is removed from the layout entirely when
            // Utils.isEmpty reports it as empty.
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_gongge_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_gongge_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_gongge_vt.setVisibility(View.GONE);
            }

            // Runs after the price text has been set so that it can overwrite it. Only the exact
            // strings "0.00", "0.0" and "0" count as free, so a value such as "0.000" still shows
            // as a price, and getPrice must be non-null.
            if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {
                holder.tv_xianjia_gride.setText("免费");
            }
            //显示卖点
            if (pointstyle.equals("1")) {
                // In the grid style the selling-note view is shown even when the note text is
                // empty; the other two styles hide it in that case.
                holder.tv_maidian_gride.setVisibility(View.VISIBLE);
                holder.tv_maidian_gride.setText(datalist.get(position).getSelling_note());
            } else {
                holder.tv_maidian_gride.setVisibility(View.GONE);
            }


            // The icon is made visible first because a reused holder may have hidden it for an
            // earlier entry. Within the set chosen by updateshow, state "1", "2" or "3" picks the
            // matching drawable, and any other state hides the icon again.
            if (updatatype.equals("1")) {
                holder.iv_update_state_gride.setVisibility(View.VISIBLE);
                //显示更新状态 1待更新/2更新中/3已完结
                if (updateshow.equals("1")) {
                    // getUpdate_state is compared with equals, so it must be non-null whenever
                    // update icons are enabled.
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_daigengxin1);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_gengxinzhong1);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_yiwanjie1);
                    } else {
                        holder.iv_update_state_gride.setVisibility(View.GONE);
                    }

                } else if (updateshow.equals("2")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_daigengxin2);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_gengxinzhong2);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_yiwanjie2);

                    } else {
                        holder.iv_update_state_gride.setVisibility(View.GONE);
                    }


                } else if (updateshow.equals("3")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_daigengxin3);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_gengxinzhong3);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_gride.setImageResource(R.drawable.ig_update_state_yiwanjie3);

                    } else {
                        holder.iv_update_state_gride.setVisibility(View.GONE);
                    }


                }
            } else {
                holder.iv_update_state_gride.setVisibility(View.GONE);
            }


        }
        // Small style: same data as the grid, drawn in the ly_small_vt section, with spacing
        // handled through margins instead of a fixed image height.
        if (liststyle.equals("2")) {//列表样式 小ver

            holder.ly_small_vt.setVisibility(View.VISIBLE);

            holder.ly_gride.setVisibility(View.GONE);
            holder.ly_bigpic.setVisibility(View.GONE);
            // The outer container's background is cleared so only the inner section's card
            // background, if any, is drawn.
            holder.ly_father.setBackgroundColor(Color.TRANSPARENT);

            if (show_card.equals("1")) {
                //卡片背景
                holder.ly_small_vt.setBackgroundResource(R.drawable.home_shape_radius);

                // Casting to LinearLayout.LayoutParams relies on ly_small_vt_style sitting inside
                // a LinearLayout in the layout XML; with a card it gets a 10 dp inset on all
                // sides.
                LinearLayout.LayoutParams styleParams = (LinearLayout.LayoutParams) holder.ly_small_vt_style.getLayoutParams();
                styleParams.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));

            }
            // Every row after the first gets a 10 dp top margin, which spaces the rows apart while
            // keeping the first flush with the top of the list.
            if (position != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ly_small_vt.getLayoutParams();
                layoutParams.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
            }


            holder.ly_father.setBackgroundColor(Color.TRANSPARENT);


            // Same URL building and corner rounding as the grid cover; no height is set here, so
            // the layout decides the image size.
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5))
                    .into(holder.ig_pic_small_vt);
            holder.tv_title_small_vt.setText(datalist.get(position).getName());
            holder.tv_money_small_vt.setText("¥" + datalist.get(position).getPrice());
            holder.tv_zhangjie_vt.setText("共" + datalist.get(position).getCourse_count() + "节课");

            // The same 12, 14 and 16 sp mapping as the grid name is used here.
            holder.tv_title_small_vt.setTextColor(Color.parseColor(name_color));
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (name_textsize.equals("1")) {
                    holder.tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (name_textsize.equals("2")) {
                    holder.tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_title_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            // The price colour and size follow the same codes as the grid price, so the three
            // styles stay consistent.
            holder.tv_money_small_vt.setTextColor(Color.parseColor(pricesize_color));
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            // The same auxiliary-line rules as the grid: mode "1" is the struck-through original
            // price, mode "2" is the sales count, anything else is invisible.
            if (show_fuzhu.equals("1")) {
                if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                    holder.tv_fuzhu_small_vt.setText("");
                } else {
                    holder.tv_fuzhu_small_vt.setText("¥" + datalist.get(position).getXprice());
                }
                holder.tv_fuzhu_small_vt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_fuzhu_small_vt.setVisibility(View.VISIBLE);
            } else if (show_fuzhu.equals("2")) {
                holder.tv_fuzhu_small_vt.setText(datalist.get(position).getSales() + "人已购买");
                holder.tv_fuzhu_small_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fuzhu_small_vt.setVisibility(View.INVISIBLE);
            }
            holder.tv_fuzhu_small_vt.setTextColor(Color.parseColor(fuzhu_color));
            // The alias tag follows the same show-or-remove rule as the grid tag.
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_small_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_small_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_small_vt.setVisibility(View.GONE);
            }

            // The free label overwrites the price set a few lines earlier, so it must stay after
            // that assignment.
            if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {
                holder.tv_money_small_vt.setText("免费");
            }
            //显示卖点
            if (pointstyle.equals("1")) {
                //当卖点为空的时候
                if (datalist.get(position).getSelling_note().equals("")) {
                    // The whole ly_maidian_tv container is hidden, not just the text, so an empty
                    // note leaves no gap; getSelling_note must be non-null here because equals is
                    // called on it.
                    holder.ly_maidian_tv.setVisibility(View.GONE);
                } else {
                    holder.ly_maidian_tv.setVisibility(View.VISIBLE);
                    holder.tv_maidian_vt.setText(datalist.get(position).getSelling_note());
                }
            } else {
                holder.ly_maidian_tv.setVisibility(View.GONE);
            }


            // The same three icon sets and the same 1/2/3 state mapping as the grid, applied to
            // iv_update_state_vt.
            if (updatatype.equals("1")) {
                holder.iv_update_state_vt.setVisibility(View.VISIBLE);
                //显示更新状态 1待更新/2更新中/3已完结
                if (updateshow.equals("1")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_daigengxin1);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_gengxinzhong1);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_yiwanjie1);
                    } else {
                        holder.iv_update_state_vt.setVisibility(View.GONE);
                    }

                } else if (updateshow.equals("2")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_daigengxin2);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_gengxinzhong2);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_yiwanjie2);

                    } else {
                        holder.iv_update_state_vt.setVisibility(View.GONE);
                    }


                } else if (updateshow.equals("3")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_daigengxin3);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_gengxinzhong3);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_vt.setImageResource(R.drawable.ig_update_state_yiwanjie3);

                    } else {
                        holder.iv_update_state_vt.setVisibility(View.GONE);
                    }


                }
            } else {
                holder.iv_update_state_vt.setVisibility(View.GONE);
            }


        }
        // Big-picture style: one full-width cover per row with the name, price and extras below
        // it.
        if (liststyle.equals("3")) {//列表样式 大图
            holder.ly_bigpic.setVisibility(View.VISIBLE);
            holder.ly_small_vt.setVisibility(View.GONE);
            holder.ly_gride.setVisibility(View.GONE);


            // Unlike the small style, the 10 dp top margin between rows is added only when card
            // backgrounds are on, so rows without cards sit directly against each other.
            if (show_card.equals("1")) {
                //卡片背景
                holder.ly_bigpic.setBackgroundResource(R.drawable.home_shape_radius);
                if (position != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ly_bigpic.getLayoutParams();
                    layoutParams.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
                }

            }


            ViewGroup.LayoutParams picParams = holder.ig_pic_big.getLayoutParams();
            // The cover spans the screen width minus 30 dp of padding, at 0.56 of that width.
            // Example: with a 1080 px screen and 30 dp equal to 90 px, (1080 - 90) * 0.56 = 554.4,
            // which gives 554 px.
            picParams.height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30)) * 0.56);

            // The same URL building and rounded center-crop as the other styles, loaded into the
            // big cover view.
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.ig_pic_big);
            holder.tv_classname_big.setText(datalist.get(position).getName());
            holder.tv_xianjia_big.setText("¥" + datalist.get(position).getPrice());
            holder.tv_zhangjie_big.setText("共" + datalist.get(position).getCourse_count() + "节课");

            // The alias tag follows the same show-or-remove rule as the other two styles.
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_datu_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_datu_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_datu_vt.setVisibility(View.GONE);
            }


            // Name colour and size use the same codes as the other styles.
            holder.tv_classname_big.setTextColor(Color.parseColor(name_color));
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (name_textsize.equals("1")) {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (name_textsize.equals("2")) {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            // The same auxiliary-line modes as the other styles; mode "1" strikes through the
            // original price.
            if (show_fuzhu.equals("1")) {
                if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                    holder.tv_fuzhu_big.setText("");
                } else {
                    holder.tv_fuzhu_big.setText("¥" + datalist.get(position).getXprice());
                }
                holder.tv_fuzhu_big.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_fuzhu_big.setVisibility(View.VISIBLE);
            } else if (show_fuzhu.equals("2")) {
                holder.tv_fuzhu_big.setText(datalist.get(position).getSales() + "人已购买");
                holder.tv_fuzhu_big.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fuzhu_big.setVisibility(View.INVISIBLE);
            }
            holder.tv_fuzhu_big.setTextColor(Color.parseColor(fuzhu_color));
            // Unlike the other two styles, this style does not replace a zero price with the free
            // label, so a zero price shows as the yen sign and the number.
            holder.tv_xianjia_big.setTextColor(Color.parseColor(pricesize_color));
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            //显示卖点
            if (pointstyle.equals("1")) {
                //当卖点为空的时候
                if (datalist.get(position).getSelling_note().equals("")) {
                    // Only tv_maidian_big2 is used for the selling note; it is removed from the
                    // layout when the note is empty.
                    holder.tv_maidian_big2.setVisibility(View.GONE);
                } else {
                    holder.tv_maidian_big2.setVisibility(View.VISIBLE);
                    holder.tv_maidian_big2.setText(datalist.get(position).getSelling_note());
                }
            } else {
                holder.tv_maidian_big2.setVisibility(View.GONE);
            }

            // The same icon-set and state mapping as the other two styles, applied to
            // iv_update_state_big.
            if (updatatype.equals("1")) {
                holder.iv_update_state_big.setVisibility(View.VISIBLE);
                //显示更新状态 1待更新/2更新中/3已完结
                if (updateshow.equals("1")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_daigengxin1);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_gengxinzhong1);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_yiwanjie1);
                    } else {
                        holder.iv_update_state_big.setVisibility(View.GONE);
                    }

                } else if (updateshow.equals("2")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_daigengxin2);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_gengxinzhong2);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_yiwanjie2);

                    } else {
                        holder.iv_update_state_big.setVisibility(View.GONE);
                    }


                } else if (updateshow.equals("3")) {
                    if (datalist.get(position).getUpdate_state().equals("1")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_daigengxin3);
                    } else if (datalist.get(position).getUpdate_state().equals("2")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_gengxinzhong3);

                    } else if (datalist.get(position).getUpdate_state().equals("3")) {
                        holder.iv_update_state_big.setImageResource(R.drawable.ig_update_state_yiwanjie3);

                    } else {
                        holder.iv_update_state_big.setVisibility(View.GONE);
                    }


                }
            } else {
                holder.iv_update_state_big.setVisibility(View.GONE);
            }

        }


        // The listener goes on ly_father, the outer container, so a tap anywhere in the row
        // counts. The anonymous class reads the itemClick field at click time, not when the row is
        // bound, and passes the position this row had when it was bound.
        if (!Utils.isEmpty(itemClick + "")) {
            holder.ly_father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.Click(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the caller's list at that moment, since the adapter keeps
        // the caller's list rather than a copy.
        return datalist.size();
    }


    /**
     * A single holder type carries the views of all three style sections, so a row could switch
     * style after being reused; onBindViewHolder decides which section is visible.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_pic_small_vt;
        TextView tv_money_small_vt, tv_title_small_vt, tv_fuzhu_small_vt;
        LinearLayout ly_father, ly_small_vt_style;
        TextView tv_tag_small_vt;

        LinearLayout ly_small_vt;
        TextView tv_zhangjie_vt;
        ImageView iv_update_state_vt;
        LinearLayout ly_maidian_tv;
        TextView tv_maidian_vt;

        //grid
        private LinearLayout ly_gride;
        private ImageView ig_pic_gride;
        private TextView tv_classname_gride, tv_maidian_gride, tv_fuzhu_gride, tv_xianjia_gride, tv_zhangjie_gride, tv_tag_gongge_vt;
        private ImageView iv_update_state_gride;


        //datu
        private LinearLayout ly_bigpic;
        private ImageView ig_pic_big;
        private TextView tv_classname_big, tv_starttime_big, tv_maidian_big, tv_fuzhu_big, tv_xianjia_big, tv_zhangjie_big, tv_tag_datu_vt;
        private ImageView iv_update_state_big;
        private TextView tv_maidian_big2;


        /**
         * Every lookup runs once per inflated row, so binding never has to search the view tree;
         * each ID must exist in adapter_jingpin_kecheng, or the matching field stays null.
         */
        public Holder(View view) {
            super(view);
            ig_pic_small_vt = view.findViewById(R.id.ig_pic_small_vt);
            tv_money_small_vt = view.findViewById(R.id.tv_money_small_vt);
            tv_title_small_vt = view.findViewById(R.id.tv_title_small_vt);
            tv_fuzhu_small_vt = view.findViewById(R.id.tv_fuzhu_small_vt);
            ly_father = view.findViewById(R.id.ly_father);
            tv_tag_small_vt = view.findViewById(R.id.tv_tag_small_vt);
            ly_small_vt = view.findViewById(R.id.ly_small_vt);
            tv_zhangjie_vt = view.findViewById(R.id.tv_zhangjie_vt);
            ly_small_vt_style = view.findViewById(R.id.ly_small_vt_style);
            iv_update_state_vt = view.findViewById(R.id.iv_update_state_vt);
            ly_maidian_tv = view.findViewById(R.id.ly_maidian_tv);
            tv_maidian_vt = view.findViewById(R.id.tv_maidian_vt);


            //grid
            ly_gride = view.findViewById(R.id.ly_gride);
            ig_pic_gride = view.findViewById(R.id.ig_pic_gride);
            tv_classname_gride = view.findViewById(R.id.tv_classname_gride);
            tv_maidian_gride = view.findViewById(R.id.tv_maidian_gride);
            tv_fuzhu_gride = view.findViewById(R.id.tv_fuzhu_gride);
            tv_xianjia_gride = view.findViewById(R.id.tv_xianjia_gride);
            tv_zhangjie_gride = view.findViewById(R.id.tv_zhangjie_gride);
            tv_tag_gongge_vt = view.findViewById(R.id.tv_tag_gongge_vt);
            iv_update_state_gride = view.findViewById(R.id.iv_update_state_gride);


            //big
            ly_bigpic = view.findViewById(R.id.ly_bigpic);
            ig_pic_big = view.findViewById(R.id.ig_pic_big);
            tv_classname_big = view.findViewById(R.id.tv_classname_big);
            tv_starttime_big = view.findViewById(R.id.tv_starttime_big);
            tv_maidian_big = view.findViewById(R.id.tv_maidian_big);
            tv_fuzhu_big = view.findViewById(R.id.tv_fuzhu_big);
            tv_xianjia_big = view.findViewById(R.id.tv_xianjia_big);
            tv_zhangjie_big = view.findViewById(R.id.tv_zhangjie_big);
            tv_tag_datu_vt = view.findViewById(R.id.tv_tag_datu_vt);
            iv_update_state_big = view.findViewById(R.id.iv_update_state_big);
            tv_maidian_big2 = view.findViewById(R.id.tv_maidian_big2);


        }
    }

    /**
     * Because the click listener reads this field when a click happens, setting or replacing the
     * callback also affects rows that are already bound and have a listener attached.
     */
    public void setonitemclick(ItemClick click) {
        this.itemClick = click;
    }
}
