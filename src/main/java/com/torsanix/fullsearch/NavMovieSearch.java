/*
 * Runs a full-screen movie search driven by an on-screen key grid instead of the system keyboard.
 * Key presses edit a text field. Each change restarts a 600 ms timer, and when it fires the
 * current text is posted on EventBus as MovieSearchReceiveText. The results fragment in
 * containerPosters and this activity then talk only through bus events: load and search progress
 * update the labels, focus on a poster swaps in a preview fragment, and a click opens the
 * full-screen player dialog. The back key always returns to the home screen in a fresh task.
 */
package com.torsanix.fullsearch;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.custom.KeyboardHelper;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.fullsearch.events.EventSearchs;
import com.torsanix.fullsearch.events.MovieSearchReceiveText;
import com.torsanix.fullsearch.events.MoviesSearchsEvents;
import com.torsanix.fullsearch.events.SearchFragmentClick;
import com.torsanix.fullsearch.events.SearchFragmentFocus;
import com.torsanix.fullsearch.fragment.SearchFragmentPreview;
import com.torsanix.fullsearch.fragment.SearchFragmentResults;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavMovieSearch extends FragmentActivity implements KeyboardHelper.OnKeyClickListener {
    public static final String RESUME_MOVIE = "resume";
    public TextView lblErrorSearch;
    public TextView lblSeriesName;
    public ProgressBar progressBar;
    public int rowPosition = 0;
    public int itemIndex = 0;
    public SearchFragmentPreview searchFragmentPreview;
    public SearchFragmentResults searchFragmentResults;
    public CustomFrameLayout containerPosters, containerPreviews;
    public LinearLayout containerKeyboard;
    public RecyclerView recyclerKeyboard;
    private EditText searchText;
    /**
     * Overwritten with the focused movie's container extension on each focus event.
     */
    private String container_extension = ".mkv";
    private Context mContext;
    /**
     * Debounce timer. It is replaced on every text change and cancelled in onDestroy.
     */
    private Timer timer;
    private AppPreferences appPreferences;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_all_movie_searchs);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        try {

            containerPreviews = findViewById(R.id.containerPreviewss);
            searchText = findViewById(R.id.lblSearchText);
            // TYPE_NULL, together with the hideSoftInputFromWindow call below, keeps the system
            // keyboard from opening, so text only arrives through onKeyClick.
            searchText.setInputType(InputType.TYPE_NULL);
            searchText.requestFocus();
            searchText.setTextSize(14);
            searchText.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            lblErrorSearch = findViewById(R.id.lblErrorSearchs);
            lblErrorSearch.setText("LOADING ALL  MOVIES");
            lblSeriesName = findViewById(R.id.lblSeriesNames);
            lblSeriesName.setText("");
            lblSeriesName.setSingleLine();

            lblSeriesName.setMarqueeRepeatLimit(-1);
            lblSeriesName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblSeriesName.setSelected(true);
            containerPosters = findViewById(R.id.containerPosters);
            progressBar = findViewById(R.id.progressBar9);
            progressBar.setVisibility(View.VISIBLE);
            containerKeyboard = findViewById(R.id.containerKeyboards);
            // Builds the key grid, with this activity receiving onKeyClick callbacks, and adds it
            // to containerKeyboard.
            recyclerKeyboard = new KeyboardHelper(mContext, this).requestKeyboard(10);

            containerKeyboard.addView(recyclerKeyboard);
            containerKeyboard.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);


            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Cancels any pending search so that only the last change in a burst posts an
                    // event.
                    if (timer != null)
                        timer.cancel();
                    if (charSequence.length() > 0) {
                    }
                }

                @Override
                public void afterTextChanged(final Editable editable) {

                    // Typing "a" and then "b" within 600 ms posts a single event with "ab". The
                    // timer reads the field's text at the moment it fires, not the editable passed
                    // in here.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty field posts nothing, so deleting the last character
                                    // leaves the previous results in place.
                                    if (!searchText.getText().toString().isEmpty()) {
                                        MovieSearchReceiveText event = new MovieSearchReceiveText(searchText.getText());
                                        EventBus.getDefault().post(event);
                                    }
                                }
                            });
                        }
                    }, 600);
                }
            });

            EventBus.getDefault().register(this);
            loadResults();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles each grid key by its first code. Shift and code 123123 do nothing. Delete removes
     * one character, 32 appends a space, and 540789 only checks the length. Every other key
     * appends its label.
     */
    @Override
    public void onKeyClick(Keyboard.Key clickedKey) {

        lblErrorSearch.setText("");
        int code = clickedKey.codes[0];
        if (code != Keyboard.KEYCODE_DELETE) {

            if (code == Keyboard.KEYCODE_SHIFT) {
                return;
            }

            if (code != 32 && code != 540789) {
                if (code == 123123) {
                    return;
                }
                setText(searchText, clickedKey.label);
            }

            // Code 123124 is not excluded above, so its label is appended first and then the whole
            // field is cleared. The clear also triggers the TextWatcher, but an empty field posts
            // no search.
            if (code == 123124) {
                searchText.getText().clear();
            }
            // With "abc" (3 characters) the prompt shows, while "abcd" clears it.
            if (code == 540789) {
                // Length is measured on the typed text only; this key's label is not appended.
                if (searchText.getText().length() > 3) {
                    lblErrorSearch.setText("");
                } else {
                    lblErrorSearch.setText("TYPE MOVIE  NAME");
                }
            }
            //SPACE BUTTON
            if (code == 32) {
                setText(searchText, " ");
            }
        } else {
            //DELETE BUTTON
            deleteCharacter(searchText);
        }
    }

    /**
     * The spinner is shown first and then hidden or kept by the branches. A finished load shows
     * the total count. A pending load, marked by errorMessage "load", keeps the spinner. Any other
     * state shows event.message.
     */
    @Subscribe
    public void onLoadingMovies(MoviesSearchsEvents event) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            if (event.loaded) {
                progressBar.setVisibility(View.INVISIBLE);
                lblErrorSearch.setVisibility(View.INVISIBLE);
                lblSeriesName.setText("TOTAL MOVIES " + event.totalMovie);
            } else {
                if (!event.loaded && event.errorMessage.equals("load")) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblErrorSearch.setVisibility(View.VISIBLE);
                    lblErrorSearch.setText(event.message);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for search progress: a finished search shows the number of matches. The message
     * compared here has two spaces, while the label text it sets has one.
     */
    @Subscribe
    public void onSearchingMovies(EventSearchs event) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            if (event.loaded) {
                progressBar.setVisibility(View.INVISIBLE);
                lblErrorSearch.setVisibility(View.INVISIBLE);
                lblSeriesName.setText("FIND " + event.totalMovie + " MOVIES");
            } else {
                if (event.message.equals("SEARCH  FOR MOVIES")) {
                    progressBar.setVisibility(View.VISIBLE);
                    lblErrorSearch.setText("SEARCH FOR MOVIES");
                    lblErrorSearch.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblErrorSearch.setVisibility(View.VISIBLE);
                    lblErrorSearch.setText(event.message);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onFocusMovieSearch(final SearchFragmentFocus event) {
        try {

            // The listener is replaced on every focus event, so it captures the latest event.
            // Pressing left from item 0 moves focus back to the search field. Returning null
            // leaves the container to its own focus handling.
            containerPosters.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    if (direction == View.FOCUS_LEFT) {
                        if (event.selectedItem == 0) {
                            searchText.requestFocus();
                        }
                    }
                    return null;
                }
            });

            itemIndex = event.selectedItem;
            rowPosition = event.selectedRow;

            container_extension = event.movieNativeModel.getContainerExtension();
            searchFragmentPreview = new SearchFragmentPreview();
            // The preview fragment reads its stream id, name and icon from these keys.
            Bundle bundle = new Bundle();
            bundle.putInt("streamId", event.movieNativeModel.getStreamId());
            bundle.putString("movName", event.movieNativeModel.getName());
            bundle.putString("movBack", event.movieNativeModel.getStreamIcon());
            searchFragmentPreview.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerPreviewss, searchFragmentPreview)
                    .commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the player dialog for the clicked movie. If the box is not active, a warning is also
     * shown under it. Exceptions here are dropped silently.
     */
    @Subscribe
    public void onClickMovieSearch(SearchFragmentClick event) {
        try {
            NavFullScreenPlayer searchPlayerDialog;
            FragmentManager fm = getFragmentManager();
            searchPlayerDialog = new NavFullScreenPlayer();
            searchPlayerDialog.setMovies(event.movieNativeModel);
            searchPlayerDialog.show(fm, "searchPlayer");
            if (!appPreferences.getBoxActive()) {
                lblErrorSearch.setVisibility(View.VISIBLE);
                lblErrorSearch.setText("PLEASE  CHECK  YOUR ACCOUNT !");
            }

        } catch (Exception exception) {

        }

    }

    /**
     * Called once from onCreate, after EventBus registration, so results posted by the new
     * fragment reach this activity's subscribers.
     */
    private void loadResults() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            searchFragmentResults = new SearchFragmentResults();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerPosters, searchFragmentResults)
                    .commit();
        } catch (Exception ex) {

        }
    }

    /**
     * Appends rather than inserting at the cursor. Each call fires the TextWatcher and restarts
     * the debounce.
     */
    private void setText(EditText editText, CharSequence text) {
        String oldText = editText.getText().toString();
        editText.setText(oldText + text);
    }

    /**
     * On an empty field this does nothing.
     */
    private void deleteCharacter(EditText editText) {
        String currentText = editText.getText().toString();
        if (currentText.length() > 0)
            editText.setText(currentText.substring(0, currentText.length() - 1));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate already registered, and EventBus rejects a second register of the same
        // subscriber, so this only re-registers after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, the activity receives no bus events, including search results.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search from posting after the activity is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key release is handled here, and super is skipped, so the default back behavior
        // does not run. The key press still goes to super. The intent flags clear the task so that
        // home becomes the only activity in it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            try {
                Intent back = new Intent(getBaseContext(), NavHomeScreen.class);
                back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(back);
            } catch (Exception ignored) {
            }
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            try {
                containerKeyboard.requestFocus();
            } catch (Exception ignored) {
            }
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
