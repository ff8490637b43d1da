package com.miratia.client.trade;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The trade screens' bottom sheets, driven as the user does. */
public final class Sheets {
    private Sheets() {
    }

    /** The last dialog fragment of this type the activity holds; null if none. */
    public static <D extends DialogFragment> D shown(FragmentActivity activity, Class<D> type) {
        D sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                sheet = type.cast(f);
            }
        }
        return sheet;
    }

    /**
     * Taps the row at this position of the selector's column and lets its wheel settle there; a row
     * further down is reached as the user does, by tapping the lowest row shown until it shows.
     */
    public static void choose(THSelectorBottomDialog sheet, int column, int position) {
        RecyclerView list = findList(sheet.getView(), column);
        while (list.findViewHolderForAdapterPosition(position) == null) {
            list.getChildAt(list.getChildCount() - 1).performClick();
            idle();
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static RecyclerView findList(View root, int column) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, lists);
        return lists.get(column);
    }

    private static void collect(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lists);
            }
        }
    }

    /** Runs the main looper through the scroll animations due within the next seconds. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
