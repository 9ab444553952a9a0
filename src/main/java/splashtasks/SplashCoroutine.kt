package splashtasks

import app.core.InterstitialAdController
import com.seldalio.wallpa.ui.main.SplashActivity
import kotlinx.coroutines.CoroutineScope
import prefs.AppPrefs
import java.util.UUID

/**
 * Runs in the splash screen's lifecycle scope: stores this installation's unique id once, and
 * preloads the interstitial ad.
 */
class SplashCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = AppPrefs.sharedPreferences
        // The id is written only when it is missing or empty, so it stays the same across
        // launches.
        if (preferences.getString("key_unique_id", "").isNullOrEmpty()) {
            preferences.edit().putString("key_unique_id", UUID.randomUUID().toString()).apply()
        }
        InterstitialAdController(activity).loadInterstitial()
    }
}
