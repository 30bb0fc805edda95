/*
 * Feeds an ExpandableListView with groups from generalsTypes and exam paper children from the
 * parallel generals list, where generals.get(i) lists the papers of group i. Each view call
 * inflates a fresh row with a name, a divider and, for groups, an expand arrow. Tapping a paper
 * checks the stored user token and either opens the login screen or hands the paper to HomeUniJump
 * along with entity_param_tiKu and entity_uniApp. The jump gets those two fields as they are at
 * tap time, so the host should set them before rows can be tapped.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.uniapp.HomeUniJump;

import java.util.List;

public class Adapter_TiKu_FenLei_SecondListView_Shijuan extends BaseExpandableListAdapter {
    private String TAG = "Adapter_TiKu_FenLei_SecondListView";
    private Context context;
    private HomeUniJump homeUniJump = new HomeUniJump();
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes;
    private List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> generals;
    private String dataSource;
    private Entity_Param_TiKu entity_param_tiKu;
    private Entity_UniApp entity_uniApp;

    public Adapter_TiKu_FenLei_SecondListView_Shijuan(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> generalsTypes,
                                               List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean>> generals, String dataSource) {
        this.context = context;
        this.generals = generals;
        this.generalsTypes = generalsTypes;
        this.dataSource = dataSource;
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each inner list must be non-null, since size() is called on it directly.
        return generals.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return generals.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are the positions themselves, so an id follows the slot rather than the paper in it.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Log.i(TAG, "getGroupView" + groupPosition);
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_shijuan_father, null);
        TextView textView = view.findViewById(R.id.tv_name);
        ImageView imageView_expand = view.findViewById(R.id.ig_status1);
        View view_fenge = view.findViewById(R.id.view_fenge);
        textView.setText(generalsTypes.get(groupPosition).getName());
        // An expanded group hides its divider with GONE, which removes its space, and a collapsed
        // group shows it.
        if (isExpanded){
            imageView_expand.setImageResource(R.drawable.ig_tiku_home_fenlei_zhangjie_zhankai);
            view_fenge.setVisibility(View.GONE);
        }else {
            imageView_expand.setImageResource(R.drawable.ig_tiku_home_fenlei_zhangjie_guanbi);
            view_fenge.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.i(TAG, "getChildView" + groupPosition + childPosition);
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tiku_fenlei_shijuan_child, null);
        TextView textView = view.findViewById(R.id.tv_name);
        View view_fenge = view.findViewById(R.id.view_fenge);
        LinearLayout ly = view.findViewById(R.id.ly);
        textView.setText(generals.get(groupPosition).get(childPosition).getName());
        // Only a group's last paper shows its divider; the others use INVISIBLE, which keeps its
        // space in the row.
        if (isLastChild)
            view_fenge.setVisibility(View.VISIBLE);
        else view_fenge.setVisibility(View.INVISIBLE);
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is appended to an empty string before the emptiness check, so the
                // login screen opens only when that text is empty. Otherwise the jump gets the
                // PaperBean found from the captured group and child positions.
                if (Utils.isEmpty("" + UserData.getUserToken(context))) {
                    Intent intent = new Intent(context, Activity_Login.class);
                    context.startActivity(intent);
                } else homeUniJump.jump_uni_tiku_fenlei_zhentishijuan(context, entity_param_tiKu, entity_uniApp, generals.get(groupPosition).get(childPosition));
            }
        });
        return view;
    }

    public Entity_UniApp getEntity_uniApp() {
        return entity_uniApp;
    }

    /**
     * Like entity_param_tiKu, this field is read inside the row click listener at tap time, so
     * setting it after rows are shown still affects later taps.
     */
    public void setEntity_uniApp(Entity_UniApp entity_uniApp) {
        this.entity_uniApp = entity_uniApp;
    }


    public Entity_Param_TiKu getEntity_param_tiKu() {
        return entity_param_tiKu;
    }

    public void setEntity_param_tiKu(Entity_Param_TiKu entity_param_tiKu) {
        this.entity_param_tiKu = entity_param_tiKu;
    }

    /**
     * Returning false keeps ExpandableListView from handling child clicks, so paper taps reach
     * only the ly listener set in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
