/*
 * Shows a native Android alert dialog for web content in a WebView and reports the tapped button's
 * label back to the page's mraid script. showDialog parses up to three button labels from a JSON
 * object into the shared buttonLabels array and builds the dialog from them. Each button's
 * listener hands its label to evaluateCallback, which posts a call to mraid.nativeDialogCallback
 * onto the WebView's queue.
 */
package com.nordenor.android.sdk.view.mraid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogController {

    /**
     * The view whose context hosts the dialog and whose page receives the callback.
     */
    WebView webView;
    /**
     * Slots are reset on every call, so each dialog shows only the buttons from its own data.
     */
    String [] buttonLabels = new String[] {null, null, null};
    public DialogController(WebView webView) {
        this.webView = webView;
    }

    /**
     * message may be null, in which case no body text is set; data must parse as a JSON object
     * whose values become button labels.
     */
    public void showDialog(final String message, String data) {
        AdClientLog.d("AdClientSDK", "showDialog : " + message + ",   " +  data);
        buttonLabels = new String[] {null, null, null};
        try {
            JSONObject dataJsonObj = new JSONObject(data);
            JSONArray arr = dataJsonObj.names();
            int i = 0;
            // Labels come from the values, not the keys, in the order names() returns them, and
            // keys past the third are ignored; for {"a":"Accept","b":"Decline"} the positive
            // button reads Accept and the negative reads Decline. An empty object makes names()
            // return null, so no buttons are set.
            for(i=0;arr != null && i<arr.length() && i<buttonLabels.length;++i){
                buttonLabels[i] = getNodeValue(dataJsonObj, arr.getString(i));
            }
        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
            // Unparsable data ends the call before any dialog is built, so nothing is shown and no
            // callback fires.
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(webView.getContext())
                .setTitle(null)
                .create();

        if(message != null) {
            dialog.setMessage(message);
        }
        // Slot 0 maps to the positive button, slot 1 to the negative and slot 2 to the neutral; a
        // null slot, from too few keys or a failed getNodeValue, leaves that button out.
        if(buttonLabels[0] != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonLabels[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The page receives the label text, not the button index.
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
        // With a button, back and outside taps cannot dismiss the dialog, so a button press is the
        // only way out; without one they can.
        boolean hasButton = buttonLabels[0] != null || buttonLabels[1] != null || buttonLabels[2] != null;
        dialog.setCancelable(!hasButton);
        dialog.setCanceledOnTouchOutside(!hasButton);
        dialog.show();
    }

    /**
     * Returns null instead of throwing when the value cannot be read as a string, so one bad entry
     * only drops its own button.
     */
    private String getNodeValue(JSONObject obj, String label) {
        String jsonNode = null;
        try {
            jsonNode = obj.getString(label);
        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
        }
        return jsonNode;
    }
    private void evaluateCallback(final String result) {

        // Posting runs the script through the WebView's own message queue, after the current click
        // handling has returned.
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
