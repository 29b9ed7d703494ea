/*
 * Shows the newest movies of one category as a leanback browse screen of fixed-width rows.
 * onCreate reads the category id from the fragment arguments, starts an asynchronous request, then
 * sets up headers and listeners. The response is sorted by stream id, highest first, and up to a
 * limit is copied into mListRowAdapter. setData then splits that adapter into rows of seven and
 * restores the last row and item. Loading, empty results and failures are reported through
 * MovieNewLoadEvent, while focusing or clicking a movie card posts its model with its index in the
 * row and the selected row number.
 */
package com.torsanix.movie.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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

import com.android.volley.RequestQueue;
import com.torsanix.custom.cards.IconHeaderItemPresenter;
import com.torsanix.movie.event.MovieNewLastRowClickEvent;
import com.torsanix.movie.event.MovieNewLastRowFocusEvent;
import com.torsanix.movie.event.MovieNewLoadEvent;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.movie.ui.MovieCardPresenter;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieNewFragment extends BrowseFragment {
    private static final String TAG = MovieNewFragment.class.getSimpleName();
    private ArrayObjectAdapter mListRowAdapter;
    private ArrayObjectAdapter mRowsAdapter;
    private RequestQueue mRequestQueue;
    /**
     * Kept so that onDestroy can cancel the request if the fragment goes away before the request
     * finishes.
     */
    private Call<List<MovieNativeModel>> mMoviesCall;
    private Context mContext;
    public AppPreferences appPreferences;
    /**
     * The count of returned movies as a string; it stays "0" until a non-empty reply arrives.
     */
    public String totalMovies = "0";
    public List<MovieNativeModel> mItemsClone;
    /**
     * Both fields are assigned from response.body(), so sorting mItemsFinal in place also reorders
     * mItemsClone.
     */
    public List<MovieNativeModel> mItemsFinal;
    private String categoryName;
    private int catId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);


        try {

            // A missing arguments bundle throws here; the catch below prints the error and nothing
            // is loaded or set up.
            catId = getArguments().getInt("catId");

            // The request is only queued here, so the headers and listeners below are set up
            // before any response is handled.
            loadNewMovieRetrofit(catId);
            setupUiElements();
            setupEventListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadNewMovieRetrofit(final Integer catId) {
        try {


            EventBus.getDefault().post(new MovieNewLoadEvent(false, "LOADING MOVIES"));
            Log.i("ApplicationService", "MOVIE NEW FRAGMENT " + catId);


            // Create a list to contain the movies of the category
            mListRowAdapter = new ArrayObjectAdapter(new MovieCardPresenter());

            ApiClientRequest apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            // The category id is sent as a string value.
            mMoviesCall = apiClientRequest.getMoviesByCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_vod_streams", catId.toString());
            mMoviesCall.enqueue(new Callback<List<MovieNativeModel>>() {
                        @Override
                        public void onResponse(Call<List<MovieNativeModel>> call, Response<List<MovieNativeModel>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().size() > 0) {
                                    categoryName = appPreferences.getLastMovieCategoryName();
                                    mItemsClone = response.body();
                                    mItemsFinal = response.body();
                                    totalMovies = mItemsClone.size() + "";
                                    // With more than 60 movies, only the first 56 after sorting
                                    // are shown; with 60 or fewer, all are shown. For example, 80
                                    // movies show 56, while 45 show all 45.
                                    if (mItemsClone.size() > 60) {
                                        // Sorts in descending order of stream id, so ids 5, 9, 7
                                        // become 9, 7, 5.
                                        Collections.sort(mItemsFinal, (d1, d2) -> d2.getStreamId() - d1.getStreamId());
                                        mListRowAdapter.addAll(0, mItemsFinal.subList(0, 56));
                                        // The done event is posted before setData builds the rows.
                                        EventBus.getDefault().post(new MovieNewLoadEvent(true, "done"));
                                        setData(mItemsFinal, true);
                                    } else {
                                        Collections.sort(mItemsFinal, (d1, d2) -> d2.getStreamId() - d1.getStreamId());

                                        mListRowAdapter.addAll(0, mItemsFinal);
                                        EventBus.getDefault().post(new MovieNewLoadEvent(true, "done"));
                                        setData(mItemsFinal, true);
                                    }

                                } else {
                                    // An empty list is still a successful HTTP reply, but it is
                                    // reported as no movies found.
                                    EventBus.getDefault().post(new MovieNewLoadEvent(false, "NO MOVIES  FOUND\n"));
                                }


                            } else {

                                EventBus.getDefault().post(new MovieNewLoadEvent(false, "SOMETHING WENT WRONG  ON PROVIDER END\n"));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<MovieNativeModel>> call, Throwable t) {

                            // Transport and parsing errors add the throwable's message to the
                            // text.
                            EventBus.getDefault().post(new MovieNewLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\n" + t.getMessage()));
                        }
                    });
        } catch (Exception e) {
            EventBus.getDefault().post(new MovieNewLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }


    /**
     * Each call builds a new rows adapter, so the shown rows are replaced, not appended, and their
     * cards come only from mListRowAdapter.
     */
    private void setData(final Object data, boolean grid) {
        try {
            ListRowPresenter rowPresenter = new ListRowPresenter();
            rowPresenter.setShadowEnabled(false);
            rowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(rowPresenter);

            HeaderItem headerItem;
            // The header shows the stored category name with the shown and total counts; for
            // example, 56 of 80 action movies gives "ACTION SHOW  56--OF 80".
            headerItem = new HeaderItem(appPreferences.getLastMovieCategoryName().toUpperCase() + " SHOW  " + mListRowAdapter.size() + "--OF " + mItemsClone.size());

            int elementsInRow;

            // Both branches give seven cards per row.
            if (AppUtils.getDisplay(mContext).widthPixels >= 1280) {
                elementsInRow = 7;

            } else {
                elementsInRow = 7;
            }

            // This is a ceiling division: 56 items make 8 full rows, and 20 items make 2 full rows
            // plus one for the remaining 6, so 3.
            int rows = mListRowAdapter.size() / elementsInRow;
            rows = mListRowAdapter.size() % elementsInRow > 0 ? rows + 1 : rows;
            int counter = 0;
            for (int i = 0; i < rows; i++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MovieCardPresenter());
                // Each pass copies the window from counter to counter plus six, and the bounds
                // check ends the last, partial row at the end of the data.
                for (int j = counter; j < counter + elementsInRow; j++) {
                    if (j < mListRowAdapter.size()) {
                        listRowAdapter.add(mListRowAdapter.get(j));
                    }
                }
                // Only the first row gets the header item with the title and counts.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(listRowAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(headerItem, listRowAdapter));
                }
                counter += elementsInRow;
            }


            mListRowAdapter.add(data);

            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building rows skips the selection restore below.
            return;
        }


        try {

            // The last row and item are restored only when both stored indexes are zero or more.
            // SelectItemViewHolderTask selects the item inside that row once the row is bound, and
            // any exception here is ignored.
            if (appPreferences.getLastRowNewMovie() >= 0 && appPreferences.getSetLastItemNewMovie() >= 0) {


                getRowsFragment().setSelectedPosition(appPreferences.getLastRowNewMovie(), true,
                        new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getSetLastItemNewMovie()));

            }

        } catch (Exception ignored) {
        }

    }


    private void setupUiElements() {

        // Removes the leanback headers column, so only the rows are shown; every header view still
        // gets an IconHeaderItemPresenter.
        setHeadersState(HEADERS_DISABLED);
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * Cancels Volley requests tagged with this class name, but only when mRequestQueue is set.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMoviesCall != null) {
            // Cancels the movie request if it is still pending when the fragment is destroyed.
            mMoviesCall.cancel();
        }
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            // The index counts within the clicked row, not across all movies; with seven cards per
            // row, the third card of the second row is index 2 in row 1.
            int indexOfItemInCurrentRow = rowAdapter.indexOf(item);
            long activeRow = getSelectedPosition();
            if (item instanceof MovieNativeModel) {
                MovieNativeModel movieNativeModel = (MovieNativeModel) item;
                EventBus.getDefault().post(new MovieNewLastRowClickEvent(movieNativeModel, false, indexOfItemInCurrentRow, (int) activeRow));

            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int indexOfItemInCurrentRow = rowAdapter.indexOf(item);
            long activeRow = getSelectedPosition();
            // Selecting anything other than a movie card posts nothing.
            if (item instanceof MovieNativeModel) {
                MovieNativeModel movie = (MovieNativeModel) item;
                EventBus.getDefault().post(new MovieNewLastRowFocusEvent(movie, true, indexOfItemInCurrentRow, (int) activeRow));

            }
        }
    }

}
