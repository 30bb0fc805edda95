/*
 * Stores downloadable course records in a Realm database on three levels: a container record, the
 * section objects in its sections list, and the course records in each section's courselist, all
 * keyed by strings that join the course type and ids with underscores. Each public method gets the
 * Realm from RealmDbControl for the stored context. When that Realm is null, each method does
 * nothing or returns null, 0 or an empty list, and all writes happen inside executeTransaction.
 * The add methods upsert rows from a DowlandModel with status 0, and the update methods then
 * change status, progress or size by kid. Listing, size and delete methods select rows by kid,
 * section_id, class_id and statuses 5 and 7, and reads return copyFromRealm copies.
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;

import com.dorlalio.kfpt.download_manager.DowlandModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance is reached through getInstance. It holds no Realm of its own and asks
 * RealmDbControl for one on each call, so there is no open or close step a caller must order.
 */
public class DowlandControll {
    /**
     * Set by the first getInstance call and reused afterwards. The constructor is public, so an
     * instance made with new is separate and is not stored here.
     */
    public static DowlandControll dowlandControll;
    /**
     * Only stores the context; nothing touches the database until a method runs.
     */
    public DowlandControll(Context context){
        this.context=context;
    }

    /**
     * Creates the shared instance lazily and keeps the context passed on that first call. Contexts
     * passed on later calls are ignored, because the null check skips construction.
     */
    public static DowlandControll getInstance(Context context){
        if (null == dowlandControll) {
            dowlandControll = new DowlandControll(context);
        }
        return dowlandControll;
    }

    /**
     * Every method passes this to RealmDbControl.getInstance to get the Realm, so it must be set
     * before any method runs.
     */
    public Context context;


