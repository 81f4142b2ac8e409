/*
 * Runs the app's main screen, switching between the bills-to-pay and paid-bills fragments as the
 * custom bottom bar reports item indices. Each fragment shown is recorded in a private Bundle
 * through the FragmentManager, so switching back reuses the recorded fragment instead of building
 * a new one. Index 0 only toggles the navigation drawer, and Back closes that drawer or sends the
 * task to the background.
 */
package com.peltefen.paybill

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.AdView
import com.peltefen.paybill.databinding.ActivityInicioBinding
import com.peltefen.paybill.fragmentos.ContasPagas
import com.peltefen.paybill.fragmentos.ContasParaPagar

class Inicio : AppCompatActivity() {

    private lateinit var binding: ActivityInicioBinding
    /**
     * In-memory Bundle used as a key-to-fragment registry via putFragment/getFragment; it is not
     * the saved instance state, so it starts empty whenever the activity is recreated.
     */
    private var bundle: Bundle? = null
    /**
     * Kept as a field so onDestroy can destroy the same banner handed to AdBottom.
     */
    private lateinit var adview: AdView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInicioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PegarIdCodigo().codigo(this)
        MenuDragable(this).iniciarMenu()

        adview = AdView(this)
        AdBottom(this).iniciarAdmobBottom(adview)


        bundle = Bundle()

        // Reselecting runs the same switch as selecting, so tapping index 0 twice opens then
        // closes the drawer.
        binding.customBottomBar.onItemReselected = {
            menuInt(it)

        }

        binding.customBottomBar.onItemSelected = {
            menuInt(it)
        }

        supportActionBar!!.title = getString(R.string.contasparapagar)
        // Index 2 is the bills-to-pay entry, matching the title above and the fragment added
        // below.
        binding.customBottomBar.setActiveItem(2)

        val parapagar = ContasParaPagar.newInstance(1)
        supportFragmentManager.beginTransaction().add(
            R.id.parafrag, parapagar, "parapagar"
        ).addToBackStack("parapagar").commit()
        // Recording the first fragment under "parapagar" lets menuInt(2) reuse it instead of
        // adding a second copy.
        supportFragmentManager.putFragment(bundle!!, "parapagar", parapagar)
        binding.add.visibility = View.VISIBLE
        binding.add.setOnClickListener {
            startActivity(Intent(this, CadastrarConta::class.java))
        }

    }

    override fun onResume() {
        super.onResume()
        NewFullAds(this).iniciar(10)
         // Reads the "parapagar" entry as a string; both branches log the same value, null or not.
         val nada = bundle!!.getString("parapagar")
        if (nada == null){
            Log.e("NADA", nada.toString())
        }else{
            Log.e("NADA", nada.toString())
        }

    }


    /**
     * it is the bottom-bar index: 1 shows paid bills and hides the add button, 2 shows bills to
     * pay and shows it, and other values besides 0 do nothing.
     */
    fun menuInt(it: Int){
        when (it) {
            0 -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
            1 -> {
                supportActionBar!!.title = getString(R.string.contaspagas)
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
                binding.add.visibility = View.GONE
                // Built on every call but used only when no paid-bills fragment has been recorded
                // yet.
                val pagos = ContasPagas.newInstance(1)
                val fragmentoSalvo = supportFragmentManager.getFragment(bundle!!, "pagos")
                // Reusing a recorded fragment skips the back stack, while the first creation is
                // tagged and pushed onto it.
                if (fragmentoSalvo != null) {
                    supportFragmentManager.beginTransaction().replace(R.id.parafrag, fragmentoSalvo).commit()
                } else {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.parafrag, pagos, "pagos"
                    ).addToBackStack("pagos").commit()
                    supportFragmentManager.putFragment(bundle!!, "pagos", pagos)
                }
            }

            2 -> {
                supportActionBar!!.title = getString(R.string.contasparapagar)
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
                binding.add.visibility = View.VISIBLE

                val parapagar = ContasParaPagar.newInstance(1)
                val fragmentoSalvo = supportFragmentManager.getFragment(bundle!!, "parapagar")
                if (fragmentoSalvo != null) {
                    supportFragmentManager.beginTransaction().replace(R.id.parafrag, fragmentoSalvo)
                        .commit()
                } else {
                    // Uses add rather than replace, so the new fragment goes on top of whatever
                    // the container already holds.
                    supportFragmentManager.beginTransaction().add(
                        R.id.parafrag, parapagar, "parapagar"
                    ).addToBackStack("parapagar").commit()
                    supportFragmentManager.putFragment(bundle!!, "parapagar", parapagar)
                }
            }
        }
    }

    override fun onDestroy() {
        adview.destroy()
        super.onDestroy()
    }

    //fechar o menu com botão voltar
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // Backgrounds the task rather than finishing the activity or popping the fragment back
            // stack.
            moveTaskToBack(true)
        }
    }

}
