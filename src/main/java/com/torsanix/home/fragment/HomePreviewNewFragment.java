/*
 * Shows a preview of one movie: the stream id, name and fallback backdrop URL come from the
 * fragment arguments, and the details are fetched with a Volley GET request. The JSON reply is
 * parsed by Gson into a list whose first entry's info is stored in movieInformation, and loadData
 * then fills the labels, loads the backdrop with Glide, tints the title from the poster's colours
 * and sets a generated background. onCreateView must run before onViewCreated because it sets
 * appPreferences and mContext, which the request and loadData use. Pending requests share the TAG,
 * so onDestroy can cancel them before the views go away.
 */
package com.torsanix.home.fragment;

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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.movie.model.InfoMoviesModel;
import com.torsanix.movie.model.MovieInfoModel;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the platform android.app.Fragment, so getActivity() and getArguments() come from that
 * class.
 */
public class HomePreviewNewFragment extends Fragment {

    /**
     * Also the Volley request tag, so cancelAll(TAG) finds only this fragment's requests.
     */
    private static final String TAG = HomePreviewNewFragment.class.getSimpleName();

    /**
     * Set from the arguments in onViewCreated; loadData calls movName.length(), so the "movName"
     * argument must be present before any response arrives.
     */
    public int streamId;
    public String movName;
    /**
     * Fallback backdrop URL, used whenever the fetched info has no usable backdrop path.
     */
    public String movBackDrop;

    public static final String RESUME_MOVIE = "resume";

    //CONTEXT
    private AppPreferences appPreferences;
    private Context mContext;

    //DATA
    private InfoMoviesModel movieInformation;

    /**
     * Accent colour taken from the poster bitmap, set in the Glide callback.
     */
    private ColorStateList list;


    // TEXT FRAGMENT
    public TextView lblMovieTitle;
    public TextView lblRates;
    public TextView lblDuration;
    public TextView lblYear;
    public TextView lblMoviePlot;
    public TextView lblGenre;
    public TextView lblCast;
    public TextView lblDirector;
    public TextView lblError;
    public TextView lblImdb;
    public TextView lblMovieIds;
    public ImageView posterMovies;
    private ProgressBar progressBar;

    /**
     * Created on the first loadMovieInformation call and released in onDestroy.
     */
    public RequestQueue mRequestQueue;

    /**
     * The maskImage view, which receives the generated background at the end of loadData.
     */
    private View mMainFrame;
    private Drawable mBackgroundWithPreview;

   @Override
   public void onDestroy() {
        // cancelAll stops Volley from delivering responses that would otherwise update views after
        // destruction; stop ends the dispatcher threads, and nulling lets loadMovieInformation
        // build a new queue if it is called again.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
   }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public HomePreviewNewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must be non-null here; the application context is kept because the Volley
        // queue and Glide loads outlive this call.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.movie_home_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMainFrame = view.findViewById(R.id.maskImage);

