/*
 * Shows the recycle-bin entries for images or videos in a selectable grid, and lets the user
 * either move the selected entries into a chosen hidden folder or delete them permanently.
 * onCreateView picks the image or video mode from the launching intent, wires the bottom buttons
 * and starts loading. get_all_image_in_recyleview reads the rows from RecyleViewDataBase, builds
 * the adapter and, once the database signals the handler, reveals the grid, the selection bar and
 * the empty-state icon. Selection state lives in the adapter; allimagesel and the counter text are
 * kept in step with it after every tap. MoveTask runs the move or delete on a worker thread and
 * finishes the hosting activity when it is done.
 */
package independenceday.photovideolock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.Permanently_filesdeletedilog;
import independenceday.photovideolock.R;
import independenceday.photovideolock.RecyleviewActivityMain;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.adapter.FolderListAdpter;
import independenceday.photovideolock.adapter.Recyleview_ImageAdapter;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.view.TabClass;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Show_RecyleView_Image extends Fragment implements Recyleview_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Mode key from the intent extra; a value equal to "image" (ignoring case) selects image mode,
     * and any other value selects video mode.
     */
    String acrivityname;
    RelativeLayout layout, layout2;
    ImageView animation1, animation2;
    TextView gallerytext, Cameratext;
    /**
     * Whether select-all is on; switched together with the chakebutton icon and its background so
     * the three stay consistent.
     */
    boolean allimagesel = false;
    View rootView;
    Context context;
    RecyclerView mRecyclerView;
    Recyleview_ImageAdapter mAdapter;
    /**
     * Rows for the current mode, where index 0 holds the file path used as the recycle-database
     * key; the adapter's selected positions index into this list.
     */
    ArrayList<String[]> imagedeltepath, folderlist;
    RelativeLayout relativeLayout;
    RelativeLayout relativeLayout_top;
    ImageView allImageSlected;
    ImageView allimageselected_bg;
    TextView textcountimage;
    RecyleViewDataBase recyleViewDataBase;

    private PopupWindow pwindo;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    String FilderType, hiden_oath_type, coverpictype, selecttext;
    /**
     * Holds the most recently constructed instance, assigned in the constructor.
     */
    public static Show_RecyleView_Image show_RecyleView_Image;
    public static int selectedfilesize = 0;
    ProgressDialog progress;
    AnimationHandler animationHandler = null;
    public boolean isclick_image = true;

    public Show_RecyleView_Image() {
        // A newer fragment instance overwrites the static reference.
        show_RecyleView_Image = this;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyleviewgrideview, container,
                false);
        // Uses the container's context, so this assumes the fragment is attached to a parent view.
        context = container.getContext();
        KillAllActivity.kill_activity(getActivity());
        pbar = (ProgressBarCircularIndeterminate) rootView
                .findViewById(R.id.progressBarCircularIndetermininate);
        pbar.setVisibility(View.INVISIBLE);
        RecyleviewActivityMain activity = (RecyleviewActivityMain) getActivity();

        // Falls back to the activity's string form when the intent has no extras; that value is
        // not "image", so it leads to video mode.
        acrivityname = String.valueOf(activity);
        Bundle data = activity.getIntent().getExtras();
        if (data != null) {
            acrivityname = data.getString("ACTIVITYNAME");
        }

        if (acrivityname.equalsIgnoreCase("image")) {
            hiden_oath_type = "image";
            FilderType = "imagefolder";
            selecttext = getResources().getString(R.string.Select_Images_V);
        } else {
            hiden_oath_type = "video";
            selecttext = getResources().getString(R.string.Select_Videos_V);
            FilderType = "videofolder";
        }
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        relativeLayout = (RelativeLayout) rootView
                .findViewById(R.id.botomlayout);

        mRecyclerView = (RecyclerView) rootView
                .findViewById(R.id.recyclerView);
        // The grid and the bottom bar start hidden and are revealed only after the data load
        // reports back.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setVisibility(View.INVISIBLE);
        relativeLayout.setVisibility(View.INVISIBLE);

        bottomButtonHandel();

        get_all_image_in_recyleview();
        return rootView;
    }


    public void setGridRecyclerView() {
        // Rebuilt on each load, so selection state from an earlier adapter is not carried over.
        mAdapter = new Recyleview_ImageAdapter(getActivity(), imagedeltepath, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.fiveRowandcolum()));

    }

    @Override
    public void onItemClicked(int position) {
        // Toggles the item first, so the select-all check and the counter below read the updated
        // selection.
        toggleSelection(position);
        setchake_unchake(position);
    }


    @Override
    public boolean onItemLongClicked(int position) {
        // Returns false, so a long press is not consumed.
        return false;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }


    /**
     * With issel true, clears all selections and then selects each index in turn, so the counter
     * ends at n/n, for example "(10/10)" for ten rows. With issel false, clears everything and
     * shows "(0/n)".
     */
    private void selecetallimage(boolean issel) {

        if (issel) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < imagedeltepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(selecttext + "(" +
                        mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
                mAdapter.notifyDataSetChanged();

            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(selecttext + "(" +
                    mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }


    }


    /**
     * Turns the select-all check on only when every row is selected. With 10 rows, selecting the
     * tenth turns it on, and unselecting any one row turns it off and shows "(9/10)".
     */
    private void setchake_unchake(int position) {
        if (mAdapter.getSelectedItemCount() == imagedeltepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
            set_visible_invisible_checkbg(true);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
            set_visible_invisible_checkbg(false);
        }


        if (mAdapter.isSelected(position)) {
            textcountimage.setText(selecttext + "(" +
                    mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        } else {
            textcountimage.setText(selecttext + "(" +
                    mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }


    @Override
    public void onResume() {
        // Redraws the grid on return, in case rows changed while the fragment was away.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        super.onResume();

    }


    @SuppressLint("WrongConstant")
    private void image_selected_layout() {

        relativeLayout_top = (RelativeLayout) rootView.findViewById(R.id.toplayout);
        allImageSlected = (ImageView) rootView.findViewById(R.id.chakebutton);
        textcountimage = (TextView) rootView.findViewById(R.id.textcountimage);
        allimageselected_bg = (ImageView) rootView.findViewById(R.id.chakebuttonbg);
        allimageselected_bg.setVisibility(View.GONE);
        textcountimage.setText(selecttext + "(" +
                mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        // Both the bottom and top bars stay hidden when there is nothing to select.
        if (imagedeltepath.size() != 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout_top.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
            relativeLayout_top.setVisibility(View.INVISIBLE);
        }


        allImageSlected.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the flag and the icon first, then applies the new state to every row.
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected
                            .setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                } else {
                    allimagesel = true;
                    allImageSlected
                            .setImageResource(R.drawable.ck);
                    set_visible_invisible_checkbg(true);
                }

                selecetallimage(allimagesel);
            }
        });


    }


    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {

        ImageView noim_novideo_icon = (ImageView) rootView
                .findViewById(R.id.noim_novideo_icon);

        TextView no_im_v_text = (TextView) rootView
                .findViewById(R.id.no_im_v_text);
        // Does nothing when rows exist; for a mode of "otherfiles" or any other value, the icon
        // and text become visible with their layout defaults.
        if (imagedeltepath.size() == 0) {

            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);

            if (acrivityname.equalsIgnoreCase("image")) {
                no_im_v_text.setText(getResources().getString(
                        R.string.No_Images_available_V));
                noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            } else if (acrivityname.equalsIgnoreCase("video")) {
                no_im_v_text.setText(getResources().getString(
                        R.string.No_Video_available_V));
                noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            }
        }
    }


    /**
     * The icon and the text of each action share one listener, so tapping either one does the same
     * thing.
     */
    private void bottomButtonHandel() {
        ImageView deleteimage = (ImageView) rootView.findViewById(R.id.frambtn);


        TextView deletetext = (TextView) rootView.findViewById(R.id.deletetext);

        TextView moveTextView = (TextView) rootView.findViewById(R.id.shareteext);

        ImageView sharebtn = (ImageView) rootView.findViewById(R.id.sharebtn);
        sharebtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow();
            }
        });
        moveTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow();
            }
        });


        deleteimage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_files();
            }
        });
        deletetext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_files();
            }
        });

    }


    @SuppressLint("WrongConstant")
    private void initiatePopupWindow() {
        // Only opens the folder picker when at least one item is selected; otherwise it shows a
        // toast.
        if (mAdapter.getSelectedItemCount() != 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.movelayout,
                    (ViewGroup) rootView.findViewById(R.id.popup_element));
            // Sized from HomeActivity's width and height and created focusable, so it covers the
            // screen and takes input until it is dismissed.
            pwindo = new PopupWindow(layout, HomeActivity.width, HomeActivity.height, true);
            pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
            pwindo.setOutsideTouchable(true);
            pwindo.setFocusable(true);

            ImageView backpoup = (ImageView) layout.findViewById(R.id.backpoup);
            final ListView folderListView = (ListView) layout.findViewById(R.id.listView1);
            // Loads the folders for the current type ("imagefolder" or "videofolder"), so the list
            // matches the mode.
            folderlist = new FolderNmaeDatabase(getActivity()).get_allfoldername(FilderType);
            FolderListAdpter folderListAdpter = new FolderListAdpter(folderlist, getActivity(), hiden_oath_type);
            folderListView.setAdapter(folderListAdpter);
            backpoup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwindo.dismiss();
                }
            });

            folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int positon,
                                        long id) {
                    String[] folderPath = folderlist.get(positon);

                    // Column 1 of the folder row is passed as the destination folder name.
                    MoveTask(getActivity(), folderPath[1], "MOVE", mAdapter, imagedeltepath);

                }

            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
        }
    }

    Thread thread_delete = null;

    /**
     * The parameters shadow the fields of the same names, so the worker thread uses the adapter
     * and list passed in. Any type other than "MOVE" deletes the file from disk. The Handler is
     * created with the no-argument constructor, so it binds to the calling thread's looper;
     * MoveTask must therefore be called from a looper thread such as the main thread.
     */
    public void MoveTask(final Activity context, final String foldername,
                         final String type, final Recyleview_ImageAdapter mAdapter, final ArrayList<String[]> imagedeltepath) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is created only when none exists yet. The message is chosen first
                    // by type and then by mode, and "otherfiles" reuses the video-deleting text.
                    if (progress == null) {
                        progress = new ProgressDialog(getActivity());
                        if (type.equalsIgnoreCase("MOVE")) {
                            progress.setMessage(getResources().getString(
                                    R.string.File_moves_V));
                        } else if (acrivityname.equalsIgnoreCase("image")) {
                            progress.setMessage(getResources().getString(
                                    R.string.Images_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("video")) {
                            progress.setMessage(getResources().getString(
                                    R.string.Videos_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                            progress.setMessage(getResources().getString(
                                    R.string.Videos_Deleteing_V));
                        }
                        progress.show();
                        progress.setCancelable(false);
                        progress.setCanceledOnTouchOutside(false);
                    }

                }
            });


            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // A what value of 1 means at least one item, or the whole loop, threw an
                    // exception.
                    if (msg.what == 1) {
                        Toast.makeText(context.getApplicationContext(), R.string.Fail, Toast.LENGTH_SHORT).show();
                    }

                    if (pwindo != null) {
                        pwindo.dismiss();
                    }
                    if (thread_delete != null && thread_delete.isAlive()) {
                        thread_delete.interrupt();
                    }
                    if (progress != null) {
                        progress.dismiss();
                    }

                    // Ends the hosting screen after every run, whether it succeeded or failed, so
                    // the grid is rebuilt on the next visit.
                    RecyleviewActivityMain.tabbarActivityMain.finish();
                }
            };
            thread_delete = new Thread() {
                @Override
                public void run() {
                    super.run();
                    boolean failed = false;
                    try {
                        // Positions index into imagedeltepath. For example, selections [0, 2]
                        // process the first and third rows in selection order.
                        List<Integer> all_moveimage_po = mAdapter
                                .getSelectedItems();
                        mAdapter.getSelectedItemCount();
                        for (int i = 0; i < all_moveimage_po.size(); i++) {
                            try {

                            String[] hidenpath = imagedeltepath
                                    .get(all_moveimage_po.get(i));
                            if (type.equalsIgnoreCase("MOVE")) {
                                // Registers the row as hidden again under the chosen folder before
                                // removing it from the recycle table. If the insert throws, the
                                // recycle row is kept.
                                hide_and_Unhide_DB.insertApp_Data(hidenpath[2], hidenpath[0], hiden_oath_type, foldername);
                                recyleViewDataBase.Delete_folder(hidenpath[0]);
                            } else {

                                // The recycle row is removed even when the file is already missing
                                // from disk.
                                if (new File(hidenpath[0]).exists()) {
                                    new File(hidenpath[0]).delete();
                                }

                                recyleViewDataBase.Delete_folder(hidenpath[0]);
                            }
                            } catch (Exception e) {
                                // a failing item is skipped; the rest are still processed
                                failed = true;
                            }

                        }
                    } catch (Exception e) {
                        // unexpected failure; the handler reports it and closes the screen
                        failed = true;
                    } finally {
                        // Sending from finally means the handler runs even when the loop throws
                        // part way, so the popup and progress dialog are always closed and the
                        // screen is finished; what 1 also shows a failure notice.
                        handler.sendEmptyMessage(failed ? 1 : 0);
                    }
                }
            };
            thread_delete.start();
        } catch (NullPointerException e) {
            System.out.print("exectptptp==" + e);
        }
    }


    @SuppressLint("WrongConstant")
    private void delete_files() {

        // The confirmation dialog receives the adapter and the row list, and performs the deletion
        // itself.
        if (mAdapter.getSelectedItemCount() != 0) {
            Permanently_filesdeletedilog fileMissingDilog = new Permanently_filesdeletedilog(getActivity(), mAdapter, imagedeltepath);
            fileMissingDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            fileMissingDilog.show();
            fileMissingDilog.setCanceledOnTouchOutside(false);
            // ColorDrawable(0) is fully transparent, so only the dialog's own layout is drawn.
            fileMissingDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        } else {
            if (acrivityname.equalsIgnoreCase("image")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_SHORT).show();
            } else if (acrivityname.equalsIgnoreCase("video")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hidden in onCreateView.
     */
    ProgressBarCircularIndeterminate pbar;
    private int progressStatus = 0;

    public void get_all_image_in_recyleview() {


        // Runs on the main thread once the database reports through it, and reveals the views
        // hidden during setup.
        final Handler handler = new Handler() {
            @SuppressLint("WrongConstant")
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                mRecyclerView.setVisibility(View.VISIBLE);
                image_selected_layout();

                NoImageIconshoe();

            }
        };


        getActivity().runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {

                // Keeps the grid hidden while the rows are read and the adapter is rebuilt.
                mRecyclerView.setVisibility(View.GONE);
                // The handler is passed to the database so it can signal when loading is finished.
                imagedeltepath = recyleViewDataBase.get_allImagePath(hiden_oath_type, handler);
                setGridRecyclerView();

            }
        });

    }

    /**
     * Shows or hides the highlight behind the select-all check; it is hidden with GONE so it takes
     * no layout space.
     */
    @SuppressLint("WrongConstant")
    private void set_visible_invisible_checkbg(boolean isshow) {
        if (isshow) {
            allimageselected_bg.setVisibility(View.VISIBLE);
        } else {
            allimageselected_bg.setVisibility(View.GONE);
        }

    }


}
