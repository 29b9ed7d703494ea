/*
 * Displays the details of one series in a preview panel. The caller passes a SeriesModel to
 * setMovies, and the fragment reads it later, when its view is built. onCreateView inflates the
 * layout and stores the application context and preferences. onViewCreated then binds the labels
 * and fills them from the model, using fallback text for missing fields. It chooses one backdrop
 * URL and loads it twice with Glide: once into the image view, and once as a bitmap that sets the
 * title's accent colour. Finally it paints a generated background bitmap on the mask frame.
 */
package com.torsanix.series.fragment;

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
import com.torsanix.series.model.SeriesModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class SeriesPreviewFragmentSearch extends Fragment {
    public TextView lblCast;
    public TextView lblDirector;
    public static final String RESUME_MOVIE = "resume";

    private static final String TAG = SeriesPreviewFragment.class.getSimpleName();

    /**
     * Built in onViewCreated from a screen-sized bitmap and set as the mask frame's background.
     */
    private Drawable mBackgroundWithPreview;

    private View mMainFrame;

    private AppPreferences appPreferences;

    public TextView lblMovieTitle, lblGenre, lblYear, lblRates, lblMoviePlot;

    public ImageView posterMovies;
    private ColorStateList list;

    /**
     * Chosen once in onViewCreated and shared by both Glide requests, so the poster and the accent
     * colour come from the same image.
     */
    private String finalBackdrop;
    public TextView lblError, lblTotalSeason, lblMovieIds;

    private Context mContext;
    private SeriesModel seriesModel;

    public SeriesPreviewFragmentSearch() {

    }

    /**
     * Stores only the reference. It is read in onViewCreated, so a model set after the view exists
     * is not shown until the view is rebuilt.
     */
    public void setMovies(SeriesModel movies) {
        this.seriesModel = movies;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept for Glide and resource lookups. getActivity() is
        // non-null here because the fragment is attached while its view is being created.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.series_preview_fragment_search, container, false);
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
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.VISIBLE);
        lblMovieIds = view.findViewById(R.id.lblMovieIds);
        // setMovies() must run before the view is created; without it the fields stay at their
        // layout defaults.
        if (seriesModel == null) {
            return;
        }
        lblMovieIds.setText(seriesModel.getSeriesId() + "");

        try {
            // Only names under 20 characters get the wider 0.2em spacing. A 12-character name is
            // spread out, while a 25-character name keeps the layout's spacing and relies on the
            // marquee.
            if (seriesModel.getName().length() < 20) {
                lblMovieTitle.setLetterSpacing(0.2f);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(seriesModel.getName().toUpperCase());
            lblMovieTitle.setSingleLine();
            // A repeat limit of -1 makes the marquee loop forever. The view only scrolls while it
            // is selected, which is why setSelected(true) follows.
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);

            if (seriesModel.getGenre() != null) {
                // Slashes become spaces, so "Drama/Comedy" is shown as "Drama Comedy".
                lblGenre.setText(seriesModel.getGenre().replace("/", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                lblGenre.setText("no information");
            }
            if (seriesModel.getReleaseDate() != null) {
                lblYear.setText(seriesModel.getReleaseDate());
            } else {
                lblYear.setText("no information");
            }

            if (seriesModel.getRating() != null) {
                // A rating of "7.5" is shown as "7.5/10". A missing rating is shown as a bare
                // "0.0" with no "/10" suffix.
                lblRates.setText(String.format("%s/10", seriesModel.getRating()));
            } else {
                lblRates.setText("0.0");
            }    if (seriesModel.getPlot() != null) {
                lblMoviePlot.setText(seriesModel.getPlot());
            } else {
                lblMoviePlot.setText("no information");
            }   if (seriesModel.getCast() != null) {
                // append keeps the label text already set in the layout and adds the value after
                // it, as " : " plus the cast, or "no information" when the cast is null.
                lblCast.append(String.format(" : %s", seriesModel.getCast()));
            } else {
                lblCast.append(String.format(" : %s", "no information"));
            }   if (seriesModel.getDirector() != null) {
                lblDirector.append(String.format(" : %s", seriesModel.getDirector()));
            } else {
                lblDirector.append(String.format(" : %s", "no information"));
            }


            if (seriesModel.getBackdropPath() != null) {
                // The list's string form is used as an emptiness test. An empty list prints as
                // "[]", two characters, so it falls back to the cover, while a list whose printed
                // form is longer than three characters supplies its first entry.
                if (seriesModel.getBackdropPath().toString().length() > 3) {
                    finalBackdrop = seriesModel.getBackdropPath().get(0);
                } else {
                    finalBackdrop = seriesModel.getCover();
                }
            } else {
                finalBackdrop = seriesModel.getCover();
            }

            // The visible image uses automatic disk caching, a 500 ms cross-fade, and a
            // placeholder drawable if the load fails.
            Glide.with(mContext)
                    .load(finalBackdrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .error(R.drawable.no_backdrop_points)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
            // choice color
            Glide.with(this)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The bitmap is analysed with the app's accent colour as the default.
                            // The accent colour is read back only after this call, so the two
                            // lines must stay in this order.
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });
            try {
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                int height = mContext.getResources().getDisplayMetrics().heightPixels;
                // The preview window covers the whole screen, and the gradient band is 100 pixels
                // high.
                int gradientHeight = 100;
                int windowWidth = width;
                int windowHeight = height;
                Bitmap b2 = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                        width, height,
                        windowWidth, windowHeight, gradientHeight,
                        ContextCompat.getColor(mContext, R.color.black));
                mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), b2);
                BitmapDrawable ob = (BitmapDrawable) mBackgroundWithPreview;
                mMainFrame.setBackground(ob);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * The lifecycle overrides below only delegate to the superclass and add no cleanup of their
     * own.
     */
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
