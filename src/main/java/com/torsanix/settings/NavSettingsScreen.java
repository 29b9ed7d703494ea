/*
 * Builds a settings screen operated by remote-control focus. A column of toggles clears favorites,
 * clears cache, resets data and switches autostart and live stream type, while two rows of buttons
 * pick a subtitle size and color and a child fragment picks the home category. Each control has a
 * paired label that turns yellow while the control holds focus and white when it loses it. Every
 * preference change goes through one AppPreferences instance, is applied right after its setter
 * and is mirrored at once on a preview label. Category events reach the activity only between
 * onStart and onStop, and the back key relaunches the home screen in a fresh task.
 */
package com.torsanix.settings;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.torsanix.R;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.settings.event.FirstMovieCatEvent;
import com.torsanix.settings.fragment.ClearFavoritesFragment;
import com.torsanix.settings.fragment.MovieCatFragment;
import com.torsanix.settings.fragment.ResetDataFragment;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
**
*   NavSettingsScreen
**   Pantalla de configuración del usuario.
**
**/

public class NavSettingsScreen extends Activity {
    /**
     * VIEWS DE LA APLICACION.
     */

    private ToggleButton btnFavorites;
    private ToggleButton btnCache;
    private ToggleButton btnReset;
    private ToggleButton btnAutostart;
    private ToggleButton btnLivePlayers;
    private TextView lblSubtitleColor;
    private TextView lblPreviewSize;
    private TextView lblSubtitleSize;
    private TextView lblPreviewColor;
    private Button bcolorWhite;
    private Button bcolorRed;
    private Button bcolorYellow;
    private Button bcolorGreen;
    private Button bcolorBlue;
    private Button bcolorViolet;
    private Button font26;
    private Button font24;
    private Button font22;
    private Button font20;
    private Button font18;
    private Button font16;
    public TextView lblClearFavorites;
    public TextView lblClearCache;
    /**
     * Shows the combined size of the internal and external cache directories; initializeCache
     * rewrites it at start and after each cache clear that finishes without an IOException.
     */
    public TextView lblCacheSize;
    private TextView lblAppVersion;
    public TextView lblReset;
    public TextView lblMenuAutostart;
    private TextView lblLivePlayers;

    /**
     * Starts as the stored home category name. onChangedFirstScreen then recolors it on focus
     * events and retitles it on selection events.
     */
    public TextView lblHomeMovie;
    private CustomFrameLayout containerCategories;


    /**
     * VARIABLES INTERNAS DE LA APLICACION.
     */

    //preferencias de la aplicacion.
    private AppPreferences appPreferences;
    /**
     * Assigned before the fragment transaction in onCreate, so it is set even if committing fails,
     * and stays null only if construction throws.
     */
    public MovieCatFragment movieCatFragment;
    /**
     * Holds the application context rather than this activity. It is used for typefaces and cache
     * directory lookups and has to be set before initializeCache runs.
     */
    private Context mContext;

    /**
     * Wires every control in a fixed order: look up the view, set its typeface or listeners, then
     * restore stored state where there is one. The category fragment is loaded last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the platform slide animations replace the default
        // transition for this screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display from sleeping for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_settings_screen);

        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        // lblCacheSize has to be found before initializeCache, which writes into it. mContext, set
        // just above, is its other input.
        lblCacheSize = findViewById(R.id.lblCacheSize);
        initializeCache();
        containerCategories = findViewById(R.id.containerCategories);
        lblAppVersion = findViewById(R.id.lblAppVersion);
        // Builds the version text from a fixed literal. %d yields only digits, so toUpperCase
        // changes only the prefix.
        String appversion = String.format("Version:%d", 1035).toUpperCase();
        lblAppVersion.setText(appversion);

        /**
         *  OPCION BORRAR FAVORITOS.
         */

