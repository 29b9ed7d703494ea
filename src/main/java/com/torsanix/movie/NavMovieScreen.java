/*
 * Runs the movie browsing screen. A category menu fragment sits on the left, a grid of movies
 * fills the main container and a preview pane shows the focused movie, and all three talk to this
 * activity through EventBus messages. Picking a category saves it in AppPreferences and opens a
 * submenu dialog, and the submenu's command either loads the grid for the saved category or starts
 * the search activity. Loading events drive the progress bar and status label, focus events
 * replace the preview fragment, and click events save the grid position and start the player.
 * Events arrive only while the activity is registered, which is from onCreate or onStart until
 * onStop.
 */
package com.torsanix.movie;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.torsanix.R;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.movie.event.MenuMovieCommandEvents;
import com.torsanix.movie.event.MovieCategoryPressedEvent;
import com.torsanix.movie.event.MovieNewLastRowClickEvent;
import com.torsanix.movie.event.MovieNewLastRowFocusEvent;
import com.torsanix.movie.event.MovieNewLoadEvent;
import com.torsanix.movie.event.NewCatLoadEvent;
import com.torsanix.movie.fragment.MenuMovieCategoryFragment;
import com.torsanix.movie.fragment.MenuMovieSubmenu;
import com.torsanix.movie.fragment.MovieNewFragment;
import com.torsanix.home.fragment.HomePreviewNewFragment;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavMovieScreen extends Activity {

    //region CONSTANTS
    public static final String RESUME_MOVIE = "resume";
    public static final String TAG = NavMovieScreen.class.getSimpleName();
    //endregion
    // region OBJECTS
    private Context mContext;
    /**
     * Persisted state read and written by this screen: the last category id, name and position,
     * the last grid row and item, the last search type, and the account flag from getBoxActive
     * that gates every load.
     */
    private AppPreferences appPreferences;
    public CustomFrameLayout leftMenu;
    public CustomFrameLayout movieContainer;
    public Guideline guidelineLeftMovies;
    public ProgressBar progressBarMovies;
    private TextView lblError;
    /**
     * Holds only the most recent grid fragment, because loadNewMovie builds a new one on each
     * call.
     */
    public MovieNewFragment movieNewFragment;
    public MenuMovieSubmenu menuMovieSubmenu;
    public CustomFrameLayout movieMenuSmalls;
    public HomePreviewNewFragment moviePreviewFragment;
    /**
     * Stream id of the last focused movie, set by onFocusNewMovie; it stays 0 until a movie gets
     * focus.
     */
    public int streamId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nav_movie_screen);
        // Events are received only while registered. Registration happens here and again in
        // onStart, and is removed in onStop.
        EventBus.getDefault().register(this);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();
        // region QUERY
        lblError = findViewById(R.id.lblErrorsMovieScreen);
        lblError.setVisibility(View.INVISIBLE);
        progressBarMovies = findViewById(R.id.progressBarMovies);
        progressBarMovies.setVisibility(View.INVISIBLE);
        movieContainer = findViewById(R.id.moviesContainer);
        leftMenu = findViewById(R.id.leftMenuMovies);
        movieMenuSmalls = findViewById(R.id.movieMenuSmall);
        movieMenuSmalls.setVisibility(View.INVISIBLE);
        guidelineLeftMovies = findViewById(R.id.guidelineLeftMovies);
        //endregion
        progressBarMovies.setVisibility(View.VISIBLE);
        // region INIT PROCESS
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
            }
        }.start();
        // region LOADING  CATEGORIES  FRAGMENTS
        MenuMovieCategoryFragment menuMovieCategory = new MenuMovieCategoryFragment();
        // replace rather than add keeps one category fragment in the left menu. commit is
        // asynchronous, so the fragment attaches after onCreate returns.
        getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.leftMenuMovies, menuMovieCategory).commit();
    }

    /**
     * The status decides the display. "loading" shows the progress bar and the message. "finish"
     * hides the bar and shows the message. Any other status leaves the bar visible because of the
     * line above. Only a "finish" with loaded true reloads the grid, and only when a category id
     * above 0 was saved earlier. Example: finish, loaded, saved id 12 and an active account lead
     * to loadFragments(12, "new") and then loadNewMovie(12). A null status throws inside the try,
     * which swallows it, and the event is still cancelled.
     */
    @Subscribe
    public void onLoadCategory(NewCatLoadEvent event) {
        try {
            lblError.setText(event.message);
            progressBarMovies.setVisibility(View.VISIBLE);
            if (event.status.equals("loading")) {
                progressBarMovies.setVisibility(View.VISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovies.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                if (event.loaded) {
                    if (appPreferences.getLastMovieCategoryId() > 0) {
                        if (appPreferences.getBoxActive()) {
                            loadFragments(appPreferences.getLastMovieCategoryId(), "new");
                        } else {
                            lblError.setText("PLEASE CHECK YOUR ACCOUNT");
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Stops lower-priority subscribers from receiving this event. With the default POSTING
        // thread mode the handler runs on the posting thread, which is where EventBus allows
        // cancellation.
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /**
     * With an active account, the saved grid row and item go back to 0 so the new category opens
     * at the top. Then the category is stored and the submenu is shown. The category id arrives as
     * a string and Integer.valueOf parses it, so a non-numeric id throws NumberFormatException.
     * That is logged, the submenu does not open, and the saves for row, item, position and name
     * have already run.
     */
    @Subscribe
    public void onClickMovieCategory(MovieCategoryPressedEvent event) {
        try {
            Log.i("ApplicationService", "RECEIVE EVENT ON CAT PRESSED");
            if (appPreferences.getBoxActive()) {
                appPreferences.setLastRowNewMovie(0);
                appPreferences.setSetLastItemNewMovie(0);
                appPreferences.setLastMovieCategoryPosition(event.position);
                appPreferences.setLastMovieCategoryName(event.movieCatModel.getCategoryName());
                appPreferences.setLastMovieCategoryId(Integer.valueOf(event.movieCatModel.getCategoryId()));
                appPreferences.prefsEditor.apply();
                showMovieMenu();
            } else {
                lblError.setVisibility(View.VISIBLE);
                lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
            }
        } catch (Exception e) {
            Log.i(TAG, "ERROR" + e.getMessage());
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The category always comes from preferences, not from catId. "new" and "search" save the
     * search type and then load the grid or open search. "fullMovie" only saves "new". Any other
     * string does nothing. A null searchType throws in the switch, and the empty catch hides it.
     */
    public void loadFragments(Integer catId, String searchType) {
        try {
            switch (searchType){
                case "new":
                    appPreferences.setLastSearchType("new");
                    loadNewMovie(appPreferences.getLastMovieCategoryId());
                    break;
                case "search":
                    appPreferences.setLastSearchType("search");
                    searchMovieByCat(appPreferences.getLastMovieCategoryId());
                    break;
                case "fullMovie":
                    appPreferences.setLastSearchType("new");
                    break;
            }

        }catch (Exception s){

        }
    }

    // region OPEN VIEWS and PLAYERS


    @Subscribe
    public void OnClickSubmenuItems(MenuMovieCommandEvents events) {
        // Only the "new" and "search" commands act, as in loadFragments. Every other command is
        // ignored but still cancelled.
        try {
            switch (events.command) {
                case "new":
                    appPreferences.setLastSearchType("new");
                    loadNewMovie(appPreferences.getLastMovieCategoryId());
                    break;
                case "search":
                    appPreferences.setLastSearchType("search");
                    searchMovieByCat(appPreferences.getLastMovieCategoryId());
                    break;
            }
        } catch (Exception e) {

        }
        EventBus.getDefault().cancelEventDelivery(events);
    }

    /**
     * The loading state set here lasts until a MovieNewLoadEvent with "done" or an error message
     * arrives. catId is unboxed by putInt, so a null id throws NullPointerException, which is
     * printed, and no fragment is created.
     */
    public void loadNewMovie(Integer catId) {
        try {
            progressBarMovies.setVisibility(View.VISIBLE);
            lblError.setVisibility(View.VISIBLE);
            lblError.setText("LOADING MOVIE");
            movieNewFragment = new MovieNewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catId", catId);
            movieNewFragment.setArguments(bundle);
            // The fragment reads its category from the "catId" argument. replace drops whatever
            // grid was there before.
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.moviesContainer, movieNewFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the task before the search screen starts, so this
     * screen does not stay behind it. The search screen's back key starts this screen again.
     * searchType comes from preferences, which both callers set to "search" just before this call.
     */
    private void searchMovieByCat(Integer catId) {
        try {
            Intent movieSearch = new Intent(mContext, NavMovieSearchScreen.class);
            movieSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle extras = new Bundle();
            extras.putString("searchWord", "search");
            extras.putString("searchType", appPreferences.getLastSearchType());
            extras.putInt("catId", catId);
            extras.putString("navigationBack", "NavMovieScreen");
            movieSearch.putExtras(extras);
            startActivity(movieSearch);
        } catch (Exception e) {
            Log.i(TAG, "ERROR" + e.getMessage());
        }
    }


    /**
     * With loaded true, only the message "done" hides the bar and the label. With loaded false,
     * "LOADING MOVIES" leaves the display as it is, and any other message counts as an error: the
     * bar is hidden and the label shows the message. A loaded event with any other message changes
     * nothing.
     */
    @Subscribe
    public void onLoadNewMovie(MovieNewLoadEvent event) {
        try {
            if (event.loaded) {
                if (event.message.equals("done")) {
                    progressBarMovies.setVisibility(View.INVISIBLE);
                    lblError.setVisibility(View.INVISIBLE);
                }
            } else {
                if (event.message.equals("LOADING MOVIES")) {
                } else {
                    progressBarMovies.setVisibility(View.INVISIBLE);
                    lblError.setVisibility(View.VISIBLE);
                    lblError.setText(event.message);
                }
            }
        } catch (Exception e) {
            Log.i("MOVIE SCREEN ERROR", "ERROR" + e.getMessage());
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onFocusNewMovie(MovieNewLastRowFocusEvent event) {
        try {
            // A new listener, returning null for every view and direction, is set on each focus
            // event.
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    return null;
                }
            });
            streamId = event.movieNativeModel.getStreamId();
            // LOAD PREVIEW CONTENT
            moviePreviewFragment = new HomePreviewNewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("streamId", streamId);
            bundle.putString("movName", event.movieNativeModel.getName());
            bundle.putString("movBack", event.movieNativeModel.getStreamIcon());
            moviePreviewFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.framePreview, moviePreviewFragment).commit();
            // Unlike the other handlers, cancellation is inside the try here, so an exception lets
            // the event go on to later subscribers.
            EventBus.getDefault().cancelEventDelivery(event);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onPressNewMovie(MovieNewLastRowClickEvent event) {
        try {
            // The row and item are saved before the player starts, so the grid position is kept
            // when the user comes back.
            appPreferences.setLastRowNewMovie(event.selectedRow);
            appPreferences.setSetLastItemNewMovie(event.selectedItem);
            appPreferences.prefsEditor.apply();
            Intent moviePlayer = new Intent(mContext, NavMoviePlayer.class);
            Bundle intentExtras = new Bundle();
            intentExtras.putSerializable("movie", event.movieNativeModel);
            // The resume flag is added only when a play time is stored for the stream id, used as
            // a string (stream 345 becomes "345"). A value of 0 means play from the start.
            if (AppUtils.getMoviePlayTime(String.valueOf(event.movieNativeModel.getStreamId()), mContext) != 0) {
                moviePlayer.putExtra(RESUME_MOVIE, true);
            }
            moviePlayer.putExtra("navigationBack", "NavMovieScreen");
            moviePlayer.putExtras(intentExtras);
            // No clear-task flags here, unlike the search path.
            startActivity(moviePlayer);
        } catch (Exception ignored) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The account check repeats here, so a category press and a dialog open each test it. The
     * dialog is shown under the tag "MovieMenuFragment".
     */
    private void showMovieMenu() {
        try {
            if (appPreferences.getBoxActive()) {
                menuMovieSubmenu = new MenuMovieSubmenu();
                FragmentManager fm = getFragmentManager();
                menuMovieSubmenu.show(fm, "MovieMenuFragment");
            } else {
                lblError.setText("PLEASE  CHECK YOUR ACCOUNT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate already registered before the first onStart. Registering twice makes EventBus
        // throw, hence the check. After an onStop, this re-registers the activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop ensures no handler touches the views while the
        // activity is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU moves focus to the category menu. BACK starts the home screen in a cleared task.
        // Both keys then still go to super.onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            leftMenu.requestFocus();
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent homeScreen = new Intent(NavMovieScreen.this, NavHomeScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        }
        return super.onKeyDown(keyCode, event);
    }
}
