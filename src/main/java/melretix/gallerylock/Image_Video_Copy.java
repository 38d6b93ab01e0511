/*
 * Moves media into and out of a hidden store under Utility.pathdata and records each move in
 * Hide_and_Unhide_DB. Hiding copies the original into a dot-named file inside a millisecond-named
 * directory of the .Image or .VIDEO tree, inserts a DB row linking the original and hidden paths,
 * then removes the original's MediaStore entry. Unhiding copies the file back to its original
 * path, or to a Gallery Lock folder on external storage when that fails or is not wanted. It then
 * hands the restored file to SingleMediaScanner, drops the DB row and deletes the hidden copy. The
 * two hide methods turn every failure into an IOException.
 */
package melretix.gallerylock;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import melretix.gallerylock.view.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;

public class Image_Video_Copy {

    /**
     * Reassigned with a new Hide_and_Unhide_DB at the start of each hide and unhide method; copy
     * and copyFile do not use it.
     */
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    /**
     * Any exception, checked or not, including one from the DB helper's constructor, is wrapped in
     * an IOException, so the caller sees one type. The file at img_path is left in place; only its
     * MediaStore Images row is removed.
     */
    public void Hide_Image(String img_path, Context mcon, String foldername) throws IOException {

        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);

            // Create a new folder in SD Card
            new File(Utility.pathdata + File.separator + Utility.fldername + ".Image/").mkdirs();

            File f_Image = new File(img_path);

