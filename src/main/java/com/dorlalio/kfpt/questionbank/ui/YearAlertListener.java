/*
 * Dialog callback bound to one year entry, lnztcontentBeanYearsList.get(i).get(j), of a
 * Fragment_TiKu. Both choices end by opening that entry through the fragment's homeUniJump. ok
 * keeps the saved progress. cancel first deletes that year's stored rows for the user's first and
 * second direction and resets the entry's answered index and count to 0.
 */
package com.dorlalio.kfpt.questionbank.ui;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;

/**
 * 回调接口
 */
class YearAlertListener implements Dialog_Center.AlertListener {
    final Fragment_TiKu fragment;
    final Entity_Param_TiKu entityParamTiKu;
    final Entity_UniApp entityUniApp;
    /**
     * Outer and inner indexes into the fragment's lnztcontentBeanYearsList, read again on each
     * callback rather than holding the entry itself.
     */
    final int i;
    final int j;

    YearAlertListener(Fragment_TiKu fragment, Entity_Param_TiKu entityParamTiKu, Entity_UniApp entityUniApp, int i, int j) {
        this.fragment = fragment;
        this.entityParamTiKu = entityParamTiKu;
        this.entityUniApp = entityUniApp;
        this.i = i;
        this.j = j;
    }

    @Override
    public void ok() {

        fragment.homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(fragment.mContext, entityParamTiKu, entityUniApp, fragment.lnztcontentBeanYearsList.get(i).get(j));
    }

    @Override
    public void cancel() {
        //先清除数据
        //刷新点击的这个数据是为第一个选项
        UniDataBaseDao.getInstance(fragment.getContext()).deleteLnztYear(fragment.lnzttableName, UserData.get_tikufangxiang_first(fragment.getContext()), UserData.get_tikufangxiang_second(fragment.getContext()), fragment.lnztcontentBeanYearsList.get(i).get(j).getUse_year());
        // Zeroing the in-memory counters after the database delete makes the entry passed to the
        // jump match the cleared stored progress.
        fragment.lnztcontentBeanYearsList.get(i).get(j).setAnswerdIndex(0);
        fragment.lnztcontentBeanYearsList.get(i).get(j).setAnswerdCount(0);
        fragment.homeUniJump.jump_uni_tiku_fenlei_lnzt_nian(fragment.mContext, entityParamTiKu, entityUniApp, fragment.lnztcontentBeanYearsList.get(i).get(j));
    }
}
