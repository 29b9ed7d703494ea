/*
 * Fetches the series of one category from the provider, lays them out as a grid of seven-card
 * Leanback rows, and reports progress, clicks and focus changes through the default EventBus.
 * onCreate reads catId from the arguments and queues an asynchronous Retrofit request. Its
 * callback sorts the result and fills mListRowAdapter, then setData splits that adapter into rows
 * and restores the remembered selection. Every outcome of a load, failures included, is posted as
 * a SeriesNewLoadEvent, so components that show load status must be registered on the bus.
 */
package com.torsanix.series.fragment;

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
import com.torsanix.series.events.SeriesLastRowFocusEvent;
import com.torsanix.series.events.SeriesLastRowSelectEvent;
import com.torsanix.series.events.SeriesNewLoadEvent;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.series.ui.SeriesCardPresenter;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesBrowserFragment extends BrowseFragment {
    public String categoryName = "";
    /**
     * Number of series in the last successful response, kept as text and set before the list is
     * trimmed to 48.
     */
    public String totalMovies = "0";
    public List<SeriesModel> mItemsFiltered;
    public List<SeriesModel> mItemsFinal;
    public List<SeriesModel> mItemsClone;
    private static final String TAG = SeriesBrowserFragment.class.getSimpleName();
    /**
     * Outer adapter holding one ListRow per group of seven cards; setData builds a new one on
     * every call.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private int catId;
    /**
     * Flat list of the cards to show, in sorted order; setData reads it by index to build the
     * rows.
     */
    private ArrayObjectAdapter mListRowAdapter;
    private Context mContext;
    public AppPreferences appPreferences;


    /**
     * If the arguments are missing or any step throws, the stack trace is printed and the
     * remaining setup steps are skipped. The request is only queued here, so its results arrive
     * later in the callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            catId = getArguments().getInt("catId");
            loadNewSeriesRetrofit(catId);
            setupUiElements();
            setupEventListeners();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void loadNewSeriesRetrofit(int catId) {
        try{
            // Announces an unfinished load before the request is built, so listeners can show the
            // loading text.
            EventBus.getDefault().post(new SeriesNewLoadEvent(false,"LOADING SERIES"));
        // A new adapter per load replaces any cards kept from an earlier load.
        mListRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
        ApiClientRequest request = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
        // The stored credentials, the action name and the category id go out as request
        // parameters.
        request.getSeriesByCat(appPreferences.getXusername(),appPreferences.getXpassword(),"get_series",String.valueOf(catId)).enqueue(new Callback<List<SeriesModel>>() {

            @Override
            public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {

                // Non-2xx responses take the else branch, which reports the provider's error body.
                if (response.isSuccessful()) {

                    categoryName = appPreferences.getLastSeriesCategoryName();

                    mItemsClone = response.body();
                    mItemsFinal = response.body();
                    totalMovies = "" + mItemsClone .size();

                    // Categories with more than 55 series show only the first 48 after sorting;
                    // for example, 120 series give 48 cards under a header reading 48 of 120.
                    // Categories with 55 or fewer are shown in full.
                    if (mItemsClone.size() > 55) {
                        // Sorts in place by descending series id, so ids 10 and 25 come out as 25,
                        // then 10.
                        Collections.sort(mItemsFinal, (d1, d2) -> (d2.getSeriesId()- d1.getSeriesId()));
                        mListRowAdapter.addAll(0, mItemsFinal.subList(0, 48));
                        EventBus.getDefault().post(new SeriesNewLoadEvent(true,"done"));
                        // The done event is posted before the grid is built from the filled
                        // adapter.
                        setData(mItemsFinal,true);
                    } else {


                        Collections.sort(mItemsFinal, (d1, d2) -> (d2.getSeriesId()- d1.getSeriesId()));
                        mListRowAdapter.addAll(0, mItemsFinal);
                        EventBus.getDefault().post(new SeriesNewLoadEvent(true,"done"));
                        setData(mItemsFinal,true);
                    }

                } else {
                    String errorText;
                    try {
                        // If reading the error body throws, the posted message carries no detail.
                        errorText = response.errorBody().string();
                    } catch (IOException e) {
                        errorText = "";
                    }
                    EventBus.getDefault().post(new SeriesNewLoadEvent(false,"SOMETHING WENT WRONG  ON PROVIDER END\n"+errorText));

                }

            }

            @Override
            public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                // Network or parsing failures land here, and the throwable's message is shown.
                EventBus.getDefault().post(new SeriesNewLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\n"+t.getMessage()));

            }
        });
    }catch (Exception e){
            // Catches exceptions thrown while the request is built or queued, before any callback
            // runs.
            EventBus.getDefault().post(new SeriesNewLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }

    }

    /**
     * Rebuilds the whole grid from mListRowAdapter, then restores the last row and item positions
     * from preferences.
     */
    private void setData(Object itemsFinal, boolean status) {
        try {
            ListRowPresenter listRowPresenter = new ListRowPresenter();
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);

            HeaderItem header = new HeaderItem(" " + appPreferences.getLastSeriesCategoryName().toUpperCase() + " SHOW  " + mListRowAdapter.size() + "--OF " + mItemsClone.size());


            int widthPixels = AppUtils.getDisplay(mContext).widthPixels;

            // Both branches give 7, so the column count does not depend on screen width.
            int NUM_COLS = (widthPixels >= 1280) ? 7 : 7;
            // Rounds up. For 48 cards, 48 / 7 gives 6 full rows, and the remaining 6 cards add a
            // seventh row.
            int numberOfRows = mListRowAdapter.size() / NUM_COLS;
            if (mListRowAdapter.size() % NUM_COLS > 0) {
                numberOfRows++;

            }
            // Start index of the next row in the flat adapter; it advances by seven for each row.
            int numberOfResult = 0;
            for (int i = 0; i < numberOfRows; i++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new SeriesCardPresenter());
                for (int j = numberOfResult; j < (numberOfResult + NUM_COLS); j++) {
                    // Guards the last row, which may hold fewer than seven cards.
                    if (j < mListRowAdapter.size() ) {
                        listRowAdapter.add(mListRowAdapter.get(j));
                    }
                }

                numberOfResult = numberOfResult + NUM_COLS;
                ListRow listRow = null;
                // Only the first row carries the header, so the title appears once, above the
                // grid.
                if(i>0)
                {
                    listRow = new ListRow(listRowAdapter);
                }
                else
                {
                    listRow = new ListRow(header,listRowAdapter);
                }
                mRowsAdapter.add(listRow);
            }

            mListRowAdapter.add(itemsFinal);

            setAdapter(mRowsAdapter);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        try{

            // A negative stored value for either position skips the restore.
            // SelectItemViewHolderTask moves focus to the stored item within the stored row, and
            // any exception here is ignored.
            if(appPreferences.getLastSeriesRowSelected() >= 0 && appPreferences.getLastSeriesItemSelected() >= 0){

                getRowsFragment().setSelectedPosition(appPreferences.getLastSeriesRowSelected(), true, new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getLastSeriesItemSelected()));

            }
        }catch(Exception b){
        }
    }

    private void setupUiElements() {
        // Hides the side headers pane, and a new IconHeaderItemPresenter is returned for every
        // header item.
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
     * On click, posts the series together with its index inside its row and the index of the
     * selected row.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {


            // Assumes every row is a ListRow backed by an ArrayObjectAdapter, as setData builds
            // them.
            ListRow listRow = ((ListRow) row);
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int listIndex = rowAdapter.indexOf(item);
            // In BrowseFragment this is the index of the currently selected row.
            long rowsIndex = getSelectedPosition();


            if (item instanceof SeriesModel) {

                EventBus.getDefault().post(new SeriesLastRowSelectEvent((SeriesModel) item,false,listIndex, (int)rowsIndex));

            }
        }
    }

    /**
     * Fires on each focus change and posts a focus event carrying the same positions as a click.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = ((ListRow) row);
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int listIndex = rowAdapter.indexOf(item);
            long rowsIndex = getSelectedPosition();

            // A non-series item, or a null item, posts nothing.
            if (item instanceof SeriesModel) {

                EventBus.getDefault().post(new SeriesLastRowFocusEvent((SeriesModel) item,true,listIndex, (int)rowsIndex));

            }
        }
    }

}
