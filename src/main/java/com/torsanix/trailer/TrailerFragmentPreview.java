/*
 * Before the dialog shows, setTrailers must hand it a trailer, because onViewCreated reads its
 * title and video id and would throw on a null model. onCreate picks the full-screen style,
 * onCreateView inflates the layout, and onViewCreated fills the title and starts the WebView on
 * the embed page. onDestroyView then detaches and destroys the WebView.
 */
package com.torsanix.trailer;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torsanix.R;
import com.torsanix.trailer.model.TrailerModel;

/**
 * Full-screen dialog with the movie's name over its YouTube trailer, which a WebView plays from the
 * trailer's embed address. BACK dismisses it.
 */
public class TrailerFragmentPreview extends DialogFragment {

    private static final String YOUTUBE_EMBED = "https://www.youtube.com/embed/";

    private TrailerModel trailerModel;
    private WebView webTrailer;

    public void setTrailers(TrailerModel trailerModel) {
        this.trailerModel = trailerModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is built, which is why it
        // runs here and not in onViewCreated.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trailer_fragment_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView lblTrailerTitle = view.findViewById(R.id.lblTrailerTitle);
        webTrailer = view.findViewById(R.id.webTrailer);

        lblTrailerTitle.setText(trailerModel.getMovieName());

        WebSettings settings = webTrailer.getSettings();
        // The embed page's player runs on JavaScript and uses DOM storage, so it does not play
        // without these two settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the video start without a tap on the page, which a remote control cannot give.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Keeps the page inside the WebView instead of handing it to a browser.
        webTrailer.setWebViewClient(new WebViewClient());
        // Gives the page a chrome client, which WebView needs for page-side features such as
        // full-screen video.
        webTrailer.setWebChromeClient(new WebChromeClient());
        // With a video id abc the address is the embed base followed by abc; a null id is appended
        // as the text "null".
        webTrailer.loadUrl(YOUTUBE_EMBED + trailerModel.getYoutbeSource());
        webTrailer.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Stops the trailer's sound when the dialog closes.
        if (webTrailer != null) {
            ((ViewGroup) webTrailer.getParent()).removeView(webTrailer);
            // destroy is only called after removeView, because the WebView has to be detached
            // before it is destroyed.
            webTrailer.destroy();
            // Cleared, so a second pass through onDestroyView skips the block.
            webTrailer = null;
        }
        super.onDestroyView();
    }
}
