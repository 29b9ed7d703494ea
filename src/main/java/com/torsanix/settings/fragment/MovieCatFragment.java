/*
 * Fetches VOD categories and shows them in a horizontal grid. onViewCreated adds spacing to the
 * grid, then calls loadMovieCategory. That method posts a loading event on the default EventBus
 * and queues an asynchronous Retrofit request built from the endpoint and credentials stored in
 * preferences. When a successful, non-empty list comes back, an adapter is built over the list and
 * the grid. The position saved in preferences is then both selected and scrolled to. A failed call
 * leaves the grid without an adapter.
 */
package com.torsanix.settings.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import com.android.volley.RequestQueue;
import com.torsanix.R;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.live.fragment.OnScreenCategoryFragment;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.movie.event.NewCatLoadEvent;
import com.torsanix.settings.data.MovieCatAdapter;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieCatFragment extends Fragment
{
	private AppPreferences appPreferences;
	private static final String TAG = OnScreenCategoryFragment.class.getSimpleName();
	public RequestQueue mRequestQueue;
	public HorizontalGridView horizontalGridView;
	private MovieCatAdapter movieCatAdapter;
	public Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// getActivity() must be non-null here, so this works only while the fragment is attached.
		// Preferences and context both come from the application context.
		appPreferences = new AppPreferences(getActivity().getApplicationContext());
		mContext = getActivity().getApplicationContext();
		return inflater.inflate(R.layout.setings_movie_categ, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Any exception from finding or decorating the grid is printed, not rethrown, so the
		// fragment still returns its layout.
		try
		{

			horizontalGridView = view.findViewById(R.id.movieCategory);
			horizontalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 0));

			loadMovieCategory();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public void loadMovieCategory()
	{
		try
		{
			// Posted before the request starts so a listener can show the loading text. Nothing in
			// this class posts a follow-up event when loading ends.
			EventBus.getDefault().post(new NewCatLoadEvent("loading", false, 0, "LOADING CATEGORIES..."));

			ApiClientRequest apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
			// The username and password are read from preferences on every call. The fixed action
			// string asks the server for the category list.
			Call<List<LiveCatModel>> listCall = apiClientRequest.getMoviesCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_vod_categories");

			// enqueue returns at once. On Android, Retrofit runs this callback on the main thread
			// by default, which lets it change the grid directly.
			listCall.enqueue(new Callback<List<LiveCatModel>>()
			{
				@Override
				public void onResponse(Call<List<LiveCatModel>> call, Response<List<LiveCatModel>> response)
				{

					// A list needs at least one entry to be shown. An empty list, like an
					// unsuccessful response, leaves the grid without an adapter.
					if(response.isSuccessful() && response.body().size() > 0)
					{

						movieCatAdapter = new MovieCatAdapter(response.body(), mContext, horizontalGridView);
						horizontalGridView.setAdapter(movieCatAdapter);
						// The same saved index drives both the adapter selection and the grid
						// scroll, so the stored category is highlighted and visible. For example,
						// a saved value of 3 scrolls to the fourth entry.
						movieCatAdapter.setSelectedPosition(appPreferences.getFirstMovieCatPosition());
						horizontalGridView.scrollToPosition(appPreferences.getFirstMovieCatPosition());
						movieCatAdapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(Call<List<LiveCatModel>> call, Throwable t)
				{

				}
			});

		}catch(Exception ignored)
		{

		}
	}
}