            // Each of the ten passes makes a directory named by the current time in milliseconds;
            // passes in the same millisecond share a name, and mkdir then makes nothing. Only the
            // sixth pass, i == 5, copies the file, so at most one hidden copy and one DB row
            // result.
            for (int i = 0; i < 10; i++) {

                new File(Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis()).mkdir();

                if (i == 5) {
                    // System.currentTimeMillis is read twice, once for the directory and once for
                    // the dot-prefixed file name, so they can differ, e.g. directory T and file
                    // .T+1. The directory need not be one the loop made, because
                    // FileUtils.copyFile creates missing parent directories.
                    String path = Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis() + "/" + "." + System.currentTimeMillis();

                    FileUtils.copyFile(f_Image, new File(path));

                    // The row is written only after the copy returns, so a failed copy leaves no
                    // DB entry pointing at a hidden file that was never written.
                    hide_and_Unhide_DB.insertApp_Data(img_path, path, "image", foldername);

                    // Only rows whose DATA column equals the original path are deleted; if none
                    // match, zero rows are removed and no error is raised.
                    mcon.getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Same layout and call order as Hide_Image, under the .VIDEO tree; the only difference is that
     * the copy routine is chosen by file size.
     */
    public void Hide_videoe(String img_path, Context mcon, String foldername) throws IOException {

        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
            // Create a new folder in SD Card
            new File(Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/").mkdirs();

            File f_Image = new File(img_path);
            // Integer division truncates. A 3 GiB file (3221225472 bytes) gives 3072 and takes the
            // stream copy. A file of 2048.9 MiB gives 2048 and uses FileUtils.copyFile.
            long sizeInMb = f_Image.length()/(1024*1024);
            for (int i = 0; i < 10; i++) {

                new File(Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis()).mkdir();

                if (i == 5) {
                    String path = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis() + "/" + "." + System.currentTimeMillis();

                    // Files over 2048 MB go through the stream copy; both branches insert the DB
                    // row after the copy.
                    if (sizeInMb>2048){
                        // copy reports failure as a RuntimeException, which the first catch below
                        // wraps; the DB row is then not inserted.
                        copy(f_Image, new File(path));
                        hide_and_Unhide_DB.insertApp_Data(img_path, path, "video", foldername);
                    }else {
                        FileUtils.copyFile(f_Image, new File(path));
                        hide_and_Unhide_DB.insertApp_Data(img_path, path, "video", foldername);
                    }

                    // Removes the original's MediaStore Video row, not the file itself.
                    mcon.getContentResolver().delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        }catch (Exception e2){
            throw new IOException(e2);
        }
    }


    /**
     * Stream copy in 1 KB chunks. A failure is rethrown unchecked and both streams are closed;
     * dst may be left partly written.
     */
    public void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // read returns -1 at end of file and, with a 1024-byte buffer, never returns 0, so the
            // loop stops only at end of stream.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // These closes run only on success. The finally block closes again, which has no
            // effect on an already closed file stream, and it also covers the failure path.
            in.close();
            out.close();
        }catch (Exception e){
            throw new RuntimeException(e);
        } finally {
            try { if (in != null) in.close(); } catch (IOException ignored) {}
            try { if (out != null) out.close(); } catch (IOException ignored) {}
        }

    }

    /**
     * When isorignal is true the file is restored to unhidepath, and if that fails it goes to a
     * "Gallery Lock" folder instead. When false it goes straight to that folder. A failure of the
     * fallback, or of the direct copy when false, reaches the caller.
     */
    public void Unhide_Image(String hide_path, String unhidepath,Context mcon,
                             boolean isorignal) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        if (isorignal) {

            try {
                // The order is copy, scan, remove row, delete hidden file. An exception from any
                // of the four, not only the copy, sends control to the fallback below, and the
                // steps after the failing one do not run.
                FileUtils.copyFile(new File(hide_path), new File(unhidepath));
                new SingleMediaScanner(mcon, new File(unhidepath));
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();

            }catch (Exception e){
                try {
                    File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator+"Gallery Lock");
                    myDir.mkdirs();

                    // Only the last segment of unhidepath is kept, e.g.
                    // /storage/emulated/0/DCIM/a.jpg becomes Gallery Lock/a.jpg on external
                    // storage. An existing file of that name is overwritten by FileUtils.copyFile.
                    String path = myDir.getPath()+"/"+ new File(unhidepath).getName();
                    FileUtils.copyFile(new File(hide_path), new File(path));
                    new SingleMediaScanner(mcon, new File(path));
                    hide_and_Unhide_DB.remove(hide_path);
                    new File(hide_path).delete();
                }catch (Exception e2){ throw new IOException(e2); }
            }
        }
        else {

            // There is no try here. An IOException from FileUtils.copyFile reaches the caller as
            // is, and the DB row and hidden file are kept because the later steps don't run.
            File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator+"Gallery Lock");
            myDir.mkdirs();

            String path = myDir.getPath()+"/"+ new File(unhidepath).getName();
            FileUtils.copyFile(new File(hide_path), new File(path));
            new SingleMediaScanner(mcon, new File(path));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        }
    }


    /**
     * Same restore and fallback order as Unhide_Image with isorignal true; a failure in the
     * fallback reaches the caller.
     */
    public void Unhide_video(String hide_path, String unhidepath,Context mcon) throws IOException {

        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        try {
            // The DB row is removed before the hidden file is deleted. A stop between those two
            // steps leaves a file with no row, never a row with no file.
            FileUtils.copyFile(new File(hide_path), new File(unhidepath));
            new SingleMediaScanner(mcon, new File(unhidepath));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        }catch (Exception e){

            try {
                File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator+"Gallery Lock");
                myDir.mkdirs();

                String path = myDir.getPath()+"/"+ new File(unhidepath).getName();
                FileUtils.copyFile(new File(hide_path), new File(path));
                new SingleMediaScanner(mcon, new File(path));
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();
            }catch (Exception e2){ throw new IOException(e2); }
        }

    }


    /**
     * Channel copy. If opening the output throws, the already opened input channel is still
     * closed.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dst).getChannel();
            // transferTo is repeated until inChannel.size() bytes have moved; a stalled transfer
            // throws instead of leaving dst short.
            long size = inChannel.size();
            long pos = 0;
            while (pos < size) {
                // transferTo may move fewer bytes than asked. For example, if 10 MB is requested
                // and 8 MB moves, pos becomes 8 MB and the next pass asks for the last 2 MB.
                long n = inChannel.transferTo(pos, size - pos, outChannel);
                if (n <= 0) {
                    throw new IOException("Copied " + pos + " of " + size + " bytes to " + dst);
                }
                pos += n;
            }
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

}
