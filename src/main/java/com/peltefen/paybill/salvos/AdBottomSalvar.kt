/*
 * Keeps one nullable String under a fixed key in a private SharedPreferences file and returns it
 * in a one-entry map; init opens the file and takes the single editor that each save reuses.
 */
package com.peltefen.paybill.salvos

import android.content.Context
import android.content.SharedPreferences

class AdBottomSalvar(private val context: Context) {

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var MODE: Int = Context.MODE_PRIVATE
    private val NOME_ARQUIVO = "Adbottom.xml" // nome do arquivo de preferências (xml)
    private val CHAVE_ADMIN = "adbottom"


    init {
        sharedPreferences = context.getSharedPreferences(NOME_ARQUIVO, MODE)
        editor = sharedPreferences.edit()
    }


    fun salvarMensagemPreferencia(admin: String?) {
        // Passing null removes the key, so the getter below then reports null, the same as if
        // nothing had been saved.
        editor.putString(CHAVE_ADMIN, admin)
        editor.commit()
    }

    val dadosUsuario: HashMap<String, String?>
        get() {
            val usuarios = HashMap<String, String?>()
            usuarios[CHAVE_ADMIN] = sharedPreferences.getString(CHAVE_ADMIN, null)
            return usuarios
        }


}
