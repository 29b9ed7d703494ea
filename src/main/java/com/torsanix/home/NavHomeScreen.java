/*
 * Home screen Activity for a D-pad driven TV interface: it hosts a side menu fragment, a movie
 * rows fragment and a preview pane, plus a horizontal row of favourite live channels read from the
 * local database. Fragments and adapters reach it through the default EventBus: onCreate registers
 * it, onDestroy unregisters it, and each subscriber reacts to menu focus or clicks, movie focus or
 * clicks, channel presses, or movie-load status. Most navigation actions first read the account
 * flag from AppPreferences and show an error label instead when it is off. The menuVisible flag,
 * together with focusability changes, decides whether remote keys move focus to the menu, the
 * movie rows or the channel row.
 */
package com.torsanix.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.NavFavoriteLivePlayer;
import com.torsanix.favorite.NavFavoriteScreen;
import com.torsanix.fullsearch.NavMovieSearch;
import com.torsanix.home.data.LiveChannelAdapter;
import com.torsanix.home.event.HomeLiveChannelPress;
import com.torsanix.home.event.HomeMovieLoadEvent;
import com.torsanix.home.fragment.HomeMovieNewFragment;
import com.torsanix.home.fragment.HomePreviewNewFragment;
import com.torsanix.live.NavLiveScreen;
import com.torsanix.menu.MenuHomeEvents;
import com.torsanix.menu.MenuHomeFragment;
import com.torsanix.menu.MenuHomeOnFocus;
import com.torsanix.movie.NavMovieScreen;
import com.torsanix.movie.event.MovieNewLastRowClickEvent;
import com.torsanix.movie.event.MovieNewLastRowFocusEvent;
import com.torsanix.radio.NavRadioScreen;
import com.torsanix.series.NavSeriesScreen;
import com.torsanix.settings.NavAccountScreen;
import com.torsanix.settings.NavPlaylistsScreen;
import com.torsanix.settings.NavSettingsScreen;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavHomeScreen extends Activity {
    public static final String TAG = NavHomeScreen.class.getSimpleName();

    private CustomFrameLayout leftMenu, moviesContainer;
    private Guideline guidelineLefts;
    private RecyclerView recycler_channel;
    /**
     * Rows read from the favorites table; replaced with a fresh query each time loadLiveChannels
     * runs.
     */
    public List<FavoriteChannel> favoriteChannels;
    /**
     * Set true only by showMenu and false only by hideMenu; onKeyDown and onUserFocusMenu read it
     * to choose between toggling, expanding or moving focus.
     */
    public boolean menuVisible = false;
    public MenuHomeFragment menuFragment;
    public HomeMovieNewFragment homeMovieNewFragment;
    public HomePreviewNewFragment homePreviewNewFragment;
    public FrameLayout framePreview;
    private ProgressBar progressBar1;
    private TextView lblError;
    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * One-span horizontal grid, so the channel list is laid out as a single row scrolling
     * sideways.
     */
    public SnappyGridLayoutManager channelLayoutManager;
    /**
     * Created anew by loadLiveChannels on every load rather than refilled.
     */
    public LiveChannelAdapter liveChannelAdapter;
    /**
     * Key of a boolean extra added to the movie player intent only when a stored play time exists
     * for the clicked movie.
     */
    public static final String RESUME_MOVIE = "resume";
    /**
     * Updated from the last focused movie in onFocusNewMovieDb; until the first focus event these
     * keep 0 and ".mkv".
     */
    public int streamId = 0;
    public String container_extension = ".mkv";

    //initialize textView for menu option
    public TextView txtSearch, txtLiveTv, txtMovies, txtSeries, txtFavorite, txtRadio;
    public TextView txtAccount, txtPlaylists, txtSettings, txtLogout;
    public LinearLayout containerTextMenu;
    /**
     * Armed by the first back press and cleared by a delayed task 2 seconds later; see
     * onBackPressed.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        /** keep screen on while this screen is shown*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_home_screen);
        // Registers before the fragments are added so the events they post reach the subscribers
        // below; onDestroy must unregister, otherwise the bus keeps a reference to the finished
        // Activity and delivers to it.
        EventBus.getDefault().register(this);
        appPreferences = new AppPreferences(getApplicationContext());
        // The application context is what the channel adapter, the layout manager and the player
        // and movie intents receive.
        mContext = this.getApplicationContext();
        framePreview = findViewById(R.id.framePreview);
        leftMenu = findViewById(R.id.leftMenuMovies);
        moviesContainer = findViewById(R.id.moviesContainer);
        progressBar1 = findViewById(R.id.progressBar10);
        lblError = findViewById(R.id.lblErrorsHome);
        lblError.setText("");
        guidelineLefts = findViewById(R.id.guidelineLefts);
        recycler_channel = findViewById(R.id.recycler_channel);
        recycler_channel.addItemDecoration(new EqualSpacingItemDecoration(25, 0));
        channelLayoutManager = new SnappyGridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        recycler_channel.setLayoutManager(channelLayoutManager);
        // The adapter actually shown is the one loadLiveChannels builds and sets a few lines
        // below.
        recycler_channel.setAdapter(liveChannelAdapter);
        containerTextMenu = findViewById(R.id.containerTextMenu);
        // Menu labels start hidden; they are shown only when focus goes back to the menu, either
        // LEFT from the first movie card or through onUserFocusMenu.
        containerTextMenu.setVisibility(View.INVISIBLE);
        // initialize all menu item
        txtSearch = findViewById(R.id.txtSearch);
        txtLiveTv = findViewById(R.id.txtLiveTv);
        txtRadio = findViewById(R.id.txtRadio);
        txtMovies = findViewById(R.id.txtMovies);
        txtSeries = findViewById(R.id.txtSeriest);
        txtFavorite = findViewById(R.id.txtFavorite);
        txtAccount = findViewById(R.id.txtAccount);
        txtPlaylists = findViewById(R.id.txtPlaylists);
        txtSettings = findViewById(R.id.txtSettings);
        txtLogout = findViewById(R.id.txtLogout);
        //initialize main fragment
        try {
            menuFragment = new MenuHomeFragment();
            // Both fragments are placed with replace, so recreating the Activity swaps out any
            // fragment already in these containers instead of stacking a second one.
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.leftMenuMovies, menuFragment).commit();
            homeMovieNewFragment = new HomeMovieNewFragment();
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.moviesContainer, homeMovieNewFragment).commit();
        } catch (Exception ignored) {
        }

        // Order matters: the menu opens and takes focus first, then the channel row is filled,
        // then the RIGHT-key listener is installed on the menu frame.
        showMenu();
        loadLiveChannels();
        setupCustomFrameMenu();
        // The label reflects the account flag as read at creation; handlers below recheck it on
        // every action.
        if (!appPreferences.getBoxActive()) {
            lblError.setText("PLEASE CHECK YOUR ACCOUNT");
        } else {
            lblError.setText("");
        }
    }

    /**
     * Guarantees the channel row is never empty. With rows present it deletes the placeholder row
     * (source 661974) and reloads, so the placeholder never appears beside real channels; with an
     * empty table it inserts that placeholder named NO CHANNEL. Example: three real channels plus
     * the placeholder give size 4, the delete leaves 3 and the adapter shows 3; an empty table
     * gives one NO CHANNEL row. Any exception is only printed and leaves the previous adapter in
     * place.
     */
    public void loadLiveChannels() {
        try {
            // Database reads and writes here run on the calling thread, which is the main thread
            // when called from onCreate.
            if (FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {
                FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(661974);
                favoriteChannels = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
                liveChannelAdapter = new LiveChannelAdapter(favoriteChannels, mContext, recycler_channel);
                recycler_channel.setAdapter(liveChannelAdapter);
                // Each load rebuilds the adapter and resets the row to its first item, so the
                // previous scroll position is not kept.
                recycler_channel.scrollToPosition(0);
                liveChannelAdapter.notifyDataSetChanged();
            } else {
                FavoriteChannel favoriteChannel = new FavoriteChannel();
                favoriteChannel.channelSource = 661974;
                favoriteChannel.channelName = "NO CHANNEL";
                // The placeholder icon URL is the configured server base followed by a fixed file
                // name.
                favoriteChannel.channelIcon = AppEndpoint.serverBase + "favorite_channels.png";
                FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(favoriteChannel);

                favoriteChannels = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
                liveChannelAdapter = new LiveChannelAdapter(favoriteChannels, mContext, recycler_channel);
                recycler_channel.setAdapter(liveChannelAdapter);
                recycler_channel.scrollToPosition(0);
                liveChannelAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collapses the menu when focus search leaves it to the RIGHT, hiding its labels; other
     * directions change nothing.
     */
    public void setupCustomFrameMenu() {
        leftMenu.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                if (direction == View.FOCUS_RIGHT) {
                    hideMenu();
                    containerTextMenu.setVisibility(View.INVISIBLE);
                }
                return null;
            }
        });
    }


    /**
     * when user click on live channels from home view, this listener will be used to handle this event
     *
     * @param event is a HomeLiveChannelPress instance
     */
    @Subscribe
    public void onLiveChannelPress(HomeLiveChannelPress event) {
        // Presses on the placeholder row inserted by loadLiveChannels are ignored, so it never
        // opens the player.
        if (event.favoriteChannel.channelSource.intValue() != 661974) {
            if (appPreferences.getBoxActive()) {
                lblError.setText("");
                // The pressed index is saved in preferences before this screen is left.
                appPreferences.setFavoriteLastChannelSelected(event.position);
                Intent favoritePlayer = new Intent(mContext, NavFavoriteLivePlayer.class);
                Bundle intentExtras = new Bundle();
                intentExtras.putSerializable("channels", event.favoriteChannel);
                // Tells the player which screen launched it.
                intentExtras.putString("backNavigation", "NavHomeScreen");
                favoritePlayer.putExtras(intentExtras);
                // NEW_TASK together with CLEAR_TASK starts the player as the root of a fresh task
                // and clears the current one, which finishes this screen and so triggers the
                // unregister in onDestroy.
                favoritePlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(favoritePlayer);
            } else {
                lblError.setText("PLEASE CHECK YOUR ACCOUNT");
            }
        }
    }

    /**
     * Listener to handle the movie load event
     *
     * @param event is a HomeMovieLoadEvent instance
     */
    @Subscribe(priority = 1)
    public void onLoadNewMovie(HomeMovieLoadEvent event) {
        try {
            if (event.loaded) {
                progressBar1.setVisibility(View.INVISIBLE);
                lblError.setText("");
            } else {
                // "LOADING MOVIES" keeps the spinner running while showing the text; any other
                // not-loaded message hides the spinner and shows that message. Example:
                // loaded=false with "LOADING MOVIES" leaves the spinner on; loaded=false with any
                // other text turns it off; loaded=true hides it and clears the label. A null
                // message throws in equals and is only logged.
                if (!event.message.equals("LOADING MOVIES")) {
                    progressBar1.setVisibility(View.INVISIBLE);
                }
                lblError.setText(event.message);
            }
        } catch (Exception ex) {
            Log.i("ApplicationService", "ERROR" + ex.getMessage());
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Listener to focus on movie from movie row list
     *
     * @param event is a MovieNewLastRowFocusEvent instance
     */
    @Subscribe
    public void onFocusNewMovieDb(MovieNewLastRowFocusEvent event) {
        try {
            // A new focus-search listener is installed on every focus event and captures that
            // event's selectedItem, so LEFT reopens the menu only while the focused card is index
            // 0 of its row; from any other card LEFT stays inside the rows.
            moviesContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    if ((direction == View.FOCUS_LEFT) && (event.selectedItem == 0)) {
                        containerTextMenu.setVisibility(View.VISIBLE);
                        showMenu();
                    }
                    return null;
                }
            });

            // Remembers the focused movie's stream id and container extension for later use by
            // this screen.
            streamId = event.movieNativeModel.getStreamId();
            container_extension = event.movieNativeModel.getContainerExtension();
            // A new preview fragment is built per focused movie and replaces the previous one in
            // the preview pane, carrying id, name and icon as arguments.
            homePreviewNewFragment = new HomePreviewNewFragment();
            Bundle args = new Bundle();
            args.putInt("streamId", streamId);
            args.putString("movName", event.movieNativeModel.getName());
            args.putString("movBack", event.movieNativeModel.getStreamIcon());
            homePreviewNewFragment.setArguments(args);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.framePreview, homePreviewNewFragment).commit();
        } catch (Exception ignored) {
        }
        // Runs even when the preview setup threw, so no other subscriber receives this focus
        // event.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * user has click on movie from movie row list
     *
     * @param event is a MovieNewLastRowClickEvent instance
     */
    @Subscribe
    public void onUserClickMovieDb(MovieNewLastRowClickEvent event) {
        try {
            if (appPreferences.getBoxActive()) {
                // The clicked row and item are saved first so the rows fragment can restore its
                // selection; apply writes them asynchronously.
                appPreferences.setHomeLastSelectedRow(event.selectedRow);
                appPreferences.setHomeLastSelectedItem(event.selectedItem);
                appPreferences.prefsEditor.apply();
                Intent moviePlayer = new Intent(mContext, NavMovieHomePlayer.class);
                Bundle intentExtras = new Bundle();
                intentExtras.putSerializable("movie", event.movieNativeModel);
                // The stream id is looked up as a string key; any stored play time other than 0
                // adds the resume flag, so the player can offer to continue.
                if (AppUtils.getMoviePlayTime(String.valueOf(event.movieNativeModel.getStreamId()), mContext) != 0) {
                    moviePlayer.putExtra(RESUME_MOVIE, true);
                }
                moviePlayer.putExtras(intentExtras);
                // No task flags are set here, unlike the menu redirects, so the player opens on
                // top of this screen instead of clearing it.
                startActivity(moviePlayer);
            } else {
                lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
            }
        } catch (Exception ignored) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * user click on menu
     *
     * @param event is a MenuHomeEvents instance
     */
    @Subscribe
    public void onUserClickMenu(MenuHomeEvents event) {
        try {
            // Any earlier error text is cleared on every menu click, before the choice is checked.
            lblError.setText("");
            // Unknown keys match no case and do nothing. radio, account and settings open without
            // the account check; logout ends the whole process with System.exit(0) rather than
            // finishing this screen.
            switch (event.selectedItems) {
                case "searchScreens":
                    if (appPreferences.getBoxActive()) {
                        redirectToSearch();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "live":
                    if (appPreferences.getBoxActive()) {
                        redirectToLive();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "radio":
                    redirectToRadio();
                    break;
                case "movie":
                    if (appPreferences.getBoxActive()) {
                        redirectToMovie();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "series":
                    if (appPreferences.getBoxActive()) {
                        redirectToSeries();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "favorites":
                    if (appPreferences.getBoxActive()) {
                        redirectToFavorites();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "account":
                    redirectToAccount();
                    break;
                case "playlists":
                    if (appPreferences.getBoxActive()) {
                        redirectToPlaylist();
                    } else {
                        lblError.setText("PLEASE CHECK  YOUR ACCOUNT");
                    }
                    break;
                case "settings":
                    redirectToSettings();
                    break;
                case "logout":
                    System.exit(0);
                    break;
            }
        } catch (Exception ignored) {
        }

        // Reached even when a redirect threw inside the switch, so the click never goes on to
        // other subscribers.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * focus on user menu
     */
    @Subscribe
    public void onUserFocusMenu(MenuHomeOnFocus event) {
        // Focus that reaches the collapsed menu (LEFT from the channel row or an empty movie row)
        // brings it out, as LEFT from the first movie card does.
        if (event.isSelected && !menuVisible) {
            containerTextMenu.setVisibility(View.VISIBLE);
            showMenu();
        }
        try {
            // Each focus event names one menu key and recolors only that label: yellow when it
            // gains focus, white when it loses it, so focus moving between two items takes two
            // events. Unknown keys leave every label unchanged.
            switch (event.selectedItems) {
                case "searchScreens":
                    if (event.isSelected && (event.selectedItems.equals("searchScreens"))) {
                        txtSearch.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtSearch.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "live":
                    if (event.isSelected && (event.selectedItems.equals("live"))) {
                        txtLiveTv.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtLiveTv.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "radio":
                    if (event.isSelected) {
                        txtRadio.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtRadio.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "movie":
                    if (event.isSelected) {
                        txtMovies.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtMovies.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "series":
                    if (event.isSelected) {
                        txtSeries.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtSeries.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "favorites":
                    if (event.isSelected) {
                        txtFavorite.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtFavorite.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "account":
                    if (event.isSelected) {
                        txtAccount.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtAccount.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "playlists":
                    if (event.isSelected) {
                        txtPlaylists.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtPlaylists.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "settings":
                    if (event.isSelected) {
                        txtSettings.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtSettings.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "logout":
                    if (event.isSelected) {
                        txtLogout.setTextColor(getResources().getColor(R.color.unibox_yellow));
                    } else {
                        txtLogout.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
            }
            // Cancellation sits inside the try, so if a color lookup throws, the event continues
            // to lower-priority subscribers.
            EventBus.getDefault().cancelEventDelivery(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each redirect opens its screen as the root of a new task with NEW_TASK, CLEAR_TOP and
     * CLEAR_TASK, which clears the current task and ends this home screen; a failure to start is
     * only logged.
     */
    private void redirectToSearch() {
        try {
            Intent searchScreen = new Intent(this, NavMovieSearch.class);
            searchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(searchScreen);
        } catch (Exception ex) {
            Log.i("HOME", ex.getMessage());
        }
    }

    /**
     * Opens the live TV screen as a fresh task; errors are printed.
     */
    private void redirectToLive() {
        try {
            Intent liveScreen = new Intent(this, NavLiveScreen.class);
            liveScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(liveScreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the radio screen the same way; callers skip the account check for this target.
     */
    private void redirectToRadio() {
        try {
            Intent liveRadio = new Intent(this, NavRadioScreen.class);
            liveRadio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(liveRadio);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the movie catalogue screen the same way.
     */
    private void redirectToMovie() {
        try {
            Intent homeScreen = new Intent(this, NavMovieScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        } catch (Exception ex) {
            Log.i("HOME", ex.getMessage());
        }
    }

    /**
     * Opens the series screen the same way.
     */
    private void redirectToSeries() {
        try {
            Intent homeScreen = new Intent(this, NavSeriesScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        } catch (Exception ex) {
            Log.i("HOME", ex.getMessage());
        }
    }

    /**
     * Opens the favorites screen the same way.
     */
    private void redirectToFavorites() {
        try {
            Intent favoriteScreen = new Intent(this, NavFavoriteScreen.class);
            favoriteScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(favoriteScreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the account screen the same way; reachable even when the account flag is off.
     */
    private void redirectToAccount() {
        try {
            Intent settingsScreen = new Intent(this, NavAccountScreen.class);
            settingsScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(settingsScreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the settings screen the same way; reachable even when the account flag is off.
     */
    private void redirectToSettings() {
        try {
            Intent settingsScreen = new Intent(this, NavSettingsScreen.class);
            settingsScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(settingsScreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the playlists screen the same way.
     */
    private void redirectToPlaylist() {
        try {
            Intent playlistScreen = new Intent(this, NavPlaylistsScreen.class);
            playlistScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(playlistScreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration pairs with the register call in onCreate; after it no bus events reach
        // this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Collapses the menu: clears menuVisible, moves focus to the movie rows, makes the menu frame
     * unfocusable and hides the labels. The guideline is set to 0.06, the same value showMenu
     * sets, so the left column keeps its width and only focus and label visibility change.
     */
    private void hideMenu() {
        menuVisible = false;
        moviesContainer.requestFocus();
        leftMenu.setFocusable(false);
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) guidelineLefts.getLayoutParams();
        leftParams.guidePercent = 0.06f;
        guidelineLefts.setLayoutParams(leftParams);
        containerTextMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the menu: sets menuVisible, slides the frame to (0,0) over 1000 ms and pins the exact
     * position in the end action, then gives the menu focus and makes the movie rows unfocusable
     * so D-pad moves stay in the menu until hideMenu or a key handler changes them.
     */
    private void showMenu() {
        menuVisible = true;
        leftMenu.animate().x(0).y(0).setDuration(1000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        leftMenu.setX(0);
                        leftMenu.setY(0);
                    }
                }).start();
        leftMenu.requestFocus();
        leftMenu.refreshDrawableState();
        leftMenu.setFocusable(true);
        moviesContainer.setFocusable(false);
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) guidelineLefts.getLayoutParams();
        leftParams.guidePercent = 0.06f;
        guidelineLefts.setLayoutParams(leftParams);
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still armed falls through to the default back handling,
        // which finishes this screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Example: first press at 0 ms shows the toast and arms the flag; a second press at 1500
        // ms exits, while one at 2500 ms only shows the toast again because the delayed task has
        // already cleared the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Adjusts focus for specific remote keys and then always returns the default result, so normal
     * key handling still runs after these changes. The key code is read from the event rather than
     * the keyCode parameter.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the menu collapsed, UP sends focus to the movie rows and stops the channel row from
        // taking focus; DOWN also makes the channel row unfocusable.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) && (!menuVisible)) {
            moviesContainer.requestFocus();
            recycler_channel.setFocusable(false);
        }
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) && (!menuVisible)) {
            recycler_channel.setFocusable(false);
        }
        // With the fixed-menu preference on, MENU only moves focus to the menu and never collapses
        // it; otherwise it toggles between showMenu and hideMenu by menuVisible.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
            if (appPreferences.getFixedMenu()) {
                leftMenu.requestFocus();
                leftMenu.setFocusable(true);
                moviesContainer.setFocusable(false);
            } else {
                if (menuVisible) {
                    hideMenu();
                } else {
                    showMenu();
                }
            }
        }
        // FAST_FORWARD is the way into the channel row: it requests focus there and makes the row
        // focusable again after UP or DOWN turned that off.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)) {
            recycler_channel.requestFocus();
            recycler_channel.setFocusable(true);
        }
        // REWIND behaves exactly like MENU: a forced focus move with the fixed menu, a toggle
        // otherwise.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND)) {
            if (appPreferences.getFixedMenu()) {
                leftMenu.requestFocus();
                leftMenu.setFocusable(true);
                moviesContainer.setFocusable(false);
            } else {
                if (menuVisible) {
                    hideMenu();
                } else {
                    showMenu();
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
