package com.torsanix.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.module.GlideApp;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Random;

public class FavoriteSeriesPreviewFragment extends Fragment {
    public static final String RESUME_MOVIE = "resume";
    private static final String TAG = FavoriteSeriesPreviewFragment.class.getSimpleName();
    public ImageView posterMovies;
    public TextView
            lblMovieTitle, lblGenre, lblDirector,
            lblYear, lblRates, lblCast, lblTotalSeason,
            lblMoviePlot, lblError, lblMovieIds;
    private AppPreferences appPreferences;
    private View mMainFrame;
    private Drawable mBackgroundWithPreview;
    private Context mContext;
    private ColorStateList list;
    private FavoriteShow seriesModel;
    private String finalBackdrop;
    private SimpleTarget<Bitmap> titleColorTarget;

    public void setMovies(FavoriteShow movieModel){
        this.seriesModel = movieModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();

        return inflater.inflate(R.layout.series_favorite_preview_fragment, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainFrame = view.findViewById(R.id.maskImage);
        posterMovies = view.findViewById(R.id.backdropImage);
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        lblGenre = view.findViewById(R.id.lblGenre);
        lblRates = view.findViewById(R.id.lblRates);
        lblTotalSeason = view.findViewById(R.id.lblTotalSeason);
        lblYear = view.findViewById(R.id.lblYears);
        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
        lblCast = view.findViewById(R.id.lblCastPreview);
        // Cast and director stay hidden, but their text is still appended below. append adds " :
        // value" to whatever label text the layout already holds.
        lblCast.setVisibility(View.GONE);
        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.GONE);
        lblMovieIds = view.findViewById(R.id.lblMovieIds);
        lblMovieIds.setText(seriesModel.getId()+"");

        // Only NumberFormatException is swallowed. Any other exception, such as a null getter
        // result below, stops the setup part-way and propagates.
        try {
            if ((seriesModel.getTitle().length()) < 20) {
                lblMovieTitle.setLetterSpacing(0.2F);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(seriesModel.getTitle().toUpperCase());
            lblMovieTitle.setSingleLine();
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);

            if (seriesModel.getGenre() == null) {
                lblGenre.setText("no information");
            } else {
                lblGenre.setText(seriesModel.getGenre().replace(",", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }

            // "%d" needs getSeasonNum to return an integral type; otherwise String.format throws
            // an exception that the catch does not cover.
            lblTotalSeason.setText(String.format("%d", seriesModel.getSeasonNum()));
            if (seriesModel.getReleaseDate()!=null) {
                lblYear.setText(seriesModel.getReleaseDate());
            }else{
                lblYear.setText("no information");
            }

            // A rating shows as "x/10" only when its integer part is at least 1: 7.5 shows
            // "7.5/10", while 0.4 or null shows "0.0".
            if (seriesModel.getRating() != null && seriesModel.getRating().intValue() >= 1) {
                lblRates.setText(String.format("%s/10", seriesModel.getRating()));
            } else {
                lblRates.setText("0.0");
            }
            if (seriesModel.getPlot() ==null) {
                lblMoviePlot.setText("no information");
            } else {
                lblMoviePlot.setText(seriesModel.getPlot());
            }

            // getCast, getDirector and getBackdropPath are assumed non-null; only an empty string
            // takes the fallback branch.
            if (seriesModel.getCast().isEmpty()) {
                lblCast.append(String.format(" : %s", "no information"));
            }else {
                lblCast.append(String.format(" : %s", seriesModel.getCast()));
            }

            if (seriesModel.getDirector().isEmpty()){
                lblDirector.append(String.format(" : %s", "no information"));
            }else{
                lblDirector.append(String.format(" : %s", seriesModel.getDirector()));
            }

            // An empty backdrop path falls back to the cover image. The same URL feeds both loads
            // below.
            if (!seriesModel.getBackdropPath().isEmpty()) {
                finalBackdrop = seriesModel.backdropPath;
            } else {
                finalBackdrop = seriesModel.getCover();
            }


            GlideApp.with(this)
                    .load(finalBackdrop)
                    .error(R.drawable.no_backdrop_points)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);


            // The backdrop is loaded a second time as a bitmap only to pick the title colour. This
            // request has no error drawable, so a failed load leaves the title colour from the
            // layout.
            GlideApp.with(this)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(titleColorTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(bitmap, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });

            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            int imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int imageHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int gradientSize = 100;
            // The background is a full-display window with a 100 px gradient, as in the movie
            // preview. Unlike there, no NotFoundException catch wraps it, so a missing colour
            // resource escapes the method.
            Bitmap previewBackground = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                    imageWidth, imageHeight, imageWidth, imageHeight, gradientSize,
                    ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), previewBackground);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (NumberFormatException ignored) {

        }

    }

    @Override
    public void onDestroyView() {
        if (titleColorTarget != null) {
            GlideApp.with(this).clear(titleColorTarget);
            titleColorTarget = null;
        }
        if (posterMovies != null) {
            GlideApp.with(this).clear(posterMovies);
        }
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
