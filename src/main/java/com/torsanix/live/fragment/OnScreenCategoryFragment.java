/*
 * Fetches the live category list through the Retrofit client and shows it in a vertical grid, with
 * the saved menu position selected and scrolled into view. The request starts from onViewCreated
 * once the grid is configured. Every outcome also writes an account flag to preferences: true only
 * when a non-empty list arrives, and false on an empty list, an HTTP error, a network failure or a
 * setup error. An empty list also posts a LiveCategoryLoadEvent carrying a prompt to check the
 * playlist.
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
import com.torsanix.live.data.CategoryLiveOnScreenAdapter;
import com.torsanix.live.event.LiveCategoryLoadEvent;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class OnScreenCategoryFragment extends Fragment {

    private CategoryLiveOnScreenAdapter categoryLiveAdapter;
    private AppPreferences appPreferences;
    /**
     * Application context, handed to the adapter.
     */
    public Context mContext;
    public RequestQueue mRequestQueue;
    private static final String TAG = OnScreenCategoryFragment.class.getSimpleName();


    public VerticalGridView verticalGridView;


    public OnScreenCategoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();


        return inflater.inflate(R.layout.on_screen_category_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {

            this.verticalGridView = view.findViewById(R.id.categoryGridView);
            this.verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // The focused item is kept at 40 percent of the grid height, shifted by 47 pixels.
            this.verticalGridView.setWindowAlignmentOffset(47);
            this.verticalGridView.setWindowAlignmentOffsetPercent(40f);


            // Runs only after the grid is found and configured, because the response callback sets
            // its adapter.
            loadLiveCategoryOnScreen();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Public and repeatable: each call sends a new request and, on success, replaces the grid
     * adapter with a fresh one, so selection survives only through the saved position.
     */
    public void loadLiveCategoryOnScreen() {

        try {

            final ApiClientRequest request = ApiClient.getClient( this.appPreferences.getEndpointXstreamHttps() ).create(ApiClientRequest.class);

            Call<List<LiveCatModel>> call = request.getLiveCat(this.appPreferences.getXusername(),
                                                               this.appPreferences.getXpassword(), "get_live_categories");

            call.enqueue(new retrofit2.Callback<List<LiveCatModel>>() {

                @Override
                public void onResponse(Call<List<LiveCatModel>> call, Response<List<LiveCatModel>> response) {

                    if (response.isSuccessful()) {
                        if (response.body().size() > 0) {
                            // The adapter gets the grid itself along with the list and context.
                            categoryLiveAdapter = new CategoryLiveOnScreenAdapter(response.body(), mContext, verticalGridView);
                            verticalGridView.setAdapter(categoryLiveAdapter);
                            // The same saved index both marks the selected item and scrolls to it;
                            // notifyDataSetChanged then redraws the rows with that selection.
                            categoryLiveAdapter.setSelectedPosition(appPreferences.getLiveMenuPosition());
                            verticalGridView.scrollToPosition(appPreferences.getLiveMenuPosition());
                            categoryLiveAdapter.notifyDataSetChanged();
                            appPreferences.setXstreamAccount(true);
                            // The flag goes through the shared editor; apply queues an
                            // asynchronous write, and commit then writes synchronously, so the
                            // value is stored when the callback returns.
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();





                        } else {

                            // Empty list: the grid is left as it was, the prompt event is posted
                            // and the account flag is cleared.
                            EventBus.getDefault().post(new LiveCategoryLoadEvent(

                                    "finish",
                                    true,
                                    0,
                                    "PLEASE CHECK YOUR PLAYLIST"

                            ));


                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }
                    } else {

                        // Non-success HTTP response: the flag is cleared and the grid is left as
                        // it was.
                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();

                    }

                }

                @Override
                public void onFailure(Call<List<LiveCatModel>> call, Throwable t) {

                    // Network or conversion failure clears the flag too.
                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();

                }
            });
        }
        catch (Exception e) {
            // Reached if building the client or enqueueing throws; the flag is cleared the same
            // way.
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }

    }

}
