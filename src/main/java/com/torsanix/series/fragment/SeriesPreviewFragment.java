/*
 * Shows the details of one series handed in through setMovies: title, genre, year, rating, plot,
 * cast, director, id, and a backdrop image. Most fields get a fallback text when the value is
 * missing. onCreateView inflates the layout and onViewCreated binds the model. The backdrop URL is
 * loaded twice with Glide, once into the image view and once as a bitmap whose colours set the
 * title colour. A full-screen background with a gradient edge is also generated and set on the
 * mask view.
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

public class SeriesPreviewFragment extends Fragment {
    private static final String TAG = SeriesPreviewFragment.class.getSimpleName();
    public static final String RESUME_MOVIE="resume";


    public ImageView posterMovies;
    public TextView lblMovieTitle;
    public TextView lblGenre;
    public TextView lblRates;
    public TextView lblYear;
    public TextView lblMoviePlot;

    public TextView lblCast;
    public TextView lblDirector;
    public TextView lblTotalSeason;

    public TextView lblMovieIds;
    public TextView lblError;
    private Context mContext;
    /**
     * Title colour taken from the backdrop bitmap and set once that load finishes.
     */
    private ColorStateList list;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    /**
     * URL used by both Glide loads: the first backdrop entry, or the cover image otherwise.
     */
    private String finalBackdrop;
    private AppPreferences appPreferences;
    private SeriesModel seriesModel;


    /**
     * Must be called before the view is created; without it onViewCreated leaves the fields
     * empty.
     */
    public void setMovies(SeriesModel seriesModel){
        this.seriesModel = seriesModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept, so Glide loads through mContext follow the application
        // lifecycle, unlike the later load through the fragment.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.series__new_preview_fragment,container, false);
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
        // The cast and director labels are forced visible; the code below appends their values to
        // the text they already hold.
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.VISIBLE);

        lblMovieIds= view.findViewById(R.id.lblMovieIds);
        // Sits outside the try block below; without a model the fields stay empty.
        if (seriesModel == null) return;
        lblMovieIds.setText(seriesModel.getSeriesId()+"");

        try{


            // Titles shorter than 20 characters get wider letter spacing, and longer titles keep
            // the default.
            if (seriesModel.getName().length() < 20)
                lblMovieTitle.setLetterSpacing(0.2f);
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext),Typeface.BOLD);
            lblMovieTitle.setText(seriesModel.getName().toUpperCase());
            lblMovieTitle.setSingleLine();
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Selecting the view is what starts the marquee, and a repeat limit of -1 makes it
            // scroll without end.
            lblMovieTitle.setSelected(true);

            if (seriesModel.getGenre()!= null){
                // Slashes become spaces, so "Drama/Crime" shows as "Drama Crime".
                lblGenre.setText(seriesModel.getGenre().replace("/"," "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }else{
                lblGenre.setText("no information");
            }

            if (seriesModel.getReleaseDate()!= null){
                lblYear.setText(seriesModel.getReleaseDate());
            }else{
                lblYear.setText("no information");
            }


            if (seriesModel.getRating()!=null) {
                // Shown as, for example, "7.5/10"; a missing rating shows "0.0" without the
                // suffix.
                lblRates.setText(String.format("%s/10", seriesModel.getRating()));
            }else{
                lblRates.setText("0.0");
            }



            if (seriesModel.getPlot()!= null){
                lblMoviePlot.setText(seriesModel.getPlot());
            }else{
                lblMoviePlot.setText("no information");
            }

            if (seriesModel.getCast()!= null){
                // append keeps the label's existing text and adds " : " followed by the cast, or
                // by the fallback text.
                lblCast.append(String.format(" : %s",seriesModel.getCast()));
            }else{
                lblCast.append(String.format(" : %s","no information"));
            }

            if (seriesModel.getDirector()!= null){
                lblDirector.append(String.format(" : %s",seriesModel.getDirector()));
            }else{
                lblDirector.append(String.format(" : %s","no information"));
            }

            if (seriesModel.getBackdropPath()!= null){

                // Checks the list's string form; an empty list prints as "[]", which is 2
                // characters, so the cover is used instead.
                if (seriesModel.getBackdropPath().toString().length() > 3) {
                    finalBackdrop = seriesModel.getBackdropPath().get(0);
                }else{
                    finalBackdrop = seriesModel.getCover();
                }
            }else{
                finalBackdrop = seriesModel.getCover();
            }

            // The error drawable appears if this load fails, and the image cross-fades in over 500
            // ms.
            Glide.with(mContext)
                    .load(finalBackdrop)
                    .error(R.drawable.no_backdrop_points)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);


            // This load is tied to the fragment and only extracts colours; it does not change the
            // image view.
            Glide.with(this)
                     .asBitmap()
                    .load(finalBackdrop)
                    .into(new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The bitmap and the v3_accent colour go to VibrantUtils, and its
                    // getAccentColor result then colours the title.
                    VibrantUtils.setDetailsTextMovie(resource,
                            ContextCompat.getColor(mContext, R.color.v3_accent));

                    list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                    lblMovieTitle.setTextColor(list);
                }
            });
            try{
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                int height = mContext.getResources().getDisplayMetrics().heightPixels;
                int gradientEdgeColor = ContextCompat.getColor(mContext, R.color.black);
                int bgHeightForGradient = 100;
                // Uses the full display size for both the background and the preview window, with
                // a 100-pixel black gradient edge.
                Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(width, height, width, height,
                        bgHeightForGradient, gradientEdgeColor);

                mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);
                mMainFrame.setBackground(mBackgroundWithPreview);
            }
            catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }



        }catch (NumberFormatException e){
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
