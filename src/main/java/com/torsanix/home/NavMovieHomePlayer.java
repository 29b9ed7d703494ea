package com.torsanix.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.torsanix.databinding.ActivityNavMovieHomeDbPlayerBinding;
import com.torsanix.fullsearch.NavFullScreenPlayer;
import com.torsanix.movie.NavMovieScreen;
import com.torsanix.movie.NavMovieSearchScreen;
import com.torsanix.movie.model.MovieNativeModel;

/**
 * Shows the full movie player (NavFullScreenPlayer) for the movie of its Intent ("movie") on a bare
 * root. When the player is dismissed it goes back: to a fresh NavMovieScreen or NavMovieSearchScreen
 * when the Intent's "navigationBack" names one (the search screen gets the Intent's searchWord,
 * searchType and catId again), otherwise it finishes and the screen below shows again.
 * NavMoviePlayer and NavFavoriteMoviePlayer are this same screen under the names their callers use.
 */
public class NavMovieHomePlayer extends FragmentActivity {

    private static final String PLAYER_TAG = "moviePlayer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(ActivityNavMovieHomeDbPlayerBinding.inflate(getLayoutInflater()).getRoot());

        // The player is shown as a back stack entry: its dismiss pops the entry, and an empty back
        // stack means the player has gone.
        final FragmentManager fm = getFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fm.getBackStackEntryCount() == 0) {
                    goBack();
                }
            }
        });
        if (savedInstanceState == null) {
            NavFullScreenPlayer player = new NavFullScreenPlayer();
            player.setMovies(getMovie());
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.addToBackStack(null);
            player.show(transaction, PLAYER_TAG);
        }
    }

    /**
     * The movie to play, from the Intent's "movie" extra.
     */
    protected MovieNativeModel getMovie() {
        return (MovieNativeModel) getIntent().getSerializableExtra("movie");
    }

    private void goBack() {
        String navigationBack = getIntent().getStringExtra("navigationBack");
        Intent screen;
        if ("NavMovieScreen".equals(navigationBack)) {
            screen = new Intent(this, NavMovieScreen.class);
        } else if ("NavMovieSearchScreen".equals(navigationBack)) {
            screen = new Intent(this, NavMovieSearchScreen.class);
            Bundle extras = new Bundle();
            extras.putString("searchWord", getIntent().getStringExtra("searchWord"));
            extras.putString("searchType", getIntent().getStringExtra("searchType"));
            extras.putInt("catId", getIntent().getIntExtra("catId", 0));
            extras.putString("navigationBack", "NavMovieScreen");
            screen.putExtras(extras);
        } else {
            finish();
            return;
        }
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(screen);
        finish();
    }
}
