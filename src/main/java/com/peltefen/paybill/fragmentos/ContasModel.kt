/*
 * Mutable holder of eight nullable properties, seven String and one Int id, all starting null.
 */
package com.peltefen.paybill.fragmentos

class ContasModel {
    var titulo: String? = null
    var vencimento: String? = null
    var valor: String? = null
    var codigoboleto: String? = null
    var comprovante: String? = null
    var tempo: String? = null
    var datapagamento: String? = null
    var id: Int? = null
}
