/*
 * Shows a splash layout, waits for the accounts list from AccountsViewModel to emit once, then
 * starts LoginActivity after a 250 ms delay and finishes itself. The delayed start lives on a
 * Handler: onPause cancels it and onResume observes again, so the login screen only opens while
 * the splash is in the foreground.
 */
package nl.melbelia.mijnsimyo.controller.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.viewmodels.AccountsViewModel;

public class SplashActivity extends FragmentActivity {
    private AccountsViewModel accountsViewModel;

    /**
     * Delay in milliseconds between the accounts list arriving and LoginActivity starting.
     */
    private final long SPLASH_SCREEN_TIME_IN_MILLIS = 250;

    private final Handler splashHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppFacade.setCurrentActivity(this);
        setContentView(R.layout.splash_screen);

        accountsViewModel = ViewModelProviders.of(this).get(AccountsViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            accountsViewModel.getAllAccounts().observe(this, accountList -> {
                Log.d("SplashActivity", "Account ViewModel has been assigned to UserManager. accountList:" +accountList.size());
                openLoginActivity();
                // Observers are removed after the first emission, so later changes to the accounts
                // do not schedule another start.
                accountsViewModel.getAllAccounts().removeObservers(this);
            });


        } catch (Exception e) {
            // If observing fails, the login screen is still opened so the app does not stay stuck
            // on the splash.
            e.printStackTrace();
            openLoginActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending start is dropped here; onResume observes again and schedules it anew.
        splashHandler.removeCallbacksAndMessages(null);
    }

    protected void openLoginActivity() {
        // Clearing first leaves at most one pending start, even when this is called more than
        // once.
        splashHandler.removeCallbacksAndMessages(null);
        splashHandler.postDelayed(() -> {
            try {
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing removes the splash, so going back from LoginActivity does not return
                // to it.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, SPLASH_SCREEN_TIME_IN_MILLIS);
    }
}
