/*
 * Shows a series listing in a fragment and lets the user narrow it by typing on an on-screen
 * keyboard. onCreate reads searchWord, searchType and catId from the intent extras and places a
 * SeriesGlobalSearchFragment built from them in containerMovies. Key presses edit searchText; 600
 * ms after the last edit, an empty text reloads that listing, otherwise the text is posted as a
 * MovieGlobalSearchEvent. EventBus events from the listing update the progress bar and labels,
 * open NavSeriesDetails on click and fill a preview pane on focus. They arrive only while the
 * activity is registered, from onCreate or onStart until onStop.
 */
package com.torsanix.series;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.custom.KeyboardHelper;
import com.torsanix.movie.subfragment.event.MovieGlobalSearchEvent;
import com.torsanix.series.fragment.SeriesPreviewFragmentSearch;
import com.torsanix.series.subfragment.SeriesGlobalSearchFragment;
import com.torsanix.series.subfragment.event.SeriesGlobalClickEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalDataLoadEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalFocusEvent;
import com.torsanix.series.subfragment.event.SeriesGlobalSearchEvent;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavSeriesSearchScreen extends Activity implements KeyboardHelper.OnKeyClickListener {

    private static final String TAG = NavSeriesSearchScreen.class.getSimpleName();
    public static final String RESUME_MOVIE = "resume";

    private Context mContext;
    public EditText searchText;
    public Boolean reverse = false;
    private RecyclerView recyclerKeyboard;
    private LinearLayout containerKeyboard;
    private TextView lblError, lblSelectedOptions, lblTotalMovies;
    private ProgressBar progressBarMovie;
    private SeriesGlobalSearchFragment seriesGlobalSearchFragment;
    private Bundle extras;
    private String searchWord, searchType, navigationBack;
    private int catId;
    /**
     * Debounce timer for searches. Each afterTextChanged replaces it, and onTextChanged and
     * onDestroy cancel the current one, which drops its pending task.
     */
    private Timer timer;
    private AppPreferences appPreferences;
    private Button btnClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display on while this window is shown, so the screen does not sleep during
        // browsing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_series_search_screen);
        appPreferences = new AppPreferences(this.getApplicationContext());
        // Registered here (and again in onStart after a stop) and unregistered in onStop. The
        // @Subscribe methods below receive events only between those calls.
        EventBus.getDefault().register(this);
        mContext = this.getApplicationContext();
        lblError = findViewById(R.id.lblError);
        lblError.setVisibility(View.VISIBLE);
        lblSelectedOptions = findViewById(R.id.lblSelectOption);
        lblSelectedOptions.setVisibility(View.INVISIBLE);
        lblTotalMovies = findViewById(R.id.lblTotalMovies);
        lblTotalMovies.setText("");
        progressBarMovie = findViewById(R.id.progressBarMovie);
        searchText = findViewById(R.id.searchTextMovies);
        searchText.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
        containerKeyboard = findViewById(R.id.containerKeyboard);

        KeyboardHelper keyboardHelper = new KeyboardHelper(mContext, this);
        // The helper builds the keyboard as a RecyclerView, which is added to containerKeyboard;
        // this activity is its listener, so presses arrive in onKeyClick.
        recyclerKeyboard = keyboardHelper.requestKeyboard(10);
        containerKeyboard.addView(recyclerKeyboard);

        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Posted so it runs after searchText is attached and has a window token. Hiding the system
        // input method leaves the on-screen keyboard as the way to type.
        searchText.post(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Cancelling here, before afterTextChanged schedules a new timer, means a burst of
                // edits leaves just one pending search.
                if (timer != null)
                    timer.cancel();
                if (s.length() > 0) {
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // run the search only after typing has paused
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread, so the view reads, fragment
                        // replacement and posting are moved to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the current text rather than the captured Editable. Empty
                                // text restores the listing from the intent arguments; anything
                                // else is posted for the listing's subscribers to filter with.
                                if (searchText.getText().toString().isEmpty()) {
                                    loadMovieFragment(searchWord, searchType, catId);
                                } else {
                                    EventBus.getDefault().post(new MovieGlobalSearchEvent(searchText.getText()));
                                }
                            }
                        });
                    }
                }, 600);
            }
        });

        extras = getIntent().getExtras();
        if (extras == null) {
            // onCreate already registered with the bus, and finishing from onCreate goes to
            // onDestroy without onStop, so the registration is undone here.
            EventBus.getDefault().unregister(this);
            finish();
            return;
        }
        // Retrieve the Content Details
        searchWord = extras.getString("searchWord");
        searchType = extras.getString("searchType");
        catId = extras.getInt("catId");
        navigationBack = extras.getString("navigationBack");
        progressBarMovie.setVisibility(View.VISIBLE);
        // The value "ALLSERIES" gets a fixed heading; any other value shows the stored last series
        // category name in capitals.
        if (searchWord.equals("ALLSERIES")){
            lblSelectedOptions.setText("ALL SERIES");

        }else {
            lblSelectedOptions.setText(appPreferences.getLastSeriesCategoryName().toUpperCase());
        }
        lblSelectedOptions.setVisibility(View.VISIBLE);
        loadMovieFragment(searchWord, searchType, catId);
        // Resets both stored positions to 0; apply writes the editor's changes in the background.
        appPreferences.setLastRowFullMovie(0);
        appPreferences.setSetLastItemFullMovie(0);
        appPreferences.prefsEditor.apply();
    }

    /**
     * Builds a new fragment on each call from the given arguments and replaces whatever
     * containerMovies holds. Called once from onCreate and again whenever the search text becomes
     * empty. Failures are printed, and the current content stays.
     */
    private void loadMovieFragment(String searchWord, String searchType, int catId) {
        try {
            seriesGlobalSearchFragment = new SeriesGlobalSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("searchType", searchType);
            bundle.putString("searchWord", searchWord);
            bundle.putInt("catId", catId);
            seriesGlobalSearchFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerMovies, seriesGlobalSearchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onLoadingSeries(SeriesGlobalDataLoadEvent loadEvent) {
        // The bar is shown first. Status "loading" adds the message; "finish" hides the bar again
        // and shows the total, e.g. totalMovie 42 gives "TOTAL SERIES 42". Any other status leaves
        // the bar showing.
        progressBarMovie.setVisibility(View.VISIBLE);
        try {
            if (loadEvent.status.equals("loading")) {
                progressBarMovie.setVisibility(View.VISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(loadEvent.message);
            }
            if (loadEvent.status.equals("finish")) {
                progressBarMovie.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(loadEvent.message);
                lblSelectedOptions.setText("TOTAL SERIES " + loadEvent.totalMovie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops later subscribers from getting this event. EventBus allows cancelling only in
        // POSTING thread mode, which is the default for @Subscribe here.
        EventBus.getDefault().cancelEventDelivery(loadEvent);
    }

    @Subscribe
    public void onSearchingSeries(SeriesGlobalSearchEvent searchEvent) {
        // Same handling as onLoadingSeries, but for search results, with the count written as e.g.
        // "FIND 7 SERIES".
        progressBarMovie.setVisibility(View.VISIBLE);
        try {
            if (searchEvent.status.equals("loading")) {
                progressBarMovie.setVisibility(View.VISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(searchEvent.message);
            }
            if (searchEvent.status.equals("finish")) {
                progressBarMovie.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(searchEvent.message);
                lblSelectedOptions.setText("FIND " + searchEvent.totalMovie + " SERIES");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(searchEvent);
    }

    /**
     * Opens the details screen with the chosen series, plus this screen's listing arguments and
     * this screen as the back target.
     */
    @Subscribe
    public void onUserClickOnSeries(SeriesGlobalClickEvent clickEvent) {
        try {
            Intent seriesDetails = new Intent(NavSeriesSearchScreen.this, NavSeriesDetails.class);
            // This local bundle shadows the extras field, which still holds this screen's own
            // intent extras.
            Bundle extras = new Bundle();
            extras.putSerializable("series", clickEvent.seriesModel);
            extras.putString("navigationBack", "NavSeriesSearchScreen");
            extras.putString("searchWord", searchWord);
            extras.putString("searchType", searchType);
            extras.putInt("catId", catId);
            seriesDetails.putExtras(extras);
            startActivity(seriesDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(clickEvent);
    }

    @Subscribe
    public void onUserFocusOnSeries(SeriesGlobalFocusEvent focusEvent) {
        try {
            // Each focus change builds a new preview fragment for the focused series and replaces
            // the content of containerPreviewss.
            SeriesPreviewFragmentSearch fragNewSeriesPreviews = new SeriesPreviewFragmentSearch();
            fragNewSeriesPreviews.setMovies(focusEvent.seriesModel);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerPreviewss, fragNewSeriesPreviews).commit();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(focusEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop unregisters, the next start registers again. The check skips the first
        // start after onCreate, which has already registered; EventBus throws on a second register
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the register call in onCreate or onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending search so its task does not run against a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes MENU presses that reach this method.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onKeyClick(Keyboard.Key clickedKey) {
        // Switches on the first code of the pressed key; -5 and -1 match the platform Keyboard
        // delete and shift codes. Every edit changes searchText, which fires the TextWatcher and
        // restarts the 600 ms search delay.
        int keyValue = clickedKey.codes[0];
        switch (keyValue) {
            case 32://Space
                setText(searchText, " ");
            case 123123://Search
                break;
            case -5://Del
                deleteCharacter(searchText);
                break;
            case -1://Shift
                break;
            case 123124://CLEAR
                // Emptying the text makes the delayed task reload the full listing.
                searchText.getText().clear();
                break;
            default:
                // Any other key appends its label, e.g. label "K" turns "DAR" into "DARK".
                setText(searchText, clickedKey.label);
        }
    }

    /**
     * Appends text to the current content and replaces the whole text, so the TextWatcher fires
     * once per key.
     */
    private void setText(EditText editText, CharSequence text) {
        String name = editText.getText().toString();
        name += text;
        editText.setText(name);
    }

    /**
     * Drops the last character, e.g. "abc" becomes "ab". On empty text nothing is set, so there is
     * no watcher call and no new search.
     */
    private void deleteCharacter(EditText editText) {
        String name = editText.getText().toString();
        if (name.length() > 0) {
            name = name.substring(0, name.length() - 1);
            editText.setText(name);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // MENU events are not passed to super; focus moves to the keyboard container instead, and
        // a failure there is ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            try {
                containerKeyboard.requestFocus();
            } catch (Exception e) {
            }
            return false;
        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            try {
                Intent navSeriesScreen = new Intent(getBaseContext(), NavSeriesScreen.class);
                if (appPreferences.getLastSearchTypeSeries().equals("search")) {
                    appPreferences.setLastSearchTypeSeries("new");
                    appPreferences.prefsEditor.apply();
                }
                navSeriesScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(navSeriesScreen);

            } catch (Exception e) {
            }
            return false;
        } else
            return super.dispatchKeyEvent(event);
    }
}
