package com.torsanix.movie.model;

import java.io.Serializable;

// The "movie_data" object of get_vod_info; no caller reads its members.
public class MovieData implements Serializable {

    private static final long serialVersionUID = -1091489123139061185L;

}
