/*
 * Shows a confirmation dialog for resetting stored settings. Its structure matches the favorites
 * dialog, but it uses another layout and the Agency Bold font. Yes calls deleteData, which clears
 * the preferences editor, sets the box inactive and the client id to 0, then writes with apply and
 * commit before ending the process. No just closes the dialog.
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

import com.torsanix.R;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Objects;

public class ResetDataFragment extends DialogFragment
{
	private AppPreferences appPreferences;
	private Button btnNo, btnOk;
	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Throws a NullPointerException if the fragment is not attached to an activity.
		appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
		mContext = getActivity().getApplicationContext();
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		return inflater.inflate(R.layout.reset_device_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		btnOk = view.findViewById(R.id.btnYes2);
		btnOk.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
		btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
		/**
		 * set on focus listener
		 */
		btnOk.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View view, boolean focusChanged)
			{
				// White while focused, gray otherwise, matching the gray set just above.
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
				// The process ends inside deleteData on success, so nothing after this call is
				// expected to run.
				deleteData();
			}
		});

		/**
		 * set font agency for no button
		 */
		btnNo = view.findViewById(R.id.btnNo3);
		btnNo.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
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
				// Closes the dialog and leaves the preferences untouched.
				dismiss();
			}
		});
	}

	private void deleteData()
	{
		try
		{
			// On a SharedPreferences editor, a clear is carried out before any puts from the same
			// edit, whatever order the calls come in.
			appPreferences.prefsEditor.clear();
			appPreferences.setBoxActive(false);
			appPreferences.setClientId(0);
			appPreferences.prefsEditor.apply();
			appPreferences.prefsEditor.clear();
			// commit writes synchronously and returns only when the write is done, so the change
			// is on disk before the exit below.
			appPreferences.prefsEditor.commit();
			// Stops the whole process right away. The dialog is never dismissed, and the next
			// launch starts from the reset preferences.
			System.exit(0);
		}
		catch(Exception ignored) {}
	}
}
