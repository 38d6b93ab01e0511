/*
 * Moves media into and out of vault folders under Utility.pathdata and keeps Hide_and_Unhide_DB in
 * step with the files. Hiding copies the file into a timestamp-named subfolder, inserts a row
 * linking the original and hidden paths, then deletes the original's MediaStore entry. Unhiding
 * copies the hidden file back, hands the new file to SingleMediaScanner, then removes the row and
 * deletes the hidden file. Each public method first assigns a fresh Hide_and_Unhide_DB to the
 * shared field and then uses it.
 */
package independenceday.photovideolock;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class Image_Video_Copy {
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    /**
     * Exceptions are passed on as IOException. A failed copy leaves no row, but a failure after
     * the insert keeps the row.
     */
    public void Hide_Image(String img_path, final Context mcon, String foldername) throws IOException {
        try {

            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
            new File(Utility.pathdata + File.separator + Utility.fldername + ".Image/").mkdirs();
            File f_Image = new File(img_path);

            // Ten timestamp-named directories are made, but the file is copied only when i == 5,
            // so the copy sits among otherwise empty folders. FileUtils.copyFile creates the
            // destination's parent directories if needed.
            for (int i = 0; i < 10; i++) {
                new File(Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis()).mkdir();
                if (i == 5) {
                    // The path is built from fresh timestamps, so it may name a directory other
                    // than the one just made. The file name is a dot plus a timestamp, e.g.
                    // ".Image/12345/.12346".
                    String path = Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();
                    FileUtils.copyFile(f_Image, new File(path));
                    hide_and_Unhide_DB.insertApp_Data(img_path, path, "image", foldername);
                    // The original's MediaStore entry is matched by its DATA column against the
                    // original file path.
                    mcon.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }

    }

    public void Hide_videoe(String img_path, final Context mcon, String foldername) throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
            new File(Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/").mkdirs();

            File f_Image = new File(img_path);
            // Integer division gives whole MiB, so a file of 2048.9 MiB counts as 2048 and takes
            // the FileUtils branch.
            long sizeInMb = f_Image.length() / 1048576;
            for (int i = 0; i < 10; i++) {
                new File(Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis()).mkdir();
                if (i == 5) {
                    String path = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();
                    // Files over 2048 MiB go through the stream copy; both branches record a
                    // database row.
                    if (sizeInMb > 2048) {
                        copy(f_Image, new File(path));

                    } else {
                        FileUtils.copyFile(f_Image, new File(path));

                    }
                    hide_and_Unhide_DB.insertApp_Data(img_path, path, "video", foldername);
                    mcon.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        } catch (RuntimeException r) {
            throw new IOException(r);
        } catch (Exception e) {
            System.out.println();
            throw new IOException(e);
        }
    }

    /**
     * Any failure is rethrown as RuntimeException. The destination's parent directories are
     * created before the output stream is opened.
     */
    public void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {

            // Copies in 1 KiB chunks. Streams are closed even if an exception is thrown.
            in = new FileInputStream(src);
            dst.getParentFile().mkdirs();
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // On success the streams are closed here, and the closeQuietly calls in finally then
            // run on already-closed streams.
            in.close();
            out.close();
        } catch (Exception e) {
            System.out.println();
            throw new RuntimeException(e);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * With isorignal, it tries the original path first and falls back to "Gallery Lock" on
     * external storage. Without it, it goes straight there. Failures, including the fallback's,
     * propagate. The row and hidden file are removed only after a successful copy.
     */
    public void Unhide_Image(String hide_path, String unhidepath, Context mcon, boolean isorignal) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        if (isorignal) {
            try {

                // On this path the file returns to its recorded original location; any exception
                // here switches to the fallback folder.
                FileUtils.copyFile(new File(hide_path), new File(unhidepath));
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mcon, new File(unhidepath));
                // The row is removed before the hidden file is deleted, and the boolean returned
                // by delete is not checked.
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();
            } catch (Exception e) {
                try {
                    File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Lock");
                    myDir.mkdirs();
                    // Only the original file name is kept, so FileUtils.copyFile overwrites a
                    // same-named file already in the fallback folder.
                    String path = myDir.getPath() + "/" + new File(unhidepath).getName();
                    FileUtils.copyFile(new File(hide_path), new File(path));
                    SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mcon, new File(path));
                    hide_and_Unhide_DB.remove(hide_path);
                    new File(hide_path).delete();
                } catch (Exception ee) {
                    throw new IOException(ee);
                }
            }
        } else {
            File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Lock");
            myDir.mkdirs();
            String path = myDir.getPath() + "/" + new File(unhidepath).getName();
            FileUtils.copyFile(new File(hide_path), new File(path));
            SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mcon, new File(path));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        }

    }

    /**
     * Follows the same original-then-fallback flow as Unhide_Image with isorignal true; only a
     * failure in the fallback reaches the caller, wrapped as IOException.
     */
    public void Unhide_video(String hide_path, String unhidepath, final Context mcon) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        try {
            FileUtils.copyFile(new File(hide_path), new File(unhidepath));
            SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mcon, new File(unhidepath));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        } catch (Exception e) {
            try {
                File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Lock");
                myDir.mkdirs();
                String path = myDir.getPath() + "/" + new File(unhidepath).getName();
                FileUtils.copyFile(new File(hide_path), new File(path));
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mcon, new File(path));
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();
            } catch (Exception ee) {
                throw new IOException(ee);
            }
        }
    }

    /**
     * Copies src to dst with a single FileChannel.transferTo over src's full size and closes both
     * channels in finally.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

}
