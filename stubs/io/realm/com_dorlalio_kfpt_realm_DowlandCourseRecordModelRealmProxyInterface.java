// Stand-in for the interface the Realm annotation processor generates for com.dorlalio.kfpt.realm.DowlandCourseRecordModel:
// one realmGet$/realmSet$ pair per stored field.
package io.realm;

public interface com_dorlalio_kfpt_realm_DowlandCourseRecordModelRealmProxyInterface {

    int realmGet$class_id();
    void realmSet$class_id(int class_id);
    String realmGet$course_goumai_date();
    void realmSet$course_goumai_date(String course_goumai_date);
    String realmGet$course_guankan_enddate();
    void realmSet$course_guankan_enddate(String course_guankan_enddate);
    int realmGet$course_guankan_hours();
    void realmSet$course_guankan_hours(int course_guankan_hours);
    int realmGet$course_hourse();
    void realmSet$course_hourse(int course_hourse);
    int realmGet$course_progress();
    void realmSet$course_progress(int course_progress);
    long realmGet$course_totalsize();
    void realmSet$course_totalsize(long course_totalsize);
    int realmGet$courseid();
    void realmSet$courseid(int courseid);
    int realmGet$dowland_exit_hours();
    void realmSet$dowland_exit_hours(int dowland_exit_hours);
    String realmGet$end_dowland_date();
    void realmSet$end_dowland_date(String end_dowland_date);
    String realmGet$file_name();
    void realmSet$file_name(String file_name);
    String realmGet$file_path();
    void realmSet$file_path(String file_path);
    String realmGet$imgurl();
    void realmSet$imgurl(String imgurl);
    String realmGet$kid();
    void realmSet$kid(String kid);
    int realmGet$section_id();
    void realmSet$section_id(int section_id);
    RealmList realmGet$sections();
    void realmSet$sections(RealmList sections);
    int realmGet$sort();
    void realmSet$sort(int sort);
    String realmGet$start_dowland_date();
    void realmSet$start_dowland_date(String start_dowland_date);
    int realmGet$status();
    void realmSet$status(int status);
    String realmGet$title();
    void realmSet$title(String title);
    int realmGet$type();
    void realmSet$type(int type);
    String realmGet$videourl();
    void realmSet$videourl(String videourl);
}
