package com.torsanix.movie;

import com.torsanix.home.NavMovieHomePlayer;

/**
 * The movie player that NavMovieScreen and NavMovieSearchScreen open: the same screen as
 * NavMovieHomePlayer, which goes back to the screen the Intent's "navigationBack" names.
 */
public class NavMoviePlayer extends NavMovieHomePlayer {
}
