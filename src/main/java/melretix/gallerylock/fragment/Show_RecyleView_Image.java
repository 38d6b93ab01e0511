/*
 * Shows the entries stored in RecyleViewDataBase for one media type (image or video) in a grid
 * where the user can select items and then move them into a folder or delete them. onCreateView
 * picks the type from the hosting RecyleviewActivityMain's intent, wires the bottom buttons and
 * calls get_all_image_in_recyleview, which loads the rows into imagedeltepath and builds the
 * Recyleview_ImageAdapter. The header with the count label and the select-all button is set up
 * later, from the handler passed to the database load. Selection state lives in the adapter; each
 * count label is built from it against the size of imagedeltepath, and allimagesel is kept in step
 * with it. Moving runs on a background thread in MoveTask, whose completion handler finishes the
 * hosting activity.
 */
package melretix.gallerylock.fragment;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.Permanently_filesdeletedilog;
import melretix.gallerylock.R;
import melretix.gallerylock.RecyleviewActivityMain;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.adapter.FolderListAdpter;
import melretix.gallerylock.adapter.Recyleview_ImageAdapter;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.database.RecyleViewDataBase;
import melretix.gallerylock.view.TabClass;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Show_RecyleView_Image extends Fragment implements Recyleview_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Holds the most recently constructed instance, assigned in the constructor, so the fragment
     * can be reached through a static field.
     */
    public static Show_RecyleView_Image show_RecyleView_Image;
    public static int selectedfilesize = 0;
    /**
     * True while every row is selected; both the select-all button and setchake_unchake update it
     * together with the button icon.
     */
    boolean allimagesel = false;
    ImageView allimageselected_bg, allImageSlected;
    View rootView;
    RelativeLayout relativeLayout_top;
    TextView textcountimage, gallerytext, Cameratext;
    /**
     * acrivityname decides the media type; FilderType is the folder category ("imagefolder" or
     * "videofolder") queried when the move popup lists folders.
     */
    String acrivityname, selecttext,FilderType;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Rows loaded from RecyleViewDataBase, indexed by grid position; index 0 is the file path used
     * for deletion and record removal, and index 2 is passed first to insertApp_Data when moving.
     */
    ArrayList<String[]> imagedeltepath;
    ArrayList<String[]> folderlist;
    RelativeLayout layout2, layout, relativeLayout;
    ImageView animation1, animation2;
    AnimationHandler animationHandler = null;
    Context context;
    Recyleview_ImageAdapter mAdapter;
    private PopupWindow pwindo;
    RecyclerView mRecyclerView;
    String coverpictype;
    ProgressBarCircularIndeterminate pbar;
    public boolean isclick_image = true;
    private int progressStatus = 0;
    RecyleViewDataBase recyleViewDataBase;
    String hiden_oath_type;
    /**
     * Kept in a field so the completion handler in MoveTask can interrupt the worker if it is
     * still alive when the message arrives.
     */
    Thread thread_delete=null;

    public Show_RecyleView_Image() {
        show_RecyleView_Image = this;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyleviewgrideview, container, false);
        context = container.getContext();
        KillAllActivity.kill_activity(getActivity());
        pbar = (ProgressBarCircularIndeterminate) rootView.findViewById(R.id.progressBarCircularIndetermininate);
        pbar.setVisibility(View.INVISIBLE);
        RecyleviewActivityMain recyleviewActivityMain = (RecyleviewActivityMain) getActivity();
        // Without intent extras the name stays the activity's string form, and any value other
        // than "image" (ignoring case) takes the video branch below.
        acrivityname = String.valueOf(recyleviewActivityMain);
        Bundle extras = recyleviewActivityMain.getIntent().getExtras();
        if (extras != null) {
            acrivityname = extras.getString("ACTIVITYNAME");
        }
        if (acrivityname.equalsIgnoreCase("image")) {
            hiden_oath_type = "image";
            FilderType= "imagefolder";
            selecttext = getResources().getString(R.string.Select_Images_V);
        } else {
            hiden_oath_type = "video";
            selecttext = getResources().getString(R.string.Select_Videos_V);
            FilderType= "videofolder";
        }
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.botomlayout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The grid and the bottom bar stay hidden until the load handler reveals them; the bottom
        // bar is then shown only if rows exist.
        mRecyclerView.setVisibility(View.INVISIBLE);
        relativeLayout.setVisibility(View.INVISIBLE);
        bottomButtonHandel();
        get_all_image_in_recyleview();
        return rootView;
    }

    public void setGridRecyclerView() {
        mAdapter = new Recyleview_ImageAdapter(getActivity(), imagedeltepath, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.fiveRowandcolum()));
    }

    @Override
    public void onItemClicked(int position) {
        // Toggling first matters: setchake_unchake reads the adapter's selected count, which must
        // already include this click.
        toggleSelection(position);
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Long presses are not handled here.
        return false;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    private void selecetallimage(boolean issel) {
        if (issel) {
            // Clearing first means the pass starts from an empty selection, so earlier choices do
            // not affect it; the label is rewritten on each iteration and ends with the adapter's
            // final count against the total.
            mAdapter.clear_all_Selection();
            for (int i = 0; i < imagedeltepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    private void setchake_unchake(int position) {
        // Example: with 5 rows and 5 selected the flag turns on and the check icon shows;
        // deselecting one gives 4 against 5, so the flag and icon flip back.
        if (mAdapter.getSelectedItemCount() == imagedeltepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
            set_visible_invisible_checkbg(true);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
            set_visible_invisible_checkbg(false);
        }
        // The label reads selecttext followed by "(selected/total)", e.g. "(2/5)" after picking
        // two of five rows.
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        } else {
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    @Override
    public void onResume() {
        // mAdapter stays null until the load runnable has built it, so the refresh is skipped
        // before that.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @SuppressLint("WrongConstant")
    private void image_selected_layout() {
        // Precondition: mAdapter and imagedeltepath must already be assigned; this runs from the
        // load handler, after the runnable in get_all_image_in_recyleview has set both.
        relativeLayout_top = (RelativeLayout) rootView.findViewById(R.id.toplayout);
        allImageSlected = (ImageView) rootView.findViewById(R.id.chakebutton);
        textcountimage = (TextView) rootView.findViewById(R.id.textcountimage);
        allimageselected_bg = (ImageView) rootView.findViewById(R.id.chakebuttonbg);
        allimageselected_bg.setVisibility(View.GONE);
        textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        // The top and bottom bars appear only when at least one row exists, as an empty list
        // leaves nothing to select, move or delete.
        if (imagedeltepath.size() != 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout_top.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
            relativeLayout_top.setVisibility(View.INVISIBLE);
        }
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, icon and background are flipped first, and the new flag is then
                // applied to the adapter's selection.
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                } else {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    set_visible_invisible_checkbg(true);
                }
                selecetallimage(allimagesel);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) rootView.findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) rootView.findViewById(R.id.no_im_v_text);
        // Acts only on an empty list; for a name that is neither "image" nor "video" the icon and
        // text are made visible but keep their layout defaults.
        if (imagedeltepath.size() == 0) {
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            if (acrivityname.equalsIgnoreCase("image")) {
                no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
                noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            } else if (acrivityname.equalsIgnoreCase("video")) {
                no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
                noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            }
        }
    }

    private void bottomButtonHandel() {
        ImageView deleteimage = (ImageView) rootView.findViewById(R.id.frambtn);
        TextView deletetext = (TextView) rootView.findViewById(R.id.deletetext);
        TextView moveTextView = (TextView) rootView.findViewById(R.id.shareteext);
        ImageView sharingTextview = (ImageView) rootView.findViewById(R.id.sharebtn);
        // Each action has an icon and a caption wired to the same handler: the share pair opens
        // the move popup, the delete pair opens the delete dialog.
        sharingTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow();
            }
        });
        moveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow();
            }
        });

        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_files();
            }
        });

        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_files();
            }
        });
    }

    ProgressDialog progress;
    @SuppressLint("WrongConstant")
    private void initiatePopupWindow() {
        // Requires at least one selected row; otherwise a toast asks the user to select a file to
        // move.
        if (mAdapter.getSelectedItemCount() != 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.movelayout, (ViewGroup) rootView.findViewById(R.id.popup_element));
            // Sized from the static HomeActivity.width and height, and created focusable so it
            // takes input while shown.
            pwindo = new PopupWindow(layout, HomeActivity.width, HomeActivity.height, true);
            pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
            // Popup the window at Center Position of the view.
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
            pwindo.setOutsideTouchable(true);
            pwindo.setFocusable(true);
            ImageView backpoup = (ImageView) layout.findViewById(R.id.backpoup);
            ListView folderListView = (ListView) layout.findViewById(R.id.listView1);
            FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
            // Only folders of the matching category are listed; each row is a String[] whose index
            // 1 is the folder name used below.
            folderlist = folderNmaeDatabase.get_allfoldername(FilderType);
            folderListView.setAdapter(new FolderListAdpter(folderlist, getActivity(), hiden_oath_type));
            backpoup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwindo.dismiss();
                }
            });

            folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String[] listname = folderlist.get(position);
                    String foldername = listname[1];
                    // Passes "MOVE" so MoveTask reassigns the selected rows instead of deleting
                    // them; the popup itself is dismissed by MoveTask's completion handler.
                    MoveTask(getActivity(),foldername,"MOVE",mAdapter,imagedeltepath);
                }

            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
        }
    }

    // Moves the selected files to another folder ("MOVE") or deletes them, then closes the activity.
    public void MoveTask(final Activity context,final String foldername,final String type,final Recyleview_ImageAdapter mAdapter,final ArrayList<String[]> imagedeltepath){
        try{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is created and shown only while the field is still null, so at
                    // most one dialog is built per fragment instance.
                    if (progress == null) {
                        progress = new ProgressDialog(getActivity());
                        if (type.equalsIgnoreCase("MOVE")) {
                            progress.setMessage(getResources().getString(R.string.File_moves_V));
                        } else {
                            if (acrivityname.equalsIgnoreCase("image")) {
                                progress.setMessage(getResources().getString(R.string.Images_Deleteing_V));
                            } else if (acrivityname.equalsIgnoreCase("video")) {
                                progress.setMessage(getResources().getString(R.string.Videos_Deleteing_V));
                            } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                                progress.setMessage(getResources().getString(R.string.Videos_Deleteing_V));
                            }
                        }
                        progress.show();
                        progress.setCancelable(false);
                        progress.setCanceledOnTouchOutside(false);
                    }
                }
            });
            // The Handler binds to the calling thread's Looper, so MoveTask must be called from a
            // thread with one, such as the UI thread in the popup click path; handleMessage then
            // runs there, where dismissing dialogs and finishing the activity is allowed.
            Handler mHander = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        Toast.makeText(context.getApplicationContext(), R.string.Fail, Toast.LENGTH_SHORT).show();
                    }
                    if(pwindo!=null){
                        pwindo.dismiss();
                    }
                    // The worker sends the message from its own finally block, so it can still be
                    // alive when the message is handled; it is interrupted in that case.
                    if(thread_delete!=null && thread_delete.isAlive()){
                        thread_delete.interrupt();
                    }
                    if (progress != null){
                        progress.dismiss();
                    }
                    RecyleviewActivityMain.tabbarActivityMain.finish();
                }

            };
            final Handler handler = mHander;

            thread_delete=new Thread() {
                @Override
                public void run() {
                    super.run();
                    boolean failed = false;
                    try{
                        // The adapter's selected positions index imagedeltepath; e.g. selected
                        // positions 0 and 3 process rows 0 and 3, in the order the adapter returns
                        // them.
                        List<Integer> all_moveimage_po = mAdapter.getSelectedItems();
                        mAdapter.getSelectedItemCount();
                        for (int i = 0; i < all_moveimage_po.size(); i++) {
                            String[] hidenpath = imagedeltepath.get(all_moveimage_po.get(i));
                            try{
                            // A move records the row in Hide_and_Unhide_DB under the chosen folder
                            // with the media type and then removes it from RecyleViewDataBase by
                            // path; any other type deletes the file at that path if it exists and
                            // then removes the record.
                            if (type.equalsIgnoreCase("MOVE")) {
                                hide_and_Unhide_DB.insertApp_Data(hidenpath[2], hidenpath[0], hiden_oath_type,
                                        foldername);
                                recyleViewDataBase.Delete_folder(hidenpath[0]);
                            }else{
                                if(new File(hidenpath[0]).exists()){
                                    new File(hidenpath[0]).delete();
                                }
                                recyleViewDataBase.Delete_folder(hidenpath[0]);
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                                failed = true;
                            }
                        }

                        }catch (Exception e){
                            e.printStackTrace();
                            failed = true;
                    }finally {
                        // Sending from finally guarantees the message even when an item throws.
                        // The dialogs are then dismissed and the activity is finished after any
                        // outcome; what 1 also shows a failure notice.
                        handler.sendEmptyMessage(failed ? 1 : 0);
                    }

                }
            };
            thread_delete.start();


        }catch (NullPointerException e){
            // A NullPointerException during setup, for example getActivity() returning null once
            // the fragment is detached, is printed here, and the worker is not started if the
            // exception came before thread_delete.start().
            System.out.print("exectptptp=="+e);
        }
    }

    @SuppressLint("WrongConstant")
    private void delete_files() {
        // Requires a selection; the dialog receives the adapter and the row list so it can act on
        // the selected rows.
        if (mAdapter.getSelectedItemCount() != 0) {
            Permanently_filesdeletedilog fileMissingDilog = new Permanently_filesdeletedilog(getActivity(), mAdapter, imagedeltepath);
            // requestFeature has to run before show(), since Android rejects feature requests once
            // the window content has been added.
            fileMissingDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            fileMissingDilog.show();
            fileMissingDilog.setCanceledOnTouchOutside(false);
            fileMissingDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } else {
            if (acrivityname.equalsIgnoreCase("image")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_SHORT).show();
            } else if (acrivityname.equalsIgnoreCase("video")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            }else if(acrivityname.equalsIgnoreCase("otherfiles")){
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void get_all_image_in_recyleview() {
        // When this handler receives a message from the database load, it reveals the grid and
        // builds the header and empty-state views, which depend on the list and adapter assigned
        // in the runnable below.
        Handler mHander = new Handler() {
            @SuppressLint("WrongConstant")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mRecyclerView.setVisibility(View.VISIBLE);
                image_selected_layout();
                NoImageIconshoe();
            }

        };
        final Handler handler = mHander;
        // onCreateView calls this on the UI thread, where runOnUiThread runs the runnable at once,
        // so the list and adapter exist by the time onCreateView returns.
        getActivity().runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                // The grid is GONE while the rows load, and the handler makes it visible again
                // afterwards.
                mRecyclerView.setVisibility(View.GONE);
                imagedeltepath = recyleViewDataBase.get_allImagePath(hiden_oath_type,handler);
                setGridRecyclerView();
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void set_visible_invisible_checkbg(boolean isshow) {
        if (isshow) {
            allimageselected_bg.setVisibility(View.VISIBLE);
        } else {
            allimageselected_bg.setVisibility(View.GONE);
        }

    }

}
