/*
 * Fetches the movie streams of one category through Retrofit and lays them out in a Leanback
 * BrowseFragment as rows of eight cards, newest stream id first. Search words arrive as EventBus
 * events and re-filter the list already loaded, without another network call. Progress, result
 * counts, focus and clicks are reported back through EventBus events. mItemsClone holds the loaded
 * list that searches read, and mListRowAdapter holds the flat card list that setData cuts into
 * rows. A search can only match once the category load has finished.
 */
package com.torsanix.movie.subfragment;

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
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.movie.subfragment.event.MovieFragmentSearchEvents;
import com.torsanix.movie.subfragment.event.MovieGlobalClickEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalDataLoadEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalFocusEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalSearchEvent;
import com.torsanix.movie.ui.MovieCardPresenter;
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

public class MovieGlobalSearchFragment extends BrowseFragment {


    /**
     * Full category list from the last successful load, sorted by descending stream id; searches
     * filter this list rather than the cards on screen.
     */
    public List<MovieNativeModel>  mItemsClone;
    public List<MovieNativeModel>  mItemsFiltered;
    /**
     * Points at the same list object as mItemsClone, so sorting one also reorders the other.
     */
    public List<MovieNativeModel>  mItemsFinal;
    private static final String TAG = MovieGlobalSearchFragment.class.getSimpleName();
    private int catId;
    private Context mContext;
    private int totalMovies = 0;
    /**
     * Flat list of cards for the current view, replaced on every load and search; setData reads it
     * to build the grid rows.
     */
    private ArrayObjectAdapter mListRowAdapter;
    private AppPreferences appPreferences;
    private String searchType;
    private RequestQueue mRequestQueue;
    private String searchWord;
    /**
     * Row adapter handed to the BrowseFragment, rebuilt on each setData call.
     */
    private ArrayObjectAdapter mRowsAdapter;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        // Any exception here, such as missing arguments, is only printed, which leaves the
        // fragment with no data and no listeners.
        try { EventBus.getDefault().register(this);

        searchType = getArguments().getString("searchType");
        searchWord = getArguments().getString("searchWord");

        // Bundle.getInt returns 0 when "catId" is absent, so the load then asks for category "0".
        catId =  getArguments().getInt("catId");
        loadHomeMovieRetrofit(catId);
        setupUiElements();
        setupEventListeners();
        }catch (Exception e)
        {
            e.printStackTrace();
        }



    }


    /**
     * Starts an asynchronous fetch of the category's movies; results reach the screen through the
     * callback, which fills mListRowAdapter before setData turns it into rows.
     */
    public void loadHomeMovieRetrofit(final int category)
    {
        try{

            Log.i("ApplicationService", "MOVIE GLOBAL SEARCH");
            // Stores "new" as the last search type and applies the editor so the value is
            // persisted.
            appPreferences.setLastSearchType("new");
            appPreferences.prefsEditor.apply();

            // The loading event is posted before the request so listeners can show progress while
            // the call is in flight.
            EventBus.getDefault().post( new MovieGlobalDataLoadEvent("loading", false, 0,"LOADING MOVIES..."));

        // A fresh adapter drops any cards left over from an earlier load or search.
        mListRowAdapter = new ArrayObjectAdapter(new MovieCardPresenter());
        ApiClientRequest apiClientRequest;
        apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
        // Sends the stored username and password, the action "get_vod_streams" and the category id
        // as a string.
        Call<List<MovieNativeModel>> call = apiClientRequest.getMoviesByCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_vod_streams", String.valueOf(category));

        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch the
        // adapters directly.
        call.enqueue(new Callback<List<MovieNativeModel>>() {
            @Override
            public void onResponse(Call<List<MovieNativeModel>> call, Response<List<MovieNativeModel>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        mItemsClone = response.body(); mItemsFinal = response.body();
                        totalMovies= mItemsClone.size();
                        // Lists over 55 items are capped at 48 cards: with 100 movies, the first
                        // 48 after sorting are shown, while the count event and header still
                        // report 100. A list of 49 to 55 items is shown in full.
                        if(mItemsClone.size()>55){
                            // The comparator subtracts c1's id from c2's, so larger stream ids
                            // sort first; for ids 7 and 12, the result puts 12 ahead of 7.
                            Collections.sort(mItemsFinal, (c1, c2) -> c2.getStreamId().intValue() - c1.getStreamId().intValue());
                            mListRowAdapter.addAll(0, mItemsFinal.subList(0,48));
                            // The "finish" event carries the full loaded count, not the number of
                            // cards added.
                            EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, mItemsClone.size(),""));
                            setData(mItemsFinal, true);

                        }else {Collections.sort(mItemsFinal, (c1, c2) -> c2.getStreamId().intValue() - c1.getStreamId().intValue());
                        mListRowAdapter.addAll(0, mItemsFinal);
                        EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, mItemsClone.size(),""));
                            setData(mItemsFinal, true);}
                    }else {EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, 0,"NO MOVIES FOUND\nPLEASE CHECK YOUR PLAYLIST"));}


                }else {EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, 0,"SOMETHING WENT WRONG  ON PROVIDER END"));}
            }


            @Override
            public void onFailure(Call<List<MovieNativeModel>> call, Throwable t) {
                // Network or parsing failures end the loading state with a provider error message.
                EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, 0,"SOMETHING WENT WRONG  ON PROVIDER END"));
            }
        });

    } catch (Exception e) {

        // Catches only errors thrown while building and enqueuing the request, such as a bad
        // endpoint; errors inside the callbacks happen later and do not reach here.
        EventBus.getDefault().post( new MovieGlobalDataLoadEvent("finish", false, 0,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));




    }

    }



    /**
     * The match is a case-insensitive substring test over every loaded item, not just the cards
     * shown. If a search arrives before loading finishes, the exception is swallowed and a
     * "finish" event with no results is posted.
     */
    private void loadApiDataFilter( CharSequence charSequence) {

        try{

            EventBus.getDefault().post( new MovieFragmentSearchEvents("loading", true, 0,"SEARCH  FOR MOVIES"));
            mListRowAdapter = new ArrayObjectAdapter(new MovieCardPresenter());
            String charString = charSequence.toString(); List<MovieNativeModel> filteredList = new ArrayList<>();
            for (MovieNativeModel movie : mItemsClone) {

                if (movie.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(movie);
                }
            }
            totalMovies= filteredList.size();
            mListRowAdapter.addAll(0, filteredList);
            setData(filteredList, true);
            EventBus.getDefault().post( new MovieFragmentSearchEvents("finish", true, filteredList.size(),""));
        } catch (Exception e) {
            EventBus.getDefault().post( new MovieFragmentSearchEvents("finish", true, 0,""));
        }

    }

    /**
     * Cuts mListRowAdapter into rows of col cards and installs them, then tries to restore the
     * last saved selection. An error while building rows is printed and also skips the selection
     * restore.
     */
    private void setData(Object objectToSend, boolean remove) {

        try {
            ListRowPresenter mPresenter = new ListRowPresenter();
            mPresenter.setShadowEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(mPresenter);

            // The header counts mItemsClone, so after a search it still shows the total loaded
            // count rather than the number of matches.
            HeaderItem headerItem = new HeaderItem(mItemsClone.size()+" MOVIES");
            int col = 0;
            // Every branch sets col to 8, so the row width does not vary with screen width or the
            // search-screen setting.
            if (AppUtils.getDisplay(mContext).widthPixels >= 1280)
                col =8;
            else
                col = 8;
            if (appPreferences.getSearchScreens()) {
                col = 8;
            }
            // Rounds up: with 20 cards, 20 / 8 = 2 plus 1 for the remainder of 4 gives 3 rows of
            // 8, 8 and 4.
            int nums = mListRowAdapter.size() / col;
            if ((mListRowAdapter.size() % col) > 0) // 1 more
                nums += 1;
            int b = 0;
            for (int i = 0; i < nums; i++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MovieCardPresenter());
                for (int j = b; j < b + col; j++) {
                    if (j<mListRowAdapter.size())
                        listRowAdapter.add(mListRowAdapter.get(j));
                }
                // Only the first row carries the header item; later rows are added without one.
                if (i>0)
                    mRowsAdapter.add(new ListRow(listRowAdapter));
                else
                    mRowsAdapter.add(new ListRow(headerItem, listRowAdapter));
                b = b + col;


            }
            // The passed list is appended only after the rows are copied, so it does not appear in
            // any displayed row.
            mListRowAdapter.add(objectToSend);
            setAdapter(mRowsAdapter);

        }catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        try {
            // Reselects the saved row and item only when both stored indexes are zero or more; a
            // position outside the new grid makes this throw, and the exception is ignored.
            if (appPreferences.getLastRowFullMovie() >= 0 && appPreferences.getSetLastItemFullMovie() >= 0)
                getRowsFragment().setSelectedPosition(appPreferences.getLastRowFullMovie(), true, new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getSetLastItemFullMovie()));
        }catch (Exception e)
        {
        }
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the search event.
     */
    @Subscribe
    public void onReceiveSearchWords(final MovieGlobalSearchEvent event) {
        try {
            loadApiDataFilter(event.charSequence);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Side headers are hidden, and every header is drawn by a new IconHeaderItemPresenter.
     */
    private void setupUiElements() {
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


    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            // column is the item's index within its own row of up to 8 cards, not its index in the
            // whole list.
            ListRow listRow  = (ListRow) row;
            ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int column = listRowAdapter.indexOf(item);
            // The fragment's selected row position is narrowed to int and sent with the column, so
            // listeners get the grid coordinates of the focused movie.
            long row2 = getSelectedPosition();
            if (item instanceof MovieNativeModel ) {
                EventBus.getDefault().post(new MovieGlobalFocusEvent((MovieNativeModel) item, true, column, (int) row2));
            }
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Click events carry only the movie and its column within the row; non-movie items are
            // ignored.
            ListRow listRow  = (ListRow) row;
            ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int column = listRowAdapter.indexOf(item);
            long row2 = getSelectedPosition();
            if (item instanceof MovieNativeModel ) {
                EventBus.getDefault().post(new MovieGlobalClickEvent((MovieNativeModel) item, column));
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onCreate already registers, and EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Registration happens in onCreate and again in onStart, so after this the fragment gets no
     * search events until it is started again.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Volley requests tagged with this fragment's class name are cancelled when the queue
        // exists; the Retrofit call is not cancelled here.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Repeats the onStop cleanup; the isRegistered check keeps the unregister from running twice
     * when onStop already did it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Same cleanup as onStop and onDestroy, guarded in the same way so a later callback does
     * nothing when the earlier ones already ran.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