        lblImdb = view.findViewById(R.id.lblImdb);
        // These labels start empty so nothing shows until loadData fills them; lblCast and
        // lblDirector keep their layout text because loadData appends to it.
        lblImdb.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progress1502);
        progressBar.setVisibility(View.INVISIBLE);

        //IMAGE
        posterMovies = view.findViewById(R.id.backdropImage);

        //TEXT
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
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
        lblCast = view.findViewById(R.id.lblCastPreview);
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.VISIBLE);
        lblMovieIds = view.findViewById(R.id.lblMovieIds);
        // Holds the stream id as text but stays hidden.
        lblMovieIds.setVisibility(View.INVISIBLE);

        // If there are no arguments, getArguments() returns null and the NPE is caught and
        // printed, so no request is made; a missing "streamId" reads as 0.
        try {
            Bundle mArgs = getArguments();
            streamId = mArgs.getInt("streamId");
            movName = mArgs.getString("movName");
            movBackDrop = mArgs.getString("movBack");

            lblMovieIds.setText(streamId + "");
            loadMovieInformation(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void testLoadMovie(final int streamId){
        try {
            progressBar.setVisibility(View.VISIBLE);
            lblMovieTitle.setText(movName);
            ApiClientRequest apiClientRequest = ApiClient.getClient("mamasamsamsamsa").create(ApiClientRequest.class);
            Call<List<MovieInfoModel>> movieInfoCall = apiClientRequest.getApiMovieInfo(appPreferences.getEndpointXstreamHttps(), appPreferences.getXusername(), appPreferences.getXpassword(), String.valueOf(streamId));
            movieInfoCall.enqueue(new Callback<List<MovieInfoModel>>() {
                @Override
                public void onResponse(Call<List<MovieInfoModel>> call, Response<List<MovieInfoModel>> response) {
                    if(response.isSuccessful()){
                        List<MovieInfoModel> body = response.body();
                        if (body.size() > 0) {
                            movieInformation = body.get(0).getInfo();
                            progressBar.setVisibility(View.INVISIBLE);
                            loadData();
                        } else {
                            lblMovieTitle.setText("NO INFORMATION AVAILABLE");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<MovieInfoModel>> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }  catch (Exception e) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reuses one queue per fragment and cancels earlier tagged requests first, so a later call
     * replaces any request still pending.
     */
    private void loadMovieInformation(final int streamId)  {
        try {
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            } else {
                mRequestQueue = Volley.newRequestQueue(mContext);
            }
            // The query is built by hand, e.g. serverApi +
            // "api/mov/info?srv=…&user=…&pass=…&streamId=42"; the string values are URI-encoded,
            // and the int id needs no encoding.
            String URL       = AppEndpoint.serverApi;
            String urlPlayer = "api/mov/info?";
            String mParamsServer  = "srv=" + Uri.encode(appPreferences.getEndpointXstreamHttps());
            String mParamsUserApp = "&user=" + Uri.encode(appPreferences.getXusername());
            String mParamsPassApp = "&pass=" + Uri.encode(appPreferences.getXpassword());
            String mStreamId = "&streamId=" + streamId;

            StringRequest request = new StringRequest(Request.Method.GET, URL + urlPlayer + mParamsServer + mParamsUserApp + mParamsPassApp + mStreamId, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Replies of 10 characters or fewer are skipped without parsing or any label
                    // change, e.g. "[]" (2 characters) leaves the empty labels as they are.
                    if(response.length() > 10){
                        Gson gson = new GsonBuilder().create();
                        Type type = new TypeToken<List<MovieInfoModel>>(){}.getType();
                        List<MovieInfoModel> movieInfos;
                        try {
                            // Malformed JSON is printed and the callback returns, so loadData is
                            // not called.
                            movieInfos = gson.fromJson(response, type);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Only the first element is used; an empty list leaves the labels
                        // unchanged.
                        if (movieInfos.size() > 0) {
                            try {
                                // If getInfo() throws, loadData still runs with whatever
                                // movieInformation held before.
                                movieInformation = movieInfos.get(0).getInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loadData();
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Called only after the retry policy below is exhausted or the server returns
                    // an error.
                    lblMovieTitle.setText("NO INFORMATION AVAILABLE");
                }
            });
            // Timeout 20000 ms, 3 retries, backoff multiplier 1; Volley adds timeout × multiplier
            // on each retry, so attempts wait 20 s, 40 s, 80 s and 160 s.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1f));
            request.setTag(TAG);
            mRequestQueue.add(request);
        } catch (Exception e) {
        }
    }

    /**
     * Fills every view from movieInformation; each field has its own try block, so a missing or
     * bad value gives that field its default and the later fields are still filled.
     */
    private void loadData() {
        // Short titles get wider letter spacing, e.g. a 12-character name is spaced and a
        // 25-character one is not.
        if(movName.length() < 20){
            lblMovieTitle.setLetterSpacing(0.2f);
        }
        lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
        lblMovieTitle.setText(movName.toUpperCase());
        lblMovieTitle.setSingleLine();
        // A repeat limit of -1 makes the marquee loop forever; setSelected(true) is what starts it
        // scrolling on a single line.
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);

        try {
            if (movieInformation.getGenre() != null) {
                // e.g. "Action/Drama" is shown as "Action Drama".
                String replace = movieInformation.getGenre().replace("/", " ");
                lblGenre.setText(replace);
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                lblGenre.setText("no information");
            }
        } catch (Exception e) {
            lblGenre.setText("no information");
        }

        try {
            // A positive length is formatted by AppUtils.timeConversion; zero or negative shows
            // "0h00min".
            if(movieInformation.getDurationSecs() > 0){
                String durationAtTime = AppUtils.timeConversion( movieInformation.getDurationSecs());
                lblDuration.setText(durationAtTime);
            } else {
                lblDuration.setText("0h00min");
            }
        } catch (Exception e) {
            lblDuration.setText("0h00min");

        }

        try {
            if (movieInformation.getReleasedate() != null) {
                // Takes the first four characters as the year, e.g. "2014-05-01" gives "2014"; a
                // shorter string throws StringIndexOutOfBoundsException, which is caught and shows
                // "2000".
                String substring = movieInformation.getReleasedate().substring(0,4);
                lblYear.setText(substring);
            } else {
                lblYear.setText("2000");
            }
        } catch (Exception e) {
            lblYear.setText("2000");
        }

        try {
            if (movieInformation.getRating() != null) {
                // The rating is turned into text by string concatenation, whatever type getRating
                // returns.
                lblRates.setText(movieInformation.getRating() + "");
            } else {
                lblRates.setText("0.0");
            }
        } catch (Exception e) {
            lblRates.setText("0.0");
        }

        try {
            if (movieInformation.getDescription() != null ) {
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

        // This runs after the description step. A non-empty plot replaces the description, and a
        // null or empty plot leaves the description in place.
        try {
            if (movieInformation.getPlot() != null) {
                if (movieInformation.getPlot().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getPlot());
                }
            }
        } catch (Exception e) {
            lblMoviePlot.setText("");
        }

        try {
            if (movieInformation.getActors() != null) {
                // append keeps the label's existing text from the layout. The cast is appended only
                // when there are no actors, giving for example " : A, B". Calling loadData() a
                // second time on the same view appends again.
                lblCast.append(String.format(" : %s", movieInformation.getActors()));
            } else {
                // With actors null this adds only a space, and the next block adds " : " and the
                // cast or nothing, e.g. actors null and cast "A, B" append "  : A, B" to the
                // layout text.
                lblCast.append(String.format(" %s", ""));
            }
        } catch (Exception e) {
            lblCast.append(String.format(" %s", ""));
        }

        try {
            // Cast is used only when actors is null; with actors present this block appends
            // nothing.
            if (movieInformation.getActors() == null && movieInformation.getCast() != null) {
                lblCast.append(String.format(" : %s", movieInformation.getCast()));
            } else if (movieInformation.getActors() == null) {
                lblCast.append(String.format(" : %s", ""));
            }
        } catch (Exception e) {
            lblCast.append(String.format(" : %s", ""));
        }

        try {
            if(movieInformation.getDirector() != null ) {
                // Appends to the layout text like the cast, so the label reads as its layout text
                // followed by " : " and the director, or " : " alone.
                lblDirector.append(String.format(" : %s", movieInformation.getDirector()));
            } else {
                lblDirector.append(String.format(" : %s", ""));
            }
        } catch (Exception e) {
            lblDirector.append(String.format(" : %s", ""));
        }

        try {
            // A null path list uses the argument backdrop; otherwise the first path is loaded, and
            // an empty list makes get(0) throw, which falls back to movBackDrop. A failed load
            // shows no_backdrop_points, and a loaded image fades in over 500 ms.
            if (movieInformation.getBackdropPath() == null) {
                Glide.with(mContext)
                        .load(movBackDrop)
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            } else {
                try {
                    Glide.with(mContext)
                            .load(movieInformation.getBackdropPath().get(0))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .error(R.drawable.no_backdrop_points)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(posterMovies);
                } catch (Exception e) {
                    try {
                        Glide.with(mContext)
                                .load(movBackDrop)
                                .error(R.drawable.no_backdrop_points)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade(500))
                                .into(posterMovies);
                    } catch (Exception e1) {
                        Glide.with(mContext)
                                .load(movBackDrop)
                                .error(R.drawable.no_backdrop_points)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade(500))
                                .into(posterMovies);
                    }
                }
            }
        } catch (Exception e) {
            Glide.with(mContext)
                    .load(movBackDrop)
                    .error(R.drawable.no_backdrop_points)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
        }

        try {

            // Loads the poster as a bitmap tied to this fragment's lifecycle; VibrantUtils
            // extracts its colours with v3_accent as the default, and the title is recoloured with
            // the resulting accent colour.
            if (movieInformation.getMovieImage() !=null) {
                Glide.with(this)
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

        try {
            // The background bitmap is screen-sized, with the preview window also set to the full
            // screen size, a 100-pixel gradient and black fill; only a missing resource is caught
            // here.
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = mContext.getResources().getDisplayMetrics().heightPixels;
            int previewWindowX = width;
            int previewWindowY = height;
            int gradientSize = 100;
            int colorBackground = ContextCompat.getColor(mContext, R.color.black);
            Bitmap background = BackgroundImageUtils.createBackgroundWithPreviewWindow(width, height, previewWindowX, previewWindowY, gradientSize, colorBackground);
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), background);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (Resources.NotFoundException e) {
        }
    }
}
