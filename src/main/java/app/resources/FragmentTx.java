package app.resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction as BaseFragmentActivity uses it (FragmentManager.beginTransaction). */
public class FragmentTx {
    private final FragmentTransaction transaction;

    public FragmentTx(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    public FragmentTx setAnimations(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    public FragmentTx setAnimationsWithPop(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public FragmentTx add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public FragmentTx remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTx hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTx show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
