/*
 * Shows the user's favorite channels from the local database as a grid of card rows in a Leanback
 * browse screen. onCreate runs three steps in order: loadChannels reads the favorites and has
 * setData slice them into rows, then the header presenter and the click and selection listeners
 * are installed. Results leave this fragment only through EventBus: a load event reports whether
 * anything was found, and focus or press events carry the chosen channel with its place in the
 * grid.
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
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.event.FavoriteChannelFocusEvent;
import com.torsanix.favorite.event.FavoriteChannelLoadEvents;
import com.torsanix.favorite.event.FavoriteChannelPressEvent;
import com.torsanix.favorite.ui.ChannelFavoriteCardPresenter;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelFavoriteFragment extends BrowseFragment {

    private static final String TAG = ChannelFavoriteFragment.class.getSimpleName();
    /**
     * Outer adapter with one ListRow per grid line; setData builds a new one on each call and
     * hands it to setAdapter.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private List<FavoriteChannel> favoriteChannels;
    private Context mContext;
    public AppPreferences appPreferences;
    /**
     * Flat, ordered list of every favorite card; setData slices it into rows, so loadChannels must
     * fill it before calling setData.
     */
    private ArrayObjectAdapter mListRowAdapter;

    public ChannelFavoriteFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept because it outlives the activity; it is used for
        // preferences and for display metrics.
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        // The steps depend on this order, and an exception in one is printed and skips every step
        // after it.
        try {
            loadChannels();
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadChannels() {
        try {
            // The one fixed id is deleted only when the table already holds rows, and the list is
            // then read again so the size check below sees the list after that delete. An empty
            // table skips straight to the not-found event.
            if (FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {
                FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(661974);
                favoriteChannels = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
                mListRowAdapter = new ArrayObjectAdapter(new ChannelFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteChannels);
                setData(favoriteChannels, true);
                if (favoriteChannels.size() == 0) {
                    // The delete can leave the list empty, so this repeats the not-found event of
                    // the outer else branch.
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE CHANNEL  FOUND"));
                } else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }
            } else {
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE CHANNEL  FOUND"));
            }
        } catch (Exception E) {
            // Database and adapter failures go out as the same event type with a false flag, so
            // one subscriber handles every outcome.
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }


    /**
     * Cuts mListRowAdapter into rows of a fixed width. Example at 1920 pixels wide with 16
     * favorites: size is 7, 16/7 gives 2 with remainder 2, so rowCount is 3 and the rows hold
     * items 0-6, 7-13 and 14-15.
     */
    private void setData(Object object, boolean flag) {
        try {
            ListRowPresenter listRowPresenter = new ListRowPresenter();
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            HeaderItem header = new HeaderItem("");
            ArrayObjectAdapter row = null;
            int size = 0;
            // Displays wider than 1280 pixels get 7 cards per row, others get 5.
            if (AppUtils.getDisplay(mContext).widthPixels > 1280) {
                size = 7;
            } else {
                size = 5;
            }
            // Ceiling division: a partial last row counts as one more row.
            int rowCount = mListRowAdapter.size()/size;
            if((mListRowAdapter.size()%size)>0){
                rowCount++;
            }

            int startRowCount = 0;

            for (int i = 0; i < rowCount; i++) {
                row = new ArrayObjectAdapter(new ChannelFavoriteCardPresenter());
                for(int j=startRowCount; j<(startRowCount+size);j++){
                    // The bound check keeps the last, shorter row from reading past the end of the
                    // flat list.
                    if(j<mListRowAdapter.size()) {
                        row.add(mListRowAdapter.get(j));
                    }
                }
                // Only the first row gets the empty HeaderItem.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(row));
                } else {
                    mRowsAdapter.add(new ListRow(header, row));
                }
                startRowCount = startRowCount + size;
            }

            mListRowAdapter.add(object);
            setAdapter(mRowsAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupUiElements() {
        // Side headers are turned off. Any header item still drawn uses a new
        // IconHeaderItemPresenter, whatever the item is.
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
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // The casts hold because setData only adds ListRows backed by ArrayObjectAdapters.
            // position is the card's index within its row, and getSelectedPosition gives the row
            // index. With 7 per row, row 1 and position 2 locate flat item 9.
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int position = currentRowAdapter.indexOf(item);
            long selectedItem = getSelectedPosition();
            if (item instanceof FavoriteChannel) {
                EventBus.getDefault().post(new FavoriteChannelPressEvent((FavoriteChannel) item, true, position, (int) selectedItem));
            }
        }
    }


    /**
     * Reports focus the same way the click listener reports presses, but posts a focus event
     * instead.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int position = currentRowAdapter.indexOf(item);
            long selectedItem = getSelectedPosition();
            if (item instanceof FavoriteChannel) {
                EventBus.getDefault().post(new FavoriteChannelFocusEvent((FavoriteChannel) item, true, position, (int) selectedItem));
            }
        }
    }
}
