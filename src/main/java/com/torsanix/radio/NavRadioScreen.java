package com.torsanix.radio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.torsanix.databinding.ActivityNavRadioScreenBinding;
import com.torsanix.home.NavHomeScreen;

/**
 * The screen the home menu's "radio" opens. Its layout holds only the logos; BACK returns home.
 */
public class NavRadioScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityNavRadioScreenBinding binding = ActivityNavRadioScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen in a new cleared task; super then finishes this activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent homeScreen = new Intent(this, NavHomeScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        }
        return super.onKeyDown(keyCode, event);
    }
}
