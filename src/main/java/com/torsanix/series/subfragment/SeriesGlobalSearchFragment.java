/*
 * Shows series from the provider endpoint stored in preferences as an eight-column card grid on a
 * Leanback browse screen, and reports the user's actions over EventBus. When searchWord is
 * ALLSERIES or SERIES, onCreate starts a Retrofit request for either every series or one category.
 * The response callback sorts the list by descending series id and fills mListRowAdapter with the
 * cards. setData then slices that flat adapter into rows of eight. Search text arriving as a
 * MovieGlobalSearchEvent filters the full loaded list and rebuilds the grid through the same
 * setData path, while progress, results, clicks and focus changes go out as series events.
 */
package com.torsanix.series.subfragment;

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

import com.android.volley.RequestQueue;
import com.torsanix.custom.cards.IconHeaderItemPresenter;
import com.torsanix.movie.subfragment.event.MovieGlobalSearchEvent;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.series.subfragment.event.SeriesGlobalClickEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalDataLoadEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalFocusEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalSearchEvent;
import com.torsanix.series.ui.SeriesCardPresenter;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesGlobalSearchFragment extends BrowseFragment {
    private static final String TAG = SeriesGlobalSearchFragment.class.getSimpleName();
    /**
     * One ListRow per grid line; it is replaced on every setData call and handed to setAdapter.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private RequestQueue mRequestQueue;
    /**
     * Flat, ordered holder of the cards to show; setData reads it in runs of eight, so it must be
     * refilled before each setData call.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Full list from the last successful load, and the same list object as mItemsFinal, so the
     * sort on mItemsFinal reorders it too; search filters over it and the grid header counts it.
     */
    public List<SeriesModel> mItemsClone;
    public List<SeriesModel> mItemsFiltered;
    public List <SeriesModel> mItemsFinal;
    private String searchType;
    private String searchWord;
    private int catId;
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Set from the response: categoryName takes the stored first movie category name and
     * totalMovies the list size as text.
     */
    public String categoryName = "";
    public String totalMovies = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();
        mContext = context;
        appPreferences = new AppPreferences(context);
        try {
            // Registration happens here and again in onStart, while onStop, onDestroy and onDetach
            // all unregister, so search events are received again once the fragment restarts.
            EventBus.getDefault().register(this);
            searchType = getArguments().getString("searchType");
            searchWord = getArguments().getString("searchWord");
            catId = getArguments().getInt("catId");
            // ALLSERIES and SERIES are matched exactly; any other searchWord starts no request,
            // and the grid stays empty because a later search finds mItemsClone null.
            if(searchWord.equals("ALLSERIES")){
                loadAllSeries();
            }
            if(searchWord.equals("SERIES")){
                loadSeriesByCategory(catId);
            }
            // The request only queues here, and its callback runs after onCreate returns, so the
            // UI and listeners are set before the first setAdapter.
            setupUiElements();
            setupEventListeners();
        }catch (Exception e){e.printStackTrace();}
    }

    public void loadSeriesByCategory(int categoryId){

        try {
            // The loading event goes out before the request so listeners can show progress; the
            // success, empty, error and failure paths each end with a finish event carrying a
            // count or a message.
            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("loading",false,0,"LOADING SERIES"));
            //Normal Data Load Below
            mListRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
            ApiClientRequest apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            apiClientRequest.getSeriesByCat(appPreferences.getXusername(),appPreferences.getXpassword(),"get_series",String.valueOf(categoryId)).enqueue(new Callback<List<SeriesModel>>() {
                @Override
                public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                    // Retrofit on Android delivers callbacks on the main thread, which lets the
                    // code below build rows and call setAdapter directly.
                    if(response.isSuccessful()) {
                        categoryName = appPreferences.getFirstMovieCatName();
                        mItemsClone = response.body();
                        mItemsFinal = response.body();
                        totalMovies = mItemsClone.size() + "";
                        if(!(response.body().size()>0)){
                            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"NO SERIES FOUND"));
                        }else {
                            // Lists of more than 55 are cut to their first 48 cards, six full
                            // rows: 60 series give 48 cards, while 55 give all 55 in seven rows,
                            // the last holding 7.
                            if (mItemsClone.size() > 55) {
                                // Subtracting ids gives the highest series id first.
                                Collections.sort(mItemsFinal, (d1, d2) -> d2.getSeriesId() - d1.getSeriesId());
                                mListRowAdapter.addAll(0,mItemsFinal.subList(0,48));
                                setData(mItemsFinal,true);
                            }else{
                                Collections.sort(mItemsFinal, (d1, d2) -> d2.getSeriesId() - d1.getSeriesId());
                                mListRowAdapter.addAll(0,mItemsFinal);
                                setData(mItemsFinal,true);
                            }
                            // Reports the full list size, not the number of cards shown: 60 in the
                            // 48-card example.
                            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,mItemsClone.size(),""));
                        }
                    }else{
                        // A non-successful reply and a network failure post the same provider
                        // message.
                        EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON PROVIDER END"));
                    }
                }
                @Override
                public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                    EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON PROVIDER END"));
                }
            });
        }catch (Exception e){
            // Reached only if building the client or enqueueing throws; exceptions inside the
            // callbacks fall outside this try.
            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Same flow as loadSeriesByCategory for the uncategorised series list, except the empty check
     * comes first, so an empty reply leaves mItemsClone, categoryName and totalMovies as they
     * were.
     */
    public void loadAllSeries(){
        try {
            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("loading",false,0,"LOADING SERIES"));
            //Normal Data Load Below
            mListRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
            ApiClientRequest apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            apiClientRequest.getSeriesAll(appPreferences.getXusername(),appPreferences.getXpassword(),"get_series").enqueue(new Callback<List<SeriesModel>>() {
                @Override
                public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                    if(response.isSuccessful()) {
                        if (response.body().size() > 0) {
                            categoryName = appPreferences.getFirstMovieCatName();
                            mItemsClone = response.body();
                            mItemsFinal = response.body();
                            totalMovies = mItemsClone.size() + "";
                            if (mItemsClone.size() > 55) {
                                Collections.sort(mItemsFinal, (d1, d2) -> d2.getSeriesId() - d1.getSeriesId());
                                mListRowAdapter.addAll(0,mItemsFinal.subList(0,48));
                                setData(mItemsFinal,true);
                            }else{
                                Collections.sort(mItemsFinal, (d1, d2) -> d2.getSeriesId() - d1.getSeriesId());
                                mListRowAdapter.addAll(0,mItemsFinal);
                                setData(mItemsFinal,true);
                            }
                            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,mItemsClone.size(),""));
                        }else{
                            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"NO SERIES FOUND"));
                        }
                    }else{
                        EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON PROVIDER END"));
                    }
                }


                @Override
                public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                    EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON PROVIDER END"));
                }
            });
        }catch (Exception e){
            EventBus.getDefault().post(new SeriesGlobalDataLoadEvent("finish",false,0,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Case-insensitive substring match over mItemsClone, the full loaded list, so a search can
     * find series beyond the 48 shown at first. All matches are shown, with no 48 cap. An empty
     * query matches everything. If nothing has loaded yet, mItemsClone is null and the exception
     * ends the search with a finish event.
     */
    private void loadApiDataFilter(CharSequence charSequence) {
    try {
        EventBus.getDefault().post(new SeriesGlobalSearchEvent("loading",true,0,"SEARCH  FOR SERIES"));
        // A new adapter so only the matches are laid out and the earlier cards are dropped.
        mListRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
        String charString = charSequence.toString();
        List<SeriesModel> filteredList = new ArrayList<>();
        for (SeriesModel series : mItemsClone) {
            // A series whose getName returns null throws here and ends the whole search with a
            // zero-count finish event.
            if (series.getName().toLowerCase().contains(charString.toLowerCase())) {
                filteredList.add(series);
            }
        }
            // The match count is posted before the rows are rebuilt, so listeners get the finish
            // event first.
            EventBus.getDefault().post(new SeriesGlobalSearchEvent("finish",true,filteredList.size(),""));
        mListRowAdapter.addAll(0,filteredList);
        setData(filteredList,true);
    } catch (Exception ignored){
        EventBus.getDefault().post(new SeriesGlobalSearchEvent("finish",true,0,""));
    }
    }

    /**
     * Lays out the cards held in mListRowAdapter rather than the items argument, as rows of
     * columns cards each, and replaces the fragment's adapter.
     */
    private void setData(Object items,boolean status) {
        try {
            // Create a list to contain all the media item rows
            ListRowPresenter presenter = new ListRowPresenter();
            presenter.setShadowEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(presenter);
                // The header counts mItemsClone, the whole loaded list: with 60 loaded and 3
                // matches the header still reads 60 SERIES.
                HeaderItem gridHeader = new HeaderItem(mItemsClone.size() + " SERIES");
                int itemOnRow = 8;
                // Each branch below leaves columns at 8, whatever the screen density or the
                // search-screens preference.
                int columns = itemOnRow;
                if(mContext.getResources().getDisplayMetrics().densityDpi > 160){
                    columns = itemOnRow;
                }else{
                    columns = itemOnRow;
                }
                if(appPreferences.getSearchScreens()){
                    columns = itemOnRow;
                }
                int rowsCount=0;
                // The row count is the card count divided by columns, rounded up: 50 cards give 6
                // full rows plus one of 2, so 7.
                if(mListRowAdapter.size()%columns>0){
                    rowsCount=(mListRowAdapter.size()/columns)+1;
                }else{
                    rowsCount=mListRowAdapter.size()/columns;
                }
                int counter = 0;
                for(int i = 0; i < rowsCount; i++){
                    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
                    // Each row takes the next columns cards and stops at the adapter's end, so
                    // only the last row can be short.
                    for(int j = counter ;(j < counter+columns && j < mListRowAdapter.size()) ; j++){
                        listRowAdapter.add(mListRowAdapter.get(j));
                    }
                    // Only the first row carries the header, so the count appears once above the
                    // grid.
                    if(i>0){
                        mRowsAdapter.add(new ListRow(listRowAdapter));
                    }else{
                        mRowsAdapter.add(new ListRow(gridHeader,listRowAdapter));
                    }
                    counter += columns;
                }
            mListRowAdapter.add(items);
            // The new row adapter replaces the previous grid in one step.
            setAdapter(mRowsAdapter);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Subscribes to the movie search event type, so any posted MovieGlobalSearchEvent filters this
     * series list; events arrive only while registered, and onStop unregisters while onStart
     * registers again.
     */
    @Subscribe
    public void onReceiveSearchWords(MovieGlobalSearchEvent event){
        try {
            loadApiDataFilter(event.charSequence);
        }catch (Exception e){e.printStackTrace();}
    }

    private void setupUiElements() {
        setHeadersState(HEADERS_DISABLED);
        // A new IconHeaderItemPresenter is returned for every header item.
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
        // EventBus throws when an object registers twice, and onCreate may already have registered
        // this one, so the check is needed.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        //Cancel Request Queue  Here
        super.onStop();
        if(mRequestQueue!=null){
            mRequestQueue.cancelAll(TAG);
        }
        // onDestroy and onDetach repeat this step, and the check lets each run after an earlier
        // unregister.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        //Cancel Request Queue  Here
        super.onDestroy();
        if(mRequestQueue!=null){
            mRequestQueue.cancelAll(TAG);
        }
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        //Cancel Request Queue  Here
        super.onDetach();
        if(mRequestQueue!=null){
            mRequestQueue.cancelAll(TAG);
        }
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Every row built by setData is a ListRow, so the cast holds, and the position sent is the
     * card's index within its own row, 0 to 7, not within the whole grid.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = listRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            if (item instanceof SeriesModel) {
                EventBus.getDefault().post(new SeriesGlobalClickEvent((SeriesModel) item,selectedPosition));
            }
        }
    }

    /**
     * Focus events carry getSelectedPosition(), the index of the selected row in the grid, where
     * click events carry the card's index inside its row.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected( Presenter.ViewHolder itemViewHolder,  Object item, RowPresenter.ViewHolder rowViewHolder,  Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = listRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            if (item instanceof SeriesModel) {
                EventBus.getDefault().post(new SeriesGlobalFocusEvent((SeriesModel)item,getSelectedPosition()));
            }
        }

    }



}
