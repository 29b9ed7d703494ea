/*
 * Shows a details panel for one movie, chosen by the streamId, name and backdrop URL passed in the
 * fragment arguments. onCreateView keeps preferences and the application context, and
 * onViewCreated binds and blanks the labels, then starts one Volley GET through
 * loadMovieInformation. A successful reply is parsed as a JSON list, and the first entry's info
 * goes into movieInformation before loadData copies it into the labels. loadData also loads the
 * backdrop with Glide, falling back to Picasso, tints the title from the poster's colours and
 * paints a generated background. Any failure shows "NO INFORMATION", and onDestroy cancels pending
 * requests and stops the queue.
 */
package com.torsanix.fullsearch.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.module.GlideApp;
import com.torsanix.movie.model.InfoMoviesModel;
import com.torsanix.movie.model.MovieInfoModel;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class SearchFragmentPreview extends Fragment {

    public static final String RESUME_MOVIE = "resume";
    /**
     * Request tag: cancelAll(TAG) in loadMovieInformation and onDestroy drops only the requests
     * added with this tag.
     */
    private static final String TAG = SearchFragmentPreview.class.getSimpleName();
    /**
     * Filled from the arguments in onViewCreated; movName must be non-null, because loadData calls
     * movName.length() outside any try.
     */
    public int streamId;
    public String movName, movBackDrop;
    public TextView lblImdb, lblMovieTitle, lblGenre, lblRates, lblDuration, lblYear, lblMoviePlot, lblCast, lblDirector,
            lblError, lblMovieIds;
    public ImageView posterMovies;
    public RequestQueue mRequestQueue;
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Set only in the success branch of the response listener, just before loadData, which reads
     * it in every block.
     */
    private InfoMoviesModel movieInformation;
    private Drawable mBackgroundWithPreview;
    private ProgressBar progressBar;
    /**
     * Accent colour taken from the poster bitmap and applied to the title text.
     */
    private ColorStateList list;
    private View mMainFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() is dereferenced, so the fragment must be attached; mContext is the
        // application context and must be set here before loadMovieInformation creates its queue
        // from it.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.search_fragment_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainFrame = view.findViewById(R.id.maskImage);
        lblImdb = view.findViewById(R.id.lblImdb);
        // Hidden until loadData runs, so it appears only when info was actually parsed.
        lblImdb.setVisibility(View.INVISIBLE);

        progressBar = view.findViewById(R.id.progress1502);
        progressBar.setVisibility(View.INVISIBLE);


        posterMovies = view.findViewById(R.id.backdropImage);
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        // Labels start blank so nothing shows until loadData or a failure path writes them.
        lblMovieTitle.setText("");

        lblGenre = view.findViewById(R.id.lblGenre);
        lblGenre.setText("");

        lblRates = view.findViewById(R.id.lblRates);
        lblRates.setText("");

        lblDuration = view.findViewById(R.id.lblDuration);
        lblDuration.setText("");

        lblYear = view.findViewById(R.id.lblYearPreview);
        lblYear.setText("");

        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
        lblMoviePlot.setText("");

        // Cast and director are not cleared: loadData appends " : value" to their existing text,
        // so clearing them would lose that prefix.
        lblCast = view.findViewById(R.id.lblCastPreview);
        lblCast.setVisibility(View.VISIBLE);


        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.VISIBLE);


        lblMovieIds = view.findViewById(R.id.lblMovieIds);
        // Holds the streamId as text but stays invisible.
        lblMovieIds.setVisibility(View.INVISIBLE);

        // A null bundle throws here and is only printed, which leaves the labels blank and sends
        // no request; getInt returns 0 when the key is missing.
        try {
            Bundle bundle = getArguments();
            streamId = bundle.getInt("streamId");
            movName = bundle.getString("movName");
            movBackDrop = bundle.getString("movBack");
            lblMovieIds.setText(streamId + "");
            loadMovieInformation(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one GET for streamId; the listeners either fill the view through loadData or set the
     * title to "NO INFORMATION" and hide the spinner.
     */
    private void loadMovieInformation(int streamId) {
        try {
            // Cancelling first means that if this runs again, only the newest request's reply
            // reaches the listeners.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mContext);
            }
            // Example: streamId 42 gives a query ending "&streamId=42"; user and pass go through
            // Uri.encode so reserved characters do not break the query.
            String mRequestUrl = AppEndpoint.serverApi + "api/mov/info?" +
                    "srv=" + appPreferences.getEndpointXstreamHttps() +
                    "&user=" + Uri.encode(appPreferences.getXusername()) +
                    "&pass=" + Uri.encode(appPreferences.getXpassword()) + "&" +
                    "streamId=" + streamId;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, mRequestUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Bodies of 10 characters or fewer, such as "[]" (2) or "null" (4),
                            // count as no information and are never parsed.
                            if (response.length() > 10) {
                                Gson gson = new GsonBuilder().create();
                                Type type = new TypeToken<List<MovieInfoModel>>() {
                                }.getType();

                                List<MovieInfoModel> movieInfos;
                                // Malformed JSON makes Gson throw a RuntimeException; treating it
                                // as null routes it to the same "NO INFORMATION" branch as an
                                // empty list.
                                try {
                                    movieInfos = gson.fromJson(response, type);
                                } catch (RuntimeException e) {
                                    movieInfos = null;
                                }

                                if (movieInfos != null && movieInfos.size() > 0) {
                                    // Only the first element is used; any further entries are
                                    // ignored.
                                    movieInformation = movieInfos.get(0).getInfo();

                                    loadData();

                                    progressBar.setVisibility(View.INVISIBLE);

                                } else {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    lblMovieTitle.setText("NO INFORMATION");
                                }
                            } else {
                                progressBar.setVisibility(View.INVISIBLE);
                                lblMovieTitle.setText("NO INFORMATION");
                            }
                        }
                    }, new Response.ErrorListener() {
                // Reached on network failure, HTTP error or timeout once all retries are used.
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblMovieTitle.setText("NO INFORMATION");
                }
            }
            );
            // Volley grows the timeout by timeout times multiplier on each retry, so with
            // multiplier 1 the four attempts wait 20, 40, 80 and 160 seconds, about five minutes
            // before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1));
            stringRequest.setTag(TAG);
            mRequestQueue.add(stringRequest);
        } catch (Exception ex) {
            progressBar.setVisibility(View.INVISIBLE);
            lblMovieTitle.setText("NO INFORMATION");
        }
    }

    /**
     * Needs movieInformation non-null and the views bound; each field sits in its own try so one
     * bad value falls back to its default without stopping the rest.
     */
    private void loadData() {
        // Titles under 20 characters get 0.2 em spacing: "ALIEN" (5) is spaced, a 25-character
        // title is not.
        if (movName.length() < 20) lblMovieTitle.setLetterSpacing(0.2f);
        lblImdb.setVisibility(View.VISIBLE);
        Typeface typeface = AppUtils.setTypeAgencyBold(mContext);
        lblMovieTitle.setTypeface(typeface, Typeface.BOLD);
        lblMovieTitle.setText(movName.toUpperCase());

        // A marquee scrolls only on a single line with the view selected; a repeat limit of -1
        // means it scrolls forever.
        lblMovieTitle.setSingleLine();
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);

        try {
            if (movieInformation.getGenre() == null || movieInformation.getGenre().isEmpty()) {
                lblGenre.setText("no information");
            } else {
                // Commas become spaces: "Action,Drama" shows "Action Drama", while "Action, Drama"
                // shows two spaces between the words.
                lblGenre.setText(movieInformation.getGenre().replace(",", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            }
        } catch (Exception e) {
            lblGenre.setText("no information");
        }

        try {
            // A null duration throws on intValue(), and the catch shows the same "0h00min" as a
            // zero value.
            if (movieInformation.getDurationSecs().intValue() > 0) {
                lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs().intValue()));
            } else {
                lblDuration.setText("0h00min");
            }
        } catch (Exception e) {
            lblDuration.setText("0h00min");
        }

        try {
            if (movieInformation.getReleasedate() == null || movieInformation.getReleasedate().isEmpty()) {
                // A missing or empty release date shows "2000".
                lblYear.setText("2000");
            } else {
                lblYear.setText(movieInformation.getReleasedate());
            }
        } catch (Exception e) {
            lblYear.setText("2000");
        }

        try {
            if (movieInformation.getRating() == null) {
                lblRates.setText("0.0");
            } else {
                // Concatenating with "" turns the rating object into its toString text.
                lblRates.setText(movieInformation.getRating() + "");
            }
        } catch (Exception e) {
            lblRates.setText("0.0");
        }

        try {
            // The description is written first and the plot block below overwrites it when the
            // plot is non-empty: description "A" with plot "B" shows "B", and with an empty plot
            // it shows "A".
            if (movieInformation.getDescription() != null) {
                if (movieInformation.getDescription().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getDescription());
                } else {
                    lblMoviePlot.setText("");
                }
            } else {
                lblMoviePlot.setText("");
            }
        } catch (Exception e) {
            lblMoviePlot.setText("");
        }

        try {
            if (movieInformation.getPlot() != null) {
                if (movieInformation.getPlot().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getPlot());
                }
            }
        } catch (Exception e) {
            lblMoviePlot.setText("");
        }

        // Text is appended, not set, so a second loadData on the same view would add the values
        // again.
        try {
            if (movieInformation.getActors() != null) {
                // When actors is null this appends " " and the next block appends " : " plus cast
                // or "", so a null actors with cast "X" adds "  : X".
                lblCast.append(String.format(" : %s", movieInformation.getActors()));
            } else {
                lblCast.append(String.format(" %s", ""));
            }
        } catch (Exception e) {
            lblCast.append(String.format(" %s", ""));
        }

        try {
            // Cast is used only when actors is null, so the two blocks never both append a name.
            if (movieInformation.getActors() == null && movieInformation.getCast() != null) {
                lblCast.append(String.format(" : %s", movieInformation.getCast()));
            } else if (movieInformation.getActors() == null) {
                lblCast.append(String.format(" : %s", ""));
            }
        } catch (Exception e) {
            lblCast.append(String.format(" : %s", ""));
        }

        try {
            // A null director still appends " : " so the label keeps its separator.
            if (movieInformation.getDirector() != null) {
                lblDirector.append(String.format(" : %s", movieInformation.getDirector()));
            } else {
                lblDirector.append(String.format(" : %s", ""));
            }
        } catch (Exception e) {
            lblDirector.append(String.format(" : %s", ""));
        }


        try {
            // Prefers the first backdrop from the info; when that list is null, the backdrop URL
            // passed in the arguments is used instead.
            if (movieInformation.getBackdropPath() == null) {
                GlideApp.with(mContext)
                        .load(movBackDrop)
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(withCrossFade(500))
                        .into(posterMovies);
            } else {
                // An empty backdrop list throws on get(0), and the nested catches retry with the
                // argument URL, first through Glide and then through Picasso.
                try {
                    GlideApp.with(mContext)
                            .load(movieInformation.getBackdropPath().get(0))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .error(R.drawable.no_backdrop_points)
                            .transition(withCrossFade(500))
                            .into(posterMovies);
                } catch (Exception e) {
                    try {
                        GlideApp.with(mContext)
                                .load(movBackDrop)
                                .error(R.drawable.no_backdrop_points)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(withCrossFade(500))
                                .into(posterMovies);
                    } catch (Exception e2) {
                        try {
                            GlideApp.with(mContext).load(movBackDrop)
                                    .error(R.drawable.no_backdrop_points)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .transition(withCrossFade(500))
                                    .into(posterMovies);
                        } catch (Exception e3) {
                            Picasso.get().load(movBackDrop).error(R.drawable.no_backdrop_points).into(posterMovies);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Last resort if the whole block throws; it shows the same error drawable on load
            // failure.
            Picasso.get().load(movBackDrop).error(R.drawable.no_backdrop_points).into(posterMovies);
        }

        try {
            if (movieInformation.getMovieImage() != null) {
                // Glide is bound to the fragment here, so the load follows the fragment's
                // lifecycle; the bitmap goes to VibrantUtils with v3_accent as the fallback
                // colour, and the accent it then reports is used to tint the title.
                GlideApp.with(this)
                        .asBitmap()
                        .load(movieInformation.getMovieImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitle.setTextColor(list);
                            }
                        });
            }
        } catch (Exception e) {

        }

        // Builds a background bitmap sized to the full display in pixels, with a 100-pixel poster
        // width and a black gradient colour, and sets it on the mask view.
        try {
            int imgW, imgH;
            int gradientColor = ContextCompat.getColor(mContext, R.color.black);
            imgW = mContext.getResources().getDisplayMetrics().widthPixels;
            imgH = mContext.getResources().getDisplayMetrics().heightPixels;

            int posterWidth = 100;

            Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(imgW,
                    imgH,
                    imgW,
                    imgH,
                    posterWidth,
                    gradientColor
            );

            // Passing resources lets the drawable use the display density.
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);

            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (Resources.NotFoundException e) {
            // keep the default background
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled Volley requests do not call their listeners, so a late reply cannot touch the
        // views; nulling the queue makes a later loadMovieInformation create a fresh one.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
