/*
 * Round-trips one saved question through the DbController singleton: insert, look up by question
 * id and by its b7 key, update, then read it back through a freshly built controller.
 */
package com.dorlalio.kfpt.greendao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {

    @Test
    public void storesAndReadsBackSavedQuestion() {
        // Clearing the static instance makes getInstance build a new controller instead of reusing
        // one from another test.
        DbController.mDbController = null;
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        long id = db.insert(new Entity_Save_TiKu(null, "q42", "b7", "m3", "2", "AC"));

        List<Entity_Save_TiKu> found = db.searchByWhere("q42");
        assertEquals(1, found.size());
        assertEquals(Long.valueOf(id), found.get(0).getId());
        assertEquals("AC", found.get(0).getChose());
        assertEquals(1, db.search_bigitem_ByWhere("b7").size());

        // update is given the record as read, with choice AC, yet a controller rebuilt from
        // scratch must then read back A.
        db.update(found.get(0));
        DbController.mDbController = null;
        assertEquals("A", DbController.getInstance(RuntimeEnvironment.getApplication()).searchByWhere("q42").get(0).getChose());
    }
}
