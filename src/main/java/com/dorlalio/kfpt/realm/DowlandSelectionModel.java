/*
 * Stores one section that groups downloaded course records, with its title, image, sort value and
 * course list. As in DowlandCourseRecordModel, the public getters and setters go through realmGet$
 * and realmSet$ accessors, which use the fields on a plain object and the database on a Realm
 * proxy. There is no primary key, so inserting equal data twice stores two separate rows.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_dorlalio_kfpt_realm_DowlandSelectionModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DowlandSelectionModel extends RealmObject
        implements com_dorlalio_kfpt_realm_DowlandSelectionModelRealmProxyInterface
{
    /**
     * id and sectionid carry no uniqueness rule, so nothing here stops two sections from sharing
     * the same id.
     */
    private String id;
    private String sectionid;
    private String title;
    private String imgurl;
    private int    sort;
    /**
     * This list is stored apart from each course's sections list, so the two directions can
     * disagree unless both are updated.
     */
    private RealmList<DowlandCourseRecordModel> courselist;

    /**
     * Only a Realm proxy subclass passes the instanceof check and gets its object context
     * injected; a plain new instance skips it.
     */
    public DowlandSelectionModel()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId()
    {
        return realmGet$id();
    }

    public void setId(String id)
    {
        realmSet$id(id);
    }

    public String getSectionid()
    {
        return realmGet$sectionid();
    }

    public void setSectionid(String sectionid)
    {
        realmSet$sectionid(sectionid);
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

    public int getSort()
    {
        return realmGet$sort();
    }

    public void setSort(int sort)
    {
        realmSet$sort(sort);
    }

    /**
     * Returns null on a plain object until setCourselist has been called.
     */
    public RealmList<DowlandCourseRecordModel> getCourselist()
    {
        return realmGet$courselist();
    }

    public void setCourselist(RealmList<DowlandCourseRecordModel> courselist)
    {
        realmSet$courselist(courselist);
    }

    @Override
    public RealmList realmGet$courselist()
    {
        return courselist;
    }

    @Override
    public String realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$imgurl()
    {
        return imgurl;
    }

    @Override
    public String realmGet$sectionid()
    {
        return sectionid;
    }

    @Override
    public int realmGet$sort()
    {
        return sort;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    /**
     * Keeps the passed list reference as is, without building a new list.
     */
    @Override
    public void realmSet$courselist(RealmList courselist)
    {
        this.courselist = courselist;
    }

    @Override
    public void realmSet$id(String id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$imgurl(String imgurl)
    {
        this.imgurl = imgurl;
    }

    @Override
    public void realmSet$sectionid(String sectionid)
    {
        this.sectionid = sectionid;
    }

    @Override
    public void realmSet$sort(int sort)
    {
        this.sort = sort;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }
}
