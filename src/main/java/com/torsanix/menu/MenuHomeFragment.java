/*
 * Builds the home side menu of ten icons and turns input on them into EventBus messages for
 * whatever screen subscribes. onCreateView inflates the layout and captures the application
 * context, then onViewCreated finds each icon and attaches two listeners to it. A click posts a
 * MenuHomeEvents with the item's string key, and a focus change swaps the icon between its focused
 * and normal image and posts a MenuHomeOnFocus with the same key and the new focus state. The
 * fragment keeps no menu state of its own; the key strings are its only contract with subscribers.
 */
package com.torsanix.menu;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torsanix.R;
import com.torsanix.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class MenuHomeFragment extends Fragment {

    /**
     * Public so code holding the fragment can reach the icons; each stays null until onViewCreated
     * binds it.
     */
    public ImageView iconSearch;
    public ImageView iconLiveTv;
    public ImageView iconRadio;
    public ImageView iconMovie;
    public ImageView iconSeries;
    public ImageView iconFavorites;
    public ImageView iconAccount;
    public ImageView iconApplication;
    public ImageView iconSettings;
    public ImageView iconLogout;
    private AppPreferences appPreferences;
    /**
     * Application context captured in onCreateView; the focus listeners read it only when focus
     * changes, which works because onCreateView always runs before onViewCreated attaches them.
     */
    private Context mContext;

    /**
     * getActivity() must be non-null here, which holds while the fragment is created inside an
     * activity; attachToRoot is false because the framework adds the returned view to the
     * container itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.home_menu_fragment, container, false);
    }

    /**
     * Every block below repeats one pattern, and each findViewById must find its id in
     * home_menu_fragment, since a missing id leaves a null view and the following
     * setOnClickListener call throws.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iconSearch = view.findViewById(R.id.iconSearch);
        // Only the search icon is made focusable in code; the other icons rely on the layout for
        // focusability, and an icon that cannot take focus never gets the focus callbacks below.
        iconSearch.setFocusable(true);
        iconSearch.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // Subscribers identify the item by this string alone, so a receiver
                              // must compare against exactly "searchScreens".
                              EventBus.getDefault().post(new MenuHomeEvents("searchScreens"));
                          }
                      }
        );
        // Focus gained shows search_focus and posts true; focus lost restores searc_normal and
        // posts false, so moving between two icons yields a false event for the one left and a
        // true event for the one entered.
        this.iconSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // ContextCompat.getDrawable loads the image on each focus change rather than
                    // keeping one instance per state.
                    MenuHomeFragment.this.iconSearch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.search_focus));
                    EventBus.getDefault().post(new MenuHomeOnFocus("searchScreens",true));
                } else {
                    MenuHomeFragment.this.iconSearch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.searc_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("searchScreens",false));
                }
            }
        });

        // Live TV follows the same pattern with key "live", switching between live_select and
        // live_normal.
        this.iconLiveTv = view.findViewById(R.id.iconLiveTv);
        iconLiveTv.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              EventBus.getDefault().post(new MenuHomeEvents("live"));
                                          }
                                      }
        );
        this.iconLiveTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("live",true));
                } else {
                    MenuHomeFragment.this.iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("live",false));
                }
            }
        });

        // Radio takes its two images from mipmap resources, ticket_selected and ticket_default,
        // but sends the same two events with key "radio".
        this.iconRadio = view.findViewById(R.id.iconRadio);
        iconRadio.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             EventBus.getDefault().post(new MenuHomeEvents("radio"));
                                         }
                                     }
        );
        this.iconRadio.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconRadio.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ticket_selected));
                    EventBus.getDefault().post(new MenuHomeOnFocus("radio",true));
                } else {
                    MenuHomeFragment.this.iconRadio.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ticket_default));
                    EventBus.getDefault().post(new MenuHomeOnFocus("radio",false));
                }
            }
        });

        // Movies use key "movie" with movie_select and movie_normal.
        this.iconMovie = view.findViewById(R.id.iconMovie);
        iconMovie.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             EventBus.getDefault().post(new MenuHomeEvents("movie"));
                                         }
                                     }
        );
        this.iconMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("movie",true));
                } else {
                    MenuHomeFragment.this.iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("movie",false));
                }
            }
        });

        // Series use key "series" with series_select and series_normal.
        this.iconSeries = view.findViewById(R.id.iconSeries);
        iconSeries.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             EventBus.getDefault().post(new MenuHomeEvents("series"));
                                         }
                                     }
        );
        this.iconSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("series",true));
                } else {
                    MenuHomeFragment.this.iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("series",false));
                }
            }
        });

        // Favorites use key "favorites" with favorite_select and favorite_normal.
        this.iconFavorites = view.findViewById(R.id.iconFavorites);
        iconFavorites.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              EventBus.getDefault().post(new MenuHomeEvents("favorites"));
                                          }
                                      }
        );
        this.iconFavorites.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconFavorites.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.favorite_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("favorites",true));
                } else {
                    MenuHomeFragment.this.iconFavorites.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.favorite_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("favorites",false));
                }
            }
        });

        // Account uses key "account" with account_select and account_normal.
        this.iconAccount = view.findViewById(R.id.iconAccount);
        iconAccount.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 EventBus.getDefault().post(new MenuHomeEvents("account"));
                                             }
                                         }
        );
        this.iconAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconAccount.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.account_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("account",true));
                } else {
                    MenuHomeFragment.this.iconAccount.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.account_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("account",false));
                }
            }
        });

        // The iconApplication view reports the key "playlists" for both click and focus, so a
        // subscriber must match "playlists" to react to it, and its images are playlist_select and
        // playlist_normal.
        this.iconApplication = view.findViewById(R.id.iconApplication);
        iconApplication.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               EventBus.getDefault().post(new MenuHomeEvents("playlists"));
                                           }
                                       }
        );
        this.iconApplication.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconApplication.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.playlist_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("playlists",true));
                } else {
                    MenuHomeFragment.this.iconApplication.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.playlist_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("playlists",false));
                }
            }
        });

        // Found by the layout id iconSeettings while the field and key say settings, so renaming
        // the id in the layout needs the same change here.
        this.iconSettings = view.findViewById(R.id.iconSeettings);
        iconSettings.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   EventBus.getDefault().post(new MenuHomeEvents("settings"));
                                               }
                                           }
        );
        this.iconSettings.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconSettings.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.settings_select));
                    EventBus.getDefault().post(new MenuHomeOnFocus("settings",true));
                } else {
                    MenuHomeFragment.this.iconSettings.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.settings_normal));
                    EventBus.getDefault().post(new MenuHomeOnFocus("settings",false));
                }
            }
        });

        // Clicking logout only posts the "logout" key; this fragment ends no session, so any
        // sign-out work happens in a subscriber.
        this.iconLogout = view.findViewById(R.id.iconLogout);
        iconLogout.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View v) {
                                              EventBus.getDefault().post(new MenuHomeEvents("logout"));
                                          }
                                      }
        );
        // Unlike most icons, logout swaps between mipmap resources, logout_selected and
        // logout_default.
        this.iconLogout.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MenuHomeFragment.this.iconLogout.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.logout_selected));
                    EventBus.getDefault().post(new MenuHomeOnFocus("logout",true));
                } else {
                    MenuHomeFragment.this.iconLogout.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.logout_default));
                    EventBus.getDefault().post(new MenuHomeOnFocus("logout",false));
                }
            }
        });
    }

}
