/*
 * Builds and commits fragment transactions for whichever activity was last passed to getInstance,
 * and sends tab navigation to the current TabActivity. Callers chain prepareTransition, optionally
 * addToBackStack, then commit; the pending transaction is kept in a shared field between those
 * calls, so a second prepareTransition before commit replaces the first, uncommitted one. goBack
 * pops the back stack of the stored context, while goBackToRoot and forceToTab act on AppFacade's
 * current activity instead.
 */
package nl.melbelia.mijnsimyo.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.model.AppFacade;

public class ScreenFlowManager {

    /**
     * Cast to FragmentActivity by prepareTransition and goBack; any other context makes those
     * calls fail inside their try blocks.
     */
    private Context context;
    private static ScreenFlowManager instance;

    /**
     * Set by prepareTransition and cleared by commit; null means nothing is pending.
     */
    private FragmentTransaction currentTransaction;

    private ScreenFlowManager() {
    }

    private void updateContext(Context context) {
        this.context = context;
    }

    /**
     * There is one shared instance, and its context is replaced on every call, so it points at the
     * most recent caller.
     */
    public static ScreenFlowManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenFlowManager();
        }
        instance.updateContext(context);
        return instance;
    }

    public ScreenFlowManager prepareTransition(final Fragment fragment, Bundle bundle, String backStackTag, boolean forceNewTab) {
        // Delegates with a null fragment tag.
        return prepareTransition(fragment, bundle, backStackTag, null);
    }

    public ScreenFlowManager prepareTransition(final Fragment fragment, Bundle bundle, String backStackTag, String fragmentTag) {
        try {
            if (fragment != null) {
                // LoginActivity hosts its own container, a flow shows screens in its overlay
                // container. Every other activity uses the tab content container.
                int container = R.id.realtabcontent;
                if (context instanceof LoginActivity) {
                    container = R.id.login_container;
                } else if (context instanceof FragmentFlowActivity) {
                    container = R.id.overlay_fragment_container;
                }
                // Arguments must be in place before the fragment is attached, which happens only
                // once the transaction is committed.
                fragment.setArguments(bundle);
                AnimData animData = getTransitionAnimation();
                // add keeps any fragment already in the container beneath the new one instead of
                // replacing it.
                currentTransaction = ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                animData.enter,
                                animData.exit,
                                animData.popEnter,
                                animData.popExit)
                        .add(container, fragment,fragmentTag);
                // A null or empty tag keeps the transaction off the back stack, so back navigation
                // will not undo it.
                if (backStackTag != null && !backStackTag.isEmpty()) {
                    currentTransaction.addToBackStack(backStackTag);
                }
            }
        } catch (Exception e) {
            // A failure is printed and this is still returned, so the chain goes on and commit
            // acts on whatever transaction is held.
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Puts the pending transaction on the back stack under name, which may be null.
     */
    public ScreenFlowManager addToBackStack(String name) {
        if (this.currentTransaction != null) {
            this.currentTransaction.addToBackStack(name);
        }
        return this;
    }

    public void commit() {

        // Without a prepared transaction commit does nothing; clearing the field prevents the same
        // transaction from being committed twice.
        if (this.currentTransaction != null) {
            this.currentTransaction.commit();
            this.currentTransaction = null;
        }

    }

    public AnimData getTransitionAnimation() {
        // Enter and pop-enter slide in from the bottom; exit and pop-exit slide out to the bottom.
        return new AnimData(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    public ScreenFlowManager goBack() {

        try {
            if (this.context != null) {
                ((FragmentActivity) this.context).getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }

    public ScreenFlowManager goBackToRoot() {

        // Uses AppFacade's current activity, not the stored context; nothing happens unless it is
        // a TabActivity.
        if (AppFacade.getCurrentActivity() instanceof TabActivity) {
            ((TabActivity) AppFacade.getCurrentActivity()).returnToTabRoot();
        }
        return this;
    }
    public ScreenFlowManager forceToTab(String stackId) {
        if (AppFacade.getCurrentActivity() instanceof TabActivity) {
            ((TabActivity) AppFacade.getCurrentActivity()).forceToTab(stackId);
        }
        return this;
    }

    /**
     * Returns the instance unchanged and does no setup.
     */
    public ScreenFlowManager init() {
        return this;
    }

    /**
     * Four animation resource ids, kept in the order setCustomAnimations takes them.
     */
    private static class AnimData {
        public int enter, exit, popEnter, popExit;

        public AnimData(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }
    }

}
