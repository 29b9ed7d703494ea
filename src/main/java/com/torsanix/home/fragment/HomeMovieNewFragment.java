/*
 * Loads the movies of the first movie category from the configured server and shows them as rows
 * of cards in a Leanback browse screen. onCreate starts the asynchronous request, then sets up
 * headers and listeners. The response callback sorts the list, fills mListRowAdapter and calls
 * setData, which splits those items into rows of 8 and restores the last saved selection.
 * Progress, success and each failure are posted as HomeMovieLoadEvent, and focus or clicks on
 * movie cards are posted as movie row events on the default EventBus.
 */
package com.torsanix.home.fragment;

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
import com.torsanix.home.event.HomeMovieLoadEvent;
import com.torsanix.home.ui.HomeCardImageText;
import com.torsanix.movie.event.MovieNewLastRowClickEvent;
import com.torsanix.movie.event.MovieNewLastRowFocusEvent;
import com.torsanix.movie.model.MovieNativeModel;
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
import retrofit2.Retrofit;

public class HomeMovieNewFragment extends BrowseFragment {

	private static final String TAG = HomeMovieNewFragment.class.getSimpleName();
	public List<MovieNativeModel> mItemsFiltered;

	private ArrayObjectAdapter mRowsAdapter;
	private Context mContext;
	public AppPreferences appPreferences;
	public List<MovieNativeModel> mItemsFinal;
	public List<MovieNativeModel> mItemsClone;
	public String categoryName = "";
	/**
	 * Holds the size of the whole response as text, so the header shows the full count even when
	 * only 48 cards are displayed.
	 */
	public String totalMovies = "0";
	public static final String RESUME_MOVIE = "resume";

	private ArrayObjectAdapter mListRowAdapter;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is kept for preferences and display metrics, so it stays usable
		// after the activity changes.
		mContext = getActivity().getApplicationContext();

		appPreferences = new AppPreferences(mContext);

		// The request is only enqueued here, so UI setup and listeners run before any data
		// arrives; an exception from any of the three steps is printed and the screen stays empty.
		try {
			loadHomeMovieRetrofit();
			setupUiElements();
			setupEventListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	//Retrofit Get Movie By Category Endpoint
	public void loadHomeMovieRetrofit() {

		try {
			// Posted before the request so observers can show a loading state until a done or
			// error event follows.
			EventBus.getDefault().post(new HomeMovieLoadEvent(false, "LOADING MOVIES"));

			// A new adapter on each load, so setData only sees the cards from this response.
			mListRowAdapter = new ArrayObjectAdapter(new HomeCardImageText());


			// Server address, credentials and the first movie category all come from
			// AppPreferences; "get_vod_streams" selects the movie list action.
			Retrofit retrofit = ApiClient.getClient(appPreferences.getEndpointXstreamHttps());
			ApiClientRequest service = retrofit.create(ApiClientRequest.class);
			Call<List<MovieNativeModel>> call = service.getMoviesByCat(
					appPreferences.getXusername(),
					appPreferences.getXpassword(),
					"get_vod_streams",
					appPreferences.getFirstMovieCat()
			);
			call.enqueue(new Callback<List<MovieNativeModel>>() {
				@Override
				public void onResponse(Call<List<MovieNativeModel>> call, final Response<List<MovieNativeModel>> response) {

					if (response.isSuccessful()) {
						// An empty list takes the else branch and posts the no-movies message
						// instead of building rows.
						if (response.body().size() > 0) {
							categoryName = appPreferences.getFirstMovieCatName();

							// Both fields point to the same response list, so sorting mItemsFinal
							// also reorders mItemsClone.
							mItemsClone = response.body();
							mItemsFinal= response.body();

							totalMovies = "" + mItemsClone.size();

							// Above 55 movies only the first 48 after sorting by stream id,
							// highest first, are shown; with 60 movies the header says 60 but 6
							// rows of 8 appear.
							if (mItemsClone.size() > 55) {
								// we have more than 55
								Collections.sort(mItemsFinal, (d1, d2) -> d2.getStreamId() - d1.getStreamId());
								mListRowAdapter.addAll(0, mItemsFinal.subList(0, 48));
								// The done event goes out before setData builds the rows.
								EventBus.getDefault().post(new HomeMovieLoadEvent(true, "done"));
								setData(mItemsFinal, true);

							} else {
								// we have 55 or fewer
								Collections.sort(mItemsFinal, (d1, d2) -> d2.getStreamId() - d1.getStreamId());
								// With 55 or fewer, every sorted movie is added, e.g. 20 movies
								// give rows of 8, 8 and 4.
								mListRowAdapter.addAll(0, mItemsFinal);
								EventBus.getDefault().post(new HomeMovieLoadEvent(true, "done"));
								setData(mItemsFinal, true);

							}
						} else {
							EventBus.getDefault().post(new HomeMovieLoadEvent(false, "NO MOVIES FOUND\nPLEASE CHECK YOUR PLAYLIST\nOR GO ON SETTINGS AND SELECT ACTUAL HOME SCREEN"));
						}
					} else {
						// A non-2xx HTTP reply is reported as a provider-side error.
						EventBus.getDefault().post(new HomeMovieLoadEvent(false, "SOMETHING WENT WRONG  ON PROVIDER END\n"));
					}

				}

				@Override
				public void onFailure(Call<List<MovieNativeModel>> call, Throwable t) {
					// Network or parsing failures add the throwable message to the error text.
					EventBus.getDefault().post(new HomeMovieLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\n" + t.getMessage()));

				}
			});

		} catch (Exception e) {
			// Catches errors raised while building or enqueuing the request, not errors inside the
			// callback.
			EventBus.getDefault().post(new HomeMovieLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
		}
	}


	/**
	 * Builds the row adapter from mListRowAdapter; the data argument is only appended to that
	 * adapter after the rows are built.
	 */
	private void setData(Object data, boolean ssm) {
		try {

			ListRowPresenter listRowPresenter = new ListRowPresenter();
			listRowPresenter.setShadowEnabled(false);
			listRowPresenter.setSelectEffectEnabled(false);

			// Setup rows adapter
			mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);

			// header item
			HeaderItem header = new HeaderItem(categoryName.toUpperCase() + " " + totalMovies);

			// Each row holds 8 cards; the width check leaves the value at 8.
			int MOVIES_ON_ROW = 8;
			if (AppUtils.getDisplay(mContext).widthPixels >= 1280) {
				MOVIES_ON_ROW = 8;
			}
			// Ceiling division: 48 cards give 6 rows, 20 cards give 2 full rows plus 1 for the
			// remaining 4.
			int preinstalledItemsNumber = ((mListRowAdapter.size() / MOVIES_ON_ROW) + (mListRowAdapter.size() % MOVIES_ON_ROW > 0 ? 1 : 0));
			int x = 0;
			for (int i = 0; i < preinstalledItemsNumber; i++) {
				ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new HomeCardImageText());
				for (int j = x; j < x + MOVIES_ON_ROW && j < mListRowAdapter.size(); j++)
					listRowAdapter.add(mListRowAdapter.get(j));
				// Only the first row gets the header with category name and count.
				if (i > 0)
					mRowsAdapter.add(new ListRow(listRowAdapter));
				else
					mRowsAdapter.add(new ListRow(header, listRowAdapter));
				x += MOVIES_ON_ROW;
			}

			mListRowAdapter.add(data);

			// Replaces any earlier adapter, so a repeated load rebuilds every row.
			setAdapter(mRowsAdapter);
		}
		catch(Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			// A negative saved row or item means no selection to restore; any exception here is
			// ignored so a bad saved position cannot break the screen.
			if (appPreferences.getHomeLastSelectedRow() >= 0 && appPreferences.getHomeLastSelectedItem() >= 0) {
				getRowsFragment().setSelectedPosition(
						appPreferences.getHomeLastSelectedRow(),
						true,
						new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getHomeLastSelectedItem())
				);
			}
		}catch (Exception e){}

	}