        lblClearFavorites = findViewById(R.id.lblClearFavorites);
        btnFavorites = findViewById(R.id.btnFavorites);
        // Gives the first row the initial D-pad focus when the screen opens.
        btnFavorites.requestFocus();
        btnFavorites.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
        // Same pattern on every toggle row: the label beside the control turns yellow while the
        // control has focus and white once it loses focus.
        btnFavorites.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblClearFavorites.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblClearFavorites.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // There is no setChecked call for this toggle, so every press flips it. Each flip, on or
        // off, opens the confirmation dialog rather than deleting anything here.
        btnFavorites.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showDeleteFavoriteDialog();
            }
        });


        /**
         *  BOTON PARA BORRAR DATOS DE CACHE.
         */
        //CLEAR CACHE
        lblClearCache = findViewById(R.id.lblClearCache);
        btnCache = findViewById(R.id.btnCache);
        btnCache.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
        btnCache.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblClearCache.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblClearCache.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Any flip, in either direction, deletes the cache directories at once with no
        // confirmation step and then refreshes the size label.
        btnCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                clearDeviceCache();
            }
        });

        /**
         *  OPCION BORRAR DATOS DEL DISPOSITIVO.
         */
        lblReset = findViewById(R.id.lblReset);
        btnReset = findViewById(R.id.btnReset);
        btnReset.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
        btnReset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblReset.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblReset.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // As with favorites, any flip only opens the reset dialog. No stored data is touched in
        // this handler.
        btnReset.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showResetDialog();
            }
        });

        /**
         *  BOTON DE AUTOARRANQUE.
         * */
        lblMenuAutostart = findViewById(R.id.lblMenuAutostart);
        btnAutostart = findViewById(R.id.btnAutostart);
        btnAutostart.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
        btnAutostart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblMenuAutostart.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblMenuAutostart.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Stores the new toggle state as the autostart flag, true when checked and false when
        // unchecked, and applies it immediately.
        btnAutostart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    appPreferences.setBoxAutostart(true);
                    appPreferences.prefsEditor.apply();
                } else {
                    appPreferences.setBoxAutostart(false);
                    appPreferences.prefsEditor.apply();
                }
            }
        });
        // Runs after the listener is attached. If this changes the checked state, the listener
        // fires and writes the same stored value back. If the state already matches, no callback
        // runs.
        btnAutostart.setChecked(appPreferences.getBoxAutostart());

        /**
         *  OPCION TIPO DE STREAMING EN DIRECTO.
         */
        lblLivePlayers = findViewById(R.id.lblLivePlayers);
        btnLivePlayers = findViewById(R.id.btnLivePlayers);
        btnLivePlayers.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
        btnLivePlayers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblLivePlayers.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblLivePlayers.setTextColor(getResources().getColor(R.color.white));
                    Log.i("ApplicationService","Los");
                }
            }
        });
        // Same pattern as autostart, but it stores the live stream type flag.
        btnLivePlayers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    appPreferences.setLiveStreamType(true);
                    appPreferences.prefsEditor.apply();
                } else {
                    appPreferences.setLiveStreamType(false);
                    appPreferences.prefsEditor.apply();
                }
            }
        });
        // The conditional yields the stored flag itself, so the toggle shows the saved choice. As
        // with autostart, a state change here echoes the value back to preferences.
        btnLivePlayers.setChecked(appPreferences.getLiveStreamType() == false ? false : true);

        /**
         *  OPCIONES DE SUBTITULOS
         * */
        lblSubtitleColor = findViewById(R.id.lblSubtitleColor);
        lblSubtitleSize  = findViewById(R.id.lblSubtitleSize);

        lblPreviewSize = findViewById(R.id.lblPreviewSize);
        // setTextSize(float) works in scaled pixels, so a stored size of 22 shows as 22sp. The
        // size buttons below use the same unit, which keeps the preview consistent.
        lblPreviewSize.setTextSize(appPreferences.getSubtitleSize());

        lblPreviewColor = findViewById(R.id.lblPreviewColor);
        // The preview starts in the stored subtitle color, an ARGB int of the kind the color
        // handlers below produce with Color.parseColor.
        lblPreviewColor.setTextColor(appPreferences.getSubtitleColor());

        /**
         * TAMANOS DE LA FUENTE.
         * */
        //FONT SIZE
        font26 = findViewById(R.id.font26);
        // Each size button stores its number as the subtitle size, resizes the preview to the same
        // number, then persists. apply() queues an asynchronous write, and commit() writes
        // synchronously on the main thread.
        font26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(26);
                lblPreviewSize.setTextSize(26);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        // All six size buttons share lblSubtitleSize. Moving focus from font26 to font24 first
        // fires font26's losing callback, which turns the label white, then font24's gaining
        // callback, which turns it yellow. The label therefore stays highlighted along the row.
        font26.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler as font26 with 24 as both the stored size and the preview size.
        font24 = findViewById(R.id.font24);
        font24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(24);
                lblPreviewSize.setTextSize(24);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        font24.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler with 22.
        font22 = findViewById(R.id.font22);
        font22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(22);
                lblPreviewSize.setTextSize(22);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        font22.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler with 20.
        font20 = findViewById(R.id.font20);
        font20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(20);
                lblPreviewSize.setTextSize(20);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        font20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler with 18.
        font18 = findViewById(R.id.font18);
        font18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(18);
                lblPreviewSize.setTextSize(18);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        font18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler with 16, the smallest size offered.
        font16 = findViewById(R.id.font16);
        font16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setSubtitleSize(16);
                lblPreviewSize.setTextSize(16);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
            }
        });
        font16.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });



        //COLORS
        bcolorWhite = findViewById(R.id.bcolorWhite);
        // Each color button parses its hex string into an ARGB int, stores it, persists it and
        // paints the preview with the same string. Color.parseColor accepts #RRGGBB, which it
        // makes opaque, and #AARRGGBB; both forms occur among these six buttons.
        bcolorWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#FFFFFFFF");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        });
        // Every color button recolors the shared lblSubtitleColor. Because the losing callback
        // runs before the gaining one, focus moving along the row leaves the label yellow.
        bcolorWhite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler as white, with its own hex value.
        bcolorRed= findViewById(R.id.bcolorRed);
        bcolorRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#b30006");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#b30006"));
            }
        });
        bcolorRed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler, its own hex value.
        bcolorYellow= findViewById(R.id.bcolorYellow);
        bcolorYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#FFA724");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#FFA724"));
            }
        });
        bcolorYellow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler, its own hex value.
        bcolorGreen= findViewById(R.id.bcolorGreen);
        bcolorGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#89FF00");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#89FF00"));
            }
        });
        bcolorGreen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler, its own hex value.
        bcolorBlue= findViewById(R.id.bcolorBlue);
        bcolorBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#80D3FB");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#80D3FB"));
            }
        });
        bcolorBlue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Same handler; this value uses the eight-digit form with an explicit alpha.
        bcolorViolet= findViewById(R.id.bcolorViolet);
        bcolorViolet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int whiteColorValue = Color.parseColor("#FFAA66CC");
                appPreferences.setSubtitleColor(whiteColorValue);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();
                lblPreviewColor.setTextColor(Color.parseColor("#FFAA66CC"));
            }
        });
        bcolorViolet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.unibox_yellow));
                } else {
                    lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        /*
        * OPCION DE CATEGORIA POR DEFECTO EN LA HOME PAGE.
        * */
        lblHomeMovie = findViewById(R.id.lblHomeMovie);
        // getFirstMovieCatName must not return null here, or toUpperCase throws before the
        // category fragment is loaded.
        lblHomeMovie.setText("ACTUAL  HOME SCREEN : " + appPreferences.getFirstMovieCatName().toUpperCase());

        //carga del fragment con las categorias.
        try {
            movieCatFragment = new MovieCatFragment();
            // commit() only schedules the replace, which runs later on the main thread. replace
            // removes whatever fragment is in containerCategories, with fade animations on entry
            // and exit.
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    .replace(R.id.containerCategories,
                            movieCatFragment).commit();
        } catch (Exception e) {
            // A failure is only printed, so the screen still opens without the category list.
            e.printStackTrace();
        }

    }

    /**
     * Receives category events while the activity is registered. focused picks the label color:
     * false gives white and true gives yellow. selected true replaces the text with the uppercased
     * event message, which must not be null then. With the default thread mode the handler runs on
     * the posting thread, so posts must come from the main thread because it touches a view.
     */
    @Subscribe
    public void onChangedFirstScreen(FirstMovieCatEvent event) {
        if (event.focused == false) {
            lblHomeMovie.setTextColor(getResources().getColor(R.color.white));
        }
        if(event.focused == true) {
            lblHomeMovie.setTextColor(getResources().getColor(R.color.unibox_yellow));
        }
        if (event.selected == true) {
            lblHomeMovie.setText("SELECTED HOME SCREEN : " + event.messages.toUpperCase());
        }
    }

    /**
     * Shows ResetDataFragment as a dialog under its tag. show() commits a transaction, which
     * throws IllegalStateException once the activity state has been saved. That exception is
     * caught and printed, so the press then has no visible effect.
     */
    private void showResetDialog() {
        try {
            ResetDataFragment resetDataFragment = new ResetDataFragment();
            FragmentManager fm = getFragmentManager();
            resetDataFragment.show(fm, "AccountResetDataFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showResetDialog, for ClearFavoritesFragment under its own tag.
     */
    private void showDeleteFavoriteDialog() {
        try {
            ClearFavoritesFragment deleteFavoritesDialog = new ClearFavoritesFragment();
            FragmentManager fm = getFragmentManager();
            deleteFavoritesDialog.show(fm, "AccountClearFavoritesFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearDeviceCache() {
        try {
            // Drops cached ResourceBundle objects loaded through the caller's class loader. This
            // is an in-memory cache, separate from the directories deleted below.
            ResourceBundle.clearCache();
            // deleteDirectory removes the directory together with its contents. An IOException at
            // any step skips the remaining deletions and the label refresh.
            FileUtils.deleteDirectory(mContext.getCacheDir());
            File externalCacheDir = mContext.getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable, so the external
            // step is skipped then.
            if (externalCacheDir != null) {
                FileUtils.deleteDirectory(externalCacheDir);
            }
            // The code cache is deleted as well, but initializeCache does not count it, so its
            // size never appears in the label.
            FileUtils.deleteDirectory(mContext.getCodeCacheDir());
            // Recomputes the label from whatever is left after the deletions.
            initializeCache();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the internal cache size to the external one, when an external cache exists, and shows
     * the total formatted by AppUtils.getFileSize. The text is set only after both sums succeed,
     * so any caught exception leaves the label with its previous text.
     */
    private void initializeCache() {
        long size = 0;
        try {
            size += getDirSize(mContext.getCacheDir());
            if (mContext.getExternalCacheDir() != null) {
                size += getDirSize(mContext.getExternalCacheDir());
            }

            lblCacheSize.setText("" + AppUtils.getFileSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks dir recursively and sums the byte length of every regular file. Entries that are
     * neither files nor directories add nothing. For example, a directory holding a 100-byte file
     * and a subdirectory with a 50-byte file returns 100 + 50 = 150. dir has to list successfully,
     * because listFiles returns null for a non-directory or on an I/O error.
     */
    public long getDirSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     *  BUS - EVENTOS.
     */

    @Override
    protected void onStart() {
        // Registering here pairs with unregistering in onStop, so events arrive only while the
        // screen is started. EventBus rejects registering the same object twice, and this pairing
        // avoids that.
        super.onStart();
        //registro en el EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters on every stop, so events posted while the screen is hidden never reach
        // onChangedFirstScreen.
        super.onStop();
        //baja del EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds nothing beyond the default resume handling.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only the back key gets extra handling: it launches the home screen before the default
     * processing runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            //vuelve a la pantalla principal en una tarea nueva.
            Intent homeScreen = new Intent(this, NavHomeScreen.class);
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
            // Together they clear the task that home screen belongs to and start it there as the
            // new root.
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        }
        // Back still passes to the default handling after the launch, and every other key goes
        // straight to it.
        return super.onKeyDown(keyCode, event);
    }


}
