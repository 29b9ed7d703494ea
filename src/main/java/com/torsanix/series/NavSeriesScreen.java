/*
 * Runs the series screen: it hosts the category menu, a browser fragment and a preview pane, and
 * reacts to EventBus events. The category menu is added in onCreate; its load events show progress
 * and, when loading finishes, reopen the last chosen option for the stored category. A category
 * click stores the choice in AppPreferences and opens the option submenu. Option commands arriving
 * as MenuMovieCommandEvents either fill moviesContainer with a browser or start the search screen.
 * Focus and click events on browser items update the preview or launch the next screen, and the
 * handlers cancel further delivery of their events.
 */
package com.torsanix.series;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;

import com.torsanix.R;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.movie.event.MenuMovieCommandEvents;
import com.torsanix.series.events.SeriesCategoryClickEvent;
import com.torsanix.series.events.SeriesCategoryLoadedEvent;
import com.torsanix.series.events.SeriesLastRowFocusEvent;
import com.torsanix.series.events.SeriesLastRowSelectEvent;
import com.torsanix.series.events.SeriesNewLoadEvent;
import com.torsanix.series.fragment.MenuSeriesCategoryFragment;
import com.torsanix.series.fragment.MenuSeriesSubmenu;
import com.torsanix.series.fragment.SeriesBrowserFragment;
import com.torsanix.series.fragment.SeriesPreviewFragment;
import com.torsanix.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavSeriesScreen extends Activity {

    public static final String TAG = NavSeriesScreen.class.getSimpleName();
    public static final String RESUME_MOVIE = "resume";
    /**
     * Holds the application context, not the activity; it is used to build intents and the error
     * toast.
     */
    private Context mContext;

    /*Controls*/
    private ProgressBar progressBar;
    /**
     * Hosts the browser fragment; onSeriesFocus replaces its focus-search listener on every
     * focused item.
     */
    public  CustomFrameLayout movieContainer;
    public  CustomFrameLayout leftMenuSeriesCat;
    public  CustomFrameLayout leftSubmenuSeries;
    private Guideline guidelineLeftMovies;
    private TextView lblErrorSeriesScreen;
    /*Shared preferences*/
    private AppPreferences appPreferences;
    /*Fragments*/
    private MenuSeriesCategoryFragment menuSeriesCategory;
    private MenuSeriesSubmenu menuSeriesSubmenu;
    private SeriesBrowserFragment seriesBrowserFragment;
    private SeriesPreviewFragment seriesPreviewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_series_screen);
        // Registered here, and in onStart only if not already registered, since EventBus throws
        // when the same subscriber registers twice; onStop unregisters.
        EventBus.getDefault().register(this);

        appPreferences =  new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        lblErrorSeriesScreen = findViewById(R.id.lblErrorSeries);
        lblErrorSeriesScreen.setText("");

        movieContainer = findViewById(R.id.moviesContainer);
        leftMenuSeriesCat = findViewById(R.id.leftMenuSeries);
        leftSubmenuSeries = findViewById(R.id.leftSubmenu);
        leftSubmenuSeries.setVisibility(View.INVISIBLE);

        progressBar = findViewById(R.id.progressBar11);
        progressBar.setVisibility(View.VISIBLE);

        guidelineLeftMovies = findViewById(R.id.guidelineLeftMovies);
        // Starting with "new" means the automatic reload in onLoadSeriesCategory fills the browser
        // fragment unless a menu command changes the option first.
        appPreferences.setLastSearchTypeSeries("new");

        // A failed transaction is ignored, which leaves the left menu empty and the progress bar
        // showing.
        try {
            menuSeriesCategory = new MenuSeriesCategoryFragment();
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.leftMenuSeries, menuSeriesCategory).commit();
        }catch (Exception ignored) {
        }

        setupCustomFrameMenu();
    }

    /**
     * The listener returns null for every direction and every focused view.
     */
    private void setupCustomFrameMenu() {
        leftMenuSeriesCat.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {

                return null;
            }

        });
    }

    @Subscribe
    public void onLoadSeriesCategory(SeriesCategoryLoadedEvent seriesCategoryLoadedEvent) {

        try {
            // Statuses other than "loading" and "finish" change nothing on screen; a null status
            // throws, is caught, and the event is still cancelled below.
            if(seriesCategoryLoadedEvent.status.equals("loading")) {
                progressBar.setVisibility(View.VISIBLE);
                lblErrorSeriesScreen.setVisibility(View.VISIBLE);
                lblErrorSeriesScreen.setText(seriesCategoryLoadedEvent.message);
            }

            if(seriesCategoryLoadedEvent.status.equals("finish")) {
                progressBar.setVisibility(View.INVISIBLE);
                lblErrorSeriesScreen.setVisibility(View.VISIBLE);
                lblErrorSeriesScreen.setText(seriesCategoryLoadedEvent.message);
            }

            // Reloads only after a successful finish with a stored category id above zero; for id
            // 12 and option "new", loadNewSeries(12) fills the browser.
            if(seriesCategoryLoadedEvent.status.equals("finish") && seriesCategoryLoadedEvent.loaded && appPreferences.getLastSeriesCategoryId() > 0) {

                if(appPreferences.getBoxActive()) {
                    loadSeriesByOptionFragment( appPreferences.getLastSeriesCategoryId(), appPreferences.getLastSearchTypeSeries());
                }else {
                    // With the box inactive the finish message just shown is replaced by this
                    // account prompt, and nothing loads.
                    lblErrorSeriesScreen.setText("PLEASE CHECK YOUR ACCOUNT");
                }
            }

        }catch (Exception e) {
        }

        // Outside the try, so delivery to further subscribers is cancelled even when the handling
        // above failed.
        EventBus.getDefault().cancelEventDelivery(seriesCategoryLoadedEvent);
    }

    @Subscribe
    public void onClickSeriesCategory(SeriesCategoryClickEvent seriesCategoryClickEvent) {

        try {
            appPreferences.setLastSeriesRowSelected(0);
            appPreferences.setLastSeriesItemSelected(0);
            appPreferences.setLastSeriesCategoryPosition(seriesCategoryClickEvent.position);
            appPreferences.setLastSeriesCategoryName(seriesCategoryClickEvent.seriesCatModel.getCategoryName());
            // Integer.valueOf throws NumberFormatException on a non-numeric id; the catch then
            // skips showMovieMenu, though the row, item, position and name are already set.
            appPreferences.setLastSeriesCategoryId(Integer.valueOf(seriesCategoryClickEvent.seriesCatModel.getCategoryId()));
            appPreferences.prefsEditor.apply();
            showMovieMenu();

        }catch (Exception ignored) {
        }

        EventBus.getDefault().cancelEventDelivery(seriesCategoryClickEvent);
    }

    /**
     * Maps the option string to a code, then each code back to the same option before loading. An
     * unknown option leaves result at -1 and loads nothing; a null option makes the string switch
     * throw, and the trace is printed. Each branch loads using the category id read again from
     * preferences.
     */
    private void loadSeriesByOptionFragment(Integer catId, String option) {

        int result = -1;
        try {
            switch (option) {
                case "search": result = 1; break;
                case "new": result = 0; break;
                case "all_series": result = 2;break;
            }

            switch (result) {
                case 0:
                    appPreferences.setLastSearchTypeSeries("new");
                    loadNewSeries(appPreferences.getLastSeriesCategoryId()); break;
                case 1:
                    appPreferences.setLastSearchTypeSeries("search");
                    loadSeriesById(appPreferences.getLastSeriesCategoryId()); break;
                case 2:
                    appPreferences.setLastSearchTypeSeries("all_series");
                    loadAllSeries(appPreferences.getLastSeriesCategoryId()); break;
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void receiveMenuCommand(MenuMovieCommandEvents menuMovieCommandEvents) {

        try {
            // An unrecognized command loads nothing but is still cancelled; if the switch throws,
            // for example on a null command, the event is not cancelled.
            switch (menuMovieCommandEvents.command) {
                case "new":
                    appPreferences.setLastSearchTypeSeries("new");
                    loadNewSeries(appPreferences.getLastSeriesCategoryId());
                    break;
                case "search":
                    appPreferences.setLastSearchTypeSeries("search");
                    loadSeriesById(appPreferences.getLastSeriesCategoryId());
                    break;
                case "all_series":
                    appPreferences.setLastSearchTypeSeries("all_series");
                    loadAllSeries(appPreferences.getLastSeriesCategoryId());
                    break;
            }
            EventBus.getDefault().cancelEventDelivery(menuMovieCommandEvents);
        }catch (Exception e) {
        }
    }

    /**
     * Replaces moviesContainer with a new SeriesBrowserFragment that receives the category id as
     * the "catId" argument. A null catId fails when putInt unboxes it; the exception is printed
     * and the progress bar stays visible.
     */
    public void loadNewSeries(Integer catId) {

        try {
            progressBar.setVisibility(View.VISIBLE);

            seriesBrowserFragment = new SeriesBrowserFragment();

            Bundle args = new Bundle();
            args.putInt("catId", catId);

            seriesBrowserFragment.setArguments(args);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.moviesContainer, seriesBrowserFragment).commit();

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts NavSeriesSearchScreen with the fixed search word and type "SERIES", and
     * navigationBack naming this screen. The intent is built with the application context only to
     * name the target class, while startActivity runs on this activity.
     */
    private void loadSeriesById(Integer catId) {

        try{
            Intent seriesSearch = new Intent(mContext, NavSeriesSearchScreen.class);
            seriesSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle intentExtras = new Bundle();
            intentExtras.putString("searchWord", "SERIES");
            intentExtras.putString("searchType","SERIES");
            intentExtras.putInt("catId",catId);
            intentExtras.putString("navigationBack","NavSeriesScreen");
            seriesSearch.putExtras(intentExtras);
            startActivity(seriesSearch);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works as loadSeriesById does, except for the search word "ALLSERIES" and the type "ALL
     * SERIES".
     */
    private void loadAllSeries(Integer catId) {

        try{
            Intent seriesSearch = new Intent(mContext, NavSeriesSearchScreen.class);
            seriesSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle intentExtras = new Bundle();
            intentExtras.putString("searchWord", "ALLSERIES");
            intentExtras.putString("searchType","ALL SERIES");
            intentExtras.putInt("catId",catId);
            intentExtras.putString("navigationBack","NavSeriesScreen");
            seriesSearch.putExtras(intentExtras);
            startActivity(seriesSearch);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onLoadNewSeries(SeriesNewLoadEvent seriesNewLoadEvent) {
            try {
                // The label is cleared first so an earlier message does not linger; a null message
                // then throws, leaving the label empty and the progress bar unchanged.
                lblErrorSeriesScreen.setText("");
                if (seriesNewLoadEvent.loaded) {
                    if (seriesNewLoadEvent.message.equals("done")) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        lblErrorSeriesScreen.setText(seriesNewLoadEvent.message);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                } else {
                    lblErrorSeriesScreen.setText(seriesNewLoadEvent.message);
                    // Only the "LOADING SERIES" message keeps the progress bar visible; any other
                    // unloaded message hides it.
                    if (!seriesNewLoadEvent.message.equals("LOADING SERIES")) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }catch(Exception ignored){}

            EventBus.getDefault().cancelEventDelivery(seriesNewLoadEvent);
    }

    @Subscribe
    public void onSeriesFocus(SeriesLastRowFocusEvent seriesLastRowFocusEvent) {
        // A new listener that captures this event replaces the old one on every focus, so the
        // left-edge check uses the latest focused item: FOCUS_LEFT from item 0 moves focus to the
        // category menu. It is installed even for the entry skipped below.
        movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                if((direction == View.FOCUS_LEFT) && seriesLastRowFocusEvent.selectedItem == 0) {
                    leftMenuSeriesCat.requestFocus();
                }
                return null;
            }
        });

        try {
            // Series id 661974 is a special entry that gets no preview
            if(seriesLastRowFocusEvent.seriesModel.getSeriesId() != 661974) {
                appPreferences.setLastSeriesItemSelected(seriesLastRowFocusEvent.selectedItem);
                appPreferences.setLastSeriesRowSelected(seriesLastRowFocusEvent.selectedRow);

                // A fresh preview fragment replaces whatever is in framePreview for each focused
                // series.
                seriesPreviewFragment =  new SeriesPreviewFragment();
                seriesPreviewFragment.setMovies(seriesLastRowFocusEvent.seriesModel);

                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, seriesPreviewFragment).commit();
            }
            // Inside the try, so a failure above leaves the event uncancelled.
            EventBus.getDefault().cancelEventDelivery(seriesLastRowFocusEvent);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onSeriesClick(SeriesLastRowSelectEvent seriesLastRowSelectEvent) {

        try {

            // Series id 661974 opens the search screen for its genre instead of details
            if(seriesLastRowSelectEvent.seriesModel.getSeriesId() == 661974) {

                // The item index is stored as 0 instead of the clicked item, while the clicked row
                // is kept.
                appPreferences.setLastSeriesItemSelected(0);
                appPreferences.setLastSeriesRowSelected(seriesLastRowSelectEvent.selectedRow);
                appPreferences.prefsEditor.apply();

                Intent searchScreen = new Intent(this, NavSeriesSearchScreen.class);
                Bundle intentExtras = new Bundle();
                intentExtras.putSerializable("series", seriesLastRowSelectEvent.seriesModel);
                intentExtras.putString("navigationBack","NavSeriesSearchScreen");
                // A null genre, or a category id that parseInt rejects, jumps to the catch, which
                // shows the toast and skips cancelEventDelivery; the selection saved above stays
                // saved.
                intentExtras.putString("searchWord", seriesLastRowSelectEvent.seriesModel.getGenre().toUpperCase());
                intentExtras.putString("searchType",appPreferences.getLastSearchTypeSeries());
                intentExtras.putInt("catId", Integer.parseInt(seriesLastRowSelectEvent.seriesModel.getCategoryId()));
                searchScreen.putExtras(intentExtras);
                startActivity(searchScreen);

            }else {
                appPreferences.setLastSeriesItemSelected(seriesLastRowSelectEvent.selectedItem);
                appPreferences.setLastSeriesRowSelected(seriesLastRowSelectEvent.selectedRow);
                appPreferences.prefsEditor.apply();

                Intent seriesDetails = new Intent(this, NavSeriesDetails.class);
                Bundle intentExtras = new Bundle();
                intentExtras.putSerializable("series", seriesLastRowSelectEvent.seriesModel);
                intentExtras.putString("navigationBack", "NavSeriesScreen");
                // The details screen gets the search word "NO INFO" and a navigationBack that
                // points to this screen.
                intentExtras.putString("searchWord", "NO INFO");
                intentExtras.putString("searchType",appPreferences.getLastSearchTypeSeries());
                intentExtras.putInt("catId",Integer.parseInt(seriesLastRowSelectEvent.seriesModel.getCategoryId()));
                seriesDetails.putExtras(intentExtras);
                startActivity(seriesDetails);
            }
            EventBus.getDefault().cancelEventDelivery(seriesLastRowSelectEvent);
        }catch (Exception e) {

            Toast.makeText(mContext,"INCOMPLETE SERIES INFORMATION .CONTACT YOUR PROVIDER.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows MenuSeriesSubmenu as a dialog under the tag "MenuSeriesFragment" when the box is
     * active; otherwise only the error label changes.
     */
    private void showMovieMenu() {
        try {
            if(appPreferences.getBoxActive()) {
                menuSeriesSubmenu = new MenuSeriesSubmenu();
                FragmentManager fm = getFragmentManager();
                menuSeriesSubmenu.show(fm, "MenuSeriesFragment");
            }else {
                lblErrorSeriesScreen.setText("PLEASE  CHECK YOUR ACCOUNT");
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Matches the register calls in onCreate and onStart. Events posted after this point are not received.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

       super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // MENU moves focus to the category menu; BACK starts NavHomeScreen with CLEAR_TOP and
        // NEW_TASK, and this activity is not finished here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            leftMenuSeriesCat.requestFocus();
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent menuScreen = new Intent(this, NavHomeScreen.class);
            menuScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(menuScreen);
        }

        return super.onKeyDown(keyCode, event);
    }
}
