/*
 * Shows the VOD category list in a leanback vertical grid and fills it from one remote request.
 * After the view is built, loadMovieCategory posts a loading event on the EventBus and asks the
 * endpoint stored in AppPreferences for categories, using the stored credentials. On a non-empty
 * reply it binds a MovieCategoryAdapter and restores the last selected position. Each handled
 * outcome posts a "finish" NewCatLoadEvent with a success flag and a message, and writes the
 * account flag into preferences: true only for a non-empty list, false for an empty list, an HTTP
 * error, a transport failure or a thrown exception.
 */
package com.torsanix.movie.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.torsanix.R;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.movie.data.MovieCategoryAdapter;
import com.torsanix.movie.event.NewCatLoadEvent;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuMovieCategoryFragment extends Fragment {

    private static final String TAG = MenuMovieCategoryFragment.class.getSimpleName();
    public Context mContext;
    /**
     * Created in onCreateView, and both onViewCreated and the request callbacks read it, so it
     * must exist before loadMovieCategory runs.
     */
    private AppPreferences appPreferences;
    private MovieCategoryAdapter movieCategoryAdapter;
    public RequestQueue mRequestQueue;
    public VerticalGridView verticalGridView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values come from the application context, and getActivity() must be non-null here,
        // which holds while the fragment is attached.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.movie_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Create a list to contain the movie category
            verticalGridView = view.findViewById(R.id.movieGridView);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Leanback puts the focused item's key line at 40 percent of the grid height plus 45
            // pixels, so the selection stays near the upper middle while the list scrolls.
            verticalGridView.setWindowAlignmentOffset(45);
            verticalGridView.setWindowAlignmentOffsetPercent(40f);

            // Runs only after the grid exists, because the response callback hands
            // verticalGridView to the adapter.
            loadMovieCategory();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void loadMovieCategory() {
        //LOAD CAT BASED ON API
        try {
            // Status "loading" with success false tells listeners that a fetch is in progress, and
            // the same event type later reports the result.
            EventBus.getDefault().post(new NewCatLoadEvent("loading", false, 0, "LOADING CATEGORIES..."));
            ApiClientRequest apiClientRequest = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            // The third argument names the server action. The call is asynchronous, and Retrofit
            // on Android delivers the callback on the main thread, so the grid can be changed
            // directly inside it.
            apiClientRequest.getMoviesCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_vod_categories")
                    .enqueue(new Callback<List<LiveCatModel>>() {
                        @Override
                        public void onResponse(Call<List<LiveCatModel>> call, Response<List<LiveCatModel>> response) {
                            if (response.isSuccessful()) {
                                // A list of one or more categories counts as success. Zero
                                // categories take the playlist-check path and clear the account
                                // flag.
                                if (response.body().size() > 0) {
                                    movieCategoryAdapter = new MovieCategoryAdapter(response.body(), mContext, verticalGridView);
                                    verticalGridView.setAdapter(movieCategoryAdapter);
                                    // The stored last position is used both as the adapter's
                                    // selection and as the scroll target; for example, a stored 3
                                    // highlights the fourth category and scrolls to it.
                                    movieCategoryAdapter.setSelectedPosition(appPreferences.getLastMovieCategoryPosition());
                                    verticalGridView.scrollToPosition(appPreferences.getLastMovieCategoryPosition());
                                    movieCategoryAdapter.notifyDataSetChanged();
                                    // apply() queues the preference write and commit() writes it
                                    // synchronously, so the flag is stored before the finish event
                                    // goes out.
                                    appPreferences.setXstreamAccount(true);
                                    appPreferences.prefsEditor.apply();
                                    appPreferences.prefsEditor.commit();
                                    EventBus.getDefault().post(new NewCatLoadEvent("finish", true,0,""));
                                } else {
                                    EventBus.getDefault().post(new NewCatLoadEvent("finish", false,0,"PLEASE CHECK YOUR PLAYLIST"));
                                    appPreferences.setXstreamAccount(false);
                                    appPreferences.prefsEditor.apply();
                                    appPreferences.prefsEditor.commit();
                                }


                            } else {

                                // Non-2xx HTTP replies land here, and the message blames the
                                // provider.
                                EventBus.getDefault().post(new NewCatLoadEvent("finish", false,0,"SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                                appPreferences.setXstreamAccount(false);
                                appPreferences.prefsEditor.apply();
                                appPreferences.prefsEditor.commit();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<LiveCatModel>> call, Throwable t) {
                            // Network and parsing failures use the same message and account flag
                            // as an HTTP error.
                            EventBus.getDefault().post(new NewCatLoadEvent("finish", false,0,"SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();

                        }
                    });
        } catch (Exception e) {
            // Reached when building the client or the request throws before anything is queued;
            // this message blames the app instead of the provider.
            EventBus.getDefault().post(new NewCatLoadEvent("finish", false,0,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
