package com.miratia.client.thbase.api.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentationMagician;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.fragmentation.anim.FragmentAnimator;

/**
 * Activity that hosts ThBaseFragments: loads root fragments into a container (each tagged with its
 * class name, so findFragment can get it back after a restore), switches between sibling
 * fragments, pops the back stack, and routes the back key through onBackPressedSupport.
 */
public class ThBaseSupportActivity extends MiratiaBaseActivity {
    private static final String TAG = "ThBaseSupportActivity";

    /** Adds the fragment as the root of the container. */
    public void loadRootFragment(int containerId, ThBaseFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    /**
     * Adds the fragment to the container; with addToBackStack the back key removes it again, with
     * allowAnimation the fragment's onCreateFragmentAnimator animations are used.
     */
    public void loadRootFragment(int containerId, ThBaseFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (allowAnimation) {
            FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
            if (animator != null) {
                ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
            }
        }
        String tag = toFragment.getClass().getName();
        ft.add(containerId, toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ThBaseFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ThBaseFragment fragment = toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /** Shows showFragment and hides hideFragment (when given and different). */
    public void showHideFragment(ThBaseFragment showFragment, ThBaseFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        commit(fm, ft);
    }

    /** The fragment of this class that was loaded into this activity, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ThBaseFragment> T findFragment(Class<T> fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(fragment) ? (T) fragment : null;
    }

    /** Removes the last fragment added to the back stack. */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        if (FragmentationMagician.isStateSaved(fm)) {
            report(new IllegalStateException("Can not perform this action after onSaveInstanceState!"));
            return;
        }
        fm.popBackStack();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back key: pops the back stack when it holds a fragment, else finishes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    private void commit(FragmentManager fm, FragmentTransaction ft) {
        if (FragmentationMagician.isStateSaved(fm)) {
            report(new IllegalStateException("Can not perform this action after onSaveInstanceState!"));
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    private void report(IllegalStateException e) {
        LoggerFactory.getTraceLogger().error(TAG, e.toString());
        if (Fragmentation.getDefault().getHandler() != null) {
            Fragmentation.getDefault().getHandler().onException(e);
        }
    }
}
