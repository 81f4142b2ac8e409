/*
 * Saves one String under a fixed key in a private SharedPreferences file and returns it in a
 * one-entry map built fresh on each read.
 */
package com.peltefen.paybill.salvos

import android.content.Context
import android.content.SharedPreferences

class TempoAds(private val context: Context) {

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var MODE: Int = Context.MODE_PRIVATE
    private val NOME_ARQUIVO = "Ads.xml" // nome do arquivo de preferências (xml)
    private val ADS = "ads"


    init {
        sharedPreferences = context.getSharedPreferences(NOME_ARQUIVO, MODE)
        editor = sharedPreferences.edit()
    }


    fun salvarMensagemPreferencia(ads: String?) {
        // The !! throws NullPointerException on a null argument before anything is written, so
        // callers must pass a value.
        editor.putString(ADS, ads!!)
        editor.commit()
    }

    val dadosUsuario: HashMap<String, String?>
        get() {
            val usuarios = HashMap<String, String?>()
            usuarios[ADS] = sharedPreferences.getString(ADS, null)
            return usuarios
        }


}
