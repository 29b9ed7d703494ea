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
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.favorite.event.FavoriteChannelLoadEvents;
import com.torsanix.favorite.event.FavoriteShowFocusEvent;
import com.torsanix.favorite.event.FavoriteShowSelectEvent;
import com.torsanix.favorite.ui.SeriesFavoriteCardPresenter;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteSeriesFragment extends BrowseFragment {
    private static final String TAG = FavoriteSeriesFragment.class.getSimpleName();
    public AppPreferences appPreferences;
    private ArrayObjectAdapter mRowsAdapter;

    private List<FavoriteShow> favoriteShows;
    private ArrayObjectAdapter mListRowAdapter;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        // Loading runs first because it builds and sets the adapter. Any exception from the three
        // steps is only printed, leaving the fragment with whatever was set up before it.
        try {
            LoadFavoriteSeries();
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void LoadFavoriteSeries() {
        try {
            // The DAO is queried twice: this call only checks for emptiness and the next fetches
            // the list that is shown. An empty table and a thrown exception each post a failure
            // event with their own message.
            if ((FastPlayerApp.getInstance().getDatabase().favoriteShowDao().getAllFavoriteShow()).size()>0){
                favoriteShows = (FastPlayerApp.getInstance().getDatabase().favoriteShowDao().getAllFavoriteShow());

                // mListRowAdapter is the flat list of shows; setData slices it into grid rows.
                mListRowAdapter = new ArrayObjectAdapter(new SeriesFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteShows);
                setData(favoriteShows, true);

                if (favoriteShows.size() == 0) {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE SERIES  FOUND"));
                } else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }
            }else{
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE SERIES  FOUND"));
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    private void setData(Object itemList, boolean s) {
        try {
            ListRowPresenter rowPresenter = new ListRowPresenter();
            rowPresenter.setShadowEnabled(false);
            rowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(rowPresenter);
            HeaderItem gridHeader = new HeaderItem("");

            int NUM_COLS;
            // 7 columns on displays wider than 1280 px, otherwise 5.
            if (AppUtils.getDisplay(mContext).widthPixels > 1280) {
                NUM_COLS = 7;
            } else {
                NUM_COLS = 5;
            }
            // Ceiling division: 12 shows in 5 columns gives 12 / 5 = 2 full rows plus one for the
            // remainder of 2, so rows of 5, 5 and 2.
            int numRows = mListRowAdapter.size() / NUM_COLS;
            if (mListRowAdapter.size() % NUM_COLS > 0) {
                numRows++;
            }
            int start = 0;
            for (int i = 0; i < numRows; ++i) {
                SeriesFavoriteCardPresenter cardPresenter = new SeriesFavoriteCardPresenter();
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(cardPresenter);
                // The inner bound also stops at the list size, so the last row may be shorter than
                // NUM_COLS.
                for (int j = start; j < start + NUM_COLS && j < mListRowAdapter.size(); ++j) {
                    rowAdapter.add(mListRowAdapter.get(j));
                }
                // Only the first row carries the empty header item. Every row added here is a
                // ListRow, which the casts in both listeners rely on.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(rowAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(gridHeader, rowAdapter));
                }
                start += NUM_COLS;
            }
            mListRowAdapter.add(itemList);
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (appPreferences.getLastFavoriteLiveChannelRow() >= 0) {
                appPreferences.getLastFavoriteLiveChannelItem().intValue();
            }
        } catch (Exception ignored) {

        }
    }

    private void setupUiElements() {
        // Headers are hidden, so the rows appear as a plain grid.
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


    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // selectedItemPosition is the column within the row, and getSelectedPosition is the
            // row index. Both go into the event, the row index narrowed to int.
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedItemPosition = currentRowAdapter.indexOf(item);
            long selectedHeaderPosition = getSelectedPosition();
            if (item instanceof FavoriteShow) {
                EventBus.getDefault().post(new FavoriteShowSelectEvent((FavoriteShow) item, true, selectedItemPosition, (int) selectedHeaderPosition));
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            // The focus event carries the same row and column pair as a click, without opening the
            // item.
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedItemPosition = currentRowAdapter.indexOf(item);
            long selectedHeaderPosition = getSelectedPosition();

            if (item instanceof FavoriteShow) {
                EventBus.getDefault().post(new FavoriteShowFocusEvent((FavoriteShow) item, true, selectedItemPosition, (int) selectedHeaderPosition));
            }
        }
    }
}
