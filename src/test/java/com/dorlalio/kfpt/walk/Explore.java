package com.dorlalio.kfpt.walk;

import android.app.Activity;

import com.dorlalio.kfpt.ScreenProbe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/** Exploration only (not committed): each tab signed in, a picture and view list of each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Explore {
    static AppServer server;

    @BeforeClass
    public static void up() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void explore() throws Exception {
        Activity main = Walker.toMain(server, true);
        for (int i = 0; i < 6; i++) {
            Walker.tab(main, i);
            ScreenProbe.shot(main, "tab" + i);
        }
    }
}
