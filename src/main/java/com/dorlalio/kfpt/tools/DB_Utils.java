package com.dorlalio.kfpt.tools;

import android.content.Context;

import com.dorlalio.kfpt.data_uni.UniDataBaseDao;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModelNew;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuNewControll;

import java.util.List;

public class DB_Utils {

    /**
     * Key of a practice record: the parts joined with "_", e.g. subject, source, chapter, section, question.
     */
    public static String makeupId(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append("_");
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Copies the section progress the uni-app question bank saved in its own database (table tableName)
     * into the local Realm progress rows. A local progress that is already further is kept.
     */
    public void copyUniappTiKuDataToLocalRealm(Context context, String tableName) {
        List<String[]> rows = UniDataBaseDao.getInstance(context).searchAll(tableName);
        TiKuDaTiJiLuNewControll controll = TiKuDaTiJiLuNewControll.getInstance(context);
        for (String[] row : rows) {
            // name, unit_id, firstid, secid, chapter_id, user_year, typesid, num
            int num = Utils.isInteger(row[7]) ? Integer.parseInt(row[7].trim()) : 0;
            if (num <= 0) {
                continue;
            }
            String subjectId = Utils.isEmpty(row[3]) ? row[2] : row[3];
            int sources = Utils.isInteger(row[6]) ? Integer.parseInt(row[6].trim()) : 0;
            String id = makeupId(subjectId, sources + "", row[4], row[1], "0");
            if (controll.findStatusById(id) >= num) {
                continue;
            }
            TiKuDaTiJiLuModelNew model = new TiKuDaTiJiLuModelNew();
            model.setId(id);
            model.setKemu_id(subjectId);
            model.setSources(sources);
            model.setChapter_id(row[4]);
            model.setSections_id(row[1]);
            model.setQuestion_id("0");
            model.setStatus(num);
            controll.addJiLu(model, num);
        }
    }
}
