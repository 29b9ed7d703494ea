/*
 * Fetches the provider's full movie list once, then filters it in memory for each incoming search
 * text and shows the result as rows of eight cards with no visible headers. onCreate registers on
 * EventBus and starts the asynchronous load. A successful response is sorted by stream id, highest
 * first, then placed in mListRowAdapter, and setData splits that adapter into ListRows. Search
 * text arrives through onReceiveSearchWords, which rebuilds mListRowAdapter from mItemsClone, so
 * filtering needs a finished load; before that the loop throws and the catch posts the error
 * event. Loading state, counts and errors are posted as events, as are clicks and focus changes
 * with their item and row positions.
 */
package com.torsanix.fullsearch.fragment;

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

import com.torsanix.custom.cards.IconHeaderItemPresenter;
import com.torsanix.fullsearch.events.EventSearchs;
import com.torsanix.fullsearch.events.MovieSearchReceiveText;
import com.torsanix.fullsearch.events.MoviesSearchsEvents;
import com.torsanix.fullsearch.events.SearchFragmentClick;
import com.torsanix.fullsearch.events.SearchFragmentFocus;
import com.torsanix.fullsearch.ui.SearchMovieFullCards;
import com.torsanix.home.event.HomeMovieLoadEvent;
import com.torsanix.home.fragment.HomeMovieNewFragment;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragmentResults extends BrowseFragment {


    /**
     * Size of the last loaded or matched list; it is sent in the posted search events.
     */
    public Integer totalMovies = 0;
    public static final String RESUME_MOVIE = "resume";
    private static final String TAG = HomeMovieNewFragment.class.getSimpleName();
    private Context mContext;
    private ArrayObjectAdapter mListRowAdapter;
    private ArrayObjectAdapter mRowsAdapter;
    public String categoryName = "";
    public AppPreferences appPreferences;

    /**
     * Full list from the last successful response and the source every search filters.
     */
    public List<MovieNativeModel> mItemsClone;
    public List<MovieNativeModel> mItemsFiltered;
    /**
     * Refers to the same list object as mItemsClone, so sorting it in place also reorders
     * mItemsClone.
     */
    public List<MovieNativeModel> mItemsFinal;


    public SearchFragmentResults() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        try {
            // Registered here and again in onStart, so a stopped and restarted fragment keeps
            // receiving search text.
            EventBus.getDefault().register(this);
            loadAllMovies();
            setupUiElements();
            setupEventListeners();
        } catch (Exception ef) {
            ef.printStackTrace();
        }


    }

    private void loadAllMovies() {

        try {
            // Posted before the request so listeners can show a loading state while it runs.
            EventBus.getDefault().post(new MoviesSearchsEvents(0, false, "LOADING ALL MOVIES", "load"));

            // get movies here
            mListRowAdapter = new ArrayObjectAdapter(new SearchMovieFullCards());
            // Endpoint and credentials come from AppPreferences; enqueue runs the call in the
            // background and Retrofit delivers the callbacks on the Android main thread.
            final ApiClientRequest apiService = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            Call<List<MovieNativeModel>> call = apiService.getAllMovies(appPreferences.getXusername(),appPreferences.getXpassword(), "get_vod_streams");
            call.enqueue(new Callback<List<MovieNativeModel>>() {
                @Override
                public void onResponse(Call<List<MovieNativeModel>> call, Response<List<MovieNativeModel>> response) {


                    if (response.isSuccessful()) {


                        // An empty list posts a no-movies message and leaves both adapters and the
                        // cached lists untouched.
                        if (response.body().size() < 1) {
                            EventBus.getDefault().post(new MoviesSearchsEvents(0, false, "NO MOVIES FOUND\nPLEASE CHECK YOUR PLAYLIST", ""));

                        } else {

                            // Because both fields hold one list, filter results later come out in
                            // the same stream-id order as this sort.
                            mItemsClone = response.body();
                            mItemsFinal = response.body();
                            totalMovies = mItemsClone.size();
                            // Above 200 movies only the first 48 after sorting are shown, and only
                            // this branch posts HomeMovieLoadEvent. For example, 500 movies give
                            // 48 cards in 6 rows of 8, while a search still scans all 500.
                            if (mItemsClone.size() > 200) {
                                // The comparator subtracts d1 from d2, so the highest stream id
                                // comes first.
                                Collections.sort(mItemsFinal, (d1, d2) -> (d2.getStreamId() - d1.getStreamId()));
                                mListRowAdapter.addAll(0, mItemsFinal.subList(0, 48));
                                EventBus.getDefault().post(new HomeMovieLoadEvent(true, "done"));
                                EventBus.getDefault().post(new MoviesSearchsEvents(totalMovies, true, "LOADING ALL MOVIES", ""));
                                setData(mItemsFinal, true);
                            } else {
                                Collections.sort(mItemsFinal, (d1, d2) -> (d2.getStreamId() - d1.getStreamId()));
                                // At 200 or fewer every movie is shown; 130 movies become 17 rows,
                                // the last holding 2.
                                mListRowAdapter.addAll(0, mItemsFinal);
                                EventBus.getDefault().post(new MoviesSearchsEvents(totalMovies, true, "LOADING ALL MOVIES", ""));
                                setData(mItemsFinal, true);
                            }

                        }


                    } else {
                        // The error body text is added to the message.
                        String errorText = "";
                        // Reading the error body can throw; the message is then posted with empty
                        // error text.
                        try {
                            errorText = response.errorBody().string();
                        } catch (Exception ignored) {
                        }
                        EventBus.getDefault().post(new MoviesSearchsEvents(0, false, "SOMETHING WENT WRONG  ON PROVIDER END\n" + errorText, ""));
                    }

                }

                @Override
                public void onFailure(Call<List<MovieNativeModel>> call, Throwable t) {
                    // Network or conversion failures put the exception message in the event's last
                    // field.
                    EventBus.getDefault().post(new MoviesSearchsEvents(0, false, "SOMETHING WENT WRONG  ON OUR END", t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Catches failures raised while building the client or the call, before any callback
            // runs.
            EventBus.getDefault().post(new MoviesSearchsEvents(0, false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER", ""));
        }
    }

    /**
     * With the default thread mode EventBus calls this on the posting thread, so filtering and the
     * adapter rebuild run wherever the text event was posted.
     */
    @Subscribe
    public void onReceiveSearchWords(MovieSearchReceiveText events) {
        {
            try {
                loadApiDataFilter(events.charSequence);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Case-insensitive substring match on each name, e.g. "man" matches "Batman"; empty text
     * matches every movie. Each call replaces mListRowAdapter, so earlier results are discarded.
     */
    private void loadApiDataFilter(CharSequence charSequence) {
        try {
            EventBus.getDefault().post(new EventSearchs(0, false, "SEARCH  FOR MOVIES"));
            mListRowAdapter = new ArrayObjectAdapter(new SearchMovieFullCards());
            String charString = charSequence.toString();
            List<MovieNativeModel> filteredList = new ArrayList<>();


            for (MovieNativeModel movie : mItemsClone) {
                if (movie.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(movie);
                }
            }

            // From here totalMovies counts matches, not the whole catalogue.
            totalMovies = filteredList.size();
            EventBus.getDefault().post(new EventSearchs(totalMovies, true, ""));
            mListRowAdapter.addAll(0, filteredList);
            setData(filteredList, true);
        } catch (Exception e) {
            EventBus.getDefault().post(new EventSearchs(0, false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }

    }


    /**
     * Rows are built from the current contents of mListRowAdapter, so callers fill it before
     * calling.
     */
    private void setData(final Object dataList, boolean isTotalMoviesReceived) {
        try {
            ListRowPresenter listRowPresenterPosters = new ListRowPresenter();
            listRowPresenterPosters.setShadowEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenterPosters);
            HeaderItem headerItemA = new HeaderItem("");
            // Every path leaves eight cards per row, whatever the display width or the
            // search-screen preference.
            int MaxNoOfItems = 8;
            if (AppUtils.getDisplay(mContext).widthPixels >=1280){
                MaxNoOfItems = 8;
            }
            if (appPreferences.getSearchScreens()) {
                MaxNoOfItems = 8;
            }

            // Ceiling division: 17 items give 2 full rows plus a remainder of 1, so 3 rows.
            int rowFull = mListRowAdapter.size() / MaxNoOfItems;
            int indexA;
            int indexB = 0;

            if (mListRowAdapter.size() % MaxNoOfItems > 0) rowFull = rowFull + 1;
            for (int i = 0; i < rowFull; i++) {
                ArrayObjectAdapter listRowAdapterA = new ArrayObjectAdapter(new SearchMovieFullCards());
                // The size bound lets the final row be shorter than eight.
                for (indexA = indexB; indexA < indexB + MaxNoOfItems && indexA < mListRowAdapter.size(); indexA++) {
                    listRowAdapterA.add(mListRowAdapter.get(indexA));
                }
                // Only the first row carries the empty-titled HeaderItem.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(listRowAdapterA));
                } else {
                    mRowsAdapter.add(new ListRow(headerItemA, listRowAdapterA));
                }
                indexB += MaxNoOfItems;
            }


            mListRowAdapter.add(dataList);
            EventBus.getDefault().post(new MoviesSearchsEvents(totalMovies, false, "", ""));
            // Replaces the whole row set, so each load or search redraws from scratch.
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            // Restores the last row and item stored in preferences when both are zero or more; any
            // exception, such as a position past the new rows, is swallowed and the layout stays.
            if (appPreferences.getLastRowFullMovie() >= 0 && appPreferences.getSetLastItemFullMovie() >= 0) {

                getRowsFragment().setSelectedPosition(appPreferences.getLastRowFullMovie(), true, new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getSetLastItemFullMovie()));
            }

        } catch (Exception ignored) {
        }

    }


    private void setupUiElements() {
        // Headers are disabled, so rows take the full width; the selector still supplies
        // IconHeaderItemPresenter for any header that is drawn.
        setHeadersState(BrowseFragment.HEADERS_DISABLED);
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





    @Override
    public void onStart() {
        super.onStart();
        // Re-registers after onStop; the check avoids the exception EventBus throws when a
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, search text events are no longer delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onStop has normally unregistered already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Posts a click with the item's index inside its row and the selected row index; items that
     * are not MovieNativeModel are ignored.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter mArrayObjectAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int currentItem = mArrayObjectAdapter.indexOf(item);
            // The BrowseFragment's selected row position, narrowed to int for the event.
            long currentRow = getSelectedPosition();

            if (item instanceof MovieNativeModel) {
                EventBus.getDefault().post(new SearchFragmentClick((MovieNativeModel) item, true, currentItem, (int) currentRow));
            }

        }
    }


    /**
     * Mirrors the click listener, posting SearchFragmentFocus whenever a movie card gains
     * selection.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {


        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {


            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter mArrayObjectAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int currentItem = mArrayObjectAdapter.indexOf(item);
            long currentRow = getSelectedPosition();

            if (item instanceof MovieNativeModel) {
                EventBus.getDefault().post(new SearchFragmentFocus((MovieNativeModel) item, true, currentItem, (int) currentRow));
            }


        }
    }


}
