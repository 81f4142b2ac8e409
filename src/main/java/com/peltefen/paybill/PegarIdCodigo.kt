/*
 * Returns a persisted code from IdCodigo, creating it from the current epoch milliseconds and
 * saving it when none is stored yet.
 */
package com.peltefen.paybill

import android.content.Context

import com.peltefen.paybill.salvos.IdCodigo

import java.util.Date

class PegarIdCodigo {
    fun codigo(context: Context): String {
        val codigo = IdCodigo(context)
        var pegar: String? = codigo.dadosUsuario["codigo"]
        if (pegar == null) {
            pegar = Date().time.toString()
            codigo.salvarMensagemPreferencia(pegar)
        }
        return pegar
    }
}
