package nl.melbelia.mijnsimyo.feature.mam.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.ChildrenLinksPageFragment;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.ParentLinksPageFragment;

public class LinksManagementPagerAdapter extends FragmentStatePagerAdapter {

    private static final int[] TAB_LABELS_STRING_ID = {R.string.mam_linked_acc_tab_children, R.string.mam_linked_acc_tab_parents};
    protected SparseArray<WeakReference<Fragment>> fragmentReferences = new SparseArray<>();
    private Context context;

    public LinksManagementPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Nullable
    public Fragment getFragmentAtPosition(int position) {
        WeakReference<Fragment> ref = fragmentReferences.get(position);
        return ref == null ? null : ref.get();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ChildrenLinksPageFragment();
            case 1: {
                return new ParentLinksPageFragment();
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentReferences.append(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return TAB_LABELS_STRING_ID.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TAB_LABELS_STRING_ID[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        try {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            if (manager != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.remove((Fragment) object);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
