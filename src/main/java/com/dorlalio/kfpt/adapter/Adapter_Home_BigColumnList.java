/*
 * Binds course entries from a home-page data list into RecyclerView rows. Each row uses one of
 * three looks, picked by the liststyle code: "1" is a two-column grid card, "2" is a single-column
 * row with a small picture, and "3" is a large-picture card. Every row inflates the same layout,
 * which holds all three sections. onBindViewHolder shows the chosen section, hides the other two
 * and fills it from the item and from the style codes given to the constructor. Those codes never
 * change after construction, so every row gets the same colors, sizes and show/hide choices. A
 * callback registered through setonitemclick is attached to each row during bind and gets the
 * tapped view and position.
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

import androidx.annotation.NonNull;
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

public class Adapter_Home_BigColumnList extends RecyclerView.Adapter<Adapter_Home_BigColumnList.Holder> {

    /**
     * Items to show. The constructor replaces this empty list with the caller's list reference, so
     * later changes to that list appear after a notify call. A null list would make getItemCount
     * throw.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();
    /**
     * Used during bind for Glide loads, screen-width reads and dp-to-pixel conversion.
     */
    private Context context;
    /**
     * Row tap callback. It stays null until setonitemclick is called, and it is only read inside
     * onBindViewHolder.
     */
    private Adapter_Home_BigColumnList.ItemClick itemClick;
    private int lan = -16611329;
    private int hong = -65004;
    /**
     * Display codes, compared as strings during bind. name_color, fuzhu_color and pricesize_color
     * go to Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     * liststyle, show_card, show_fuzhu, pointstyle, updatatype, updateshow and name_textsize must
     * be non-null, because equals is called on them.
     */
    private String liststyle, name_color, name_textsize, fuzhu_color, fuzhu_textsize, show_fuzhu, pricesize_color;
    private String pricesize_textsize, show_card, pointstyle, updatatype, updateshow;

    /**
     * Every style code is a String taken by position, so two swapped arguments still compile but
     * change how rows look. The list argument is stored as given, not copied.
     */
    public Adapter_Home_BigColumnList(Context context, List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist, String liststyle, String name_color, String name_textsize, String fuzhu_color, String show_fuzhu, String pricesize_color,
                                      String pricesize_textsize, String show_card, String pointstyle, String updatatype, String updateshow) {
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
     * Always inflates the one layout that holds all three sections, whatever the view type.
     * attachToRoot is false because RecyclerView adds the row itself. Picking the visible section
     * happens in onBindViewHolder.
     */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView;
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jingpin_kecheng, viewGroup, false);
        return new Holder(itemView);
    }

    /**
     * Fills one row. The three liststyle checks are separate ifs, but a given code matches at most
     * one of them. If liststyle is none of "1", "2" or "3", no section's visibility changes and
     * only the click step at the end runs. Each branch calls equals on the item's getPrice and
     * getUpdate_state, so those must be non-null. The single-column and large-picture branches
     * also need a non-null getSelling_note.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Two-column grid: only the grid section is shown.
        if (liststyle.equals("1")) {//双列
            holder.ly_gride.setVisibility(View.VISIBLE);
            holder.ly_small_vt.setVisibility(View.GONE);
            holder.ly_bigpic.setVisibility(View.GONE);
            // The rounded card background is only ever applied, never removed. Since show_card is
            // fixed for the adapter, every row gets the same choice.
            if (show_card.equals("1")) {
                holder.ly_gride.setBackgroundResource(R.drawable.home_shape_radius);
            }
            // The picture height is 0.56 of one column's width. That width is the screen width
            // minus a 30 dp margin and 20 more pixels, halved. Example: if the remainder is 970
            // pixels, a column is 485 and the height is 485 × 0.56 = 271.6, cast down to 271.
            holder.ig_pic_gride.getLayoutParams().height = (int) (((Utils.getScreenWidth(context) - UnitConvert.dp2px(30) - 20) / 2) * 0.56);
            // The URL is the item's thumb path appended to UrlTools.BASE_URL_PIC. Glide replaces
            // any earlier load aimed at the same view, so a recycled row gets this item's picture.
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.ig_pic_gride);
            holder.tv_classname_gride.setText(datalist.get(position).getName());
            // The price first shows with a ¥ sign. The zero-price check further down may overwrite
            // this text, so that check must stay after this line.
            holder.tv_xianjia_gride.setText("¥" + datalist.get(position).getPrice());
            // Reads "N chapters, M lessons in total", with N from getSpec_count and M from
            // getCourse_count.
            holder.tv_zhangjie_gride.setText("共" + datalist.get(position).getSpec_count() + "章" + datalist.get(position).getCourse_count() + "节课");
            holder.tv_classname_gride.setTextColor(Color.parseColor(name_color));
            // Name size code: "1" gives 12 sp, "2" gives 14 sp, and anything else, including an
            // empty string, gives 16 sp.
            if (name_textsize.equals("1")) {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (name_textsize.equals("2")) {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                holder.tv_classname_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // Secondary line: "1" shows the original price from getXprice with strike-through; "2"
            // shows the sales count followed by "people have bought". Any other code makes the
            // view INVISIBLE, which hides it but keeps its space in the layout.
            if (show_fuzhu.equals("1")) {
                // A zero original price leaves the text empty but the view still VISIBLE, so the
                // line keeps its height.
                if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                    holder.tv_fuzhu_gride.setText("");
                } else {
                    holder.tv_fuzhu_gride.setText("¥" + datalist.get(position).getXprice());
                }
                // Paint.setFlags sets the full flag set to strike-through alone, instead of adding
                // to the flags already there.
                holder.tv_fuzhu_gride.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_fuzhu_gride.setVisibility(View.VISIBLE);
            } else if (show_fuzhu.equals("2")) {
                holder.tv_fuzhu_gride.setText(datalist.get(position).getSales() + "人已购买");
                holder.tv_fuzhu_gride.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fuzhu_gride.setVisibility(View.INVISIBLE);
            }
            holder.tv_fuzhu_gride.setTextColor(Color.parseColor(fuzhu_color));

            holder.tv_xianjia_gride.setTextColor(Color.parseColor(pricesize_color));
            if (!Utils.isEmpty("" + pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_xianjia_gride.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // When the alias is non-empty it goes into the tag view; otherwise the tag is GONE and
            // takes no space.
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_gongge_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_gongge_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_gongge_vt.setVisibility(View.GONE);
            }

            // A price string of exactly "0.00", "0.0" or "0" replaces the ¥ text with "free".
            // Other spellings of zero, such as "0.000", keep the ¥ form. The comparison is on the
            // string, not a parsed number.
            if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {
                holder.tv_xianjia_gride.setText("免费");
            }
            // The selling-point view is shown with getSelling_note even when the note is empty;
            // the other two layouts hide it in that case.
            if (pointstyle.equals("1")) {//显示
                holder.tv_maidian_gride.setVisibility(View.VISIBLE);
                holder.tv_maidian_gride.setText(datalist.get(position).getSelling_note());
            } else {
                holder.tv_maidian_gride.setVisibility(View.GONE);
            }
            // Update-state badge: updateshow picks one of three icon sets, and the item's update
            // state "1", "2" or "3" picks the icon within that set. The view is set VISIBLE first
            // because a recycled row may have hidden it for an earlier item whose state was
            // unknown. An unknown state hides it again.
            if (updatatype.equals("1")) {//显示
                holder.iv_update_state_gride.setVisibility(View.VISIBLE);
                if (updateshow.equals("1")) {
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
        // Single-column row: the outer container's background is cleared to transparent, and any
        // card background goes on the row section instead.
        if (liststyle.equals("2")) {//单列
            holder.ly_small_vt.setVisibility(View.VISIBLE);
            holder.ly_gride.setVisibility(View.GONE);
            holder.ly_bigpic.setVisibility(View.GONE);
            holder.ly_father.setBackgroundColor(Color.TRANSPARENT);
            if (show_card.equals("1")) {
                holder.ly_small_vt.setBackgroundResource(R.drawable.home_shape_radius);
                // With the card look, the inner style block gets a 10 dp margin on all four sides,
                // converted to pixels by Utils.dip2Px. The existing layout params object is edited
                // in place.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ly_small_vt_style.getLayoutParams();
                params.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));
            }
            // Every row after the first gets a 10 dp top margin, which spaces the rows apart while
            // the first row starts at the top.
            if (position != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ly_small_vt.getLayoutParams();
                params.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
            }

            // Same URL building and Glide load as the grid picture, but the small picture's height
            // is left as the layout gives it.
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.ig_pic_small_vt);
            holder.tv_title_small_vt.setText(datalist.get(position).getName());
            holder.tv_money_small_vt.setText("¥" + datalist.get(position).getPrice());
            holder.tv_zhangjie_vt.setText("共" + datalist.get(position).getSpec_count() + "章" + datalist.get(position).getCourse_count() + "节课");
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
            holder.tv_money_small_vt.setTextColor(Color.parseColor(pricesize_color));
            // Price size follows the same 12, 14 or 16 sp mapping as the name, applied only when
            // the size code is non-empty.
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_money_small_vt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // Same three secondary-line cases as the grid, applied to the small row's view.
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
            // The alias tag works as in the grid: shown with the alias text, or GONE when the
            // alias is empty.
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_small_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_small_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_small_vt.setVisibility(View.GONE);
            }

            // Same exact-string zero check as the grid. It must follow the ¥ price text set above,
            // or that text would overwrite "free".
            if (datalist.get(position).getPrice().equals("0.00") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0")) {
                holder.tv_money_small_vt.setText("免费");
            }
            // With points shown, an empty selling note hides the whole note container rather than
            // showing an empty line.
            if (pointstyle.equals("1")) {//显示
                if (datalist.get(position).getSelling_note().equals("")) {
                    holder.ly_maidian_tv.setVisibility(View.GONE);
                } else {
                    holder.ly_maidian_tv.setVisibility(View.VISIBLE);
                    holder.tv_maidian_vt.setText(datalist.get(position).getSelling_note());
                }
            } else {
                holder.ly_maidian_tv.setVisibility(View.GONE);
            }
            // Same badge choice as the grid: updateshow picks the icon set, the item state picks
            // the icon, and an unknown state hides the view.
            if (updatatype.equals("1")) {//显示
                holder.iv_update_state_vt.setVisibility(View.VISIBLE);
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
        // Large-picture card: the card background and the 10 dp top margin on rows after the first
        // are both applied only when show_card is "1".
        if (liststyle.equals("3")) {//大图
            holder.ly_bigpic.setVisibility(View.VISIBLE);
            holder.ly_small_vt.setVisibility(View.GONE);
            holder.ly_gride.setVisibility(View.GONE);
            if (show_card.equals("1")) {
                holder.ly_bigpic.setBackgroundResource(R.drawable.home_shape_radius);

                if (position != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ly_bigpic.getLayoutParams();
                    params.setMargins(0, Utils.dip2Px(context, 10), 0, 0);
                }
            }
            // The picture height is 0.56 of the full usable width, which is the screen width minus
            // the 30 dp margin. Example: a width of 990 pixels gives 554.4, cast down to 554.
            holder.ig_pic_big.getLayoutParams().height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30)) * 0.56);
            Glide.with(context).load(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(holder.ig_pic_big);
            holder.tv_classname_big.setText(datalist.get(position).getName());
            holder.tv_xianjia_big.setText("¥" + datalist.get(position).getPrice());
            holder.tv_zhangjie_big.setText("共" + datalist.get(position).getSpec_count() + "章" + datalist.get(position).getCourse_count() + "节课");
            holder.tv_classname_big.setTextColor(Color.parseColor(name_color));
            // The name gets the same 12, 14 or 16 sp mapping from name_textsize, applied only when
            // pricesize_textsize is non-empty.
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (name_textsize.equals("1")) {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (name_textsize.equals("2")) {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_classname_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // Same three secondary-line cases as the other layouts, here on the large card's view.
            if (show_fuzhu.equals("1")) {//原价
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
            holder.tv_xianjia_big.setTextColor(Color.parseColor(pricesize_color));
            // Price size uses the same three-way mapping, and the color is set just before it.
            if (!Utils.isEmpty(pricesize_textsize)) {
                if (pricesize_textsize.equals("1")) {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (pricesize_textsize.equals("2")) {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    holder.tv_xianjia_big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            if (!Utils.isEmpty("" + datalist.get(position).getAlias())) {
                holder.tv_tag_datu_vt.setText(datalist.get(position).getAlias());
                holder.tv_tag_datu_vt.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tag_datu_vt.setVisibility(View.GONE);
            }

            // The second selling-point view is used here. An empty note makes it GONE, and
            // pointstyle other than "1" hides it too.
            if (pointstyle.equals("1")) {//显示
                if (datalist.get(position).getSelling_note().equals("")) {
                    holder.tv_maidian_big2.setVisibility(View.GONE);
                } else {
                    holder.tv_maidian_big2.setVisibility(View.VISIBLE);
                    holder.tv_maidian_big2.setText(datalist.get(position).getSelling_note());
                }
            } else {
                holder.tv_maidian_big2.setVisibility(View.GONE);
            }
            // Same badge choice as the other layouts, on the large card's badge view.
            if (updatatype.equals("1")) {//显示
                holder.iv_update_state_big.setVisibility(View.VISIBLE);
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

        // The listener goes on the outer container for every style, and only when the check on the
        // callback passes. The lambda captures the position given to this bind, so the callback
        // gets the position the row had when it was last bound. Rows bound before setonitemclick
        // was called have no listener until they are bound again.
        if (!Utils.isEmpty("" + itemClick)) {
            holder.ly_father.setOnClickListener(v -> itemClick.Click(v, position));
        }
    }


    /**
     * The row count is the current size of the held list, so an empty list binds no rows.
     */
    @Override
    public int getItemCount() {
        return datalist.size();
    }


    /**
     * Holds the child views of all three sections, looked up once when the row is inflated, so
     * bind only has to toggle and fill them. The fields are grouped by section, as the comments
     * above each group mark. ly_father is listed with the single-column views but gets the click
     * listener for every style.
     */
    public class Holder extends RecyclerView.ViewHolder {
        //双列
        private LinearLayout ly_gride;
        private ImageView ig_pic_gride;
        private TextView tv_classname_gride;
        private TextView tv_maidian_gride;
        private TextView tv_fuzhu_gride;
        private TextView tv_xianjia_gride;
        private TextView tv_zhangjie_gride;
        private TextView tv_tag_gongge_vt;
        private ImageView iv_update_state_gride;
        //大图
        private LinearLayout ly_bigpic;
        private ImageView ig_pic_big;

        private TextView tv_classname_big;
        private TextView tv_starttime_big;
        private TextView tv_maidian_big;
        private TextView tv_fuzhu_big;
        private TextView tv_xianjia_big;
        private TextView tv_zhangjie_big;
        private TextView tv_tag_datu_vt;
        private ImageView iv_update_state_big;
        private TextView tv_maidian_big2;
        //单列
        ImageView ig_pic_small_vt;
        TextView tv_money_small_vt;
        TextView tv_title_small_vt;
        TextView tv_fuzhu_small_vt;
        LinearLayout ly_father;
        TextView tv_tag_small_vt;
        LinearLayout ly_small_vt;
        TextView tv_zhangjie_vt;
        LinearLayout ly_small_vt_style;
        ImageView iv_update_state_vt;
        LinearLayout ly_maidian_tv;
        TextView tv_maidian_vt;


        /**
         * findViewById returns null for an id the inflated layout lacks. Any view that bind
         * touches must therefore exist in adapter_jingpin_kecheng, or bind throws a
         * NullPointerException on it.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            //单列
            ig_pic_small_vt = itemView.findViewById(R.id.ig_pic_small_vt);
            tv_money_small_vt = itemView.findViewById(R.id.tv_money_small_vt);
            tv_title_small_vt = itemView.findViewById(R.id.tv_title_small_vt);
            tv_fuzhu_small_vt = itemView.findViewById(R.id.tv_fuzhu_small_vt);
            ly_father = itemView.findViewById(R.id.ly_father);
            tv_tag_small_vt = itemView.findViewById(R.id.tv_tag_small_vt);
            ly_small_vt = itemView.findViewById(R.id.ly_small_vt);
            tv_zhangjie_vt = itemView.findViewById(R.id.tv_zhangjie_vt);
            ly_small_vt_style = itemView.findViewById(R.id.ly_small_vt_style);
            iv_update_state_vt = itemView.findViewById(R.id.iv_update_state_vt);
            ly_maidian_tv = itemView.findViewById(R.id.ly_maidian_tv);
            tv_maidian_vt = itemView.findViewById(R.id.tv_maidian_vt);
            //双列
            ly_gride = itemView.findViewById(R.id.ly_gride);
            ig_pic_gride = itemView.findViewById(R.id.ig_pic_gride);
            tv_classname_gride = itemView.findViewById(R.id.tv_classname_gride);
            tv_maidian_gride = itemView.findViewById(R.id.tv_maidian_gride);
            tv_fuzhu_gride = itemView.findViewById(R.id.tv_fuzhu_gride);
            tv_xianjia_gride = itemView.findViewById(R.id.tv_xianjia_gride);
            tv_zhangjie_gride = itemView.findViewById(R.id.tv_zhangjie_gride);
            tv_tag_gongge_vt = itemView.findViewById(R.id.tv_tag_gongge_vt);
            iv_update_state_gride = itemView.findViewById(R.id.iv_update_state_gride);
            //大图
            ly_bigpic = itemView.findViewById(R.id.ly_bigpic);
            ig_pic_big = itemView.findViewById(R.id.ig_pic_big);
            tv_classname_big = itemView.findViewById(R.id.tv_classname_big);
            tv_starttime_big = itemView.findViewById(R.id.tv_starttime_big);
            tv_maidian_big = itemView.findViewById(R.id.tv_maidian_big);
            tv_fuzhu_big = itemView.findViewById(R.id.tv_fuzhu_big);
            tv_xianjia_big = itemView.findViewById(R.id.tv_xianjia_big);
            tv_zhangjie_big = itemView.findViewById(R.id.tv_zhangjie_big);
            tv_tag_datu_vt = itemView.findViewById(R.id.tv_tag_datu_vt);
            iv_update_state_big = itemView.findViewById(R.id.iv_update_state_big);
            tv_maidian_big2 = itemView.findViewById(R.id.tv_maidian_big2);
        }
    }

    /**
     * Registers the row tap callback. It only reaches rows bound after this call, so set it before
     * the list is shown, or call a notify method afterwards.
     */
    public void setonitemclick(Adapter_Home_BigColumnList.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Gets the tapped outer container and the adapter position captured when that row was bound.
     */
    public interface ItemClick {
        void Click(View v, int position);
    }
}
