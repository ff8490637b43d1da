package com.valvoza.shop.webcore.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvoza.shop.webcore.permission.FileChooserRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick files for a page's file input and answers the page's callback with them.
 * The picker is opened from a small fragment without a view added to the activity, which
 * receives the result and then removes itself, so the host activity needs no code for it. A
 * cancelled pick, or a device without a picker, answers with no file.
 */
public class FileChooserTask {

    private static final String FRAGMENT_TAG = "valvoza_file_chooser";
    private static final int REQUEST_CODE_CHOOSE = 0x5F1;

    private FileChooserRequest request;
    private Activity activity;

    public FileChooserTask(FileChooserRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    /**
     * @param allowMultiple whether several files may be picked at once
     */
    public void start(boolean allowMultiple) {
        if (activity == null || activity.isFinishing()) {
            deliver(request, null);
            return;
        }
        ChooserFragment fragment = new ChooserFragment();
        fragment.request = request;
        fragment.intent = buildIntent(request.permissions, allowMultiple);
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * The request carries the input's accept types; only MIME types (with a '/') narrow the
     * picker, anything else (such as ".pdf") leaves it open to all files.
     */
    private static Intent buildIntent(String[] acceptTypes, boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        List<String> mimeTypes = new ArrayList<>();
        if (acceptTypes != null) {
            for (String acceptType : acceptTypes) {
                if (TextUtils.isEmpty(acceptType)) {
                    continue;
                }
                for (String type : acceptType.split(",")) {
                    type = type.trim();
                    if (type.contains("/")) {
                        mimeTypes.add(type);
                    }
                }
            }
        }
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.get(0));
        } else {
            intent.setType("*/*");
            if (mimeTypes.size() > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    /**
     * Answers whichever callback the request holds; null means no file.
     */
    static void deliver(FileChooserRequest request, Uri[] uris) {
        if (request == null) {
            return;
        }
        if (request.filePathsCallback != null) {
            request.filePathsCallback.onReceiveValue(uris);
            request.filePathsCallback = null;
        }
        if (request.filePathCallback != null) {
            request.filePathCallback.onReceiveValue(uris != null && uris.length > 0 ? uris[0] : null);
            request.filePathCallback = null;
        }
    }

    /**
     * Opens the picker once added and answers the request with its result.
     */
    public static class ChooserFragment extends Fragment {

        private FileChooserRequest request;
        private Intent intent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null || intent == null) {
                // Recreated after the process was gone: nothing is waiting for an answer.
                finish();
                return;
            }
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_CHOOSE);
                } catch (ActivityNotFoundException e) {
                    deliver(request, null);
                    finish();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE_CHOOSE) {
                return;
            }
            Uri[] uris = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> picked = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        if (uri != null) {
                            picked.add(uri);
                        }
                    }
                } else if (data.getData() != null) {
                    picked.add(data.getData());
                }
                if (!picked.isEmpty()) {
                    uris = picked.toArray(new Uri[0]);
                }
            }
            deliver(request, uris);
            finish();
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
