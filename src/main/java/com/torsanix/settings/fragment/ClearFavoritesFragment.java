/*
 * Shows a confirmation dialog on a black window with a yes button and a no button. Both buttons
 * start gray and turn white only while they hold focus. Yes calls deleteData, which empties four
 * tables one after another through the database reached from the FastPlayerApp singleton. No
 * closes the dialog. The yes handler does not dismiss the dialog, so it stays on screen after the
 * delete.
 */
package com.torsanix.settings.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Objects;

public class ClearFavoritesFragment extends DialogFragment
{
	private AppPreferences appPreferences;
	private Button btnNo, btnOk;
	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Objects.requireNonNull throws a NullPointerException here if the fragment has no
		// activity, before anything is inflated.
		appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
		// The focus and click listeners below use this stored context for colors and fonts after
		// onCreateView returns.
		mContext = getActivity().getApplicationContext();
		// Paints the window behind the inflated layout black, so any area the layout leaves
		// uncovered shows black.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		return inflater.inflate(R.layout.reset_favorite_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		btnOk = view.findViewById(R.id.btnYes2);
		btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
		// Text starts gray. The focus listener below keeps this gray as the unfocused state.
		btnOk.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext), Typeface.NORMAL);
		/**
		 * set on focus listener
		 */
		btnOk.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View view, boolean focusChanged)
			{
				// focusChanged is true when the button gains focus, so the text is white while
				// focused and back to gray once focus leaves.
				if(focusChanged)
					btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				else
					btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
			}
		});
		/**
		 * append on click listener
		 */
		btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Only removes data. The dialog is not dismissed by this click.
				deleteData();
			}
		});

		/**
		 * set font for no button
		 */
		btnNo = view.findViewById(R.id.btnNo3);
		btnNo.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext), Typeface.NORMAL);
		btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
		/**
		 * set on focus listener
		 */
		btnNo.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View view, boolean focusChanged)
			{
				if(focusChanged)
					btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				else
					btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
			}
		});
		/**
		 * append on click listener
		 */
		btnNo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Closes the dialog without touching the database.
				dismiss();
			}
		});
	}

	/**
	 * Deletes in this order: favorite channels, favorite movies, favorite shows, then
	 * watched-series records. All four calls share one try, so an exception in one skips the
	 * deletes after it. The exception is swallowed and nothing is shown to the user.
	 */
	private void deleteData()
	{
		try
		{
			FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteAllChannel();
			FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteAllMovies();
			FastPlayerApp.getInstance().getDatabase().favoriteShowDao().deleteAllShow();
			FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().deleteAllWatched();
		} catch(Exception ignored) {}
	}
}
