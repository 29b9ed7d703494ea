package com.torsanix.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class FavoriteMoviePreviewFragment extends Fragment {
    public static final String RESUME_MOVIE = "resume";
    private static final String TAG = FavoriteMoviePreviewFragment.class.getSimpleName();
    public ImageView posterMovies;
    public TextView
            lblMovieTitle, lblGenre,
            lblYear, lblRates, lblDuration, lblMoviePlot, lblError;
    private AppPreferences appPreferences;
    private View mMainFrame;
    private FavoriteMovies favoriteMovies;
    private Drawable mBackgroundWithPreview;
    private Context mContext;
    private ColorStateList list;

    /**
     * Must be called before the view is created. onViewCreated reads favoriteMovies with no null
     * check, and the resulting NullPointerException is not caught there.
     */
    public void setMovies(FavoriteMovies movieModel){
        this.favoriteMovies = movieModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.favorite_movie_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainFrame = view.findViewById(R.id.maskImage);
        posterMovies = view.findViewById(R.id.backdropImage);
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        lblGenre = view.findViewById(R.id.lblGenre);
        lblRates = view.findViewById(R.id.lblRates);
        lblDuration = view.findViewById(R.id.lblDuration);
        lblYear = view.findViewById(R.id.lblYearPreview);
        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);

        // Only NumberFormatException is swallowed here. Any other exception from the model getters
        // leaves the remaining labels and images unset and propagates.
        try {
            // Titles shorter than 20 characters get 0.2em letter spacing. Longer titles keep the
            // default spacing so more of them fits before the marquee has to scroll.
            if ((favoriteMovies.getMovieTitle().length()) < 20) {
                lblMovieTitle.setLetterSpacing(0.2F);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(favoriteMovies.getMovieTitle().toUpperCase());
            // A marquee scrolls only when the text is single-line, ellipsized with MARQUEE and
            // selected. A repeat limit of -1 makes it scroll forever.
            lblMovieTitle.setSingleLine();
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);


            if (favoriteMovies.getMovieGenre() == null) {
                lblGenre.setText("no information");
            } else {
                // Commas become spaces, so "Action,Drama" shows as "Action Drama". A null genre
                // gets the placeholder text and no marquee.
                lblGenre.setText(favoriteMovies.getMovieGenre().replace(",", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
            lblDuration.setText(favoriteMovies.getMovieRuntime());
            // Concatenating with "" turns the year into text whatever its type, so setText never
            // receives a resource id.
            lblYear.setText(""+favoriteMovies.getMovieYear());

            lblRates.setText(favoriteMovies.getMovieRating());
            lblMoviePlot.setText(favoriteMovies.getMovieDescription());

            Glide.with(mContext).load(favoriteMovies.getMovieBack())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .error(R.drawable.no_backdrop_points)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);

            // The poster is fetched as a bitmap only to pick the title colour; the visible image
            // is the backdrop loaded above. On failure the error drawable goes to onLoadFailed,
            // not to onResourceReady, so the title keeps its layout colour.
            Glide.with(mContext)
                    .asBitmap()
                    .load(favoriteMovies.getMoviePoster())
                    .error(R.drawable.no_backdrop_points)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());

                            lblMovieTitle.setTextColor(list);
                        }
                    });

            try {
                // The preview window is as large as the whole display, with a 100 px gradient
                // edge. For example, 1920x1080 gives a 1920x1080 window on a 1920x1080 bitmap.
                int imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                int imageHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                int gradientSize = 100;
                Bitmap previewBackground = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                        imageWidth, imageHeight, imageWidth, imageHeight, gradientSize,
                        ContextCompat.getColor(mContext, R.color.black));
                mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), previewBackground);
                mMainFrame.setBackground(mBackgroundWithPreview);
            } catch (Resources.NotFoundException ignored) {
            }
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
