/*
 * Writes rows through small helpers that fill only the columns each query needs, then reads them
 * back with the DAO queries the favourites and series screens use. The tests check ordering,
 * filtering by media type, deleting by source, and updating the last watched episode of each
 * series.
 */
package com.torsanix.database;

import static org.junit.Assert.assertEquals;

import com.torsanix.FastPlayerApp;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.database.dao.SeriesWatched;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The queries the favourites and the series screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DaoQueriesTest {

    /**
     * Taken from the running application, so every DAO call below works on the app's own database.
     */
    private final AppDatabase db = FastPlayerApp.getInstance().getDatabase();

    private void channel(int source, String name) {
        FavoriteChannel c = new FavoriteChannel();
        c.channelSource = source;
        c.channelName = name;
        db.favoriteChannelDao().insertFavoriteChannel(c);
    }

    private void movie(int id, int mediaType) {
        FavoriteMovies m = new FavoriteMovies();
        m.movieId = id;
        m.mediaType = mediaType;
        db.favoriteMovieDao().insertFavoriteMovie(m);
    }

    /**
     * The season is always 1, so the rows differ only by series and episode.
     */
    private void watched(int series, int episode) {
        SeriesWatched w = new SeriesWatched();
        w.setSeriesId(series);
        w.setSeriesSeason(1);
        w.setSeriesEpisode(episode);
        db.seriesWatchedDao().insertLastWatched(w);
    }

    @Test
    public void favouriteChannelsKeepInsertionOrderAndDeleteBySource() {
        channel(300, "C");
        channel(100, "A");
        channel(200, "B");
        // A second row with source 100, so the deletion below has to remove both rows to leave
        // two.
        channel(100, "A again");
        db.favoriteChannelDao().deleteFavoriteChannel(100);
        // C comes before B even though its source, 300, is larger, so the list follows insertion
        // order and not the source value.
        List<FavoriteChannel> all = db.favoriteChannelDao().getAllChannel();
        assertEquals(2, all.size());
        assertEquals("C", all.get(0).getChannelName());
        assertEquals("B", all.get(1).getChannelName());
        assertEquals(1, db.favoriteChannelDao().getFavoriteChannel(200).size());
    }

    @Test
    public void xstreamMoviesAreOnlyMediaTypeOne() {
        movie(1, 1);
        movie(2, 2);
        movie(3, 1);
        List<FavoriteMovies> xstream = db.favoriteMovieDao().getXstreamMovies();
        assertEquals(2, xstream.size());
        assertEquals(1, (int) xstream.get(0).movieId);
        assertEquals(3, (int) xstream.get(1).movieId);
    }

    @Test
    public void lastWatchedIsUpdatedPerSeriesAndFoundByEpisode() {
        watched(701, 701101);
        watched(702, 702101);
        // Only series 701 changes, to episode 701202; series 702 keeps 702101, as the next two
        // asserts show.
        db.seriesWatchedDao().updateLastWatched(2, 701202, 1, 1, 701);
        assertEquals(701202, (int) db.seriesWatchedDao().getLastWatched(701).get(0).getSeriesEpisode());
        assertEquals(702101, (int) db.seriesWatchedDao().getLastWatched(702).get(0).getSeriesEpisode());
        assertEquals(701, (int) db.seriesWatchedDao().getLastWatchedEpisode(701202).get(0).getSeriesId());
        // The old episode 701101 is no longer found, so the update replaced the row rather than
        // adding a second one.
        assertEquals(0, db.seriesWatchedDao().getLastWatchedEpisode(701101).size());
    }
}
