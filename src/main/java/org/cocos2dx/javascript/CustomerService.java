/*
 * A bare activity whose whole screen is one WebView built in code; the view is set as content
 * before the msg is parsed, so a JSON error, printed and otherwise ignored, still leaves the
 * activity open on a blank page.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by openCustomerView with the raw msg JSON in the "msg" extra. It shows the page at the
 * msg's "url" in its own WebView; without a url the view stays empty.
 */
public class CustomerService extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("msg"));
            webView.loadUrl(data.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