	/*
	 * This method does the UI setup
	 */
	private void setupUiElements() {
		// Headers are turned off, so rows show without the side header panel.
		setHeadersState(HEADERS_DISABLED);
		setHeaderPresenterSelector(new PresenterSelector() {
			@Override
			public Presenter getPresenter(Object o) {
				return new IconHeaderItemPresenter();
			}
		});
	}

	/*
	 * This method is resonsible for setting all event listeners
	 */
	private void setupEventListeners() {
		setOnItemViewClickedListener(new ItemViewClickedListener());
		setOnItemViewSelectedListener(new ItemViewSelectedListener());
	}

	/**
	 * Posts a focus event for movie cards, carrying the card's index within its row and the
	 * selected row index.
	 */
	private final class ItemViewSelectedListener implements
			OnItemViewSelectedListener {
		private ItemViewSelectedListener() {
		}

		@Override
		public void onItemSelected(Presenter.ViewHolder itemViewHolder,
								   Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

			ListRow listRow = (ListRow) row;
			ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
			// indexOf searches the current row only, so the value is a column from 0 to 7, not an
			// index into the full list.
			int selectedPosition = currentRowAdapter.indexOf(item);

			//Get selected row position
			long selectedRow = getSelectedPosition();

			if (item instanceof MovieNativeModel) {

				EventBus.getDefault().post(new MovieNewLastRowFocusEvent(
						(MovieNativeModel) item, true, selectedPosition, (int) selectedRow)
				);
			}

		}
	}

	/**
	 * Same indices as the selection listener, but posts a click event with the flag set to false.
	 */
	private final class ItemViewClickedListener implements OnItemViewClickedListener {
		@Override
		public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row row) {

			ListRow listRow = (ListRow) row;
			ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();

			int selectedPosition = currentRowAdapter.indexOf(item);

			//Get selected row position
			long selectedRow = getSelectedPosition();

			if (item instanceof MovieNativeModel) {

				EventBus.getDefault().post(new MovieNewLastRowClickEvent(
						(MovieNativeModel) item, false, selectedPosition, (int) selectedRow));

			}

		}
	}


	/**
	 * These lifecycle overrides only delegate to BrowseFragment.
	 */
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


}
