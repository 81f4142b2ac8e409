/*
 * Saves a single nullable String to its own private SharedPreferences file and reads it back; the
 * editor is taken once in init and reused, so every save writes through the same instance.
 */
package com.peltefen.paybill.salvos

import android.content.Context
import android.content.SharedPreferences

class Bamers(private val context: Context) {

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var MODE: Int = Context.MODE_PRIVATE
    private val NOME_ARQUIVO = "Banner44.xml" // nome do arquivo de preferências (xml)
    private val CHAVE_BANNER4 = "banners"


    init {
        sharedPreferences = context.getSharedPreferences(NOME_ARQUIVO, MODE)
        editor = sharedPreferences.edit()
    }


    fun salvarMensagemPreferencia(banner4: String?) {
        editor.putString(CHAVE_BANNER4, banner4)
        // commit writes to disk on the calling thread before returning.
        editor.commit()
    }

    val dadosUsuario: HashMap<String, String?>
        get() {
            val usuarios = HashMap<String, String?>()
            usuarios[CHAVE_BANNER4] = sharedPreferences.getString(CHAVE_BANNER4, null)
            return usuarios
        }


}
