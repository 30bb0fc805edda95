/*
 * Reads and writes SkillQuestionDaTiJiLuModel rows in the per-user Realm. Each operation first
 * calls RealmDbControl.getInstance, which reopens the database and closes whatever Realm an
 * earlier call used, then works on that fresh instance, inside a transaction for writes. getKid
 * builds the composite string key that rows are stored and looked up by. findQuestion returns a
 * detached copy, while the write methods look the row up again by kid inside their own
 * transaction.
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;

import com.dorlalio.kfpt.tools.EmptyUtil;

import io.realm.Realm;

public class SkillQuestionDaTiJiLuControll
{
    public        Context                        context;
    /**
     * Created once on the first getInstance call and reused after that, so the context passed
     * first stays for all later callers.
     */
    public static SkillQuestionDaTiJiLuControll  controll;

    public static SkillQuestionDaTiJiLuControll getInstance(Context context)
    {
        if (controll == null)
        {
            controll = new SkillQuestionDaTiJiLuControll(context);
        }
        return controll;
    }

    public SkillQuestionDaTiJiLuControll(Context context)
    {
        this.context = context;
    }

    /**
     * Joins the five parts with underscores, putting 0 for any part EmptyUtil judges empty, and
     * puts no underscore after the last part. For example, major 12, no first category, second 3,
     * question 45 and sources 1 give 12_0_3_45_1.
     */
    public String getKid(String major_id, String first_cate_id, String second_cate_id, String question_id, String sources)
    {
        String kid = "";
        if (new EmptyUtil().isEmpty(major_id))
        {
            kid += "0_";
        } else
        {
            kid += major_id+"_";
        }
        if (new EmptyUtil().isEmpty(first_cate_id))
        {
            kid += "0_";
        } else
        {
            kid += first_cate_id+"_";
        }
        if (new EmptyUtil().isEmpty(second_cate_id))
        {
            kid += "0_";
        } else
        {
            kid += second_cate_id+"_";
        }
        if (new EmptyUtil().isEmpty(question_id))
        {
            kid += "0_";
        } else
        {
            kid += question_id+"_";
        }
        if (new EmptyUtil().isEmpty(sources))
        {
            kid += "0";
        } else
        {
            kid += sources;
        }
        return kid;
    }

    public void addQuestion(final SkillQuestionDaTiJiLuModel question)
    {
        // Each operation reopens the database through a new RealmDbControl, which closes the Realm
        // that earlier calls worked on.
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Inserts the row, or overwrites every stored field of the existing row with the
                // same kid.
                realm.insertOrUpdate(question);
            }
        });
    }

    public void addUnit(final SkillQuestionDaTiJiLuModel question, final SkillQuestionDaTiJiLuModel unit)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // The upsert runs first so that the findFirst below finds the row by kid. Adding
                // the unmanaged unit to that managed list then copies it into the database as a
                // row of the same table.
                realm.insertOrUpdate(question);
                SkillQuestionDaTiJiLuModel dataVideo = realm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", question.getKid()).findFirst();
                dataVideo.getQuestion().add(unit);
            }
        });
    }

    public SkillQuestionDaTiJiLuModel findQuestion(String kid)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return null;
        }
        // findFirst returns null when no row has this kid, and the method then returns that null.
        SkillQuestionDaTiJiLuModel listRealm = smallVideoDownDbRealm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", kid).findFirst();
        if (listRealm != null)
        {
            // The detached copy stays readable after the next operation closes this Realm. Changes
            // made to it are stored only when it is passed back through addQuestion.
            listRealm = smallVideoDownDbRealm.copyFromRealm(listRealm);
        }
        return listRealm;
    }

    public void updateQuestionStatus(final String kid, final int status)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // An unknown kid is silently skipped, so updating a row that was never added
                // changes nothing.
                SkillQuestionDaTiJiLuModel userUploadVideoModels = realm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", kid).findFirst();
                if (userUploadVideoModels != null)
                {
                    userUploadVideoModels.setStatus(status);
                }
            }
        });
    }

    public void updateQuestionQuesnum(final String kid, final int que_num)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Only que_num changes; the other fields of the row keep their stored values.
                SkillQuestionDaTiJiLuModel userUploadVideoModels = realm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", kid).findFirst();
                if (userUploadVideoModels != null)
                {
                    userUploadVideoModels.setQue_num(que_num);
                }
            }
        });
    }

    public void updateUnitInfo(final String kid, final String path, final int status)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // path and status are set in the same transaction, so both change together or, on
                // failure, neither does.
                SkillQuestionDaTiJiLuModel userUploadVideoModels = realm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", kid).findFirst();
                if (userUploadVideoModels != null)
                {
                    userUploadVideoModels.setPath(path);
                    userUploadVideoModels.setStatus(status);
                }
            }
        });
    }

    public void deleteUnit(final String kid)
    {
        Realm smallVideoDownDbRealm = RealmDbControl.getInstance(context).getRealm();
        if (smallVideoDownDbRealm == null)
        {
            return;
        }
        smallVideoDownDbRealm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // deleteFromRealm removes only this row; the rows linked in its question list stay
                // in the table.
                SkillQuestionDaTiJiLuModel dataVideo = realm.where(SkillQuestionDaTiJiLuModel.class).equalTo("kid", kid).findFirst();
                if (dataVideo != null)
                {
                    dataVideo.deleteFromRealm();
                }
            }
        });
    }
}
