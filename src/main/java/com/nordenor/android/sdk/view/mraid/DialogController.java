package com.nordenor.android.sdk.view.mraid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a native alert for an ad and sends the tapped button's label back to the page's mraid
 * object.
 */
public class DialogController {

    WebView webView;
    /**
     * Slots are only ever overwritten, never reset. A later call with fewer labels still shows the
     * buttons left over from earlier calls.
     */
    String [] buttonLabels = new String[] {null, null, null};
    public DialogController(WebView webView) {
        this.webView = webView;
    }

    public void showDialog(final String message, String data) {
        AdClientLog.d("AdClientSDK", "showDialog : " + message + ",   " +  data);
        try {
            JSONObject dataJsonObj = new JSONObject(data);
            JSONArray arr = dataJsonObj.names();
            int i = 0;
            // At most three names are used, in the order names() returns them. They map to the
            // positive, negative and neutral buttons.
            for(i=0;i<arr.length() && i<buttonLabels.length;++i){
                buttonLabels[i] = getNodeValue(dataJsonObj, arr.getString(i));
            }
        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
        }

        final AlertDialog dialog = new AlertDialog.Builder(webView.getContext())
                .setTitle(null)
                .create();

        if(message != null) {
            dialog.setMessage(message);
        }
        if(buttonLabels[0] != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonLabels[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    evaluateCallback(buttonLabels[0]);
                    dialog.dismiss();
                }
            });
        }
        if(buttonLabels[1] != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonLabels[1], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    evaluateCallback(buttonLabels[1]);
                    dialog.dismiss();
                }
            });
        }
        if(buttonLabels[2] != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, buttonLabels[2], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    evaluateCallback(buttonLabels[2]);
                    dialog.dismiss();
                }
            });
        }
        // Back and outside taps cannot dismiss the dialog, so a button press is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns null when the key cannot be read.
     */
    private String getNodeValue(JSONObject obj, String label) {
        String jsonNode = null;
        try {
            jsonNode = (String) obj.get(label);
        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
        }
        return jsonNode;
    }
    private void evaluateCallback(final String result) {

        // Android versions before KitKat lack evaluateJavascript, so the call falls back to a
        // javascript: URL.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // the label is passed as a quoted JS string literal so it cannot break out of the call
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("mraid.nativeDialogCallback(" + JSONObject.quote(result) + ");", null);
                } else {
                    webView.loadUrl(new StringBuilder().append("javascript:mraid.nativeDialogCallback(").append(JSONObject.quote(result)).append(");").toString());
                }
            }
        });
    }

}
