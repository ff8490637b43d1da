// Stand-in for android.support.v4.app.FragmentationMagician of the Fragmentation library: reads
// whether a FragmentManager has saved its state.
package android.support.v4.app;

public class FragmentationMagician {

    public static boolean isStateSaved(FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.isStateSaved();
    }
}
