/*
 * Binds a ranking list for a RecyclerView through BaseMultiItemQuickAdapter with three registered
 * layouts; only view type 3, the ranking row, gets data, while types 1 and 2 show their layouts
 * unchanged. Each ranking row takes its card shape from content.getType(), its rank badge from
 * getSort(), and its score styling from both. The rank and score views have their visibility, size
 * and color set in every branch, so a recycled holder does not keep the previous row's look.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.MoKaoDaSai_PaiHangBang_MultipleEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_MoKaoDaSai_PaiHangBang_MulitItem extends BaseMultiItemQuickAdapter<MoKaoDaSai_PaiHangBang_MultipleEntity , BaseViewHolder> {

    public Adapter_MoKaoDaSai_PaiHangBang_MulitItem(List<MoKaoDaSai_PaiHangBang_MultipleEntity> data) {
        super(data);
        // 第一步，添加布局类型
        addItemType(1, R.layout.adapter_mokao_paihangbang_multi_jiange);
        addItemType(2, R.layout.adapter_mokao_paihangbang_multi_xuxian);
        addItemType(3, R.layout.adapter_mokao_paihangbang_multi_paihangbang);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoKaoDaSai_PaiHangBang_MultipleEntity item) {
        // 第二步，按布局类型填充
        switch (helper.getItemViewType()) {
            case 3:
                //排行榜的item
                ConstraintLayout ly = (ConstraintLayout)helper.getView(R.id.ly);
                ConstraintLayout ly_father = (ConstraintLayout)helper.getView(R.id.ly_father);
                // Type 1 rounds the outer layout on every corner and gives the inner layout a
                // shadow drawable; type 2 gives both layouts a shape whose first two corner values
                // are 5 dp and last two zero; type 3 sets all four corners to zero.
                if (item.getContent().getType()==1) {
                    ly_father.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 2, Color.parseColor("#FFFFFF"),
                            Utils.dp2px(BaseApplication.context, 5)));
                    ly.setBackgroundResource(R.drawable.shadow_transparent);
                }else if (item.getContent().getType()==2) {
                    ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 2, Color.parseColor("#FFFFFF"),
                            Utils.dp2px(BaseApplication.context, 5), Utils.dp2px(BaseApplication.context, 5), 0, 0));

                    ly_father.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 2, Color.parseColor("#FFFFFF"),
                            Utils.dp2px(BaseApplication.context, 5), Utils.dp2px(BaseApplication.context, 5), 0, 0));

                }else if (item.getContent().getType()==3) {
                    ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 2, Color.parseColor("#FFFFFF"),
                            0, 0, 0, 0));

                    ly_father.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 2, Color.parseColor("#FFFFFF"),
                            0, 0, 0, 0));
                }
                // Sorts 1 to 3 show a medal image and hide the number; any other sort hides the
                // medal and shows the number, so both views are toggled in each branch.
                if (item.getContent().getSort() == 1){
                    //第一名
                    helper.setVisible(R.id.ly_paiming , true);
                    helper.setImageResource(R.id.iv_paiming , R.drawable.img_mokao_paihang_1);
                    helper.setVisible(R.id.tv_paiming , false);
                }else if (item.getContent().getSort() == 2){
                    //第二名
                    helper.setVisible(R.id.ly_paiming , true);
                    helper.setImageResource(R.id.iv_paiming , R.drawable.img_mokao_paihang_2);
                    helper.setVisible(R.id.tv_paiming , false);
                }else if (item.getContent().getSort() == 3){
                    //第三名
                    helper.setVisible(R.id.ly_paiming , true);
                    helper.setImageResource(R.id.iv_paiming , R.drawable.img_mokao_paihang_3);
                    helper.setVisible(R.id.tv_paiming , false);
                }else{
                    //除去前三名
                    helper.setVisible(R.id.ly_paiming , false);
                    TextView tv_paiming = (TextView)helper.getView(R.id.tv_paiming);
                    tv_paiming.setVisibility(View.VISIBLE);
                    // The number is written first so that type 1 can overwrite it with a label
                    // below.
                    tv_paiming.setText(item.getContent().getSort()+"");
                    if (item.getContent().getType()==1){
                        // For type 1, a sort above 100 gets a grey off-list label, a sort of 0 a
                        // red label, and anything else keeps its number at 15 sp; e.g. sort 150
                        // shows the label, sort 42 shows "42". Rows of any other type keep the
                        // number at 12 sp.
                        if (item.getContent().getSort()>100){
                            tv_paiming.setText("未上榜");
                            tv_paiming.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                            tv_paiming.setTextColor(Color.parseColor("#BABABA"));
                        }else if (item.getContent().getSort()==0){
                            tv_paiming.setText("补考");
                            tv_paiming.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                            tv_paiming.setTextColor(Color.parseColor("#FF0000"));
                        }else{
                            tv_paiming.setTextSize(TypedValue.COMPLEX_UNIT_SP , 15);
                            tv_paiming.setTextColor(Color.parseColor("#333333"));
                        }
                    }else{
                        tv_paiming.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                        tv_paiming.setTextColor(Color.parseColor("#888888"));
                    }
                }
                ImageView user_img = (ImageView)helper.getView(R.id.user_img);
                // The avatar is loaded by Universal Image Loader with the application's circular
                // display options.
                ImageLoader.getInstance().displayImage(item.getContent().getAvatar(), user_img, BaseApplication.OPTIONS_CIRCLE);
                helper.setText(R.id.tv_name , item.getContent().getNickname());
                // getHaoshi() is shown as it comes, with a minutes suffix; no conversion happens
                // here.
                helper.setText(R.id.tv_shichang , "作答时长：" + item.getContent().getHaoshi() + "分钟");
                TextView tv_fenshu = (TextView) helper.getView(R.id.tv_fenshu);
                tv_fenshu.setText(item.getContent().getUscore() + "分");
                // Type 1 scores use 15 sp whatever the sort; other types use 12 sp, with one color
                // for sort 3 or below and another above, so a non-type-1 row with sort 0 also
                // takes the top-three color.
                if (item.getContent().getType() == 1) {
                    tv_fenshu.setTextSize(TypedValue.COMPLEX_UNIT_SP , 15);
                    tv_fenshu.setTextColor(Color.parseColor("#FF4400"));
                }else if (item.getContent().getSort() <= 3){
                    tv_fenshu.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                    tv_fenshu.setTextColor(Color.parseColor("#EB602D"));
                }else{
                    tv_fenshu.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                    tv_fenshu.setTextColor(Color.parseColor("#2E2E2E"));
                }
                break;
            default:
                break;
        }

    }
}
