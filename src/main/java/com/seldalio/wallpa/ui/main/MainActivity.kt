/*
 * Sets up the app's main screen. It shows a native ad in flAd, whose visibility follows
 * WallPa.adLiveData, shows any pending interstitial once, and wires up the side drawer, the bottom
 * navigation and the NavController. Back presses are handled in order: close the drawer, then pop
 * any destination other than home, and on home require a second press within two seconds to exit.
 * onBackPressed and onSupportNavigateUp use navController and appBarConfiguration, so both rely on
 * onCreate having assigned them.
 */
package com.seldalio.wallpa.ui.main

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import ads.interstitialAd
import app.nav.NavFunction
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldalio.wallpa.utils.WallPa
import com.welsavel.adsmanager.advanced.ADUnitType
import com.welsavel.adsmanager.advanced.NativeAdsManagerKt.loadNativeAd
import com.wallpa.surface.R
import com.wallpa.surface.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    /**
     * Starts at 0, so the first back press on home always shows the toast instead of exiting.
     */
    private var lastBackPressTime: Long = 0
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Example: the first press at 10,000 ms records that time, and a second press at 11,500 ms
     * exits because 12,000 > 11,500. A second press at 12,500 ms instead shows the toast again and
     * restarts the window.
     */
    private val backPressIntervalMs: Long = 2000

    companion object{
        /**
         * Kept in the companion so the next toast can cancel the previous one rather than queue
         * behind it.
         */
        private var toast: Toast? = null
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.navDrawer)) {
            binding.drawerLayout.closeDrawer(binding.navDrawer, true)
        }else{
            // Any non-home destination pops, including the other top-level tabs, so only home
            // leads to the exit check.
            if (navController.currentDestination?.id != R.id.nav_home) {
                navController.popBackStack()
            }else{
                val inputMethodManager  = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard before either exiting or showing the toast.
                inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                if (lastBackPressTime + backPressIntervalMs > System.currentTimeMillis()) {
                    super.onBackPressed()
                    return
                }else{
                    toast?.cancel()
                    toast = Toast.makeText(applicationContext, "Press again to exit", Toast.LENGTH_SHORT).also { it.show() }
                }
                // Reached only on the toast path, because the exit path returns early.
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }



    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val flAd: FrameLayout = binding.flAd
        // Show or hide the ad container whenever the ad state changes
        WallPa.adLiveData.observe(this) { flAd.visibility = if (it == true) View.VISIBLE else View.GONE }
        loadNativeAd(this, binding.flAd, R.layout.native_ad, ADUnitType.NATIVE, NavFunction.INSTANCE16, null, null)
        // The interstitial is shown only if one is already loaded. Clearing it on dismissal stops
        // it from being shown again on a later onCreate.
        interstitialAd?.let {
            it.show(this)
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                }
            }
        }
        binding.ivToogleBtn.setOnClickListener { binding.drawerLayout.openDrawer(binding.navDrawer) }
        // The listener only closes the drawer, and returning true marks the tapped item as
        // selected.
        binding.navDrawer.setNavigationItemSelectedListener {
            binding.drawerLayout.closeDrawer(binding.navDrawer)
            true
        }
        val navView: BottomNavigationView = binding.navView
        navController = findNavController(R.id.nav_host_fragment_activity_main)
        // These four destinations are treated as roots, so navigateUp shows no Up action on them.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_home, R.id.nav_explore, R.id.nav_collection, R.id.nav_favorite)
        )
        navView.setupWithNavController(navController)
        // Bottom navigation is only shown on destinations it has an item for
        navController.addOnDestinationChangedListener { _, destination, _ ->
            navView.visibility = if (navView.menu.findItem(destination.id) != null) View.VISIBLE else View.GONE
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(drawerView.windowToken, 0)
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean
    {
        val controller = findNavController(R.id.nav_host_fragment_activity_main)
        // Falls back to the default behaviour when the controller has nothing to navigate up to.
        return controller.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
