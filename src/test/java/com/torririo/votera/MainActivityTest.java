/*
 * Runs MainActivity under Robolectric and checks that its bridge's WebView points at the local
 * host address after startup.
 */
package com.torririo.votera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsWebAppFromLocalhost() {
        // setupActivity drives create, start and resume before the URL is read.
        assertEquals("http://localhost",
                Robolectric.setupActivity(MainActivity.class).getBridge().getWebView().getUrl());
    }
}
