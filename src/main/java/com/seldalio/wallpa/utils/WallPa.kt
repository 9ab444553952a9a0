package com.seldalio.wallpa.utils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import prefs.AppPrefs

/**
 * The application: opens the shared preferences every screen reads, and holds the native ad state
 * that MainActivity observes.
 */
class WallPa : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so AppPrefs is ready for every screen.
        AppPrefs.sharedPreferences = getSharedPreferences("wallpa", MODE_PRIVATE)
    }

    companion object {
        // true while a native ad is loaded into the ad frame
        @JvmField
        val adLiveData = MutableLiveData<Boolean?>()
    }
}
