/*
 * Lets the user browse the device's external storage directory in a list, open folders, go up a
 * level or return home, and pick a file. onCreate stores the storage root in fileSD through
 * getRootPath, binds the adapter to dataListFile and loads the root listing. getFileDataList
 * refills that shared list, and tvPath holds the current directory, which the up-level action
 * reads back. Tapping a file posts a MessageEvent of type 507 carrying the entry on the default
 * EventBus and closes the activity. A static helper scans the output of the mount command for a
 * writable mount point other than the primary storage directory.
 */
package com.talrenia.yubuild.activity.message;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.message.adapter.FileBrowserAdapter;
import com.talrenia.yubuild.entity.FileBrowser;
import com.talrenia.yubuild.entity.MessageEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileBrowserActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.iv_page_main)
    ImageView ivPageMain;
    @BindView(R.id.iv_up_level)
    ImageView ivUpLevel;
    @BindView(R.id.tv_up_level)
    TextView tvUpLevel;

    /**
     * Only index 0 is used, as the home directory; the list stays empty if reading the storage
     * directory throws, and onCreate then shows a toast instead of a listing.
     */
    List<String> fileSD = new ArrayList<>();
    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<com.talrenia.yubuild.entity.FileBrowser> dataListFile = new ArrayList<>();
    FileBrowserAdapter adapter;
    FileBrowser fileBrowser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        ButterKnife.bind(this);
        // Must run before the fileSD size check below, which decides between loading the root and
        // showing the toast.
        getRootPath();
        adapter = new FileBrowserAdapter(R.layout.item_file_browser, dataListFile);
        // Shown when the current directory yields no entries, including when listFiles returns
        // null.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes dataListFile directly, which holds because the adapter
                // displays that very list.
                fileBrowser = dataListFile.get(position);
                if (fileBrowser.isDirectory()) {
                    // The path text is updated too, because the up-level action derives the parent
                    // from what tvPath shows.
                    tvPath.setText(fileBrowser.getPath());
                    getFileDataList(fileBrowser.getPath());
                    return;
                }
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(507);
                messageEvent.setObject(fileBrowser);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
        //设置RecyclerView的管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvFileList.setLayoutManager(mLayoutManager);
        rvFileList.setAdapter(this.adapter);
        if (fileSD.size() > 0) {
            tvPath.setText(fileSD.get(0));
            getFileDataList(fileSD.get(0));
            return;
        }
        Toast.makeText(this, R.string.mfxcc, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds dataListFile with one FileBrowser per child of str, in whatever order listFiles
     * returns, with no sorting or filtering of hidden entries. If str is not a readable directory,
     * listFiles returns null and the list is left empty.
     */
    private void getFileDataList(final String str) {
        try {
            dataListFile.clear();
            File[] listFiles = new File(str).listFiles();
            int i = 0;
            if (listFiles != null) {
                while (true) {
                    int length = listFiles.length;
                    if (i < length) {
                        File file = listFiles[i];
                        FileBrowser fileEntry = new FileBrowser();
                        fileEntry.setName(file.getName());
                        fileEntry.setPath(file.getAbsolutePath());
                        fileEntry.setDirectory(file.isDirectory());
                        this.dataListFile.add(fileEntry);
                        i++;
                    } else {
                        break;
                    }
                }
            }
            // Called once after the whole list is rebuilt, so the RecyclerView redraws a
            // consistent snapshot.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_page_main, R.id.iv_up_level, R.id.tv_up_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_page_main:
                if (fileSD.size() > 0) {
                    tvPath.setText(fileSD.get(0));
                    getFileDataList(fileSD.get(0));
                    return;
                }
                break;
            case R.id.iv_up_level:
            case R.id.tv_up_level:
                // For example "/storage/emulated/0" gives "/storage/emulated"; at "/" getParent
                // returns null, which isEmpty treats as empty, so the click does nothing.
                String parent = new File(tvPath.getText().toString()).getParent();
                if (!TextUtils.isEmpty(parent)) {
                    getFileDataList(parent);
                    tvPath.setText(parent);
                    return;
                }
                break;
        }
    }



    /**
     * 将内置目录放入列表
     */
    private void getRootPath() {
        try {
            String str = Environment.getExternalStorageDirectory().toString();
            fileSD.add(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回外置sd卡路径，没有返回null
     */
    public static String getExtSDCardPathList() {
        // Overwritten by each qualifying mount line, so the last match in the output wins; stays
        // null if none qualifies.
        String str = null;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec("mount");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String str2;
                // Keeps lines that mention fat, fuse or storage, and drops any that mention one of
                // the excluded words.
                if ((readLine.contains("fat") || readLine.contains("fuse") || readLine.contains("storage")) && !readLine.contains("secure") && !readLine.contains("asec") && !readLine.contains("firmware") && !readLine.contains("shell") && !readLine.contains("obb") && !readLine.contains("legacy")) {
                    if (!readLine.contains("data")) {
                        // The second space-separated field is taken as the mount point, e.g.
                        // "/dev/fuse /storage/sdcard1 fuse rw 0 0" gives "/storage/sdcard1".
                        String[] split = readLine.split(" ");
                        if (1 < split.length) {
                            str2 = split[1];
                            if (str2.contains("/") && !str2.contains("data") && !str2.contains("Data")) {
                                File file = new File(str2);
                                // The candidate must be an existing writable directory and must
                                // differ from the primary storage path.
                                if (file.exists() && file.isDirectory() && file.canWrite() && !str2.equals(Environment.getExternalStorageDirectory().toString())) {
                                    str = str2;
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and IOException, so the reader is closed and the child process
            // destroyed either way.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return str;
    }
}
