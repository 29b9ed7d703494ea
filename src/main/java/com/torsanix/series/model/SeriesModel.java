/*
 * Holds one series as the panel's JSON lists it, which Gson fills by matching each @SerializedName
 * key and which the screens pass around whole through Serializable. The favourites screen puts one
 * into the Intent extra "series" when a series card is clicked, and the series details screen
 * reads it back through getSeriesId and the other getters. A key missing from the JSON leaves its
 * field null, so every getter can return null.
 */
package com.torsanix.series.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesModel implements Serializable {

    /**
     * Fixed, so an instance written into an Intent extra reads back as long as the field layout
     * stays compatible, rather than failing on a computed id that changed.
     */
    private static final long serialVersionUID = 6371977887192385632L;

    /**
     * num has a setter but no getter, so nothing read back from this class exposes it.
     */
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The id the series details screen sends to the panel; FavoritesTest follows 701 from a stored
     * favourite to a season request that ends with serId=701.
     */
    @SerializedName("series_id")
    @Expose
    private Integer seriesId;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * Unlike the snake_case keys around it, this key is camelCase, and Gson matches it exactly, so
     * "release_date" in the JSON would leave the field null.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    /**
     * Kept as text as the JSON gives it; callers that need a number must parse it and handle a
     * value that does not parse.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * A JSON array of image addresses; the null start stays when the key is absent, so callers
     * must check for null before indexing.
     */
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
