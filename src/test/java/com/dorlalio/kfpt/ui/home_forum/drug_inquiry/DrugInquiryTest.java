/*
 * A Robolectric test walking the drug channel against a local AppServer. It opens the category
 * list, taps a category, taps a drug, then checks the drug's detail. Each step's activity is built
 * from the intent the previous screen started, using the next helper.
 */
package com.dorlalio.kfpt.ui.home_forum.drug_inquiry;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.next;
import static com.dorlalio.kfpt.AppTestSupport.row;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The forum's drug channel: categories, the drugs of one, a drug's detail. */
@RunWith(RobolectricTestRunner.class)
public class DrugInquiryTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /**
     * Waits until the recycler view has exactly count items, then returns it; any other count
     * times out.
     */
    private static RecyclerView list(android.app.Activity a, int count) {
        RecyclerView rc = a.findViewById(R.id.rc_ty);
        waitFor(() -> rc.getAdapter() != null && rc.getAdapter().getItemCount() == count);
        return rc;
    }

    @Test
    public void categoryThenDrugThenDetail() {
        deviceId();
        // Id "0" opens the top level of categories.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Activity_DrugClassification.class).putExtra("id", "0");
        Activity_DrugClassification cates = Robolectric.buildActivity(Activity_DrugClassification.class, open).setup().get();
        RecyclerView c = list(cates, 2);
        assertEquals("抗菌药物", text(row(c, 0), R.id.tv_name));
        // Category 0 is tapped; its drugs are expected on the next screen.
        row(c, 0).findViewById(R.id.ly_parent).performClick();

        Activity_DrugClassification_Second drugs = next(cates, Activity_DrugClassification_Second.class);
        RecyclerView d = list(drugs, 2);
        assertEquals("甲硝唑片", text(row(d, 1), R.id.tv_name));
        // Row 1, the second drug, is the one whose detail is checked.
        row(d, 1).findViewById(R.id.ly_parent).performClick();

        Activity_DrugClassification_Details detail = next(drugs, Activity_DrugClassification_Details.class);
        waitFor(() -> "甲硝唑片".equals(text(detail.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("灭滴灵", text(detail.getWindow().getDecorView(), R.id.tv_alias));
        RecyclerView attrs = detail.findViewById(R.id.rc_details);
        // The two attribute rows are expected as soon as the name shows, since they arrive with
        // the same detail data.
        assertEquals(2, attrs.getAdapter().getItemCount());
        assertEquals("厌氧菌感染，如冠周炎、牙周炎", text(row(attrs, 0), R.id.tv_attrvalue));
    }
}
