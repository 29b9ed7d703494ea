/*
 * Holds typed references to the twelve child views of the activity_nav_movie_screen layout, whose
 * root is a ConstraintLayout. inflate creates the tree and hands it to bind. bind looks up each id
 * in a fixed order, stops at the first one missing, and otherwise passes all the views to the
 * private constructor. Every field of a constructed binding is therefore non-null, and the binding
 * holds nothing beyond these references.
 */
package com.torsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsanix.R;
import com.torsanix.custom.fonts.FastPlayerAmazonLight;
import com.torsanix.custom.layouts.CustomFrameLayout;

public final class ActivityNavMovieScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout framePreview;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline39;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guidelineLeftMovies;

    @NonNull
    public final FastPlayerAmazonLight lblErrorsMovieScreen;

    /**
     * Three fields share the type CustomFrameLayout. bind checks them only by id and by that type.
     */
    @NonNull
    public final CustomFrameLayout leftMenuMovies;

    @NonNull
    public final CustomFrameLayout movieMenuSmall;

    @NonNull
    public final CustomFrameLayout moviesContainer;

    @NonNull
    public final ProgressBar progressBarMovies;

    /**
     * Private, so instances come only from bind after all twelve lookups succeeded.
     */
    private ActivityNavMovieScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout framePreview, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull Guideline guideline39,
            @NonNull Guideline guideline5, @NonNull Guideline guideline6,
            @NonNull Guideline guidelineLeftMovies,
            @NonNull FastPlayerAmazonLight lblErrorsMovieScreen,
            @NonNull CustomFrameLayout leftMenuMovies, @NonNull CustomFrameLayout movieMenuSmall,
            @NonNull CustomFrameLayout moviesContainer, @NonNull ProgressBar progressBarMovies) {
        this.rootView = rootView;
        this.framePreview = framePreview;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline39 = guideline39;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guidelineLeftMovies = guidelineLeftMovies;
        this.lblErrorsMovieScreen = lblErrorsMovieScreen;
        this.leftMenuMovies = leftMenuMovies;
        this.movieMenuSmall = movieMenuSmall;
        this.moviesContainer = moviesContainer;
        this.progressBarMovies = progressBarMovies;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavMovieScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are derived from a container for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavMovieScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view. With true, LayoutInflater would
        // return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_nav_movie_screen, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavMovieScreenBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out; its id names it in the exception.
        int id;
        // A break out of this block skips the return and reaches the error code. The block ends in
        // a return, so that code runs only after a break.
        missingId: {
            // id is assigned before each lookup, so after a break it names the view that failed.
            // For example, if guideline39 is absent, framePreview, guideline2 and guideline3 are
            // found, id holds R.id.guideline39 at the break, and the later views are never
            // checked.
            id = R.id.framePreview;
            FrameLayout framePreview = rootView.findViewById(id);
            if (framePreview == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline39;
            Guideline guideline39 = rootView.findViewById(id);
            if (guideline39 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = rootView.findViewById(id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = rootView.findViewById(id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guidelineLeftMovies;
            Guideline guidelineLeftMovies = rootView.findViewById(id);
            if (guidelineLeftMovies == null) {
                break missingId;
            }

            id = R.id.lblErrorsMovieScreen;
            FastPlayerAmazonLight lblErrorsMovieScreen = rootView.findViewById(id);
            if (lblErrorsMovieScreen == null) {
                break missingId;
            }

            id = R.id.leftMenuMovies;
            CustomFrameLayout leftMenuMovies = rootView.findViewById(id);
            if (leftMenuMovies == null) {
                break missingId;
            }

            id = R.id.movieMenuSmall;
            CustomFrameLayout movieMenuSmall = rootView.findViewById(id);
            if (movieMenuSmall == null) {
                break missingId;
            }

            id = R.id.moviesContainer;
            CustomFrameLayout moviesContainer = rootView.findViewById(id);
            if (moviesContainer == null) {
                break missingId;
            }

            id = R.id.progressBarMovies;
            ProgressBar progressBarMovies = rootView.findViewById(id);
            if (progressBarMovies == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, even when
            // every child was found.
            return new ActivityNavMovieScreenBinding((ConstraintLayout) rootView, framePreview,
                    guideline2, guideline3, guideline39, guideline5, guideline6, guidelineLeftMovies,
                    lblErrorsMovieScreen, leftMenuMovies, movieMenuSmall, moviesContainer,
                    progressBarMovies);
        }
        // getResourceName yields a name such as package:id/guideline39, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
