/*
 * Lists the downloaded videos of one item, looked up with type 3 and the "id" extra, grouped by
 * section in an expandable list. Only course records whose status is 5 are shown. `get_banjifile`
 * rebuilds the index-aligned `fatherList2`/`childList2` lists from `DowlandControll` and creates a
 * fresh adapter. It runs at start, on each resume and after each delete. In browse mode (`do_tag`
 * "0") tapping a child plays its file after storage permission is granted. In edit mode (`do_tag`
 * "1") taps change the selection, the select-all row and the delete button follow the adapter's
 * counts, and delete removes both files and database records.
 */
package com.dorlalio.kfpt.ui.home_mine.my_download;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.learn.base.permission.PermissionsUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MyDowland_BigColumn_SubDetail;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.download_manager.DeleteUtil;
import com.dorlalio.kfpt.greendao.DowlandDao;
import com.dorlalio.kfpt.onlineschool.ui.class_download.DownloadFileManager;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.realm.DowlandSelectionModel;
import com.dorlalio.kfpt.tools.StorageQueryUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Activity_BiColumnSubDetails extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private NestedExpandaleListView sub_listview;
    private TextView textTitleRight;
    private Adapter_MyDowland_BigColumn_SubDetail adapter_myDowland_bigColumn_subDetail;
    private Intent intent;
    private String name = "";
    private String dwon_subcount = "";
    private String class_count = "";
    private TextView tv_classname, tv_classcount, tv_downcount;
    private ImageView ig_cover;
    private String img_url = "";
    private String id = "";
    private String type = "";
    /**
     * `do_tag` is "1" in edit mode and "0" in browse mode. `choseall_tag` is "1" while every row
     * is selected.
     */
    private String do_tag = "0", choseall_tag = "0";
    private TextView tv_quanxuan, tv_delete, tv_rom;
    private LinearLayout ly_dibu, ly_quanxuan, ly_nodate;
    private ImageView ig_allchose_status;
    private DowlandDao dowlandDao;
    private List<TreeMap<String, String>> Filename_list = new ArrayList<TreeMap<String, String>>();
    /**
     * `childList2.get(i)` holds the finished courses of section `fatherList2.get(i)`. Both lists
     * are filled only in `get_banjifile` and are handed to the adapter.
     */
    List<List<DowlandCourseRecordModel>> childList2 = new ArrayList<List<DowlandCourseRecordModel>>();
    List<DowlandSelectionModel> fatherList2 = new ArrayList<DowlandSelectionModel>();


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bigcolumn_subdetails, null);
    }

    @Override
    protected void findViewById() {
        // A `DeleteUtil` is constructed with this activity before its static delete helpers are
        // used in the delete listener.
        new DeleteUtil(Activity_BiColumnSubDetails.this);
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        textTitleRight = findViewById(R.id.textTitleRight);
        sub_listview = findViewById(R.id.sub_listview);
        ly_dibu = findViewById(R.id.ly_dibu);
        ly_quanxuan = findViewById(R.id.ly_quanxuan);
        ig_allchose_status = findViewById(R.id.ig_allchose_status);
        tv_delete = findViewById(R.id.tv_delete);
        tv_classname = findViewById(R.id.tv_classname);
        tv_classcount = findViewById(R.id.tv_classcount);
        tv_downcount = findViewById(R.id.tv_downcount);
        ig_cover = findViewById(R.id.ig_cover);
        tv_quanxuan = findViewById(R.id.tv_quanxuan);
        tv_rom = findViewById(R.id.tv_rom);
        ly_nodate = findViewById(R.id.ly_nodate);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // Toggles the select-all state on the adapter and the row's icon and label, then updates
        // the delete button from the adapter's selection count.
        ly_quanxuan.setOnClickListener(view -> {

            if (choseall_tag == "0") {
                choseall_tag = "1";
                if (!Utils.isEmpty("" + adapter_myDowland_bigColumn_subDetail)) {
                    adapter_myDowland_bigColumn_subDetail.selectAll(true);
                }
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                tv_quanxuan.setText("全部取消");
            } else {
                choseall_tag = "0";
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if (!Utils.isEmpty("" + adapter_myDowland_bigColumn_subDetail)) {
                    adapter_myDowland_bigColumn_subDetail.selectAll(false);
                }
                tv_quanxuan.setText("全部选择");
            }
            // With no adapter (nothing downloaded) or nothing selected, the button is grey and
            // disabled. With three rows selected it reads "删除(3)" in red and is enabled.
            if (adapter_myDowland_bigColumn_subDetail == null || adapter_myDowland_bigColumn_subDetail.return_chosenum() == 0) {
                tv_delete.setText("删除");
                tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                tv_delete.setEnabled(false);
            } else {
                tv_delete.setText("删除(" + adapter_myDowland_bigColumn_subDetail.return_chosenum() + ")");
                tv_delete.setTextColor(Color.parseColor("#F10909"));
                tv_delete.setEnabled(true);
            }
        });
        tv_delete.setOnClickListener(view -> {

            if (!Utils.isEmpty("" + adapter_myDowland_bigColumn_subDetail)) {

                // 得到父级选中状态
                Map<String, String> fatherCheckBoxState = new HashMap<>();
                // Keys of both maps are section ids. The child map holds, for each section, course
                // id to "1" for each selected course.
                fatherCheckBoxState = adapter_myDowland_bigColumn_subDetail.getFatherCheckBoxState();
                // 得到子级选中状态
                TreeMap<String, TreeMap<String, String>> childCheckBoxState = new TreeMap<>();
                childCheckBoxState = adapter_myDowland_bigColumn_subDetail.getChildCheckBoxState();

                List<String> fatherid_for = new ArrayList<String>();
                fatherid_for.clear();

                // Each section key takes one of two paths. Either the whole section is marked "1",
                // or individual courses inside it are looked up in the child map.
                int fatherchosecount = fatherCheckBoxState.size();
                if (fatherchosecount > 0) {

                    if (fatherList2.size() > 0) {

                        Iterator jianiter = fatherCheckBoxState.keySet().iterator();
                        while (jianiter.hasNext()) {
                            String key = (String) jianiter.next();
                            if (!Utils.isEmpty("" + fatherCheckBoxState.get(key)) && fatherCheckBoxState.get(key).equals("1")) { //班里下面已经被全选了，保存班级ID为key
                                //如果这里文件夹是被选中的   则遍历前面得到的去设置他的状态
                                for (int i = 0; i < fatherList2.size(); i++) {
                                    if (fatherList2.get(i).getSectionid().equals(key)) {
                                        //如果他点了全选，则这个文件夹可能下面只有一个文件，也可能有n个文件，都需要去删除， 先删文件夹
                                        String Current_filename = DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(Activity_BiColumnSubDetails.this) + "/3_" + id + "/" + fatherList2.get(i).getSectionid() + "/";
                                        DeleteUtil.deleteDirectory(Current_filename);
                                        //删除这个文件夹，我们需要删除数据库里面所有的下面的子文件
                                        String part_course = "3_" + this.id + "_" + fatherList2.get(i).getSectionid();
                                        fatherid_for.add(part_course);
                                        break;
                                    }
                                }

                            } else {//明显是选的子级而不是父级   删除子级
                                //找到他的key  去删除这些结果
                                TreeMap<String, String> Child_treemap = childCheckBoxState.get(key);
                                // Position of the section in `fatherList2`, which is also where
                                // its courses sit in `childList2`.
                                int current_fatherid = -1;//父级在 fatherList2 中的位置

                                for (int i = 0; i < fatherList2.size(); i++) {
                                    if (fatherList2.get(i).getSectionid().equals(key)) {
                                        current_fatherid = i;
                                        break;
                                    }
                                }

                                List<Integer> delete_course_kid = new ArrayList<Integer>();
                                List<DowlandCourseRecordModel> Current_childlist = new ArrayList<DowlandCourseRecordModel>();
                                Current_childlist = childList2.get(current_fatherid);
                                if (Child_treemap != null && Child_treemap.size() > 0) {
                                    if (Current_childlist != null) {
                                        if (Current_childlist.size() > 0) {
                                            // For each course id marked "1", the matching record
                                            // is found, its file at `file_path + ".nomedia/" +
                                            // file_name` is deleted, and its course id is kept for
                                            // the database step.
                                            Iterator currentiter = Child_treemap.keySet().iterator();
                                            while (currentiter.hasNext()) {
                                                String currentr = (String) currentiter.next();
                                                if (!Utils.isEmpty("" + Child_treemap.get(currentr))) {
                                                    if (Child_treemap.get(currentr).equals("1")) { //被选中了
                                                        for (int z = 0; z < Current_childlist.size(); z++) {
                                                            // Child map keys are strings while `getCourseid`
                                                            // returns a number, so the number is joined to ""
                                                            // before comparing.
                                                            if (currentr.equals("" + Current_childlist.get(z).getCourseid())) {
                                                                delete_course_kid.add(Current_childlist.get(z).getCourseid());
                                                                DowlandCourseRecordModel course_test = Current_childlist.get(z);
                                                                DeleteUtil.deleteSingleFile(course_test.getFile_path() + ".nomedia/" + course_test.getFile_name());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Database records are removed one course id at a time, after that
                                // section's files are gone.
                                if (delete_course_kid.size() > 0) {
                                    for (int mm = 0; mm < delete_course_kid.size(); mm++) {
                                        DowlandControll.getInstance(Activity_BiColumnSubDetails.this).deleteCourseid(delete_course_kid.get(mm));
                                    }
                                }
                            }
                        }
                    }
                }

                // Whole-section records are removed with `deleteCourse` only after every key has
                // been handled.
                if (fatherid_for.size() > 0) {
                    for (int k = 0; k < fatherid_for.size(); k++) {
                        DowlandControll.getInstance(Activity_BiColumnSubDetails.this).deleteCourse(fatherid_for.get(k));
                    }
                }

                // Reloading from the database drops the deleted rows and builds a new adapter with
                // no selection.
                get_banjifile();
            }

            // Edit mode is left after every delete tap, including when there was no adapter.
            choseall_tag = "0";
            ly_dibu.setVisibility(View.GONE);
            do_tag = "0";
            textTitleRight.setText("编辑");
        });

        // Resets the delete button and the select-all label before switching modes. Entering edit
        // mode shows the bottom bar, hides the storage line and tells the adapter "1". Leaving it
        // restores both, sends "0" and clears every selection.
        textTitleRight.setOnClickListener(view -> {
            tv_delete.setText("删除");
            tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
            tv_delete.setEnabled(false);
            tv_quanxuan.setText("全部选择");
            if (do_tag.equals("0")) {
                do_tag = "1";
                ly_dibu.setVisibility(View.VISIBLE);
                tv_rom.setVisibility(View.GONE);
                textTitleRight.setText("取消");
                if (!Utils.isEmpty("" + adapter_myDowland_bigColumn_subDetail)) {
                    adapter_myDowland_bigColumn_subDetail.if_show_view("1");
                }
            } else {
                do_tag = "0";
                choseall_tag = "0";
                ly_dibu.setVisibility(View.GONE);
                tv_rom.setVisibility(View.VISIBLE);
                textTitleRight.setText("编辑");
                ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                if (!Utils.isEmpty("" + adapter_myDowland_bigColumn_subDetail)) {
                    adapter_myDowland_bigColumn_subDetail.if_show_view("0");
                    adapter_myDowland_bigColumn_subDetail.all_cancel_chosed();
                }
            }
        });

        sub_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int fatherClickPosition, int childClickPosition, long l) {

                // In browse mode the file path is built the same way as in the delete flow and
                // sent to `FullScreenActivity` together with the kid and title.
                if (do_tag.equals("0")) {//播放

                    PermissionsUtil.getInstance().requestStoragePerm(Activity_BiColumnSubDetails.this, "", new PermissionsUtil.BaseRequestCallback() {
                        @Override
                        public void onCallBack() {
                            // The lists are read when the permission callback runs, using the
                            // positions captured from the tap.
                            DowlandCourseRecordModel courseRecord = childList2.get(fatherClickPosition).get(childClickPosition);

                            String path = courseRecord.getFile_path() + ".nomedia/" + courseRecord.getFile_name();
                            Intent intent = new Intent(Activity_BiColumnSubDetails.this, FullScreenActivity.class);
                            intent.putExtra("kid", courseRecord.getKid());
                            intent.putExtra("path", path);
                            intent.putExtra("name", courseRecord.getTitle());
                            startActivity(intent);
                        }
                    });
                } else {//选择
                    //通过fatherClickPosition childClickPosition
                    //去设置他的选择状态
                    adapter_myDowland_bigColumn_subDetail.dandian_chose(fatherClickPosition, childClickPosition);
                    if (adapter_myDowland_bigColumn_subDetail.return_choseall()) {
                        choseall_tag = "1";
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                        tv_quanxuan.setText("全部取消");
                    } else {
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                        choseall_tag = "0";
                        tv_quanxuan.setText("全部选择");
                    }
                }

                // Runs in both modes, so the delete button always reflects the adapter's current
                // count.
                if (adapter_myDowland_bigColumn_subDetail.return_chosenum() == 0) {
                    tv_delete.setText("删除");
                    tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                    tv_delete.setEnabled(false);
                } else {
                    tv_delete.setText("删除(" + adapter_myDowland_bigColumn_subDetail.return_chosenum() + ")");
                    tv_delete.setTextColor(Color.parseColor("#F10909"));
                    tv_delete.setEnabled(true);
                }

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");

        titleName.setText(name);
        textTitleRight.setText("编辑");
        textTitleRight.setVisibility(View.VISIBLE);

        // Shows the total downloaded size, formatted by `StorageQueryUtil.getUnit` on a base of
        // 1000, and the free storage reported by `queryWithStorageManager`.
        tv_rom.setText("已下载" + StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(), 1000f) + "/剩余空间" + StorageQueryUtil.queryWithStorageManager(this) + "可用");
        get_banjifile();
    }

    //查询班级下面的视频
    private void get_banjifile() {
        fatherList2.clear();
        childList2.clear();
        List<DowlandSelectionModel> cll = DowlandControll.getInstance(Activity_BiColumnSubDetails.this).searchAllDowlandBigColumn(3, id);

        if (cll != null && cll.size() > 0) {
            ly_nodate.setVisibility(View.GONE);
            sub_listview.setVisibility(View.VISIBLE);

            for (int i = 0; i < cll.size(); i++) {
                DowlandSelectionModel course = cll.get(i);

                List<DowlandCourseRecordModel> current_allcourselist = new ArrayList<DowlandCourseRecordModel>();

                if (course.getCourselist() != null && course.getCourselist().size() > 0) {
                    for (int j = 0; j < course.getCourselist().size(); j++) {
                        DowlandCourseRecordModel course_current = course.getCourselist().get(j);

                        if (course_current.getStatus() == 5) {
                            current_allcourselist.add(course_current);
                        }
                    }
                }

                // For example, section A with two status-5 courses and one other course, plus
                // section B with none, gives `fatherList2` = [A] and `childList2` = [[those two
                // courses]].
                if (current_allcourselist.size() > 0) {
                    fatherList2.add(course);
                    childList2.add(current_allcourselist);
                }
            }

            if (fatherList2.size() > 0) {
                // A new adapter is made on every rebuild, so earlier checkbox state is dropped.
                adapter_myDowland_bigColumn_subDetail = new Adapter_MyDowland_BigColumn_SubDetail(this, fatherList2, childList2);
                sub_listview.setAdapter(adapter_myDowland_bigColumn_subDetail);


                // Called by the adapter when the selection changes inside its rows. It applies the
                // same icon, label and delete-button sync as the child click listener.
                adapter_myDowland_bigColumn_subDetail.setChangeChoseState(new Adapter_MyDowland_BigColumn_SubDetail.ChangeChoseState() {
                    @Override
                    public void onChangeChoseState() {
                        if (adapter_myDowland_bigColumn_subDetail.return_choseall()) {
                            choseall_tag = "1";
                            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                            tv_quanxuan.setText("全部取消");
                        } else {
                            ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                            choseall_tag = "0";
                            tv_quanxuan.setText("全部选择");
                        }

                        if (adapter_myDowland_bigColumn_subDetail.return_chosenum() == 0) {
                            tv_delete.setText("删除");
                            tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                            tv_delete.setEnabled(false);
                        } else {
                            tv_delete.setText("删除(" + adapter_myDowland_bigColumn_subDetail.return_chosenum() + ")");
                            tv_delete.setTextColor(Color.parseColor("#F10909"));
                            tv_delete.setEnabled(true);
                        }
                    }
                });

                // Every group is expanded so its videos show without tapping the header.
                for (int i = 0; i < fatherList2.size(); i++) {
                    sub_listview.expandGroup(i);
                }
            } else {
                // A null adapter is what the listeners' adapter checks treat as having nothing to
                // act on.
                adapter_myDowland_bigColumn_subDetail = null;
                sub_listview.setAdapter((ExpandableListAdapter) null);
                ly_nodate.setVisibility(View.VISIBLE);
                sub_listview.setVisibility(View.GONE);
            }
        } else {
            adapter_myDowland_bigColumn_subDetail = null;
            sub_listview.setAdapter((ExpandableListAdapter) null);
            ly_nodate.setVisibility(View.VISIBLE);
            sub_listview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds from the database on every resume, which also replaces the adapter and its
        // selection.
        get_banjifile();
    }

    @Override
    public void onClick(View view) {
    }
}
