/*
 * Shows the downloaded records stored under the id passed in the intent, plays a tapped record,
 * and deletes selected records. get_banjifile loads the records into list and rebuilds
 * adapter_classSubDet from that same list. It runs from initData and again on every onResume. The
 * handlers share list, the adapter and the two tag strings. Row i, entry i of the adapter's
 * chosen-flag list and list.get(i) must refer to the same record. Edit mode, driven by do_tag,
 * decides whether a row tap opens FullScreenActivity or toggles that row's selection.
 */
package com.dorlalio.kfpt.ui.home_mine.my_download;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.learn.base.permission.PermissionsUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ClassSubDet;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.download_manager.DeleteUtil;
import com.dorlalio.kfpt.greendao.DowlandDao;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.StorageQueryUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Activity_SubDetails extends BaseActivity {
    private LinearLayout ly_dibu, ly_quanxuan, ly_nodate;
    private DowlandDao dowlandDao;
    private TextView tv_delete, tv_classname, tv_classcount, tv_downcount, tv_quanxuan, tv_rom;
    private Intent intent;
    private ImageView ig_cover;
    private ImageView imgBack;
    private TextView titleName;
    private TextView textTitleRight;
    private ImageView ig_allchose_status;
    private ListView sub_listview;
    private Adapter_ClassSubDet adapter_classSubDet;
    // do_tag "1" means edit mode; choseall_tag "1" means everything is selected
    private String name = "", dwon_subcount = "", class_count = "", img_url = "",
            id = "", type = "", do_tag = "0", choseall_tag = "0";
    private List<TreeMap<String, String>> Filename_list = new ArrayList<TreeMap<String, String>>();
    /**
     * Replaced wholesale by each get_banjifile call, so indexes taken from the adapter are valid
     * only until the next reload.
     */
    List<DowlandCourseRecordModel> list = new ArrayList();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_subdetails, null);
    }

    @Override
    protected void findViewById() {
        DeleteUtil deleteUtil = new DeleteUtil(this);
        imgBack = (ImageView) this.findViewById(R.id.imgBack);
        titleName = (TextView) this
                .findViewById(R.id.titleName);
        textTitleRight = (TextView) this
                .findViewById(R.id.textTitleRight);
        sub_listview = this.findViewById(R.id.sub_listview);
        ly_dibu = this.findViewById(R.id.ly_dibu);
        ly_quanxuan = this.findViewById(R.id.ly_quanxuan);
        ig_allchose_status = this.findViewById(R.id.ig_allchose_status);
        tv_delete = this.findViewById(R.id.tv_delete);
        tv_classname = this.findViewById(R.id.tv_classname);
        tv_classcount = this.findViewById(R.id.tv_classcount);
        tv_downcount = this.findViewById(R.id.tv_downcount);
        ig_cover = this.findViewById(R.id.ig_cover);
        tv_quanxuan = this.findViewById(R.id.tv_quanxuan);
        tv_rom = this.findViewById(R.id.tv_rom);
        ly_nodate = this.findViewById(R.id.ly_nodate);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // Flips choseall_tag and selects or clears every row through the adapter. Afterwards the
        // delete button is recomputed from the adapter's chosen count rather than from the tag.
        ly_quanxuan.setOnClickListener(view -> {
            if (choseall_tag == "0") {
                choseall_tag = "1";
                if (!Utils.isEmpty(adapter_classSubDet + "")) {
                    adapter_classSubDet.all_chosed();
                }
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                tv_quanxuan.setText("全部取消");
            } else {
                choseall_tag = "0";
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if (!Utils.isEmpty(adapter_classSubDet + "")) {
                    adapter_classSubDet.all_cancel_chosed();
                }
                tv_quanxuan.setText("全部选择");
            }
            // A null adapter means no records, so the button is greyed and disabled. With three
            // rows chosen it reads "删除(3)" in red and is enabled.
            if (adapter_classSubDet == null || adapter_classSubDet.return_chosenum() == 0) {
                tv_delete.setText("删除");
                tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                tv_delete.setEnabled(false);
            } else {
                tv_delete.setText("删除(" + adapter_classSubDet.return_chosenum() + ")");
                tv_delete.setTextColor(Color.parseColor("#F10909"));
                tv_delete.setEnabled(true);
            }
        });
        // Walks the adapter's chosen flags by position. With flags [true, false, true],
        // list.get(0) and list.get(2) lose both their file and their stored record. The file path
        // is built the same way as the playback path in the item-click handler.
        tv_delete.setOnClickListener(view -> {
            if (!Utils.isEmpty(adapter_classSubDet + "")) {
                for (int i = 0; i < adapter_classSubDet.get_ChoseFileList().size(); i++) {
                    if (adapter_classSubDet.get_ChoseFileList().get(i) == true) {
                        DeleteUtil.deleteSingleFile(list.get(i).getFile_path() + ".nomedia/" + list.get(i).getFile_name());
                        DowlandControll.getInstance(this).deleteCourseid(list.get(i).getCourseid());
                    }
                }
                // Reloading rebuilds the adapter, so every selection is cleared. If nothing
                // remains, the adapter becomes null and the empty view is shown.
                get_banjifile();
            }
            choseall_tag = "0";
            ly_dibu.setVisibility(View.GONE);
            do_tag = "0";
            textTitleRight.setText("编辑");
        });
        // Both branches first reset the delete button to disabled grey and the select label to
        // "全部选择". Leaving edit mode also clears the adapter's selection and the select-all icon,
        // so re-entering starts with nothing chosen.
        textTitleRight.setOnClickListener(view -> {
            tv_delete.setText("删除");
            tv_delete.setEnabled(false);
            tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
            tv_quanxuan.setText("全部选择");
            if (do_tag.equals("0")) {
                do_tag = "1";
                ly_dibu.setVisibility(View.VISIBLE);
                tv_rom.setVisibility(View.GONE);
                textTitleRight.setText("取消");
                if (!Utils.isEmpty(adapter_classSubDet + "")) {
                    adapter_classSubDet.if_show_view("1");
                }
            } else {
                do_tag = "0";
                choseall_tag = "0";
                ly_dibu.setVisibility(View.GONE);
                tv_rom.setVisibility(View.VISIBLE);
                textTitleRight.setText("编辑");
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if (!Utils.isEmpty(adapter_classSubDet + "")) {
                    adapter_classSubDet.if_show_view("0");
                    adapter_classSubDet.all_cancel_chosed();
                }
            }
        });
        // Behaviour depends on do_tag. In normal mode a tap asks for storage permission and, once
        // granted, opens the player with the row's kid, file path and title. In edit mode a tap
        // toggles row i and then resyncs the select-all state and the delete button.
        sub_listview.setOnItemClickListener((adapterView, view, i, l) -> {
            if (do_tag.equals("0")) {
                PermissionsUtil.getInstance().requestStoragePerm(this, "", new PermissionsUtil.BaseRequestCallback() {
                    @Override
                    public void onCallBack() {
                        Intent intent = new Intent(Activity_SubDetails.this, FullScreenActivity.class);
                        intent.putExtra("kid", list.get(i).getKid());
                        intent.putExtra("path", list.get(i).getFile_path() + ".nomedia/" + list.get(i).getFile_name());
                        intent.putExtra("name", list.get(i).getTitle());
                        startActivity(intent);
                    }
                });
            } else {
                adapter_classSubDet.dandian_chose(i);
                // The select-all icon and label follow what the adapter reports, so choosing the
                // last unchosen row by hand switches the label to "全部取消".
                if (adapter_classSubDet.return_ifchoseall()) {
                    choseall_tag = "1";
                    ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                    tv_quanxuan.setText("全部取消");
                } else {
                    ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                    choseall_tag = "0";
                    tv_quanxuan.setText("全部选择");
                }
                if (adapter_classSubDet.return_chosenum() == 0) {
                    tv_delete.setText("删除");
                    tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                    tv_delete.setEnabled(false);
                } else {
                    tv_delete.setText("删除(" + adapter_classSubDet.return_chosenum() + ")");
                    tv_delete.setTextColor(Color.parseColor("#F10909"));
                    tv_delete.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        // Of the three extras read here, id keys the record query in get_banjifile and name
        // becomes the title.
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");

        titleName.setText(name);
        textTitleRight.setText("编辑");
        textTitleRight.setVisibility(View.VISIBLE);
        // Combines the summed size of every downloaded course, formatted by getUnit with 1000 as
        // its second argument, with the free space from queryWithStorageManager.
        tv_rom.setText("已下载" + StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(), 1000) + "/剩余空间" + StorageQueryUtil.queryWithStorageManager(this) + "可用");
        get_banjifile();
    }


    /**
     * Loads records with selector 2 and the current id. A non-empty result creates a new adapter,
     * posted through runOnUiThread, while visibility changes apply at once. An empty result nulls
     * the adapter, which the delete-button check relies on.
     */
    private void get_banjifile() {
        list = DowlandControll.getInstance(this).searchAllDowlandColumn(2, id);

        if (list.size() > 0) {
            sub_listview.setVisibility(View.VISIBLE);
            ly_nodate.setVisibility(View.GONE);
            runOnUiThread(() -> {
                adapter_classSubDet = new Adapter_ClassSubDet(this, list);
                sub_listview.setAdapter(adapter_classSubDet);
            });
        } else {
            adapter_classSubDet = null;
            sub_listview.setVisibility(View.GONE);
            ly_nodate.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets records removed or changed elsewhere show once the screen returns to
        // the foreground.
        get_banjifile();
    }
}
