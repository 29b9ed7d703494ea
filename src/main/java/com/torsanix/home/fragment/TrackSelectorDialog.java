/*
 * Builds a scrolling dialog with one title and one TrackSelectionView for each renderer that
 * passes showTabForRenderer. It keeps each view next to its renderer index in two parallel lists.
 * onCreateDialog fills those lists, and applySelection, run from OK, reads them back in the same
 * order. Instances must come from createForTrackSelector, because the selector and the listener
 * are set as fields rather than passed in. willHaveContent applies the same renderer filter, which
 * lets a caller check first whether the dialog would list anything.
 */
package com.torsanix.home.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the person pick the video, audio and text tracks of the current stream: one exoplayer-ui
 * TrackSelectionView per renderer that has tracks. OK applies the choices to the track selector;
 * the dismiss listener is called whenever the dialog goes away.
 */
public class TrackSelectorDialog extends DialogFragment {

    /**
     * Set only by createForTrackSelector. It is null in an instance the system recreated, and
     * onCreate deals with that.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Parallel to trackViews: entry i of trackViews belongs to the renderer at
     * rendererIndices.get(i). For example, with renderers 0 video, 1 audio and 2 text where text
     * has no track groups, this list is [0, 1].
     */
    private final List<Integer> rendererIndices = new ArrayList<>();
    private final List<TrackSelectionView> trackViews = new ArrayList<>();

    /**
     * True when the selector's current tracks hold a video, audio or text renderer with tracks to
     * choose from.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // ExoPlayer returns null here until the selector has mapped tracks, so there is nothing to
        // offer yet.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The selector and the listener are stored directly on the new instance and not in arguments,
     * so neither survives the fragment being recreated.
     */
    public static TrackSelectorDialog createForTrackSelector(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectorDialog dialog = new TrackSelectorDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static boolean showTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // A renderer with no track groups has nothing to pick, so it is hidden even when its type
        // is video, audio or text.
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_TEXT;
    }

    /**
     * Only reached for renderers that passed showTabForRenderer, so the default branch stands for
     * the text type.
     */
    private static String trackTypeName(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return "Video";
            case C.TRACK_TYPE_AUDIO:
                return "Audio";
            default:
                return "Subtitles";
        }
    }

    /**
     * Recreated by the system (a configuration change or a restored process), the dialog has no
     * track selector: it closes without showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off showsDialog stops onCreateDialog from running, where the null trackSelector
        // would be dereferenced.
        if (trackSelector == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px. The bottom padding stays
        // 0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        // Both lists are cleared together so that a rebuilt dialog does not keep stale entries
        // that would throw the indices out of line.
        rendererIndices.clear();
        trackViews.clear();
        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (!showTabForRenderer(mappedTrackInfo, i)) {
                    continue;
                }
                TextView title = new TextView(requireContext());
                title.setText(trackTypeName(mappedTrackInfo.getRendererType(i)));
                content.addView(title);

                // A null result means no override is set for this renderer and its current groups.
                // The view then gets an empty list, and the selector chooses on its own.
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, mappedTrackInfo.getTrackGroups(i));
                List<DefaultTrackSelector.SelectionOverride> overrides = override == null
                        ? Collections.<DefaultTrackSelector.SelectionOverride>emptyList()
                        : Collections.singletonList(override);
                TrackSelectionView trackView = new TrackSelectionView(requireContext());
                // The disable option lets the renderer be switched off. Adaptive selection is off,
                // so a view yields at most one override, which applySelection relies on when it
                // takes overrides.get(0).
                trackView.setShowDisableOption(true);
                trackView.setAllowAdaptiveSelections(false);
                // The view starts from the current disabled flag and override. No listener is
                // passed, so choices are read only when OK is pressed.
                trackView.init(mappedTrackInfo, i, parameters.getRendererDisabled(i), overrides, null, null);
                content.addView(trackView);
                rendererIndices.add(i);
                trackViews.add(trackView);
            }
        }

        // Wrapped in a scroll view so that long track lists stay reachable inside the alert.
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(content);

        return new AlertDialog.Builder(requireContext())
                .setTitle("Tracks")
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel has no listener, so it closes without touching the selector's
                        // parameters.
                        applySelection();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Writes each renderer's choice into the selector's parameters: disabled or not, and its
     * override (none means the selector chooses).
     */
    private void applySelection() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        // Starts from the current parameters, so settings for renderers that are not shown stay as
        // they were.
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        for (int i = 0; i < rendererIndices.size(); i++) {
            int rendererIndex = rendererIndices.get(i);
            TrackSelectionView trackView = trackViews.get(i);
            // The old override is cleared first, so a view left with no override goes back to
            // automatic selection rather than keeping the previous choice.
            builder.clearSelectionOverrides(rendererIndex)
                    .setRendererDisabled(rendererIndex, trackView.getIsDisabled());
            List<DefaultTrackSelector.SelectionOverride> overrides = trackView.getOverrides();
            if (!overrides.isEmpty()) {
                // Uses the renderer's current track groups, the same ones the view was built from.
                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
            }
        }
        // Setting the parameters makes the selector choose tracks again for the player.
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is null in a recreated instance, hence the check.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
