// Stand-in for PictureSelector 2.x: the picker screen. It lists the preselected pictures (ticked)
// and the image files found in the device's Pictures and DCIM folders (and the top of external
// storage), lets the user tick between min and max of them, and returns the ticked ones as
// LocalMedia (PictureSelector.obtainMultipleResult) with RESULT_OK.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_SELECTION = "picture_selection";

    private final ArrayList<LocalMedia> mItems = new ArrayList<>();
    private ListView mListView;
    private Button mConfirm;
    private int mMax;
    private int mMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra(EXTRA_MAX, 9);
        mMin = getIntent().getIntExtra(EXTRA_MIN, 0);

        Set<String> seen = new HashSet<>();
        ArrayList<LocalMedia> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTION);
        if (selected != null) {
            for (LocalMedia media : selected) {
                mItems.add(media);
                seen.add(media.getPath());
            }
        }
        int preselected = mItems.size();
        // Files are found by walking folders, not by querying MediaStore as PictureSelector does,
        // so images outside these folders are missed.
        for (File file : findImages()) {
            if (seen.add(file.getAbsolutePath())) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                mItems.add(media);
            }
        }
        List<String> names = new ArrayList<>();
        for (LocalMedia media : mItems) names.add(new File(media.getPath()).getName());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(40, 30, 40, 30);
        root.addView(title);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setPadding(40, 40, 40, 40);
        empty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(empty);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < preselected; i++) mListView.setItemChecked(i, true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListView.isItemChecked(position) && checkedCount() > mMax) {
                    mListView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateConfirm();
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mConfirm = new Button(this);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
        updateConfirm();
    }

    private int checkedCount() {
        int count = 0;
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) if (checked.valueAt(i)) count++;
        return count;
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + checkedCount() + "/" + mMax + ")");
    }

    private void confirm() {
        if (checkedCount() < mMin) {
            Toast.makeText(this, "最少选择" + mMin + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mListView.isItemChecked(i)) result.add(mItems.get(i));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Image files in Pictures and DCIM (three levels deep) and at the top of external storage, newest first. */
    private static List<File> findImages() {
        // No storage permission is asked for, unlike PictureSelector, so without a prior grant
        // these folders may list nothing.
        List<File> found = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 3, found);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 3, found);
        scan(Environment.getExternalStorageDirectory(), 0, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });
        return found;
    }

    private static void scan(File dir, int depth, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                if (depth > 0) scan(file, depth - 1, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                found.add(file);
            }
        }
    }
}
