package com.torsanix.favorite;

import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.home.NavMovieHomePlayer;
import com.torsanix.movie.model.MovieNativeModel;

/**
 * The movie player that NavFavoriteScreen opens with a FavoriteMovies as "movie": the same screen as
 * NavMovieHomePlayer, playing the movie the favourite row stands for. A favourite keeps no category,
 * so the player's similar movies get none.
 */
public class NavFavoriteMoviePlayer extends NavMovieHomePlayer {

    @Override
    protected MovieNativeModel getMovie() {
        FavoriteMovies favoriteMovies = (FavoriteMovies) getIntent().getSerializableExtra("movie");
        MovieNativeModel movie = new MovieNativeModel();
        movie.setName(favoriteMovies.movieTitle);
        movie.setStreamId(favoriteMovies.movieId);
        movie.setStreamIcon(favoriteMovies.moviePoster);
        movie.setContainerExtension(favoriteMovies.extension);
        return movie;
    }
}
