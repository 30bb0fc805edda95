/*
 * Stores one downloaded course or video record, keyed by kid, along with the sections it belongs
 * to. Each public getter and setter forwards to a realmGet$ or realmSet$ accessor. On an object
 * built with new, these accessors just read and write the private fields. A Realm-managed proxy
 * subclass overrides them, so the same calls reach the database. The sections list points to
 * DowlandSelectionModel rows, whose courselist points back, and the two directions are stored as
 * separate lists. Dates are kept as strings and status as an int code, and no value is checked or
 * converted here.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dorlalio_kfpt_realm_DowlandCourseRecordModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DowlandCourseRecordModel extends RealmObject
        implements com_dorlalio_kfpt_realm_DowlandCourseRecordModelRealmProxyInterface
{
    /**
     * The fields are meant to be reached only through the realm accessors below, because reading
     * them directly on a managed object would bypass the database.
     */
    private String  file_path;
    /**
     * kid is the primary key, so each stored record has a distinct kid, and an insert-or-update
     * with an existing kid replaces that row instead of adding a new one.
     */
    @PrimaryKey
    private String  kid;//主键
    private String  imgurl;
    private String  videourl;//视频下载路径
    private String  start_dowland_date;//开始下载时间
    private String  end_dowland_date;//下载完成时间
    private int     dowland_exit_hours;//已下载课时
    private int     course_guankan_hours;//已观看课时
    private String  course_goumai_date;//购买课程时间
    /**
     * An unset int reads as 0, which is none of the codes 1 to 7 listed here, so a freshly built
     * record has no valid status until setStatus is called.
     */
    private int     status;//状态1已下载  2未下载  3下载中  4暂停下载  5下载失败,可再次点击下载  6下载完成   7等待下载
    private String  title;//课程或者视频名
    private int     courseid;//课程id
    private int     course_hourse;//课程需要观看课时
    private int     course_progress;//课程进度       专题   视频没有课程进度
    private int     type;
    private int     section_id;//课程小节id
    private int     class_id;//课程小节所在主项目id
    private int     sort;//排序
    /**
     * This is null on an object built with new until setSections is called. Adding a selection
     * here does not add this course to that selection's courselist.
     */
    private RealmList<DowlandSelectionModel> sections;
    /**
     * This is a long rather than an int, so sizes above 2147483647 fit. The version 1 step of
     * RealmDbControl's migration fills it from the older int column totalsize.
     */
    private long    course_totalsize;//视频大小
    private String  file_name;
    private String  course_guankan_enddate;

    /**
     * The instanceof check is false for plain new instances, so only a Realm proxy subclass runs
     * the context injection, giving it its database context before any accessor runs.
     */
    public DowlandCourseRecordModel()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKid()
    {
        return realmGet$kid();
    }

    /**
     * On a managed object Realm refuses a change of primary key, so kid has to be set before the
     * record is first stored.
     */
    public void setKid(String kid)
    {
        realmSet$kid(kid);
    }

    public int getType()
    {
        return realmGet$type();
    }

    public void setType(int type)
    {
        realmSet$type(type);
    }

    public int getCourseid()
    {
        return realmGet$courseid();
    }

    public void setCourseid(int courseid)
    {
        realmSet$courseid(courseid);
    }

    public String getTitle()
    {
        return realmGet$title();
    }

    public void setTitle(String title)
    {
        realmSet$title(title);
    }

    public String getImgurl()
    {
        return realmGet$imgurl();
    }

    public void setImgurl(String imgurl)
    {
        realmSet$imgurl(imgurl);
    }

    public String getVideourl()
    {
        return realmGet$videourl();
    }

    public void setVideourl(String videourl)
    {
        realmSet$videourl(videourl);
    }

    public String getStart_dowland_date()
    {
        return realmGet$start_dowland_date();
    }

    public void setStart_dowland_date(String start_dowland_date)
    {
        realmSet$start_dowland_date(start_dowland_date);
    }

    public String getEnd_dowland_date()
    {
        return realmGet$end_dowland_date();
    }

    public void setEnd_dowland_date(String end_dowland_date)
    {
        realmSet$end_dowland_date(end_dowland_date);
    }

    public int getDowland_exit_hours()
    {
        return realmGet$dowland_exit_hours();
    }

    public void setDowland_exit_hours(int dowland_exit_hours)
    {
        realmSet$dowland_exit_hours(dowland_exit_hours);
    }

    public int getCourse_guankan_hours()
    {
        return realmGet$course_guankan_hours();
    }

    public void setCourse_guankan_hours(int course_guankan_hours)
    {
        realmSet$course_guankan_hours(course_guankan_hours);
    }

    public String getCourse_goumai_date()
    {
        return realmGet$course_goumai_date();
    }

    public void setCourse_goumai_date(String course_goumai_date)
    {
        realmSet$course_goumai_date(course_goumai_date);
    }

    /**
     * Returns the raw code; callers compare it against the 1 to 7 meanings on the status field,
     * since this class holds no mapping.
     */
    public int getStatus()
    {
        return realmGet$status();
    }

    public void setStatus(int status)
    {
        realmSet$status(status);
    }

    public int getCourse_hourse()
    {
        return realmGet$course_hourse();
    }

    public void setCourse_hourse(int course_hourse)
    {
        realmSet$course_hourse(course_hourse);
    }

    public int getCourse_progress()
    {
        return realmGet$course_progress();
    }

    public void setCourse_progress(int course_progress)
    {
        realmSet$course_progress(course_progress);
    }

    public int getSection_id()
    {
        return realmGet$section_id();
    }

    public void setSection_id(int section_id)
    {
        realmSet$section_id(section_id);
    }

    public int getClass_id()
    {
        return realmGet$class_id();
    }

    public void setClass_id(int class_id)
    {
        realmSet$class_id(class_id);
    }

    public int getSort()
    {
        return realmGet$sort();
    }

    public void setSort(int sort)
    {
        realmSet$sort(sort);
    }

    /**
     * Can return null for an object built with new that was never given a list, so callers that
     * append need to create and set a RealmList first.
     */
    public RealmList<DowlandSelectionModel> getSections()
    {
        return realmGet$sections();
    }

    public void setSections(RealmList<DowlandSelectionModel> sections)
    {
        realmSet$sections(sections);
    }

    public String getFile_path()
    {
        return realmGet$file_path();
    }

    public void setFile_path(String file_path)
    {
        realmSet$file_path(file_path);
    }

    public String getFile_name()
    {
        return realmGet$file_name();
    }

    public void setFile_name(String file_name)
    {
        realmSet$file_name(file_name);
    }

    public String getCourse_guankan_enddate()
    {
        return realmGet$course_guankan_enddate();
    }

    public void setCourse_guankan_enddate(String course_guankan_enddate)
    {
        realmSet$course_guankan_enddate(course_guankan_enddate);
    }

    /**
     * On rows migrated from version 1, this holds the old int totalsize widened to long, so those
     * values never exceed 2147483647.
     */
    public long getCourse_totalsize()
    {
        return realmGet$course_totalsize();
    }

    public void setCourse_totalsize(long course_totalsize)
    {
        realmSet$course_totalsize(course_totalsize);
    }

    /**
     * This and the other realmGet$ methods are the storage hooks the public getters call. Here
     * they read the Java fields, which is what an object built with new uses.
     */
    @Override
    public int realmGet$class_id()
    {
        return class_id;
    }

    @Override
    public String realmGet$course_goumai_date()
    {
        return course_goumai_date;
    }

    @Override
    public String realmGet$course_guankan_enddate()
    {
        return course_guankan_enddate;
    }

    @Override
    public int realmGet$course_guankan_hours()
    {
        return course_guankan_hours;
    }

    @Override
    public int realmGet$course_hourse()
    {
        return course_hourse;
    }

    @Override
    public int realmGet$course_progress()
    {
        return course_progress;
    }

    @Override
    public long realmGet$course_totalsize()
    {
        return course_totalsize;
    }

    @Override
    public int realmGet$courseid()
    {
        return courseid;
    }

    @Override
    public int realmGet$dowland_exit_hours()
    {
        return dowland_exit_hours;
    }

    @Override
    public String realmGet$end_dowland_date()
    {
        return end_dowland_date;
    }

    @Override
    public String realmGet$file_name()
    {
        return file_name;
    }

    @Override
    public String realmGet$file_path()
    {
        return file_path;
    }

    @Override
    public String realmGet$imgurl()
    {
        return imgurl;
    }

    @Override
    public String realmGet$kid()
    {
        return kid;
    }

    @Override
    public int realmGet$section_id()
    {
        return section_id;
    }

    /**
     * The proxy interface declares a raw RealmList, so getSections hands it out as
     * RealmList<DowlandSelectionModel> by unchecked conversion.
     */
    @Override
    public RealmList realmGet$sections()
    {
        return sections;
    }

    @Override
    public int realmGet$sort()
    {
        return sort;
    }

    @Override
    public String realmGet$start_dowland_date()
    {
        return start_dowland_date;
    }

    @Override
    public int realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public int realmGet$type()
    {
        return type;
    }

    @Override
    public String realmGet$videourl()
    {
        return videourl;
    }

    /**
     * The realmSet$ methods only write the field here. On a managed object the overriding proxy
     * writes the database instead, which needs an open write transaction.
     */
    @Override
    public void realmSet$class_id(int class_id)
    {
        this.class_id = class_id;
    }

    @Override
    public void realmSet$course_goumai_date(String course_goumai_date)
    {
        this.course_goumai_date = course_goumai_date;
    }

    @Override
    public void realmSet$course_guankan_enddate(String course_guankan_enddate)
    {
        this.course_guankan_enddate = course_guankan_enddate;
    }

    @Override
    public void realmSet$course_guankan_hours(int course_guankan_hours)
    {
        this.course_guankan_hours = course_guankan_hours;
    }

    @Override
    public void realmSet$course_hourse(int course_hourse)
    {
        this.course_hourse = course_hourse;
    }

    @Override
    public void realmSet$course_progress(int course_progress)
    {
        this.course_progress = course_progress;
    }

    @Override
    public void realmSet$course_totalsize(long course_totalsize)
    {
        this.course_totalsize = course_totalsize;
    }

    @Override
    public void realmSet$courseid(int courseid)
    {
        this.courseid = courseid;
    }

    @Override
    public void realmSet$dowland_exit_hours(int dowland_exit_hours)
    {
        this.dowland_exit_hours = dowland_exit_hours;
    }

    @Override
    public void realmSet$end_dowland_date(String end_dowland_date)
    {
        this.end_dowland_date = end_dowland_date;
    }

    @Override
    public void realmSet$file_name(String file_name)
    {
        this.file_name = file_name;
    }

    @Override
    public void realmSet$file_path(String file_path)
    {
        this.file_path = file_path;
    }

    @Override
    public void realmSet$imgurl(String imgurl)
    {
        this.imgurl = imgurl;
    }

    @Override
    public void realmSet$kid(String kid)
    {
        this.kid = kid;
    }

    @Override
    public void realmSet$section_id(int section_id)
    {
        this.section_id = section_id;
    }

    /**
     * Keeps the caller's list reference as passed, so later changes the caller makes to that list
     * show through getSections on an unmanaged object.
     */
    @Override
    public void realmSet$sections(RealmList sections)
    {
        this.sections = sections;
    }

    @Override
    public void realmSet$sort(int sort)
    {
        this.sort = sort;
    }

    @Override
    public void realmSet$start_dowland_date(String start_dowland_date)
    {
        this.start_dowland_date = start_dowland_date;
    }

    @Override
    public void realmSet$status(int status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type)
    {
        this.type = type;
    }

    @Override
    public void realmSet$videourl(String videourl)
    {
        this.videourl = videourl;
    }
}