    /**
     * 以固定主键创建一条记录
     */
    public void add() {
        // Creates a record whose primary key is the literal string id and whose title is the
        // literal name, with no other field set. Realm rejects a second object with an existing
        // primary key, so this works only while no record with that key exists.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        // A null Realm makes this and every other method here a no-op or an empty result rather
        // than an error.
        if (null == realm) {
            return;
        }
        // executeTransaction runs the block on this thread inside one write transaction. It
        // commits when the block returns and cancels the write if the block throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DowlandCourseRecordModel recondmodel = realm.createObject(
                        DowlandCourseRecordModel.class, "id");
                recondmodel.setTitle("name");
            }
        });
    }

    /*添加大课程数据*/
    public void addBigColumn(final DowlandModel dowlandModel) {
        // Records one downloaded course that sits in a section of a big column, building three
        // linked levels. For course_type 1, bigcolumn_id 5, column_id 3 and course_id 7 it writes
        // container 1_5, section 1_5_3 in that container's sections list, and course 1_5_3_7 in
        // the section's courselist. Each level is updated if it already exists and created
        // otherwise, so repeating the call with the same ids adds no new rows.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        // All three levels are written in one transaction. A failure at any step, such as
        // Integer.valueOf throwing NumberFormatException on an id or duration that is not a whole
        // number, leaves none of them changed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An existing container only has its title, image and two date fields refreshed;
                // type and courseid are written only when the container is created.
                DowlandCourseRecordModel dowlandCourseRecordModel = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()).findFirst();
                if(dowlandCourseRecordModel!=null){
                    dowlandCourseRecordModel.setTitle(dowlandModel.getBigcolumn_name());
                    dowlandCourseRecordModel.setImgurl(dowlandModel.getImgurl());
                    dowlandCourseRecordModel.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    dowlandCourseRecordModel.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                }else{
                    // The kid given to createObject is the primary key. section_id and class_id
                    // are not set, so the container keeps the model defaults;
                    // searchAllDowlandCourse and deleteCourseid tell containers apart by those
                    // fields being 0.
                    DowlandCourseRecordModel recondmodel = realm.createObject(
                            DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id());
                    // type and courseid are parsed from the model's strings, and for this
                    // container courseid holds the big column id rather than a course id.
                    recondmodel.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                    recondmodel.setCourseid(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                    recondmodel.setTitle(dowlandModel.getBigcolumn_name());
                    recondmodel.setImgurl(dowlandModel.getImgurl());
                    recondmodel.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    recondmodel.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                }
                // Queried again so that recondmodel is the managed container whichever branch
                // above ran, since neither branch leaves a variable the code below can share.
                DowlandCourseRecordModel recondmodel = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()).findFirst();
                //添加大课程中的小课程
                if(recondmodel.getSections()!=null&&recondmodel.getSections().size()>0){
                    // Index of the section whose id is type_bigcolumn_column in this container's
                    // list, or -1 if there is none; the first match ends the search.
                    int sectionIndex=-1;
                    for(int i=0;i<recondmodel.getSections().size();i++){
                        if(recondmodel.getSections().get(i).getId().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id())){
                            sectionIndex=i;
                            break;
                        }
                    }
                    // A section already linked to this container only gets its title and image
                    // updated.
                    if(sectionIndex!=-1){
                        recondmodel.getSections().get(sectionIndex).setTitle(dowlandModel.getColumn_name());
                        recondmodel.getSections().get(sectionIndex).setImgurl(dowlandModel.getImgurl());
                    }else{
                        // The section is not linked here yet, so a DowlandSelectionModel with the
                        // same id anywhere in the database is reused before a new one is made. The
                        // class is created without a primary key, so findFirst returns the first
                        // such section.
                        DowlandSelectionModel selectionModel = realm.where(DowlandSelectionModel.class).equalTo("id",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id()).findFirst();
                        if(selectionModel!=null){
                            // Setting the id to the value it was found by leaves it unchanged.
                            // sectionid receives the raw column id string.
                            selectionModel.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id());
                            selectionModel.setSectionid(dowlandModel.getColumn_id());
                            selectionModel.setTitle(dowlandModel.getColumn_name());
                            selectionModel.setImgurl(dowlandModel.getImgurl());
                            // Adding a managed object to the RealmList links the existing section
                            // instead of making a second one.
                            recondmodel.getSections().add(selectionModel);
                        }else{
                            // Created without a primary key and given its id on the next line.
                            // Only the lookups above prevent a second section with this id.
                            DowlandSelectionModel selection = realm.createObject(
                                    DowlandSelectionModel.class);
                            selection.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id());
                            selection.setSectionid(dowlandModel.getColumn_id());
                            selection.setTitle(dowlandModel.getColumn_name());
                            selection.setImgurl(dowlandModel.getImgurl());
                            recondmodel.getSections().add(selection);
                        }
                    }
                }else{
                    // A managed object's RealmList is empty rather than null, so this branch
                    // handles the empty list. No linked section can match, so the same
                    // reuse-or-create steps run directly.
                    DowlandSelectionModel selectionModel = realm.where(DowlandSelectionModel.class).equalTo("id",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id()).findFirst();
                    if(selectionModel!=null){
                        selectionModel.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id());
                        selectionModel.setSectionid(dowlandModel.getColumn_id());
                        selectionModel.setTitle(dowlandModel.getColumn_name());
                        selectionModel.setImgurl(dowlandModel.getImgurl());
                        recondmodel.getSections().add(selectionModel);
                    }else{
                        DowlandSelectionModel selection = realm.createObject(
                                DowlandSelectionModel.class);
                        selection.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id());
                        selection.setSectionid(dowlandModel.getColumn_id());
                        selection.setTitle(dowlandModel.getColumn_name());
                        selection.setImgurl(dowlandModel.getImgurl());
                        recondmodel.getSections().add(selection);
                    }
                }
                //查询出当前小课
                for(int i=0;i<recondmodel.getSections().size();i++){
                    if(recondmodel.getSections().get(i).getId().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id())){
                        //查询小课下边的课程
                        if(recondmodel.getSections().get(i).getCourselist()!=null&&recondmodel.getSections().get(i).getCourselist().size()>0){
                            // Unlike the section search, this loop has no break. If the list held
                            // the kid more than once, the last match would be the one updated.
                            int courseIndex=-1;
                            for(int j=0;j<recondmodel.getSections().get(i).getCourselist().size();j++){
                                if(recondmodel.getSections().get(i).getCourselist().get(j).getKid().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id())){
                                    courseIndex=j;
                                }
                            }
                            // An existing linked course has its download fields refreshed; type
                            // and courseid keep the values written when it was created.
                            if(courseIndex!=-1){
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setTitle(dowlandModel.getCourse_name());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setImgurl(dowlandModel.getImgurl());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setVideourl(dowlandModel.getCourse_dowland_url());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setFile_path(dowlandModel.getFile_path());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setFile_name(dowlandModel.getLocal_file_name());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                // Status goes back to 0 on every re-add, while course_progress and
                                // course_totalsize are not touched and keep the values from an
                                // earlier download.
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setStatus(0);
                                // course_shichang is parsed to an int for course_hourse. With the
                                // example ids, section_id becomes 3 and class_id becomes 5.
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                            }else{
                                // The course exists in the database but is not in this section's
                                // list. It is reused by kid and linked here, because creating it
                                // again would repeat its primary key.
                                DowlandCourseRecordModel dowlandcourse = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id()).findFirst();
                                if(dowlandcourse!=null){
                                    dowlandcourse.setTitle(dowlandModel.getCourse_name());
                                    dowlandcourse.setImgurl(dowlandModel.getImgurl());
                                    dowlandcourse.setVideourl(dowlandModel.getCourse_dowland_url());
                                    dowlandcourse.setFile_path(dowlandModel.getFile_path());
                                    dowlandcourse.setFile_name(dowlandModel.getLocal_file_name());
                                    dowlandcourse.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                    dowlandcourse.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                    dowlandcourse.setStatus(0);
                                    dowlandcourse.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                    dowlandcourse.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                    dowlandcourse.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                    recondmodel.getSections().get(i).getCourselist().add(dowlandcourse);
                                }else{
                                    // New course record keyed by its full kid. courseid holds the
                                    // course id, so with the example ids it is 7, while its
                                    // container's courseid is 5.
                                    DowlandCourseRecordModel recondmodel_course = realm.createObject(
                                            DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id()+"_"+dowlandModel.getCourse_id());
                                    recondmodel_course.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                                    recondmodel_course.setCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                                    recondmodel_course.setTitle(dowlandModel.getCourse_name());
                                    recondmodel_course.setImgurl(dowlandModel.getImgurl());
                                    recondmodel_course.setVideourl(dowlandModel.getCourse_dowland_url());
                                    recondmodel_course.setFile_path(dowlandModel.getFile_path());
                                    recondmodel_course.setFile_name(dowlandModel.getLocal_file_name());
                                    recondmodel_course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                    recondmodel_course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                    recondmodel_course.setStatus(0);
                                    recondmodel_course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                    recondmodel_course.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                    recondmodel_course.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                    recondmodel.getSections().get(i).getCourselist().add(recondmodel_course);
                                }
                            }
                        }else{
                            // Empty course list: no linked course can match, so the lookup by kid
                            // and the create step run directly, as in the branch above.
                            DowlandCourseRecordModel dowlandcourse = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id()).findFirst();
                            if(dowlandcourse!=null){
                                dowlandcourse.setTitle(dowlandModel.getCourse_name());
                                dowlandcourse.setImgurl(dowlandModel.getImgurl());
                                dowlandcourse.setVideourl(dowlandModel.getCourse_dowland_url());
                                dowlandcourse.setFile_path(dowlandModel.getFile_path());
                                dowlandcourse.setFile_name(dowlandModel.getLocal_file_name());
                                dowlandcourse.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                dowlandcourse.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                dowlandcourse.setStatus(0);
                                dowlandcourse.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                dowlandcourse.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                dowlandcourse.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                recondmodel.getSections().get(i).getCourselist().add(dowlandcourse);
                            }else{
                                DowlandCourseRecordModel recondmodel_course = realm.createObject(
                                        DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getBigcolumn_id()+"_"+dowlandModel.getColumn_id()+"_"+dowlandModel.getCourse_id());
                                recondmodel_course.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                                recondmodel_course.setCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                                recondmodel_course.setTitle(dowlandModel.getCourse_name());
                                recondmodel_course.setImgurl(dowlandModel.getImgurl());
                                recondmodel_course.setVideourl(dowlandModel.getCourse_dowland_url());
                                recondmodel_course.setFile_path(dowlandModel.getFile_path());
                                recondmodel_course.setFile_name(dowlandModel.getLocal_file_name());
                                recondmodel_course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                recondmodel_course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                recondmodel_course.setStatus(0);
                                recondmodel_course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                recondmodel_course.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                recondmodel_course.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                recondmodel.getSections().get(i).getCourselist().add(recondmodel_course);
                            }
                        }
                    }
                }
            }
        });

    }
    /*添加小课程数据*/
    public void addColumn(final DowlandModel dowlandModel) {
        // Same three-level write as addBigColumn, for a course in a column with no big column in
        // its keys. The container and its single section share the kid type_column, and the course
        // kid is type_column_course. course_type 2, column_id 1 and course_id 4 give container
        // 2_1, section 2_1 and course 2_1_4.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The container key leaves out bigcolumn_id. A column container and a big column
                // container with the same type and number therefore resolve to the same kid and
                // the same record.
                DowlandCourseRecordModel dowlandCourseRecordModel = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()).findFirst();
                if(dowlandCourseRecordModel!=null){
                    dowlandCourseRecordModel.setTitle(dowlandModel.getColumn_name());
                    dowlandCourseRecordModel.setImgurl(dowlandModel.getImgurl());
                    dowlandCourseRecordModel.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    dowlandCourseRecordModel.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                }else{
                    DowlandCourseRecordModel recondmodel = realm.createObject(
                            DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id());
                    recondmodel.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                    // Here courseid holds the column id.
                    recondmodel.setCourseid(Integer.valueOf(dowlandModel.getColumn_id()));
                    recondmodel.setTitle(dowlandModel.getColumn_name());
                    recondmodel.setImgurl(dowlandModel.getImgurl());
                    recondmodel.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    recondmodel.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                }
                DowlandCourseRecordModel recondmodel = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()).findFirst();
                //添加小课程中的章节
                if(recondmodel.getSections()!=null&&recondmodel.getSections().size()>0){
                    int sectionIndex=-1;
                    for(int i=0;i<recondmodel.getSections().size();i++){
                        // At this level the section id equals the container kid, unlike the
                        // type_bigcolumn_column form used by addBigColumn.
                        if(recondmodel.getSections().get(i).getId().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id())){
                            sectionIndex=i;
                            break;
                        }
                    }
                    if(sectionIndex!=-1){
                        recondmodel.getSections().get(sectionIndex).setTitle(dowlandModel.getColumn_name());
                        recondmodel.getSections().get(sectionIndex).setImgurl(dowlandModel.getImgurl());
                    }else{
                        DowlandSelectionModel selectionModel = realm.where(DowlandSelectionModel.class).equalTo("id",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()).findFirst();
                        if(selectionModel!=null){
                            selectionModel.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id());
                            selectionModel.setSectionid(dowlandModel.getColumn_id());
                            selectionModel.setTitle(dowlandModel.getColumn_name());
                            selectionModel.setImgurl(dowlandModel.getImgurl());
                            recondmodel.getSections().add(selectionModel);
                        }else{
                            DowlandSelectionModel selection = realm.createObject(
                                    DowlandSelectionModel.class);
                            selection.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id());
                            selection.setSectionid(dowlandModel.getColumn_id());
                            selection.setTitle(dowlandModel.getColumn_name());
                            selection.setImgurl(dowlandModel.getImgurl());
                            recondmodel.getSections().add(selection);
                        }
                    }
                }else{
                    DowlandSelectionModel selectionModel = realm.where(DowlandSelectionModel.class).equalTo("id",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()).findFirst();
                    if(selectionModel!=null){
                        selectionModel.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id());
                        selectionModel.setSectionid(dowlandModel.getColumn_id());
                        selectionModel.setTitle(dowlandModel.getColumn_name());
                        selectionModel.setImgurl(dowlandModel.getImgurl());
                        recondmodel.getSections().add(selectionModel);
                    }else{
                        DowlandSelectionModel selection = realm.createObject(
                                DowlandSelectionModel.class);
                        selection.setId(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id());
                        selection.setSectionid(dowlandModel.getColumn_id());
                        selection.setTitle(dowlandModel.getColumn_name());
                        selection.setImgurl(dowlandModel.getImgurl());
                        recondmodel.getSections().add(selection);
                    }
                }
                //查询出当前小课
                for(int i=0;i<recondmodel.getSections().size();i++){
                    if(recondmodel.getSections().get(i).getId().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id())){
                        //查询小课下边的课程
                        if(recondmodel.getSections().get(i).getCourselist()!=null&&recondmodel.getSections().get(i).getCourselist().size()>0){
                            int courseIndex=-1;
                            for(int j=0;j<recondmodel.getSections().get(i).getCourselist().size();j++){
                                // No break, as in addBigColumn, so a repeated kid would leave the
                                // last match selected.
                                if(recondmodel.getSections().get(i).getCourselist().get(j).getKid().equals(dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id())){
                                    courseIndex=j;
                                }
                            }
                            if(courseIndex!=-1){
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setTitle(dowlandModel.getCourse_name());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setImgurl(dowlandModel.getImgurl());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setVideourl(dowlandModel.getCourse_dowland_url());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setFile_path(dowlandModel.getFile_path());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setFile_name(dowlandModel.getLocal_file_name());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setStatus(0);
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                // class_id is still parsed from bigcolumn_id even though no key
                                // here uses it. That value must therefore be numeric, or
                                // Integer.valueOf throws and the whole transaction is cancelled.
                                recondmodel.getSections().get(i).getCourselist().get(courseIndex).setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                            }else{
                                DowlandCourseRecordModel dowlandcourse = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id()).findFirst();
                                if(dowlandcourse!=null){
                                    dowlandcourse.setTitle(dowlandModel.getCourse_name());
                                    dowlandcourse.setImgurl(dowlandModel.getImgurl());
                                    dowlandcourse.setVideourl(dowlandModel.getCourse_dowland_url());
                                    dowlandcourse.setFile_path(dowlandModel.getFile_path());
                                    dowlandcourse.setFile_name(dowlandModel.getLocal_file_name());
                                    dowlandcourse.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                    dowlandcourse.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                    dowlandcourse.setStatus(0);
                                    dowlandcourse.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                    dowlandcourse.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                    dowlandcourse.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                    recondmodel.getSections().get(i).getCourselist().add(dowlandcourse);
                                }else{
                                    // For the example the new course kid is 2_1_4, with section_id
                                    // 1 from the column id and class_id from the parsed big column
                                    // id.
                                    DowlandCourseRecordModel recondmodel_course = realm.createObject(
                                            DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()+"_"+dowlandModel.getCourse_id());
                                    recondmodel_course.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                                    recondmodel_course.setCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                                    recondmodel_course.setTitle(dowlandModel.getCourse_name());
                                    recondmodel_course.setImgurl(dowlandModel.getImgurl());
                                    recondmodel_course.setVideourl(dowlandModel.getCourse_dowland_url());
                                    recondmodel_course.setFile_path(dowlandModel.getFile_path());
                                    recondmodel_course.setFile_name(dowlandModel.getLocal_file_name());
                                    recondmodel_course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                    recondmodel_course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                    recondmodel_course.setStatus(0);
                                    recondmodel_course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                    recondmodel_course.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                    recondmodel_course.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                    recondmodel.getSections().get(i).getCourselist().add(recondmodel_course);
                                }
                            }
                        }else{
                            // Empty course list: reuse the course by kid or create it, exactly as
                            // addBigColumn does.
                            DowlandCourseRecordModel dowlandcourse = realm.where(DowlandCourseRecordModel.class).equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id()).findFirst();
                            if(dowlandcourse!=null){
                                dowlandcourse.setTitle(dowlandModel.getCourse_name());
                                dowlandcourse.setImgurl(dowlandModel.getImgurl());
                                dowlandcourse.setVideourl(dowlandModel.getCourse_dowland_url());
                                dowlandcourse.setFile_path(dowlandModel.getFile_path());
                                dowlandcourse.setFile_name(dowlandModel.getLocal_file_name());
                                dowlandcourse.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                dowlandcourse.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                dowlandcourse.setStatus(0);
                                dowlandcourse.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                dowlandcourse.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                dowlandcourse.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                recondmodel.getSections().get(i).getCourselist().add(dowlandcourse);
                            }else{
                                DowlandCourseRecordModel recondmodel_course = realm.createObject(
                                        DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getColumn_id()+"_"+dowlandModel.getCourse_id());
                                recondmodel_course.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                                recondmodel_course.setCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                                recondmodel_course.setTitle(dowlandModel.getCourse_name());
                                recondmodel_course.setImgurl(dowlandModel.getImgurl());
                                recondmodel_course.setVideourl(dowlandModel.getCourse_dowland_url());
                                recondmodel_course.setFile_path(dowlandModel.getFile_path());
                                recondmodel_course.setFile_name(dowlandModel.getLocal_file_name());
                                recondmodel_course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                                recondmodel_course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                                recondmodel_course.setStatus(0);
                                recondmodel_course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                                recondmodel_course.setSection_id(Integer.valueOf(dowlandModel.getColumn_id()));
                                recondmodel_course.setClass_id(Integer.valueOf(dowlandModel.getBigcolumn_id()));
                                recondmodel.getSections().get(i).getCourselist().add(recondmodel_course);
                            }
                        }
                    }
                }
            }
        });

    }


    /*添加课程数据*/
    public void addCourse(final DowlandModel dowlandModel) {
        // Records a course with no container or section: the kid is type_course, so type 1 and
        // course 9 give 1_9. section_id and class_id are set to -1, which differs from the 0 that
        // marks containers, so deleteCourseid and deleteDowlandingCourse treat this row as a
        // course.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        // The lookup runs before the transaction and the block captures the managed result.
        // executeTransaction runs on this thread with the same Realm, so the object can be written
        // inside it.
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("kid",dowlandModel.getCourse_type() + "_" + dowlandModel.getCourse_id());
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(course!=null){
                    course.setTitle(dowlandModel.getCourse_name());
                    course.setImgurl(dowlandModel.getImgurl());
                    course.setVideourl(dowlandModel.getCourse_dowland_url());
                    course.setFile_path(dowlandModel.getFile_path());
                    course.setFile_name(dowlandModel.getLocal_file_name());
                    course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                    // Re-adding resets status to 0 and leaves progress and total size as they
                    // were.
                    course.setStatus(0);
                    course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                    course.setSection_id(-1);
                    course.setClass_id(-1);
                }else{
                    DowlandCourseRecordModel recondmodel_course = realm.createObject(
                            DowlandCourseRecordModel.class, dowlandModel.getCourse_type() + "_" + dowlandModel.getCourse_id());
                    recondmodel_course.setType(Integer.valueOf(dowlandModel.getCourse_type()));
                    recondmodel_course.setCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                    recondmodel_course.setTitle(dowlandModel.getCourse_name());
                    recondmodel_course.setImgurl(dowlandModel.getImgurl());
                    recondmodel_course.setVideourl(dowlandModel.getCourse_dowland_url());
                    recondmodel_course.setFile_path(dowlandModel.getFile_path());
                    recondmodel_course.setFile_name(dowlandModel.getLocal_file_name());
                    recondmodel_course.setCourse_guankan_enddate(dowlandModel.getCourse_end_time());
                    recondmodel_course.setCourse_goumai_date(dowlandModel.getCourse_goumai_date());
                    recondmodel_course.setStatus(0);
                    recondmodel_course.setCourse_hourse(Integer.valueOf(dowlandModel.getCourse_shichang()));
                    recondmodel_course.setSection_id(-1);
                    recondmodel_course.setClass_id(-1);
                }

            }
        });
    }



    //根据kid更新课程的下载状态
    public void updateCourseStatus(String kid, final int status) {
        // Sets status on the record with this exact kid and does nothing if there is none. The add
        // methods write 0, and searchAllDowlandCourse, searchAllDowlandColumn and deleteCourse
        // select statuses 5 and 7, so the value written here decides which of those queries see
        // the record.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("kid",kid);
        // Matching is exact here, with no prefix form as in deleteCourse, so a container kid
        // changes only the container.
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(course!=null){
                    course.setStatus(status);
                }
            }
        });
    }

    /**
     * Stores progress on the record with this exact kid and skips a missing record without error.
     * The value is not range-checked, and no query in this class reads course_progress.
     */
    public void updateCourseProgree(String kid, final int progress) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("kid",kid);
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                if(course!=null){
                    course.setCourse_progress(progress);
                }
            }
        });
    }
    /**
     * Stores the total size as a long. getAllDowlandCourseSize sums these values as a long.
     */
    public void updateCourseInfo(String kid, final long toatalsize, final String dowland_date) {
        // Writes the size and the date string in one transaction, so both change or neither does.
        // An unknown kid changes nothing.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("kid",kid);
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(course!=null){
                    course.setCourse_totalsize(toatalsize);
                    course.setEnd_dowland_date(dowland_date);
                }
            }
        });
    }

    // kid itself, or a record under it: kid followed by "_" as a prefix, so "2_1" takes in
    // "2_1_3_7" but not "2_10_3_7" or "12_1_4".
    private static RealmQuery<DowlandCourseRecordModel> kidOrUnder(RealmQuery<DowlandCourseRecordModel> query, String kid) {
        // The group wraps the or(), so a condition chained after this call with and() applies to
        // both kid tests rather than to the prefix test only.
        return query.beginGroup().equalTo("kid", kid).or().beginsWith("kid", kid + "_").endGroup();
    }

    //删除kid匹配的下载完毕的课程
    public void deleteCourse(final String kid) {
        // Matches kid itself or kid followed by "_" as a prefix, so "2_1" hits "2_1_3_7" but not
        // "2_10_3_7" or "12_1_4".
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        // Deletes matching records whose status is 5 or 7 and leaves records with other statuses
        // and all section objects in place. Deleting a record also drops it from any section
        // courselist that links it.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
                // Built as (kid group and status 5) or (kid group and status 7). For kid 2_1 with
                // 2_1 at status 0, 2_1_4 at 5 and 2_1_5 at 2, only 2_1_4 is deleted.
                kidOrUnder(query, kid);
                query.and().equalTo("status", 5);
                kidOrUnder(query.or(), kid);
                query.and().equalTo("status", 7);
                List<DowlandCourseRecordModel> list = query.findAll();
                if(list!=null&&list.size()>0){
                    // count is fixed first and index 0 is deleted on each pass. This relies on the
                    // live results dropping each deleted object, so the next match moves to the
                    // front.
                    int count=list.size();
                    for (int i=0;i<count;i++){
                        list.get(0).deleteFromRealm();
                    }
                }

            }
        });
    }

    //根据kid删除课程
    public void deleteDowlandOverCourse(String kid) {
        // Deletes the record with this exact kid, every section in its list and every course in
        // those sections, children first and without checking status. A container 1_5 whose
        // section 1_5_3 holds 1_5_3_7 and 1_5_3_8 loses both courses, then the section, then
        // itself. Records under the kid that are not linked through these lists stay.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("kid",kid);
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(course!=null){
                    // Courses go first, because once a section is deleted its courselist can no
                    // longer be reached.
                    if(course.getSections()!=null&&course.getSections().size()>0){
                        for(int i=0;i<course.getSections().size();i++){
                            DowlandSelectionModel selection = course.getSections().get(i);
                            if(selection.getCourselist()!=null){
                                // count is taken before deleting. Each delete also removes the
                                // entry from the RealmList, so index 0 names the next course, and
                                // the size check stops the loop if the list empties early.
                                int count=selection.getCourselist().size();
                                if(count>0){
                                    for (int j=0;j<count;j++){
                                        if(selection.getCourselist().size()>0){
                                            selection.getCourselist().get(0).deleteFromRealm();
                                        }
                                    }
                                }
                            }
                        }
                        // Sections are removed the same way, from index 0 with a size guard. The
                        // loop above only read the sections list, so its indexes stayed valid
                        // while courses were deleted.
                        int count=course.getSections().size();
                        for (int i=0;i<count;i++){
                            if(course.getSections().size()>0){
                                course.getSections().get(0).deleteFromRealm();
                            }
                        }
                    }
                    // The container goes last, once nothing in its lists is left.
                    course.deleteFromRealm();
                }
            }
        });
    }


    public void deleteSelection(String id) {
        // Deletes one section found by id: first the courses in its courselist, then the section
        // itself. Section ids are not primary keys, so only the first match is removed. Any
        // container that linked the section loses that entry from its sections list.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandSelectionModel> query = realm.where(DowlandSelectionModel.class);
        query.equalTo("id",id);
        final DowlandSelectionModel zhangjie = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(zhangjie!=null){
                    if(zhangjie.getCourselist()!=null){
                        // count is fixed before the loop and index 0 is deleted on each pass,
                        // relying on each delete dropping the entry from courselist.
                        int count=zhangjie.getCourselist().size();
                        if(count>0){
                            for (int i=0;i<count;i++){
                                if(zhangjie.getCourselist().size()>0){
                                    zhangjie.getCourselist().get(0).deleteFromRealm();
                                }
                            }
                        }
                    }
                    zhangjie.deleteFromRealm();
                }
            }
        });
    }

    //根据courseid删除课程
    public void deleteCourseid(int couseid) {
        // courseid is not unique. The add methods store big column ids, column ids and course ids
        // in it, so big column 10 and course 10 both have courseid 10. Container records, whose
        // section_id and class_id are both 0, are skipped, so only a course record is deleted.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.equalTo("courseid",couseid);
        // Grouped so that the or() joins only the two id tests, while the courseid condition
        // applies to both.
        query.beginGroup().notEqualTo("section_id", 0).or().notEqualTo("class_id", 0).endGroup();
        // findFirst yields at most one record. When several courses share this courseid under
        // different types or sections, only the first one the query returns is deleted. A row from
        // addCourse has -1 in both fields and matches.
        final DowlandCourseRecordModel course = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(course!=null){
                    course.deleteFromRealm();
                }
            }
        });
    }


    /*删除正在下载的小课程*/
    public void deleteDowlandingCourse() {
        // Deletes records outside statuses 5 and 7. The group reads as (type 1 and status not 5
        // and not 7) or (type not 1, section_id and class_id both non-zero, status not 5 and not
        // 7). Type 2 and 3 containers with zero ids therefore stay, while their unfinished courses
        // go. Section objects are not queried and stay linked.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return;
        }
        RealmQuery<DowlandCourseRecordModel> query = realm.where(DowlandCourseRecordModel.class);
        query.beginGroup().equalTo("type",1).and().notEqualTo("status", 5).and().notEqualTo("status", 7);
        query.or().notEqualTo("type",1).and().notEqualTo("section_id", 0).and().notEqualTo("class_id", 0).and().notEqualTo("status", 5).and().notEqualTo("status", 7);
        query.endGroup();
        // The results are fetched before the transaction and deleted inside it.
        final RealmResults<DowlandCourseRecordModel> courselist=query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(courselist!=null&&courselist.size()>0){
                    // Deleting from the last index down leaves every lower index pointing at an
                    // undeleted match, whether or not the results shrink during the loop.
                    for (int i=courselist.size()-1;i>=0;i--){
                        courselist.get(i).deleteFromRealm();
                    }
                }
            }
        });
    }


    /**
     * 查询课程信息
     */
    public DowlandCourseRecordModel findCourseByKid(String kid) {
        // Returns a detached copy of the record with this exact kid, or null when there is no
        // Realm or no match. copyFromRealm copies the whole graph, including sections and their
        // courses. The result stays readable after the Realm changes, but setters on it never
        // reach the database, so writes must go through the update methods.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return null;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        typeQuery.equalTo("kid",kid);
        DowlandCourseRecordModel course = typeQuery.findFirst();
        DowlandCourseRecordModel result;
        if(course!=null){
            result = realm.copyFromRealm(course);
        }else {
            // course is null here, so null is returned.
            result = course;
        }
        return result;
    }

    /**
     * 查询课程的下载状态
     */
    public int findCourseStatusByKid(String kid) {
        // Returns 0 when there is no Realm or no record, which is the same value the add methods
        // store for a new download. From this result alone a caller cannot tell an unknown kid
        // from status 0.
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return 0;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        typeQuery.equalTo("kid",kid);
        DowlandCourseRecordModel course = typeQuery.findFirst();
        if(course!=null){
            // The copy is used only to read one field, which matches the managed object's status
            // at this moment.
            DowlandCourseRecordModel result = realm.copyFromRealm(course);
            return result.getStatus();
        }else {
            return 0;
        }
    }

    //查询所有下载完毕的课程信息
    public List<DowlandCourseRecordModel> searchAllDowlandCourse() {
        // Builds the list in two parts: type 1 records first, then type 2 and 3 containers. Every
        // entry is a detached copy, and the list is empty rather than null when nothing matches.
        List<DowlandCourseRecordModel> datas=new ArrayList<>();
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return datas;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        // Selects type 1 records with status 5 or 7; the group keeps the or() between the two
        // type-and-status pairs.
        typeQuery.beginGroup().equalTo("type",1).and().equalTo("status", 5);
        typeQuery.or().equalTo("type",1).and().equalTo("status", 7);
        typeQuery.endGroup();
        final RealmResults<DowlandCourseRecordModel> bigcourselist=typeQuery.findAll();
        if(bigcourselist!=null&&bigcourselist.size()>0){
            datas.addAll(realm.copyFromRealm(bigcourselist));
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery_section = realm.where(DowlandCourseRecordModel.class);
        // Type 2 and 3 containers are the rows with section_id and class_id both 0. Rows from
        // addCourse carry -1 and are not picked here.
        typeQuery_section.beginGroup().equalTo("type",2).and().equalTo("section_id", 0).and().equalTo("class_id", 0);
        typeQuery_section.or().equalTo("type",3).and().equalTo("section_id", 0).and().equalTo("class_id", 0);
        typeQuery_section.endGroup();
        final RealmResults<DowlandCourseRecordModel> sectionlist=typeQuery_section.findAll();
        if(sectionlist!=null&&sectionlist.size()>0){
            // For each container, a separate query checks whether the container or any record
            // under its kid has status 5 or 7. Container 2_1 is listed when 2_1_4 has status 5,
            // and a container with nothing finished is skipped. Only the container is copied, not
            // the finished courses.
            for (int i=0;i<sectionlist.size();i++){
                RealmQuery<DowlandCourseRecordModel> typeQuery_course_success = realm.where(DowlandCourseRecordModel.class);
                // kid matching is by exact key or key plus "_" as a prefix, so container "2_1" is
                // not listed when only "2_10_3_7" is finished. The container matches its own kid
                // as well, but counts only if its own status is 5 or 7.
                kidOrUnder(typeQuery_course_success.beginGroup(), sectionlist.get(i).getKid()).and().equalTo("status", 5);
                kidOrUnder(typeQuery_course_success.or(), sectionlist.get(i).getKid()).and().equalTo("status", 7);
                typeQuery_course_success.endGroup();
                RealmResults<DowlandCourseRecordModel> successlist=typeQuery_course_success.findAll();
                if(successlist!=null&&successlist.size()>0&&sectionlist.get(i)!=null){
                    datas.add(realm.copyFromRealm(sectionlist.get(i)));
                }
            }
        }
        return datas;

    }

    //查询所有课程的总大小
    public long getAllDowlandCourseSize() {
        // Sums course_totalsize over every record, containers included, with no status filter, and
        // returns 0 when there is no Realm or no records. Records holding 100, 250 and 0 give 350.
        long size=0;
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return size;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        final RealmResults<DowlandCourseRecordModel> sectionlist=typeQuery.findAll();
        if(sectionlist!=null){
            // RealmResults.sum returns a Number, and longValue turns it into the long this method
            // returns.
            size = sectionlist.sum("course_totalsize").longValue();
        }
        return size;

    }


    //查询当前小课程的课程信息
    public List<DowlandCourseRecordModel> searchAllDowlandColumn(int type,String id) {
        // Returns finished records whose kid starts with "type_id_" and is not the container itself.
        // For type 2 and id "1" this matches "2_1_3_7" but not "2_10_3_7" or "12_1_4".
        List<DowlandCourseRecordModel> datas=new ArrayList<>();
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return datas;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        // Each half of the or() repeats the prefix and self-exclusion tests, so only the status
        // differs between them.
        typeQuery.beginGroup().beginsWith("kid",type+"_"+id+"_").and().notEqualTo("kid", type+"_"+id).and().equalTo("status", 5);
        typeQuery.or().beginsWith("kid",type+"_"+id+"_").and().notEqualTo("kid", type+"_"+id).and().equalTo("status", 7);
        typeQuery.endGroup();
        final RealmResults<DowlandCourseRecordModel> courselist=typeQuery.findAll();
        if(courselist!=null&&courselist.size()>0){
            // The copies are detached: callers can keep them after the Realm changes, but edits to
            // them do not persist.
            datas.addAll(realm.copyFromRealm(courselist));
        }
        return datas;
    }

    //查询大课程中的小课程信息
    public List<DowlandSelectionModel> searchAllDowlandBigColumn(int type,String id) {
        // Returns detached copies of the sections linked to the container with kid type_id, in
        // list order; type 1 and id 5 read container 1_5. The list is empty when there is no
        // Realm, no such container or no sections.
        List<DowlandSelectionModel> datas=new ArrayList<>();
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (null == realm) {
            return datas;
        }
        RealmQuery<DowlandCourseRecordModel> typeQuery = realm.where(DowlandCourseRecordModel.class);
        typeQuery.equalTo("kid", type+"_"+id);
        final DowlandCourseRecordModel bigclasslist=typeQuery.findFirst();
        if(bigclasslist!=null){
            if(bigclasslist.getSections()!=null&&bigclasslist.getSections().size()>0){
                // Copying the RealmList copies each section together with its nested courses, so
                // the caller can walk courselist without a Realm.
                datas.addAll(realm.copyFromRealm(bigclasslist.getSections()));
            }
        }

        return datas;
    }

}
