/*
 * Wires a navigation drawer to the hosting activity and handles its menu items. iniciarMenu finds
 * the drawer and navigation view in the activity passed as context, attaches a drawer toggle and
 * registers this object as the item listener, so it must run after the activity's layout is set.
 * Each selected item starts an activity, a share chooser, an email draft or a browser view, and
 * then the drawer is closed.
 */
package com.peltefen.paybill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.peltefen.paybill.salvos.LINK9

class MenuDragable(val context: Context): NavigationView.OnNavigationItemSelectedListener {
    fun iniciarMenu(){
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        val drawerLayout = (context as Activity).findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = context.findViewById<NavigationView>(R.id.nav_view)

        val toggle = ActionBarDrawerToggle(
            context, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )

        drawerLayout.addDrawerListener(toggle)
        // Brings the toggle indicator in line with whether the drawer is currently open or closed.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
    }
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.outrosapps -> {
                context.startActivity(Intent(context, OutrosApps::class.java))
            }
            R.id.compartilhar -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, "Download APP Play Store!")
                    putExtra(Intent.EXTRA_TEXT, "Download APP Play Store!👇✌  " +
                            "https://play.google.com/store/apps/details?id=com.peltefen.paybill")
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, "Share App!")
                context.startActivity(shareIntent)
            }
            R.id.contato -> {
                // ACTION_SENDTO with a mailto URI limits the choice to email apps; only the
                // subject is prefilled.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","helpdesk@mail.example", null))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Help")
                context.startActivity(intent)
            }
            R.id.sobre -> {
                context.startActivity(Intent(context, Sobre::class.java))
            }
            R.id.politica -> {

                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Opens the address held in LINK9.
                browserIntent.data = Uri.parse(LINK9)
                context.startActivity(browserIntent)
            }
        }
        // Reached for every item, unmatched ids included, so the drawer always closes and the
        // selection is always reported as handled.
        val drawerLayout = (context as Activity).findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
