/*
 * Opens the app's per-user Realm database and upgrades its schema one version at a time. Every
 * getInstance call builds a new RealmDbControl. Its constructor closes the Realm held in the
 * shared static field, if any, installs a default configuration named after the current user id at
 * schema version 7, and opens a fresh default instance. The nested Migration carries an older file
 * forward step by step, so a file at version 1 passes through every later step in order.
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;
import android.util.Log;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmDbControl
{
    /**
     * Each construction replaces this shared field, so a Realm handed out by getRealm is closed by
     * the next getInstance call and must not be used after that.
     */
    public static Realm realm;
    public static RealmDbControl realmDbControl;
    /**
     * This is not a cached singleton: every call constructs a new object and reopens the database.
     */
    public static RealmDbControl getInstance(Context context)
    {
        realmDbControl = new RealmDbControl(context);
        return realmDbControl;
    }

    public Realm getRealm()
    {
        return realm;
    }

    public RealmDbControl(Context context)
    {
        // Falls back to BaseApplication.context when the caller passes null. Realm.init has to run
        // before any RealmConfiguration is built.
        Realm.init(context == null ? BaseApplication.context : context);
        // The earlier instance is closed before the static reference is overwritten, so repeated
        // constructions do not leave the old handle open.
        if (realm != null)
        {
            realm.close();
        }
        UserData.getUserId(BaseApplication.context);
        // The file name is the user id followed by dowland_db.realm, so user 42 gets
        // 42dowland_db.realm and each user has a separate database. Raising the version needs a
        // matching new step in Migration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(7)
                .name(UserData.getUserId(BaseApplication.context) + "dowland_db.realm").allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true).migration(new Migration())//修改数据库数据类型 数据迁移
                .build());
        realm = Realm.getDefaultInstance();
    }

    /**
     * Each if block handles one old version and then increments oldVersion, so the blocks run in
     * sequence. For example, a file at version 3 runs steps 3, 4, 5 and 6 in a single call.
     */
    public class Migration implements RealmMigration
    {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion)
        {
            RealmSchema schema = realm.getSchema();
            if (oldVersion == 1)
            {
                // Adds the required long column, copies each row's int totalsize into it, then
                // drops totalsize. The copy has to run before removeField, or the source values
                // would be gone.
                schema.get("DowlandCourseRecordModel")
                        .addField("course_totalsize", Long.class, FieldAttribute.REQUIRED) //添加字段
                        .transform(new RealmObjectSchema.Function()
                        {
                            @Override
                            public void apply(DynamicRealmObject obj)
                            {
                                obj.setLong("course_totalsize", obj.getInt("totalsize"));
                            }
                        })
                        .removeField("totalsize"); //删除字段
                oldVersion++;
            }
            if (oldVersion == 2)
            {
                // Creates the table behind VideoBoFangJiLuModel, with a string primary key and
                // required progress and type values.
                schema.create("VideoBoFangJiLuModel")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("progress", Long.class, FieldAttribute.REQUIRED)
                        .addField("type", Integer.class, FieldAttribute.REQUIRED);
                oldVersion++;
            }
            if (oldVersion == 3)
            {
                Log.i("shengji", oldVersion + ":" + newVersion);
                schema.create("TiKuDaTiJiLuModel")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("kemu_id", String.class)
                        .addField("chapter_id", String.class)
                        .addField("sections_id", String.class)
                        .addField("question_id", String.class)
                        .addField("answer", String.class)
                        .addField("status", Integer.class, FieldAttribute.REQUIRED)
                        .addField("sources", Integer.class, FieldAttribute.REQUIRED);
                oldVersion++;
            }
            if (oldVersion == 4)
            {
                Log.i("shengji", oldVersion + ":" + newVersion);
                // Same column layout as the version 3 step, but in a separate table with its own
                // name.
                schema.create("TiKuDaTiJiLuModelNew")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("kemu_id", String.class)
                        .addField("chapter_id", String.class)
                        .addField("sections_id", String.class)
                        .addField("question_id", String.class)
                        .addField("answer", String.class)
                        .addField("status", Integer.class, FieldAttribute.REQUIRED)
                        .addField("sources", Integer.class, FieldAttribute.REQUIRED);
                oldVersion++;
            }
            if (oldVersion == 5)
            {
                Log.i("shengji", oldVersion + ":" + newVersion);
                // Again the same layout as the version 3 table, created as a third independent
                // table.
                schema.create("TiKuDaTiJiLuModelHF")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("kemu_id", String.class)
                        .addField("chapter_id", String.class)
                        .addField("sections_id", String.class)
                        .addField("question_id", String.class)
                        .addField("answer", String.class)
                        .addField("status", Integer.class, FieldAttribute.REQUIRED)
                        .addField("sources", Integer.class, FieldAttribute.REQUIRED);
                oldVersion++;
            }
            if (oldVersion == 6)
            {
                Log.i("shengji", oldVersion + ":" + newVersion);
                // The schema.get argument is evaluated after the create chain to its left has run,
                // so the question list can link rows of this same new table. As the last step, it
                // does not increment oldVersion.
                schema.create("SkillQuestionDaTiJiLuModel")
                        .addField("kid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("major_id", String.class) //主id 必填
                        .addField("first_cate_id", String.class) //1级别 选填
                        .addField("second_cate_id", String.class) //2级别 选填
                        .addField("question_id", String.class) //试题 选填
                        .addField("sources", Integer.class, FieldAttribute.REQUIRED) //1专业技能  2综合素质
                        .addField("que_num", Integer.class, FieldAttribute.REQUIRED) //总数
                        .addField("status", Integer.class, FieldAttribute.REQUIRED) //版本  如果和后台的版本不一样 就删除重新添加
                        .addField("path", String.class) //地址 选填
                        .addField("bak", String.class) //备注 选填
                        .addRealmListField("question", schema.get("SkillQuestionDaTiJiLuModel"));
            }
        }

        /**
         * Every Migration hashes alike and equals any other Migration, so the configurations built
         * by repeated RealmDbControl constructions compare as the same when Realm checks an
         * already open file.
         */
        @Override
        public int hashCode()
        {
            return Migration.class.hashCode();
        }

        @Override
        public boolean equals(Object o)
        {
            if (o == null)
            {
                return false;
            } else
            {
                return o instanceof Migration;
            }
        }
    }
}
