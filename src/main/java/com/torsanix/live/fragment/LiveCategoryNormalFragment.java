/*
 * Fetches the provider's live categories through the Retrofit client and shows them in a leanback
 * vertical grid, restoring the last selected row from AppPreferences. onCreateView creates the
 * preferences and context, and onViewCreated then sets up the grid and starts the request, so the
 * grid exists before the callback fills it. Progress goes out on the default EventBus as
 * LiveCategoryLoadEvent: a "loading" post first, then a "finish" post whose loaded flag is true
 * only for a non-empty list. Each outcome also stores whether the account is treated as having a
 * provider panel.
 */
package com.torsanix.live.fragment;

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
import com.torsanix.live.data.CategoryLiveNormalAdapter;
import com.torsanix.live.event.LiveCategoryLoadEvent;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveCategoryNormalFragment extends Fragment {
    private static final String TAG = LiveCategoryNormalFragment.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public VerticalGridView verticalGridView;
    private CategoryLiveNormalAdapter categoryLiveNormalAdapter;
    private AppPreferences appPreferences;

    public LiveCategoryNormalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        // Application context, handed to the adapter; it is not tied to the activity's lifetime.
        mContext = getActivity().getApplicationContext();
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.live_category_normal_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Any exception during grid setup is only printed, and the category request is then never
        // started.
        try {

            verticalGridView = view.findViewById(R.id.categoryGridView);

            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Together with the 40 percent below, this keeps the focused row aligned at 40 percent
            // of the grid's height, shifted by 47 pixels.
            verticalGridView.setWindowAlignmentOffset(47);
            verticalGridView.setWindowAlignmentOffsetPercent(40);

            loadLiveCategoryNormal();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadLiveCategoryNormal() {

        try {

            // Send loading status to listeners
            EventBus.getDefault().post(new LiveCategoryLoadEvent("loading", false, 0, "LOADING CATEGORIES..."));

            // The call is built from the stored endpoint, username and password with the action
            // "get_live_categories". enqueue runs it asynchronously, and Retrofit on Android
            // delivers the callbacks on the main thread, so they can touch the grid directly.
            ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class).getLiveCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_live_categories").enqueue(new Callback<List<LiveCatModel>>() {
                @Override
                public void onResponse(Call<List<LiveCatModel>> call, Response<List<LiveCatModel>> response) {
                    // isSuccessful means an HTTP status from 200 to 299; any other status takes
                    // the else branch below.
                    if (response.isSuccessful()) {
                        // An empty list counts as a failure: it posts "finish" with loaded false
                        // and clears the provider flag.
                        if (response.body().size() > 0) {

                            categoryLiveNormalAdapter = new CategoryLiveNormalAdapter(response.body(), mContext, verticalGridView);
                            verticalGridView.setAdapter(categoryLiveNormalAdapter);

                            // The same saved index drives both the highlight and the scroll; for
                            // example, a saved value of 5 selects row 5 and brings it into view.
                            categoryLiveNormalAdapter.setSelectedPosition(appPreferences.getLastCategoryMenuPosition());

                            // Always scroll to last saved selected category position
                            verticalGridView.scrollToPosition(appPreferences.getLastCategoryMenuPosition());

                            // Asks the grid to rebind every row after the selection change made
                            // above.
                            categoryLiveNormalAdapter.notifyDataSetChanged();


                            // Set you have xstream provider panel
                            appPreferences.setXstreamAccount(true);
                            // The flag is flushed right away so later reads of the preferences see
                            // the outcome of this request.
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();

                            // Load done send loaded event
                            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", true, 0, ""));


                        } else {

                            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "PLEASE CHECK YOUR PLAYLIST"));


                            // Set you don't have xstream provider panel

                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }


                    } else {

                        EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));

                        // Set you don't have xstream provider panel

                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();
                    }


                }

                @Override
                public void onFailure(Call<List<LiveCatModel>> call, Throwable t) {

                    // Reached on a network error or when the response could not be processed; it
                    // reports the same provider message as a non-2xx status.
                    EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));

                    // Set you don't have xstream provider panel

                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();

                }
            });

        } catch (Exception e) {

            // Catches synchronous errors while building the client or the call, before anything is
            // enqueued; the "OUR END" text separates these from provider-side failures.
            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

            // Set you don't have xstream provider panel

            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();

        }


    }// loadLiveCategoryNormal ends


}  // Class ends
