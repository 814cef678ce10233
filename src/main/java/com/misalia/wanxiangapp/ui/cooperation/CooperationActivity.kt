/*
 * Shows the cooperation screens through the layout's NavHostFragment and sends the toolbar Up
 * action to its NavController; a notification launch replaces the graph so it starts at the
 * project detail screen.
 */
package com.misalia.wanxiangapp.ui.cooperation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.misalia.wanxiangapp.R

class CooperationActivity : AppCompatActivity() {


    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cooperaction)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
        // With no extras or no such key this yields false, so a normal launch keeps the layout's
        // default graph.
        val fromNotify = intent.extras?.getBoolean("from_Notification") ?: false
        // When opened from a notification, start the graph at the project detail screen.
        if (fromNotify) {
            navController.navInflater.inflate(R.navigation.cooperation).apply {
                startDestination = R.id.projectDetailFragment
                // The intent extras become the start destination's arguments.
                navController.setGraph(this, intent.extras)
            }

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
