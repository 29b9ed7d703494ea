/*
 * Presents the user's favorite movies as rows of poster cards in a BrowseFragment with headers
 * turned off. onCreate reads the "movie_type" argument to choose one of two database lists, loads
 * it synchronously, and setData splits it into rows of 8 or 9 cards depending on screen width. The
 * outcome is reported to the host over EventBus as a FavoriteChannelLoadEvents carrying success or
 * a message to show. Clicking or focusing a card posts a select or focus event with the card's
 * index within its row and the selected row index.
 */
package com.torsanix.favorite.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.torsanix.FastPlayerApp;
import com.torsanix.custom.cards.IconHeaderItemPresenter;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.favorite.event.FavoriteChannelLoadEvents;
import com.torsanix.favorite.event.FavoriteMovieFocusEvent;
import com.torsanix.favorite.event.FavoriteMovieSelectEvent;
import com.torsanix.favorite.ui.MovieFavoriteCardPresenter;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads a grid of cards with movies to browse.
 */
public class XstreamMovieFavoriteFragment extends BrowseFragment {
    private ArrayObjectAdapter mRowsAdapter;
    private List<FavoriteMovies> favoriteMovies;
    public AppPreferences appPreferences;
    private ArrayObjectAdapter mListRowAdapter;
    private Context mContext;
    private final static String TAG = XstreamMovieFavoriteFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            // Any value other than 1, including a missing key (getInt gives 0), loads the Popcorn
            // list; if there are no arguments at all the exception also skips UI setup and
            // listeners.
            if (getArguments().getInt("movie_type") == 1) {
                LoadFavoriteXstream();
            } else {
                LoadFavoritePopcorn();
            }
            setupUiElements();
            setupEventListeners();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void LoadFavoriteXstream() {
        try {
            // The first query only tests for an empty list; the list itself is fetched again on
            // the next line.
            if (FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().getXstreamMovies().size() > 0) {
                favoriteMovies = FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().getXstreamMovies();
                // mListRowAdapter must be filled before setData, which reads its size and items to
                // build the rows.
                mListRowAdapter = new ArrayObjectAdapter(new MovieFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteMovies);
                setData(favoriteMovies, true);
                if (favoriteMovies.size() == 0) {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                            "NO FAVORITE MOVIES  FOUND"));
                }else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }
            }else {
                // An empty favorites list tells the host to show the message instead of a grid.
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                        "NO FAVORITE MOVIES  FOUND"));
            }
        } catch (Exception e) {
            // DAO or adapter failures are reported as an error message; setData catches its own
            // exceptions, so a failure there still lets the "done" event go out.
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                    "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Same flow as LoadFavoriteXstream, but reads the Popcorn favorites.
     */
    private void LoadFavoritePopcorn() {
        try {
            if (FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().getPopcornMovies().size() > 0) {
                favoriteMovies = FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().getPopcornMovies();
                mListRowAdapter = new ArrayObjectAdapter(new MovieFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteMovies);
                setData(favoriteMovies, true);
                if (favoriteMovies.size() == 0) {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                            "NO FAVORITE MOVIES  FOUND"));
                }else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }
            }else {
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                        "NO FAVORITE MOVIES  FOUND"));
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false,
                    "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Chunks mListRowAdapter into ListRows of itemsInRow cards; for example 20 movies on a
     * 1280-pixel-wide display give 9 per row, 20 / 9 = 2 with remainder 2, so 3 rows of 9, 9 and 2
     * cards.
     */
    private void setData(Object data, boolean b) {
        try {
            ListRowPresenter listRowPresenter = new ListRowPresenter();
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            // An empty-titled header is attached only to the first row.
            HeaderItem headerItem = new HeaderItem("");
            // wider screens fit one more card per row
            int itemsInRow;
            if (AppUtils.getDisplay(mContext).widthPixels >= 1280) {
                itemsInRow = 9;
            } else {
                itemsInRow = 8;
            }
            // Integer division plus one extra row for a remainder is a ceiling division, so a
            // partial last row is kept.
            int rows = mListRowAdapter.size() / itemsInRow;
            if (mListRowAdapter.size() % itemsInRow > 0)
                rows++;
            int temp = 0;
            for (int index = 0; index < rows; index++) {
                MovieFavoriteCardPresenter movieCardPresenter = new MovieFavoriteCardPresenter();
                ArrayObjectAdapter rowListAdapter = new ArrayObjectAdapter(movieCardPresenter);
                for (int j = temp; j < temp + itemsInRow; j++) {
                    // Guards the last row so indexes past the end of the list are skipped.
                    if (j < mListRowAdapter.size())
                        rowListAdapter.add(mListRowAdapter.get(j));
                }
                if (index > 0)
                    mRowsAdapter.add(new ListRow(rowListAdapter));
                else
                    mRowsAdapter.add(new ListRow(headerItem, rowListAdapter));
                temp += itemsInRow;
            }
            // Added after the rows are built, so this object appears in no row.
            mListRowAdapter.add(data);
            setAdapter(mRowsAdapter);
        } catch (Exception ignore) {
            ignore.printStackTrace();
            // Returning here skips reading the stored row and item positions below.
            return;
        }
        try {
            // Reads the stored favorite row and, when it is non-negative, the stored item index;
            // any exception from these reads is ignored.
            int pos = appPreferences.getLastFavoriteLiveChannelRow();
            if (pos >= 0) {
                int pOS = appPreferences.getLastFavoriteLiveChannelItem();
            }

        } catch (Exception ignore) {

        }
    }

    private void setupUiElements() {
        // Headers are hidden, so the icon header presenter below only matters if headers are shown
        // again.
        setHeadersState(HEADERS_DISABLED);
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                // A new IconHeaderItemPresenter is created on every call, whatever the header
                // object.
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reports a click: position is the card's index inside its own row adapter and rowPosition is
     * the fragment's selected row; the third card of the second row gives 2 and 1.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow iconRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) iconRow.getAdapter();
            int position = rowAdapter.indexOf(item);
            long rowPosition = getSelectedPosition();

            // Clicks on items that are not FavoriteMovies post nothing.
            if (item instanceof FavoriteMovies) {
                EventBus.getDefault().post(new FavoriteMovieSelectEvent((FavoriteMovies) item, true, position, (int) rowPosition));
            }
        }
    }

    /**
     * Mirrors the click listener but posts a FavoriteMovieFocusEvent each time focus moves to a
     * favorite movie card.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow iconRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) iconRow.getAdapter();
            int position = rowAdapter.indexOf(item);
            long rowPosition = getSelectedPosition();

            if (item instanceof FavoriteMovies) {
                EventBus.getDefault().post(new FavoriteMovieFocusEvent((FavoriteMovies) item, true, position, (int) rowPosition));
            }
        }
    }
}
