/*
 * Builds a WebView in code as the activity's whole content, with no layout, then hands it the
 * intent's "destiny" string.
 */
package sev.cas.yellow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Opens the address in the "destiny" extra, and shows nothing without it.
 */
public class ExtendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The WebView becomes the content frame's only child, so StartTest finds it as child 0.
        setContentView(webView);
        String destiny = getIntent().getStringExtra("destiny");
        if (destiny != null)
            webView.loadUrl(destiny);
    }
}
