/*
 * Dialog telling the user that a hidden file is missing. It shows the file name, cleaned of
 * certain characters, labelled Image/ or Video/ according to the boolean given at construction.
 * Its single button dismisses it.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class FileMissingDilog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    String imageName;
    public Dialog d;
    public TextView orgnalpathtextview,canceltext;
    boolean IsImage=true;
    int folderpo;
    public FileMissingDilog(Activity a, String imagename, boolean type) {
        super(a);
        this.imageName=imagename;
        this.activity=a;
        IsImage=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        orgnalpathtextview=(TextView) findViewById(R.id.missingtext);
        canceltext=(TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        String name=new File(imageName).getName();
        // The regex is a character class, so it removes each of "-", "+", ".", "^", ":", ",",
        // space, p, d, f, x, m and l, not whole words. For example, "a.jpg" becomes "ajg".
        name=name.replaceAll("[-+.^:, pdf,xml]","");
        if (IsImage){
            orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V)+"(Image/"+name+")"+activity.getResources().getString(R.string.is_missing_V));
        }else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V)+"(Video/"+name+")"+activity.getResources().getString(R.string.is_missing_V));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.utext:
                dismiss();
                break;

            default:
                break;
        }
    }
}
