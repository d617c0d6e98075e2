/*
 * Unpacks a zip archive into a newly named folder under external storage, opens files through
 * system intents, and lists drawing files and storage entries. Extraction needs a set order: the
 * caller assigns the public zipFile path, then createDir makes the folder, stores it in folderPath
 * and runs upZipFile, which reads both static fields. Each archive entry is kept only if its
 * canonical path stays inside folderPath.
 */
package com.talrenia.yubuild.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.talrenia.yubuild.entity.UploadDrawing;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileTool {

    /**
     * Set only by createDir and read by upZipFile as the extraction target.
     */
    private static String folderPath;
    /**
     * Archive path read by upZipFile; it must be assigned before createDir runs.
     */
    public static String zipFile;

    /**
     * 创建随机命名的缓存文件夹，并把压缩包解压到其中
     */
    public static void createDir() {
        try {
            String childPath = UUID.randomUUID().toString();
            // Joins the five hyphen-separated groups of the UUID, giving its 32 hex digits with no
            // dashes as the folder name.
            childPath = childPath.substring(0, 8) + childPath.substring(9, 13) + childPath.substring(14, 18) + childPath.substring(19, 23) + childPath.substring(24);
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache/" + childPath;
            File dir = new File(path);
            // Extraction runs only when the folder was newly created, and the boolean from
            // upZipFile is ignored, so a failed unzip goes unreported here.
            if (!dir.exists()) {
                dir.mkdirs();
                folderPath = path;
                upZipFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fileAbsolutePath是file的绝对路径，这个路径必须是实际存在的。
     */
    public static void openAssignFolder(Context context, String fileAbsolutePath) {
        File file = new File(fileAbsolutePath);
        if (!file.exists()) {
            return;
        }
        File file2 = new File(file.getAbsolutePath());
        Intent intent = new Intent();
        // Launches a content-picker intent for any MIME type, passing the file's Uri as data.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.fromFile(file2), "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        context.startActivity(intent);
    }

    public static void openPdfFolder(Context context, String fileAbsolutePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets this start from a non-activity context; unlike openAssignFolder, the path
        // is not checked for existence.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(fileAbsolutePath));
        intent.setDataAndType(uri, "application/pdf");
        context.startActivity(intent);
    }

    /**
     * Appends to mList the MediaStore files whose path ends in .dwg or .dxf, taking each file name
     * after the last slash. Existing items are kept, and an exception can leave the list partly
     * filled.
     */
    public void queryFiles(Context _context, List<UploadDrawing> mList) {
        String[] projection = new String[]{"_id", "_data", "_size"};
        String selection = "_data like ? or _data like ?";
        String[] selectionArgs = new String[]{"%.dwg", "%.dxf"};
        Cursor cursor = null;
        try {
            cursor = _context.getContentResolver().query(Uri.parse("content://media/external/file"),
                    projection, selection, selectionArgs, null);
            // 返回的cursor可能为null
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_data");
                do {
                    String path = cursor.getString(columnIndex);
                    UploadDrawing data = new UploadDrawing();
                    data.setFile(path);
                    data.setFileName(path.substring(path.lastIndexOf("/")+1));
                    mList.add(data);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * Adds the name of every entry at the external storage root, directories included. If
     * listFiles returns null, the loop throws, the exception is caught and nothing is added.
     */
    public static void getFolder(List<String> listStr) {
        try {
            final File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            final File[] files = sd.listFiles();
            sd.list();
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    files[i].getName();
                }

                listStr.add(files[i].getName());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the archive cannot be opened or an entry fails to write, and true
     * otherwise. Entries whose path leaves folderPath are skipped without failing.
     */
    public static boolean upZipFile() {
        ZipFile zipFile;
        try {
            zipFile = new ZipFile(FileTool.zipFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Enumeration<?> entries = zipFile.entries();

        byte[] buf = new byte[1024];

        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            // Backslashes are normalized before the containment check, matching how
            // getRealFileName splits the name.
            if (!isWithinDir(folderPath, new File(folderPath, entry.getName().replace("\\", "/")))) {
                continue;
            }
            if (entry.isDirectory()) {
                // Directory entries only create that one folder level; parents for file entries
                // are created by getRealFileName.
                String dirstr = folderPath + "/" + entry.getName();
                dirstr.trim();
                File f = new File(dirstr);
                f.mkdir();
                continue;
            }

            File loadFile = getRealFileName(folderPath, entry.getName());
            // Checked again on the exact File that will be written.
            if (!isWithinDir(folderPath, loadFile)) {
                continue;
            }

            OutputStream os = null;
            try {
                // Only the archive is closed on this failure, since no input stream has been
                // opened for this entry yet.
                os = new BufferedOutputStream(new FileOutputStream(loadFile));
            } catch (FileNotFoundException e) {
                closeQuietly(zipFile);
                return false;
            }

            InputStream is = null;
            try {
                is = new BufferedInputStream(zipFile.getInputStream(entry));
                int readLen = 0;
                // Copies in 1 KB chunks through the shared buf until read returns -1 at the end of
                // the entry.
                while ((readLen = is.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, readLen);
                }
                is.close();
                os.close();
            } catch (IOException e) {
                closeQuietly(is);
                closeQuietly(os);
                closeQuietly(zipFile);
                return false;
            }
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Treats a slash- or backslash-separated name as a path under baseDir and creates each
     * intermediate directory. For example, a\b\c.txt creates baseDir/a/b and returns
     * baseDir/a/b/c.txt, while a bare name returns baseDir/name without creating anything.
     */
    public static File getRealFileName(String baseDir, String absFileName) {

        absFileName = absFileName.replace("\\", "/");
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);

        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                String sub = dirs[i];
                ret = new File(ret, sub);
            }

            if (!ret.exists())
                ret.mkdirs();

            // 最后一段为文件名
            String fileName = dirs[dirs.length - 1];
            ret = new File(ret, fileName);
        } else {
            ret = new File(ret, absFileName);
        }

        return ret;


    }

    /**
     * Compares canonical paths, which resolve .. segments. The separator suffix stops a sibling
     * such as base-extra from passing as inside base. An IOException counts as outside, so that
     * entry is skipped.
     */
    private static boolean isWithinDir(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes c if non-null, printing rather than propagating an IOException, so cleanup paths can
     * still return false.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
