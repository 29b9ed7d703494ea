/*
 * Calls the server through the app's own Retrofit interface, built by ApiClient.getClient on the
 * server's base address, and checks that the live category, live channel and series models read
 * ids, names and lists from its answers. The server is started and stopped inside the single test.
 */
package com.torsanix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsanix.StandIn;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The models read the panel's and the back end's JSON as Retrofit hands it to the app. */
@RunWith(RobolectricTestRunner.class)
public class PanelModelsTest {

    @Test
    public void idsListsAndNamesComeThroughTheAppsRequests() throws Exception {
        StandInServer server = StandIn.start();
        String user = server.panelUser(), pass = server.panelPass();
        // The panel user and password go into every call below, together with an action name
        // chosen by the caller.
        ApiClientRequest panel = ApiClient.getClient(server.base()).create(ApiClientRequest.class);

        List<LiveCatModel> categories = panel.getLiveCat(user, pass, "get_live_categories").execute().body();
        // Category ids come back as Strings, while stream and series ids below come back as
        // Integers.
        assertEquals("1", categories.get(0).getCategoryId());
        assertEquals("NEWS", categories.get(0).getCategoryName());

        LiveChanModel channel = panel.getLiveByCat(user, pass, "get_live_streams", "1").execute().body().get(0);
        assertEquals(Integer.valueOf(101), channel.getStreamId());
        assertEquals("1", channel.getCategoryId());

        SeriesModel series = panel.getSeriesByCat(user, pass, "get_series", "21").execute().body().get(0);
        assertEquals(Integer.valueOf(701), series.getSeriesId());
        // getBackdropPath is a list; its first entry ends with the series id 701.
        assertTrue(series.getBackdropPath().get(0).endsWith("701-backdrop.png"));
        // Reached only when every assertion above passes.
        server.stop();
    }
}
