/*
 * Shows the series categories in a leanback grid and reports each stage of loading on the default
 * EventBus. onCreateView sets up the preferences and the application context. onViewCreated then
 * styles the grid and calls loadSeriesCategory, which posts a "loading" event and requests the
 * categories asynchronously through Retrofit with the stored endpoint and credentials. A non-empty
 * reply is bound to a SeriesCategoryAdapter and the last saved category position is restored. Each
 * reply path records in preferences whether the account works and posts a "finish" event with a
 * message.
 */
package com.torsanix.series.fragment;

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
import com.torsanix.series.data.SeriesCategoryAdapter;
import com.torsanix.series.events.SeriesCategoryLoadedEvent;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuSeriesCategoryFragment extends Fragment {

    private static final String TAG = MenuSeriesCategoryFragment.class.getSimpleName();
    /**
     * Both this and mContext are set in onCreateView, so onViewCreated and the callbacks depend on
     * that call running first.
     */
    private AppPreferences appPreferences;
    public RequestQueue mRequestQueue;
    public Context mContext;
    private SeriesCategoryAdapter seriesCategoryAdapter;
    public VerticalGridView verticalGridView;

    public MenuSeriesCategoryFragment() {
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return layoutInflater.inflate(R.layout.series_category_fragment, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            verticalGridView = view.findViewById(R.id.movieGridView);
            // Spacing and alignment are set before any adapter exists; an exception from here on
            // is printed and also skips loadSeriesCategory, so no load event is posted.
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            verticalGridView.setWindowAlignmentOffset(45);
            // Leanback keeps the focused row at 40% of the grid plus a 45-pixel offset instead of
            // scrolling it to an edge.
            verticalGridView.setWindowAlignmentOffsetPercent(40);
            loadSeriesCategory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadSeriesCategory() {
        try {
            // Posted before the request so listeners can show this text; the reply paths below
            // follow it with status "finish".
            EventBus.getDefault().post(new SeriesCategoryLoadedEvent("loading", false, 0, "LOADING CATEGORIES..."));
            // enqueue returns at once, so this method ends before any category arrives; the
            // callbacks do all the result handling.
            ApiClient.getClient(appPreferences.getEndpointXstreamHttps())
                    .create(ApiClientRequest.class).getSeriesCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_series_categories")
                    .enqueue(new Callback<List<LiveCatModel>>() {
                        public void onResponse(Call<List<LiveCatModel>> call, Response<List<LiveCatModel>> response) {
                            if (response.isSuccessful()) {
                                // One or more categories count as a working account. None takes
                                // the "check your playlist" path.
                                if (response.body().size() > 0) {
                                    // The adapter receives the grid itself; the saved position is
                                    // applied to both, e.g. a stored 3 marks item 3 selected and
                                    // scrolls the grid to it.
                                    seriesCategoryAdapter = new SeriesCategoryAdapter(response.body(), mContext, verticalGridView);
                                    verticalGridView.setAdapter(seriesCategoryAdapter);
                                    seriesCategoryAdapter.setSelectedPosition(appPreferences.getLastSeriesCategoryPosition());
                                    verticalGridView.scrollToPosition(appPreferences.getLastSeriesCategoryPosition());
                                    seriesCategoryAdapter.notifyDataSetChanged();
                                    // Marks the account usable and writes it through the shared
                                    // editor, so later readers see true.
                                    appPreferences.setXstreamAccount(true);
                                    appPreferences.prefsEditor.apply();
                                    appPreferences.prefsEditor.commit();
                                    EventBus.getDefault().post(new SeriesCategoryLoadedEvent("finish", true, 0, ""));
                                    return;
                                }
                                // A successful reply with zero categories still counts as a failed
                                // account, with a playlist-check message.
                                EventBus.getDefault().post(new SeriesCategoryLoadedEvent("finish", false, 0, "PLEASE CHECK YOUR PLAYLIST"));
                                appPreferences.setXstreamAccount(false);
                                appPreferences.prefsEditor.apply();
                                appPreferences.prefsEditor.commit();
                                return;
                            }
                            // Reached for non-successful HTTP codes; the message blames the
                            // provider.
                            EventBus.getDefault().post(new SeriesCategoryLoadedEvent("finish", false, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }

                        // Network or parsing failures take the same provider message and account
                        // flag as a bad HTTP code.
                        public void onFailure(Call<List<LiveCatModel>> call, Throwable th) {
                            EventBus.getDefault().post(new SeriesCategoryLoadedEvent("finish", false, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueueing the call, not those
            // inside the callbacks, and uses a different message.
            EventBus.getDefault().post(new SeriesCategoryLoadedEvent("finish", false, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    }
}
