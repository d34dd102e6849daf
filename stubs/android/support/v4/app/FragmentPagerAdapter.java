package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter, over the framework's fragments: every
 * page's fragment is added once to the pager's container through the given FragmentManager, and
 * only the current page is shown (and marked visible to the user).
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private boolean pagesAdded;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Shows the page at position in container, hiding the others.
     */
    public void setPrimaryItem(ViewGroup container, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = getItem(i);
            if (!pagesAdded) {
                transaction.add(container.getId(), fragment);
            }
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            fragment.setUserVisibleHint(i == position);
        }
        pagesAdded = true;
        transaction.commit();
    }
}
