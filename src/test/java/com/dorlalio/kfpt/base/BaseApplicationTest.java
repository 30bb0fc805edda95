/*
 * Checks under Robolectric that the application Robolectric builds from the manifest registers
 * itself and its context with the base library, and derives its service URLs from a base URL given
 * as a system property. The property is set before the class so it is in place when the
 * application starts, and cleared after it so it does not leak into other test classes.
 */
package com.dorlalio.kfpt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    private static final String BASE = "http://127.0.0.1:18080/";

    @BeforeClass
    public static void setBaseUrl() {
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, BASE);
    }

    @AfterClass
    public static void clearBaseUrl() {
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
    }

    @Test
    public void startsFromManifestAndStoresBaseUrlSetting() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app.getApplicationContext(), BaseApp.mContext);
        assertEquals(BaseApp.APP_NAME, BaseApplication.APP_NAME);
        // The store URL is the property unchanged, the two API roots append api/ and tkapi/ to it,
        // and the same value is stored under erp_base_url in the APP_NAME store that SPUtils
        // reads.
        assertEquals(BASE, UserData.getShangChengURL(app));
        assertEquals(BASE + "api/", UserData.getMainURL(app));
        assertEquals(BASE + "tkapi/", UserData.getTiKuURL(app));
        assertEquals(BASE, SPUtils.get(BaseApp.APP_NAME, "erp_base_url", ""));
    }
}
