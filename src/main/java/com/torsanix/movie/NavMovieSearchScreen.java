/*
 * Runs a movie search within one category. A MovieGlobalSearchFragment loads from the intent
 * extras, an on-screen keyboard built by KeyboardHelper types into a text field, and a preview
 * pane shows the focused movie. Each text change restarts a 600 ms Timer. When it fires on the UI
 * thread, an empty field reloads the category listing and any other text is posted as
 * MovieGlobalSearchEvent. Load and search events update the progress bar and labels, focus events
 * replace the preview and clicks start the player. The activity finishes at once without extras,
 * and back starts NavMovieScreen in a cleared task.
 */
package com.torsanix.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.fullsearch.fragment.SearchFragmentPreview;
import com.torsanix.movie.subfragment.MovieGlobalSearchFragment;
import com.torsanix.movie.subfragment.event.MovieFragmentSearchEvents;
import com.torsanix.movie.subfragment.event.MovieGlobalClickEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalDataLoadEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalFocusEvent;
import com.torsanix.movie.subfragment.event.MovieGlobalSearchEvent;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavMovieSearchScreen extends Activity implements KeyboardHelper.OnKeyClickListener {

    //region CONSTANTS
    public static final String RESUME_MOVIE = "resume";
    private static final String TAG = NavMovieSearchScreen.class.getSimpleName();
    //endregion
    // region OBJECTS
    public Boolean reverse = false;
    private Context mContext;
    private CustomFrameLayout containerPreviewss;
    public TextView lblError, lblTotalMovies, lblSelectedOptions;
    public ProgressBar progressBarMovie;
    public AppPreferences appPreferences;
    /**
     * Intent extras kept from onCreate; when they are null the activity finishes before loading
     * anything.
     */
    private Bundle extras;
    public String navigationBack;
    public String searchWord;
    public String searchType;
    // containers
    private MovieGlobalSearchFragment movieGlobalSearchFragment;
    public LinearLayout containerKeyboard;
    public RecyclerView recyclerKeyboard;
    // SEARCH FOR CONTENT
    private Timer timer;
    public EditText searchText;
    /**
     * Category from the extras; getInt gives 0 when the key is absent.
     */
    private int catId;
    private Button  btnClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_movie_search_screen);
        // region DECLARE QUERY
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();
        EventBus.getDefault().register(this);
        containerPreviewss = findViewById(R.id.containerPreviewss);
        lblError = findViewById(R.id.lblError);
        lblError.setVisibility(View.INVISIBLE);
        lblSelectedOptions = findViewById(R.id.lblSelectOption);
        lblSelectedOptions.setVisibility(View.INVISIBLE);
        lblTotalMovies = findViewById(R.id.lblTotalMovies);
        lblTotalMovies.setText("");
        progressBarMovie = findViewById(R.id.progressBarMovie);
        searchText = findViewById(R.id.searchTextMovies);
        // TYPE_NULL gives the field no editable input type for the system input method, so text
        // enters only through onKeyClick.
        searchText.setInputType(InputType.TYPE_NULL);
        searchText.setTextSize(14);
        searchText.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
        containerKeyboard = findViewById(R.id.containerKeyboard);
        KeyboardHelper keyboardHelper = new KeyboardHelper(mContext, NavMovieSearchScreen.this);
        recyclerKeyboard = keyboardHelper.requestKeyboard(10);
        containerKeyboard.addView(recyclerKeyboard);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any system soft keyboard that may already be showing.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        //EVENT FOR SEARCH CONTENT IF USER TYPES ANYTHING
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here lets only the last change in a burst fire. Example: typing "a"
                // and then "b" within 600 ms means "a" schedules a timer, "b" cancels it and
                // schedules a new one, and one search for "ab" runs 600 ms after "b".
                if (timer != null) {
                    timer.cancel();
                }
                if (charSequence.length() > 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // wait 600 ms after the last change before searching
                timer = new Timer();
                // A Timer runs its task on its own background thread, and each new Timer starts
                // another thread, so view and fragment work must go through runOnUiThread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // back to the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The text is read when the timer fires, not when it was
                                // scheduled. An empty field restores the listing from the extras
                                // instead of searching.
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
        //endregion
        // region CHECK EXTRAS
        extras = getIntent().getExtras();
        if (extras == null) {
            EventBus.getDefault().unregister(this);
            finish();
            return;
        }
        searchWord = extras.getString("searchWord");
        searchType = extras.getString("searchType");
        catId = extras.getInt("catId");
        navigationBack = extras.getString("navigationBack");
        //endregion
        // region INIT PROCESS
        progressBarMovie.setVisibility(View.VISIBLE);
        // The category name shows until a finish event replaces it with a count.
        lblSelectedOptions.setText(appPreferences.getLastMovieCategoryName());
        lblSelectedOptions.setVisibility(View.VISIBLE);

        // LOAD CONTENT
        loadMovieFragment(searchWord, searchType, catId);
        // Saved full-movie row and item go back to 0 each time the screen is created.
        appPreferences.setLastRowFullMovie(0);
        appPreferences.setSetLastItemFullMovie(0);
        appPreferences.prefsEditor.apply();
        //endregion
    }


    /**
     * Every call creates a new fragment, which replaces the current one in containerMovies and
     * starts its load with the given arguments.
     */
    private void loadMovieFragment(String searchWord, String searchType, int catId) {
        try {
            movieGlobalSearchFragment = new MovieGlobalSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("searchType", searchType);
            bundle.putString("searchWord", searchWord);
            bundle.putInt("catId", catId);
            movieGlobalSearchFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerMovies, movieGlobalSearchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region EVENTS
    @Subscribe
    public void onLoadingMovies(MovieGlobalDataLoadEvent event) {
        // "loading" shows the bar and the message. "finish" hides the bar and shows the total, for
        // example 42 gives "TOTAL MOVIES  42". Any other status leaves the bar visible.
        try {
            progressBarMovie.setVisibility(View.VISIBLE);
            if (event.status.equals("loading")) {
                progressBarMovie.setVisibility(View.VISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovie.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
                lblSelectedOptions.setText("TOTAL MOVIES  " + event.totalMovie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onSearchingMovies(MovieFragmentSearchEvents event) {
        // The bar is shown before the try, so it stays visible even when the status check throws.
        progressBarMovie.setVisibility(View.VISIBLE);
        try {
            if (event.status.equals("loading")) {
                progressBarMovie.setVisibility(View.VISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovie.setVisibility(View.INVISIBLE);
                lblError.setVisibility(View.VISIBLE);
                lblError.setText(event.message);
                // Example: a total of 7 shows "FIND 7 MOVIES".
                lblSelectedOptions.setText("FIND " + event.totalMovie + " MOVIES");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onUserFocusOnMovie(MovieGlobalFocusEvent event) {
        try {
            SearchFragmentPreview moviePreviewSearchFragment = new SearchFragmentPreview();
            Bundle bundle = new Bundle();
            bundle.putInt("streamId", event.movieNativeModel.getStreamId());
            // Locale.ROOT keeps upper-casing independent of the device language. A null name
            // throws, which is printed, and the preview is not replaced.
            bundle.putString("movName", event.movieNativeModel.getName().toUpperCase(Locale.ROOT));
            bundle.putString("movBack", event.movieNativeModel.getStreamIcon());
            moviePreviewSearchFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerPreviewss, moviePreviewSearchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onUserClickOnMovie(MovieGlobalClickEvent event) {
        try {
            Intent moviePlayer = new Intent(mContext, NavMoviePlayer.class);
            // The player starts in a cleared task. The search word, type and category travel with
            // navigationBack so the same search context goes along.
            moviePlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle intentExtras = new Bundle();
            intentExtras.putString("searchWord", searchWord);
            intentExtras.putString("searchType", searchType);
            intentExtras.putString("navigationBack", "NavMovieSearchScreen");
            intentExtras.putInt("catId", catId);
            intentExtras.putSerializable("movie", event.movieNativeModel);
            // Same resume rule as the browsing screen: the flag is set only when the stored play
            // time for the stream id is non-zero.
            if (AppUtils.getMoviePlayTime(String.valueOf(event.movieNativeModel.getStreamId()), mContext) != 0) {
                moviePlayer.putExtra(RESUME_MOVIE, true);
            }
            moviePlayer.putExtras(intentExtras);
            startActivity(moviePlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending search from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU is consumed here. dispatchKeyEvent has already moved focus to the keyboard before
        // this runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onKeyClick(Keyboard.Key clickedKey) {
        // Only the first code of the key is checked. Delete removes one character, shift and
        // 123123 do nothing, 32 appends a space, 123124 is the existing clear case, and every
        // other key appends its label.
        int primaryKey = clickedKey.codes[0];
        switch (primaryKey) {
            case Keyboard.KEYCODE_DELETE:
                deleteCharacter(searchText);
                break;
            case Keyboard.KEYCODE_SHIFT:
            case 123123:
                break;
            case 32:
                setText(searchText, " ");
                break;
            case 123124:
                // clear key: its label is appended first, then the whole text is cleared
                setText(searchText, clickedKey.label);
                searchText.getText().clear();
                break;
            default:
                setText(searchText, clickedKey.label);
                break;
        }
    }

    /**
     * The whole text is rebuilt and set again, so each key fires the TextWatcher once and restarts
     * the debounce. Example: "ab" plus "c" sets "abc".
     */
    private void setText(EditText editText, CharSequence text) {
        String currentText = editText.getText().toString();
        String newText = new StringBuilder().append(currentText).append(text).toString();
        editText.setText(newText);
    }

    private void deleteCharacter(EditText editText) {
        String currentText = editText.getText().toString();
        // An empty field is left as it is, so delete then triggers no search. Example: "abc"
        // becomes "ab".
        if (currentText.length() > 0) {
            editText.setText(currentText.substring(0, currentText.length() - 1));
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // MENU focuses the keyboard on both key down and key up, and then continues to normal
        // dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            containerKeyboard.requestFocus();
        }
        // BACK acts only on key up. The key-down event still reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            try {
                Intent navMovieScreen = new Intent(getBaseContext(), NavMovieScreen.class);
                navMovieScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(navMovieScreen);
            }catch (Exception ignored){

            }
            // Returning false without calling super stops the key up from reaching views or the
            // default back handling. This screen is removed by the cleared task instead.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
